package com.alravo.core.utils.decompact;

import java.util.Map;

import xo.x1_2;

import zo.k1_2;

public abstract class SdpCodeTables {
    /**
     * Keyed by the first character of each compact line; "C" here means a c= line, because only
     * the whole string's first character signals a candidate.
     */
    public static final Map lineTypes = k1_2.W(
            x1_2.a("V", "v="),
            x1_2.a("O", "o="),
            x1_2.a("S", "s="),
            x1_2.a("C", "c="),
            x1_2.a("A", "a="),
            x1_2.a("M", "m="),
            x1_2.a("T", "t=")
    );

    /**
     * Applied only after an "a=" prefix, keyed by the body's first character.
     */
    public static final Map attributeKeys = k1_2.W(
            x1_2.a("U", "ice-ufrag:"),
            x1_2.a("P", "ice-pwd:"),
            x1_2.a("F", "fingerprint:"),
            x1_2.a("C", "candidate:"),
            x1_2.a("S", "sctp-port:"),
            x1_2.a("M", "max-message-size:")
    );

    /**
     * Codes for the hash name in an a=fingerprint line.
     */
    public static final Map hashAlgorithms = k1_2.W(
            x1_2.a("1", "sha-1"),
            x1_2.a("2", "sha-224"),
            x1_2.a("3", "sha-256"),
            x1_2.a("4", "sha-384"),
            x1_2.a("5", "sha-512"),
            x1_2.a("6", "md5"),
            x1_2.a("7", "md2"),
            x1_2.a("8", "token")
    );

    public static final Map candidateFragments = k1_2.W(
            x1_2.a("P", "typ host generation 0 network-cost 999"),
            x1_2.a("W", "rport 0 generation 0 network-cost 999"),
            x1_2.a("H", "typ host"),
            x1_2.a("S", "typ srflx"),
            x1_2.a("R", "rport"),
            x1_2.a("A", "raddr"),
            x1_2.a("V", "0.0.0.0"),
            x1_2.a("F", "ufrag"),
            x1_2.a("G", "rport 0 generation 0"),
            x1_2.a("N", "network-cost"),
            x1_2.a("E", "network-id"),
            x1_2.a("C", "tcptype active"),
            x1_2.a("Q", "generation 0"),
            x1_2.a("U", "udp"),
            x1_2.a("T", "tcp")
    );

    /**
     * mediaTypePattern is built from these keys, so changing a key changes what that pattern
     * matches.
     */
    public static final Map mediaProtocols = k1_2.W(
            x1_2.a("P", "application"),
            x1_2.a("U", "UDP/DTLS/SCTP"),
            x1_2.a("S", "DTLS/SCTP"),
            x1_2.a("D", "webrtc-datachannel")
    );

    /**
     * Codes for the c= line; values not present here stay as given.
     */
    public static final Map ipVersions = k1_2.W(
            x1_2.a("4", "IP4"),
            x1_2.a("6", "IP6")
    );

    public static final Map defaultAddresses = k1_2.k(
            x1_2.a("0", "0.0.0.0")
    );
}
