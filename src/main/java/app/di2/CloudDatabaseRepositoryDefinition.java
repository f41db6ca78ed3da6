/*
 * Builds the SdkClient from the PSApiCloudInterface service and the PSDatabase, both looked up
 * without a qualifier in the scope Koin passes in. AppModule registers INSTANCE as a root-scope
 * singleton under SdkClient, so the client is created once and shares its two dependencies with
 * the other definitions.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiCloudInterface;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import app.remote.SdkClient;

public final class CloudDatabaseRepositoryDefinition extends Lambda<SdkClient> implements Function2<Scope, ParametersHolder, SdkClient>{
    public static final CloudDatabaseRepositoryDefinition INSTANCE = new CloudDatabaseRepositoryDefinition();
    public CloudDatabaseRepositoryDefinition() {
        super(2);
    }

    @Override
    public SdkClient invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order follows the SdkClient constructor: the cloud service first, the
        // database second.
        return new SdkClient(($this$single.get(Reflection.getOrCreateKotlinClass(PSApiCloudInterface.class), null, null)), ($this$single.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)));
    }
}
