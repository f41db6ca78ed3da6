/*
 * Extension helpers for views: Glide image loading into ImageViews and alpha animations wrapped as
 * RxJava Completables. Each animation Completable is backed by a CompletableSubject. Subscribing
 * starts a ViewCompat animation, and the animation's end action completes the subject. The replace
 * helpers chain three steps with andThen: fade out, swap the content, then fade in, so each step
 * starts only after the previous one completes. Most loaders stop early when the activity is
 * finishing or destroyed, and several cast the passed Context to Activity, so callers must pass an
 * Activity there.
 */
package app.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.purpleiptv.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.CompletableSubject

const val DEFAULT_DURATION = 400L

/**
 * getLocationOnScreen fills the array as [x, y], so index 1 is the vertical screen coordinate.
 */
fun View.getScreenY(): Int {
    val array = IntArray(2)
    getLocationOnScreen(array)
    return array[1]
}

/**
 * Children are listed in child-index order, and the list is empty when childCount is 0.
 */
fun ViewGroup.getChildViews(): List<View> = (0 until childCount).map { i -> getChildAt(i) }

fun View.isRtl() = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL

/** Callback is called when image is successful loaded */
fun ImageView.loadImage(
    url: Any,
    successCallback: () -> Unit = ::onSuccessDefault,
    errorCallback: () -> Unit = ::onErrorDefault
) {
    if (context == null) return
    // Loading is skipped when the context is an activity that is finishing or destroyed; other
    // contexts load as usual.
    val activity = context as? Activity
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
    Glide.with(context)
        .load(url)
        .listener(
            object : RequestListener<Drawable> {
                // Both callbacks return false, so Glide still applies the error or loaded drawable
                // to this view after the callback runs.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    errorCallback()
                    return false
                }

                override fun onResourceReady(
                    r: Drawable,
                    m: Any,
                    tt: Target<Drawable>,
                    d: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    successCallback()
                    return false
                }
            }
        )
        .into(this)
}

private fun onSuccessDefault() {}
private fun onErrorDefault() {}

/**
 * The placeholder is loaded as a Glide thumbnail request that runs alongside the main resId load
 * and shows until the full image is ready. The context must be an Activity, because the cast
 * throws otherwise.
 */
fun ImageView.loadResourceImage(context: Context, resId: Int, placeholder: Any) {
    val activity = context as Activity
    if (activity.isFinishing || activity.isDestroyed) return
    (Glide.with(activity).load(placeholder)).let { thumbnail ->
        Glide.with(activity)
            .load(resId)
            .thumbnail(thumbnail)
            .into(this)
    }
}

/**
 * Works like loadResourceImage, except that the main model is the imageGui string.
 */
fun ImageView.loadUrlImage(context: Context, imageGui: String, placeholder: Any) {
    val activity = context as Activity
    if (activity.isFinishing || activity.isDestroyed) return
    (Glide.with(activity).load(placeholder)).let { thumbnail ->
        Glide.with(activity)
            .load(imageGui)
            .thumbnail(thumbnail)
            .into(this)
    }
}

/**
 * CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image. Unlike
 * the other loaders, this one checks no activity state and uses the view's own context.
 */
fun ImageView.loadTransformedImage(
    imageGui: String?,
    radius: Int,
    placeholderRes: Int = R.drawable.placeholder,
    errorRes: Int = 0
) {
    Glide.with(context)
        .load(imageGui)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
        .placeholder(placeholderRes)
        .error(errorRes)
        .into(this)
}

/**
 * Both the main image and the thumbnail are resource ids, and only the main request is
 * center-cropped.
 */
fun ImageView.loadResourceThumbnail(
    context: Context,
    resId: Int,
    thumb: Int,
) {
    val activity = context as Activity
    if (activity.isFinishing || activity.isDestroyed) return
    (Glide.with(activity).load(thumb)).let { thumbnail ->
        Glide.with(activity)
            .load(resId)
            .centerCrop()
            .thumbnail(thumbnail)
            .into(this)
    }
}

/**
 * Same as loadResourceThumbnail, but the main model is the imageGui string.
 */
fun ImageView.loadUrlThumbnail(context: Context, imageGui: String, thumb: Int) {
    val activity = context as Activity
    if (activity.isFinishing || activity.isDestroyed) return
    (Glide.with(activity)
        .load(thumb)).let { thumbnail ->
            Glide.with(activity)
                .load(imageGui)
                .centerCrop()
                .thumbnail(thumbnail)
                .into(this)
        }
}

fun View.fadeInSubscribe(duration: Long = 500L): Disposable {
    return fadeIn(duration)
        .subscribe()
}

