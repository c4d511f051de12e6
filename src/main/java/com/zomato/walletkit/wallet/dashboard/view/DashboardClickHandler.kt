/*
 * Dispatches one click to one of five behaviours picked by the integer type. first and second hold
 * that behaviour's targets as untyped values, and each branch casts them back. Type 0 runs a
 * header button's click action through the wallet action handler for a live dashboard fragment,
 * and type 1 reports the card consent checkbox state to payment tracking. Type 2 toggles an
 * expandable payment option, type 3 forwards an image tap, and every other value forwards a text
 * header tap. The casts are unchecked against the type, so callers must pair each type with
 * matching objects or the click throws a ClassCastException.
 */
package com.zomato.walletkit.wallet.dashboard.view

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.wallet.utils.WalletActionHandler
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageItem
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageItemCallbacks
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * type is fixed at construction, so each instance runs exactly one branch of onClick; first is the
 * receiver or listener and second is the payload that branch reads.
 */
class DashboardClickHandler(val type: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (first as ZWalletDashboardFragment?)?.run {
                    // Acts only while the fragment is attached and its activity is neither
                    // finishing nor destroyed, so no action is launched from a host that is going
                    // away.
                    if (isAdded) {
                        activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }?.let { activity ->
                            (second as ButtonData).clickAction?.let {
                                WalletActionHandler.handleActionDefaults(
                                    activity,
                                    it,
                                    serviceType = serviceType!!,
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                (first as CardCVVFragment).run {
                    // Sends the consent checkbox state as "1" when checked or "0" otherwise, plus
                    // the string held in the ObjectRef; the holder is read at click time, so later
                    // writes to it are seen.
                    PaymentTracker.trackEventWithDefaults(
                        "SDKCardConsentTapped",
                        if (binding.consentBox.isChecked) {
                            "1"
                        } else {
                            "0"
                        },
                        ((second as Ref.ObjectRef<*>).element as String?),
                    )
                }
            }
            2 -> {
                val holder = first as ExpandablePaymentOptionViewHolder
                // A down chevron means the option is collapsed, so the tap expands it
                val isCollapsed = holder.chevronView.text ==
                    holder.itemView.context.resources.getString(R.string.icon_font_chevron_down_large)
                val option = second as ExpandablePaymentOption
                // The row view and the model flag are updated together so the model keeps the
                // state the row shows, e.g. a down chevron leads to updateExpandedState(true) and
                // showExpanded = true.
                if (isCollapsed) {
                    holder.updateExpandedState(true, option)
                    option.showExpanded = true
                } else {
                    holder.updateExpandedState(false, option)
                    option.showExpanded = false
                }
            }
            3 -> {
                (first as ImageItemCallbacks.ImageItemClickListener?)?.onImageClick(second as ImageItem)
            }
            else -> {
                (first as TextHeaderViewHolder.TextHeaderClickListener?)?.onClick(second as TextHeader)
            }
        }
    }
}
