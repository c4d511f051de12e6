/*
 * Holds the parsed content of an image-and-text card: image, title, subtitle, bottom button, tag,
 * right image, an optional overlay with its own title, subtitle and click action, and shadow and
 * corner settings. Fields tagged with @SerializedName and @Expose map to the named JSON keys for
 * Gson. spanLayoutConfig, bgColor, subtitle1LayoutConfigData and titleMinLines have no such tags,
 * so a Gson set to read only exposed fields leaves them at their defaults. The column span is
 * reported through SpanLayoutConfigOwner.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every parameter has a default, so the class has a no-argument constructor and keys missing from
 * the payload keep their defaults; shouldHideShadow starts true, so the shadow stays hidden unless
 * false is sent, and titleMinLines starts at Integer.MIN_VALUE.
 */
data class V3ImageTextSnippetDataType26(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @Expose
    @SerializedName("overlay_container")
    var overlayContainer: OverlayContainerData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("should_hide_shadow")
    @Expose
    val shouldHideShadow: Boolean? = true,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    var subtitle1LayoutConfigData: LayoutConfigData? = null,
    var titleMinLines: Int = Integer.MIN_VALUE,
) : InteractiveBaseSnippetData(), UniversalRvData, HasClickAction, HasBgColor, RvItemHelper, BgColorHolder,
    SpanLayoutConfigOwner {

    /**
     * All three fields are nullable, so any of them may be missing from the payload.
     */
    data class OverlayContainerData(
        @Expose
        @SerializedName("title")
        var titleData: TextData?,
        @Expose
        @SerializedName("subtitle")
        var subtitleData: TextData?,
        @Expose
        @SerializedName("click_action")
        var clickAction: ActionItemData?
    ) : BaseTrackingData()

    // Span is computed by the owner interface's default implementation.
    override fun getItemSpan(columnCount: Int): Int {
        /**
         * The qualified super call uses SpanLayoutConfigOwner's default and passes columnCount
         * through as is.
         */
        return super<SpanLayoutConfigOwner>.getItemSpan(columnCount)
    }


}
