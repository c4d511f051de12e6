/*
 * Describes a type-6 ticket snippet: an image, a bottom container, title, subtitle, colours, a
 * separator and click actions, which Gson maps from JSON keys. It also carries three mutable
 * layout fields that have no serialized name or Expose mark.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * maxSnippetHeight and maxBottomContainerHeight start at Int.MIN_VALUE, and scallopPositionPercent
 * starts at null, so an unset value stays distinct from a real value of 0. bgColor has no default,
 * so Kotlin callers must pass it.
 */
@Keep
data class TicketSnippetType6Data(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    var maxSnippetHeight: Int = Int.MIN_VALUE,
    var maxBottomContainerHeight: Int = Int.MIN_VALUE,
    var scallopPositionPercent: Float? = null,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    HasClickAction
