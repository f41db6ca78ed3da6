/*
 * Contract for persisted SDK state: each stored value has a read member paired with a store or set
 * call, plus a traffic counter that is added to and observed as a Flow through suspending calls.
 */
package com.talnevex.sdk.system

import com.talnevex.sdk.core.State
import com.talnevex.sdk.service.ForegroundServiceData

import kotlinx.coroutines.flow.Flow

internal interface IDataStore {
  val state: State
  fun storeState(state: State)
  val userId: String
  fun storeUserId(id: String)
  val apiToken: String
  @Throws(InterruptedException::class)
  fun storeApiToken(token: String)
  val anonId: String
  fun storeAnonId(id: String)
  @Throws(InterruptedException::class)
  fun isInstallTracked(): Boolean
  fun setInstallTracked()
  fun isSysInfoSent(): Boolean
  fun setSysInfoSent()
  val notificationSettings: ForegroundServiceData
  fun storeNotificationSettings(data: ForegroundServiceData)
  suspend fun getTraffic(): Flow<Long>
  suspend fun addTraffic(value: Long)
}
