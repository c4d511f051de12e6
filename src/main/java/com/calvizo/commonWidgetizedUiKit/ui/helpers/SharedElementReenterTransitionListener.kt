package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.graphics.drawable.ColorDrawable
import android.transition.Transition
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * Reenter transition listener of a page opened with a shared element: when the page comes back
 * into view, its window gets back the dimmed background that the enter transition gave it.
 */
class SharedElementReenterTransitionListener(
    private val activity: FragmentActivity
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {
        // Nothing is set for a finishing or destroyed activity.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.window?.setBackgroundDrawable(
            ColorDrawable(ResourceUtils.getColor(R.color.color_black_alpha_sixty))
        )
    }

    override fun onTransitionEnd(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
