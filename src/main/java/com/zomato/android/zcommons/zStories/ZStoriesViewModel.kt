/*
 * Passes a story collection to the repository's saveCollection, suspending until it returns;
 * callers need a coroutine.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

class ZStoriesViewModel{
    private lateinit var repository: ZStoriesRepository2
    suspend fun saveStoryInDb(story: ZStoriesCollectionData) {
        repository.saveCollection(story)
    }
}
