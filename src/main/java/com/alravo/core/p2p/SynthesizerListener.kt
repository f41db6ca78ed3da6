/*
 * Receives a synthesizer's outcome: a built segment with stats, an abort, or an error.
 */
package com.alravo.core.p2p

import com.alravo.core.segment.SegmentBase

interface SynthesizerListener {
    fun onSynthesizerOutput(segment: SegmentBase, info: SynthesizerStats)
    fun onSynthesizerAbort(pieceMsg: PieceMessage)
    fun onSynthesizerError(pieceMsg: PieceMessage, segment: SegmentBase?)
}
