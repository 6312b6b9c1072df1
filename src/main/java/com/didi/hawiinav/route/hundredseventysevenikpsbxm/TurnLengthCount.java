/*
 * Mutable pair of two int values, length and lengthCount, both starting at zero.
 */
package com.didi.hawiinav.route.hundredseventysevenikpsbxm;

public class TurnLengthCount {
    public int length = 0;
    public int lengthCount = 0;
}
