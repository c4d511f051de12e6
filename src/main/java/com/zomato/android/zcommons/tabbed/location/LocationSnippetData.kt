/*
 * Immutable holder for what a location snippet shows: action icons, title and subtitle text,
 * images, a tag with fade-out time, a tooltip, accessibility text and a profile animation. Only
 * the first three arguments are required.
 */
package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

data class LocationSnippetData(
    val firstActionIconFont: IconData?,
    val secondActionIconFont: IconData?,
    val image: ImageData?,
    val leftActionIconFont: IconData? = null,
    val locationTitle: TextData? = null,
    val locationSubtitle: TextData? = null,
    val locationLeftImage: ImageData? = null,
    val shouldHideBottomDashLine: Boolean? = true,
    val locationTag: TagData? = null,
    val tagFadeOutTime: Int? = null,
    val accessibilityText: AccessibilityVoiceOverData? = null,
    val profileAnimation: AnimationData? = null,
    val toolTipDataContainer: ZTooltipDataContainer? = null
)
