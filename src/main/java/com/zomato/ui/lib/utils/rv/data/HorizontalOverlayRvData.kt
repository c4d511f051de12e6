/*
 * Holds the state of one horizontal-list row drawn with an overlay: its child items, a background
 * layout model and a footer model, colours and gradient, corner radii, border, header texts and
 * image, and paging and load-more state. Data comes in through either constructor. The secondary
 * one renames response-style arguments onto the primary one, and anything it does not pass keeps
 * the primary defaults. Most properties are mutable vars, so code holding an instance can change
 * them after it is built. The class and its properties are open for subclasses to override.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CardLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RemovableOffsetHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * The override parameters here satisfy the properties the listed interfaces require. The position
 * parameter starts at Int.MIN_VALUE and keeps that value until something assigns it. The
 * scrollData and layoutConfigData defaults are evaluated per construction, so two instances built
 * with defaults never share one scroll-state or layout-config object. Only scrollData, id,
 * layoutConfigData and sectionCount are vals. The secondary constructor below does not pass
 * position, id, marginStart, loadMoreConfig or lastRequestLoadMoreRequestState, so those keep
 * these defaults.
 */
open class HorizontalOverlayRvData(
    open var bgLayoutModel: BGLayoutModel? = null,
    open var footerData: BGLayoutModel? = null,
    override var horizontalListItems: List<UniversalRvData>? = null,
    override var bgColor: ColorData? = null,
    open var listType: String? = null,
    override var position: Int = Int.MIN_VALUE,
    override val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override var gradientColorData: GradientColorData? = null,
    override val id: String? = null,
    open val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var visibleCards: Float? = null,
    open var marginStart: Int? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    open val sectionCount: Int? = null,
    override var shouldRemoveOffset: Boolean? = null,
    override var border: Border? = null,
    open var loadMoreConfig: LoadMoreConfig? = null,
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    override var subtitleData: TextData? = null,
    override var titleData: TextData? = null,
    override var imageData: ImageData? = null,
    open var showAsSingleSnippet: Boolean? = null

) : UniversalRvData,
    HorizontalListProvider,
    BgColorHolder,
    PositionHolder,
    ScrollDataProvider,
    SnippetData,
    IdentifiableData,
    SpacingItem,
    CompletelyVisibleScrollListener,
    CornerRadiusHolder,
    HasBgColor,
    LifecycleStateListenerData,
    RemovableOffsetHolder,
    CardLayoutHolder,
    HasClickAction {
    // This is declared in the body rather than as a constructor parameter, so neither constructor
    // can set it. It is null until a caller assigns it after construction, independently of
    // loadMoreConfig.
    open var pageConfig: PagingConfig? = null

    /** The list's items (none when the list has none). */
    val items: List<UniversalRvData>
        get() = horizontalListItems.orEmpty()

    /**
     * Builds the overlay from a snippet list response: the layout model is drawn behind the list,
     * the background image model below it, the choose-offer colour fills the background, and the
     * width and width factor give the visible cards and section count.
     */
    constructor(
        rvType: String?,
        itemList: List<UniversalRvData>?,
        chooseOfferTextData: ColorData?,
        layoutData: BGLayoutModel?,
        bgImageData: BGLayoutModel?,
        featureSetBackgroundData: GradientColorData?,
        width: Float?,
        widthFactor: Int?,
        shouldRemoveOffset: Boolean?,
        title: TextData?,
        subtitle: TextData?,
        bgImage: ImageData?,
        topRadius: Float? = null,
        bottomRadius: Float? = null,
        border: Border? = null,
        showAsSingleSnippet: Boolean? = null
    ) : this(
        bgLayoutModel = layoutData,
        footerData = bgImageData,
        horizontalListItems = itemList,
        bgColor = chooseOfferTextData,
        listType = rvType,
        gradientColorData = featureSetBackgroundData,
        visibleCards = width,
        topRadius = topRadius,
        bottomRadius = bottomRadius,
        sectionCount = widthFactor,
        shouldRemoveOffset = shouldRemoveOffset,
        border = border,
        subtitleData = subtitle,
        titleData = title,
        imageData = bgImage,
        showAsSingleSnippet = showAsSingleSnippet
    )
}
