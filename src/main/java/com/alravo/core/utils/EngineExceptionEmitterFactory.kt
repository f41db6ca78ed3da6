/*
 * Singleton supplier returning a fresh EngineExceptionEmitter each time it is invoked.
 */
package com.alravo.core.utils

internal object EngineExceptionEmitterFactory : () -> EngineExceptionEmitter {
    override fun invoke(): EngineExceptionEmitter {
        return EngineExceptionEmitter()
    }
}
