package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Payload of the update event that the scratch card detail page publishes once a card is
 * scratched: [page] names the refresh ("refresh_event_card_scratched" reloads the scratch card
 * list), and [data] is the API call that reported the scratch.
 */
data class RefreshPageData(
    val page: String?,
    val data: ApiCallActionData?
) : Serializable
