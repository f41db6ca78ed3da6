package com.alravo.core.tracking;

public final class ChannelCounters {
    public int requestCount;
    public int errorCount;
    public int maxCount = 5;
}
