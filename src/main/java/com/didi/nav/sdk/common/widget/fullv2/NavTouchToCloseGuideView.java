package com.didi.nav.sdk.common.widget.fullv2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The guide that shows a new driver where to swipe: it slides left and back until stopped.
 */
public class NavTouchToCloseGuideView extends View {
    private ObjectAnimator animator;
    private int statusBarHeight;

    public NavTouchToCloseGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    public void start() {
        // Stopping first means repeated starts never leave two animators running.
        stop();
        setVisibility(VISIBLE);
        // Slides 60 dp to the left and back again; at density 2 that is -120 px.
        animator = ObjectAnimator.ofFloat(this, "translationX", 0f, -getResources().getDisplayMetrics().density * 60);
        // Each leg lasts three times the close view's duration. REVERSE with INFINITE makes it run
        // until stop is called.
        animator.setDuration(NavTouchToCloseView.ANIM_DURATION * 3);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Stop always hides the view, even when no animation was running.
        setVisibility(GONE);
    }
}
