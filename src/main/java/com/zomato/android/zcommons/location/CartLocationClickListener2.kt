package com.zomato.android.zcommons.location

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge

/**
 * Click handler for the views of [CartLocationViewHolder]; [action] selects which view was clicked.
 */
class CartLocationClickListener2(val holder: CartLocationViewHolder, val action: Int) : View.OnClickListener {
    /**
     * action codes: 0, 8 and 9 are the checkboxes of the v3, selection and v2 info containers. 1
     * and 7 flip the main checkbox. 2 and 3 are the bottom checkbox container. 4, 5, 6 and else
     * are the info container bodies.
     */
    override fun onClick(view: View) {
        when (action) {
            // Checkbox of the v3 info container
            0 -> {
                // The checkbox toggles only when it is enabled and has a click action. A checkbox
                // that has no click action and is not disabled does nothing.
                holder.cartLocationData?.infoContainerV3?.checkBoxData?.let {
                    if (it.clickActionData != null && it.isDisabled != true) {
                        holder.infoContainerV3Checkbox.toggle()
                    } else if (it.isDisabled == true && holder.listener != null) {
                        it.clickActionData
                    }
                }
            }
            1 -> {
                // Direct flip of the main checkbox, shared with action 7 and with the fallback of
                // action 3.
                holder.checkbox.isChecked = !holder.checkbox.isChecked
            }
            // Text of the bottom checkbox container
            2 -> {
                // If the container has its own click action, it goes to the listener, handling stops
                // here and the subtitle5 checkbox keeps its state. It is toggled only when there is
                // no click action.
                holder.cartLocationData?.bottomCheckboxContainer?.clickAction?.let {
                    holder.listener?.onItemAction(it)
                    return
                }
                holder.subtitle5Checkbox.isChecked = !holder.subtitle5Checkbox.isChecked
            }
            // Suffix icon of the bottom checkbox title
            3 -> {
                // A click action on the suffix icon takes priority over the checkbox. In that case
                // the main checkbox is never toggled.
                holder.cartLocationData?.bottomCheckboxContainer?.titleData?.suffixIcon?.clickAction?.let {
                    // Tracking runs only when the UI library bridge has a delegate. The early
                    // return happens either way.
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackWithDataProvider(
                            holder.cartLocationData?.bottomCheckboxContainer?.titleData?.suffixIcon)
                    }
                    return
                }
                // With no suffix action, tapping the icon behaves like tapping the checkbox
                // itself.
                holder.checkbox.isChecked = !holder.checkbox.isChecked
            }
            4 -> holder.listener?.let {
                it.onItemAction(holder.cartLocationData?.infoContainer?.clickAction)
            }
            5 -> holder.listener?.let {
                it.onItemAction(holder.cartLocationData?.infoContainerV2?.clickAction)
            }
            6 -> holder.listener?.let {
                it.onItemAction(holder.cartLocationData?.infoSelectionContainer?.clickAction)
                holder.cartLocationData?.infoSelectionContainer?.nativeActionData
            }
            7 -> {
                holder.checkbox.isChecked = !holder.checkbox.isChecked
            }
            // Checkbox of the info selection container
            8 -> {
                // Same enabled and click-action gating as action 0, applied to the selection
                // container checkbox.
                holder.cartLocationData?.infoSelectionContainer?.checkBoxData?.let {
                    if (it.clickActionData != null && it.isDisabled != true) {
                        holder.infoSelectionCheckbox.toggle()
                    } else if (it.isDisabled == true && holder.listener != null) {
                        it.clickActionData
                    }
                }
            }
            // Checkbox of the v2 info container
            9 -> {
                // Same gating again, for the v2 container checkbox.
                holder.cartLocationData?.infoContainerV2?.checkBoxData?.let {
                    if (it.clickActionData != null && it.isDisabled != true) {
                        holder.infoContainerV2Checkbox.toggle()
                    } else if (it.isDisabled == true && holder.listener != null) {
                        it.clickActionData
                    }
                }
            }
            else -> holder.listener?.let {
                // Any code not listed above, including negative values, falls through to the v3
                // container body.
                it.onItemAction(holder.cartLocationData?.infoContainerV3?.clickAction)
            }
        }
    }
}
