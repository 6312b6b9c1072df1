/*
 * Wraps a LabelBounds rectangle and tests it against another label's rectangle by comparing the
 * distance between centers with the labels' sizes. It answers three questions: plain overlap,
 * overlap after a leftward shift, and nearness within a margin. compareTo orders labels by center
 * x, so sorting a list of them arranges it left to right.
 */
package com.didi.sdk.map.mappoiselect.hundredseventysevenhjahdy.hundredseventysevenikpsbxm;

public class PoiLabel implements Comparable {

    private LabelBounds bounds = null;

    public PoiLabel linked = null;

    public boolean overlapping = false;

    @Override
    public int compareTo(Object o) {
        // The cast is unchecked, so a non-PoiLabel argument throws ClassCastException.
        PoiLabel other = (PoiLabel) o;
        return compareX(other);
    }

    public PoiLabel(LabelBounds labelBounds) {
        bounds = labelBounds;
    }

    public LabelBounds getBounds() {
        return bounds;
    }

    /**
     * True if the labels overlap, or if this label would overlap the other one
     * once the other is shifted left by this label's width.
     */
    public boolean isSeparated(PoiLabel other) {
        LabelBounds otherBounds = other.getBounds();
        double x = getCenterX(bounds);
        double y = getCenterY(bounds);
        double otherX = getCenterX(otherBounds);
        double otherY = getCenterY(otherBounds);
        // gapX is negative only when the centers are closer than half the combined widths; edges
        // that just touch give zero and do not count as overlap.
        double gapX = (Math.abs(x - otherX) - (otherBounds.getWidth() + bounds.getWidth()) / 2.0F);
        double gapY = (Math.abs(y - otherY) - (otherBounds.getHeight() + bounds.getHeight()) / 2.0F);
        // The shifted test reuses gapY, so it still needs vertical overlap. For example, with
        // widths 10 and 10 and centers 20 and 32, gapX is 2, but the shifted center 22 gives 2 -
        // 10 = -8, so the result is true.
        return (gapX < 0 && gapY < 0 || Math.abs(x - (otherX - bounds.getWidth())) - ((otherBounds.getWidth() + bounds.getWidth()) / 2.0F) < 0 && gapY < 0);
    }

    public boolean overlaps(PoiLabel other) {
        LabelBounds otherBounds = other.getBounds();
        double x = getCenterX(bounds);
        double y = getCenterY(bounds);
        double otherX = getCenterX(otherBounds);
        double otherY = getCenterY(otherBounds);
        double gapX = (Math.abs(x - otherX) - (otherBounds.getWidth() + bounds.getWidth()) / 2.0F);
        double gapY = (Math.abs(y - otherY) - (otherBounds.getHeight() + bounds.getHeight()) / 2.0F);
        return (gapX < 0 && gapY < 0);
    }

    private double getCenterX(LabelBounds labelBounds) {
        return labelBounds.getCenterX();
    }

    private double getCenterY(LabelBounds labelBounds) {
        return labelBounds.getCenterY();
    }

    /**
     * Only -1, 0 or 1 is returned; labels with equal center x compare as 0 even when their y
     * differs.
     */
    public int compareX(PoiLabel other) {
        LabelBounds otherBounds = other.getBounds();
        double x = getCenterX(bounds);
        double otherX = getCenterX(otherBounds);
        if (x < otherX)
            return -1;
        if (x > otherX)
            return 1;
        return 0;
    }

    /**
     * True if the two labels come closer than twice the given margin on both axes.
     */
    public boolean isNearby(PoiLabel other, double margin) {
        LabelBounds otherBounds = other.getBounds();
        double x = getCenterX(bounds);
        double y = getCenterY(bounds);
        double width = bounds.getWidth();
        double height = bounds.getHeight();
        double otherX = getCenterX(otherBounds);
        double otherY = getCenterY(otherBounds);
        double otherWidth = otherBounds.getWidth();
        double otherHeight = otherBounds.getHeight();
        double gapX;
        // the horizontal gap is measured with the width of the label on the left
        if (x < otherX) {
            // For example, x 0 with width 10, other x 14, and margin 1 give 14 - 10 - 2 = 2, so
            // the labels are not near horizontally.
            gapX = (Math.abs(x - otherX) - width);
        } else {
            gapX = (Math.abs(x - otherX) - otherWidth);
        }
        gapX -= margin * 2;
        double gapY = Math.abs(y - otherY) - (height + otherHeight) / 2 - margin * 2;
        return (gapX < 0 && gapY < 0);
    }
}
