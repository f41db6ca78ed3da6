/*
 * LiveData observer that forwards each changed value to the wrapped function, with equality and
 * hashing taken from that function.
 */
package com.alletec.player.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveTVChangeObserver(func: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    val function: Function1<Any?, Unit> = func

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate matches, so two
        // wrappers around one lambda are interchangeable as keys.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
