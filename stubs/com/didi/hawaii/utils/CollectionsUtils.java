// Stand-in for the navigation engine SDK's collection helper (no registry serves it).
package com.didi.hawaii.utils;

import java.util.Collection;

public final class CollectionsUtils {
    private CollectionsUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
