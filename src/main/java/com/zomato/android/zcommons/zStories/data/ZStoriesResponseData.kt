/*
 * Holds one Gson-parsed stories response: the story collections, progress bar colours, the top
 * container, paging flags and counters, a post body string and audio settings.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The first four properties have no defaults, so this class has no no-argument constructor. Gson
 * may then build it without calling the constructor, and any key missing from the JSON stays null.
 */
data class ZStoriesResponseData(
        @SerializedName("story_collections") @Expose val storyCollections: List<ZStoriesCollectionData>?,
        @SerializedName("progress_bg_color") @Expose val progressBgColor: ColorData?,
        @SerializedName("progress_color") @Expose val progressColor: ColorData?,
        @SerializedName("show_animation_settings") @Expose val shouldShowAnimationSettings: Boolean?,
    @SerializedName("top_container") @Expose val topContainer: ZVibesTopContainer? = null,
    @SerializedName("has_more") @Expose val hasMore: Boolean? = null,
    @SerializedName("has_previous") @Expose val hasPrevious: Boolean? = null,
    @SerializedName("next_api_call_counter") @Expose val nextApiCallCounter: Int? = null,
    @SerializedName("post_body") @Expose val postBodyParams: String? = null,
    @SerializedName("audio_control_settings") @Expose val audioControlSettings: AudioControlSettings? = null

) : Serializable
