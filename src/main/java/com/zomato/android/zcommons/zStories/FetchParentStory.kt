/*
 * Has a ZStoryPageListener parent fetch the story with parentStoryId.
 */
package com.zomato.android.zcommons.zStories

internal suspend fun ZStoryFragmentType2.fetchParentStory() {
    (parentFragment as? ZStoryPageListener)?.fetchStoryById(
        piggybackData?.parentStoryId!!
    )
}
