/*
 * Describes one piece sent over a data channel: sequence number, segment id, level, data size,
 * attachment count, a direction flag and an optional extension. The fields sn, segId and
 * packetCount copy sequenceNumber, segmentId and attachments at construction. The getters return
 * the same fields under other names, so callers using either naming see the same values.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PieceMessage {
    public final long sequenceNumber;
    public final String segmentId;
    public final int level;
    /**
     * The only field that changes after construction, through setSize; equals and hashCode include
     * it, so resizing changes the message's hash.
     */
    public int dataSize;
    public final int attachments;
    public final boolean reverse;

    @Nullable
    public final PieceExt ext;

    public PieceMessage(long sequenceNumber, String segmentId, int level, int dataSize, int attachments, boolean reverse, PieceExt ext) {

        // segmentId must be non-null; the check throws before any assignment, and hashCode relies
        // on this when it calls segmentId.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(segmentId, "segId");
        this.sequenceNumber = sequenceNumber;
        this.segmentId = segmentId;
        this.level = level;
        this.dataSize = dataSize;
        this.attachments = attachments;
        this.reverse = reverse;
        this.ext = ext;
        // The copied fields are final and their sources never change, so they cannot drift apart;
        // equals and hashCode leave them out since they repeat other fields.
        this.sn = sequenceNumber;
        this.segId = segmentId;
        this.packetCount = attachments;
    }

    /** The names the peers, synthesizers and schedulers use for the same values. */
    public final long sn;
    public final String segId;
    public final int packetCount;

    public long getStreamId() { return sequenceNumber; }
    /**
     * getSequence returns level, not sequenceNumber; getStreamId is the getter that returns the
     * sequence number.
     */
    public int getSequence() { return level; }
    public int getSize() { return dataSize; }
    public void setSize(int size) { dataSize = size; }
    public int getNumPieces() { return attachments; }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        } else if (!(o instanceof PieceMessage)) {
            return false;
        } else if (this.sequenceNumber != ((PieceMessage) o).sequenceNumber) {
            return false;
        } else if (!Intrinsics.areEqual(this.segmentId, ((PieceMessage) o).segmentId)) {
            return false;
        } else if (this.level != ((PieceMessage) o).level) {
            return false;
        } else if (this.dataSize != ((PieceMessage) o).dataSize) {
            return false;
        } else if (this.attachments != ((PieceMessage) o).attachments) {
            return false;
        } else if (this.reverse != ((PieceMessage) o).reverse) {
            return false;
        } else {
            return Intrinsics.areEqual(this.ext, ((PieceMessage) o).ext);
        }
    }

    @Override
    public int hashCode() {

        int result = 0;
        result = 31 * result + Long.hashCode(this.sequenceNumber);
        result = 31 * result + this.segmentId.hashCode();
        result = 31 * result + Integer.hashCode(this.level);
        result = 31 * result + Integer.hashCode(this.dataSize);
        result = 31 * result + Integer.hashCode(this.attachments);
        result = 31 * result + Boolean.hashCode(this.reverse);
        result = 31 * result + (this.ext == null ? 0 : this.ext.hashCode());
        return result;
    }

    @Override
    public String toString() {

        return "DataChannelPieceMsg(SN=" + this.sequenceNumber + ", segId=" + this.segmentId + ", level=" + this.level + ", dataSize=" + this.dataSize + ", attachments=" + this.attachments + ", reverse=" + this.reverse + ", ext=" + this.ext + ')';
    }

}
