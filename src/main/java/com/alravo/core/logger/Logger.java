package com.alravo.core.logger;

/** The tracker's name for the engine's logger: the same calls as {@link Logger2}. */
public final class Logger extends Logger2 {
    /**
     * Private: the logger is used through its static calls only, never as an instance.
     */
    private Logger() {
    }
}
