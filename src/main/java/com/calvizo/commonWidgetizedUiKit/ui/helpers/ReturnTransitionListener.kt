/*
 * Runs the return leg of a shared element transition. When the framework transition starts, it
 * colours the overlay background and starts a window colour fade, two outline animations and a
 * foreground image translation, each lasting the transition's duration. Halfway through, it shows
 * a decoded background bitmap and fades the overlay out over the remaining half. On end or cancel,
 * the helper applies a transparent background.
 */
package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.transition.Transition
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.utility.extensions.floatOrZero
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ResourceUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * startValue and endValue are the Int bounds animated on both outline properties.
 */
class ReturnTransitionListener(
    private val helper : SharedElementTransitionHelper,
    private val overlayView: SharedElementTransitionOverlayView,
    private val transitionData: SharedElementTransitionData,
    private val startValue: Int,
    private val endValue: Int
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {

        // Stops if the fragment reference has been cleared or the fragment is not attached, so
        // nothing animates on a detached UI.
        val fragment = helper.fragment.get()?.takeIf { it.isAdded } ?: return
        val activity = fragment.activity ?: return
        with(activity) {
            // The labelled return exits onTransitionStart itself, which skips every animation for
            // a finishing or destroyed activity.
            if(isFinishing || isDestroyed)
                return@onTransitionStart
            // Uses transitionData.returnBgColorHex, with R.color.white passed as the default
            // colour.
            overlayView.binding.backgroundImage.setBackgroundColor(
                ColorUtils.parseColorOrDefault(transitionData.returnBgColorHex, R.color.white)
            )

            val startColor = ResourceUtils.getColor2(R.color.color_black_alpha_sixty)
            val endColor = ResourceUtils.getColor2(R.color.color_black_trans_twenty)

            // ofArgb interpolates packed ARGB Ints from color_black_alpha_sixty to
            // color_black_trans_twenty, which keeps the Int cast in WindowBackgroundUpdateListener
            // valid.
            val windowBackgroundAnimator = ValueAnimator.ofArgb(startColor, endColor)
            windowBackgroundAnimator.duration = transition.duration
            windowBackgroundAnimator.addUpdateListener(WindowBackgroundUpdateListener(activity))
            windowBackgroundAnimator.start()

            val elevationAnimatorSet = AnimatorSet()
            elevationAnimatorSet.duration = transition.duration
            // Both outline properties run from startValue to endValue together, so the image and
            // the overlay stay in step.
            elevationAnimatorSet.playTogether(
                ObjectAnimator.ofInt(
                    overlayView.binding.backgroundImage,
                    ViewBackgroundUtils.outlineProperty,
                    startValue,
                    endValue
                ),
                ObjectAnimator.ofInt(
                    overlayView.binding.backgroundOverlay,
                    ViewBackgroundUtils.alternateOutlineProperty,
                    startValue,
                    endValue
                )
            )
            elevationAnimatorSet.start()

            val offsetY = transitionData.foregroundImageTranslationY.floatOrZero()
            // translationY is absolute, so the foreground image ends at offsetY whatever its
            // current offset.
            overlayView.binding.foregroundImage.animate().translationY(offsetY).apply { duration = transition.duration }.start()
            // The coroutine is tied to the activity's lifecycle, so the delayed swap is cancelled
            // if the activity is destroyed first. For example, a 400 ms transition waits 200 ms
            // and then fades alpha from 1 to 0 over 200 ms, finishing with the other animations.
            lifecycleScope.launch {
                delay(transition.duration / 2)
                // With no byte array, no image is swapped and no fade runs.
                transitionData.bgImageByteArray?.let {
                    val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                    // The ratio is width over height; for example, 1080 by 540 gives 2.0, and
                    // toFloat avoids integer division.
                    overlayView.binding.backgroundImage.aspectRatio = bitmap.width.toFloat()/bitmap.height
                    overlayView.binding.backgroundImage.setImageBitmap(bitmap)
                    val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
                    alphaAnimator.duration = transition.duration / 2
                    alphaAnimator.addUpdateListener(AlphaUpdateListener(overlayView))
                    alphaAnimator.start()
                }
            }
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        // End and cancel share this call, so the transparent background is applied however the
        // transition stops.
        with(SharedElementTransitionHelper) { helper.applyTransparentBackground() }
    }

    override fun onTransitionCancel(transition: Transition) {
        with(SharedElementTransitionHelper) { helper.applyTransparentBackground() }
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
