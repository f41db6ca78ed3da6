package com.alletec.player.activities

import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.ui.binding.MainScreenBinding
import com.alletec.player.fragments.CategoryHiddenFragment
import com.alletec.player.fragments.GeneralSetting_AutoUpdateFragment
import com.alletec.player.fragments.GeneralSetting_CatchUpSettingFragment
import com.alletec.player.fragments.GeneralSetting_OtherSettingFragment
import com.alletec.player.fragments.GeneralSetting_PlaybackSettingFragment
import com.alletec.player.fragments.ParentalControl_CategoryFragment
import com.alletec.player.fragments.ParentalControl_ChangePasswordFragment
import com.alletec.player.fragments.ParentalControl_PasswordFragment
import com.alletec.player.fragments.ParentalControl_SelectOptionFragment
import com.alletec.player.fragments.ParentalControl_SetPasswordFragment
import com.alletec.player.models.LanguageModel
import app.player.AppConfig
import app.player.AppLogger

class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    lateinit var binding: MainScreenBinding

    private var currentFragment: Fragment? = null
    private var autoConnectEnabled: Boolean = false
    private var languageCode = AppConfig.currentLanguage()
    private var selectedIndex = 0
    private var pendingIndex = 0
    private val languages = arrayListOf<LanguageModel>()

    /**
     * Handles remote-control key navigation between the horizontal menu grid and the visible
     * settings panel. Returning the result of requestFocus() means a key counts as consumed only
     * when focus actually moved.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_DOWN is handled; any other action falls through to the superclass.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back first pulls focus out of an open content panel (privacy policy web
                    // view, parental control, hidden categories) to the menu grid instead of
                    // leaving the screen.
                    if (binding.layoutPrivacyPolicy.isVisible && binding.webView.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    } else if (binding.layoutParentalControl.isVisible && binding.layoutParentalControl.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    } else if (binding.layoutCategoryHidden.isVisible && binding.layoutCategoryHidden.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    }

                    // With autoConnectEnabled set, Back emits true on parentalBehaviourSubject
                    // before finish(), so subscribers get the event as the screen closes.
                    if (autoConnectEnabled) {
                        AppLogger.errorWithTag(TAG, "setDisposable >> parentalBehaviourSubject ........... set next event=true")
                        appSettings.parentalBehaviourSubject.onNext(true)
                        finish()
                        return true
                    }

                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (binding.layoutChangeLanguage.isVisible) {
                        // In the language list, when pendingIndex is within the last three
                        // entries, Down leaves the list for the menu grid. With 10 languages this
                        // happens at index 7 or above. An empty or short list makes the bound zero
                        // or negative, so every index takes this branch.
                        if (pendingIndex >= (languages.size-3)) {
                            return binding.gridHorizontalList.requestFocus()
                        }
                    }

                    if (binding.layoutGeneralSetting.isVisible) {
                        // When Down is pressed on the tabs, focus is handed into the current
                        // general-setting fragment. The key is still passed to the superclass
                        // afterwards.
                        if (binding.tabsPrimary.hasFocus() && currentFragment != null) {
                            AppLogger.errorWithTag(TAG, "KEYCODE_DPAD_DOWN - $currentFragment")
                            when (val fragment = currentFragment) {
                                is GeneralSetting_AutoUpdateFragment -> {
                                    fragment.requestInitialFocus()
                                }

                                is GeneralSetting_CatchUpSettingFragment -> {
                                    fragment.requestFocusIfBound()
                                }

                                is GeneralSetting_PlaybackSettingFragment -> {
                                    fragment.requestInitialFocus()
                                }

                                is GeneralSetting_OtherSettingFragment -> {
                                    fragment.requestInitialFocus()
                                }
                            }
                            return super.onKeyDown(keyCode, event)
                        }
                    }

                    // The catch-up fragment returns to the menu grid on Down once its own binding
                    // holds focus.
                    if (binding.layoutGeneralSetting.isVisible && currentFragment is GeneralSetting_CatchUpSettingFragment) {
                        if ((currentFragment as GeneralSetting_CatchUpSettingFragment).hasBindingFocus()) {
                            return binding.gridHorizontalList.requestFocus()
                        }
                    }

                    // In the VPN panel, Down is left to the default handling while the connect
                    // button is showing. Otherwise it jumps back to the menu grid.
                    if (binding.layoutVpn.isVisible && binding.layoutVpnContent.hasFocus()) {
                        if (binding.btnVpnConnect.isVisible) {
                            return super.onKeyDown(keyCode, event)
                        } else {
                            return binding.gridHorizontalList.requestFocus()
                        }
                    }

                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Up from the menu grid moves focus into whichever panel is visible. The
                    // checks run in order, and the first one that matches returns.
                    if (binding.gridHorizontalList.hasFocus()) {
                        AppLogger.errorWithTag(TAG, "currentSelectedFragment - $currentFragment")
                        if (binding.layoutChangeLanguage.isVisible) {
                            if (!binding.verticalList.hasFocus()) {
                                return binding.verticalList.requestFocus()
                            }
                        }

                        if (binding.layoutPrivacyPolicy.isVisible) {
                            if (!binding.webView.hasFocus()) {
                                return binding.webView.requestFocus()
                            }
                        }
                        if (binding.layoutDeviceType.isVisible) {
                            // This repeats the gridHorizontalList.hasFocus() test from the
                            // enclosing branch, so it always holds here.
                            if (binding.gridHorizontalList.hasFocus()) {
                                return binding.layoutDeviceTypeContent.requestFocus()
                            }
                        }
                        if (binding.layoutParentalControl.isVisible || binding.layoutCategoryHidden.isVisible) {
                            // Each parental-control or hidden-category fragment gets its own entry
                            // point for focus. Up is consumed even when currentFragment is none of
                            // the listed types.
                            if (binding.gridHorizontalList.hasFocus() && currentFragment != null) {
                                when (val fragment = currentFragment) {
                                    is ParentalControl_SelectOptionFragment -> {
                                        fragment.requestInitialFocus()
                                    }

                                    is ParentalControl_SetPasswordFragment -> {
                                        fragment.focusPasswordField()
                                    }

                                    is ParentalControl_ChangePasswordFragment -> {
                                        fragment.focusOldPassword()
                                    }

                                    is ParentalControl_PasswordFragment -> {
                                        fragment.focusPasswordField()
                                    }

                                    is ParentalControl_CategoryFragment -> {
                                        fragment.requestLiveTvFocus()
                                    }

                                    is CategoryHiddenFragment -> {
                                        fragment.requestLiveTvFocus()
                                    }
                                }
                                return true
                            }
                        }


                        // Any other non-null fragment reaching this point sends focus to the
                        // primary tabs when it is a general-setting fragment. Up is consumed
                        // either way.
                        if (currentFragment != null) {
                            if (binding.gridHorizontalList.hasFocus()) {
                                when (currentFragment) {
                                    is GeneralSetting_AutoUpdateFragment -> {
                                        binding.tabsPrimary.requestFocus()
                                    }

                                    is GeneralSetting_CatchUpSettingFragment -> {
                                        binding.tabsPrimary.requestFocus()
                                    }

                                    is GeneralSetting_PlaybackSettingFragment -> {
                                        binding.tabsPrimary.requestFocus()
                                    }

                                    is GeneralSetting_OtherSettingFragment -> {
                                        binding.tabsPrimary.requestFocus()
                                    }

                                }
                                return true
                            }
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Right moves across columns inside the category fragment. From the series
                    // column it wraps to the menu grid.
                    if (binding.layoutParentalControl.isVisible && binding.layoutParentalControl.hasFocus()) {
                        (currentFragment as? ParentalControl_CategoryFragment)?.let {
                            if (it.isSeriesFocused()) {
                                return binding.gridHorizontalList.requestFocus()
                            }
                            it.moveFocus(true); return true
                        }
                        // In the parental-control layout, Right is passed on when the current
                        // fragment is not a ParentalControl_CategoryFragment. The hidden-category
                        // branch instead falls through to the final super call.
                        return super.onKeyDown(keyCode, event)
                    }
                    if (binding.layoutCategoryHidden.isVisible && binding.layoutCategoryHidden.hasFocus()) {
                        (currentFragment as? CategoryHiddenFragment)?.let {
                            if (it.isSeriesFocused()) {
                                return binding.gridHorizontalList.requestFocus()
                            }
                            it.moveFocus(true); return true
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Left from the director or duration text always returns focus to the menu
                    // grid.
                    if (binding.textDirector.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    }
                    if (binding.textDuration.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    }
                    // Left mirrors the Right handling. Leaving the live TV column returns focus to
                    // the menu grid.
                    if (binding.layoutParentalControl.isVisible && binding.layoutParentalControl.hasFocus()) {
                        (currentFragment as? ParentalControl_CategoryFragment)?.let {
                            if (it.isLiveTvFocused()) {
                                return binding.gridHorizontalList.requestFocus()
                            }
                            it.moveFocus(false); return true
                        }
                        return super.onKeyDown(keyCode, event)
                    }
                    if (binding.layoutCategoryHidden.isVisible && binding.layoutCategoryHidden.hasFocus()) {
                        (currentFragment as? CategoryHiddenFragment)?.let {
                            if (it.isLiveTvFocused()) {
                                return binding.gridHorizontalList.requestFocus()
                            }
                            it.moveFocus(false); return true
                        }
                    }
                }
            }
        }
        // Keys that none of the branches consume get the default Activity handling.
        return super.onKeyDown(keyCode, event)
    }



}
