/*
 * Declares two mode codes, primary as 3 and secondary as 4.
 */
package com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm;

public interface ExtraFilterFlags {

    int MODE_PRIMARY    = 0x0003; // 3
    int MODE_SECONDARY  = 0x0004; // 4

}
