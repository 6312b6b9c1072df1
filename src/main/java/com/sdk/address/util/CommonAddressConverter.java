/*
 * Converts between the RpcPoi form and the RpcCommonPoi form of a place, and builds an RpcCommon
 * home/company list from the home_poi and company_poi of an RpcRecSug. Both buildCommonAddresses
 * overloads call toCommonPoi for each slot, relabel the result with a string resource and stamp
 * the response's search_id on it. toPoi maps the same field set back.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.FastFrameView;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

public class CommonAddressConverter {

    /**
     * Home is added before company, so the list holds zero, one or two entries with home first.
     * This overload also sets type 3 for home and 4 for company, while the Context overload leaves
     * type at its default. rpcRecSug must not be null, since its fields are read without a check.
     */
    public static RpcCommon buildCommonAddresses(FastFrameView context, RpcRecSug rpcRecSug) {
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<RpcCommonPoi>();
        RpcCommonPoi home = toCommonPoi(rpcRecSug.home_poi);
        if (home != null) {
            home.name = context.getString(R.string.poi_one_address_home_param);
            home.type = 3;
            // Overwrites the searchId that toCommonPoi copied from the poi with the response-level
            // search_id.
            home.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(home);
        }
        RpcCommonPoi company = toCommonPoi(rpcRecSug.company_poi);
        if (company != null) {
            company.name = context.getString(R.string.poi_one_address_company_param);
            company.type = 4;
            company.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(company);
        }
        return rpcCommon;
    }
    /**
     * Gives the same result as the FastFrameView overload, except that type is not set.
     */
    public static RpcCommon buildCommonAddresses(Context context, RpcRecSug rpcRecSug) {
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<RpcCommonPoi>();
        RpcCommonPoi home = toCommonPoi(rpcRecSug.home_poi);
        if (home != null) {
            home.name = context.getString(R.string.poi_one_address_home_param);
            home.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(home);
        }
        RpcCommonPoi company = toCommonPoi(rpcRecSug.company_poi);
        if (company != null) {
            company.name = context.getString(R.string.poi_one_address_company_param);
            company.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(company);
        }
        return rpcCommon;
    }

    /**
     * Returns null when poi or its base_info is null, which both builders use to skip an empty
     * home or company slot. name and type are left for the caller to fill.
     */
    public static RpcCommonPoi toCommonPoi(RpcPoi poi) {
        if (poi == null || poi.base_info == null)
            return null;
        RpcCommonPoi commonPoi = new RpcCommonPoi();
        commonPoi.displayName = poi.base_info.displayname;
        commonPoi.address = poi.base_info.address;
        commonPoi.addressDetail = poi.base_info.addressAll;
        commonPoi.latitude = poi.base_info.lat;
        commonPoi.longitude = poi.base_info.lng;
        commonPoi.cityId = poi.base_info.city_id;
        commonPoi.cityName = poi.base_info.city_name;
        commonPoi.poi_id = poi.base_info.poi_id;
        commonPoi.countryID = poi.base_info.countryId;
        commonPoi.countryCode = poi.base_info.countryCode;
        commonPoi.searchId = poi.searchId;
        commonPoi.srcTag = poi.base_info.srctag;
        return commonPoi;
    }

    /**
     * Always builds a fresh RpcPoiBaseInfo, so base_info is never null on the result. Fields
     * outside the mapped set keep their defaults, and the name and type of the RpcCommonPoi are
     * not carried over.
     */
    public static RpcPoi toPoi(RpcCommonPoi commonPoi) {
        if (commonPoi == null)
            return null;
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.displayname = commonPoi.displayName;
        poi.base_info.address = commonPoi.address;
        poi.base_info.addressAll = commonPoi.addressDetail;
        poi.base_info.lat = commonPoi.latitude;
        poi.base_info.lng = commonPoi.longitude;
        poi.base_info.city_name = commonPoi.cityName;
        poi.base_info.city_id = commonPoi.cityId;
        poi.base_info.poi_id = commonPoi.poi_id;
        poi.base_info.countryId = commonPoi.countryID;
        poi.base_info.countryCode = commonPoi.countryCode;
        poi.searchId = commonPoi.searchId;
        poi.base_info.srctag = commonPoi.srcTag;
        return poi;
    }

}
