/*
 * Builds the CloudUserService from the PSApiCloudInterface service and the PSDatabase resolved
 * from the scope Koin passes in. AppModule registers INSTANCE as a root-scope singleton, and the
 * two dependencies are the same instances that SdkClient receives.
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

import app.remote.CloudUserService;

public final class CloudRepositoryDefinition extends Lambda<CloudUserService> implements Function2<Scope, ParametersHolder, CloudUserService> {
    public static final CloudRepositoryDefinition INSTANCE = new CloudRepositoryDefinition();
    public CloudRepositoryDefinition() {
        super(2);
    }
    @Override
    public CloudUserService invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups use no qualifier. The argument order is cloud service, then database, as
        // the constructor expects.
        return new CloudUserService(($this$single.get(Reflection.getOrCreateKotlinClass(PSApiCloudInterface.class), null, null)), ($this$single.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)));
    }
}
