package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.utils.disableLightStatusBarIcons
import com.zomato.android.zcommons.utils.enableLightStatusBarIcons
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.purchaseFlow.api.PurchaseGiftApiService
import com.zomato.walletkit.giftCard.purchaseFlow.repo.GiftCardPurchaseRepositoryImpl
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.PurchaseGiftVMImpl
import com.zomato.walletkit.wallet.utils.WalletActionHandler

/**
 * The gift card landing page: a collapsing header (navigation title, a right button and an optional
 * header snippet) over a snippet list, with a bottom button, a progress view and a retry view. The
 * page is loaded through the purchase view model's repository for the source it was opened from.
 */
class GiftCardLandingPageFragment : BaseFragment() {
    var serviceType: String? = null
    var source: String? = null
    private var initModel: PurchaseGiftCardActivity.InitModel? = null
    var viewModel: PurchaseGiftVMImpl? = null
    var adapter: UniversalAdapter? = null

    var appBarLayout: AppBarLayout? = null
    var headerContainer: LinearLayout? = null
    /** The header snippet's view, hosted in [headerContainer]. */
    var genericHeader: GiftCardLandingHeaderView? = null
    var headerBackground: View? = null
    var titleView: View? = null
    var titleText: ZTextView? = null
    var rightButton: ZButton? = null
    var button: ZIconFontTextView? = null
    var elevatedView: View? = null
    private var recyclerView: RecyclerView? = null
    var bottomContainer: View? = null
    var bottomButton: ZButton? = null
    var noContentView: NoContentView? = null
    var progressView: ZProgressView? = null

    /** Header colour while the app bar is expanded; blended towards [endColor] as it collapses. */
    var startColor: Int = 0
    /** Header colour once the app bar is fully collapsed. */
    var endColor: Int = 0
    val evaluatorLazy: Lazy<ArgbEvaluator> = lazy { ArgbEvaluator() }
    /** The last collapse state the header was styled for, so each transition is styled once. */
    var appBarState: AppBarStateChangeListener.State? = null
    var titleAnimator: ObjectAnimator? = null

    private val appBarOffsetListener = GiftCardAppBarOffsetListener(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gift_card_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout = view.findViewById(R.id.gift_card_app_bar_layout)
        headerContainer = view.findViewById(R.id.header_container)
        genericHeader = GiftCardLandingHeaderView(view.context).also { headerContainer?.addView(it) }
        headerBackground = view.findViewById(R.id.toolbar_background)
        titleView = view.findViewById(R.id.title_view)
        titleText = view.findViewById(R.id.title_text)
        rightButton = view.findViewById(R.id.right_button)
        button = view.findViewById(R.id.toolbar_arrow_back)
        elevatedView = view.findViewById(R.id.shadow_view)
        recyclerView = view.findViewById(R.id.recyclerView)
        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomButton = view.findViewById(R.id.bottomButton)
        noContentView = view.findViewById(R.id.ncvGiftCard)
        progressView = view.findViewById(R.id.pbGiftCard)

        // The "x-service-type" argument is required: the !! checks below throw if the fragment was
        // created without it.
        serviceType = arguments?.getString("x-service-type")
        source = arguments?.getString("source")
        initModel = arguments?.getSerializable("init_model") as? PurchaseGiftCardActivity.InitModel

        // The header starts transparent over the header snippet and turns to the page background
        // once collapsed.
        startColor = ResourceUtils.getColorFromContext(context, R.color.color_transparent)
        endColor = ViewUtils2.getColorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)

        val vmFactory = PurchaseGiftVMImpl.Factory(
            GiftCardPurchaseRepositoryImpl(
                RetrofitHelper.createRetrofitService(PurchaseGiftApiService::class.java, serviceType!!),
                serviceType!!
            ),
            initModel,
            source,
            serviceType!!
        )
        // Scoped to this fragment, so a recreated view keeps the loaded page.
        viewModel = ViewModelProvider(this, vmFactory)[PurchaseGiftVMImpl::class.java]

        activity?.let {
            adapter = UniversalAdapter(
                SnippetRendererFactory.getSnippetViewRenderers(
                    BaseCommonsSnippetInteraction(serviceType!!, it, "key_interaction_source_gift_cards")
                )
            )
        }

        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            spanItemProvider = GiftCardLandingItemProvider(this)
        )
        recyclerView?.adapter = adapter
        adapter?.let { uAdapter ->
            recyclerView?.addItemDecoration(SpacingItemDecoration(
                GiftCardSummarySpacingConfig(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), uAdapter)
            ))
            recyclerView?.addItemDecoration(SnippetHelper(GiftCardLandingSnippetColorProvider(uAdapter, this)))
        }

        button?.setOnClickListener(GiftCardLandingClickListener(this, 1))
        bottomButton?.setOnClickListener(GiftCardLandingClickListener(this, 0))

        appBarLayout?.apply {
            // Removing first keeps the listener from being registered twice when the view is
            // recreated.
            removeOnOffsetChangedListener(appBarOffsetListener)
            addOnOffsetChangedListener(appBarOffsetListener)
        }

        // Observers are tied to the view lifecycle so they stop when the view is destroyed.
        viewModel?.getRvItemsLD()?.observeWithOwner(viewLifecycleOwner, GiftCardLandingObserver(this, 0))
        viewModel?.cardHeaderLD?.observeWithOwner(viewLifecycleOwner, GiftCardLandingObserver(this, 1))
        viewModel?.getButtonLD()?.observeWithOwner(viewLifecycleOwner, GiftCardLandingObserver(this, 2))
        viewModel?.loadingLD?.observeWithOwner(
            viewLifecycleOwner, GiftCardObserverDispatcher(GiftCardLandingStateCallback(this, 0), 1)
        )
        viewModel?.errorCodeLD?.observeWithOwner(
            viewLifecycleOwner, GiftCardObserverDispatcher(GiftCardLandingStateCallback(this, 1), 2)
        )

        // The first page is requested only after all observers are attached.
        loadPage()
    }

    override fun onDestroyView() {
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener)
        titleAnimator?.cancel()
        super.onDestroyView()
    }

    /** Requests the landing page for the source this page was opened from. */
    fun loadPage() {
        viewModel?.repoPurchase?.fetchLandingPage(source)
    }

    /**
     * Runs the click action of the header's first right button (the cart button) and tracks the
     * click; nothing happens while the page is detached or its activity is closing.
     */
    fun toggleCart() {
        val buttonData = getListItemOrNull(0, viewModel?.cardHeaderLD?.value?.navigationHeaderData?.rightButtons)
            ?: return
        val clickAction = buttonData.clickAction ?: return
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        WalletActionHandler.handleActionDefaults(activity, clickAction, null, serviceType!!)
        AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(buttonData)
    }

    /** Light status bar icons over the collapsed (light) header, dark ones over the expanded header. */
    fun updateStatusBar(theme: CurrentStatusBar) {
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            if (theme == CurrentStatusBar.LIGHT) {
                it.enableLightStatusBarIcons()
            } else {
                disableLightStatusBarIcons(it)
            }
        }
    }

    companion object {
        /**
         * A landing page opened from [source] for [serviceType], with the arguments that the page
         * reads back.
         */
        fun newInstance(
            initModel: PurchaseGiftCardActivity.InitModel?,
            source: String?,
            serviceType: String
        ): GiftCardLandingPageFragment =
            GiftCardLandingPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", initModel)
                    putString("source", source)
                    putString("x-service-type", serviceType)
                }
            }
    }
}
