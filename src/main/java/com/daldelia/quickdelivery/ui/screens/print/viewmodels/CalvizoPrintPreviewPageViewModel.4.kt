package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

/**
 * View model for the print preview page that takes on the snippet interaction contract by
 * forwarding every callback, unchanged, to a single delegate. No method here adds logic, filtering
 * or null checks. Any null, empty or duplicate input reaches the delegate exactly as the caller
 * sent it, so that is where such cases must be handled. When the interface gains a method, add a
 * matching one-line forward here to keep this page in line with the delegate.
 */
class CalvizoPrintPreviewPageViewModel : UploadFilesVM(),
    BaseCalvizoSnippetInteractionProvider {

    /**
     * The delegate gets lambdas rather than values. `{ this }` and `{ context }` are read each
     * time the delegate invokes them, not once when this property is initialised. So the delegate
     * sees whatever `context` holds at the moment of the interaction. Passing `context` directly
     * would freeze its value during construction, when the inherited state may not be set up yet.
     * Keep these as lambdas.
     */
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider =
        BblinkitSnippetInteractionProvider({ this }, { context })

    /**
     * Forwards the form action press with the raw input text. The text is passed as a CharSequence
     * without trimming or validation, so an empty string reaches the delegate as is.
     */
    override fun onFormActionButtonClicked(
        item: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(item, inputFieldText, view)
    }

    /**
     * The flag is passed straight through. This class does not decide whether focus is actually
     * cleared.
     */
    override fun onFormFieldType2FocusClear(listener: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(listener)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * All three arguments are nullable and forwarded in the same order. A null `data` or
     * `leftView` is not replaced with an empty value here.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        leftView: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, leftView)
    }

    /**
     * `root` and `textboxView` are non-null, so callers must supply real views. Only `hasFocus`
     * carries the state change.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    /**
     * `ignoreUpdate` is a nullable Boolean and is forwarded as is. Null is not coerced to false
     * here, so the delegate alone decides what null means.
     */
    override fun onFormFieldUpdated(item: IFormValidatable?, id: Any?, ignoreUpdate: Boolean?) {
        snippetInteractionProvider.onFormFieldUpdated(item, id, ignoreUpdate)
    }

    override fun onFormSnippetEditTextHasFocus(snippetItem: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(snippetItem)
    }

    /**
     * Both arguments are non-null by signature. The playback state travels with the data so the
     * full-screen view can pick it up.
     */
    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGameSnippetType1AssetClicked(item: ActionItemData?, refView: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(item, refView)
    }

    override fun onGameSnippetType2AssetClicked(item: ActionItemData?, refView: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(item, refView)
    }

    override fun onGiftWrappingSnippetClick(snippetData: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(snippetData)
    }

    override fun onGridBottomBgClicked(item: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(item)
    }

    override fun onGridContainerViewClicked(item: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(item)
    }

    override fun onGridTopBgClicked(item: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(item)
    }

    override fun onGroupImageSnippetClick(snippetData: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(snippetData)
    }

    override fun onGroupImageV2SnippetClick(snippetData: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(snippetData)
    }

    override fun onHeaderClicked(itemHeader: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(itemHeader)
    }

    /**
     * Both right-icon handlers take the header plus the tapped action. Keep the argument order,
     * since swapping to the other icon's method would route the tap to the wrong handler.
     */
    override fun onHeaderRightIcon2Clicked(
        itemHeader: ImageTextDataTypeHeader?,
        view: ActionItemData?
    ) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(itemHeader, view)
    }

    override fun onHeaderRightIconClicked(
        itemHeader: ImageTextDataTypeHeader?,
        view: ActionItemData?
    ) {
        snippetInteractionProvider.onHeaderRightIconClicked(itemHeader, view)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(itemHeader: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(itemHeader)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(itemHeader: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(itemHeader)
    }

    /**
     * This one receives only the button data, unlike the type 9 container click above, which
     * receives the whole header.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(itemHeader: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(itemHeader)
    }

    override fun onHeaderTittleSuffixClicked(itemHeader: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(itemHeader)
    }

    override fun onHeaderType2Clicked(headerDataType2: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(headerDataType2)
    }

    override fun onHeaderType2RightButtonClicked(headerDataType2: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(headerDataType2)
    }

    override fun onHeaderType3Clicked(headerDataType3: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(headerDataType3)
    }

    override fun onHeaderType4Clicked(headerDataType4: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(headerDataType4)
    }

    override fun onHeaderType4RightButtonClicked(headerDataType4: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(headerDataType4)
    }

    override fun onHeaderType5ShareButtonClicked(itemHeader: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(itemHeader)
    }

    override fun onHideFooter(snippetId: String?) {
        snippetInteractionProvider.onHideFooter(snippetId)
    }

    override fun onHorizontalContainerBgClicked(item: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(item)
    }

    /**
     * Positions are forwarded in old-then-new order without range checks. A swap here would invert
     * the reported snap direction, so keep the order matched to the delegate's parameters.
     */
    override fun onHorizontalContainerSnapPositionChange(
        oldPosition: Int,
        newPosition: Int,
        data: BHorizontalContainerData?
    ) {
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(oldPosition, newPosition, data)
    }

    override fun onHorizontalListActionClicked(listActionData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(listActionData)
    }

    override fun onHorizontalListActionViewed(listActionData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(listActionData)
    }

    override fun onHorizontalProductSnippetClicked(item: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(item)
    }

    override fun onHorizontalRVBottomTagClicked(item: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(item)
    }

    /**
     * `actionType` may be null and is not defaulted here.
     */
    override fun onHorizontalRVItemInteraction(
        actionType: String?,
        intrGoodiesData: HorizontalListProvider?
    ) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(actionType, intrGoodiesData)
    }

    /**
     * `horizontalRvData` is non-null, while the container view may be null and is passed through
     * unchanged.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        containerRef: View?
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, containerRef)
    }

    override fun onImageAspirationCardType2Clicked(model: ImageAspirationCardType2Data?) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(model)
    }

    override fun onImageInfoCardClicked(model: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(model)
    }

    override fun onImageInfoTopRightIconClicked(model: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(model)
    }

    /**
     * The list of failed images may be null or empty and is forwarded without filtering.
     * Duplicates, if any, are kept.
     */
    override fun onImageLoadingStatusChange(failedImageInfo: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(failedImageInfo)
    }

    override fun onImageTextColorVariantSnippetClicked(model: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(model)
    }

    /**
     * The three type 32 handlers take non-null data, unlike most handlers here. Callers must not
     * pass a missing model.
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

    override fun onImageTextSnippetType11Click(model: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(model)
    }

    /**
     * The four type 33 handlers also require non-null data, so only a present model reaches them.
     */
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

    override fun onImageTextTagSnippetClicked(imageTagData: ImageTextTagSnippetData?) {
        snippetInteractionProvider.onImageTextTagSnippetClicked(imageTagData)
    }

    override fun onImageTextType10BottomButtonClick(model: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(model)
    }

    override fun onImageTextType14V2Impression(model: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(model)
    }

    override fun onImageTextType14V2RightActionClick(model: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(model)
    }

    override fun onImageTextType15V2ActionClick(model: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(model)
    }

    override fun onImageTextType15V2BottomActionClick(model: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(model)
    }

    override fun onImageTextType15V2RightActionClick(model: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(model)
    }

    /**
     * Type 16 data is non-null by signature.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(item)
    }

    override fun onImageTextType18Click(model: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(model)
    }

    override fun onImageTextType18Impression(model: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(model)
    }

    override fun onImageTextType18OverlayImageClick(model: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(model)
    }

    override fun onImageTextType1Click(model: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(model)
    }

    override fun onImageTextType1V2Click(model: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(model)
    }

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(item)
    }

    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(item)
    }

    override fun onImageTextType22Click(subModel: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(subModel)
    }

    override fun onImageTextType22Impression(subModel: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(subModel)
    }

    override fun onImageTextType23Click(model: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(model)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(item)
    }

    override fun onImageTextType26ItemViewed(item: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(item)
    }

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(item)
    }

    override fun onImageTextType2V2Click(model: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(model)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(type)
    }

    /**
     * Receives only the icon's action, not the full type 30 model, so the delegate has no access
     * to the surrounding snippet from this call.
     */
    override fun onImageTextType30RightIconClick(rightIconClickData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(rightIconClickData)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    /**
     * Takes just the action item. The type 33 handlers above with full data are separate
     * callbacks.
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

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(item)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(model: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(model)
    }

    /**
     * The button and the snippet are both nullable and passed in that order. Either may arrive
     * null independently of the other.
     */
    override fun onImageTextType43ButtonClick(data: ButtonData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(data, item)
    }

    /**
     * Mirrors the button handler's shape, with the action first and the snippet second. Keep the
     * order aligned with the delegate's parameters.
     */
    override fun onImageTextType43Click(actionItemData: ActionItemData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData, item)
    }
}
