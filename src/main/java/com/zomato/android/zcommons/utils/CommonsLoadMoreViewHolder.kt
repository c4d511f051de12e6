/*
 * Drives one overlay view used as a list's load-more footer, switching it among loading, error and
 * content states. The view holder builds a BaseNitroOverlay as its item view and keeps a typed
 * reference to it in overlay, and each show method replaces what the overlay displays. Callers
 * pass a PayloadLoadingView subtype as errorData to choose a variant and its colours, and any
 * other value takes the default branches. Both error branches route a click on the overlay to
 * provider.onRetryClicked with the same errorData, so the provider can tell which failure is being
 * retried.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

class CommonsLoadMoreViewHolder(context: Context, val provider: UniversalAdapter.LoadMoreViewHolderProvider) :
    LoadMoreViewHolder(BaseNitroOverlay<NitroOverlayData>(context, 3)) {

    /**
     * The cast holds because the superclass is given the BaseNitroOverlay built in the constructor
     * call.
     */
    val overlay = itemView as BaseNitroOverlay<NitroOverlayData>

    /**
     * A new NitroOverlayData replaces the old one, so any background colour from an earlier error
     * or content state is dropped.
     */
    override fun showLoading() {
        overlay.setItem(NitroOverlayData().apply {
            spanCount = 3
            verticalOffset = 0
        })
    }

    override fun showError(errorData: Any?, errorText: String?) {
        // A filter error whose overlay already holds data keeps that data with the filter message;
        // an empty overlay is cleared. Both reach the retry wiring.
        if (errorData is PayloadLoadingView.FILTER_ERROR) {
            overlay.apply {
                // Both error branches set this same overlay type before changing the data.
                setOverlayType(1)
                if (data != null) {
                    NoContentViewData().apply {
                        trackingErrorMessage = errorData.message ?: ""
                    }
                    NetworkUtils.requireCommonsInit()
                    // keeps the existing overlay data and shows the filter message
                    setItem(data?.apply {
                        noContentViewData.trackingErrorMessage = errorData.message ?: ""
                    })
                } else {
                    setItem(null)
                }
                setOverlayClickInterface { provider.onRetryClicked(errorData) }
            }
        } else {
            // For any other error, the overlay's current data is changed in place with errorText
            // and, for a PayloadLoadingView, its primaryValue as the background; when data is
            // null, setItem receives null.
            overlay.apply {
                setOverlayType(1)
                val overlayData = data?.apply {
                    noContentViewData.trackingErrorMessage = errorText ?: ""
                    if (errorData is PayloadLoadingView) {
                        (errorData)?.primaryValue?.let {
                            backgroundColor = it
                        }
                    }
                }
                setItem(overlayData)
                // The message and refresh-button colours go to the overlay directly rather than
                // through its data, so they apply even when data was null, and a null colour
                // leaves the earlier one in place.
                if (errorData is PayloadLoadingView) {
                    (errorData)?.messageColor?.let {
                        setMessageColor(it)
                    }
                    (errorData)?.refreshButtonColor?.let {
                        setRefreshButtonColor(it)
                    }
                }
                setOverlayClickInterface { provider.onRetryClicked(errorData) }
            }
        }
    }

    /**
     * A SHIMMER payload gets horizontal offset 3, and any other value gets horizontal offset 2
     * with vertical offset 0; only a PayloadLoadingView supplies a background, so
     * PROGRESS(primaryValue = c) gives background c while a plain String gives none.
     */
    override fun showContent(errorData: Any?) {
        if (errorData is PayloadLoadingView.SHIMMER) {
            overlay.setItem(NitroOverlayData().apply {
                horizontalOffset = 3
                elevation = R.layout.shimmer_home_order
                (errorData)?.primaryValue?.let {
                    backgroundColor = it
                }
            })
        } else {
            overlay.setItem(NitroOverlayData().apply {
                horizontalOffset = 2
                verticalOffset = 0
                (errorData as? PayloadLoadingView)?.primaryValue?.let {
                    backgroundColor = it
                }
            })
        }
    }

    /**
     * The base holds three optional colours and each subclass overrides the ones it takes: SHIMMER
     * and PROGRESS carry only primaryValue, FILTER_ERROR carries a message and no colours, and
     * TAB_REFRESH_ERROR carries all three colours.
     */
    sealed class PayloadLoadingView(
        primaryValue: Int? = null,
        messageColor: Int? = null,
        refreshButtonColor: Int? = null
    ) {
        open val primaryValue: Int? = primaryValue
        open val messageColor: Int? = messageColor
        open val refreshButtonColor: Int? = refreshButtonColor

        class SHIMMER(override val primaryValue: Int? = null) : PayloadLoadingView(primaryValue)

        class PROGRESS(override val primaryValue: Int? = null) : PayloadLoadingView(primaryValue)

        class FILTER_ERROR(val message: String? = null) : PayloadLoadingView()

        class TAB_REFRESH_ERROR(
            message: String? = null,
            override val primaryValue: Int? = null,
            override val messageColor: Int? = null,
            override val refreshButtonColor: Int? = null
        ) : PayloadLoadingView()
    }
}
