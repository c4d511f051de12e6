package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.MediaItem
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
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
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Collects the footer, snippet-interaction and header-scroll roles in one ViewModel, so a screen
 * can pass a single object to all of its snippets. Nearly every override forwards its arguments
 * unchanged to snippetInteractionProvider, so the behaviour lives in the provider, not here. The
 * player-event overrides are the exception and do nothing.
 */
class HomeListGenericHeaderVM(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) :
    ViewModel(),
    HomeListFooterHelper,
    SnippetInteractionListener,
    HeaderScrollComponents,
    IBaseCommonSnippetInteractionProvider {

    /**
     * Read as a flag for the next fetch. onSwipeRefresh sets it to false before calling fetchData.
     */
    private var shouldShowFullPageLoader = false
    /**
     * Request body reused by onSwipeRefresh. It starts as null, and null is passed through
     * unchanged.
     */
    private var postBody: String? = null


    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }

    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(data)
    }

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButton2Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    /**
     * Called on every text change, and it forwards each string, including null, with no
     * debouncing.
     */
    override fun onTextChanged(text: String?) {
        snippetInteractionProvider.onTextChanged(text)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }


    override fun onRiderTipAmountClicked(data: ActionItemData?, tipData: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, tipData)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    /**
     * Scroll data may be null. Null is forwarded rather than filtered out here.
     */
    override fun onTab8ScrollStateChanged(snippet: BaseTabSnippet?, data: RecyclerViewScrollData?) {
        snippetInteractionProvider.onTab8ScrollStateChanged(snippet, data)
    }

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(type)
    }

    /**
     * A pull-to-refresh shows its own spinner, so the full-page loader flag is cleared before the
     * refetch starts. Clearing it afterwards could let fetchData see a stale true value.
     */
    fun onSwipeRefresh() {
        shouldShowFullPageLoader = false
        // The same postBody as the earlier load is sent again, so a refresh repeats the last
        // request instead of starting a new one. When postBody is null, the null is passed
        // straight through.
        fetchData(postBody)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }

    /**
     * The root view is passed along, so the provider can attach UI such as a popup to it. Keep the
     * order of the three arguments the same as in the interface.
     */
    override fun onTicketSnippetType5RightIconClicked(
        s: String?,
        root: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(s, root, data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    /**
     * The rating is passed through without a range check, so any bounds must be enforced by the
     * snippet or the provider.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextboxEditTextFocusChange(
        parent: View,
        textBox: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(parent, textBox, hasFocus)
    }

    override fun onTextSnippetType15TooltipButtonClicked(
        data: ActionItemData?,
        buttonTitle: String?
    ) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(data, buttonTitle)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    /**
     * The ApiCallCallback goes to the provider untouched, and the view model does not watch the
     * result of the call.
     */
    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onSecondButtonClicked(data, callback)
    }

    override fun onRightItemClicked(data: ActionItemData?, snippetType: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onRightItemClicked(data, snippetType)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(type)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(data)
    }

    /**
     * The callback is handed over as is, so the provider decides when, or whether, it is called
     * with the toggle result.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(type)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(data)
    }

    /**
     * The position may be null, and it is forwarded as null rather than replaced with a default.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        currentSelectedTab: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, currentSelectedTab, position)
    }

    override fun onTabSnippetItemUnSelected(
        baseSnippetData: BaseTabSnippet,
        currentSelectedTab: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseSnippetData, currentSelectedTab)
    }
    override fun onSwitchClicked(root: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(root, data)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The callback may be null and is forwarded without a check.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callback)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }

    override fun onSingleTagItemClicked(data: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(data)
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    /**
     * This player callback, like the others below it, has an empty body. Player events that reach
     * this view model are dropped and not forwarded to the provider.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    /**
     * Ignored here. Playback start and stop events are not passed to snippetInteractionProvider.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    /**
     * Media item changes are dropped. Any reaction to them would have to be added here, because
     * the provider never receives this call.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    /**
     * Surface size changes are ignored. The width and height are not stored or forwarded.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    /**
     * No-op. Skip-silence changes are not forwarded.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    /**
     * No-op. Shuffle mode changes are not forwarded.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onRightIconClicked(root: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(root, data)
    }

    override fun onTextClicked(root: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(root, data)
    }

    override fun onTextParentClicked(root: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(root, data)
    }

    /**
     * No-op, matching onSeekBackIncrementChanged.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubtitleButtonClicked(data)
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(data)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onSnippetViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetViewClicked(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, type)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(type)
    }

    /**
     * Playback state changes are ignored, unlike the snippet callbacks, which are all forwarded.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    /**
     * Forwarded to the provider like the snippet callbacks. The view model does no start work of
     * its own.
     */
    override fun onStart() {
        snippetInteractionProvider.onStart()
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }
}
