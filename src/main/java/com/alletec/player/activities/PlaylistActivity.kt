/*
 * Shows the saved playlist connections in a grid, followed by an Add Playlist tile, and routes the
 * user onward from there. On create, one of three paths loads the first list: a MAC-key login for
 * an activated device, a server check of a stored activation code, or a delayed fetch. The
 * playlistsData observer rebuilds the adapter each time a list arrives. The toolbar buttons toggle
 * the adapter's edit and delete modes, and Back leaves those modes before it offers to exit.
 * Tapping a connection saves its details, switches the SDK profile, and opens either the dashboard
 * or the fetch-data screen, depending on what content is stored.
 */
package com.alletec.player.activities

import app.adapters.PlaylistAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociated
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociatedError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import com.alletec.player.models.FetchDataModel
import prefs.PrefKeys
import app.ui.binding.GridBinding
import app.dialogs.CommonDialog
import extensions.openDashboard
import extensions.openFetchData
import extensions.openLogin
import extensions.setupGrid
import extensions.showToastText
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.player.AppLogger
import app.player.PreferenceStore
import viewmodels.LoginViewModel
import viewmodels.PlaylistViewModel
import kotlin.system.exitProcess

/**
 * The screen's state is the adapter built by showPlaylists, the connection tapped last, and two
 * flags read from the launch intent.
 */
class PlaylistActivity : BaseActivity() {
    /**
     * Resolved lazily through Koin. playlistViewModel supplies lists and errors, while
     * mainViewModel's login response is used only to trigger a refetch.
     */
    val playlistViewModel by viewModel<PlaylistViewModel>()
    val mainViewModel by viewModel<LoginViewModel>()

    lateinit var binding: GridBinding
    /**
     * Recreated on every showPlaylists call and null until the first list arrives, so every mode
     * check tests it for null first.
     */
    private var playlistAdapter: PlaylistAdapter? = null
    /**
     * Replaced with the tapped connection just before a profile switch starts; until then it is an
     * empty model.
     */
    var connectionInfo = ConnectionInfoModel()
    /**
     * Taken from the isFromSetting extra and forwarded as isFromMultiUser when the Add Playlist
     * tile opens the login screen.
     */
    private var fromSetting = false
    /**
     * Taken from the isValidateCode extra and stays false when that extra is absent.
     */
    private var validateCode = false

    override fun onBackPressed() {
        // When edit or delete mode is active, Back only clears both modes and shows no dialog. A
        // second Back then reaches the exit prompt.
        if (playlistAdapter != null && playlistAdapter!!.isAnyModeActive()) {
            playlistAdapter?.setModes(
                editMode = false,
                deleteMode = false
            )
        } else {
            CommonDialog.CommonDialogBuilder().withMessage(resources.getString(R.string.exit_dialog_message))
                .withTitle(resources.getString(R.string.exit_dialog_title))
                .withButton1(resources.getString(R.string.dialog_yes)) {
                    // Yes stores the launch-playlist flag, then closes every activity in the task
                    // and ends the process with status 0. No code after exitProcess runs.
                    PreferenceStore.setValue(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, true)
                    finishAffinity()
                    exitProcess(0)
                }
                .withButton2(resources.getString(R.string.dialog_no)) { }
                .create(this)
        }
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        binding = GridBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)
        // If the SDK already holds a current connection, it is copied into appSettings before any
        // list is loaded.
        PurpleSDK.getConnection()?.let {
            AppLogger.debugWithTag(TAG, "connectionModel - $it")
            appSettings.setConnection(it)
        }
        analytics.logScreenView("PLAYLIST")

        hideLegacyViews()
        loadPlaylists()
        appSettings.setAppRunning(appIsRunning = true)
        // The loader stays visible until the playlistsData observer hides it, or until the
        // errorData observer hides it for a PSError.
        showLoader()
        PreferenceStore.setValue(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, true)

