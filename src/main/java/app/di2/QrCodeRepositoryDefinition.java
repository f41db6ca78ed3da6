/*
 * Wraps the PSQRCodeInterface service, resolved from the scope Koin passes in, in a
 * QrCodeRepository. AppModule registers INSTANCE as a root-scope singleton, so one repository and
 * one service are shared.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSQRCodeInterface;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import app.remote.QrCodeRepository;

public final class QrCodeRepositoryDefinition extends Lambda<QrCodeRepository> implements Function2<Scope, ParametersHolder, QrCodeRepository> {
    public static final QrCodeRepositoryDefinition INSTANCE = new QrCodeRepositoryDefinition();
    public QrCodeRepositoryDefinition() {
        super(2);
    }
    @Override
    public QrCodeRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast ties the lookup result to PSQRCodeInterface, which QrCodeServiceFactory
        // supplies as a singleton in AppModule.
        return new QrCodeRepository(((PSQRCodeInterface)$this$single.get(
                Reflection.getOrCreateKotlinClass(PSQRCodeInterface.class),
                null, null)));
    }
}
