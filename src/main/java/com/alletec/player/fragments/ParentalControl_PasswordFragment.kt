/*
 * Asks for the parental-control PIN and compares it with the value stored under
 * KEY_PARENTAL_CONTROL_PWD in PreferenceStore. A match is reported by setting selectedStep to 4 on
 * the ParentalControlViewModel, which Koin's sharedViewModel scopes to the host activity. There
 * are two ways to check: automatically once four characters are typed, or by clicking
 * subtitleView. Clicking titleView sets closeRequested instead. onCreateView must create the
 * binding before onViewCreated uses it to focus, lay out and attach listeners.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast
import prefs.PrefKeys
import app.extensions.dpToPx
import app.extensions.setMinHeightDp
import app.player.PreferenceStore
import app.ui.binding.FormScrollBinding
import com.example.purpleiptv.R
import com.alletec.player.utils_base.BaseFragment
import download.applyFocusScale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewmodels.ParentalControlViewModel

class ParentalControl_PasswordFragment : BaseFragment(), View.OnClickListener, View.OnFocusChangeListener {
    private val viewModel by sharedViewModel<ParentalControlViewModel>()
    private lateinit var binding: FormScrollBinding

    private fun bindListeners() {
        binding.subtitleView.setOnClickListener(this)
        binding.titleView.setOnClickListener(this)
        binding.subtitleView.onFocusChangeListener = this
        binding.titleView.onFocusChangeListener = this
       // The watcher fires on every edit, but onPasswordTextChanged acts only when the length is
       // exactly four.
       binding.inputEditText.setWatcherListener { onPasswordTextChanged(it) }
    }
    fun requestPasswordFocus(){
        binding.inputEditText.requestFocus()
    }

    private fun onPasswordTextChanged(editable: Editable) {
        // The PIN is checked as soon as four characters have been typed
        when (editable.length) {
            // Typing a fifth character gives length 5 and no check. Deleting back to four
            // characters runs the check again. This path compares the raw text, without the
            // trimming that onClick applies.
            4 -> {
                hideKeyboard(requireActivity(), binding.inputEditText)
                if (PreferenceStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD) == editable.toString())
                    viewModel.selectedStep.value = 4
                else {
                    // Focus goes back to the field so the user can retry. The wrong characters are
                    // not cleared.
                    binding.inputEditText.requestFocus()
                    Toast.makeText(requireActivity(), resources.getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show()

                }
            }
        }
    }

    /**
     * This runs from onViewCreated before the first layout pass, so editing the existing margin
     * params in place takes effect without reassigning layoutParams.
     */
    private fun applyTvLayout() {
        if (settings.isTvDevice()) {
            binding.inputLayout.setMinHeightDp(50)

            (binding.subtitleView.layoutParams as MarginLayoutParams).topMargin = dpToPx(60)
            (binding.subtitleView.layoutParams as MarginLayoutParams).bottomMargin = dpToPx(60)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleView -> viewModel.closeRequested.value = true
            binding.subtitleView -> {
                // Surrounding whitespace is removed, so " 1234 " matches a stored "1234".
                val passkey = binding.inputEditText.text?.trim().toString()
                when {
                    // Emptiness is tested first, so blank input shows enter_password rather than
                    // incorrect_password.
                    passkey.isEmpty() ->
                        Toast.makeText(requireActivity(), resources.getString(R.string.enter_password), Toast.LENGTH_SHORT).show()
                    PreferenceStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD) != passkey ->
                        Toast.makeText(requireActivity(), resources.getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show()
                    else -> {
                        viewModel.selectedStep.value = 4
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormScrollBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) return
        when (v) {
            // The focused button is enlarged to 1.1 times its size and restored to 1.0 when focus
            // leaves, which makes the D-pad target visible.
            binding.subtitleView, binding.titleView -> v.applyFocusScale(if (hasFocus) 1.1f else 1.0f)
        }
    }
    companion object {

        @JvmStatic
        fun newInstance() = ParentalControl_PasswordFragment()
    }

    /**
     * Listeners are attached last, after the initial focus request, so that request reaches no
     * focus-scale callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputEditText.requestFocus()
        applyTvLayout()
        bindListeners()
    }

}
