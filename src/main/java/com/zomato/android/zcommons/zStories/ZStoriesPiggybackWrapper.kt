/*
 * A serializable bundle of story items with the index to start from (0 by default) and an optional
 * orientation.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import java.io.Serializable

data class ZStoriesPiggybackWrapper(
    val storiesData: List<ZStoryPiggybackData>,
    val currentIndex: Int = 0,
    var orientation: String? = null
) : Serializable
