/*
 * Collects a playlist name, server URL, username and password, saves them to PreferenceStore, then
 * logs in through PurpleSDK with either the xstream or the one-stream builder, picked by a radio
 * group. onViewCreated sets everything up in order: TV-only styling, field setup, the LiveData
 * observer, then the listeners. Every success path stores the SDK connection if there is one and
 * writes CurrentDate. It then opens the fetch-data screen with a model asking to jump to the
 * dashboard and refresh all, and posts true to loginSuccess. Every failure path clears the
 * one-stream flag, dismisses the loader and shows a toast.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import download.FocusScaleHelper
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils_base.BaseFragment
import prefs.PrefKeys
import config.TvDetector
import app.ui.binding.SettingsFormBinding
import app.extensions.ViewUtils
import extensions.openFetchData
import extensions.showToastRes
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.player.PreferenceStore
import viewmodels.LoginViewModel

class OneStreamLoginFragment : BaseFragment() {
    private lateinit var binding: SettingsFormBinding
    /**
     * Scoped to the activity, so loginCode and loginSuccess are the same LiveData instances any
     * other fragment of that activity observes.
     */
    private val viewModel by sharedViewModel<LoginViewModel>(
        owner = { requireActivity() })
    /**
     * performLogin treats 0 as xstream and any other value as one-stream; the radio listener only
     * ever writes 0 or 9, and the default 0 means the xstream path runs if the group is never
     * touched.
     */
    var loginMode = 0

    private fun setupViews() {
        binding.apply {
            txtTitleM3u.text = resources.getString(R.string.d4)
            // The "%%" placeholder in R.string.s3 is filled with the R.string.L text before the
            // device-specific edit below.
            val text = getString(R.string.s3).replace("%%", getString(R.string.L))
            // On non-TV devices the bracketed literal is stripped from the consent text; TV
            // devices keep it.
            txt1StreamAppConsent.text = if (TvDetector.isTv()) text else text.replace("(Purple IPTV)", "")
            // Each editor-action listener returns true, consuming the IME action, so the keyboard
            // is hidden and focus stays on the same field instead of advancing.
            edtXstreamPlaylistName.setOnEditorActionListener { v, _, _ ->
                edtXstreamPlaylistName.requestFocus()
                hideKeyboard(requireActivity(), edtXstreamPlaylistName)
                true
            }
            edtXstreamUsername.setOnEditorActionListener { v, _, _ ->
                edtXstreamUsername.requestFocus()
                hideKeyboard(requireActivity(), edtXstreamUsername)
                true
            }
            edtXstreamPwd.setOnEditorActionListener { v, _, _ ->
                edtXstreamPwd.requestFocus()
                hideKeyboard(requireActivity(), edtXstreamPwd)
                true
            }
            edtXstreamUrl.setOnEditorActionListener { v, _, _ ->
                binding.edtXstreamUrl.requestFocus()
                hideKeyboard(requireActivity(), edtXstreamUrl)
                true
            }
        }
    }

    /**
     * Called only when settings report TV mode; the consent text's padding is first set through
     * ViewUtils and then overridden to 5 px on every side by setPadding.
     */
    private fun applyLayoutStyles() {
        ViewUtils.applyMargin(binding.txtTitleM3u, 20)
        ViewUtils.applyPadding(binding.loginChooseFGroup, 5)
        ViewUtils.applyPadding(binding.btnXstreamSubmit, 20)
        ViewUtils.applyMargin(binding.btnXstreamSubmit, 20)
        ViewUtils.applyPadding(binding.txt1StreamAppConsent, 0)
        binding.txt1StreamAppConsent.setPadding(5, 5, 5, 5)
        ViewUtils.applyPadding(binding.loginFormScrollView, 30)
        ViewUtils.applyMargin(binding.loginFormScrollView, 10)
        val layoutParams = binding.btnXstreamSubmit.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    }

    /**
     * Mirrors performLogin's outcome handling for codes arriving through the shared view model:
     * non-null runs the same success sequence, null clears the one-stream flag and shows the
     * R.string.b6 toast; observing with viewLifecycleOwner stops delivery once the view is
     * destroyed.
     */
    private fun observeViewModel() {
        viewModel.loginCode.observe(viewLifecycleOwner) {
            if (it != null) {
                PreferenceStore.put(PrefKeys.CurrentDate,6)
                val fetchDataModel = FetchDataModel().apply {
                    fromMain = true
                    jumpToDashboard = true
                    refreshAll = true
                }
                openFetchData(requireActivity(), fetchDataModel, false)
                viewModel.loginSuccess.postValue(true)
            } else {
                settings.setOneStream(false)
                dismissLoader()
                Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.b6),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            // Checking the button with id R.id.fh selects mode 0; any other checked id selects 9.
            loginChooseFGroup.setOnCheckedChangeListener { v, i ->
                loginMode = if (i == R.id.fh) 0 else 9
                val checkedRadioButton = root.findViewById<RadioButton>(i)
            }
            // Scales the focused submit button to 1.1x so D-pad focus is visible, restoring 1x
            // when focus leaves.
            btnXstreamSubmit.setOnFocusChangeListener { v, hasFocus ->
                FocusScaleHelper.scale(v, if (hasFocus) 1.1f else 1f)
            }
            btnXstreamSubmit.setOnClickListener {
                val name = edtXstreamPlaylistName.text?.trim().toString()
                val url = edtXstreamUrl.text?.trim().toString()
                val username = edtXstreamUsername.text?.trim().toString()
                val password = edtXstreamPwd.text?.trim().toString()
                // All four trimmed values must be non-empty; for example a username of "   " trims
                // to "" and the R.string.j4 toast is shown with nothing stored and no login
                // attempted.
                if (name.length > 0 && url.length > 0 && username.length > 0 && password.length > 0) {
                    // Saved before the request because performLogin reads the credentials back
                    // from PreferenceStore instead of taking them as arguments.
                    PreferenceStore.put(PrefKeys.PlaylistName,name)
                    PreferenceStore.put(PrefKeys.KEY_BASE_URL,url)
                    PreferenceStore.put(PrefKeys.UserName,username)
                    PreferenceStore.put(PrefKeys.Password,password)
                    hideLoader()
                    performLogin(1, loginMode)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().resources.getString(R.string.j4),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    fun setupExtras() {
    }

    /**
     * Builds, configures and executes the SDK login request for the chosen mode; both modes read
     * URL, username, password and playlist name from PreferenceStore, and results arrive only
     * through the onResponse and onError callbacks.
     */
    fun performLogin(loginType: Int, mode: Int) {
        if (mode == 0) {
            // The one-stream flag is set before the request, false here and true in the other
            // branch, and onError resets it to false in both modes.
            settings.setOneStream(false)
            PurpleSDK.xstreamLogin(PreferenceStore.getString(PrefKeys.KEY_BASE_URL))
                .setUsername(PreferenceStore.getString(PrefKeys.UserName))
                .setPassword(PreferenceStore.getString(PrefKeys.Password))
                .setPlaylistName(PreferenceStore.getString(PrefKeys.PlaylistName))
                .onResponse { success ->
                    dismissLoader()
                    // The connection is stored only when the SDK returns a non-null one; otherwise
                    // the previous setting is left as is.
                    PurpleSDK.getConnection()?.let { connection ->
                        settings.setConnection(connection)
                    }
                    PreferenceStore.put(PrefKeys.CurrentDate,6)
                    val fetchDataModel = FetchDataModel()
                    fetchDataModel.fromMain = true
                    fetchDataModel.jumpToDashboard = true
                    fetchDataModel.refreshAll = true
                    // activity is null once the fragment is detached, in which case the fetch-data
                    // screen is not opened, but loginSuccess is still posted.
                    activity?.let { openFetchData(it, fetchDataModel, false) }
                    viewModel.loginSuccess.postValue(true)
                }
                .onError { e: PSError ->
                    settings.setOneStream(false)
                    dismissLoader()
                    // Error code 3 shows the R.string.b4 message; every other code shows
                    // R.string.b6.
                    if (e.errorCode == 3) {
                        activity?.let { showToastRes(it, R.string.b4) }
                    } else {
                        activity?.let { showToastRes(it, R.string.b6) }
                    }
                }
                .execute()
        } else {
            settings.setOneStream(true)
            PurpleSDK.oneStreamLogin(PreferenceStore.getString(PrefKeys.KEY_BASE_URL))
                .setUsername(PreferenceStore.getString(PrefKeys.UserName))
                .setPassword(PreferenceStore.getString(PrefKeys.Password))
                .setPlaylistName(PreferenceStore.getString(PrefKeys.PlaylistName))
                .onResponse { success ->
                    dismissLoader()
                    PurpleSDK.getConnection()?.let { connection ->
                        settings.setConnection(connection)
                    }
                    PreferenceStore.put(PrefKeys.CurrentDate,6)
                    val fetchDataModel = FetchDataModel()
                    fetchDataModel.fromMain = true
                    fetchDataModel.jumpToDashboard = true
                    fetchDataModel.refreshAll = true
                    activity?.let { openFetchData(it, fetchDataModel, false) }
                    viewModel.loginSuccess.postValue(true)
                }
                .onError { e: PSError ->
                    settings.setOneStream(false)
                    dismissLoader()
                    // The one-stream error is shown through runOnUiThread, so the toast is posted
                    // to the main thread; if the fragment is detached nothing is shown.
                    activity?.runOnUiThread { showLoginError(e,this@OneStreamLoginFragment) }
                }
                .execute()
        }
    }

    /**
     * Uses the same code-3 split as the xstream error handler, R.string.b4 for code 3 and
     * R.string.b6 otherwise.
     */
    private fun showLoginError(e: PSError,fragment: BaseFragment) {
        if (e.errorCode == 3) {
            showToastRes(fragment.requireActivity(), R.string.b4)
        } else {
            Toast.makeText(
                fragment.context,
                fragment.resources.getString(R.string.b6),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /**
         * Exposes the factory as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(): OneStreamLoginFragment {
            return OneStreamLoginFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        binding = SettingsFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the playlist-name field initial focus so D-pad or keyboard input starts at the
        // first field.
        binding.edtXstreamPlaylistName.requestFocus()
        if (settings.isTvMode()) {
            applyLayoutStyles()
        }
        setupViews()
        observeViewModel()
        setupExtras()
        // Listeners are attached last, after the views are configured and the observer registered.
        setupListeners()
    }
}
