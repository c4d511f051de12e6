/*
 * Describes the JSON payload for the type-23 image-text card. Gson maps each snake_case key to a
 * property: a background image, a top image, a standalone subtitle3 text and a nested bottom
 * container. Every property is nullable and defaults to null, so a missing key leaves it null and
 * the view treats that part as absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

data class V3ImageTextSnippetDataType23(
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), UniversalRvData, ActionDataHolder, RvItemHelper {

    /**
     * Holds the bottom panel's fill colour, border and four text fields. Its border also supplies
     * the corner radius the view uses for both the fill and the drawn outline.
     */
    data class BottomContainer(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border") @Expose val borderData: Border? = null,
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null
    ) : Serializable
}
