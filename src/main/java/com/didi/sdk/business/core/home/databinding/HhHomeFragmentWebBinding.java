package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

/**
 * Binds the views of hh_home_fragment_web; every field is non-null once bind() returns.
 */
public final class HhHomeFragmentWebBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View header;

    private HhHomeFragmentWebBinding(LinearLayout rootView, View header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhHomeFragmentWebBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HhHomeFragmentWebBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand, so the inflated view itself is the
        // root.
        View root = layoutInflater.inflate(R.layout.hh_home_fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhHomeFragmentWebBinding bind(View view) {
        int id = R.id.header;
        View header = view.findViewById(id);
        if (header != null) {
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new HhHomeFragmentWebBinding((LinearLayout) view, header);
        }
        // Thrown when the layout has no view with this id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
