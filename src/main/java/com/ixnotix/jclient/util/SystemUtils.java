/*
 * Asks the platform about external storage, services and this app's own package. Both version
 * getters go through packageInfo, which turns a missing package into null. They then fall back to
 * an empty name or to code 0.
 */
package com.ixnotix.jclient.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import java.util.List;

public class SystemUtils {

    public static boolean mountedSdCard() {
        // True only for media mounted with read and write access; read-only, removed or unmounted
        // storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A service intent with its component set: an explicit one is returned as it is, an implicit
     * one gets the single service that resolves it.
     */
    public static Intent getExplicitIntent(Context context, Intent intent) {
        if (intent.getComponent() != null) {
            return intent;
        }
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        // With no match, or with two or more matches, there is no single service to pick, so the
        // implicit intent comes back unchanged.
        if (services == null || services.size() != 1) {
            return intent;
        }
        // The component is set on a copy, so the caller's intent stays implicit.
        Intent explicitIntent = new Intent(intent);
        explicitIntent.setComponent(new ComponentName(services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name));
        return explicitIntent;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags of 0 ask only for the basic package info, which includes versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
