/*
 * Runs the filter picker for product listings as a bottom sheet, with a left list of category
 * cards, a main list, a search bar and apply and clear-all buttons. The OpenFilterActionData
 * argument travels in a serializable wrapper under the "model" key. setupViews first builds the
 * two list hosts, then sizes and styles the sheet and wires the listeners. It then subscribes to
 * FiltersViewModel's LiveData and only then starts the fetch. Listeners push user input into the
 * shared view model, and its observers push results back into the views. selectedPosition,
 * selectedIndicator and the dividerThree view track which category card is marked.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFilterActionData
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvAdapterHost
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.devicedetails.DeviceDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.daldelia.quickdelivery.databinding.QdFiltersBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.productListing.helpers.AdapterSpacingHelper
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.FiltersViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.PostScheduler
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import java.io.Serializable
import java.util.HashMap

/**
 * Also serves as the InitialParamsProvider, building the request parameters from the URL in the
 * argument.
 */
class FiltersBottomSheet :
    ViewBindingBottomSheetFragment<QdFiltersBottomSheetBinding>(), InitialParamsProvider {

    /**
     * Assigned in setupViews from the left host. The search-results observer,
     * scrollToSelectedCategory and updateLeftSectionUI all read it, so none of them may run before
     * setupViews.
     */
    lateinit var leftSectionAdapter: CalvizoUniversalAdapter

    /**
     * updateSelectedIndicator reassigns this to the selected card's selected_indicator view.
     * Because it is lateinit, reading it before any assignment throws.
     */
    lateinit var selectedIndicator: View

    /**
     * clearSelectedIndicator sets this back to null, and then only while the fragment is at least
     * STARTED.
     */
    var indicatorAnimator: ViewPropertyAnimator? = null

    /**
     * A white cross glyph on black that setupViews binds to outerIcon, the close button.
     */
    private val closeIcon = IconDataV2().apply {
        _code = ResourceUtils.getString(R.string.qd_icon_cross)
        color = ColorData(
            type = "white",
            shade = "900"
        )
        bgColor = ColorData(
            type = "black",
            shade = "900"
        )
        fontSize = "800"
    }

    /**
     * Both hosts are created on first access, in setupViews, and each receives a reference to
     * getSpacingConfigProvider rather than its result.
     */
    val mainSectionRvView: RvAdapterHost by lazy {
        FiltersBottomSheetMainSectionRvHost(this, ::getSpacingConfigProvider)
    }

    val leftSectionRvView: RvAdapterHost by lazy {
        FiltersBottomSheetLeftSectionRvHost(this, ::getSpacingConfigProvider)
    }

    /**
     * Null when there are no arguments or the "model" entry is not a FiltersBottomSheetModel. In
     * that case setupViews fetches nothing and getInitialParams gets a null URL.
     */
    val modelArgs: FiltersBottomSheetModel? by lazy {
        arguments?.getSerializable("model") as? FiltersBottomSheetModel
    }

    private val rvStateProvider by lazy {
        FiltersBottomSheetRvStateProvider(this)
    }

    /**
     * -1 until a position is assigned. updateSelectedIndicator looks up the card at this position
     * in recyclerOne.
     */
    var selectedPosition: Int = -1

    /**
     * Used for all eight radii of the close button's background, so every corner is rounded
     * equally.
     */
    private val cornerRadius = ResourceUtils.getDimension(R.dimen.size_50)

    /**
     * The first access to this or to baseViewModel creates the instance through
     * FiltersBottomSheetProvider. The hard cast throws if the provider returns any other type.
     */
    val filtersViewModel: FiltersViewModel by lazy {
        FiltersBottomSheetProvider(this, 4).invoke() as FiltersViewModel
    }

    companion object {
        /**
         * A null model is still wrapped, so the sheet then opens with null layoutData and nothing
         * is fetched.
         */
        fun newInstance(model: OpenFilterActionData?): FiltersBottomSheet {
            val bundle = Bundle()
            bundle.putSerializable("model", FiltersBottomSheetModel(model))
            val fragment = FiltersBottomSheet()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Below STARTED it does nothing. Above it, it hides the indicator without removing it from
         * layout and drops the animator reference without calling cancel on it.
         */
        fun clearSelectedIndicator(fragment: FiltersBottomSheet) {
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                fragment.selectedIndicator?.visibility = View.INVISIBLE
                fragment.indicatorAnimator = null
            }
        }
    }

    /**
     * Order matters. The hosts are set up first so leftSectionAdapter exists before the observers
     * use it. The fetch from the argument runs last, after every observer is registered.
     */
    override fun setupViews() {
        mainSectionRvView.setup()
        leftSectionRvView.setup()
        leftSectionAdapter = leftSectionRvView.adapter
        with(binding) {
            rvLeftWidgetized.itemAnimator = FiltersItemAnimator()
            (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
                behavior.isFitToContents = true
                // Together with the peek height set below, the collapsed state shows 85% of the
                // screen. Dragging is off, so the sheet cannot be swiped between states, but
                // isCancelable still lets it be dismissed.
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                isCancelable = true
                behavior.isDraggable = false
            }
            // Spans for the left list come from LeftSectionItemProvider, which is given this
            // fragment.
            rvLeftWidgetized.layoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                spanLayoutConfigProvider = LeftSectionItemProvider(this@FiltersBottomSheet)
            )
            titleTv.setTextData(ZTextData.create(47, TextData(
                text = ResourceUtils.getString(R.string.filters),
                colorData = ColorData(
                    type = "black",
                    shade = "900"
                ),
                textSizeData = TextSizeData("bold","700")
            )))
            qdSearchBar.setHint(getString(R.string.search))
            // The keyboard shows a Done action rather than Enter.
            qdSearchBar.setImeOptions(EditorInfo.IME_ACTION_DONE)
            qdSearchBar.setHorizontalPadding(R.dimen.dimen_0)
            val leftIconData = IconData(
                iconFont = getString(R.string.qd_icon_font_search),
                iconColorData = ColorData(
                    type = "grey",
                    shade = "500"
                )
            )
            qdSearchBar.setupLeftIcon(leftIconData)
            qdSearchBar.findViewById<ConstraintLayout>(R.id.container).findViewById<View>(R.id.qd_search_bar)
            // Removes the padding of the search bar's inner container so it lines up with the
            // sheet edges.
            qdSearchBar.findViewById<ConstraintLayout>(R.id.container).setPadding(0, 0, 0, 0)
            noContentView.setTextData(
                ZTextData.create(
                    12,
                    TextData(
                        text = getString(R.string.no_results_found),
                        colorData = ColorData(
                            type = "grey",
                            shade = "800"
                        ),
                        textSizeData = TextSizeData("regular","200")
                    ),
                    maxLines = 8
                )
            )
            // Stays hidden until the search-results observer gets an empty or null list.
            noContentView.visibility = View.GONE
            val margin = ResourceUtils.getDimension(com.zomato.sushilib.R.dimen.sushi_spacing_micro)
            val zero = ResourceUtils.getDimension(R.dimen.dimen_0)
            // The eight values are x/y pairs for top-left, top-right, bottom-right and
            // bottom-left. Only the two left corners get the micro-spacing radius, and the right
            // side stays square.
            selectedIndicator.setBackgroundWithRadii(
                ThemeUtils.getColorFromAttr(
                    com.zomato.sushilib.R.attr.themeColor500,
                    requireContext()
                ),
                floatArrayOf(
                    margin,
                    margin,
                    zero,
                    zero,
                    zero,
                    zero,
                    margin,
                    margin
                )
            )

            // Calculate the height for 85% of the screen
            val screenHeight = (DeviceDetails.getScreenHeight(DeviceDetails) * 0.85).toInt()

            (dialog as? BottomSheetDialog)?.behavior?.peekHeight = screenHeight

            // The WRAP_CONTENT height is overwritten right away. On a 2000 px screen the root
            // becomes 1700 px tall, the same as the peek height.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.height = screenHeight  // Set calculated height


            // Apply the height to the root view
            root.layoutParams = params

            // outerIcon is the close button styled with closeIcon below, and it dismisses the
            // sheet.
            outerIcon.setOnClickListener { this@FiltersBottomSheet.dismiss() }
            // The click itself only sends the tracking event. Any further action reaches the sheet
            // through the applyFiltersTrackingLiveData and performBtnActions observers.
            applyFilterButton.setOnClickListener { filtersViewModel.sendApplyFilterTrackingEvent() }
            // Clears every selection through the view model with the RESET data set type.
            clearAllFilterButton.setOnClickListener { filtersViewModel.setData(FiltersViewModel.DataSetType.RESET) }
            // FiltersScrollListener receives the fragment and reacts to scrolling of the main
            // list.
            rvMainWidgetized.addOnScrollListener(
                FiltersScrollListener(this@FiltersBottomSheet)
            )
            // Search text changes go to FiltersSearchBarListener. Results come back through
            // searchResultListLiveData into the left list.
            qdSearchBar.setOnTextChangeListener(
                FiltersSearchBarListener(
                    this@FiltersBottomSheet
                )
            )
        }

        filtersViewModel.apply {
            // Several observers hand their value to a FiltersBottomSheetInvokeHandler. It is built
            // with this fragment and a selector number, and the number decides what the handler
            // does with the value.
            filtersOptionLiveData.observe(viewLifecycleOwner) {
                FiltersBottomSheetInvokeHandler(this@FiltersBottomSheet, 0).invoke(it)
            }

            showSearchBar.observe(viewLifecycleOwner) {
                binding.qdSearchBar.isVisible = it
            }

            // The button actions built from the pending filter operations are performed.
            performBtnActions.observe(viewLifecycleOwner) {
                FiltersBottomSheetInvokeHandler(this@FiltersBottomSheet, 4).invoke(it)
            }

            selectedFilterContextLiveData.observe(viewLifecycleOwner) {
                FiltersBottomSheetInvokeHandler(this@FiltersBottomSheet, 5).invoke(it)
            }

            searchResultListLiveData.observe(viewLifecycleOwner) {
                // A null or empty result shows the no-results text, and the list is handed to the
                // adapter as it is.
                binding.noContentView.isVisible = it.isNullOrEmpty()
                leftSectionAdapter.setItems(it)
            }

            loadingOverlayLiveData.observe(viewLifecycleOwner) {
                FiltersBottomSheetInvokeHandler(this@FiltersBottomSheet, 7).invoke(it)
            }

            applyFiltersTrackingLiveData.observe(viewLifecycleOwner) {
                FiltersBottomSheetInvokeHandler(this@FiltersBottomSheet, 8).invoke(it)
            }

            // This observer is tied to viewLifecycleOwner, like the other observers here.
            loadingErrorOverlayDataType.observe(viewLifecycleOwner) {
                // Values that are not a LoadingErrorOverlayDataType are ignored, and the overlay
                // keeps its last state.
                if (it is LoadingErrorOverlayDataType) {
                    binding.nitroOverlayFullScreen.setData(it)
                }
            }

        }

        // Dynamic dim for FiltersBottomSheet
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                CommonUtils.getBlackTransparencyColor(
                    with(CommonUtils) {
                        // The dim colour is derived by CommonUtils from how many dialog fragments
                        // the parent manager holds. Stacked sheets can therefore get a different
                        // dim.
                        parentFragmentManager.countDialogFragments()
                    }
                )
            )
        )

        binding.outerIcon.bindIconView(closeIcon)
        // Top corners, then bottom corners (x and y radius each), as GradientDrawable reads them.
        binding.outerIcon.setBackgroundWithRadii(
            ResourceUtils.getColor(R.color.sushi_black),
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            ),
        )
        // Runs last, so the fetch starts only after the observers above are attached.
        modelArgs?.layoutData?.let(::onOpenFilterAction)

    }

    /**
     * Returns the same lazy FiltersViewModel instance that the observers use.
     */
    override val baseViewModel: BaseViewModel get() = filtersViewModel

    override val bindingInflater:
    (LayoutInflater, ViewGroup?, Boolean) -> QdFiltersBottomSheetBinding get() = QdFiltersBottomSheetBinding::inflate

    override val customScreenProperties: HashMap<String, Any>? get() = null

    /**
     * apiRequestType is not read, so every request type gets the same parameters. A missing URL
     * yields a null url and query params parsed from an empty string.
     */
    override fun getInitialParams(apiRequestType: ApiRequestType): ApiParams {
        val url = modelArgs?.layoutData?.url
        val queryParams = UrlUtils.parseQueryParams(modelArgs?.layoutData?.url ?: "")
        return ApiParams(
            url,
            queryParamsMap = queryParams,
        )
    }

    override val screenEventName: String get() = ScreenEventName.FiltersBottomSheet.event

    override val screenType: ScreenType get() = ScreenType.FiltersBottomSheet

    /**
     * Screen visits are not tracked automatically and have to be reported by the code.
     */
    override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.MANUAL

    override fun getSpacingHelper(adapter: UniversalAdapter): SpacingHelper =
        AdapterSpacingHelper(adapter)

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    fun onOpenFilterAction(data: OpenFilterActionData) {
        // With no URL nothing is fetched, and the apply actions are left unchanged as well.
        // The applied selection is set before the fetch, whose query (on another thread) reads it.
        data.url?.let {
            data.applyBtnActions?.let { btnActions ->
                filtersViewModel.setApplyBtnActions(btnActions)
            }
            filtersViewModel.fetchFiltersOptions(it)
        }
    }

    /**
     * The clear-all button is enabled only while the loaded filters have a selection applied.
     */
    fun setTvClearAllStatus() {
        binding.clearAllFilterButton.isEnabled =
            filtersViewModel.repository.getSelectionState().hasAppliedFilters
    }

    /**
     * Puts the divider straight onto the selected card's indicator, without animating, and gives
     * it the indicator's height. Nothing moves while the selected card is not laid out.
     */
    fun updateSelectedIndicator() {
        // The selected card is looked up in recyclerOne. If no view is laid out there, or it is
        // not a category card, the method returns before touching the divider.
        val currentItemView = binding.recyclerOne.layoutManager?.findViewByPosition(selectedPosition)
            as? ImageTextSnippetTypeCategoryCard ?: return
        selectedIndicator = currentItemView.findViewById(R.id.selected_indicator) as View
        currentItemView.setCurrentDataVisibility(true)
        val params = binding.dividerThree.layoutParams
        // The divider copies the indicator's current height, which is 0 if the card has not been
        // measured yet.
        params.height = selectedIndicator.height
        binding.dividerThree.layoutParams = params
        // The offset adds the indicator's y inside the card to the card's y inside the list. For
        // example, a card at 240 px with its indicator at 12 px puts the divider at 252 px.
        binding.dividerThree.translationY = selectedIndicator.y + currentItemView.y
        binding.dividerThree.visibility = View.VISIBLE
    }

    /**
     * Scrolls the left list to the first selected category card, and does nothing when no card is
     * selected.
     */
    fun scrollToSelectedCategory() {
        val selectedIndex: Int =
            leftSectionAdapter.items.indexOfFirst { item ->
                item is ImageTextSnippetDataTypeCategoryCard && item.isSelected == true
            }
        if (selectedIndex < 0) return
        // Posting defers the scroll until the main thread has finished its current work, such as
        // an adapter update just made.
        Handler(Looper.getMainLooper()).post {
            rvStateProvider.scrollToPosition(selectedIndex)
        }
    }

    /**
     * Slides the divider to the category card now marked selected in the left list, once the
     * list has laid out. Nothing moves when no card is selected.
     */
    fun updateLeftSectionUI() {
        val selectedIndex: Int =
            leftSectionAdapter.items.indexOfFirst { item ->
                item is ImageTextSnippetDataTypeCategoryCard && item.isSelected == true
            }
        if (selectedIndex < 0) return
        // PostScheduler runs SelectedIndicatorUpdater for the selected index after recyclerOne's
        // pending layout.
        val scheduler = PostScheduler(binding.recyclerOne)
        scheduler.listener = SelectedIndicatorUpdater(this, selectedIndex)
        scheduler.scheduleUpdate()
    }

    /**
     * This wrapper is stored under "model" by newInstance and read back by modelArgs. It must
     * serialize along with the action data it holds.
     */
    data class FiltersBottomSheetModel(val layoutData: OpenFilterActionData? = null): Serializable
}
