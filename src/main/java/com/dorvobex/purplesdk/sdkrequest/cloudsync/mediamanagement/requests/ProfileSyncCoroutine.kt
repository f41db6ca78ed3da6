/*
 * Saves a new parental pin to the local profile table, then passes the result to
 * LoginResultCoroutine on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.config.MediaCloudConfig
import app.database.dao.BindThreeStringsCallable
import database.UserProfileDaoImpl

internal class ProfileSyncCoroutine(
    private val request: PMediaMCloudLoginRequest,
    private val newParentalPin: String,
    private val config: MediaCloudConfig,
    private val timestamp: Long,
    private val name: String
) {
    suspend operator fun invoke() {
        val dao = request.psDatabase.profileDaoProvider() as UserProfileDaoImpl
        // Stores the new pin for the current profile in one transaction
        CoroutinesRoom.execute(
            dao.database,
            true,
            BindThreeStringsCallable(dao, newParentalPin, config.profileId, timestamp)
        )
        // This starts only after the write has completed, because execute suspends until the
        // callable finishes. If the write throws, the exception leaves invoke and nothing is
        // posted.
        launchOnMain {
            LoginResultCoroutine(
                name,
                request).invoke()
        }
    }

}
