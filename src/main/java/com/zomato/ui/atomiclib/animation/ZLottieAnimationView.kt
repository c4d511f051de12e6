/*
 * Extends the Lottie view with URL loading that autoplays from a config, failure containment and
 * an optional aspect ratio. setAnimationFromUrl starts a composition task whose
 * AutoPlayCompositionListener installs the result and may play it. The companion loaders show or
 * hide the view depending on whether the themed URL is blank. Exceptions from playback or drawing
 * are caught, turn rendering off and go to failureListener. Animator listeners are wrapped and
 * share the animationCancelled flag with the view, so an end callback that follows a cancel is
 * dropped.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.view.isVisible
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewResultListener
import com.calvizo.calvizoCommonsKit.utils.extensions.LottieHeightAdjuster
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attributeSet, defStyleAttr) {

    /**
     * Set only by loadThemedAnimationWithConfig; the autoplay listener reads autoPlay from it when
     * a composition arrives.
     */
    var lottieConfig: LottieConfig? = null
        private set
    @JvmField
    var compositionTask: LottieTask<LottieComposition>? = null
    @JvmField
    var failureListener: LottieListener<Throwable>? = null

    /**
     * The only wrapper this view remembers; setAnimatorListener removes it before registering a
     * new one.
     */
    private var animatorListenerWrapper: AnimatorListenerWrapper? = null

    /**
     * Set by the wrapper on cancel and cleared on start; while true, the wrapper swallows
     * onAnimationEnd.
     */
    var animationCancelled = false
    /**
     * Turned off when a composition arrives, an animation starts, no URL is given, or playback or
     * drawing throws; resetState turns it back on.
     */
    var renderingEnabled = true

    // -1 means no aspect ratio is enforced
    var aspectRatio: Float = -1f
        set(value) {
            field = value
            // Triggers a new measure pass so onMeasure applies the new ratio.
            requestLayout()
        }

    /**
     * One listener per view, reused across tasks, so it can be removed from the previous task by
     * identity.
     */
    private val autoPlayListener = AutoPlayCompositionListener(this, attributeSet, defStyleAttr)
    /**
     * Bound to the main looper so the posted height adjuster runs on the UI thread and can be
     * cleared on detach.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        // Shared by every instance: whatever font family the animation asks for resolves to the
        // regular typeface.
        private val fontDelegate = object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?): Typeface {
                return FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            }
        }

        // Posts the height adjuster and, with a non-blank URL, stores the config, starts the load,
        // uses the config's scale mode (falling back to CENTER_CROP) and repeats by restarting.
        // The data's repeat count wins over defaultRepeatCount, whose -1 is ValueAnimator's
        // infinite repeat. Playback is then left to the autoplay listener.
        fun loadThemedAnimationWithConfig(
            v: ZLottieAnimationView,
            data: AnimationData?,
            config: LottieConfig? = null,
            defaultRepeatCount: Int = -1
        ) {
            val themedAnimationData = data?.themedAnimationData
            // Runs five seconds later even if the view ends up hidden; onDetachedFromWindow drops
            // it if the view leaves the window first.
            v.mainHandler.postDelayed(
                LottieHeightAdjuster(v, themedAnimationData, 2),
                5000L
            )
            v.isVisible =
                if (themedAnimationData?.url?.isNotBlank() == true) {
                    v.lottieConfig = config
                    v.setAnimationFromUrl(themedAnimationData?.url)
                    v.scaleType = ViewUtils2.getImageViewScaleType(config?.scaleMode, ImageView.ScaleType.CENTER_CROP)
                    v.repeatCount = themedAnimationData?.repeatCount ?: defaultRepeatCount
                    v.repeatMode = ValueAnimator.RESTART
                    true
                } else {
                    v.renderingEnabled = false
                    false
                }
        }

        // Unlike the config variant, it stores no config, sets no scale or repeat mode, posts no
        // height adjuster and calls playAnimation at once; a missing or blank URL only hides the
        // view.
        fun loadThemedAnimation(v: ZLottieAnimationView, data: AnimationData?, defaultRepeatCount: Int = -1) {
            val themedAnimationData = data?.themedAnimationData
            v.isVisible =
                if (themedAnimationData?.url?.isNotBlank() == true) {
                    v.setAnimationFromUrl(themedAnimationData?.url)
                    v.repeatCount = themedAnimationData?.repeatCount ?: defaultRepeatCount
                    v.playAnimation()
                    true
                } else {
                    false
                }
        }
    }

    init {
        setFontAssetDelegate(fontDelegate)
    }

    /** Loads [data]'s themed animation into this view, as the companion's function of that name does. */
    @JvmOverloads
    fun loadThemedAnimationWithConfig(
        data: AnimationData?,
        config: LottieConfig? = null,
        defaultRepeatCount: Int = -1
    ) = Companion.loadThemedAnimationWithConfig(this, data, config, defaultRepeatCount)

    /** Loads and plays [data]'s themed animation in this view, as the companion's function does. */
    @JvmOverloads
    fun loadThemedAnimation(data: AnimationData?, defaultRepeatCount: Int = -1) =
        Companion.loadThemedAnimation(this, data, defaultRepeatCount)

    /**
     * The listener is wrapped before it is registered, and only the latest wrapper is remembered;
     * null registers nothing and forgets the stored wrapper.
     */
    override fun addAnimatorListener(listener: Animator.AnimatorListener?) {
        animatorListenerWrapper = if (listener == null) {
            null
        } else {
            AnimatorListenerWrapper(listener, this)
        }
        animatorListenerWrapper?.let { super.addAnimatorListener(it) }
    }

    /**
     * Makes [listener] the view's wrapped animator listener in place of the one set before; null
     * only removes the one set before.
     */
    fun setAnimatorListener(listener: Animator.AnimatorListener?) {
        // The removal has to come first, because addAnimatorListener overwrites the stored wrapper
        // reference.
        animatorListenerWrapper?.let { super.removeAnimatorListener(it) }
        addAnimatorListener(listener)
    }

    /** Clears the cancel and rendering flags that an earlier run left, before the view is reused. */
    fun resetState() {
        animationCancelled = false
        renderingEnabled = true
    }

    /** Stops any running animation and rewinds it to the first frame, ready for playAnimation. */
    fun prepareAnimation() {
        cancelAnimation()
        progress = 0f
    }

    override fun playAnimation() {
        // Any throwable is absorbed rather than rethrown; rendering stops and the failure listener
        // is told instead.
        try {
            super.playAnimation()
        } catch (err: Throwable) {
            renderingEnabled = false
            failureListener?.onResult(err)
        }
    }

    // Suppresses the end callback when the animation was cancelled
    class AnimatorListenerWrapper(
        private val listener: Animator.AnimatorListener,
        private val view: ZLottieAnimationView
    ) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            // The flag is set before forwarding, so the end callback that follows the cancel is
            // suppressed.
            view.animationCancelled = true
            listener.onAnimationCancel(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!view.animationCancelled) {
                listener.onAnimationEnd(animation)
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
            listener.onAnimationRepeat(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            // Clearing the flag on start lets a new run after a cancel report its end normally.
            view.animationCancelled = false
            view.renderingEnabled = false
            listener.onAnimationStart(animation)
        }
    }

    override fun onDetachedFromWindow() {
        // Removes every pending callback on this handler, including the height adjuster, so it
        // cannot run on a detached view.
        this.mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (t: Throwable) {
            renderingEnabled = false
            // A drawing failure also hides the view, unlike a playback failure.
            isVisible = false
            failureListener?.onResult(t)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The ratio is width over height. With ratio 2 and a measured width of 300, the height
        // becomes 150; with width 0 and height 100, the width becomes 200. If both are 0, super's
        // measurement stands.
        aspectRatio.takeIf { it != -1f }?.run {
            val width = measuredWidth
            val height = measuredHeight
            if (width == 0 && height == 0) return
            val newWidth: Int
            val newHeight: Int
            if (width > 0) {
                newHeight = (width / aspectRatio).toInt()
                newWidth = width
            } else {
                newWidth = (height * aspectRatio).toInt()
                newHeight = height
            }
            setMeasuredDimension(newWidth, newHeight)
        }
    }

    override fun setAnimationFromUrl(url: String?) {
        compositionTask?.removeListener(autoPlayListener)
        // Super is not called: this view builds its own task so it can attach the reusable
        // autoplay listener and a failure listener to it.
        compositionTask =
            LottieCompositionFactory.fromUrl(context, url).apply {
                addListener(autoPlayListener)
                @Suppress("UNCHECKED_CAST")
                addFailureListener(ViewResultListener(this@ZLottieAnimationView, 1) as LottieListener<Throwable>)
            }
    }

    override fun setFailureListener(listener: LottieListener<Throwable>?) {
        super.setFailureListener(listener)
        failureListener = listener
    }

    /**
     * autoPlay is read by AutoPlayCompositionListener, and scaleMode is mapped to an ImageView
     * scale type by the config loader.
     */
    data class LottieConfig(val autoPlay: Boolean? = null, val scaleMode: ScaleType? = null) :
        Serializable
}
