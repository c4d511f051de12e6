/*
 * Gson model that holds the title containers found under the "text_containers" key; the list is
 * null when that key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderHistorySnippetInfoContainer (
    @SerializedName("text_containers") @Expose val textContainers: List<OrderHistorySnippetTitleContainer>? = null,
) : Serializable
