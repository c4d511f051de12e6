/*
 * Gson-mapped data for the three-part ticket card, read by ZTicketSnippetType3.setData and
 * dispatchDraw. The two containers feed the child snippets above and below the separator, and
 * brandContainer feeds the brand row. The other fields style the card, falling back to defaults
 * when null.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import java.io.Serializable

data class TicketSnippetType3Data(

    @SerializedName("info_container")
    @Expose
    val topContainer: V2ImageTextSnippetDataType58? = null,

    @SerializedName("detail_container")
    @Expose
    val bottomContainer: MultilineTextSnippetType4Data? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("brand_container")
    @Expose
    val brandContainer: BrandContainer? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

) : Serializable, BgColorHolder, UniversalRvData, AccessibleItem
