package com.zomato.android.zcommons.zStories

import kotlinx.coroutines.CoroutineScope

/**
 * The set-up of a type 2 story page from its piggyback data, run as the coroutine that
 * [ZStoryFragmentType2.loadStory] launches.
 */
class StorySetUpView(
    private val fragment: ZStoryFragmentType2,
    private val data: ZStoryTypePiggybackData,
    private val shouldStartTimer: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.runSetUpView(data, shouldStartTimer)
    }
}
