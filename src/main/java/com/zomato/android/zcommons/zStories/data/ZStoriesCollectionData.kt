/*
 * A Gson-mapped, serializable collection of stories, with the position to start at, an optional
 * top container and two optional behaviour flags. Through inheritance it also carries the fields
 * of BaseTrackingData.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ZStoriesCollectionData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("active_index") val activeIndex: Int? = INITIAL_INDEX,
    @Expose @SerializedName("stories") val stories: List<ZStoriesNetworkData>? = null,
    @Expose @SerializedName("top_container") val topContainer: ZVibesTopContainer? = null,
    @Expose @SerializedName("disable_auto_dismiss") val disableAutoDismiss: Boolean? = null,
    @Expose @SerializedName("should_use_common_stories") val shouldUseCommonStory: Boolean? = null,
    val currentIndex: Int? = INITIAL_INDEX
) : BaseTrackingData(), Serializable {
    /**
     * Prints only the seven constructor properties, not the inherited tracking fields.
     */
    override fun toString(): String {
        return "ZStoriesCollectionData(id=$id, activeIndex=$activeIndex, stories=$stories, topContainer=$topContainer, disableAutoDismiss=$disableAutoDismiss, shouldUseCommonStory=$shouldUseCommonStory, currentIndex=$currentIndex)"
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
