/*
 * Drives the media cloud account and profile requests. Each nested builder collects parameters
 * into a MediaCloudConfig, makes a fresh PMediaMCloudLoginRequest, copies its two listeners onto
 * it and calls one private method. Most of those methods check the values they need, then either
 * pass the call to the injected MediaRepository with a callback object or report code 6 to the
 * error listener. The callbacks call back into the internal suspend methods here on dbScope; these
 * write the outcome to the local profile table and then report rows from that table to the success
 * listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexts.profileListUrl
import com.dorvobex.purplesdk.sdkmodels.EditProfileReqModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMediaMLoginRequestBuilder
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import app.config.ClientSession
import app.config.MediaCloudConfig
import app.convert.LoginClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import queue.QueueRequestRepository
import app.remote.MediaRepository
import com.dorvobex.purplesdk.sdknums.PSErrorCode

/**
 * Holds the listeners and coroutine scope for one request. Each builder's execute makes a new
 * instance, so nothing carries over from one execute to the next.
 */
class PMediaMCloudLoginRequest : KoinComponent {
    /**
     * Resolved from Koin on the first request call, not when the object is constructed; the
     * database below is fetched the same way on first use.
     */
    private val pSMediaManagementCloudApiRepository: MediaRepository by lazy { get<MediaRepository>() }
    private val queueRequestRepository: QueueRequestRepository by lazy { get<QueueRequestRepository>() }
    private val gson: Gson by lazy { get<Gson>() }
    private val userAgentProvider: UserAgentProvider by inject()
    /**
     * Takes a code and a payload. In these files, code 1 carries the login body, 3 the local
     * profile list or a single stored profile, 4 a parsed register response and 18 a profile
     * fetched by id.
     */
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
    /**
     * Takes every failure. Code 6 means a required value was missing before any call was sent, and
     * 1 a network error that was not a CustomException; other codes come from the callbacks.
     */
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null
    /**
     * Runs all database work on the IO dispatcher, so success reports made from database work
     * arrive on an IO thread, not the caller's thread. The SupervisorJob keeps one failed
     * coroutine from cancelling the others in this scope.
     */
    internal val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val psDatabase: PSDatabase by lazy { get<PSDatabase>() }
    private val psData: ClientSession by lazy { get<ClientSession>() }

