/*
 * Shows a login form that signs in with a username and password, and on non-TV devices, when the
 * remote configuration allows it, a QR code through which another device can send those
 * credentials. onViewCreated reads the SDK's code-mode configuration, and applyCodeModeConfig uses
 * it to decide which fields, the DNS drop-down and the QR panel appear. A connection passed
 * through newInstance pre-fills the form and hides the DNS and credential labels instead.
 * Submitting builds a dnsLogin request whose callbacks return on the UI thread to
 * handleCodeLoginSuccess or handleCodeLoginFailure. The QR path runs through QRLoginViewModel:
 * generateQrCode asks for a session, and setObserver draws it, schedules a new code on expiry, and
 * on LoggedIn fills the form and clicks submit itself.
 */
package com.alletec.player.fragments

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DnsAdapter
import app.extensions.ViewUtils
import extensions.launchVPNActivity
import extensions.openDashboard
import extensions.openFetchData
import extensions.showToastRes
import extensions.showToastText
import app.player.AppLogger
import app.player.PreferenceStore
import databinding.DnsCodeLoginBinding
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.states.QRState
import com.alletec.player.utils_base.BaseFragment
import com.example.purpleiptv.R
import prefs.PrefKeys
import config.TvDetector
import download.DeviceUtils
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import viewmodels.LoginViewModel
import viewmodels.QRLoginViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import kotlin.time.Duration.Companion.seconds

class DnsCodeLoginFragment : BaseFragment() , View.OnClickListener {
    private lateinit var binding: DnsCodeLoginBinding

    /**
     * Activity-scoped. This fragment only writes to it: progress from the change-code button, and
     * activatedMutable after a login succeeds or fails with error code 3.
     */
    private val vm: LoginViewModel by sharedViewModel()
    /**
     * Activity-scoped, so its QR state outlives this fragment's view. This fragment only calls
     * generateQr and collects state.
     */
    private val qrViewModel: QRLoginViewModel by activityViewModel()

    /**
     * Null until onViewCreated stores it. fillFormFromResponse and handleCodeLoginFailure later
     * read this same configuration.
     */
    private var codeModeConfigurations: PSCodeModeConfigurations? = null
    /**
     * Set from the drop-down or from a QR response. Its title is sent only when no connectionInfo
     * was passed in. It is cleared when DNS selection is hidden.
     */
    private var selectedDns: DnsModel? = null
    /**
     * Holds the pending timer that requests a new QR code. Each Success cancels it before starting
     * another, so at most one timer runs.
     */
    private var codeGenJob: Job? = null
    private var isCodeLoginInProgress: Boolean = false
    /**
     * Decoded in onCreate. When it is non-null, submit takes the credentials from it rather than
     * from the input fields.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    private var currentSessionId: String? = null

    companion object {

        private const val ARG_CONNECTION_INFO = "arg_connection_info"
        /**
         * Attached to every dnsLogin request made by submit. generateQrCode falls back to the same
         * literal when the login info has neither code.
         */
        private const val DEFAULT_RESELLER_CODE = "C537HW"

        @JvmStatic

