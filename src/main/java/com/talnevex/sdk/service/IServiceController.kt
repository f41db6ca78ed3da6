/*
 * Declares the operations used to drive the service, each wrapping its outcome in a Result; the
 * state, usage and start calls are suspending functions.
 */
package com.talnevex.sdk.service

import com.talnevex.sdk.core.State

internal interface IServiceController {
    fun cancelPending()
    fun makeBoundServiceStarted(data: ForegroundServiceData?): Result<Unit>
    fun isRunning(): Result<Boolean>
    suspend fun getState(): Result<State>
    suspend fun getUsage(): Result<List<Map<String, Long>>>
    suspend fun getTotalUsage(): Result<Long>
    suspend fun start(apiToken: String, userId: String? = null): Result<Unit>
    fun stop(): Result<Unit>
}
