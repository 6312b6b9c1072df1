package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.hotmap.R;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * Binds the views of hh_state_detection_item_commom_head_icon; every field is non-null once bind()
 * returns.
 */
public final class HhStateDetectionItemCommomHeadIconBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final NetImageView ivHeadIcon;

    private HhStateDetectionItemCommomHeadIconBinding(FrameLayout rootView, NetImageView ivHeadIcon) {
        this.rootView = rootView;
        this.ivHeadIcon = ivHeadIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemCommomHeadIconBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind() gets the layout's own root, not the
        // parent.
        View root = layoutInflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemCommomHeadIconBinding bind(View view) {
        int id = R.id.iv_head_icon;
        NetImageView ivHeadIcon = view.findViewById(id);
        if (ivHeadIcon != null) {
            // The cast needs the layout's root to be a FrameLayout, or it throws.
            return new HhStateDetectionItemCommomHeadIconBinding((FrameLayout) view, ivHeadIcon);
        }
        // The message carries the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
