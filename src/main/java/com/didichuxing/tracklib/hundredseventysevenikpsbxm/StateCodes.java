/*
 * Defines three integer state codes numbered one to three.
 */
package com.didichuxing.tracklib.hundredseventysevenikpsbxm;

/**
 * 状态码常量接口
 */
public interface StateCodes {
    // 状态常量
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
}
