package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * A praise of a flea market feed.
 */
public class FleaPraise implements Serializable {
}
