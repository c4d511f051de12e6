/*
 * Describes one image-text-tag snippet as data read by Gson from JSON: title, subtitle, main
 * image, a tag with its own image, border, click actions, background colour, sizing and tracking
 * metadata. Each annotated property maps to the snake_case key in its @SerializedName, and every
 * default is null. The var properties, such as bgColor, height and visibleCards, can be changed
 * after parsing, while the val ones keep what was read.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use before it fills the fields. spanLayoutConfig and spacingConfiguration carry no Gson
 * annotations, unlike every other property. As a data class, its equals, hashCode and copy cover
 * all constructor properties, so two snippets with the same content but different spacing compare
 * unequal.
 */
data class ImageTextTagSnippetData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("tag_image")
        @Expose
        val tagImage: ImageData? = null,
        @SerializedName("tag")
        @Expose
        val tag: TagData? = null,
        @SerializedName("border")
        @Expose
        val snippetBorder: Border? = null,
        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        override val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,
        @SerializedName("full_width")
        @Expose
        var fullWidth: Boolean? = null,
        @SerializedName("corner_radius")
        @Expose
        var cornerRadius: Int? = null,
        @SerializedName("height")
        @Expose
        var height: Int? = null,
        @SerializedName("center_text")
        @Expose
        val centerText: TextData? = null,
        @SerializedName("visible_cards")
        @Expose
        override var visibleCards: Float? = null,
        @SerializedName("tracking_meta")
        @Expose
        val trackingMeta : BaseTrackingData? = null,
        override var spanLayoutConfig:SpanLayoutConfig? = null,
        override var spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(),UniversalRvData, SpanLayoutConfigOwner, RvItemHelper, BgColorHolder, SpacingConfigurationHolder
