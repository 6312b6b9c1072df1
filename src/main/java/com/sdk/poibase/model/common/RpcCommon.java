package com.sdk.poibase.model.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's common addresses.
 */
public class RpcCommon implements Serializable {
    public int errno;
    /**
     * May be null when no list is set.
     */
    public ArrayList<RpcCommonPoi> commonAddresses;
}
