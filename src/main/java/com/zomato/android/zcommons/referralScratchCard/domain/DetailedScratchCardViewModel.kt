/*
 * Exposes one fetched scratch card to the UI as separate LiveData streams plus a few plain fields.
 * fetchLoyaltyReward starts the repository fetch, and the repository reports the outcome through
 * its resourceLD. Both container mediators observe that LiveData and hand the resource's data to
 * bind. bind stores the card and spreads its parts across every stream and field.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.lifecycle.observeResource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

import kotlinx.coroutines.launch

import kotlin.Pair

class DetailedScratchCardViewModel(
    private val repo: DetailedScratchCardRepository
) : BaseCommonsKitViewModel(),
    DetailedScratchCardViewModelContract {

    /**
     * Written only by bind, so it stays null until the first resource is delivered.
     */
    var currentData: DetailedScratchCardData? = null
        private set

    /**
     * Plain fields rather than LiveData, so getBgImage and getScratchThreshold return null until
     * bind has run, and callers are not notified when these change.
     */
    private var bgImage:ImageData? = null

    private var scratchThreshold : Int? = null

    private val bottomContainer: MediatorLiveData<DetailedScratchCardData.BottomContainerData> =
        MediatorLiveData<DetailedScratchCardData.BottomContainerData>().apply {
            // Both mediators register the same bind callback on repo.resourceLD, so each delivered
            // resource reaches bind once for each registration.
            observeResource(repo.resourceLD, { bind(it) })
        }
    private val topContainer: MediatorLiveData<DetailedScratchCardData.TopContainerData> =
        MediatorLiveData<DetailedScratchCardData.TopContainerData>().apply {
            observeResource(repo.resourceLD, { bind(it) })
        }
    private val snippets: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    private val pageHeader: MutableLiveData<ScratchCardPageHeaderData> = MutableLiveData()
    private val shouldHideCross: MutableLiveData<Boolean> = MutableLiveData()
    private val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val nitroOverlay: MutableLiveData<NitroOverlayData> = MutableLiveData()
    private val snippetAndAction: MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>> = MutableLiveData()

    override fun getBgImage(): ImageData? {
        return bgImage
    }

    override fun getShowLoaderLD(): MutableLiveData<Boolean> = isLoading

    override fun getTopContainerLD(): MediatorLiveData<DetailedScratchCardData.TopContainerData> = topContainer

    override fun getSnippetsLD(): MutableLiveData<List<UniversalRvData>> = snippets

    override fun getShouldHideCrossLD(): MutableLiveData<Boolean> = shouldHideCross

    override fun getBottomContainerLD(): MediatorLiveData<DetailedScratchCardData.BottomContainerData> =
        bottomContainer

    override fun getScratchCardData(): DetailedScratchCardData? = currentData

    override fun fetchLoyaltyReward(id: Int, src: String?) {
        // viewModelScope cancels the fetch when this ViewModel is cleared, and the repository
        // moves the network call onto the IO dispatcher.
        viewModelScope.launch {
            repo.fetchLoyaltyReward(id, src)
        }
    }

    override fun getPageHeaderLD(): MutableLiveData<ScratchCardPageHeaderData> = pageHeader

    /**
     * Assigns value directly, so it must run on the main thread. A null data sets every stream and
     * field to null.
     */
    override fun bind(data: DetailedScratchCardData?) {
        currentData = data
        // Each bind replaces the overlay with a fresh value from CommonsUtils, whatever data
        // holds.
        nitroOverlay.value = CommonsUtils.createNitroOverlayData(
            false, true,false
        )
        bottomContainer.value = data?.bottomContainer
        topContainer.value = data?.topContainer
        // Either side of the pair becomes null when data is null or lacks that part.
        snippetAndAction.value =
            data?.snippetData to data?.successAction
        bgImage = data?.bgImage
        scratchThreshold = data?.scratchThreshold
        // Snippets become null when UiLibBridge.delegate is null, and filterNotNull drops any null
        // entries the builder returns.
        snippets.value = UiLibBridge.delegate
            ?.buildTabSnippetDefaults( data?.bottomSnippetList)?.filterNotNull()
        shouldHideCross.value = data?.shouldHideCross

        pageHeader.value = data?.pageHeaderData
    }

    override fun getScratchThreshold(): Int? = scratchThreshold

    override fun getSuccessActionLD(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>> =
        snippetAndAction

    override fun getNitroOverlayLD(): LiveData<NitroOverlayData> = nitroOverlay

    class Factory(private val repo: DetailedScratchCardRepository): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this ViewModel type, whatever modelClass is requested.
            return DetailedScratchCardViewModel(repo) as T
        }
    }
}
