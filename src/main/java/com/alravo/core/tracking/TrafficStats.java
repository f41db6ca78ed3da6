package com.alravo.core.tracking;

/** Bytes a scheduler moved, by way (the tracker's share ratio is read from it). */
public final class TrafficStats {
    public volatile int httpDownloaded;
    public volatile int p2pDownloaded;
    public volatile int p2pUploaded;
}
