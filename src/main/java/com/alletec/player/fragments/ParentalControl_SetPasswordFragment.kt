/*
 * Collects a new parental control password twice, checks the two entries on submit, stores the
 * password and then reports the outcome through an activity-shared view model. The view is
 * inflated first, then focus goes to the first field, the tablet layout is adjusted and listeners
 * are attached. Each field that reaches four characters moves focus onward: password to confirm,
 * confirm to Submit. Cancel only raises a cancel event. Both buttons enlarge while focused.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.example.purpleiptv.R
import com.alletec.player.utils_base.BaseFragment
import download.scaleView
import binding.NotifyFailure
import app.extensions.ViewUtils
import prefs.PrefKeys
import app.player.PreferenceStore
import viewmodels.ParentalControlViewModel
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ParentalControl_SetPasswordFragment : BaseFragment(),
    View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the events set here reach the
     * activity and any other fragment sharing that scope.
     */
    private val viewModel: ParentalControlViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView, so calling focusPasswordField before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NotifyFailure

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = NotifyFailure.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtPCSetPwd.requestFocus()
        adjustLayout()
        setupListeners()
    }

    private fun setupListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        binding.btnCancel.onFocusChangeListener = this
        binding.btnSubmit.onFocusChangeListener = this

        binding.edtPCSetPwd.setWatcherListener {
            onPasswordChanged(it)
        }

        binding.edtPCSetConfirmPwd.setWatcherListener {
            onConfirmPasswordChanged(it)
        }
    }

    /**
     * Move focus to confirm password when 4 chars are entered
     */
    private fun onPasswordChanged(text: Editable) {
        // Only an exact length of four advances focus, so a fifth character typed in this field
        // does not trigger it.
        if (text.length == 4) {
            hideKeyboard(requireActivity(), binding.edtPCSetPwd)
            binding.edtPCSetConfirmPwd.requestFocus()
        }
    }

    private fun onConfirmPasswordChanged(text: Editable) {
        if (text.length == 4) {
            settings.showKeyboard(requireActivity(), binding.edtPCSetConfirmPwd)
            binding.btnSubmit.requestFocus()
        }
    }

    /**
     * Adjust layout for tablet devices
     */
    private fun adjustLayout() {
        // Only tablets change the layout, and the margins are converted from dp: 80 dp above
        // Submit and 60 dp below it.
        if (settings.isTabletLayout()) {
            ViewUtils.setViewHeight(binding.txtPCSetPwd, 70)
            val para =
                binding.btnSubmit.layoutParams as ViewGroup.MarginLayoutParams
            para.topMargin = ViewUtils.dpToPx(80)
            para.bottomMargin = ViewUtils.dpToPx(60)
        }
    }

    fun focusPasswordField() {
        binding.edtPCSetPwd.requestFocus()
    }

    override fun onClick(v: View?) {
        // Clicks from any other view are ignored.
        when (v) {
            binding.btnCancel -> viewModel.cancelEvent.value = true
            binding.btnSubmit -> validateAndSubmitPassword()
        }
    }

    private fun validateAndSubmitPassword() {
        // Trimming makes a field that holds only spaces count as empty.
        val password = binding.edtPCSetPwd.text?.trim().toString()
        val confirmPwd = binding.edtPCSetConfirmPwd.text?.trim().toString()
        // The checks run in order and the first failure shows its toast and stops, e.g. "1234"
        // with an empty confirmation gives enter_confirm_password and saves nothing.
        when {
            // 1) Password is empty
            password.isEmpty() -> Toast.makeText(requireActivity(),resources.getString(R.string.enter_password), Toast.LENGTH_SHORT).show()
            // 2) Confirm password is empty
            confirmPwd.isEmpty() -> Toast.makeText(requireActivity(),
                resources.getString(R.string.enter_confirm_password), Toast.LENGTH_SHORT).show()
            // 3) Passwords do not match
            password != confirmPwd -> Toast.makeText(requireActivity(),resources.getString(R.string.password_not_matched), Toast.LENGTH_SHORT).show()
            // 4) All valid → success
            else -> {
                Toast.makeText(requireActivity(),
                    requireActivity().resources.getString(R.string.password_set_successfully), Toast.LENGTH_SHORT).show()
                // The password is saved before passwordSetEvent fires, so an observer reacting to
                // the event can already read the stored value.
                PreferenceStore.save(PrefKeys.KEY_PARENTAL_CONTROL_PWD, password)
                viewModel.passwordSetEvent.value = 1
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null) {
            when (v) {
                // Focus scales the button to 1.1 and losing focus restores it to 1.0.
                binding.btnSubmit -> scaleView(v, if (hasFocus) 1.1f else 1.0f)
                binding.btnCancel -> scaleView(v, if (hasFocus) 1.1f else 1.0f)
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use ParentalControl_SetPasswordFragment.newInstance() without going
         * through Companion; the fragment takes no arguments.
         */
        @JvmStatic
        fun newInstance() = ParentalControl_SetPasswordFragment()
    }
}
