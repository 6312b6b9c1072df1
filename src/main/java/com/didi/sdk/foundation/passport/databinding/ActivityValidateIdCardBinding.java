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

/**
 * Binds the views of activity_validate_id_card; every field is non-null once bind() returns.
 */
public final class ActivityValidateIdCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView backButton;
    public final View dividerView;
    public final EditText idNumInput;
    public final TextView nextButton;
    public final TextView titleView;

    private ActivityValidateIdCardBinding(ConstraintLayout constraintLayout, EditText editText, ImageView imageView, TextView textView, TextView textView2, View view) {
        this.rootView = constraintLayout;
        this.idNumInput = editText;
        this.backButton = imageView;
        this.nextButton = textView;
        this.titleView = textView2;
        this.dividerView = view;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    // Implements ViewBinding.getRoot()
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityValidateIdCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the inflated view is added to viewGroup, so viewGroup must then be non-null;
     * inflation itself never attaches, which keeps layout params from the parent without adding
     * twice.
     */
    public static ActivityValidateIdCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_validate_id_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks views up in a fixed order and stops at the first missing one; the root itself is cast
     * to ConstraintLayout, so a different root type throws ClassCastException.
     */
    public static ActivityValidateIdCardBinding bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.et_id_num;
        EditText editText = (EditText) view.findViewById(id);
        if (editText != null) {
            id = R.id.iv_back;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.tv_next;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.tv_title;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = R.id.v_divider;
                        View findViewById = view.findViewById(id);
                        if (findViewById != null) {
                            return new ActivityValidateIdCardBinding((ConstraintLayout) view, editText, imageView, textView, textView2, findViewById);
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so the message names the first view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
