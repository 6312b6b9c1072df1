/*
 * Turns a leftward swipe on a touch area into close-status events for one registered listener. On
 * touch down it records the start point and time. Dragging past a set distance shows a ripple that
 * slides in and fades in at the finger's height. On release, a fast enough or long enough leftward
 * swipe reports ACTION_UP_EXECUTE, a shorter drag reports ACTION_UP_CANCEL, and a tap-like touch
 * reports ACTION_CANCEL. A guide view is inflated lazily from a ViewStub. It is sized by
 * updateLayout and stopped when the ripple appears, when this view goes GONE, or on onDestroy.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.nav.sdk.common.utils.DimenUtils;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.widget.skin.SkinAttrs;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;

/**
 * 模块描述：NavTouchToCloseView
 * 左滑关闭的触摸区域视图
 */
public class NavTouchToCloseView extends SkinRelativeLayout {
    private static final String TAG = "NavTouchToCloseView";

    public static final int DEFAULT_STYLE = 3;

    public static final int ANIM_DURATION = 300;

    private int rippleSize;
    private int rippleTranslation;

    private View touchArea;
    private View rippleLayout;

    private int statusBarHeight;

    private int closeDistance;
    /**
     * Threshold in pixels per millisecond, because speed divides a pixel distance by an elapsed
     * time from currentTimeMillis.
     */
    private float quickSpeed = 1.5f;
    private int showRippleDistance;

    /**
     * Positive when the finger has moved left of the down point and negative when it has moved
     * right.
     */
    private float moveDistance;

    private int touchSlop;
    private float downX;
    private float downY;
    private long downTime;
    private float deltaX;
    private float speed;
    /**
     * Becomes true once the finger leaves the touch-slop square around the down point. It
     * separates a short drag from a tap on release.
     */
    private boolean moved;
    /**
     * Stays 0 until updateLayout runs, and showGuideView resizes the guide only when it is
     * positive.
     */
    private int height;

    private Animator rippleAnimator;
    private CloseStatusListener listener;
    private NavTouchToCloseGuideView guideView;

    /**
     * Returns true for every event, so the touch area consumes the whole gesture and keeps
     * receiving MOVE and UP.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    downX = event.getX();
                    downY = event.getY();
                    downTime = System.currentTimeMillis();
                    notifyStatus(DiDiNavigationContract.TouchToCloseStatus.ACTION_DOWN);

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once set, moved stays true for the rest of the gesture even if the finger
                    // returns near the start.
                    if (!moved) {
                        if (Math.abs(event.getX() - downX) > touchSlop
                                || Math.abs(event.getY() - downY) > touchSlop) {
                            moved = true;
                        }
                    }
                    moveDistance = downX - event.getX();
                    // The GONE check lets the ripple appear once per gesture. UP and CANCEL hide
                    // it again, so the next gesture can show it.
                    if (rippleLayout.getVisibility() == GONE && moveDistance >= showRippleDistance) {
                        NavLog.d(TAG, "onTouch, ACTION_MOVE, need show: dis_to_show_ripple:" + moveDistance);
                        showRippleWithAnim((int) event.getRawY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The ripple is hidden on every release, whatever status is reported.
                    rippleLayout.setVisibility(GONE);
                    deltaX = downX - event.getX();
                    // For example, a 300 px leftward swipe released 150 ms after down gives a
                    // speed of 2.0, which exceeds 1.5 and closes immediately. A rightward swipe
                    // gives a negative speed and falls through to the distance check.
                    speed = deltaX / (System.currentTimeMillis() - downTime);
                    if (speed > quickSpeed) {
                        // 滑动速度足够快，直接触发关闭
                        NavLog.d(TAG, "onTouch, ACTION_UP, detal:" + deltaX + ", closeDis:" + closeDistance + ", speed:" + speed + ", ACTION_UP_EXECUTE");
                        notifyStatus(DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_EXECUTE);
                    } else {
                        // 位移了足够长距离判断
                        if (deltaX >= closeDistance) {
                            //  Stopped at the required distance
                            NavLog.d(TAG, "onTouch, ACTION_UP, detal:" + deltaX + ", closeDis:" + closeDistance + ", speed:" + speed + ", ACTION_UP_EXECUTE");
                            notifyStatus(DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_EXECUTE);

                        } else {
                            // 没位移足够长，触发取消
                            if (moved) {
                                NavLog.d(TAG, "onTouch, ACTION_UP, detal:" + deltaX + ", closeDis:" + closeDistance + ", speed:" + speed + ", ACTION_UP_CANCEL");
                                notifyStatus(DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_CANCEL);

                            } else {
                                // like a click, 像是点击了一下
                                NavLog.d(TAG, "onTouch, ACTION_UP, detal:" + deltaX + ", closeDis:" + closeDistance + ", speed:" + speed + ", ACTION_UP, is like a click");
                                // No movement beyond the slop counts as a tap and is reported as
                                // ACTION_CANCEL, not ACTION_UP_CANCEL.
                                notifyStatus(DiDiNavigationContract.TouchToCloseStatus.ACTION_CANCEL);
                            }
                        }
                    }
                    // Reset so that the next gesture starts from a clean state even if no
                    // ACTION_DOWN clears it first.
                    moved = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    NavLog.d(TAG, "onTouch, ACTION_CANCEL");
                    rippleLayout.setVisibility(GONE);
                    notifyStatus(DiDiNavigationContract.TouchToCloseStatus.ACTION_CANCEL);
                    moved = false;
                    break;
            }
            return true;
        }
    };

    public void showGuideView(boolean isShow) {
        NavLog.d(TAG, "showGuideView, isShow:" + isShow);
        if (isShow) {
            // The stub inflates once and leaves the hierarchy; a later call starts the same guide.
            if (guideView == null) {
                // This lookup succeeds only on the first call, because inflate replaces the stub.
                // The guideView null check prevents a second attempt.
                ViewStub vs = findViewById(R.id.nav_touch_to_close_guide_viewstub);
                View vsGuide = vs.inflate();
                guideView = vsGuide.findViewById(R.id.navTouchToCloseGuideView);
            }

            // Before updateLayout has run, the guide keeps the size from its layout file.
            if (height > 0) {
                resizeGuideView(height, statusBarHeight);
            }
            guideView.start();
        }

    }

    public NavTouchToCloseView(Context context) {
        this(context, null);
    }

    public NavTouchToCloseView(Context context, AttributeSet attrs) {
        // Passes -1 as the style argument to the three-argument constructor.
        this(context, attrs, -1);
    }

    public NavTouchToCloseView(Context context, AttributeSet attrs,
                               int sstyle) {
        super(context, attrs, sstyle);
        initView();
    }

    /**
     * For example, height 1000 px, statusBarHeight 60 px and a density of 2 give the touch area a
     * top margin of 60 and a height of 1000 - 64 = 936. The guide view then becomes 1060 px tall.
     */
    public void updateLayout(int height, int statusBarHeight) {
        this.height = height;
        this.statusBarHeight = statusBarHeight;
        // Assumes that the layout puts touchArea inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) touchArea.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        layoutParams.height = height - DimenUtils.dp2px(getContext(), 32);
        touchArea.setLayoutParams(layoutParams);

        resizeGuideView(height, statusBarHeight);

    }

