/*
 * Names the two values of an on/off switch, 0 for off and 1 for on.
 */
package com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm;

/**
 * 开关状态定义。<br>
 * <br>
 *
 */
public interface SwitchState {

    int OFF = 0;
    int ON  = 1;

}
