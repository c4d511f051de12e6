/*
 * Holds the configuration for one carousel gallery snippet: its list of items plus paging,
 * auto-scroll, indicator, corner, margin, border and video settings. The class takes part in the
 * shared list framework through the interfaces it implements. Several fields are vars, so whatever
 * code holds this object can record state on it, such as the current page or the item being
 * viewed. The only logic here is the span lookup, which is forwarded to the SpanLayoutConfigOwner
 * implementation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetMetaDataProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RankValueHolder
import com.zomato.ui.lib.R

/**
 * The radiusDimenRes, marginPageSideDimenRes, extraSideMargin and bottomDotsIndicatorMargin fields
 * hold dimension resource IDs, not pixel values. position starts at Int.MIN_VALUE until something
 * assigns it. The timing and speed fields are nullable with no default number, so they stay null
 * unless set. shouldShowVideoControls and shouldAutoPlayVideo are typed as Int?, not Boolean.
 */
data class ZCarouselGalleryRvData(
    val data: List<ZCarouselGalleryRvDataItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    var indicatorType: Int = 0,
    var indicatorPosition: IndicatorPosition = IndicatorPosition.inside,
    var currentItemIdBeingViewed: String? =null,
    override var bgColor: ColorData? = null,
    var crossIconData: IconData? = null,
    var pagingConfig: PagingConfig? = null,
    override var position: Int = Int.MIN_VALUE,
    val bottomRightTagData: TagData? = null,
    var shouldScaleAnimate: Boolean = false,
    val radiusDimenRes: Int = R.dimen.sushi_corner_radius_large,
    val marginPageSideDimenRes: Int = R.dimen.sushi_spacing_page_side,
    var currentSelectedPage: Int? = null,
    val smoothScroll: Boolean = true,
    val isInfinitePagerEnabled: Boolean = false,
    var onlyTopEdgesRounded: Boolean = false,
    val initialAnimatedAutoScrollDelay: Long? = null,
    val initialAutoScrollDelay: Long? = null,
    val autoScrollTime: Long? = null,
    val carouselScrollSpeed: Int? = null,
    var shouldAdjustLayoutParams: Boolean = true,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    val shouldShowIndicatorView: Boolean = true,
    var resCardRadius: Int? = null,
    val extraSideMargin: Int = R.dimen.dimen_0,
    val bottomDotsIndicatorMargin: Int = R.dimen.sushi_spacing_macro,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldShowFullWidth: Boolean? = false,
    override val id: String? = null,
    val shouldShowVideoControls: Int? = null,
    val shouldAutoPlayVideo: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldOverrideWithChildBackground: Boolean? = false,
    val layoutConfigData: LayoutConfigData? = null,
    val viewPagerShadowLayoutConfigData: LayoutConfigData? = null,
    val bottomRightImageData: ImageData? = null,
    override var border: Border? = null,
    val shouldClipView: Boolean = false,
    val overlayTopRightImage: ImageData? = null,
    override var rankValue: Int? = null
) : BaseTrackingData(),
    UniversalRvData,
    LifecycleStateListenerData,
    BgColorHolder,
    PositionHolder,
    CornerRadiusHolder,
    BorderDataHolder,
    IdentifiableData,
    SpanLayoutConfigOwner,
    RankValueHolder,
    CompletelyVisibleScrollListener,
    SnippetMetaDataProvider {

    // This property is declared in the class body, not in the constructor, so the data class's
    // equals, hashCode, toString and copy ignore it. A copy always gets false here, whatever the
    // source object held.
    var shouldUseLazyLoadOptimisation: Boolean = false

    // The qualified super call takes the span from SpanLayoutConfigOwner's implementation, so the
    // result follows that interface's handling of spanLayoutConfig for the given index.
    override fun getItemSpan(index: Int): Int =
        super<SpanLayoutConfigOwner>.getItemSpan(index)

}
