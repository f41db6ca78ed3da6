/*
 * Registry of Destroyer objects keyed by string, capped at 13 entries; removing or evicting an
 * entry calls its destroy before dropping it from the map. Every method that reads or writes the
 * map is synchronized or goes through one that is, and get is an alias for getDestroyer.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SynthesizerRegistry {
    public final ConcurrentHashMap<String, Destroyer> destroyers = new ConcurrentHashMap();

    public final synchronized boolean contains(@NotNull String key) {

        Intrinsics.checkNotNullParameter(key, "key");
        return destroyers.containsKey(key);
    }

    @Nullable
    public final synchronized Destroyer getDestroyer(@NotNull String key) {

        Intrinsics.checkNotNullParameter(key, "key");
        return (Destroyer) destroyers.get(key);
    }

    public final synchronized void remove(@NotNull String key) {

        Intrinsics.checkNotNullParameter(key, "key");

        // Unknown keys are ignored, so calling remove twice for one key destroys it only once.
        Destroyer destroyer = (Destroyer) destroyers.get(key);
        if (destroyer != null) {
            destroyer.destroy();
            ConcurrentHashMap<String, Destroyer> map = destroyers;
            map.remove(key);
        }
    }

    public final synchronized void put(@NotNull String key, @NotNull Destroyer synthesizer) {

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(synthesizer, "destroyer");
        ConcurrentHashMap<String, Destroyer> map = destroyers;
        map.put(key, synthesizer);

        // Evict entries until at most 13 remain.
        while (map.size() > 13) {
            // The first key of the enumeration follows the map's hash order, not insertion order,
            // so the evicted entry need not be the oldest and can be the one just put.
            String key1 = (String) map.keys().nextElement();
            Destroyer destroyer = (Destroyer) map.get(key1);
            if (destroyer != null) {
                destroyer.destroy();
                map.remove(key1);
            }
        }
    }

    /** The HTTP callbacks' name for {@link #getDestroyer}. */
    public final Destroyer get(String key) {
        return getDestroyer(key);
    }
}
