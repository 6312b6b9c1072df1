package com.didi.sdk.walknavigationline;

import static org.junit.Assert.assertEquals;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.walknavigationline.model.DoubleGeo;
import com.didi.sdk.walknavigationline.util.CommonUtil;
import com.didi.sdk.walknavigationline.util.DistanceUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class DistanceUtilTest {
    @Test
    public void haversineInMetresAndNullGivesZero() {
        // 0.001° of latitude on a 6,371 km sphere is 6,371,000 × 0.001 × π/180 ≈ 111.19 m.
        assertEquals(111.19, DistanceUtil.INSTANCE.DistanceBetween(new LatLng(30.0, 120.0), new LatLng(30.001, 120.0)), 0.05);
        // The DoubleGeo form rounds through float first: metre level, not exact.
        assertEquals(111.19, DistanceUtil.INSTANCE.DistanceBetween(new DoubleGeo(30.0, 120.0), new DoubleGeo(30.001, 120.0)), 1.0);
        // The cast selects the LatLng overload. A null point on either side gives 0.
        assertEquals(0.0, DistanceUtil.INSTANCE.DistanceBetween((LatLng) null, new LatLng(1, 1)), 0.0);
        assertEquals(0.0, DistanceUtil.INSTANCE.DistanceBetween(new DoubleGeo(1, 1), null), 0.0);
    }

    @Test
    public void engineLatLngsConvertInOrder() {
        // The function sits in CommonUtil's companion object, so Java reaches it through
        // Companion. Order is kept.
        List<LatLng> converted = CommonUtil.Companion.convertToCommonLatLngs(Arrays.asList(
                new com.didi.map.outer.model.LatLng(1.5, 2.5), new com.didi.map.outer.model.LatLng(3.5, 4.5)));
        assertEquals(Arrays.asList(new LatLng(1.5, 2.5), new LatLng(3.5, 4.5)), converted);
    }
}
