/*
 * Sets a ConstraintLayout's visibility when an animation ends, INVISIBLE if hideOnEnd and VISIBLE
 * otherwise, so a hidden view keeps its layout space; start and repeat do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import android.view.View
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout

class VisibilityAnimationListener(val view: ConstraintLayout, val hideOnEnd: Boolean) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = if (hideOnEnd) View.INVISIBLE else View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
