package com.alravo.core.utils;

/** The engine's log levels, valued as android.util.Log's priorities. */
public enum LogLevel {
    /**
     * The values equal Log.VERBOSE through Log.ERROR, so value() can be passed as a priority.
     */
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
