package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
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
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

/**
 * Forwards every snippet interaction listed here to the wrapped provider, passing each argument
 * through unchanged and in the same order, and returns nothing of its own. It keeps no state of
 * its own, so what any of these events does is decided entirely by the provider passed in at
 * construction. A new override added here should also forward, or the event stops reaching that
 * provider.
 */
class AgeConsentViewModel(private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider) : BaseRvDataHolderImpl<FetchApiResponseModel>(), BaseCalvizoSnippetInteractionProvider {
    /**
     * The parameter order here (sectionType before printSetting and type) differs from
     * onDecrementClicked (type before printSetting and sectionType). Both are forwarded
     * positionally, so swapping arguments while editing either call would mix up the two String
     * values without a compile error.
     */
    override fun onConfigurationChanged(count: Int?, index: Int?,  sectionType: String?, printSetting: PrintSetting?, type: String?, border: Border?, isAdd: Boolean?, printMeta: PrintMeta?) {
        snippetInteractionProvider.onConfigurationChanged(count, index,  sectionType, printSetting,  type, border, isAdd, printMeta)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    override fun onCrystalBottomContainerButtonClicked(crystalSnippetDataType6: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(crystalSnippetDataType6)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The rating value is passed on as given, with no range check here.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, snippetData: CrystalSnippetDataType1?, value: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(actionData, snippetData, value)
    }

    /**
     * The index is passed on as given, with no bounds check here.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, type: CrystalSnippetDataType1?, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(actionItemData, type, index)
    }

    override fun onCrystalSnippet1RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(actionItemData)
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(type)
    }

    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }

    override fun onCrystalSnippetType6RightIcon2Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(type)
    }

    override fun onCrystalSnippetType6RightItemClicked(actionItemData: ActionItemData?, secondaryActionsProvider: SecondaryActionsProvider?, type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(actionItemData, secondaryActionsProvider, type)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    /**
     * This CrystalSnippetDataType1 is the calvizoCommonsKit type, written out in full because the
     * imported CrystalSnippetDataType1 is the zomato one used by the onCrystalSnippet1 callbacks.
     * Replacing the full name with the short one would bind it to the other class and break the
     * override.
     */
    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(data)
    }

    /**
     * Uses the same fully qualified calvizoCommonsKit type as onCrystalV2RightButtonClicked, not
     * the imported one.
     */
    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(data)
    }

    /**
     * Uses the same fully qualified calvizoCommonsKit type as onCrystalV2RightButtonClicked, not
     * the imported one.
     */
    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(data)
    }

    override fun onCustomButtonClicked(actionItemData: ActionItemData?, rootView: String?) {
        snippetInteractionProvider.onCustomButtonClicked(actionItemData, rootView)
    }

    override fun onCustomStripClicked(customStripData: CustomStripData?, rootView: String?) {
        snippetInteractionProvider.onCustomStripClicked(customStripData, rootView)
    }

    /**
     * sectionType is the only non-null String in this signature, so callers must supply it even
     * when the other values are null.
     */
    override fun onDecrementClicked(count: Int?, index: Int?,  type: String?, printSetting: PrintSetting?, sectionType: String, border: Border?, printMeta: PrintMeta?, quantity: Int?) {
        snippetInteractionProvider.onDecrementClicked(count, index,  type, printSetting,  sectionType, border, printMeta, quantity)
    }

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(data)
    }

    override fun onDeliveryInstructionButtonEdited(isEnabled: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEnabled)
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

    override fun onDropdownItemClicked(data: FormFieldDataType2?, item: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(data, item)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onExpandButtonClicked(snippetData: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isSkuClick: Boolean) {
        snippetInteractionProvider.onExpandButtonClicked(snippetData, playbackInfo, isSkuClick)
    }

    override fun onExpandableTextClicked(item: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(item)
    }

    override fun onFabSnippetClicked(data: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFeedbackButtonClicked(actionData: ActionItemData?, payload: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(actionData, payload)
    }

    override fun onFocusChange(isFocussed: Boolean) {
        snippetInteractionProvider.onFocusChange(isFocussed)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(data)
    }

    /**
     * inputFieldText is non-null, so an empty field arrives as an empty sequence rather than null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, textView: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, textView)
    }

    override fun onFormFieldType2FocusClear(isFocussed: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(isFocussed)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocussed: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(isFocussed)
    }

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, item: ActionItemData?, items: List<ActionItemData?>?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(data, item, items)
    }

    /**
     * All three arguments are non-null here, unlike most callbacks in this class.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, isFocussed: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, isFocussed)
    }

    override fun onFormFieldUpdated(cell: IFormValidatable?, updatedData: Any?, shouldValidate: Boolean?) {
        snippetInteractionProvider.onFormFieldUpdated(cell, updatedData, shouldValidate)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    /**
     * Both arguments are non-null, so a caller cannot forward a missing video or playback state
     * through this path.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGameSnippetType1AssetClicked(actionItemData: ActionItemData?, assetContainer: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(actionItemData, assetContainer)
    }

    override fun onGameSnippetType2AssetClicked(actionItemData: ActionItemData?, assetContainer: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(actionItemData, assetContainer)
    }

    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(data)
    }

    override fun onGridBottomBgClicked(carouselVM: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(carouselVM)
    }

    override fun onGridContainerViewClicked(carouselVM: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(carouselVM)
    }

    override fun onGridTopBgClicked(carouselVM: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(carouselVM)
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

    override fun onHeaderRightIcon2Clicked(data: ImageTextDataTypeHeader?, item: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(data, item)
    }

    override fun onHeaderRightIconClicked(data: ImageTextDataTypeHeader?, item: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIconClicked(data, item)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(headerSnippetDataType9: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(headerSnippetDataType9)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(rightButton: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(rightButton)
    }

    override fun onHeaderTittleSuffixClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(item: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(item)
    }

    override fun onHeaderType4Clicked(item: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(item)
    }

    override fun onHeaderType4RightButtonClicked(item: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(item)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHideFooter(resourceName: String?) {
        snippetInteractionProvider.onHideFooter(resourceName)
    }

    override fun onHorizontalContainerBgClicked(carouselVM: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(carouselVM)
    }

    /**
     * absolutePosition and count are forwarded without any check that the position lies within
     * count.
     */
    override fun onHorizontalContainerSnapPositionChange(absolutePosition: Int, count: Int, horizontalVM: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(absolutePosition, count, horizontalVM)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(data)
    }

    override fun onHorizontalRVBottomTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(actionItemData)
    }

    override fun onHorizontalRVItemInteraction(impressionTypeTag: String?, horizontalPaginationVMData: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(impressionTypeTag, horizontalPaginationVMData)
    }

    /**
     * horizontalRvData is required while itemView may be null.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, itemView: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, itemView)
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
     * The list is forwarded as received, including null entries or a null list.
     */
    override fun onImageLoadingStatusChange(isFailed: List<ActionItemData?>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(isFailed)
    }

    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(data)
    }
}
