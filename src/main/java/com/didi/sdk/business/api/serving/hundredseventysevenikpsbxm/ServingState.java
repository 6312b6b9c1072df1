/*
 * Three states, idle, waiting and serving, numbered 0 to 2 like ServingMode.
 */
package com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm;

public interface ServingState {

    int IDLE = 0;

    int WAITING = 1;

    int SERVING = 2;
}
