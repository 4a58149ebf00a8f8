package com.ixnotix.jclient.support;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives screens as a person would: typing, tapping views and texts, and starting what the app
 * started.
 */
public final class Ui {

    private Ui() {
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of the activity's (or its fragments') fragment of that class. */
    public static View view(android.support.v4.app.FragmentActivity activity, Class<?> fragmentClass) {
        View view = view(activity.getSupportFragmentManager(), fragmentClass);
        if (view == null) {
            throw new AssertionError("no " + fragmentClass.getSimpleName());
        }
        return view;
    }

    private static View view(android.support.v4.app.FragmentManager manager, Class<?> fragmentClass) {
        for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment.getView();
            }
            View inner = view(fragment.getChildFragmentManager(), fragmentClass);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Writes a small real JPEG picture into the file. */
    public static void writePicture(java.io.File file) throws java.io.IOException {
        file.getParentFile().mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The list inside an EasyRecyclerView. */
    public static android.support.v7.widget.RecyclerView list(View easyRecyclerView) {
        return (android.support.v7.widget.RecyclerView) ((ViewGroup) ((ViewGroup) easyRecyclerView).getChildAt(0)).getChildAt(0);
    }

    /** Scrolls the list to its last row, as a person reaching the end of it. */
    public static void scrollToEnd(android.support.v7.widget.RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Taps the list's row at the adapter position. */
    public static void clickRow(android.support.v7.widget.RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list's row at the adapter position, once it is laid out. */
    public static View row(android.support.v7.widget.RecyclerView list, int position) throws Exception {
        return Backend.await(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    /** Confirms the date or time picker dialog shown under the tag, with what it proposes. */
    @SuppressWarnings("deprecation")
    public static void okPicker(Activity activity, String tag) {
        android.app.DialogFragment picker = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Touches the middle of the view through its window, as a finger would. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The view shows a picture that Glide loaded, not its placeholder. */
    public static boolean showsPicture(android.widget.ImageView view) {
        android.graphics.drawable.Drawable shown = view.getDrawable();
        if (shown instanceof android.graphics.drawable.TransitionDrawable) {
            shown = ((android.graphics.drawable.TransitionDrawable) shown).getDrawable(1);
        }
        return shown instanceof com.bumptech.glide.load.resource.drawable.GlideDrawable;
    }

    /** Both views show with room, and neither covers the other. */
    public static boolean apart(View a, View b) {
        android.graphics.Rect first = place(a), second = place(b);
        return a.isShown() && b.isShown() && !first.isEmpty() && !second.isEmpty() && !android.graphics.Rect.intersects(first, second);
    }

    private static android.graphics.Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view showing exactly this text, or its nearest clickable parent. */
    public static boolean clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            return false;
        }
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** Taps a text in the dialog shown last. */
    public static void clickInDialog(String text) throws Exception {
        Backend.await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** BaseActivity shows one toast in 3 seconds; this opens the window again at once. */
    public static void allowToast(Activity activity) {
        try {
            java.lang.reflect.Field last = com.ixnotix.jclient.ui.BaseActivity.class.getDeclaredField("mLastToastTime");
            last.setAccessible(true);
            last.setLong(activity, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity to start another one, and returns that intent. */
    public static Intent started(final Activity activity) throws Exception {
        return Backend.await(() -> Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /** Forgets what the activity has started so far. */
    public static void forgetStarted(Activity activity) {
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // drop it
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> clazz = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(clazz, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the services that the app has started so far, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> clazz = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(clazz, intent).create().startCommand(0, 1);
        }
    }
}
