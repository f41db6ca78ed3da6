/*
 * Receives engine exceptions split by origin: scheduler, tracker, signaling, or other.
 */
package com.alravo.core.p2p

import com.alravo.core.utils.EngineException

interface EngineExceptionListener {
    fun onSchedulerException(e: EngineException)
    fun onTrackerException(e: EngineException)
    fun onSignalException(e: EngineException)
    fun onOtherException(e: EngineException)
}