        // Each flag changes only when its extra is present, so a missing extra leaves the flag at
        // false.
        intent?.let {
            if (it.hasExtra("isFromSetting")) {
                fromSetting = it.getBooleanExtra("isFromSetting", false)
            }
            if (it.hasExtra("isValidateCode")) {
                validateCode = it.getBooleanExtra("isValidateCode", false)
            }
        }
        // The observers are attached before any login or fetch below starts, so the results of
        // those calls reach them.
        observeViewModels()

        // The checks run in order: an activated device wins over a stored code. For the activated
        // path, the refetch comes from the loginResponse observer rather than from this branch.
        val pref = PreferenceStore.getString(PrefKeys.KEY_ACTIVATION_CODE, "")
        if (PreferenceStore.getBoolean(PrefKeys.KEY_DEVICE_ACTIVATED, false)) {
            mainViewModel.loginWithMacKey("1234", resources.getString(R.string.login_label))
        } else if (pref != "") {
            // Both callbacks move to the UI thread before they touch the database, the preferences
            // or the view model.
            PurpleSDK.checkDeviceCode(pref, PurpleSDK.getMacAddress())
                .onResponse { checkUserCodeAssociated ->
                    runOnUiThread {
                        when (checkUserCodeAssociated) {
                            is CheckUserCodeAssociated -> {
                                AppLogger.debugWithTag(TAG, "CheckUserCodeAssociated")
                                // When status is 0 and the device is not fresh, the connection
                                // tied to this code is deleted and the list is refetched. For
                                // example, status 0 with is_fresh_device 1, or any nonzero status,
                                // sends the stored code for validation instead.
                                if (checkUserCodeAssociated.status == 0) {
                                    if (checkUserCodeAssociated.is_fresh_device != 1) {
                                        // The stored code is cleared and the list is refetched
                                        // only inside the delete callback, after the deletion has
                                        // completed.
                                        PurpleSDK.getDb().connection()
                                            .deleteConnectionViaDeviceCode(pref) {
                                                PreferenceStore.setValue(
                                                    PrefKeys.KEY_ACTIVATION_CODE,
                                                    ""
                                                )
                                                playlistViewModel.fetchPlaylists()
                                            }
                                    } else {
                                        // The code is read again from preferences rather than
                                        // taken from pref, and the login label is passed along
                                        // with it.
                                        playlistViewModel.validateActivationCode(
                                            PreferenceStore.readString(
                                                PrefKeys.KEY_ACTIVATION_CODE
                                            ), resources.getString(R.string.login_label)
                                        )
                                    }
                                } else {
                                    playlistViewModel.validateActivationCode(
                                        PreferenceStore.readString(
                                            PrefKeys.KEY_ACTIVATION_CODE
                                        ), resources.getString(R.string.login_label)
                                    )
                                }
                            }

                            is CheckUserCodeAssociatedError -> {
                                // An error result, an unmatched result type and a failed request
                                // all take the same cleanup: delete the code's connection, clear
                                // the stored code, and refetch.
                                AppLogger.debugWithTag(TAG, "CheckUserCodeAssociatedError")
                                PurpleSDK.getDb().connection().deleteConnectionViaDeviceCode(pref) {
                                    PreferenceStore.setValue(PrefKeys.KEY_ACTIVATION_CODE, "")
                                    playlistViewModel.fetchPlaylists()
                                }
                            }

                            else -> {
                                PurpleSDK.getDb().connection().deleteConnectionViaDeviceCode(pref) {
                                    PreferenceStore.setValue(PrefKeys.KEY_ACTIVATION_CODE, "")
                                    playlistViewModel.fetchPlaylists()
                                }
                            }
                        }
                    }

                }.onError {
                    runOnUiThread {
                        PurpleSDK.getDb().connection().deleteConnectionViaDeviceCode(pref) {
                            PreferenceStore.setValue(PrefKeys.KEY_ACTIVATION_CODE, "")
                            playlistViewModel.fetchPlaylists()
                        }
                    }
                }.execute()
        } else {
            // With no activation state, the list is fetched 700 ms later on the main looper rather
            // than at once.
            Handler(Looper.getMainLooper()).postDelayed({
                playlistViewModel.fetchPlaylists()
            }, 700)
        }

