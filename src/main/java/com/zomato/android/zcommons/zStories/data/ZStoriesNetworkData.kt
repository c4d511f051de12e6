/*
 * Models one story page as a type string plus an untyped payload, read from JSON by a custom Gson
 * adapter instead of field reflection.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson always hands parsing to this adapter, so storyPageData, which has no serialized name, is
 * filled only by the adapter.
 */
@JsonAdapter(ZStoriesDeserialiser::class)
data class ZStoriesNetworkData(
        @SerializedName(STORY_PAGE_TYPE) @Expose val type: String? = null,
        val storyPageData: Any? = null
) : Serializable {
    /**
     * STORY_PAGE_TYPE is the JSON key that maps to type, and the numbered constants reuse it as a
     * prefix.
     */
    companion object {
        const val STORY_PAGE_TYPE = "story_page_type"
        const val STORY_PAGE_TYPE_1 = "story_page_type_1"
        const val STORY_PAGE_TYPE_2 = "story_page_type_2"
        const val STORY_PAGE_TYPE_3 = "story_page_type_3"
        const val STORY_PAGE_TYPE_4 = "story_page_type_4"
        const val STORY_PAGE_TYPE_5 = "story_page_type_5"
        const val STORY_PAGE_TYPE_6 = "story_page_type_6"
        const val STORY_PAGE_TYPE_7 = "story_page_type_7"
        const val STORY_PAGE_TYPE_8 = "story_page_type_8"
    }
}
