/*
 * Shows a bottom sheet of filter pills grouped in sections, lets the user toggle them, and reports
 * the outcome to a parent fragment or activity. onCreate copies the filter container, applied ids,
 * sorting and theme flag from the arguments into a FiltersBottomSheetViewModel. onCreateView
 * builds the UniversalAdapter, and onViewCreated fills it from the view model's list. A pill tap
 * reaches the companion onFilterSelected, which runs the pill's click action, updates the selected
 * state through the view model, then recomputes disabled pills on a coroutine before telling the
 * listener. The right button collects the applied filters from the adapter items, dismisses the
 * sheet and hands them back.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.filters.pills.vr.PillContainerRenderer
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FiltersBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * Public because the companion onFilterSelected reads and updates its items. It stays null
     * when the view is created while the fragment is not added or the activity is finishing.
     */
    var adapter: UniversalAdapter? = null

    private var closeButtonContainer: FrameLayout? = null
    private var headerText: ZTextView? = null
    private var filtersRecyclerView: RecyclerView? = null
    private var bottomContainer: LinearLayout? = null
    private var leftButton: ZButton? = null
    private var rightButton: ZButton? = null
    private var topDivider: View? = null
    private var bottomDivider: View? = null

    /**
     * Lazy, so onCreate's first access creates it and every later read in this fragment and the
     * companion sees that same instance and its state.
     */
    val filtersViewModel: FiltersBottomSheetViewModel by lazy {
        FiltersBottomSheetViewModel()
    }

    /**
     * The one pending disabled-filter calculation; handleFutureDisabledFilters cancels it before
     * starting another, so an older result cannot overwrite a newer one.
     */
    private var disabledFiltersJob: Job? = null

    /**
     * Told of the sheet's filter choices: the parent fragment when it listens, else the host
     * activity; null when neither does.
     */
    val filterSelectionListener: FilterSelectionListener?
        get() = parentFragment as? FilterSelectionListener ?: activity as? FilterSelectionListener

    /** Receives the filters chosen in the sheet. */
    interface FilterSelectionListener {
        /** The applied filters when the user confirms the selection. */
        fun onSelectionFinished(appliedFilters: ArrayList<FilterObject.FilterItem>)

        /**
         * A pill was toggled: the filter, the filters applied before the toggle, whether it is a
         * sorting choice, and the ids of the filters the selection now disables.
         */
        fun onFilterSelected(
            filterItem: FilterObject.FilterItem,
            previouslyAppliedFilters: ArrayList<FilterObject.FilterItem>,
            isSorting: Boolean,
            futureDisabledFilterIds: List<String>?
        )
    }
    /**
     * Set in onCreate from the host activity's current tag or the KeyCommonsTag argument;
     * onCreateView passes it to the interaction provider.
     */
    private var commonsTag: String = ""
    /**
     * Read from the is_dark_mode argument; it picks the dialog style in onCreate and the fixed
     * night colours in onViewCreated.
     */
    private var isDarkMode: Boolean = false

    override fun dismiss() {
        super.dismiss()
        // The job runs in the activity's lifecycleScope, not the fragment's, so it would outlive
        // the sheet unless cancelled here.
        if (disabledFiltersJob?.isActive == true) {
            disabledFiltersJob?.cancel()
        }
        disabledFiltersJob = null
    }

    private fun handleFutureDisabledFilters(
        availableFilters: ArrayList<FilterObject.FilterItem>?,
        appliedFilters: ArrayList<FilterObject.FilterItem>?,
        postDisabledCalculation: ((List<String>?) -> Unit)?
    ) {
        // Cancelling an active job first means only the latest toggle's calculation can update the
        // pills and invoke its callback.
        if (disabledFiltersJob?.isActive == true) {
            disabledFiltersJob?.cancel()
        }

        // Failures while working out the disabled filters are ignored
        disabledFiltersJob = (activity as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val futureDisabledFilterIDList = collectFutureDisabledFilters(
                    availableFilters,
                    appliedFilters
            )

            // Adapter items and notifications must be touched on the main thread, so the result is
            // handed back here after the IO work.
            withContext(Dispatchers.Main) {
                // The coroutine can finish after the sheet is removed, so the adapter is only
                // touched while the fragment is added and its activity is alive.
                val hostActivity = if (this@FiltersBottomSheet.isAdded) activity else null
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {

                    // A null result skips the pill loop entirely, leaving every pill's disabled
                    // flag as it was, while the callback below still runs with null.
                    futureDisabledFilterIDList?.let { f ->
                        adapter?.items?.forEachIndexed { i, item ->
                            if (item is HorizontalListProvider && item.horizontalListItems?.getOrNull(0) is PillRenderer.PillData) {
                                // The row is fetched again as HorizontalRvData; a provider of
                                // another type gives null and its pills are not updated.
                                val horizontalListItems = (adapter?.getItem(i) as? HorizontalRvData)?.horizontalListItems
                                horizontalListItems?.forEachIndexed { j, _ ->
                                    val pillData = horizontalListItems.getOrNull(j) as? PillRenderer.PillData
                                    val filterItem = pillData?.data as? FilterObject.FilterItem
                                    // Example: with a result of ["a"], an enabled pill with id "a"
                                    // becomes disabled and an already disabled pill with id "b" is
                                    // enabled again; each change notifies only that pill through
                                    // an ItemChanged(j) payload.
                                    if (filterItem?.filterID != null && f.contains(filterItem.filterID)) {
                                        // Only a real change from enabled to disabled is notified,
                                        // so unchanged pills are not rebound.
                                        if (pillData?.isDisabled == false) {
                                            pillData.isDisabled = true
                                            adapter?.notifyItemChanged(i, HorizontalListVR.HorizontalVRPayload.ItemChanged(j))
                                        }
                                    } else if (pillData?.isDisabled == true) {
                                        pillData.isDisabled = false
                                        adapter?.notifyItemChanged(i, HorizontalListVR.HorizontalVRPayload.ItemChanged(j))
                                    }
                                }
                            }
                        }
                    }

                    // Invoked only while the host is alive, after all pill changes, so the
                    // listener sees the list the pills already reflect.
                    postDisabledCalculation?.invoke(futureDisabledFilterIDList)
                }
            }
        }
    }

    // Filter dependencies are not evaluated, so no filter is marked as disabled
    private suspend fun collectFutureDisabledFilters(
        availableFilters: ArrayList<FilterObject.FilterItem>?,
        appliedFilters: ArrayList<FilterObject.FilterItem>?
    ): List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isDarkMode = arguments?.getBoolean("is_dark_mode") ?: false
        // From Android 13 the typed getSerializable overload is used; older versions fall back to
        // the untyped call and a safe cast, giving null on a type mismatch.
        filtersViewModel.filterContainer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("init_model", FilterObject.FilterContainer::class.java)
        } else {
            arguments?.getSerializable("init_model") as? FilterObject.FilterContainer
        }
        // The colour config is optional; the view model is only configured when the argument is
        // present and of the right type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("color_config", FilterObject.RailFilterColorConfig::class.java)
        } else {
            arguments?.getSerializable("color_config") as? FilterObject.RailFilterColorConfig
        }?.let { r ->
            filtersViewModel.setMapSplitConfigValues(r)
        }
        // The parent's applied filter ids, repository id and source are kept on the view model as
        // passed, null when absent.
        filtersViewModel.filterIds = arguments?.getStringArrayList("applied_filters_from_parent")
        filtersViewModel.resId = arguments?.getString("res_id")
        filtersViewModel.source = arguments?.getString("source")

        filtersViewModel.selectedSorting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("applied_sorting_from_parent", FilterSortingType::class.java)
        } else {
            arguments?.getSerializable("applied_sorting_from_parent") as? FilterSortingType
        }

        // The style must be set in onCreate, before the dialog is built, to take effect.
        if(isDarkMode){
            setStyle(STYLE_NORMAL, R.style.EditTextDarkBottomSheet)
        } else {
            setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        }

        // The host activity's tag takes precedence over the argument; if neither is available,
        // creation fails with an exception.
        commonsTag = (activity as? BaseAppCompactActivity)?.currentTag ?: (arguments?.getString("KeyCommonsTag") ?: throw Exception("tag not registered"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with an AppTheme context keeps the sheet's views on the app theme whatever
        // theme the dialog itself uses.
        val themedContext = createThemedContext(
            R.style.AppTheme,
            requireActivity(),
        )
        return View.inflate(themedContext, R.layout.sheet_filters_quick_links, container).apply {
            closeButtonContainer = findViewById(R.id.closeButtonContainer)
            headerText = findViewById(R.id.tv_header)
            filtersRecyclerView = findViewById(R.id.rv_filters)
            leftButton = findViewById(R.id.btn_left)
            rightButton = findViewById(R.id.btn_right)
            topDivider = findViewById(R.id.top_divider)
            bottomDivider = findViewById(R.id.bottom_divider)
            bottomContainer = findViewById(R.id.bottom_container)

            // The adapter and its renderers are built only while the fragment is attached to a
            // live activity; otherwise the recycler view below receives a null adapter.
            if(isAdded) {
                (activity)?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@let
                    }

                    // The pill container renderer is added on top of the shared snippet renderers
                    // so pill taps are routed back through FilterPillListener to this sheet.
                    val externalRenderers = mutableListOf<Any>().apply {
                        add(
                            PillContainerRenderer(
                                interaction = FilterPillListener(this@FiltersBottomSheet),
                            ),
                        )
                    }

                    val renderers = SnippetRendererFactory.buildAllRenderers(
                        interactionProvider = CommonsSnippetInteractionProvider(
                            commonsTag = commonsTag,
                            activity = activity,
                            interactionSource = "key_interaction_source_menu_quick_links_filter",
                        ),
                        outerList = externalRenderers,
                    ).apply {
                        // EmptySnippetVR is appended after the factory's renderers so that data
                        // with no other renderer still has one to match.
                        add(EmptySnippetVR())
                    }

                    adapter = UniversalAdapter(
                            list = renderers,
                    )
                }
            }

            filtersRecyclerView?.adapter = adapter
            // Span sizes come from FiltersSpanLookup, which is given this sheet so it can read the
            // current items.
            filtersRecyclerView?.layoutManager =
                    SpanLayoutConfigGridLayoutManager(context, spanLayoutConfigProvider = FiltersSpanLookup(this@FiltersBottomSheet))

            closeButtonContainer?.setOnClickListener {
                onCloseClicked()
            }
            closeButtonContainer?.visibility = View.VISIBLE
            filtersRecyclerView?.addItemDecoration(
                    SpacingItemDecoration(spacingProvider = FiltersSpacingProvider(this@FiltersBottomSheet))
            )
            // Two decorations are added: one for spacing between items and one for snippet drawing
            // based on this sheet's items.
            filtersRecyclerView?.addItemDecoration(
                    SnippetHelper(dataProvider = FiltersBottomSheetItemHelper(this@FiltersBottomSheet))
            )

            filtersRecyclerView?.apply {
                layoutAnimation = AnimationUtils
                        .loadLayoutAnimation(this@FiltersBottomSheet.context, R.anim.layout_animation_fall).apply {
                            // Each item falls in over 300 ms; the animation only plays once
                            // scheduleLayoutAnimation is called in onViewCreated.
                            animation.duration = 300L
                        }
            }

            leftButton?.setOnClickListener {
                onLeftButtonClicked()
            }
            rightButton?.setOnClickListener {
                onRightButtonClicked()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only vertical padding is applied to the header: zero at the top and the base spacing at
        // the bottom.
        ViewUtils2.setVerticalPadding(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), headerText)

        // Without a filter container from the arguments, none of the theming, header, buttons or
        // list is set up, and the adapter stays empty.
        filtersViewModel.filterContainer?.let { filterContainer ->

            if(isDarkMode){
                headerText?.setBackgroundColor(ResourceUtils.getColorFromContext(context, R.color.sushi_night_100))
                filtersRecyclerView?.setBackgroundColor(ResourceUtils.getColorFromContext(context, R.color.sushi_night_100))
                topDivider?.setBackgroundColor(ResourceUtils.getColorFromContext(context, R.color.sushi_grey_700))
                bottomDivider?.setBackgroundColor(ResourceUtils.getColorFromContext(context, R.color.sushi_grey_700))
                bottomContainer?.setBackgroundColor(ResourceUtils.getColorFromContext(context, R.color.sushi_black))
            } else {
                // In light mode the colours come from theme attributes and colour tokens, so they
                // follow the themed context rather than fixed values.
                context?.let {
                    val color = ThemeUtils.getThemeColor(R.attr.color_background_primary, it)
                    headerText?.setBackgroundColor(color)
                }
                context?.let {
                    val color = ThemeUtils.getThemeColor(R.attr.color_background_secondary, it)
                    filtersRecyclerView?.setBackgroundColor(color)
                }
                topDivider?.setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_SUBTLE))
                bottomDivider?.setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_SUBTLE))
                context?.let {
                    val color = ThemeUtils.getThemeColor(R.attr.color_background_primary, it)
                    bottomContainer?.setBackgroundColor(color)
                }
            }

            headerText?.let {
                ViewUtils2.setZTextData(it, ZTextData.create(46, filterContainer.textData))
            }

            // The left button is shown or hidden depending on whether action button data exists;
            // the right button takes the second action button's data.
            leftButton?.updateVisibility(filterContainer.actionButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            rightButton?.applyButtonData(filterContainer.actionButton2)

            // The view model turns the sectional filter list into adapter rows; clear then
            // replaceItems makes this list the adapter's only contents.
            val resultList = filtersViewModel.formFinalDataList(
                    filterContainer.sectionalFilterList
            )
            adapter?.apply {
                clear()
                replaceItems(resultList)
            }

            // Forces the sheet fully open instead of stopping at the peek height.
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
                // Posted so it runs after the sheet view is laid out; the minimum height is then
                // set to the full screen height.
                post {
                    updateBottomSheetMinimumHeight(this)
                }
            }

            filtersRecyclerView?.scheduleLayoutAnimation()
        }

        // The view model posts pairs of adapter position and payload; a null pair falls back to
        // NO_POSITION.
        filtersViewModel.positionsLiveData.observeWithOwner(viewLifecycleOwner, ValueObserver {
            adapter?.notifyItemChanged(it?.first ?: RecyclerView.NO_POSITION, it?.second)
        })

        // logic to disable pills in future if filter dependencies
        // are not met
        val filterItems = FiltersBottomSheetViewModel.collectFilterItems(adapter?.items)
        // Runs once on open with the items just loaded and no callback, so only pill states are
        // refreshed and no listener is told.
        handleFutureDisabledFilters(filterItems,
                FiltersBottomSheetViewModel.collectAppliedFilters(adapter?.items),
                null
        )

        // Disabled until the user toggles a filter; the companion onFilterSelected enables it.
        rightButton?.isEnabled = false
    }

    private fun updateBottomSheetMinimumHeight(bottomSheet: View) {
        // Uses the whole display's height from system resources, not the window's, so the sheet is
        // at least one screen tall.
        bottomSheet.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun onLeftButtonClicked() {
        // Nothing happens when the container or its action button has no click action or when no
        // click action handler is registered.
        filtersViewModel.filterContainer?.actionButton?.clickAction
                ?.let { clickAction ->
                    CommonsEventSender.communicator.getClickActionHandler()?.handleClickAction(
                            clickAction,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
    }

    private fun onRightButtonClicked() {
        // The applied filters are read before dismiss so the adapter items are captured while the
        // sheet is still showing.
        val filterList = FiltersBottomSheetViewModel.collectAppliedFilters(adapter?.items)
        dismiss()
        // Report the applied filters once the selection is done
        filterSelectionListener?.onSelectionFinished(
                filterList
        )
    }

    private fun onCloseClicked() {
        dismiss()
    }

    companion object {
        /**
         * Called for each pill tap with the sheet it came from, since the companion has no
         * instance of its own.
         */
        fun onFilterSelected(filtersBottomSheet: FiltersBottomSheet, filterItem: FilterObject.FilterItem, isSorting: Boolean) {
            // The action follows the state before the tap: a pill not yet applied uses its
            // unselected action data, an applied one its selected action data.
            val filterSelectionActionData =
                if (filterItem.isApplied)
                    filterItem.selectedActionData
                else
                    filterItem.unSelectedActionData

            // With no action data this stays false and the toggle always goes ahead.
            var shouldToggleSelection = false
            filterSelectionActionData?.let {
                (if(filtersBottomSheet.isAdded) filtersBottomSheet else null)?.activity?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) { return@let }
                    // The click action runs only while the sheet is added and its activity is
                    // alive; the toggle decision below is still made even when it is skipped.
                    CommonsEventSender.communicator.getClickActionHandler()?.handleClickAction(it.clickAction, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
                // Example: action data with shouldToggleFilter true gives false and the toggle
                // proceeds; false or null gives true and the method returns after the click
                // action, leaving the pill unchanged.
                shouldToggleSelection = it.shouldToggleFilter != true
            }

            if(shouldToggleSelection) {
                return
            } else {
                // Any toggle that proceeds enables the right button, so a selection can be applied
                // only after at least one change.
                filtersBottomSheet.rightButton?.let { r ->
                    r.isEnabled = true
                }
            }

            // Collected before the toggle, so it holds the filters applied before this tap and is
            // passed to the listener as the previous selection.
            val toBeUpdatedFilterList = FiltersBottomSheetViewModel.collectAppliedFilters(
                filtersBottomSheet.adapter?.items
            )

            // Items under sort_by are treated as mutually exclusive and handled by the view model,
            // without flipping isApplied here or recomputing disabled filters.
            if(filterItem.parentID == "sort_by") {
                filtersBottomSheet.filtersViewModel.handleMutuallyExcusiveListSelectedState(filtersBottomSheet.adapter?.items, filterItem)
            } else {
                // The flip happens before the view model updates the row, so the adapter items
                // already show the new state when the applied filters are collected again below.
                filterItem.isApplied = !filterItem.isApplied
                filtersBottomSheet.filtersViewModel.handleHorizontalListSelectedState(filtersBottomSheet.adapter?.items, filterItem)

                // The listener is only told from the callback, after the disabled filters are
                // worked out, so it receives the ids together with the tapped filter.
                filtersBottomSheet.handleFutureDisabledFilters(
                        FiltersBottomSheetViewModel.collectFilterItems(filtersBottomSheet.adapter?.items),
                        FiltersBottomSheetViewModel.collectAppliedFilters(filtersBottomSheet.adapter?.items)
                ) { futureDisabledFilterIDList ->
                    // Report the selection along with the filters applied before it
                    filtersBottomSheet.filterSelectionListener?.onFilterSelected(
                        filterItem,
                        toBeUpdatedFilterList,
                        isSorting,
                        futureDisabledFilterIDList
                    )
                }
            }

        }

        const val DEFAULT_STYLE: Int = 0
    }


}
