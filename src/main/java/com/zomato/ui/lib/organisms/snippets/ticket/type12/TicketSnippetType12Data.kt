/*
 * Carries the data for a type-12 ticket snippet shown in a recyclerview list: several texts, a
 * right tag, background and bottom images, colours, border width, corner radius, a nested bottom
 * container and click actions. Gson fills each annotated property from the JSON key named in its
 * @SerializedName. The class extends InteractiveBaseSnippetData and implements list, identity and
 * click interfaces. The overriding properties id, titleData, subtitleData, clickAction,
 * secondaryClickActions and snippetHeight are the values those types expose to shared code.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * JSON "subtitle1" fills the inherited subtitleData, while subtitle2 to subtitle5 each get their
 * own field. Every parameter has a default, so a missing key leaves null. The exception is
 * shouldHideTicketCutOut, which defaults to false, but a JSON null would still set it to null, so
 * readers must handle null too. snippetHeight carries no annotation binding it to a JSON key, and
 * it is a mutable var that starts at Int.MIN_VALUE until code assigns it.
 */
data class TicketSnippetType12Data(@Expose @SerializedName("id") override val id: String? = null,
                                   @Expose @SerializedName("title") override val titleData: TextData? = null,
                                   @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
                                   @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
                                   @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
                                   @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
                                   @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
                                   @Expose @SerializedName("right_tag") val rightTag: TagData? = null,
                                   @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
                                   @Expose @SerializedName("bottom_image") val bottomImage: ImageData? = null,
                                   @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
                                   @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
                                   @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
                                   @Expose @SerializedName("border_width") val borderWidth: Int? = null,
                                   @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
                                   @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
                                   @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
                                   @Expose @SerializedName("should_hide_ticket_cutout") val shouldHideTicketCutOut: Boolean? = false,
                                   override var snippetHeight: Int = Int.MIN_VALUE): InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    IdentifiableData,
    HasClickAction
