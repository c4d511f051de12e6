/*
 * Data model for an image-text snippet, parsed by Gson and split into a top image, a middle text
 * block and a bottom list of info rows. Each field's SerializedName gives its JSON key, so
 * properties can be renamed but the keys must stay. Every field is nullable with a null default,
 * so a missing key leaves it null and readers must handle null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * The three containers and the two flags are independent, so any subset may be present. A null
 * cornerRadius or shouldShowShadow means the payload chose neither.
 */
data class V3ImageTextSnippetDataType63(
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainer? = null,
    @Expose
    @SerializedName("middle_container")
    val middleContainer: MiddleContainer? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("should_show_shadow")
    val shouldShowShadow: Boolean? = null,
  ) : BaseSnippetData(), Serializable, UniversalRvData, RvItemHelper {
    data class TopContainer(
        @Expose
        @SerializedName("image")
        val image: ImageData? = null
    ) : Serializable

    /**
     * Its bgColor is a separate field from the bottom container's bgColor, so the two sections can
     * differ.
     */
    data class MiddleContainer(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle1")
        val subtitle1: TextData? = null,
        @Expose
        @SerializedName("subtitle2")
        val subtitle2: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null
    ) : Serializable

    /**
     * The property is named infoItems, but it reads the JSON key "items". A null list (key absent)
     * and an empty list are kept distinct.
     */
    data class BottomContainer(
        @Expose
        @SerializedName("items")
        val infoItems: List<InfoItem>? = null,
        @Expose
        @SerializedName("bottom_button")
        val bottomButton: ButtonData? = null,
        @Expose
        @SerializedName("top_separator")
        val topSeparator: SnippetConfigSeparatorType? = null,
        @Expose
        @SerializedName("bottom_separator")
        val bottomSeparator: SnippetConfigSeparatorType? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null
    ) : Serializable

    /**
     * One row of the bottom container's items list, with an optional image on each side of its
     * text.
     */
    data class InfoItem(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName("left_image")
        val leftImage: ImageData? = null,
        @Expose
        @SerializedName("right_image")
        val rightImage: ImageData? = null
    ) : Serializable
}
