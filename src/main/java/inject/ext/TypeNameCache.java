/*
 * Caches Koin class names per KClass. getTypeName returns a stored name, and on a miss
 * computeTypeName asks KoinPlatformTools.getClassName and stores the result in the shared map from
 * safeHashMap.
 */
package inject.ext;

import org.koin.mp.KoinPlatformTools;
import kotlin.reflect.KClass;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TypeNameCache {
    @NotNull
    public static final Map<KClass<?>, String> typeNameCache = KoinPlatformTools.INSTANCE.safeHashMap();

    @NotNull
    public static final String getTypeName(@NotNull KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        String name = typeNameCache.get(kClass);
        return name == null ? computeTypeName(kClass) : name;
    }

    @NotNull
    public static final String computeTypeName(@NotNull KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        String typeName = KoinPlatformTools.INSTANCE.getClassName(kClass);
        // Writes the entry whether or not one exists, so calling this directly refreshes the
        // cached name for that class.
        typeNameCache.put(kClass, typeName);
        return typeName;
    }
}
