package com.ixnotix.jclient.support;

import com.google.gson.Gson;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.util.MD5Utils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The stand-in server in-process on a free port, with the app pointed at it; and helpers that
 * make users through the app's own API.
 */
public class Backend extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws IOException {
        server = new StubServer(0, new File("stubs/server/data.json"));
        System.setProperty("server_url", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("upload_url", "http://127.0.0.1:" + server.port() + "/upload");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Registers a user at a school (101: Hangzhou) and logs in with the password. */
    public User register(String mobile, String name, String password) {
        RequestManager.getApiManager().sendAuthCode(mobile).toBlocking().single();
        RequestManager.getApiManager().register(mobile, server.authCode(mobile), MD5Utils.md5(password), name,
                true, "101", 0L, 2014, "").toBlocking().single();
        return RequestManager.getApiManager().login(mobile, MD5Utils.md5(password)).toBlocking().single().getData();
    }

    /** Publishes an activity as the user: at a school (iscity 0), or, with school 0, in the city. */
    public void publish(User user, String title, int schoolId, int cityId, long start, long end) {
        RequestManager.getApiManager().newactivity(user.getToken(), "", String.valueOf(user.getId()), title, start, end,
                String.valueOf(cityId), String.valueOf(schoolId), "Main hall", "About " + title, "13800000009",
                user.getName(), "30.26", "120.12", start, "").toBlocking().single();
    }

    /** The activities the user published, newest first (10 a page). */
    public static java.util.List<com.ixnotix.jclient.data.Activity> published(User user, int page) {
        return RequestManager.getApiManager().publishedactivities(user.getToken(), page, 10, String.valueOf(user.getId()))
                .toBlocking().single().getData().getList();
    }

    /** Posts a feed of the type (1 roommate, 2 flea market, 3 lost and found) at school 101. */
    public static void postFeed(User user, int type, String text, String pics) {
        String token = user.getToken(), id = String.valueOf(user.getId());
        if (type == 2) {
            RequestManager.getApiManager().newfleamarketfeed(token, id, "101", "13800000009", text, 20, 50, pics).toBlocking().single();
        } else if (type == 3) {
            RequestManager.getApiManager().newlostfoundfeed(token, id, "101", text, "A " + text, "Library", System.currentTimeMillis(),
                    "13800000009", pics).toBlocking().single();
        } else {
            RequestManager.getApiManager().newroommatefeed(token, id, false, "101", text, pics, 170, 20).toBlocking().single();
        }
    }

    /** Makes the user the signed-in one, as the log-in screen does. */
    public static User signIn(User user) {
        ClientApplication.getInstance().setUser(user);
        ClientApplication.getInstance().setToken(user.getToken());
        PreferenceManager.commitString(IntentExtras.STR_CURRENT_USER_INFO, new Gson().toJson(user));
        return user;
    }

    /**
     * Runs the main looper, its clock going on 20 ms a round, until the condition holds (work on
     * other threads may still be going).
     */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
