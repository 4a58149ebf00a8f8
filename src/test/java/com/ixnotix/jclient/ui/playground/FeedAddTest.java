/*
 * Tests the three feed forms (flea market, lost and found, roommate) under Robolectric, with Bob
 * signed in and storage and camera permissions granted. Each case fills a form, checks a
 * validation toast and picks a gallery photo through the add tile's dialog. It then publishes once
 * while uploads point at an address that answers nothing, then again normally. Finally it reads
 * the feed back through the API to check its fields and that its one photo was uploaded. Every
 * helper acts on the form field, which each test sets first. A last case destroys the form right
 * after publishing and checks that no service is started afterwards.
 */
package com.ixnotix.jclient.ui.playground;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.FeedPhoto;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.playground.fleamarket.add.FleaMarketAddActivity;
import com.ixnotix.jclient.ui.playground.fleamarket.list.FleaMarketListActivity;
import com.ixnotix.jclient.ui.playground.lostfound.add.LostFoundAddActivity;
import com.ixnotix.jclient.ui.playground.roommate.add.RoommateAddActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedAddTest {

    @Rule
    public Backend backend = new Backend();

    private User bob;
    /**
     * Each test assigns the form under test here before calling any helper, since every helper
     * reads it.
     */
    private Activity form;

    @Before
    public void bobWithPermissions() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        bob = Backend.signIn(backend.register("13800000002", "Bob", "secret"));
    }

    private void publish() {
        // allowToast runs before done is pressed, so the validation or failure toast can be read
        // afterwards.
        Ui.allowToast(form);
        form.onOptionsItemSelected(Shadows.shadowOf(form).getOptionsMenu().findItem(R.id.action_done));
    }

    /** Picks a picture from the gallery through the form's add tile. */
    private void pickPhoto() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "item.jpg");
        Ui.writePicture(picture);
        pick(Uri.fromFile(picture));
    }

    private void pick(Uri picture) throws Exception {
        RecyclerView photos = (RecyclerView) form.findViewById(R.id.rv_photos);
        // With no photo yet the strip holds only the add tile; after a pick it holds two children,
        // as addFleaMarketItem checks.
        await(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.iv_image).performClick();
        // The tile opens a dialog; choosing 从相册选择 starts the gallery for a result, which is
        // answered with the given URI.
        Ui.clickInDialog("从相册选择");
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(form).getNextStartedActivityForResult();
        Shadows.shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Publishes: the photos are compressed and uploaded, then the feed is sent. */
    private void publishAndWait() throws Exception {
        publish();
        // Services are run on every round because compression and upload go through started
        // services; the form finishing ends the wait.
        await(() -> {
            Ui.runStartedServices();
            return form.isFinishing();
        });
    }

    /** Publishes while the upload address answers nothing, so the upload fails once. */
    private void publishWithoutUploads() throws Exception {
        String uploads = System.getProperty("upload_url");
        // Port 1 on the loopback address is where upload_url now points, so the upload fails with
        // a toast starting 图片上传失败.
        System.setProperty("upload_url", "http://127.0.0.1:1/upload");
        publish();
        await(() -> {
            Ui.runStartedServices();
            return Ui.toast() != null && Ui.toast().startsWith("图片上传失败");
        });
        // The old address is put back after the failure, so the following publishAndWait uploads
        // normally.
        System.setProperty("upload_url", uploads);
    }

    /** The first photo of the photo wall in the view shows its picture. */
    private static boolean firstPhotoShows(android.view.View root) {
        RecyclerView wall = (RecyclerView) root.findViewById(R.id.rv_photo_wall);
        // True only when the wall has laid out a row and its first image view shows a picture.
        return wall.getChildCount() > 0 && Ui.showsPicture((android.widget.ImageView) wall.getChildAt(0).findViewById(R.id.iv_image));
    }

    private void assertUploaded(FeedPhoto pic) {
        // Keeps the URL after its last slash and looks that name up under /images/ on the backend
        // server.
        assertNotNull(backend.server.file("/images/" + pic.getUrl().replaceAll(".*/", "")));
    }

    @Test
    public void addFleaMarketItem() throws Exception {
        form = Robolectric.buildActivity(FleaMarketAddActivity.class).setup().get();
        Ui.type(form, R.id.et_desc, "Desk lamp");
        Ui.type(form, R.id.et_current_price, "12.5");
        Ui.type(form, R.id.et_original_price, "30");
        Ui.type(form, R.id.et_user_mobile, "13800000002");
        publish();
        // 12.5 is refused with the price-format toast, and the form stays open; the whole-number
        // 12 typed next is accepted.
        assertEquals("输入的价格格式不合法哦", Ui.toast());
        Ui.type(form, R.id.et_current_price, "12");
        pickPhoto();
        RecyclerView tiles = (RecyclerView) form.findViewById(R.id.rv_photos);
        // Two tiles are expected, the picked photo first and then the add tile, and the first must
        // show the picture.
        await(() -> tiles.getChildCount() == 2 && Ui.showsPicture((android.widget.ImageView) tiles.getChildAt(0).findViewById(R.id.iv_image)));
        publishWithoutUploads();
        // The feed read below holds one picture, so the failed upload before this publish leaves
        // no extra photo.
        publishAndWait();

        Activity list = Robolectric.buildActivity(FleaMarketListActivity.class).setup().get();
        RecyclerView rows = Ui.list(list.findViewById(R.id.recycler_view));
        // The list row and then the detail screen must each show the uploaded photo first on their
        // photo wall.
        await(() -> firstPhotoShows(Ui.row(rows, 0)));
        Ui.clickRow(rows, 0);
        Activity detail = Ui.launch(Ui.started(list));
        await(() -> firstPhotoShows(detail.getWindow().getDecorView()));
        com.ixnotix.jclient.data.FleaFeed feed = RequestManager.getApiManager().fleamarketlist(bob.getToken(), 1, 10, "330100")
                .toBlocking().single().getData().getList().get(0);
        assertEquals("Desk lamp", feed.getItemdesc());
        // The price typed as 12 comes back as the whole number 12.
        assertEquals(12, feed.getCurrentprice());
        assertEquals(1, feed.getPics().size());
        assertUploaded(feed.getPics().get(0));
    }

    @Test
    public void addLostFoundItem() throws Exception {
        form = Robolectric.buildActivity(LostFoundAddActivity.class).setup().get();
        Ui.type(form, R.id.et_found_item_name, "Umbrella");
        Ui.click(form, R.id.view_found_time);
        // okPicker confirms the picker the time row opened, so the found time is set before
        // publishing.
        Ui.okPicker(form, "日期");
        Ui.type(form, R.id.et_found_item_address, "Library");
        Ui.type(form, R.id.et_founder_mobile, "13800000002");
        publish();
        // Every other field is filled, so this toast is the one for the missing description.
        assertEquals("具体描述一下物品的特征吧", Ui.toast());
        Ui.type(form, R.id.et_found_item_desc, "Blue, with a wooden handle");
        pick(Uri.parse("content://nowhere/1")); // a picture that can't be found adds nothing
        // The adapter still holds one item, the add tile alone.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
        pickPhoto();
        publishWithoutUploads();
        publishAndWait();
        com.ixnotix.jclient.data.LostFeed feed = RequestManager.getApiManager().lostfoundlist(bob.getToken(), 1, 10, "330100")
                .toBlocking().single().getData().getList().get(0);
        assertEquals("Umbrella", feed.getItemname());
        assertEquals(1, feed.getPics().size());
        assertUploaded(feed.getPics().get(0));
    }

    @Test
    public void addRoommateWanted() throws Exception {
        form = Robolectric.buildActivity(RoommateAddActivity.class).setup().get();
        // The man option starts selected: its image view shows the drawable created from
        // ic_cb_selected.
        assertEquals(R.drawable.ic_cb_selected, Shadows.shadowOf(((android.widget.ImageView) form.findViewById(R.id.iv_sex_man_cb)).getDrawable()).getCreatedFromResId());
        Ui.type(form, R.id.et_height, "175");
        publish();
        assertEquals("描述不能为空哦", Ui.toast());
        Ui.type(form, R.id.et_desc, "Quiet, tidy, early riser");
        // a refused feed without photos closes the dialog
        ClientApplication.getInstance().setToken("not-a-token");
        publish();
        await(() -> "登录异常请稍后重试".equals(Ui.toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Bob's real token is restored before the photo is picked and the feed is published for
        // real.
        ClientApplication.getInstance().setToken(bob.getToken());
        pickPhoto();
        publishWithoutUploads();
        publishAndWait();
        com.ixnotix.jclient.data.RoommateFeed feed = RequestManager.getApiManager().roommatelist(bob.getToken(), 1, 10, "330100")
                .toBlocking().single().getData().getList().get(0);
        assertEquals("Quiet, tidy, early riser", feed.getDesc());
        assertEquals(175, feed.getHeight());
        assertEquals(1, feed.getPics().size());
        assertUploaded(feed.getPics().get(0));
    }

    @Test
    public void leavingWhileThePhotosAreCompressed() throws Exception {
        // The controller is kept so the screen can be paused, stopped and destroyed in
        // leaveWhileCompressing.
        ActivityController<RoommateAddActivity> roommate = Robolectric.buildActivity(RoommateAddActivity.class).setup();
        form = roommate.get();
        Ui.type(form, R.id.et_desc, "Quiet, tidy, early riser");
        leaveWhileCompressing(roommate);

        ActivityController<LostFoundAddActivity> lost = Robolectric.buildActivity(LostFoundAddActivity.class).setup();
        form = lost.get();
        Ui.type(form, R.id.et_found_item_name, "Umbrella");
        Ui.click(form, R.id.view_found_time);
        Ui.okPicker(form, "日期");
        Ui.type(form, R.id.et_found_item_address, "Library");
        Ui.type(form, R.id.et_found_item_desc, "Blue");
        Ui.type(form, R.id.et_founder_mobile, "13800000002");
        leaveWhileCompressing(lost);
    }

    /** Picks a photo, publishes and leaves at once: the compressed photo comes to no screen. */
    private void leaveWhileCompressing(ActivityController<?> screen) throws Exception {
        pickPhoto();
        // luban is the compressor's output folder in the cache; counting its files first lets a
        // new file show that compression finished after the screen was destroyed.
        File compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "luban");
        int before = compressed.exists() ? compressed.list().length : 0;
        publish();
        // The screen is torn down right after publish, while the photo is still being compressed.
        screen.pause().stop().destroy();
        await(() -> compressed.exists() && compressed.list().length > before);
        Thread.sleep(200); // the compressor's answer is on its way to the main thread
        // Running the main looper delivers the compressor's answer; no service started afterwards
        // shows that the destroyed form did not go on to upload.
        ShadowLooper.idleMainLooper();
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
