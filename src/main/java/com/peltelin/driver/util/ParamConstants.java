/*
 * Gathers string keys and integer codes as interface fields, which Java makes public, static and
 * final, so callers read them by name or by implementing the interface.
 */
package com.peltelin.driver.util;

public interface ParamConstants {


    String EMPTY = "";

    /**
     * Each key here holds the lower-case form of its own name, except ACTION_GET_PAYMENT and the
     * file name below.
     */
    String FEE_DETAIL_URL = "fee_detail_url";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String MSG_PAY = "msg_pay";
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
    String PUSH_PORT = "push_port";
    String PUSH_IP = "push_ip";

    String PASSPORT_URL = "passport_url";
    String API_URL = "api_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    String API_V2_URL = "api_v2_url";
    String SERV_STANDARD_URL = "serv_standard_url";

    String SHOW_DIALOG_CARD = "show_dialog_card";

    String PARAMS_OID = "params_oid";
    String PARAMS_MSG = "params_msg";
    String PARAMS_SCENE = "params_scene";
    String PARAMS_NEW_ORDER = "params_new_order";
    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";
    String PARAMS_TTS = "params_tts";
    String PARAMS_PAY_STATUS = "params_pay_status";
    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
    String PARAMS_ORDER_TYPE = "params_order_type";
    String PARAMS_TRAVEL_ID = "params_travel_id";
    String PARAMS_OIDS = "params_oids";
    String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";

    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";


    String PARAM_COLLECT_INFO = "param_collect_info";
    String UDACHE_DEV_FILE = "udache_dev.txt";



    /**
     * These are compile-time constants inlined into callers, so changing a value requires
     * rebuilding the classes that use it.
     */
    int CODE_NEG_1 = -1;

    int CODE_0 = 0;

    int CODE_10 = 10;
    /**
     * Both names hold 1, so code cannot tell them apart and they cannot both label cases in one
     * switch.
     */
    int CODE_1 = 1, CODE_1_ALT = 1;
    int CODE_3 = 3;
    int CODE_100 = 100;
    /**
     * Hex literals equal the decimal in their names; for example, 0x102 is 258 and 0x1c2 is 450.
     */
    int CODE_258 = 0x102;
    int CODE_260 = 0x104;
    int CODE_276 = 0x114;
    int CODE_280 = 280;
    int CODE_283 = 0x11b;
    int CODE_312 = 0x138;
    int CODE_313 = 0x139;
    int CODE_450 = 0x1c2;
}
