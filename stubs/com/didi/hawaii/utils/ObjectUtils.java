// Stand-in for the navigation engine SDK's object helper (no registry serves it).
package com.didi.hawaii.utils;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
