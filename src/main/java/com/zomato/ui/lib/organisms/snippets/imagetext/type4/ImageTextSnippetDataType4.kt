/*
 * Describes the content for one image-and-text snippet: an image, a title, a first subtitle, a
 * primary click action and optional secondary click actions, each read from its JSON key through
 * Gson. The fields extraData, spanLayoutConfig and bgColor have no serialized name and are
 * declared var, so they can be set after the object is built. The class takes on the snippet and
 * list-item roles through its supertype and interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.interfaces.FeatureMarker

/**
 * Every constructor field defaults to null, so an empty JSON object produces an instance with
 * every value unset. As a data class, equals and copy cover the mutable fields as well as the
 * parsed ones.
 */
data class ImageTextSnippetDataType4(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    var extraData: FeatureMarker? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    SnippetContentData,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner
