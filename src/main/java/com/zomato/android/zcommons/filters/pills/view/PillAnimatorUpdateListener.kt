/*
 * Drives each frame of a ValueAnimator for one of two containers: a pill (viewType 0), whose
 * button width and alpha follow the animated value, or otherwise a stacked gallery. In the gallery
 * case, up to four items from the current position are shifted, pushed back and shrunk in
 * proportion to the animated value, and the item just before them is hidden. No state is kept
 * between frames; every update recomputes everything from the animator value and the container's
 * current position.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.galleryView.stacked.StackedBaseGalleryView
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerExtensions

class PillAnimatorUpdateListener(
    private val viewGroup: FrameLayout,
    private val maxWidth: Float,
    private val viewType: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (viewType) {
            0 -> {
                (viewGroup as AnimatingPillView).pillButton?.let {
                    // A non-Float animated value falls back to 0f, which collapses the button
                    // width to zero.
                    val value = (valueAnimator.animatedValue as? Float) ?: 0f
                    ViewUtils2.setViewWidth(value.toInt(), it)
                    // Alpha is the fraction of maxWidth reached, e.g. width 60 with maxWidth 120
                    // gives alpha 0.5.
                    val alpha = value / maxWidth
                    it.alpha = alpha
                }
            }
            // gallery
            else -> {
                val containerView = viewGroup as StackedBaseGalleryView
                val currentPos = containerView.resolvePosition(containerView.currentData)
                // Unlike the pill branch, this is a hard cast.
                val value = valueAnimator.animatedValue as Float
                val endPos = 4
                for (i in 0 until endPos) {
                    containerView.let {
                        ViewPagerExtensions.getRecyclerView(it.viewPager)
                            ?.findViewHolderForAdapterPosition(currentPos.plus(i))?.itemView?.let { view ->

                                view.translationX = ((-view.width * i) + ((i * 0.2f) * view.width) / 2) * value
                                view.translationZ = (-maxWidth * 0.2f * i) * value

                                // Scale shrinks by 10% per step at full value, e.g. i=2 and value
                                // 1 gives 1 - 0.2 = 0.8.
                                val scale = 1.0f - ((i * 0.2f) / 2) * value

                                view.scaleX = scale
                                view.scaleY = scale
                                view.alpha = 1.0f

                                view.requestLayout()

                                // The item before the current position is made fully transparent
                                // again on every loop pass.
                                ViewPagerExtensions.getRecyclerView(it.viewPager)
                                    ?.findViewHolderForAdapterPosition(currentPos - 1)
                                    ?.itemView?.let { previousView ->
                                        previousView.alpha = 0f
                                        previousView.requestLayout()
                                    }
                            }
                    }
                }
            }
        }
    }
}
