/*
 * Shows the wallet dashboard as a grid-laid RecyclerView whose header, overlay, pills, refresh
 * state and click actions are pushed from a view model scoped to this fragment. onViewCreated
 * reads the service type and init model from the arguments and builds the API service, repository
 * and view model from them. It then wires the adapter, item decorations and LiveData observers
 * before asking for the first load. Snippet taps go back into the view model through the snippet
 * interaction, and two EventBus listeners stay subscribed from onAttach until onDestroy.
 */
package com.zomato.walletkit.wallet.dashboard.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.cart.CartForwardingObserver
import com.zomato.walletkit.wallet.commons.utils.ZWalletSnippetBorderProvider
import com.zomato.walletkit.wallet.commons.utils.ZWalletSnippetStyleProvider
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletApiService
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardRepositoryImpl
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardViewModel
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardViewModelImpl
import com.zomato.walletkit.wallet.utils.FormSpacingProvider
import com.zomato.walletkit.wallet.utils.WalletEventKeyOne
import com.zomato.walletkit.wallet.utils.WalletEventKeyThree

class ZWalletDashboardFragment : BaseFragment() {

    /**
     * Null until onViewCreated assigns it; every call on it goes through ?., so code that runs
     * earlier does nothing.
     */
    var viewModel: ZWalletDashboardViewModel? = null
    var adapter: UniversalAdapter? = null
    var initModel: ZWalletActivity.InitModel? = null
    var backArrowView: ZIconFontTextView? = null
    var titleView: ZTextView? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var overlayView: BaseNitroOverlay<NitroOverlayData>? = null
    var headerButton: ZButton? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var serviceType: String? = null
    /**
     * Replaced in onViewCreated with the colour for the secondary background token, once the view
     * exists.
     */
    var backgroundColor = ResourceUtils.getColorFromContext(context, R.color.sushi_indigo_050)

    @JvmField
    val overlayData: NitroOverlayData =
        NitroOverlayData().apply {
            horizontalOffset = 2
            spanCount = 5
            verticalOffset = 1
            legacyData = DashboardRefreshListener(this@ZWalletDashboardFragment)
        }

