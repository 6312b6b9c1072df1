/*
 * String keys and action names grouped in nested interfaces. Params holds the keys used to pass
 * order data such as the passenger, travel id, state, payment status and business id. Actions
 * holds the action names for order status changes, errors, finish, cancellation by either side and
 * route changes.
 */
package com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm;

public interface ServingConstants {

    interface Keys {
        interface Params {
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String O_STATE = "o_state";
            /**
             * This key is camel case, unlike the snake-case keys around it, so it must be matched
             * exactly as written.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String PARAMS_DATA = "params_data";
            String PARAMS_PAY_STATUS = "params_pay_status";
            String PARAMS_OID = "params_oid";
            String ORDER_BUSINESS_ID = "order_business_id";
            String IM_PRODUCT_ID = "im_product_id";
        }

        interface Actions {
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";

            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";

            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";

            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";

            /**
             * This value is upper case and equals its constant name, unlike the lower-case values
             * of the other actions.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";
        }
    }
}
