package com.ixnotix.jclient.configue;

import android.os.Environment;

import java.io.File;

public class AppConfig {

    /** Where downloaded installation packages are kept. */
    public static final String LOCAL_APP_INSTALL_DIRECTORY =
            Environment.getExternalStorageDirectory() + File.separator + "joco" + File.separator + "apk";
}
