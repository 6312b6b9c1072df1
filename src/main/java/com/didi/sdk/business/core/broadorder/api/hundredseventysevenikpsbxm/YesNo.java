/*
 * Names 0 and 1 as the integer forms of no and yes.
 */
package com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm;

/**
 *
 * 肯定-否定语定义。<br>
 * <br>
 *
 */
public interface YesNo {

    int NO  = 0;
    int YES = 1;

}
