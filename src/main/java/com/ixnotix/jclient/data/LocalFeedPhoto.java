/*
 * Holds one photo for a post being written: its path on the device, the file name it has on the
 * server, and a flag for showing the add-photo hint. It extends BaseFeedPhoto and is Parcelable,
 * writing and reading its three values in the order localPath, remoteFileName, isPhotoTip.
 */
package com.ixnotix.jclient.data;

import android.os.Parcel;
import android.os.Parcelable;

/*图片的Model类,保存本地和上传到服务器上的文件名*/
public class LocalFeedPhoto extends BaseFeedPhoto implements Parcelable {

    /*本地文件路径*/
    public  String localPath;

    /*远程服务器上的文件名*/
    public  String remoteFileName;

    /*是否在最新一张显示添加照片提示*/
    public  boolean isPhotoTip;

    public LocalFeedPhoto(String localPath, String remoteFileName, boolean isPhotoTip) {
        this.localPath = localPath;
        this.remoteFileName = remoteFileName;
        this.isPhotoTip = isPhotoTip;
    }

    /**
     * Hands the parcel to BaseFeedPhoto's constructor, then sets the three fields from the
     * arguments, not from the parcel.
     */
    public LocalFeedPhoto(Parcel in, String localPath, String remoteFileName, boolean isPhotoTip) {
        super(in);
        this.localPath = localPath;
        this.remoteFileName = remoteFileName;
        this.isPhotoTip = isPhotoTip;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemoteFileName() {
        return remoteFileName;
    }

    public void setRemoteFileName(String remoteFileName) {
        this.remoteFileName = remoteFileName;
    }

    public boolean isPhotoTip() {
        return isPhotoTip;
    }

    public void setPhotoTip(boolean photoTip) {
        isPhotoTip = photoTip;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localPath);
        dest.writeString(this.remoteFileName);
        // True is written as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(isPhotoTip ? (byte) 1 : (byte) 0);
    }

    public LocalFeedPhoto() {
    }

    /**
     * Implicitly calls BaseFeedPhoto's no-argument constructor, then reads the fields in the same
     * order writeToParcel wrote them.
     */
    protected LocalFeedPhoto(Parcel in) {
        this.localPath = in.readString();
        this.remoteFileName = in.readString();
        this.isPhotoTip = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild photos and arrays of them.
     */
    public static final Creator<LocalFeedPhoto> CREATOR = new Creator<LocalFeedPhoto>() {
        @Override
        public LocalFeedPhoto createFromParcel(Parcel source) {
            return new LocalFeedPhoto(source);
        }

        @Override
        public LocalFeedPhoto[] newArray(int size) {
            return new LocalFeedPhoto[size];
        }
    };
}
