package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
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
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

import java.lang.ref.WeakReference

// Forwards the snippet interaction callbacks (headers, images, image-text snippets and info rails)
// to the injected snippet interaction provider.
class GenericBottomSheetVMImpl :
    BaseViewModel(),
    GenericBottomSheetDataSource,
    BaseCalvizoSnippetInteractionProvider {

    /**
     * Every override in this class forwards to this provider with the same arguments, unchanged
     * and unchecked. Nulls, empty lists and out-of-range values all reach the provider as given,
     * so any validation belongs there.
     */
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider

    override fun onHeaderType2Clicked(header: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(header)
    }

    override fun onHeaderType2RightButtonClicked(header: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(header)
    }

    override fun onHeaderType3Clicked(header: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(header)
    }

    override fun onHeaderType4Clicked(header: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(header)
    }

    override fun onHeaderType4RightButtonClicked(header: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(header)
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    /**
     * The footer value may be null and is passed on without interpretation.
     */
    override fun onHideFooter(value: String?) {
        snippetInteractionProvider.onHideFooter(value)
    }

    override fun onHorizontalContainerBgClicked(item: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(item)
    }

    override fun onHorizontalContainerSnapPositionChange(
        oldPos: Int,
        newPos: Int,
        snippetData: BHorizontalContainerData?,
    ) {
        // oldPos and newPos keep their order here. Swapping them would still compile, since both
        // are Int, but it would report the snap movement backwards.
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(oldPos,
            newPos, snippetData)
    }

    override fun onHorizontalListActionClicked(snippet: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(snippet)
    }

    override fun onHorizontalListActionViewed(snippet: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(snippet)
    }

    override fun onHorizontalProductSnippetClicked(snippet: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(snippet)
    }

    override fun onHorizontalRVBottomTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(actionItemData)
    }

    override fun onHorizontalRVItemInteraction(
        action: String?,
        item: HorizontalListProvider?,
    ) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(action, item)
    }

    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        view: View?,
    ) {
        // By its signature the rail data here is never null, while the view may be null. Both are
        // passed on as received.
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageAspirationCardType2Clicked(
        cardData: ImageAspirationCardType2Data?,
    ) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(cardData)
    }

    override fun onImageInfoCardClicked(aspirationCard: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(aspirationCard)
    }

    override fun onImageInfoTopRightIconClicked(aspirationCard: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(aspirationCard)
    }

    /**
     * The impressions list may be null or empty. It is passed on without filtering, so an empty
     * list still reaches the provider.
     */
    override fun onImageLoadingStatusChange(impressions: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(impressions)
    }

    override fun onImageTextColorVariantSnippetClicked(vData: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(vData)
    }

    /**
     * The type-32 callbacks take non-null data, unlike most of the nullable callbacks in this
     * class.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(
        data: V2ImageTextSnippetDataType32,
    ) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(
        data: V2ImageTextSnippetDataType32,
    ) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetType11Click(snippetType11: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(snippetType11)
    }

    /**
     * The type-33 snippet callbacks take non-null data. The separate button callback further down
     * takes nullable ActionItemData instead.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(
        data: ImageTextSnippetDataType33,
    ) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(
        data: ImageTextSnippetDataType33,
    ) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextTagSnippetClicked(itemData: ImageTextTagSnippetData?) {
        snippetInteractionProvider.onImageTextTagSnippetClicked(itemData)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    /**
     * Impression and click callbacks for the same snippet type are kept separate. The provider can
     * therefore tell a view apart from a tap.
     */
    override fun onImageTextType14V2Impression(snippetType: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(snippetType)
    }

    override fun onImageTextType14V2RightActionClick(snippetType: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(snippetType)
    }

    override fun onImageTextType15V2ActionClick(snippetType: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(snippetType)
    }

    override fun onImageTextType15V2BottomActionClick(snippetType: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(snippetType)
    }

    override fun onImageTextType15V2RightActionClick(snippetType: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(snippetType)
    }

    /**
     * The type-16 data is non-null here and is forwarded as is.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(snippetType: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(snippetType)
    }

    override fun onImageTextType18Click(type18: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type18)
    }

    override fun onImageTextType18Impression(type18: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type18)
    }

    override fun onImageTextType18OverlayImageClick(type18: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type18)
    }

    override fun onImageTextType1Click(type1: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type1)
    }

    override fun onImageTextType1V2Click(type1: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type1)
    }

    override fun onImageTextType21Click(type21: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type21)
    }

    override fun onImageTextType21Impression(type21: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type21)
    }

    override fun onImageTextType22Click(type22: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type22)
    }

    override fun onImageTextType22Impression(type22: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type22)
    }

    override fun onImageTextType23Click(type23: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type23)
    }

    override fun onImageTextType25Click(actionData: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(actionData)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(data)
    }

    override fun onImageTextType2Click(type2: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type2)
    }

    override fun onImageTextType2V2Click(type2: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type2)
    }

    override fun onImageTextType30Click(actionData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(actionData)
    }

    override fun onImageTextType30RightButtonClick(actionData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(actionData)
    }

    /**
     * This callback carries only the icon's ActionItemData, not the type-30 snippet data.
     */
    override fun onImageTextType30RightIconClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(actionData)
    }

    override fun onImageTextType31Click(actionData: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(actionData)
    }

    /**
     * This callback carries only the button's ActionItemData, not the type-33 snippet data.
     */
    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(actionItemData)
    }

    override fun onImageTextType35Click(type2: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type2)
    }

    override fun onImageTextType3Click(type3: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type3)
    }

    override fun onImageTextType3V2Click(type3: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type3)
    }

    override fun onImageTextType41Click(type41: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type41)
    }

    override fun onImageTextType42Click(type42: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type42)
    }

    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        snippetType: ImageTextSnippetDataType43?,
    ) {
        // The button data comes first and the snippet second. Both may be null and are passed on
        // independently.
        snippetInteractionProvider.onImageTextType43ButtonClick(buttonData, snippetType)
    }

    override fun onImageTextType43Click(
        firstTextClickData: ActionItemData?,
        snippetType: ImageTextSnippetDataType43?,
    ) {
        // The first-text click data is forwarded alongside the snippet so the provider sees both.
        // Either one may be null.
        snippetInteractionProvider.onImageTextType43Click(firstTextClickData, snippetType)
    }

    /**
     * The argument is forwarded under its declared type, ImageTextSnippetDataType4, whatever the
     * parameter is called.
     */
    override fun onImageTextType4Click(type5: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type5)
    }

    override fun onImageTextType5Click(type5: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type5)
    }

    override fun onImageTextType5TopRightIconClick(
        data: ActionItemData?,
        view: WeakReference<View>?,
    ) {
        // The view arrives wrapped in a WeakReference and is passed on without being dereferenced,
        // so this method keeps no strong reference to it.
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, view)
    }

    override fun onImageTextType6Click(type1: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type1)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type7: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type7)
    }

    override fun onImageTextType7V10ActionClick(type10: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type10)
    }

    override fun onImageTextType7V2Click(type7: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type7)
    }

    override fun onImageTextType8Click(type8: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type8)
    }

    override fun onImageTextType9Click(type9: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type9)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageUnboundedCardClicked(unboundedCard: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageUnboundedCardClicked(unboundedCard)
    }

    override fun onImageWithOverlappingTextButtonClicked(snippetData: ImageWithOverlappingTextSnippetData?) {
        snippetInteractionProvider.onImageWithOverlappingTextButtonClicked(snippetData)
    }

    override fun onIncrementClicked(
        add: Int?,
        quantity: Int?,
        itemId: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
        maxUom: Int?,
    ) {
        // This forwards all eight arguments in the order the provider declares them. Several of
        // them share a type (add, quantity and maxUom are Int?), so a reordered argument would
        // still compile but carry the wrong value. Only sectionType is non-null.
        snippetInteractionProvider.onIncrementClicked(add, quantity, itemId,
            printSetting, sectionType, border, printMeta, maxUom)
    }

    /**
     * The action data is non-null here. The right-icon variant below accepts null.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionItemData)
    }

    /**
     * The animation start and finish callbacks are forwarded independently, so this class imposes
     * no ordering between them.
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

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInformationStripOfferClick(item: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripOfferClick(item)
    }

    override fun onInformationStripRightIconClicked(item: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripRightIconClicked(item)
    }

}
