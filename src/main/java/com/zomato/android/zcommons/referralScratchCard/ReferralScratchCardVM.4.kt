package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.utils.NudgeInfoData
import java.lang.ref.WeakReference

/**
 * Acts as the snippet interaction provider for the referral scratch card screen while also
 * wrapping another provider. Nearly every snippet callback is handed unchanged to the wrapped
 * instance, so behaviour for those snippets is decided there, not here. Any callback added to the
 * interface must be forwarded here explicitly, or its events stop at this view model.
 */
class ReferralScratchCardVM(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
) : BaseCommonsKitViewModel(),
    ReferralScratchCardInteractionProvider,
    IBaseCommonSnippetInteractionProvider {

    /**
     * Each override below passes its arguments straight through, in the same order, with no
     * checks. A null item reaches the wrapped provider as null.
     */
    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(item)
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(item)
    }

    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(item)
    }

    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(item)
    }

    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(data)
    }

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(item)
    }

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(item)
    }

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(item)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(buttonData, item)
    }

    override fun onImageTextType43Click(actionItemData: ActionItemData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData, item)
    }

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(item)
    }

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(item)
    }

    /**
     * The view stays wrapped in a WeakReference when passed on, so this class holds no strong
     * reference to the view.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, view: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, view)
    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(item)
    }

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(item)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(item)
    }

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(item)
    }

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(item)
    }

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(item)
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(item)
    }

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(item)
    }

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(data)
    }

    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(data)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    /**
     * The selection map is passed on as received. A null or empty map is not normalised here.
     */
    override fun onInfoRailType16FilterItemClicked(
        actionData: ActionItemData?,
        customSelectionOptions: Map<String, List<UniversalRvData>>?,
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(actionData, customSelectionOptions)
    }

    override fun onInfoRailType17ItemClicked(
        actionData: ActionItemData?,
        customSelectionOptions: Map<String, List<UniversalRvData>>?,
    ) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(actionData, customSelectionOptions)
    }

    /**
     * The tracking source is forwarded alongside the action so the wrapped provider can attribute
     * the click. It may be null.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackingSource)
    }

    /**
     * Unlike most callbacks here, the action data is non-null, so callers must supply it.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(item)
    }

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, value: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, value)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    override fun onInstructionParamsUpdated(updatedInstruction: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(updatedInstruction)
    }

    override fun onInteractiveSnippetType2Clicked(item: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(item)
    }

    override fun onInteractiveSnippetType2RightImageClicked(item: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(item)
    }

    override fun onInteractiveSnippetType3Clicked(item: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(item)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(data)
    }

    override fun onInteractiveSnippetType6ItemClicked(actionData: ActionItemData?, item: InteractiveSnippetDataType6?) {
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(actionData, item)
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        actionData: ActionItemData?,
        item: InteractiveSnippetDataType6?,
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(actionData, item)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        state: Boolean,
        actionData: ActionItemData?,
        item: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(state, actionData, item)
    }

    override fun onInteractiveType7SliderPointSelected(
        sliderPoint: Int,
        clickAction: ActionItemData?,
        item: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(sliderPoint, clickAction, item)
    }

    /**
     * The click action is non-null here, while the item may be null.
     */
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        item: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, item)
    }

    /**
     * This playback callback is not forwarded and does nothing. The wrapped provider never sees
     * loading-state changes through this class.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Not forwarded. Play and pause state changes end here.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onItemClicked(railItemsData: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(railItemsData)
    }

    override fun onKnowMoreClicked(promoApplyData: PromoApplyData?, promoCardData: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(promoApplyData, promoCardData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Deprecated player callback kept only to satisfy the interface. It has an empty body, like
     * the other playback callbacks.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * The metadata-interface stepper callbacks below are delegated, so stepper limits and quantity
     * rules live in the wrapped provider.
     */
    override fun onMaxQuantityAdded(onMetadataInterfaceActionData: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(onMetadataInterfaceActionData)
    }

    /**
     * Not forwarded. Seek-to-previous limits do not affect this screen's state.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, currentHeaderType: String?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(data, currentHeaderType)
    }

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(data)
    }

    /**
     * Not forwarded. Media item transitions, whatever the reason code, are ignored.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    /**
     * Not forwarded. A null or changed media metadata has no effect here.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onMenuItemDescriptionExpanded(obj: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(obj)
    }

    /**
     * Not forwarded. Timed metadata from playback is dropped.
     */
    override fun onMetadata(metadata: Metadata?) {
    }

    /**
     * The wrapped provider's answer is returned unchanged, so it alone decides whether an add on
     * the stepper is allowed.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    /**
     * The Boolean result comes from the wrapped provider and is returned as is. This class adds no
     * decision of its own on increments.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    /**
     * Forwards the item-viewed event under the interface's own method name, spelling included.
     * Renaming it here would stop it overriding the interface member.
     */
    override fun onMetdataInterfaceItemViewed(onMetadataInterfaceActionData: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(onMetadataInterfaceActionData)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(data)
    }

    override fun onMultiLineTextSnippetType10Clicked(item: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(item)
    }

    override fun onMultiLineTextSnippetType11Clicked(item: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(item)
    }

    override fun onMultiLineTextSnippetType12Clicked(item: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(item)
    }

    override fun onMultilineButtonClicked(buttonData: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(buttonData, data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(item: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(item)
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(buttonData)
    }

    /**
     * The mute state is forwarded with the playback data. This class keeps no mute state of its
     * own.
     */
    override fun onMuteButtonClicked(data: VideoPlaybackData?, state: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, state)
    }

    /**
     * Both the anchor view and the nudge data are non-null, and the view is passed as a strong
     * reference.
     */
    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    /**
     * The order-history callbacks below are forwarded one to one. Clicks, long presses and button
     * taps each keep their own entry point in the wrapped provider.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }
}
