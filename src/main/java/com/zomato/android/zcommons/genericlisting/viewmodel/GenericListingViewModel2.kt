/*
 * Backs a generic listing screen: it holds the LiveData streams the screen observes, forwards
 * load, polling and delete commands to a GenericListingRepository, and turns action items into
 * one-off UI events. Repository response and poll streams are mapped into the snippets and polling
 * mediators through GenericListingResultMapper, which receives this view model. Actions arrive
 * either through handleAction, which only republishes them on actionSelection, or through
 * shouldHandleAction, which routes known kinds to the matching event stream. A bookmark observer
 * is registered while the view model is built and removed in onCleared, so the helper's
 * registration lives exactly as long as the view model.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.bookmark.DefaultBookmarkHelper
import com.zomato.android.zcommons.bookmark.WeakInteractionHolder
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.genericlisting.data.GenericListingBookmarkData
import com.zomato.android.zcommons.genericlisting.data.DeleteIdProofActionData
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepository
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPollingModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

/*
This is a dynamic page class which have different type of live data objects to handle the transformation of data from
repository to UI components.
 */
class GenericListingViewModel2(
        override val currentTag : String,
        val repository: GenericListingRepository) : BaseCommonsKitViewModel(), GenericListingViewModel {

    val rvData: MutableLiveData<List<UniversalRvData>?> = MutableLiveData()
    val headerData: MutableLiveData<HeaderData> = MutableLiveData()
    val buttonData : MutableLiveData<ButtonData?> = MutableLiveData()
    val bottomButtonData : MutableLiveData<BottomButtonContainer?> = MutableLiveData()
    val overlayData : MutableLiveData<NitroOverlayData?> = MutableLiveData()
    val pullToRefreshData : MutableLiveData<PullToRefreshModel?> = MutableLiveData()
    val pollingData : MutableLiveData<GenericListingPollingModel?> = MutableLiveData()

    /**
     * Single-shot stream for page-open requests, set only by the OpenGenericListingPageAction
     * branch of shouldHandleAction.
     */
    private val openPageEvent : SingleLiveEvent<OpenGenericListingPageAction?> = SingleLiveEvent()
    val actionSelection: MutableLiveData<Pair<String?, ActionItemData?>> = MutableLiveData()
    val nativeAlertDialogEvent: MutableLiveData<ConsumableEvent<AlertActionData?>> = MutableLiveData()
    val dismissPageEvent: SingleLiveEvent<ConsumableEvent<Boolean?>?> = SingleLiveEvent()

    val alertEvent: MutableLiveData<ConsumableEvent<AlertData?>> = MutableLiveData()
    private val toastEvent = SingleLiveEvent<ConsumableEvent<Any?>?>()

    /**
     * Read once while the view model is built, so later calls to getActionLiveData always return
     * this same repository stream.
     */
    private val actionLiveData = repository.getActionData()
    override fun getRvListLiveData(): MutableLiveData<Pair<String?, ActionItemData?>> = actionSelection

    /**
     * Nothing in this class assigns snippets or cachedFlag; they stay null until set from outside,
     * and getResults and getUseStaggered return them as they are.
     */
    var snippets : List<SnippetResponseData>?=null
    var cachedFlag: Boolean? = null

    /**
     * Retry restarts repository polling rather than reloading, while refresh below calls loadData
     * instead.
     */
    override fun retry() {
        repository.startPolling()
    }

    val blockerItems: MutableLiveData<List<BlockerItemData>> = MutableLiveData()
    val colorData: MutableLiveData<ColorData?> = MutableLiveData()

    val bookmarkData: MutableLiveData<GenericListingBookmarkData?> = MutableLiveData()
    private val snackBarEvent: SingleLiveEvent<ZSnackBarData?> = SingleLiveEvent()

    override fun onBookmarkAdded(callback: WeakInteractionHolder) {
        DefaultBookmarkHelper.instance.addObserver(callback)
    }

    override fun getBgColorLiveData() : MutableLiveData<ConsumableEvent<AlertData?>> {
        return alertEvent;
    }

    override fun getToastEvent(): SingleLiveEvent<ConsumableEvent<Any?>?> = toastEvent

    override fun getOpenPageEvent(): SingleLiveEvent<OpenGenericListingPageAction?> = openPageEvent

    override fun getHeaderLiveData(): MutableLiveData<GenericListingPollingModel?> = pollingData
    override fun getActionLiveData(): LiveData<ActionItemData?> = actionLiveData

    override fun getResults(): List<SnippetResponseData>? {
        return snippets
    }

    override fun refresh() {
        repository.loadData()
    }

    override fun getBottomButtonLiveData(): MutableLiveData<ButtonData?> = buttonData
    override fun getBottomButtonContainerLiveData(): MutableLiveData<BottomButtonContainer?> = bottomButtonData
    override fun getPullToRefreshLiveData(): MutableLiveData<HeaderData> = headerData
    override fun getPollingLiveData(): MutableLiveData<GenericListingBookmarkData?> = bookmarkData
    override fun getRefreshEvent(): SingleLiveEvent<ConsumableEvent<Boolean?>?> = dismissPageEvent
    override fun getUseStaggered(): Boolean? {
        return  cachedFlag
    }

    override fun getNativeAlertDialogEventLiveData(): LiveData<ConsumableEvent<AlertActionData?>> = nativeAlertDialogEvent
    override fun getOverlayLiveData(): LiveData<NitroOverlayData?> = overlayData
    override fun getRvLiveData(): LiveData<List<UniversalRvData>?> = rvData

    override fun onBookmarkRemoved(callback: WeakInteractionHolder) {
        DefaultBookmarkHelper.instance.removeObserver(callback)
    }

    override fun getTitleLiveData() = pollingMediator

    override fun handleAction(data: ActionItemData?, tag: String?) {
        // postValue can be called from any thread and delivers on the main thread; if several
        // pairs are posted before delivery, observers may only see the last one.
        actionSelection.postValue(Pair(tag, data))
    }

    override fun getBlockerItemsLiveData(): MutableLiveData<List<BlockerItemData>> = blockerItems
    override fun getCurrentPageLiveData(): MutableLiveData<PullToRefreshModel?> = pullToRefreshData

    /**
     * Stops repository polling and unregisters the same bookmarkCallback instance added in init;
     * without this the shared bookmark helper would keep holding it after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        repository.stopPolling()
        onBookmarkRemoved(bookmarkCallback)
    }

    override fun getSnackBarEvent(): SingleLiveEvent<ZSnackBarData?> = snackBarEvent

    override fun getFooterLiveData() = snippetsMediator

    override fun getSortLiveData(): MutableLiveData<ColorData?> {
       return colorData
    }

    /**
     * Each value emitted by the repository's response stream is passed through a mapper built with
     * this view model and the int 0; the poll mediator below uses 1 with the poll stream.
     */
    private val snippetsMediator =
        Transformations.map(repository.getResponseData(), GenericListingResultMapper(this, 0))

    private val pollingMediator =
        Transformations.map(repository.getPollResponse(), GenericListingResultMapper(this, 1))


    /**
     * Must be declared before the init block: Kotlin runs property initializers and init blocks in
     * source order, so moving it below init would register a null callback.
     */
    private val bookmarkCallback =
        WeakInteractionHolder(this)

    init {
        onBookmarkAdded(bookmarkCallback)
    }

    /**
     * Keeps the tag and repository so every create call builds a fresh view model with the same
     * pair.
     */
    class GenericListingViewModelFactory(val currentTag : String,genericListingRepo: GenericListingRepository) : ViewModelProvider.NewInstanceFactory() {
        private val repository: GenericListingRepository = genericListingRepo

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes when the requested class is GenericListingViewModel2 or one of its
            // supertypes; any other class throws IllegalArgumentException. The cast to T is
            // unchecked.
            if (modelClass.isAssignableFrom(GenericListingViewModel2::class.java)) {
                return GenericListingViewModel2(currentTag,repository) as T
            }
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }

    /**
     * Returns true when the action was consumed and false otherwise, including for null data. The
     * actionType string checks run before the type dispatch, so an action with type "dismiss_page"
     * whose actionData is an AlertActionData only dismisses the page and no alert is shown.
     */
    override fun shouldHandleAction(data: ActionItemData?): Boolean {
        if (data?.actionType == "dismiss_page") {

            dismissPageEvent.postValue(ConsumableEvent(true))
            return true
        } else if (data?.actionType == "show_bottom_snackbar") {
            // The as? cast means a snackbar action whose actionData is not ZSnackBarData still
            // returns true but emits null.
            snackBarEvent.setValue(data.actionData as? ZSnackBarData)
            return true
        }

        // Dispatch is on the runtime class of actionData; the first matching branch wins and
        // anything unmatched, including null, falls to else and returns false.
        when (data?.actionData) {
            is OpenGenericListingPageAction -> {
                openPageEvent.postValue(data?.actionData as? OpenGenericListingPageAction)
                return true
            }
            is AlertActionData -> {
                nativeAlertDialogEvent.postValue(ConsumableEvent(data?.actionData as AlertActionData))
                return true
            }
            is DeleteIdProofActionData -> {
                // The branch already checked the type, so the cast succeeds; postBackParams itself
                // may still be null and is passed to deleteDocument unchanged.
                val postBackParams = (data?.actionData as? DeleteIdProofActionData)?.postBackParams
                repository.deleteDocument(postBackParams)
                return true
            }
            is AlertData -> {
                // setValue on this MutableLiveData must be called on the main thread, unlike the
                // postValue calls used by the branches above.
                alertEvent.setValue(ConsumableEvent(data?.actionData as? AlertData))
                return true
            }

            is ToastActionData -> {
                // Only the toast title's text is forwarded; a ToastActionData with no title or
                // text emits an event holding null, yet the action still counts as handled.
                toastEvent.setValue(
                        ConsumableEvent(
                                (data?.actionData as? ToastActionData)?.title?.text
                        )
                )
                return true
            }

            else -> return false
        }
    }
}
