package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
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
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import java.lang.ref.WeakReference

// Forwards each snippet interaction callback to the wrapped provider.
class AgeConsentViewModel(private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider) :
    BaseRvDataHolderImpl<FetchApiResponseModel>(),
    BaseCalvizoSnippetInteractionProvider {

    /**
     * Every override passes its arguments through unchanged, in the same order, and adds no logic
     * of its own, so this class decides nothing about how a snippet interaction is handled.
     */
    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, position: Int) { snippetInteractionProvider.onInputImageTextSnippetButtonClickHandled(data, position) }


    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) { snippetInteractionProvider.onInputImageTextSnippetTitleClicked(data) }

    /**
     * The params string may be null and is passed through without any check.
     */
    override fun onInstructionParamsUpdated(params: String?) { snippetInteractionProvider.onInstructionParamsUpdated(params) }

    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) { snippetInteractionProvider.onImageUnboundedCardClicked(data) }

    override fun onInformationStripRightIconClicked(data: OfferCarouselItemSnippetData?) { snippetInteractionProvider.onInformationStripRightIconClicked(data) }

    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) { snippetInteractionProvider.onInformationStripOfferClick(data) }

    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) { snippetInteractionProvider.onImageWithOverlappingTextButtonClicked(data) }

    override fun onImageTextType33ButtonClick(data: ActionItemData?) { snippetInteractionProvider.onImageTextType33ButtonClick(data) }

    /**
     * The Type33 callbacks from here through the impression callback take non-null data, so each
     * call hands over a concrete snippet.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) { snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data) }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) { snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data) }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) { snippetInteractionProvider.onImageTextSnippetType33Clicked(data) }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) { snippetInteractionProvider.onImageTextSnippetType33Impression(data) }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {snippetInteractionProvider.onImageTextType26ItemClicked(type) }

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) { snippetInteractionProvider.onImageTextType26ItemViewed(type) }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) { snippetInteractionProvider.onImageTextType25Click(type) }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) { snippetInteractionProvider.onImageTextType23Click(type) }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) { snippetInteractionProvider.onImageTextType22Impression(type) }


    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) { snippetInteractionProvider.onImageTextType22Click(type) }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) { snippetInteractionProvider.onImageTextType21Impression(type) }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) { snippetInteractionProvider.onImageTextType21Click(type) }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) { snippetInteractionProvider.onImageTextType18OverlayImageClick(type) }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) { snippetInteractionProvider.onImageTextType18Impression(type) }


    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) { snippetInteractionProvider.onImageTextType18Click(type) }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) { snippetInteractionProvider.onImageTextType17Click(type) }

    /**
     * The Type16 data is non-null here, unlike most other image-text click callbacks in this
     * class, which take nullable data.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) { snippetInteractionProvider.onImageTextType16Click(dataType16) }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) { snippetInteractionProvider.onImageTextType15V2ActionClick(type) }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) { snippetInteractionProvider.onImageTextType15V2RightActionClick(type) }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) { snippetInteractionProvider.onImageTextType15V2BottomActionClick(type) }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) { snippetInteractionProvider.onImageTextType14V2RightActionClick(type) }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) { snippetInteractionProvider.onImageTextType14V2Impression(type) }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) { snippetInteractionProvider.onImageTextType10BottomButtonClick(type) }

    /**
     * The Type32 callbacks take non-null data, and the image, action-button and whole-snippet
     * clicks stay separate calls on the wrapped provider.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) { snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data) }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) { snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data) }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) { snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data) }

    /**
     * The button data and the snippet data are passed as two separate arguments, and either one
     * may be null when it reaches the wrapped provider.
     */
    override fun onImageTextType43ButtonClick(data: ButtonData?, type: ImageTextSnippetDataType43?) { snippetInteractionProvider.onImageTextType43ButtonClick(data, type) }

    /**
     * The action data and the snippet data are forwarded separately, in the same order, so the
     * wrapped provider receives both.
     */
    override fun onImageTextType43Click(data: ActionItemData?, type: ImageTextSnippetDataType43?) { snippetInteractionProvider.onImageTextType43Click(data, type) }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) { snippetInteractionProvider.onImageTextType42Click(type) }
    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) { snippetInteractionProvider.onImageTextType41Click(type) }
    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) { snippetInteractionProvider.onImageTextType35Click(type) }
    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) { snippetInteractionProvider.onImageTextType31Click(type) }
    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) { snippetInteractionProvider.onImageTextType2Click(type) }
    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) { snippetInteractionProvider.onImageTextType30Click(type) }
    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) { snippetInteractionProvider.onImageTextType30RightButtonClick(type) }
    /**
     * Only the action data is passed here, not the Type30 snippet data that the neighbouring
     * Type30 callbacks receive.
     */
    override fun onImageTextType30RightIconClick(data: ActionItemData?) { snippetInteractionProvider.onImageTextType30RightIconClick(data) }
    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) { snippetInteractionProvider.onImageTextType8Click(type) }
    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) { snippetInteractionProvider.onImageTextType7Click(type) }
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) { snippetInteractionProvider.onImageTextType7V10ActionClick(type) }
    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) { snippetInteractionProvider.onImageTextType6V2Click(type) }
    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) { snippetInteractionProvider.onImageTextType7V2Click(type) }
    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) { snippetInteractionProvider.onImageTextType6Click(type) }
    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) { snippetInteractionProvider.onImageTextType5Click(type) }
    /**
     * The view arrives already wrapped in a WeakReference and is handed on as is. This class never
     * dereferences it, so it holds no strong reference to the view.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, weakReferenceView: WeakReference<View>?) { snippetInteractionProvider.onImageTextType5TopRightIconClick(data, weakReferenceView) }
    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) { snippetInteractionProvider.onImageTextType4Click(type) }
    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) { snippetInteractionProvider.onImageTextSnippetType11Click(type) }
    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) { snippetInteractionProvider.onImageTextType1V2Click(type) }
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) { snippetInteractionProvider.onImageTextType1Click(type) }
    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) { snippetInteractionProvider.onImageTextType9V2Click(type) }
    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) { snippetInteractionProvider.onImageTextType9Click(type) }
    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) { snippetInteractionProvider.onImageTextType3V2Click(type) }
    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) { snippetInteractionProvider.onImageTextType3Click(type) }
    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) { snippetInteractionProvider.onImageTextTagSnippetClicked(data) }
    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) { snippetInteractionProvider.onImageTextType2V2Click(type) }
    /**
     * The typed text goes through as a non-null String even when data is null. Any handling of a
     * null snippet is left entirely to the wrapped provider.
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) { snippetInteractionProvider.onInputFieldButtonClick(data, text) }
    override fun onInteractiveLottieSnippetType1Clicked(data: InteractiveLottieSnippetDataType1?) { snippetInteractionProvider.onInteractiveLottieSnippetType1Clicked(data) }
    override fun onInteractiveLottieSnippetType1RightAnimationClicked(data: InteractiveLottieSnippetDataType1?) { snippetInteractionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(data) }
    /**
     * The focus flag and the snippet data go through in the same order they arrive, with no
     * filtering on either focus gain or loss.
     */
    override fun onInputFocusChanged(hasFocus: Boolean, data: TextInputLayoutSnippetData?) { snippetInteractionProvider.onInputFocusChanged(hasFocus, data) }
    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) { snippetInteractionProvider.onInputRightButtonClicked(data) }
    /**
     * This parameter is non-null, unlike the nullable focus and right-button callbacks above it.
     * Widening it to nullable would no longer match the call on the wrapped provider.
     */
    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) { snippetInteractionProvider.onInputTextChanged(textInputLayoutSnippetData) }
    /**
     * This callback carries no arguments, so the wrapped provider learns only that an error was
     * shown, not which input produced it.
     */
    override fun onInputTextErrorShown() { snippetInteractionProvider.onInputTextErrorShown() }
    override fun onInputFieldFocused(data: InputFieldSnippetData?) { snippetInteractionProvider.onInputFieldFocused(data) }
    /**
     * The instruction list data is non-null, so every call hands over a concrete snippet.
     */
    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) { snippetInteractionProvider.onInstructionListingBottomButtonClicked(data) }
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) { snippetInteractionProvider.onInfoRailType5ButtonClicked(data) }
    /**
     * The animation start and finish events are separate calls on the wrapped provider, each
     * forwarding the same nullable rail data.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) { snippetInteractionProvider.onInfoRailType5AnimationStarted(data) }
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) { snippetInteractionProvider.onInfoRailType5AnimationFinished(data) }
    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) { snippetInteractionProvider.onInfoRailType4RightIconClicked(data) }
    /**
     * The action data is non-null on this click path, while the right-icon callback just above
     * accepts null.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) { snippetInteractionProvider.onInfoRailType4Clicked(actionItemData) }
    override fun onInfoRailType9ButtonClick(data: ButtonData?) { snippetInteractionProvider.onInfoRailType9ButtonClick(data) }
    /**
     * The argument order here must match the wrapped provider's signature exactly. Several
     * neighbouring parameters share a type, so swapping any two of them would still compile but
     * deliver wrong values.
     */
    override fun onIncrementClicked(quantity: Int?, minQuantity: Int?, maxQuantity: String?, title: PrintSetting?, sectionType: String,  border: Border?, printMeta: PrintMeta?, idx: Int?) { snippetInteractionProvider.onIncrementClicked(quantity, minQuantity, maxQuantity, title, sectionType, border, printMeta, idx) }
    override fun onItemClicked(data: RailItemsData?) { snippetInteractionProvider.onItemClicked(data) }

}
