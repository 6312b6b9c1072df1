package com.didi.sdk.business.api;

import android.app.Activity;

import com.didi.sdk.business.core.broadorder.api.BroadOrderServiceProvider;

import java.util.List;

/**
 * Hands out the newest open broadcast-order page wrapped in a holder, which is never null (its
 * activity is null when no such page is open).
 */
public final class ActivityProvider {
    private ActivityProvider() {
    }

    public static Holder getTopHolder() {
        List<Activity> activities = AppEnvironment.getInstance().getActivities();
        // Scans from the end, so the last matching entry in the list wins.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (BroadOrderServiceProvider.getInstance().isBroadOrderPage(activities.get(i))) {
                return new Holder(activities.get(i));
            }
        }
        // An empty holder rather than null, so callers check getActivity() instead.
        return new Holder(null);
    }

    public static final class Holder {
        private final Activity activity;

        Holder(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }
    }
}
