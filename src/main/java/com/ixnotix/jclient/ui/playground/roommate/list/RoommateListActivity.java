package com.ixnotix.jclient.ui.playground.roommate.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;
import com.ixnotix.jclient.ui.playground.roommate.add.RoommateAddActivity;

/**
 * 找室友: the current city's feeds; the action bar's entry opens the add screen.
 */
public class RoommateListActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return RoommateListFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("找室友");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_done, Menu.NONE, "发布室友信息").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            startActivity(new Intent(this, RoommateAddActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
