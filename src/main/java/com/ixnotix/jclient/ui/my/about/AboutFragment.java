/*
 * Shows the app version on a static page, read through SystemUtils.
 */
package com.ixnotix.jclient.ui.my.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.SystemUtils;

/**
 * 关于我们: the app's name and version.
 */
public class AboutFragment extends BaseFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The version text is built with the activity as its context.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) view.findViewById(R.id.tv_version)).setText("版本 " + SystemUtils.getAppVersion(getActivity()));
        return view;
    }
}
