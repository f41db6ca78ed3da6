/*
 * Maps a target duration in milliseconds to a load time in milliseconds, rising 500 ms per band
 * and capped at 4000.
 */
package com.alravo.sdk

fun determineHttpLoadTime(fragments: Int, targetDurationMs: Long): Long {
    return when {
        targetDurationMs <= 2000 -> 1500
        targetDurationMs <= 3000 -> 2000
        // Band bounds are inclusive: 3500 ms lands here and gives 2500.
        targetDurationMs <= 4000 -> 2500
        targetDurationMs <= 5000 -> 3000
        targetDurationMs <= 6000 -> 3500
        else              -> 4000
    }
}
