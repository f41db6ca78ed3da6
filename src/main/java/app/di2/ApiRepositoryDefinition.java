/*
 * Builds the shared ApiRepository from three container-managed dependencies: the PSApiInterface
 * service, the ClientSession and the PSDatabase, which are looked up in that order from the scope
 * Koin passes in. AppModule registers INSTANCE as a root-scope singleton, so every injection point
 * receives the same repository.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiInterface;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import app.config.ClientSession;
import app.remote.ApiRepository;

// Singleton Api Repository
public final class ApiRepositoryDefinition extends Lambda<ApiRepository> implements Function2<Scope, ParametersHolder, ApiRepository> {
    public static final ApiRepositoryDefinition INSTANCE = new ApiRepositoryDefinition();

    public ApiRepositoryDefinition() {
        super(2);
    }

    @Override
    public ApiRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get uses no qualifier, matching the unnamed registrations in AppModule. The
        // argument order must match the ApiRepository constructor, and a type with no registration
        // makes its lookup fail.
        return new ApiRepository(($this$single.get(Reflection.getOrCreateKotlinClass(PSApiInterface.class), null, null)), ($this$single.get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null)), ($this$single.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)));
    }
}
