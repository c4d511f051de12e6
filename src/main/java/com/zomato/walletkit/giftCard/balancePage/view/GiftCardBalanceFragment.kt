/*
 * Shows a gift card balance page. Once its lazily inflated stub appears, it finds the overlay,
 * list and pull-to-refresh views, reads the init model and service type from its arguments, and
 * hooks an activity-scoped view model's overlay, tab, item, header and blocker streams to one
 * observer class, built with a different number for each. Taps on transactions and image-text
 * buttons are tracked and passed to the wallet action handler, while tab picks are posted onto the
 * list. Wallet and status events on the event bus share case 0 with swipe to refresh. The host
 * activity must supply the FAQ and header callbacks.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorReportTask
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ViewRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerSnippetType3
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.walletkit.R
import com.zomato.walletkit.databinding.FragmentGiftcardDashboardBinding
import com.zomato.walletkit.giftCard.GiftCardStatusEvent
import com.zomato.walletkit.giftCard.GiftCardWalletEvent
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModel
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModelImpl
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardSummarySpacingConfig
import com.zomato.walletkit.wallet.utils.WalletActionHandler

import java.io.Serializable

/**
 * Implements the pager interaction so the fragment itself can be handed to the pager renderer
 * built in onStubInflated.
 */
class GiftCardBalanceFragment :
    LazyStubFragment(), ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction {
    companion object {
        /**
         * Where the page was opened from; InitModel defaults to TYPE_DEFAULT.
         */
        enum class EntryPoint {
            TYPE_DEEPLINK,
            TYPE_DEFAULT
        }

        /**
         * Wraps empty-state data in a pager snippet with one item holding its title and image.
         * Null data still gives one item whose fields are all null, and nothing is added if the
         * new snippet's items list is null.
         */
        fun createEmptyStateSnippet(data: TabsEmptyStateData?): ViewPagerSnippetType3Data =
            ViewPagerSnippetType3Data().apply {
                items?.add(
                    ViewPagerSnippetType3ItemData(
                        data?.titleData,
                        null,
                        data?.imageData,
                        null,
                        hasNonScrollableParent = false
                    )
                )
            }
    }

    /**
     * Travels in the arguments bundle under "init_model", hence Serializable. A missing or wrongly
     * typed entry leaves initModel null rather than failing.
     */
    class InitModel(
        val entryPoint: EntryPoint? = EntryPoint.TYPE_DEFAULT,
        val url: String? = null,
        var postBody: String? = null,
        var deeplinkQueryParams: HashMap<String, String>? = null
    ) : Serializable

    /**
     * Read from the "x-service-type" argument and forced non-null with !! both when the snippet
     * interaction is built and on each click, so a missing argument throws.
     */
    var serviceType: String? = null
    var adapter: UniversalAdapter? = null
    var initModel: InitModel? = null

    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached.
     */
    var callback: FaqHeaderListener? = null

    /**
     * Scoped to the activity, so fragments in the same activity share one instance and it outlives
     * this fragment's view. Because of requireActivity, first access must come after attach, as it
     * does in onStubInflated.
     */
    val viewModel: GiftCardBalanceViewModel by lazy {
        ViewModelProvider(requireActivity(), GiftCardBalanceViewModelFactory(this))[GiftCardBalanceViewModelImpl::class.java]
    }

    /**
     * Contract the host activity must meet; onAttach rejects any other context.
     */
    interface FaqHeaderListener {
        fun setFaqData(buttonData: ButtonData)
        fun setHeaderTitle(title: TextData?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time instead of later, when callback would be used.
        if (context !is FaqHeaderListener) {
            throw RuntimeException(
                "Activity must implement " + FaqHeaderListener::class.java.name
            )
        }

        callback = context
    }

    override fun createBinding(inflatedView: View): ViewBinding = FragmentGiftcardDashboardBinding.bind(inflatedView)

    override fun getLayoutResId(): Int = R.layout.fragment_giftcard_dashboard

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        // Run by hand here because the real content exists only once the stub is inflated.
        onViewCreated(view, savedInstanceState)
        // Views are looked up before the observers are registered, so they are set before any
        // observer below can first fire.
        overlay = view.findViewById(R.id.overlay)
        recyclerView = view.findViewById(R.id.rv_dashboard)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        initModel = (arguments?.getSerializable("init_model") as? InitModel)
        serviceType = arguments?.getString("x-service-type")

        with(viewModel) {
            // Each stream gets its own observer built with a distinct number, and
            // viewLifecycleOwner removes these observers when the view is destroyed.
            getOverlayData().observe(viewLifecycleOwner, GiftCardBalanceObserver(this@GiftCardBalanceFragment, 2))
            getTabsData().observe(viewLifecycleOwner, GiftCardBalanceObserver(this@GiftCardBalanceFragment, 3))
            getBalanceItems().observe(viewLifecycleOwner, GiftCardBalanceObserver(this@GiftCardBalanceFragment, 4))
            getHeaderData().observe(viewLifecycleOwner, GiftCardBalanceObserver(this@GiftCardBalanceFragment, 5))
            getBlockerData().observe(viewLifecycleOwner, GiftCardBalanceObserver(this@GiftCardBalanceFragment, 6))
        }

        // With no activity the adapter stays null, leaving the list without an adapter or a
        // spacing config.
        activity?.let {
            val adapterList =
                SnippetRendererFactory.buildAllRenderers(
                    object :
                        BaseCommonsSnippetInteraction(
                            serviceType!!,
                            it,
                            "key_interaction_source_gift_cards"
                        ) {
                        // Tracks the row, then runs its click action in the activity context; a
                        // null row still reaches the handler, with a null action.
                        override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
                            AtomicLibInit.createTrackingProvider()
                                ?.trackWithDataProvider(data)
                            this@GiftCardBalanceFragment.activity?.let { activity ->
                                WalletActionHandler.handleActionDefaults(
                                    context = activity,
                                    data = data?.clickAction,
                                    serviceType = serviceType!!
                                )
                            }
                        }

                        override fun onTransactionTabSelected(
                            tabData: TransactionCategoryData,
                            tabsEmptyStateData: TabsEmptyStateData?
                        ) {
                            // Posting defers the tab swap until the list's message queue runs,
                            // outside the current click dispatch; with no list nothing happens.
                            recyclerView?.let { rv ->
                                ViewUtils2.postOnView(rv) {
                                    // Any case id past 13 runs the task's tab branch: the rows
                                    // below the tabs give way to the tab's transactions.
                                    ErrorReportTask(this@GiftCardBalanceFragment, 14, tabData, tabsEmptyStateData).invoke()
                                }
                            }
                        }

                        // Same flow as transaction clicks, using the button's click action.
                        override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
                            AtomicLibInit.createTrackingProvider()
                                ?.trackWithDataProvider(data)
                            this@GiftCardBalanceFragment.activity?.let { activity ->
                                WalletActionHandler.handleActionDefaults(
                                    context = activity,
                                    data = data?.buttonData?.clickAction,
                                    serviceType = serviceType!!
                                )
                            }
                        }
                    },
                    listOf(
                        ViewPagerSnippetType3ViewRenderer(
                            this
                        )
                    ),
                    null
                )

            adapter = UniversalAdapter(adapterList)
        }

        // Pull to refresh calls the wallet event listener with a null value, so it reloads the
        // same way a wallet event does.
        swipeRefreshLayout?.setOnRefreshListener { walletEventListener.onChanged(null) }

        recyclerView?.run {
            // Span sizes per item come from the item provider; recycling children on detach
            // returns their views to the pool when the list leaves the window.
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    this@GiftCardBalanceFragment.context,
                    spanLayoutConfigProvider = GiftCardBalanceItemProvider(this@GiftCardBalanceFragment)
                ).apply { setRecycleChildrenOnDetach(true) }
            // With no item or state animations, list updates appear at once.
            itemAnimator = null
            stateListAnimator = null
            this@GiftCardBalanceFragment.context?.let {
                setBackgroundColor(ViewUtils2.getColorFromToken(it, ColorToken.COLOR_BACKGROUND_SECONDARY))
            }

            // The adapter was built above so the spacing config can read it; with a null adapter
            // the decoration gets a null config.
            addItemDecoration(
                SpacingItemDecoration(
                    this@GiftCardBalanceFragment.adapter?.let { adapters ->
                        GiftCardSummarySpacingConfig(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            adapters
                        )
                    }
                )
            )
            // Set last, after the layout manager and decoration are in place.
            adapter = this@GiftCardBalanceFragment.adapter
        }

        // Called after the observers and adapter are set up, so the loaded data has somewhere to
        // go.
        viewModel.loadInitialData()
    }

    /**
     * Both events clear the page and load it again.
     */
    private val walletEventListener = GiftCardBalanceObserver(this, 0)

    /**
     * Built with the same case number as walletEventListener, so status events take the same path.
     */
    private val giftCardStatusListener = GiftCardBalanceObserver(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed from onCreate to onDestroy, which outlasts any one view. The listeners are
        // stable fields so the same instances can be unsubscribed.
        EventBus.subscribe(GiftCardWalletEvent, walletEventListener)
        EventBus.subscribe(GiftCardStatusEvent, giftCardStatusListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(GiftCardWalletEvent, walletEventListener)
        EventBus.unsubscribe(GiftCardStatusEvent, giftCardStatusListener)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference so the detached fragment does not hold it.
        callback = null
    }
}
