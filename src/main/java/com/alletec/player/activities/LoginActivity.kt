/*
 * Runs the login screen and a self-update check. onCreate picks the first login fragment from the
 * intent extras, then observes the LoginViewModel, whose LiveData values either swap the login
 * fragment or move on to the playlists and close this activity. One second after the observers are
 * set, checkForUpdate reads the app version settings and offers an update dialog. The dialog leads
 * either to a store or web page, to a download that ends in an install intent, or to a download
 * whose path is saved in PreferenceStore and installed through a PackageInstaller session.
 */
package com.alletec.player.activities

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.ui.binding.HostBinding
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.fragments.DnsCodeLoginFragment
import com.alletec.player.fragments.OneStreamLoginFragment
import com.alletec.player.fragments.XstreamLoginFragment
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.InstallReceiver
import com.alletec.player.utils_base.BaseFragment
import app.dialogs.CommonDialog
import download.AutoDownloadFileFromServer
import download.DownloadFileFromServer
import app.extensions.DialogFactory
import extensions.DownloadDialogCallback
import extensions.isEmptyOrNull
import extensions.openPlaylist
import extensions.showToast
import helpers.AppFileUtils
import app.player.PreferenceStore
import prefs.PrefKeys
import viewmodels.LoginViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: HostBinding
    /**
     * Read from the "isFromPlaylist" extra when present. clearTask is passed as the task flag to
     * every openPlaylist call here.
     */
    private var isFromPlaylist = false
    private var clearTask = false
    private var currentFragment: Fragment? = null
    /**
     * Defaults to 0 and is replaced by the "loginType" extra. Every value except 10 gives the
     * OneStream fragment.
     */
    private var loginType = 0

    /**
     * Keeps the running downloaders alive while they report back through the callbacks given in
     * startApkDownload and startApkUpdate.
     */
    private var apkDownloader: AutoDownloadFileFromServer? = null
    private var apkUpdater: DownloadFileFromServer? = null
    /**
     * Set when startApkUpdate gets a file back. requestInstallApk installs from the path saved in
     * preferences, not from this field.
     */
    private var apkFile: File? = null


    private val viewModel: LoginViewModel by viewModel()

    /** The playlist to edit; none (the extra is "null") when a new one is added. */
    val connectionInfo: ConnectionInfoModel? by lazy {
        // Parsed once, on first access. Gson returns null for a missing extra or the literal
        // "null", so a DNS-code login without a playlist gets null.
        Gson().fromJson(intent.getStringExtra("playlist_model"), ConnectionInfoModel::class.java)
    }

    private fun initLegacyView() {
    }

    /** After the VPN question: on to the playlists, as when no VPN is asked for. */
    private fun launchAfterVpn(activity: LoginActivity) {
        // finish() after starting the playlists takes this screen out of the back stack.
        openPlaylist(context = activity, isUpdate = false, task = clearTask)
        activity.finish()
    }

    private fun prepareScreen() {
    }

    private fun observeViewModel() {
        // A zero or negative expiry shows a yes/no VPN dialog. For example, expiry 0 shows the
        // dialog and expiry 30 opens the playlists at once. Choosing "no" leaves the user on this
        // screen.
        viewModel.expiry.observe(this) { expiry ->
            if (expiry <= 0) {
                CommonDialog
                    .CommonDialogBuilder()
                    .withTitle(resources.getString(R.string.alert_title))
                    .withMessage(resources.getString(R.string.vpn_connect_message))
                    .withButton1(resources.getString(R.string.yes)) {
                        // Marks the connected VPN profile as disconnected before leaving.
                        de.blinkt.openvpn.core.ProfileManager.setConntectedVpnProfileDisconnected(this)
                        // Without auto-connect, the saved VPN is overwritten with an empty VPN()
                        // so it is not used again.
                        if (!PreferenceStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)) {
                            PreferenceStore.saveVpn(VPN())
                        }

                        // This scope is not tied to the activity lifecycle; it only posts the
                        // navigation onto the main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            launchAfterVpn(this@LoginActivity)
                        }
                    }
                    .withButton2(resources.getString(R.string.no)) { }
                    .create(this)

            } else {
                openPlaylist(
                    context = this,
                    isUpdate = false,
                    task = clearTask
                )
                finish()
            }
        }

        // A true value navigates the same way as a positive expiry. Null and false are ignored.
        viewModel.busyMutable.observe(this) { isBusy ->
            if (isBusy == true) {
                openPlaylist(
                    context = this,
                    isUpdate = false,
                    task = clearTask
                )
                finish()
            }
        }

        // Unlike busyMutable, a true value only closes this screen and opens nothing.
        viewModel.activated.observe(this) { isBusy ->
            if (isBusy == true) finish()
        }

        // Swaps the login form. 0 gives the Xstream fragment and any other non-null value the
        // OneStream fragment. Each choice is stored in currentFragment.
        viewModel.progress.observe(this) { login ->

            if (login != null) {
                when (login) {
                    0 -> replaceFragment(
                        XstreamLoginFragment.newInstance().also {
                            currentFragment = it
                        }, R.id.fragment_login_frame
                    )

                    else -> replaceFragment(
                        OneStreamLoginFragment.newInstance().also {
                            currentFragment = it
                        }, R.id.fragment_login_frame
                    )
                }
            }
        }

        // Delayed one second on the main looper, so the update dialog appears after the screen is
        // built.
        Handler(Looper.getMainLooper()).postDelayed({
            checkForUpdate()
        }, 1000)
    }

    override fun onBackPressed() {
        // Back handling is left entirely to the view model. super is not called, so the default
        // back behaviour happens only if the view model causes it.
        viewModel.handleBackPress(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HostBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)
        // Focus changes are observed but not acted upon
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { _, _ -> }
        // The frame is made visible before the first fragment is placed into it.
        binding.fragmentLoginFrame.visibility = View.VISIBLE

        initLoader()

        if (appSettings.useLegacyView()) {
            initLegacyView()
        }

        setLegalText(binding.txtLegalMsg)

        // Places the first fragment before the observers run, so a later progress value replaces
        // it instead of racing it.
        loadLoginFragment()

        prepareScreen()

        observeViewModel()

    }

    fun loadLoginFragment() {
        // Without extras no fragment is placed and isFromPlaylist and loginType keep their
        // defaults.
        val bundle = intent.extras ?: return


        if (bundle.containsKey("isFromPlaylist")) {
            isFromPlaylist = bundle.getBoolean("isFromPlaylist")
        }

        if (bundle.containsKey("loginType")) {
            loginType = bundle.getInt("loginType")
        }

        // Login type 10 is the DNS code login
        val fragment: BaseFragment = when (loginType) {
            10 -> {
                DnsCodeLoginFragment.newInstance(connectionInfo)
            }

            else -> {
                OneStreamLoginFragment.newInstance()
            }
        }

        // Kept so currentFragment always names the fragment last put into the frame.
        currentFragment = fragment
        replaceFragment(fragment, R.id.fragment_login_frame)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.action
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {
    }

    /**
     * Runs when the user returns from the unknown-sources settings screen. If installs are now
     * allowed, it retries requestInstallApk; otherwise nothing happens.
     */
    private val installPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (packageManager.canRequestPackageInstalls()) {
                    requestInstallApk()
                }
            }
        }
    private val unusedTag: String = "mostly-unused"
    private val installRequestCode: Int = 3439

    /**
     * On Android 8 and later the app must be allowed to install packages. Without that it first
     * asks through the settings screen, and the launcher above calls back here. With permission,
     * or on older versions, it installs the file whose path was saved under KEY_FILE_URI.
     */
    fun requestInstallApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
            installPermissionLauncher.launch(
                Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse(String.format("package:%s", packageName))
                )
            )
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    println(
                        "APP_UPDATE crash exception :: apkFile=" + apkFile
                    )
                    println(
                        "APP_UPDATE crash exception :: apkFile pref=" + PreferenceStore.getString(
                            PrefKeys.KEY_FILE_URI
                        )
                    )
                    // The file comes from the preference, not from apkFile. getUriForFile throws
                    // if the path is outside the provider's paths. That error, and a failed
                    // install session, end in the toast below.
                    val uri = FileProvider.getUriForFile(
                        this@LoginActivity,
                        "$packageName.provider",
                        File(PreferenceStore.getString(PrefKeys.KEY_FILE_URI))
                    )
                    installApkSession(uri!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("APP_UPDATE crash exception :: " + Unit)
                    e.printStackTrace()
                    Toast.makeText(
                        this@LoginActivity,
                        "Something went wrong while updating Apk.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher. It streams the APK behind uri into a full-install
     * PackageInstaller session and commits it. If the stream cannot be opened (null), nothing is
     * written and no session is created.
     */
    suspend fun installApkSession(uri: Uri) {
        withContext(Dispatchers.IO) {
            val packageInstaller = applicationContext.packageManager.packageInstaller

            applicationContext.contentResolver.openInputStream(uri)?.use { apkStream ->
                val documentFile =
                    DocumentFile.fromSingleUri(application, uri)
                // -1 tells openWrite the size is unknown, for when DocumentFile cannot report a
                // length.
                val length = documentFile?.length() ?: -1L

                val sessionId = packageInstaller.createSession(
                    PackageInstaller.SessionParams(
                        PackageInstaller.SessionParams.MODE_FULL_INSTALL
                    )
                )

                val session = packageInstaller.openSession(sessionId)
                session.openWrite(unusedTag, 0, length).use { sessionStream ->
                    apkStream.copyTo(sessionStream)
                    // fsync makes sure the written bytes are stored before the session is
                    // committed.
                    session.fsync(sessionStream)
                }

                val intent = Intent(application, InstallReceiver::class.java)
                // The install result is delivered as a broadcast to InstallReceiver. On Android 12
                // and later the PendingIntent must state its mutability; it is mutable so the
                // installer can add its status extras.
                val pendingIntent = PendingIntent.getBroadcast(
                    application,
                    installRequestCode,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                // commit hands the session to the system installer, which reports through the
                // PendingIntent. close then releases this process's handle.
                session.commit(pendingIntent.intentSender)
                session.close()
            }
        }
    }

    /**
     * Returns early if the version check is off, or if version_code is 13 or less, or version_name
     * is "13.0". For example, version_code 13 shows no dialog. Otherwise at least one URL is
     * needed. Only an APK URL gives a download dialog; a version_url gives a store or link dialog.
     */
    fun checkForUpdate() {
        val appVersionModel = appSettings.appVersionModel

        if (!appVersionModel.is_version_check_on || appVersionModel.version_code <= 13 || appVersionModel.version_name.equals(
                "13.0", false
            )
        ) return

        if (!isEmptyOrNull(appVersionModel.version_url)
            || !isEmptyOrNull(appVersionModel.version_url_apk)
        ) {

            if (isEmptyOrNull(appVersionModel.version_url)
                && !isEmptyOrNull(appVersionModel.version_url_apk)
            ) {
                // For example, version_name "2.1" and version_code 21 give the file name
                // <packageName>2.1_21.apk in the app's APK folder.
                val apDirectory = "/" + getResources().getString(R.string.apk_folder_name)
                val apkFileName =
                    "$packageName${appVersionModel.version_name}_${appVersionModel.version_code}.apk"

                val path = AppFileUtils.getDirectoryPath(this, apDirectory)
                val apkFile = File("${File(path)}/$apkFileName")

                CommonDialog.CommonDialogBuilder()
                    .withTitle(
                        if (appVersionModel.version_force_update) getResources().getString(
                            R.string.force_update_title
                        ) else getResources().getString(R.string.update)
                    )
                    .withMessage(appVersionModel.version_message)
                    .withButton1(getResources().getString(R.string.update)) {
                        // The File is built before the dialog, so the Update button downloads to
                        // the same path the name was made for.
                        startApkDownload(
                            apkFile, this, apkFileName
                        )
                    }
                    .withButton2(if (appVersionModel.version_force_update) "" else getResources().getString(R.string.later)) {}
                    .create(this)

            } else {
                CommonDialog.CommonDialogBuilder()
                    .withTitle(
                        if (appVersionModel.version_force_update) getResources().getString(
                            R.string.force_update_title
                        ) else getResources().getString(R.string.update)
                    )
                    .withMessage(appVersionModel.version_message)
                    .withButton1(getResources().getString(R.string.update)) {
                        openStoreOrUrl(this)
                    }
                    .withButton2(if (appVersionModel.version_force_update) "" else getResources().getString(R.string.later)) {}
                    .withCancelListener { showExitDialog(this) }.withCancelable(false)
                    .create(this)
            }
        }
    }

    /**
     * Deletes any earlier file at the target path first, so an old APK is not picked up. It then
     * either opens the local file with an install viewer or starts an automatic download with a
     * progress dialog.
     */
    private fun startApkDownload(apkFile: File, context: Context, apkFileName: String) {
        if (apkFile.exists()) {
            apkFile.delete()
        }


        val appVersionModel = appSettings.appVersionModel

        if (appVersionModel.version_code <= 13 || appVersionModel.version_name.equals(
                "13.0", false
            )
        ) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)

            // The file is shared through the app's FileProvider, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read it.
            val apkFileUri =
                FileProvider.getUriForFile(context, context.packageName + ".provider", apkFile)

            intent.setDataAndType(apkFileUri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
                    startActivityForResult(intent, appSettings.requestCodeInstall())
                } else {
                    startActivityForResult(intent, appSettings.requestCodeInstall())
                }

            } catch (e: Exception) {
                e.printStackTrace()
                showToast(
                    this,
                    "Something went wrong while updating Apk.",
                    Toast.LENGTH_SHORT
                )

            }


        } else {
            // The callback copies the dialog, bar and text into fields so updateDownloadProgress
            // can reach them later.
            downloadDialog = DialogFactory.showDownloadDialog(context, object : DownloadDialogCallback {
                override fun onViewsCreated(dialog: Dialog, progressBar: ProgressBar, progressText: TextView) {
                    this@LoginActivity.downloadDialog = dialog
                    this@LoginActivity.progressBar = progressBar
                    this@LoginActivity.progressText = progressText
                }
            }, false)

            // Downloads version_url_apk under apkFileName. Progress goes to updateDownloadProgress
            // and the finished file to installDownloadedApk. The third callback does nothing.
            apkDownloader = AutoDownloadFileFromServer(
                this, appVersionModel.version_url_apk, apkFileName, 0,
                { progress, showProgress -> updateDownloadProgress(progress, showProgress) },
                { apkFile -> installDownloadedApk(apkFile) },
                { ignoreDownloadDone() },
                false

            )
        }


    }

    /**
     * Stay null until onViewsCreated runs. Until then, the safe calls in updateDownloadProgress
     * drop progress updates without effect.
     */
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var downloadDialog: Dialog? = null


    /**
     * When showProgress is true, progress 42 shows "42 %" and moves the bar to 42 with animation.
     * When it is false, the dialog closes.
     */
    private fun updateDownloadProgress(progress: Int, showProgress: Boolean) {
        if (showProgress) {
            progressText?.text = "$progress %"
            progressBar?.setProgress(progress, true)
        } else {
            downloadDialog?.dismiss()
        }
    }

    /**
     * Repeats the version guard from checkForUpdate. It then passes the file to the system
     * installer with ACTION_INSTALL_PACKAGE through a content URI.
     */
    private fun installDownloadedApk(fileLocation: File) {
        val appVersionModel = appSettings.appVersionModel

        if (appVersionModel.version_code <= 13 || appVersionModel.version_name.equals("13.0")) return

        try {
            val apkPath: Uri =
                FileProvider.getUriForFile(this, "com.example.streamapp.provider", fileLocation)


            val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
            intent.data = apkPath
            // Assigning flags replaces all earlier flags, leaving only the read grant the
            // installer needs for the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            startActivityForResult(intent, AppConfig.getInstance().requestCodeInstall())

        } catch (e: Exception) {
            e.message?.let { "installApk: error$it" }
            // Any failure in building the URI or starting the installer ends in this toast.
            Toast.makeText(this, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun ignoreDownloadDone() {

    }

    /**
     * Downloads the APK with DownloadFileFromServer. When the update is forced, the first callback
     * runs checkForUpdate again so the dialog comes back. The second callback is handed the
     * downloaded file, or null.
     */
    fun startApkUpdate(versionUrlApk: String?) {
        apkUpdater =
            DownloadFileFromServer(this,
                versionUrlApk,
                false,
                null,
                0,
                false,
                {
                    if (appSettings.appVersionModel.version_force_update) {
                        checkForUpdate()
                    }
                },
                { apkFileUri: File? ->
                    runOnUiThread {
                        if (apkFileUri != null) {
                            println(
                                "APP_UPDATE crash exception :: apkFile save=" + apkFileUri
                            )
                            apkFile = apkFileUri
                            // The path must be saved before requestInstallApk, which reads it back
                            // from the preference.
                            PreferenceStore.putString(
                                PrefKeys.KEY_FILE_URI,
                                apkFileUri.path
                            )
                            println(
                                "APP_UPDATE crash exception :: apkFile save after =" + apkFile
                            )
                            println(
                                "APP_UPDATE crash exception :: apkFile save after pref=" + PreferenceStore.getString(
                                    PrefKeys.KEY_FILE_URI
                                )
                            )
                            requestInstallApk()
                        } else {
                            Toast.makeText(
                                this,
                                resources.getString(R.string.download_failed), Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                })
    }

    private fun openStoreOrUrl(context: Activity) {

        val appVersionModel = appSettings.appVersionModel

        if (isEmptyOrNull(appVersionModel.version_url)) {
            startApkUpdate(appVersionModel.version_url_apk)
            return
        }

        if (!isEmptyOrNull(appVersionModel.version_url)) {
            try {
                context.startActivityForResult(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.streamapp")
                    ), appSettings.requestCodeMarket()
                )
            } catch (e: ActivityNotFoundException) {
                // Reached only when no activity handles the market link. Both paths use the same
                // market request code.
                context.startActivityForResult(
                    Intent(Intent.ACTION_VIEW, Uri.parse(appVersionModel.version_url)),
                    appSettings.requestCodeMarket()
                )
            }
        }
    }

    /**
     * Offered when the update dialog is cancelled. "Yes" ends the app and "no" leaves the user on
     * the login screen.
     */
    private fun showExitDialog(context: Context) {
        CommonDialog.CommonDialogBuilder().withTitle(resources.getString(R.string.alert_title))
            .withMessage(resources.getString(R.string.exit_app_message))
            .withButton1(resources.getString(R.string.yes)) { exitApp(context) }
            .withButton2(resources.getString(R.string.no)) { ignoreExitCancel() }
            .create(context as Activity)
    }

    private fun exitApp(context: Context) {
        (context as Activity).finishAffinity()
        exitProcess(0)
    }

    private fun ignoreExitCancel() {
    }


}
