/*
 * Supplies the playground tab's rotating banner. It builds one full-size ImageView per bundled
 * drawable, and each tap opens a fixed listing screen. The page count is the length of IMAGES, and
 * getIntent maps the same position to a target activity, so the two must stay in the same order.
 * Positions 0 to 3 open the flea market, roommate, lost and found, and activity tab screens.
 */
package com.ixnotix.jclient.ui.playground;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.StartUpNews;
import com.ixnotix.jclient.ui.playground.activity.ActivityTabActivity;
import com.ixnotix.jclient.ui.playground.fleamarket.list.FleaMarketListActivity;
import com.ixnotix.jclient.ui.playground.lostfound.list.LostFoundListActivity;
import com.ixnotix.jclient.ui.playground.roommate.list.RoommateListActivity;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.List;

public class PlaygroundTabBannerAdapter extends StaticPagerAdapter {

    /**
     * Index i is both the image on page i and the case that getIntent uses for a tap on that page,
     * so reordering one without the other sends taps to the wrong screen.
     */
    private static int[] IMAGES = new int[]{
            R.drawable.banner_pg_1, R.drawable.banner_pg_2, R.drawable.banner_pg_3, R.drawable.banner_activity
    };

    private List<StartUpNews> mData;
    private Context mContext;

    /**
     * The context is used to build and start the target intents, while views are made from the
     * container's own context.
     */
    public PlaygroundTabBannerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void updateData(List<StartUpNews> data) {
        mData = data;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView ii = new ImageView(container.getContext());
        ii.setImageResource(IMAGES[position]);
        // FIT_XY stretches the drawable to fill the page and ignores its aspect ratio.
        ii.setScaleType(ImageView.ScaleType.FIT_XY);
        ii.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = getIntent(position);
                // A position with no case in getIntent yields null, and the tap then does nothing.
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        });

        return ii;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    /**
     * For example, a tap on page 2 gives an intent for LostFoundListActivity, while any position
     * outside 0 to 3 returns null.
     */
    private Intent getIntent(int position) {
        Intent intent = null;

        switch (position) {
            case 0:
                intent = new Intent(mContext, FleaMarketListActivity.class);
                // setFlags replaces all flags with NEW_TASK, which is needed because mContext is
                // not known to be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 1:

                intent = new Intent(mContext, RoommateListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 2:

                intent = new Intent(mContext, LostFoundListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 3:

                intent = new Intent(mContext, ActivityTabActivity.class); // 活动页面
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
        }

        return intent;
    }

}
