package com.alravo.core.segment

/** The progress listener a streamed HTTP response reports to. */
typealias StreamProgressListener = SegmentProgressListener
