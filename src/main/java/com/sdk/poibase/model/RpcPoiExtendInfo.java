package com.sdk.poibase.model;

import com.sdk.poibase.model.poi.DropOffCardInfo;
import com.sdk.poibase.model.poi.RecTag;

import java.io.Serializable;

/**
 * A place's extras: its recommendation label and drop-off card.
 */
public class RpcPoiExtendInfo implements Serializable {
    /**
     * Each is null when it is not set.
     */
    public RecTag recTag;
    public DropOffCardInfo dropOffCardInfo;
    public boolean enableEnterConfirmDropOffPage;
}
