/*
 * Describes the body of one rail entry, which Gson reads from the visible_cards, title and items
 * keys, along with a renderer data field.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3RendererData
import java.io.Serializable

data class InfoRailType10ChildItem(
    @Expose @SerializedName("visible_cards") val visibleCards: Float?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("items") val items: List<InfoRailType3>?,
    var data: InfoRailType3RendererData?
) : Serializable
