/*
 * Checks the log-in screen's three paths against the test backend: password log-in, log-in with a
 * texted code, and changing the password before logging in again. Amy is registered and the screen
 * built before each test. assertLoggedIn then checks that the main screen was started, that the
 * log-in screen is finishing, and which user is stored in preferences.
 */
package com.ixnotix.jclient.ui.auth;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.auth.login.ChangePasswordFragment;
import com.ixnotix.jclient.ui.auth.login.LogInActivity;
import com.ixnotix.jclient.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Kept so that a test can run the screen through stop and restart.
     */
    private ActivityController<LogInActivity> controller;
    private LogInActivity screen;

    @Before
    public void registerAndOpen() {
        backend.register("13800000001", "Amy", "secret");
        controller = Robolectric.buildActivity(LogInActivity.class).setup();
        screen = controller.get();
    }

    /**
     * Success means the main screen was started, the log-in screen is finishing, and the stored
     * user JSON is Amy's, with the token the application now holds.
     */
    private void assertLoggedIn() throws Exception {
        Intent next = Ui.started(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        User user = new Gson().fromJson(PreferenceManager.getString("STR_CURRENT_USER_INFO", null), User.class);
        assertEquals("Amy", user.getName());
        assertEquals(user.getToken(), ClientApplication.getInstance().getToken());
    }

    @Test
    public void passwordLogIn() throws Exception {
        Ui.type(screen, R.id.et_mobile, "13800000001");
        Ui.type(screen, R.id.et_psw, "wrong");
        Ui.click(screen, R.id.btn_done);
        // A wrong password only shows the mismatch toast: the screen stays open and starts
        // nothing.
        await(() -> "登录账号和密码不匹配".equals(Ui.toast()));
        assertFalse(screen.isFinishing());
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());

        Ui.type(screen, R.id.et_psw, "secret");
        Ui.click(screen, R.id.btn_done);
        assertLoggedIn();
    }

    @Test
    public void authCodeLogIn() throws Exception {
        Ui.click(screen, R.id.tv_auth_code_log_in);
        assertEquals("验证码登录", screen.getSupportActionBar().getTitle());
        Ui.type(screen, R.id.et_mobile, "13800000001");
        Ui.click(screen, R.id.btn_auth_code);
        // The send toast is awaited before the server's code for the number is read.
        await(() -> "发送成功".equals(Ui.toast()));
        String code = backend.server.authCode("13800000001");
        // Types a code sure to differ from the real one: if the server sent 0000 the test types
        // 1111, otherwise 0000.
        Ui.type(screen, R.id.et_auth_code, code.equals("0000") ? "1111" : "0000");
        Ui.allowToast(screen);
        Ui.click(screen, R.id.btn_done);
        // The wrong code is refused with a toast before the right one is typed.
        await(() -> "验证码错误".equals(Ui.toast()));

        Ui.type(screen, R.id.et_auth_code, code);
        Ui.click(screen, R.id.btn_done);
        assertLoggedIn();
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() throws Exception {
        // The mobile is typed on the log-in screen before the change-password page opens.
        Ui.type(screen, R.id.et_mobile, "13800000001");
        Ui.click(screen, R.id.tv_change_password);
        assertEquals("修改密码", screen.getSupportActionBar().getTitle());
        View form = Ui.view(screen, ChangePasswordFragment.class);
        Ui.click(form, R.id.btn_auth_code);
        await(() -> "发送成功".equals(Ui.toast()));
        // away from the screen while the resend countdown runs, then back after it has ended
        controller.pause().stop().restart().start().resume();
        // Moves the main looper's clock 61 seconds ahead, past the end of the resend countdown, as
        // the checks after it require.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        TextView resend = form.findViewById(R.id.btn_auth_code);
        // The resend button is enabled again and shows its resend text.
        assertTrue(resend.isEnabled());
        assertEquals("重发", resend.getText().toString());
        ((TextView) form.findViewById(R.id.et_auth_code)).setText(backend.server.authCode("13800000001"));
        ((TextView) form.findViewById(R.id.et_psw)).setText("better");
        ((TextView) form.findViewById(R.id.et_psw_confirm)).setText("better");
        Ui.allowToast(screen);
        Ui.click(form, R.id.btn_done);
        // A completed change returns the screen to password log-in, which is awaited through the
        // title.
        await(() -> "密码登录".contentEquals(screen.getSupportActionBar().getTitle()));

        Ui.type(screen, R.id.et_mobile, "13800000001");
        Ui.type(screen, R.id.et_psw, "secret");
        Ui.allowToast(screen);
        Ui.click(screen, R.id.btn_done);
        // The old password is now refused; only the new one logs in.
        await(() -> "登录账号和密码不匹配".equals(Ui.toast()));
        Ui.type(screen, R.id.et_psw, "better");
        Ui.click(screen, R.id.btn_done);
        assertLoggedIn();
    }
}
