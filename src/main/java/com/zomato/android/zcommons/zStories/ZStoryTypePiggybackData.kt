/*
 * Carries a parent story's stories together with their display settings: progress colours, active
 * index, top container, audio controls and tracking source.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.AudioControlSettings
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZVibesTopContainer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import java.io.Serializable

/**
 * Java serialization works only if every property's type is itself Serializable. activeIndex
 * defaults to 0 but may be null. shouldShowAnimationSettings has no default, so every caller must
 * pass it.
 */
data class ZStoryTypePiggybackData(
    val parentStoryId: String,
    val stories: List<ZStoriesNetworkData>?,
    val disableAutoDismiss: Boolean = false,
    val progressBgColor: ColorData? = null,
    val progressColor: ColorData? = null,
    val activeIndex: Int? = 0,
    val trackingDataProvider: TrackingSource? = null,
    val shouldShowAnimationSettings: Boolean?,
    val topContainer: ZVibesTopContainer? = null,
    val shouldUseCommonStory: Boolean? = null,
    val audioControlSettings: AudioControlSettings? = null,
    ) : Serializable
