/* Stand-in for the push SDK's client (a push service is not rebuilt here): registering only logs. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush " + context.getPackageName());
    }
}
