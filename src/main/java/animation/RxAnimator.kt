package animation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import extensions.animateAlphaSubscribe
import extensions.fadeDefault
import extensions.fadeIn
import extensions.fadeInSubscribe
import extensions.fadeOut
import extensions.loadImage
import extensions.replaceImage
import extensions.replaceImageWithResource
import extensions.replaceText
import ln.f_2

class RxAnimator : BaseAnimator() {
    companion object {
        const val TAG = "RxAnimator"
        // Stands in for views that are neither text nor image views
        val subject = oo.c_2.C1()
    }

    // Subscriptions started by this animator; disposed or cleared with the fragment
    private val disposables = mn.c_2()

    /**
     * Disposing ends every running subscription when the fragment detaches.
     */
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f); disposables.dispose()
    }
    /**
     * Clearing on attach drops subscriptions left over from an earlier attachment.
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment) {
        super.onFragmentAttached(fm, f); disposables.e()
    }

    /**
     * When animate is set, a pair whose value is 0 or an empty string hides its view and any other
     * value shows it, before the content is replaced.
     */
    override fun animateViews(views: List<Pair<View?, Any>>, animate: Boolean) {
        if (animate) views.forEach {
            val (v, t) = it
            v?.visibility = if (t == 0 || t == "") View.GONE else View.VISIBLE
        }
        views.map {
            val (v, t) = it
            // A null view matches the nullable TextView branch, so it yields null and is skipped
            // by the null check below.
            when (v) {
                is TextView? -> v?.replaceText(t.toString())
                is ImageView -> v?.loadImage(t)
                else -> subject
            }
        }.map { it?.V0() }.forEach { if (it != null) disposables.b(it) }
    }

    override fun animateImage(v: ImageView?) { v?.loadImage(v!!)?.let { disposables.b(it.V0()) } }

    override fun loadImageWithPlaceholder(v : ImageView?, image: Any, placeholder: Any) { v?.replaceImage(image, placeholder)?.let { disposables.b(it.V0()) } }

    override fun loadImageResource(v: ImageView?, image: Any, placeholder: Int) { v?.replaceImageWithResource(image, placeholder)?.let { disposables.b(it.V0()) } }

    override fun animateViewsWithFloat(views: Array<View?>, duration: Long, value: Float) = views.forEach {
        if (it != null) disposables.b(it.animateAlphaSubscribe(duration, value))
    }

    override fun fadeViews(duration: Long, vararg views: View?) = views.forEach { view -> if (view != null) disposables.b(view.fadeOut(duration).V0()) }

    // Fades the view out, runs the action, then fades it back in
    override fun fadeViewThen(v: View?, action : ()->Unit, duration: Long) {
        if (v == null) return
        // The action runs only after the fade-out completes, and the fade-in starts only after the
        // action's completable finishes.
        v.fadeOut(duration)
                .h { emitter: f_2 -> action(); emitter.onComplete() }
                ?.h(v.fadeIn(duration))
                ?.let { disposables.b(it.V0()) }
    }

    override fun playViewsTogether(duration: Long, vararg views: View?) {
        // All fade-ins are added in one call so they start and are tracked together; null views
        // are dropped.
        disposables.d(*views
                .mapNotNull { it?.fadeIn(duration)?.V0() }.toTypedArray())
    }

    override fun fadeViewDefault(v: View?) { v?.fadeDefault()?.let { disposables.b(it) } }

    override fun fadeViewDuration(v: View?, duration: Long) { if (v != null) disposables.b(v.fadeInSubscribe(duration)) }

}
