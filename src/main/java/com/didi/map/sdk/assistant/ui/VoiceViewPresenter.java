package com.didi.map.sdk.assistant.ui;

/**
 * Shows the voice assistant's scene views and reports what happens to them.
 */
public class VoiceViewPresenter {
    /** Told what happens to a scene view. */
    public interface ViewEventListener {
        void onViewClick(SceneView view, int clickId);

        void onViewHidden(SceneView view);

        void onViewShown(SceneView view);

        void onViewClosed(SceneView view);
    }

    private ViewEventListener listener;
    private boolean destroyed;

    public void setViewEventListener(ViewEventListener listener) {
        this.listener = listener;
    }

    public void click(SceneView view, int clickId) {
        // Clicks after destroy are always dropped, because destroyed is never reset.
        if (listener != null && !destroyed) {
            listener.onViewClick(view, clickId);
        }
    }

    /**
     * Only click checks destroyed, so setViewEventListener still stores a listener after destroy.
     */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
