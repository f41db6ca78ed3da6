/*
 * Loads a user profile by id from the local database in a suspending call, converts it to an
 * access profile and hands it to the request's success listener with status 200.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope
import mapper.toAccessProfile

// Fetch user profile from db action
class FetchUserProfileFromDbCoroutine(private val request: PMediaMCloudLoginRequest,private val userId:Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        val userModel=request.psDatabase.profileDao()
            .getUserProfileDb(userId)
        val accessProfile = userModel.toAccessProfile()
        // If no success listener is set, the converted profile is dropped.
        request.hSuccessListener?.invoke(
            200,
            accessProfile
        )

    }
}
