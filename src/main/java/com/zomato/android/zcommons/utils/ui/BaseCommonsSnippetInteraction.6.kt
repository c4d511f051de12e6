package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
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
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

// Forwards snippet callbacks to the action handlers.
class BaseCommonsSnippetInteraction(
    private val activityWeakReference: WeakReference<FragmentActivity?>,
) : IBaseCommonSnippetInteractionProvider {

    /**
     * Empty bodies in this class mean the event is received and ignored. Putting logic in any of
     * them changes behaviour for every screen that uses this provider.
     */
    override fun onRetryClicked() {
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, data2: ZTipPillViewData?) {
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        // The header's right image action is read through two nullable levels. If the data, the
        // inner data or the image is null, null is forwarded.
        handleActionItem(
            data?.data?.rightImage?.clickAction
        )
    }

    /**
     * A plain click on the right button does nothing; only `onRightButtonInteracted` forwards the
     * button's action.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        handleActionItem(data?.clickAction)
    }

    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onRightItemClicked(data: ActionItemData?, type: CrystalSnippetDataType1?) {
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleActionItem(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?
    ) {
        // The activity is held weakly, so it may already be collected; launching also stops when
        // it is finishing or destroyed, and then the tap does nothing. `launchActionItemData`
        // needs the live activity as its first argument, which is why this guard comes before it.
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            launchActionItemData(it, data)
        }
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        // The same activity guard as the savings handler, but `handleActionItem` is not given the
        // activity. The guard only decides whether the button action runs at all, and nothing
        // happens once the screen is closing.
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            // Only the scratch card's button action is forwarded here; the card's own
            // `clickAction` is handled by `onScratchCardSnippetType1Clicked`.
            handleActionItem(
                type?.button?.clickAction
            )
        }
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        handleActionItem(type?.clickAction)
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
    }

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, apiCallCallback: ApiCallCallback?) {
    }

    override fun onSeekBackIncrementChanged(incrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(incrementMs: Long) {
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        handleActionItem(extraData)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSlotSelectionMade() {
    }

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        handleActionItem(data.clickAction)
    }

    /**
     * A generic snippet click is ignored here, while the type-specific click handlers below
     * forward their actions.
     */
    override fun onSnippetClicked(data: ActionItemData?) {
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
    }

    /**
     * Only the bottom button's action is used; the bottom-right button, handled by
     * `onSnippetType32BottomRightButtonClicked`, does nothing.
     */
    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        handleActionItem(
            type?.bottomButton?.clickAction
        )
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        handleActionItem(type?.clickAction)
    }

    /**
     * The `actionData` argument is forwarded, not `data.clickAction`; `data` is unused here.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        handleActionItem(actionData)
    }

    /**
     * The passed `data` is forwarded even if `type` is null.
     */
    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        handleActionItem(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
    }

    /**
     * The callback is never invoked, so a caller waiting on the toggle result gets no answer from
     * this provider.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: Function1<Boolean, Unit>,
    ) {
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        handleActionItem(data)
    }

    override fun onSnippetViewClicked(data: ActionItemData?) {
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        // The action is dropped when the activity reference is empty or the activity is finishing
        // or destroyed. Handlers without this guard forward the action whatever the activity's
        // state.
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            handleActionItem(data)
        }
    }

    override fun onStart() {
    }

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        // The same lifecycle gate as `onStaggeredRvSnippetType1itemClicked`. Removing it would let
        // the action run after the screen starts closing.
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            handleActionItem(data)
        }
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
    }

    /**
     * If the text has no suffix button, null is forwarded.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        handleActionItem(
            data?.suffixButton?.clickAction
        )
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
    }

    override fun onTab8ScrollStateChanged(snippet: BaseTabSnippet?, data: RecyclerViewScrollData?) {
    }

    override fun onTabLayoutScrolled(position: Int) {
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        handleActionItem(type?.clickAction)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        // This uses the tag's `actionItemData`, not a `clickAction` field, and sends it through
        // `launchActionItemData` with the live activity instead of `handleActionItem`.
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            launchActionItemData(it, type?.actionItemData)
        }
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        handleActionItem(
            type?.rightButton?.clickAction
        )
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        // The call runs only while the activity is alive and not finishing; otherwise the tap is
        // ignored.
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            handleActionItem(data)
        }
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextChanged(text: String?) {
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    /**
     * `data` is non-null here, so only `actionItemData` itself may be null.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleActionItem(data.actionItemData)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleActionItem(data?.clickAction)
    }

    /**
     * The second right button and the first right button, in
     * `onTextSnippetType15RightButtonClicked`, read separate fields, so each keeps its own action.
     */
    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        handleActionItem(
            data?.rightButton2Data?.clickAction
        )
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        handleActionItem(
            data?.rightButtonData?.clickAction
        )
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    /**
     * The tooltip title is ignored; only the action is forwarded.
     */
    override fun onTextSnippetType15TooltipButtonClicked(
        data: ActionItemData?,
        title: String?,
    ) {
        handleActionItem(data)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        handleActionItem(item?.clickAction)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    /**
     * These parameters are non-null, so a null action cannot reach `handleActionItem` from this
     * path.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        handleActionItem(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) {
        // This is the only handler that passes a callback on, so the caller of the right icon can
        // hear back from the action. All other handlers use the default for `apiCallCallback`.
        handleActionItem(data, apiCallCallback = callback)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        // The rating value is not passed on. Every rating change launches the same `clickAction`,
        // and only while the activity is alive and not finishing or destroyed.
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            launchActionItemData(it, data?.clickAction)
        }
    }

    override fun onTextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        handleActionItem(
            data?.bottomButtonData?.clickAction
        )
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

}
