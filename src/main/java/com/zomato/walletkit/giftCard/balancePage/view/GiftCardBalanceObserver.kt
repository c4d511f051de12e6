/*
 * Applies values from one stream of the gift card balance screen to the fragment, with the branch
 * fixed by the eventType given at construction. Each branch casts the value to the type it expects
 * and ignores values that fail the cast. The value reaches the adapter, the overlay, the refresh
 * spinner, the header callback or the activity. A reload clears the adapter before the view model
 * loads again, so the list that case 4 inserts at the top and the tabs row that case 3 appends at
 * the end fill an empty list.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.postSafely
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.walletkit.giftCard.balancePage.data.HeaderData
import com.zomato.walletkit.wallet.utils.WalletActionHandler

class GiftCardBalanceObserver(val fragment: GiftCardBalanceFragment, val eventType: Int) : ValueObserver<Any?> {
    override fun onChanged(value: Any?) {
        when(eventType) {
            0 -> {
                // Clearing first keeps the reload from stacking new items above the ones already
                // shown.
                fragment.adapter?.clear()
                fragment.viewModel.loadInitialData()
            }
            1 -> {
                val activity = fragment.activity
                // Finishing only while the fragment is attached and the activity is neither
                // finishing nor destroyed avoids acting on an activity that is already going away.
                if (fragment.isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.activity?.finish()
                }
            }
            2 -> {
                fragment.overlay?.setItem(value as? NitroOverlayData)
                fragment.overlay?.visibility = View.VISIBLE
            }
            3 -> {
                val adapter = fragment.adapter
                val data = value as? TransactionTabsData?

                if (data != null) {
                    adapter?.insert(adapter.items.size, data)
                    // Posting the action to the RecyclerView lets it run after the insert of the
                    // tabs row has been queued.
                    fragment.recyclerView?.postSafely(
                        GiftCardBalanceAction(0, data, fragment)
                    )
                }
            }
            4 ->{
                @Suppress("UNCHECKED_CAST")
                val data = value as? ArrayList<UniversalRvData>?
                if(fragment.swipeRefreshLayout?.isRefreshing == true){
                    fragment.swipeRefreshLayout?.isRefreshing = false
                }
                if (data != null) {
                    fragment.adapter?.insertAll(0, data)
                    fragment.overlay?.visibility = View.GONE
                }
            }
            5 -> {
                val data = value as? HeaderData?
                val button = getListItemOrNull(0, data?.buttonList)

                if (button != null) {
                    fragment.callback?.setFaqData(button)
                }
                fragment.callback?.setHeaderTitle(data?.titleData)
            }
            else -> {
                val data = value as? BlockerData?
                if (data?.type == BlockerType.CLICK_ACTION) {
                    fragment.activity?.let { activity ->
                        val clickAction = data.clickAction
                        WalletActionHandler.handleActionDefaults(
                            activity,
                            clickAction,
                            serviceType = fragment.serviceType!!
                        )
                    }
                }
            }
        }
    }
}
