/*
 * Lifecycle callbacks a card implements to react to being shown, dismissed or hidden.
 */
package com.didi.map.element.card.hundredseventysevenikpsbxm;

public interface Card {
    void onShow();

    void onDismiss();

    boolean isValid();

    /**
     * Empty by default, so implementers may leave hiding unhandled.
     */
    default void onHide() {
    }
}
