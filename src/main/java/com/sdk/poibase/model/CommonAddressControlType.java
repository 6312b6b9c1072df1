package com.sdk.poibase.model;

/**
 * Which common-address controls a page shows.
 */
public enum CommonAddressControlType {
    /**
     * NORMAL shows every control; HIDE_EDIT drops the edit one; HIDE_ALL drops them all.
     */
    NORMAL, HIDE_EDIT, HIDE_ALL
}
