/*
 * Shows one order's summary. `onViewCreated` builds a `PurchaseGiftVMImpl` around a purchase
 * repository whose Retrofit service is made for the service type, and sets up the snippet list. It
 * then observes the view model's items, header, button, loading and error live data, and only then
 * passes the order id from the arguments. Every setting comes from the arguments bundle that
 * `newInstance` fills.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.purchaseFlow.api.PurchaseGiftApiService
import com.zomato.walletkit.giftCard.purchaseFlow.repo.GiftCardPurchaseRepositoryImpl
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.PurchaseGiftVMImpl
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.PurchaseGiftViewModel

/**
 * Summary of one gift card order: a header with a back arrow, title and primary button, the
 * order's snippets, and a CTA below them, with a loading view and a retry view that requests the
 * order again.
 */
class GiftCardOrderSummaryFragment : BaseFragment() {
    /**
     * Picks the Retrofit service and is passed on to the repository, the view model factory and
     * the snippet interaction.
     */
    private var serviceType: String? = null
    var source: String? = null
    /**
     * Declared as the interface type, but it always holds the `PurchaseGiftVMImpl` made by the
     * factory, which is why the cast below reaches its loading and error live data.
     */
    var viewModel: PurchaseGiftViewModel? = null
    var adapter: UniversalAdapter? = null
    var backArrowIcon: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var primaryButton: ZButton? = null
    private var recyclerView: RecyclerView? = null
    /**
     * The bottom container that holds `ctaButton`.
     */
    var detailsContainer: View? = null
    var ctaButton: ZButton? = null
    var loadingView: ZProgressView? = null
    var noContentView: NoContentView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_gift_card_order_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backArrowIcon = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        primaryButton = view.findViewById(R.id.button)
        recyclerView = view.findViewById(R.id.recyclerView)
        detailsContainer = view.findViewById(R.id.bottom_container)
        ctaButton = view.findViewById(R.id.bottomButton)
        loadingView = view.findViewById(R.id.pbGiftCard)
        noContentView = view.findViewById(R.id.ncvGiftCard)

        // The "x-service-type" argument is required: the !! checks below throw if the fragment was
        // created without it.
        serviceType = arguments?.getString("x-service-type")
        source = arguments?.getString("source")

        // The init model is null because this screen is reached with an order id, not with the
        // purchase flow's init model.
        val vmFactory = PurchaseGiftVMImpl.Factory(
            GiftCardPurchaseRepositoryImpl(
                RetrofitHelper.createRetrofitService(PurchaseGiftApiService::class.java, serviceType!!),
                serviceType!!
            ),
            null,
            source,
            serviceType!!
        )
        // Scoped to this fragment, so a recreated view keeps the loaded order.
        viewModel = ViewModelProvider(this, vmFactory)[PurchaseGiftVMImpl::class.java]

        // With no activity attached, the adapter stays null, so the list gets no adapter and no
        // item decorations.
        activity?.let {
            adapter = UniversalAdapter(
                SnippetRendererFactory.getSnippetViewRenderers(
                    BaseCommonsSnippetInteraction(serviceType!!, it, "key_interaction_source_gift_cards")
                )
            )
        }

        // No span item provider is passed, unlike the landing page, so the layout manager's
        // default spans apply to every item.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())
        recyclerView?.adapter = adapter
        adapter?.let { uAdapter ->
            recyclerView?.addItemDecoration(SpacingItemDecoration(
                GiftCardSummarySpacingConfig(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), uAdapter)
            ))
            // The style provider gets the fragment itself, not the adapter that the spacing config
            // uses.
            recyclerView?.addItemDecoration(SnippetHelper(GiftCardSummaryStyleProvider(this)))
        }

        // Retry requests the same order again.
        noContentView?.setRefreshButton(
            getString(R.string.retry_generic),
            OnViewClickListener(MultiEventDispatcher(this, 21)::onClick)
        )

        // Observers are tied to the view lifecycle so they stop when the view is destroyed.
        viewModel?.getRvItemsLD()?.observeWithOwner(viewLifecycleOwner, GiftCardOrderSummaryStateCallback(this, 0))
        // The three list, header and button observers share one callback class and differ only in
        // their second argument.
        viewModel?.getHeaderLD()?.observeWithOwner(viewLifecycleOwner, GiftCardOrderSummaryStateCallback(this, 1))
        viewModel?.getButtonLD()?.observeWithOwner(viewLifecycleOwner, GiftCardOrderSummaryStateCallback(this, 2))
        (viewModel as? PurchaseGiftVMImpl)?.let { purchaseGiftVM ->
            purchaseGiftVM.loadingLD.observeWithOwner(
                viewLifecycleOwner, GiftCardObserverDispatcher(GiftCardOrderSummaryStateCallbackFunction(this, 0), 7)
            )
            // Loading and error go through the same dispatcher class as the landing page, with
            // their own callback and index.
            purchaseGiftVM.errorCodeLD.observeWithOwner(
                viewLifecycleOwner, GiftCardObserverDispatcher(GiftCardOrderSummaryStateCallbackFunction(this, 1), 8)
            )
        }

        // The order is requested only after all observers are attached.
        viewModel?.setPageTitle(arguments?.getString(KEY_ORDER_ID))
    }

    /**
     * The factory keeps every value in the arguments bundle rather than in fields, because the
     * system restores the bundle when it recreates the fragment.
     */
    companion object {
        /**
         * Public so that callers outside the fragment can use the same key for the order id.
         */
        const val KEY_ORDER_ID = "KEY_ORDER_ID"

        /**
         * The summary of order [orderId], opened from [source] for [serviceType], with the
         * arguments that the page reads back.
         */
        fun newInstance(orderId: String?, source: String?, serviceType: String): GiftCardOrderSummaryFragment =
            GiftCardOrderSummaryFragment().apply {
                arguments = Bundle().apply {
                    // A null `orderId` is stored as is and reaches `setPageTitle` as null.
                    putString(KEY_ORDER_ID, orderId)
                    putString("source", source)
                    // Stored under the same key the landing page uses, and read back with `!!` in
                    // `onViewCreated`, so the non-null parameter here is what keeps that check
                    // from throwing.
                    putString("x-service-type", serviceType)
                }
            }
    }
}
