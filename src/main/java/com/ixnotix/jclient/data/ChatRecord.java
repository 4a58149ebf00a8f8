package com.ixnotix.jclient.data;

/**
 * A row of the conversation list; the IM kit keeps the conversations themselves.
 */
public class ChatRecord {
}
