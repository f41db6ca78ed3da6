/*
 * Singleton supplier that builds a new BufferedPredictor on every call.
 */
package com.alravo.core.utils

internal object BufferedPredictorFactory : () -> BufferedPredictor {
    override fun invoke(): BufferedPredictor {
        return BufferedPredictor()
    }
}
