/*
 * Holds the parsed JSON payload for one ticket-style snippet. Gson fills each annotated property
 * from the key named in its @SerializedName, and the class exposes the result through the
 * list-item, identity, click-action and snippet interfaces it implements. Card styling, the nested
 * TopContainer header and the cutout settings sit side by side. Nothing here computes or validates
 * them.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData

/**
 * Three properties are var: bgColor, gradientColorData and snippetHeight. Because a data class
 * builds equals and hashCode from every constructor property, changing one of them after
 * construction changes equality. bgColor has no default, so Kotlin callers must pass it. The JSON
 * key ticket_clip_percentage fills scallopPositionPercent. shouldHideTicketCutOut defaults to
 * false but can still hold null. snippetHeight starts at Int.MIN_VALUE and, unlike every other
 * property, carries no Gson annotations.
 */
data class TicketSnippetType8Data(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("border_width") @Expose val borderWidth: Int? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("click_action") @Expose  override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose  var bgColor: ColorData?,
    @SerializedName("bg_gradient") @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("should_hide_ticket_cutout") @Expose val shouldHideTicketCutOut: Boolean? = false,
    @SerializedName("ticket_clip_percentage") @Expose val scallopPositionPercent: Float? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    override var snippetHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, IdentifiableData, HasClickAction,
    SnippetData
