/*
 * Base Android Service that owns a Koin scope for its lifetime. The scope is built lazily through
 * ServiceScopesKt, forced in onCreate and closed in onDestroy. Because this class implements
 * AndroidScopeOwner, getOrCreateScope accepts it and creates the scope with the service as source.
 */
package scope.android;

import android.app.Service;

import org.koin.core.scope.Scope;
import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;

public abstract class ScopedService extends Service implements AndroidScopeOwner {

    @NotNull
    public final Lazy scopeLazy = ServiceScopesKt.scopeLazy(this);

    @Override
    @NotNull
    public Scope getScope() {
        return (Scope) this.scopeLazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Calling getScope resolves the lazy, so the scope is found or created during onCreate
        // rather than at first use.
        if (getScope() == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // closeScope reads the scope through getScope, so it closes the same cached scope that
        // onCreate resolved.
        ServiceScopesKt.closeScope(this);
    }
}
