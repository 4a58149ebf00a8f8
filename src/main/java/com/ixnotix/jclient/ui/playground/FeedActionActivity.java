/*
 * Base for a screen that shows one fragment under a fixed action-bar title, with one menu entry
 * that is always visible. Each subclass passes both texts through its constructor and decides in
 * onAction what a tap on that entry does.
 */
package com.ixnotix.jclient.ui.playground;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * A feed screen of one fragment, with its title and one action in the action bar.
 */
public abstract class FeedActionActivity extends BaseSingleFragmentActivity {

    private final String mTitle;
    private final String mActionTitle;

    protected FeedActionActivity(String title, String actionTitle) {
        mTitle = title;
        mActionTitle = actionTitle;
    }

    protected abstract void onAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(mTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_done, Menu.NONE, mActionTitle).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the entry added in onCreateOptionsMenu carries R.id.action_done, so only that entry
        // is consumed here; every other item, such as Home, goes on to the base class.
        if (item.getItemId() == R.id.action_done) {
            onAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
