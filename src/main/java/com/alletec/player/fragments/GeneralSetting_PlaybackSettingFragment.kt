/*
 * Offers three mutually exclusive resume-playback choices, stored as one string under
 * KEY_USER_REMEMBERED_CHOICE: "resume", "startover" or "ask at video startup". After inflation,
 * onViewCreated marks the stored choice through applySavedChoice and routes the clicks and focus
 * changes of all three rows to this fragment's own onClick and onFocusChange. A click either saves
 * the row's string and repaints, or, when settings require a purchase, opens the purchase options
 * and repaints from the unchanged store. Row selection is set only in applySavedChoice, from the
 * stored value.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.ViewUtils
import extensions.openPurchaseOptions
import app.player.PreferenceStore
import app.ui.binding.GeneralSettingPlaybackSettingBinding
import com.example.purpleiptv.R
import com.alletec.player.utils_base.BaseFragment
import download.FocusScaleHelper
import prefs.PrefKeys
import kotlin.jvm.JvmStatic

class GeneralSetting_PlaybackSettingFragment : BaseFragment(),
    View.OnClickListener, View.OnFocusChangeListener {

    companion object {
        @JvmStatic
        fun newInstance() = GeneralSetting_PlaybackSettingFragment()
    }

    /**
     * Assigned in onCreateView; requestInitialFocus checks isInitialized because it may be called
     * before that.
     */
    lateinit var binding: GeneralSettingPlaybackSettingBinding

    /**
     * Called only under restricted settings. It sets the icons to 54 and the option labels to 12,
     * with the resume playback heading at 15.
     */
    private fun setupTextSizes() {
        binding.apply {
            ViewUtils.apply {
                setIconSize(radioYes, 54)
                setIconSize(radioNo, 54)
                setIconSize(radioAskAtVideoStartup, 54)

                setTextSize(txtYes, 12)
                setTextSize(txtNo, 12)
                setTextSize(txtAskAtVideoStartup, 12)
                setTextSize(txtResumePlayback, 15)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GeneralSettingPlaybackSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (settings.isRestricted()) setupTextSizes()
        // Runs before the listeners are attached, so the first state shown comes from the store.
        applySavedChoice()

        binding.layoutYes.setOnClickListener(this)
        binding.layoutNo.setOnClickListener(this)
        binding.layoutAskAtVideoStartup.setOnClickListener(this)

        binding.layoutYes.onFocusChangeListener = this
        binding.layoutNo.onFocusChangeListener = this
        binding.layoutAskAtVideoStartup.onFocusChangeListener = this
    }

    // Marks the option matching the stored resume choice; unknown values leave the selection unchanged.
    fun applySavedChoice() {
        // Reads "ask at video startup" when nothing is stored, so a fresh install shows the third
        // row selected.
        when (PreferenceStore.getString(
            PrefKeys.KEY_USER_REMEMBERED_CHOICE, "ask at video startup"
        )) {
            "resume" -> {
                binding.layoutYes.isSelected = true;  binding.layoutNo.isSelected = false; binding.layoutAskAtVideoStartup.isSelected = false
            }
            "startover" -> {
                binding.layoutYes.isSelected = false; binding.layoutNo.isSelected = true;  binding.layoutAskAtVideoStartup.isSelected = false
            }
            "ask at video startup" -> {
                binding.layoutYes.isSelected = false; binding.layoutNo.isSelected = false; binding.layoutAskAtVideoStartup.isSelected = true
            }
        }
    }

    fun requestInitialFocus() {
        if (::binding.isInitialized)
            binding.layoutYes.post { binding.layoutYes.requestFocus() }
    }

    /**
     * Dispatches on the view id. A null view gives a null id, which matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutYes -> {
                // When a purchase is required, nothing is saved and applySavedChoice keeps the
                // stored row marked. For example, with "startover" stored, clicking Yes leaves No
                // selected.
                if (settings.requiresPurchase()) {
                    val act = activity
                    // activity is null when the fragment is detached. In that case the purchase
                    // options are skipped, but the repaint and return still run.
                    if (act != null) {
                        openPurchaseOptions(act)
                    }
                    applySavedChoice()
                    return
                }
                // The save must come before applySavedChoice, because the repaint reads back from
                // the store; the clicked row becomes selected and the other two are cleared.
                PreferenceStore.save(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "resume")
                applySavedChoice()
            }
            R.id.layoutNo -> {
                if (settings.requiresPurchase()) {
                    val act = activity
                    if (act != null) {
                        openPurchaseOptions(act)
                    }
                    applySavedChoice()
                    return
                }
                PreferenceStore.save(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "startover")
                applySavedChoice()
            }
            R.id.layoutAskAtVideoStartup -> {
                // Even re-choosing the default value goes through the purchase check, so nothing
                // is saved while a purchase is required.
                if (settings.requiresPurchase()) {
                    val act = activity
                    if (act != null) {
                        openPurchaseOptions(act)
                    }
                    applySavedChoice()
                    return
                }
                PreferenceStore.save(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "ask at video startup")
                applySavedChoice()
            }
        }
    }

    /**
     * Scales only the three option rows, to 1.1 when focused and 1 otherwise; any other view
     * reaching this listener is ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null && (v == binding.layoutYes || v == binding.layoutNo || v == binding.layoutAskAtVideoStartup)) {
            FocusScaleHelper.setScale(v, if (hasFocus) 1.1f else 1f)
        }
    }
}
