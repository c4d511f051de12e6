package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the image-text type-24 snippet: an image, a title, up to three subtitles, up to
 * three bottom subtitles, and a dismiss button shown when should_show_dismiss is true.
 */
data class ImageTextSnippetDataType24(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitleData2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitleData3: TextData? = null,
    @Expose @SerializedName("bottom_subtitles") val bottomSubtitles: List<TextData>? = null,
    @Expose @SerializedName("should_show_dismiss") val shouldShowDismiss: Boolean? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper
