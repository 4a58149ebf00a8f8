/*
 * Reports whether the device's active network is Wi-Fi, reading the system ConnectivityManager
 * through the ClientApplication instance.
 */
package com.ixnotix.jclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixnotix.jclient.app.ClientApplication;

public class NetUtils {


    public static boolean isWiFi() {
        ConnectivityManager connectMgr = (ConnectivityManager) ClientApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, and the check then gives false
        // rather than throwing.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
