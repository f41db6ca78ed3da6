/*
 * Rebuilds a full WebRTC session description or ICE candidate from a compact string whose first
 * character selects the kind: 'C' is a candidate, 'O' is an offer, and anything else is an answer.
 * For offers and answers, the body is split on '~' into lines. The one-letter codes in those lines
 * are expanded through SdpCodeTables, and then each line is rewritten by its prefix into standard
 * SDP. Fixed header lines, generated setup and mid attributes, and a BUNDLE group are added along
 * the way. The result is built as a map, serialized with JsonUtils and parsed back into a Gson
 * JsonObject.
 */
package com.alravo.core.utils.decompact;

import com.google.gson.JsonObject;
import com.alravo.core.utils.JsonUtil;
import com.alravo.core.utils.JsonUtils;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class CompactSdpCodec {
    // Matches any compact media protocol code
    public static final Regex mediaTypePattern = new Regex(
            CollectionsKt.joinToString(SdpCodeTables.mediaProtocols.keySet(), "|", "", "", -1, "...", null));

    /**
     * Decompacts a compact SDP or candidate string into a full SDP or candidate object.
     *
     * @param compact The string to decompact, or null.
     * @return The full object, or null if input is null or empty.
     */
    public static final JsonObject decompact(String compact) {
        // Null or empty input yields null, while a failed conversion at the end yields an empty
        // object instead.
        if (compact == null || compact.length() == 0) {
            return null;
        }
        Map<String, Object> fullObj = new LinkedHashMap<>();
        // The whole string, leading 'C' included, goes to expandCandidate, and the line index and
        // mid are fixed at 0 and "0".
        if (compact.charAt(0) == 'C') {
            fullObj.put("type", "candidate");
            fullObj.put("candidate", MapsKt.mapOf(
                    TuplesKt.to("candidate", expandCandidate(compact)),
                    TuplesKt.to("sdpMLineIndex", 0),
                    TuplesKt.to("sdpMid", "0")
            ));
        } else {
            boolean isOffer = compact.charAt(0) == 'O';
            String compactSDPStr = StringsKt.drop(compact, 1);
            fullObj.put("type", isOffer ? "offer" : "answer");

            List<String> nonEmptyLines = new ArrayList<>();
            // Empty pieces from leading, trailing or doubled '~' are dropped, which also keeps the
            // substring calls below from failing on an empty line.
            for (Object compactSdpLine : StringsKt.split(compactSDPStr, new String[]{"~"}, false, 0)) {
                if (!"".equals(compactSdpLine)) {
                    nonEmptyLines.add((String) compactSdpLine);
                }
            }
            List<String> sdpLineStrArr = new ArrayList<>();
            for (String compactSdpLineStr : nonEmptyLines) {
                String sdpLineType = compactSdpLineStr.substring(0, 1);
                String sdpLineBody = compactSdpLineStr.substring(1);
                // Codes not in the table keep their letter, so a line of just "I", "Z" or "B"
                // stays that single letter and is matched by the flag branches further down.
                String fullLineType = (String) SdpCodeTables.lineTypes.get(sdpLineType);
                if (fullLineType != null) {
                    sdpLineType = fullLineType;
                }
                if (sdpLineType.equals("a=")) {
                    // Example: "AUxyz" becomes "a=" plus "ice-ufrag:xyz", giving
                    // "a=ice-ufrag:xyz".
                    String attributeType = sdpLineBody.substring(0, 1);
                    String attributeValue = sdpLineBody.substring(1);
                    String attributeKey = (String) SdpCodeTables.attributeKeys.get(attributeType);
                    if (attributeKey != null) {
                        sdpLineBody = attributeKey + attributeValue;
                    }
                }
                sdpLineStrArr.add(sdpLineType + sdpLineBody);
            }
            List<String> sdpStrArr = new ArrayList<>();
            // These are fixed header lines; the o= line is later inserted at index 1, so it lands
            // between v=0 and s=-.
            sdpStrArr.add("v=0");
            sdpStrArr.add("s=-");
            sdpStrArr.add("t=0 0");
            sdpStrArr.add("a=msid-semantic: WMS");

            int bundleCount = 0;
            for (String line : sdpLineStrArr) {
                if (line.startsWith("o=")) {
                    List osplit = CollectionsKt.toMutableList(StringsKt.split(line.substring(2), new String[]{" "}, false, 0));
                    List<String> o = new ArrayList<>();
                    o.add("-");
                    o.add((String) CollectionsKt.removeFirst(osplit)); //id
                    if (osplit.isEmpty()) {
                        o.add("2 IN IP4 127.0.0.1");
                    } else {
                        o.add((String) CollectionsKt.removeFirst(osplit));
                        if (osplit.isEmpty()) {
                            o.add("IN IP4 127.0.0.1");
                        } else {
                            o.add("IN");
                            o.add((String) CollectionsKt.removeFirst(osplit)); //version
                            o.add((String) CollectionsKt.removeFirst(osplit)); //address
                        }
                    }
                    sdpStrArr.add(1, "o=" + CollectionsKt.joinToString(o, " ", "", "", -1, "...", null));
                } else if (line.startsWith("m=")) {
                    // Each protocol code letter anywhere in the line is replaced in one pass, so
                    // the expanded text is not rescanned. Every m= line then gets a setup role
                    // (actpass when offering, active when answering) and a mid equal to its
                    // zero-based position, which bundleCount tracks for the group line.
                    sdpStrArr.add(mediaTypePattern.replace(line, m -> (String) SdpCodeTables.mediaProtocols.get(m.getValue())));
                    sdpStrArr.add("a=setup:" + (isOffer ? "actpass" : "active"));
                    sdpStrArr.add("a=mid:" + bundleCount);
                    bundleCount++;
                } else if (line.startsWith("a=candidate:")) {
                    sdpStrArr.add(expandCandidate(line));
                } else if (line.startsWith("a=fingerprint:")) {
                    // Index 14 is just past "a=fingerprint:". The body must hold a hash code and a
                    // base64 digest separated by a space; for example, "3 AQID" becomes "sha-256
                    // 01:02:03".
                    List fp = StringsKt.split(line.substring(14), new String[]{" "}, false, 0);
                    String hash = (String) fp.get(0);
                    String fingerPrintEncoded = (String) fp.get(1);
                    String hashName = (String) SdpCodeTables.hashAlgorithms.get(hash);
                    if (hashName != null) {
                        hash = hashName;
                    }
                    String fingerPrint = FingerprintFormatter.toColonHex(fingerPrintEncoded);
                    sdpStrArr.add("a=fingerprint:" + hash + " " + fingerPrint);
                } else if (line.startsWith("c=")) {
                    List cv = StringsKt.split(line.substring(2), new String[]{" "}, false, 0);
                    String ipVer = (String) cv.get(0);
                    String address = (String) cv.get(1);
                    String fullIpVer = (String) SdpCodeTables.ipVersions.get(ipVer);
                    if (fullIpVer != null) {
                        ipVer = fullIpVer;
                    }
                    String fullAddress = (String) SdpCodeTables.defaultAddresses.get(address);
                    if (fullAddress != null) {
                        address = fullAddress;
                    }
                    sdpStrArr.add("c=IN " + ipVer + " " + address);
                } else if (line.equals("I")) {
                    sdpStrArr.add("a=ice-options:trickle");
                } else if (line.equals("Z")) {
                    sdpStrArr.add("a=ice-options:ice2,trickle");
                } else if (line.equals("B")) {
                    sdpStrArr.add("a=sendrecv");
                } else {
                    // Lines with no special handling, such as expanded ice-ufrag or sctp-port
                    // attributes, are copied as they are.
                    sdpStrArr.add(line);
                }
            }

            // the group line goes in front of the last two lines
            String bundleLine =
                    "a=group:BUNDLE " + CollectionsKt.joinToString(RangesKt.until(0, bundleCount), " ", "", "", -1, "...", null);
            // With two m= lines this is "a=group:BUNDLE 0 1". The four header lines guarantee that
            // the insertion index is never negative.
            sdpStrArr.add(CollectionsKt.getLastIndex(sdpStrArr) - 1, bundleLine);

            // Lines are joined with CRLF, with no line break after the last one.
            fullObj.put("sdp", CollectionsKt.joinToString(sdpStrArr, "\r\n", "", "", -1, "...", null));
        }
        // The map goes through a JSON string to become a JsonObject; if either conversion gives
        // null, an empty object is returned.
        String json = JsonUtils.toJson(fullObj);
        if (json != null) {
            JsonObject object = (JsonObject) JsonUtil.fromJson(json, JsonObject.class);
            if (object != null) {
                return object;
            }
        }
        return new JsonObject();
    }

    public static final String expandCandidate(String line) {
        String expanded = line;
        if (line.startsWith("C")) {
            expanded = "candidate:" + line.substring(1);
        }
        return CollectionsKt.joinToString(StringsKt.split(expanded, new String[]{" "}, false, 0), " ", "", "", -1, "...",
                t -> (String) SdpCodeTables.candidateFragments.getOrDefault(t, t));
    }
}
