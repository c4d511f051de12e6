/*
 * Action payload carrying a list of snippet items parsed from the JSON key items; the list
 * defaults to null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateCrystalSnippetActionData(
    @SerializedName("items")
    @Expose
    val items: List<CrystalSnippetItemsData>? = null
) : CrystalActionData
