/*
 * Supplies three string identifiers: primary, secondary and tertiary.
 */
package com.sdk.poibase;

public interface IdProvider {

    String getPrimaryId();

    String getSecondaryId();

    String getTertiaryId();
}
