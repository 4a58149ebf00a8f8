package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * A praise of a roommate feed.
 */
public class RoommatePraise implements Serializable {
}
