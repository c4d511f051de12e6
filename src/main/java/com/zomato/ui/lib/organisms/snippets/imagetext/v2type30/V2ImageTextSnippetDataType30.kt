/*
 * Describes one image-and-text snippet read from JSON by Gson. It carries an image, a title, three
 * subtitles, a button, click and secondary click actions, background and border colours, a
 * gradient, a bottom separator and card UI settings. Every field is nullable, so any subset of
 * keys still yields a valid object. Its supertypes let generic list code read its text, background
 * and span layout through shared interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.interfaces.CardUIData

data class V2ImageTextSnippetDataType30(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("card_ui_data") var cardUIData: CardUIData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
    TextDataProvider, HasBgColor, UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
