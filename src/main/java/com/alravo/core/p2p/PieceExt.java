/*
 * Extra data attached to a piece message: a non-null source label, a count of incompletes and an
 * optional hash, all three used for comparison. getReason and getPartialCount return the first
 * two.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PieceExt {
    public final String from;
    public final int incompletes;
    /**
     * Not final, yet part of equals and hashCode, so reassigning it changes how the object
     * compares and hashes.
     */
    public String hash;

    public PieceExt(String from, int incompletes, String hash) {

        Intrinsics.checkNotNullParameter(from, "from");

        this.from = from;
        this.incompletes = incompletes;
        this.hash = hash;
    }

    /** The synthesizer's names: the source label and the partial count. */
    public String getReason() { return from; }
    public int getPartialCount() { return incompletes; }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        } else if (!(o instanceof PieceExt)) {
            return false;
        } else if (!Intrinsics.areEqual(this.from, ((PieceExt) o).from)) {
            return false;
        } else if (this.incompletes != ((PieceExt) o).incompletes) {
            return false;
        } else {
            return Intrinsics.areEqual(this.hash, ((PieceExt) o).hash);
        }
    }


    public int hashCode() {

        int result = 0;
        result = 31 * result + this.from.hashCode();
        result = 31 * result + Integer.hashCode(this.incompletes);
        result = 31 * result + (this.hash == null ? 0 : this.hash.hashCode());
        return result;
    }


    @NotNull
    public String toString() {

        return "DataChannelPieceMsgExt(from=" + this.from + ", incompletes=" + this.incompletes + ", hash=" + this.hash + ')';
    }


    // Bit 4 of the mask leaves the hash unset.
    public PieceExt(String from, String hash, int mask) {

        // The count is always 0 here. A mask with the value 4 set, such as 4, 5 or 6, stores null
        // for the hash, while 1, 2 or 3 keep the given hash.
        this(from, 0, (mask & 4) != 0 ? null : hash);
    }

}
