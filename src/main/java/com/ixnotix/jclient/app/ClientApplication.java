/*
 * Holds process-wide state for the Android client. onCreate sets up the Realm default
 * configuration and the file downloader in every process. Only in the main process does it go on
 * to load the saved user and school from preferences, create the location service and register for
 * push with a logger that writes to Logcat. Other code reaches this state through the static
 * getInstance, which onCreate sets, so it returns null before onCreate has run. The city and
 * school getters read preferences first and fall back to the loaded user, while updatePosition and
 * setHasNetWork only store values passed in by callers.
 */
package com.ixnotix.jclient.app;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.service.LocationService;
import com.ixnotix.jclient.util.CrashExceptionHandler;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Extends MultiDexApplication, so multidex is installed in attachBaseContext before onCreate runs.
 */
public class ClientApplication extends MultiDexApplication {

    private static final String TAG = ClientApplication.class.getSimpleName();

    /**
     * Last position given to updatePosition; it stays 0.0 until the first call.
     */
    private double lat;
    private double lng;

    /**
     * Assigned in onCreate before the main-process check, so it is set in every process of the
     * app.
     */
    private static ClientApplication INSTANCE;

    private LocationService locationService;

    /**
     * Filled from the saved user JSON in initUserData or by setUser; null when nothing is saved
     * and setUser has not been called.
     */
    private User mUser;
    private School mSchool;
    /**
     * Copied from the saved user at start-up; setToken changes only this field, so it can differ
     * from mUser's own token afterwards.
     */
    private String token;

    /**
     * Stays false until setHasNetWork is called, because nothing in this class checks
     * connectivity.
     */
    private boolean hasNetWork;

    @Override
    public void onCreate() {
        super.onCreate();

        // Realm is configured before the main-process check, so Realm.getDefaultInstance works in
        // every process, including those that skip the rest of onCreate.
        RealmConfiguration config = new RealmConfiguration.Builder(this).build();
        Realm.setDefaultConfiguration(config);

        INSTANCE = ClientApplication.this;
        FileDownloader.init(getApplicationContext());

        // Only the main process runs the full initialization
        if (!shouldInit()) {
            return;
        }

        Logger.d(TAG, "<<<< shouldInit <<<<: MiPushClient.registerPush");
        // Preferences must be initialised first, because initUserData and initSchoolData both read
        // from them.
        PreferenceManager.init();

        // Each timing log below measures from this single mark, so the printed durations add up
        // over the steps and are not per step.
        long startTime = System.currentTimeMillis();
        initUserData();
        // Runs after initUserData because it falls back to mUser when the saved school entries are
        // incomplete.
        initSchoolData();
        Logger.e(TAG, "<<<< initData - duration : " + (System.currentTimeMillis() - startTime) + "ms");
        JodaTimeAndroid.init(this);
        Logger.e(TAG, "<<<< JodaTimeAndroid - duration : " + (System.currentTimeMillis() - startTime) + "ms");
        Logger.e(TAG, "<<<< RongIM - duration : " + (System.currentTimeMillis() - startTime) + "ms");

        locationService = new LocationService(getApplicationContext());

        Logger.e(TAG, "<<<< BaiduMap - duration : " + (System.currentTimeMillis() - startTime) + "ms");
        MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

        // Sends the push SDK's own log output to Logcat under this class's tag; setTag does
        // nothing, so that tag never changes.
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        com.xiaomi.mipush.sdk.Logger.setLogger(this, newLogger);
        Logger.e(TAG, "<<<< MiPushClient - duration : " + (System.currentTimeMillis() - startTime) + "ms");
    }

    /**
     * Restores mUser by parsing the JSON stored under STR_CURRENT_USER_INFO with Gson and copies
     * its token. When nothing is stored, mUser and token keep their previous values. Malformed
     * JSON makes Gson throw.
     */
    public void initUserData() {

        String userInfo = PreferenceManager.getString(IntentExtras.STR_CURRENT_USER_INFO, null);
        Logger.d(TAG, "<<<< userInfo present: " + !StringUtils.isEmpty(userInfo));
        if (!StringUtils.isEmpty(userInfo)) {
            mUser = new Gson().fromJson(userInfo, User.class);
        }
        if (mUser != null) {
            token = mUser.getToken();
        }
    }

