/*
 * Describes the JSON payload for the V3 image-text type 50 snippet, which Gson maps through the
 * @SerializedName keys. When Gson is set to exclude fields without @Expose, secondaryClickActions
 * and itemSpacing are not read from JSON and keep their defaults unless set in code. The class
 * implements several list and data interfaces, some of them through override properties. This lets
 * the same object be passed to any code that takes those types.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.media.Media

data class V3ImageTextSnippetDataType50(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("media_content") val media: Media?,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("button") val buttonData : ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction : ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data : TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data : TextData? = null,
    @Expose @SerializedName("gradient") val gradientColorData : GradientColorData? = null,
    @Expose @SerializedName("top_left_tag") val tagData: TagData? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    override var itemSpacing: ItemSpacing? = null) :
    InteractiveBaseSnippetData(),
    UniversalRvData,
    TextDataProvider, RvItemHelper, HasBgColor,
    LifecycleStateListenerData,
    VideoPlaybackData
