/*
 * Gson-mapped item for the image-text-rating snippet, holding default content, rating state,
 * per-rating content and action lists. The snippet view mutates currentRating in place, and
 * getClone gives a copy whose currentRating can change independently.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ImageTextRatingSnippetData(
    @Expose @SerializedName("image") val image: ImageData?  = null,
    @Expose @SerializedName("title") val title: TextData?  = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData?  = null,
    @Expose @SerializedName("cur_rating") var currentRating: Int?        = null,
    @Expose @SerializedName("rating_bar_size") var ratingBarSize: Int?  = null,
    @Expose @SerializedName("rating") var rating: Map<Int, ActionItemData>? = null,
    @Expose @SerializedName("is_parent") override var isParent: Boolean? = null,
    @Expose @SerializedName("remove_rating_actions") val removeRatingActions: List<ActionItemData>? = null,
    @Expose @SerializedName("rating_changed_actions") val ratingChangedActions: List<ActionItemData>? = null,
    @Expose @SerializedName("rating_data_map") val ratingDataMap: Map<Int, ImageTextRatingData>? = null   ,
    @Expose @SerializedName("is_rated") val isRated: Boolean? = null,
): BaseSnippetData(),
    UniversalRvData,
    SnippetDataCloneProvider,
    ParentAware {
    /**
     * Data-class copy is shallow: maps and lists stay shared, but assigning currentRating on the
     * clone leaves the original unchanged.
     */
    override fun getClone(): BaseSnippetData = copy()
}
