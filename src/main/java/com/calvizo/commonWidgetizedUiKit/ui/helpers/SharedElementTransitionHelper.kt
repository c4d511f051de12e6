package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.SharedElementTransitionOverlayViewStub
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * The fragment is held weakly so pending transition listeners do not keep it alive. Every user
 * must handle get() returning null.
 */
class SharedElementTransitionHelper(
    val fragment: WeakReference<Fragment>,
    val handlePageActions: (List<ActionItemData>) -> Unit
) {
    /**
     * Inflates the transition overlay from its stub and sets up the window's shared element
     * transitions on it: the overlay shows the transition's images, the shimmer of shimmerId (or
     * the loader when null) once the enter transition ends, and doOnEnterTransitionEnd runs then.
     * Nothing is set up when the fragment is gone or not attached to an activity.
     */
    fun setupTransitionOverlay(
        transitionOverlayViewStub: SharedElementTransitionOverlayViewStub,
        sceneTransitionData: SharedElementTransitionData,
        shimmerId: Int?,
        doOnEnterTransitionEnd: () -> Any?
    ) {
        val activity = fragment.get()?.activity ?: return
        val overlayView = transitionOverlayViewStub.inflate()
        PaymentCompletionAction(sceneTransitionData, this, shimmerId, doOnEnterTransitionEnd, activity, 0)
            .invoke(overlayView)
    }

    companion object {
        /**
         * This sets the window background to transparent_white. It does nothing when the fragment,
         * its activity or the window is already gone.
         */
        @JvmStatic
        fun SharedElementTransitionHelper.applyTransparentBackground() {
            fragment.get()?.apply {
                activity?.apply {
                    window?.apply {
                        setBackgroundDrawable(
                            ColorDrawable(
                                ResourceUtils.getColor(
                                    R.color.transparent_white
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
