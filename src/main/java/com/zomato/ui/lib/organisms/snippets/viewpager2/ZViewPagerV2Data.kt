/*
 * Holds one pager snippet's settings: its items, layout, corners, padding and background colors,
 * plus mutable run-time state such as current and next positions, scroll state, page visibility
 * and auto-scroll flags. Pager code reads and writes this state through the interfaces it
 * implements, so the same object carries the pager's progress between calls.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.PagerItemData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * autoScrollDuration has no default, so every caller must pass it, even as null.
 * AutoScrollHost.disableAutoScroll clears enableAutoScroll through the AutoScrollData interface,
 * changing this object in place.
 */
data class ZViewPagerV2Data(
    override val items: List<UniversalRvData>?,
    val layoutData: LayoutData? = null,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    var cornerRadius: Int? = null,
    override var currentPosition: Int = 0,
    override var nextPosition: Int = 0,
    override var enableAutoScroll: Boolean = true,
    var enableSmoothScroll: Boolean = false,
    var autoScrollCancellationViaTouchEnabled: Boolean = false,
    var autoScrollDuration: Double?,
    override var pagerScrollState: Int? = null,
    override var isPageVisible: Boolean = false,
    val isCyclic: Boolean? = null,
    var defaultBackgroundColorData: ColorData? = null,
    override var defaultGradientColorData: GradientColorData? = null,
    var shouldOverrideBackgroundColorData: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    var viewPagerPadding: Int? = null,
    override var id: String? = null,
    var disableCustomCyclicCarousal: Boolean? = null
) : BaseSnippetData(),
    BaseViewPagerData,
    AutoScrollData,
    PagerItemData,
    LifecycleStateListenerData,
    VideoPlaybackData,
    BgColorHolder,
    CompletelyVisibleScrollListener,
    IdentifiableData {

    /**
     * It is declared in the body, not the constructor, so equals, hashCode, toString and copy
     * ignore it; a copy starts it at 0.
     */
    var currentPositionOnScrollStateIdle: Int = 0
}
