/*
 * Runs null checks and nothing else: the scope, database and connection model are checked and then
 * dropped, because the class keeps no fields.
 */
package app.database.converters;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectionArgsValidator {
    // Only checks that its arguments are not null.
    public ConnectionArgsValidator(CoroutineScope scope, PSDatabase psDatabase, ConnectionInfoModel connectionModel) {
        // Each check throws at once and names the parameter that was null.
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(psDatabase, "psDatabase");
        Intrinsics.checkNotNullParameter(connectionModel, "connectionModel");
    }
}
