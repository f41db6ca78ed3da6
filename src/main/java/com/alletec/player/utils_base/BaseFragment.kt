/*
 * Base fragment that, in onCreate, takes an animator from ThemeHolder and builds a LoaderDialog on
 * the host activity, then, once the view exists, hides and recolors the legal text views when the
 * config marks the legal message visible. Subclasses share the loader through show, setText, hide
 * and dismiss calls, plus helpers for legal text and the soft keyboard.
 */
package com.alletec.player.utils_base

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import animation.ActivityAnimator
import extensions.hide
import extensions.show
import app.player.LoaderDialog
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.utils.AppConfig
import theme.ThemeHolder

open class BaseFragment : Fragment() {
    @JvmField
    var loader: LoaderDialog? = null
    lateinit var sessionHelper: ActivityAnimator
    val className = javaClass.simpleName
    val TAG: String = className
    var settings = AppConfig.get()
    var analytics = PurpleSDK.getCountly()

    // Hides the extra legal texts and recolors their background when the legal message is shown
    private fun applyLegalTextStyles() {
        if (settings.isLegalVisible) {
            // Every lookup goes through the nullable view with safe calls, so a layout lacking one
            // of these ids just skips that step.
            view?.findViewById<TextView>(R.id.hidden_legal_text_1)?.let {
                hide(it)
            }
            view?.findViewById<TextView>(R.id.hidden_legal_text_2)?.let {
                hide(it)
            }
            view?.findViewById<TextView>(R.id.hidden_legal_text_2)?.let {
                it.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.legal_text_background,
                        null
                    )
                )
            }
            view?.findViewById<TextView>(R.id.hidden_legal_text_3)?.let {
                hide(it)
            }
            view?.findViewById<TextView>(R.id.hidden_legal_text_3)?.let {
                it.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.legal_text_background,
                        null
                    )
                )
            }
        }
    }

    private fun initLoader() {
        // requireActivity throws if the fragment is detached, so this is only safe from onCreate
        // or later.
        loader = LoaderDialog(requireActivity())
    }

    fun setLegalText(textView: TextView) {
        // The text is always set from HTML in compact mode, but the view is only shown, never
        // hidden, so its visibility otherwise stays as the layout defines it.
        textView.text = Html.fromHtml(settings.legal.legal_msg, Html.FROM_HTML_MODE_COMPACT)
        if (settings.isLegalVisible) textView.show()
    }

    fun hideLoader() {
        // Each loader call is a no-op while loader is null, which holds before onCreate runs.
        loader?.hide()
    }

    fun showLoader(loaderText: String) {
        loader?.show(loaderText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionHelper = ThemeHolder.get()
        initLoader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view property is already set and the lookups can find the legal
        // texts.
        applyLegalTextStyles()
    }

    fun setLoaderText(loaderText: String) {
        loader?.setText(loaderText)
    }

    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden for the window of the given view, so that view must be attached
        // to have a window token.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun dismissLoader() {
        loader?.dismiss()
    }
}
