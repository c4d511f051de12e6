package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Gson model for the header snippet type 7: a title and subtitle over a background image, a
 * foreground image (inset imageEndToEndPadding dp from both screen edges when given) and a border;
 * corners are rounded with the inherited topRadius when shouldRoundCorners is set.
 */
data class HeaderSnippetDataType7(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("image_end_to_end_padding") val imageEndToEndPadding: Int? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    var shouldRoundCorners: Boolean = false,
) : BaseSnippetData(), UniversalRvData, Serializable
