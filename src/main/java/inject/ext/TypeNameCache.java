package inject.ext;

import org.koin.mp.KoinPlatformTools;
import iq.d_2;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TypeNameCache {
    @NotNull
    public static final Map<d_2<?>, String> typeNameCache = KoinPlatformTools.INSTANCE.typeNameMap();

    @NotNull
    public static final String getTypeName(@NotNull d_2<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        String name = typeNameCache.get(kClass);
        // On a miss, computeTypeName computes the name and stores it.
        return name == null ? computeTypeName(kClass) : name;
    }

    @NotNull
    public static final String computeTypeName(@NotNull d_2<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        String typeName = KoinPlatformTools.INSTANCE.typeNameOf(kClass);
        // Replaces any existing entry for the same class.
        typeNameCache.put(kClass, typeName);
        return typeName;
    }
}
