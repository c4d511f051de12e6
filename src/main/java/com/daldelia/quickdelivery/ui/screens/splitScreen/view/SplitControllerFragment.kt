/*
 * Runs a split screen: a primary list fragment shown in flPrimary, a ViewPager of
 * SplitDetailFragment pages driven by a tab layout, and sticky header, sticky footer and overlay
 * containers around them. setup starts the first fetch. The view model's LiveData then delivers
 * the page response to SplitControllerFragmentCallback, which is followed by a toolbar refresh.
 * Actions reach SplitActionManager, which routes them to the primary or detail channel of
 * sharedViewModel or applies them to the sticky and overlay containers. sharedViewModel holds the
 * state shared with the child pages: active page ids per pager position, bottom spacing, empty and
 * collapse flags, and the isPageReady flag that toolbar and footer work waits on.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.calvizo.base.core.extensions.observeOnce
import com.calvizo.base.utility.stack.fragment.interfaces.SkipStackFragment
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostPageRenderActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SplitActionsData
import com.calvizo.calvizoCommonsKit.base.data.DataMarker
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.onLayoutChanged
import com.calvizo.commonWidgetizedUiKit.models.actions.AddOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.actions.RemoveOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.StickyFooterProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.HeaderContainerProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.CwToolbar
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.google.android.material.tabs.TabLayout
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.databinding.QdFragmentSplitBinding
import com.daldelia.quickdelivery.ui.screens.splitScreen.categoriesState.CategoriesStateController
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PageDragTracker
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.TabSnippetHandler
import com.daldelia.quickdelivery.ui.screens.splitScreen.models.SplitBottomContentModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitControllerViewModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitSharedViewModel
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.data.interfaces.SelectionState
import timber.log.Timber

open class SplitControllerFragment :
    BaseCwFragment<QdFragmentSplitBinding>(),
    PageDragTracker,
    TabSnippetHandler,
    HeaderContainerProvider,
    OverlayScrollCallback,
    BackPressHandler,
    SelectionState,
    SkipStackFragment,
    DataMarker {

    /**
     * Read lazily from the "fragment_data" argument that newInstance stores; the cast throws if
     * the arguments are missing or hold another type, so the fragment must be created with that
     * key set.
     */
    override val data: SplitControllerFragmentModel by lazy {
        arguments?.getSerializable("fragment_data") as SplitControllerFragmentModel
    }

    override val viewModel: SplitControllerViewModel by lazy {
        // Built by SplitControllerSetup with this fragment and argument 3, then cast; a result of
        // any other type makes the first access throw.
        SplitControllerSetup(this, 3).invoke() as SplitControllerViewModel
    }

    /** The toolbar config last copied from the view model before the status bar was styled. */
    @set:JvmName("storeToolbarConfig")
    var toolbarConfig: CwToolbarConfig? = null

    /**
     * Scoped to this fragment's own ViewModelStore, so it lives as long as this fragment and is
     * separate from the screen-level viewModel.
     */
    val sharedViewModel: SplitSharedViewModel by lazy {
        ViewModelProvider(this)[SplitSharedViewModel::class.java]
    }

    /**
     * Inner class instance, so its handlers can reach this fragment's containers, data and
     * sharedViewModel directly.
     */
    override val cwActionManager: BaseCwActionManager by lazy {
        SplitActionManager()
    }

    val categoriesStateController: CategoriesStateController by lazy {
        SplitControllerSetup(this, 6).invoke() as CategoriesStateController
    }

    /**
     * Changed only through collapsePage, so it stays false unless pageBehaviour is "collapsible";
     * onVisibilityChanged reads it to decide the toolbar shadow.
     */
    var isPageCollapsed = false
    override var pageTrackingMeta: CwPageTrackingMeta? = null
    /**
     * Starts as "horizontal"; setStickyBottomSpacing switches layout on "vertical", and
     * handlePageResponse passes the current value to the primary fragment when it is built.
     */
    var pageOrientation: String = "horizontal"

    /**
     * Prefers the parent's footer when the parent is a StickyFooterProvider, so footer updates and
     * animations may land on a container this fragment does not own; header and overlay are always
     * this fragment's own views.
     */
    val stickyFooter: StickyFooterContainer
        get() = (parentFragment as? StickyFooterProvider)?.stickyFooterContainer
            ?: binding.stickyFooter

    override val stickyHeaderContainer: StickyHeaderContainer
        get() = binding.stickyHeader

    override fun onReset() {}

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentSplitBinding {
        return QdFragmentSplitBinding::inflate
    }

    /**
     * Clears app-level state through doOnAppRefresh first and then refetches both pages with the
     * flag set to true, unlike the first fetch in setup; the "refresh_page" action reuses this
     * path.
     */
    override fun onDragEnd() {
        viewModel.doOnAppRefresh()
        viewModel.fetchInitialData(data.primaryApiParams, data.detailApiParams, true)
    }

    inner class SplitActionManager : BaseCwActionManager() {

        /**
         * "refresh_sticky" clears both sticky containers and "refresh_page" refetches like a drag
         * end; both report handled, and every other type goes to the base manager.
         */
        override fun handleActionForType(actionType: String?): Boolean {
            return when (actionType) {
                "refresh_sticky" -> {
                    stickyFooter.clearStickyState()
                    stickyHeaderContainer.clearStickyState()
                    true
                }
                "refresh_page" -> {
                    onDragEnd()
                    true
                }
                else -> {
                    super.handleActionForType(actionType)
                }
            }
        }

        override fun handleActionForData(data: Any?): Boolean {
            return when (data) {
                is SplitActionsData -> {

                    val actionData = data
                    val pageName = actionData.pageName
                    // The action's pageName is compared with the page name of the primary URL
                    // stripped of its query, and then with the detail URL's. The primary check
                    // runs first, so it wins when both URLs give the same name. A name matching
                    // neither is dropped but still reported as handled.
                    if (pageName == CwWidgetUtils.getPageNameFromUrl(
                            UrlUtils.buildUrlWithoutQuery(
                                this@SplitControllerFragment.data.primaryApiParams
                            )
                        )
                    ) {
                        // "INITIAL" actions are published on the channel, while any other type is
                        // sent at once on this fragment's lifecycleScope; null entries are
                        // removed, and a null action list stays null.
                        if (actionData.type == "INITIAL") {
                            sharedViewModel.primarySharedData.publishActions(actionData.actions?.filterNotNull())
                        } else {
                            sharedViewModel.primarySharedData
                                .sendInstantActions(this@SplitControllerFragment.lifecycleScope, actionData.actions?.filterNotNull())
                        }
                    } else if (pageName == CwWidgetUtils.getPageNameFromUrl(
                            UrlUtils.buildUrlWithoutQuery(
                                this@SplitControllerFragment.data.detailApiParams
                            )
                        )
                    ) {
                        if (actionData.type == "INITIAL") {
                            sharedViewModel.detailSharedData.publishActions(actionData.actions?.filterNotNull())
                        } else {
                            sharedViewModel.detailSharedData
                                .sendInstantActions(this@SplitControllerFragment.lifecycleScope, actionData.actions?.filterNotNull())
                        }
                    }
                    true
                }
                is PostPageRenderActionData -> {
                    // The post-render data is wrapped in a single ActionItemData and sent only to
                    // the detail channel, never to the primary one.
                    sharedViewModel.detailSharedData.sendInstantActions(
                        this@SplitControllerFragment.lifecycleScope,
                        listOf(
                            ActionItemData(
                                actionData = data
                            )
                        )
                    )
                    true
                }
                is UpdatePartialSnippetData -> {
                    updateAdapterWithData(data.updaterData)
                    true
                }
                is AddOverlayComponents -> {
                    // Added snippets are split across this fragment's header, the current
                    // stickyFooter and the overlay container; removal below only touches the
                    // overlay container.
                    CwWidgetUtils.addOverlayComponents(
                        bundle = data,
                        headerContainer = stickyHeaderContainer,
                        footerContainer = stickyFooter,
                        overlayContainer = binding.overlayContainer
                    )
                    true
                }
                is RemoveOverlayComponents -> {
                    CwWidgetUtils.removeOverlayComponents(
                        bundle = data,
                        overlayContainer = binding.overlayContainer
                    )
                    true
                }
                else -> {
                    super.handleActionForData(data)
                }
            }

        }
    }

    override fun onParentBottomContainerViewStateChange(viewData: TranslateData) {
        // Slides whichever footer stickyFooter resolves to, using the animate flag, target offset
        // and duration given by the parent.
        with(ViewAnimations) {
            stickyFooter.translateYAnimated(
                viewData.animate,
                viewData.final,
                viewData.duration
            )
        }
    }

    override val screenEventName: String? get() {
        // Null when no tracking meta has been stored yet, and an empty string when the meta has no
        // event name.
        return pageTrackingMeta?.let { it.eventName ?: "" }
    }

    override fun trackPageStart(trackingMeta: CwPageTrackingMeta?) {
        // The meta is stored before the attribute update and the visit tracking, because
        // screenEventName reads pageTrackingMeta.
        pageTrackingMeta = trackingMeta
        updatePageAttributes()
    }

    override fun trackPageEnd(trackingMeta: CwPageTrackingMeta?) {
        pageTrackingMeta = trackingMeta
        trackScreenVisit()
    }

    override fun setupTabLayoutWithViewPager(
        tablayout: TabLayout,
        items: List<ITabItemData>?,
        activeIndex: Int,
    ) {
        // Writes activeIndex by reflection into ViewPager's declared field "g" before any adapter
        // is attached. If the field is missing or cannot be set, the exception is only logged and
        // setup goes on.
        try {
            val viewPagerClass: Class<ViewPager> = ViewPager::class.java
            val mItemField = viewPagerClass.getDeclaredField("g")
            mItemField.isAccessible = true
            mItemField[binding.viewPager] = activeIndex
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Only tabs whose click action carries ChangePageUriActionData give a page; others are
        // dropped by mapNotNull, so the page count can be smaller than the tab count.
        binding.viewPager.adapter = SplitPagerAdapter(
            apiParamsList = items?.mapNotNull { (it.clickAction?.actionData as? ChangePageUriActionData)?.apiParams },
            fragmentManager = childFragmentManager,
        )
        // Set after the adapter is attached, and before setupWithViewPager, so the tab layout
        // picks up the active page.
        binding.viewPager.currentItem = activeIndex

        tablayout.setupWithViewPager(binding.viewPager)

        // This local shadows the fragment's data, which is why the behaviour check below uses
        // this.data. The active tab's id is stored under activeIndex, matching the keys
        // updateTabSnippet writes.
        val data = items?.getOrNull(activeIndex) as? IdentificationDataHolder

        data?.identificationData?.id?.let {
            sharedViewModel.activeSplitPageId.put(activeIndex, it)
        }

        // Only collapsible pages get this wiring. Tapping the primary area toggles the collapsed
        // flag, and any layout change of the primary area or the pager resets it to false.
        if (this.data.pageBehaviour == "collapsible") {
            SushiViewUtils.setOnClickCallback(binding.flPrimary) {
                collapsePage(status = !isPageCollapsed)
            }

            binding.flPrimary.onLayoutChanged {
                collapsePage(status = false)
            }

            binding.viewPager.onLayoutChanged {
                collapsePage(status = false)
            }

            // Swiping is turned off for collapsible pages, so the page changes only through the
            // tab layout.
            binding.viewPager.swipeEnabled = false

            binding.flPrimary.applyPadding(
                start = null,
                top = null,
                end = null,
                bottom = R.dimen.sushi_spacing_nano
            )
        }
    }

    override fun updateTabSnippet(position: Int, data: TabSnippetType2Data) {
        // update model id to load correct page data
        val id = (data.itemList?.get(position) as? IdentificationDataHolder)?.identificationData?.id
        if (id != null) {
            // A tab with no identification id leaves any earlier entry for that position
            // untouched.
            sharedViewModel.activeSplitPageId[position] = id
        }
    }

    override fun onHeaderOffset(offset: Int) {
        // The FAB offset counts only when the first FabSnippetData among the page footers reports
        // visible; otherwise 0 is used. For example, header offset 120 with a visible FAB of 40
        // reaches setStickyBottomSpacing as (120, 40).
        var minOffset: Int? = ResourceUtils.getDimensionPixelOffset(R.dimen.qd_bottom_category_fab_offset)
        if (viewModel.pageLevelFooters?.map { it.data }?.filterIsInstance<FabSnippetData>()
                ?.firstOrNull()?.isVisible != true
        ) {
            minOffset = null
        }
        setStickyBottomSpacing(offset, minOffset ?: 0)
    }

    /**
     * Footer offset and alpha changes are ignored; only header offset and visibility changes drive
     * this screen.
     */
    override fun onFooterOffset(offset: Int) {

    }

    override fun onAlphaChanged(alpha: Float) {
    }

    override fun onVisibilityChanged(offset: Int, fromUser: Boolean) {
        // the toolbar shadow shows only while the page is scrolled up or collapsed
        binding.toolbarShadowView.visibility = if (offset >= 0 && !isPageCollapsed) View.GONE else View.VISIBLE
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        // The log label comes from orientation and behaviour: vertical gives "PLP-V2" when
        // collapsible and "HFS" otherwise, and any other orientation gives "PLP" when elevated and
        // "CATEGORY_CATALOGUE" otherwise.
        Timber.d(
            "Split opened for: " + if (data.defaultPageOrientation == "vertical") {
                if (data.pageBehaviour == "collapsible") "PLP-V2" else "HFS"
            } else {
                if (data.pageBehaviour == "elevated") "PLP" else "CATEGORY_CATALOGUE"
            }
        )

        // First fetch, without the third argument that onDragEnd passes as true.
        viewModel.fetchInitialData(data.primaryApiParams, data.detailApiParams)
    }

    override fun updateAdapterWithData(any: Any?) {
        // A null payload does nothing. Each container gets its own LayoutDetailsItemUpdater over
        // the same payload, and each updater's callback refreshes the toolbar config.
        any?.let {
            stickyFooter.applyAdapterUpdate(
                stickyItemUpdateProcessor = LayoutDetailsItemUpdater(
                    updatedData = it,
                    layoutConfigProvider = viewModel,
                    updaterCallback = {
                        refreshToolbarConfig()
                    },
                ),
                extraSpacing = null,
            )

            stickyHeaderContainer.applyAdapterUpdate(
                stickyItemUpdateProcessor = LayoutDetailsItemUpdater(
                    updatedData = it,
                    layoutConfigProvider = viewModel,
                    updaterCallback = {
                        refreshToolbarConfig()
                    },
                ),
                extraSpacing = null,
            )
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with the next view.
        viewModel.preTransformationData.observe(viewLifecycleOwner) {
            // The response goes to SplitControllerFragmentCallback with argument 7 before the
            // toolbar refresh, so the refresh reads the value that was just handled.
            SplitControllerFragmentCallback(this, 7).invoke(it)
            refreshToolbarConfig()
        }

        viewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) {
            SplitControllerFragmentCallback(this, 8).invoke(it)
        }

        viewModel.cwPageTrackingMetaLd.observe(viewLifecycleOwner) { pageTrackingMeta = it }

        sharedViewModel.innerPageEmptyState.observe(viewLifecycleOwner) {
            // true hides the primary area; false or null shows it again.
            binding.flPrimary.visibility = if (it == true) View.GONE else View.VISIBLE
        }

        sharedViewModel.collapsePageState.observe(viewLifecycleOwner) {
            // Only true has an effect here; false never expands a collapsed page.
            if (it == true) {
                collapsePage(status = true)
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // Footer, header and overlay each get their own renderer set, built from the view model's
        // interaction provider or, when that is null, the fragment's cwInteractionProvider.
        stickyFooter.collectStickyViews(
            CalvizoSnippetRegistry.createRenderersWithExtras(
                snippetInteractionProvider = viewModel.snippetInteractionProvider ?: cwInteractionProvider,
                extraRenderers = extraVerticalRenderers
            ),
            null,
            this,
        )
        stickyHeaderContainer.collectStickyViews(
            CalvizoSnippetRegistry.createRenderersWithExtras(
                snippetInteractionProvider = viewModel.snippetInteractionProvider ?: cwInteractionProvider,
                extraRenderers = extraVerticalRenderers
            ),
            null,
            this,
        )

        // Only renderers of type BaseRenderer<UniversalRvData, RecyclerView.ViewHolder> reach the
        // overlay; others are dropped, and overlay clicks go through handlePageActions.
        binding.overlayContainer.setupWithRenderers(
            ArrayList(
                CalvizoSnippetRegistry.createRenderersWithExtras(
                    snippetInteractionProvider = viewModel.snippetInteractionProvider ?: cwInteractionProvider,
                    extraRenderers = extraVerticalRenderers,
                ).filterIsInstance<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>()
            ),
            actionCallback = { handlePageActions(it) },
        )
    }

    override fun setStickyBottomSpacing(headerHeight: Int, footerHeight: Int) {
        // pageOrientation follows the page response's orientation (set where the response is
        // handled, SplitControllerFragmentCallback's branch 7).
        val model = if (pageOrientation == "vertical") {
            // In the vertical layout only the detail page gets spacing, equal to the header
            // height, for example 120; the footer height is not used.
            SplitBottomContentModel(detailBottomSpacing = headerHeight)
        } else {
            // In the horizontal layout the secondary spacing is the header height minus the footer
            // height, for example 120 - 40 = 80, and it is 0 when the header height is 0 or less.
            // The primary list spacing and the detail spacing each add sushi_spacing_macro on top;
            // the secondary spacing is the detail page's drag offset.
            val secondarySpacing = if (headerHeight > 0) headerHeight - footerHeight else 0
            SplitBottomContentModel(
                primaryBottomSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro) + secondarySpacing,
                detailBottomSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro) + headerHeight,
                pageDragBottomOffset = secondarySpacing,
            )
        }
        // Published to sharedViewModel, where the child pages read the spacing.
        sharedViewModel.bottomContentModel.postValue(model)
    }

    fun getFragmentAt(index: Int): Fragment? {
        // Null when no SplitPagerAdapter is attached or when the page at index was destroyed,
        // because destroyItem removes it from the cache.
        val adapter = binding.viewPager.adapter as? SplitPagerAdapter
        return adapter?.fragmentCache?.get(index)
    }

    // runs the function now if the page is ready, else once it becomes ready
    fun runWhenReady(function: () -> Unit) {
        if (sharedViewModel.isPageReady.value == true) {
            function()
        } else {
            sharedViewModel.isPageReady.observeOnce(this) { function() }
        }
    }

    override fun refreshToolbarConfig() {
        runWhenReady {
            // The config is read when the block runs, not when it is queued, so a delayed run uses
            // the latest response.
            setToolbarConfig(viewModel.preTransformationData.value?.second?.response?.pageLevelComponents?.toolbarConfig)
        }
    }

    override fun setToolbarConfig(toolbarConfig: CwToolbarConfig?) {
        // Binding is skipped when the fragment is detached or its activity is finishing or
        // destroyed.
        if (!isAdded) return
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { safeActivity ->
            binding.includeToolbar.bindConfig(
                activity = safeActivity,
                data = toolbarConfig,
                fragment = this,
            )
        }
    }

    override fun setStickyConfig(stickyConfig: CwPageLevelStickyDetails?) {
        // Only header snippets whose layout config says to attach to the parent are kept; those
        // with a null layout config are dropped. Footer snippets pass through unchanged.
        val stickyDetails = stickyConfig?.copy(
            stickyHeaderSnippets = stickyConfig.stickyHeaderSnippets?.filter { it.layoutConfig?.shouldAttachToParent == true },
        )
        // Processing comes first because pageLevelHeaders and pageLevelFooters are read from the
        // view model right after.
        viewModel.processPageLevelStickyDetails(stickyDetails)
        viewModel.pageLevelHeaders?.let {
            // Headers go to the container at once, while footers wait until the page is ready.
            stickyHeaderContainer.updateStickyData(it, null, null)
        }
        runWhenReady {
            viewModel.pageLevelFooters?.let {
                stickyFooter.updateStickyData(it, null, null)
            }
        }
    }

    fun handlePageResponse(postLayoutDetails: CwBasePageResponse?) {
        val snippets = postLayoutDetails?.response?.snippets
        // A null response or a null or empty snippet list hides the primary area, and no fragment
        // is added.
        if (snippets.isNullOrEmpty()) {
            binding.flPrimary.visibility = View.GONE
        } else {
            binding.flPrimary.visibility = View.VISIBLE
            val fragment = SplitPrimaryFragment.newInstance(
                SplitPrimaryFragment.SplitPrimaryFragmentModel(
                    apiParams = data.primaryApiParams,
                    pageOrientation = pageOrientation,
                )
            )
            // REPLACE under a fixed tag keeps at most one primary fragment in flPrimary; each
            // non-empty response builds a new one with the current pageOrientation.
            childFragmentManager.addOrReplaceFragment(
                fragment,
                binding.flPrimary.id,
                FragmentStackMethod.REPLACE,
                tag = "SplitPrimaryFragmentTag",
            )
        }
    }

    private fun collapsePage(status: Boolean) {
        // On any other behaviour the call is ignored, so isPageCollapsed stays false.
        if (data.pageBehaviour != "collapsible") {
            return
        }

        isPageCollapsed = status
    }

    override fun onBackPress(): Boolean {
        // The back press goes to the current pager page only when the fragment is in its created
        // state and that page is a BackPressHandler; in all other cases it is reported as not
        // handled.
        return if (isInCreatedState()) (getFragmentAt(binding.viewPager.currentItem) as? BackPressHandler)?.onBackPress()
            ?: false else false
    }

    override fun isSelected(): Boolean =
        (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            && (childFragmentManager.findFragmentByTag(SPLIT_DETAIL_FRAGMENT_TAG) as? SelectionState)?.isSelected() ?: false

    override val isAerobarSupported: Boolean
        get() {
            // Always false for this screen.
            return false
        }

    inner class SplitPagerAdapter(
        private val apiParamsList: List<ApiParams>?,
        fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(
        fragmentManager,
        // resume only the current fragment
        1
    ) {
        /**
         * Maps each position to the fragment that instantiateItem returns. getItem reads from this
         * cache, so it relies on instantiateItem storing the entry before the super call asks for
         * the item.
         */
        val fragmentCache by lazy { SparseArray<Fragment>() }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cache entry is removed after the base class destroys the page, so getFragmentAt
            // returns null for pages that are no longer alive.
            super.destroyItem(container, position, `object`)
            fragmentCache.delete(position)
        }

        override fun getCount(): Int {
            // A null list of API params gives an empty pager.
            return apiParamsList?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A new SplitDetailFragment is built on every instantiate. The super call may still
            // hand back a fragment that the FragmentManager already holds, and that one is cached.
            // viewPagerPosition equals the pager position, which matches the keys of
            // activeSplitPageId. The detail page shows no toolbar of its own.
            val fragment = SplitDetailFragment.newInstance(
                SplitDetailFragment.SplitDetailFragmentModel(
                    viewPagerPosition = position,
                    apiParams = apiParamsList?.getOrNull(position),
                    cachedResponseDelay = 300L,
                    pageBehaviour = data.pageBehaviour,
                ),
                isViewPagerFragment = true
            )

            fragmentCache.put(position, fragment)
            return super.instantiateItem(container, position).also { fragmentCache.put(position, it as Fragment) }
        }

        override fun getItem(position: Int): Fragment {
            return fragmentCache[position]
        }
    }

    /**
     * Only primaryApiParams is handed to the base model; the detail params, orientation and
     * behaviour are kept only on this model.
     */
    class SplitControllerFragmentModel(
        val primaryApiParams: ApiParams? = null,
        val detailApiParams: ApiParams? = null,
        val defaultPageOrientation: String? = null,
        val pageBehaviour: String? = null
    ) : BaseCwFragmentModel(
        primaryApiParams,
    ) {
        /**
         * Reports this fragment's class as the one the model opens.
         */
        override fun getClazz(): Class<*> = SplitControllerFragment::class.java
    }

    companion object {
        /**
         * Used in this file only by isSelected to find the detail child.
         */
        private const val SPLIT_DETAIL_FRAGMENT_TAG = "SplitDetailFragmentTag"

        /**
         * The split page fragment for [model], read back from "fragment_data";
         * [isViewPagerFragment] goes under "view_pager_fragment", as the other page models pass it.
         */
        fun newInstance(model: SplitControllerFragmentModel, isViewPagerFragment: Boolean): SplitControllerFragment {
            return SplitControllerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("fragment_data", model)
                    putBoolean("view_pager_fragment", isViewPagerFragment)
                }
            }
        }
    }
}
