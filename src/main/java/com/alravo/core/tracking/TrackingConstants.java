package com.alravo.core.tracking;

import com.alravo.core.utils.StringCodec;

public abstract class TrackingConstants {
    public static final String constantA = StringCodec.decodeBase64("");
    public static final String constantB = StringCodec.decodeBase64("");
    public static final String constantC = StringCodec.decodeBase64("");
    public static final String constantD = StringCodec.decodeBase64("");
}
