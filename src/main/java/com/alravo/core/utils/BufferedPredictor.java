/*
 * A plain start and end time pair, with a static lazy holder for a shared value.
 */
package com.alravo.core.utils;

public final class BufferedPredictor {
    public static final BufferedPredictorHolder holder = new BufferedPredictorHolder();
    public long endTime;
    public long startTime;
}
