package com.talnevex.sdk.model

import com.talnevex.sdk.core.State
import java.io.Serializable

data class Settings(
    val apiToken: String = "",
    val userId: String = "",
    val anonId: String = "",
    val notificationTitle: String = "",
    val notificationText: String = "",
    val iconDrawable: Int = 0,
    val sysInfoSent: Boolean = false,
    val installTracked: Boolean = false,
    val state: State = State.NotInitialized,
    val trafficUsed: Long = 0,
) : Serializable {

    /**
     * Java deserialization does not run Kotlin's null checks. A stream written without one of
     * these fields would leave it null, so each is replaced with "" on read.
     */
    private fun readResolve(): Any {
        return copy(
            apiToken = apiToken ?: "",
            userId = userId ?: "",
            anonId = anonId ?: "",
            notificationTitle = notificationTitle ?: "",
            notificationText = notificationText ?: "",
        )
    }

    companion object {
        /**
         * Kept fixed so that previously serialized Settings still deserialize after the class
         * changes.
         */
        private const val serialVersionUID = 5415541933475682760L
    }
}
