package com.ixnotix.jclient.data;

import android.os.Parcel;

/**
 * A photo of a feed, remote (FeedPhoto) or local (LocalFeedPhoto). It holds no fields of its own,
 * so its parcel part is empty.
 */
public class BaseFeedPhoto {

    public BaseFeedPhoto() {
    }

    public BaseFeedPhoto(Parcel in) {
    }
}
