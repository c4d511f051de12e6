package com.zomato.android.zcommons.zStories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Throws if parentStoryId is null; when the parent is not a ZStoryPageListener no fetch happens.
 */
internal suspend fun ZStoryFragmentType2.onAnimationEndFetchSecond() {
    (parentFragment as? ZStoryPageListener)?.fetchPageData(
        pageNumber = storyPosition,
        storyId = piggybackData?.parentStoryId!!
    )

    // The fetched page data is applied to the views on the main thread
    withContext(Dispatchers.Main) {
        applyStoryPageDataSecond()
    }
}
