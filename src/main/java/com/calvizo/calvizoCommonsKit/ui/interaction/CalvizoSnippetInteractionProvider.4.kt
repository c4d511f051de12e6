package com.calvizo.calvizoCommonsKit.ui.interaction

import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.ClipboardUtil
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

/**
 * Shared click handling for snippets: each handler forwards the snippet's configured actions and,
 * where present, logs a widget analytics event. Empty overrides leave those interactions
 * unhandled, and subclasses can override them.
 */
open class CalvizoSnippetInteractionProvider : BaseCalvizoSnippetInteractionProvider {

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBox: ImageTextCheckBox3Data?,
        text: String?,
        callback: ApiCallCallback?,
    ) {
        // Only the checkbox's own click action runs. The instruction data, text and callback are
        // not used here.
        handleClickActionEvent(checkBox?.checkBoxData?.clickActionData)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) = Unit

    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        // Tracking happens before the action is handled, so the event is recorded even if the
        // action navigates away.
        AnalyticsHelper.trackWidgetAction(data)
        handleClickActionEvent(data?.clickAction)
    }

    override fun onCheckedChanged(compoundButtonDataType: CompoundButtonDataType?) {
        // A null button falls into the else branch, so it is tracked as "UNSELECTED". In both
        // branches the action list runs before the single action, and tracking comes last.
        if (compoundButtonDataType?.isChecked == true) {
            handleClickActionEvents(compoundButtonDataType.checkedClickActions)
            handleClickActionEvent(compoundButtonDataType.checkedClickAction)
            AnalyticsHelper.trackWidgetAction(compoundButtonDataType, "SELECTED")
        } else {
            handleClickActionEvents(compoundButtonDataType?.uncheckedClickActions)
            handleClickActionEvent(compoundButtonDataType?.uncheckedClickAction)
            AnalyticsHelper.trackWidgetAction(compoundButtonDataType, "UNSELECTED")
        }
    }

    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        // A null snippet or missing checkout section passes null on to the handler, and tracking
        // still happens.
        val clickAction = data?.checkoutSection?.clickAction
        handleClickActionEvent(clickAction)
        AnalyticsHelper.trackWidgetAction(data, "PROCEED_TO_CHECKOUT")
    }

    override fun onChipClicked(data: ChipSnippetData) {
        AnalyticsHelper.trackWidgetAction(data)
        handleClickActionEvent(data.clickAction)
        // Secondary actions of the chip run after its main click action.
        handleSecondaryClickActions(data)
    }

    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        val button = data?.collapsedState?.button
        // The whole collapsed-state button is passed on, not just a single click action.
        handleSerializableClickActions(button)
        AnalyticsHelper.trackWidgetAction(data, "COLLAPSE_BUTTON")
    }

    override fun onCollapsedButtonClick(
        data: TextCollapsibleSnippetData?,
        shouldExpand: Boolean
    ) {
        // The expand flag selects which button's action runs. Neither state is tracked here.
        if (shouldExpand) {
            handleClickActionEvent(data?.expandedButtonData?.clickAction)
        } else {
            handleClickActionEvent(data?.collapsedButtonData?.clickAction)
        }
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onCompoundButtonNotifyMeClicked(
        data: CompoundButtonDataTypeVerticalImageText?,
        clickActions: List<ActionItemData>?,
    ) {
        val activity = currentActivity()
        // The supplied actions run only when there is both a list and a live activity. In every
        // other case the action comes from the notify-me data, picked by its current state.
        if (clickActions == null || activity == null) {
            // Fall back to the click action of the current notify-me state
            val notifyMeData = data?.ctaData?.notifyMeData
            handleClickActionEvent(
                if (notifyMeData?.state == NotifyMeData.NotifyMeState.NOTIFIED) {
                    notifyMeData.notifiedUiState?.clickAction
                } else {
                    notifyMeData?.nonNotifiedUiState?.clickAction
                }
            )
        } else {
            handleClickActionEvents(clickActions)
        }
        // Tracking runs on both paths, after the actions, even when no action was found.
        AnalyticsHelper.trackWidgetAction(data, "NOTIFY_ME")
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        val stepper = data?.ctaData?.data as? StepperData
        // A decrement reports the quantity after removal, e.g. a stepper count of 3 is tracked as
        // 2. If the CTA data is not a StepperData, or its count is null, the quantity falls back
        // to 0.
        val count = stepper?.count?.minus(1) ?: 0
        AnalyticsHelper.trackWidgetClick(data, "REMOVE_FROM_CART", hashMapOf(
            "quantity" to count,
        ))
        handleClickActionEvents(actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        val stepper = data?.ctaData?.data as? StepperData
        // An increment reports the quantity after adding, e.g. a count of 3 is tracked as 4. A
        // missing stepper or null count is tracked as 0, not 1, so analytics cannot tell it apart
        // from an empty cart.
        val count = stepper?.count?.plus(1) ?: 0
        AnalyticsHelper.trackWidgetClick(data, "ADD_TO_CART", hashMapOf(
            "quantity" to count,
        ))
        handleClickActionEvents(actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        val stepper = data?.ctaData?.data as? StepperData
        // The add was rejected, so the unchanged count is reported (3 stays 3), with 0 when there
        // is no stepper.
        val count = stepper?.count ?: 0
        AnalyticsHelper.trackWidgetClick(data, "DISABLED_ADD_TO_CART", hashMapOf(
            "quantity" to count,
        ))
        // Unlike the increment and decrement handlers, this one goes through the fallback variant
        // for the rejected-add actions.
        handleClickActionEventsOrFallback(actions)
    }

    override fun onConfigurationChanged(
        printSide: Int?,
        position: Int?,
        type: String?,
        currentPrintSetting: PrintSetting?,
        displayName: String?,
        border: Border?,
        customProduct: Boolean?,
        printMeta: PrintMeta?
    ) {
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        // The copy runs only inside execute with an activity, and only when copy data is present.
        // Otherwise nothing is placed on the clipboard.
        execute { activity ->
            data?.copyData?.let {
                // The text data is unwrapped to plain text before it is placed on the clipboard.
                ClipboardUtil.setPrimaryClip(activity, ZTextData.unwrap(it))
            }
        }
    }

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
      //NA
    }

    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) {
        handleClickActionEvent(data?.bottomMessageContainer?.button?.clickAction)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        snippet: CrystalSnippetDataType1?,
        rating: Int
    ) {
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        snippet: CrystalSnippetDataType1?,
        rating: Int
    ) {
        handleClickActionEvent(data)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        handleClickActionEvent(data.leftButton?.clickAction)
        handleSecondaryClickActions(data.leftButton)
        AnalyticsHelper.trackWidgetAction(data, "VIEW_ORDER_SUMMARY")
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        handleClickActionEvent(data.middleButton?.clickAction)
        handleSecondaryClickActions(data.middleButton)
        // The label is the button text turned into a string, so a missing button or text is
        // tracked as "null".
        AnalyticsHelper.trackWidgetAction(data, data.middleButton?.text.toString())
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        handleClickActionEvent(data.rightButton?.clickAction)
        handleSecondaryClickActions(data.rightButton)
        AnalyticsHelper.trackWidgetAction(data, "CANCEL_ORDER")
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {
        // Here the secondary actions run before the primary click action, which is the reverse of
        // the other crystal handlers.
        handleSecondaryClickActions(data?.bottomButton)
        handleClickActionEvent(data?.bottomButton?.clickAction)
        AnalyticsHelper.trackWidgetAction(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
        AnalyticsHelper.trackWidgetAction(data)
    }

    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {
        // A null result from the callback becomes an empty map, so the favourite state can always
        // be added and the event still fires.
        val clientValues = CommonsKitConfig.calvizoCommonsKitCallback
            .getValuesFor(listOf(ClientCustomAttributes.FAVOURITES))
            ?: HashMap()
        // The favourite state is computed with the argument true. If the icon data is missing, the
        // key is stored with a null value.
        clientValues["favourite_icon_state"] = data
            ?.rightSelectableIconData
            ?.getFavouriteStateForEvent(true)
        AnalyticsHelper.trackWidgetClick(data, "PRODUCT_FAVORITE_ICON", clientValues)

        // The action is taken from the icon's current selection, so the selected icon's action
        // runs while it is marked selected.
        data?.rightSelectableIconData?.let { selectableIcon: SelectableIconData? ->
            handleClickActionEvent(
                if (selectableIcon?.isSelected == true) {
                    selectableIcon.selectedIcon?.clickAction
                } else {
                    selectableIcon?.unselectedIcon?.clickAction
                }
            )
        }
    }

    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData?, rightItemSecondaryActions: SecondaryActionsProvider?,
        sourceData: CrystalSnippetDataType6?
    ) {
        // The primary action runs before the secondary actions, and both run before tracking.
        handleClickActionEvent(data)
        handleSecondaryClickActions(rightItemSecondaryActions)
        AnalyticsHelper.trackWidgetAction(sourceData, "CALL_AGENT")
    }

    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
        AnalyticsHelper.trackWidgetAction(data)
    }

    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
        handleSecondaryClickActions(data?.bottomButton)
        AnalyticsHelper.trackWidgetAction(data)
    }

    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        // A null snippet does nothing. Otherwise the snippet's own click action wins, and the
        // bottom button's action is used only when that is null.
        if (data != null) {
            handleClickActionEvent(
                data.clickAction ?: data.bottomButton?.clickAction
            )
        }
    }

    override fun onCustomButtonClicked(data: ActionItemData?, type: String?) {
        handleClickActionEvent(data)
        // This event is logged directly rather than through the widget tracker, and it includes
        // the type even when that is null.
        SafeAnalytics.logEventLegacy(map = hashMapOf(
            "event_name" to AnalyticsEvent.PrintConfigurationClicked.event,
            "type" to type,
        ))
    }

    override fun onCustomStripClicked(
        data: CustomStripData?,
        buttonText: String?,
    ) {
        // Only the strip's secondary actions run here. The tracked extras carry the tapped
        // button's text.
        handleClickActionEvents(data?.secondaryClickActions)
        AnalyticsHelper.trackWidgetAction(data, extras = hashMapOf(
            "button_text" to buttonText,
        ))
    }

    override fun onDecrementClicked(
        productType: Int?,
        maxStepperCount: Int?,
        printFileType: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
        pageCount: Int?
    ) {
    }

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        handleClickActionEvent(data?.icon?.clickAction)
    }

    override fun onDeliveryInstructionButtonEdited(shouldShowToast: Boolean) {
    }

    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
    }

    override fun onDetailPageAnimationCompleted() {
    }

}
