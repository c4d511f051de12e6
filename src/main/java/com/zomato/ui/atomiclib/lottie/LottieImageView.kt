/*
 * Shows one ImageData as either a Lottie animation or a static image inside a transparent
 * FrameLayout. Both children start hidden and unattached. On each call, the static bindData adds
 * the child it needs and removes the other, choosing the animation whenever the themed animation
 * data has a non-blank URL. The size comes from applyImageDataSize when at least two of width,
 * height and ratio are known. Otherwise the view matches its parent and sets aspectRatio, which
 * onMeasure uses to derive the missing dimension and copies onto both children.
 */
package com.zomato.ui.atomiclib.lottie

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.CallbackDispatcher
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView.LottieConfig
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.applyImageDataSize
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.loadImageData

class LottieImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultFlag,
    defStyleRes: Int = defaultFlag,
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Not added in init; bindData attaches it only on the static-image path.
     */
    val imageView = ZRoundedImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        adjustViewBounds = true
        visibility = View.GONE
    }

    /**
     * Likewise attached only by bindData, when the animation data has a URL.
     */
    val lottieAnimationView = ZLottieAnimationView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        adjustViewBounds = true
        visibility = View.GONE
    }

    /**
     * Width divided by height, with -1 meaning none; the setter requests layout so that onMeasure
     * reapplies the new value.
     */
    var aspectRatio = -1f
        set(value) {
            field = value
            requestLayout()
        }

    private fun setAnimationListener(animationListener: Animator.AnimatorListener) {
        lottieAnimationView.setAnimatorListener(animationListener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Pushed to both children on every pass, so they follow a ratio set after binding.
        lottieAnimationView.aspectRatio = aspectRatio
        imageView.aspectRatio = aspectRatio
        if (aspectRatio != -1f) {
            val width = measuredWidth
            val height = measuredHeight

            if (width == 0 && height == 0) {
                // Both width and height are not specified, so no change is needed.
                return
            }

            val newWidth: Int
            val newHeight: Int

            // A positive width always wins: width 300 with ratio 1.5 measures 300x200, while width
            // 0, height 120 and ratio 0.5 measures 60x120.
            if (width > 0) {
                // Width is specified, so calculate height based on the aspect ratio.
                newWidth = width
                newHeight = (width / aspectRatio).toInt()
            } else {
                // Height is specified, so calculate width based on the aspect ratio.
                newWidth = (height * aspectRatio).toInt()
                newHeight = height
            }

            setMeasuredDimension(newWidth, newHeight)
        }
    }

    init {
        setBackgroundColor(getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT))
    }

    companion object {
        const val defaultFlag = 0

        @JvmOverloads
        fun bindData(
            viewType: LottieImageView,
            data: ImageData?,
            animatorListener: LottieAnimationListener? = null,
            config: LottieConfig = LottieConfig(true),
            defaultRatio: Float = 1f,
            zomatoLottie: Boolean? = null
        ) {

            val lottieView = viewType.lottieAnimationView
            val imageView = viewType.imageView

            // && binds tighter than ||, so the view hides when data is null or when the URL is
            // blank and there is no animation data; a null URL alone does not match, because
            // null?.isBlank() == true is false.
            if (data == null || data.url?.isBlank() == true && data.animationData == null) {
                viewType.removeView(imageView)
                viewType.removeView(lottieView)

                viewType.visibility = View.GONE

                return
            }

            // The impression is sent once per ImageData; isTracked is set even when no host is set
            // and nothing was sent, so later binds do not retry.
            if (data.isTracked.not()) {
                (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.dispatchTrackingData(data)
                data.isTracked = true
            }

            val themedData = data.themedImageData
            viewType.visibility = View.VISIBLE

            // Check if width, height, or aspect ratio is available from various sources
            val animData = themedData.animationData

            // Values on the themed data take precedence over those on its animation data.
            val width = themedData.width ?: animData?.width
            val height = themedData.height ?: animData?.height
            val aspectRatio = themedData.aspectRatio ?: animData?.heightRatio

            // Check if at least 2 of the 3 values are available
            val availableCount = listOf(width, height, aspectRatio).count { it != null }

            // With two of the three values known, the size comes from the image data; otherwise
            // the view fills its parent and the ratio falls back to defaultRatio, which is 1
            // unless a caller passes another value.
            if (availableCount >= 2) {
                viewType.applyImageDataSize(data, R.dimen.size_24, R.dimen.size_24)
            } else {
                // If the view has no layout params yet, they stay null.
                viewType.layoutParams = viewType.layoutParams?.apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                viewType.aspectRatio = themedData.aspectRatio ?: animData?.heightRatio ?: defaultRatio
            }
            if (animData?.url.isNullOrBlank().not()) {
                imageView.visibility = View.GONE
                viewType.removeView(imageView)

                // A blank fallback is replaced, so the animation data carries the themed static
                // image as its fallback.
                if (animData?.fallbackImage?.url.isNullOrBlank()) {
                    animData?.fallbackImage = themedData
                }

                if (lottieView.parent == null) {
                    viewType.addView(lottieView)
                }

                // The listener, failure callback and load are applied only in state 0; in any
                // other state the Lottie view is attached without a new load.
                if (animData?.currentState == 0) {

                    if (animatorListener != null) {
                        viewType.setAnimationListener(animatorListener)
                    }

                    lottieView.setFailureListener(animData?.let {
                        CallbackDispatcher(1, viewType, it)
                    })

                    animData?.let {
                        viewType.lottieAnimationView.loadThemedAnimationWithConfig(
                            it,
                            config,
                        )
                    }
                }

                // In the branch where two values are known, this copies whatever aspectRatio the
                // view already held, which is -1 on a fresh view.
                if (animData != null) {
                    lottieView.aspectRatio = viewType.aspectRatio
                }
            } else {
                lottieView.visibility = View.GONE
                viewType.removeView(lottieView)
                if (imageView.parent == null) viewType.addView(imageView)
                when (zomatoLottie) {
                    false -> imageView.loadImageData(data)
                    true, null -> imageView.bindImageData(data, null)
                }
            }
        }
    }
}
