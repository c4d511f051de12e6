/*
 * Describes an expandable snippet through Gson-mapped fields. It holds one state shown while
 * collapsed and another while expanded, each with an optional button and bullet items, plus
 * padding and a background color. The view reads isExpanded to choose which state's button to
 * show.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * isExpanded is a var, so it can change after parsing. The view treats both null and false as
 * collapsed.
 */
data class ExpandCollapseType1Data(
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null,
    @Expose
    @SerializedName("collapsed_state")
    val collapsedState: StateData? = null,
    @Expose
    @SerializedName("expanded_state")
    val expandedState: StateData? = null,
    @Expose
    @SerializedName("padding")
    val padding: String? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder, HasBgColorHex {

    /**
     * Both fields are nullable. When the active state has no button, the view hides the bottom
     * button.
     */
    data class StateData(
        @Expose
        @SerializedName("button")
        val button: ButtonData? = null,
        @Expose
        @SerializedName("items")
        val items: List<BulletPointItemData>? = null
    ) : Serializable
}
