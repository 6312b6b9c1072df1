package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.business.core.carstatus.intercept.widget.TagFlowLayout;

/**
 * Binds the views of hh_carstatus_order_boom_privilege_item; every field is non-null once bind() returns.
 */
public final class HhCarstatusOrderBoomPrivilegeItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;
    public final TextView tvContent;
    public final TagFlowLayout tagFlowLayout;

    private HhCarstatusOrderBoomPrivilegeItemBinding(LinearLayout rootView, TextView tvTitle, TextView tvContent,
                                                     TagFlowLayout tagFlowLayout) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhCarstatusOrderBoomPrivilegeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand, so the returned binding's root is the item
        // itself and not the parent. The parent, when given, still supplies layout params, and it
        // must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.hh_carstatus_order_boom_privilege_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhCarstatusOrderBoomPrivilegeItemBinding bind(View view) {
        // id follows the view being looked up, so the exception names the first one that is
        // missing.
        int id = R.id.tv_title;
        TextView tvTitle = view.findViewById(id);
        if (tvTitle != null) {
            id = R.id.tv_content;
            TextView tvContent = view.findViewById(id);
            if (tvContent != null) {
                id = R.id.tag_flow_layout;
                TagFlowLayout tagFlowLayout = view.findViewById(id);
                if (tagFlowLayout != null) {
                    // The cast needs the layout's root to be a LinearLayout; any other root throws
                    // ClassCastException.
                    return new HhCarstatusOrderBoomPrivilegeItemBinding((LinearLayout) view, tvTitle, tvContent, tagFlowLayout);
                }
            }
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
