/*
 * Holds one type-37 snippet. The media, title, left and right images and click action are read
 * from JSON keys. Background color, span layout, magnifying factor and minimum title lines carry
 * no Gson annotations and are plain constructor properties. The type-37 renderer reads the
 * magnifying factor to fade the view's bottom container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTitleMinLines
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.media.Media

/**
 * As a data class, equals and hashCode compare every constructor property, including the mutable
 * vars. bgColor, spanLayoutConfig, magnifyingFactor and clickAction have no defaults, so Kotlin
 * callers must pass them explicitly.
 */
data class V3ImageTextSnippetDataType37(
    @SerializedName("media") @Expose val media: Media? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var magnifyingFactor: Float?,
    var titleMinLines: Int = Int.MIN_VALUE,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?
) : BaseSnippetData(), HasRightImage, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, UniversalRvData, HasTitleMinLines
