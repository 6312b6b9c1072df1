package com.didi.sdk.map.mappoiselect.hundredseventysevenhjahdy.hundredseventysevenikpsbxm;

/** A label's box on the screen: its centre and size in pixels. */
public class LabelBounds {
    private final double centerX;
    private final double centerY;
    private final double width;
    private final double height;

    /**
     * Edges follow from centre and size: centre (100, 50) with width 40 and height 20 spans x 80
     * to 120 and y 40 to 60.
     */
    public LabelBounds(double centerX, double centerY, double width, double height) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
    }

    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
