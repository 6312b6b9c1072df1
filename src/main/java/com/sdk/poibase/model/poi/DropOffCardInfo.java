package com.sdk.poibase.model.poi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The drop-off guide card: a title line on top and a text with coloured runs below.
 */
public class DropOffCardInfo implements Serializable {
    /** One line of the card. */
    public static class CardLine implements Serializable {
        public String content;
        public String contentColor;
        /**
         * An empty list rather than null for a line made in code.
         */
        public List<AddressAttribute> contentattribute = new ArrayList<>();
    }

    /**
     * Either line may be null.
     */
    public CardLine cardTop;
    public CardLine cardBottom;
}
