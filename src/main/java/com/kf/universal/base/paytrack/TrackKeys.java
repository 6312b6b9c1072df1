/*
 * Constant holder for tracking. EventKeys lists event ids passed as eventId to PayTracker.track,
 * and ContractKeys lists parameter names placed in the event maps.
 */
package com.kf.universal.base.paytrack;

public class TrackKeys {

    /**
     * Each value is the literal event id OmegaSDK receives, so changing a value changes the
     * reported event, while renaming only the field touches just Java code.
     */
    public static class EventKeys {
        //代付页面点击埋点
        public static final String payPageBillCk="kf_pay_page_bill_ck"; //点击账单明细按钮
        /**
         * The trailing comments pair the suffixes: ids ending in _ck mark clicks and ids ending in
         * _sw mark exposures.
         */
        public static final String payBillSw="kf_pay_bill_sw"; //展示账单
        public static final String payPageBillRefundCk="kf_pay_page_bill_refund_ck";//点击退款进度按钮页面

        //代付——支付页面（选择渠道页面?）
        public static final String payDefaultChannel ="kf_pay_default_channel"; // 默认支付渠道
        public static final String payWayCk="kf_pay_payWay_ck"; //点击更换支付方式按钮
        public static final String feeWarningCk="kf_pay_feewarning_ck";//点击费率计算警告
        public static final String feeWarningSw="kf_pay_feewarning_sw";//费率计算警告曝光
        public static final String economicCardSw="kf_pay_economic_card_sw";//点击经济卡弹框
        public static final String economicCardButtonCk="kf_pay_economic_card_button_ck";//点击经济卡按钮点击
        public static final String payGoodsIconCk="kf_pay_goods_icon_ck";//点击信誉保障icon
        public static final String payGoodsTagSw="kf_pay_goods_tag_sw";//信誉保障标签曝光
        public static final String payPayItCk="kf_pay_payIt_ck";//点击支付按钮
        public static final String payPayItSuccessSw="kf_pay_payIt_success_sw";//支付成功曝光页面


        //代付——尾部费用透明化相关(用在页面中)
        public static final String endPriceExplainCk="kf_end_price_explain_ck"; //点击尾部加价透明化图标
        public static final String endPriceExplainSw="kf_end_price_explain_sw"; //尾部加价透明化浮层曝光
        public static final String endPriceQuestionsCk="kf_end_price_questions_ck";//点击尾部加价透明化问号图标
        public static final String endPriceQuestionsSw="kf_end_price_questions_sw";//尾部加价透明化气泡曝光

        //定金——支付页面中（选择渠道页面？）
        public static final String bubblePrePaySw="kf_bubble_prePay_sw";//曝光预付金详情
        public static final String bubblePrePayItemCk="kf_bubble_prePay_item_ck";//点击预付金条目
        public static final String bubblePrePayMonthPaySw="kf_bubble_prePay_monthPay_sw"; //曝光预付金月付权益
        public static final String bubblePrePayAgreeCk="kf_bubble_prePay_agree_ck"; //点击预付金协议
        public static final String bubblePrePayOkCk="kf_bubble_prePay_ok_ck";//提交预付金详情

        public static final String bubblePayWaySw="kf_bubble_payWay_sw";//曝光支付方式
        public static final String bubblePayWayItemCk="kf_bubble_payWay_item_ck"; //点击支付方式条目
        public static final String bubblePayWayOkCk="kf_bubble_payWay_ok_ck";//点击支付方式确认按钮


        //现在支付-收银台
        public static final String finPayXzyfCashierSw="fin_pay_xzyf_cashier_sw"; //收银台曝光
        public static final String finPayXzyfCashierContractSw="fin_pay_xzyf_cashier_contract_sw";//收银台免密签约曝光
        /**
         * The field name leaves out the PayXzyf part that its value carries, so search by value
         * when locating uses.
         */
        public static final String finCashierPolicySelectboxCk="fin_pay_xzyf_cashier_policy_selectbox_ck";//支付协议勾选框
        public static final String finPayXzyfCashierContractCk="fin_pay_xzyf_cashier_contract_ck";//收银台免密签约Ck

    }

    /**
     * The first four keys plus source are filled in by PayTracker.track from the stored pay
     * params; every other key has to be put into the map by the caller.
     */
    public static class ContractKeys {
        /**
         * Whenever pay params are stored, PayTracker overwrites these four keys, so a caller's own
         * value for them does not survive.
         */
        public static final String orderId="order_id"; //订单id
        public static final String businessId="business_id"; //业务id
        public static final String carLevel="carlevel"; // 车辆等级
        public static final String orderStatus="order_status";//订单状态

        public static final String title="title"; //支付方式标题
        public static final String skuId="sku_id"; //支付产品id
        public static final String skuType="sku_type"; //支付产品类型：首付金、尾款、预付金、月付金、全款
        public static final String status="status"; //开关状态
        public static final String type="type"; //弹窗类型
        public static final String scene="scene"; //行程時身份
        public static final String payType="pay_type"; //支付类型(支持类型,支付选择框勾选状态)
        public static final String cashShowStatus="cash_show_status"; //现金选择框展示状态:0:现金支付方式不展示，1：现金支付方式可以展示但开关是关闭状态（不会去查ISC），2：现金支付方式可以展示但开关是打开状态（不会去查ISC）
        public static final String payChannel="pay_channel"; //支付渠道
        public static final String realnameStatus="realname_status"; //实名制状态
        public static final String isFullScreen="is_full_screen"; // 是否是全面屏
        public static final String realnameName="realname_name"; //实名制名称
        /**
         * Per its comment, 0 means normal mode and 1 means deposit mode.
         */
        public static final String payModel="pay_model"; //支付模式 (指是否开启预付金账单)：0:普通模式,1:定金模式
        /**
         * PayTracker writes 1 here for prepay orders, whatever the stored source is.
         */
        public static final String source="source"; //订单来源:0：实时单，1：预付金单
        public static final String defaultCheckbox="default_checkbox"; //默认勾选类型 1:支付按钮 2:更换支付方式
        public static final String billStatus="bill_status"; //是否账单支付 1是，0否:
        public static final String authorizationStatus="authorization_status"; // 是否已经被授权 （勾选协议） 1:已授权  0：未授权
        public static final String detailId="detail_id"; // 账单id
        /**
         * Unlike the 1/0 flags above, this key uses 1 for shown and 2 for hidden, so 0 is not a
         * valid value.
         */
        public static final String feeTipType="fee_tip_type"; // 费率警告：1：展示、2：不展示
        public static final String contractName="contract_name"; //签约主体名称

    }

}
