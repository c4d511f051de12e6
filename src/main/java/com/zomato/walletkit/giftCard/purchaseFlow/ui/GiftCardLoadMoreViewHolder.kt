/*
 * A load-more footer row for a UniversalAdapter list, drawn by a BaseNitroOverlay created with 3.
 * The adapter calls showLoading, showError or showContent, and PayloadLoadingView subclasses
 * choose which overlay settings are applied and can carry optional colors. The error states
 * install a retry handler that passes the same payload back to provider.onLoadMoreRetry, but only
 * while the network is connected. showError edits the overlay's current data, while the loading
 * and content states replace it with a fresh NitroOverlayData.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.content.Context
import android.text.TextUtils
import com.zomato.android.zcommons.nocontentview.NoContentIcons
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.walletkit.R

class GiftCardLoadMoreViewHolder(
    context: Context,
    val provider: UniversalAdapter.LoadMoreViewHolderProvider,
) : LoadMoreViewHolder(BaseNitroOverlay<NitroOverlayData>(context, 3)) {
    /**
     * itemView is the overlay handed to the superclass constructor, so this cast always succeeds.
     */
    val overlay = itemView as BaseNitroOverlay<NitroOverlayData>

    override fun showLoading() {
        // The data is replaced with a new object, which drops any error data set earlier.
        overlay.setItem(
            NitroOverlayData().apply {
                spanCount = 3
                verticalOffset = 0
            },
        )
    }

    override fun showError(
        payload: Any?,
        message: String?,
    ) {
        // FILTER_ERROR rebuilds noContentViewData. Any other payload, including null, keeps the
        // existing noContentViewData and only updates its tracking message from the message
        // argument.
        when (payload) {
            is PayloadLoadingView.FILTER_ERROR -> {
                overlay.setOverlayType(1)
                // If overlay.data is null, the elvis below returns from showError before setItem
                // runs and before any retry handler is installed.
                overlay.setItem(
                    overlay.data?.apply {
                        noContentViewData =
                            NoContentViewData().apply {
                                trackingErrorMessage = payload.message ?: ""
                                // Worked cases: online with a null or empty message gives viewType
                                // 1; online with "No results" gives viewType -1, the NOTHING_HERE
                                // image and that title; offline gives viewType 0 whatever the
                                // message is.
                                if (NetworkUtils.isNetworkConnected()) {
                                    if (TextUtils.isEmpty(payload.message)) {
                                        viewType = 1
                                    } else {
                                        viewType = -1
                                        imageResId = NoContentIcons.NOTHING_HERE
                                        title = payload.message ?: ""
                                    }
                                } else {
                                    viewType = 0
                                }
                            }
                        spanCount = 1
                        (payload as? PayloadLoadingView)?.apply {
                            marginTop?.apply {
                                backgroundColor = this
                            }
                        }
                    } ?: return,
                )
                overlay.setOverlayClickInterface(
                    object : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
                        override fun onRetryClicked() {
                            // A tap while offline does nothing, and the row stays in its error
                            // state.
                            if (!NetworkUtils.isNetworkConnected()) {
                                return
                            }
                            provider.onLoadMoreRetry(payload)
                        }
                    },
                )
            }
            else -> {
                overlay.setOverlayType(1)
                overlay.setItem(
                    overlay.data?.apply {
                        // This mutates the existing noContentViewData in place rather than
                        // creating a new one.
                        noContentViewData.trackingErrorMessage = message ?: ""
                        (payload as? PayloadLoadingView)?.apply {
                            marginTop?.apply {
                                backgroundColor = this
                            }
                        }
                    } ?: return,
                )
                (payload as? PayloadLoadingView)?.apply {
                    // Of the subclasses, only TAB_REFRESH_ERROR overrides messageColor and
                    // refreshButtonColor, so only that payload can apply these colors.
                    messageColor?.apply {
                        overlay.setMessageColor(this)
                    }
                    refreshButtonColor?.apply {
                        overlay.setRefreshButtonColor(this)
                    }
                }
                overlay.setOverlayClickInterface(
                    object : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
                        override fun onRetryClicked() {
                            if (!NetworkUtils.isNetworkConnected()) {
                                return
                            }
                            provider.onLoadMoreRetry(payload)
                        }
                    },
                )
            }
        }
    }

    override fun showContent(payload: Any?) {
        // SHIMMER sets horizontalOffset to 3 and puts the shimmer layout resource into the
        // elevation field. Any other payload, including null, sets horizontalOffset to 2 and
        // verticalOffset to 0. In both branches, a marginTop value, when present, is written to
        // backgroundColor.
        when (payload) {
            is PayloadLoadingView.SHIMMER -> {
                overlay.setItem(
                    NitroOverlayData().apply {
                        horizontalOffset = 3
                        elevation = R.layout.shimmer_home_order
                        (payload as? PayloadLoadingView)?.marginTop?.apply {
                            backgroundColor = this
                        }
                    },
                )
            }
            else -> {
                overlay.setItem(
                    NitroOverlayData().apply {
                        horizontalOffset = 2
                        verticalOffset = 0
                        (payload as? PayloadLoadingView)?.marginTop?.apply {
                            backgroundColor = this
                        }
                    },
                )
            }
        }
    }

    /**
     * A sealed hierarchy, so a when over it sees exactly these four kinds. Properties a subclass
     * does not override stay null through the base constructor's defaults.
     */
    sealed class PayloadLoadingView(
        open val marginTop: Int? = null,
        open val messageColor: Int? = null,
        open val refreshButtonColor: Int? = null,
    ) {
        class SHIMMER(
            override val marginTop: Int? = null,
        ) : PayloadLoadingView(marginTop)

        class PROGRESS(
            override val marginTop: Int? = null,
        ) : PayloadLoadingView(marginTop)

        class TAB_REFRESH_ERROR(
            message: String? = null,
            override val marginTop: Int? = null,
            override val messageColor: Int? = null,
            override val refreshButtonColor: Int? = null,
        ) : PayloadLoadingView()

        /**
         * A null or empty message selects the generic no-content view when online. Any other
         * message is shown as the title.
         */
        class FILTER_ERROR(
            val message: String? = null,
        ) : PayloadLoadingView()
    }
}
