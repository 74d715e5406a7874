/*
 * Converts milliseconds to fractional hours; for example, 5400000 ms gives 1.5.
 */
package com.draribex.tvfit.util;

public class MathUtils {

    public static double toHours(long ms) {
        return ms / 3600000.0;
    }
}
