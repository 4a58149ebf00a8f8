/*
 * Fragment for an activity's location. newInstance puts the Activity object into the argument
 * bundle under OBJ_ACTIVITY. onCreateView inflates the address layout, binds it, reads that object
 * back into mActivity and then calls initView. Here Activity is the app's data class, not the
 * Android screen class.
 */
package com.ixnotix.jclient.ui.activity.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.ui.BaseFragment;

/**
 * 活动的位置地址
 */

public class ActivityMapFragment extends BaseFragment {
    private Activity mActivity;

    public static ActivityMapFragment newInstance(Activity activity) {
        ActivityMapFragment fragment = new ActivityMapFragment();
        Bundle bundle = new Bundle();
        // Read back in onCreateView with getParcelable under the same key.
        bundle.putParcelable(IntentExtras.OBJ_ACTIVITY, activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_address, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            mActivity = getArguments().getParcelable(IntentExtras.OBJ_ACTIVITY);
        }

        initView();

        return view;
    }

    /**
     * Does nothing when mActivity is null, which is the case when no arguments were set.
     */
    private void initView() {
        if (mActivity != null) {

        }
    }
}
