/*
 * One way point held in public fields: a POI, its city, an address-type code, flags for whether it
 * was added before and whether it may be edited, and a source label.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {
    public static String REC_SOURCE = "rec";//推荐
    public static String SUG_SOURCE = "sug";//搜索
    private static final long serialVersionUID = 44383079964702234L;
    public int addressType;//途径点
    public RpcPoi rpcPoi;//数据
    public RpcCity rpcCity; //城市数据
    public boolean isHasPass = false;//是否添加过
    public boolean isEnableEdit = true;//是否允许修改
    public String sourceType = "";//来源

    public WayPointDataPair() {
    }

    /**
     * Leaves rpcCity null, isEnableEdit true and sourceType "".
     */
    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    @Override
    public String toString() {
        // Prints only addressType and the POI, under the label mRpcPoi; rpcCity, the flags and
        // sourceType are left out.
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}
