/*
 * Handles a click on an info icon, with the activity supplied as the callback argument. If the
 * icon has tooltip items, a tooltip popup is shown below the anchor view. Otherwise the icon's
 * action is forwarded to the cart's interaction provider, with its action data narrowed to
 * CalvizoGenericDialogData.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipPopup
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.views.tooltip.DeliveryChargeTooltip
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData

class InfoIconClickHandler(
    val infoIcon: InfoIcon,
    val interactionProvider: CartFragment.CartInteractionProvider,
    val anchorView: View,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The argument must be a FragmentActivity, or the cast throws.
        val activity = p1 as FragmentActivity
        val tooltipItems = infoIcon.toolTipItems
        if (tooltipItems != null) {
            // The tooltip content comes only from tooltipItems. The layout config is applied when
            // the icon has one and is null otherwise.
            val tooltipView = DeliveryChargeTooltip(
                ctx = activity, data = tooltipItems
            )
            TooltipPopup.showTooltipAt(
                popupWindow = TooltipPopup(
                    anchorView = anchorView,
                    popupView = tooltipView,
                    ctx = activity,
                    layoutConfigData = infoIcon.layoutConfig?.toLayoutConfigData()
                ), position = "below"
            )
        } else {
            // Action data that is not a CalvizoGenericDialogData becomes null in the copy, and a
            // null actionItemData is still passed on as null.
            infoIcon.actionItemData?.copy(
                actionData = infoIcon.actionItemData?.actionData as? CalvizoGenericDialogData).let {
                // The provider can receive null, either when the icon has no action or through the
                // let on a null copy.
                interactionProvider.handleClickActionEvent(it)
            }
        }
    }

}
