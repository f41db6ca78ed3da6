package com.alravo.core.hls;

import com.alravo.core.segment.SegmentState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * The segment map kept per level: [segmentsByLevel], level → sn → [SegmentEntry].
 * When [pruneOld] is set, each insert drops the entry 20 sns back and clears levels
 * holding more than 60 entries.
 */
public final class SegmentIndex {
    public final ConcurrentHashMap segmentsByLevel;
    public final boolean pruneOld;

    /**
     * [levels] optionally seeds completed sns per level; negative levels are skipped.
     */
    public SegmentIndex(boolean pruneOld, Map levels) {
        this.pruneOld = pruneOld;
        this.segmentsByLevel = new ConcurrentHashMap();
        if (levels != null) {
            Iterator it = levels.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Negative keys are dropped, so seeds like level -1 never enter the index.
                if (((Number) entry.getKey()).intValue() >= 0) {
                    ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                    for (Object obj : (Object[]) entry.getValue()) {
                        // Seeded entries have no segId and no size; with no segId they match any
                        // segId in matches.
                        concurrentHashMap.put(Long.valueOf(((Number) obj).longValue()), new SegmentEntry(null, SegmentState.COMPLETE, null));
                    }
                    this.segmentsByLevel.put(entry.getKey(), concurrentHashMap);
                }
            }
        }
    }

    public static boolean hasSegment(SegmentIndex segmentIndex, long sn, int level) {
        return segmentIndex.matches(sn, level, null, SegmentState.ANY);
    }

    /**
     * Whether [sn] is present at [level] in [state] and matching [segId].
     * A null [segId] matches any id; [SegmentState.ANY] accepts every known state.
     */
    public final boolean matches(long sn, int level, String segId, SegmentState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Looking up an unknown level creates an empty map for it as a side effect.
        SegmentEntry entry = (SegmentEntry) levelMap(level).get(Long.valueOf(sn));
        if (entry == null) {
            return false;
        }
        if (segId != null) {
            String str = entry.segId;
            // An entry stored without a segId matches any requested id; only two different
            // non-null ids reject.
            if (str != null && !Intrinsics.areEqual(str, segId)) {
                return false;
            }
        }
        if (state == SegmentState.ANY || entry.state == state) {
            return true;
        }
        return false;
    }

    /**
     * Records [sn] at [level] in state [state]; when [pruneOld] is set, drops the entry 20 sns back
     * in every level and clears levels with more than 60 entries.
     */
    public final void putSegment(long sn, int level, String segId, SegmentState state, Integer size) {
        Intrinsics.checkNotNullParameter(state, "state");
        levelMap(level).put(Long.valueOf(sn), new SegmentEntry(segId, state, size));
        if (pruneOld) {
            // Example: inserting sn 25 removes sn 5 from every level; at sn 20 or below nothing is
            // removed.
            long expiredSn = sn - 20;
            if (expiredSn > 0) {
                for (Map.Entry entry : (Iterable<Map.Entry>) this.segmentsByLevel.entrySet()) {
                    ((Map) entry.getValue()).remove(Long.valueOf(expiredSn));
                    // A level over 60 entries is emptied entirely, including the sn just inserted
                    // if it is in that level.
                    if (((Map) entry.getValue()).size() > 60) {
                        ((Map) entry.getValue()).clear();
                    }
                }
            }
        }
    }

    /** The completed sns per level. */
    public final LinkedHashMap completedByLevel() {
        // Every level appears, even with no completed sns, as an empty array.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) this.segmentsByLevel.entrySet()) {
            Object key = entry.getKey();
            Map map = (Map) entry.getValue();
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry2 : (Iterable<Map.Entry>) map.entrySet()) {
                if (((SegmentEntry) entry2.getValue()).state == SegmentState.COMPLETE) {
                    arrayList.add(entry2.getKey());
                }
            }
            linkedHashMap.put(key, (Long[]) arrayList.toArray(new Long[0]));
        }
        return linkedHashMap;
    }

    /** The sn → [SegmentEntry] map for [level], created on first use. */
    public final Map levelMap(int level) {
        // Same non-atomic create-on-miss as RefCounter.countsFor.
        Map map = (Map) this.segmentsByLevel.get(Integer.valueOf(level));
        if (map == null) {
            map = new ConcurrentHashMap();
            this.segmentsByLevel.put(Integer.valueOf(level), map);
        }
        return map;
    }
}
