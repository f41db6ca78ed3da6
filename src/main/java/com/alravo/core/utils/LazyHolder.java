/*
 * A double-checked lazy cache: the subclass's factory runs under the holder's lock on the first
 * get().
 */
package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public abstract class LazyHolder {
    public volatile Object value;

    public abstract Function0 createFactory();

    public final Object get() {
        Object result = this.value;
        if (result == null) {
            synchronized (this) {
                result = this.value;
                if (result == null) {
                    // A null result isn't cached, so the factory runs again on the next get(); a
                    // thrown exception likewise leaves value unset.
                    Object invoke = createFactory().invoke();
                    this.value = invoke;
                    result = invoke;
                }
            }
        }
        return result;
    }
}