    /**
     * Sends a rename for profileId once checkCredentials accepts the base URL, new name and
     * primary key. The lambda receives the values as checkCredentials passes them, and those
     * values, not the raw config fields, go into ProfileRenameCallback.
     */
    private fun renameProfileMediaMUser(mediaCloudConfig: MediaCloudConfig, ) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredentials(it.baseUrl, it.profileName, it.profilePrimaryKey) { baseUrl, profileName, primaryKey ->
                    pSMediaManagementCloudApiRepository.renameProfile(
                        baseUrl, it.profileId, profileName, ProfileRenameCallback(this, profileName, it, primaryKey)
                    )
                } == null) {
                // The code treats a null result from checkCredentials as missing input. It reports
                // code 6 with a fixed message, synchronously and on the thread that called
                // execute, before any network call is made.
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }


    }

    /**
     * Deletes a profile in the cloud after checkCredential accepts the base URL and primary key.
     * profileId is read straight from the config and is not part of the check.
     */
    private fun deleteProfileMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredential(it.baseUrl, it.profilePrimaryKey) { baseUrl, primaryKey ->
                    pSMediaManagementCloudApiRepository.deleteProfile(
                        baseUrl, it.profileId, ProfileDeleteCallback(this, it, primaryKey)
                    )
                } == null) {
                // Same code 6 report as the rename path.
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }
    /**
     * Sends an edit once checkCredential accepts the base URL and the EditProfileReqModel;
     * ProfileEditCallback then writes any returned model into the local table.
     */
    private fun editProfileMediaUser(mediaCloudConfig: MediaCloudConfig) {
        LoginClient.checkCredential(mediaCloudConfig.baseUrl, mediaCloudConfig.editProfileRequest) { baseUrl, editProfileRequest ->
            pSMediaManagementCloudApiRepository.editProfile(
                baseUrl, mediaCloudConfig.profileId, editProfileRequest, ProfileEditCallback(this, mediaCloudConfig)
            )
        }
    }

    /**
     * Changes the PIN after the base URL, primary key and new PIN pass checkCredentials.
     * ProfilePinCallback keeps the new PIN and the key, so the local row can be updated when the
     * call returns.
     */
    private fun changeProfilePinMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredentials(it.baseUrl, it.profilePrimaryKey, it.newPin) { baseUrl, primaryKey, newPin ->
                    pSMediaManagementCloudApiRepository.changeProfilePin(
                        baseUrl, it.profileId, newPin, ProfilePinCallback(this, newPin, it, primaryKey)
                    )
                } == null) {
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }

    /**
     * Same flow as the PIN change, but for the parental PIN, and ParentalPinCallback does the
     * local write.
     */
    private fun changeProfileParentalPinMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredentials(it.baseUrl, it.profilePrimaryKey, it.newParentalPin) { baseUrl, primaryKey, newParentalPin ->
                    pSMediaManagementCloudApiRepository.changeProfileParentalPin(
                        baseUrl, it.profileId, newParentalPin, ParentalPinCallback(this, newParentalPin, it, primaryKey)
                    )
                } == null) {
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }

    }

    /**
     * Same flow for the profile image: the checked image value goes both to the request and to
     * ProfileImageCallback for the local write.
     */
    private fun changeProfileImageMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredentials(it.baseUrl, it.profilePrimaryKey, it.newProfileImage) { baseUrl, primaryKey, newProfileImage ->
                    pSMediaManagementCloudApiRepository.changeProfileImage(
                        baseUrl, it.profileId, newProfileImage, ProfileImageCallback(this, newProfileImage, it, primaryKey)
                    )
                } == null) {
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }

    }

    /**
     * Opens a profile with its PIN. Only the base URL and primary key are checked, so the PIN and
     * profileId are sent as they are, including the empty PIN the builder substitutes for null.
     */
    private fun accessProfileMediaMUser(mediaCloudConfig: MediaCloudConfig, ) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredential(it.baseUrl, it.profilePrimaryKey) { baseUrl, primaryKey ->
                    pSMediaManagementCloudApiRepository.accessProfile(
                        baseUrl, it.profileId, it.pin, ProfileAccessCallback(this, it.profileId, primaryKey)
                    )
                } == null) {
                // Reported synchronously, like the other code 6 failures, so no database work or
                // success report follows.
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }

    }

    /**
     * Creates the default profile for a playlist once the base URL and playlist id pass
     * checkCredential. deviceId is passed unchecked and may be null.
     */
    private fun createDefaultProfileMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredential(it.baseUrl, it.playlistId) { baseUrl, playlistId ->
                    pSMediaManagementCloudApiRepository.createDefaultProfile(
                        baseUrl, playlistId, it.deviceId, DefaultProfileCreateCallback(this, it, playlistId)
                    )
                } == null) {
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads the six required fields into local vals so the null check below can smart-cast them.
     * Kotlin cannot smart-cast the config's mutable properties directly.
     */
    private fun createProfileMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        mediaCloudConfig.let {
            val baseUrl = it.baseUrl
            val playlistId = it.playlistId
            val profileName = it.profileName
            val pin = it.pin
            val profileImage = it.profileImage
            val parentalPin = it.parentalPin
            // All six values are required before the request is sent
            if (baseUrl != null && playlistId != null && profileName != null && pin != null && profileImage != null && parentalPin != null) {
                // The whole config goes to createProfile, so fields outside the check, such as
                // deviceId and ageRating, travel with it and may be null.
                pSMediaManagementCloudApiRepository.createProfile(
                    baseUrl, it, ProfileCreateCallback(this, it, parentalPin, pin, playlistId, profileImage, profileName)
                )
            } else {
                // A single missing value blocks the call. For example, a null parentalPin with the
                // other five set reports code 6 and sends nothing.
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }

    /**
     * Loads profiles from the cloud and merges them into the local table. The URL passed to
     * getAllProfiles is derived from the base URL by profileListUrl.
     */
    private fun getAllProfilesMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        val baseUrl = mediaCloudConfig.baseUrl
        if (baseUrl != null) {
            // The anonymous callback feeds fetchLocalAndCloudUserProfile with isFromCloud true on
            // success and false on an error that is not a CustomException.
            pSMediaManagementCloudApiRepository.getAllProfiles(baseUrl.profileListUrl(), object : ResultCallback {
                override fun onSdkError(error: Throwable) {
                    // A CustomException goes to the error listener, and the local table is left as
                    // it is.
                    if (error is CustomException) {
                        hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
                    } else {
                        // Cloud unreachable: fall back to the locally stored profiles
                        fetchLocalAndCloudUserProfile(emptyList(), false)
                    }
                }

                override fun onSdkResponse(data: Any?) {
                    // Keeps only UserProfileModel items. Data that is not a list, or a list of
                    // other types, becomes an empty list: nothing is inserted, but the stored
                    // profiles are still reported with code 3.
                    val profiles = (data as? List<*>)?.filterIsInstance<UserProfileModel>() ?: emptyList()
                    fetchLocalAndCloudUserProfile(profiles, true)
                }
            })
        } else {
            // Without a base URL, code 6 is reported and no network call is made.
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Launches a new coroutine on dbScope and returns at once, so callers, including the suspend
     * methods below, finish before the list is reported. For example, updatePinCoroutine writes
     * the row, starts this report and returns; the success listener then gets code 3 with all
     * rows, including the new PIN.
     */
    private fun fetchLocalAndCloudUserProfile(list: List<UserProfileModel>, isFromCloud: Boolean) {
        dbScope.launch {
            // Profiles received from the cloud are stored before the local list is reported
            if (isFromCloud) {
                // The list argument is read only here, which is why callers with isFromCloud false
                // pass emptyList().
                psDatabase.userProfileDao().insertProfiles(list)
            }
            // Reports every row in the local table, not only the ones just received, with code 3.
            // Nothing is reported when no success listener is set.
            hSuccessListener?.invoke(3, psDatabase.userProfileDao().getAllProfiles())
        }
    }

    /**
     * Logs in once the base URL, user name and password pass checkCredentials. LoginCallback hands
     * the body to the success listener with code 1, and this path does not touch the database.
     */
    private fun loginMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredentials(it.baseUrl, it.userName, it.password) { baseUrl, userName, password ->
                    pSMediaManagementCloudApiRepository.login(baseUrl, userName, password, LoginCallback(this))
                } == null) {
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }

    /**
     * Registers with the same three checked values as login. RegisterCallback parses the body and
     * reports it with code 4.
     */
    private fun registerMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredentials(it.baseUrl, it.userName, it.password) { baseUrl, userName, password ->
                    pSMediaManagementCloudApiRepository.register(baseUrl, userName, password, RegisterCallback(this))
                } == null) {
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }

    // The following run after both cloud success and failure, keeping the local copy in step
    internal suspend fun fetchUserProfileFromDbCoroutine(profileKey: Long) {
        // Reads one row by primary key and passes it to the success listener with code 3, as
        // getProfile returns it.
        hSuccessListener?.invoke(3, psDatabase.userProfileDao().getProfile(profileKey))
    }

    /**
     * Updates the stored row only when data is a UserProfileModel, then reads the row for
     * profileKey back. For any other data, the stored row is reported unchanged; profileId is not
     * used here.
     */
    internal suspend fun saveUserProfileModelToDbCoroutine(data: Any?, profileId: String?, profileKey: Long) {
        (data as? UserProfileModel)?.let { psDatabase.userProfileDao().updateProfile(it) }
        // The read runs after the update in the same coroutine, so the reported row already
        // includes the update.
        fetchUserProfileFromDbCoroutine(profileKey)
    }

    internal suspend fun updateProfileImageCoroutine(
        newProfileImage: String?, mediaCloudConfig: MediaCloudConfig, profileKey: Long, response: String? = null
    ) {
        // Writes the new image for profileKey without looking at the response, then reports all
        // profiles.
        psDatabase.userProfileDao().updateProfileImage(profileKey, newProfileImage)
        fetchLocalAndCloudUserProfile(emptyList(), false)
    }

    internal suspend fun updateParentalPinCoroutine(
        newParentalPin: String?, mediaCloudConfig: MediaCloudConfig, profileKey: Long, response: String? = null
    ) {
        // Writes the new parental PIN for profileKey, then reports all profiles through a new
        // coroutine.
        psDatabase.userProfileDao().updateParentalPin(profileKey, newParentalPin)
        fetchLocalAndCloudUserProfile(emptyList(), false)
    }

    internal suspend fun updatePinCoroutine(
        newPin: String?, mediaCloudConfig: MediaCloudConfig, profileKey: Long, response: String? = null
    ) {
        // Stores newPin for profileKey, then reports all profiles through a new coroutine.
        psDatabase.userProfileDao().updatePin(profileKey, newPin)
        fetchLocalAndCloudUserProfile(emptyList(), false)
    }

    internal suspend fun saveDefaultProfileCoroutine(
        userProfileModel: UserProfileModel?, mediaCloudConfig: MediaCloudConfig, playlistId: String?
    ) {
        // A null model, as passed after a failed call, inserts nothing, but the list is still
        // reported.
        userProfileModel?.let { psDatabase.userProfileDao().insertProfile(it) }
        fetchLocalAndCloudUserProfile(emptyList(), false)
    }

    internal suspend fun saveProfileCreateCoroutine(
        userProfileModel: UserProfileModel?,
        mediaCloudConfig: MediaCloudConfig,
        parentalPin: String?,
        pin: String?,
        playlistId: String?,
        profileImage: String?,
        profileName: String?
    ) {
        // Only the model is inserted; the separate pin, name and other arguments are not written
        // to the table.
        userProfileModel?.let { psDatabase.userProfileDao().insertProfile(it) }
        fetchLocalAndCloudUserProfile(emptyList(), false)
    }

    internal suspend fun deleteProfileCoroutine(
        mediaCloudConfig: MediaCloudConfig, profileKey: Long, response: String? = null
    ) {
        // Deletes the row for profileKey whatever the response was, then reports the rows that
        // remain.
        psDatabase.userProfileDao().deleteProfile(profileKey)
        fetchLocalAndCloudUserProfile(emptyList(), false)
    }

    internal suspend fun saveEditedProfileCoroutine(
        mediaCloudConfig: MediaCloudConfig, userProfileModel: UserProfileModel? = null
    ) {
        // Updates the row from the returned model; with no model the table is unchanged, but the
        // list is still reported.
        userProfileModel?.let { psDatabase.userProfileDao().updateProfile(it) }
        fetchLocalAndCloudUserProfile(emptyList(), false)
    }

    internal suspend fun renameProfileCoroutine(
        mediaCloudConfig: MediaCloudConfig, profileKey: Long, newName: String?, response: String? = null
    ) {
        // Sets the stored name of profileKey to newName, then reports all profiles.
        psDatabase.userProfileDao().updateProfileName(profileKey, newName)
        fetchLocalAndCloudUserProfile(emptyList(), false)
    }

    /**
     * Fetches one profile by id. execute puts only profileId into the config, and a success
     * arrives with code 18.
     */
    class GetProfileByProfileIdMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var profileId: String? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        /**
         * Each listener setter returns the builder for chaining. A listener set after execute is
         * never used, because execute copies it only once.
         */
        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetProfileByProfileIdMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): GetProfileByProfileIdMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(
            profileId: String?
        ): GetProfileByProfileIdMediaMUserBuilder {
            this.profileId = profileId
            return this@GetProfileByProfileIdMediaMUserBuilder
        }

        /**
         * Builds a new request object on each call, so running execute twice sends two independent
         * requests, each with its own scope.
         */
        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                profileId = this@GetProfileByProfileIdMediaMUserBuilder.profileId
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            // Listeners are copied before the call, because the code 6 check can report an error
            // synchronously inside it.
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.getProfileByProfileIdMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Fetches one profile once the base URL and profileId pass checkCredential.
     * ProfileByIdCallback reports the result directly and never writes to the database.
     */
    private fun getProfileByProfileIdMediaMUser(mediaCloudConfig: MediaCloudConfig) {
        mediaCloudConfig.let {
            if (LoginClient.checkCredential(it.baseUrl, it.profileId) { baseUrl, profileId ->
                    pSMediaManagementCloudApiRepository.getProfileById(baseUrl, profileId, ProfileByIdCallback(this))
                } == null) {
                hErrorListener?.let { it1 ->
                    it1(
                        PSCloudError(
                            IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }

    /**
     * Changes a profile PIN. The uid argument is stored as profilePrimaryKey, the local row key
     * that ProfilePinCallback updates afterwards.
     */
    class ChangeProfilePinMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var newPin: String? = null
        private var profileId: String? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var profilePrimaryKey: Long? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ChangeProfilePinMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ChangeProfilePinMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(
            profileId: String?, newPin: String?, uid: Long?
        ): ChangeProfilePinMediaMUserBuilder {
            this.profileId = profileId
            this.newPin = newPin
            this.profilePrimaryKey = uid
            return this@ChangeProfilePinMediaMUserBuilder
        }

        /**
         * The config holds only profileId, newPin and profilePrimaryKey; every other field keeps
         * its MediaCloudConfig default.
         */
        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                profileId = this@ChangeProfilePinMediaMUserBuilder.profileId
                newPin = this@ChangeProfilePinMediaMUserBuilder.newPin
                profilePrimaryKey = this@ChangeProfilePinMediaMUserBuilder.profilePrimaryKey
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.changeProfilePinMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Renames a profile. profileId is sent with the request, and the primary key picks the local
     * row that is renamed afterwards.
     */
    class RenameProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var profileName: String? = null
        private var profileId: String? = null
        private var profilePrimaryKey: Long? = null


        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): RenameProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): RenameProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Takes the primary key as a non-null Long, unlike most of the other builders here.
         */
        fun setRequiredParams(
            hProfilePrimaryKey: Long, profileId: String?, profileName: String?
        ): RenameProfileMediaMUserBuilder {
            this.profilePrimaryKey = hProfilePrimaryKey
            this.profileId = profileId
            this.profileName = profileName
            return this@RenameProfileMediaMUserBuilder
        }

        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                profilePrimaryKey = this@RenameProfileMediaMUserBuilder.profilePrimaryKey
                profileId = this@RenameProfileMediaMUserBuilder.profileId
                profileName = this@RenameProfileMediaMUserBuilder.profileName
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.renameProfileMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Logs in with a user name and password. The base URL is PurpleSDK.userMediaDataBaseUrl, read
     * when the builder is constructed, so a later change to it is not seen by this builder.
     */
    class LoginMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl
        private var userName: String? = null
        /**
         * A blank password is ignored by setPassword, so the field stays empty and execute reports
         * error code 6.
         */
        private var password: String = ""

        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): LoginMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): LoginMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * A blank name is ignored, so an earlier non-blank name stays. If no name was ever set,
         * userName remains null.
         */
        fun setUserName(userName: String): LoginMediaMUserBuilder {
            if (userName.isBlank()) return this
            this.userName = userName
            return this
        }

        fun setPassword(password: String): LoginMediaMUserBuilder {
            if (password.isBlank()) return this
            this.password = password
            return this
        }

        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                baseUrl = this@LoginMediaMUserBuilder.baseurl
                userName = this@LoginMediaMUserBuilder.userName
                // ifBlank turns the empty default into null, so the credential check sees null
                // rather than an empty string.
                password = this@LoginMediaMUserBuilder.password.ifBlank { null }
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.loginMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Lists profiles. Only the base URL is needed, and it is read from
     * PurpleSDK.userMediaDataBaseUrl when the builder is made.
     */
    class GetAllProfilesMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetAllProfilesMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): GetAllProfilesMediaMUserBuilder {
            hErrorListener = listener
            return this
        }


        /**
         * Success arrives with code 3 and the local table contents, whether the cloud call
         * succeeded or failed with an error other than a CustomException.
         */
        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                baseUrl = this@GetAllProfilesMediaMUserBuilder.baseurl
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.getAllProfilesMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Deletes a profile; profilePrimaryKey selects the local row that ProfileDeleteCallback
     * removes.
     */
    class DeleteProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var profileId: String? = null
        private var profilePrimaryKey: Long? = null


        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeleteProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): DeleteProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(
            profileId: String?, profilePrimaryKey: Long?
        ): DeleteProfileMediaMUserBuilder {
            this.profileId = profileId
            this.profilePrimaryKey = profilePrimaryKey
            return this@DeleteProfileMediaMUserBuilder
        }

        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                profileId = this@DeleteProfileMediaMUserBuilder.profileId
                profilePrimaryKey = this@DeleteProfileMediaMUserBuilder.profilePrimaryKey
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.deleteProfileMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Changes the profile image; newImage is copied into the config's newProfileImage.
     */
    class ChangeProfileImageMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var newImage: String? = null


        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var profileId: String? = null
        private var profilePrimaryKey: Long? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ChangeProfileImageMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ChangeProfileImageMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(
            profileId: String?, newImage: String?, profilePrimaryKey: Long?
        ): ChangeProfileImageMediaMUserBuilder {
            this.profileId = profileId
            this.newImage = newImage
            this.profilePrimaryKey = profilePrimaryKey
            return this@ChangeProfileImageMediaMUserBuilder
        }


        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                profileId = this@ChangeProfileImageMediaMUserBuilder.profileId
                newProfileImage = this@ChangeProfileImageMediaMUserBuilder.newImage
                profilePrimaryKey = this@ChangeProfileImageMediaMUserBuilder.profilePrimaryKey
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.changeProfileImageMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Opens a profile with a PIN. pin defaults to an empty string and profilePrimaryKey to 0.
     */
    class AccessProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var profileId: String? = null
        private var pin: String = ""
        private var profilePrimaryKey: Long = 0L
        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): AccessProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): AccessProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(
            profileId: String?, pin: String?, profilePrimaryKey: Long
        ): AccessProfileMediaMUserBuilder {
            this.profileId = profileId
            // A null pin becomes an empty string, which accessProfileMediaMUser sends without
            // checking it.
            this.pin = pin ?: ""
            this.profilePrimaryKey = profilePrimaryKey
            return this@AccessProfileMediaMUserBuilder
        }

        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                baseUrl = this@AccessProfileMediaMUserBuilder.baseurl
                profileId = this@AccessProfileMediaMUserBuilder.profileId
                pin = this@AccessProfileMediaMUserBuilder.pin
                profilePrimaryKey = this@AccessProfileMediaMUserBuilder.profilePrimaryKey
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.accessProfileMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Creates a profile. Besides the six fields the create path checks, it carries deviceId,
     * selectedCertificate, ageRating and isKidsProfile into the config.
     */
    class CreateProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var profileName: String? = null
        private var pin: String? = null
        private var profileImage: String? = null
        private var parentalPin: String? = null
        private var selectedCertificate: String? = null
        private var playlistId: String? = null
        private var token: String? = null
        private var deviceId: String? = null
        private var isKidsProfile: Boolean = false
        private var ageRating: String? = null

        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): CreateProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): CreateProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(
            playlistId: String?,
            profileName: String?,
            pin: String?,
            profileImage: String?,
            parentalPin: String?,
            deviceId: String?,
            selectedCertificate: String?,
            ageRating: String?,
            isKidsProfile: Boolean = false
        ): CreateProfileMediaMUserBuilder {
            this.playlistId = playlistId
            this.profileName = profileName
            this.pin = pin
            this.profileImage = profileImage
            this.parentalPin = parentalPin
            this.deviceId = deviceId
            // isKidsProfile is false unless the caller passes it, since the parameter defaults to
            // false.
            this.isKidsProfile = isKidsProfile
            this.selectedCertificate = selectedCertificate
            this.ageRating = ageRating
            return this@CreateProfileMediaMUserBuilder
        }

        fun setHeaderToken(
            token: String
        ): CreateProfileMediaMUserBuilder {
            // A blank token is ignored, and any earlier token is kept.
            if (token.isBlank()) return this
            this.token = token
            return this
        }

        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                baseUrl = this@CreateProfileMediaMUserBuilder.baseurl
                playlistId = this@CreateProfileMediaMUserBuilder.playlistId
                profileName = this@CreateProfileMediaMUserBuilder.profileName
                pin = this@CreateProfileMediaMUserBuilder.pin
                profileImage = this@CreateProfileMediaMUserBuilder.profileImage
                parentalPin = this@CreateProfileMediaMUserBuilder.parentalPin
                deviceId = this@CreateProfileMediaMUserBuilder.deviceId
                isKidsProfile = this@CreateProfileMediaMUserBuilder.isKidsProfile
                selectedCertificate = this@CreateProfileMediaMUserBuilder.selectedCertificate
                ageRating = this@CreateProfileMediaMUserBuilder.ageRating
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.createProfileMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Changes the parental PIN; the primary key chooses the local row that is updated afterwards.
     */
    class ChangeProfileParentalPinMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var newParentalPin: String? = null
        private var profileId: String? = null
        private var profilePrimaryKey: Long? = null


        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ChangeProfileParentalPinMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ChangeProfileParentalPinMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(
            profileId: String?, newParentalPin: String?, profilePrimaryKey: Long?
        ): ChangeProfileParentalPinMediaMUserBuilder {
            this.profileId = profileId
            this.newParentalPin = newParentalPin
            this.profilePrimaryKey = profilePrimaryKey
            return this@ChangeProfileParentalPinMediaMUserBuilder
        }


        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                profileId = this@ChangeProfileParentalPinMediaMUserBuilder.profileId
                newParentalPin = this@ChangeProfileParentalPinMediaMUserBuilder.newParentalPin
                profilePrimaryKey = this@ChangeProfileParentalPinMediaMUserBuilder.profilePrimaryKey
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.changeProfileParentalPinMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Creates the default profile for a playlist and device. Results come back as code 3 with the
     * local profile list.
     */
    class CreateDefaultProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {

        private var playlistId: String? = null

        private var deviceId: String? = null

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): CreateDefaultProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): CreateDefaultProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(
            playlistId: String?, deviceId: String?
        ): CreateDefaultProfileMediaMUserBuilder {
            this.playlistId = playlistId
            this.deviceId = deviceId
            return this@CreateDefaultProfileMediaMUserBuilder
        }

        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                playlistId = this@CreateDefaultProfileMediaMUserBuilder.playlistId
                deviceId = this@CreateDefaultProfileMediaMUserBuilder.deviceId
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.createDefaultProfileMediaMUser(mediaCloudConfig)
        }
    }

    /**
     * Edits a profile from an EditProfileReqModel, which is the only edit content put into the
     * config.
     */
    class EditProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var profileId: String? = null
        private var profilePrimaryKey: Long? = null
        private var profileStatus: Int = 0
        private var editProfileReqModel: EditProfileReqModel? = null

        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): EditProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): EditProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Takes the model as non-null, while profileId and the primary key may be null.
         */
        fun setEditRequiredParams(
            editProfileReqModel: EditProfileReqModel, profileId: String?, profilePrimaryKey: Long?
        ): EditProfileMediaMUserBuilder {
            this.editProfileReqModel = editProfileReqModel
            this.profileId = profileId
            this.profilePrimaryKey = profilePrimaryKey
            return this@EditProfileMediaMUserBuilder
        }



        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                profileId = this@EditProfileMediaMUserBuilder.profileId
                profilePrimaryKey = this@EditProfileMediaMUserBuilder.profilePrimaryKey
                editProfileRequest = this@EditProfileMediaMUserBuilder.editProfileReqModel
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.editProfileMediaUser(mediaCloudConfig)
        }
    }

    /**
     * Registers an account. It mirrors the login builder and differs only in calling
     * registerMediaMUser, which reports success with code 4.
     */
    class RegisterMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var baseurl: String? = PurpleSDK.userMediaDataBaseUrl
        private var userName: String? = null
        /**
         * A blank password is ignored by setPassword, so the field stays empty and execute reports
         * error code 6.
         */
        private var password: String = ""

        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): RegisterMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): RegisterMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * A blank name is ignored, and any earlier value is kept.
         */
        fun setUserName(userName: String): RegisterMediaMUserBuilder {
            if (userName.isBlank()) return this
            this.userName = userName
            return this
        }

        fun setPassword(password: String): RegisterMediaMUserBuilder {
            if (password.isBlank()) return this
            this.password = password
            return this
        }

        fun execute() {
            val mediaCloudConfig = MediaCloudConfig().apply {
                baseUrl = this@RegisterMediaMUserBuilder.baseurl
                userName = this@RegisterMediaMUserBuilder.userName
                // The empty default becomes null here, as in the login builder.
                password = this@RegisterMediaMUserBuilder.password.ifBlank { null }
            }
            val basicNetworkRequest = PMediaMCloudLoginRequest()
            basicNetworkRequest.hSuccessListener = hSuccessListener
            basicNetworkRequest.hErrorListener = hErrorListener
            basicNetworkRequest.registerMediaMUser(mediaCloudConfig)
        }
    }

}
