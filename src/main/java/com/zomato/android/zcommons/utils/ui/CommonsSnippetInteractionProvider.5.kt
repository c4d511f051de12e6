package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.media3.common.Timeline
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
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
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

// Forwards snippet interaction callbacks to a shared delegate.
open class CommonsSnippetInteractionProvider : IBaseCommonSnippetInteractionProvider {

    /**
     * Each provider builds its own delegate when it is constructed, and every forwarding method
     * below goes through this one instance. Any state the delegate holds therefore lasts as long
     * as this provider and is not shared with other providers.
     */
    private val delegate: BaseCommonsSnippetInteraction =
        BaseCommonsSnippetInteraction()

    /**
     * Nullable arguments are never checked in this class; a null button reaches the delegate as
     * null, and every other nullable parameter below is handled the same way.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
        delegate.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        delegate.onRightButtonInteracted(data)
    }

    /**
     * The view is passed along with the data so the delegate can work with the clicked view; a
     * null data still arrives together with a real view.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onRightIconClicked(view, data)
    }

    override fun onRightItemClicked(data: ActionItemData?, type: CrystalSnippetDataType1?) {
        delegate.onRightItemClicked(
            data,
            type
        )
    }

    /**
     * This parameter is non-null, so Kotlin rejects a null at the call boundary before the
     * delegate runs.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        delegate.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(
            data,
            type
        )
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(
            type
        )
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(
            type
        )
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
        delegate.onSearchBarSnippetType1Tapped(
            data
        )
    }

    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        apiCallCallback: ApiCallCallback?
    ) {
        // The API call callback is passed through as given, including null, so reporting the
        // result is left to the delegate.
        delegate.onSecondButtonClicked(
            data,
            apiCallCallback
        )
    }

    // Player events are not handled here.
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    /**
     * Like the seek-back callback above, a change to the seek-forward increment is dropped here
     * and never forwarded.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        delegate.onShareButtonTapped(
            type
        )
    }

    /**
     * Shuffle mode changes end here with no effect, and the delegate is never told about them.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSingleImageClicked(data: ActionItemData?) {
        delegate.onSingleImageClicked(
            data
        )
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        delegate.onSingleTagItemClicked(
            extraData
        )
    }

    /**
     * Skip-silence changes are ignored on purpose, in line with the other player events in this
     * class.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    /**
     * This callback carries no data, so the delegate has to get any selection details from its own
     * state.
     */
    override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
        delegate.onSnackbarType4SnippetImpression(
            type
        )
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        delegate.onSnippet37BottomButtonClicked(
            data
        )
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        delegate.onSnippetClicked(
            data
        )
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(
            type
        )
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        delegate.onSnippetHeaderClicked(
            data
        )
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(
            type
        )
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(
            type
        )
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(
            type
        )
    }

    override fun onSnippetType37Clicked(
        itemData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        delegate.onSnippetType37Clicked(
            itemData,
            data
        )
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) {
        delegate.onSnippetType37RightButtonClicked(
            data,
            type
        )
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(
            data
        )
    }

    /**
     * Because this class is open, any forwarding method can be overridden, and a subclass that
     * skips the super call cuts the delegate out of that event.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        // The toggle result callback is handed over unchanged, so this class never calls it
        // itself. Whether it runs, and with which Boolean, is decided entirely by the delegate.
        delegate.onSnippetType37ToggleButtonClicked(
            data,
            callBack
        )
    }

    override fun onSnippetType48Clicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType48?
    ) {
        delegate.onSnippetType48Clicked(
            data,
            type
        )
    }

    override fun onSnippetViewClicked(data: ActionItemData?) {
        delegate.onSnippetViewClicked(
            data
        )
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(
            data
        )
    }

    /**
     * The start event goes to the delegate with no extra work before or after, so a subclass that
     * overrides this should call super to keep the delegate in step.
     */
    override fun onStart() {
        delegate.onStart()
    }

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
        delegate.onStepperDecrementIconClicked(
            type
        )
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
        delegate.onStepperIncrementIconClicked(
            type
        )
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        delegate.onSubItemButtonClicked(
            data
        )
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
        delegate.onSubtitleButtonClicked(
            data
        )
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        delegate.onSubtitleIconClicked(
            data
        )
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        delegate.onSuffixButtonClicked(
            data
        )
    }

    /**
     * The new surface width and height are thrown away; nothing here keeps the last size, so a
     * subclass must record them if layout depends on them.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    /**
     * Scroll data may be null, for example when no scroll state is available, and it is forwarded
     * as is.
     */
    override fun onTab8ScrollStateChanged(snippet: BaseTabSnippet?, data: RecyclerViewScrollData?) {
        delegate.onTab8ScrollStateChanged(
            snippet,
            data
        )
    }

    override fun onTabLayoutScrolled(position: Int) {
        // The position is forwarded as received, with no range check against the tab count.
        delegate.onTabLayoutScrolled(position)
    }

    /**
     * A null position is forwarded unchanged, so the delegate has to handle a click that carries
     * no index.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        delegate.onTabSnippetItemClicked(
            baseTabSnippetData,
            item,
            position
        )
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?
    ) {
        delegate.onTabSnippetItemUnSelected(
            baseTabSnippetData,
            item
        )
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(
            type
        )
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(
            type
        )
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(
            type
        )
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(
            data
        )
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(
            data
        )
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        delegate.onTextButtonType3Clicked(
            data
        )
    }

    /**
     * The text can be null and is forwarded without trimming or any empty-string handling.
     */
    override fun onTextChanged(text: String?) {
        delegate.onTextChanged(text)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onTextClicked(view, data)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        delegate.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onTextParentClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        delegate.onTextSnippetType10Clicked(
            data
        )
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(
            data
        )
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15BottomButtonClicked(
            data
        )
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(
            data
        )
    }

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButton2Clicked(
            data
        )
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButtonClicked(
            data
        )
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15TitleButtonClicked(
            data
        )
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, text: String?) {
        delegate.onTextSnippetType15TooltipButtonClicked(
            data,
            text
        )
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(
            data
        )
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        delegate.onTextSnippetType17ItemClicked(
            item
        )
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        delegate.onTextSnippetType20Clicked(
            data
        )
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType21Clicked(
            data
        )
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        delegate.onTextSnippetType21RightIconClicked(
            data
        )
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType22Clicked(
            data
        )
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        delegate.onTextSnippetType2Clicked(
            actionItemData
        )
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(
            data
        )
    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
        // As with the second-button case, the callback and a null action pass straight through
        // without any check.
        delegate.onTextSnippetType3RightIconClick(
            data,
            apiCallCallback
        )
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(
            data
        )
    }

    /**
     * The rating is passed on as a raw Int with no clamping in this class.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        delegate.onTextSnippetType9RatingChanged(
            data,
            rating
        )
    }

    override fun onTextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        // The root view, the text box and the focus flag are all passed together so the delegate
        // sees the full context of the focus change.
        delegate.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11BottomButtonClicked(
            data
        )
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11Clicked(
            data
        )
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        delegate.onTicketSnippetType12Clicked(
            data
        )
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType12RightTagClicked(
            data
        )
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(
            data
        )
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(
            data
        )
    }

    /**
     * The id may be null while the view is always present; both are forwarded in the same order
     * they arrive.
     */
    override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, data: IconData?) {
        delegate.onTicketSnippetType5RightIconClicked(
            id,
            view,
            data
        )
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6BottomButtonClicked(
            data
        )
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6Clicked(
            data
        )
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        delegate.onTicketSnippetType7Click(
            data
        )
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        delegate.onTicketSnippetType8Clicked(
            data
        )
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        delegate.onTicketSnippetType9ButtonClicked(
            actionItemData
        )
    }

    /**
     * This player timeline callback is left empty, so timeline changes never reach the delegate; a
     * subclass that needs them must override this method itself.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        delegate.onTimelineContainerButtonClicked(
            data
        )
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        delegate.onTimelineFooterRightIconClicked(
            data
        )
    }

    /**
     * All four values, including the selection flag and the optional text, are sent on in the same
     * order they were received.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isSelected: Boolean,
        text: String?
    ) {
        delegate.onTimelineType1RightIconClicked(
            data,
            type,
            isSelected,
            text
        )
    }

    /**
     * The timeline entry and its parent snippet data are forwarded together, and either of them
     * may be null.
     */
    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, type: TimelineDataType3?) {
        delegate.onTimelineType3CheckBoxClicked(
            data,
            type
        )
    }

    override fun onTimelineType3Clicked(type: TimelineDataType3?) {
        delegate.onTimelineType3Clicked(
            type
        )
    }

    override fun onTimelineType3HeaderLongClicked(type: TimelineDataType3?) {
        delegate.onTimelineType3HeaderLongClicked(
            type
        )
    }

    /**
     * Editing an instruction follows the same pairing of entry and snippet data as the checkbox
     * callback.
     */
    override fun onTimelineType3InstructionEdit(data: TimelineData?, type: TimelineDataType3?) {
        delegate.onTimelineType3InstructionEdit(
            data,
            type
        )
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        delegate.onTimelineType3RightButtonClicked(
            data
        )
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, type: TimelineDataType3?) {
        delegate.onTimelineType3RightIconClicked(
            data,
            type
        )
    }

    override fun onTimerFinish(data: ActionItemData?) {
        delegate.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        delegate.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        delegate.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        delegate.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        delegate.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        delegate.onTimerSnippetType8CountdownEnded(data)
    }

}
