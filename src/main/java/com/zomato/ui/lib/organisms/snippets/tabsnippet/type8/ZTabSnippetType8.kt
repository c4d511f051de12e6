/*
 * Shows a horizontal strip of tabs in a RecyclerView, with an optional overlay container pinned to
 * its right edge that can slide in once per data object. setData stores the snippet, loads its
 * items into the adapter, binds the overlay, finds the selected index, and then calls
 * selectCurrentTab, which runs selectTab. selectTab scrolls the strip, moves the isSelected flags
 * and sends selection payloads to the adapter. Item views report back through TabItemListener,
 * which re-enters selectTab or forwards to the outer TabInteraction. The state shared between
 * calls is currentData, currentSelectedIdx, and the isAnimatedOnce flag stored on the data itself.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.OverlayContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.floatToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.atomiclib.utils.setPaddingValues
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType8ItemViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemInteractionListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.tabsnippet.TabSnippetDividerDecoration
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

/**
 * Configurable Tab Snippet with Right Overlay Data and Scroll Variation
 */
class ZTabSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: TabInteraction? = null,
    horizontalLoadMoreProvider: ItemInteractionListener<HorizontalListProvider>? = null,
) : ConstraintLayout(context, attrs), DataBindable<TabSnippetType8Data>, ViewRenderer {

    var currentData: BaseTabSnippet? = null
    /**
     * Index of the first CAMPAIGN tab in the current data: -1 when there is none, and null when
     * the data or its items are null.
     */
    private var campaignIndex: Int? = null
    val adapter: UniversalAdapter by lazy {
        // horizontalLoadMoreProvider always reads null (see below), so the adapter takes no load-more
        // provider; the tab items are drawn by the type 8 tab item renderer with this snippet's listener.
        UniversalAdapter(
            mutableListOf(TabSnippetType8ItemViewRenderer(TabItemListener(this)))
        )
    }

    /**
     * Pixel sizes read once at construction; dimen10 is the gap after each tab and part of the
     * centering offset, and dimen100 is the last fallback tab width.
     */
    val dimen10 = context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.dimen_10)
    val dimen100 = context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.size_100)
    private val spacingItemDecoration = SpacingItemDecoration(
        object : SpacingItemDecoration.SpacingProvider {
            // The adapter's view-type int is used as an ordinal of TabSnippetViewType; a type
            // outside that range gets null, so no spacing is applied.
            override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
                TabSnippetViewType.values().getOrNull(adapter.getItemViewType(position))?.spacings
        }
    )

    /** The spacing round a tab of this type: none above, below or before it, and dimen10 after it. */
    private val TabSnippetViewType.spacings: SpacingConfiguration
        get() = object : SpacingConfiguration {
            override fun getTopSpacing(): Int = 0
            override fun getBottomSpacing(): Int = 0
            override fun getLeftSpacing(): Int = 0
            override fun getRightSpacing(): Int = dimen10
        }
    /**
     * Index of the selected tab in currentData.items, or -1 when no tab is selected.
     */
    var currentSelectedIdx: Int = -1
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var rightOverlayText: StaticTextView? = null
    var rightOverlaySuffixIcon: StaticIconView? = null
    var rightOverlayContainer: View? = null
    private val separator: View
    private var dividerDecoration: TabSnippetDividerDecoration? = null

    /**
     * Assignments to this property are discarded.
     */
    var horizontalLoadMoreProvider: ItemInteractionListener<HorizontalListProvider>?
        get() = null
        set(value) {}

    init {
        // The layout is inflated before the lookups below, because they search this view's
        // children.
        View.inflate(context, R.layout.layout_tab_snippet_type_8, this)

        recyclerView = findViewById(R.id.recyclerView)
        rightOverlayText = findViewById(R.id.rightOverlayText)
        rightOverlaySuffixIcon = findViewById(R.id.rightOverlayIconView)
        rightOverlayContainer = findViewById(R.id.right_overlay_container)
        separator = findViewById(R.id.separator)

        recyclerView?.addOnScrollListener(TabSnippetType8ScrollListener(this))

        // A horizontal span-configured layout manager whose span provider asks the adapter for the
        // item at each position.
        recyclerView?.layoutManager = object : SpanLayoutConfigGridLayoutManager(
            context = context,
            orientation = RecyclerView.HORIZONTAL,
            spanItemProvider = object : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
                override fun getItemAt(position: Int): Any? {
                    return adapter.getItem(position)
                }
            }
        ) {}

        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(spacingItemDecoration)
    }

    /**
     * Binds the right overlay's title, icon, background and click action, then either slides it in
     * or shows it in place. Impression tracking and the recycler's end padding happen at the end
     * of whichever path runs.
     */
    private fun setRightOverlayData(overlayData: OverlayContainerData?) {
        // With no overlay data the container's background, listener and translation are cleared.
        if (overlayData == null) {
            rightOverlayContainer?.background = null
            rightOverlayContainer?.translationX = 0f
            rightOverlayContainer?.setOnClickListener(null)
            return
        }
        StaticViewBinder.bindTextData(
            textView = rightOverlayText,
            textData = ZTextData.create(
                30,
                overlayData.titleData,
                textColorAttr = R.attr.color_text_primary
            )
        )
        // Icon colour falls back to the secondary icon token, and size falls back to text_size_16.
        rightOverlaySuffixIcon?.let {
            StaticViewBinder.bindIconData(
                iconView = it,
                iconData = overlayData.rightIconData,
                defaultColor = getColorFromToken(
                    context,
                    ColorToken.COLOR_ICON_SECONDARY
                ),
                defaultTextSize = getDimenPx(R.dimen.text_size_16, context)
            )
        }
        // With no bgGradient the background becomes null. Otherwise both right corners use
        // border.config.right and both left corners use border.config.left. The default radius is
        // border.radius converted to px, or sushi_spacing_base.
        rightOverlayContainer?.background =
            overlayData.bgGradient?.let { gradientColorData ->
                val drawable = gradientColorData.getLinearGradientColorDrawable(context)
                drawable?.apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadii = ViewUtils2.getCornerRadii(
                        cornerData = CornerRadiusData(
                            topRight = overlayData.border?.config?.right,
                            bottomRight = overlayData.border?.config?.right,
                            topLeft = overlayData.border?.config?.left,
                            bottomLeft = overlayData.border?.config?.left
                        ),
                        defaultRadius = overlayData.border?.radius?.let { floatToPx(it) }?.toFloat()
                            ?: resources.getDimension(R.dimen.sushi_spacing_base)
                    )
                    // Stroke width is border.width in px, or sushi_spacing_pico. Stroke colour is
                    // the first entry of border.colors, or COLOR_BORDER_MODERATE when that is
                    // missing or unparsable.
                    setStroke(
                        overlayData.border?.width?.let { floatToPx(it) }
                            ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        context?.let {
                            getColorFromData(it, getListItemOrNull(0, overlayData.border?.colors))
                                ?: getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)
                        } ?: getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)
                    )
                }
            }
        // A click hands the overlay's clickAction to the outer interaction, with no provider.
        rightOverlayContainer?.setClickListenerWithData({ overlayData }) {
            overlayData.let {
                interaction?.onEndContainerClicked(
                    overlayData.clickAction, provider = null
                )
            }
        }
        rightOverlayContainer?.setPaddingValues(
            start = getDimenPx(
                R.dimen.sushi_spacing_nano,
                context
            )
        )
        val currentSnippetData = (currentData as? TabSnippetType8Data)
        // The slide runs only when the data asks for animation and has not yet completed it once;
        // every later bind of the same data takes the else branch.
        if (currentSnippetData?.shouldAnimateSnippet == true && currentSnippetData.isAnimatedOnce != true) {
            // Slides the overlay in from the right edge of the screen
            rightOverlayContainer?.translationX = getScreenWidth().toFloat()
            // Translation runs from the screen width to 0 over 1000 ms, after a 600 ms delay.
            ValueAnimator.ofFloat(
                getScreenWidth().toFloat(),
                0f
            ).setDuration(1000).apply {
                this?.startDelay = 600
            }?.apply {
                addUpdateListener { valueAnimator ->
                    (valueAnimator.animatedValue as? Float)?.let {
                        rightOverlayContainer?.translationX = it
                    }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    // Only a completed slide adds the end padding and sets isAnimatedOnce. Because
                    // of this, a cancelled slide runs again the next time this data is bound.
                    override fun onAnimationEnd(p0: Animator) {
                        trackOverlay(overlayData)
                        rightOverlayContainer?.translationX = 0f
                        recyclerView?.setViewPadding(
                            end = R.dimen.size_60
                        )
                        currentSnippetData.isAnimatedOnce = true
                    }

                    // A cancelled slide still records the impression and snaps the overlay into
                    // place, but leaves the padding and the flag unchanged.
                    override fun onAnimationCancel(p0: Animator) {
                        trackOverlay(overlayData)
                        rightOverlayContainer?.translationX = 0f
                    }

                    override fun onAnimationRepeat(p0: Animator) {}
                })
            }?.start()
        } else {
            trackOverlay(overlayData)
            rightOverlayContainer?.translationX = 0f
            // Padding the recycler's end by size_60 keeps the last tabs scrollable out from under
            // the overlay.
            recyclerView?.setViewPadding(
                end = R.dimen.size_60
            )
        }
    }

    /**
     * Selects the first item flagged isSelected. If none is flagged, indexOfFirst gives -1, the
     * adapter lookup gives null, and nothing happens.
     */
    fun selectCurrentTab() {
        val selectedTabId = currentData?.items?.indexOfFirst {
            it?.isSelected == true
        } ?: -1
        val defaultSelectedData = getListItemOrNull(selectedTabId, adapter.items) as? TabSnippetItemDataType8
        defaultSelectedData?.let {
            selectTab(it)
        }
    }

    /**
     * Moves the selection to the tab with item's id. Matching is by id, so when item is null it
     * matches the first tab whose id is null.
     */
    fun selectTab(item: TabSnippetItemDataType8?) {
        currentData?.let { snippet ->
            val prevIdx = currentSelectedIdx
            currentSelectedIdx = snippet.items?.indexOfFirst {
                it?.id == item?.id
            } ?: -1

            val snippetData = currentData as? TabSnippetType8Data
            // The saved scroll state is restored only when the selection index is unchanged.
            // Inside setData that is the usual case, because setData sets currentSelectedIdx to
            // the flagged tab before calling here.
            val s =
                snippetData?.scrollData?.scrollState?.takeIf { prevIdx == currentSelectedIdx }
                    ?.let {
                        recyclerView
                            ?.layoutManager
                            ?.let { manager ->
                                manager.onRestoreInstanceState(it)
                            }
                    }

            // Centering only runs when no state was restored and the list is idle, so it does not
            // fight a user's fling. Example: with a 1080px screen, a 200px tab and dimen10 of
            // 30px, selecting tab 5 gives offset (1080 - 200) / 2 - 30 = 410. Tabs 0 and 1 just
            // scroll the list to its start.
            if (s == null && recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                (recyclerView?.layoutManager as? LinearLayoutManager)?.let {
                    // Keeps the selected tab roughly centered on screen
                    val lastSafePosition = if (currentSelectedIdx < 2) 0 else currentSelectedIdx
                    val offset = if (currentSelectedIdx < 2) {
                        0
                    } else {
                        ((getScreenWidth() - (item?.tabWidth
                            ?: recyclerView?.getChildAt(0)?.width ?: dimen100)) / 2) - dimen10
                    }
                    it.scrollToPositionWithOffset(lastSafePosition, offset)
                }
            }

            // When the index did not change, no payloads are sent and no listener is called. This
            // means a rebind through setData only scrolls.
            if (prevIdx == currentSelectedIdx) return@let

            if (prevIdx != -1) {
                // The adapter is notified with a payload, so only the selection state of the row
                // is rebound rather than the whole row.
                getListItemOrNull(prevIdx, currentData?.items)?.let {
                    adapter.notifyItemChanged(
                        prevIdx,
                        TabSelectionPayload(isSelected = false)
                    )
                    it.isSelected = false
                    interaction?.onTabSnippetItemUnSelected(snippet, it)
                }
            }

            // Also clears any other tab still flagged as selected, so that afterwards at most the
            // new tab holds the flag.
            currentData?.items?.forEachIndexed { idx, scData ->
                val tab = scData as BaseTabSnippetItem
                if (tab.isSelected == true) {
                    adapter.notifyItemChanged(idx, TabSelectionPayload(isSelected = false))
                    tab.isSelected = false
                }
            }

            // The clicked callback receives the item that was passed in, together with the index
            // found by id.
            if (currentSelectedIdx != -1) {
                getListItemOrNull(currentSelectedIdx, currentData?.items)?.let {
                    adapter.notifyItemChanged(
                        currentSelectedIdx,
                        TabSelectionPayload(isSelected = true)
                    )
                    it.isSelected = true
                    interaction?.onTabSnippetItemClicked(snippet, item, currentSelectedIdx)
                }
            }

        }
    }

    /**
     * Re-applies the scroll position saved in the data's scrollData each time the view is
     * attached.
     */
    override fun onAttachToWindow() {
        (currentData as? TabSnippetType8Data)?.let { snippetData ->
            snippetData.scrollData?.scrollState?.let { scrollState ->
                recyclerView?.layoutManager?.onRestoreInstanceState(scrollState)
            }

        }
    }

    override fun onDetachFromWindow() {
        rightOverlayContainer?.clearAnimation()
        recyclerView?.clearAnimation()
    }

    /**
     * Allows several snippets to share one pool of recycled tab views.
     */
    fun setRecyclerViewPool(pool: RecyclerView.RecycledViewPool?) {
        recyclerView?.setRecycledViewPool(pool)
    }

    override fun setData(data: TabSnippetType8Data?) {
        currentData = data

        // Computed before the adapter is loaded; it feeds the divider decoration at the end of
        // this method.
        campaignIndex = data?.items?.indexOfFirst { it.viewType == TabSnippetViewType.CAMPAIGN }
        // The load-more state and reset are applied before setItems, so the new list starts from
        // the data's last request state.
        adapter.loadMoreState = data?.lastRequestLoadMoreRequestState
        adapter.resetState()
        adapter.setItems(data?.items ?: emptyList())
        // The overlay is bound after currentData is set, because the animation check reads
        // TabSnippetType8Data flags from currentData.
        setRightOverlayData(data?.overlayContainerData)
        // Example: if items[2] is flagged selected, the index becomes 2 here. selectCurrentTab
        // then finds 2 again, so selectTab only restores or centers the scroll.
        currentSelectedIdx = currentData
            ?.let { snippet ->
                snippet.items
                    ?.indexOfFirst {
                        it?.isSelected == true
                    } ?: -1
            } ?: -1
        selectCurrentTab()
        // The previous divider decoration is removed before a new one is added on each setData call.
        dividerDecoration?.let { recyclerView?.removeItemDecoration(it) }
        // Divider count is 1 when a campaign tab exists or when campaignIndex is null, and 0 when
        // there is no campaign tab. The campaign position is excluded from dividers.
        recyclerView?.addItemDecoration(
            TabSnippetDividerDecoration(
                getDimenPx(R.dimen.dimen_point_five, context),
                if (campaignIndex?.let { it != -1 } ?: true) 1 else 0,
                color = getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE),
                itemCount = currentData?.items?.size ?: 0,
                excludedPositions = listOfNotNull(campaignIndex)
            ).also { dividerDecoration = it }
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Tracks the overlay impression only once
        @JvmStatic
        fun trackOverlay(data: OverlayContainerData?) {
            // isTracked is set even when no communicator is present, in which case that impression
            // is never dispatched.
            if (data != null && !data.isTracked) {
                if (UiLibBridge.communicator != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(data)
                }
                data.isTracked = true
            }
        }
    }

    /**
     * Callbacks to the host. Beyond the base tab callbacks, it covers the campaign tab animation
     * and Lottie count, overlay clicks, and scroll-state changes with the last saved scroll data.
     */
    interface TabInteraction : TabSnippetListener {
        fun shouldAnimateCampaignTab(type: TabSnippetItemDataType8?): Boolean
        fun onCampaignTabAnimationFinished(type: TabSnippetItemDataType8?)

        fun updateCampaignTabLottieCount(count: Int?)
        fun onEndContainerClicked(data: ActionItemData?, provider: HorizontalListProvider?)
        fun onTab8ScrollStateChanged(
            currentSnippet: BaseTabSnippet?,
            lastScrollState: RecyclerViewScrollData?
        )
    }

    /**
     * Bridge from each type 8 item view back into the snippet that owns it; it holds a strong
     * reference to that snippet.
     */
    class TabItemListener(private val tabSnippet: ZTabSnippetType8) : ZTabSnippetItemViewType8.Interaction {

        /**
         * Campaign tab tap: fires haptic feedback, then either selects the tab or only reports the
         * click.
         */
        override fun onCampaignTabStarted(type: TabSnippetItemDataType8?) {
            tabSnippet.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // Clearing the saved scroll state makes selectTab center the tab instead of restoring
            // an old position.
            if (type?.isSelectable == true) {
                (tabSnippet.currentData as? TabSnippetType8Data)?.scrollData?.scrollState = null
                tabSnippet.selectTab(type)
            } else {
                tabSnippet.run {
                    currentData?.let { snippetData ->
                        interaction?.let {
                            // A non-selectable tab leaves the selection unchanged. Its reported
                            // position comes from equality lookup, and is -1 when the tab is not
                            // in the items.
                            it.onTabSnippetItemClicked(
                                item = snippetData,
                                childItem = type,
                                position = snippetData.items?.indexOfFirst { it == type }
                            )
                        }
                    }
                }
            }
        }

        /**
         * Plays only if the snippet's one-time animation has not finished, the host agrees, and
         * the tab has an expanded campaign state. A missing host counts as no.
         */
        override fun shouldPlayCampaignAnimation(type: TabSnippetItemDataType8?): Boolean {
            return (tabSnippet.currentData as? TabSnippetType8Data)?.isAnimatedOnce != true &&
                tabSnippet.interaction?.let {
                    it.shouldAnimateCampaignTab(type)
                } == true &&
                (type?.campaignData?.states?.expandedState != null)

        }

        /**
         * Forwarded unchanged to the host interaction; nothing happens when no interaction is set.
         */
        override fun onCampaignTabAnimationFinished(type: TabSnippetItemDataType8?) {
            tabSnippet.run {
                interaction?.onCampaignTabAnimationFinished(type)
            }
        }

        /**
         * Forwarded unchanged to the host interaction; a null count is passed through as is.
         */
        override fun updateCampaignTabLottieCount(count: Int?) {
            tabSnippet.run {
                interaction?.updateCampaignTabLottieCount(count)
            }
        }

    }

}
