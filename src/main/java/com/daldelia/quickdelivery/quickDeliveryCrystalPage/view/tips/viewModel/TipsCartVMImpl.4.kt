package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

/**
 * View model for the tips cart list, typed on TipsCartResponse. Apart from onErrorMain, every
 * override below passes its arguments to delegate unchanged, in the same order, and returns
 * without doing anything else. A change in behaviour for any snippet interaction therefore belongs
 * in delegate, not here. A new callback added to BaseCalvizoSnippetInteractionProvider needs a
 * matching one-line forward here; otherwise this class keeps whatever the interface provides by
 * default.
 */
class TipsCartVMImpl :
    BaseRvDataHolderImpl<TipsCartResponse>(),
    BaseCalvizoSnippetInteractionProvider {
    // Shows the error overlay for the failure, with a retry action.
    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        // Assigning a new value replaces the overlay state, so a later failure overwrites an
        // earlier error screen rather than stacking a second one. The screen type comes from
        // getCuratedScreenType, so it depends on throwable, which may be null.
        _loadingErrorOverlayDataType.value =
            LoadingErrorOverlayDataType.errorWithDefaults(
                errorType = getCuratedScreenType(throwable),
                onClick = { requestData() }
            )
    }

    override fun onHeaderClicked(type: ImageTextSnippetDataTypeHeaderLite?) {
        // Null is passed on as received; whether a null header does anything is decided by
        // delegate.
        delegate.onHeaderClicked(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(type)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(type)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderTittleSuffixClicked(header: ImageTextDataTypeHeader?) {
        delegate.onHeaderTittleSuffixClicked(header)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(type)
    }

    override fun onFooterClicked(type: ImageTextSnippetDataTypeFooter?) {
        delegate.onFooterClicked(type)
    }

    /**
     * The Type33 callbacks take non-null data, unlike most others here, so Kotlin rejects a null
     * at the call site before delegate is reached.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        delegate.onHeaderType5ShareButtonClicked(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        delegate.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(type)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(type)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4Clicked(data)
    }

    override fun onFabSnippetClicked(type: FabSnippetData?) {
        delegate.onFabSnippetClicked(type)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4RightButtonClicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderRightIconClicked(
        header: ImageTextDataTypeHeader?,
        rightIconParsedData: ActionItemData?
    ) {
        // Both the header and its parsed right-icon action are forwarded, so delegate can act on
        // the icon's action without parsing it again from the header.
        delegate.onHeaderRightIconClicked(header, rightIconParsedData)
    }

    override fun onHeaderRightIcon2Clicked(
        header: ImageTextDataTypeHeader?,
        rightIcon2ParsedData: ActionItemData?
    ) {
        // Same contract as onHeaderRightIconClicked, but for the second right icon. Keep the two
        // separate so their actions are not confused.
        delegate.onHeaderRightIcon2Clicked(header, rightIcon2ParsedData)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(data)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        // Only the focus flag is forwarded; delegate does not learn which field changed focus.
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        // The root view and the textbox are passed through so delegate can locate the focused
        // field within the layout.
        delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        delegate.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {
        // Position is nullable and is forwarded as is; a missing position stays null and is not
        // defaulted to zero.
        delegate.onFeedbackButtonClicked(data, position)
    }

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        delegate.onEditButtonClicked(data)
    }

    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoCardClicked(data)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoTopRightIconClicked(data)
    }

    override fun onGameSnippetType2AssetClicked(data: ActionItemData?, view: View?) {
        // The clicked view goes along with the action data, for handlers that need the on-screen
        // view. It may be null.
        delegate.onGameSnippetType2AssetClicked(data, view)
    }

    override fun onGameSnippetType1AssetClicked(data: ActionItemData?, view: View?) {
        delegate.onGameSnippetType1AssetClicked(data, view)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        delegate.onFooterButtonClicked(data)
    }

    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        delegate.onGiftWrappingSnippetClick(data)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // Playback state is handed over with the video data so delegate can carry the current
        // playback into full screen.
        delegate.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGridContainerViewClicked(data: GridContainerData?) {
        delegate.onGridContainerViewClicked(data)
    }

    override fun onGridTopBgClicked(data: GridContainerData?) {
        delegate.onGridTopBgClicked(data)
    }

    override fun onGridBottomBgClicked(data: GridContainerData?) {
        delegate.onGridBottomBgClicked(data)
    }

    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        delegate.onHorizontalProductSnippetClicked(data)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        delegate.onHorizontalRVBottomTagClicked(data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        delegate.onEditButtonClick(data)
    }

    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) {
        delegate.onImageTextTagSnippetClicked(data)
    }

    override fun onExpandButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        playbackInfo: PlaybackInfo?,
        isExpanded: Boolean
    ) {
        // The expanded flag and playback info are forwarded together so the expand state and the
        // video position stay in step.
        delegate.onExpandButtonClicked(data, playbackInfo, isExpanded)
    }

    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        delegate.onImageAspirationCardType2Clicked(data)
    }

    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        delegate.onImageTextColorVariantSnippetClicked(data)
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        snippetData: List<ActionItemData>?
    ) {
        // The interacted item and the full list of options are both forwarded; either may be null.
        delegate.onFormFieldType2SnippetInteracted(type, data, snippetData)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(data)
    }

    override fun onDisabledCompoundButtonClicked(type: CompoundButtonDataType?) {
        delegate.onDisabledCompoundButtonClicked(type)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        delegate.onDropdownItemClicked(type, data)
    }

    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerBgClicked(data)
    }

    override fun onHorizontalContainerSnapPositionChange(
        oldPosition: Int,
        newPosition: Int,
        data: BHorizontalContainerData?
    ) {
        // Both the old and the new snap positions are forwarded, so delegate sees the change as a
        // pair rather than only the new index.
        delegate.onHorizontalContainerSnapPositionChange(oldPosition, newPosition, data)
    }

    override fun onFormFieldUpdated(
        formField: IFormValidatable?,
        data: Any?,
        idForM2Tracking: Boolean?
    ) {
        // The form field, its new value and the tracking flag are forwarded untouched. data is
        // untyped, so any casting happens in delegate.
        delegate.onFormFieldUpdated(formField, data, idForM2Tracking)
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, v: View?) {
        // inputFieldText is non-null, so delegate always receives some text for the action, even
        // if it is empty.
        delegate.onFormActionButtonClicked(data, inputFieldText, v)
    }

    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        delegate.onGroupImageSnippetClick(data)
    }

    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        delegate.onGroupImageV2SnippetClick(data)
    }

    override fun onHorizontalRVItemInteraction(type: String?, rvData: HorizontalListProvider?) {
        delegate.onHorizontalRVItemInteraction(type, rvData)
    }

    override fun onHideFooter(message: String?) {
        delegate.onHideFooter(message)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, v: View?) {
        delegate.onHorizontalRailImpression(horizontalRvData, v)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        delegate.onErrorButtonClicked(buttonData)
    }

    override fun onImageLoadingStatusChange(failed: List<ActionItemData>?) {
        // Forwards the list of failed image items; a null list is forwarded as null, not as an
        // empty list.
        delegate.onImageLoadingStatusChange(failed)
    }
}
