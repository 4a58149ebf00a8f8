/*
 * Shows a single photo in a pager page. newInstance packs the photo string and its remote flag
 * into the fragment's arguments. onCreateView reads both back and loads the photo with Glide,
 * either by address or from a local file, fitted inside the image view with a default picture
 * shown until it arrives.
 */
package com.ixnotix.jclient.ui.playground;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseFragment;

import java.io.File;

/**
 * One photo of the photo pager: a remote one by its address, a local one by its file path.
 */
public class PhotoPageFragment extends BaseFragment {

    public static PhotoPageFragment newInstance(String photo, boolean isRemotePhoto) {
        Bundle args = new Bundle();
        // The same key holds the photo for both kinds, so for a local photo it carries a file path
        // and not an address.
        args.putString(IntentExtras.STR_REMOTE_PHOTO_URL, photo);
        args.putBoolean(IntentExtras.BOL_IS_REMOTE_PHOTO, isRemotePhoto);
        PhotoPageFragment fragment = new PhotoPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_page, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        String photo = getArguments().getString(IntentExtras.STR_REMOTE_PHOTO_URL);
        // A missing flag reads as false, so a fragment built without newInstance treats its string
        // as a local path.
        if (getArguments().getBoolean(IntentExtras.BOL_IS_REMOTE_PHOTO)) {
            Glide.with(this).load(photo).placeholder(R.drawable.ic_default_image).fitCenter().into(imageView);
        } else {
            // Wrapping the path in a File makes Glide read the picture from disk.
            Glide.with(this).load(new File(photo)).placeholder(R.drawable.ic_default_image).fitCenter().into(imageView);
        }
        return view;
    }
}
