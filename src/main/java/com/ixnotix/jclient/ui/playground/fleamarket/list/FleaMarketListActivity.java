package com.ixnotix.jclient.ui.playground.fleamarket.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;
import com.ixnotix.jclient.ui.playground.fleamarket.add.FleaMarketAddActivity;

/**
 * 跳蚤市场: the current city's feeds; the action bar's entry opens the add screen.
 */
public class FleaMarketListActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return FleaMarketListFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("跳蚤市场");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_done, Menu.NONE, "发布闲置").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            startActivity(new Intent(this, FleaMarketAddActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