        binding.toolbar.backButton.setOnClickListener {
            // The toolbar back button goes through the same mode reset and exit dialog as the
            // system Back.
            onBackPressed()
        }
        binding.linearDelete.setOnClickListener {
            // Toggles delete mode and always turns edit mode off. For example, tapping while in
            // edit mode switches straight to delete mode.
            if (playlistAdapter != null && playlistAdapter!!.isDeleteMode()) {
                playlistAdapter?.setModes(
                    editMode = false,
                    deleteMode = false,
                )
            } else {
                playlistAdapter?.setModes(
                    editMode = false,
                    deleteMode = true,
                )
            }
        }
        binding.bottomContainer.setOnClickListener {
            // Toggles edit mode and always turns delete mode off, mirroring the delete button.
            if (playlistAdapter != null && playlistAdapter!!.isEditMode()) {
                playlistAdapter?.setModes(
                    editMode = false,
                    deleteMode = false,
                )
            } else {
                playlistAdapter?.setModes(
                    editMode = true,
                    deleteMode = false,
                )
            }
        }
    }

    private fun observeViewModels() {
        playlistViewModel.playlistsData().observe(this) { data ->
            hideLoader()
            // Null or empty data still rebuilds the grid, which then holds only the Add Playlist
            // tile.
            if (!data.isNullOrEmpty()) {
                showPlaylists(ArrayList(data))
            } else {
                showPlaylists(ArrayList())
            }
        }

        mainViewModel.loginResponse().observe(this) {

            // Any login response schedules a refetch 700 ms later; the emitted value itself is
            // never inspected.
            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                playlistViewModel.fetchPlaylists()

            }, 700)
        }

        playlistViewModel.errorData().observe(this) { it ->
            if (it is PSError) {
                hideLoader()
                AppLogger.debugWithTag(TAG, "it $it")
                if (it.t is CustomException) {
                    AppLogger.debugWithTag(TAG, "CustomException = ${it.t?.message}")
                    val message = it.t?.message ?: resources.getString(R.string.default_error_message)
                    showToastText(message)
                    playlistViewModel.fetchPlaylists()
                } else {
                    playlistViewModel.fetchPlaylists()
                }
                // Clearing the stored code after any PSError means the next onCreate skips the
                // code-check path, unless the device is marked activated.
                PreferenceStore.setValue(PrefKeys.KEY_ACTIVATION_CODE, "")
            } else {
                // Any other error value only refetches, which leaves the loader and the stored
                // code as they were.
                playlistViewModel.fetchPlaylists()
            }
        }
    }

    private fun loadPlaylists() {
        appSettings.currentSettings()
    }

    @SuppressLint("RestrictedApi")
    fun showPlaylists(data: ArrayList<BaseModel>) {
        // The visibility check runs before the Add Playlist tile is appended, so the tile alone
        // never shows the delete button. For example, two connections show the button and three
        // tiles.
        binding.linearDelete.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        // This appends to the caller's list. The click handler recognises the tile by this exact
        // title.
        data.add(CustomModel("Add Playlist", null))
        playlistAdapter = PlaylistAdapter(this,
            appSettings.currentSettings(),
            data,
            onPlaylistFocusListener = { item ->
                // Masks the host part of the playlist URL; the result is not used
                if (item is ConnectionInfoModel) {
                    val url = item.domainUrl?.split("//")
                    url?.let {
                        if (url.size > 1) {
                            var maskedUrl = url[1]
                            url[1].forEach { s ->
                                maskedUrl = maskedUrl.replace(s.toString(), "*")
                            }
                        }
                    }
                }
            },
            onPlaylistClickListener = { playlistModel, isDelete, isEdit ->
                if (playlistModel is ConnectionInfoModel) {
                    // Delete mode asks for confirmation first; No closes the dialog and changes
                    // nothing.
                    if (isDelete) {
                        CommonDialog.CommonDialogBuilder().withMessage(resources.getString(R.string.delete_playlist_message))
                            .withTitle(getString(R.string.delete_playlist_title))
                            .withButton1(getString(R.string.dialog_yes)) {
                                showLoader()
                                playlistAdapter?.setModes(
                                    editMode = false,
                                    deleteMode = false
                                )
                                // The connection is deleted synchronously on the main thread. The
                                // refetch 700 ms later refreshes the grid, and that refresh hides
                                // the loader.
                                PurpleSDK.getDb().connection()
                                    .deleteConnectionOnMainThread(playlistModel.uid)
                                Handler(
                                    Looper.getMainLooper()
                                ).postDelayed({
                                    playlistViewModel.fetchPlaylists()

                                }, 700)
                            }
                            .withButton2(getString(R.string.dialog_no)) { }.create(this)
                    } else if (isEdit) {
                        // The modes are reset before leaving. The login type picks 9 or 10 as the
                        // openLogin argument and passes the model along, while other login types
                        // do nothing.
                        playlistAdapter?.setModes(
                            editMode = false,
                            deleteMode = false
                        )
                        when (playlistModel.loginType) {
                            PSLoginType.XSTREAM -> {
                                openLogin(
                                    this,
                                    isFromPlaylist = true,
                                    isFromMultiUser = false,
                                    9,
                                    playlistModel
                                )
                            }

                            PSLoginType.ONESTREAM -> {
                                openLogin(
                                    this,
                                    isFromPlaylist = true,
                                    isFromMultiUser = false,
                                    9,
                                    playlistModel
                                )
                            }

                            PSLoginType.DNS_LOGIN -> {
                                openLogin(
                                    this,
                                    isFromPlaylist = true,
                                    isFromMultiUser = false,
                                    10,
                                    playlistModel
                                )
                            }

                            PSLoginType.LOGIN_WITH_CODE -> {
                                openLogin(
                                    this,
                                    isFromPlaylist = true,
                                    isFromMultiUser = false,
                                    10,
                                    playlistModel
                                )
                            }

                            else -> {

                            }
                        }
                    } else {
                        // The chosen playlist's name, URL and credentials are saved, with each
                        // null value stored as an empty string.
                        playlistModel.run {
                            PreferenceStore.setValue(
                                PrefKeys.PlaylistName, playlistName ?: ""
                            )
                            PreferenceStore.setValue(
                                PrefKeys.KEY_BASE_URL, domainUrl ?: ""
                            )
                            PreferenceStore.setValue(PrefKeys.UserName, username ?: "")
                            PreferenceStore.setValue(PrefKeys.Password, password ?: "")
                        }
                        showLoader()
                        connectionInfo = playlistModel
                        // Without a connection no profile switch starts; the loader shown above is
                        // hidden and only a toast is shown.
                        if (networkMonitor.isConnected()) {
                            // On a response, appSettings takes the new connection. Live, VOD and
                            // series entries are then counted with an empty search, each count
                            // nested in the previous callback. The last callback clears the
                            // switch-playlist flag and opens the dashboard if any count is above
                            // zero. For example, counts 0, 5, 0 open the dashboard, and 0, 0, 0
                            // open fetch-data with jumpToDashboard set.
                            PurpleSDK.switchProfile(playlistModel.uid).onResponse {
                                PurpleSDK.getConnection()?.let {
                                    AppLogger.debugWithTag(TAG, "connectionModel 2 - $it")
                                    appSettings.setConnection(it)
                                }
                                PurpleSDK.getDb().liveTv()
                                    .searchAndSortCount("", false, false, false, onDbOperation = { liveTvCount ->
                                        PurpleSDK.getDb().vod()
                                            .searchAndSortCount("", false, onDbOperation = { vodCount ->
                                                PurpleSDK.getDb().series()
                                                    .searchAndSortCount("", false, onDbOperation = { seriesCount ->
                                                        PreferenceStore.setValue(
                                                            PrefKeys.KEY_SWITCH_PLAYLIST, false
                                                        )
                                                        if (liveTvCount > 0 || vodCount > 0 || seriesCount > 0) {
                                                            openDashboard(
                                                                this, isFromMain = true
                                                            )
                                                        } else {
                                                            val fetchDataModel = FetchDataModel()
                                                            fetchDataModel.fromMain = true
                                                            fetchDataModel.fromSetting = false
                                                            fetchDataModel.jumpToDashboard = true
                                                            openFetchData(
                                                                this,
                                                                fetchDataModel,
                                                                true
                                                            )
                                                        }
                                                    })
                                            })
                                    })
                            }.onSideResponse { response ->
                                val mediaTypes: Set<PSStreamType> = if (response is Set<*>) {
                                    @Suppress("UNCHECKED_CAST")
                                    response as Set<PSStreamType>
                                } else {
                                    emptySet()
                                }
                                if (mediaTypes.isNotEmpty()) {
                                    val fetchDataModel = FetchDataModel()
                                    fetchDataModel.jumpToDashboard = true
                                    fetchDataModel.fromMain = true
                                    val list = arrayListOf<PSStreamType>()
                                    for (mediaType in mediaTypes) {
                                        // CATCHUP is fetched as LIVE, and toSet removes the
                                        // resulting duplicates. For example, CATCHUP, LIVE and VOD
                                        // become LIVE and VOD.
                                        if (mediaType == PSStreamType.CATCHUP) {
                                            list.add(PSStreamType.LIVE)
                                        } else {
                                            list.add(mediaType)
                                        }
                                    }
                                    fetchDataModel.mediaTypes = ArrayList(list.toSet())
                                    openFetchData(this, fetchDataModel, true)
                                }

                            }.onError {
                                // Error code 2 and error code 4 each show their own message; any
                                // other code shows the default profile error.
                                hideLoader()
                                when (it.errorCode) {
                                    2 -> {
                                        Toast.makeText(
                                            this.hostContext, R.string.profile_error_code_two, Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    4 -> {
                                        Toast.makeText(
                                            this.hostContext, R.string.profile_error_code_four, Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    else -> {
                                        Toast.makeText(
                                            this.hostContext, R.string.profile_error_default, Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }.execute()
                        } else {
                            hideLoader()
                            var msg = getString(R.string.no_network_message)
                            showToastText(msg)
                        }
                    }
                } else if (playlistModel is CustomModel) {
                    // Tapping the Add Playlist tile also clears both modes before leaving.
                    playlistAdapter?.setModes(
                        editMode = false,
                        deleteMode = false
                    )
                    if (playlistModel.title == "Add Playlist") {
                        // The universal flag chooses 9 or 10 as the openLogin argument, and no
                        // connection model is passed.
                        if (PurpleSDK.getCodeModeConfigurations().universal) {
                            openLogin(
                                this,
                                isFromPlaylist = true,
                                isFromMultiUser = fromSetting,
                                9,
                                null
                            )
                        } else {
                            openLogin(
                                this,
                                isFromPlaylist = true,
                                isFromMultiUser = fromSetting,
                                10,
                                null
                            )
                        }
                        // This activity finishes after starting login, so this instance is gone
                        // when the login screen closes.
                        finish()
                    }
                }
            })
        setupGrid(binding.vgvPlaylist, 2)
        // The adapter is attached and focus is requested on the grid, so the focus starts on the
        // playlists.
        binding.vgvPlaylist.setAdapter(playlistAdapter)
        binding.vgvPlaylist.requestFocus()
    }
}
