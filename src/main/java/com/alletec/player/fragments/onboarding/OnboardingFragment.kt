/*
 * Shows a one-page leanback onboarding screen whose content is a single image, with an empty
 * background view and no foreground view. When the user finishes, the hosting activity is closed.
 * onCreate sets the activity title and the window colour through two helpers that call
 * requireActivity(), so the fragment must already be attached. The base class's content-view
 * callback passes its work to the three-argument overload with null text.
 */
package com.alletec.player.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.leanback.app.OnboardingSupportFragment
import com.example.purpleiptv.R
import kotlin.jvm.JvmStatic

class OnboardingFragment : OnboardingSupportFragment() {

    override fun getPageTitle(position: Int): String {
        return ""
    }

    override fun onCreateBackgroundView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return View(activity)
    }

    // The image view is created and returned as the content view
    fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, text: CharSequence?): View? {
        // The inflater, container and text are ignored, and the image view is built directly on
        // the activity.
        val imageView = ImageView(requireActivity())
        imageView.setImageResource(R.drawable.onboarding_image)
        return imageView
    }

    override fun onCreateForegroundView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        return null
    }

    override fun onFinishFragment() {
        // After the base class finishes, the whole hosting activity is finished, so leaving
        // onboarding also leaves that activity.
        super.onFinishFragment()
        requireActivity().finish()
    }

    override fun onPageChanged(pageIndex: Int, totalPages: Int) {
        super.onPageChanged(pageIndex, totalPages)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the title of the Onboarding Fragment
        setTitle("Explore App")

        // Set the background color of the Onboarding Fragment
        setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.onboarding_background))
    }

    /**
     * With a page count of 1, the title and description callbacks concern only position 0, and
     * both return empty text.
     */
    override fun getPageCount(): Int = 1

    override fun getPageDescription(position: Int): CharSequence = ""

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?): View? =
        onCreateContentView(inflater, container, null)

    fun setTitle(title: CharSequence) { requireActivity().title = title }

    // The leanback layout has no background of its own, so the window's colour shows behind the empty background view.
    fun setBackgroundColor(color: Int) = requireActivity().window.decorView.setBackgroundColor(color)

    companion object {
        // Stores both strings in the arguments bundle under the keys "param1" and "param2".
        @JvmStatic
        fun newInstance(param1: String, param2: String): OnboardingFragment =
            OnboardingFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }


}
