/*
 * Describes a blank spacer snippet for recycler lists. Its height, background colours and corners
 * come from JSON keys, while heightInPx, id, cornerRadiusData and spanLayoutConfig have no
 * serialized names. Through the interfaces it implements, it also takes part in background colour,
 * identity and span layout handling.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class EmptySnippetData(
    @SerializedName("height")
    @Expose
    val height: Int? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,

    @SerializedName("corners")
    @Expose
    val cornerRadius: CornerRadiusData? = null,

    val heightInPx: Int? = 0,

    override var id: String? = null
) : BaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    IdentifiableData,
    SpanLayoutConfigOwner {

    /**
     * This is separate from the JSON-parsed cornerRadius field. It starts null and is not read
     * from the corners key.
     */
    var cornerRadiusData: CornerRadiusData? = null

    override var spanLayoutConfig: SpanLayoutConfig? = null
}
