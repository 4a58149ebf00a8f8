/*
 * Action strings for the exit-login and photo-upload intents; each value equals its constant's
 * name.
 */
package com.ixnotix.jclient.app;

public class IntentAction {
    public static final String EXIT_LOG_IN = "EXIT_LOG_IN";

    public static final String UPLOAD_SINGLE_PHOTO = "UPLOAD_SINGLE_PHOTO";
    public static final String UPLOAD_PHOTO_LIST = "UPLOAD_PHOTO_LIST";
}
