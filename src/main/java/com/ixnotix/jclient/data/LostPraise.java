package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * A praise of a lost and found feed.
 */
public class LostPraise implements Serializable {
}
