/*
 * Shows an image and a Lottie animation whose views live in ViewStubs and are only inflated once
 * the bound data needs them. bindMedia stores the data and flag, then calls showAnimation and
 * setImageData. When a view does not exist yet, the setter inflates its stub. The stub's inflate
 * listener calls the setter again with the stored fields, and this time the view is present. Each
 * view is sized from a ratio first, and its content loads only after any pending layout, so
 * loading sees the final size.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.databinding.ClipLottieBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.bindImage
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType

class BottomClipLottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ClipLottieBinding.inflate(LayoutInflater.from(context), this)

    private var imageView: ZRoundedImageView? = null
    private var animationView: ZLottieAnimationView? = null
    /**
     * Only true enables the fade-in; false and null both skip it.
     */
    private var animateFlag: Boolean? = false

    /**
     * Kept so the inflate listeners, which run later, can rebind the latest data.
     */
    private var imageData: ImageData? = null

    /**
     * Kept so the next showAnimation can detach it; without that, repeated binds would stack
     * fade-in listeners on the same view.
     */
    private var fadeInListener: Animator.AnimatorListener? = null

    init {
        // Runs once, on the stub's first inflate(). It reads the imageData field rather than any
        // argument.
        binding.bottomProductInfoContainerStub.setOnInflateListener { stub, inflated ->
            imageView = inflated as? ZRoundedImageView
            setImageData(imageData)
        }
        binding.bottomProductInfoBgStub.setOnInflateListener { stub, inflated ->
            animationView = inflated as? ZLottieAnimationView
            showAnimation(imageData, animateFlag)
        }
    }

    /**
     * Null data hides both views and returns before the stored data and flag are replaced.
     */
    fun bindMedia(data: ImageData?, animateFlag: Boolean? = false) {
        if (data == null) {
            imageView?.visibility = GONE
            animationView?.visibility = GONE
            return
        }
        // The fields are set before the calls because inflating a stub inside them runs the
        // inflate listeners at once, and those listeners read these fields.
        this.animateFlag = animateFlag
        imageData = data
        showAnimation(data, animateFlag)
        setImageData(imageData)
    }

    private fun setImageData(data: ImageData?) {
        imageView?.let {
            it.visibility = VISIBLE
            it.applyAspectRatio(data?.aspectRatio, data?.scaleType)

            val layoutChangeListener =
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        it.removeOnLayoutChangeListener(this)
                        it.bindImage(
                            data,
                            ImageView.ScaleType.FIT_CENTER,
                        )
                    }
                }
            // When a layout is pending, the image is bound on the next layout pass. The listener
            // removes itself, so it binds once per call.
            if (!it.isLaidOut || it.isLayoutRequested) {
                it.addOnLayoutChangeListener(layoutChangeListener)
            } else {
                it.bindImage(
                    data,
                    ImageView.ScaleType.FIT_CENTER,
                )
            }
        }
            ?: run {
                // When no image view exists yet, the stub is inflated only for a non-empty url. An
                // empty or null url leaves nothing shown.
                if (!data?.url.isNullOrEmpty()) {
                    binding.bottomProductInfoContainerStub.inflate()
                }
            }
    }

    /**
     * The parameters shadow the fields of the same names.
     */
    private fun showAnimation(imageData: ImageData?, animateFlag: Boolean?) {
        animationView?.let { view ->
            fadeInListener?.let { view.removeAnimatorListener(it) }
            fadeInListener = null
            if (animateFlag == true) {
                // With the flag set, the view starts fully transparent and fades to opaque over
                // 400 ms once the Lottie animation starts. Otherwise alpha is left as it was.
                view.alpha = 0f
                fadeInListener = object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        view.animate().alpha(1f).setDuration(400)
                    }
                }.also { view.addAnimatorListener(it) }
            }
            view.visibility = VISIBLE
            // The height comes from animationData.heightRatio, not from the image's aspectRatio.
            view.applyAspectRatio(imageData?.animationData?.heightRatio, imageData?.scaleType)

            val listener =
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view1: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        ZLottieAnimationView.loadThemedAnimation(view, imageData?.animationData)
                    }
                }

            // The same deferral as the image: the animation loads only after a pending layout
            // completes.
            if (!view.isLaidOut || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(listener)
            } else {
                ZLottieAnimationView.loadThemedAnimation(view, imageData?.animationData)
            }
        }
            ?: run {
                // The stub is inflated only when animation data exists; its listener then
                // re-enters this method with the stored fields.
                if (imageData?.animationData != null) {
                    binding.bottomProductInfoBgStub.inflate()
                }
            }
    }

    private companion object {
        const val DEFAULT_INT: Int = 0

        // Uses a 0 height with a dimension ratio unless there is no ratio or the image is center-cropped.
        private fun View.applyAspectRatio(imageAspectRatio: Float?, scaleType: ScaleType?) {
            // The cast throws ClassCastException if the view's params are not ConstraintLayout
            // params.
            val p = layoutParams as ConstraintLayout.LayoutParams
            // For example, a ratio of 1.5 with a non-crop scale type gives height 0 and "1.5:1",
            // so a 300 px wide view becomes 200 px tall.
            p.height = if (imageAspectRatio == null || scaleType == ScaleType.CENTER_CROP) {
                ConstraintLayout.LayoutParams.MATCH_PARENT
            } else {
                0
            }
            p.dimensionRatio = if (imageAspectRatio == null || scaleType == ScaleType.CENTER_CROP) {
                null
            } else {
                "$imageAspectRatio:1"
            }
            // Reassigning the params requests a layout, which makes isLayoutRequested true. The
            // callers then defer loading until that layout completes.
            layoutParams = p
        }
    }
}
