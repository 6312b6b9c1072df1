package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.hotmap.R;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * Binds the views of hh_state_detection_item_common_hotmap_recommend_card_layout; every field is
 * non-null once bind() returns.
 */
public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NetImageView ivHeadIcon;
    public final TextView tvTitle;
    /**
     * The same view as the root, not a separate child.
     */
    public final LinearLayout llRoot;
    public final RecyclerView rvRecommend;

    private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(LinearLayout rootView, NetImageView ivHeadIcon,
                                                                        TextView tvTitle, RecyclerView rvRecommend) {
        this.rootView = rootView;
        this.ivHeadIcon = ivHeadIcon;
        this.tvTitle = tvTitle;
        this.llRoot = rootView;
        this.rvRecommend = rvRecommend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind() gets the layout's own root, not the
        // parent.
        View root = layoutInflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding bind(View view) {
        // id is reassigned before each lookup, so a missing tv_title is reported as tv_title.
        int id = R.id.iv_head_icon;
        NetImageView ivHeadIcon = view.findViewById(id);
        if (ivHeadIcon != null) {
            id = R.id.tv_title;
            TextView tvTitle = view.findViewById(id);
            if (tvTitle != null) {
                id = R.id.rv_recommend;
                RecyclerView rvRecommend = view.findViewById(id);
                if (rvRecommend != null) {
                    // The cast needs the layout's root to be a LinearLayout, or it throws.
                    return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding((LinearLayout) view, ivHeadIcon, tvTitle, rvRecommend);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
