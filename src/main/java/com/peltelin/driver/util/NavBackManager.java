package com.peltelin.driver.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Makes the "back to the app" view shown over navigation: the app's provider names the layout and
 * the text view of each navigation type.
 */
public final class NavBackManager {
    private static final NavBackManager INSTANCE = new NavBackManager();

    private Context context;
    private NavBackViewProvider provider;

    public interface NavBackViewProvider {
        /** The layout of the type, or -1 when the type has none. */
        int getLayoutRes(int navType);

        TextView findNavBackView(int navType, View v);
    }

    public static NavBackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context, not the one passed, so the singleton holds no activity.
     */
    public void init(Context context, NavBackViewProvider provider) {
        this.context = context.getApplicationContext();
        this.provider = provider;
    }

    /** The back view of the navigation type, or null when the type has no layout. */
    public TextView createNavBackView(int navType) {
        // Before init() there is no provider, and every call returns null.
        if (provider == null) {
            return null;
        }
        int layout = provider.getLayoutRes(navType);
        if (layout == -1) {
            return null;
        }
        // Inflated with no parent, so the root's layout params are not applied; the provider then
        // picks the TextView out of the tree.
        View view = LayoutInflater.from(context).inflate(layout, null, false);
        return provider.findNavBackView(navType, view);
    }
}