    private void notifyStatus(DiDiNavigationContract.TouchToCloseStatus startStatus) {
        NavLog.d(TAG, "onCloseStatusChanged, status:" + startStatus.name());
        if (listener != null) {
            listener.onStatusChanged(startStatus);
        }
    }

    private void resizeGuideView(int height, int statusBarHeight) {
        if (guideView != null) {
            NavLog.d(TAG, "resizeGuideView, " + height + ", " + statusBarHeight);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) guideView.getLayoutParams();
            // The guide spans the status bar plus the given height, and the status bar height is
            // passed so the guide can offset for it.
            layoutParams.height = height + statusBarHeight;
            guideView.setLayoutParams(layoutParams);
            guideView.setStatusBarHeight(statusBarHeight);
        }
    }

    private void initView() {
        // Inflates the layout into this view, so the findViewById calls below must come after it.
        inflate(this.getContext(), R.layout.nav_touch_to_close_view, this);

        rippleTranslation = DimenUtils.dp2px(getContext(), 60);
        rippleSize = DimenUtils.dp2px(getContext(), 90);
        closeDistance = getResources().getDimensionPixelSize(R.dimen.nav_touch_to_close_distance);
        showRippleDistance = getResources()
                .getDimensionPixelSize(R.dimen.nav_touch_to_close_show_ripple_distance);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        NavLog.d(TAG, "init, TOUCH_TO_CLOSE_DISTANCE:" + closeDistance + ", MOVE_TO_CLOSE_QUICK_SPEED:" + quickSpeed + ", TOUCH_SLOP:" + touchSlop);
        rippleLayout = findViewById(R.id.nav_touch_to_close_ripple_layout);
        // Starts hidden so that the first qualifying ACTION_MOVE can trigger showRippleWithAnim.
        rippleLayout.setVisibility(GONE);
        touchArea = findViewById(R.id.nav_touch_to_close_area);
        touchArea.setOnTouchListener(onTouchListener);
    }

    private void showRippleWithAnim(int rawY) {
        // Any running guide animation stops once the user actually swipes.
        stopGuideView("showRippleWithAnim");
        rippleLayout.setVisibility(VISIBLE);
        MarginLayoutParams lp = (MarginLayoutParams) rippleLayout.getLayoutParams();
        // Uses the raw screen Y as the top margin minus half the ripple size, which centres the
        // ripple on the finger. For example, rawY 500 with a 180 px ripple gives a margin of 410.
        lp.topMargin = rawY - rippleSize / 2;
        rippleLayout.setLayoutParams(lp);
        // Cancels any previous ripple animation so that two animators never drive the same view.
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
            rippleAnimator = null;
        }
        PropertyValuesHolder transXProperty = PropertyValuesHolder
                .ofFloat("translationX", rippleTranslation, 0);
        PropertyValuesHolder alphaProperty = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        rippleAnimator = ObjectAnimator.ofPropertyValuesHolder(rippleLayout, alphaProperty, transXProperty);
        rippleAnimator.setDuration(ANIM_DURATION);
        rippleAnimator.start();
    }

    @Override
    public void applySkin(SkinAttrs skinAttrs) {
        super.applySkin(skinAttrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Going GONE is treated like teardown and does the same cleanup as onDestroy. VISIBLE and
        // INVISIBLE change nothing else.
        if (visibility == View.GONE) {
            // like on destroy
            hideRipple();
            stopGuideView("onParentViewGone");
        }
    }

    public void setCloseStatusChangedListener(CloseStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the ripple and its animator and stops the guide if it was ever inflated. It leaves
     * the listener in place.
     */
    public void onDestroy() {
        hideRipple();
        stopGuideView("onDestroy");
    }

    private void hideRipple() {
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
            rippleAnimator = null;
        }
        rippleLayout.setVisibility(GONE);
    }

    private void stopGuideView(String from) {
        if (guideView != null) {
            NavLog.d(TAG, "stopGuideView from:" + from);
            guideView.stop();
        }
    }

    /**
     * onStatusChanged receives each status that notifyStatus sends, and no status is sent while no
     * listener is set.
     */
    public interface CloseStatusListener {
        void onStatusChanged(DiDiNavigationContract.TouchToCloseStatus status);

        void onReset();
    }



}
