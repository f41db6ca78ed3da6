/*
 * Lookup tables map the one-character codes of the compact format to their full SDP text.
 * CompactSdpCodec consults each table for one kind of line or token, and any code absent from a
 * table is kept as written.
 */
package com.alravo.core.utils.decompact;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public abstract class SdpCodeTables {
    /**
     * Line prefixes, applied to the first character of every compact line.
     */
    public static final Map lineTypes = MapsKt.mapOf(
            TuplesKt.to("V", "v="),
            TuplesKt.to("O", "o="),
            TuplesKt.to("S", "s="),
            TuplesKt.to("C", "c="),
            TuplesKt.to("A", "a="),
            TuplesKt.to("M", "m="),
            TuplesKt.to("T", "t=")
    );

    /**
     * Attribute names, looked up only for lines already expanded to "a=".
     */
    public static final Map attributeKeys = MapsKt.mapOf(
            TuplesKt.to("U", "ice-ufrag:"),
            TuplesKt.to("P", "ice-pwd:"),
            TuplesKt.to("F", "fingerprint:"),
            TuplesKt.to("C", "candidate:"),
            TuplesKt.to("S", "sctp-port:"),
            TuplesKt.to("M", "max-message-size:")
    );

    /**
     * Digest algorithm names for the first token of a fingerprint line.
     */
    public static final Map hashAlgorithms = MapsKt.mapOf(
            TuplesKt.to("1", "sha-1"),
            TuplesKt.to("2", "sha-224"),
            TuplesKt.to("3", "sha-256"),
            TuplesKt.to("4", "sha-384"),
            TuplesKt.to("5", "sha-512"),
            TuplesKt.to("6", "md5"),
            TuplesKt.to("7", "md2"),
            TuplesKt.to("8", "token")
    );

    /**
     * Whole-token replacements inside candidate lines; one code can expand to several words, as
     * "P" does.
     */
    public static final Map candidateFragments = MapsKt.mapOf(
            TuplesKt.to("P", "typ host generation 0 network-cost 999"),
            TuplesKt.to("W", "rport 0 generation 0 network-cost 999"),
            TuplesKt.to("H", "typ host"),
            TuplesKt.to("S", "typ srflx"),
            TuplesKt.to("R", "rport"),
            TuplesKt.to("A", "raddr"),
            TuplesKt.to("V", "0.0.0.0"),
            TuplesKt.to("F", "ufrag"),
            TuplesKt.to("G", "rport 0 generation 0"),
            TuplesKt.to("N", "network-cost"),
            TuplesKt.to("E", "network-id"),
            TuplesKt.to("C", "tcptype active"),
            TuplesKt.to("Q", "generation 0"),
            TuplesKt.to("U", "udp"),
            TuplesKt.to("T", "tcp")
    );

    /**
     * The keys are also joined into the codec's regex alternation, so each letter is replaced
     * wherever it appears in an m= line.
     */
    public static final Map mediaProtocols = MapsKt.mapOf(
            TuplesKt.to("P", "application"),
            TuplesKt.to("U", "UDP/DTLS/SCTP"),
            TuplesKt.to("S", "DTLS/SCTP"),
            TuplesKt.to("D", "webrtc-datachannel")
    );

    /**
     * Used only for the first token of c= lines.
     */
    public static final Map ipVersions = MapsKt.mapOf(
            TuplesKt.to("4", "IP4"),
            TuplesKt.to("6", "IP6")
    );

    /**
     * Used only for the second token of c= lines.
     */
    public static final Map defaultAddresses = MapsKt.mapOf(
            TuplesKt.to("0", "0.0.0.0")
    );
}
