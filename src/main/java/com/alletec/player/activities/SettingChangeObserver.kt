/*
 * LiveData observer that forwards each changed value to the wrapped function, with equality and
 * hashing taken from that function.
 */
package com.alletec.player.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SettingChangeObserver(func: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    val function: Function1<Any?, Unit> = func

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate matches, so two
        // wrappers around one lambda are interchangeable as keys.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
