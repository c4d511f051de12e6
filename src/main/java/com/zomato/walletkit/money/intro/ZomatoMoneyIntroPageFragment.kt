/*
 * Builds the intro page when its view is created. It reads the service type and init model from
 * the arguments, builds a fetcher and a fragment-scoped view model from them, and sets up the list
 * with a snippet adapter, a span lookup and decorations. It then attaches observers for the list
 * items, action, button, toolbar and overlay live data, subscribes to IntroEvent, and only after
 * that asks the view model for the first load. onDestroyView drops the subscription again.
 */
package com.zomato.walletkit.money.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherCallback
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.FunctionObserver

/**
 * The Zomato Money intro page: a snippet list under a toolbar with a back arrow and a right button,
 * a bottom button, and an overlay for loading and errors. An [IntroEvent] on the EventBus reloads
 * the page; a postback from the page sets RESULT_OK and closes the host activity.
 */
class ZomatoMoneyIntroPageFragment : BaseFragment() {
    /**
     * Read from the "x-service-type" argument. onViewCreated needs it set, since each !! on it
     * throws when the argument is absent.
     */
    var serviceType: String? = null
    /**
     * Null when the argument is missing or holds another type. It is handed to the view model
     * factory either way.
     */
    private var initModel: ZomatoMoneyIntroPageActivity.InitModel? = null
    /**
     * Typed as the view interface, though onViewCreated fills it with a ZomatoMoneyIntroVMImpl
     * from ViewModelProvider.
     */
    var viewModel: ZomatoMoneyIntroView? = null
    /**
     * Stays null if the fragment has no activity when its view is created. The list then has no
     * adapter and no decorations.
     */
    var adapter: UniversalAdapter? = null
    var backArrow: ZIconFontTextView? = null
    var rightButton: ZButton? = null
    private var recyclerView: RecyclerView? = null
    var bottomContainer: View? = null
    var bottomButton: ZButton? = null
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

    /**
     * One instance is kept for the fragment's life, so the observer unsubscribed in onDestroyView
     * is the same one subscribed in onViewCreated.
     */
    private val refreshObserver = MoneyIntroPageObserver(this, 4)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_zomato_money_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        rightButton = view.findViewById(R.id.right_button)
        recyclerView = view.findViewById(R.id.recyclerView)
        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomButton = view.findViewById(R.id.bottomButton)
        nitroOverlay = view.findViewById(R.id.overlay)

        serviceType = arguments?.getString("x-service-type")
        initModel = arguments?.getSerializable(ZomatoMoneyIntroPageActivity.INIT_MODEL) as? ZomatoMoneyIntroPageActivity.InitModel

        // The Retrofit service and the fetcher are both bound to the same service type.
        val fetcher = IntroDataFetcherImpl(
            RetrofitHelper.createRetrofitService(ZomatoMoneyIntroApiService::class.java, serviceType!!),
            serviceType!!
        )
        // Scoped to this fragment, so a recreated view keeps the loaded page.
        viewModel = ViewModelProvider(this, ZomatoMoneyIntroVMImpl.Factory(fetcher, initModel, serviceType!!))[ZomatoMoneyIntroVMImpl::class.java]

        activity?.let {
            adapter = UniversalAdapter(
                com.zomato.ui.lib.utils.SnippetRendererFactory.getSnippetViewRenderers(
                    BaseCommonsSnippetInteraction(serviceType!!, it, "key_interaction_source_zomato_money")
                )
            )
        }

        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            spanItemProvider = IntroSpanSizeLookup(this)
        )
        recyclerView?.adapter = adapter
        // Both decorations read items from the adapter, so they are added only when it exists.
        adapter?.let { uAdapter ->
            recyclerView?.addItemDecoration(SpacingItemDecoration(IntroSpacingProvider(adapter = uAdapter)))
            recyclerView?.addItemDecoration(SnippetHelper(IntroRadiusColorProvider(uAdapter, this)))
        }

        // One listener class serves both buttons, told apart by its second argument.
        backArrow?.setOnClickListener(IntroClickListener(this, 1))
        bottomButton?.setOnClickListener(IntroClickListener(this, 0))

        // Observers are tied to the view lifecycle so they stop when the view is destroyed.
        viewModel?.rvItemsLD?.observeWithOwner(viewLifecycleOwner, MoneyIntroPageObserver(this, 0))
        viewModel?.actionLD?.observeWithOwner(viewLifecycleOwner, MoneyIntroPageObserver(this, 1))
        viewModel?.buttonLD?.observeWithOwner(viewLifecycleOwner, MoneyIntroPageObserver(this, 2))
        viewModel?.toolbarLD?.observeWithOwner(viewLifecycleOwner, MoneyIntroPageObserver(this, 3))
        viewModel?.overlayLD?.observeWithOwner(viewLifecycleOwner, FunctionObserver(18, SwitcherCallback(this, 5)))

        EventBus.subscribe(IntroEvent, refreshObserver)

        // The first load is requested only after all observers are attached.
        viewModel?.showRefresh(false, null)
    }

    override fun onDestroyView() {
        // Undoes the subscribe in onViewCreated, so no IntroEvent reaches this fragment after its
        // view is gone. It runs before super.
        EventBus.unsubscribe(IntroEvent, refreshObserver)
        super.onDestroyView()
    }

    companion object {}
}
