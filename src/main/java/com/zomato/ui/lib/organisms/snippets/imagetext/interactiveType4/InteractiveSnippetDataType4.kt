/*
 * Describes a snippet that Gson reads from JSON, with a title, background colour, corner radius
 * and an optional right-side container. Each field maps to a JSON key through SerializedName and
 * Expose. Each field is nullable with a null default, so a missing key leaves it null. The id
 * fulfils IdentifiableData. The nested RightContainer groups the right side's title, icon,
 * colours, border, radius and radio dropdown.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject

/**
 * Implementing UniversalRvData lets grid renderers accept this class as a RecyclerView item type.
 */
data class InteractiveSnippetDataType4(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainer? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null
) : BaseSnippetData(), IdentifiableData, UniversalRvData, RvItemHelper {

    /**
     * The right-side block extends BaseTrackingData. Its dropdown is read from the JSON key
     * "dropdown" into radioDropdownObject.
     */
    data class RightContainer(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("icon")
        @Expose
        val icon: IconData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("border_width")
        @Expose
        val borderWidth: Int? = null,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Int? = null,
        @SerializedName("dropdown")
        @Expose
        val radioDropdownObject: RadioDropdownObject? = null,
    ) : BaseTrackingData()
}
