/*
 * Draws the load-more footer of a recycler list as an overlay that shows a loader, an error view
 * with a retry listener, or a shimmer/content state. The holder builds its own overlay as the item
 * view and keeps a typed reference to it. Each show method either replaces the overlay item or
 * edits the overlay's current data. PayloadLoadingView subtypes, passed in as payloads, decide
 * which variant is drawn and supply optional values.
 */
package com.zomato.walletkit.wallet.utils

import android.content.Context
import android.text.TextUtils
import com.zomato.android.zcommons.nocontentview.NoContentIcons
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

class ZWalletLoadMoreViewHolder(
    context: Context,
    val provider: UniversalAdapter.LoadMoreViewHolderProvider
) :
    LoadMoreViewHolder(BaseNitroOverlay<NitroOverlayData>(context, 3)) {
    /**
     * Relies on itemView being the overlay handed to the superclass constructor above.
     */
    val overlay: BaseNitroOverlay<NitroOverlayData> =
        itemView as BaseNitroOverlay<NitroOverlayData>

    override fun showLoading() {
        // A fresh data object is built on every call, so any error content from an earlier
        // showError is replaced.
        val loaderData = NitroOverlayData()
        loaderData.spanCount = 3
        loaderData.verticalOffset = 0
        overlay.setItem(loaderData)
    }

    /**
     * FILTER_ERROR rebuilds the empty-state content from its own message. Any other payload, null
     * included, keeps the overlay's current content and only updates the tracking message, the
     * colours and the retry listener.
     */
    override fun showError(payload: Any?, trackingErrorMessage: String?) {
        if (payload is PayloadLoadingView.FILTER_ERROR) {
            overlay.setOverlayType(1)
            // If the overlay has no data yet, overlayData is null and the item is left as it is.
            val overlayData = overlay.data?.apply {
                val innerData = payload
                val noContentViewData = NoContentViewData().apply {
                    // viewType is chosen from connectivity and the message: online with a null or
                    // empty message gives 1; online with text gives -1, the nothing-here icon and
                    // the text as title; offline gives 0 whatever the message.
                    if (NetworkUtils.isNetworkConnected()) {
                        with(innerData.errorMessage) {
                            if (TextUtils.isEmpty(this)) {
                                viewType = 1
                            } else {
                                viewType = -1
                                imageResId = NoContentIcons.NOTHING_HERE
                                title = this ?: ""
                            }
                        }
                    } else {
                        viewType = 0
                    }
                }
                this.noContentViewData = noContentViewData
                // The error view spans one column, against three for the loader in showLoading.
                this.spanCount = 1
                (payload as? PayloadLoadingView)?.marginTop?.let {
                    backgroundColor = it
                }
            }
            overlayData?.let { overlay.setItem(it) }
            // The same payload instance is handed to the retry listener in both branches.
            overlay.setOverlayClickInterface(LoadMoreRetryListener(this, payload, 0))

        } else {
            overlay.setOverlayType(1)
            val overlayData = overlay.data?.apply {
                // The existing noContentViewData is reused here, and a null trackingErrorMessage
                // is stored as an empty string.
                noContentViewData.trackingErrorMessage =
                    trackingErrorMessage ?: ""

                (payload as? PayloadLoadingView)?.marginTop?.let {
                    backgroundColor = it
                }
            }
            overlayData?.let { overlay.setItem(it) }
            (payload as? PayloadLoadingView)?.let {
                // Of the subtypes shown, only TAB_REFRESH_ERROR can carry these colours; SHIMMER,
                // PROGRESS and FILTER_ERROR leave them null.
                it.messageColor?.let { overlay.setMessageColor(it) }
                it.refreshButtonColor?.let { overlay.setRefreshButtonColor(it) }
            }
            overlay.setOverlayClickInterface(LoadMoreRetryListener(this, payload, 0))
        }
    }

    override fun showContent(payload: Any?) {
        // A payload that is null or not a PayloadLoadingView gives null here, so no background is
        // set.
        val updatedPayload = payload as? PayloadLoadingView
        // Only SHIMMER gets horizontal offset 3. PROGRESS, error payloads and null all take the
        // else branch, with horizontal offset 2 and vertical offset 0.
        when (payload) {
            is PayloadLoadingView.SHIMMER -> {
                overlay.setItem(
                    NitroOverlayData().apply {
                        horizontalOffset = 3
                        updatedPayload?.marginTop?.let {
                            backgroundColor = it
                        }
                    }
                )
            }
            else -> {
                overlay.setItem(
                    NitroOverlayData().apply {
                        horizontalOffset = 2
                        verticalOffset = 0
                        updatedPayload?.marginTop?.let {
                            backgroundColor = it
                        }
                    }
                )
            }
        }
    }


    // Payloads that tell the load-more overlay how to render itself.
    sealed class PayloadLoadingView(
        open val marginTop: Int? = null,
        open val messageColor: Int? = null,
        open val refreshButtonColor: Int? = null
    ) {

        class SHIMMER(override val marginTop: Int? = null) : PayloadLoadingView(marginTop)
        class PROGRESS(override val marginTop: Int? = null) : PayloadLoadingView(marginTop)

        // message is accepted but not kept.
        class TAB_REFRESH_ERROR(
            message: String? = null,
            override val marginTop: Int? = null,
            override val messageColor: Int? = null,
            override val refreshButtonColor: Int? = null
        ) : PayloadLoadingView()

        /**
         * The only subtype that showError handles separately; its inherited fields stay null, so
         * it supplies no colours or background.
         */
        class FILTER_ERROR(
            val errorMessage: String? = null
        ) : PayloadLoadingView()

    }
}
