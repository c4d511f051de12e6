/*
 * Shows a filter list in a bottom sheet dialog whose content comes from a serialized init model
 * read in onCreate. onViewCreated then builds the view model from that model, sets up a 12-span
 * grid list with its decorations, and hands each view-model LiveData to a handler object given
 * this fragment and a number. The public update methods copy refreshed items into adapter lists
 * and notify the changed rows. When not replacing, they skip the notification for filters that are
 * applied and enabled. A show-more child fragment can be stacked inside the sheet. Opening the
 * sheet publishes ReloadEventKey with false, and dismissing it publishes ReloadEventKey with true.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CommonsRefreshable
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ReloadEventKey
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.decorations.FilterItemSpacingProvider
import com.zomato.android.zcommons.v2_filters.decorations.FilterSectionSpacingProvider
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.android.zcommons.v2_filters.view.ZFilterContainerWrapperVR
import com.zomato.android.zcommons.v2_filters.viewmodel.UpdateHeaderAndFooterState
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersBottomSheetViewModelImpl
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyItemsWithPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.utils.BottomSheetViewHelper
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer

/**
 * Also acts as a CommonsRefreshable, so a refresh call either closes the stacked show-more page or
 * dismisses the whole sheet.
 */
open class V2FiltersBottomSheetFragment : BaseBottomSheetProviderFragment(), CommonsRefreshable {

    /**
     * Built in onViewCreated only after viewModel exists, because its renderers are created from
     * the view model.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Stays null when initModel is null, since initViewModel builds nothing in that case.
     */
    var viewModel: V2FiltersBottomSheetViewModelImpl? = null
    var initModel: V2FiltersBottomSheetInitModel? = null
    var bottomSheetContainer: LinearLayout? = null
    private var crossButton: ZIconFontTextView? = null
    var crossButtonContainer: FrameLayout? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    var recyclerView: RecyclerView? = null
    var headerContainer: LinearLayout? = null
    var applyButton: ZButton? = null
    var clearButton: ZButton? = null
    /**
     * Stays empty until onCreate resolves a tag; onCreate throws if no tag can be found.
     */
    var commonsTag : String = ""
    var firstDivider: View? = null
    private var buttonLoader: ProgressBar?=null
    var secondDivider: View? = null
    private var backArrow: ZIconFontTextView? = null
    var headerTitle: StaticTextView? = null
    private var dataContainer: ConstraintLayout? = null
    var showMoreContainer: FrameLayout? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    /**
     * Set once the first list has been shown, so the delayed layout pass runs only for the first
     * load.
     */
    var hasLoaded = false

    companion object {
        /**
         * Height reported by getViewSize for any view that is not VISIBLE, including INVISIBLE
         * views that still take up layout space.
         */
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun getViewSize(view: View): Int {
            // A visible view returns its measured height through ViewUtils2; an INVISIBLE or GONE
            // view returns 0.
            return if (view.visibility == View.VISIBLE) ViewUtils2.getViewHeight(view) else DEFAULT_VALUE
        }
    }

