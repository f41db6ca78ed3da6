package com.alravo.core.tracking;

/**
 * Region of the tracker the engine announces to (TrackerZoneMapping maps each to its switch slot).
 */
public enum TrackerZone {
    USA, Europe, HongKong, China
}
