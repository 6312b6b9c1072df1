package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.view.banner.HhBannerView;
import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of hh_sfc_layout_banner; every field is non-null once bind() returns.
 */
public final class HhSfcLayoutBannerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final HhBannerView banner;

    private HhSfcLayoutBannerBinding(FrameLayout rootView, HhBannerView banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcLayoutBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HhSfcLayoutBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent gives layout params even though the view is not attached during
        // inflation.
        View root = layoutInflater.inflate(R.layout.hh_sfc_layout_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcLayoutBannerBinding bind(View view) {
        // The only required view. Its absence throws with the name of banner.
        int id = R.id.banner;
        HhBannerView banner = view.findViewById(id);
        if (banner != null) {
            // The root must be a FrameLayout or the cast throws.
            return new HhSfcLayoutBannerBinding((FrameLayout) view, banner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
