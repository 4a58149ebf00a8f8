/*
 * Builds MainActivity through its full lifecycle under the Backend rule. If it started another
 * activity and is finishing, that activity is built from the same intent and printed instead. The
 * run then prints the screen's class and title and walks the window's view tree depth first. Each
 * visible TextView's text and hint are printed, indented two spaces for each level.
 */
package com.ixnotix.jclient;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the app in Robolectric against the stand-in server (README: "Start the app") and prints
 * the screen that opens: the launcher MainActivity, or what it hands over to.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        // Both conditions must hold, so a launcher that starts another screen but stays open is
        // printed itself.
        if (next != null && screen.isFinishing()) {
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
        // Prefers the support action bar's title when the screen has that bar, and otherwise takes
        // the activity's own title.
        CharSequence title = screen instanceof AppCompatActivity && ((AppCompatActivity) screen).getSupportActionBar() != null
                ? ((AppCompatActivity) screen).getSupportActionBar().getTitle() : screen.getTitle();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + title);
        print(screen.getWindow().getDecorView(), "");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Relies on the started intent naming an explicit component whose class is on the test
            // classpath.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // Skipping an INVISIBLE or GONE view also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView, so their texts and hints print too.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() != null ? " (" + text.getHint() + ")" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
