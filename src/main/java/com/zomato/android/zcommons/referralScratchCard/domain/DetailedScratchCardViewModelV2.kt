/*
 * Holds the state of the V2 scratch card screen and feeds it to the UI through LiveData.
 * Repository updates reach the view model through the two container mediators, each of which hands
 * the resource to its own ResourceObserverV2. On success the observer calls bind, which fans the
 * DetailedScratchCardData out to every field and LiveData. fetchLoyaltyReward starts the
 * repository load in viewModelScope, and Factory builds the view model around a given repository.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DetailedScratchCardViewModelV2(val repository: DetailedScratchCardRepository): BaseCommonsKitViewModel(), DetailedScratchCardViewModelV2Contract {
    /**
     * Set only by bind; bottomSheetData and the snippet list are read from it, so they always
     * follow the latest bind.
     */
    override var scratchCardData: DetailedScratchCardData? = null
    override var scratchThreshold: Int? = null
    override var bgImage: ImageData? = null
    override val bottomSheetData
        get() = scratchCardData?.bottomSheetData
    /**
     * A mediator observes repository.resourceLD only while it has active observers, so each active
     * container mediator delivers every resource to its observer, and a single success can run
     * bind once per active mediator.
     */
    private val bottomContainerLD: MediatorLiveData<DetailedScratchCardData.BottomContainerData> = MediatorLiveData<DetailedScratchCardData.BottomContainerData>().apply {
        addSource(repository.resourceLD, Observer(ResourceObserverV2(this@DetailedScratchCardViewModelV2, 0)))
    }
    private val topContainerLD: MediatorLiveData<DetailedScratchCardData.TopContainerData> = MediatorLiveData<DetailedScratchCardData.TopContainerData>().apply {
        addSource(repository.resourceLD, Observer(ResourceObserverV2(this@DetailedScratchCardViewModelV2, 1)))
    }
    private val snippetsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    private val pageHeaderLD: MutableLiveData<ScratchCardPageHeaderData?> = MutableLiveData()
    private val shouldHideCrossLD: MutableLiveData<Boolean> = MutableLiveData()
    private val bottomButtonLD: MutableLiveData<ButtonData?> = MutableLiveData()
    private val titleLD: MutableLiveData<TextData?> = MutableLiveData()
    private val showLoaderLD: MutableLiveData<Boolean?> = MutableLiveData()
    private val cardBgAnimationLD: MutableLiveData<ImageData?> = MutableLiveData()
    override fun getPageHeaderLD() = pageHeaderLD
    override fun getShouldHideCrossLD() = shouldHideCrossLD
    override fun getCardBgAnimationLD() = cardBgAnimationLD
    override fun getBottomButtonLD() = bottomButtonLD
    override fun getBottomContainerLD() = bottomContainerLD
    override fun getTopContainerLD() = topContainerLD
    override fun getTitleLD() = titleLD
    override fun getSnippetsLD() = snippetsLD
    override fun getNitroOverlayLD(): LiveData<NitroOverlayData> = _nitroOverlay
    override fun getShowLoaderLD() = showLoaderLD
    /**
     * Internal so ResourceObserverV2 can post loading and error overlays; getNitroOverlayLD hands
     * out the same object typed as read-only LiveData.
     */
    internal val _nitroOverlay: MutableLiveData<NitroOverlayData> = MutableLiveData<NitroOverlayData>()
    private val successActionLD: MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>> = MutableLiveData()
    override fun getSuccessActionLD() = successActionLD

    /**
     * Uses setValue throughout, so it must run on the main thread; with null data, the containers,
     * header, cross flag, title, button and animation are all set to null.
     */
    override fun bind(data: DetailedScratchCardData?) {
        // Assigned first because the snippet, title and button steps below read scratchCardData
        // rather than data.
        scratchCardData = data
        _nitroOverlay.value = CommonsUtils.createNitroOverlayData(showProgress = true)
        bottomContainerLD.value = data?.bottomContainer
        topContainerLD.value = data?.topContainer
        successActionLD.value = Pair(data?.snippetData, data?.successAction)
        bgImage = data?.bgImage
        scratchThreshold = data?.scratchThreshold
        shouldHideCrossLD.value = data?.shouldHideCross
        pageHeaderLD.value = data?.pageHeaderData
        // bottomSnippetList wins when non-null, otherwise the bottom sheet items are used. If
        // UiLibBridge.delegate is null the chain yields null and snippetsLD is cleared; otherwise
        // null entries are dropped and layout configs are changed in place before publishing.
        snippetsLD.value = UiLibBridge.delegate?.buildTabSnippetDefaults(scratchCardData?.bottomSnippetList ?: scratchCardData?.bottomSheetData?.items)?.filterNotNull()?.onEach { item ->
            if (item is TextSnippetType3Data)
                item.verticalSubtitleContainerLayoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_micro)
            else if (item is V2ImageTextSnippetDataType14)
                item.layoutConfig = (LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_micro,
                    marginStart = R.dimen.sushi_spacing_base
                ))
        }
        titleLD.value = scratchCardData?.bottomSheetData?.header?.title
        bottomButtonLD.value = scratchCardData?.bottomSheetData?.bottomButton
        cardBgAnimationLD.value = data?.cardBgAnimation
    }

    /**
     * Returns at once; a failure in the repository call goes to ExceptionHandler instead of
     * crashing, and the load is cancelled when the view model is cleared.
     */
    override fun fetchLoyaltyReward(id: Int, src: String){
        this@DetailedScratchCardViewModelV2.viewModelScope.launch(ExceptionHandler()) {
            repository.fetchLoyaltyReward(id, src)
        }
    }

    /**
     * create ignores modelClass and always returns this view model, so it must only be asked for
     * DetailedScratchCardViewModelV2.
     */
    class Factory(private val repository: DetailedScratchCardRepository): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailedScratchCardViewModelV2(repository) as T
        }
    }

    /**
     * Registers under the CoroutineExceptionHandler key, so launch uses it for uncaught failures;
     * cancellations are skipped and everything else is logged through AtomicLibInit.
     */
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException)
                AtomicLibInit.logException(exception)
        }
    }
}
