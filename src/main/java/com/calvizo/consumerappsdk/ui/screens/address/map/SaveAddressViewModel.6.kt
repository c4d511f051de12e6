package com.calvizo.consumerappsdk.ui.screens.address.map

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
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
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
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
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import java.lang.ref.WeakReference

/**
 * Every interaction callback is handed to delegate, and none adds its own logic. Because the class
 * also implements the interface "by delegate", any member not overridden here is still forwarded
 * by Kotlin to the same object. So dropping one of these overrides keeps behavior the same, and a
 * new override is where view-model logic for that snippet would go.
 */
class SaveAddressViewModel(
    private val delegate: BaseCalvizoSnippetInteractionProvider,
) : BaseViewModel(),
    BaseCalvizoSnippetInteractionProvider by delegate {

    /**|-------- Image Text Snippets ---------|*/
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        // Impression and click for ImageTextSnippetDataType22 are separate calls, and both forward
        // nullable data untouched.
        delegate.onImageTextType22Impression(data)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Click(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        delegate.onImageTextType23Click(data)
    }

    /**
     * dataType16 is non-null here. Kotlin rejects a null argument before this body runs, unlike
     * most callbacks in this class, which accept null and pass it on as is.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        delegate.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        delegate.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        delegate.onImageTextType2V2Click(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        delegate.onImageTextType3Click(data)
    }

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30RightButtonClick(data)
    }

    /**
     * Only the ActionItemData reaches delegate, not the ImageTextSnippetDataType30 that
     * onImageTextType30RightButtonClick receives, so delegate cannot tell which snippet the icon
     * belongs to.
     */
    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {
        delegate.onImageTextType30RightIconClick(actionItemData)
    }

    override fun onImageTextType3V2Click(dataType3: V2ImageTextSnippetDataType3?) {
        delegate.onImageTextType3V2Click(dataType3)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        delegate.onImageTextType4Click(data)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        delegate.onImageTextType5Click(data)
    }

    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        reference: WeakReference<View>?,
    ) {
        // Only the WeakReference is passed on, never the View itself, so this class holds no
        // strong reference to the view. The referent may already be cleared when delegate reads
        // it, and reference itself may be null.
        delegate.onImageTextType5TopRightIconClick(actionItemData, reference)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        delegate.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        delegate.onImageTextType42Click(data)
    }

    /**
     * buttonData comes before data here, while onImageTextType43Click puts actionItemData before
     * data. Keep each forwarding call in its own order.
     */
    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        data: ImageTextSnippetDataType43?,
    ) {
        delegate.onImageTextType43ButtonClick(buttonData, data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30Click(data)
    }

    override fun onImageTextType33ButtonClick(actionData: ActionItemData?) {
        delegate.onImageTextType33ButtonClick(actionData)
    }

    override fun onImageTextType43Click(actionItemData: ActionItemData?, data: ImageTextSnippetDataType43?) {
        delegate.onImageTextType43Click(actionItemData, data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        delegate.onImageTextType31Click(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        delegate.onImageTextType25Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        delegate.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        delegate.onImageTextType7Click(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        delegate.onImageTextType7V2Click(data)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        delegate.onImageTextType7V10ActionClick(data)
    }

    /**
     * V2ImageTextSnippetDataType32 callbacks take non-null data, so a null argument is rejected
     * before this method runs and delegate always receives an instance.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemViewed(data)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Impression(data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Click(data)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        delegate.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        delegate.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        delegate.onImageTextType9V2Click(type)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        delegate.onImageTextType35Click(data)
    }

    /**|-------- Image Text Snippets ---------|*/


    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        // The ImageTextSnippetDataType33 callbacks take non-null data, while
        // onImageTextType33ButtonClick takes a nullable ActionItemData. These are separate
        // interface members and are not interchangeable.
        delegate.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33CrossButtonClicked(data)
    }


    /**
     * The parameter is named actionItemData, but its type is OfferCarouselItemSnippetData. It is
     * forwarded under that type.
     */
    override fun onInformationStripRightIconClicked(actionItemData: OfferCarouselItemSnippetData?) {
        delegate.onInformationStripRightIconClicked(actionItemData)
    }

    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        delegate.onInputImageTextSnippetTitleClicked(data)

    }

    /**
     * clickHandledCount is passed through unchanged. Any counting or limit is up to delegate, and
     * this method neither checks nor resets it.
     */
    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, clickHandledCount: Int) {
        delegate.onInputImageTextSnippetButtonClickHandled(data, clickHandledCount)
    }

    override fun onInputRightButtonClicked(clickedItem: TextInputLayoutSnippetData?) {
        delegate.onInputRightButtonClicked(clickedItem)
    }

    override fun onInputFieldFocused(id: InputFieldSnippetData?) {
        delegate.onInputFieldFocused(id)
    }

    /**
     * text is non-null while data may be null. Delegate can get input text with no snippet data
     * attached.
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        delegate.onInputFieldButtonClick(data, text)
    }

    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        delegate.onInputTextChanged(textInputLayoutSnippetData)
    }

    /**
     * This takes no arguments, so delegate is not told which input showed the error.
     */
    override fun onInputTextErrorShown() {
        delegate.onInputTextErrorShown()
    }

    /**
     * hasFocus is passed first, and textInputLayoutSnippetData may be null. Delegate must handle a
     * focus change that carries no snippet data.
     */
    override fun onInputFocusChanged(
        hasFocus: Boolean,
        textInputLayoutSnippetData: TextInputLayoutSnippetData?,
    ) {
        delegate.onInputFocusChanged(hasFocus, textInputLayoutSnippetData)
    }

    override fun onIncrementClicked(
        position: Int?,
        quantity: Int?,
        showSnackBar: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        image: Border?,
        printMeta: PrintMeta?,
        itemCount: Int?,
    ) {
        // All eight arguments are passed by position. position, quantity and itemCount are all
        // Int?, and several others are nullable too. Swapping two of them still compiles but sends
        // the wrong values, so keep this order matched to the parameter list.
        delegate.onIncrementClicked(
            position,
            quantity,
            showSnackBar,
            printSetting,
            sectionType,
            image,
            printMeta,
            itemCount,
        )
    }

    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        delegate.onHorizontalProductSnippetClicked(data)
    }

    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        delegate.onImageAspirationCardType2Clicked(data)
    }

    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        delegate.onImageUnboundedCardClicked(data)
    }

    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoCardClicked(data)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoTopRightIconClicked(data)
    }

    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) {
        delegate.onImageWithOverlappingTextButtonClicked(data)
    }

    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        delegate.onImageTextColorVariantSnippetClicked(data)
    }

    /**
     * actionItemData is non-null here, but the right-icon callback for the same rail,
     * onInfoRailType4RightIconClicked, accepts null.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        delegate.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        delegate.onInfoRailType4RightIconClicked(actionItemData)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        delegate.onInfoRailType9ButtonClick(data)
    }

    /**
     * list may be null or empty, and either is handed to delegate unchanged. This method does not
     * filter it.
     */
    override fun onImageLoadingStatusChange(list: List<ActionItemData>?) {
        delegate.onImageLoadingStatusChange(list)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        delegate.onHorizontalRVBottomTagClicked(data)
    }

    /**
     * horizontalRvData is non-null, but view may be null, so an impression can reach delegate with
     * no view attached.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        view: View?,
    ) {
        delegate.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * interactionType and action are both nullable and forwarded as they arrive. Neither is
     * checked here.
     */
    override fun onHorizontalRVItemInteraction(
        interactionType: String?,
        action: HorizontalListProvider?,
    ) {
        delegate.onHorizontalRVItemInteraction(interactionType, action)
    }

    override fun onHorizontalListActionClicked(action: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(action)
    }

    override fun onHorizontalListActionViewed(action: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(action)
    }

    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) {
        delegate.onInformationStripOfferClick(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        delegate.onInfoRailType5ButtonClicked(data)
    }

    /**
     * Animation start and finish arrive as separate calls with the same nullable
     * InfoRailType5Data. Nothing here pairs them or checks their order.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationFinished(data)
    }

    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) {
        delegate.onImageTextTagSnippetClicked(data)
    }
}
