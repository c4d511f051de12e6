/*
 * Models one restaurant card as deserialized by Gson from JSON. It nests a rating container and
 * the configs for info and bottom items, and every field defaults to null. The card can sit in a
 * universal RecyclerView list and is Java-serializable, so it can be passed between components.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import java.io.Serializable

data class V2RestaurantCardDataType13(
    @SerializedName("bg_media")
    @Expose
    val bgMedia: Media? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("right_block")
    @Expose
    val rightBlock: BlockContainerData? = null,
    @SerializedName("info_items_config")
    @Expose
    val infoItemsConfig: InfoItemsConfigData? = null,
    @SerializedName("rating_container")
    @Expose
    val ratingContainerData: RatingContainerData? = null,
    @SerializedName("info_items")
    @Expose
    val infoItems: List<InfoItemData>? = null,
    @SerializedName("bottom_items")
    @Expose
    val bottomItems: List<ImageTitleWithGradientData>? = null,
    @SerializedName("bottom_items_config")
    @Expose
    val bottomItemsConfigData: BottomItemsConfigData? = null,
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,
    var bottomContainerWidth: Int? = null
) : BaseSnippetData(), UniversalRvData, Serializable, HasBgColor, ActionDataHolder
