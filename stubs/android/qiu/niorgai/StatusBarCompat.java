/* Stand-in for StatusBarCompat (not served by any registry here): makes the status bar see-through
 * so that the content draws below it. */
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarCompat {

    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        activity.getWindow().setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
