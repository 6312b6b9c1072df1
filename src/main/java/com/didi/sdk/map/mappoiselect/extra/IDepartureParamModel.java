package com.didi.sdk.map.mappoiselect.extra;

/** The departure screen's caller data that tracking reports. */
public interface IDepartureParamModel {
    String getPassengerId();

    String getPhone();

    String getProduct();
}
