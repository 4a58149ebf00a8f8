/*
 * Pages through a Realm result of activities, giving one card fragment per activity. When the
 * result holds exactly 10 items, one extra "more" hint page is added at the end. updateData only
 * swaps the result set, so the caller must call notifyDataSetChanged afterwards.
 */
package com.ixnotix.jclient.ui.activity.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.util.Logger;

import io.realm.RealmResults;

public class ActivityCardsAdapter extends FragmentPagerAdapter {
    private static final String TAG = ActivityCardsAdapter.class.getSimpleName();
    private RealmResults<Activity> mActivities;
    private boolean mIsSchoolActivity;

    public ActivityCardsAdapter(FragmentManager fm, boolean isSchoolActivity) {
        super(fm);
        mIsSchoolActivity = isSchoolActivity;
    }

    public void updateData(RealmResults<Activity> activities){
        mActivities = activities;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Position equals size only when getCount added the extra page, e.g. 10 results give page
        // 10 as the hint.
        if (position == mActivities.size()) { // 最后一项是更多引导
            fragment = ActivityMoreHintFragment.newInstance(2, mIsSchoolActivity);
        }else{
            // A simplified copy made by getSimpleActivity is parcelled, not the result element
            // itself.
            fragment = ActivityCardFragment.newInstance(Activity.getSimpleActivity(mActivities.get(position)));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        if (mActivities != null) {
            // 10 results give 11 pages and 9 give 9; any count other than 10 gets no hint page.
            if (mActivities.size() == 10) {
                return mActivities.size() + 1; // 活动最多只页显示 10 条
            }
            return mActivities.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged,
        // so the cards follow new query results.
        return POSITION_NONE;
    }


    @Override
    public long getItemId(int position) {
        Logger.d(TAG,"<<<< getItemId - position : " + position);
        // FragmentPagerAdapter tags its fragments by this id, so a card is tied to its activity's
        // hash and not to its slot. The hint page falls back to its position.
        return position < mActivities.size() && mActivities.get(position) != null ? mActivities.get(position).hashCode() : position;
    }
}
