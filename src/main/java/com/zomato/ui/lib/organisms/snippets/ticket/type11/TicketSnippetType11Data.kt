/*
 * Holds the model for a ticket-style list snippet, which Gson fills from JSON through the
 * @SerializedName keys. Every field is nullable or has a default, so keys absent from the JSON
 * keep those defaults. The top container is nested as TicketSnippetType11TopContainerData. The
 * shared snippet interfaces let list code read the id, title, subtitle, click actions and span
 * layout without knowing this type. bgColor, spanLayoutConfig and maxSnippetHeight are var, so
 * they can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

/**
 * Implements Serializable, so each nested field type must be serializable too, as
 * TicketSnippetType11TopContainerData is. The JSON key "subtitle1" fills the inherited
 * subtitleData, while "subtitle2" and "subtitle3" go to their own fields. The key "top_left_tag"
 * fills topRightTagData. spanLayoutConfig and maxSnippetHeight carry no JSON annotations, and
 * maxSnippetHeight holds Int.MIN_VALUE until it is set. isInActive is nullable even though it
 * defaults to false.
 */
data class TicketSnippetType11Data(
    @SerializedName("id") @Expose
    override val id: String? = null,
    @SerializedName("top_container") @Expose
    val topContainerData: TicketSnippetType11TopContainerData? = null,
    @SerializedName("title") @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("separator") @Expose
    val separator: SnippetConfigSeparator? = null,
    @SerializedName("bg_color") @Expose
    var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose
    val borderColor: ColorData? = null,
    @SerializedName("button") @Expose
    val bottomButtonData: ButtonData? = null,
    @SerializedName("image") @Expose
    val imageData: ImageData? = null,
    @SerializedName("is_inactive") @Expose
    val isInActive: Boolean? = false,
    @SerializedName("top_left_tag") @Expose
    val topRightTagData: TagData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var maxSnippetHeight: Int = Int.MIN_VALUE,
) : InteractiveBaseSnippetData(),
    Serializable,
    UniversalRvData,
    RvItemHelper,
    SpanLayoutConfigOwner,
    IdentifiableData,
    HasClickAction
