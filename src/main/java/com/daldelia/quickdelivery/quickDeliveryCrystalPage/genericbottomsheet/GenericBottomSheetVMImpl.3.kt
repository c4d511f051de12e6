package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * View model of the generic bottom sheet. It forwards the snippet click and
 * interaction callbacks to the snippet interaction provider.
 */
class GenericBottomSheetVMImpl : BaseViewModel(), GenericBottomSheetDataSource, BaseCalvizoSnippetInteractionProvider {

    /**
     * Each view model instance creates its own provider, and every forwarded callback below goes
     * to that single instance. Any state the provider keeps therefore lives as long as this view
     * model and is never shared with other bottom sheets.
     */
    private val snippetInteractionProvider = CalvizoSnippetInteractionProvider()

    override fun onGroupImageSnippetClick(snippetData: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(snippetData)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(headerSnippetType9: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(headerSnippetType9)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(
        bottomContainerRightButtonData: ButtonData?,
    ) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(
            bottomContainerRightButtonData,
        )
    }

    override fun onGroupImageV2SnippetClick(snippetData: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(snippetData)
    }

    override fun onCenterMediaClicked(
        snippetData: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        snippetInteractionProvider.onCenterMediaClicked(snippetData, sharedViewProvider)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onExpandButtonClicked(
        snippetData: CrystalVerticalTextImageSnippetData?,
        playbackInfo: PlaybackInfo?,
        shouldCenterHorizontally: Boolean,
    ) {
        // shouldCenterHorizontally is a non-null Boolean and is forwarded as it is. The nullable
        // snippetData and playbackInfo are forwarded without any null check.
        snippetInteractionProvider.onExpandButtonClicked(
            snippetData,
            playbackInfo,
            shouldCenterHorizontally,
        )
    }

    override fun onHeaderRightIcon2Clicked(
        type: ImageTextDataTypeHeader?,
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(type, data)
    }

    override fun onHeaderRightIconClicked(
        type: ImageTextDataTypeHeader?,
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.onHeaderRightIconClicked(type, data)
    }

    override fun onHeaderTittleSuffixClicked(type: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(type)
    }

    /**
     * The Type2 button callbacks take non-null data, unlike most handlers here, so callers must
     * always supply the snippet data.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    /**
     * Both arguments are non-null, so full-screen playback is only forwarded when the video data
     * and its PlaybackInfo both exist.
     */
    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo,
    ) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    /**
     * All eight arguments are passed on unchanged and in the same order. The nullable ones stay
     * null rather than being given defaults here. The same holds for onDecrementClicked, which
     * adds the non-null sectionType and the value.
     */
    override fun onConfigurationChanged(previousMaxLines: Int?, previousTextSize: Int?, lastWord: String?, printSetting: PrintSetting?, fontPrefSketchId: String?, border: Border?, canTypeAnything: Boolean?, printMeta: PrintMeta?) {
        snippetInteractionProvider.onConfigurationChanged(previousMaxLines, previousTextSize, lastWord, printSetting, fontPrefSketchId, border, canTypeAnything, printMeta)
    }

    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }

    override fun onFormFieldUpdated(type: IFormValidatable?, data: Any?, isFieldValid: Boolean?) {
        snippetInteractionProvider.onFormFieldUpdated(type, data, isFieldValid)
    }

    override fun onCollapsedButtonClick(
        collapsibleSnippetData: TextCollapsibleSnippetData?,
        isCollapsed: Boolean,
    ) {
        snippetInteractionProvider.onCollapsedButtonClick(collapsibleSnippetData, isCollapsed)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    /**
     * This overload takes nullable CrystalSnippetDataType2, unlike the three button callbacks
     * above, so a null snippet can reach the provider through this path.
     */
    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalBottomContainerButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(type)
    }

