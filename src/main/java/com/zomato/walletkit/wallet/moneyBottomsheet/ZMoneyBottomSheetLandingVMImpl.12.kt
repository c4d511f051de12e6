package com.zomato.walletkit.wallet.moneyBottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

// Snippet interactions are forwarded to snippetInteractionProvider.
class ZMoneyBottomSheetLandingVMImpl(
    private val serviceType: String,
    private val moneySelectionData: MoneySelectionBottomSheetData?,
    private val fetcher: PageDataFetcher,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(), ZMoneyBottomSheetVM, IBaseCommonSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Last page data seen by this view model; null until a page is set.
     */
    private var currentPageData: ZMoneyBottomSheetPageData? = null

    override val bottomSheetData: MutableLiveData<ZMoneyBottomSheetPageData> = MutableLiveData()

    override val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    override val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()

    override val topContainerLD: MutableLiveData<ZMoneyBottomSheetPageData.TopContainer> = MutableLiveData()

    override val bottomContainerLD: MutableLiveData<ZMoneyBottomSheetPageData.BottomContainer> = MutableLiveData()

    override val resolveClickActionLD: MutableLiveData<ActionItemData?> = MutableLiveData()

    override val showRefreshProgress: MutableLiveData<Boolean> = MutableLiveData()

    override val onMoneySelectionSuccess: MutableLiveData<String?> = MutableLiveData()

    override val showBottomButtonLoader: MutableLiveData<Boolean> = MutableLiveData()

    override val disableTouchOnPage: MutableLiveData<Boolean> = MutableLiveData()

    companion object

    override fun onBottomButtonClicked() {
        // Reads from currentPageData, which nothing in this class assigns, so until it is set the
        // click posts null rather than an action.
        resolveClickActionLD.value = currentPageData?.bottomContainer?.buttonData?.clickAction
    }

    /**
     * Empty override of a deprecated Player.Listener callback; no cue handling happens in this
     * view model.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: MutableList<Cue>?) {
    }

    /**
     * Empty on purpose: playback position jumps need no state change here.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    /**
     * Holds the constructor arguments so ViewModelProvider can build the view model, which has no
     * no-arg constructor.
     */
    class LandingVMFactory(
        val serviceType: String,
        val moneySelectionData: MoneySelectionBottomSheetData?,
        val fetcher: PageDataFetcher,
        val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create always returns this view model whatever modelClass
         * asks for; a request for another class fails only where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZMoneyBottomSheetLandingVMImpl(
                serviceType, moneySelectionData, fetcher, snippetInteractionProvider
            ) as T
        }
    }

}
