/*
 * Integer values for a card's visibility, stored in CardInfo's status.
 */
package com.didi.map.element.card.hundredseventysevenikpsbxm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CardState {
    public static final int STATE_HIDDEN = 0x0;
    public static final int STATE_SHOWN = 0x2;

    /**
     * Source-only marker, absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CardStateDef {
    }
}
