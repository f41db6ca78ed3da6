package com.alravo.core.segment

/** How much of a segment a peer holds: all of it, or a part loaded from the front or the back. */
enum class SegmentState {
    ANY, COMPLETE, PARTIAL_FORWARD, PARTIAL_REVERSE
}
