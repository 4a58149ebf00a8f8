/*
 * Builds the playground tab by inflating its layout and filling the RollPagerView banner with an
 * adapter. The banner advances by itself and shows a row of coloured dots for its pages.
 */
package com.ixnotix.jclient.ui.playground;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseFragment;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * 操场: the banner of the playground's four entries (flea market, roommates, lost and found,
 * activities).
 */
public class PlaygroundTabFragment extends BaseFragment {

    public static PlaygroundTabFragment newInstance() {
        return new PlaygroundTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_playground, container, false);
        RollPagerView rollPagerView = (RollPagerView) view.findViewById(R.id.roll_view_pager);
        // getActivity() serves as the adapter's context, so this must run while the fragment is
        // attached.
        rollPagerView.setAdapter(new PlaygroundTabBannerAdapter(getActivity()));
        // The delay is in milliseconds, so 5000 moves on one page every five seconds.
        rollPagerView.setPlayDelay(5000);
        // Yellow marks the dot of the page on show and white the other dots.
        rollPagerView.setHintView(new ColorPointHintView(getActivity(), Color.YELLOW, Color.WHITE));
        return view;
    }
}
