package com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm;

import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

public interface BroadOrderInfo {

    /**
     * Value an implementation may use when no level is provided.
     */
    int DEFAULT_LEVEL = 2;

    /**
     * @return 订单号
     */
    String getOrderId();

    /**
     * @return 标题
     */
    String getTitle();

    /**
     * @return 乘客人数
     */
    int getCount();

    /**
     * @return 距离
     */
    int getDistance();

    /**
     * @return 优先级
     * @see #getSortIndex()
     */
    int getLevel();

    /**
     * @return 等待秒数
     */
    int getWaitSeconds();

    /**
     * @return 是否为顺路单
     */
    boolean isShared();

    /**
     * 用作排序的索引号。<br>
     *
     * @return 排序索引号
     * @see #getLevel()
     */
    int getSortIndex();

    /**
     * @return 起点
     */
    MapServiceProvider.Poi getStartPoi();

    /**
     * @return 终点
     */
    MapServiceProvider.Poi getEndPoi();

    /**
     * @return 路径点
     */
    List<MapServiceProvider.Poi> getPois();

    /**
     * Hidden, visible, enabled and locked are independent flags; nothing here keeps them
     * consistent.
     */
    boolean isFavorite();

    /**
     * 是否需要隐藏订单。<br>
     *
     * @return <code>true</code> - 隐藏；<br><code>false</code> - 不隐藏。
     */
    boolean isHidden();

    /**
     * 是否已被选中。<br>
     *
     * @return <code>true</code> - 已选中；<br><code>false</code> - 未选中。
     */
    boolean isSelected();

    /**
     * 是否准备好展示。<br>
     *
     * @return <code>true</code> - 准备好了；<br><code>false</code> - 未准备好。
     */
    boolean isReady();

    /**
     * @return 是否为紧急订单
     */
    boolean isUrgent();

    /**
     * 订单是否可接。<br>
     *
     * @return <code>true</code> - 可接受；<br><code>false</code> - 不可接受。
     */
    boolean isEnabled();

    /**
     * 是否被锁定。<br>
     *
     * @return <code>true</code> - 锁定；<br><code>false</code> - 未锁定。
     */
    boolean isLocked();

    /**
     * 是否需要显示。<br>
     *
     * @return <code>true</code> - 需要显示；<br><code>false</code> - 不显示。
     */
    boolean isVisible();

    /**
     * @return 司机编号
     */
    String getDriverId();

    /**
     * @return 司机姓名
     */
    String getDriverName();

}
