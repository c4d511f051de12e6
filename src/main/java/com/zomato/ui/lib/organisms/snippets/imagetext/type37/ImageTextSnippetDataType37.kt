package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the image-text type-37 snippet: a left image (or a big image) with a countdown
 * ring driven by left_timer, texts, tags, a rating, a vote toggle, right buttons and a bottom
 * button. hasTimerEnded is kept on the client once the countdown has run out.
 */
data class ImageTextSnippetDataType37(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("image_big") val imageBigData: ImageData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("secondary_subtitle") val secondarySubtitleData: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("right_tag") val rightTagData: TagData? = null,
    @Expose @SerializedName("rating") val ratingData: RatingData? = null,
    @Expose @SerializedName("toggle_button") val toggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_button2") val rightButton2: ButtonData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("left_timer") val leftTimer: TimerData? = null,
    @Expose @SerializedName("card_ui_data") val cardUIData: CardUIData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("layout_config") var layoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("should_show_separator") val shouldShowSeparator: Boolean? = null,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("id") val id: String? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper {

    /**
     * Set once the left timer has run out, so a rebind does not start the countdown again.
     */
    var hasTimerEnded: Boolean? = false
}
