package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the views of hh_sfc_layout_around_city_view; every field is non-null once bind() returns.
 */
public final class HhSfcLayoutAroundCityViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;
    public final TextView title;

    private HhSfcLayoutAroundCityViewBinding(LinearLayout rootView, RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhSfcLayoutAroundCityViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HhSfcLayoutAroundCityViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so parent must be non-null when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.hh_sfc_layout_around_city_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcLayoutAroundCityViewBinding bind(View view) {
        // recycler_view is checked before title, so a layout missing both reports recycler_view.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.title;
            TextView title = view.findViewById(id);
            if (title != null) {
                // The root must be a LinearLayout here, not a FrameLayout as in the other
                // bindings.
                return new HhSfcLayoutAroundCityViewBinding((LinearLayout) view, recyclerView, title);
            }
        }
        // id names the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
