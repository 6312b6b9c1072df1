package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of hh_sfc_layout_empty_state; every field is non-null once bind() returns.
 */
public final class HhSfcLayoutEmptyStateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView emptyImage;
    public final TextView emptyText;
    public final ProgressBar progress;

    private HhSfcLayoutEmptyStateBinding(LinearLayout rootView, ImageView emptyImage, TextView emptyText, ProgressBar progress) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhSfcLayoutEmptyStateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HhSfcLayoutEmptyStateBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.hh_sfc_layout_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcLayoutEmptyStateBinding bind(View view) {
        // Checked in the order image, text, progress. id holds the one being looked up, so the
        // error names it.
        int id = R.id.empty_image;
        ImageView emptyImage = view.findViewById(id);
        if (emptyImage != null) {
            id = R.id.empty_text;
            TextView emptyText = view.findViewById(id);
            if (emptyText != null) {
                id = R.id.progress;
                ProgressBar progress = view.findViewById(id);
                if (progress != null) {
                    // The root must be a LinearLayout. This holds when it is bound as the
                    // empty_state include of the unavailable page too.
                    return new HhSfcLayoutEmptyStateBinding((LinearLayout) view, emptyImage, emptyText, progress);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
