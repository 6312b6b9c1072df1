package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of hh_sfc_fragment_unsigned; every field is non-null once bind() returns.
 */
public final class HhSfcFragmentUnsignedBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivCheck;
    public final TextView btnSubmit;
    public final FrameLayout banner;
    public final NetImageView nivImg;
    public final TextView tvTitle;
    public final ScrollView scrollView;

    private HhSfcFragmentUnsignedBinding(FrameLayout rootView, ImageView ivCheck, TextView btnSubmit, FrameLayout banner, NetImageView nivImg, TextView tvTitle, ScrollView scrollView) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.btnSubmit = btnSubmit;
        this.banner = banner;
        this.nivImg = nivImg;
        this.tvTitle = tvTitle;
        this.scrollView = scrollView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcFragmentUnsignedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HhSfcFragmentUnsignedBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Not attached here, so bind sees the inflated root itself rather than the parent.
        View root = layoutInflater.inflate(R.layout.hh_sfc_fragment_unsigned, parent, false);
        // A true attachToParent with a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcFragmentUnsignedBinding bind(View view) {
        // Views are checked in this order, and id tracks each one, so only the first missing view
        // is reported.
        int id = R.id.iv_check;
        ImageView ivCheck = view.findViewById(id);
        if (ivCheck != null) {
            id = R.id.btn_submit;
            TextView btnSubmit = view.findViewById(id);
            if (btnSubmit != null) {
                id = R.id.banner;
                FrameLayout banner = view.findViewById(id);
                if (banner != null) {
                    id = R.id.niv_img;
                    NetImageView nivImg = view.findViewById(id);
                    if (nivImg != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = view.findViewById(id);
                        if (tvTitle != null) {
                            id = R.id.scroll_view;
                            ScrollView scrollView = view.findViewById(id);
                            if (scrollView != null) {
                                // The root must be a FrameLayout or the cast throws
                                // ClassCastException.
                                return new HhSfcFragmentUnsignedBinding((FrameLayout) view, ivCheck, btnSubmit, banner, nivImg, tvTitle, scrollView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the qualified name, e.g. "package:id/btn_submit" when btn_submit
        // is the one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
