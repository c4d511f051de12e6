package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date

/**
 * The class implements the wide snippet interaction interface by forwarding almost every callback,
 * which pushes the function count past the static-analysis limit that this suppression silences.
 */
@Suppress("TooManyFunctions")
class ReferralScratchCardVM(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) :
    BaseCommonsKitViewModel(),
    ReferralScratchCardInteractionProvider,
    IBaseCommonSnippetInteractionProvider {

    /**
     * Each override hands its arguments to the injected provider unchanged and in the same order.
     * A null that arrives here is passed on, not filtered, so null handling stays with the
     * provider.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * The group id goes through untouched, so radio buttons in one group stay grouped the same way
     * on the provider's side.
     */
    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        groupUniqueId: Int
    ) {
        snippetInteractionProvider.onZRadioButtonChecked(data, groupUniqueId)
    }

    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(type)
    }

    override fun onV4ImageTextSnippetType5Clicked(
        data: ActionItemData?,
        trackingData: String?
    ) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, trackingData)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(type: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(type)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(type: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(type)
    }

    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19Clicked(data)
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19LeftImageClicked(data)
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetDataType20Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20Clicked(data)
    }

    override fun onV4ImageTextSnippetType23RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23RightIconClicked(data)
    }

    override fun onV4ImageTextSnippetType23Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23Clicked(data)
    }

    override fun onV4ImageTextSnippetType16StepperIncrease(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrease(type)
    }

    override fun onV4ImageTextSnippetType16StepperIncrementFail(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrementFail(type)
    }

    override fun onV4ImageTextSnippetType16StepperDecrease(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperDecrease(type)
    }

    override fun onV4ImageTextSnippetType16Click(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(type)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(type: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(type)
    }

    override fun onV4ImageTextSnippetType7Clicked(type: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(type)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(clickAction)
    }

    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(type)
    }

    override fun onZTagLayout6Clicked(type: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(type)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        data: CalendarSnippetDataType1?,
        isDate: Boolean,
        isToDate: Boolean
    ) {
        // All four calendar arguments are forwarded in their declared order. Swapping isDate and
        // isToDate would silently flip which end of a range the provider updates.
        snippetInteractionProvider.onZCalendarSnippetDateChanged(selectedDate, data, isDate, isToDate)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * The pill position is nullable and is passed on as is. This class does no range check against
     * the pill list.
     */
    override fun onZTextFieldType6PillClicked(pillPosition: Int?, pillData: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(pillPosition, pillData)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(clickAction)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(clickAction)
    }

    override fun onZAccordionSnippetType10ItemClicked(item: AccordionSnippetDataType10ExpandedContainerItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(item)
    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        snippetInteractionProvider.onZAccordionSnippetType17ContainerClicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?, data: View?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type, data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    /**
     * The View comes first here, while the type 19 click passes its View second. Keep each order
     * matching its own interface signature when editing.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        data: View,
        actionItemData: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(data, actionItemData)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        clickAction: ActionItemData?,
        type: V2ImageTextSnippetDataType19?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(clickAction, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionItemData)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        buttonData: ButtonData?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }

    override fun onZCheckBoxType4Clicked(checkBoxSnippetTyp4Data: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(checkBoxSnippetTyp4Data)
    }

    override fun onZCheckBoxType5Clicked(checkBoxSnippetTyp5Data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(checkBoxSnippetTyp5Data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(checkBoxSnippetTyp5Data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(checkBoxSnippetTyp5Data)
    }

    override fun onZCheckBoxType5CheckboxToggled(checkBoxSnippetTyp5Data: CheckBoxSnippetType5Data?) {
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(checkBoxSnippetTyp5Data)
    }

    override fun onZInputType5TextChanged(
        text: String?,
        editTextActionItemData: ActionItemData?,
        data: InputTextSnippetType5Data?
    ) {
        snippetInteractionProvider.onZInputType5TextChanged(text, editTextActionItemData, data)
    }

    override fun onZInputType5FocusChanged(isFocused: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(isFocused)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        buttonActionData: ActionItemData,
        itemId: String,
        plansCategoryType: String?
    ) {
        // The item id is non-null and the category type is nullable, and both reach the provider
        // unchanged together with the button action.
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(buttonActionData, itemId, plansCategoryType)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(itemId: String, plansCategoryType: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(itemId, plansCategoryType)
    }

    override fun onZCheckBoxType8CheckboxToggled(
        isChecked: Boolean,
        checkBoxSnippetTyp8Data: CheckboxSnippetType8Data?
    ) {
        // The checked state comes from the callback and is passed on. This class does not read it
        // back from the snippet data.
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isChecked, checkBoxSnippetTyp8Data)
    }

    override fun onZCheckBoxType7CheckboxToggled(checkBoxSnippetTyp7Data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(checkBoxSnippetTyp7Data)
    }

    override fun onZCheckBoxType7Clicked(checkBoxSnippetTyp7Data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(checkBoxSnippetTyp7Data)
    }

    /**
     * Volume changes stop here and are never forwarded, so the wrapped provider does not see them
     * through this class.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * Video size changes also stop here; unlike the other video callbacks, nothing reaches the
     * wrapped provider.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize?) {
    }

    override fun onVideoThresholdReached(clickAction: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(clickAction)
    }

    override fun onVideoCompleted(data: String?, tag: String?) {
        snippetInteractionProvider.onVideoCompleted(data, tag)
    }

    override fun onVideoCarouselPositionChange(
        resourceId: String?,
        isMuted: Boolean,
        videoPosition: Long
    ) {
        // Position changes and periodic position updates go to two separate provider methods.
        // Merging them would lose the provider's ability to tell a carousel swipe from a progress
        // tick.
        snippetInteractionProvider.onVideoCarouselPositionChange(resourceId, isMuted, videoPosition)
    }

    override fun onVideoCarouselPositionUpdate(
        resourceId: String?,
        isMuted: Boolean,
        videoPosition: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(resourceId, isMuted, videoPosition)
    }

    override fun onVideoShowcaseButtonClicked(action: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(action, data)
    }

    override fun onVideoSnippetType4Clicked(clickAction: ActionItemData?, data: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(clickAction, data)
    }

    override fun onVideoSnippetType4Impression(clickAction: ActionItemData?, s: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(clickAction, s)
    }

    /**
     * Playback end is forwarded with no return value. onVideoEnded below is a separate callback
     * whose result matters.
     */
    override fun onVideoPlaybackEnded(id: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(id)
    }

    /**
     * The Boolean comes straight from the wrapped provider, so whatever it decides about the end
     * of playback for this id is what the caller gets back.
     */
    override fun onVideoEnded(id: String): Boolean {
        return snippetInteractionProvider.onVideoEnded(id)
    }
}
