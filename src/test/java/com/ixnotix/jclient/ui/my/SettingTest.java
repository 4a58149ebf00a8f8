/*
 * Checks log-out and the about screen under Robolectric. Log-out is followed from the settings row
 * to an EXIT_LOG_IN intent, which is handed to a live MainActivity through newIntent. Main must
 * then start the log-in screen, and reloading user data must leave no current user.
 */
package com.ixnotix.jclient.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.auth.login.LogInActivity;
import com.ixnotix.jclient.ui.main.MainActivity;
import com.ixnotix.jclient.ui.my.about.AboutActivity;
import com.ixnotix.jclient.ui.my.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void logOutOpensTheLogInScreenAndARestartFindsNoUser() throws Exception {
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        // The controller is kept, not just the activity, so newIntent can hand the exit intent to
        // this same MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.clickText(setting.getWindow().getDecorView(), "退出登录");
        // The settings screen does not open the log-in screen itself; it fires an intent with the
        // EXIT_LOG_IN action.
        Intent exit = Ui.started(setting);
        assertEquals("EXIT_LOG_IN", exit.getAction());
        main.newIntent(exit);
        // Handling that intent must make main start LogInActivity.
        assertEquals(LogInActivity.class.getName(), Ui.started(main.get()).getComponent().getClassName());

        // initUserData reloads the user from storage; a null current user afterwards shows that
        // log-out cleared what was stored.
        ClientApplication.getInstance().initUserData();
        assertNull(ClientApplication.getInstance().getCurrentUser());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version label shows the text 版本 followed by the version string.
        assertEquals("版本 1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
