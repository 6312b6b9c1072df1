package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of hh_sfc_fragment_unavailable, the included empty state as its own binding;
 * every field is non-null once bind() returns.
 */
public final class HhSfcFragmentUnavailableBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout contentRoot;
    public final HhSfcLayoutEmptyStateBinding emptyState;

    private HhSfcFragmentUnavailableBinding(FrameLayout rootView, LinearLayout contentRoot, HhSfcLayoutEmptyStateBinding emptyState) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.emptyState = emptyState;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcFragmentUnavailableBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HhSfcFragmentUnavailableBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root can be bound first. A non-null parent still
        // supplies the layout params.
        View root = layoutInflater.inflate(R.layout.hh_sfc_fragment_unavailable, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcFragmentUnavailableBinding bind(View view) {
        // id always holds the view being looked up, so the exception names the first one missing.
        int id = R.id.content_root;
        LinearLayout contentRoot = view.findViewById(id);
        if (contentRoot != null) {
            id = R.id.empty_state;
            View emptyState = view.findViewById(id);
            if (emptyState != null) {
                // The empty state is bound from the include's own root, so its children are looked
                // up only under empty_state. The outer root must be a FrameLayout, or the cast
                // throws.
                return new HhSfcFragmentUnavailableBinding((FrameLayout) view, contentRoot, HhSfcLayoutEmptyStateBinding.bind(emptyState));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
