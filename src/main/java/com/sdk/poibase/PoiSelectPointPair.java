/*
 * One selected point held in public fields: a POI, its city, an address-type code and a
 * source-type code, with a validity check and a shallow copy.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable, Cloneable {
    private static final long serialVersionUID = -8924097149589702118L;

    public int addressType;//起点终点
    public RpcPoi rpcPoi;
    public int sourceType ;
    public RpcCity rpcCity ;

    public PoiSelectPointPair(){}
    /**
     * Sets only rpcPoi; addressType and sourceType stay 0 and rpcCity stays null.
     */
    public PoiSelectPointPair(RpcPoi rpcPoi){
        this.rpcPoi = rpcPoi ;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyPair();
    }

    /**
     * False when the POI is missing, otherwise the POI's own isValid result.
     */
    public boolean isPoiValid() {
        return rpcPoi!=null&&rpcPoi.isValid();
    }

    public PoiSelectPointPair copyPair() {
        PoiSelectPointPair o;
        try {
            // The class extends Object and implements Cloneable, so this is a shallow copy that
            // shares rpcPoi and rpcCity with the original, and the null fallback is not reached.
            o = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            o = null;
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" + "addressType=" + addressType
                + ", rpcPoi=" + rpcPoi + ", sourceType=" + sourceType + ", rpcCity=" + rpcCity + '}';
    }
}
