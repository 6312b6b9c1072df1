/*
 * Three serving modes, numbered 0 to 2; ServingState uses the same numbers.
 */
package com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm;

public interface ServingMode {

    int MODE_NONE = 0;

    int MODE_WAITING = 1;

    int MODE_SERVING = 2;
}
