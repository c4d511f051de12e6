/*
 * Shows filters as a bottom sheet with a side panel of section entries beside the main filter
 * list, and keeps the two in step. Tapping a side panel entry, or a section id from the view
 * model, goes through selectSection, which jumps the main list to that section and marks the entry
 * selected. Scrolling the main list goes the other way: scrollListener2 works out the top section
 * and highlights its side panel entry. The isProgrammaticScroll flag keeps these two paths from
 * feeding each other. onViewCreated sets up the panel, observes the view model and only then asks
 * for side panel data; onDestroyView removes the listener and pending callbacks.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.android.zcommons.v2_filters.data.ZFilterContainerWrapperData
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.android.zcommons.v2_filters.view.V3FiltersSidePanelVR
import com.zomato.android.zcommons.v2_filters.viewmodel.UpdateHeaderAndFooterState
import com.zomato.android.zcommons.v2_filters.viewmodel.V3FiltersBottomSheetViewModel
import com.zomato.android.zcommons.v2_filters.viewmodel.V3FiltersBottomSheetViewModelImpl
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.android.zcommons.v2_filters.decorations.FilterItemSpacingProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.percentOf

import kotlin.math.abs

/**
 * Adds the side panel, top right button and section syncing to V2FiltersBottomSheetFragment, and
 * acts as the callback for generic form sheets.
 */
