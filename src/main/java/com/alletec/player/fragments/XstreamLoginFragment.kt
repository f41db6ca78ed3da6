/*
 * Collects a playlist name, server URL, username and password, stores them in PreferenceStore, and
 * asks the shared LoginViewModel to log in with the chosen playlist type. onViewCreated wires the
 * form: IME handlers, an observer on loginCode, the radio group, and the submit button. Submitting
 * runs loginWithXtream only when all four trimmed fields are non-empty. The observer then either
 * starts a full data fetch and marks activation, or stops processing and shows a failure toast.
 * The binding is inflated in onCreateView, which must run before any of these steps touch the
 * views.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.example.purpleiptv.R
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils_base.BaseFragment
import app.ui.binding.SettingsFormBinding
import extensions.openFetchData
import extensions.setHeight
import extensions.setTextSize
import prefs.PrefKeys
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.player.PreferenceStore
import viewmodels.LoginViewModel

class XstreamLoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so loginCode and activatedMutable
     * are the same instances other users of that activity's LoginViewModel see.
     */
    private val viewModel: LoginViewModel by sharedViewModel()

    private lateinit var binding: SettingsFormBinding
    /**
     * Starts at 9. It becomes 0 only while the radio button with id fh is checked; checking any
     * other button sets it back to 9.
     */
    private var playlistType: Int = 9

    companion object {
        @JvmStatic
        fun newInstance() = XstreamLoginFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SettingsFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial focus goes to the first form field so keyboard or remote input starts there.
        binding.edtXstreamPlaylistName.requestFocus()
        // Title and button resizing happens only when settings asks for scaled views.
        if (settings.shouldScaleViews()) applyTitleStyle()
        bindEditorActions()
        // Observing with viewLifecycleOwner ties the LiveData subscription to this view, so
        // results stop arriving once the view is destroyed.
        observeLoginResult()
        setupPlaceholder()
        bindRadioGroupListener()
    }

    // Set up IME actions for each EditText
    private fun bindEditorActions() {
        // Every handler returns true, marking the IME action as consumed, so the editor's default
        // action handling is skipped and focus stays on the same field.
        binding.edtXstreamPlaylistName.setOnEditorActionListener { v, actionId, event ->
            onPlaylistNameEditorAction(v, actionId, event)
        }
        binding.edtXstreamUsername.setOnEditorActionListener { v, actionId, event ->
            onUsernameEditorAction(v, actionId, event)
        }
        binding.edtXstreamPwd.setOnEditorActionListener { v, actionId, event ->
            onPasswordEditorAction(v, actionId, event)
        }
        binding.edtXstreamUrl.setOnEditorActionListener { v, actionId, event ->
            onUrlEditorAction(v, actionId, event)
        }
    }

    // Playlist name field: keep focus and hide the keyboard
    private fun onPlaylistNameEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        binding.edtXstreamPlaylistName.requestFocus() // Focus playlist name field
        hideKeyboard(requireActivity(), binding.edtXstreamPlaylistName)
        return true
    }

    // Username field: keep focus and hide the keyboard
    private fun onUsernameEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        binding.edtXstreamUsername.requestFocus() // Focus username field
        hideKeyboard(requireActivity(), binding.edtXstreamUsername)
        return true
    }

    // Password field: keep focus and hide the keyboard
    private fun onPasswordEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        binding.edtXstreamPwd.requestFocus() // Focus password field
        hideKeyboard(requireActivity(), binding.edtXstreamPwd)
        return true
    }

    // Server URL field: keep focus and hide the keyboard
    private fun onUrlEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        binding.edtXstreamUrl.requestFocus() // Focus server URL field
        hideKeyboard(requireActivity(), binding.edtXstreamUrl)
        return true
    }

    @JvmName("loginViewModel") // the delegated viewModel property already has the JVM getter getViewModel
    private fun getViewModel(): LoginViewModel {
        return viewModel
    }



    private fun bindRadioGroupListener() {
        binding.loginChooseFGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            onPlaylistTypeChecked(radioGroup, checkedId)
        }
        // The fragment is the click listener itself; onClick tells views apart by comparing them
        // with the binding's submit button.
        binding.btnXstreamSubmit.setOnClickListener(this)
    }

    private fun onPlaylistTypeChecked(radioGroup: RadioGroup, checkedId: Int) {
        // For example, checking fh passes 0 to the next login call, and checking any other option
        // passes 9.
        playlistType = if (checkedId == R.id.fh) 0 else 9

        val radioButton = binding.root.findViewById<RadioButton>(checkedId)
    }

    private fun applyTitleStyle() {
        setTextSize(binding.txtTitleM3u, 20)
        setHeight(binding.btnXstreamSubmit, 40)
    }

    private fun observeLoginResult() {
        getViewModel().loginCode.observe(viewLifecycleOwner, Observer { code ->
            if (code != null) {
                // Any non-null code counts as success, and this value is written before the fetch
                // screen opens.
                PreferenceStore[PrefKeys.CurrentDate] = 6
                // All three flags are set to true, requesting a full refresh launched from the
                // main flow that ends on the dashboard.
                val fetchDataModel = FetchDataModel().apply {
                    this.refreshAll = true
                    this.fromMain = true
                    this.jumpToDashboard = true
                }
                openFetchData(
                    requireActivity(),
                    fetchDataModel,
                    false
                )
                // Set after openFetchData so observers of the shared view model learn that the
                // login succeeded.
                getViewModel().activatedMutable.value = true
            } else {
                // A null code is the failure path: clearing the processing flag and dismissing the
                // loader lets the user retry from the form.
                settings.setProcessing(false)
                dismissLoader()
                Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.login_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    private fun setupPlaceholder() {
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnXstreamSubmit -> {
                // Each value is trimmed, so whitespace-only input counts as empty in the check
                // below.
                val alias = binding.edtXstreamPlaylistName.text?.trim().toString()
                val serverUrl = binding.edtXstreamUrl.text?.trim().toString()
                val user = binding.edtXstreamUsername.text?.trim().toString()
                val password = binding.edtXstreamPwd.text?.trim().toString()

                // For example, a username of "  " trims to empty, so the toast appears and nothing
                // is saved or sent.
                if (alias.isNotEmpty() && serverUrl.isNotEmpty() && user.isNotEmpty() && password.isNotEmpty()) {
                    // The credentials are written to PreferenceStore before the call, which itself
                    // receives only the constant 1 and playlistType.
                    PreferenceStore[PrefKeys.PlaylistName] = alias
                    PreferenceStore[PrefKeys.KEY_BASE_URL] = serverUrl
                    PreferenceStore[PrefKeys.UserName] = user
                    PreferenceStore[PrefKeys.Password] = password
                    getViewModel().loginWithXtream(1, playlistType)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().resources.getString(R.string.fill_all_fields),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
