/*
 * Provides item filters, each of which returns at most one Playable for a Container to play. Three
 * of them compute each item's visibility within the container and keep the most visible item that
 * meets their condition. The fourth ignores visibility and takes items in list order, considering
 * only those whose play order falls inside the adapter's range. An empty item list always yields
 * an empty result.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.video.toro.ItemFilter
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.VisibilityCalculator
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

class VideoUtils {
    companion object {
        val ONLY_MAX_VISIBLE: ItemFilter =
            object : ItemFilter {
                override fun filter(
                    container: Container,
                    items: ArrayList<Playable>,
                ): Collection<Playable> {
                    if (items.isEmpty()) {
                        return emptyList()
                    }
                    // The search starts from the first item with a ratio of 0, so when no item is
                    // visible at all, that first item is still returned rather than an empty list.
                    var largestVisiblePlayable = items.first()
                    var largestRatio = 0f
                    items.forEach { playable ->
                        val visibility = VisibilityCalculator.calculateVisibility(playable.getView(), container)
                        // The strict comparison keeps the earlier item on ties: ratios 0.5, 0.8,
                        // 0.8 pick the second item.
                        if (visibility > largestRatio) {
                            largestVisiblePlayable = playable
                            largestRatio = visibility
                        }
                    }
                    return listOf(largestVisiblePlayable)
                }
            }

        val ONLY_MAX_VISIBLE_AND_AUTOPLAY: ItemFilter =
            object : ItemFilter {
                override fun filter(
                    container: Container,
                    items: ArrayList<Playable>,
                ): Collection<Playable> {
                    if (items.isEmpty()) {
                        return emptyList()
                    }
                    // Unlike ONLY_MAX_VISIBLE there is no fallback; an item is chosen only if its
                    // ratio is above 0 and its config has autoplay set to 1.
                    var largestVisiblePlayable: Playable? = null
                    var largestRatio = 0f
                    items.forEach { playable ->
                        val videoItem: VideoItem? = playable as? VideoItem
                        val videoData = videoItem?.getVideoData()
                        val visibility = VisibilityCalculator.calculateVisibility(playable.getView(), container)
                        // Example: an item at 0.9 without autoplay and an item at 0.4 with
                        // autoplay 1 return the 0.4 item.
                        if (visibility > largestRatio && videoData != null && videoData.snippetVideoConfig != null && videoData.snippetVideoConfig?.autoplay == 1) {
                            largestVisiblePlayable = playable
                            largestRatio = visibility
                        }
                    }
                    return if (largestVisiblePlayable == null) {
                        emptyList()
                    } else {
                        // The !! is needed because a var that the lambda reassigns cannot be
                        // smart-cast after it.
                        listOf(largestVisiblePlayable!!)
                    }
                }
            }

        val PLAYING_OR_AUTOPLAY: ItemFilter =
            object : ItemFilter {
                override fun filter(
                    container: Container,
                    items: ArrayList<Playable>,
                ): Collection<Playable> {
                    if (items.isEmpty()) {
                        return emptyList()
                    }
                    var largestVisiblePlayable: Playable? = null
                    var largestRatio = 0f
                    items.forEach { playable ->
                        val videoItem: VideoItem? = playable as? VideoItem
                        val videoData = videoItem?.getVideoData()
                        val visibility = VisibilityCalculator.calculateVisibility(playable.getView(), container)
                        // An item whose data reports it is playing qualifies even without
                        // autoplay; among qualifying items, the most visible still wins.
                        if (visibility > largestRatio &&
                            (
                                (
                                    videoData?.snippetVideoConfig != null &&
                                        videoData.snippetVideoConfig?.autoplay == 1
                                ) ||
                                    videoData?.isPlaying == true
                            )
                        ) {
                            largestVisiblePlayable = playable
                            largestRatio = visibility
                        }
                    }
                    return if (largestVisiblePlayable == null) {
                        emptyList()
                    } else {
                        listOf(largestVisiblePlayable!!)
                    }
                }
            }

        val FORCED_PLAYING_OR_AUTOPLAY: ItemFilter =
            object : ItemFilter {
                override fun filter(
                    container: Container,
                    items: ArrayList<Playable>,
                ): Collection<Playable> {
                    // Without an adapter there is no range to check play orders against, so
                    // nothing is picked.
                    val adapter = container.adapter ?: return emptyList()
                    // First pass: the first in-range item whose data is marked playing is
                    // returned, whatever its visibility or autoplay setting.
                    items.forEach { playable ->
                        if (adapter.itemCount <= playable.getPlayOrder() || playable.getPlayOrder() < 0) {
                            return@forEach
                        }
                        val videoItem: VideoItem? = playable as? VideoItem
                        if (videoItem?.getVideoData()?.isPlaying == true) {
                            return listOf(playable)
                        }
                    }
                    // The second pass runs only when nothing is playing. It returns the first
                    // in-range item that is explicitly not paused and has autoplay 1; an item
                    // whose paused flag is null does not qualify.
                    items.forEach { playable ->
                        if (adapter.itemCount <= playable.getPlayOrder() || playable.getPlayOrder() < 0) {
                            return@forEach
                        }
                        val videoItem: VideoItem? = playable as? VideoItem
                        val videoData = videoItem?.getVideoData()
                        val videoConfig = videoData?.snippetVideoConfig
                        if (videoData?.paused == false && videoConfig != null && videoConfig.autoplay == 1) {
                            return listOf(playable)
                        }
                    }
                    return emptyList()
                }
            }
    }
}
