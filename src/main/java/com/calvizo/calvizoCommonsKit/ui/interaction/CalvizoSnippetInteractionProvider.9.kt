package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DismissPDPBottomSheetData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKit
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Routes snippet interactions to their click actions and analytics events.
open class CalvizoSnippetInteractionProvider : BaseCalvizoSnippetInteractionProvider {
  override fun onTabLayoutScrolled(scrollPosition: Int) {
  }

  override fun onTabSelected(
    tabIndex: Int,
    previousTabIndex: Int,
    data: OOSTabSnippetData
  ) {
  }

  override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
    // The primary click action runs before the secondary actions of the same button.
    handleClickActionEvent(data?.rightButton?.clickAction)
    handleSecondaryClickActions(data?.rightButton)

    // The first map is the event payload and the second is the entry source. Every field is
    // null-safe, so a null data still logs an event with null values.
    SafeAnalytics.logEventWithEntrySource(
      hashMapOf(
        "event_name" to AnalyticsEvent.OfferCardButtonClicked.event,
        "click_source" to data?.rightButton?.text,
        "state" to data?.state,
        "title" to data?.title?.text,
        "subtitle" to data?.subtitle?.text,
        "id" to data?.identificationData?.id
      ),
      hashMapOf(
        "entry_source_name" to "INFO_STRIP",
        "event_source_identifier" to data?.identificationData?.id
      )
    )
  }

  override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
    handleClickActionEvent(data.rightButton?.clickAction)
  }

  override fun onRiderTipAmountClicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
    // All subtitle actions run, then the tap is tracked with the SUBTITLE subtype.
    handleClickActionEvents(data?.subTitleClickActions)
    AnalyticsHelper.trackWidgetEvent(
      snippetData = data,
      actionSubType = "SUBTITLE"
    )
  }

  override fun onSwitchClicked(
    view: View,
    data: ActionSnippetType4Data?
  ) {
  }

  override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
    handleClickActionEvents(data?.selectionDisabledActions)
  }

  override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
    handleClickActionEvent(data?.bottomButton?.clickAction)
  }

  override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
  }

  override fun onSnippetType37TimerEnd(data: ActionItemData?) {

  }

  override fun onSnippetType37RightButtonClicked(
    buttonClickAction: ActionItemData?,
    data: ImageTextSnippetDataType37?
  ) {
    handleClickActionEvent(buttonClickAction)
  }

  override fun onSnippetType37Clicked(
    clickAction: ActionItemData?,
    data: ImageTextSnippetDataType37
  ) {
    handleClickActionEvent(clickAction)
  }

  override fun onSnippetType37ToggleButtonClicked(
    data: ToggleButtonData?,
    callBack: (b: Boolean) -> Unit
  ) {
  }

  override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
    handleClickActionEvent(data.clickAction)
  }

  override fun onSingleTagItemClicked(extraData: ActionItemData) {

  }

  override fun onRightIconClicked(view: View, any: ZTextViewItemRendererData?) {
  }

  override fun onSelectionToggle(data: BTextToggleSnippetData?, state: TextToggleStateData?) {
    // The toggle counts as FIRST_OPTION only when the new state equals the first option's selected
    // state. Any other state, including a null data or state, is reported as SECOND_OPTION.
    val actionType = if (data?.firstOption?.selectedState == state) {
              "FIRST_OPTION"
    } else {
      "SECOND_OPTION"
    }

    AnalyticsHelper.trackWidgetEvent(snippetData = data, actionSubType = actionType)
    handleClickActionEvents(state?.actions)
  }

  override fun onStepperAtcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
    // The cast assumes CommonsKit.calvizoCommonsKitCallback is a QuickDeliveryLib and throws
    // ClassCastException otherwise. The cart attributes are built before the click is tracked so
    // the event carries them.
    val attributes = (CommonsKit.calvizoCommonsKitCallback as QuickDeliveryLib).customAttributesProvider.buildAttributes(
        listOf(ClientCustomAttributes.CART)
    )
    AnalyticsHelper.trackWidgetClick(
        trackingSource,
        "ADD_TO_CART",
        attributes
    )
    handleClickActionEvents(list)
  }

  override fun onStepperAtcClickFailure(
      trackingSource: TrackingSource?,
      list: List<ActionItemData>?
  ) {
    // As in onStepperAtcClick, this throws ClassCastException unless the callback is a
    // QuickDeliveryLib. The click is logged as DISABLED_ADD_TO_CART so blocked adds are told apart
    // from real ones.
    val attributes = (CommonsKit.calvizoCommonsKitCallback as QuickDeliveryLib).customAttributesProvider.buildAttributes(
        listOf(ClientCustomAttributes.CART)
    )
    AnalyticsHelper.trackWidgetClick(
        trackingSource,
        "DISABLED_ADD_TO_CART",
        attributes
    )
    // Both calls run on the same list, so any action in it may be handled twice, once through the
    // fallback path and once through the plain path.
    handleClickActionEventsOrFallback(list)
    handleClickActionEvents(list)
  }

  override fun onStepperRfcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
    // Same cast and cart attributes as the add path. Only the event name REMOVE_FROM_CART differs.
    val attributes = (CommonsKit.calvizoCommonsKitCallback as QuickDeliveryLib).customAttributesProvider.buildAttributes(
        listOf(ClientCustomAttributes.CART)
    )
    AnalyticsHelper.trackWidgetClick(
        trackingSource,
        "REMOVE_FROM_CART",
        attributes
    )
    handleClickActionEvents(list)
  }

  override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
    AnalyticsHelper.trackWidgetEvent(trackingSource, "CUSTOM_CTA")
    // A DismissPDPBottomSheetData action is dispatched before the caller's list, so the bottom
    // sheet is dismissed ahead of the custom CTA's own actions.
    handleClickActionEvents(
        listOf(
            ActionItemData(
                actionData = DismissPDPBottomSheetData()
            )
        ))
    handleClickActionEvents(list)
  }

  override fun onSearchBarClicked(data: QdSearchBarData?) {
    AnalyticsHelper.trackWidgetEvent(data)
    handleClickActionEvent(data?.clickAction)
  }

  override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
    // The event is tracked with the MIC subtype, then the mic data's own actions run.
    AnalyticsHelper.trackWidgetEvent(snippetData= data, actionSubType = "MIC")
    handleSerializableClickActions(data?.micData)
  }


  override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
    handleClickActionEvent(type?.clickAction)
  }

  override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
    execute { safeActivity ->
      val clickActions = (type?.clickAction?.actionData as? ScratchCardSnippetDataType1.ButtonClickData)?.clickActions
      // The actions are unwrapped only when actionData is a
      // ScratchCardSnippetDataType1.ButtonClickData. Any other type gives null clickActions.
      CommonsKitActionProcessor.processClickAction(clickActions, this, safeActivity, mutableMapOf())
    }
  }

  override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
    // The dismiss tap runs the right icon's primary click action, then its secondary actions.
    handleClickActionEvent(data?.uiData?.productData?.rightIcon?.clickAction)
    handleSecondaryClickActions(data?.uiData?.productData?.rightIcon)
  }

  override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
    handleClickActionEvent(data?.uiData?.footerClickAction)
  }

  override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
    handleClickActionEvent(data?.data?.rightImage?.clickAction)
  }

  override fun onRightBlockClicked(data: ActionItemData) {
    handleClickActionEvent(data)
  }

  override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {

  }

  override fun onSnippetClick(data: VerticalTextImageSnippetData?) {
    // The snippet's own clickAction wins, and the bottom button's action is used only when that
    // one is null.
    handleClickActionEvent(data?.clickAction ?: data?.bottomButton?.clickAction)
    handleSecondaryClickActions(data)
  }

  override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
    handleClickActionEvent(data.clickAction)
  }

  override fun onSnippetHeaderClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onRightTextTapped(actionItemData: ActionItemData) {
    handleClickActionEvent(actionItemData)
  }

  override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
    // The event is tracked before the suffix's primary and secondary actions run.
    AnalyticsHelper.trackWidgetEvent(
      snippetData = data, actionSubType = "SUBTITLE_SUFFIX")

    handleClickActionEvent(data?.subtitleSuffix?.clickAction)
    handleSecondaryClickActions(data?.subtitleSuffix)
  }

  override fun onSearchMicClicked(data: MicData?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onSavingsSnippetBottomContainerClicked(
    data: ActionItemData?,
    type: ZSavingSnippetDataType1?
  ) {
    // The action runs only inside execute, which supplies the activity. The activity itself is
    // unused, and handleClickActionEvent is called directly.
    execute { safeActivity ->
      handleClickActionEvent(data)
    }
  }

  override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
    handleClickActionEvent(data?.button?.clickAction)
  }

  override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
    AnalyticsHelper.trackWidgetEvent(data)
    handleClickActionEvent(data?.buttonClickAction)
  }

  override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
    execute { safeActivity ->
      val clickActions = (type?.clickActionData as? ZShareSnippetDataType1.ClickActionData)?.actions
      CommonsKitActionProcessor.processClickAction(clickActions, null, safeActivity, mutableMapOf())
    }
  }

  override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
    // Only an impression is logged here, with no click action.
    AnalyticsHelper.trackWidgetImpression(data)
  }

  override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
    // The event is tracked before the button's click action runs.
    AnalyticsHelper.trackWidgetEvent(data)
    handleClickActionEvent(data?.buttonData?.clickAction)
  }

  override fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?) {
    // The action goes straight to CommonsKitActionProcessor with the activity from execute,
    // without the shared handleClickActionEvent path.
    execute { activity ->
      CommonsKitActionProcessor.processClickAction(clickAction, this, activity)
    }
  }

  override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
    // The suffix actions run before the event is tracked, which is the reverse of the order in
    // onSubTitleSuffixClicked.
    handleSerializableClickActions(data?.subtitleSuffix)
    AnalyticsHelper.trackWidgetEvent(
      snippetData = data, actionSubType = "SUBTITLE_SUFFIX")
  }

  override fun onSuffixButtonClicked(data: TextData?) {

  }

  override fun onShipmentWidgetShown(data: CartShipmentData?) {
    AnalyticsHelper.trackWidgetImpression(data)
  }

  override fun onSearchBarToggleClicked(data: SearchBarWithToggleData?,
                                        state: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
                                        isChecked: Boolean) {
    // is_checked records the new toggle value so the event shows which way the user switched.
    AnalyticsHelper.trackWidgetClick(data, "TOGGLE", hashMapOf("is_checked" to isChecked))
    // The actions come from the checked or unchecked state passed in, not from the toggle data
    // itself.
    handleSerializableClickActions(state)
  }
}
