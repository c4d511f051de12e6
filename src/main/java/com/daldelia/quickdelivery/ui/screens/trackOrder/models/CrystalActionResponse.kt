/*
 * Gson model holding snippet items and one action item; the JSON keys items and action_item_data
 * fill them, and a missing key leaves its field null.
 */
package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CrystalActionResponse(
    @Expose
    @SerializedName("items")
    val items: List<CrystalSnippetItemsData>? = null,
    @Expose
    @SerializedName("action_item_data")
    val actionItemData: ActionItemData? = null
):Serializable
