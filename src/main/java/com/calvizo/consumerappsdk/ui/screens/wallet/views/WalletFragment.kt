/*
 * Shows the wallet screen: its toolbar title, its analytics screen identity, a recycler view fed
 * by WalletViewModel and a balance header. The two lazy properties share one view model.
 * baseRvView wires the recycler, renderers and loading overlay to walletViewModel. setup then
 * loads the data and subscribes the balance header to walletBalance through WalletBalanceUpdater.
 */
package com.calvizo.consumerappsdk.ui.screens.wallet.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FragmentWalletBinding
import com.calvizo.consumerappsdk.ui.screens.wallet.WalletViewModel
import com.calvizo.consumerappsdk.ui.screens.wallet.WalletResponse
import com.calvizo.consumerappsdk.ui.toolbar.BaseToolbarFragment
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.zomato.commons.helpers.ResourceUtils

class WalletFragment : BaseToolbarFragment<FragmentWalletBinding>() {

    companion object {}

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletBinding =
        FragmentWalletBinding::inflate

    override val screenEventName: String
        get() = ScreenEventName.Wallet.event

    override val screenType: ScreenType
        get() = ScreenType.Wallet

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO

    override fun getToolbarTitle(): String =
        ResourceUtils.getString(R.string.wallet_details_title)

    override val baseViewModel: BaseViewModel?
        get() = null

    override fun getCustomScreenProperties(): HashMap<String, Any>? = null

    /**
     * Reads binding and requireActivity on first access. It must therefore first be touched after
     * the view is inflated and the fragment is attached, as setup does.
     */
    val baseRvView: Lazy<BaseScreenWithRvInitializerImpl<WalletResponse>> = lazy {
        BaseScreenWithRvInitializerImpl(
            activity = requireActivity(),
            owner = this,
            recyclerView = binding.rvWallet,
            viewModel = walletViewModel.value,
            verticalRenders = CalvizoSnippetRegistry.createDefaultRenderers(walletViewModel.value),
            loadingErrorOverlay = binding.loadingErrorOverlay,
            spacingConfigProvider = this::getSpacingConfigProvider
        )
    }

    /**
     * ViewModelProvider keyed on this fragment returns the stored instance after recreation; the
     * factory lambda builds a new WalletViewModel only when none exists.
     */
    val walletViewModel = lazy {
        ViewModelProvider(this, ViewModelFactory(WalletViewModel::class.java)
        { WalletViewModel() })[WalletViewModel::class.java]
    }

    /**
     * Reading baseRvView first also creates walletViewModel, which it takes as its view model; then
     * the page loads.
     */
    override fun setup(savedInstanceState: Bundle?) {
        baseRvView.value.initialize()
        // The page's first load: its balance and the first page of its history.
        walletViewModel.value.fetchInitialData(false)
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed and
        // never write to a stale binding.
        walletViewModel.value.walletBalance.observe(viewLifecycleOwner, WalletBalanceUpdater(this))
    }

}
