/*
 * Declares the story and vibe counts a host exposes, plus lookups of a story's piggyback data by
 * index and of a vibes list by previous position.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.zStories.data.ZVibesList

interface ZStoriesDataProvider {
    fun totalStoriesCount(): Int

    fun totalVibesCount(): Int

    fun getLockdownStoryPiggyBackData(idx: Int): ZStoryPiggybackData

    fun getSingleVibeList(prevPosition: Int): ZVibesList

}
