package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Base handler for common snippet callbacks. Most click callbacks forward their action to
 * handleClickActionEvent, and the rest are empty so subclasses override only what they need. The
 * activity is held weakly so the handler never keeps a finished screen in memory.
 */
open class BaseCommonsSnippetInteraction(private val activityWeakReference: WeakReference<FragmentActivity>) :
    IBaseCommonSnippetInteractionProvider {

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onVideoShowcaseButtonClicked(
        data1: ActionItemData?,
        data2: ZVideoShowcaseSnippetData?
    ) {
        // The showcase snippet data is ignored by default, and only the passed action is
        // dispatched.
        handleClickActionEvent(data1)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, url: String?) {
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, url: String?) {
        handleClickActionEvent(data)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
    }

    override fun onVideoCarouselPositionUpdate(
        id: String?,
        isAtStart: Boolean,
        playbackPosition: Long
    ) {
    }

    override fun onVideoPlaybackEnded(url: String) {
        // Playback end is only handed to the carousel URL check. Nothing is dispatched from here.
        CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.validateUrl(url)
    }

    /**
     * Returning false reports that this handler did not consume the video end event.
     */
    override fun onVideoEnded(url: String): Boolean {
        return false
    }

    override fun onVideoCarouselPositionChange(
        id: String?,
        isAtStart: Boolean,
        playbackPosition: Long
    ) {
    }

    override fun onVideoCompleted(state: String?, url: String?) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize?) {
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        // The tag's click action is resolved only while an activity is available to
        // runWithActivity.
        runWithActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        // Only the bottom container's own action is used here. The rail's top-level clickAction is
        // ignored for this tap.
        handleClickActionEvent(data?.bottomContainer?.clickAction)
    }
    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
    }

    override fun onV3VideoTextSnippetType45FavInteracted(
        state: Any?,
        state1: Int
    ) {
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(
        state: Any?,
        state1: Int
    ) {
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        // This mutates the caller's ActionItemData before dispatch, so the same instance keeps the
        // resolver flow type if it is clicked again or reused elsewhere.
        data?.alternateFlowTypeHandling = "FLOW_TYPE_ACTION_ITEM_RESOLVER"

        handleClickActionEvent(data)
    }

    override fun onV3Type60BottomButtonClicked(
        data: ActionItemData?,
        dataType: ZV3ImageTextSnippetDataType60?
    ) {
        // The snippet data is not consulted. Only the passed action is dispatched.
        handleClickActionEvent(data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetDataType20Clicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        // A null action is dropped here rather than handed on to handleClickActionEvent.
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(dataType: V4ImageTextSnippetDataType18?) {
        if (dataType?.clickAction != null) {
            handleClickActionEvent(dataType?.clickAction)
        }
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(dataType: V4ImageTextSnippetDataType18?) {
        // The button's own action wins over the snippet-level action. The guard skips dispatch
        // only when both are null.
        if (dataType?.button?.clickAction != null || dataType?.clickAction != null) {
            // Example: a button with no clickAction on a snippet that has one still dispatches the
            // snippet's action.
            handleClickActionEvent(
                (dataType?.button?.clickAction ?: dataType?.clickAction)
            )
        }
    }

    override fun onV4ImageTextSnippetType14Clicked(dataType: V4ImageTextSnippetType14Data?) {
        handleClickActionEvent(dataType?.clickAction)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?) {
    }

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        // A stepper clickAction, when present, takes precedence over the direction-specific
        // decrementAction, so both stepper directions then fire the same action.
        val stepperItemData = data?.rightContainer?.stepper
        handleClickActionEvent(stepperItemData?.clickAction ?: stepperItemData?.decrementAction)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        // Same precedence as the decrement path: clickAction first, incrementAction only when
        // clickAction is null.
        val stepperItemData = data?.rightContainer?.stepper
        handleClickActionEvent(stepperItemData?.clickAction ?: stepperItemData?.incrementAction)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV4ImageTextSnippetType23Clicked(action: ActionItemData?) {
        handleClickActionEvent(action)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, topId: String?) {
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        topId: String?
    ) {
        // Tab and top ids are not used by the default handler, so only the action is dispatched.
        handleClickActionEvent(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        // Only the right button's action is dispatched. The rail's clickAction belongs to
        // onZInfoRailType18Clicked.
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
    }

    override fun onV4ImageTextSnippetType5Clicked(actionButton: ActionItemData?, actionText: String?) {
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        // Taps anywhere on the ticker dispatch the bottom button's action. A ticker without a
        // bottom button passes null.
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    override fun onZAccordionSnippetType10TitleClicked(rightButton: ActionItemData?) {

    }

    override fun onZAccordionSnippetType10TooltipClicked(tooltipClickAction: ActionItemData?) {

    }

    override fun onZAccordionSnippetType10ItemClicked(item: AccordionSnippetDataType10ExpandedContainerItemData?) {

    }

    override fun onZAccordionSnippetType10Toggled(accordionSnippetDataType10: AccordionSnippetDataType10?) {

    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        // Only the container's clickAction is dispatched. Type 10 accordion callbacks have no
        // default behaviour.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {

    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
    }

    override fun onZInputType5TextChanged(text: String?, keyActionData: ActionItemData?, data: InputTextSnippetType5Data?) {
    }

    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        data: CalendarSnippetDataType1?,
        isInitialDateChange: Boolean,
        isDateChangedByUser: Boolean
    ) {
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        // Only the right icon's action is dispatched. Focus and pill callbacks are left to
        // subclasses.
        handleClickActionEvent(data?.rightIcon?.clickAction)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
    }

    override fun onZTextFieldType6PillClicked(pillIndex: Int?, pillData: TextFieldSnippetType6Data.PillData?) {
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
    }

    override fun onZCheckBoxType6Toggled(checkBoxData: CheckBoxSnippetType6Data?) {
    }

    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, checkBoxData: CheckboxSnippetType8Data?) {
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        // The reference may already be cleared if the activity was collected, and then nothing is
        // launched.
        val activity = activityWeakReference.get()

        // Launching against a finishing or destroyed activity is skipped. Both flags must be false
        // for the action to run.
        if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
            launchActionItemData(activity, actionItemData)
        }
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, snippetData: ViewPagerSnippetType6Data?) {
        // Tracking fires for the bottom container button whenever it exists, even when the
        // activity is gone and the action below is never handled.
        snippetData?.bottomContainer?.button?.let { safeButton ->
            AtomicLibInit.createTrackingProvider()?.trackEvent(safeButton, "tap")
        }

        activityWeakReference.get()?.let {
            // Returning here exits the whole callback, not just the let block, because let is
            // inline.
            if(it.isFinishing.or(it.isDestroyed)) {
                return
            }
            // This resolves the action against the live activity directly, unlike most callbacks
            // here, which go through handleClickActionEvent.
            handleActionItemData(it, data)
        }
    }

}
