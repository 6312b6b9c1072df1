package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

/**
 * Binds the views of hh_home_sfc_layout_guide_dialog; every field is non-null once bind() returns.
 */
public final class HhHomeSfcLayoutGuideDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout guideLayout;
    public final TextView knowButton;

    private HhHomeSfcLayoutGuideDialogBinding(FrameLayout rootView, LinearLayout guideLayout, TextView knowButton) {
        this.rootView = rootView;
        this.guideLayout = guideLayout;
        this.knowButton = knowButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhHomeSfcLayoutGuideDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HhHomeSfcLayoutGuideDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false. When given, it supplies the root's
        // layout params.
        View root = layoutInflater.inflate(R.layout.hh_home_sfc_layout_guide_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhHomeSfcLayoutGuideDialogBinding bind(View view) {
        // id is updated before each lookup, so the exception reports the view that is missing.
        int id = R.id.guide_layout;
        LinearLayout guideLayout = view.findViewById(id);
        if (guideLayout != null) {
            id = R.id.know_button;
            TextView knowButton = view.findViewById(id);
            if (knowButton != null) {
                // The root must be a FrameLayout, or the cast throws.
                return new HhHomeSfcLayoutGuideDialogBinding((FrameLayout) view, guideLayout, knowButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
