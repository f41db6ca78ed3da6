/*
 * Shows three on/off rows (press OK to play, auto-start on boot and home background play), each
 * backed by a boolean in PreferenceStore. onCreateView inflates the binding. onViewCreated then
 * copies each stored value into its row's selected state and attaches the click and focus
 * listeners, so the binding must exist before that runs. A click flips the row's selected state
 * and saves the negated value, which keeps the view and the store matching. Under restricted
 * settings the icons and text are resized and the first two rows are hidden.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.ViewUtils
import app.player.AppLogger
import app.player.PreferenceStore
import app.ui.binding.GeneralSettingOtherSettingBinding
import com.alletec.player.utils_base.BaseFragment
import download.FocusScaleHelper
import prefs.PrefKeys
import kotlin.jvm.JvmStatic

class GeneralSetting_OtherSettingFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() : GeneralSetting_OtherSettingFragment = GeneralSetting_OtherSettingFragment()
    }

    /**
     * Assigned in onCreateView; it is lateinit, so requestInitialFocus checks isInitialized before
     * using it.
     */
    lateinit var binding: GeneralSettingOtherSettingBinding

    /**
     * Called only when settings are restricted. It sets icon size 54 and text size 12 on all three
     * rows, including the two that onViewCreated hides straight after.
     */
    private fun initViews() {
        binding.apply {
            ViewUtils.apply {
                setIconSize(radioEnableDisable, 54)
                setTextSize(txtEnableDisable, 12)

                setIconSize(radioAutoStart, 54)
                setTextSize(txtAutoStart, 12)

                setIconSize(radioHomeBackgroundPlay, 54)
                setTextSize(txtHomeBackgroundPlay, 12)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GeneralSettingOtherSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Does nothing if the view has not been created yet. post defers requestFocus until the row is
     * attached and laid out.
     */
    fun requestInitialFocus() {
        AppLogger.d(className, "setFocus")
        if (::binding.isInitialized)
            binding.layoutEnableDisable.post { binding.layoutEnableDisable.requestFocus() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (settings.isRestricted())
            initViews()

        if (settings.isRestricted()) {
            // The hidden rows still get their stored values and listeners below; only the home
            // background play row stays visible.
            binding.layoutEnableDisable.visibility = View.GONE
            binding.layoutAutoStart.visibility = View.GONE
        }

        // ── Press OK to play ────────────────────────────────────────────
        binding.layoutEnableDisable.isSelected = PreferenceStore.getBoolean(
            PrefKeys.KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY,
            settings.defaultPressOkToPlay()
        )
        binding.layoutEnableDisable.setOnClickListener {
            // The row's selected state is the current value, so the click saves its opposite; for
            // example, selected true saves false and deselects the row.
            val currentState = binding.layoutEnableDisable.isSelected
            PreferenceStore.save(PrefKeys.KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY, !currentState)
            binding.layoutEnableDisable.isSelected = !currentState
        }
        // A focused row scales to 1.1 and goes back to 1 when it loses focus; all three rows use
        // the same rule.
        binding.layoutEnableDisable.setOnFocusChangeListener { v, hasFocus ->
            FocusScaleHelper.setScale(v, if (hasFocus) 1.1f else 1f)
        }

        // ── Auto-start on boot ──────────────────────────────────────────
        binding.layoutAutoStart.isSelected = PreferenceStore.getBoolean(PrefKeys.KEY_SETTINGS_AUTO_START_ON_BOOTUP, false)
        // Auto-start reads as off when nothing has been stored yet.
        binding.layoutAutoStart.setOnClickListener {
            val currentState = binding.layoutAutoStart.isSelected
            PreferenceStore.save(PrefKeys.KEY_SETTINGS_AUTO_START_ON_BOOTUP, !currentState)
            binding.layoutAutoStart.isSelected = !currentState
        }
        binding.layoutAutoStart.setOnFocusChangeListener { v, hasFocus ->
            FocusScaleHelper.setScale(v, if (hasFocus) 1.1f else 1f)
        }

        // ── Home background play ────────────────────────────────────────
        binding.layoutHomeBackgroundPlay.isSelected = PreferenceStore.getBoolean(PrefKeys.KEY_SETTINGS_HOME_BACKGROUND_PLAY, true)
        // Home background play reads as on when nothing has been stored yet.
        binding.layoutHomeBackgroundPlay.setOnClickListener {
            val currentState = binding.layoutHomeBackgroundPlay.isSelected
            PreferenceStore.save(PrefKeys.KEY_SETTINGS_HOME_BACKGROUND_PLAY, !currentState)
            // Records that the user set this value themselves. It is written as true on every
            // click, whether the toggle turns on or off.
            PreferenceStore.save(PrefKeys.KEY_USER_SELECTED_HOME_BACKGROUND_PLAY, true)
            binding.layoutHomeBackgroundPlay.isSelected = !currentState
        }
        binding.layoutHomeBackgroundPlay.setOnFocusChangeListener { v, hasFocus ->
            FocusScaleHelper.setScale(v, if (hasFocus) 1.1f else 1f)
        }
    }

}
