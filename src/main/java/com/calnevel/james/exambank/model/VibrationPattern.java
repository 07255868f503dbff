/*
 * Holds one shared two-entry timing array in milliseconds.
 */
package com.calnevel.james.exambank.model;

public final class VibrationPattern {
    /**
     * Pause for 10ms and vibrate for 50ms
     */
    public static final long[] pattern = new long[]{10, 50};
}
