/*
 * Holds the content of one image-and-text snippet as parsed from JSON by Gson: text, two images,
 * tags, a button, a list of icon-with-text subtitles, a gradient, click actions and a background
 * colour. Its interfaces let the same object serve as list item data, a clickable snippet and a
 * colour holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.IconTagData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import java.io.Serializable

data class V2ImageTextSnippetDataType14(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("image2")
    val image2Data: ImageData? = null,
    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null,
    @Expose
    @SerializedName("tag2")
    val iconTagData: IconTagData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("subtitles_list")
    val verticalSubtitle: List<ZIconWithTextData>? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("should_disable_separator")
    val shouldDisableSeparator: Boolean? = null,
    var layoutConfig: LayoutConfigData? = null,
    var subtitleTailButton: ButtonData? = null,
    var customTrackingData: CustomTrackingData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    ) : InteractiveBaseSnippetData(), SnippetContentData, Serializable,
    HasPayload, UniversalRvData,
    RvItemHelper, BgColorHolder {


    // Also Serializable because the outer class keeps it as a field, and a non-serializable value
    // there would make Java serialization fail. Every field is nullable with a null default, so an
    // empty instance is valid.
    data class CustomTrackingData(
        var orderType: String? = null,
        val resId: Int? = null,
        val voucherCode: String? = null,
        val index: Int? = null
    ) : Serializable

}
