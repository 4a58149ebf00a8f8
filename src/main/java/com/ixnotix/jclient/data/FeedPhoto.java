/*
 * Wraps the address of one server-side feed photo and makes it parcelable.
 */
package com.ixnotix.jclient.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of a feed that is on the server.
 */
public class FeedPhoto extends BaseFeedPhoto implements Parcelable {

    private String url;

    public FeedPhoto(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    protected FeedPhoto(Parcel in) {
        // The base constructor reads nothing from the parcel, so url is the first and only value,
        // matching the single writeString in writeToParcel.
        super(in);
        this.url = in.readString();
    }

    /**
     * Android finds this field by name when a FeedPhoto is read from a parcel.
     */
    public static final Creator<FeedPhoto> CREATOR = new Creator<FeedPhoto>() {
        @Override
        public FeedPhoto createFromParcel(Parcel source) {
            return new FeedPhoto(source);
        }

        @Override
        public FeedPhoto[] newArray(int size) {
            return new FeedPhoto[size];
        }
    };
}
