/*
 * Holds one tooltip's data, its anchor view, and the popup and animator shown for it. It reaches
 * the activity only through a weak reference, while the anchor view is held directly.
 * TooltipBuilder gathers the callback, extra and visibility settings, and build copies them onto a
 * new display. On that new display, the popup and animator start out null.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.tooltip.TooltipInteractionDelegate
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.lang.ref.WeakReference

class TooltipDisplay(
    val activityRef: WeakReference<FragmentActivity>,
    val dataContainer: ZTooltipDataContainer,
    val anchorView: View,
) {
    var showing: Boolean = true

    var popupWindow: PopupWindow? = null

    var animator: Animator? = null

    var callback: TooltipInteractionDelegate? = null

    var extra: Any? = null

    fun dismissTooltip() {
        val activity = activityRef.get()

        // Skips all teardown when the activity is gone, finishing or destroyed, so in that case
        // the popup and animator stay referenced.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        // Cancels the animator before dismissing the popup, and then clears both fields, so a
        // repeated call does nothing.
        animator?.cancel()
        popupWindow?.dismiss()

        animator = null
        popupWindow = null
    }

    data class TooltipBuilder(
        val contextRef: WeakReference<FragmentActivity>,
        val tooltipDataContainer: ZTooltipDataContainer,
        val anchorView: View,
    ) {
        var callback: TooltipInteractionDelegate? = null

        var extra: Any? = null

        var visible = true

        fun visible(visible: Boolean): TooltipBuilder = apply { this.visible = visible }

        fun extra(extra: Any?): TooltipBuilder = apply { this.extra = extra }

        fun callback(callback: TooltipInteractionDelegate?): TooltipBuilder = apply { this.callback = callback }

        /**
         * Makes the display with the collected values; the visible flag becomes its showing flag.
         */
        fun build(): TooltipDisplay = TooltipDisplay(contextRef, tooltipDataContainer, anchorView).also {
            it.callback = callback
            it.extra = extra
            it.showing = visible
        }
    }
}
