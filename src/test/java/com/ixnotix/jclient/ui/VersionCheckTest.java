/*
 * Checks the update check that starting MainActivity sets off through services it starts: with the
 * server's data as shipped a dialog appears and a package file is downloaded, and with its
 * versioncode rewritten from 2 to 1 no dialog appears. Before each test the device reports an
 * active Wi-Fi connection, external storage stats are registered and a user is signed in. After
 * each test the downloaded package file is deleted so one test's file cannot satisfy the next.
 */
package com.ixnotix.jclient.ui;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.ixnotix.jclient.configue.AppConfig;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void onWifi() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the shadow ConnectivityManager report a connected Wi-Fi network as the active one,
        // so code that checks the network type sees Wi-Fi.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Registers 1000 total, free and available blocks for the external storage directory, so
        // space queries on it return these counts.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
    }

    @After
    public void forgetTheDownload() {
        // File.delete returns false when the file is absent, so this runs without error after
        // either test.
        new File(AppConfig.LOCAL_APP_INSTALL_DIRECTORY, "joco_1_1_0.apk").delete();
    }

    @Test
    public void aNewerVersionIsDownloadedAndOffered() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // This first pass runs only the services started during setup.
        Ui.runStartedServices();
        // the downloader starts its own service once the download begins
        AlertDialog prompt = (AlertDialog) await(() -> {
            Ui.runStartedServices();
            return ShadowDialog.getLatestDialog();
        });
        assertTrue(prompt.isShowing());
        File apk = new File(AppConfig.LOCAL_APP_INSTALL_DIRECTORY, "joco_1_1_0.apk");
        // Checking the contents, not just that the file exists, shows it was written from the
        // server's response.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("A stand-in installation package"));
    }

    @Test
    public void theSameVersionShowsNothing() throws Exception {
        // The replace needs the exact text "versioncode": 2 with one space; if the data file is
        // spaced differently the copy is unchanged and the prompt would still appear.
        File data = File.createTempFile("data", ".json");
        Files.write(data.toPath(), new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"versioncode\": 2", "\"versioncode\": 1").getBytes(StandardCharsets.UTF_8));
        StubServer sameVersion = new StubServer(0, data);
        // Overrides the server_url that the Backend rule set, so API calls go to this second
        // server; upload_url still points at the rule's server.
        System.setProperty("server_url", "http://127.0.0.1:" + sameVersion.port() + "/");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Ui.runStartedServices();
            // In the negative case there is nothing to wait for, so the test sleeps a fixed second
            // for background work and drains the main looper once before asserting no dialog was
            // shown.
            Thread.sleep(1000);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // Stopped in finally so the second server is shut down even when the assertion fails.
            sameVersion.stop();
        }
    }
}
