/*
 * Sets or clears a view's press-state scale animator, but only when the experiment flag is on and
 * the view is non-null; otherwise the view is left untouched.
 */
package com.zomato.ui.atomiclib.utils

import android.animation.AnimatorInflater
import android.view.View
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware

object ClickAnimationHelper {
    fun applyClickStateAnimator(
        view: View?,
        data: AccessibleItem?,
        styleData: IdentificationAware?,
        removeCursorAnimationExperiment: Boolean = false
    ){
        val animatorRes = R.animator.scale_animator
        if (removeCursorAnimationExperiment && view != null) {
            // A missing click action, or style data asking for removal, clears the animator;
            // anything else loads scale_animator.
            if (data?.clickAction == null || styleData?.shouldRemoveStateListAnimator == true) {
                view.stateListAnimator = null
            } else {
                view.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                    view.context,
                    animatorRes
                )
            }
        }
    }
}
