package com.google.android.gms.internal.base;

import collection.SizedCollection;

public final class zam extends SizedCollection {
    public zam() {
        // Fixes the size passed to SizedCollection at 10 for every instance.
        super(10);
    }
}
