/*
 * Action payload naming a snippet and item along with an auto-scroll flag; autoScroll is a
 * nullable Boolean, so an absent key differs from false.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ToggleCarouselAutoScrollData(
    @SerializedName("snippet_id") @Expose val snippetId: String? = null,
    @SerializedName("auto_scroll") @Expose val autoScroll: Boolean? = null,
    @SerializedName("item_id") @Expose var itemId: String? = null
) : ActionData
