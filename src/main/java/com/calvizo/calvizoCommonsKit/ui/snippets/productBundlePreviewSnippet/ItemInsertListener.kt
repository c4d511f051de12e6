/*
 * Puts a prepared view into the holder's preview container at a given slot when an animation
 * starts, replacing whatever view was there; other animation events do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet

import android.animation.Animator
import android.view.View

class ItemInsertListener(
    val holder: ProductBundlePreviewVH,
    val position: Int,
    val view: View
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = with(holder.binding.itemPreviewContainer) {
        val count = childCount
        // The slot is replaced only if it already exists; otherwise the view is just inserted.
        if (count > position) {
            removeViewAt(position)
        }
        addView(view, position)
    }
}
