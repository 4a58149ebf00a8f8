package com.ixnotix.jclient.util;

import java.util.UUID;

public class UUIDUtils {

    /**
     * A random UUID without its dashes, usable in file names.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
