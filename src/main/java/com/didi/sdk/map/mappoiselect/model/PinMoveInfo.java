package com.didi.sdk.map.mappoiselect.model;

/** One move of the departure pin, as tracked. */
public class PinMoveInfo {
    /**
     * Boxed types, so each field stays null until assigned, and unboxing a null throws.
     */
    public Double lon;
    public Double lat;
    public String type;
    public String method;
    public Boolean ifFirst;
}