    /**
     * rating is a non-null Int forwarded without a range check, so any bounds have to be enforced
     * by the provider or the caller.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCartStripItemClicked(buttonData: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(buttonData)
    }

    /**
     * Both animation-complete callbacks take no arguments and carry no snippet identity.
     */
    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(data)
    }

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(data)
    }

    /**
     * The View parameter is named callback. It is forwarded as the same View instance, not as a
     * callback object.
     */
    override fun onGameSnippetType1AssetClicked(actionData: ActionItemData?, callback: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(actionData, callback)
    }

    override fun onGameSnippetType2AssetClicked(actionData: ActionItemData?, callback: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(actionData, callback)
    }

    /**
     * Only the boolean state is forwarded. Which instruction snippet changed is not identified.
     */
    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }

    override fun onDeliveryInstructionButtonEdited(isEdited: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEdited)
    }

    /**
     * The fully qualified name picks the calvizoCommonsKit CrystalSnippetDataType1. The name alone
     * would refer to the imported com.zomato one, which the rating and click callbacks further
     * down use.
     */
    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(data)
    }

    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(data)
    }

    override fun onHeaderClicked(type: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(type)
    }

    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(data)
    }

    override fun onCheckoutButtonClicked(checkoutStripType2: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(checkoutStripType2)
    }

    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(data)
    }

    override fun onCheckedChanged(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(data)
    }

    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(data)
    }

    /**
     * Only the new checked state is forwarded. No snippet data comes with it, so the provider has
     * to work out which credits checkbox changed.
     */
    override fun onCreditsCheckboxClicked(value: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(value)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(type)
    }

    /**
     * The argument named fragment is a SecondaryActionsProvider, and it is forwarded in the middle
     * position to match the provider's signature.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        buttonData: ActionItemData?,
        fragment: SecondaryActionsProvider?,
        type: CrystalSnippetDataType6?,
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(
            buttonData,
            fragment,
            type,
        )
    }

    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }

    override fun onCrystalSnippetType6RightIcon2Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(type)
    }

    /**
     * The position is carried as a String? and forwarded as is, without parsing.
     */
    override fun onCustomButtonClicked(actionData: ActionItemData?, imageTextSnippetPosition: String?){
        snippetInteractionProvider.onCustomButtonClicked(actionData, imageTextSnippetPosition)
    }

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBox: ImageTextCheckBox3Data?,
        deliveryInstructionsCheckId: String?,
        provider: ApiCallCallback?,
    ) {
        // The check id and the ApiCallCallback are handed over together, so the provider can
        // report the result of the API call for that specific pill.
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBox, deliveryInstructionsCheckId, provider)
    }

    override fun onCheckboxStateChanged(
        it: ActionItemData?,
    ) {
        snippetInteractionProvider.onCheckboxStateChanged(it)
    }

    /**
     * The checkBox parameter is an ActionItemData and is forwarded in the position where the
     * provider expects action data. rating is passed through unchecked.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        checkBox: ActionItemData?,
        type: CrystalSnippetDataType1?,
        rating: Int,
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(checkBox, type, rating)
    }

    /**
     * This uses the com.zomato CrystalSnippetDataType1 and takes it as non-null, unlike the
     * nullable calvizoCommonsKit variants above.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(data)
    }

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * actions is a non-null list, so callers pass an empty list rather than null when there is
     * nothing to run. onCompoundButtonNotifyMeClicked differs because its postCtaClickActions is
     * nullable.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        type: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(
            type,
            actions,
        )
    }

    /**
     * This is a separate entry point from a successful increment, so the provider can tell a
     * failed increment apart from a normal one.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        type: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
            type,
            actions,
        )
    }

    override fun onCompoundButtonNotifyMeClicked(
        type: CompoundButtonDataTypeVerticalImageText?,
        postCtaClickActions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(type, postCtaClickActions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        type: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(type, actions)
    }

    /**
     * buttonData is non-null here, unlike most button handlers in this class.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * tabId is forwarded alongside the strip data, and both may be null.
     */
    override fun onCustomStripClicked(buttonData: CustomStripData?, tabId: String?) {
        snippetInteractionProvider.onCustomStripClicked(buttonData, tabId)
    }

    override fun onDecrementClicked(
        previousMaxLines: Int?,
        previousTextSize: Int?,
        lastWord: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
        value: Int?,
    ) {
        // The argument order has to match the provider's parameter list exactly. Several
        // neighbouring parameters share a type (two Int? values, and PrintSetting?/PrintMeta?
        // around Border?), so a swap would still compile and would quietly pass the wrong values.
        snippetInteractionProvider.onDecrementClicked(
            previousMaxLines,
            previousTextSize,
            lastWord,
            printSetting,
            sectionType,
            border,
            printMeta,
            value,
        )
    }

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(data)
    }

    override fun onDisabledCompoundButtonClicked(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(type)
    }

    override fun onDropdownItemClicked(
        data: FormFieldDataType2?,
        item: ActionItemData?,
    ) {
        snippetInteractionProvider.onDropdownItemClicked(data, item)
    }

    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionItemData)
    }

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    /**
     * This is the only override here that handles the event itself instead of forwarding it to
     * snippetInteractionProvider, so a bottom sheet error stays on this view model's own
     * loadingOverlay. requestType is not read, so every request type gets the same treatment.
     */
    override fun onErrorMain(
        requestType: ApiRequestType,
        error: Throwable?,
    ) {
        // The error is passed through screenType.curate before it becomes the overlay's default
        // error data. Null is an allowed value for error.
        loadingOverlay.i(
            LoadingErrorOverlayDataType.errorWithDefaults(
                screenType.curate(error),
                null,
            )
        )
    }

    override fun onFabSnippetClicked(it: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(it)
    }

    /**
     * imageTextSnippetPosition is an Int? here but a String? in onCustomButtonClicked. The two
     * callbacks are not interchangeable even though the parameter names match.
     */
    override fun onFeedbackButtonClicked(vSSFeedbackButton: ActionItemData?, imageTextSnippetPosition: Int?){
        snippetInteractionProvider.onFeedbackButtonClicked(vSSFeedbackButton, imageTextSnippetPosition)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(footer)
    }

    /**
     * inputFieldText is non-null, so an empty field arrives as an empty CharSequence rather than
     * as null.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    /**
     * Although the name says "Clear", the current hasFocus value is forwarded as it is.
     */
    override fun onFormFieldType2FocusClear(hasFocus : Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * selectedData may be null as well as empty, and the two cases are forwarded unchanged.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        selectedData: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, selectedData)
    }

    /**
     * root and textboxView are non-null views. The provider receives live view references, not
     * copies of their data.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean,
    ) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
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
}
