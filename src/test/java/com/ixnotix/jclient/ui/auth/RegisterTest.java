/*
 * Runs registration end to end against the test backend: from the log-in screen through the
 * password, code and basic-info pages, then logs the new user in. The test object subscribes to
 * the default EventBus around each test and collects every upload result, so a test can wait until
 * the avatar upload has finished. A second test rebuilds the register screen between the photo and
 * the crop result and checks that the avatar is still uploaded.
 */
package com.ixnotix.jclient.ui.auth;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.service.FileUploadService;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.auth.login.LogInActivity;
import com.ixnotix.jclient.ui.auth.register.RegisterActivity;
import com.ixnotix.jclient.ui.auth.register.RegisterAuthFragment;
import com.ixnotix.jclient.ui.auth.register.RegisterBasicInfoFragment;
import com.ixnotix.jclient.ui.auth.register.RegisterPasswordFragment;
import com.ixnotix.jclient.ui.city.CityListActivity;
import com.ixnotix.jclient.ui.main.MainActivity;
import com.ixnotix.jclient.ui.school.SchoolListActivity;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Filled by onUpload from EventBus deliveries; the tests poll it while running started
     * services.
     */
    public final List<FileUploadService.UploadResult> uploads = new ArrayList<>();

    // after the app's own subscribers, so that their main-thread deliveries are queued first
    @Subscribe(priority = -1)
    public void onUpload(FileUploadService.UploadResult result) {
        uploads.add(result);
    }

    @Before
    public void listen() {
        // Registering makes onUpload receive upload results. Unregistering after each test stops
        // the default bus, which outlives the test, from holding on to this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // Set before the screens are built, ahead of the photo steps that use external storage and
        // the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LogInActivity logIn = Robolectric.buildActivity(LogInActivity.class).setup().get();
        Ui.click(logIn, R.id.tv_register);
        // The register screen is built from the intent that the log-in screen started.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, Ui.started(logIn)).setup();
        RegisterActivity register = screen.get();

        View passwordPage = Ui.view(register, RegisterPasswordFragment.class);
        ((TextView) passwordPage.findViewById(R.id.et_mobile)).setText("13800000002");
        ((TextView) passwordPage.findViewById(R.id.et_psw)).setText("secret");
        ((TextView) passwordPage.findViewById(R.id.et_psw_confirm)).setText("secret");
        Ui.click(passwordPage, R.id.btn_next_step);
        View authPage = Ui.view(register, RegisterAuthFragment.class);
        // The code page shows the mobile from the password page, which is awaited through its last
        // digits.
        await(() -> ((TextView) authPage.findViewById(R.id.tv_mobile)).getText().toString().endsWith("0002"));
        // away to read the text while the resend countdown runs, then back after it has ended
        screen.pause().stop().restart().start().resume();
        // Moves the clock 61 seconds ahead, so the resend counter has ended and is enabled again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(authPage.findViewById(R.id.tv_time_counter).isEnabled());
        ((TextView) authPage.findViewById(R.id.et_auth_code)).setText(backend.server.authCode("13800000002"));
        Ui.click(authPage, R.id.done);

        // Finds the basic-info page among the register screen's fragments. If several matched, the
        // last one would be used; if none matched, the variable stays null and getView below
        // throws.
        RegisterBasicInfoFragment infoFragment = null;
        for (android.support.v4.app.Fragment f : register.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegisterBasicInfoFragment) infoFragment = (RegisterBasicInfoFragment) f;
        }
        View infoPage = infoFragment.getView();
        Ui.click(infoPage, R.id.btn_next_step);
        // Next with an empty name is refused with a toast about the name.
        assertEquals("请输入正确的姓名", Ui.toast());

        ((TextView) infoPage.findViewById(R.id.et_user_name)).setText("Bob");
        // Calls the date callback directly with no picker view, setting the date without opening a
        // dialog.
        infoFragment.onDateSet(null, 1998, 4, 1);
        Ui.click(infoPage, R.id.view_sex);
        Ui.clickInDialog("男");
        Ui.click(infoPage, R.id.view_attend_date);
        // The sex and the attendance year are chosen from their dialogs by text.
        Ui.clickInDialog("2011");

        // school: the city picker, then that city's schools; the pick comes back as an event
        Ui.click(infoPage, R.id.view_school);
        // The school row starts the city list for a result, and the schools screen is then started
        // by the city list.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(register).getNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity cities = Ui.launch(pick.intent);
        Ui.runStartedServices();
        await(() -> Ui.clickText(cities.getWindow().getDecorView(), "杭州"));
        Activity schools = Ui.launch(Ui.started(cities));
        assertEquals(SchoolListActivity.class, schools.getClass());
        Ui.runStartedServices();
        // Picking a school sets the info page's school text, with no result passed back by hand.
        await(() -> Ui.clickText(schools.getWindow().getDecorView(), "浙江大学"));
        assertEquals("浙江大学", ((TextView) infoPage.findViewById(R.id.tv_school)).getText().toString());

        // avatar: camera, crop, compress, upload
        Ui.click(infoPage, R.id.iv_avatar);
        Ui.clickInDialog("拍照");
        // The camera request is answered by writing a picture where EXTRA_OUTPUT points and
        // returning OK with no data.
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(register).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Ui.writePicture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        Shadows.shadowOf(register).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The camera result starts the crop, whose output file is written before its result is
        // returned.
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(register).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Ui.writePicture(new File(cropped.getPath()));
        Shadows.shadowOf(register).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        // Each poll runs the started services, the upload among them, until an upload result has
        // been posted.
        await(() -> {
            Ui.runStartedServices();
            return !uploads.isEmpty();
        });
        assertTrue(uploads.get(0).isSuccess);
        ShadowLooper.idleMainLooper(); // the page hears of the upload on the main thread
        // The request's avatar is a path; replaceAll strips everything up to the last slash, so
        // "a/b/c.jpg" gives "c.jpg", the name the server is expected to hold under /images/.
        String avatar = register.getRegisterRequest().getAvatar();
        assertNotNull(backend.server.file("/images/" + avatar.replaceAll(".*/", "")));

        // Drops earlier started intents so that Ui.started reads the one started by next.
        Ui.forgetStarted(register);
        Ui.click(infoPage, R.id.btn_next_step);
        Intent back = Ui.started(register);
        // Finishing registration returns to log-in, with the mobile passed along and filled in.
        assertEquals("13800000002", back.getStringExtra("STR_USER_MOBILE"));
        LogInActivity again = Ui.launch(back);
        assertEquals("13800000002", ((TextView) again.findViewById(R.id.et_mobile)).getText().toString());
        Ui.type(again, R.id.et_psw, "secret");
        Ui.click(again, R.id.btn_done);
        Intent main = Ui.started(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = Ui.launch(main);
        ((android.view.ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
        await(() -> Ui.showsPicture((android.widget.ImageView) home.findViewById(R.id.iv_avatar)));
    }

    @Test
    public void aCropThatReturnsToARebuiltScreenIsUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        // The photo is started directly, without the info page's dialog.
        screen.get().takePhoto();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(screen.get()).getNextStartedActivityForResult();
        Ui.writePicture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        Shadows.shadowOf(screen.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Uri cropped = Shadows.shadowOf(screen.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Ui.writePicture(new File(cropped.getPath()));

        // Rebuilds the screen after the crop was started, so the crop result reaches a new
        // instance.
        screen.recreate();
        // The result is delivered by calling onActivityResult on the new instance, as the platform
        // would after the rebuild.
        screen.get().onActivityResult(Crop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        await(() -> {
            Ui.runStartedServices();
            return !uploads.isEmpty();
        });
        assertTrue(uploads.get(0).isSuccess);
    }
}
