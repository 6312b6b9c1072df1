package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A coloured run of a card's text: colour ("#RRGGBB"), start and length.
 */
public class AddressAttribute implements Serializable {
    public String color;
    /**
     * Location 2 with length 3 colours characters 2 to 4.
     */
    public int location;
    public int length;
}
