package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of hh_sfc_layout_city_header_view; every field is non-null once bind() returns.
 */
public final class HhSfcLayoutCityHeaderViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView title;

    private HhSfcLayoutCityHeaderViewBinding(FrameLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcLayoutCityHeaderViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HhSfcLayoutCityHeaderViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true throws when the view is added.
        View root = layoutInflater.inflate(R.layout.hh_sfc_layout_city_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcLayoutCityHeaderViewBinding bind(View view) {
        // title is the only required view. Without it, bind throws with its resource name.
        int id = R.id.title;
        TextView title = view.findViewById(id);
        if (title != null) {
            // The root must be a FrameLayout or the cast throws.
            return new HhSfcLayoutCityHeaderViewBinding((FrameLayout) view, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
