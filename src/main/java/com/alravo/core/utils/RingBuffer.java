package com.alravo.core.utils;

import kotlin.collections.ArraysKt;

public final class RingBuffer {
    public final byte[] buffer = new byte[192000];
    public int readPos;
    public int writePos;

    /**
     * Holds a fixed 192000 bytes. Only readPos == writePos returns an empty array, and otherwise
     * numBytes are returned, or only the bytes buffered when fewer are.
     */
    public final byte[] read(int numBytes) {
        int i = this.readPos;
        if (i == this.writePos) {
            return new byte[0];
        }
        numBytes = Math.min(numBytes, (this.writePos - i + 192000) % 192000);
        byte[] bArr = new byte[numBytes];
        if (i + numBytes <= 192000) {
            ArraysKt.copyInto(this.buffer, bArr, 0, i, i + numBytes);
        } else {
            // Wraps around: copy the tail, then the head of the buffer
            ArraysKt.copyInto(this.buffer, bArr, 0, i, 192000);
            byte[] bArr2 = this.buffer;
            int i2 = 192000 - this.readPos;
            ArraysKt.copyInto(bArr2, bArr, i2, 0, numBytes - i2);
        }
        // Wraps modulo capacity: readPos 191000 reading 2000 bytes ends at 1000.
        this.readPos = (this.readPos + numBytes) % 192000;
        return bArr;
    }
}
