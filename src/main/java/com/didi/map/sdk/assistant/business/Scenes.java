package com.didi.map.sdk.assistant.business;

/**
 * The voice assistant's scenes.
 */
public final class Scenes {
    /** How a scene was entered. */
    public enum SceneType {
        /**
         * Renaming a constant changes its name(), and reordering the constants changes their
         * ordinals.
         */
        WAKE, ACTIVE
    }

    private Scenes() {
    }
}
