package com.didi.map.sdk.assistant.ui;

/**
 * A scene that the wake word opens: its name and the text it shows.
 */
public class WakeScene {
    public final String name;
    public final String text;

    public WakeScene(String name, String text) {
        this.name = name;
        this.text = text;
    }

    @Override
    public String toString() {
        // Only the name is printed, so scenes with different text print alike.
        return "WakeScene(" + name + ")";
    }
}
