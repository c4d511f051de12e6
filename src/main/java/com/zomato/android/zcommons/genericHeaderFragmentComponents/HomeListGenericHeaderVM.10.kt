package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date

/**
 * Forwards snippet interaction callbacks (clicks, impressions, toggles,
 * video and stepper events) to the shared snippet interaction provider.
 */
class HomeListGenericHeaderVM(private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider) : ViewModel(), SnippetInteractionListener, IBaseCommonSnippetInteractionProvider, HeaderScrollComponents, HomeListFooterHelper {

    /**
     * Every override below forwards its arguments unchanged to snippetInteractionProvider and adds
     * no logic of its own, so behaviour is defined entirely by that provider.
     */
    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, postBack: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, postBack)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, postBack: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, postBack)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(actionItemData)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        snippetInteractionProvider.onZAccordionSnippetType17ContainerClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(actionItemData)
    }

    override fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(actionItemData)
    }

    override fun onZCheckBoxType4Clicked(parsedData: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(parsedData)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(data)
    }

    /**
     * The checked state is sent on its own, separate from the data object, so the provider does
     * not have to read it from the data.
     */
    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, data: CheckboxSnippetType8Data?) {
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isChecked, data)
    }

    override fun onZHorizontalSliderProgressValueChanged(horizontalSliderSnippetData: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(horizontalSliderSnippetData)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(actionItemData)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * The focus flag is a nullable Boolean and is passed through even when it is null.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(hasFocus)
    }

    /**
     * Text, postBack and data may each be null independently of one another.
     */
    override fun onZInputType5TextChanged(text: String?, postBack: ActionItemData?, data: InputTextSnippetType5Data?) {
        snippetInteractionProvider.onZInputType5TextChanged(text, postBack, data)
    }

    /**
     * This is one of the few callbacks with non-null parameters: actionData and data must be
     * present, and only type may be null. Adding null checks here would change the contract the
     * provider relies on.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionData: ActionItemData, data: String, type: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(actionData, data, type)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(data: String, type: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(data, type)
    }

    /**
     * The sender is non-null, and the selected count is forwarded without any bounds check.
     */
    override fun onZRadioButtonChecked(sender: ZRadioButtonData, selectedRadioCount: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(sender, selectedRadioCount)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(actionItemData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(actionItemData)
    }

    override fun onZTagLayout5Clicked(postBack: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(postBack)
    }

    override fun onZTagLayout6Clicked(postBack: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(postBack)
    }

    override fun onZTextFieldType6InputFieldFocusChange(postBack: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(postBack)
    }

    /**
     * The pill position may be null, and it is forwarded without being checked against the pill
     * list.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, postBack: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(position, postBack)
    }

    override fun onZTextFieldType6RightIconClicked(postBack: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(postBack)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(actionItemData)
    }

    /**
     * The action data is non-null here, unlike the other button callbacks in this class, which
     * accept null.
     */
    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    /**
     * The target view is passed through as given and may be null.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, targetView: View?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data, targetView)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?, v2ImageTextSnippetDataType19: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data, v2ImageTextSnippetDataType19)
    }

    /**
     * Argument order differs between snippet types: type 20, 40 and 74 take the view first, while
     * type 19 takes the data first. Keep each order exactly as the provider declares it, because
     * swapping a View and a data object will not compile against these signatures.
     */
    override fun onZV2ImageTextSnippetType20Clicked(targetView: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(targetView, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    /**
     * The action data and the button data travel together, so the provider can tell which button
     * in the snippet was pressed.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(targetView: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(targetView, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(buttonData)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    /**
     * The ResCard click carries V2ImageTextSnippetDataType2 rather than the type 47 data, because
     * the card inside the type 47 snippet has its own data type.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(targetView: View, data: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(targetView, data)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * The impression carries tooltip data along with the view, and either one may be null.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(view, data)
    }

    /**
     * The view follows the action data, which is the reverse of the order used by the type 19, 20,
     * 40 and 74 click callbacks.
     */
    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(data)
    }

    /**
     * Both carousel callbacks pass the same three values through untouched: the video id (which
     * may be null), the full-screen flag and the position in milliseconds. Change and update stay
     * separate so the provider can tell them apart.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isFullScreen: Boolean, positionInMillis: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(videoId, isFullScreen, positionInMillis)
    }

    override fun onVideoCarouselPositionUpdate(videoId: String?, isFullScreen: Boolean, positionInMillis: Long) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(videoId, isFullScreen, positionInMillis)
    }

    /**
     * Both the item type and the id may be null and are forwarded as they are.
     */
    override fun onVideoCompleted(videoItemType: String?, videoId: String?) {
       snippetInteractionProvider.onVideoCompleted(videoItemType,videoId) 
    }

    /**
     * The Boolean comes straight from the provider and is returned unchanged, so whatever the
     * provider decides about a finished video is what the caller sees. This is the only callback
     * here that passes a result back.
     */
    override fun onVideoEnded(videoId: String): Boolean {
        return snippetInteractionProvider.onVideoEnded(videoId)
    }

    /**
     * Unlike onVideoEnded, this variant returns nothing, and only the id is passed on.
     */
    override fun onVideoPlaybackEnded(videoId: String) {
       snippetInteractionProvider.onVideoPlaybackEnded(videoId) 
    }


    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionItemData)
    }

    /**
     * The date is non-null, while the snippet data may be null. The two flags are forwarded in the
     * same order they arrive, so callers must keep changed before background.
     */
    override fun onZCalendarSnippetDateChanged(date: Date, data: CalendarSnippetDataType1?, changed: Boolean, background: Boolean) {
        snippetInteractionProvider.onZCalendarSnippetDateChanged(date, data, changed, background)
    }


    override fun onVideoSizeChanged(videoSize: VideoSize?) {
       
    }

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, itemId: String?) {
       snippetInteractionProvider.onVideoSnippetType4Clicked(actionItemData,itemId) 
    }

    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, videoId: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(actionItemData,videoId)
    }

    override fun onVolumeChanged(volume: Float) {
       
    }
}
