/*
 * Swaps a bookmark icon for its Lottie animation while the animation plays. On start the image is
 * hidden but keeps its layout space, and the Lottie view takes over its background. On end or
 * cancel the image is shown again and the Lottie view is removed from layout.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.Animator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/** Shows the [lottieView] in place of the [imageView] while the animation runs,
 * then binds the selected icon back onto the [imageView].
 */
class LottieIconAnimatorListener(
    private val iconData: SelectableIconData,
    private val lottieView: ZLottieAnimationView,
    private val imageView: ZRoundedImageView,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        imageView.isVisible = true
        lottieView.isVisible = false

        // Only a finished animation rebinds the icon as selected; a cancel restores visibility but
        // leaves the image's earlier binding.
        imageView.bindBookmarkIcon(iconData, isSelected = true)
    }

    override fun onAnimationCancel(animation: Animator) {
        imageView.isVisible = true
        lottieView.isVisible = false
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        // isInvisible keeps the image's size in layout, so neighbouring views don't shift while
        // the Lottie view plays over it.
        imageView.isInvisible = true
        lottieView.background = imageView.background
    }
}
