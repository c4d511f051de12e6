package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

// Forwards every snippet interaction callback to the wrapped provider.
class PersonalizedCardSnippetInteraction(
    private val delegate: BaseCalvizoSnippetInteractionProvider,
) : BaseCalvizoSnippetInteractionProvider {
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        delegate.onErrorButtonClicked(buttonData)
    }

    /**
     * The expanded state is forwarded, not toggled or stored here. This wrapper holds no state of
     * its own, so repeated calls with the same flag reach the delegate unchanged.
     */
    override fun onExpandButtonClicked(data: CrystalVerticalTextImageSnippetData?, info: PlaybackInfo?, isExpanded: Boolean) {
        delegate.onExpandButtonClicked(data, info, isExpanded)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(data)
    }

    override fun onFabSnippetClicked(data: FabSnippetData?) {
        delegate.onFabSnippetClicked(data)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(type)
    }

    /**
     * A null value is forwarded as null, not replaced by zero. A missing rating therefore stays
     * distinct from a rating of zero.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, value: Int?) {
        delegate.onFeedbackButtonClicked(data, value)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        delegate.onFooterButtonClicked(data)
    }

    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter?) {
        delegate.onFooterClicked(footer)
    }

    /**
     * The input text is a non-null CharSequence and goes through as received: empty or blank text
     * is not trimmed, checked or turned into null. The delegate sees exactly what the form field
     * held.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        delegate.onFormActionButtonClicked(type, inputFieldText, view)
    }

    /**
     * The cleared flag is forwarded unchanged, whether it is true or false.
     */
    override fun onFormFieldType2FocusClear(isCleared: Boolean) {
        delegate.onFormFieldType2FocusClear(isCleared)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * The list itself may be null and may hold null entries. Neither case is filtered here, so the
     * delegate must accept both.
     */
    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?, list: List<ActionItemData?>?) {
        delegate.onFormFieldType2SnippetInteracted(type, data, list)
    }

    /**
     * Both views are non-null by signature, so Kotlin rejects null at this boundary before the
     * delegate is reached. Only the focus flag varies between calls.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    /**
     * The value is passed as Any? with no cast, and a null flag stays null instead of becoming
     * false. The delegate can still tell "no flag" apart from an explicit false.
     */
    override fun onFormFieldUpdated(validatable: IFormValidatable?, value: Any?, flag: Boolean?) {
        delegate.onFormFieldUpdated(validatable, value, flag)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(type)
    }

    /**
     * Both arguments are non-null by signature. The playback info is handed over without being
     * read or changed here, so any position it carries reaches the delegate unchanged.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        delegate.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGameSnippetType1AssetClicked(data: ActionItemData?, view: View?) {
        delegate.onGameSnippetType1AssetClicked(data, view)
    }

    override fun onGameSnippetType2AssetClicked(data: ActionItemData?, view: View?) {
        delegate.onGameSnippetType2AssetClicked(data, view)
    }

    /**
     * Null snippet data is forwarded rather than ignored. This holds for every nullable callback
     * in this class.
     */
    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        delegate.onGiftWrappingSnippetClick(data)
    }

    override fun onGridBottomBgClicked(data: GridContainerData?) {
        delegate.onGridBottomBgClicked(data)
    }

    override fun onGridContainerViewClicked(data: GridContainerData?) {
        delegate.onGridContainerViewClicked(data)
    }

    override fun onGridTopBgClicked(data: GridContainerData?) {
        delegate.onGridTopBgClicked(data)
    }

    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        delegate.onGroupImageSnippetClick(data)
    }

    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        delegate.onGroupImageV2SnippetClick(data)
    }

    /**
     * A null header is forwarded rather than dropped, so the delegate receives every header click,
     * even one without data.
     */
    override fun onHeaderClicked(lite: ImageTextSnippetDataTypeHeaderLite?) {
        delegate.onHeaderClicked(lite)
    }

    override fun onHeaderRightIcon2Clicked(header: ImageTextDataTypeHeader?, data: ActionItemData?) {
        delegate.onHeaderRightIcon2Clicked(header, data)
    }

    override fun onHeaderRightIconClicked(header: ImageTextDataTypeHeader?, data: ActionItemData?) {
        delegate.onHeaderRightIconClicked(header, data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(type)
    }

    /**
     * Only the button data is passed, not the enclosing type-9 header data. The delegate cannot
     * reach the header from this call.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderTittleSuffixClicked(header: ImageTextDataTypeHeader?) {
        delegate.onHeaderTittleSuffixClicked(header)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4Clicked(data)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4RightButtonClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        delegate.onHeaderType5ShareButtonClicked(type)
    }

    /**
     * The text may be null and is forwarded as is. No default footer text is substituted.
     */
    override fun onHideFooter(text: String?) {
        delegate.onHideFooter(text)
    }

    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerBgClicked(data)
    }

    /**
     * Both positions go through in the order received and are never compared here, so equal
     * positions are forwarded too. Swapping the two arguments would make the delegate read the
     * snap in the wrong direction.
     */
    override fun onHorizontalContainerSnapPositionChange(position: Int, previousPosition: Int, data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerSnapPositionChange(position, previousPosition, data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        delegate.onHorizontalProductSnippetClicked(data)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        delegate.onHorizontalRVBottomTagClicked(data)
    }

    /**
     * The item key may be null or empty and is passed as is. No lookup against the data happens
     * here.
     */
    override fun onHorizontalRVItemInteraction(itemKey: String?, data: HorizontalListProvider?) {
        delegate.onHorizontalRVItemInteraction(itemKey, data)
    }

    /**
     * The rail data is non-null by signature, while the view may be null. A delegate that measures
     * visibility has to cope with a missing view.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        delegate.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        delegate.onImageAspirationCardType2Clicked(data)
    }

    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoCardClicked(data)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoTopRightIconClicked(data)
    }

    /**
     * A null list and an empty list are both forwarded unchanged. Neither is collapsed into the
     * other, so the delegate still sees which one it got.
     */
    override fun onImageLoadingStatusChange(list: List<ActionItemData?>?) {
        delegate.onImageLoadingStatusChange(list)
    }

    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        delegate.onImageTextColorVariantSnippetClicked(data)
    }

    /**
     * The three type-32 callbacks (action button, whole card, second image) each route to their
     * own delegate method. Crossing any two would fire the wrong action for the tap.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(type)
    }

    /**
     * The four type-33 callbacks (card, cross button, impression, top-right button) each map to
     * their matching delegate method. Routing an impression to a click handler would count a view
     * as a tap.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) {
        delegate.onImageTextTagSnippetClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(type)
    }

    /**
     * This is one of the few click callbacks whose data is non-null. Callers cannot send null
     * here, unlike the other image-text types.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        delegate.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Click(type)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Impression(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        delegate.onImageTextType23Click(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        delegate.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemViewed(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        delegate.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        delegate.onImageTextType2V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30Click(type)
    }

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30RightButtonClick(type)
    }

    /**
     * This right-icon callback carries only the ActionItemData, unlike the other type-30
     * callbacks, which pass the whole snippet data.
     */
    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        delegate.onImageTextType30RightIconClick(data)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        delegate.onImageTextType31Click(type)
    }

    /**
     * This type-33 button callback takes ActionItemData rather than the snippet data. It is a
     * separate path from the type-33 callbacks above, and both must be kept.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        delegate.onImageTextType33ButtonClick(data)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        delegate.onImageTextType35Click(type)
    }
}
