package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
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
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date

// Snippet interaction callbacks, such as video, checkbox, info rail, ticket and
// res card events, are forwarded to the wrapped snippet interaction provider.
open class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(), V2FiltersBottomSheetViewModel,
    IBaseCommonSnippetInteractionProvider, TabSnippetListener {

    /**
     * Each override below sends its arguments, in the same order, to the same-named method on the
     * wrapped provider and adds no logic of its own. Null arguments are passed through as they
     * are, and handling them is left to the provider. When the provider interface gains a method,
     * add a matching forward here. Otherwise the interface's default applies, or the class fails
     * to compile if there is none.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(data)
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(data)
    }

    override fun onVideoCompleted(url1: String?, url2: String?) {
        snippetInteractionProvider.onVideoCompleted(url1, url2)
    }

    /**
     * The position is passed on untouched as a Long. It is not clamped or checked against the
     * carousel size here.
     */
    override fun onVideoCarouselPositionUpdate(
        url1: String?,
        isAutomaticSwipe: Boolean,
        position: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(url1, isAutomaticSwipe, position)
    }

    /**
     * This has the same parameters as onVideoCarouselPositionUpdate but is a separate callback.
     * Keep the two routed to their own provider methods so the provider can tell them apart.
     */
    override fun onVideoCarouselPositionChange(
        url1: String?,
        isAutomaticSwipe: Boolean,
        position: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionChange(url1, isAutomaticSwipe, position)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    /**
     * Video size changes are not passed on to the wrapped provider. This body is empty, so calling
     * it has no effect here. A subclass that needs the new size has to override this method.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize?) {

    }

    /**
     * Volume changes are dropped here and never reach the wrapped provider. The class is open, so
     * a subclass can override this method to observe them. onVideoSoundToggled below is forwarded,
     * so mute and unmute events still get through.
     */
    override fun onVolumeChanged(volume: Float) {

    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        zVideoShowcaseSnippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(
            actionItemData,
            zVideoShowcaseSnippetData
        )
    }

    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    /**
     * This is the only forwarded callback with a result, and the provider's Boolean comes back
     * unchanged to the video snippet that called it. Anything that changes it here, such as a
     * fixed value or a default, changes how every video snippet in this sheet reacts to the end of
     * playback.
     */
    override fun onVideoEnded(url: String) : Boolean {
        return snippetInteractionProvider.onVideoEnded(url)
    }

    override fun onVideoSnippetType4Clicked(url1: ActionItemData?, url2: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(url1, url2)
    }

    override fun onVideoSnippetType4Impression(url1: ActionItemData?, url2: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(url1, url2)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        snippetInteractionProvider.onZAccordionSnippetType17ContainerClicked(data)
    }

    /**
     * Both start and end flags are forwarded as given. This class does not check that at most one
     * of them is true.
     */
    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        data: CalendarSnippetDataType1?,
        isStartDate: Boolean,
        isEndDate: Boolean
    ) {
        snippetInteractionProvider.onZCalendarSnippetDateChanged(selectedDate, data, isStartDate, isEndDate)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(data)
    }

    /**
     * The checked state travels next to the data rather than inside it, so both values must be
     * forwarded together.
     */
    override fun onZCheckBoxType8CheckboxToggled(
        isChecked: Boolean,
        data: CheckboxSnippetType8Data?
    ) {
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isChecked, data)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZInputType5FocusChanged(data: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(data)
    }

    override fun onZInputType5TextChanged(
        data: String?,
        actionItemData: ActionItemData?,
        inputTextSnippetType5Data: InputTextSnippetType5Data?
    ) {
        snippetInteractionProvider.onZInputType5TextChanged(
            data,
            actionItemData,
            inputTextSnippetType5Data
        )
    }

    /**
     * The adapter position is forwarded unchanged. It comes from the list at the time of the click
     * and may be out of date if the list has changed since.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, absoluteAdapterPosition: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, absoluteAdapterPosition)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?, type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data, type)
    }

    /**
     * This passes on the clicked View as well as the data, so the provider can anchor UI to it.
     * The View reference should not be stored beyond the call, because this ViewModel can outlive
     * the view.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        item: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, item)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        item: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, item)
    }


    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        v2ButtonData: ButtonData?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, v2ButtonData)
    }

    override fun onZV2ImageTextSnippetType45Clicked(
        item: V2ImageTextSnippetDataType45?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }

    /**
     * The fully qualified View type is the same android.view.View imported above.
     */
    override fun onZV2ImageTextSnippetType74Clicked(
        view: android.view.View,
        item: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, item)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(buttonData)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(
        item: V2ImageTextSnippetDataType19?,
        v: android.view.View?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(item, v)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(
        data: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(
        data: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(actionItemData)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(actionItemData)
    }

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(actionItemData)
    }

    /**
     * Impression callbacks carry the View and any tooltip data. The View is forwarded only for the
     * length of this call.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(view, data)
    }

    override fun onZV2ResType12RightButtonClicked(
        actionItemData: ActionItemData?,
        buttonView: View?
    ) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(actionItemData, buttonView)
    }

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(actionItemData)
    }

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(actionItemData)
    }

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(actionItemData)
    }

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(actionItemData)
    }

    override fun onZV2ResType13BottomItemImpression(v: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(v, data)
    }

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(actionItemData)
    }

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(actionItemData)
    }

    /**
     * tabId is non-null, while leadId may be null and is passed through as is.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, leadId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, leadId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, leadId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, leadId)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData,
            viewPagerSnippetType6Data
        )
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(actionItemData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(actionItemData)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(actionItemData)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    /**
     * Both the pill index and the pill data may be null, and they are forwarded as is without any
     * bounds check.
     */
    override fun onZTextFieldType6PillClicked(index : Int?, data: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(index, data)
    }

    /**
     * This is one of the few callbacks with a non-null ActionItemData. Callers must supply one.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

}
