/*
 * Keeps the output file of the latest capture request between starting the camera and handling its
 * result. Each capture request, from an activity or a fragment, names a new JPEG file in the photo
 * folder and stores it in mPhoto. getPhoto then returns that file.
 */
package com.ixnotix.jclient.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Starts the camera with a new file in the photo folder as its output; the caller's
 * onActivityResult sees REQUEST_TAKE_PHOTO and reads that file through getPhoto().
 */
public class TakePhotoHelper {

    public static final int REQUEST_TAKE_PHOTO = 4369;

    private final Activity mActivity;
    private final File mPhotoFolder;
    /**
     * Null until the first capture request or setPhoto, and replaced by every later request.
     */
    private File mPhoto;

    public TakePhotoHelper(Activity activity, File photoFolder) {
        mActivity = activity;
        mPhotoFolder = photoFolder;
    }

    public void takePhoto() {
        mActivity.startActivityForResult(captureIntent(), REQUEST_TAKE_PHOTO);
    }

    public void takePhotoForFragment(Fragment fragment) {
        // Starting from the fragment sends the result to that fragment's onActivityResult rather
        // than only to the activity.
        fragment.startActivityForResult(captureIntent(), REQUEST_TAKE_PHOTO);
    }

    private Intent captureIntent() {
        // A random UUID in the name keeps each request from writing over an earlier photo.
        mPhoto = new File(mPhotoFolder, "photo_" + UUIDUtils.getUUID() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhoto));
        return intent;
    }

    public File getPhoto() {
        return mPhoto;
    }

    public void setPhoto(File photo) {
        mPhoto = photo;
    }

    public File getPhotoFolder() {
        return mPhotoFolder;
    }
}