        fun newInstance(connectionInfoModel: ConnectionInfoModel?): DnsCodeLoginFragment {
            return DnsCodeLoginFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CONNECTION_INFO, connectionInfoModel?.let { Gson().toJson(it) })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val connectionInfoString = it.getString(ARG_CONNECTION_INFO)
            // An empty string also yields a null connection; only a non-empty string is parsed as
            // JSON.
            if (connectionInfoString != null) {
                connectionInfo = if (connectionInfoString.isNotEmpty()) {
                    Gson().fromJson(connectionInfoString, ConnectionInfoModel::class.java)
                } else {
                    null
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DnsCodeLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The username field takes the initial focus.
        binding.edtDnsCodeLoginUsername.requestFocus()

        if (settings.isLargeScreen()) {
            ViewUtils.setTextSizeSp(binding.txtDnsCodeLogin, 20)
            ViewUtils.setTextSizeDp(binding.btnDnsCodeLoginSubmit, 40)
        }

        // Fetched once and kept in a field, so the same configuration decides visibility now and
        // the QR retry after a failed login.
        val fetchedConfigurations = PurpleSDK.getCodeModeConfigurations()
        codeModeConfigurations = fetchedConfigurations
        applyCodeModeConfig(fetchedConfigurations)

        binding.btnDnsCodeLoginSubmit.setOnClickListener(this@DnsCodeLoginFragment)
        binding.btnDnsCodeLoginChangeCode.setOnClickListener(this@DnsCodeLoginFragment)

        binding.dnsDropDown.setOnClickListener(this@DnsCodeLoginFragment)
        binding.btnVPNConnect.setOnClickListener(this@DnsCodeLoginFragment)

        setObserver()
    }

    /**
     * The field is cleared in both cases. Submit and fillFormFromResponse check the label's
     * visibility, not the field's, to decide whether a playlist name is required.
     */
    fun setPlaylistNameVisibility(visibility: Boolean) {
        binding.txtDnsCodeLoginPlaylistName.visibility = if (visibility) View.VISIBLE else View.GONE
        binding.edtDnsCodeLoginPlaylistName.setText("")
    }

    fun applyCodeModeConfig(cfg: PSCodeModeConfigurations) {
        // On TV the change-code button is always shown and the VPN button keeps its layout state.
        // Elsewhere, cfg.loginCode and the remote is_vpn_on flag decide both buttons.
        if (TvDetector.isTv()) {
            binding.btnDnsCodeLoginChangeCode.visibility = View.VISIBLE
        } else {
            binding.btnDnsCodeLoginChangeCode.visibility = if (cfg.loginCode) View.VISIBLE else View.GONE
            binding.btnVPNConnect.visibility = if (settings.remoteConfig.is_vpn_on) View.VISIBLE else View.GONE
        }
        // A passed-in connection overrides the configuration: its values fill the fields, and the
        // DNS and change-code controls are hidden even on TV.
        if (connectionInfo != null) {
            binding.edtDnsCodeLoginPlaylistName.setText(connectionInfo?.playlistName)
            binding.edtDnsCodeLoginUsername.setText(connectionInfo?.username)
            binding.edtDnsCodeLoginPwd.setText(connectionInfo?.password)
            binding.txtDnsCodeLoginUsername.visibility = View.GONE
            binding.txtDnsCodeLoginPwd.visibility = View.GONE
            binding.dnsDropDown.visibility = View.GONE
            binding.btnDnsCodeLoginChangeCode.visibility = View.GONE
            binding.txtDnsCodeLoginPlaylistName.visibility = View.VISIBLE
        } else {
            setPlaylistNameVisibility(cfg.playlistName)
            setDnsVisibility(cfg.dnsSelection)
        }

        val context = context

        // The QR panel needs every condition at once: no passed-in connection, not a TV, an
        // attached and online context, none of the universal, macKey, activateDevice or loginCode
        // modes, and both QR URLs set. For example, loginCode = true alone yields false.
        val hasQrConfig = (connectionInfo == null && !TvDetector.isTv() && context != null &&
                DeviceUtils.isOnline(context) &&
                !cfg.universal && !cfg.macKey && !cfg.activateDevice && !cfg.loginCode &&
                settings.remoteConfig.getIoQrLoginFormBaseUrl().isNotEmpty() &&
                settings.remoteConfig.getIoQrLoginBaseUrl().isNotEmpty())

        if (hasQrConfig) {
            generateQrCode()
        } else {
            // Anchoring the form's start to the parent lets it fill the width the QR panel would
            // have used.
            val params = binding.formContainer.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            binding.formContainer.layoutParams = params
            binding.qrPanel.visibility = View.GONE
            binding.verticalDivider.visibility = View.GONE
        }

        // Returning true consumes the editor action, so focus stays on the same field and only the
        // keyboard is hidden.
        binding.edtDnsCodeLoginPlaylistName.setOnEditorActionListener { v, _, _ ->
            binding.edtDnsCodeLoginPlaylistName.requestFocus()
            hideKeyboard(requireActivity(), binding.edtDnsCodeLoginPlaylistName)
            true
        }
        binding.edtDnsCodeLoginUsername.setOnEditorActionListener { v, _, _ ->
            binding.edtDnsCodeLoginUsername.requestFocus()
            hideKeyboard(requireActivity(), binding.edtDnsCodeLoginUsername)
            true
        }
        binding.edtDnsCodeLoginPwd.setOnEditorActionListener { v, _, _ ->
            binding.edtDnsCodeLoginPwd.requestFocus()
            hideKeyboard(requireActivity(), binding.edtDnsCodeLoginPwd)
            true
        }
    }

    /**
     * When shown, the first remote DNS entry is preselected; with an empty list the previous
     * selection and text stay as they were. Hiding clears the selection so submit sends no DNS.
     */
    fun setDnsVisibility(visibility: Boolean) {
        binding.dnsDropDown.visibility = if (visibility) View.VISIBLE else View.GONE
        if (visibility) {
            if (settings.remoteConfig.getDnsArray().isNotEmpty()) {
                selectedDns = settings.remoteConfig.getDnsArray()[0]
                binding.dnsDropDown.text = selectedDns!!.mDnsTitle
            }
        } else {
            selectedDns = null
            binding.dnsDropDown.text = ""
        }
    }

    override fun onClick(v: View?) {
        if (v === binding.btnDnsCodeLoginChangeCode) {
            // Leaves the form without validating anything; observers of vm.progress decide what
            // value 2 leads to.
            vm.progress.value = 2
            return
        }

        if (v === binding.btnDnsCodeLoginSubmit) {
            var un = binding.edtDnsCodeLoginUsername.text?.trim().toString()
            var pwd = binding.edtDnsCodeLoginPwd.text?.trim().toString()
            val playlistName = binding.edtDnsCodeLoginPlaylistName.text?.trim().toString()
            // The typed values are saved before the connection override, so preferences keep what
            // the user entered even when connectionInfo supplies the login.
            PreferenceStore.put(PrefKeys.UserName, un)
            PreferenceStore.put(PrefKeys.Password, pwd)
            if (connectionInfo != null) {
                un = connectionInfo?.username.toString()
                pwd = connectionInfo?.password.toString()
            }

            if (un.isNotEmpty() && pwd.isNotEmpty()) {
                // The loader is shown before branching. Each early exit below dismisses it, and
                // both login callbacks dismiss it in their handlers.
                showLoader("")
                if (connectionInfo != null) {
                    // In this branch the request is sent without a playlist name when the playlist
                    // name field is hidden.
                    if (binding.txtDnsCodeLoginPlaylistName.visibility == View.VISIBLE) {
                        if (playlistName.isNotEmpty()) {
                            PurpleSDK.dnsLogin(un, pwd)
                                .setPlaylistName(playlistName)
                                .setResellerCode(DEFAULT_RESELLER_CODE)
                                .onResponse { activity?.runOnUiThread { handleCodeLoginSuccess() } }
                                .onError { error -> activity?.runOnUiThread { handleCodeLoginFailure(error) } }
                                .execute()
                        } else {
                            dismissLoader()
                            activity?.let {
                                showToastText(it, resources.getString(R.string.fill_all_fields))
                            }
                        }
                    } else {
                        PurpleSDK.dnsLogin(un, pwd)
                            .setResellerCode(DEFAULT_RESELLER_CODE)
                            .onResponse { activity?.runOnUiThread { handleCodeLoginSuccess() } }
                            .onError { error -> activity?.runOnUiThread { handleCodeLoginFailure(error) } }
                            .execute()
                    }
                } else {
                    // The builder is created first so an optional playlist name and DNS can be
                    // added before execute. Callbacks reach the UI thread through the activity and
                    // are skipped if the fragment has no activity.
                    val connectionBuilder = PurpleSDK.dnsLogin(un, pwd)
                        .setResellerCode(DEFAULT_RESELLER_CODE)
                        .onResponse {
                            activity?.runOnUiThread { handleCodeLoginSuccess() }
                        }
                        .onError { error -> activity?.runOnUiThread { handleCodeLoginFailure(error) } }

                    // A playlist name is required only while its label is visible. If it is empty,
                    // the loader is dismissed and no request is sent.
                    if (binding.txtDnsCodeLoginPlaylistName.visibility == View.VISIBLE) {
                        if (playlistName.isNotEmpty()) {
                            connectionBuilder.setPlaylistName(playlistName)
                        } else {
                            dismissLoader()
                            activity?.let {
                                showToastRes(it, R.string.fill_all_fields)
                            }
                            return
                        }
                    }

                    // A DNS title is sent only when one is selected.
                    selectedDns?.let {
                        connectionBuilder.setDns(it.mDnsTitle)
                    }

                    connectionBuilder.execute()
                }
            } else {
                // Either field empty: only a toast is shown, and the loader was never started.
                Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show()
            }
            return
        }

        if (v === binding.dnsDropDown) {
            // The list is rebuilt from the remote DNS array on every tap. The popup matches the
            // drop-down's width and is focusable; picking an entry dismisses it and updates
            // selectedDns.
            val dnsModels = settings.remoteConfig.getDnsArray()
            val inflater = requireActivity().applicationContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val layout = inflater.inflate(R.layout.popup_dns_list, null)
            val recyclerView = layout.findViewById<View>(R.id.rv_dns_list) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            val popupWindow = PopupWindow(layout,
                binding.dnsDropDown.width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true)
            recyclerView.adapter = DnsAdapter(dnsModels) { item ->
                popupWindow.dismiss()
                binding.dnsDropDown.text = item.mDnsTitle
                selectedDns = item
            }
            popupWindow.showAsDropDown(binding.dnsDropDown, 0, 0)
        }

        if (v === binding.btnVPNConnect) {
            // Opens the VPN screen with a no-op result callback.
            launchVPNActivity(requireActivity()) {}
        }
    }

    private fun setObserver() {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed.
        // collectLatest drops handling of a state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            qrViewModel.state.collectLatest { state ->
                AppLogger.errorWithTag(TAG, "setUpObserver: responses : ${state.javaClass.simpleName}")
                when (state) {
                    is QRState.Idle -> {
                    }
                    is QRState.Loading -> {
                        binding.progressQr.visibility =  View.VISIBLE
                    }
                    is QRState.LoggedIn -> {
                        // data is the raw response string. fillFormFromResponse ends by clicking
                        // submit, so a QR login continues through the normal submit checks.
                        state.data?.let(::fillFormFromResponse)
                    }
                    is QRState.Success -> {
                        binding.progressQr.visibility = View.GONE
                        // The session id is kept and drawn as the new QR code.
                        state.data?.sessionId?.let {
                            currentSessionId = it
                            showQrCodeFor(it)
                        }
                        // Cancelling first keeps an older timer from requesting an extra code
                        // after this one.
                        codeGenJob?.cancel()

                        // Example: expirySeconds = 120 waits 120 s, then calls generateQrCode;
                        // that leads back here through Loading and Success. A value of 0 or null
                        // starts no timer.
                        val exires = state.data?.expirySeconds?:0
                        AppLogger.errorWithTag(TAG, "expirySeconds - ${state.data?.expirySeconds}")
                        if (exires > 0) {
                            // request a fresh code once the current one expires
                            codeGenJob = viewLifecycleOwner.lifecycleScope.launch {
                                delay(exires.seconds)
                                AppLogger.errorWithTag(TAG, "generate new code")
                                generateQrCode()
                            }
                        }
                    }
                    is QRState.Error -> {
                        // Only the spinner is hidden. The shown code stays, and any timer started
                        // by an earlier Success keeps running.
                        binding.progressQr.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showQrCodeFor(sessionId: String) {
        // The session id is appended directly to the form base URL, so that URL must already end
        // where the id belongs.
        val content = QrData.Url(settings.remoteConfig.getIoQrLoginFormBaseUrl() + sessionId)

        // Both the dark modules and the ball colour are solid black. The vector drawable scales to
        // the image view.
        val options = QrVectorOptions.Builder()
            .setPadding(0.1f) // sets the margin around the QR code
            .setColors(
                QrVectorColors(
                    dark = QrVectorColor.Solid(Color.BLACK),
                    ball = QrVectorColor.Solid(Color.BLACK)
                )
            )
            .build()

        val qrDrawable = QrCodeDrawable(content, options)

        binding.imgQr.setImageDrawable(qrDrawable)
    }

    private fun fillFormFromResponse(rawResponse: String) {
        try {
            // Missing keys become empty strings and leave the matching fields untouched; the DNS
            // title is read from the nested "dns" object.
            val root = JSONObject(rawResponse)
            val username = root.optString("username", "")
            val password = root.optString("password", "")
            val dnsTitle = root.optJSONObject("dns")
                ?.optString("dns_title", "")
                .orEmpty()

            if (username.isNotBlank()) {
                binding.edtDnsCodeLoginUsername.setText(username)
            }
            if (password.isNotBlank()) {
                binding.edtDnsCodeLoginPwd.setText(password)
            }

            // The DNS is applied only when selection is enabled and a remote entry has exactly
            // this title; otherwise the earlier selection stays.
            if (codeModeConfigurations?.dnsSelection == true && dnsTitle.isNotBlank()) {
                val match = settings.remoteConfig.getDnsArray()
                    .firstOrNull { it.mDnsTitle == dnsTitle }
                if (match != null) {
                    selectedDns = match
                    binding.dnsDropDown.text = match.mDnsTitle
                }
            }

            // If playlist name is visible but empty, set it from DNS title if available
            if (binding.txtDnsCodeLoginPlaylistName.visibility == View.VISIBLE &&
                binding.edtDnsCodeLoginPlaylistName.text.isNullOrBlank() &&
                dnsTitle.isNotBlank()
            ) {
                binding.edtDnsCodeLoginPlaylistName.setText(dnsTitle)
            }

            // This runs the same submit path as a user tap. For example, a response with no
            // password and an empty password field ends with the fill-all-fields toast.
            binding.btnDnsCodeLoginSubmit.performClick()
        } catch (e: Exception) {
            // a malformed response is ignored
        }
    }

    private fun generateQrCode() {
        var nu = ""
        val loginInfo = settings.getLoginInfo()
        // The reseller code is used first, then the login code, then the literal. For example, a
        // null reseller code with login code "X" sends "X". Each !! follows a non-empty check.
        nu = if (loginInfo.resellerCode
                .isNullOrEmpty()
        ) if (loginInfo.loginCode
                .isNullOrEmpty()
        ) "C537HW" else loginInfo.loginCode!! else loginInfo.resellerCode!!

        // The device model name is sent along with the chosen code.
        qrViewModel.generateQr(
            nu,
            Build.MODEL
        )
    }

    private fun handleCodeLoginSuccess() {
        dismissLoader()
        var connectionInfoModel = PurpleSDK.getConnection()
        // The connection is stored before navigating, so the fetch screen opened below can read
        // it.
        settings.saveConnectionInfo(connectionInfoModel!!)
        // Stores the day of the year, a value from 1 to 366, as CurrentDate.
        PreferenceStore.put(PrefKeys.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        // The flags ask the fetch screen to refresh everything and then go to the dashboard.
        val fetchDataModel = FetchDataModel().apply {
            this.fromMain = true
            this.jumpToDashboard = true
            this.refreshAll = true
        }
        activity?.let {
            openFetchData(it, fetchDataModel, false)
        }
        vm.activatedMutable.setValue(true)
    }

    private fun handleCodeLoginFailure(error: PSError) {
        dismissLoader()
        AppLogger.errorWithTag(TAG, "code login error $error")
        // Code 2 shows the invalid-credentials message. Code 3 goes to the dashboard and marks the
        // login as activated, like a success. Every other code shows a generic error.
        when (error.errorCode) {
            2 -> {
                activity?.let { showToastRes(it, R.string.invalid_credentials) }
            }
            3 -> {
                activity?.let { openDashboard(it, true) }
                vm.activatedMutable.setValue(true)
            }
            else -> {
                activity?.let { showToastRes(it, R.string.login_error) }
            }
        }

        // Uses the same QR conditions as applyCodeModeConfig, apart from the connectionInfo check,
        // so a failed login, including one started from a QR response, requests a fresh code.
        codeModeConfigurations?.let { cfg ->
            if (!TvDetector.isTv()) {
                val context = context
                val qrConditionMet = context != null &&
                        DeviceUtils.isOnline(context) &&
                        !cfg.universal && !cfg.macKey && !cfg.activateDevice &&
                        !cfg.loginCode &&
                        settings.remoteConfig.getIoQrLoginFormBaseUrl().isNotEmpty() &&
                        settings.remoteConfig.getIoQrLoginBaseUrl().isNotEmpty()

                if (qrConditionMet) {
                    generateQrCode()
                }
            }
        }
    }
}
