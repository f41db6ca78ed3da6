/*
 * Runs the screen for changing the parental-control PIN, with three inputs for the current, new
 * and repeated value, a cancel view (titleText) and a submit view (subtitleText). Typing four
 * characters into an input moves focus to the next one and finally to the submit view. On submit,
 * the values are checked against the stored preference and against each other, and the first
 * failing check shows a toast. Success writes the new value to PreferenceStore. Both success and
 * cancel only signal the shared view model, so observers of that view model react to the result.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import download.FocusScaleHelper
import com.example.purpleiptv.R
import com.alletec.player.utils_base.BaseFragment
import app.ui.binding.ScrollFormBinding
import app.extensions.ViewUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import prefs.PrefKeys
import app.player.PreferenceStore
import viewmodels.ParentalControlViewModel

class ParentalControl_ChangePasswordFragment : BaseFragment(),
    View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Obtained from Koin as an activity-shared instance, so cancelEvent and passwordChangedEvent
     * reach other components that observe the same view model.
     */
    private val viewModel: ParentalControlViewModel by sharedViewModel()
    /**
     * Set in onCreateView, so touching it earlier throws.
     */
    private lateinit var binding: ScrollFormBinding

    companion object {

        @JvmStatic
        fun create(): ParentalControl_ChangePasswordFragment {
            return ParentalControl_ChangePasswordFragment()
        }
    }

    private fun setupListeners() {
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.titleText.onFocusChangeListener = this
        binding.subtitleText.onFocusChangeListener = this

        // Once a 4-digit PIN is typed, move on to the next field
        binding.firstInput.setWatcherListener { text: Editable ->
            if (text.length == 4) {
                // Only an exact length of 4 advances, so deleting characters or pasting longer
                // text leaves focus in place.
                settings.showKeyboard(requireActivity(), binding.firstInput)
                binding.secondInput.requestFocus()
            }
        }

        binding.secondInput.setWatcherListener { text: Editable ->
            if (text.length == 4) {
                settings.showKeyboard(requireActivity(), binding.secondInput)
                binding.thirdInput.requestFocus()
            }
        }

        binding.thirdInput.setWatcherListener { text: Editable ->
            if (text.length == 4) {
                settings.showKeyboard(requireActivity(), binding.thirdInput)
                // The last field hands focus to the submit view instead of submitting by itself.
                binding.subtitleText.requestFocus()
            }
        }
    }

    /**
     * Gives the first input layout a 50 dp minimum width and puts 60 dp margins above and below
     * the submit view, but only when parental control is reported enabled.
     */
    private fun adjustOldPasswordLayout() {
        if (settings.isParentalControlEnabled()) {
            ViewUtils.setMinWidthDp(binding.firstInputLayout, 50)
            val params = binding.subtitleText.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = ViewUtils.dpToPx(60)
            params.bottomMargin = ViewUtils.dpToPx(60)
        }
    }

    /**
     * Lets a caller send focus back to the current-PIN field, and needs the binding to exist.
     */
    fun focusOldPassword() {
        binding.firstInput.requestFocus()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleText -> viewModel.cancelEvent.value = true
            binding.subtitleText -> {
                // Values are trimmed, so spaces around the PIN are ignored.
                val currentPassword = binding.firstInput.text?.trim().toString()
                val newPassword = binding.secondInput.text?.trim().toString()
                val repeatNewPassword = binding.thirdInput.text?.trim().toString()

                // Only the first matching branch runs. With stored "1234", current "1234", new
                // "1234" and repeat "5678", the same-as-old toast shows and the mismatch toast
                // never does.
                when {
                    currentPassword.isEmpty() || newPassword.isEmpty() || repeatNewPassword.isEmpty() ->
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().resources.getString(R.string.fill_all_fields),
                            Toast.LENGTH_SHORT
                        ).show()

                    currentPassword != PreferenceStore.get(PrefKeys.KEY_PARENTAL_CONTROL_PWD) ->
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().resources.getString(R.string.wrong_old_password),
                            Toast.LENGTH_SHORT
                        ).show()

                    newPassword == PreferenceStore.get(PrefKeys.KEY_PARENTAL_CONTROL_PWD) ->
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().resources.getString(R.string.new_password_same_as_old),
                            Toast.LENGTH_SHORT
                        ).show()

                    newPassword != repeatNewPassword ->
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().resources.getString(R.string.passwords_do_not_match),
                            Toast.LENGTH_SHORT
                        ).show()

                    else -> {
                        // All is fine, proceed with password change
                        PreferenceStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, newPassword)
                        // Set after the preference write, so observers already see the new PIN
                        // stored.
                        viewModel.passwordChangedEvent.value = 1
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ScrollFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only the two action views register this listener, and each grows to 1.1× while focused.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            binding.titleText,
            binding.subtitleText ->
                FocusScaleHelper.applyScale(v!!, if (hasFocus) 1.1f else 1.0f)
        }
    }

    /**
     * Focus goes to the current-PIN field before the layout tweak and before the listeners are
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstInput.requestFocus()
        adjustOldPasswordLayout()
        setupListeners()
    }
}
