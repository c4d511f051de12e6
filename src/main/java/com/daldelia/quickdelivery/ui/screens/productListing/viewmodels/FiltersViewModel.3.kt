package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Pairs the filters list state with the shared snippet interaction contract. Apart from
 * onErrorMain, each callback forwards to snippetInteractionProvider unchanged: same arguments,
 * same order, same nullability, and no local state is read or written. Screen-specific handling
 * therefore lives in the injected provider. A new callback added here should follow the same
 * pattern unless it changes this screen's own loading or error state.
 */
class FiltersViewModel(private val snippetInteractionProvider: CalvizoSnippetInteractionProvider) :
    BaseRvDataHolderImpl<FiltersResponseModel>(), BaseCalvizoSnippetInteractionProvider {

    override fun onCartPromoStripClicked(cartPromoStripData: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(cartPromoStripData)
    }

    override fun onCartStrip3DClicked(cartStrip3DData: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DClicked(cartStrip3DData)
    }

    override fun onCartStrip3DFabClicked(cartStrip3DData: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(cartStrip3DData)
    }

    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }

    override fun onCartStripClicked(cartStripData: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(cartStripData)
    }

    override fun onCartStripItemClicked(cartStripData: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(cartStripData)
    }

    override fun onCartStripV3Clicked(cartStripData: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(cartStripData)
    }

    override fun onCenterMediaClicked(snippet: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onCenterMediaClicked(snippet, sharedViewProvider)
    }

    /**
     * The ApiCallCallback is handed on as is, so whoever completes the pill request answers the
     * caller directly, not through this view model.
     */
    override fun onCheckboxInstructionPillClicked(snippet: DeliveryInstructionsV2Data?, data: ImageTextCheckBox3Data?, action: String?, cb: ApiCallCallback?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(snippet, data, action, cb)
    }

    override fun onCheckboxStateChanged(actionData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(actionData)
    }

    override fun onCheckboxWithTextClicked(checkboxWithTextSnippetData: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(checkboxWithTextSnippetData)
    }

    override fun onCheckedChanged(compoundButtonData: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(compoundButtonData)
    }

    override fun onCheckoutButtonClicked(checkoutStripSnippetData: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(checkoutStripSnippetData)
    }

    /**
     * data is non-null in this signature, so the provider is never handed a null chip from this
     * path.
     */
    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }

    override fun onCollapseButtonClicked(bottomButtonData: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(bottomButtonData)
    }

    override fun onCollapsedButtonClick(snippet: TextCollapsibleSnippetData?, isExpanded: Boolean) {
        snippetInteractionProvider.onCollapsedButtonClick(snippet, isExpanded)
    }

    override fun onCollapsibleItemClicked(snippetData: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(snippetData)
    }

    override fun onCompoundButtonNotifyMeClicked(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(data, actions)
    }

    /**
     * The actions list is non-null for the stepper callbacks but nullable for notify-me.
     * Implementations must not assume the two share a contract.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(data, actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(data, actions)
    }

    /**
     * The failure path keeps the same arguments as increment, so the provider can roll back using
     * the data it was given.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(data, actions)
    }

    /**
     * All eight values are passed through in declared order. Several share a type (width and
     * height are Int?, packaging and bindingCreation are String?), so swapping two of them would
     * still compile. Keep this call's order matched to the parameter list.
     */
    override fun onConfigurationChanged(width: Int?, height: Int?, packaging: String?, printSetting: PrintSetting?, bindingCreation: String?, border: Border?, shutterUp: Boolean?, printMeta: PrintMeta?) {
        snippetInteractionProvider.onConfigurationChanged(
            width,
            height,
            packaging,
            printSetting,
            bindingCreation,
            border,
            shutterUp,
            printMeta
        )
    }

    override fun onCopyTapped(zShareSnippetDataType1: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(zShareSnippetDataType1)
    }

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    override fun onCrystalBottomContainerButtonClicked(zCrystalSnippetDataType6: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(zCrystalSnippetDataType6)
    }

    /**
     * This CrystalSnippetDataType1 is the imported one from the zomato organisms package. The V2
     * callbacks below name a different class with the same simple name by its full
     * calvizoCommonsKit path.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The rating is a plain Int and goes through unchanged. Any range check is up to the provider.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, zCrystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(
            actionData,
            zCrystalSnippetDataType1,
            rating
        )
    }

    /**
     * ratingProgress is forwarded as given. This callback and the star-bar one differ only in
     * which action object travels with the value.
     */
    override fun onCrystalSnippet1RatingViewClicked(outOfRatingClickedAction: ActionItemData?, zCrystalSnippetDataType1: CrystalSnippetDataType1?, ratingProgress: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(
            outOfRatingClickedAction,
            zCrystalSnippetDataType1,
            ratingProgress
        )
    }

    override fun onCrystalSnippet1RightIconClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(actionData)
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

    override fun onCrystalSnippetType6BottomButtonClicked(snippetData: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(snippetData)
    }

    override fun onCrystalSnippetType6Clicked(snippetData: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(snippetData)
    }

    override fun onCrystalSnippetType6RightIcon2Clicked(snippetData: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(snippetData)
    }

    /**
     * secondaryActions is passed between data and snippetData in the same position the provider
     * expects.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData?,
        secondaryActions: SecondaryActionsProvider?,
        snippetData: CrystalSnippetDataType6?
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(
            data,
            secondaryActions,
            snippetData
        )
    }

    override fun onCrystalSnippetV2Type2Clicked(crystalSnippetDataType2: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(crystalSnippetDataType2)
    }

    /**
     * The fully qualified type is needed because CrystalSnippetDataType1 is already imported from
     * another package. Shortening it here would bind it to the wrong class and break the override.
     */
    override fun onCrystalV2RightButtonClicked(type: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(type)
    }

    override fun onCrystalV2Type1BottomButtonClicked(type: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(type)
    }

    override fun onCrystalV2Type1Clicked(type: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(type)
    }

    override fun onCustomButtonClicked(actionData: ActionItemData?, parentObjectId: String?) {
        snippetInteractionProvider.onCustomButtonClicked(actionData, parentObjectId)
    }

    override fun onCustomStripClicked(customStripData: CustomStripData?, parentObjectId: String?) {
        snippetInteractionProvider.onCustomStripClicked(customStripData, parentObjectId)
    }

    /**
     * The same positional rule applies here. width, height and value are all Int?, and orientation
     * and sectionType are both strings, so a reordering would compile without complaint.
     * sectionType is the only non-null parameter, and it is passed on as is.
     */
    override fun onDecrementClicked(width: Int?, height: Int?, orientation: String?, printSetting: PrintSetting?, sectionType: String, border: Border?, printMeta: PrintMeta?, value: Int?) {
        snippetInteractionProvider.onDecrementClicked(
            width,
            height,
            orientation,
            printSetting,
            sectionType,
            border,
            printMeta,
            value
        )
    }

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(data)
    }

    override fun onDeliveryInstructionButtonEdited(isEnabled: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEnabled)
    }

    override fun onDeliveryInstructionSnippetExpandStateChange(isExpand: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpand)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDisabledCompoundButtonClicked(disabledCompoundButtonData: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(disabledCompoundButtonData)
    }

    override fun onDropdownItemClicked(updatedFormField: FormFieldDataType2?, actionData: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(updatedFormField, actionData)
    }

    override fun onEditButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionData)
    }

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Errors are the one interaction this class handles itself instead of passing on. Every
     * request type ends in the same error overlay, because requestType is ignored. The throwable,
     * which may be null, only picks the screen type shown. The retry lambda captures this view
     * model, so a retry always calls fetchFilters again, whatever request failed.
     */
    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        // Show the error overlay; its retry action loads the filters again
        _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.errorState(
            getCuratedScreenType(throwable),
            { fetchFilters() }
        )
    }

    override fun onExpandButtonClicked(snippet: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isFullscreen: Boolean) {
        snippetInteractionProvider.onExpandButtonClicked(snippet, playbackInfo, isFullscreen)
    }

    override fun onExpandableTextClicked(snippet: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(snippet)
    }

    override fun onFabSnippetClicked(fabSnippetData: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(fabSnippetData)
    }

    override fun onFavoriteIconClicked(zImageTextSnippetType38Data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(zImageTextSnippetType38Data)
    }

    override fun onFeedbackButtonClicked(feedbackActionItem: ActionItemData?, position: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(feedbackActionItem, position)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    override fun onFooterClicked(snippetData: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(snippetData)
    }

    /**
     * inputFieldText is non-null, while the snippet data and the view may both be null.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?, dropdownItems: List<ActionItemData>?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, dropdownItems)
    }

    /**
     * Both views are non-null here, unlike the other focus callbacks, which carry only a flag.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(
            root,
            textboxView,
            hasFocus
        )
    }

    /**
     * inputFieldText is typed Any? and is not inspected here, so any cast is the provider's job.
     */
    override fun onFormFieldUpdated(updatedFormField: IFormValidatable?, inputFieldText: Any?, dataChanged: Boolean?) {
        snippetInteractionProvider.onFormFieldUpdated(updatedFormField, inputFieldText, dataChanged)
    }

    override fun onFormSnippetEditTextHasFocus(formData: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(formData)
    }

    /**
     * Both arguments are non-null. Unlike onExpandButtonClicked, there is no snippet or fullscreen
     * flag.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGameSnippetType1AssetClicked(clickAction: ActionItemData?, sharableView: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(clickAction, sharableView)
    }

    override fun onGameSnippetType2AssetClicked(clickAction: ActionItemData?, sharableView: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(clickAction, sharableView)
    }

    override fun onGiftWrappingSnippetClick(snippet: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(snippet)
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

    override fun onGroupImageSnippetClick(groupImageData: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(groupImageData)
    }

    override fun onGroupImageV2SnippetClick(groupImageData: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(groupImageData)
    }
}
