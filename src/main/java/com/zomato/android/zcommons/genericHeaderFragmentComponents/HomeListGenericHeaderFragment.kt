/*
 * Shows a list page with a collapsing header, a second swipe-refresh list, a bottom sticky button
 * and a loading overlay. Setup happens when the lazy stub inflates, not in onCreateView. It finds
 * the views and gives each RecyclerView its own span-config grid layout manager, spacing
 * decoration and adapter. It then observes the view model's LiveData on the view lifecycle, asks
 * for initial data, wires the click and refresh listeners, and subscribes to refresh events on the
 * EventBus, which onDestroy undoes. getInstance packs the arguments that onStubInflated reads, and
 * subclasses can hook in through addRecyclerDecoration and setupExtras.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CallbackDispatcher
import com.zomato.android.zcommons.databinding.SwipeRefreshBinding
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshCallbacks.RefreshListener
import com.zomato.android.zcommons.utils.RefreshEventKey
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.StatusBarController
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZImageViewItemVR
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TickerType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType24VR
import java.lang.ref.WeakReference

/**
 * Scrolling requests arrive through scrollToItem and generic refreshes through
 * onRefreshGenericListing; the class is open so a subclass instance can be handed to getInstance.
 */
open class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment(),
    AutoScrollCallback,
    RefreshListener {
    /**
     * Set from each generic refresh's shouldScrollToTop, becoming false when the data or the flag
     * is null.
     */
    var shouldScrollToTop: Boolean = false

    /**
     * Pixel gap left above the target item when scrollToItem brings it into view, so the item does
     * not land flush against the top.
     */
    val topOffset = ResourceUtils.getDimensionPixelOffset(R.dimen.size70)

    /**
     * Every view reference stays null until onStubInflated runs, and each use goes through ?., so
     * calls made earlier, or against a layout missing an id, do nothing.
     */
    var headerRoot: AppBarLayout? = null
    var root: CoordinatorLayout? = null
    var backArrow: ZIconFontTextView? = null
    var collapsedTitle: ZTextView? = null
    var collapseOverlayView: View? = null
    var homeRecyclerView: ZTouchInterceptRecyclerView? = null
    var collapsingRootView: View? = null

    /**
     * The same instance must be passed to subscribe in onStubInflated and to unsubscribe in
     * onDestroy, or the unsubscribe would not match.
     */
    private val eventListener: Observer<in Event> = HomeListChangeObserver(this, 0)
    /**
     * Receives a weak reference to the view lifecycle in onStubInflated and is shared with the
     * ticker renderer built in createAdapter.
     */
    private val lifecycleObserver = ZLifecycleObserver()
    /**
     * Lazy, so it is created on first access and cached; every observer and renderer then shares
     * one instance.
     */
    val viewModel: HomeListGenericHeaderVM by lazy { HeaderStateSupplier(this, 1).invoke() as HomeListGenericHeaderVM }
    /**
     * defaultAdapter feeds homeRecyclerView and headerAdapter feeds the swipe-refresh list, and
     * each is built once on first access.
     */
    val defaultAdapter: UniversalAdapter by lazy { HeaderStateSupplier(this, 3).invoke() as UniversalAdapter }
    val headerAdapter: UniversalAdapter by lazy { HeaderStateSupplier(this, 4).invoke() as UniversalAdapter }
    /**
     * A lambda rather than a stored value, so each onVisible call asks again and the status bar
     * follows the current answer.
     */
    private val shouldUseLightStatusBar: () -> Boolean = { HeaderStateSupplier(this, 5).invoke() == true }


    override fun getLayoutResId(): Int = R.layout.fragment_home_list_generic_header

    /**
     * The base binding cast to SwipeRefreshBinding in onStubInflated, and null before that.
     */
    var binding2: SwipeRefreshBinding? = null

    override fun createBinding(inflatedView: View): ViewBinding = SwipeRefreshBinding.bind(inflatedView)

    /**
     * Runs each time the fragment becomes visible: a true answer picks the dark config, otherwise
     * the light white default is used; with no StatusBarController found, nothing changes.
     */
    override fun onVisible() {
        if (shouldUseLightStatusBar.invoke()) {
            findComponent(StatusBarController::class.java)?.configureStatusBar(
                StatusBarConfig.darkExtraDarkConfig,
                activity
            )
        } else {
            findComponent(StatusBarController::class.java)?.configureDefaultStatusBar(
                StatusBarConfig.lightWhiteConfig,
                activity
            )
        }
    }

    var bottomButton: ZButton? = null
    var homeNitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        // Find views
        bottomButton = view.findViewById(R.id.bottomButton)
        headerRoot = view.findViewById(R.id.header_root)
        homeNitroOverlay = view.findViewById(R.id.homeNitroOverlay)
        homeRecyclerView = view.findViewById(R.id.homeRecyclerView)
        root = view.findViewById(R.id.root)
        collapseOverlayView = view.findViewById(R.id.collapse_overlay_view)
        collapsedTitle = view.findViewById(R.id.collapsed_title)
        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        collapsingRootView = view.findViewById(R.id.collapsing_root)
        // binding2 stays null when the base binding is null, and every later use of it is
        // null-safe.
        binding2 =   binding as SwipeRefreshBinding?


        collapsingRootView?.visibility = View.GONE

        // The layout manager is set before addRecyclerDecoration and setupExtras run, so overrides
        // of those hooks can rely on it being present.
        homeRecyclerView?.apply {
            val gridLayoutManager =
                SpanLayoutConfigGridLayoutManager(this@HomeListGenericHeaderFragment.context, spanLayoutConfigProvider = HeaderSpanItemProvider(this@HomeListGenericHeaderFragment) )
            // With this flag, child views go back to the recycled pool when the list detaches from
            // the window instead of staying attached to the layout manager.
            gridLayoutManager.setRecycleChildrenOnDetach(true)
            layoutManager = gridLayoutManager

        }
        // Overridable hook whose default adds spacing driven by defaultAdapter.
        addRecyclerDecoration()

        // Empty by default; it runs before the adapters are attached and before any data is
        // observed.
        setupExtras()

        // Initialize RecyclerView adapters
        homeRecyclerView?.adapter = defaultAdapter

        // The adapter is attached here, before the layout manager below is set on this list.
        binding2?.recyclerView?.adapter = headerAdapter

        binding2?.recyclerView?.apply {
            val gridLayoutManager =SpanLayoutConfigGridLayoutManager(this@HomeListGenericHeaderFragment.context, spanLayoutConfigProvider = AdapterSpanItemProvider(this@HomeListGenericHeaderFragment))
            gridLayoutManager.setRecycleChildrenOnDetach(true)
            layoutManager = gridLayoutManager
        }
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself.
        binding2?.recyclerView?.setHasFixedSize(true)
        // Spacing for the swipe-refresh list uses sushi_spacing_base pixels and reads item types
        // from headerAdapter.
        binding2?.recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                MacroSpacingConfigProvider(
                    ResourceUtils.getDimensionPixelSize(
                        R.dimen.sushi_spacing_base
                    ), headerAdapter
                )
            )
        )


        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next inflation.
        viewModel.rvData.observeWithOwner(viewLifecycleOwner, HomeListChangeObserver(this, 1))
        viewModel.headerData.observeWithOwner(viewLifecycleOwner, HomeListChangeObserver(this, 2))
        viewModel.bottomStickyButtonData.observeWithOwner(viewLifecycleOwner,
            CallbackDispatcher(HeaderUpdateLambda(this, 3), 15)
        )

        viewModel.bottomStickyButtonContainerData.observeWithOwner(
            viewLifecycleOwner, CallbackDispatcher(HeaderUpdateLambda(this, 0), 16)
        )
        viewModel.pageConfigData.observeWithOwner(viewLifecycleOwner, CallbackDispatcher(HeaderUpdateLambda(this, 1), 17))
        // Called only after every observer is registered, so the first loading or result emission
        // is not missed.
        viewModel.fetchInitialData()

        // overlay stays null when the layout has no homeNitroOverlay, and then no item, type or
        // click listener is set on it.
        overlay = homeNitroOverlay
        if (overlay != null) {
            val item = NitroOverlayData()
            item.horizontalOffset = 2
            item.verticalOffset = 1
            item.spanCount = 5
            item.backgroundColor = ViewUtils2.getColor(
                context,
                ColorToken.COLOR_BACKGROUND_PRIMARY
            )
            overlay?.setItem(item)
        }
        // The overlay's retry click and the pull-to-refresh each get their own
        // HeaderOverlayListener instance.
        overlay?.setOverlayClickInterface(HeaderOverlayListener(this))
        bottomButton?.setOnClickListener(HeaderClickListener(this, 2))
        binding2?.secondarySwipeRefresh?.setOnRefreshListener(HeaderOverlayListener(this))
        // Only an explicit true shows the back arrow and close icon; a missing key or null
        // arguments hides the close icon and leaves the arrow as the layout set it.
        if (arguments?.getBoolean("should_show_back_arrow") == true) {
            backArrow?.visibility = View.VISIBLE
            backArrow?.setTextColor(ResourceUtils.getColorFromContext(context, R.color.sushi_white))
            backArrow?.setOnClickListener(HeaderClickListener(this, 0))
            binding2?.closeIcon?.visibility = View.VISIBLE
            binding2?.closeIcon?.setOnClickListener(HeaderClickListener(this, 1))

        } else {
            binding2?.closeIcon?.visibility = View.GONE
        }


        // INVISIBLE rather than GONE, so the header keeps its space in the layout while hidden.
        headerRoot?.visibility = View.INVISIBLE

        // Pairs with the unsubscribe in onDestroy.
        EventBus.subscribe(RefreshEventKey, eventListener)

        val lifecycle = viewLifecycleOwner.lifecycle
        // Held weakly so the observer does not keep the view lifecycle alive after the view is
        // gone.
        lifecycleObserver.lifecycleRef = WeakReference(lifecycle)
        lifecycle.addObserver(lifecycleObserver)
    }

    companion object {
        /**
         * A fragment for the page that [config] loads (the default page without it), under the
         * commons kit tag [commonsKitTag]; [shouldShowBackButton] shows its back arrow and close
         * icon. Its arguments start from [extras] and hold the page's [source]. [fragment] is the
         * instance to set up: this class or a subclass.
         */
        @JvmStatic
        @JvmOverloads
        fun getInstance(
            extras: Bundle?,
            source: String,
            config: GenericFragmentConfig?,
            shouldShowBackButton: Boolean,
            commonsKitTag: String?,
            fragment: HomeListGenericHeaderFragment = HomeListGenericHeaderFragment()
        ): HomeListGenericHeaderFragment = fragment.apply {
            // A given extras Bundle is modified in place, so the caller's Bundle gains these four
            // keys; a null extras gets a new Bundle instead.
            arguments = (extras ?: Bundle()).apply {
                putString("source", source)
                putSerializable("api_action_data", config)
                putBoolean("should_show_back_arrow", shouldShowBackButton)
                putString("KeyCommonsTag", commonsKitTag)
            }
        }

        /**
         * Sets the overlay type of the fragment's overlay; the progress bar type is always the default one.
         */
        @JvmStatic
        fun configureOverlay(
            fragment: HomeListGenericHeaderFragment,
            overlayType: Int,
            mask: Int
        ) {
            // Does nothing while the fragment's overlay is still null, for example before the stub
            // inflates.
            fragment.overlay?.setOverlayType(overlayType)
            fragment.overlay?.setProgressBarType(1)
        }
    }

    /**
     * Points to the same object as homeNitroOverlay once the stub inflates, and configureOverlay
     * reaches the overlay only through this field.
     */
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null


    /**
     * Builds a new adapter on each call, passing the view model as the interaction provider and
     * four renderers as outerList; the ticker renderer shares lifecycleObserver with the fragment.
     */
    fun createAdapter(): UniversalAdapter {
        return UniversalAdapter(
            list = SnippetRendererFactory.buildAllRenderers(
                interactionProvider = viewModel,
                outerList = listOf(
                    V2ImageTextSnippetType24VR(),
                    TickerType2Renderer(lifecycleObserver, viewModel),
                    ZImageViewItemVR(),
                    EmptySnippetVR()
                )
            )
        )
    }

    /**
     * Removes the refresh listener before super.onDestroy runs.
     */
    override fun onDestroy() {
        EventBus.unsubscribe(RefreshEventKey, eventListener)
        super.onDestroy()
    }

    /**
     * The page refresh goes to the view model first, and only then is the scroll flag stored.
     */
    override fun onRefreshGenericListing(data: GenericRefreshData?) {
        viewModel.onRefreshPage(data)
        shouldScrollToTop = data?.shouldScrollToTop ?: false
    }

    /**
     * Looks up the item by id in the current list; if the list is empty or no id matches,
     * indexOfFirst gives -1 and nothing is scrolled.
     */
    override fun scrollToItem(actionData: ScrollToItemActionData) {
        viewModel.rvData.value?.data?.indexOfFirst { data ->
            data is IdentifiableData && data.id == actionData.id
        }?.takeIf { it >= 0 }?.let { foundIndex ->
                headerRoot?.setExpanded(false)
            // The header is collapsed even when the cast check fails; in that case no scroll
            // follows. For example, a found index of 3 scrolls item 3 to topOffset pixels below
            // the top.
            if (homeRecyclerView?.layoutManager is SpanLayoutConfigGridLayoutManager) {
                val layoutManager = homeRecyclerView?.layoutManager as SpanLayoutConfigGridLayoutManager
                layoutManager.scrollToPositionWithOffset(foundIndex, topOffset)
            }
        }
    }

    /**
     * Open hook; an override that skips calling super leaves homeRecyclerView with no spacing
     * unless it adds its own.
     */
    open fun addRecyclerDecoration() {
        homeRecyclerView?.addItemDecoration(SpacingItemDecoration(AdapterSpacingProvider(defaultAdapter)))
    }

    /**
     * Empty hook that subclasses can fill in.
     */
    open fun setupExtras() {

    }

}
