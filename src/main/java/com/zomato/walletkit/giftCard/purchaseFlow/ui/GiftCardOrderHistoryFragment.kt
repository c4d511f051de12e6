/*
 * Shows a paged list of gift card orders in a grid, backed by a view model built from the
 * fragment's arguments. onViewCreated finds the views and builds a Retrofit service and repository
 * keyed by the service type. It then gets the view model and, if an activity is attached, an
 * adapter whose load-more row asks that view model for further pages. Observers push items, header
 * title, loading flag and error state into the views, and a final normal refresh starts the first
 * load. The service type argument must be present, as it is read with non-null assertions.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.referralScratchCard.HasMoreFooterProvider
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.purchaseFlow.api.PurchaseGiftApiService
import com.zomato.walletkit.giftCard.purchaseFlow.repo.GiftCardPurchaseRepositoryImpl
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartViewModel
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartViewModelApi
import com.zomato.walletkit.wallet.utils.WalletActionHandler

/**
 * Holds view references as nullable fields, set in onViewCreated, so every access goes through
 * safe calls.
 */
class GiftCardOrderHistoryFragment : BaseFragment() {
    private var serviceType: String? = null
    var viewModel: GiftCartViewModelApi? = null
    var adapter: UniversalAdapter? = null
    var headerTitle: ZTextView? = null
    var backArrowIcon: ZIconFontTextView? = null
    private var historyRecyclerView: ZTouchInterceptRecyclerView? = null
    var noContentView: NoContentView? = null
    var progressView: ZProgressView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gift_card_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backArrowIcon = view.findViewById(R.id.toolbar_arrow_back)
        backArrowIcon?.setOnClickListener { activity?.onBackPressed() }
        headerTitle = view.findViewById(R.id.header_title)
        historyRecyclerView = view.findViewById(R.id.history_recycler_view)
        val bottomButton = view.findViewById<ZButton>(R.id.bottomButton)
        noContentView = view.findViewById<NoContentView>(R.id.no_content_view)
        progressView = view.findViewById<ZProgressView>(R.id.pbGiftHistory)

        // Reads the key that newInstance writes; if it is missing, the non-null assertion on the
        // next line throws a NullPointerException.
        serviceType = arguments?.getString("x-service-type")

        val service = RetrofitHelper.createRetrofitService(PurchaseGiftApiService::class.java, serviceType!!)
        val repo = GiftCardPurchaseRepositoryImpl(service, serviceType!!)

        val source = arguments?.getString("source")

        // The provider is scoped to this fragment, so an existing view model survives recreation
        // and the factory, with the repository just built, is only used when none exists yet.
        viewModel = ViewModelProvider(this, GiftCartViewModel.GiftCartViewModelFactory(repo, source)).get(GiftCartViewModel::class.java)

        activity?.let {
            // The adapter is only built while an activity is attached; otherwise it stays null and
            // the recycler view is given no adapter.
            val snippetList = SnippetRendererFactory.getSnippetViewRenderers(object : BaseCommonsSnippetInteraction(serviceType!!, it, "key_interaction_source_gift_cards") {
                override fun onOrderHistoryType1SnippetStatusClicked(orderHistoryType1SnippetData: ZOrderHistorySnippetType1Data?) {
                    // The click action runs only while the fragment is added and its activity is
                    // neither finishing nor destroyed, so no navigation starts from a dying
                    // screen.
                    this@GiftCardOrderHistoryFragment.activity?.let { _activity ->
                        if (this@GiftCardOrderHistoryFragment.isAdded && !_activity.isFinishing && !_activity.isDestroyed) {
                            WalletActionHandler.handleActionDefaults(_activity, orderHistoryType1SnippetData?.clickAction, null, serviceType!!)
                        }
                    }
                    // Click tracking happens only when the UI library bridge has a delegate,
                    // whether or not the action above ran.
                    if(UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackClick(orderHistoryType1SnippetData)
                    }

                }
            })
            adapter = UniversalAdapter(snippetList).also { uAdapter ->
                uAdapter.setLoadMoreProvider(object : SimpleUniversalLoadMoreProvider() {
                    override fun createViewHolder(context: Context): LoadMoreViewHolder {
                        return GiftCardLoadMoreViewHolder(context, this)
                    }

                    // Without a view model this reports no more pages, so no load-more row is
                    // requested.
                    override fun hasMore(): Boolean {
                        return viewModel?.getHasMore() ?: false
                    }

                    override fun onLoadMore(data: Any?) {
                        // The adapter is marked as loading before the next page is requested, so
                        // the footer reflects the pending request.
                        adapter?.let { it.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED) }
                        viewModel?.refresh(RequestType.LOAD_MORE)
                    }
                })

                // Here this is the fragment itself, since also and let do not change the receiver.
                val provider = HasMoreFooterProvider(this, 1)
                uAdapter.footerProvider = provider
                val renderer = UniversalFooterViewRenderer(provider)
                // The cast lets the footer renderer register with a factory typed for the base
                // renderer.
                @Suppress("UNCHECKED_CAST")
                uAdapter.getRendererFactory().registerRenderer(renderer as BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>)
            }
        }

        historyRecyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())

        historyRecyclerView?.adapter = adapter

        // The spacing config receives the adapter so it can look at the items; it is skipped when
        // no adapter was built.
        adapter?.let { uAdapter ->
            historyRecyclerView?.addItemDecoration(SpacingItemDecoration(
                GiftCardSummarySpacingConfig(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), uAdapter),
            ))
        }

        // Retry repeats the initial load type, not a load-more.
        noContentView?.setRefreshButton(getString(R.string.retry_generic)) { viewModel?.refresh(RequestType.NORMAL) }

        // Each emitted list replaces the adapter's items wholesale rather than appending.
        viewModel?.getItems()?.observeWithOwner(viewLifecycleOwner, ValueObserver {
            adapter?.replaceItems(it)
        })

        viewModel?.getHeaderData()?.observeWithOwner(viewLifecycleOwner, ValueObserver {
            // A null header leaves the previously shown title in place.
            if(it!=null)
                headerTitle?.setTextData(it.title)
        })

        // Only an exact true shows the spinner; null or any other value hides it.
        viewModel?.getLoading()?.observeWithOwner(viewLifecycleOwner, ValueObserver<Any?> { isVisible ->
            progressView?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
        })

        // Any non-null error code shows the no-content view with its retry button; null hides it.
        viewModel?.getErrorCode()?.observeWithOwner(viewLifecycleOwner, ValueObserver<Any?> { errorCode ->
            noContentView?.visibility = if (errorCode != null) View.VISIBLE else View.GONE
        })

        // The first load is started after all observers are attached, so its results reach the
        // views.
        viewModel?.refresh(RequestType.NORMAL)

    }

    companion object {
        /**
         * An order history page opened from [source], with the arguments that the page reads back.
         */
        fun newInstance(source: String?, serviceType: String): GiftCardOrderHistoryFragment =
            GiftCardOrderHistoryFragment().apply {
                // These keys must match the ones onViewCreated reads back.
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("x-service-type", serviceType)
                }
            }
    }
}
