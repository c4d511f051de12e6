package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.TitleRvData

open class BaseGenericBottomSheetVMImpl : BaseCommonsKitViewModel(),
    IBaseCommonSnippetInteractionProvider,
    BaseGenericBottomSheetVM {

    var interactor: BaseGenericBottomSheetInteractor? = null
    /**
     * Every snippet callback below forwards to this provider. It must be assigned before the first
     * callback arrives, otherwise the call throws UninitializedPropertyAccessException.
     */
    private lateinit var snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
    private var bottomSheetData: GenericBottomSheetData? = null
    /**
     * This is only assigned through setBottomsheetHeightRatioLD. Reading it before that call
     * throws.
     */
    private lateinit var bottomsheetHeightRatioLD: MutableLiveData<Double>
    /**
     * This holds the most recent pair handed to setVoteApiHelperData, and each call replaces the
     * previous one. It is lateinit, so reading it before the first set throws.
     */
    private lateinit var voteApiHelperData : Pair<ActionItemData, String>

    lateinit var bottomButtonLD: MutableLiveData<ButtonData?>
    /**
     * Both flags are open, so subclasses can supply their own logic for whether a bottom button
     * exists.
     */
    open var bottomButtonExists: Boolean = false
    open var bottomButton2Exists: Boolean = false

    /**
     * This mutates the click action on the stored bottomButton in place and then pushes the same
     * object back to observers. When bottomSheetData or its bottomButton is null, the action is
     * dropped and observers receive null.
     */
    override fun replaceBottomButtonClickAction(clickAction: ActionItemData) {
        bottomSheetData?.bottomButton?.clickAction = clickAction
        // bottomButtonLD is lateinit. It must be assigned before this runs, or Kotlin throws
        // UninitializedPropertyAccessException. The assignment uses setValue, so this must run on
        // the main thread.
        bottomButtonLD.value = bottomSheetData?.bottomButton
    }

    // Sends the page_success event only once per tracking data.
    fun trackImpression(trackingData: BaseTrackingData?) {
        // Null tracking data is ignored. The isTracked flag lives on the tracking object, so the
        // same object reaching this method again sends nothing, while a fresh object with equal
        // contents is tracked again.
        trackingData?.let {
            // isTracked is set further down whether or not a delegate exists. Data passed in while
            // UiLibBridge.delegate is null is therefore marked tracked without anything being
            // sent, and no later call will send it.
            if (!it.isTracked) {
                // The event is only sent through AnalyticsTrackingProvider when
                // UiLibBridge.delegate is set. Each send path checks this on its own.
                if (UiLibBridge.delegate != null) {
                    // The "page_success" event goes first and the raw dispatch second. Both read
                    // the same object before isTracked is flipped, so neither sees it as already
                    // tracked.
                    TrackingProvider.TrackingProviderDefaults.trackEvent(
                        AnalyticsTrackingProvider(),
                        it, "page_success", null
                    )
                }
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(it)
                }
                // The flag is set after both sends and is never reset here. Replaying an
                // impression needs a new tracking object or an outside reset of isTracked.
                it.isTracked = true
            }
        }
    }

    override fun trackDismissEvent() {
        // There is no once-only guard here, unlike trackImpression. Every call sends
        // "page_dismiss" again, as long as the value is non-null and a delegate is set.
        getBottomSheetData?.let {
            if (UiLibBridge.delegate != null) {
                TrackingProvider.TrackingProviderDefaults.trackEvent(
                    AnalyticsTrackingProvider(), it, "page_dismiss", null
                )
            }
        }
    }

    /**
     * The caller owns the LiveData, and this only keeps a reference to it. A later call swaps in
     * the new instance, and nothing written to the old one is copied across.
     */
    open fun setBottomsheetHeightRatioLD(bottomsheetHeightRatioLD: MutableLiveData<Double>) {
        this.bottomsheetHeightRatioLD = bottomsheetHeightRatioLD
    }

    /**
     * Both tooltip entry points forward unchanged. Tag, anchor and interaction may be null here,
     * and null handling is left to the provider.
     */
    override fun showToolTip(
        tag: String?,
        anchorView: View?,
        toolTipDataContainer: ZTooltipDataContainer,
        tooltipInteraction: ZTooltipView.TooltipInteraction?
    ) {
        snippetInteractionProvider.showToolTip(tag, anchorView, toolTipDataContainer, tooltipInteraction)
    }

    /**
     * Many methods below simply delegate to snippetInteractionProvider, so this view model adds no
     * behaviour to those snippet events. Any change to how they are handled belongs to the
     * provider.
     */
    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionItemData)
    }

    /**
     * Only the last value is kept. Earlier pairs are overwritten without being used.
     */
    override fun setVoteApiHelperData(pair: Pair<ActionItemData, String>) {
        this.voteApiHelperData = pair
    }

    override fun onZV3ImageTextSnippetType25Clicked(zV3ImageTextSnippetData: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType59Clicked(zV3ImageTextSnippetData: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType58Clicked(zV3ImageTextSnippetData: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(zV3ImageTextSnippetData: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(zV3ImageTextSnippetData: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(zV3ImageTextSnippetData)
    }

    override fun pushTrackingEvent(eventName: String, colId: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, colId)
    }


    /**
     * This has no body and is private, so calling it has no effect.
     */
    private fun replacePage(url: String?, pageType: String?) {
    }

    /**
     * Open hook that does nothing by default. Subclasses that need to react to back presses or
     * refreshes must override it.
     */
    open fun onBackPressed() {

    }

    open fun onRefresh() {

    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    /**
     * This overload ignores its argument and does not forward anything. Only the TitleRvData
     * overload reaches the provider.
     */
    override fun titleButtonClicked(actionData: ActionItemData?) {

    }

    override fun setImageZoomable(view: View) {
        snippetInteractionProvider.setImageZoomable(view)
    }

    /**
     * All four flags and the tip pill data are passed through in the same order, including the
     * unnamed final Boolean.
     */
    override fun saveButtonState(
        isFleetSelected: Boolean,
        tipPillViewData: ZTipPillViewData?,
        isPureVegSelected: Boolean,
        b: Boolean
    ) {
        snippetInteractionProvider.saveButtonState(isFleetSelected, tipPillViewData, isPureVegSelected, b)
    }

    override fun resolveClickAction(promoApplyData: PromoApplyData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(promoApplyData, actionItemData)
    }

    override fun setCheckboxAnimationComplete(animationName: String?) {
        snippetInteractionProvider.setCheckboxAnimationComplete(animationName)
    }

    /**
     * The result comes straight from the provider, so whether the checkbox animates is decided
     * there.
     */
    override fun shouldAnimateCheckboxAnimation(animationName: String?): Boolean {
        return snippetInteractionProvider.shouldAnimateCheckboxAnimation(animationName)
    }

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(isShowCheckBoxBottomContainerSizeChangeAnimation: Boolean) {
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(isShowCheckBoxBottomContainerSizeChangeAnimation)
    }

    override fun setShownPureVegFleetCheckboxAnimation(isShowPureVegFleetCheckboxAnimation: Boolean) {
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(isShowPureVegFleetCheckboxAnimation)
    }

    override fun setShownSaveTipCheckboxAnimation(isShowSaveTipCheckboxAnimation: Boolean) {
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(isShowSaveTipCheckboxAnimation)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isShowBottomCheckboxAnimation: Boolean) {
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isShowBottomCheckboxAnimation)
    }

    override fun trackRightIconClick(trackingData: IconData?, isSelected: Boolean) {
        snippetInteractionProvider.trackRightIconClick(trackingData, isSelected)
    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        zV3ImageTextSnippetData: V3ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(
            hasFocus,
            zV3ImageTextSnippetData
        )
    }

    /**
     * Both arguments are typed Any? and are passed on without any cast.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, actionItemData: Any?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(data, actionItemData)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(zV3ImageTextSnippetData: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(zV3ImageTextSnippetData: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    /**
     * Unlike showToolTip, this overload takes a non-null anchor view.
     */
    override fun showTooltip(
        anchorView: View,
        tooltipData: ZTooltipDataContainer
    ) {
        snippetInteractionProvider.showTooltip(anchorView, tooltipData)
    }

    override fun onZV3VideoTextSnippetType45Clicked(zV3VideoTextSnippetDataType4: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(zV3VideoTextSnippetDataType4)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        selectAction: ActionItemData?,
        epochTimeStamp: String?
    ) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(selectAction, epochTimeStamp)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(data)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(data)
    }

    override fun onZVideoSnippetType4AdapterImpression(videoSnippetData: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(videoSnippetData)
    }

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(data)
    }

    /**
     * The provider's answer is returned unchanged.
     */
    override fun shouldAnimateCampaignTab(tabSnippetData: TabSnippetItemDataType8?): Boolean {
        return snippetInteractionProvider.shouldAnimateCampaignTab(tabSnippetData)
    }

    /**
     * index is a Long and is handed over as-is, without any range check against the list size.
     */
    override fun trackVideoShowcaseClicked(videoTrackingDataList: List<out TrackingData?>?, index: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(videoTrackingDataList, index)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData)
    }

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(actionItemData)
    }

    /**
     * Both the button data and the position may be null, and they are forwarded without checks.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(actionItemData: ButtonData?, position: Int?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(actionItemData, position)
    }

    override fun trackSoundToggle(data: BaseVideoData, fromState: Boolean, duration: Long) {
        snippetInteractionProvider.trackSoundToggle(data, fromState, duration)
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * Play and pause pass the same five values in the same order. Keep the two signatures aligned
     * with the provider.
     */
    override fun trackPlay(videoData: BaseVideoData, duration: Long, completionStatus: Long, hidden: Boolean, mute: Boolean) {
        snippetInteractionProvider.trackPlay(videoData, duration, completionStatus, hidden, mute)
    }

    override fun trackPause(videoData: BaseVideoData, duration: Long, completionStatus: Long, hidden: Boolean, mute: Boolean) {
        snippetInteractionProvider.trackPause(videoData, duration, completionStatus, hidden, mute)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(type43: V3ImageTextSnippetDataType43?, id: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(type43, id)
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type43: V3ImageTextSnippetDataType43?, type: String?, payload: KeyboardFooterPayload?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type43, type, payload)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, type43: V3ImageTextSnippetDataType43?, cardId: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, type43, cardId)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(viaDoneTapped: Boolean) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(viaDoneTapped)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(cardId: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(cardId)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(type43: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(type43)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(actionItemData)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        text: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(text, view, toolTipDataContainer)
    }

    override fun onZV3ImageTextSnippetType45Clicked(snippetData: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(snippetData)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(zV3ImageTextSnippetData: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(actionItemData)
    }

    override fun onZV4ImageTextSnippetType1RatingChanged(
        selectedRating: Int,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(
            selectedRating,
            actionItemData
        )
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(zV4ImageTextSnippetData: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(zV4ImageTextSnippetData)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(zV4ImageTextSnippetData: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(zV4ImageTextSnippetData)
    }

    override fun onZV4ImageTextSnippetType6Clicked(zv4ImageTextSnippetData: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(zv4ImageTextSnippetData)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, id: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, id)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, id)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(trackingData)
    }

    /**
     * The duration is nullable and is not defaulted here.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?) {
        snippetInteractionProvider.trackAudioSaved(trackingData, duration)
    }

    /**
     * The listener is required (non-null) and goes to the provider together with the possibly-null
     * API data.
     */
    override fun openSchedulingBottomSheetForV2Filters(
        apiCallActionData: ApiCallActionData?,
        listener: ModalMapProvider
    ) {
        snippetInteractionProvider.openSchedulingBottomSheetForV2Filters(apiCallActionData, listener)
    }

    /**
     * The impression id list is mutable and is passed by reference, so the provider can change the
     * caller's list.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, impressionIds: MutableList<String?>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, impressionIds)
    }
}
