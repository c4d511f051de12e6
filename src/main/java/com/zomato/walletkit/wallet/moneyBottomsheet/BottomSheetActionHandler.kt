/*
 * Routes callbacks from a ZMoneyBottomSheet by an integer action id that is fixed at construction,
 * casting the untyped payload to the type each id expects. Id 0 updates the overlay and id 1
 * passes an action item to WalletActionHandler. Id 3 sends success actions with a config through
 * the payment handler, and id 4 sets the bottom button's loading state. Id 2 and every other id
 * toggle the refresh progress views. A payload of the wrong type throws ClassCastException.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.actions.updatecart.UpdateCartAction
import com.calvizo.calvizoCommonsKit.actions.updatecart.interfaces.PayloadUpdater
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.wallet.utils.WalletActionHandler

class BottomSheetActionHandler(val sheet: ZMoneyBottomSheet, val actionId: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (actionId) {
            // Id 0 expects NitroOverlayData or null; nothing happens for null or if the overlay is not created
            // yet.
            0 -> (data as NitroOverlayData?)?.let { sheet.overlay?.setItem(it) }
            1 -> {
                val actionItemData = data as ActionItemData?
                val fragment: Fragment? = if (sheet.isAdded) sheet else null
                val activity = fragment?.activity
                // Only handle the action while the hosting activity is still alive
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // serviceType!! throws if the sheet has no serviceType set, even while the
                    // activity is alive.
                    WalletActionHandler.handleAction(activity, actionItemData, sheet.viewModel, serviceType = sheet.serviceType!!)
                }
            }
            // A null payload fails the Boolean cast and throws; true shows both the container and
            // the bar.
            2 -> when (data as Boolean) {
                true -> {
                    sheet.refreshProgressContainer?.visibility = View.VISIBLE
                    sheet.refreshProgressBar?.visibility = View.VISIBLE
                }
                false -> {
                    sheet.refreshProgressContainer?.visibility = View.GONE
                    sheet.refreshProgressBar?.visibility = View.GONE
                }
            }
            3 -> {
                // A null config is still wrapped in a ZMoneyConfigAction and given to every
                // success action.
                val config = data as String?
                sheet.walletPaymentHandler?.also {
                    val sdkInput = it.sdkInput
                    // onEach changes each action in place and returns the same list, so
                    // sdkInput.successActions itself carries the new payload.
                    val actions = sdkInput.successActions.onEach {
                        (it.actionData as? PayloadUpdater)?.updatePayload(
                            UpdateCartAction.ZMoneyConfigAction(config)
                        )
                    }
                    sdkInput.pageId.also { actionsId ->
                        actions.onEach { it.actionIdentifier = actionsId }
                        it.serviceHandler.actionHandler.invoke(it.context, actions)
                    }
                }
            }
            4 -> {
                val isLoading = data as Boolean?
                sheet.bottomButton?.runWhenLaidOut(null, isLoading!!)
            }
            else -> when (data as Boolean) {
                true -> {
                    sheet.refreshProgressContainer?.visibility = View.VISIBLE
                    sheet.refreshProgressBar?.visibility = View.GONE
                }
                false -> {
                    sheet.refreshProgressContainer?.visibility = View.GONE
                    sheet.refreshProgressBar?.visibility = View.GONE
                }
            }
        }
    }
}
