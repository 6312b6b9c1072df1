package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.core.modesettings.model.CountyOrder;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountyOrderTest {

    @Test
    public void h5ChoiceIsTakenSubmittedAndDescribed() {
        // Only is_open and the H5 link are set, so the text checks below come from the H5 choice
        // alone.
        CountyOrder order = new Gson().fromJson("{\"setting_items\":{\"county_region\":{\"is_open\":1,"
                + "\"county_info\":{\"link\":\"https://h5.example/county\"}}}}", CountyOrder.class);
        // The entry with an empty county_desc is left out, and the others are joined with "、": A
        // and B give "Selected: A、B".
        order.updateCountyInfoByH5("{\"choose_county_info\":{\"market_county_info\":{\"county_desc\":\"East\"},"
                + "\"county_region_list\":[{\"county_id\":\"1\",\"county_desc\":\"A\"},{\"county_desc\":\"\"},"
                + "{\"county_id\":\"3\",\"county_desc\":\"B\"}]}}");

        CountyOrder.CountyInfo info = order.getSettingItems().getCountyRegion().getCountyInfo();
        assertEquals("Selected: A、B", info.getChooseCountyDescResult());
        assertEquals("Take county orders near East",
                order.getSettingItems().getCountyRegion().getOpenButtonDescResult());
        // The submitted value is the choice as Gson JSON, and the H5 callback wraps that same JSON
        // under "choose_county_info".
        assertEquals(new Gson().toJson(info.getChooseCountyInfo()), order.getSubmitSelectCountyValues());
        assertEquals("{\"choose_county_info\":" + new Gson().toJson(info.getChooseCountyInfo()) + "}",
                order.getH5CallbackCountyInfoJson());

        CountyOrder closed = new Gson().fromJson("{\"setting_items\":{\"county_region\":{\"is_open\":0,"
                + "\"county_info\":{}}}}", CountyOrder.class);
        // When closed with an empty list, nothing is submitted.
        closed.updateCountyInfoByH5("{\"choose_county_info\":{\"county_region_list\":[]}}");
        assertEquals("", closed.getSubmitSelectCountyValues());
    }
}
