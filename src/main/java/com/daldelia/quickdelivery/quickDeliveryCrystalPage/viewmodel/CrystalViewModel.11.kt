package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.actions.PageLevelActionValidator
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.extensions.parseGsonToMap
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalRepositoryContract
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.TrackOrderModel
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionObject
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for the crystal page. Every BaseCalvizoSnippetInteractionProvider method it does not
 * override is delegated to snippetInteractionProvider by the "by" clause, so removing an explicit
 * override keeps it routed to the same provider.
 */
class CrystalViewModel(
    private val repository: CrystalRepositoryContract,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
    private val actionValidator: Lazy<PageLevelActionValidator>
) : BaseViewModel(), CrystalViewModelToCrystalFragmentHandler,
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Zero until updateBaseFragmentContainerheight is first called.
     */
    private var baseFragmentContainerHeight: Int = 0

    override fun updateCurrentSwitcherPosition(position: Int, type: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, type)
    }

    override fun handleScFooterClicked() {
        snippetInteractionProvider.handleScFooterClicked()

    }

    override fun handleScFooterTrigerAction() {
        snippetInteractionProvider.handleScFooterTrigerAction()
    }

    override fun handleFailedScFooterAction(error: String?) {
        snippetInteractionProvider.handleFailedScFooterAction(error)
    }

    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, clickTime: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, clickTime)
    }

    override fun showTooltip(tooltipData: TooltipActionData, tabAvailableWidth: Int, actionView: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, tabAvailableWidth, actionView)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isClickedOnPauseButton: Boolean,
        isAutoPause: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, currentPosition, totalDuration, isClickedOnPauseButton, isAutoPause)
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionItemData)
    }

    /**
     * Only non-null actions are counted. The validator is lazy, so it is first built on the first
     * non-null action, not when the view model is created.
     */
    override fun updateActionCount(actionData: ActionItemData?){
        actionData?.let { actionValidator.value.recordTrigger(it) }
    }

    override fun showToolTipOnOrderHistorySnippetType2(str1: String?, actionView: View?, toolTipDataContainer: ZTooltipDataContainer) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(str1, actionView, toolTipDataContainer)
    }

    override fun trackOnAudioPlayedPaused(isPlayed: Boolean, clickTime: Double?) {
        snippetInteractionProvider.trackOnAudioPlayedPaused(isPlayed, clickTime)
    }

    override fun trackAudioSaved(data: TrackingData?, clickTime: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, clickTime)
    }

    override fun trackDeliveryInstructionsAudioPillClickEvent(actionName: String, clickTime: Double) {
        snippetInteractionProvider.trackDeliveryInstructionsAudioPillClickEvent(actionName, clickTime)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    /**
     * Stored height only; nothing in this class reads it back.
     */
    fun updateBaseFragmentContainerheight(height: Int) {
        this.baseFragmentContainerHeight=height
    }

    override fun videoPlaybackEnded(): Boolean = snippetInteractionProvider.videoPlaybackEnded()

    /**
     * Posts the updater through universalListUpdateEvent with a direct value assignment, so this
     * must be called on the main thread.
     */
    override fun updateAdapterWithData(cwAdapterUpdater: LayoutDetailsItemUpdater) {
        universalListUpdateEvent.value = cwAdapterUpdater
    }

    override fun updateAndHandleClickAction(
        item: ActionItemData?,
        postBodyAppend: String?,
        callback: ApiCallCallback?
    ) {
        // Merge the appended JSON into the action's existing post body before handling the click
        (item?.actionData as? PostBodyHolder)?.run {
            // Keys in the appended JSON win: putAll overwrites entries of the same name. For
            // example, existing {"a":1,"b":2} with append {"b":3} gives {"a":1,"b":3}.
            val existing = postBody.parseGsonToMap()
            val append = postBodyAppend.parseGsonToMap()
            existing.putAll(append)
            // The merged map is written back into the holder itself, so the mutated post body
            // stays on this action item after the click and a later append starts from the merged
            // result.
            postBody = CommonsKitConfig.gson.toJson(existing)
        }
        // This runs whether or not the cast succeeded, so an action without a PostBodyHolder is
        // still handled, just with postBodyAppend ignored. The second argument is always null
        // here.
        handleClickActionUsingInteractionHandler(item, null, callback)
    }

    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30Clicked(data)
    }

    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30MarkdownClicked(data)
    }

    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30TimerEnd(data)
    }

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }

    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30ButtonClicked(data)
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        isMuteClicked: Boolean,
        currentPosition: Long
    ) {
        snippetInteractionProvider.trackSoundToggle(data,isMuteClicked,currentPosition)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isClickedOnPlayButton: Boolean,
        isAutoPlay: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData,currentPosition,totalDuration,isClickedOnPlayButton,isAutoPlay)
    }


    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackVideoLag(
        data: BaseVideoData,
        currentPosition: Long,
        resolution: String
    ) {
        snippetInteractionProvider.trackVideoLag(data,currentPosition,resolution)
    }


    override fun updateCarousalGalleryCurrentItemId(id: String?, isClicked: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id,isClicked)
    }


    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    /**
     * Only the order id is forwarded, and it becomes the repository's source id. A null id is
     * passed through unchanged.
     */
    override fun updateDelInstructionParams(orderId: String?) {
        repository.setSourceId(orderId)

    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53ButtonClick(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        isExpanded: Boolean
    ) {
        snippetInteractionProvider.updateBillComponentItemExpandedState(data,isExpanded)
    }

    override fun showInAppReviewPopup() {
        // Runs on the main dispatcher inside viewModelScope, so the refresh is cancelled when the
        // view model is cleared. Exceptions go to the default handler instead of crashing the
        // scope.
        viewModelScope.launch(Dispatchers.Main+getDefaultExceptionHandler()) {
            // Despite the method name, the only work done here is a refresh of the crystal page
            // through the repository.
            repository.refreshCrystalPage()
        }

    }

    override fun updateButtonState(enableButton: Boolean)
    {
        snippetInteractionProvider.updateButtonState(enableButton)

    }

    override fun setPlayPauseOverlayVisibility(position: Int, overlayType: String, itemDataId: String) {
        snippetInteractionProvider.setPlayPauseOverlayVisibility(position, overlayType, itemDataId)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    /**
     * Wrapped in ConsumableEvent so a click action is handled once, even when an observer
     * re-subscribes after a configuration change.
     */
    override val crystalClickActionVMHandlerLD: MutableLiveData<ConsumableEvent<CrystalActionObject>> = MutableLiveData()

    /**
     * Plain LiveData: the last scroll target is replayed to any new observer.
     */
    val scrollToSnippetActionLD: MutableLiveData<ScrollToSnippetIdActionData> = MutableLiveData()

    /**
     * SingleLiveEvent, so a polling toggle is delivered once and not replayed to a new observer.
     */
    override val shouldEnablePollingLD: SingleLiveEvent<Boolean> = SingleLiveEvent()

    override val fallbackResponse: MutableLiveData<CwBasePageResponse> = MutableLiveData()

    override val tipRiderEvent: MutableLiveData<ConsumableEvent<Bundle>> = MutableLiveData()

    override val mapSnippetLiveData: MutableLiveData<CrystalMapSnippetData> = MutableLiveData()

    override val rvLiveData: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    override val pageLevelActionsLiveData: MutableLiveData<List<ActionItemData>> = MutableLiveData()

    val deliveryBgLiveData: MutableLiveData<DeliveryBgData> = MutableLiveData()

    override val subscribersLD: MutableLiveData<LinkedHashMap<String, SubscriberMap>> = MutableLiveData()

    val orderStatusContainerLiveData: MutableLiveData<HeaderData> = MutableLiveData()

    val showToolbarShimmerLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * ConsumableEvent so the pay-online action fires once per emission.
     */
    val payOnlineEvent: MutableLiveData<ConsumableEvent<ActionItemData> > = MutableLiveData()

    override val showShimmerLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Consumable so one item change is not re-applied after the observer is re-attached.
     */
    val notifyItemChangeOnAdapter: MutableLiveData<ConsumableEvent<UniversalRvData>> = MutableLiveData()

    /**
     * Consumable so the same failure toast is not shown again on re-subscription.
     */
    val showFailureToast: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()

    /**
     * Consumable so a dialog is not shown a second time after a configuration change.
     */
    val nativeAlertDialogEventLiveData: MutableLiveData<ConsumableEvent<AlertActionData>> = MutableLiveData()

    val toastEvent: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()

    /**
     * Consumable so closing the page fires at most once per emission.
     */
    val closeCrystalEventLiveData: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()

    override val orderStatusLd: MutableLiveData<String> = MutableLiveData()

    /**
     * Plain LiveData, so the last removed snippet is replayed to a new observer.
     */
    val removeSnippetEvent: MutableLiveData<UniversalRvData> = MutableLiveData()

    /**
     * Consumable so each state change is handled once.
     */
    val nonMapAndImageStateEvent: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()

    override val contextProviderEvent: MutableLiveData<ContextConsumer> = MutableLiveData()

    val showSwitchOrderLayoutLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override val replaceCrystalFragmentForOrderId: MutableLiveData<TrackOrderModel> = MutableLiveData()

    val orderSwitcherLiveData: MutableLiveData<HeaderData> = MutableLiveData()

    val showParentAlphaOverlayLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The pair holds two text fields shown for the active order.
     */
    val currentlyActiveOrderLiveData: MutableLiveData<Pair<TextData, TextData>> = MutableLiveData()

    val orderStatusTimelineRvLiveData: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
}
