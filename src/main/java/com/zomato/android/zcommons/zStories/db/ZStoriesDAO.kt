/*
 * Keeps story collections in a Room table keyed by story id, along with the user's position in
 * each collection and a watched flag. The two default methods read a row before writing one, so
 * replacing a collection keeps its saved progress.
 */
package com.zomato.android.zcommons.zStories.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

@Dao
interface ZStoriesDAO {

    @Query("UPDATE Z_STORIES SET currentStoryIndex = :currentStoryIndex WHERE storyId = :storyId")
    suspend fun updateCurrentStoryIndex(currentStoryIndex: Int, storyId: String)

    @Query("UPDATE Z_STORIES SET isWatched = 1 WHERE storyId = :storyId")
    suspend fun markWatched(storyId: String)

    @Query("SELECT * FROM Z_STORIES WHERE storyId = :storyId")
    suspend fun getStoryById(storyId: String): ZStoriesEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveStory(story: ZStoriesEntity)

    /**
     * A null story, or one whose id is null or empty, is skipped. Otherwise stored progress
     * carries over: if a row already has index 3 and is watched, it is replaced by the new data
     * but still holds 3 and true. A new id starts at 0 and false.
     */
    suspend fun addZStory(story: ZStoriesCollectionData?) {
        if(story == null) return
        val id = story.id?.takeIf { it.isNotEmpty() } ?: return
        val currentEntity = getStoryById(id)
        saveStory(
            ZStoriesEntity(
                storyId = id,
                story = story,
                currentStoryIndex = currentEntity?.currentStoryIndex ?: 0,
                isWatched = currentEntity?.isWatched ?: false
            )
        )
    }

    /**
     * Each item does its own read and replace. This code wraps the loop in no shared transaction.
     */
    suspend fun addZStories(stories: List<ZStoriesCollectionData>) {
        stories.forEach {
            addZStory(it)
        }
    }
}
