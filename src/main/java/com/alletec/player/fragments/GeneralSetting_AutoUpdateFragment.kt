/*
 * Shows four on/off options for daily refreshing of channels, movies, shows and the TV guide, each
 * stored as its own boolean in PreferenceStore. onCreateView inflates the grid. onViewCreated
 * reads each option's stored value into the view's selected flag, then makes this fragment the
 * click and focus listener for all four. A click flips one option and writes the new value back
 * under the same key it was read from, so the screen and the stored value stay matched. The
 * focused option is drawn at 110% scale. requestInitialFocus reads binding, so it needs
 * onCreateView to have run first.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import prefs.PrefKeys
import com.alletec.player.utils.AppConfig2
import com.alletec.player.utils_base.BaseFragment
import app.ui.binding.MenuGridBinding
import app.extensions.ViewUtils
import app.player.PreferenceStore
import download.FocusScaleHelper

class GeneralSetting_AutoUpdateFragment : BaseFragment(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MenuGridBinding

    // =========================================================
    // COMPANION OBJECT
    // =========================================================
    companion object {

        @JvmStatic
        fun newInstance(): GeneralSetting_AutoUpdateFragment {
            return GeneralSetting_AutoUpdateFragment()
        }

    }

    // =========================================================
    // INTERNAL HELPERS
    // =========================================================
    private fun requestFocusOnFirst() {
        // Reached only through the post in requestInitialFocus.
        binding.optionOne.requestFocus()
    }

    // =========================================================
    // BLOCK 2: LIFECYCLE
    // =========================================================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MenuGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tablet sizing is applied before the stored states are read and the listeners are
        // attached.
        if (settings.isTablet) {
            applyTextAndIconSizes()
        }

        // Each toggle starts from its stored preference. When no value is stored yet,
        // AppConfig2.enabled is the default for all four, so a fresh install shows them all on
        // or all off together.
        binding.optionOne.isSelected = PreferenceStore.getBoolean(
            PrefKeys.KEY_REFRESH_CHANNELS_DAILY,
            AppConfig2.enabled
        )
        binding.optionTwo.isSelected = PreferenceStore.getBoolean(
            PrefKeys.KEY_REFRESH_MOVIES_DAILY,
            AppConfig2.enabled
        )
        binding.optionThree.isSelected = PreferenceStore.getBoolean(
            PrefKeys.KEY_REFRESH_SHOWS_DAILY,
            AppConfig2.enabled
        )
        binding.optionFour.isSelected = PreferenceStore.getBoolean(
            PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY,
            AppConfig2.enabled
        )

        setListeners()
    }

    // =========================================================
    // BLOCK 3: UI HELPERS
    // =========================================================
    private fun applyTextAndIconSizes() {
        // Every radio icon gets 54 and every label gets 12.
        ViewUtils.setIconSize(binding.radioAutoUpdateChannel, 54)
        ViewUtils.setIconSize(binding.radioAutoUpdateTVGuide, 54)
        ViewUtils.setIconSize(binding.radioAutoUpdateMovies, 54)
        ViewUtils.setIconSize(binding.radioAutoUpdateShow, 54)
        ViewUtils.setTextSize(binding.txtAutoUpdateChannel, 12)
        ViewUtils.setTextSize(binding.txtAutoUpdateTVGuide, 12)
        ViewUtils.setTextSize(binding.txtAutoUpdateMovies, 12)
        ViewUtils.setTextSize(binding.txtAutoUpdateShow, 12)
    }

    // =========================================================
    // BLOCK 4: EVENT SETUP
    // =========================================================
    private fun setListeners() {
        // Each option is paired with its own preference key in onClick: optionOne with channels,
        // optionTwo with movies, optionThree with shows and optionFour with the TV guide.
        binding.optionOne.setOnClickListener(this)
        binding.optionTwo.setOnClickListener(this)
        binding.optionThree.setOnClickListener(this)
        binding.optionFour.setOnClickListener(this)

        binding.optionOne.onFocusChangeListener = this
        binding.optionTwo.onFocusChangeListener = this
        binding.optionThree.onFocusChangeListener = this
        binding.optionFour.onFocusChangeListener = this
    }

    // =========================================================
    // BLOCK 5: CLICK HANDLERS
    // =========================================================
    override fun onClick(v: View?) {
        // Each branch inverts the option's current selected flag, shows it and stores it. For
        // example, optionTwo shown selected is clicked, so enable = false, the view is deselected
        // and KEY_REFRESH_MOVIES_DAILY is stored as false. Clicks from any other view do nothing.
        if (v == binding.optionOne) {
            val enable = !binding.optionOne.isSelected

            binding.optionOne.isSelected = enable
            PreferenceStore.putBoolean(PrefKeys.KEY_REFRESH_CHANNELS_DAILY, enable)

        } else if (v == binding.optionTwo) {
            val enable = !binding.optionTwo.isSelected

            binding.optionTwo.isSelected = enable
            PreferenceStore.putBoolean(PrefKeys.KEY_REFRESH_MOVIES_DAILY, enable)

        } else if (v == binding.optionThree) {
            val enable = !binding.optionThree.isSelected

            binding.optionThree.isSelected = enable
            PreferenceStore.putBoolean(PrefKeys.KEY_REFRESH_SHOWS_DAILY, enable)

        } else if (v == binding.optionFour) {
            val enable = !binding.optionFour.isSelected

            binding.optionFour.isSelected = enable
            PreferenceStore.putBoolean(PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY, enable)

        }

    }

    // =========================================================
    // BLOCK 6: FOCUS HANDLERS
    // =========================================================
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // A null view cannot match any option, so it returns early.
        if (v == null) {
            return
        }

        // Only the four options scale: 1.10 while focused and back to 1.0 when focus leaves.
        if (v == binding.optionOne || v == binding.optionTwo || v == binding.optionThree || v == binding.optionFour) {
            FocusScaleHelper.applyScale(v, if (hasFocus) 1.10f else 1.0f)
        }

    }

    // =========================================================
    // BLOCK 7: PUBLIC API FOR Fragment
    // =========================================================
    fun requestInitialFocus() {
        // post puts the focus request on the view's message queue, so it runs after the work
        // already queued there. binding is read directly here, so the view must already be
        // inflated.
        binding.optionOne.post { requestFocusOnFirst() }
    }

}
