/*
 * Clears the multi-card aerobar's animating flag when an animation finishes and calls I() on the
 * held MergedListeners. Which constructor is used picks the mode: the one taking the listener
 * first selects standard mode, and the one taking the bar first selects 2-item stack mode. In
 * stack mode the flag is cleared before I() is called. If the bar's card data then holds exactly
 * two items, the callbacks from listenerRef get isExpanded set to false. In standard mode, I()
 * runs first and the flag is cleared after it.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.app.MergedListeners

class AeroBarAnimatorListener : AnimatorListenerAdapter {
    /**
     * Set by both constructors; onAnimationEnd dereferences it with !!.
     */
    private var dialog: MergedListeners? = null

    private var controller: MultiCardAeroBarView? = null

    // Mode indicator
    private var is2ItemStackMode: Boolean = false

    // Constructor for standard mode
    constructor(dialog: MergedListeners, expand: Boolean, bar: MultiCardAeroBarView) {
        this.is2ItemStackMode = false
        this.dialog = dialog
        this.controller = bar
    }

    // Constructor for 2-item stack mode
    constructor(controller: MultiCardAeroBarView, dialog: MergedListeners, isExpandAnimation: Boolean) {
        this.is2ItemStackMode = true
        this.controller = controller
        this.dialog = dialog
    }

    override fun onAnimationEnd(animation: Animator) {
        if (is2ItemStackMode) {
            // Handle 2-item stack mode logic
            super.onAnimationEnd(animation)
            // This is cleared before the item lookups, so the bar stops counting as animating even
            // when the lookups below find no data or no listener.
            controller!!.animating = false

            // Collapse the aerobar when the stack holds exactly two items
            if (controller!!.cardData != null) {
                // Only the size is read, so null entries in the list still count toward the two.
                val items: List<AeroBarData?>? = controller!!.cardData!!.items
                if (items != null && items.size == 2) {
                    // A cleared or missing weak reference skips the collapse, but I() below still
                    // runs.
                    val listener: AeroBarCallbacks? = controller!!.listenerRef?.get()
                    if (listener != null) {
                        listener.isExpanded = false
                    }
                }
            }

            dialog!!.I()
        } else {
            // Handle standard mode logic
            super.onAnimationEnd(animation)
            // In this mode I() runs while animating is still true; the stack branch above uses the
            // opposite order.
            dialog!!.I()
            controller!!.animating = false
        }
    }
}
