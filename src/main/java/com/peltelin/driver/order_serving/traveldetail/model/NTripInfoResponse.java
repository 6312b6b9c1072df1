package com.peltelin.driver.order_serving.traveldetail.model;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;

import java.io.Serializable;
import java.util.List;

/** A travel's orders as the trip order info answer gives them. */
public class NTripInfoResponse extends BaseNetResponse {
    public TravelList travel_list;

    /**
     * Serializable so the list can be put in an Intent or Bundle.
     */
    public static class TravelList implements Serializable {
        public List<OrderInfo> order_list;
    }

    /** One order of the travel, with how its chat button shows. */
    public static class OrderInfo implements IMServiceProvider.InvokeImParamsI, Serializable {
        public String oid;
        public IMServiceProvider.ContactBtnControlInfo imControlInfo;

        /**
         * getOid lets an order be handed to IMServiceProvider as its chat parameters.
         */
        @Override
        public String getOid() {
            return oid;
        }
    }
}
