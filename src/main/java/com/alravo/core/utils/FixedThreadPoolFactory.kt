/*
 * Singleton supplier creating a new FixedThreadPool on each invocation.
 */
package com.alravo.core.utils

internal object FixedThreadPoolFactory : () -> FixedThreadPool {
    override fun invoke(): FixedThreadPool {
        return FixedThreadPool()
    }
}
