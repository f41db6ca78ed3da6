package app.logging

import logging.BaseLogger
import logging.LogLevel

class ConsoleLogger(level: LogLevel = LogLevel.INFO) : BaseLogger(level) {
    // Messages are discarded for every level
    override fun log(level: LogLevel, msg: String) {
        // The when has no branches, so every level falls through and nothing is written.
        when (level.ordinal) {
        }
    }
}
