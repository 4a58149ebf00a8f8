/*
 * Hosts MyConcernFragment as this single-fragment screen's content and sets the action bar title
 * once the base onCreate has run.
 */
package com.ixnotix.jclient.ui.my.myconcern;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class MyConcernActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return MyConcernFragment.newInstance();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        actionBar.setTitle( "我关注的人" );
    }
}
