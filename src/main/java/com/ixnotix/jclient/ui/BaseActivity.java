/*
 * Common base for the app's activities. It reports resume and pause to the analytics agent, sets
 * up the action bar and binds Butter Knife views when a layout is set, and releases Rx
 * subscriptions on destroy. Subclasses add their Rx work to mSubscriptions and route failures to
 * handleError, which turns network exceptions into throttled toasts. They use getCurrentUser,
 * which sends the user to the login screen when the application holds no user.
 */
package com.ixnotix.jclient.ui;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.ui.auth.login.LogInActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Time of the last shown toast in milliseconds. It starts at 0, so the first toast always
     * passes the throttle.
     */
    private long mLastToastTime;

    /**
     * Subscriptions registered here are unsubscribed together in onDestroy.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected ActionBar actionBar;

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();


        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Once the composite is unsubscribed, RxJava 1 unsubscribes anything added to it later at
        // once, so late additions cannot keep calling back into this activity.
        if (mSubscriptions != null) {
            if (!mSubscriptions.isUnsubscribed()) {
                mSubscriptions.unsubscribe();
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this setContentView(int) overload fetches the action bar and binds views. Binding
        // must come after super because the views exist only once the layout is inflated.
        super.setContentView(layoutResID);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0); // 标题与content无缝连接（没有阴影）
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ButterKnife.bind(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home (up) button just finishes this activity instead of navigating to a parent.
        if (android.R.id.home == item.getItemId()) {
            this.finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Maps a timeout to the server error text and a refused connection to the network error text.
     * Any other throwable shows its own message, which toast drops when empty.
     */
    public void handleError(Throwable error) {
        error.printStackTrace();
        if (error instanceof SocketTimeoutException) {
            Logger.e(TAG, "<<<< SocketTimeoutException <<<<");
            toast(getString(R.string.server_error));
        } else if (error instanceof ConnectException) {
            Logger.e(TAG, "<<<< ConnectException <<<<");
            toast(getString(R.string.net_error));
        } else {
            Logger.e(TAG, "<<<< " + error.getMessage());
            toast(error.getMessage());
        }
    }

    public void toast(String msg) {
        // Shows a toast only if more than 3000 ms have passed since the last shown one and the
        // message is non-empty. With a toast at T, a call at T+2500 is dropped and one at T+3001
        // shows. Dropped calls do not move the timer.
        if (System.currentTimeMillis() - mLastToastTime > 3 * 1000 && !StringUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            mLastToastTime = System.currentTimeMillis();
        }
    }

    /**
     * The three loading helpers show an indeterminate spinner dialog at once and return it.
     * Callers must keep the reference to dismiss it.
     */
    protected MaterialDialog showLoadingDialog() {
        return new MaterialDialog.Builder(this)
                .content(R.string.loading)
                .progress(true, 0)
                .show();
    }

    protected MaterialDialog showLoadingDialog(String content) {
        return new MaterialDialog.Builder(this)
                .title(R.string.loading)
                .content(content)
                .progress(true, 0)
                .show();
    }

    protected MaterialDialog showLoadingDialogNoTitle(String content) {
        return new MaterialDialog.Builder(this)
                .content(content)
                .progress(true, 0)
                .show();
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    protected void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focusView = this.getCurrentFocus();
        if (null != focusView && null != inputManager) {
            inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void reLogIn() {
        Intent intent = new Intent(this.getApplicationContext(), LogInActivity.class);
        // CLEAR_TOP removes activities above an existing login screen in the task, and finish
        // closes this activity as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Returns null after starting the login flow when no user is held, so callers must check the
     * result before using it.
     */
    public User getCurrentUser() {
        User user = ClientApplication.getInstance().getCurrentUser();

        if (null == user) {
            Logger.d(TAG, "<<<< reLogIn <<<<");
            reLogIn();
        }

        return user;
    }
}
