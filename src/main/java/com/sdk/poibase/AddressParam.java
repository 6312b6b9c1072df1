package com.sdk.poibase;

/**
 * The parameters of the address and commute pages.
 */
public class AddressParam<A, C> extends PoiSelectParam<A, C> {
    /**
     * Kept fixed so a serialized param still reads back after the class changes.
     */
    private static final long serialVersionUID = 1L;
}
