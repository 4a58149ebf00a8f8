package com.ixnotix.jclient.configue;

import android.os.Environment;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;

import java.io.File;

public class AppConfig {

    /** Where downloaded installation packages are kept. */
    public static final String LOCAL_APP_INSTALL_DIRECTORY =
            Environment.getExternalStorageDirectory() + File.separator + "joco" + File.separator + "apk";

    /**
     * Where the cloud storage serves the pictures that the app uploads: the upload_url setting
     * (R.string.upload_url; an "upload_url" system property overrides it).
     */
    public static String uploadUrl() {
        return System.getProperty("upload_url", ClientApplication.getInstance().getString(R.string.upload_url));
    }
}
