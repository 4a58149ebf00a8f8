/*
 * Checks how the launcher screen behaves with and without a signed-in user, running activities
 * under Robolectric while the Backend rule serves the app's API on a local port. With nobody
 * signed in, MainActivity is expected to start LogInActivity and finish itself. With a registered
 * and signed-in user, each of the four bottom navigation children is tapped and the visible
 * fragment is checked, including after the activity is recreated.
 */
package com.ixnotix.jclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.auth.login.LogInActivity;
import com.ixnotix.jclient.ui.main.MainActivity;
import com.ixnotix.jclient.ui.message.MessageTabFragment;
import com.ixnotix.jclient.ui.my.MyTabFragment;
import com.ixnotix.jclient.ui.playground.PlaygroundTabFragment;
import com.ixnotix.jclient.ui.startup.StartUpTabFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void withoutAUserTheLauncherOpensTheLogInScreen() {
        // No user is signed in here, so setup() runs MainActivity through its lifecycle with no
        // user and no stored user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // The recorded intent itself is reused, so any extras MainActivity put on it reach
        // LogInActivity.
        LogInActivity logIn = Robolectric.buildActivity(LogInActivity.class, next).setup().get();
        assertEquals("登录", logIn.getSupportActionBar().getTitle());
    }

    @Test
    public void withAStoredUserTheFourTabsShowTheirFragments() {
        // The user must be registered through the API and signed in before MainActivity is built,
        // since signIn sets the user and token on ClientApplication and in preferences.
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.bottom_navigation);
        assertEquals(4, tabs.getChildCount());
        Class<?>[] expected = {StartUpTabFragment.class, PlaygroundTabFragment.class, MessageTabFragment.class, MyTabFragment.class};
        for (int i = 0; i < 4; i++) {
            // Ui.tap sends real down and up touch events at the child's centre, so the navigation
            // bar's own touch handling picks the tab.
            Ui.tap(tabs.getChildAt(i));
            // Index i of expected must match child i of the navigation bar.
            assertTrue(expected[i].isInstance(
                    visible(main)));
        }

        // rebuilt on the my tab, the first tab replaces it
        MainActivity again = controller.recreate().get();
        // The last tab tapped before recreate was the fourth, MyTabFragment; tapping the first
        // afterwards must make StartUpTabFragment the visible one.
        Ui.tap(((ViewGroup) again.findViewById(R.id.bottom_navigation)).getChildAt(0));
        assertTrue(visible(again) instanceof StartUpTabFragment);
    }

    /**
     * Returns the first top-level fragment reporting isVisible, or null when none does; child
     * fragments are not searched.
     */
    private static Object visible(MainActivity main) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
