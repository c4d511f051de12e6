package com.zomato.android.zcommons.utils.ui

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata

import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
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
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData

import java.lang.ref.WeakReference

// Click handlers for snippet interactions: they either launch the action on the current,
// still active activity or hand the action to the shared click action handling.
open class BaseCommonsSnippetInteraction(
    private val activityWeakReference: WeakReference<FragmentActivity>,
) : IBaseCommonSnippetInteractionProvider {

    /**
     * Left empty so that metadata callbacks from the player do nothing by default; subclasses may
     * override.
     */
    override fun onMetadata(metadata: Metadata?) {
        // No Need to implement for now
    }

    override fun onImageTextType5Click(type5: ImageTextSnippetDataType5?) {
        handleClickAction(type5?.clickAction)
    }

    override fun onImageTextType6Click(type6: ImageTextSnippetDataType6?) {
        handleClickAction(type6?.clickAction)
    }

    override fun onImageTextType6V2Click(type6: ZV2ImageTextSnippetDataType6?) {
        // Goes through withValidActivity and launches the action item directly instead of
        // handleClickAction, so nothing is launched once the activity is gone or no longer active.
        withValidActivity {
            launchActionItemData(it, type6?.actionItemData)
        }
    }

    override fun onImageTextType7Click(type7: ImageTextSnippetDataType7?) {
        handleClickAction(type7?.clickAction)
    }

    override fun onImageTextType7V2Click(type7: ZV2ImageTextSnippetDataType7?) {
        withValidActivity {
            launchActionItemData(it, type7?.actionItemData)
        }
    }

    /**
     * Only the right button's action is used; a click on the snippet body has no handler here.
     */
    override fun onImageTextType7V10ActionClick(type10: V2ImageTextSnippetDataType10?) {
        handleClickAction(type10?.rightButton?.clickAction)
    }

    override fun onImageTextType8Click(type8: ImageTextSnippetDataType8?) {
        handleClickAction(type8?.clickAction)
    }

    override fun onImageTextType9Click(type9: ImageTextSnippetDataType9?) {
        handleClickAction(type9?.clickAction)
    }

    /**
     * The action comes from the bottom button, not the snippet, so a snippet without one hands on
     * a null action.
     */
    override fun onImageTextType9V2Click(type9: V2ImageTextSnippetDataType9?) {
        handleClickAction(type9?.bottomButton?.clickAction)
    }

    override fun onImageTextType35Click(type35: ImageTextSnippetDataType35?) {
        handleClickAction(type35?.clickAction)
    }

    override fun onImageTextType30Click(type30: ImageTextSnippetDataType30?) {
        // Uses the direct launch path like the V2 type 6 and type 7 handlers; a null snippet or a
        // null clickAction is passed through as null.
        withValidActivity {
            launchActionItemData(it, type30?.clickAction)
        }
    }

    /**
     * The right icon click is deliberately a no-op here; only the right button launches an action.
     */
    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {}

    override fun onImageTextType30RightButtonClick(type30: ImageTextSnippetDataType30?) {
        // Reads the action from the right button rather than the snippet body, so a type 30
        // without a right button launches with a null action.
        withValidActivity {
            launchActionItemData(it, type30?.rightButton?.clickAction)
        }
    }

    override fun onImageTextType31Click(type31: ImageTextSnippetDataType31?) {
        // This data type exposes its action as actionitemData rather than clickAction.
        handleClickAction(type31?.actionitemData)
    }

    /**
     * No-op by default, like the other empty handlers in this class.
     */
    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {}

    override fun onImageTextType3Click(type3: ImageTextSnippetDataType3?) {
        handleClickAction(type3?.clickAction)
    }

    /**
     * Like type 31, the action is read from actionitemData.
     */
    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        handleClickAction(type?.actionitemData)
    }

    override fun onImageTextType4Click(type4: ImageTextSnippetDataType4?) {
        handleClickAction(type4?.clickAction)
    }

    /**
     * The view reference is not used; only the action is handled.
     */
    override fun onImageTextType5TopRightIconClick(
        clickAction: ActionItemData?,
        widgetViewRootRef: WeakReference<View>?,
    ) {
        handleClickAction(clickAction)
    }

    override fun onImageTextType41Click(type41: ImageTextSnippetDataType41?) {
        handleClickAction(type41?.clickAction)
    }

    override fun onImageTextType42Click(type42: ImageTextSnippetDataType42?) {
        handleClickAction(type42?.clickAction)
    }

    /**
     * The explicitly passed action is handled, not one read from the snippet data.
     */
    override fun onImageTextType43Click(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType43?,
    ) {
        handleClickAction(clickAction)
    }

    /**
     * The button's action is used; the snippet data is ignored.
     */
    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        data: ImageTextSnippetDataType43?,
    ) {
        handleClickAction(buttonData?.clickAction)
    }

    /**
     * Unlike the type 16 filter click, this item click does nothing by default.
     */
    override fun onInfoRailType17ItemClicked(
        actionItemData: ActionItemData?,
        trackingData: Map<String, List<UniversalRvData>>?,
    ) {
    }

    override fun onInfoRailType16FilterItemClicked(
        actionItemData: ActionItemData?,
        trackingData: Map<String, List<UniversalRvData>>?,
    ) {
        handleClickAction(actionItemData)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {}

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {}

    /**
     * A missing button yields a null action passed to handleClickAction.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        handleClickAction(data?.buttonData?.clickAction)
    }

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        handleClickAction(data?.clickAction)
    }

    override fun onInfoRailType10TabChanged(tabData: InfoRailType10ItemData?) {}

    /**
     * Toggle and item clicks are handled the same way, both using the passed action.
     */
    override fun onInteractiveSnippetType6ToggleClicked(
        actionData: ActionItemData?,
        itemData: InteractiveSnippetDataType6?,
    ) {
        handleClickAction(actionData)
    }

    override fun onInteractiveSnippetType6ItemClicked(
        actionData: ActionItemData?,
        itemData: InteractiveSnippetDataType6?,
    ) {
        handleClickAction(actionData)
    }

    /**
     * The type 7 interactive callbacks are no-ops here; the trigger action is not dispatched.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isPreferenceChecked: Boolean,
        widgetPosition: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    ) {
    }

    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        type7: InteractiveSnippetDataType7?,
    ) {
    }

    override fun onInteractiveType7SliderPointSelected(
        interactiveSnippetSliderIndex: Int,
        data: ActionItemData?,
        itemData: InteractiveSnippetDataType7?,
    ) {
    }

    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {}

    /**
     * Unlike most handlers, nulls are filtered with let before calling handleClickAction.
     */
    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?) {
        // Both actions are dispatched independently, primary first; a null data, or a null action,
        // skips only that call, so either, both or neither may run.
        data?.clickAction?.let { handleClickAction(it) }
        // Runs even when the primary action is present, so a snippet carrying both triggers two
        // actions in sequence for one tap.
        data?.secondaryClickAction?.let { handleClickAction(it) }
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {}

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {}

    /**
     * The media callbacks below are kept empty so player events have no effect here.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {}

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {}

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {}

    override fun onMediaHeaderWithUIConfigIconClicked(
        clickAction: ActionItemData?,
        iconValue: String?,
    ) {
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {}

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        // Only entries of this exact type string are handled; any other item type is ignored
        // without a click.
        if (item.type == "image_text_snippet_type_1") {
            // A safe cast, so data of a different class for this type yields a null action instead
            // of throwing.
            handleClickAction((item.data as? ImageTextSnippetDataType1)?.clickAction)
        }
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {}

    override fun onInstructionParamsUpdated(instructionParams: String?) {
    }

    /**
     * Click and bottom tag clicks of type 10 both go through handleClickAction.
     */
    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMultilineButtonClicked(
        clickAction: ActionItemData?,
        data: MultilineTextSnippetDataType1?,
    ) {
        // The action arrives as its own argument and is launched directly on the live activity;
        // the snippet data is not consulted.
        withValidActivity {
            launchActionItemData(it, clickAction)
        }
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData?) {
        handleClickAction(actionData)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        handleClickAction(data?.button?.clickAction)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {}

    /**
     * Always allows the add stepper action.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean = true

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {}

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {}

    override fun onKnowMoreClicked(
        data: PromoApplyData?,
        widgetData: UniversalRvData?,
    ) {}

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    /**
     * Always reports false; the increment is left to whoever overrides this.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean = false

    override fun onMaxQuantityAdded(data: ActionDataProvider?) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
        // Tracking validation runs after the click is dispatched and only when the tracking
        // provider can be created; a null provider skips it.
        AtomicLibInit.createTrackingProvider()?.validateTrackingType("tap")
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, key: String?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMultiImageClicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onInteractiveSnippetType4DropdownClicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, trackingData: TrackingSource?) {
        handleClickAction(actionItemData)
    }

    /**
     * Only the right image's own action is used, separate from the whole-snippet click in type 2.
     */
    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {
        handleClickAction(data?.rightImage?.clickAction)
    }

    override fun onInteractiveSnippetType3DropdownClicked(actionItemData: ActionItemData?) {}

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * The action is non-null here, so it is always handed on.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        handleClickAction(actionItemData)
    }

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {
        handleClickAction(data?.clickAction)
    }

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {
        handleClickAction(data?.clickAction)
    }
}
