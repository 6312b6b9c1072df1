/*
 * Binds the views of the ID card validation layout. inflate builds the layout and bind looks up
 * each required child by id, then wraps them and the root in one holder with final fields. Callers
 * read the public fields once either factory returns. If a child is missing, construction stops
 * with an exception that names that child's resource id.
 */
package com.didi.sdk.foundation.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.foundation.passport.R;

public final class ActivityValidateIdCardBinding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout, so the root of the layout must be one.
     */
    private final ConstraintLayout rootView;

    public final ImageView backButton;
    public final View dividerView;
    public final EditText idNumInput;
    public final TextView nextButton;
    public final TextView titleView;

    private ActivityValidateIdCardBinding(ConstraintLayout rootView, EditText idNumInput, ImageView backButton, TextView nextButton, TextView titleView, View dividerView) {
        this.rootView = rootView;
        this.idNumInput = idNumInput;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    // Implements ViewBinding.getRoot()
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * With no parent, the root gets no parent layout params and is not attached anywhere.
     */
    public static ActivityValidateIdCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the inflated view is added to parent, so parent must then be non-null;
     * inflation itself never attaches, which keeps layout params from the parent without adding
     * twice.
     */
    public static ActivityValidateIdCardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_validate_id_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in a fixed order: input, back, next, title, divider. The first one
     * findViewById cannot find ends the search. Because id is updated just before each lookup, the
     * exception names exactly that view's resource.
     */
    public static ActivityValidateIdCardBinding bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.et_id_num;
        EditText idNumInput = view.findViewById(id);
        if (idNumInput != null) {
            id = R.id.iv_back;
            ImageView backButton = view.findViewById(id);
            if (backButton != null) {
                id = R.id.tv_next;
                TextView nextButton = view.findViewById(id);
                if (nextButton != null) {
                    id = R.id.tv_title;
                    TextView titleView = view.findViewById(id);
                    if (titleView != null) {
                        id = R.id.v_divider;
                        View dividerView = view.findViewById(id);
                        if (dividerView != null) {
                            // All five views were found here. A root that is not a
                            // ConstraintLayout fails this cast with ClassCastException, not with
                            // the missing-view message.
                            return new ActivityValidateIdCardBinding((ConstraintLayout) view, idNumInput, backButton, nextButton, titleView, dividerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
