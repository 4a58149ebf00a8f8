package com.ixnotix.jclient.service;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.City;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.event.VersionCheckEvent;
import com.ixnotix.jclient.support.Backend;

import io.realm.Realm;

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

    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(DataService.RequestResult result) {
        events.add(result);
    }

    @Subscribe
    public void onEvent(VersionCheckEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private void run(int type, Intent extras) {
        Intent intent = DataService.getCommonIntent(ClientApplication.getInstance(), type, true);
        intent.putExtras(extras);
        Robolectric.buildService(DataService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void citiesThenSchoolsGoIntoRealm() throws Exception {
        run(1, new Intent());
        await(() -> !events.isEmpty());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(3, realm.where(City.class).findAll().size());

        events.clear();
        run(2, new Intent().putExtra("STR_CITY_ID", "330100"));
        await(() -> !events.isEmpty());
        assertTrue(((DataService.RequestResult) events.get(0)).isSuccess);
        assertEquals(3, realm.where(School.class).equalTo("cityid", 330100).findAll().size());
    }

    @Test
    public void versionCheckPostsTheNewerVersion() throws Exception {
        run(8, new Intent().putExtra("BOL_IS_ACTIVE_UPDATE", true));
        VersionCheckEvent event = (VersionCheckEvent) await(() -> events.isEmpty() ? null : events.get(0));
        assertTrue(event.isNeedUpdate());
        assertFalse(event.isDownloadFinished());
        assertEquals("1.1.0", event.getVersionInfo().getVersionname());
    }

    @Test
    public void aBadTokenReachesTheCallerAsTheServersText() throws Exception {
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        ClientApplication.getInstance().setToken("not-a-token");
        run(5, new Intent());
        DataService.RequestResult result = (DataService.RequestResult) await(() -> events.isEmpty() ? null : events.get(0));
        assertFalse(result.isSuccess);
        assertEquals("登录异常请稍后重试", result.errorMsg);
    }
}
