/*
 * Runs profile DAO operations from PSDatabase inside coroutines launched on the injected scope,
 * and reports completion through callbacks handed to launchOnMain. Each public method launches its
 * own coroutine, makes one or two profileDao calls, and invokes the callback only after those
 * calls return. No order between separate calls is enforced here. If a DAO call throws, the
 * callback is never reached.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserProfileDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    fun insert(userProfileModel: UserProfileModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.profileDao().insert(userProfileModel)
            // Runs only after the insert returns.
            launchOnMain { onDbOperation() }
        }
    }

    fun update(userProfileModel: UserProfileModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.profileDao().update(userProfileModel)
            launchOnMain { onDbOperation() }
        }
    }

    fun upsertList(userProfileModelList: List<UserProfileModel>, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.profileDao().upsertList(userProfileModelList)
            launchOnMain { onDbOperation() }
        }
    }

    fun updateList(userProfileModelList: List<UserProfileModel>, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.profileDao().updateProfilesList(userProfileModelList)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * The name, nullable profileId and row id are forwarded unchanged to renameProfile.
     */
    fun renameProfile(
        profileName: String, profileId: String?, id: Long, onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.profileDao().renameProfile(profileName, profileId, id)
            launchOnMain { onDbOperation() }
        }
    }

    fun deleteProfiles(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.profileDao().deleteProfiles()
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * The nullable result of getActiveProfile is passed to the callback as is.
     */
    fun getActivateProfile(onDbOperation: (UserProfileModel?) -> Unit) {
        scope.launch {
            val x = psDatabase.profileDao().getActiveProfile()
            launchOnMain { onDbOperation.invoke(x) }
        }
    }


    fun setActivateProfile(
        profileId: String?,
        uid: Long,
        onDbOperation: () -> Unit,
        noProfileFound: () -> Unit
    ) {
        scope.launch {
            // The existence check and the later update are separate DAO calls.
            val x = psDatabase.profileDao().ifProfileExist(profileId, uid)
            // Any nonzero result, such as 1 or 3, takes the update path. A result of 0 only calls
            // noProfileFound and writes nothing.
            if (x != 0) {
                psDatabase.profileDao().updateProfileInTransaction(profileId, uid)
                launchOnMain { onDbOperation() }
            } else launchOnMain { noProfileFound() }
        }
    }

    /**
     * The list from getProfileList reaches the callback unchanged, and its type allows null.
     */
    fun getProfiles(onDbOperation: (list: List<UserProfileModel>?) -> Unit) {
        scope.launch {
            val subscribers = psDatabase.profileDao().getProfileList()
            launchOnMain { onDbOperation.invoke(subscribers) }
        }
    }

}
