package com.didi.tools.jvmti.core.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The JVMTI hook's switch and the packages it must leave alone, as its core configures them.
 */
public class HookConfig {

    /**
     * volatile, so a value set on one thread is seen by the others.
     */
    private static volatile boolean enabled = false;

    private static volatile List<String> blockList = Collections.emptyList();

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static List<String> getBlockList() {
        return blockList;
    }

    public static void setBlockList(List<String> packages) {
        // Copied, so later changes to the caller's list do not reach the hook; null gives an empty
        // list.
        blockList = packages == null ? Collections.<String>emptyList() : new ArrayList<>(packages);
    }
}
