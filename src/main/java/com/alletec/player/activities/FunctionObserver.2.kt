/*
 * Adapts a one-argument function into a LiveData Observer whose identity is that function, so two
 * wrappers around the same function compare equal.
 */
package com.alletec.player.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper whose equality is based on the wrapped function
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) = function.invoke(t)

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * concrete class.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter
                    && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
