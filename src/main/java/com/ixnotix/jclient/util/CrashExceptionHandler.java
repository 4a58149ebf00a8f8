package com.ixnotix.jclient.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace into a log file under appFolder/logFolder on the
 * external storage, then hands the exception on to the handler that was there before.
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final File mLogFolder;

    public CrashExceptionHandler(Context context, String appFolder, String logFolder) {
        mLogFolder = new File(new File(Environment.getExternalStorageDirectory(), appFolder), logFolder);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        mLogFolder.mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(mLogFolder, "crash_" + System.currentTimeMillis() + ".log")))) {
            ex.printStackTrace(writer);
        } catch (IOException e) {
            Logger.e("CrashExceptionHandler", e.getMessage());
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
