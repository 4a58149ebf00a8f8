/*
 * Walks one signed-in user through publishing an activity: from the My tab to the add form,
 * through each field's editor, then the preview, a failed publish and a successful one, and
 * finally a check of the server's school list. The form field holds the add screen. edit opens an
 * editor from a form row, done presses the editor's done item, and filled reads a row's icon, so
 * form must be set before any of them is called. idle runs queued main-thread work so the form has
 * handled the editors' results before the icons are read.
 */
package com.ixnotix.jclient.ui.activity;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.activity.add.ActivityAddActivity;
import com.ixnotix.jclient.ui.activity.add.ActivityAddInfoActivity;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.ui.main.MainActivity;
import com.ixnotix.jclient.ui.my.MyTabFragment;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The add screen under test, set once the publish row is tapped; edit and filled read it.
     */
    private ActivityAddActivity form;

    /** Opens the editor of the row, lets the person fill it, and confirms with done. */
    private ActivityAddInfoActivity edit(int row) throws Exception {
        // Tapping a form row starts its editor; Ui.started returns that intent and Ui.launch
        // builds the editor from it.
        Ui.click(form, row);
        return Ui.launch(Ui.started(form));
    }

    private static boolean done(ActivityAddInfoActivity editor) {
        // Presses done through the options menu. A finishing editor means the input was accepted,
        // while false means it was refused, as with the short mobile number below.
        editor.onOptionsItemSelected(Shadows.shadowOf(editor).getOptionsMenu().findItem(R.id.action_done));
        return editor.isFinishing();
    }

    /** The form marks a filled row with the done icon. */
    private boolean filled(int icon) {
        return Shadows.shadowOf(((android.widget.ImageView) form.findViewById(icon)).getDrawable()).getCreatedFromResId() == R.drawable.ic_done_black;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes pictures for real, so a missing one fails
    public void publishThroughTheSevenEditors() throws Exception {
        User amy = Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
        await(() -> Ui.view(main, MyTabFragment.class) != null);
        Ui.click(Ui.view(main, MyTabFragment.class), R.id.view_publish_activity);
        form = Ui.launch(Ui.started(main));
        assertEquals(R.drawable.ic_cb_selected, Shadows.shadowOf(form.findViewById(R.id.iv_ac_agreement).getBackground()).getCreatedFromResId());

        // Publishing with nothing filled in stops first at the missing picture.
        Ui.click(form, R.id.tv_publish);
        assertEquals("活动图片还木有添加哦", Ui.toast());
        Ui.click(form, R.id.view_add_pic);
        // The picker request is captured and answered by hand with a file Uri of a picture written
        // to the cache directory.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(form).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.jpg");
        Ui.writePicture(picture);
        Shadows.shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Ui.allowToast(form);
        Ui.click(form, R.id.tv_publish);
        // With a picture set, the next check to fail is the missing title.
        assertEquals("还木有输入标题哦", Ui.toast());

        ActivityAddInfoActivity title = edit(R.id.view_title);
        Ui.type(title, R.id.et_title, "Robot night");
        // done returns true once the title is accepted; idle then lets the form mark the title
        // row.
        assertEquals(true, done(title));
        idle();
        assertEquals(true, filled(R.id.iv_title));

        ActivityAddInfoActivity time = edit(R.id.view_time);
        // Each date and time is picked by confirming the dialog with the given title as it opens.
        Ui.click(time, R.id.view_start_date);
        Ui.okPicker(time, "活动开始日期");
        Ui.click(time, R.id.view_start_time);
        Ui.okPicker(time, "活动时间");
        Ui.click(time, R.id.view_end_date);
        Ui.okPicker(time, "活动结束日期");
        Ui.click(time, R.id.view_end_time);
        Ui.okPicker(time, "活动时间");
        assertEquals(true, done(time));

        ActivityAddInfoActivity deadline = edit(R.id.view_sign_up_deadline);
        Ui.click(deadline, R.id.view_start_date);
        Ui.okPicker(deadline, "报名截止日期");
        Ui.click(deadline, R.id.view_start_time);
        Ui.okPicker(deadline, "报名截止时间");
        assertEquals(true, done(deadline));

        ActivityAddInfoActivity address = edit(R.id.view_address);
        Ui.click(address, R.id.view_school);
        // The school row starts the city list for a result. runStartedServices runs what the list
        // started, and the click is retried until the city name appears.
        Activity cities = Ui.launch(Shadows.shadowOf(address).getNextStartedActivityForResult().intent);
        Ui.runStartedServices();
        await(() -> Ui.clickText(cities.getWindow().getDecorView(), "杭州"));
        // Choosing a city starts its school list, where the school is picked the same way.
        Activity schools = Ui.launch(Ui.started(cities));
        Ui.runStartedServices();
        await(() -> Ui.clickText(schools.getWindow().getDecorView(), "浙江工业大学"));
        Ui.type(address, R.id.et_address, "Hall 2");
        assertEquals(true, done(address));

        ActivityAddInfoActivity content = edit(R.id.view_content);
        Ui.type(content, R.id.et_content, "Robots all night long");
        assertEquals(true, done(content));
        ActivityAddInfoActivity reminder = edit(R.id.view_warm_reminder);
        Ui.type(reminder, R.id.et_content, "Bring a torch");
        assertEquals(true, done(reminder));
        ActivityAddInfoActivity consult = edit(R.id.view_consult_mobile);
        Ui.type(consult, R.id.et_mobile, "12345");
        // A five-digit mobile is refused: done leaves the editor open and a toast asks for a
        // proper number.
        assertEquals(false, done(consult));
        assertEquals("请输入正确格式的手机号哦", Ui.toast());
        Ui.type(consult, R.id.et_mobile, "13900000000");
        assertEquals(true, done(consult));
        idle();
        for (int icon : new int[]{R.id.iv_time, R.id.iv_sign_up_deadline, R.id.iv_address, R.id.iv_content, R.id.iv_warm_reminder, R.id.iv_consult_mobile}) {
            assertEquals(true, filled(icon));
        }
        // an editor opened again starts from the value given before
        assertEquals("13900000000", ((TextView) edit(R.id.view_consult_mobile).findViewById(R.id.et_mobile)).getText().toString());
        // The reopened time editor accepts done without new picks, because it starts from the
        // times given earlier.
        assertEquals(true, done(edit(R.id.view_time)));

        // Drops the intents started so far, so that Ui.started below reads the preview's intent.
        Ui.forgetStarted(form);
        Ui.click(form, R.id.tv_preview);
        Intent preview = Ui.started(form);
        assertEquals(ActivityDetailActivity.class.getName(), preview.getComponent().getClassName());
        Activity draft = Ui.launch(preview);
        // The preview is the detail screen built from the draft and shows the title typed earlier.
        assertEquals("Robot night", ((TextView) draft.findViewById(R.id.tv_activity_name)).getText().toString());

        // a picture that can't be compressed ends the publish with a word
        org.junit.Assert.assertTrue(picture.delete());
        Ui.allowToast(form);
        Ui.click(form, R.id.tv_publish);
        await(() -> "图片保存失败，请重新选择头像".equals(Ui.toast()));
        // After the failure, no dialog is left showing.
        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The picture is written back so the next publish can compress it.
        Ui.writePicture(picture);

        Ui.click(form, R.id.tv_publish);
        // Services started by the publish are run on each poll until the form finishes.
        await(() -> {
            Ui.runStartedServices();
            return form.isFinishing();
        });
        // The new activity is expected first in the school list fetched with id 102, carrying the
        // mobile number from the consult editor.
        List<com.ixnotix.jclient.data.Activity> schoolList = RequestManager.getApiManager()
                .schoolactivities(amy.getToken(), 1, 10, "102").toBlocking().single().getData().getList();
        assertEquals("Robot night", schoolList.get(0).getTitle());
        assertEquals("13900000000", schoolList.get(0).getContactmobile());
        assertEquals("Robot night", Backend.published(amy, 1).get(0).getTitle());
    }

    private static void idle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
