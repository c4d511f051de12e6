package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A star rating row with images and texts around it. The content shown can change with the
 * rating (ratingDataMap, keyed by the number of stars), each rating can run its own actions
 * (ratingActionMap), and currentRating is written back by the view when the user rates.
 */
data class ImageTextRatingSnippetDataV2(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("star_images") val starImages: List<ImageData>? = null,
    @Expose @SerializedName("cur_rating") var currentRating: Int? = null,
    @Expose @SerializedName("rating_bar_size") val ratingBarSize: Int? = null,
    @Expose @SerializedName("star_spacing") val starSpacing: Float? = null,
    @Expose @SerializedName("rating_alignment") val ratingAlignment: String? = null,
    @Expose @SerializedName("rating_data_map") val ratingDataMap: Map<Int, ImageTextRatingDataV2>? = null,
    @Expose @SerializedName("rating_action_map") val ratingActionMap: Map<Int, List<ActionItemData>>? = null,
    @Expose @SerializedName("rating_changed_actions") val ratingChangedActions: List<ActionItemData>? = null,
    @Expose @SerializedName("remove_rating_actions") val removeRatingActions: List<ActionItemData>? = null,
    @Expose @SerializedName("remove_rating_disabled") val removeRatingDisabled: Boolean? = null,
    @Expose @SerializedName("init_actions") val initActions: List<ActionItemData>? = null,
    @Expose @SerializedName("is_rated") val isRated: Boolean? = null,
    @Expose @SerializedName("star_entry_animation") val starEntryAnimationData: AnimationData? = null,
    @Expose @SerializedName("title_padding") val titlePadding: String? = null,
    @Expose @SerializedName("container_layout_config") val containerLayoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("rating_bar_layout_config") val ratingBarLayoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("corner_radius_data") val cornerRadiusData: CornerRadiusData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData {

    /**
     * Set once the init actions have been handed on, so a rebind of the same data does not run
     * them again.
     */
    @Transient
    var hasExecutedInitActions: Boolean = false
}
