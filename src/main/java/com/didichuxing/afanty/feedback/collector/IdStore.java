package com.didichuxing.afanty.feedback.collector;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.util.UUID;

/**
 * Ids kept across launches: the install's object id and numbered sequences.
 */
public class IdStore {

    private static final String PREFS_NAME = "afanty_ids";

    private static SharedPreferences prefs() {
        return SwarmUtil.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The object id of this install, made once. */
    public static synchronized String getOid() {
        // Made once, then kept until the app's data is cleared.
        String oid = prefs().getString("oid", null);
        if (oid == null) {
            oid = UUID.randomUUID().toString();
            // apply() writes in the background but updates memory at once, so the next read sees
            // this id.
            prefs().edit().putString("oid", oid).apply();
        }
        return oid;
    }

    /** The next number of the named sequence, starting at 1. */
    public static synchronized long getSeq(String name) {
        // The first call for a name returns 1, then 2, 3; each name counts apart. synchronized, so
        // two callers never get the same number.
        long seq = prefs().getLong(name, 0) + 1;
        prefs().edit().putLong(name, seq).apply();
        return seq;
    }
}