    /**
     * Reports a position only when a scroll settles to idle, so the view model gets one value per
     * gesture rather than one per frame.
     */
    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lm : LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Holds the adapter index of the top-most visible row, which RecyclerView gives as
                // NO_POSITION when nothing is shown.
                val pos = lm.findFirstVisibleItemPosition()
                viewModel?.setScrollPosition(pos)
            }
        }
    }

    /**
     * Treats a refresh as a back step: closes the show-more page if one is stacked, and dismisses
     * the sheet otherwise.
     */
    final override fun refresh() {
        val showMoreFragment = childFragmentManager.findFragmentByTag("ShowMoreV2FiltersFragment")
        if (showMoreFragment != null && showMoreFragment is ShowMoreV2FiltersFragment) {
            // The pop runs synchronously, so the show-more page is gone before the header and back
            // arrow are reset below.
            childFragmentManager.popBackStackImmediate()
            setBackButtonVisible(false)
            // Restores the main header rather than sectionHeader, because the show-more page has
            // just been removed.
            viewModel?.updateHeaderAndFooterStateLD?.value?.header?.let { setHeader(it) }
            viewModel?.onBackButtonClicked()
        } else {
            dismissSheet()
        }
    }

    /**
     * Publishes the reload event before dismissing, so listeners learn of the close even when the
     * state is already saved.
     */
    fun dismissSheet() {
        callForApplyingSortFilter()
        dismissAllowingStateLoss()
    }

    private fun callForApplyingSortFilter() {
        EventBus.publish(Event(ReloadEventKey, true))
    }

    /**
     * Resolves to percentOf(95) of the screen height, and uses the display height instead when the
     * fragment has no context.
     */
    open fun getSheetHeight(): Int {
        return (context?.let {
            ViewUtils2.getScreenHeight(
                it
            )
        } ?: ViewUtils2.getDisplayHeight()).percentOf(95)
    }

    /**
     * Open so that subclasses can supply their own show-more fragment for the same init data.
     */
    open fun createShowMoreFragment(data: ShowMoreV2FiltersInitModel): ShowMoreV2FiltersFragment {
        return ShowMoreV2FiltersFragment.newInstance(data)
    }

    /**
     * ViewModelProvider is keyed to this fragment, so the factory is used only when no instance
     * exists yet. A recreated view therefore gets the same view model, and activity!! throws if
     * the fragment is detached.
     */
    open fun initViewModel() {
        initModel?.let { initModel ->
            viewModel = ViewModelProvider(
                this, V2FiltersBottomSheetViewModelImpl.ViewModelFactory(
                    initModel,
                    CommonsSnippetInteractionProvider(
                        commonsTag,
                        activity!!,
                        "key_interaction_source_search"
                    ),
                    null,
                    V2FiltersRepositoryImpl()
                )
            )[V2FiltersBottomSheetViewModelImpl::class.java]
        }
    }

    /**
     * Copies sourceData into destinationData from startIndex to endIndex inclusive, with source
     * offset index - startIndex. For example, start 4, end 6 and two source items fill rows 4 and
     * 5, while row 6 finds no item and stays as it was. endIndex must lie inside destinationData,
     * and a null shouldReplace behaves like false.
     */
    fun updateItemsInRange(startIndex: Int, endIndex: Int, sourceData: List<UniversalRvData>, destinationData: ArrayList<UniversalRvData>, shouldReplace: Boolean?) {
        if (shouldReplace == true) {
            for (index in startIndex..endIndex) {
                val updatedSection = getListItemOrNull(index - startIndex, sourceData)
                if (updatedSection != null) {
                    destinationData[index] = updatedSection
                    adapter?.notifyItemChanged(index)
                }
            }
        } else {
            for (index in startIndex..endIndex) {
                val oldSection = getListItemOrNull(index - startIndex, sourceData)
                if (oldSection != null) {
                    val previousItem = destinationData[index] as? BaseFilterItem?
                    destinationData[index] = oldSection
                    // items that were already applied and are not disabled are not notified
                    if (previousItem?.isApplied != true || previousItem?.isDisabled == true) {
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Updates the children of the horizontal row at position, matching destinationList and
     * sourceList by index. Each ReplaceItem payload rebinds one child instead of the whole row.
     * Source items past the destination size are ignored, destination items past the source size
     * keep their value, and a null destinationList does nothing.
     */
    fun applyFilterUpdates(position: Int, destinationList: MutableList<UniversalRvData>?, sourceList: List<UniversalRvData>?, shouldReplace: Boolean?) {
        if (shouldReplace == true) {
            destinationList?.forEachIndexed { index, updatedSection ->
                val updatedItem = sourceList?.let { getListItemOrNull(index, it) }
                if (updatedItem != null) {
                    destinationList[index] = updatedItem
                    // In replace mode every child that receives an item is notified, whatever its
                    // applied or disabled state.
                    adapter?.notifyItemChanged(position, HorizontalListVR.HorizontalVRPayload.ReplaceItem(index, updatedItem))
                }
            }
        } else {
            destinationList?.forEachIndexed { index, updatedSection ->
                val previousItem = updatedSection as? BaseFilterItem?
                val updatedItem = sourceList?.let { getListItemOrNull(index, it) }
                if (updatedItem != null) {
                    destinationList[index] = updatedItem
                    // Mirrors the rule in updateItemsInRange: a previous child that was applied
                    // and not disabled takes the new data without a notification.
                    if (previousItem?.isApplied != true || previousItem?.isDisabled == true) {
                        adapter?.notifyItemChanged(position, HorizontalListVR.HorizontalVRPayload.ReplaceItem(index, updatedItem))
                    }
                }
            }
        }
    }

    /**
     * Null counts as hide, and INVISIBLE rather than GONE keeps the list's space in the layout.
     */
    fun setRecyclerVisible(shouldShow: Boolean?) {
        if (shouldShow == true) {
            recyclerView?.visibility = View.VISIBLE
        } else {
            recyclerView?.visibility = View.INVISIBLE
        }

    }

    /**
     * The narrower title margin makes room for the arrow when it is shown; hiding uses GONE with
     * the base margin, and null counts as hide.
     */
    fun setBackButtonVisible(isVisible: Boolean?) {
        if (isVisible == true) {
            headerTitle?.let { ViewUtils2.setMargins(it, R.dimen.sushi_spacing_femto) }
            backArrow?.visibility = View.VISIBLE
        } else {
            headerTitle?.let { ViewUtils2.setMargins(it, R.dimen.sushi_spacing_base) }
            backArrow?.visibility = View.GONE
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A model in the saved state bundle wins over the arguments; a model missing or mistyped in
        // both leaves initModel null, which onViewCreated treats as a reason to dismiss.
        initModel = (savedInstanceState?.getSerializable("init_model") as? V2FiltersBottomSheetInitModel)
            ?: (arguments?.getSerializable("init_model") as? V2FiltersBottomSheetInitModel)
        // The style has to be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        // The activity's current tag takes precedence over the KeyCommonsTag argument.
        val tag = (activity as? BaseAppCompactActivity)?.currentTag ?: arguments?.getString("KeyCommonsTag")
        ?: throw Exception("tag not registered")

        commonsTag = tag

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a context themed by AppTheme, so the layout takes that theme whatever the
        // host activity uses.
        val view = View.inflate(createThemedContext(R.style.AppTheme, requireActivity()), R.layout.layout_fragment_v2_filters, container)
        ViewUtils2.setVerticalPadding(0, ResourceUtils.getDimension3(R.dimen.sushi_spacing_base), view)
        view?.post(DeferredUiAction(this, view, 8))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener from the list of the destroyed view, because the recyclerView
        // field still points at it.
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    final override fun onResume() {
        super.onResume()
        // Re-applies the last shimmer payload, so items are brought up to date after the fragment
        // returns to the foreground.
        updateItems(viewModel?.updateShimmerItemEvent?.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null model here means onCreate found no usable init_model, so the sheet closes at once
        // without building any views.
        if (initModel == null) {
            dismissSheet()
            return
        }

        coordinatorLayout = view.findViewById(R.id.filtersV2CoordinatorLayout)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        bottomSheetContainer = view.findViewById(R.id.bottom_sheet_ll)
        headerContainer = view.findViewById(R.id.headerContainer)
        recyclerView = view.findViewById(R.id.recyclerView)
        applyButton = view.findViewById(R.id.filterDialogApplyButton)
        clearButton = view.findViewById(R.id.filterDialogClearButton)
         buttonLoader  = view.findViewById(R.id.button_loader)
        firstDivider = view.findViewById(R.id.filterDivider1)
        secondDivider = view.findViewById(R.id.filterDivider2)
        backArrow = view.findViewById(R.id.arrow_back)
        headerTitle = view.findViewById(R.id.headerTitle)
        dataContainer = view.findViewById(R.id.dataContainer)
        showMoreContainer = view.findViewById(R.id.showMoreFragmentContainer)
        overlay = view.findViewById(R.id.overlay)

        // Must run before the adapter is built, because the adapter uses viewModel!!.
        initViewModel()

        adapter = UniversalAdapter(
            SnippetRendererFactory.createRenderers(
                viewModel!!,
                listOf(
                    EmptySnippetVR(),
                    TabSnippetViewRenderer(viewModel),
                    ZFilterContainerWrapperVR()
                )
            )
        )

        recyclerView?.apply {
            // The list is laid out on 12 spans, and the span of each item comes from
            // V2FiltersItemLookup.
            layoutManager = object : SpanLayoutConfigGridLayoutManager(this@V2FiltersBottomSheetFragment.context, 12, spanItemProvider = V2FiltersItemLookup(this@V2FiltersBottomSheetFragment)) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            // The spacing provider takes the adapter field at this point, so the adapter has to be
            // built first.
            addItemDecoration(
                SpacingItemDecoration(
                    if (initModel?.shouldIgnoreDecoration != true) {
                        FilterItemSpacingProvider(adapter = this@V2FiltersBottomSheetFragment.adapter)
                    } else {
                        // Clearing the padding happens as a side step inside the argument
                        // expression, only on the section-spacing path.
                        setPadding(0, 0, 0, 0)
                        FilterSectionSpacingProvider(adapter = this@V2FiltersBottomSheetFragment.adapter)
                    }
                )
            )
            // The SnippetHelper decoration is added only for the default, decorated layout.
            if (initModel?.shouldIgnoreDecoration != true) {
                addItemDecoration(SnippetHelper(V2FiltersSnippetProvider(this@V2FiltersBottomSheetFragment)))
            }
            adapter = this@V2FiltersBottomSheetFragment.adapter
        }

        setRecyclerVisible(true)

        recyclerView?.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_slide_from_bottom
        ).apply {

            // Each row slides in from the bottom over 450 ms.
            animation.duration = 450

        }
        // Removing before adding keeps the listener from being registered twice when the same list
        // is set up again.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
        val bgColorData = if (initModel != null) initModel?.bgColor else null
        // Uses the model's bgColor through convertToColor; the secondary background token is used
        // only when there is no context.
        recyclerView?.setBackgroundColor(
            context?.let {
                ViewUtils2.convertToColor(it, bgColorData)
            } ?: ViewUtils2.getColorFromToken(
                context, ColorToken.COLOR_BACKGROUND_SECONDARY
            )
        )

        // Each listener is told apart only by the number passed with this fragment.
        coordinatorLayout?.setOnClickListener(V2FiltersClickListener(this, 0))
        applyButton?.setOnClickListener(V2FiltersClickListener(this, 1))
        clearButton?.setOnClickListener(V2FiltersClickListener(this, 2))
        backArrow?.setOnClickListener(V2FiltersClickListener(this, 3))

        BottomSheetViewHelper.setupBottomSheet(
          dialog, dataContainer,
            crossButtonContainer, crossButton) { FragmentDismissAction(this).invoke() }

        setBackButtonVisible(false)

        showMoreContainer?.visibility = View.GONE

        // Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and start again with the next view.
        viewModel?.headerLD?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 3)))
        viewModel?.filterSectionListLD?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 8)))
        viewModel?.universalListUpdateEvent?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 9)))
        viewModel?.baseTabSectionUnSelectedLD?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 10)))
        viewModel?.baseTabSectionSelectedLD?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 11)))
        viewModel?.showToastLD?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 12)))
        viewModel?.updateHeaderAndFooterStateLD?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 0)))
        viewModel?.updateItemEvent?.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel?.updateSectionItemsEvent?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 1)))
        viewModel?.updateShimmerItemEvent?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 2)))
        viewModel?.openShowMoreV2FiltersLD?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 5)))
        viewModel?.overlayLD?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 6)))
        viewModel?.moveToScrollPosition?.observe(viewLifecycleOwner, Observer(V2FiltersBottomSheetHandler(this, 7)))

        // Called after every observer is registered.
        viewModel?.setInitialData()

        // Signals with false that the sheet is open; dismissSheet later sends true.
        EventBus.publish(Event(ReloadEventKey, false))

    }

    fun setHeader(header: Header?) {
        header?.let {
           val title = header.title

            // A null header, or a title with null or empty text, leaves the title already shown.
            if (!title?.text.isNullOrEmpty()) {
                headerTitle?.text = header.title?.text.orEmpty()
            }

        }
    }

    /**
     * Open for subclasses. It sets the button states, then the header, then the loader's
     * visibility.
     */
    open fun updateHeaderAndFooter(it: UpdateHeaderAndFooterState){

        clearButton?.isEnabled = it.isClearButtonEnabled
        applyButton?.isEnabled = it.isApplyButtonEnabled
        applyButton?.isClickable = it.isApplyButtonClickable

        it.applyButtonText?.let { text -> applyButton?.text = text }

        // The section header is shown while the show-more page is stacked, and the main header
        // otherwise.
        setHeader(if (childFragmentManager.findFragmentByTag("ShowMoreV2FiltersFragment") != null) it.sectionHeader else it.header)

        buttonLoader?.visibility = if (it.showLoader) View.VISIBLE else View.GONE

    }

    /**
     * Null items are ignored; otherwise the payload goes only to the adapter items that the view
     * model's shouldUpdateItem accepts.
     */
    fun updateItems(item: Any?) {
        item ?: return
        viewModel?.let {
            val viewModel: V2FiltersBottomSheetViewModelImpl = it
            adapter?.apply {
                notifyItemsWithPayload(item) { viewModel.shouldUpdateItem(this, item) }
            }
        }
    }

}
