/*
 * A row of the Z_STORIES table: storyId is the primary key and the other three fields become
 * non-null columns. The SerializedName keys affect only Gson serialization of this entity, not the
 * column names.
 */
package com.zomato.android.zcommons.zStories.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

@Entity(tableName = "Z_STORIES")
data class ZStoriesEntity(

    @PrimaryKey
    val storyId: String,

    @SerializedName("story")
    var story: ZStoriesCollectionData,

    @SerializedName("current_story_index")
    var currentStoryIndex: Int,

    @SerializedName("is_watched")
    var isWatched: Boolean
)
