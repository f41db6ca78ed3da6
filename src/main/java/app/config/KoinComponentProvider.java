/*
 * Acts as a zero-argument Kotlin function that fetches a ClientSession from Koin on each call. It
 * asks the held StreamUrlBuilder's own scope when that builder is a KoinScopeComponent, and
 * otherwise the root scope of its Koin instance, passing no qualifier and no parameters.
 */
package app.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinScopeComponent;

public final class KoinComponentProvider extends Lambda implements Function0 {
    public final StreamUrlBuilder component;

    public KoinComponentProvider(StreamUrlBuilder component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        StreamUrlBuilder streamUrlBuilder = this.component;
        return (ClientSession)
                ((Object) streamUrlBuilder instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) (Object) streamUrlBuilder).getScope()
                        : streamUrlBuilder.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null);
    }
}
