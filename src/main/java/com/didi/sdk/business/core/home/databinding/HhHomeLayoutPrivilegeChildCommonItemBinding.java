package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

/**
 * Binds the views of hh_home_layout_privilege_child_common_item; every field is non-null once bind() returns.
 */
public final class HhHomeLayoutPrivilegeChildCommonItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    private HhHomeLayoutPrivilegeChildCommonItemBinding(LinearLayout rootView, TextView titleText, TextView subtitleText,
                                                        TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.hh_home_layout_privilege_child_common_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhHomeLayoutPrivilegeChildCommonItemBinding bind(View view) {
        // id is set before each lookup, so the error below names the first view that is missing.
        int id = R.id.title_text;
        TextView titleText = view.findViewById(id);
        if (titleText != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = view.findViewById(id);
            if (subtitleText != null) {
                id = R.id.value_text;
                TextView valueText = view.findViewById(id);
                if (valueText != null) {
                    return new HhHomeLayoutPrivilegeChildCommonItemBinding((LinearLayout) view, titleText, subtitleText, valueText);
                }
            }
        }
        // For example, if subtitle_text is missing, id holds R.id.subtitle_text and the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
