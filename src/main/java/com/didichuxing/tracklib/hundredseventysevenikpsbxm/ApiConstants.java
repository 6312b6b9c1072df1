/*
 * Names the remote API methods for trip start and end, heartbeats, driver info, collision, risk,
 * sudden-motion and distraction reports, rule lookup and warning data, one string per call.
 * Fourteen of the nineteen values share the pf.dss. prefix, and the rest use three other prefixes.
 */
package com.didichuxing.tracklib.hundredseventysevenikpsbxm;

public interface ApiConstants {
    /**
     * 行程开始上报
     */
    String API_START_JOURNEY = "pf.dss.startJourney";

    /**
     * 行程结束上报
     */
    String API_END_JOURNEY = "pf.dss.endJourney";

    /**
     * 心跳数据上报
     */
    String API_HEARTBEAT = "pf.dss.heatbeat";

    /**
     * 司机信息上报
     */
    String API_REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";

    /**
     * 上报碰撞
     */
    String API_REPORT_COLLISION = "pf.dss.reportCollision";

    /**
     * 上报行程风险
     */
    String API_REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";

    /**
     * 上报急加减转速度异常状态
     */
    String API_REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";

    /**
     * 风险行为信息上报
     */
    String API_REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";

    /**
     * 分心豁免信息上报
     */
    String API_DISTRACTION_EXEMPT = "pf.dss.distractionExempt";

    /**
     * 开始分心
     */
    String API_START_DISTRACTION = "pf.dss.startDistraction";

    /**
     * 结束分心
     */
    String API_END_DISTRACTION = "pf.dss.endDistraction";

    /**
     * 心跳上报，imu 信息心跳
     */
    String API_HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";

    String API_RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";

    String API_RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";


    String API_UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";

    /**
     * This is the only value whose name has no dss segment.
     */
    String API_KOP_TIME = "kop.time";

    String API_GET_RULE_INFO = "pf.dss.getRuleInfo";

    /**
     * This value and the bump-alert value below share the dss.xuanwu.b. prefix.
     */
    String API_GET_WARN_DATA_BY_LOCATION = "dss.xuanwu.b.getDrivingWarnDataByLocation";

    /**
     * 颠簸预警上报
     */
    String API_REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";

}
