/*
 * Offers two actions. About opens its own activity. Log-out clears the saved user JSON and the
 * user and token in ClientApplication, then sends MainActivity an intent with the EXIT_LOG_IN
 * action and finishes the host.
 */
package com.ixnotix.jclient.ui.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentAction;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.main.MainActivity;
import com.ixnotix.jclient.ui.my.about.AboutActivity;

/**
 * 设置: about, and log-out, which forgets the stored user and has MainActivity open the log-in
 * screen.
 */
public class SettingFragment extends BaseFragment {

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.view_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        view.findViewById(R.id.view_log_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });
        return view;
    }

    private void logOut() {
        // Clears the same key that LogInSubscriber writes, so the user is not restored on the next
        // start.
        PreferenceManager.commitString(IntentExtras.STR_CURRENT_USER_INFO, null);
        ClientApplication.getInstance().setUser(null);
        ClientApplication.getInstance().setToken(null);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setAction(IntentAction.EXIT_LOG_IN);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above a running MainActivity and hands
        // this intent to it instead of starting a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishes the settings host as well, so back does not return to it.
        getActivity().finish();
    }
}
