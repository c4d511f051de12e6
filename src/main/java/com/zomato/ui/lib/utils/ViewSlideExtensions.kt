package com.zomato.ui.lib.utils

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/** Shows this view (visibility VISIBLE). */
fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * Expands this view from no height to the height its content wants, over the time
 * [durationProvider] gives in milliseconds, then leaves it at wrap content.
 */
fun View.slideDown(durationProvider: () -> Long) {
    val parentWidth = (parent as? View)?.width ?: 0
    val widthSpec = if (parentWidth > 0) {
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight = measuredHeight
    layoutParams?.height = 0
    visibility = View.VISIBLE
    ValueAnimator.ofInt(0, targetHeight).apply {
        duration = durationProvider()
        addUpdateListener { animator ->
            layoutParams?.height = animator.animatedValue as Int
            requestLayout()
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        })
        start()
    }
}

/**
 * Collapses this view from its height to none, over the time [durationProvider] gives in
 * milliseconds, then hides it (GONE) and gives it back wrap content for its next expansion.
 */
fun View.slideUp(durationProvider: () -> Long) {
    val startHeight = height
    ValueAnimator.ofInt(startHeight, 0).apply {
        duration = durationProvider()
        addUpdateListener { animator ->
            layoutParams?.height = animator.animatedValue as Int
            requestLayout()
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                visibility = View.GONE
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        start()
    }
}

/**
 * Dims what lies behind this showing popup by [dimAmount] (0 none, 1 black), through the window
 * that holds the popup's content.
 */
fun PopupWindow.dimBackground(dimAmount: Float = 0.5f) {
    val root = contentView?.rootView ?: return
    val layoutParams = root.layoutParams as? WindowManager.LayoutParams ?: return
    val windowManager = root.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return
    layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    layoutParams.dimAmount = dimAmount
    windowManager.updateViewLayout(root, layoutParams)
}
