package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills items from the "items" key; a missing key leaves it null, not an empty list.
 */
data class CrystalActionResponse(
    @Expose
    @SerializedName("items")
    val items: List<CrystalSnippetItemsData>? = null
):Serializable
