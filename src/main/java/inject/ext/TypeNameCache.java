package inject.ext;

import hx.GlobalContext;
import iq.d_2;

import java.util.Map;

import rv.NonNull;

import yp.Intrinsics;

public final class TypeNameCache {
    @NonNull
    public static final Map<d_2<?>, String> typeNameCache = GlobalContext.INSTANCE.typeNameMap();

    @NonNull
    public static final String getTypeName(@NonNull d_2<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        String name = typeNameCache.get(kClass);
        // On a miss, computeTypeName computes the name and stores it.
        return name == null ? computeTypeName(kClass) : name;
    }

    @NonNull
    public static final String computeTypeName(@NonNull d_2<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        String typeName = GlobalContext.INSTANCE.typeNameOf(kClass);
        // Replaces any existing entry for the same class.
        typeNameCache.put(kClass, typeName);
        return typeName;
    }
}
