/*
 * Describes one image-and-text snippet item. Gson fills the annotated properties from the JSON
 * keys named in @SerializedName. The class implements several list and snippet interfaces, so list
 * code can treat it as a generic row that also holds a background colour and a span layout. JSON
 * keys do not always match property names: "subtitle1" fills subtitleData, "subtitle2" fills
 * optionalTextData, and "tag" fills leftTagData. isSelected is a var, so selection can change
 * after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.interfaces.FeatureMarker

/**
 * Six properties have no Gson annotations, so they get no JSON key names and are set from code:
 * spanLayoutConfig, bgColor, resID, extraData, shouldAnimate and layoutConfigData. Their defaults
 * are null, 0 or false. overlayContainer, icon, isSelected, identifier and postBody have no
 * default, so a Kotlin caller must pass them, even as null.
 */
data class ImageTextSnippetDataType8(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("subtitle2")
    val optionalTextData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("rating")
    val ratingData: TagData? = null,
    @Expose
    @SerializedName("rating_snippets")
    val ratingBottomData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("overlay_container")
    val overlayContainer: OverlayContainerData?,
    @Expose
    @SerializedName("icon")
    val icon: IconData?,
    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean?,
    @Expose
    @SerializedName("identifier")
    val identifier: String?,
    @Expose
    @SerializedName("post_body")
    val postBody: String?,
    @Expose
    @SerializedName("tag")
    val leftTagData: TextData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    var resID: Int = 0,
    var extraData: FeatureMarker? = null,
    var shouldAnimate: Boolean = false,
    var layoutConfigData: LayoutConfigData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetContentData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
