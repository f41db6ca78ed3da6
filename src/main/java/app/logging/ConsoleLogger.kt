/*
 * Koin logger whose level is INFO unless another is passed in.
 */
package app.logging

import org.koin.core.logger.Level as LogLevel
import org.koin.core.logger.Logger as BaseLogger
import org.koin.core.logger.MESSAGE

class ConsoleLogger(level: LogLevel = LogLevel.INFO) : BaseLogger(level) {
    // Messages are discarded for every level
    override fun display(level: LogLevel, msg: MESSAGE) {
        when (level.ordinal) {
        }
    }
}
