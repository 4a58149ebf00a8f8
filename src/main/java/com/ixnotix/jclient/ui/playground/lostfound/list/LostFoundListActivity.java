package com.ixnotix.jclient.ui.playground.lostfound.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;
import com.ixnotix.jclient.ui.playground.lostfound.add.LostFoundAddActivity;

/**
 * 失物招领: the current city's feeds; the action bar's entry opens the add screen.
 */
public class LostFoundListActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return LostFoundListFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("失物招领");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_done, Menu.NONE, "发布招领").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            startActivity(new Intent(this, LostFoundAddActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
