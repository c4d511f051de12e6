package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.utils.isFollowSystemTheme
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

/**
 * View model for the generic bottom sheet. It implements IBaseCommonSnippetInteractionProvider
 * itself only to hand snippets a single receiver, and every snippet callback below is passed
 * unchanged to snippetInteractionProvider, so behaviour for those events is decided entirely by
 * the injected provider.
 */
open class BaseGenericBottomSheetVMImpl(

    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,

) : BaseCommonsKitViewModel(), IBaseCommonSnippetInteractionProvider, BaseGenericBottomSheetVM {

    /**
     * Kept separately from bottomButtonLD so the button's original label can still be read after
     * the LiveData value has been replaced or its text changed.
     */
    private var bottomButtonText: String? = null

    /**
     * Holds the last data passed to loadBottomSheetContent, including null or data that rendered
     * nothing; isBottomButtonLoaderEnabled reads from it.
     */
    private var bottomSheetData: GenericBottomSheetData? = null

    override val bottomTextLD: MutableLiveData<ZTextData> = MutableLiveData()

    /**
     * Renders the sheet locally only when it has items and no apiData url; otherwise a non-empty
     * url triggers fetchPageContent. If items are present but a url is also set, the local items
     * are ignored. Null data, or empty items with a null or empty url, stores the data and does
     * nothing else, so every LiveData keeps its previous value.
     */
    override fun loadBottomSheetContent(bottomSheetData: GenericBottomSheetData?) {
        // Stored before any branch so later reads see this call's data even when neither branch
        // runs.
        this.bottomSheetData = bottomSheetData
        // A url that is null counts as "no API", but an empty url neither renders locally here nor
        // fetches below.
        if (bottomSheetData?.items?.isNotEmpty() == true && bottomSheetData.apiData?.url == null) {
            // If UiLibBridge.delegate is unset, list is null and pageContent is set to null while
            // the rest of the sheet still populates. The click relay is a no-op, so snippet clicks
            // reach the view model only through the interaction provider, not through this relay.
            val list = UiLibBridge.delegate?.buildTabSnippetDefaults(
                    rawItems = bottomSheetData.items,
                    snippetClickRelay = { },
            )?.apply {
                // Applied to the built list before it is published, so observers never see the
                // list without the curation spacing.
                applyCustomCurationSpacing(this)
            }
            bottomSheetData.bottomButton?.let {
                // The match ignores case, and a null actionType simply does not match, so only an
                // exact "update_app_appearance" action gets its data rewritten.
                if (it.clickAction?.actionType.equals("update_app_appearance", false)) {
                    // Fill the appearance toggle with the theme currently in use
                    it.clickAction?.let { clickAction ->
                        clickAction.actionData = ToggleAppAppearanceData(
                            if (isFollowSystemTheme()) AppThemeType.FOLLOW_SYSTEM.types else AppThemeManager.currentTheme.type,
                        )
                    }
                }
                // Set whenever a bottom button is present, whatever its action type.
                bottomButtonExists = true
            }
            if (bottomSheetData.bottomButton2 != null) {
                bottomButton2Exists = true
            }
            // Published after the button flags are set, so an observer reacting to the new content
            // already sees bottomButtonExists and bottomButton2Exists for this data. The flags are
            // only ever set to true here and never reset by a later load that lacks the buttons.
            pageContent.value = list

            // Null when there is no bottom button or it has no text.
            bottomButtonText = bottomSheetData.bottomButton?.text

            bottomButtonLD.value = bottomSheetData.bottomButton
            bottomButton2LD.value = bottomSheetData.bottomButton2
            horizontalBottomButtons.value = bottomSheetData.horizontalBottomButtons
            // Built even when bottomText is null, so observers always receive a ZTextData value
            // rather than null on this path. Both bottom texts use text type 22 in sushi_red_500.
            bottomTextLD.value = ZTextData.create(
                22,
                bottomSheetData.bottomText,
                textColor = R.color.sushi_red_500,
            )
            bottomTextLD1.value = ZTextData.create(
                22,
                bottomSheetData.bottomText1,
                textColor = R.color.sushi_red_500,
            )

            snackBarDataLD.value = bottomSheetData.snackBarData
            bottomSheetConfigLD.value = bottomSheetData.bottomSheetConfigData
            bottomsheetHeightRatioLD.value = bottomSheetData.heightRatio
            pageOverlayDataLD.value = bottomSheetData.pageOverlayData
            // Cleared on every local render.
            fixRvMargin.value = null
            // The impression is tracked only on the local-render path; fetched content does not
            // pass through here.
            bottomSheetData?.let(::trackImpression)
            // The scroll target is posted only when a snippet id is present; otherwise scrollToLd
            // keeps whatever value it held before, which can be a target from an earlier load.
            if (bottomSheetData.autoScrollConfig?.snippetId.isNullOrEmpty().not()) {
                scrollToLd.value = bottomSheetData.autoScrollConfig
            }
        } else if (bottomSheetData?.apiData?.url.isNullOrEmpty().not()) {
            // Handles a non-empty url even when items are present but the first condition failed
            // because the url was set.
            fetchPageContent()
        }
    }

    /**
     * True only when the stored data has a bottom button carrying loaderData; null data or no
     * button gives false.
     */
    override fun isBottomButtonLoaderEnabled(): Boolean = bottomSheetData?.bottomButton?.loaderData != null

    override fun logAndPrintException(e: Exception) {
        snippetInteractionProvider.logAndPrintException(e)
    }

    override fun onAccordionSnippetType1ExpandClicked(
        accordionDataType1: AccordionSnippetDataType1
    ) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun handleMultilineTextSnippetType4ClickAction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(actionItemData)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioInstructionUpdated(
        play: Boolean,
        item: InstructionsV4Data?,
        id: String?,
        configId: String?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onAudioInstructionUpdated(
            play,
            item,
            id,
            configId,
            apiCallCallback
        )
    }

    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean =
        snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean =
        snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()

    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean =
        snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()

    override fun haveShownSaveTipCheckboxAnimation(): Boolean =
        snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(data)
    }

    override fun handleV341PillsClickAction(applyText: ActionItemData?) {
        snippetInteractionProvider.handleV341PillsClickAction(applyText)
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(compareForRepetition: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(
            compareForRepetition,
        )
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(compareForRepetition: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(
            compareForRepetition,
        )
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        itemData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(
            actionItemData,
            itemData,
        )
    }

    override fun handleResCardType3ClickActions(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(actionItemData)
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?) {
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun onAddRattingSnippetType2RatingChanged(
        actionItemData: ActionItemData?,
        newRating: Int?
    ) {
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(
            actionItemData,
            newRating,
        )
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    override fun interactiveSnippetType1AnimationEnd(playOnce: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(playOnce)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(isInFallbackPlayer: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isInFallbackPlayer)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPausedOnce: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPausedOnce)
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(hasAnimationPlayedOnce: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(
            hasAnimationPlayedOnce,
        )
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1ButtonClick(
        vRItem: InteractiveSnippetDataType1?,
        id: String?,
        isSurveyPlaying: Boolean
    ) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            vRItem,
            id,
            isSurveyPlaying,
        )
    }

    override fun handleOtpTypeBottomButton1ClickAction(
        actionItemData: ActionItemData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleOtpTypeBottomButton1ClickAction(actionItemData, callback)
    }

    override fun handleOtpTypeBottomButton2ClickAction(
        actionItemData: ActionItemData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleOtpTypeBottomButton2ClickAction(actionItemData, callback)
    }

    override fun handleOtpTypeTextChange(
        otpField: ActionItemData?,
        actionApiCallCallback: ApiCallCallback?,
        completeOtpString: String?,
        selectionStatus: Int,
        additionalParams: MutableMap<String, Any>?,
        bottomButton: BaseTrackingData?,
        trackingData: MutableMap<String?, String?>?
    ) {
        snippetInteractionProvider.handleOtpTypeTextChange(
            otpField,
            actionApiCallCallback,
            completeOtpString,
            selectionStatus,
            additionalParams,
            bottomButton,
            trackingData,
        )
    }

    override fun handleVideoDurationTracking(
        trackingSource: TrackingSource?,
        seconds: Int,
        baseBottomSheetSelectedItemIndex: Long?
    ) {
        snippetInteractionProvider.handleVideoDurationTracking(
            trackingSource,
            seconds,
            baseBottomSheetSelectedItemIndex,
        )
    }

    override fun handleScrollEventTracking(
        trackingSource: TrackingSource?,
        direction: SwipeDirection?
    ) {
        snippetInteractionProvider.handleScrollEventTracking(trackingSource, direction)
    }

    override fun handleSoundStateChanged(
        isSoundOn: Boolean,
        itemData: MastHeadVideoSnippetDataType1?
    ) {
        snippetInteractionProvider.handleSoundStateChanged(isSoundOn, itemData)
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionItemData: ActionItemData?,
        itemData: MastHeadScratchCardDataType1?
    ) {
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(actionItemData, itemData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(
        v2ImageTextSnippetDataType69: V2ImageTextSnippetDataType69?
    ) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(
            v2ImageTextSnippetDataType69,
        )
    }

    override fun handleV2ImageTextSnippetType77Interaction(
        v2it77Data: V2ImageTextSnippetDataType77?
    ) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(v2it77Data)
    }

    override fun onAccordionSnippetType17RightIconClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(clickAction)
    }

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(buttonData)
    }

    override fun onAccordionSnippetType12ItemClicked(action: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(action)
    }

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(actionItemData)
    }

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(actionItemData)
    }

    override fun onAccordion8BottomButtonClicked(
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(actionItemData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(accordionAction: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(accordionAction)
    }

    override fun onAnimationComplete(actionId: String?) {
        snippetInteractionProvider.onAnimationComplete(actionId)
    }

    override fun onApplyPromoClicked(promoApplyData: PromoApplyData?) {
        snippetInteractionProvider.onApplyPromoClicked(promoApplyData)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(clickAction)
    }

    override fun onBillBoardType1Clicked(
        position: Int,
        data: ZViewPagerV2Data?,
    ) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        actionItemData: ActionItemData?,
        newRating: Int?,
        selectedReasons: String?
    ) {
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(
            actionItemData,
            newRating,
            selectedReasons,
        )
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, longPress: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, longPress)
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    override fun onButtonClicked(buttonActionItem: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(buttonActionItem)
    }

    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(actionItemData)
    }

    override fun onBottomContainerButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(clickAction)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(actionItemData)
    }

    override fun onCRType1ButtonClicked(catalogueRecommendationData: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1ButtonClicked(catalogueRecommendationData)
    }

    /**
     * Nullable result: the provider may return null as well as true or false, and it is passed on
     * as is.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? =
        snippetInteractionProvider.onCRType1IsMaxItemsCountReached()

    override fun onCRType1MaxCountReached(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1MaxCountReached(item)
    }

    override fun onCRType1StepperDecrementClicked(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(item)
    }

    override fun onCRType1StepperIncrementClicked(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(item)
    }

    override fun onCRType1StepperIncrementFailedClicked(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(item)
    }

    override fun onCRType1Viewed(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1Viewed(item)
    }

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(item)
    }

    override fun onCampaignTabAnimationFinished(item: TabSnippetItemDataType8?) {
        snippetInteractionProvider.onCampaignTabAnimationFinished(item)
    }
}
