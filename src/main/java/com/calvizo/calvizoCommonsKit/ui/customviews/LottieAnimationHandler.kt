/*
 * Implements a one-argument callback whose integer action code, fixed at construction, decides the
 * work. It can bind animation data onto a lottie view, mark the data's state after an animator
 * event, or size a view from the data before applying it. The secondary constructors fix the code
 * to 4 and to APPLY_ANIMATION_DATA. invoke casts its argument to the type the chosen branch
 * expects, so a mismatched argument throws ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.animation.Animator
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippet
import com.calvizo.calvizoCommonsKit.utils.extensions.bindAnimation
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Shared animation callback whose behaviour is chosen by [actionType].
 */
class LottieAnimationHandler(
    @JvmField val animationData: AnimationData?,
    @JvmField val actionType: Int,
) : Function1<Any?, Any?> {

    // Used by the vertical text-image snippet; only the animation data is kept.
    constructor(snippet: VerticalTextImageSnippet, animationData: AnimationData?) : this(animationData, 4)

    // Binds whichever lottie view it is handed (a stub's view or a view itself): the atomic
    // library's view as branches 0 to 2 do, the kit's own view as the default branch does.
    constructor(animationData: AnimationData?) : this(animationData, APPLY_ANIMATION_DATA)

    @Override
    override fun invoke(value: Any?): Any? {
        // Branches 0, 1 and 2 do identical work: they bind animationData onto the atomic library's
        // view, even when it is null.
        when (actionType) {
            0 -> {
                val lottieAnimationView = value as ZLottieAnimationView
                lottieAnimationView.bindAnimation(animationData)
            }
            1 -> {
                val lottieAnimationView = value as ZLottieAnimationView
                lottieAnimationView.bindAnimation(animationData)
            }
            2 -> {
                val lottieAnimationView = value as ZLottieAnimationView
                lottieAnimationView.bindAnimation(animationData)
            }
            3 -> {
                // This cast only checks the argument type, and the animator is otherwise unused;
                // the !! below throws when animationData is null, unlike branch 5.
                value as Animator
                animationData!!.currentState = 2
            }
            4 -> {
                val blottieAnimationView = value as BLottieAnimationView
                val data = animationData!!
                val widthText = data.width
                // The width is turned into an Int before the dp-to-pixel conversion, and a missing
                // width stays null.
                val width = if (widthText != null) ViewUtils2.dpToPx(widthText.toInt()) else null
                val heightText = data.height
                // An explicit height wins; otherwise it is derived from the width, e.g. 300 px
                // with heightRatio 1.5 gives 200 px; with neither it is null.
                val height = if (heightText != null) {
                    ViewUtils2.dpToPx(heightText.toInt())
                } else {
                    if (width == null) {
                        null
                    } else {
                        (width / data.heightRatio).toInt()
                    }
                }
                // Only when both sizes are known are fixed layout params set, and aspectRatio
                // becomes -1f instead of the data's ratio.
                val something: Unit? = if (width != null && height != null) {
                    val layoutParams = blottieAnimationView.layoutParams as ViewGroup.LayoutParams
                    layoutParams.width = width
                    layoutParams.height = height
                    blottieAnimationView.layoutParams = layoutParams
                    blottieAnimationView.aspectRatio = -1f
                    Unit
                } else {
                    null
                }
                // Otherwise the layout params are left as they were and the view takes heightRatio
                // as its aspect ratio.
                if (something == null) {
                    blottieAnimationView.aspectRatio = data.heightRatio
                }
                // The data is applied after sizing, on both paths.
                blottieAnimationView.applyAnimationData(data)
            }
            APPLY_ANIMATION_DATA -> {
                // Any other runtime type is ignored without error.
                when (value) {
                    is ZLottieAnimationView -> value.bindAnimation(animationData)
                    is BLottieAnimationView -> value.applyAnimationData(animationData)
                }
            }
            5 -> {
                value as Animator
                if (animationData != null) {
                    animationData.currentState = 2
                }
            }
            else -> {
                // Every code not matched above, e.g. 7, lands here.
                val bLottieAnimationView = value as BLottieAnimationView
                bLottieAnimationView.applyAnimationData(animationData)
            }
        }
        return Unit
    }

    companion object {
        /** The action of the one-argument constructor, for either kind of lottie view. */
        const val APPLY_ANIMATION_DATA = 6
    }
}
