/*
 * Returns true only when the list reference is non-null and holds at least one element.
 */
package com.ixnotix.jclient.util;

import java.util.List;

public class ListUtils {

    public static boolean isNotEmpty(final List<? extends Object> data) {
        return data != null && !data.isEmpty();
    }
}
