package com.ixnotix.jclient.util;

public class StringUtils {

    /**
     * Null and "" both count as empty; white space does not.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
