/*
 * Sets storyData from the piggybackData story at storyPosition.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.utils.getListItemOrNull

internal fun ZStoryFragmentType2.applyStoryPageDataThird() {
    // Any null link in this chain leaves data null.
    var data = piggybackData?.stories?.let { getListItemOrNull(storyPosition, it) }?.storyPageData
    val pageData = data as? ZStoryType2Data
    storyData = pageData
}
