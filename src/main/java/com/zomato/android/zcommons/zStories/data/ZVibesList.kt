/*
 * Groups story network entries with an optional orientation string, serializable together.
 */
package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

data class ZVibesList(
    val vibesList: List<ZStoriesNetworkData>?,
    val orientation: String? = null
) : Serializable
