/*
 * Gson-mapped model for a toggle snippet: switch state, title, subtitle, a bottom container with
 * icon, title and separator, and a background color, each read from the JSON key in its
 * SerializedName annotation. Every field is nullable with a null default, so absent keys stay
 * null. The view uses the toggle's selected state to choose between the bottom container title and
 * the subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.toggle.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import java.io.Serializable

data class ToggleSnippetDataType1(

    @SerializedName("toggle_button")
    @Expose
    var toggleButtonData: ToggleButtonData? = null,

    @SerializedName("title")
    @Expose
    var titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    var subTitleData: TextData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    override val id: String? = null
) : BaseSnippetData(), Serializable, UniversalRvData, IdentifiableData {

    /**
     * Also Serializable, so the outer Serializable model can be serialized along with this nested
     * value.
     */
    data class BottomContainer(
        @SerializedName("icon")
        @Expose
        val icon: IconData? = null,

        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("separator")
        @Expose
        val separatorData: SeparatorItemData? = null

    ) : Serializable
}