    /**
     * The numbers 1 and 2 are all that tell these two listeners apart; they are kept as fields so
     * that onDestroy can unsubscribe the same instances.
     */
    val primaryEventListener: DashboardDataObserver =
        DashboardDataObserver(this@ZWalletDashboardFragment, 1)
    val secondaryEventListener: DashboardDataObserver =
        DashboardDataObserver(this@ZWalletDashboardFragment, 2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_zwallet_dashboard, container, false)
    /**
     * The subscription lasts from attach to destroy, so these listeners stay registered while the
     * fragment has no view, for example between onDestroyView and onDestroy.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.subscribe(WalletEventKeyThree, primaryEventListener)
        EventBus.subscribe(WalletEventKeyOne, secondaryEventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(WalletEventKeyThree, primaryEventListener)
        EventBus.unsubscribe(WalletEventKeyOne, secondaryEventListener)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backArrowView = view.findViewById(R.id.toolbar_arrow_back)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        titleView = view.findViewById(R.id.header_title)
        recyclerView = view.findViewById(R.id.recycler_view)
        overlayView = view.findViewById(R.id.overlay)
        headerButton = view.findViewById(R.id.header_button)
        backgroundColor = ViewUtils2.getColorForToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY)
        // The cast yields null rather than throwing when the value is missing or of another type;
        // the key must match the one written by newInstance.
        initModel = arguments?.getSerializable("init_model") as? ZWalletActivity.InitModel
        serviceType = arguments?.getString("x-service-type")

        // serviceType!! throws a NullPointerException if the "x-service-type" argument was absent;
        // the same value is passed to the Retrofit service, the repository and the factory.
        var service =
            RetrofitHelper.createRetrofitService(
                ZWalletApiService::class.java,
                serviceType!!
            )
        val interactor = ZWalletDashboardRepositoryImpl(service, serviceType!!)
        val factory =
            ZWalletDashboardViewModelImpl.ZWalletDashboardViewModelFactory(
                interactor,
                initModel,
                serviceType!!
            )
        // Because the provider is keyed to this fragment, a configuration change returns the
        // existing instance, and the factory runs only on first creation.
        viewModel =
            ViewModelProvider(this, factory).get(ZWalletDashboardViewModelImpl::class.java)

        // The renderers and adapter are built only while an activity is attached; otherwise
        // adapter stays null and the decoration block below is skipped. createSnippetInteraction
        // needs serviceType, so this must come after it is read.
        activity?.let {
            val renderers =
                SnippetRendererFactory.buildAllRenderers(
                    createSnippetInteraction(it),
                    listOf(EmptySnippetVR()),
                    ArrayList()
                )

            adapter = UniversalAdapter(renderers)
            adapter?.setLoadMoreProvider(WalletDashboardLoadMoreProvider(this))
        }

        recyclerView?.let {
            val layoutManager = SpanLayoutConfigGridLayoutManager(
                it.context,
                0,
                0,
                WalletDashboardSpanItemProvider(this)
            )
            // Hands child views back to the recycled pool when the RecyclerView is detached from
            // its window.
            layoutManager.recycleChildrenOnDetach = true

            it.layoutManager = layoutManager
        }
        recyclerView?.adapter = adapter
        // With no item animator, item changes are applied without animation.
        recyclerView?.itemAnimator = null
        // Decorations run in the order they are added (spacing, then snippet style, then border),
        // and each reads item data from the same adapter.
        adapter?.let {
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    FormSpacingProvider(
                        ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_base),
                        it
                    )
                )
            )
            recyclerView?.addItemDecoration(SnippetHelper(ZWalletSnippetStyleProvider(it, context)))
            recyclerView?.addItemDecoration(BorderItemDecoration(ZWalletSnippetBorderProvider(it, context)))
        }
        swipeRefreshLayout?.setOnRefreshListener(DashboardRefreshListener(this))

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates on the retained view model. The integer given
        // with each observer is what separates it from others built on the same class.
        viewModel?.headerLD?.observeWithOwner(
            viewLifecycleOwner,
            CartForwardingObserver(DashboardUiCallback(this, 1), 5)
        )

        viewModel?.overlayLD?.observeWithOwner(
            viewLifecycleOwner,
            CartForwardingObserver(DashboardUiCallback(this, 2), 6)
        )
        viewModel?.pillsLD?.observeWithOwner(
            viewLifecycleOwner,
            DashboardDataObserver(this, 3)
        )
        viewModel?.refreshLD?.observeWithOwner(viewLifecycleOwner, DashboardDataObserver(this, 4))
        viewModel?.actionItemDataLD?.observeWithOwner(viewLifecycleOwner, DashboardDataObserver(this, 0))

        // Runs after every observer is registered, as the initial NORMAL load.
        viewModel?.refreshDashboard(RequestType.NORMAL, null)
    }

    /**
     * Finds the first matching item, then calls removeRange with insertIndex + 1 and size - index
     * - 1 - itemsToRemove. For example, size 10, index 3 and itemsToRemove 2 give removeRange(4,
     * 4). Nothing happens if no item matches, or if that second value would be negative (size 10,
     * index 3, itemsToRemove 7 gives -1).
     */
    fun removeLastItems(itemsToRemove: Int) {
        adapter?.let { adapter ->
            val listIndexTriple = ZWalletUtil.findFirstMatchingItem(adapter)
            val firstMatchingItemIndex = listIndexTriple.first

            firstMatchingItemIndex?.let { index ->
                val insertIndexToRemoveItems =
                    index.takeIf { adapter.items.size - index - 1 - itemsToRemove >= 0 }

                insertIndexToRemoveItems?.let { insertIndex ->
                    adapter.removeRange(
                        insertIndex + 1,
                        adapter.items.size - index - 1 - itemsToRemove
                    )
                }
            }
        }
    }

    /**
     * Forwards action-item and pill taps to the view model; serviceType!! requires the argument to
     * have been read already.
     */
    private fun createSnippetInteraction(hostActivity: FragmentActivity): BaseCommonsSnippetInteraction =
        object : BaseCommonsSnippetInteraction(serviceType!!, hostActivity) {

            override fun onActionItemClicked(actionItemData: ActionItemData, isTranslucent: Boolean) {
                viewModel?.handleClickAction(actionItemData)
            }

            override fun onPillClicked(data: GenericPillData?) {
                viewModel?.onPillClicked(data)
            }
        }

    companion object {
        /**
         * A page for [initModel] and [serviceType], with the arguments that the page reads back.
         */
        fun newInstance(initModel: ZWalletActivity.InitModel, serviceType: String): ZWalletDashboardFragment =
            ZWalletDashboardFragment().apply {
                // These keys must match the ones read in onViewCreated; a missing "x-service-type"
                // makes the page throw when its view is created.
                arguments = Bundle().apply {
                    putSerializable("init_model", initModel)
                    putString("x-service-type", serviceType)
                }
            }
    }
}
