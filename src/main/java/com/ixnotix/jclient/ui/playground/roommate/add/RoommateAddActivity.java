package com.ixnotix.jclient.ui.playground.roommate.add;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * 发布室友信息: hosts the form; its publish entry hands over to the form's publish().
 */
public class RoommateAddActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return RoommateAddFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("发布室友信息");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_done, Menu.NONE, "发布").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            ((RoommateAddFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).publish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