class V3FiltersBottomSheetFragment : V2FiltersBottomSheetFragment(),
    GenericFormBottomSheet.GenericFormBottomSheetCallback {

    var sidePanelRecyclerView: ZTouchInterceptRecyclerView? = null
    private var sidePanelSeparator: View? = null
    private var topRightButton: ZButton? = null
    var sidePanelAdapter: UniversalAdapter? = null
    private var touchLayer: View? = null
    /**
     * While true, scrollListener2 returns at once, so scrolls caused by selectSection never change
     * the selection themselves.
     */
    var isProgrammaticScroll = false
    /**
     * Stays false until the delayed runnable in onViewCreated runs, so no haptic fires before
     * then.
     */
    var hapticFeedbackEnabled = false

    /**
     * Kept across scroll callbacks, so a scroll in which no visible section qualifies keeps the
     * last chosen section.
     */
    private var currentSectionId: String? = null
    /**
     * Holds the delayed listener attach; it is kept apart from scrollHandler so that selectSection
     * can clear its own messages without cancelling that attach.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Holds only the posted resets of isProgrammaticScroll, which selectSection clears on each
     * call.
     */
    val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Maps each section id to its top offset in content divided by the total scroll range,
     * recorded as sections pass through view.
     */
    private val sectionScrollFractions = HashMap<String?, Float>()

    override fun getSheetHeight(): Int {
        // Sheet height is SCREEN_HEIGHT_PERCENT of the screen height, as computed by percentOf.
        return ViewUtils2.getScreenHeight().percentOf(SCREEN_HEIGHT_PERCENT)
    }

    override fun getGenericFormBottomSheetLocationData(bottomStickySnippetData: BottomStickySnippetData): CartLocationData? {
        // Generic form sheets opened from here get no cart location data.
        return null
    }

    override fun createShowMoreFragment(showMoreSearchInitModel: ShowMoreV2FiltersInitModel): ShowMoreV2FiltersFragment {
        // The show more screen uses the V3 fragment with the same init model.
        return ShowMoreV3FiltersFragment.newInstance(showMoreSearchInitModel)
    }

    override fun initViewModel() {
        // No view model is created when initModel is null; activity!! throws if the fragment is
        // detached.
        initModel?.let {
            viewModel = ViewModelProvider(
                this, V3FiltersBottomSheetViewModelImpl.Factory(
                    it,
                    CommonsSnippetInteractionProvider(
                        this.commonsTag,
                        activity!!,
                        KEY_INTERACTION_SOURCE_SEARCH
                    ),
                    null,
                    V2FiltersRepositoryImpl()
                )
            )[V3FiltersBottomSheetViewModelImpl::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedView = View.inflate(
            createThemedContext(R.style.AppTheme, requireActivity()),
            R.layout.layout_fragment_v3_filters,
            container
        )
        ViewUtils2.setRoundedCorners(
            0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), inflatedView
        )
        // Posted so that it runs once the view is attached, which opens the dialog fully expanded
        // instead of at its peek height.
        inflatedView?.post {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return inflatedView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener and both handlers are cleared so that no queued runnable or scroll callback
        // works on views that are gone.
        recyclerView?.removeOnScrollListener(scrollListener2)
        uiHandler.removeCallbacksAndMessages(null)
        scrollHandler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sidePanelRecyclerView = view.findViewById(R.id.sidePanelRecyclerView)
        sidePanelSeparator = view.findViewById(R.id.sidePanelRvSeparator)
        topRightButton = view.findViewById(R.id.filterDialogTopRightButton)
        touchLayer = view.findViewById(R.id.containerTouchLayer)
        (recyclerView as? ZTouchInterceptRecyclerView)?.flingVelocityMultiplier =
            SIDE_PANEL_FLING_MULTIPLIER

        // Each side panel entry is drawn by V3FiltersSidePanelVR, whose click listener holds this
        // fragment so that taps can reach selectSection.
        sidePanelAdapter = UniversalAdapter(
            arrayListOf<BaseRenderer<*, *>>(V3FiltersSidePanelVR(SidePanelClickListener(this)))
        ).apply {
            enableItemUpdates = true
        }
        with(sidePanelRecyclerView) {
            this?.layoutParams = this?.layoutParams?.also {
                // The width comes from FilterSectionMapper, not from the layout.
                it.width = FilterSectionMapper.getSidePanelWidth()
            }
            this?.addItemDecoration(SpacingItemDecoration(FilterItemSpacingProvider(adapter = sidePanelAdapter)))
            this?.adapter = sidePanelAdapter
            this?.layoutManager = LinearLayoutManager(context)
            this?.setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        }

        // For 300 ms after view creation, scrolls of the main list neither move the side panel
        // selection nor cause haptics.
        uiHandler.postDelayed({
            recyclerView?.addOnScrollListener(scrollListener2)
            hapticFeedbackEnabled = true
        }, 300)
        // This layer consumes every touch it receives, so nothing beneath it gets them.
        touchLayer?.setOnTouchListener { _, _ -> true }

        topRightButton?.let {
            // Taps forward the button's clickAction to the view model; with no action set, a tap
            // does nothing.
            ViewUtils2.setButtonData(it, initModel?.topRightActionButtonData) {
                initModel?.topRightActionButtonData?.clickAction?.let { action ->
                    viewModel?.onActionItemClicked(action, false)
                }
            }
        }

        clearButton?.let {
            // Here clearButton is driven by secondaryActionButtonData rather than by the parent's
            // own setup.
            ViewUtils2.setButtonData(it, initModel?.secondaryActionButtonData) {
                initModel?.secondaryActionButtonData?.clickAction?.let { action ->
                    viewModel?.onActionItemClicked(action, false)
                }
            }
        }

        (viewModel as? V3FiltersBottomSheetViewModel)?.sidePanelListLD?.observe(viewLifecycleOwner) {
            with(sidePanelAdapter) {
                // notifyDataSetChanged redraws every entry after the new list is submitted.
                this?.submitItems(it, false)
                this?.notifyDataSetChanged()
            }
        }
        (viewModel as? V3FiltersBottomSheetViewModel)?.smoothScrollToSection?.observe(viewLifecycleOwner) { sectionId ->
            selectSection(sidePanelAdapter?.items?.firstOrNull { (it as? V3FiltersSidePanelData)?.id == sectionId } as? V3FiltersSidePanelData)
        }

        (viewModel as? V3FiltersBottomSheetViewModel)?.setSidePanelData()
    }

    override fun updateHeaderAndFooter(updateHeaderAndFooter: UpdateHeaderAndFooterState) {
        super.updateHeaderAndFooter(updateHeaderAndFooter)
        // The clear button is always enabled, while the top right button follows
        // isClearButtonEnabled.
        clearButton?.isEnabled = true
        topRightButton?.isEnabled = updateHeaderAndFooter.isClearButtonEnabled
    }

    override fun sendBackResult(item: ActionItemData?) {
        // Apply actions press the apply button, discard actions close the sheet, and any other
        // action goes to the view model; a null item does nothing.
        if (item?.actionType == APPLY_CHANGES_V2_FILTERS) {
            applyButton?.callOnClick()
        } else if (item?.actionType == DISCARD_CHANGES_V2_FILTERS) {
            dismissSheet()
        } else {
            item?.let { viewModel?.onActionItemClicked(item, false) }
        }
    }

    fun selectSection(sectionData: V3FiltersSidePanelData?) {
        val selectedSectionId = sectionData?.id
        if (sectionData != null && selectedSectionId != null) {
            // This flag is set before any scrolling so that scrollListener2 ignores the scroll
            // this method triggers. It is cleared by a message posted after the jump, so the flag
            // stays set at least until that message runs. When no jump happens it is cleared at once.
            isProgrammaticScroll = true
            // Drops resets queued by an earlier call, so an old reset cannot clear the flag during
            // this jump.
            scrollHandler.removeCallbacksAndMessages(null)
            // Index in the side panel, which is later used to bring the entry into view.
            val index = sidePanelAdapter?.items?.indexOf(sectionData)
            if (index != null && index != -1) {
                (viewModel as? V3FiltersBottomSheetViewModel)?.setSelectedSectionId(selectedSectionId)
                val scrollPosition = index
                val targetToScroll =
                    adapter?.items?.firstOrNull { (it as? IdentifiableData)?.id == selectedSectionId }
                val itemIndex = adapter?.items?.indexOf(targetToScroll)
                if (itemIndex != null && itemIndex != -1 && recyclerView != null) {
                    recyclerView?.let { rv ->
                        ViewUtils2.runAfterLayout(rv) {
                            (rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(itemIndex, 0)
                            // The side panel scrolls only when the entry is not fully visible.
                            scrollToPositionIfNeeded(sidePanelRecyclerView, scrollPosition)
                            scrollHandler.post { isProgrammaticScroll = false }
                        }
                    }
                } else {
                    isProgrammaticScroll = false
                }

                // Afterwards exactly the entries whose id matches are flagged, and all others are
                // cleared.
                sidePanelAdapter?.items?.forEach {
                    (it as? V3FiltersSidePanelData)?.isSelected =
                        (it as? IdentifiableData)?.id == selectedSectionId
                }
                // Rebinds every side panel entry so the new flags show.
                sidePanelAdapter?.items?.size?.let { sidePanelAdapter?.notifyItemRangeChanged(0, it) }
            } else {
                isProgrammaticScroll = false
            }
        }
    }

    override fun onGenericFormBottomSheetDestroyed() {
        // Intentionally left blank
    }

    /**
     * Picks the section for the current scroll position of the main list and moves the side panel
     * highlight to it, with a haptic tap when the highlight moves.
     */
    val scrollListener2 = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (isProgrammaticScroll) return

            val mainRecyclerView = this@V3FiltersBottomSheetFragment.recyclerView ?: return
            // This cast requires a LinearLayoutManager on the main list.
            val layoutManager = mainRecyclerView.layoutManager as LinearLayoutManager
            val adapter = mainRecyclerView.adapter as? UniversalAdapter

            val topSectionId: String? = run {
                if (adapter == null || adapter.itemCount == 0) return@run null

                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                val scrollY = mainRecyclerView.computeVerticalScrollOffset()
                val scrollRange = mainRecyclerView.computeVerticalScrollRange()
                val viewMetricExtentHeight = mainRecyclerView.computeVerticalScrollExtent()

                if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
                    return@run null
                }

                // Percent of the scrollable distance already scrolled: offset 600, range 3000,
                // extent 1000 gives 600 / 2000 * 100 = 30. When range equals extent the divisor is
                // -1, so the result is scrollY * 100, which is 0 at the top.
                val scrolledFraction = abs(
                    scrollY.toFloat() / (
                        if (scrollRange == viewMetricExtentHeight) -1 else scrollRange - viewMetricExtentHeight
                    ).toFloat() * 100
                )

                // Walks the visible items in order, so the last qualifying section wins.
                for (i in firstVisibleItem..lastVisibleItem) {
                    val firstVisibleView: View = layoutManager.findViewByPosition(i) ?: continue

                    val topSectionData = adapter.getItemAt(i)
                    if (topSectionData is ZFilterContainerWrapperData) {

                        // A section's top in content coordinates: top 200 at offset 600 gives 800,
                        // so the fraction is 800 / 3000 ≈ 0.267, which is 26.7 percent.
                        val viewMetricTopExtent = (firstVisibleView.top + scrollY).toFloat()
                        val sectionFraction = viewMetricTopExtent / scrollRange
                        sectionScrollFractions[topSectionData.sectionId] = sectionFraction
                        // With 30 ≥ 26.7 the section qualifies. The left side divides by range
                        // minus extent and the right side by the full range, so near the bottom
                        // scrolledFraction nears 100 and later sections qualify.
                        val scrollToSelect = scrollY == 0 || (scrolledFraction >= (sectionFraction * 100))
                        if (scrollToSelect) {
                            // Later visible sections may still take over unless the list is at the very top
                            currentSectionId = topSectionData.sectionId
                            if (scrollY == 0) {
                                // At the very top, the first visible section is chosen at once.
                                return@run topSectionData.sectionId
                            }
                        }
                    }
                }
                // Falls back to the last chosen section when none qualified on this pass.
                currentSectionId
            }
            topSectionId?.let {
                sidePanelAdapter?.items?.forEachIndexed { index, element ->
                    val selectableData = element as? SelectableData
                    // Clears the flag on any other selected entry and moves on to the next entry.
                    if (selectableData?.isSelected == true && (element as? IdentifiableData)?.id != topSectionId) {
                        (element as? SelectableData)?.isSelected = false
                        sidePanelAdapter?.notifyItemChanged(index)
                        return@forEachIndexed
                    }
                    if ((element as? IdentifiableData)?.id == topSectionId) {
                        // Vibrates only when the entry was not yet selected, so repeated scroll
                        // events do not repeat the tap.
                        if (((element as? SelectableData)?.isSelected != true) && hapticFeedbackEnabled) {
                            sidePanelRecyclerView?.performHapticFeedback(
                                HapticFeedbackConstants.KEYBOARD_TAP,
                                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                            )
                        }
                        (element as? SelectableData)?.isSelected = true
                        sidePanelAdapter?.notifyItemChanged(index)
                        // Keeps the highlighted entry visible in the side panel.
                        scrollToPositionIfNeeded(sidePanelRecyclerView, index)
                        (viewModel as? V3FiltersBottomSheetViewModel)?.setSelectedSectionId(it)
                    }
                }
            }
        }
    }

    /**
     * Returns true, and scrolls once layout has finished, when position lies outside the
     * completely visible range: with items 2 to 6 fully visible, position 8 returns true. It
     * returns false for a null view or when no item is fully visible.
     */
    fun scrollToPositionIfNeeded(view: RecyclerView?, position: Int): Boolean {
        val firstVisiblePosition = (view?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()?:RecyclerView.NO_POSITION
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return false

        val lastVisiblePosition = (view?.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()?:RecyclerView.NO_POSITION
        if (lastVisiblePosition == RecyclerView.NO_POSITION) return false

        val scrollNeeded = position < firstVisiblePosition || position > lastVisiblePosition

        if (scrollNeeded) {
            view?.let { rv -> ViewUtils2.runAfterLayout(rv) { rv.scrollToPosition(position) } }
        }

        return scrollNeeded
    }

    companion object {
        /**
         * Not referenced in this fragment.
         */
        const val INITIAL_INDEX = 0
        private const val SCREEN_HEIGHT_PERCENT = 85
        private const val SIDE_PANEL_FLING_MULTIPLIER = 0.7f
        private const val KEY_INTERACTION_SOURCE_SEARCH = "key_interaction_source_search"
        /**
         * Action types that sendBackResult matches to pressing apply or to dismissing the sheet.
         */
        private const val APPLY_CHANGES_V2_FILTERS = "apply_changes_v2_filters"
        private const val DISCARD_CHANGES_V2_FILTERS = "discard_changes_v2_filters"
    }
}
