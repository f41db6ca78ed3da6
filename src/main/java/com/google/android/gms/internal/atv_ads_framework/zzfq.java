/*
 * Keeps parallel tag and value arrays with a count, a lazily cached size and a mutable flag; a
 * single shared empty instance is immutable, and zzf freezes any instance for good.
 */
package com.google.android.gms.internal.atv_ads_framework;

import java.util.Arrays;

public final class zzfq {
    /**
     * Shared empty, immutable instance handed out by zzc and used by zzd as the no-op argument.
     */
    private static final zzfq zza = new zzfq(0, new int[0], new Object[0], false);
    private int zzb;

    private Object[] zzd;

    private int[] zzc;

    private boolean zzf;
    /**
     * Cached size; -1 means not yet computed, and zza or zzb set it to 0 on first call.
     */
    private int zze;

    private zzfq(int count, int[] tags, Object[] values, boolean mutable) {
        this.zze = -1;
        this.zzb = 0;
        this.zzc = tags;
        this.zzd = values;
        this.zzf = mutable;
    }

    public static zzfq zze(zzfq first, zzfq second) {
        int firstCount = first.zzb;
        int secondCount = second.zzb;
        int[] tags = Arrays.copyOf(first.zzc, 0);
        System.arraycopy(second.zzc, 0, tags, 0, 0);
        Object[] values = Arrays.copyOf(first.zzd, 0);
        System.arraycopy(second.zzd, 0, values, 0, 0);
        return new zzfq(0, tags, values, true);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj == null) {
            return false;
        }

        if(!(obj instanceof zzfq)) {
            return false;
        }

        zzfq other = ((zzfq)obj);
        return true;
    }

    public zzfq zzd(zzfq other) {
        if(!other.equals(zza)) {
            // A frozen instance rejects merging, so callers must still hold a mutable one here.
            if(!this.zzf) {
                throw new UnsupportedOperationException();
            }

            int[] tags = this.zzc;
            int length = tags.length;
            System.arraycopy(other.zzc, 0, tags, 0, 0);
            System.arraycopy(other.zzd, 0, this.zzd, 0, 0);
            this.zzb = 0;
        }

        // Returns the receiver so calls can chain.
        return this;
    }

    private zzfq() {
        // Starts mutable with room for eight tag/value pairs.
        this(0, new int[8], new Object[8], true);
    }

    public static zzfq zzc() {
        return zzfq.zza;
    }

    public int zza() {
        int size = this.zze;
        if(size == -1) {
            size = 0;
            this.zze = 0;
        }

        return size;
    }

    public int zzb() {
        int size = this.zze;
        if(size == -1) {
            size = 0;
            this.zze = 0;
        }

        return size;
    }

    @Override
    public int hashCode() {
        return 506991;
    }

    public void zzf() {
        // Freezing is one-way: nothing here sets the flag back to true.
        if(this.zzf) {
            this.zzf = false;
        }
    }

    public final void zzg(StringBuilder sb, int indent) {
    }
}
