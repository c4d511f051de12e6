package com.calvizo.consumerappsdk.ui.screens.wallet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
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
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import java.lang.ref.WeakReference

/**
 * Implements the snippet interaction provider interface by handing every callback, unchanged and
 * with its arguments in the same order, to the provider passed in, so the wallet screen reacts to
 * snippets exactly as that provider does. This class adds no handling, filtering or null checks of
 * its own; any wallet-specific behaviour has to be written into one of these overrides rather than
 * the delegate.
 */
class WalletViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<WalletResponse>(),
    BaseCalvizoSnippetInteractionProvider {

    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) {
        snippetInteractionProvider.onImageTextTagSnippetClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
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

    /**
     * Unlike most callbacks here, the data parameter is non-null, matching the interface; the
     * delegate receives the value without a null check.
     */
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

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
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

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(type)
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

    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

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

    /**
     * The button data and the snippet data travel together so the delegate can tell which button
     * of which snippet was pressed; both may be null.
     */
    override fun onImageTextType43ButtonClick(data: ButtonData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(data, type)
    }

    /**
     * As with the button callback, the action and its owning snippet are forwarded as a pair,
     * either of which may be null.
     */
    override fun onImageTextType43Click(data: ActionItemData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(data, type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    /**
     * The view arrives wrapped in a WeakReference and is passed on as is, so this class never
     * holds a strong reference to a view and cannot keep one alive past its screen.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, reference: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, reference)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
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

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageUnboundedCardClicked(data)
    }

    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) {
        snippetInteractionProvider.onImageWithOverlappingTextButtonClicked(data)
    }

    /**
     * Forwards all eight arguments in their declared order. Several share nullable Int types
     * (currentCount, step, limit), so swapping two of them would still compile but send the wrong
     * values; keep the order in step with the interface signature. sectionType is the only
     * non-null parameter here.
     */
    override fun onIncrementClicked(
        currentCount: Int?,
        step: Int?,
        trackingAction: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        currentBorder: Border?,
        printMeta: PrintMeta?,
        limit: Int?
    ) {
        snippetInteractionProvider.onIncrementClicked(
            currentCount,
            step,
            trackingAction,
            printSetting,
            sectionType,
            currentBorder,
            printMeta,
            limit
        )
    }

    /**
     * actionItemData is non-null here while the right icon callback below takes a nullable value;
     * both follow the interface signatures.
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

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripOfferClick(data)
    }

    override fun onInformationStripRightIconClicked(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripRightIconClicked(data)
    }

    /**
     * text is non-null even when data is null, so the delegate always receives a string to act on.
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        snippetInteractionProvider.onInputFieldButtonClick(data, text)
    }

    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        snippetInteractionProvider.onInputFieldFocused(data)
    }

    /**
     * hasFocus is forwarded before the data, matching the interface parameter order.
     */
    override fun onInputFocusChanged(hasFocus: Boolean, data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputFocusChanged(hasFocus, data)
    }

    /**
     * actionType is passed through untouched; its meaning is decided by the delegate, not here.
     */
    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, actionType: Int) {
        snippetInteractionProvider.onInputImageTextSnippetButtonClickHandled(data, actionType)
    }

    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onInputImageTextSnippetTitleClicked(data)
    }

    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputRightButtonClicked(data)
    }

    /**
     * Receives non-null snippet data, unlike the neighbouring input callbacks, and forwards it on
     * every text change.
     */
    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        snippetInteractionProvider.onInputTextChanged(textInputLayoutSnippetData)
    }

    /**
     * Takes no arguments, so the delegate cannot tell which input field showed the error from this
     * call alone.
     */
    override fun onInputTextErrorShown() {
        snippetInteractionProvider.onInputTextErrorShown()
    }

    /**
     * Receives non-null listing data, which is passed to the delegate unchanged.
     */
    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    /**
     * newSpData is forwarded as a nullable string without parsing or validation.
     */
    override fun onInstructionParamsUpdated(newSpData: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(newSpData)
    }

    override fun onInteractiveLottieSnippetType1Clicked(type: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1Clicked(type)
    }

    override fun onInteractiveLottieSnippetType1RightAnimationClicked(type: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(type)
    }

    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * The snippet data is non-null here and is handed over as is.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The overlay type may be null; the delegate decides what a null type means.
     */
    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {
        snippetInteractionProvider.onLoadingErrorOverlayButtonClick(type)
    }

    override fun onLocationFieldTextChanged(addressField: AddressField?) {
        snippetInteractionProvider.onLocationFieldTextChanged(addressField)
    }

    /**
     * isExpanded is forwarded with the snippet data so the delegate receives the new toggle state
     * in the same call.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpanded: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }

    /**
     * Forwards the provider even when null, so a max-quantity event is always reported to the
     * delegate.
     */
    override fun onMaxQuantityAdded(actionDataProvider: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(actionDataProvider)
    }

    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStarted(data)
    }

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStopped(data)
    }

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewClickableTitleClicked(data)
    }

    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewOverlayClicked(data)
    }

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetClicked(data)
    }
}
