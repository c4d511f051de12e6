package com.zomato.android.zcommons.utils.ui

import androidx.media3.common.VideoSize

import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date

/**
 * Implements the common snippet interaction interface by handing every callback to one delegate.
 * Apart from the two video methods that return Unit, each override passes its arguments through in
 * the same order and without checks or changes. A null from a snippet therefore arrives at the
 * delegate as null, and handling it is the delegate's job. This class keeps no state. Its
 * behaviour depends only on the delegate it is built with.
 */
class CommonsSnippetInteractionProvider(private val delegate: BaseCommonsSnippetInteraction) :
    IBaseCommonSnippetInteractionProvider {

    override fun onV3ImageTextType26Click(item: V3ImageTextSnippetDataType26?) =
        delegate.onV3ImageTextType26Click(item)

    override fun onV3ImageTextType26AddIconClick(addActionData: ActionItemData?) =
        delegate.onV3ImageTextType26AddIconClick(addActionData)

    override fun onV3ImageTextType26BottomButtonClicked(bottomButtonData: ActionItemData?) =
        delegate.onV3ImageTextType26BottomButtonClicked(bottomButtonData)

    override fun onV3ImageTextSnippetType74Viewed(item: V3ImageTextSnippetDataType74?) =
        delegate.onV3ImageTextSnippetType74Viewed(item)

    override fun onV3Type51Clicked(actionItemData: ActionItemData?) =
        delegate.onV3Type51Clicked(actionItemData)

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV3Type51ButtonClicked(actionItemData)

    override fun onV3Type51StepperIncrementClicked(vr: ZV3ImageTextSnippetDataType51?, postOnCart: Boolean) =
        delegate.onV3Type51StepperIncrementClicked(vr, postOnCart)

    override fun onV3Type51StepperIncrementFailedClicked(vr: ZV3ImageTextSnippetDataType51?) =
        delegate.onV3Type51StepperIncrementFailedClicked(vr)

    override fun onV3Type51StepperDecrementClicked(vr: ZV3ImageTextSnippetDataType51?) =
        delegate.onV3Type51StepperDecrementClicked(vr)

    override fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?) =
        delegate.onV3ImageTextSnippetType8ItemClicked(actionItemData)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(actionItemData: ButtonData?) =
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(actionItemData)

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType11Clicked(actionItemData)

    override fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType19Clicked(actionItemData)

    override fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType19ButtonClicked(actionItemData)

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType19LeftImageClicked(actionItemData)

    override fun onV4ImageTextSnippetType5Clicked(actionItemData: ActionItemData?, listId: String?) =
        delegate.onV4ImageTextSnippetType5Clicked(actionItemData, listId)

    override fun onV3Type50Clicked(actionItemData: V3ImageTextSnippetDataType50?) =
        delegate.onV3Type50Clicked(actionItemData)

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV3Type50ButtonClicked(actionItemData)

    override fun onVideoThresholdReached(data: ActionItemData?) =
        delegate.onVideoThresholdReached(data)

    /**
     * Video size changes stop here and are never forwarded to the delegate, so the delegate
     * receives no size updates through this provider. The VideoSize type comes from media3.
     * Forwarding it would mean adding a matching method to the delegate type.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) = Unit

    /**
     * Volume changes are dropped in the same way as size changes. Only the mute toggle below
     * reaches the delegate, so volume levels never reach it.
     */
    override fun onVolumeChanged(volume: Float) = Unit

    /**
     * Forwarded, unlike the size and volume callbacks above. A mute toggle is the only audio event
     * the delegate gets from this provider.
     */
    override fun onVideoSoundToggled(mute: Boolean) =
        delegate.onVideoSoundToggled(mute)

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) =
        delegate.onVideoShowcaseButtonClicked(data, snippetData)

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) =
        delegate.onV4ImageTextSnippetType18ButtonClicked(data)

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) =
        delegate.onV4ImageTextSnippetType18Clicked(data)

    override fun onV4ImageTextSnippetType16Click(snippetData: V4ImageTextSnippetDataType16?) =
        delegate.onV4ImageTextSnippetType16Click(snippetData)

    override fun onV4ImageTextSnippetType16ButtonClick(actionItemData: ButtonData?) =
        delegate.onV4ImageTextSnippetType16ButtonClick(actionItemData)

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?) =
        delegate.onV4ImageTextSnippetType16StepperIncrease(data)

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?) =
        delegate.onV4ImageTextSnippetType16StepperDecrease(data)

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?) =
        delegate.onV4ImageTextSnippetType16StepperIncrementFail(data)

    /**
     * This parameter is non-null, unlike most here. A caller that holds only a nullable snippet
     * must resolve the null before calling. The type system enforces this, and no null check
     * happens here.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) =
        delegate.onV4ImageTextSnippetDataType17Clicked(data)

    override fun onV4ImageTextSnippetDataType20Clicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetDataType20Clicked(actionItemData)

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData)

    override fun onVideoCompleted(id: String?, videoUrl: String?) =
        delegate.onVideoCompleted(id, videoUrl)

    /**
     * Takes a non-null URL. In onVideoCompleted above, both the id and the URL are nullable. Each
     * of the three end-of-video callbacks is forwarded on its own, and none triggers another. A
     * delegate that needs just one end signal has to pick which to act on.
     */
    override fun onVideoEnded(url: String) =
        delegate.onVideoEnded(url)

    /**
     * Also non-null, and separate from onVideoEnded. Both are passed along even when a player
     * fires both for the same URL.
     */
    override fun onVideoPlaybackEnded(url: String) =
        delegate.onVideoPlaybackEnded(url)

    override fun onV3Type47Clicked(actionItemData: ActionItemData?) =
        delegate.onV3Type47Clicked(actionItemData)

    override fun onV3Type71ButtonClick(actionItemData: ActionItemData?) =
        delegate.onV3Type71ButtonClick(actionItemData)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) =
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData, viewPagerSnippetType6Data)

    override fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType15Click(actionItemData)

    override fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType15RightTagClick(actionItemData)

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType15BottomTagClick(actionItemData)

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType15BottomButtonClick(actionItemData)

    override fun onV3ImageTextSnippetType80Click(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80Click(actionItemData)

    override fun onV3ImageTextSnippetType80RightButtonClicked(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80RightButtonClicked(actionItemData)

    override fun onV3ImageTextSnippetType80ButtonClick(actionItemData: ButtonData?) =
        delegate.onV3ImageTextSnippetType80ButtonClick(actionItemData)

    override fun onV3ImageTextSnippetType80StepperIncrease(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80StepperIncrease(actionItemData)

    override fun onV3ImageTextSnippetType80StepperIncrementFail(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80StepperIncrementFail(actionItemData)

    override fun onV3ImageTextSnippetType80StepperDecrease(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80StepperDecrease(actionItemData)

    override fun onV3ImageTextSnippetType82Clicked(actionItemData: ZV3ImageTextSnippetDataType82?) =
        delegate.onV3ImageTextSnippetType82Clicked(actionItemData)

    override fun onV3ImageTextSnippetType82RightTagClicked(actionItemData: ZV3ImageTextSnippetDataType82?) =
        delegate.onV3ImageTextSnippetType82RightTagClicked(actionItemData)

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV3ImageTextSnippetType81ButtonClicked(actionItemData)

    override fun onV4ImageTextSnippetType7Clicked(actionItemData: V4ImageTextSnippetDataType7?) =
        delegate.onV4ImageTextSnippetType7Clicked(actionItemData)

    override fun onV4ImageTextSnippetType4Clicked(actionItemData: V4ImageTextSnippetDataType4?) =
        delegate.onV4ImageTextSnippetType4Clicked(actionItemData)

    override fun onV3Type60Clicked(item: ActionItemData?) =
        delegate.onV3Type60Clicked(item)

    override fun onV3Type60BottomButtonClicked(item: ActionItemData?, vr: ZV3ImageTextSnippetDataType60?) =
        delegate.onV3Type60BottomButtonClicked(item, vr)

    override fun onV4ImageTextSnippetType23Clicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType23Clicked(actionItemData)

    override fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType23RightIconClicked(actionItemData)

    override fun onV3ImageTextSnippetType77ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV3ImageTextSnippetType77ButtonClicked(actionItemData)

    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?) =
        delegate.onV3ImageTextSnippetType77Clicked(actionItemData)

    /**
     * The item id is Any? and passes through without a cast. The position is forwarded as given,
     * with no range check against any list.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(itemId: Any?, position: Int) =
        delegate.onV3VideoTextSnippetType45FavInteracted(itemId, position)

    override fun onV3VideoTextSnippetType45CollectionInteracted(itemId: Any?, position: Int) =
        delegate.onV3VideoTextSnippetType45CollectionInteracted(itemId, position)

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) =
        delegate.onV3VideoTextSnippetType45Subtitle3Expanded(data)

    override fun onV4ImageTextSnippetType9StepperIncrement(snippetData: V4ImageTextSnippetType9Data?) =
        delegate.onV4ImageTextSnippetType9StepperIncrement(snippetData)

    override fun onV4ImageTextSnippetType9StepperDecrement(snippetData: V4ImageTextSnippetType9Data?) =
        delegate.onV4ImageTextSnippetType9StepperDecrement(snippetData)

    override fun onV4ImageTextSnippetType9Clicked(snippetData: V4ImageTextSnippetType9Data?) =
        delegate.onV4ImageTextSnippetType9Clicked(snippetData)

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, snippetId: String?) =
        delegate.onVideoSnippetType4Clicked(actionItemData, snippetId)

    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, snippetId: String?) =
        delegate.onVideoSnippetType4Impression(actionItemData, snippetId)

    /**
     * This and the methods after it use block bodies, while those above use expression bodies.
     * Both forms return Unit, so the switch does not change behaviour.
     */
    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        delegate.onV4ImageTextSnippetType14Clicked(data)
    }

    /**
     * Passes the id, play state and seek position straight through. The seek position is a Long
     * and is not clamped or converted here. Any unit it carries is whatever the caller used.
     */
    override fun onVideoCarouselPositionChange(id: String?, isPlaying: Boolean, seekPosition: Long) {
        delegate.onVideoCarouselPositionChange(id, isPlaying, seekPosition)
    }

    /**
     * Has the same shape as the position-change callback but is a separate entry point. The two
     * are never merged here, so the delegate sees each one as it was raised.
     */
    override fun onVideoCarouselPositionUpdate(id: String?, isPlaying: Boolean, seekPosition: Long) {
        delegate.onVideoCarouselPositionUpdate(id, isPlaying, seekPosition)
    }

    override fun onZAccordionSnippetType17ContainerClicked(item: AccordionSnippetDataType17?) {
        delegate.onZAccordionSnippetType17ContainerClicked(item)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        delegate.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(item: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(item)
    }

    override fun onZAccordionSnippetType10TitleClicked(actionItemData: ActionItemData?) {
        delegate.onZAccordionSnippetType10TitleClicked(actionItemData)
    }

    override fun onZAccordionSnippetType10TooltipClicked(actionItemData: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(actionItemData)
    }

    override fun onZAccordionSnippetType10ItemClicked(actionItemData: AccordionSnippetDataType10ExpandedContainerItemData?) {
        delegate.onZAccordionSnippetType10ItemClicked(actionItemData)
    }

    override fun onZAccordionSnippetType10Toggled(item: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10Toggled(item)
    }

    override fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(actionItemData)
    }

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(actionItemData)
    }

    override fun onZCheckBoxType5Clicked(item: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(item)
    }

    override fun onZCheckBoxType5SuffixIconClicked(item: ActionItemData?) {
        delegate.onZCheckBoxType5SuffixIconClicked(item)
    }

    override fun onZCheckBoxType5CheckboxToggled(item: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(item)
    }

    override fun onZCheckBoxType6Clicked(item: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Clicked(item)
    }

    override fun onZCheckBoxType6Toggled(item: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Toggled(item)
    }

    override fun onZCheckBoxType7Clicked(item: ActionItemData?) {
        delegate.onZCheckBoxType7Clicked(item)
    }

    override fun onZCheckBoxType7CheckboxToggled(item: ActionItemData?) {
        delegate.onZCheckBoxType7CheckboxToggled(item)
    }

    /**
     * The checked state comes as its own Boolean, next to the snippet data. The delegate receives
     * both exactly as the caller supplied them, so they can disagree if the caller passes them
     * that way.
     */
    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, item: CheckboxSnippetType8Data?) {
        delegate.onZCheckBoxType8CheckboxToggled(isChecked, item)
    }

    override fun onZCheckBoxType4Clicked(item: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(item)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {
        delegate.onZImageCollectionSnippetType1ContainerClicked(actionItemData)
    }

    /**
     * The data and tabId parameters are non-null and id is nullable. That split follows the
     * interface signature and is passed on unchanged to the delegate.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, id: String?) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, id)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, id: String?) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, id)
    }

    /**
     * Passes the selected date and both flags on unchanged. Date is java.util.Date, which is
     * mutable. The same instance is handed to the delegate without being copied here, so a change
     * by either side is visible to the other.
     */
    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        item: CalendarSnippetDataType1?,
        fromCard: Boolean,
        isCrossed: Boolean
    ) {
        delegate.onZCalendarSnippetDateChanged(selectedDate, item, fromCard, isCrossed)
    }

    override fun onZInfoRailType14BottomContainerClicked(item: InfoRailType14Data?) {
        delegate.onZInfoRailType14BottomContainerClicked(item)
    }

    override fun onZInfoRailType14Clicked(item: InfoRailType14Data?) {
        delegate.onZInfoRailType14Clicked(item)
    }

    override fun onZInfoRailType18Clicked(item: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18Clicked(item)
    }

    override fun onZInfoRailType18RightButtonClicked(item: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18RightButtonClicked(item)
    }

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        delegate.onZInputType3TimerEnd(actionItemData)
    }

    /**
     * The flag is a nullable Boolean, so the delegate can receive true, false or null. Null is not
     * turned into false here.
     */
    override fun onZInputType5FocusChanged(focusRemoved: Boolean?) {
        delegate.onZInputType5FocusChanged(focusRemoved)
    }

    /**
     * The text, action and snippet data each pass through independently, and any of them may be
     * null. Nothing here checks that the text matches the snippet's current value.
     */
    override fun onZInputType5TextChanged(text: String?, actionItemData: ActionItemData?, item: InputTextSnippetType5Data?) {
        delegate.onZInputType5TextChanged(text, actionItemData, item)
    }
}
