/*
 * Runs a block once and reports how long it took in milliseconds, read from Koin's nanosecond
 * clock. measureMillis returns just the duration, while measureWithResult and measureTimed return
 * the block's result paired with the duration and give the same pair for the same run.
 */
package app.timer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import org.koin.mp.KoinPlatformTimeTools;

public final class TimeMeasure {
    public static final double measureMillis(@NotNull Function0<Unit> code) {
        Intrinsics.checkNotNullParameter(code, "code");
        KoinPlatformTimeTools monotonicClock = KoinPlatformTimeTools.INSTANCE;
        long start = monotonicClock.getTimeInNanoSeconds();
        // If the block throws, the exception propagates and no time is reported.
        Unit result = code.invoke();
        long end = monotonicClock.getTimeInNanoSeconds();
        // Dividing nanoseconds by 1,000,000 as a double keeps fractions: 2,500,000 ns gives 2.5
        // ms. The Pair is built only to take its second value back out.
        return new Pair<>(result, Double.valueOf((end - start) / 1000000.0d)).getSecond().doubleValue();
    }

    @NotNull
    public static final <T> Pair<T, Double> measureWithResult(@NotNull Function0<? extends T> code) {
        Intrinsics.checkNotNullParameter(code, "code");
        KoinPlatformTimeTools monotonicClock = KoinPlatformTimeTools.INSTANCE;
        long start = monotonicClock.getTimeInNanoSeconds();
        T first = code.invoke();
        long end = monotonicClock.getTimeInNanoSeconds();
        // Unpacked and rebuilt with the same two values, so the result matches what measureTimed
        // returns.
        Pair<T, Double> pair = new Pair<>(first, Double.valueOf((end - start) / 1000000.0d));
        T first2 = pair.component1();
        double doubleValue = pair.component2().doubleValue();
        return new Pair<>(first2, Double.valueOf(doubleValue));
    }

    @NotNull
    public static final <T> Pair<T, Double> measureTimed(@NotNull Function0<? extends T> code) {
        Intrinsics.checkNotNullParameter(code, "code");
        KoinPlatformTimeTools monotonicClock = KoinPlatformTimeTools.INSTANCE;
        long start = monotonicClock.getTimeInNanoSeconds();
        T first = code.invoke();
        long end = monotonicClock.getTimeInNanoSeconds();
        // The end time is read right after the block returns, so the duration covers only the
        // block.
        return new Pair<>(first, Double.valueOf((end - start) / 1000000.0d));
    }
}
