package com.alravo.core.tracking;

public final class ChannelCounters {
    public int mainCount;
    public int backupCount;
    public int max = 5;
}
