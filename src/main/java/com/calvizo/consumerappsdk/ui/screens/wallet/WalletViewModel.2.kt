package com.calvizo.consumerappsdk.ui.screens.wallet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

/**
 * Forwards the snippet interaction callbacks to the wrapped interaction provider.
 */
class WalletViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<WalletResponse>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Every callback in this class hands its arguments to snippetInteractionProvider unchanged,
     * and null values are passed on rather than filtered out. Any null check or default belongs in
     * the provider, because this layer adds no handling of its own.
     */
    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(data)
    }

    /**
     * The right-item type is written with its full package name because it is not in the imports.
     * actionItemData, rightItem and data keep the order the interface declares them in.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        actionItemData: ActionItemData?,
        rightItem: com.zomato.ui.atomiclib.snippets.SnippetRightItem?,
        data: CrystalSnippetDataType6?
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(actionItemData, rightItem, data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    /**
     * CrystalSnippetDataType1 is written with its full package name in the three Type1 callbacks
     * because it is not imported. It is a different type from the CrystalSnippetDataType2 and
     * CrystalSnippetDataType6 used nearby.
     */
    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(data)
    }

    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(data)
    }

    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(data)
    }

    override fun onCustomButtonClicked(data: ActionItemData?, identifier: String?) {
        snippetInteractionProvider.onCustomButtonClicked(data, identifier)
    }

    override fun onCustomStripClicked(data: CustomStripData?, identifier: String?) {
        snippetInteractionProvider.onCustomStripClicked(data, identifier)
    }

    /**
     * sectionType is the only parameter here that cannot be null. Every other value, including
     * both counts, may arrive as null and is passed on as null.
     */
    override fun onDecrementClicked(
        currentCount: Int?,
        position: Int?,
        identifier: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
        totalCount: Int?
    ) {
        // The eight arguments are passed in the same order the interface declares them. Several
        // neighbours share a type, such as the two Int? counts, so swapping two of them would
        // still compile but send the wrong values.
        snippetInteractionProvider.onDecrementClicked(
            currentCount, position, identifier, printSetting, sectionType, border, printMeta,
            totalCount
        )
    }

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(data)
    }

    override fun onDeliveryInstructionButtonEdited(isEdited: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEdited)
    }

    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(data)
    }

    override fun onDropdownItemClicked(formFieldData: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(formFieldData, data)
    }

    /**
     * The names onEditButtonClick and onEditButtonClicked differ by one word and take different
     * types: ActionItemData here and BImagePreviewSnippetData below. Each one must forward to its
     * own counterpart.
     */
    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    /**
     * buttonData cannot be null, unlike most parameters in this class. The provider always
     * receives an actual ButtonData from this path.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * playbackInfo may be null here, whereas onFullScreenClicked requires it to be present.
     */
    override fun onExpandButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        playbackInfo: PlaybackInfo?,
        isExpanded: Boolean
    ) {
        snippetInteractionProvider.onExpandButtonClicked(data, playbackInfo, isExpanded)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFabSnippetClicked(data: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(data, position)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(data)
    }

    /**
     * inputFieldText cannot be null and is forwarded as the same CharSequence, whereas data and
     * view may be null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(clearFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(clearFocus)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormFieldType2SnippetInteracted(
        formFieldData: FormFieldDataType2?,
        data: ActionItemData?,
        actionItems: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(formFieldData, data, actionItems)
    }

    /**
     * root and textboxView cannot be null in this callback. Only the focus flag comes with them.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    /**
     * field is typed Any?, so the value reaches the provider without any type check here.
     * isInitializing is a nullable Boolean and is not defaulted to false, so the provider sees
     * null as a distinct value.
     */
    override fun onFormFieldUpdated(
        formFieldDataType5: com.calvizo.calvizoCommonsKit.models.base.BaseSnippetDataType5?,
        field: Any?,
        isInitializing: Boolean?
    ) {
        snippetInteractionProvider.onFormFieldUpdated(formFieldDataType5, field, isInitializing)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    /**
     * data and playbackInfo both cannot be null here, so the provider always receives a video and
     * its playback state together.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGameSnippetType1AssetClicked(data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(data, view)
    }

    override fun onGameSnippetType2AssetClicked(data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(data, view)
    }

    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(data)
    }

    override fun onGridBottomBgClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(data)
    }

    override fun onGridContainerViewClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(data)
    }

    override fun onGridTopBgClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(data)
    }

    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(data)
    }

    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(data)
    }

    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }

    override fun onHeaderRightIcon2Clicked(headerData: ImageTextDataTypeHeader?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(headerData, data)
    }

    override fun onHeaderRightIconClicked(headerData: ImageTextDataTypeHeader?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIconClicked(headerData, data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderTittleSuffixClicked(headerData: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(headerData)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    override fun onHideFooter(identifier: String?) {
        snippetInteractionProvider.onHideFooter(identifier)
    }

    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(data)
    }

    /**
     * currentPosition comes before previousPosition. Both are Int values and cannot be null, so
     * swapping them would still compile but would reverse the reported snap direction.
     */
    override fun onHorizontalContainerSnapPositionChange(
        currentPosition: Int,
        previousPosition: Int,
        data: BHorizontalContainerData?
    ) {
        // The order currentPosition, previousPosition, data is kept when forwarding.
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(currentPosition, previousPosition, data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * Each view event is forwarded as it arrives, without any de-duplication at this layer.
     * Repeated calls for the same data reach the provider repeatedly.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(data)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    override fun onHorizontalRVItemInteraction(interactionType: String?, horizontalRvData: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(interactionType, horizontalRvData)
    }

    /**
     * horizontalRvData cannot be null, while view can. An impression may therefore be reported
     * without a view attached.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(data)
    }

    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(data)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(data)
    }

    /**
     * actionItems may be null or empty and is forwarded as it is, without a check here.
     */
    override fun onImageLoadingStatusChange(actionItems: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(actionItems)
    }

    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(data)
    }

    /**
     * The three Type32 callbacks take V2ImageTextSnippetDataType32 that cannot be null, so the
     * provider always receives the snippet data.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }

    /**
     * The four Type33 callbacks take ImageTextSnippetDataType33 that cannot be null.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    /**
     * Impressions are forwarded each time they are raised, with no once-only guard here.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }
}
