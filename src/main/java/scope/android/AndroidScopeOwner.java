/*
 * Marks a component that hands out its Koin scope. ServiceScopesKt requires a service to implement
 * it before getting or closing a scope.
 */
package scope.android;

import org.koin.core.scope.Scope;
import org.jetbrains.annotations.NotNull;

public interface AndroidScopeOwner {
    @NotNull
    Scope getScope();
}
