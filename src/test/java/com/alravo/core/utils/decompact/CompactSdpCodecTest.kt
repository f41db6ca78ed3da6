package com.alravo.core.utils.decompact

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A peer's compact ICE candidate signal is expanded to the full candidate the data channel takes. */
class CompactSdpCodecTest {
    @Test
    fun expandsACompactCandidate() {
        // The compact fields come out in order. The expanded line adds generation 0 and
        // network-cost 999, and sdpMid becomes "0".
        val full = CompactSdpCodec.decompact("C1 1 udp 2122 127.0.0.1 5000 P")!!
        assertEquals("candidate", full.get("type").asString)
        val candidate = full.getAsJsonObject("candidate")
        assertEquals("candidate:1 1 udp 2122 127.0.0.1 5000 typ host generation 0 network-cost 999", candidate.get("candidate").asString)
        assertEquals("0", candidate.get("sdpMid").asString)
    }

    @Test
    fun anEmptySignalGivesNothing() {
        // Empty input gives null rather than an exception.
        assertNull(CompactSdpCodec.decompact(""))
    }
}
