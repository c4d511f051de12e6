/*
 * Applies a deferred size to a target view once its next layout completes, resolving width and
 * height the same way BottomNavBarTabView does for a view that is already laid out.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.tabs

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils

class LayoutSizeListener(
    val width: Int?,
    val target: View,
    val height: Int?,
    val aspectRatio: Float?
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so the sizing runs only once.
        v.removeOnLayoutChangeListener(this)
        // The measured width is only kept when an aspect ratio can derive the height from it
        val resolvedWidth = width ?: target.width.takeIf { aspectRatio != null } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val resolvedHeight = height ?: aspectRatio?.let { (resolvedWidth / it).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        ViewUtils.setViewSize(target, resolvedWidth, resolvedHeight)
    }
}
