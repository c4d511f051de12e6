/*
 * Extends LottieAnimationView so that every composition font resolves to the Regular typeface and
 * listeners see no onAnimationEnd after a cancel. Exceptions thrown while playing, drawing or
 * loading a composition go to the stored failure listener instead of being thrown. onMeasure can
 * force a width-to-height ratio, with the missing side derived from the measured one. URL loads
 * run through the view's own task listeners. applyAnimationData sets size, repeat count, source
 * and delayed playback from an AnimationData.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * Extended LottieAnimationView, Adds support for following:
 *
 * - [AnimationData] parsing into [BLottieAnimationView]
 * - Animator listeners don't receive onAnimationEnd after the animation was cancelled.
 */
class BLottieAnimationView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    defStyle: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Shared by all instances; the requested family name is ignored.
         */
        private val fontDelegate = object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?): Typeface {
                return FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            }
        }
    }

    /**
     * One instance is kept so setCompositionTask can remove it from an earlier task.
     */
    private val compositionLoadListener = ViewResultListener<LottieComposition>(this)
    internal var compositionTask: LottieTask<LottieComposition>? = null

    /**
     * Width divided by height; -1 or 0 turns off the adjustment in onMeasure. The setter requests
     * layout so a new ratio takes effect.
     */
    var aspectRatio = -1f
        set(value) {
            field = value
            requestLayout()
        }

    var layoutWidth: Int
    var layoutHeight: Int

    //region Composition Errors
    var failureListener: LottieListener<Throwable>? = null
        private set
    //endregion

    init {
        this.setFontAssetDelegate(fontDelegate)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BLottieAnimationView, defStyleAttr, defStyle
        )
        // Raw layout dimension from XML, which may be a size in pixels or the match/wrap
        // constants; -1 when absent. applyAnimationData falls back to it when no target size is
        // known.
        this.layoutWidth = typedArray.getLayoutDimension(
            R.styleable.BLottieAnimationView_android_layout_width,
            -1
        )
        this.layoutHeight = typedArray.getLayoutDimension(
            R.styleable.BLottieAnimationView_android_layout_height,
            -1
        )
    }

    //region Cancel-aware animator listeners
    private var wrappedListener: CancelAwareListener? = null

    /**
     * The cancelled flag lives on the view and is shared by every wrapped listener. A start clears
     * it and a cancel sets it. Animator calls onAnimationEnd after onAnimationCancel, so this
     * wrapper drops that end call.
     */
    class CancelAwareListener(
        private val listener: Animator.AnimatorListener,
        private val view: BLottieAnimationView,
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            view.animationCancelled = false
            listener.onAnimationStart(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            listener.onAnimationRepeat(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            // Example: cancelAnimation() triggers onAnimationCancel, which sets the flag, and the
            // following onAnimationEnd is dropped; the next start clears the flag.
            if (!view.animationCancelled) listener.onAnimationEnd(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            view.animationCancelled = true
            listener.onAnimationCancel(animation)
        }
    }

    override fun addAnimatorListener(listener: Animator.AnimatorListener?) {
        // Every non-null listener is wrapped; the field keeps only the most recent wrapper.
        wrappedListener = if (listener == null) null else CancelAwareListener(listener, this)
        super.addAnimatorListener(wrappedListener)
    }
    //endregion

    //region Handle Failure Listeners
    private var animationCancelled = false

    override fun playAnimation() {
        try {
            super.playAnimation()
        } catch (throwable: Throwable) {
            // If no failure listener is set, the exception is swallowed.
            failureListener?.onResult(throwable)
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Throwable) {
            // The view is hidden first so a failing composition isn't drawn again on the next
            // frame.
            visibility = GONE
            failureListener?.onResult(e)
        }
    }

    override fun setFailureListener(listener: LottieListener<Throwable>?) {
        // Also stored locally because the catch blocks and LottieCompositionResultListener read it
        // from here.
        super.setFailureListener(listener)
        failureListener = listener
    }
    //endregion

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If aspect ratio is not defined or is given -1 then we can't do any calculation.
        if (aspectRatio == -1f || aspectRatio == 0f) return
        val width = this.measuredWidth
        val height = this.measuredHeight

        // If size constraints are set with parent views then also we can't do any calculation
        if (width == 0 && height == 0) return
        // If view's width is set then height = width/aspect ratio
        // otherwise width = height*aspect ratio
        val newWidth: Int
        val newHeight: Int
        // Example with ratio 1.5: a measured width of 300 gives height 200; a width of 0 with
        // height 200 gives width 300.
        if (width > 0) {
            newWidth = width
            newHeight = (width / aspectRatio).toInt()
        } else {
            newWidth = (height * aspectRatio).toInt()
            newHeight = height
        }
        setMeasuredDimension(newWidth, newHeight)
    }

    //region Loading compositions from a url
    /**
     * Loads the composition from the given url, replacing any pending load task.
     */
    override fun setAnimationFromUrl(url: String?) {
        setCompositionTask(LottieCompositionFactory.fromUrl(context, url))
    }

    private fun setCompositionTask(compositionTask: LottieTask<LottieComposition>) {
        // Removing the success listener means a late result from a replaced load can't overwrite
        // the newer composition.
        this.compositionTask?.removeListener(compositionLoadListener)
        compositionTask.addListener(compositionLoadListener)
        // The failure listener reads failureListener when the failure arrives, not when the load
        // started.
        compositionTask.addFailureListener(LottieCompositionResultListener(this))
        this.compositionTask = compositionTask
    }

    private class ViewResultListener<T>(
        private val viewRef: BLottieAnimationView
    ) : LottieListener<T> {

        /**
         * The pending task reference is dropped once the load reports a result, and the loaded
         * composition is set on the view.
         */
        override fun onResult(result: T) {
            val view = viewRef
            view.compositionTask = null
            // Loading finished, so the pending task is cleared; the cast holds because the
            // listener is only created for LottieComposition.
            view.setComposition(result as LottieComposition)
        }
    }

    private class LottieCompositionResultListener(
        private val viewRef: BLottieAnimationView,
    ) : LottieListener<Throwable> {

        override fun onResult(throwable: Throwable) {
            viewRef.failureListener?.onResult(throwable)
        }
    }
    //endregion

    fun applyAnimationData(
        animationData: AnimationData?,
        startDelay: Long = 10,
        params: FrameLayout.LayoutParams? = null,
        onAnimationStart: (BLottieAnimationView) -> Unit = {},
        onAnimationCancel: (BLottieAnimationView) -> Unit = {},
        onAnimationEnd: (BLottieAnimationView) -> Unit = {},
    ) {
        // Example with heightRatio 2: width 100dp and no height gives targetWidth dpToPx(100) and
        // targetHeight half of that. Height 50dp and no width gives a width of twice dpToPx(50).
        // With neither dimension and no params, both targets stay null. The XML size is then used
        // and aspectRatio takes the ratio, so onMeasure derives the missing side.
        if (animationData != null) {
            val width = animationData.width?.toInt()
            val height = animationData.height?.toInt()
            var targetWidth: Int? = params?.width
            var targetHeight: Int? = params?.height
            val heightRatio = animationData.heightRatio

            // Explicit sizes win; a missing side is derived from the other one and the height ratio.
            if (width != null) {
                targetWidth = ViewUtils.dpToPx(width)
            } else {
                val baseHeight = if (height != null) ViewUtils.dpToPx(height) else targetHeight
                if (baseHeight != null) targetWidth = (baseHeight * heightRatio).toInt()
            }
            if (height != null) {
                targetHeight = ViewUtils.dpToPx(height)
            } else {
                val scaledHeight = if (width != null) ViewUtils.dpToPxFloat(width) / heightRatio else null
                if (scaledHeight != null) targetHeight = scaledHeight.toInt()
            }
            if (targetWidth != null && targetHeight != null) {
                ViewUtils.setViewSize(this, targetWidth, targetHeight)
                // Both sides are fixed here, so the ratio is switched off and onMeasure won't
                // resize them.
                this.aspectRatio = -1f
            } else {
                ViewUtils.setViewSize(this, layoutWidth, layoutHeight)
                this.aspectRatio = heightRatio
            }
            // Goes through the override above, so onAnimationEnd is not called after a cancel.
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke(this@BLottieAnimationView)
                }

                override fun onAnimationCancel(animation: Animator) {
                    onAnimationCancel.invoke(this@BLottieAnimationView)
                }
            })
            // Stops any current run before the new repeat count and source are applied.
            removeAllUpdateListeners()
            cancelAnimation()
            // Lottie counts repeats after the first play: repeat with repeatCount 3 gives 2 (three
            // plays), repeat with no count loops forever, and no repeat plays once.
            repeatCount = if (animationData.repeat == true) animationData.repeatCount?.minus(1)
                ?: ValueAnimator.INFINITE else 0

            // A bundled asset name wins over a URL. With neither, the view is hidden and the
            // method returns before playback is scheduled.
            animationData.imageName?.let { setAnimation(it) }
                ?: animationData.url?.let { setAnimationFromUrl(it) }
                ?: run {
                    visibility = View.GONE
                    return
                }

            if (animationData.animate != false) {
                // Plays after startDelay milliseconds (10 by default) unless animate is false;
                // onAnimationStart runs just before playAnimation.
                postDelayed({
                    onAnimationStart(this)
                    playAnimation()
                }, startDelay)
            }
            // Jumps to the last frame, which stays visible until the delayed play starts, or for
            // good when animate is false.
            progress = 1f
            visibility = View.VISIBLE
        } else {
            // Null data hides the view and stops any running animation.
            visibility = View.GONE
            removeAllUpdateListeners()
            cancelAnimation()
        }
    }
}
