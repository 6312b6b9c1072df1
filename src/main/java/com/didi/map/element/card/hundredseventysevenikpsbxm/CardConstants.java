/*
 * Holds string keys that identify the card types.
 */
package com.didi.map.element.card.hundredseventysevenikpsbxm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CardConstants {
    public final static String DEPARTURE_REC_TYPE = "departure_rec_type";
    public final static String STATION_ENTRANCE_TYPE = "station_entrance_type";

    /**
     * Source retention means the compiler discards this marker, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CardKeyDef {
    }
}
