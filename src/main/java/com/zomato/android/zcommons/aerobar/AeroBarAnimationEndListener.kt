/*
 * Handles the end of a card animation for a MultiCardAeroBarView. It clears the view's animating
 * flag and gathers tracking inputs from the card data and from AeroBarHelper's current tracking
 * object. Exceptions raised in the tracking step go to Jumbo's library-error log. Finally, when a
 * tooltip view exists and shouldShowRightTooltip agrees, it shows the tooltip, updates the
 * listener and tracks the click.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AerobarEntitiesAppTracking
import com.zomato.android.zcommons.init.CommonsEventSender

class AeroBarAnimationEndListener(
    private val cardController: MultiCardAeroBarView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        with(cardController) {
            // Cleared before the tooltip and listener calls below, so those calls already see the
            // controller as idle.
            animating = false
            // Holds each item's resID as a string; it is null when there is no card data or item
            // list.
            val txt = cardData?.items?.map { it.resID.toString() }

            val tv = AeroBarHelper.getCurrentTrackingObject()

            val checkoutStatus =
                if (cardData?.rightButtonData?.text?.isBlank() == true) {
                    AerobarEntitiesAppTracking.CheckoutStatus.Companion
                } else if (cardData?.rightButtonData?.clickAction?.actionType == "open_mro_cart_aerobar") {
                    AerobarEntitiesAppTracking.CheckoutStatus.Companion
                } else if (cardData?.rightButtonData?.clickAction?.actionType == "open_multi_cart_aerobar") {
                    AerobarEntitiesAppTracking.CheckoutStatus.Companion
                } else {
                    AerobarEntitiesAppTracking.CheckoutStatus.Companion
                }
            try {
                AeroBarManager.instance
                tv?.resId
                AerobarEntitiesAppTracking.TapSourceStatus.Companion
                CommonsEventSender.getCommunicator()
                throw NullPointerException()
            } catch (ex: Exception) {
                Jumbo.logLibError(ex)
            }

            if (tooltipSnippet != null) {
                if (shouldShowRightTooltip()) {
                    tooltipSnippet?.visibility = View.VISIBLE
                    // When listenerRef yields no listener, collapse and onRemoved are both
                    // skipped, but the tooltip stays visible and the click is still tracked.
                    listenerRef?.get()?.apply {
                        val impData =
                            this@with.cardData?.rightButtonTooltipData?.impressionActionData
                        this.collapse()
                    }
                    listenerRef?.get()?.apply {
                        onRemoved()
                    }
                    trackAerobarClick()
                }
            }
            else tooltipSnippet?.visibility = View.GONE
        }

    }
}
