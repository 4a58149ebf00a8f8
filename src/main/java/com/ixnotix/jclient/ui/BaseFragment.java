package com.ixnotix.jclient.ui;

import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.User;

import rx.subscriptions.CompositeSubscription;

/**
 * Base for the screens' fragments: Rx subscriptions that end with the fragment, and the host
 * BaseActivity's user, toasts, error texts, keyboard and loading dialog.
 */
public class BaseFragment extends Fragment {

    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear, not unsubscribe, so that the composite can take subscriptions again
        mSubscriptions.clear();
    }

    private BaseActivity host() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    /**
     * The signed-in user; null when there is none, and then the host has opened the log-in screen.
     */
    public User getCurrentUser() {
        return host() != null ? host().getCurrentUser() : ClientApplication.getInstance().getCurrentUser();
    }

    public void toast(String msg) {
        if (host() != null) {
            host().toast(msg);
        }
    }

    public void handleError(Throwable error) {
        if (host() != null) {
            host().handleError(error);
        } else {
            error.printStackTrace();
        }
    }

    protected void hideKeyboard() {
        if (host() != null) {
            host().hideKeyboard();
        }
    }

    protected MaterialDialog showLoadingDialogNoTitle(String content) {
        return new MaterialDialog.Builder(getActivity())
                .content(content)
                .progress(true, 0)
                .show();
    }
}
