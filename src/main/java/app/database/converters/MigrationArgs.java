package app.database.converters;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared argument check; each name is the one reported if its value is null.
 */
public abstract class MigrationArgs {
    // Checks each value for null; the string after it is the name reported on failure.
    public static void checkArguments(CoroutineScope coroutineScope, String scopeName, PSDatabase pSDatabase, String databaseName, ConnectionInfoModel connectionInfoModel, String modelName) {
        Intrinsics.checkNotNullParameter(coroutineScope, scopeName);
        Intrinsics.checkNotNullParameter(pSDatabase, databaseName);
        Intrinsics.checkNotNullParameter(connectionInfoModel, modelName);
    }
}
