/*
 * Full-screen onboarding screen. onCreate sets a translucent status bar, applies the saved locale
 * and the immersive flags, then inflates the layout into binding. The same flags are written again
 * whenever the system clears fullscreen and whenever the window regains focus on API 19 or later,
 * so the bars keep returning to hidden. Back presses do nothing.
 */
package com.alletec.player.activities

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.example.purpleiptv.R
import com.alletec.player.utils.LocaleManager
import app.ui.binding.OnBoardingBinding
import app.base.BaseActivity

class OnBoardingActivity : BaseActivity() {

    /**
     * Zero until onCreate stores the device API level; onWindowFocusChanged reads it.
     */
    var sdkVersion: Int = 0

    /**
     * Assigned as the last step of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OnBoardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        LocaleManager.applySavedLocale(this)

        sdkVersion = Build.VERSION.SDK_INT

        // 5894: immersive sticky fullscreen with hidden navigation and stable layout
        window.decorView.systemUiVisibility = 5894
        val decorView: View = window.decorView
        // Restores the flags after the system changes visibility, e.g. when the bars are revealed.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            applySystemUiVisibility(decorView, 5894, visibility)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.on_boarding)
    }

    @SuppressLint("NewApi")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus loss is ignored; only on regaining focus, and only from API 19, are the flags
        // rewritten.
        if (this.sdkVersion >= 19 && hasFocus) window.decorView.systemUiVisibility = 5894
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    private fun applySystemUiVisibility(decorView: View, uiOptions: Int, visibility: Int) {
        // A clear FULLSCREEN bit means the bars are showing, so the options are restored; with the
        // bit set nothing is written.
        val shouldAutoHide = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
        if (shouldAutoHide) decorView.systemUiVisibility = uiOptions
    }
}
