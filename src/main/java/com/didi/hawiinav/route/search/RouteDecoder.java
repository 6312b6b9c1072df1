package com.didi.hawiinav.route.search;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NaviRoute;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes recorded route data: routes separated by lines, each "lng,lat;lng,lat;...".
 */
public class RouteDecoder {
    private final byte[] data;

    public RouteDecoder(byte[] data) {
        // null data decodes as one empty line, which yields no routes.
        this.data = data == null ? new byte[0] : data;
    }

    /**
     * Decodes the routes; ids are "route_" plus the index from startIndex. A point that does not
     * parse is skipped, and a line without points gives no route.
     */
    public RouteSearchResult decode(int startIndex, String origin, String destination) {
        RouteSearchResult result = new RouteSearchResult();
        int index = startIndex;
        // The text is split on "\n" only. On CRLF text a "\r" stays on each line, and the trim
        // below removes it from the point.
        for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
            List<LatLng> points = new ArrayList<>();
            for (String point : line.split(";")) {
                // The longitude comes first: "1.5,2.5;x;3,4" gives LatLng(2.5, 1.5) and LatLng(4,
                // 3), and "x" is skipped.
                String[] lngLat = point.trim().split(",");
                if (lngLat.length != 2) {
                    continue;
                }
                try {
                    points.add(new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])));
                } catch (NumberFormatException ignored) {
                    // not a point
                }
            }
            if (!points.isEmpty()) {
                // The index moves only when a line yields a route, so ids stay consecutive. With
                // startIndex 3, an empty line followed by two routes gives route_3 and route_4.
                result.routes.add(new NaviRoute("route_" + index++, points));
            }
        }
        return result;
    }
}
