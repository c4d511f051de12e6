/*
 * Holds the data for one bar of filter pills; the fields marked SerializedName and Expose are read
 * from JSON by Gson, while sectionCount, the click actions and snippets carry no such mapping.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * The view shows snippets as its rows and uses items only for impression tracking, so a pill
 * listed in items but absent from snippets is tracked without being shown; sectionCount caps the
 * wrapped lines.
 */
data class FilterDataType6(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("items")
    @Expose
    var items: ArrayList<PillData>?=null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,

    override var sectionCount: Int = 0,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    val snippets: List<UniversalRvData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, IdentifiableData
