/*
 * Drives view animations and content swaps as RxJava Completables, subscribing each one at once
 * and keeping the returned Disposable in one CompositeDisposable. Fragment attach and detach
 * callbacks both clear that container, so work started for one fragment is cancelled once the
 * fragment detaches or the next one attaches. Text and image views get their content replaced,
 * other views get fades or alpha changes, and null views are skipped throughout.
 */
package animation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.view.animateAlphaSubscribe
import extensions.fadeDefault
import app.view.fadeIn
import app.view.fadeInSubscribe
import app.view.fadeOut
import extensions.loadImage
import app.view.replaceImage
import app.view.replaceImageWithResource
import app.view.replaceText
import io.reactivex.rxjava3.core.CompletableObserver

class RxAnimator : BaseAnimator() {
    companion object {
        const val TAG = "RxAnimator"
        // Stands in for views that are neither text nor image views
        val subject = io.reactivex.rxjava3.subjects.CompletableSubject.create()
    }

    // Subscriptions started by this animator; cleared with the fragment
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Clearing ends every running subscription when the fragment detaches.
     */
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f); disposables.clear()
    }
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment) {
        // Clearing on attach as well drops any subscriptions still left over from a previous
        // fragment.
        super.onFragmentAttached(fm, f); disposables.clear()
    }

    override fun animateViews(views: List<Pair<View?, Any>>, animate: Boolean) {
        if (animate) views.forEach {
            val (v, t) = it
            // With animate set, a value of Int 0 or the empty string hides the view, so
            // Pair(label, "") makes label GONE, and any other value makes it VISIBLE.
            v?.visibility = if (t == 0 || t == "") View.GONE else View.VISIBLE
        }
        // A null view matches the nullable TextView branch and yields null, which is skipped
        // before subscribing; views that are neither text nor image subscribe to the shared
        // subject.
        views.map {
            val (v, t) = it
            when (v) {
                is TextView? -> v?.replaceText(t.toString())
                is ImageView -> v?.loadImage(t)
                else -> subject
            }
        }.map { it?.subscribe() }.forEach { if (it != null) disposables.add(it) }
    }

    override fun animateImage(v: ImageView?) { v?.loadImage(v!!)?.let { disposables.add(it.subscribe()) } }

    override fun loadImageWithPlaceholder(v : ImageView?, image: Any, placeholder: Any) { v?.replaceImage(image, placeholder)?.let { disposables.add(it.subscribe()) } }

    override fun loadImageResource(v: ImageView?, image: Any, placeholder: Int) { v?.replaceImageWithResource(image, placeholder)?.let { disposables.add(it.subscribe()) } }

    override fun animateViewsWithFloat(views: Array<View?>, duration: Long, value: Float) = views.forEach {
        if (it != null) disposables.add(it.animateAlphaSubscribe(duration, value))
    }

    override fun fadeViews(duration: Long, vararg views: View?) = views.forEach { view -> if (view != null) disposables.add(view.fadeOut(duration).subscribe()) }

    // Fades the view out, runs the action, then fades it back in
    override fun fadeViewThen(v: View?, action : ()->Unit, duration: Long) {
        if (v == null) return
        // The inline Completable runs action only after the fade-out completes, and the fade-in
        // starts only after it signals completion.
        v.fadeOut(duration)
                .andThen { emitter: CompletableObserver -> action(); emitter.onComplete() }
                ?.andThen(v.fadeIn(duration))
                ?.let { disposables.add(it.subscribe()) }
    }

    override fun playViewsTogether(duration: Long, vararg views: View?) {
        // Each fade-in is subscribed separately in a single pass, so all of them run at the same
        // time.
        disposables.addAll(*views
                .mapNotNull { it?.fadeIn(duration)?.subscribe() }.toTypedArray())
    }

    override fun fadeViewDefault(v: View?) { v?.fadeDefault()?.let { disposables.add(it) } }

    override fun fadeViewDuration(v: View?, duration: Long) { if (v != null) disposables.add(v.fadeInSubscribe(duration)) }

}
