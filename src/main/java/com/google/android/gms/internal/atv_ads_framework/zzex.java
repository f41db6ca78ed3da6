/*
 * Wraps a message type with an info string and an object array, and at construction decodes a flag
 * integer from the string's leading chars that zzb and zzc then test bit by bit.
 */
package com.google.android.gms.internal.atv_ads_framework;

import java.util.Arrays;

public final class zzex implements zzel {
    private final Object[] zzc;
    private final zzeo zza;
    private final String zzb;
    private final int zzd;

    private static final String TAG = "lolx zzex";

    public zzex(zzeo messageType, String info, Object[] objects) {
        this.zza = messageType;
        this.zzb = info;
        this.zzc = objects;
        // The flags are packed into the leading chars of info, 13 bits per char
        char firstChar = info.charAt(0);
        // A first char below 55296 is the whole value; otherwise each char at or above 55296 adds
        // its low 13 bits, and the first char below 55296 ends the run.
        if (firstChar < 55296) {
            zzd = firstChar;
            return;
        }
        int result = firstChar & 0x1FFF;
        int index = 1; // start at index 1, after the first char
        int shift = 13;
        while (true) {
            int nextChar = info.charAt(index++);
            // Example: chars 0xD801 then 5 give 6145 | (5 << 13) = 47105.
            if (nextChar < 55296) {
                result |= nextChar << shift;
                break;
            }
            result |= (nextChar & 0x1FFF) << shift;
            shift += 13;
        }
        zzd = result;
    }

    public Object[] zze() {
        String logMessage = "zze: called:" + Arrays.toString(this.zzc);
        return this.zzc;
    }

    @Override
    public zzeo zza() {
        return this.zza;
    }

    @Override
    public boolean zzb() {
        return (zzd & 2) == 2;
    }

    @Override
    public int zzc() {
        return (zzd & 1) == 1 ? 1 : 2;
    }

    public String zzd() {
        return this.zzb;
    }
}
