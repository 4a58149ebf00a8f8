/*
 * Shows a tappable card whose only job is to start ActivityMoreListActivity with the start page
 * and school flag given to newInstance. The values travel in the fragment arguments, so they
 * survive re-creation of the fragment, and they are read only when the card is tapped.
 */
package com.ixnotix.jclient.ui.activity.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.more.ActivityMoreListActivity;

/**
 * The last card of a full page of activities: it opens the more list from the given page on.
 */
public class ActivityMoreHintFragment extends BaseFragment {

    public static ActivityMoreHintFragment newInstance(int startPage, boolean isSchool) {
        Bundle args = new Bundle();
        args.putInt(IntentExtras.INT_ACTIVITY_START_PAGE_NUM, startPage);
        args.putBoolean(IntentExtras.BOL_IS_SCHOOL_ACTIVITY, isSchool);
        ActivityMoreHintFragment fragment = new ActivityMoreHintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_more_hint, container, false);
        view.findViewById(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getArguments() is non-null here because the values come from newInstance;
                // startPage is passed on unchanged, since this fragment does no page arithmetic.
                startActivity(ActivityMoreListActivity.getStartIntent(getActivity(),
                        getArguments().getInt(IntentExtras.INT_ACTIVITY_START_PAGE_NUM),
                        getArguments().getBoolean(IntentExtras.BOL_IS_SCHOOL_ACTIVITY)));
            }
        });
        return view;
    }
}
