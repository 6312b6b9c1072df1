package com.didi.map.sdk.assistant.ui;

/**
 * A view that shows one scene.
 */
public interface SceneView {
    /**
     * Nothing here rules out a null scene.
     */
    WakeScene getScene();
}
