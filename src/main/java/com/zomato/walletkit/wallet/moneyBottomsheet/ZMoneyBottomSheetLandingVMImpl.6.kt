package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * ViewModel for the money bottom sheet landing page. It exposes screen state through LiveData and
 * also implements the common snippet interaction interface, forwarding almost every snippet
 * callback unchanged to the provider passed in, so snippet clicks behave the same here as in the
 * host that supplies that provider.
 */
class ZMoneyBottomSheetLandingVMImpl(
    private val repository: ZMoneyBSLandingRepository,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(), ZMoneyBottomSheetVM, IBaseCommonSnippetInteractionProvider {

    /**
     * Holds the landing response; the private MutableLiveData fields below are written only from
     * within this class, while the public ones can be written by any holder of the ViewModel.
     */
    private val mResponseMutableLiveData: MutableLiveData<ZMoneyBSLandingResponse> = MutableLiveData()

    private val disclaimerTextMutableLiveData: MutableLiveData<String?> = MutableLiveData()

    private val disclaimerVisibilityMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val overlayVisibilityMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val resetVisibilityMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val loaderVisibilityMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val bottomButtonSnippetMutableLiveData: MutableLiveData<CrystalSnippetDataType2> = MutableLiveData()

    private val bottomUnlockCharityCTALiveData: MutableLiveData<UnlockConfirmationData?> = MutableLiveData()

    /**
     * Public and mutable: set true in onStarted and false in onSuccess, and observed to show a
     * loader on the bottom button.
     */
    val showBottomButtonLoader: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Public and mutable: while true the page should ignore touches; it mirrors
     * showBottomButtonLoader across the start and success callbacks.
     */
    val disableTouchOnPage: MutableLiveData<Boolean> = MutableLiveData()

    private val bottomSettleAmountLiveData: MutableLiveData<Double?> = MutableLiveData()

    private val onLoadMoneyPageDataFetchedLive: MutableLiveData<String?> =
        MutableLiveData()

    /**
     * Carries the successData string from a money selection call; it receives a value only when
     * that string is non-empty.
     */
    val onMoneySelectionSuccess: MutableLiveData<String?> =
        MutableLiveData()

    /**
     * Cleared in onSuccess so a refresh indicator does not stay visible after the call completes.
     */
    val showRefreshProgress: MutableLiveData<Boolean> = MutableLiveData()

    private val showSlotChanged: MutableLiveData<Boolean> = MutableLiveData()

    private val currentOrderState: MutableLiveData<ZMBSStateType> = MutableLiveData()

    private val mSnackbarData: MutableLiveData<Event<SnackbarData>> = MutableLiveData()

    /**
     * Tracks whether a network call is in progress.
     */
    private var isNetworkCall = false

    /**
     * The overrides from here on delegate to snippetInteractionProvider with the same arguments
     * and add no logic of their own; change behaviour in the provider, not here, unless this sheet
     * needs to differ.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onResetTipButtonClicked(tipsData: TipsSnippetDataType3?) {
        snippetInteractionProvider.onResetTipButtonClicked(tipsData)
    }

    override fun onRestaurantClick(resData: ZResCardBaseData?, clickAction: ActionItemData?, hoverAction: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(resData, clickAction, hoverAction)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(clickAction: ActionItemData?, tipPill: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(clickAction, tipPill)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClicked(button: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(button)
    }

    override fun onRightButtonInteracted(button: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(button)
    }

    override fun onRightIconClicked(parent: View, text: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(parent, text)
    }

    override fun onRightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onRightItemClicked(clickAction, data)
    }

    override fun onRightTextTapped(clickAction: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(clickAction)
    }

    override fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(clickAction, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onSearchBarSnippetType1Tapped(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(clickAction)
    }

    /**
     * Passes the callback through unchanged, so the provider decides when the API call callbacks
     * of this class are invoked.
     */
    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onSecondButtonClicked(data, apiCallCallback)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onSingleImageClicked(item: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(item)
    }

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    override fun onSnippetType37Clicked(action: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(action, data)
    }

    override fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(action, data)
    }

    override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(clickAction)
    }

    /**
     * The toggle result is reported through callBack by the provider; this class neither calls it
     * nor inspects the result.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleData: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(toggleData, callBack)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type48: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, type48)
    }

    override fun onSnippetViewClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetViewClicked(clickAction)
    }

    override fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(clickAction)
    }

    /**
     * Forwards to the provider's onStart; this is separate from onStarted below, which handles the
     * API call start for this sheet.
     */
    override fun onStart() {
        snippetInteractionProvider.onStart()
    }


    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(data)
    }

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(data)
    }

    override fun onSubItemButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(clickAction)
    }

    override fun onSubtitleButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubtitleButtonClicked(clickAction)
    }

    override fun onSubtitleIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(clickAction)
    }

    override fun onSuffixButtonClicked(suffixButton: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(suffixButton);
    }

    override fun onSwitchClicked(view: View, clickAction: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, clickAction)
    }

    override fun onTab8ScrollStateChanged(data: BaseTabSnippet?, scrollState: RecyclerViewScrollData?) {
        snippetInteractionProvider.onTab8ScrollStateChanged(data, scrollState)
    }

    override fun onTabLayoutScrolled(offset: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(offset)
    }

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, clickData: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, clickData, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, clickData: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, clickData)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(clickAction)
    }

    override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(clickAction)
    }

    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(clickAction)
    }

    override fun onTextChanged(text: String?) {
        snippetInteractionProvider.onTextChanged(text)
    }

    override fun onTextClicked(parent: View, text: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(parent, text)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButton2Clicked(data)
    }

    override fun onTextSnippetType15BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(clickAction)
    }

    override fun onTextSnippetType15TitleButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(clickAction)
    }

    override fun onTextSnippetType15TooltipButtonClicked(clickAction: ActionItemData?, tooltipText: String?) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(clickAction, tooltipText)
    }

    override fun onTextSnippetType16Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(clickAction)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(clickAction)
    }

    override fun onTextSnippetType21RightIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(clickAction)
    }

    override fun onTextSnippetType22Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(clickAction)
    }

    override fun onTextSnippetType2Clicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(clickAction)
    }

    override fun onTextSnippetType3Click(clickAction: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(clickAction)
    }

    /**
     * The callback is passed through as given; any start or success reporting depends on the
     * provider invoking it.
     */
    override fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(clickAction, apiCallCallback)
    }

    override fun onTextSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(clickAction)
    }

    override fun onTextSnippetType9RatingChanged(item: ZTextSnippetType9Data?, currentRating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(item, currentRating)
    }

    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, textHasFocus: Boolean) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, textHasFocus)
    }

    override fun onTicketSnippetType11BottomButtonClicked(clickAction: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(clickAction)
    }

    override fun onTicketSnippetType11Clicked(clickAction: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(clickAction)
    }

    override fun onTicketSnippetType12Clicked(clickAction: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(clickAction)
    }

    override fun onTicketSnippetType12RightTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(clickAction)
    }

    override fun onTicketSnippetType3Click(clickAction: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(clickAction)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(clickAction)
    }

    override fun onTicketSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(clickAction)
    }

    override fun onTimerStart(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerStart(clickAction)
    }

    override fun onTitleButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTitleButtonClicked(clickAction)
    }

    override fun onViewAvailabilityClicked(data: ActionItemData?) {
        snippetInteractionProvider.onViewAvailabilityClicked(data)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        snippetInteractionProvider.onVisibilityChanged(isVisible)
    }

    override fun onWebViewError(errorType: String?) {
        snippetInteractionProvider.onWebViewError(errorType)
    }

    override fun onWebViewListener(interactionType: String?, extraData: Any?) {
        snippetInteractionProvider.onWebViewListener(interactionType, extraData)
    }

    /**
     * onStarted and onSuccess are the two callbacks this class handles itself instead of
     * forwarding; changing them alters the loading and touch-blocking state of the sheet.
     */
    override fun onStarted() {
        // Marks the start of an API call triggered from the sheet: touches on the page are blocked
        // and the bottom button shows its loader until onSuccess clears both, so a second
        // selection cannot be fired while one is in flight.
        disableTouchOnPage.value = true
        showBottomButtonLoader.value = true
    }

    /**
     * Success path for the bottom-button API call. Both flags set in onStarted are reset here,
     * together with the pull-to-refresh progress, so the page becomes interactive again even when
     * the response carries no payload.
     */
    override fun onSuccess(successData: ApiCallActionResponse?) {
        showBottomButtonLoader.value = false
        disableTouchOnPage.value = false
        showRefreshProgress.value = false
        // onMoneySelectionSuccess is only emitted when the response has a non-empty successData
        // string; a null response, a null successData or an empty string leave observers
        // untouched, so the UI must not wait on this event to recover from loading.
        if (!successData?.successData.isNullOrEmpty()) {
            // postValue is used here while the flags above use setValue, so this event is
            // delivered on a later main-thread pass, after the loader and touch flags have already
            // changed; observers should not assume they run before those flag updates.
            onMoneySelectionSuccess.postValue(successData?.successData)
        }
    }

    /**
     * Left empty on purpose so this interface member has no effect in this sheet; the same holds
     * for the other empty overrides below.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * Slot selection is forwarded to the provider.
     */
    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }


    /**
     * No handling for surface size changes in this sheet.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }
}
