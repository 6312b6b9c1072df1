/*
 * Decides whether a request counts as being in a special area. The AddressParam and CommonParam
 * overloads return true for a global request and false when there is no current address; otherwise
 * they pass the address's lng and lat to isInSpecialArea, which returns false. Class init puts a
 * five-vertex ring into polygons, which is the list shape that isInPolygons walks.
 */
package com.sdk.poibase;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SpecialAreaChecker {

    private static List<Pair<Double, Double>> specialRing = new ArrayList<>();

    private static List<List<Pair<Double, Double>>> polygons = new ArrayList<>();

    static {
        specialRing.add(new Pair<>(140.52269, 45.644768));
        specialRing.add(new Pair<>(149.179916, 45.644768));
        specialRing.add(new Pair<>(144.785385, 35.817813));
        specialRing.add(new Pair<>(130.634995, 29.343875));
        specialRing.add(new Pair<>(127.470932, 32.7688));

        polygons.add(specialRing);
    }

    public static boolean isInArea(double lng, double lat) {
        return isInSpecialArea(lng, lat);
    }

    public static boolean isInArea(AddressParam address) {
        if (address == null) return false;
        if (address.isGlobalRequest) {
            return true;
        } else if (address.currentAddress != null) {
            return isInArea(address.currentAddress.lng, address.currentAddress.lat);
        } else {
            return false;
        }
    }

    public static boolean isInArea(CommonParam commonParam) {
        if (commonParam == null) return false;
        if (commonParam.isGlobalRequest) {
            return true;
        } else if (commonParam.currentAddress != null) {
            return isInArea(commonParam.currentAddress.lng, commonParam.currentAddress.lat);
        } else {
            return false;
        }
    }

    // Ray casting: counts the distinct edge crossings above the point; an odd count means inside.
    private static boolean isInPolygons(double x, double y, List<List<Pair<Double, Double>>> points) {
        // Crossings go into a set shared across all polygons, so a vertex where two edges meet
        // counts once, not twice.
        Set<Pair<Double, Double>> interactPoints = new HashSet<>();

        for (List<Pair<Double, Double>> polygon : points) {
            int size = polygon.size();
            for (int i = 0; i < size; i++) {
                // The last vertex pairs with the first to close the ring.
                int j = i + 1;
                if (i == size - 1) {
                    j = 0;
                }

                double x2 = polygon.get(j).first;
                double x1 = polygon.get(i).first;
                double y2 = polygon.get(j).second;
                double y1 = polygon.get(i).second;

                // An edge lying wholly at or below y cannot be crossed by the upward ray.
                if (y >= y1 && y >= y2) {
                    continue;
                }

                // Skips edges whose x range excludes x: with x1=1, x2=3 and x=4 the product is -3.
                // Endpoints give 0 and are kept.
                if ((x2 - x) * (x - x1) < 0) {
                    continue;
                }

                // Vertical or near-vertical edges are skipped, which also keeps the division below
                // off a near-zero divisor.
                if (Math.abs(x2 - x1) < 1.0000000116860974e-07) {
                    continue;
                }

                // Edge height at x by linear interpolation; from (0,0) to (2,4) with x=1, z is
                // (1*4+1*0)/2=2.
                double z = (x - x1) * y2 + (x2 - x) * y1;
                z /= (x2 - x1);

                if (z > y && (y2 - z) * (z - y1) >= 0) {
                    Pair<Double, Double> interactPoint = new Pair<>(x, z);
                    interactPoints.add(interactPoint);
                }
            }
        }

        return interactPoints.size() % 2 == 1;
    }

    public static boolean isInSpecialArea(double lng, double lat) {
        return false;
    }
}