/**
 * Each half takes DEFAULT_DURATION / 2, so 200 ms out and 200 ms in, 400 ms in total.
 */
fun TextView.replaceText(text: String): Completable {
    return fadeOut(DEFAULT_DURATION / 2)
        .andThen { it: CompletableObserver ->
            this.text = text
            // Completing right after the assignment lets the chained fade-in start. The text
            // therefore changes only while the view is fully faded out.
            it.onComplete()
        }
        .andThen(fadeIn(duration = DEFAULT_DURATION / 2))
}

/**
 * Returns null when there is no context. A String image goes through loadUrlImage and an Int
 * through loadResourceImage. Any other type loads nothing, but the view still fades out and back
 * in.
 */
fun ImageView.replaceImage(image: Any, placeholder: Any = R.drawable.placeholder): Completable? {
    if (context == null) return null
    return fadeOut()
        .andThen { it: CompletableObserver ->
            if (image is String) {
                loadUrlImage(context, image, placeholder)
            } else if (image is Int) {
                loadResourceImage(context, image, placeholder)
            }
            // Completion is signalled as soon as the Glide request is started, so the 700 ms
            // fade-in does not wait for the image to arrive.
            it.onComplete()
        }
        .andThen(fadeIn(700))
}

fun ImageView.replaceImageWithResource(
    image: Any,
    placeholder: Int = R.drawable.placeholder
): Completable? {
    if (context == null) return null
    return fadeOut()
        .andThen { it: CompletableObserver ->
            if (image is String) {
                loadUrlThumbnail(context, image, placeholder)
            } else if (image is Int) {
                loadResourceThumbnail(context, image, placeholder)
            }
            // The fade-in lasts DEFAULT_DURATION / 4 * 3. With integer math, 400 / 4 = 100 and 100
            // * 3 = 300 ms.
            it.onComplete()
        }
        .andThen(fadeIn(duration = DEFAULT_DURATION / 4 * 3))
}

fun View.animateAlphaSubscribe(duration: Long, alpha: Float): Disposable {
    return animateAlpha(this, duration, alpha).subscribe()
}

fun View.fadeOut(duration: Long = 500L): Completable =
    animateAlpha(this@fadeOut, duration, 0F)

fun View.fadeIn(duration: Long = 500L): Completable =
    animateAlpha(this@fadeIn, duration, 1F)

// The returned completable finishes when the view animation ends
fun animateAlpha(view: View, duration: Long = 500L, alpha: Float): Completable {
    // Only withEndAction completes the subject, and the animation starts in doOnSubscribe.
    // Building this Completable therefore does nothing until it is subscribed, which is why the
    // replace helpers can create fadeIn before the fade-out has run.
    val subject = CompletableSubject.create()
    return subject
        .doOnSubscribe {
            with(view) {
                ViewCompat.animate(this)
                    .setDuration(duration)
                    .alpha(alpha)
                    .withEndAction {
                        // A completed subject stays complete, so a later subscription restarts the
                        // animation but completes its observer at once.
                        subject.onComplete()
                    }
            }
        }
}

/**
 * Mirrors animateAlpha step for step, with the same subject and end-action completion.
 */
private fun animateAlphaTo(
    view: View,
    duration: Long = 500L,
    alpha: Float
): Completable {
    val subject = CompletableSubject.create()
    return subject
        .doOnSubscribe {
            with(view) {
                ViewCompat.animate(this)
                    .setDuration(duration)
                    .alpha(alpha)
                    .withEndAction {
                        subject.onComplete()
                    }
            }
        }
}

fun revealCircular(view: View, duration: Long = 500L, alpha: Float): Completable {
    val subject = CompletableSubject.create()
    return subject
        .doOnSubscribe {
            with(view) {
                val cx = measuredWidth / 2
                val cy = measuredHeight / 2
                // The circle centre comes from the measured size, and the final radius is half the
                // smaller side. For example, a 300x200 view reveals from radius 0 to 100.
                val initialRadius = width.coerceAtMost(height) / 2

                ViewAnimationUtils.createCircularReveal(view, cx, cy, 0F, initialRadius.toFloat())
                    .setDuration(duration)
                    .start()

                // Completion follows the alpha animation's end action, not the reveal animator.
                // Both use the same duration.
                ViewCompat.animate(this)
                    .setDuration(duration)
                    .alpha(alpha)
                    .withEndAction {
                        subject.onComplete()
                    }
            }
        }
}

/**
 * The total duration is split evenly, so the default 400 becomes 200 ms out followed by 200 ms in.
 */
fun View.fadeOutInSubscribe(duration: Long = DEFAULT_DURATION): Disposable? {
    return fadeOut(duration / 2)
        .andThen(fadeIn(duration / 2))
        .subscribe()
}
