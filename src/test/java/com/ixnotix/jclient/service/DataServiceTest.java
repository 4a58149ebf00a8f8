/*
 * Runs DataService and FileUploadService in Robolectric against the Backend rule and watches what
 * they post on the default EventBus. The class registers itself before each test and unregisters
 * after it, so its two @Subscribe methods collect every RequestResult and UploadResult in arrival
 * order. Each DataService request is built with getCommonIntent, given extras and handled by
 * calling onHandleIntent directly. Backend.await then waits until the expected results are in. The
 * tests cover the error text returned for a bad token, the lists stored in Realm, per-list upload
 * results and requests that send data to the server.
 */
package com.ixnotix.jclient.service;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.data.Friend;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The awaits below count RequestResult events by the size of this list.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(DataService.RequestResult result) {
        events.add(result);
    }

    public final List<FileUploadService.UploadResult> uploads = new ArrayList<>();

    @Subscribe
    public void onUpload(FileUploadService.UploadResult result) {
        uploads.add(result);
    }

    @Before
    public void register() {
        // Registered before each test so that no result posted during the test is missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistered so the default bus keeps no reference to this test instance after the test
        // ends.
        EventBus.getDefault().unregister(this);
    }

    private void run(int type, Intent extras) {
        Intent intent = DataService.getCommonIntent(ClientApplication.getInstance(), type, true);
        intent.putExtras(extras);
        // The service is only created, not started, so the request runs through this direct
        // onHandleIntent call.
        Robolectric.buildService(DataService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void aBadTokenReachesTheCallerAsTheServersText() throws Exception {
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        // The user is signed in, but the stored token is replaced with one the server does not
        // accept.
        ClientApplication.getInstance().setToken("not-a-token");
        run(5, new Intent());
        // Waits until a first event has arrived and takes that event as the result.
        DataService.RequestResult result = (DataService.RequestResult) await(() -> events.isEmpty() ? null : events.get(0));
        assertFalse(result.isSuccess);
        assertEquals("登录异常请稍后重试", result.errorMsg);
    }

    @Test
    public void activitiesAndFriendsGoIntoRealm() throws Exception {
        User amy = Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        // One day in milliseconds is 86,400,000; both activities start a day from now and end two
        // days from now.
        long day = 24 * 3600 * 1000L;
        // One activity is published with school id 101 and one with 0; the assertions below find
        // them as iscity 0 and iscity 1.
        backend.publish(amy, "school talk", 101, 330100, System.currentTimeMillis() + day, System.currentTimeMillis() + 2 * day);
        backend.publish(amy, "city run", 0, 330100, System.currentTimeMillis() + day, System.currentTimeMillis() + 2 * day);
        Realm realm = Realm.getDefaultInstance();

        run(5, new Intent());
        await(() -> events.size() == 1);
        assertEquals("新的朋友", realm.where(Friend.class).findFirst().getUsername());

        // each list replaces only its own rows
        run(3, new Intent());
        await(() -> events.size() == 2);
        assertEquals("school talk", realm.where(Activity.class).equalTo("iscity", 0).findFirst().getTitle());
        // After type 3 the school activity is stored, and the single Friend row from type 5 is
        // still there.
        assertEquals(1, realm.where(Friend.class).findAll().size());
        run(4, new Intent());
        await(() -> events.size() == 3);
        assertEquals("city run", realm.where(Activity.class).equalTo("iscity", 1).findFirst().getTitle());
        // After type 4 the city activity is found, and Realm holds one Activity row and still one
        // Friend row.
        assertEquals(1, realm.where(Activity.class).findAll().size());
        assertEquals(1, realm.where(Friend.class).findAll().size());
        run(5, new Intent());
        await(() -> events.size() == 4);
        // Running type 5 again leaves the Activity rows as they were.
        assertEquals(1, realm.where(Activity.class).findAll().size());
    }

    @Test
    public void aListUploadReportsOnlyItsOwnFiles() throws Exception {
        File picture = new File(ClientApplication.getInstance().getCacheDir(), "a.jpg");
        Ui.writePicture(picture);
        FileUploadService service = Robolectric.buildService(FileUploadService.class).create().get();
        // The first list names a file that does not exist and the second a real picture, so each
        // call must post its own result.
        service.onHandleIntent(uploadList(new File(picture.getParent(), "missing.jpg")));
        service.onHandleIntent(uploadList(picture));
        // The two results arrive in order: the missing file fails, and the later list succeeds
        // instead of carrying over the earlier failure.
        assertEquals(2, uploads.size());
        assertFalse(uploads.get(0).isSuccess);
        assertTrue(uploads.get(1).isSuccess);
    }

    private static Intent uploadList(File file) {
        ArrayList<FileUploadService.UploadFileEntity> list = new ArrayList<>();
        list.add(new FileUploadService.UploadFileEntity(file.getPath(), file.getName()));
        // The action and extra key are literal strings, so they must match what FileUploadService
        // reads.
        return new Intent("UPLOAD_PHOTO_LIST").putParcelableArrayListExtra("OBJ_UPLOAD_FILE_ENTITY_LIST", list);
    }

    @Test
    public void positionUserInfoAndPushIdReachTheServer() throws Exception {
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        User bob = backend.register("13800000002", "Bob", "secret");
        // The position is set on the application before type 6 runs.
        ClientApplication.getInstance().updatePosition(30.2600, 120.1200);
        run(6, new Intent());
        await(() -> events.size() == 1);

        // Types 7 and 9 read the STR_USER_ID and STR_USER_PUSH_ID extras and run back to back, and
        // a single await covers both results.
        run(7, new Intent().putExtra("STR_USER_ID", String.valueOf(bob.getId())));
        run(9, new Intent().putExtra("STR_USER_PUSH_ID", "push-1"));
        await(() -> events.size() == 3);
        for (Object event : events) {
            // Every collected result must report success, type 6's included.
            assertTrue(((DataService.RequestResult) event).isSuccess);
        }
    }
}
