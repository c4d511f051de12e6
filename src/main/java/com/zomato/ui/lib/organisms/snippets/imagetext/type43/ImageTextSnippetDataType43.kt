/*
 * Describes one image-and-text list item whose content comes from JSON: Gson fills each property
 * that carries a serialized name from the matching key. The properties with no serialized name
 * have no JSON key under Gson's annotations and hold layout, sizing and image settings, and most
 * of them are mutable so they can be changed on an existing instance. The class only stores data,
 * and it implements the list, span, spacing, background and identity interfaces so shared
 * recycler-view and snippet code can read the properties it overrides. Every property has a
 * default, so an instance can be built with no arguments.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.widget.ImageView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * The JSON key bg_color fills backgroundColor, not the BgColorHolder property bgColor, which has
 * no key of its own. imageScaleType starts as FIT_CENTER and titleMinLines as 0 until they are
 * set. The generated equals and hashCode compare decodedData by array reference, so two instances
 * holding equal bytes in separate arrays are not equal.
 */
data class ImageTextSnippetDataType43(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("should_show_shadow") @Expose var shouldShowElevation: Boolean? = null,
    @SerializedName("bg_color") @Expose var backgroundColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("tag1") @Expose val tag1Data: TagData? = null,
    @SerializedName("tag2") @Expose val tag2Data: TagData? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var backgroundCornerRadius: Float? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var imageLayoutConfigData: LayoutConfigData? = null,
    var containerFullWidth: Boolean? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    var imageScaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
    var imageAspectRatio: Float? = null,
    var titleMinLines: Int = 0,
    override var id: String? = null,
    var decodedData: ByteArray? = null,
    var shouldIncludeInSnapshot: Boolean? = null,
) : BaseSnippetData(), SnippetContentData, UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, SnippetInteractionListener, SpacingConfigurationHolder, IdentifiableData
