/*
 * Writes one user profile to the local database through UserProfileInsertTask.
 * CoroutinesRoom.execute runs it inside a transaction, so invoke suspends until the write
 * finishes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import database.UserProfileDaoImpl
import app.database.dao.UserProfileInsertTask

internal class UpdateProfileCoroutine(
    private val request: PMediaMCloudLoginRequest,
    private val profile: UserProfileModel?
) {
    suspend operator fun invoke() {
        val dao = request.psDatabase.profileDaoProvider() as UserProfileDaoImpl
        val profile =profile
        val task = dao
        val db = task.database
        val inTransaction = true
        // profile may be null and is passed on unchanged; how a null is handled is decided by the
        // insert task.
        val callable: java.util.concurrent.Callable<kotlin.Unit> = UserProfileInsertTask(
            dao = task,
            profile = profile
        )

        CoroutinesRoom.execute(
            db = db,
            inTransaction = inTransaction,
            callable = callable
        )
    }
}
