package com.didi.hawiinav.route;

import com.didi.hawiinav.http.RequestCipher;
import com.didi.hawiinav.outer.listener.RouteRequestListener;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;
import com.didi.map.request.BaseRouteRequest;

public class RouteSearchRequest extends BaseRouteRequest {

    public RouteRequestListener listener;

    /**
     * With encryption enabled, params go encrypted into data and the token query is returned;
     * otherwise, or with null params, the params are returned unchanged.
     */
    public String appendToken(String params) {
        if (params != null && HostConstant.ISENCRYPT) {
            // encrypt the request line, host, params and user agent
            StringBuffer buffer = new StringBuffer();
            buffer.append("GET").append("\n");
            buffer.append(HostConstant.getROUTE_SERVER()).append("\n");
            buffer.append(params).append("\n");
            buffer.append("User-Agent：").append(MapUtil.getUserAgent()).append("\n");
            // The encrypted bytes go to data, which the base request holds, while the returned
            // string becomes the query.
            data = RequestCipher.encrypt(buffer.toString().getBytes());
            return "?token=YOUR_TOKEN&q=test&strategy=2&fm=1";
        }
        return params;
    }
}
