/*
 * Holds a scratch card snippet parsed from JSON with Gson. Each annotated field is filled from the
 * key named in its @SerializedName: a title, a subtitle, a button, the inner image-text data shown
 * inside the card, a background color and click actions. ButtonClickData is the ActionData form of
 * a button tap and carries the list of actions that the tap runs.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

data class ScratchCardSnippetDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("data")
    @Expose
    val data: V2ImageTextSnippetDataType40? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,
    var cardUIData: CardUIData? = null

) : InteractiveBaseSnippetData(), HasClickAction, SpacingConfigurationHolder, UniversalRvData, SpanAwareMarker {

    /** Action data of the card's button tap: the actions that the tap runs, in order. */
    data class ButtonClickData(
        @SerializedName("click_actions")
        @Expose
        val clickActions: List<ActionItemData>? = null
    ) : ActionData
}
