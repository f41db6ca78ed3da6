/*
 * Measures the time from construction to the first update() call with Koin's platform nanosecond
 * clock. The constructor fixes origin, update() stores the mark and the difference, and each
 * elapsed accessor converts that one Duration into its unit. Before update() runs, every accessor
 * returns 0.
 */
package app.timer

import org.koin.mp.KoinPlatformTimeTools
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public class Stopwatch2 {
    public val origin: Duration = KoinPlatformTimeTools.getTimeInNanoSeconds().toDuration(DurationUnit.NANOSECONDS)

    private var elapsed: Duration = Duration.ZERO

    public var lastMark: Duration = Duration.ZERO
        private set

    public fun elapsedMillis(): Double = elapsed.toDouble(DurationUnit.MILLISECONDS)

    public fun elapsedNanos(): Double = elapsed.toDouble(DurationUnit.NANOSECONDS)

    public fun elapsedSeconds(): Double = elapsed.toDouble(DurationUnit.SECONDS)

    public fun update() {
        // Only the first call records a mark; later calls keep it.
        if (lastMark == Duration.ZERO) {
            lastMark = KoinPlatformTimeTools.getTimeInNanoSeconds().toDuration(DurationUnit.NANOSECONDS)
            // For example, origin at 1,000,000 ns and a mark at 3,500,000 ns give elapsed
            // 2,500,000 ns, which elapsedMillis() reports as 2.5.
            elapsed = lastMark - origin
        }
    }

    public companion object {
        public const val NANOS_PER_MILLI: Double = 1000000.0

        public fun create(): Stopwatch2 = Stopwatch2()
    }
}