    /**
     * Builds mSchool from the four saved entries only when all of them are set: both names
     * non-empty, the city id non-empty and the school id not 0. Otherwise it takes the school and
     * city fields from mUser. If neither source applies, mSchool keeps its previous value.
     */
    public void initSchoolData() {

        String schoolName = PreferenceManager.getString(IntentExtras.STR_SCHOOL_NAME, "");
        int schoolId = PreferenceManager.getInt(IntentExtras.STR_SCHOOL_ID, 0);
        String cityName = PreferenceManager.getString(IntentExtras.STR_CITY_NAME, "");
        String cityId = PreferenceManager.getString(IntentExtras.STR_CITY_ID, "");
        if (!StringUtils.isEmpty(schoolName)
                && schoolId != 0
                && !StringUtils.isEmpty(cityName)
                && !StringUtils.isEmpty(cityId)) {
            // The city id is stored as text and parsed here, so a non-numeric stored value makes
            // Integer.parseInt throw NumberFormatException.
            mSchool = new School(schoolId, schoolName, Integer.parseInt(cityId), cityName);
        }
        if (mSchool == null && mUser != null) {
            mSchool = new School(mUser.getSchoolid(), mUser.getSchoolname(), mUser.getCityid(), mUser.getCityname());
        }
    }

    /**
     * The stored value wins. An empty one falls back to the user's city id, so a stored "" with a
     * user in city 12 gives "12". With no user the result is null.
     */
    public String getCurrentCityId() {
        String currentCityId = PreferenceManager.getString(IntentExtras.STR_CITY_ID, "");

        return StringUtils.isEmpty(currentCityId) ? (mUser != null ? String.valueOf(mUser.getCityid()) : null) : currentCityId;
    }

    /**
     * Uses the same fallback order as getCurrentCityId, applied to the city name.
     */
    public String getCurrentCityName() {
        String currentCityId = PreferenceManager.getString(IntentExtras.STR_CITY_NAME, "");

        return StringUtils.isEmpty(currentCityId) ? (mUser != null ? mUser.getCityname() : null) : currentCityId;
    }

    /**
     * A stored school id of 0 counts as unset. In that case it returns the user's school id as a
     * string, or null when there is no user.
     */
    public String getCurrentSchoolId() {
        int currentSchoolId = PreferenceManager.getInt(IntentExtras.STR_SCHOOL_ID, 0);

        return currentSchoolId != 0 ? String.valueOf(currentSchoolId) : (mUser != null ? String.valueOf(mUser.getSchoolid()) : null);
    }

    public String getCurrentSchoolName() {
        String currentSchoolName = PreferenceManager.getString(IntentExtras.STR_SCHOOL_NAME, "");

        return StringUtils.isEmpty(currentSchoolName) ? (mUser != null ? mUser.getSchoolname() : null) : currentSchoolName;
    }

    /**
     * Makes CrashExceptionHandler the default handler for uncaught exceptions on any thread that
     * has no handler of its own.
     */
    private void configCollectCrashInfo() {
        CrashExceptionHandler crashExceptionHandler = new CrashExceptionHandler(this, "joco", "logs");
        Thread.setDefaultUncaughtExceptionHandler(crashExceptionHandler);
    }

    public boolean hasNetWork() {
        return hasNetWork;
    }

    public void setHasNetWork(boolean hasNetWork) {
        this.hasNetWork = hasNetWork;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static ClientApplication getInstance() {
        return INSTANCE;
    }

    public User getCurrentUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public School getSchool() {
        return mSchool;
    }

    public void setSchool(School school) {
        mSchool = school;
    }

    /**
     * Finds this process's name by matching its pid in the running-process list; returns null when
     * no entry matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Returns true only when the running-process entry for this pid has the package name as its
     * process name, which is the app's default process. Every other process of the app gets false.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public String getToken() {
        return token;
    }

    /**
     * Changes only this field; the token inside the user object stays as it was.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public LocationService getLocationService() {
        return locationService;
    }

    public void setLocationService(LocationService locationService) {
        this.locationService = locationService;
    }

    /**
     * Stores coordinates supplied by the caller; this class does not read them from
     * locationService.
     */
    public void updatePosition(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
