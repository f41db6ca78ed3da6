package scope.android;

import cx.Scope;
import rv.NonNull;

/**
 * Services using the scope helpers must implement this, or those helpers throw.
 */
public interface AndroidScopeOwner {
    @NonNull
    Scope getScope();
}
