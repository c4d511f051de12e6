/*
 * Holds one gallery row: its item list, layout and indicator settings, autoplay and impression
 * flags, plus mutable state for height, selection and position. It implements several list,
 * scroll, video and lifecycle interfaces, so one object can be passed wherever each is expected.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayloadListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

open class BaseGalleryData(
    open var data: List<BaseGalleryItemData>? = null,
    open val layoutData: LayoutData? = null,
    open val indicatorLayoutConfig: MarginConfigData? = null,
    open var shouldAutoPlay: Boolean = true,
    open var shouldEnableImpressionTracking: Boolean = false,
    open val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    open val pageTransformerData: PageTransformerData? = null,
): UniversalRvData, CompletelyVisibleScrollListener, VideoPlaybackData, LifecycleStateListenerData, ItemHeightProvider,
    RvDraggingPayloadListenerData {
    /**
     * Each instance gets its own helper, so stacked-layout state is never shared between
     * galleries.
     */
    var layoutTypeStackedHelperData: BaseGalleryLayoutTypeStackedHelperData = BaseGalleryLayoutTypeStackedHelperData()
    override var height: Int = 0
    open var id: String? = null
    /**
     * Null until a selection is recorded.
     */
    var lastSelectedIndex: Int? = null
    /**
     * Kept apart from the helper's own currentPosition; nothing here keeps the two in step.
     */
    var currentPosition: Int = 0
    open var noOfItemsPerScreen: Float? = null
}
