package com.didichuxing.tracklib.util;

/**
 * Turns decimals into fixed-point ints by scaling with a power of ten.
 */
public class ScaleUtils {
    /**
     * float * 10^ BIAS
     *
     * @param value
     * @param bias
     * @return (int) (float * 10^ BIAS)
     */

    public static int toScaledInt(float value, int bias) {
        // Truncates toward zero, and the float is widened to double first. Values beyond the int
        // range clamp to Integer.MAX_VALUE or MIN_VALUE. For example, 1.23f with bias 2 gives 123,
        // or possibly 122 because of float error.
        return (int) (value * Math.pow(10, bias));
    }

    /**
     * double * 10^ BIAS
     *
     * @param value
     * @param bias
     * @return (int) (double * 10^ BIAS)
     */

    public static int toScaledInt(double value, int bias) {
        // For example, 31.2345 with bias 4 gives 312345, truncating any fractional remainder.
        return (int) (value * Math.pow(10, bias));
    }
}
