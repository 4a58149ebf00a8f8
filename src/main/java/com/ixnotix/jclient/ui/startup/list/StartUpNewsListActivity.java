/*
 * Opens a list screen for one category of startup news: getIntent packs the numeric type into the
 * launch intent, onCreateFragment reads it back into mType and builds the list fragment for it,
 * and onCreate picks the action bar title from mType.
 */
package com.ixnotix.jclient.ui.startup.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class StartUpNewsListActivity extends BaseSingleFragmentActivity {

    private int mType;

    public static Intent getIntent(Activity activity, int type) {
        Intent intent = new Intent(activity, StartUpNewsListActivity.class);
        intent.putExtra(IntentExtras.INT_NEWS_TYPE, type);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing extra yields 0, which matches none of the title cases.
        mType = getIntent().getIntExtra(IntentExtras.INT_NEWS_TYPE, 0);
        return StartUpNewsListFragment.newInstance(mType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = "创业";
        // Types 1 through 8 each get their own title; any other value, including 0, keeps the
        // default set above.
        if (1==mType){
            title = "创业活动";
        }else if (2==mType){
            title = "创业项目";
        }else if (3==mType){
            title = "创业政策";
        }else if (4==mType){
            title = "创业课程";
        }else if (5==mType){
            title = "创业之星";
        }else if (6==mType){
            title = "创业资本";
        }else if (7==mType){
            title = "创业导师";
        }else if (8==mType){
            title = "全部";
        }
        actionBar.setTitle(title);
    }
}
