package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import java.lang.ref.WeakReference

/**
 * Every callback is forwarded unchanged to the injected provider, so this ViewModel adds no
 * behaviour of its own. Any new method on IBaseCommonSnippetInteractionProvider has to be
 * forwarded here too, or the bottom sheet will use whatever the interface gives by default instead
 * of the provider's handling.
 */
class ZMoneyBottomSheetLandingVMImpl (
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(), ZMoneyBottomSheetVM, IBaseCommonSnippetInteractionProvider {

    /**
     * Non-null parameter: the data is guaranteed present by the signature. Nullable callbacks
     * further down pass null straight through, and handling it is left to the provider.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(data)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(type)
    }

    /**
     * This callback carries only the ActionItemData of the icon, not the type-30 snippet data. A
     * handler that needs the snippet has to use onImageTextType30Click or
     * onImageTextType30RightButtonClick instead.
     */
    override fun onImageTextType30RightIconClick(type: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    /**
     * As with the type-30 icon, only the ActionItemData is forwarded here, not the type-33 snippet
     * data.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(data)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, type: ImageTextSnippetDataType43?) {
        // The arguments keep their order, button first and snippet second. Swapping them would
        // still compile only if the types matched, and here they don't, so the order is fixed by
        // the signature.
        snippetInteractionProvider.onImageTextType43ButtonClick(buttonData, type)
    }

    override fun onImageTextType43Click(actionItemData: ActionItemData?, type: ImageTextSnippetDataType43?) {
        // The action comes first and the snippet second, mirroring the button callback above.
        // Either may be null and is forwarded without a check.
        snippetInteractionProvider.onImageTextType43Click(actionItemData, type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        view: WeakReference<View>?
    ) {
        // The view arrives as a WeakReference and is passed on without being dereferenced, so this
        // class never holds the view strongly. Any null check on the reference or its target is
        // left to the provider.
        snippetInteractionProvider.onImageTextType5TopRightIconClick(actionItemData, view)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(actionData)
    }

    /**
     * The new mute state is passed as a plain Boolean, so the provider gets the state, not a
     * toggle request.
     */
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(snippetData: ImageVideoPlayerSnippetData?) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(snippetData)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onInfoRailType16FilterItemClicked(
        data: ActionItemData?,
        map: Map<String, List<UniversalRvData>>?
    ) {
        // The map is handed over by reference, not copied. Changes the provider makes to it, or
        // the caller makes later, are seen by both sides.
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(data, map)
    }

    override fun onInfoRailType17ItemClicked(
        data: ActionItemData?,
        map: Map<String, List<UniversalRvData>>?
    ) {
        // Same pass-through rule as the filter callback above: the map and a null action both go
        // to the provider as they are.
        snippetInteractionProvider.onInfoRailType17ItemClicked(data, map)
    }

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackingSource)
    }

    /**
     * Unlike most callbacks here, this parameter is non-null, so Kotlin rejects a null argument at
     * the call site before the provider is reached.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionItemData)
    }

    /**
     * The animation start and finish events are forwarded as they arrive. This class does not pair
     * them or check their order.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(type)
    }

    /**
     * The flag string is forwarded untouched. This class does not read it or give it any meaning.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, flag: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, flag)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(type)
    }

    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(type)
    }

    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(type)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(data)
    }

    override fun onInteractiveSnippetType6ItemClicked(
        actionData: ActionItemData?,
        interactiveSnippetDataType6: InteractiveSnippetDataType6?
    ) {
        // Both arguments go to the provider in the same order, even when only one is null.
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(
            actionData,
            interactiveSnippetDataType6
        )
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        actionData: ActionItemData?,
        interactiveSnippetDataType6: InteractiveSnippetDataType6?
    ) {
        // The toggle forwards both arguments unchanged in the same order as the item click. This
        // class keeps no toggle state.
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(
            actionData,
            interactiveSnippetDataType6
        )
    }

}
