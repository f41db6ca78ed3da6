package com.alravo.core.abs;

/** A playlist a peer sent: its sequence number and text, cached by URL. */
public final class PlaylistData {
    /**
     * Both fields are final, so a cached entry is replaced, never changed.
     */
    public final long seq;
    public final String data;

    public PlaylistData(long seq, String data) {
        this.seq = seq;
        this.data = data;
    }
}
