package com.calvizo.calvizoCommonsKit.ui.interaction

import android.animation.Animator

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.UpdateFormElementData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3.BImageTextSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4.BImageTextSnippetType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9.BImageTextSnippetType9Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import java.lang.ref.WeakReference

open class CalvizoSnippetInteractionProvider : BaseCalvizoSnippetInteractionProvider {
    /**
     * This is set only by initActivity. Reading it before that call throws
     * UninitializedPropertyAccessException. The weak reference lets the activity be collected
     * while this provider still exists.
     */
    private lateinit var activityWeakReference: WeakReference<FragmentActivity>

    override fun initActivity(activity: FragmentActivity) {
        activityWeakReference = WeakReference(activity)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onBFormFieldType2SnippetInteracted(
        data: ReceiverFormFieldDataType2?,
        actionEvent: ActionItemData?,
        focusedLostActions: List<ActionItemData?>?
    ) {
        // The main action is handled first, then every focus-lost action, and tracking comes last.
        // All three calls receive possibly null values.
        handleClickActionEvent(actionEvent)
        handleClickActionEvents(focusedLostActions)
        AnalyticsHelper.trackClick(data)
    }

    override fun onAddressFieldFocussed(addressField: AddressField?) {}
    override fun onAddressFieldCrossClicked(addressField: AddressField?) {}
    override fun onAddressTagFieldFocussed(addressField: AddressField?) {}
    override fun onAddressFieldContactClicked(addressField: AddressField?) {}
    override fun onAddressTagStateChanged(tag: AddressTag, updatedState: Boolean) {}
    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {}
    override fun onAddressTagTextCrossClicked(tagText: String?, text: String) {}

    override fun handleInputFormField(inputFieldSnippetData: InputFieldSnippetData?) {
        val actionList = inputFieldSnippetData?.textChangedActions
        actionList?.run {
            // Form update actions carry the field's current text along
            for (actionItemData in this){
                if(actionItemData.actionData is UpdateFormElementData)
                    // Each UpdateFormElementData action is replaced in place with a copy holding
                    // the field's current text and isForchangedActions set, so the handlers
                    // dispatched below see the latest value rather than the value the action was
                    // built with. Actions of any other data type pass through unchanged. If the
                    // text is null, fieldValue becomes null.
                    actionItemData.actionData = (actionItemData.actionData as UpdateFormElementData).copy(fieldValue = inputFieldSnippetData?.text?.text,isForchangedActions =true)
                    ?: actionItemData.actionData
            }
        }
        // This dispatch must stay after the loop; moving it earlier would send the actions before
        // their fieldValue is refreshed. A null textChangedActions list is passed on as null.
        handleClickActionEvents(actionList)
    }

    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {}
    override fun onAutoSizeEditTextFocusChanged(isFocused: Boolean, data: AutoSizeEditTextData?) {}
    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {}

    override fun onAddressChangeSelected(cartAddressStripSnippetData: CartAddressStripSnippetData?) {
        // Choosing a new address triggers the right button's clickAction. The strip snippet is
        // then tracked even if the button or its action is null.
        handleClickActionEvent(cartAddressStripSnippetData?.rightButtonData?.clickAction)
        AnalyticsHelper.trackClick(cartAddressStripSnippetData)
    }

    override fun onBTextListText1Clicked(horizontalTextListSnippetData: HorizontalTextListSnippetData?) {
        val dataList = horizontalTextListSnippetData?.prefixMediaTextDataList
        (if (dataList == null) null else CommonUtils.getOrNull<PrefixMediaTextData>(0, dataList))?.clickAction?.let {
            handleClickActionEvent(it)
            AnalyticsHelper.trackClick(horizontalTextListSnippetData,"l0_category")
        }
    }

    override fun onBTextListText2Clicked(horizontalTextListSnippetData: HorizontalTextListSnippetData?) {
        val dataList = horizontalTextListSnippetData?.prefixMediaTextDataList
        (if (dataList == null) null else CommonUtils.getOrNull<PrefixMediaTextData>(1, dataList))?.clickAction?.let {
            handleClickActionEvent(it)
            AnalyticsHelper.trackClick(horizontalTextListSnippetData,"l1_category")
        }
    }

    override fun onBTextListText3Clicked(horizontalTextListSnippetData: HorizontalTextListSnippetData?) {
        val dataList = horizontalTextListSnippetData?.prefixMediaTextDataList
        (if (dataList == null) null else CommonUtils.getOrNull<PrefixMediaTextData>(2, dataList))?.clickAction?.let {
            handleClickActionEvent(it)
            AnalyticsHelper.trackClick(horizontalTextListSnippetData,"l2_category")
        }
    }

    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {}
    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {}
    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {}
    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {}

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        // The bottom sheet is shown on the FragmentActivity's supportFragmentManager, reached as
        // it inside execute. When getInstance returns null for the click action, nothing is shown.
        execute {
            val webPageBottomSheetFragment = getInstance(data?.clickAction)
            webPageBottomSheetFragment?.show(
                it.supportFragmentManager,
                WebPageBottomSheetFragment.TAG
            )
            // The trailing Unit fixes the lambda's result type. Otherwise the last expression
            // would be the nullable result of the safe show call.
            Unit
        }
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?
    ) {
        // This is the same bottom sheet flow as the type 16 tap, but it is driven by the explicit
        // actionItemData argument rather than by the snippet data's clickAction.
        execute {
            val webPageBottomSheetFragment = getInstance(actionItemData)
            webPageBottomSheetFragment?.show(
                it.supportFragmentManager,
                WebPageBottomSheetFragment.TAG
            )
            Unit
        }
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        data?.clickAction?.run {
            handleClickActionEvent(this)
        }
        // Secondary actions run after the primary clickAction and are dispatched even when
        // clickAction is null.
        handleClickActionEvents(data?.secondaryClickActions)
    }

    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {
        data?.clickAction?.let { handleClickActionEvent(it) }
    }

    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) {
        data?.clickAction?.let { handleClickActionEvent(it) }
    }

    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        handleClickActionEvent(data?.clickAction)
        // The secondary actions are read from the snippet data itself, after the primary action
        // has been handled.
        handleSecondaryClickActions(data)
    }

    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onApplyToAllButtonClicked(quantity : Int?, printSetting : PrintSetting?, isApplyAll : Boolean?) {}

    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) {
        // The click is tracked under "SUBTITLE2" before the subtitle actions are dispatched, so
        // tracking happens even when the action list is null.
        AnalyticsHelper.trackClick(data,"SUBTITLE2")
        handleClickActionEvents(data?.subTitle2ClickActions)
    }

    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {
            data?.clickAction?.let { handleClickActionEvent(it) }
    }

    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {

    }


    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }


    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {

    }

    override fun onActionItemClicked(actionItemData: ActionItemData, primaryButtonId: Boolean) {
        handleClickActionEvent(actionItemData)
    }

    override fun onAudioRemoved(
        dataProvider: DeliveryInstructionsV2Data?,
        locationAudioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        handleClickActionEvent(locationAudioData?.onRemoveClickAction)
    }

    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        locationAudio: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        handleClickActionEvent(locationAudio?.onUploadCompleteAction)
    }

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {
        handleClickActionEvent(locationAudioData?.clickAction)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun incrementMediaRequestCount() {}

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun handleStepperFormField(data: BaseProductCardData?) {
        // A missing stepper or a missing count is sent as 0, so the form field always receives an
        // Int.
        onFormFieldUpdated(data, data?.stepperData?.count.intOrZero(), true)
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        super.handleKeyboardBackPressed(formField)
    }

    override fun handleSubtitle1ClickAction(data: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(data?.subtitle1ClickAction)
        AnalyticsHelper.trackClick(data, "SUBTITLE1")
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {

    }
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(
        newSelectedValue: Boolean,
    ): Boolean {
        // Every new selected value is accepted. No radio button snippet 3 change is ever rejected
        // here.
        return true
    }

    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        // Only the actions of the timer's end state are fired. A null timer, endState or action
        // list at any level reaches handleClickActionEvents as null.
        handleClickActionEvents(data?.timer?.endState?.actions)
    }

    override fun onBStoriesSnippetType1Clicked(items: List<ActionItemData>?) {
        handleClickActionEvents(items)
    }

    override fun onBCarouselPageSelected(items: List<ActionItemData>?) {
        handleClickActionEvents(items)
    }

    override fun onBTipSnippetToggleKeyboard(
        bTipSnippetData: BTipSnippetData?,
        bTipSnippetExpand: Boolean
    ) {
    }

    override fun onBTipSnippetResetClicked(
        data: BTipSnippetData?,
        resetButtonData: ButtonData?
    ) {
        handleClickActionEvent(resetButtonData?.clickAction)
        // The reset button's secondary actions follow its primary clickAction. Tracking uses the
        // tip snippet data under "TIP_RESET".
        handleSecondaryClickActions(resetButtonData)
        AnalyticsHelper.trackClick(data, "TIP_RESET")
    }

    override fun onBTipSnippetApplyClicked(
        bTipSnippetData: BTipSnippetData?,
        zTipPillViewData: ZTipPillViewData?
    ) {
    }

    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, checkBoxShown: Boolean) {}

    override fun onBTipSnippetPillClicked(
        bTipSnippetData: BTipSnippetData?,
        zTipPillViewData: ZTipPillViewData?
    ) {
        handleClickActionEvent(zTipPillViewData?.clickAction)
        AnalyticsHelper.trackClick(bTipSnippetData, "PILL_CLICKED")
    }

    override fun onBCarouselClicked(carouselId: Int, bViewPagerData: BViewPagerData?) {

    }

    override fun onBFooterTittleSuffixClicked(bFooterSnippetV2Data: BFooterSnippetV2Data?) {
        // Both the primary and the secondary actions of the clickable title suffix run only when
        // that suffix exists.
        bFooterSnippetV2Data?.clickableTitleSuffix?.let {
            handleClickActionEvent(it.clickAction)
            handleClickActionEvents(it.secondaryClickActions)
        }
    }

    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) {
        // This click is tracked before any action is handled, so it is recorded even when
        // clickAction is null.
        AnalyticsHelper.trackClick(data)
        data?.clickAction?.let { handleClickActionEvent(it) }
        handleSecondaryClickActions(data)
    }

    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        AnalyticsHelper.trackClick(data)
        handleClickActionEvent(data?.clickAction)
    }

    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) {
        AnalyticsHelper.trackClick(data)
        // The right icon supplies both the primary action and the secondary actions. The tracking
        // call just above records the whole snippet data.
        handleClickActionEvent(data?.rightIcon?.clickAction)
        handleSecondaryClickActions(data?.rightIcon)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem)
    }

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem)
    }

}
