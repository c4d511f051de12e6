/*
 * Observer callback for the order history fragment, where the constructor mode decides how the
 * untyped value is cast and applied. Mode 0 takes a list of rows and either replaces the adapter
 * contents or appends to them, depending on the view model's current request type. Mode 1 binds
 * the header title and the back arrow. Mode 2 toggles the progress view, and any other mode shows
 * or hides the no-content view.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.HeaderData

class GiftCardOrderHistoryStateCallback(val fragment: GiftCardOrderHistoryFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when(mode) {
            0 -> {
                val data = t as List<UniversalRvData>?
                fragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                data?.let {
                    when (fragment.viewModel?.getRequestType()) {
                        RequestType.INITIAL, RequestType.NORMAL -> {
                            fragment.adapter?.replaceItems(it)
                        }

                        RequestType.LOAD_MORE -> {
                            // Appends after the last current row. For example, with 10 rows the
                            // new data is inserted starting at index 10, and a missing item list
                            // inserts at 0.
                            fragment.adapter?.insertAll(fragment.adapter?.items?.size ?: 0, data)
                        }

                        else -> {}
                    }
                }
            }
            1 -> {
                with(GiftCardOrderHistoryFragment.Companion) {
                    val headerData = t as HeaderData?
                    // Only bind the back action while the fragment is attached and its activity is still alive
                    fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                        fragment
                            .backArrowIcon?.setOnClickListener(ActivityBackClickListener(this))
                    }
                    // The title is set outside the attachment check, so it is bound whenever the
                    // title view exists.
                    fragment.headerTitle?.setTextData(
                            ZTextData.Companion.create(
                                    35,
                                    headerData?.title
                            )
                    )
                }
            }
            2 -> {

                val progress = t as Boolean?
                fragment.progressView?.visibility = if (progress == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            else -> {
                val noContentType = t as Int?
                fragment.noContentView?.visibility = if (noContentType != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // When the type is null the view is hidden and its previous type is left in place.
                noContentType?.apply {
                    fragment.noContentView?.setNoContentViewType(this)
                }
            }
        }
    }
}
