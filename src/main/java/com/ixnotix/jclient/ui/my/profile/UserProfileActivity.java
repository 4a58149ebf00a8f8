/*
 * Hosts UserProfileFragment as the screen's single fragment and sets the action bar title to the
 * personal-info label. After the base handling, activity results are forwarded to the first
 * fragment in the support fragment manager's list. Leaving through Back or the Up button both set
 * the result code USER_INFO_UPDATE_SUCCESS before finishing, whether or not anything was edited.
 */
package com.ixnotix.jclient.ui.my.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;
import com.ixnotix.jclient.util.Logger;

public class UserProfileActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return UserProfileFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("个人信息");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.e("", "<<<< onActivityResult: " + requestCode + ", result: " + resultCode);

        super.onActivityResult(requestCode, resultCode, data);

        // Only the fragment at index 0 receives the forwarded result. The isEmpty check keeps
        // get(0) from failing when no fragment is attached.
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            getSupportFragmentManager().getFragments().get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back and Up both finish with USER_INFO_UPDATE_SUCCESS, so the caller sees the same code
        // either way.
        setResult(Const.RESULT_CODE.USER_INFO_UPDATE_SUCCESS);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The Up arrow arrives as android.R.id.home. Every other item goes to the superclass, and
        // its return value is passed back unchanged.
        if (android.R.id.home == item.getItemId()) {
            setResult(Const.RESULT_CODE.USER_INFO_UPDATE_SUCCESS);
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
