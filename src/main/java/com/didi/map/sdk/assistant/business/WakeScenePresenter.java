/*
 * Base for a local scene handler: enterScene stores the scene and its key, holds the UI presenter
 * weakly, and installs a listener that forwards clicks to the subclass's onViewEvent. Subclasses
 * also receive network results through onActionResult. getPresenter returns the UI only while it
 * is still reachable and not destroyed, so calls made before enterScene or after the UI goes away
 * get null. release marks the handler finished and drops the scene, while the timer, key and
 * presenter reference stay set.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.business.Scenes;
import com.didi.map.sdk.assistant.log.LogManager;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.SceneTimer;
import com.didi.map.sdk.assistant.ui.SceneView;
import com.didi.map.sdk.assistant.ui.VoiceViewPresenter;
import com.didi.map.sdk.assistant.ui.WakeScene;

import java.lang.ref.WeakReference;

// 本地场景或定时器。负责管理场景对应的功能处理。
public abstract class WakeScenePresenter {

    private static final String TAG = "WakeScenePresenter";

    protected WakeScene scene;
    protected SceneTimer timer;
    protected boolean released;
    private String sceneKey;
    /**
     * Weak so that this handler does not keep the UI object alive; it is null until bindPresenter
     * gets a non-null presenter.
     */
    private WeakReference<VoiceViewPresenter> weakView;

    /**
     * 开始一个本地场景的处理
     * 会绑定UI控制对象
     *
     * @param context  暂时弃用
     * @param key      场景Key
     * @param scene    场景信息
     * @param type     暂时弃用
     * @param uiPrst   上层Assistant的UI控制对象
     */
    public void enterScene(Context context, String key, WakeScene scene, Scenes.SceneType type, VoiceViewPresenter uiPrst) {
        logMessage("enterScene " + scene);
        this.scene = scene;
        this.sceneKey = key;
        bindPresenter(uiPrst);
    }

    /**
     * 获取UI控制对象
     *
     * @return UI控制对象，已不存在或已销毁时为null
     */
    protected VoiceViewPresenter getPresenter() {
        // Returns null if nothing was bound, the reference was cleared, or the presenter reports
        // itself destroyed.
        if (null != weakView) {
            VoiceViewPresenter  presenter  = weakView.get();
            if ( null != presenter) {
                if (presenter.isDestroyed()) {
                    return null;
                } else {
                    return presenter;
                }
            }
        }
        return null;
    }

    /**
     * 绑定定时器
     *
     * @param timer 定时器
     */
    void setTimer(SceneTimer timer) {
        this.timer = timer;
    }

    /**
     * 获取一些特殊场景的场景存活时间
     *
     * @return 存活时间，没有场景或定时器时为-1
     */
    protected long getRetainTime() {
        // For example, after release the scene is null, so this returns -1 even when a timer is
        // set.
        long time = -1;
        if (null != scene && null != timer) {
            long hostRemainTime = timer.getRemainTime();
            logMessage("getWakeSceneRetainTime hostRemainTime=" + hostRemainTime);
            time = hostRemainTime;
        }
        return time;
    }

    /**
     * 回去场景信息
     *
     * @return 场景信息
     */
    protected WakeScene getScene() {
        return scene;
    }

    /**
     * 获取场景Key
     *
     * @return 场景Key
     */
    protected String getSceneKey() {
        return sceneKey;
    }

    /**
     * 监听并响应视图事件
     *
     * @param uiPrst UI控制对象
     */
    void bindPresenter(VoiceViewPresenter uiPrst) {
        // A null presenter leaves any earlier binding and listener unchanged.
        if (null == uiPrst) {
            logMessage("bindDidiVoiceViewPresenter failed for presenter is null");
            return;
        }
        weakView = new WeakReference<>(uiPrst);
        // Only clicks are forwarded; hidden, shown and closed events are ignored.
        VoiceViewPresenter.ViewEventListener l = new VoiceViewPresenter.ViewEventListener(){

            @Override
            public void onViewClick(SceneView view, int clickId) {

                onViewEvent(view, clickId);
            }

            @Override
            public void onViewHidden(SceneView view) {

            }

            @Override
            public void onViewShown(SceneView view) {
            }

            @Override
            public void onViewClosed(SceneView view) {

            }
        };
        uiPrst.setViewEventListener(l);
    }

    protected void logMessage(String msg) {
        LogManager.getInstance().print(TAG, msg);
    }

    /**
     * 视图事件回调
     * sub功能模块尽量不要直接引用UI代码，详见SceneView
     *
     * @param clickId ：用户点击的按钮Id，或者其他事件
     */
    protected abstract void onViewEvent(SceneView view, int clickId);

    /**
     * 请求到网络结果后回调，外部触发
     *
     * @param result：请求到的结果，通常是json格式的数据，或者异常信息
     */

    public abstract void onActionResult(ActionResult result);

    /**
     * 获取一个场景的优先级
     *
     * @return ：场景的优先级
     */

    public int getPriority() {
        // Defaults for subclasses that do not override them: priority 0 and, below, no scene name.
        return 0;
    }

    public String getSceneName() {
        return null;
    }

    public WakeScene getActiveScene() {
        // The flag is never reset, so after release a later enterScene sets a scene that getScene
        // returns but this method does not.
        if (released) {
            return null;
        }
        return scene;
    }

    public void release() {
        released = true;
        scene = null;
    }

}
