/*
 * Shows three choices for parental control and turns each click into a change on the
 * activity-scoped ParentalControlViewModel. secondaryText sets selectedStep to 3, primaryText sets
 * it to 2, and tertiaryText sets closeRequested. The binding is created in onCreateView.
 * onViewCreated then focuses the first option, applies TV sizing and attaches the click and focus
 * listeners, in that order. Focused options are scaled up so the current choice is visible when
 * navigating with a remote.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import app.extensions.dpToPx
import app.extensions.setMinHeightDp
import app.ui.binding.ScrollPanelBinding
import com.alletec.player.utils_base.BaseFragment
import download.applyFocusScale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewmodels.ParentalControlViewModel

class ParentalControl_SelectOptionFragment : BaseFragment(), View.OnClickListener, View.OnFocusChangeListener {
    private lateinit var binding: ScrollPanelBinding
    private val viewModel by sharedViewModel<ParentalControlViewModel>()

    private fun bindListeners() {
        binding.secondaryText.setOnClickListener(this)
        binding.primaryText.setOnClickListener(this)
        binding.tertiaryText.setOnClickListener(this)
        binding.secondaryText.onFocusChangeListener = this
        binding.primaryText.onFocusChangeListener = this
        binding.tertiaryText.onFocusChangeListener = this

    }

    /**
     * This is public so other code can move focus back to secondaryText, the same option focused
     * when the view is created.
     */
    fun requestFirstFocus(){
        binding.secondaryText.requestFocus()
    }

    /**
     * On TV only, secondaryText gets a 50dp minimum height and tertiaryText gets 60dp vertical
     * margins. The margin params are edited in place before the first layout.
     */
    private fun applyTvLayout() {
        if (settings.isTvDevice()) {
            binding.secondaryText.setMinHeightDp(50)

            (binding.tertiaryText.layoutParams as MarginLayoutParams).topMargin = dpToPx(60)
            (binding.tertiaryText.layoutParams as MarginLayoutParams).bottomMargin = dpToPx(60)

        }
    }

    /**
     * Views not handled here, or a null view, fall through the when and do nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.secondaryText -> viewModel.selectedStep.value = 3
            binding.primaryText -> viewModel.selectedStep.value = 2
            binding.tertiaryText -> viewModel.closeRequested.value = true
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) return
        when (v) {
            // Only these three views are scaled: 1.1 on gaining focus and 1.0 on losing it.
            binding.secondaryText, binding.primaryText, binding.tertiaryText -> v.applyFocusScale(if (hasFocus) 1.1f else 1.0f)
        }
    }

    /**
     * The initial requestFocus runs before bindListeners, so it triggers no scaling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondaryText.requestFocus()
        applyTvLayout()
        bindListeners()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ParentalControl_SelectOptionFragment()
    }
}
