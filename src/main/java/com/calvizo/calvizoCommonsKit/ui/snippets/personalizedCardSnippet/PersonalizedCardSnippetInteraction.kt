package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

// Forwards the Calvizo snippet interaction callbacks, one by one,
// to the wrapped provider it was built with.
class PersonalizedCardSnippetInteraction(
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseCalvizoSnippetInteractionProvider {

    /**
     * Arguments go through in the order they were declared, and this class adds no null or id
     * checks. If the interface reorders two same-typed flags such as payloadForSnippet and
     * updateBilling, this call still compiles but passes them swapped, so check the order when the
     * signature changes.
     */
    override fun onIncrementFailed(
        b: BaseCalvizoSnippetData?,
        a: ActionItemData,
        id: String,
        payloadForSnippet: Boolean,
        updateBilling: Boolean
    ) = interactionProvider.onIncrementFailed(
        b,
        a,
        id,
        payloadForSnippet,
        updateBilling
    )

    override fun onRemoveItemClicked(data: ActionItemData) =
        interactionProvider.onRemoveItemClicked(data)

    override fun onViewAllClickedAll(item: BaseCalvizoSnippetData?) =
        interactionProvider.onViewAllClickedAll(item)

    override fun onCarouselItemButtonClicked(data: ActionItemData?) =
        interactionProvider.onCarouselItemButtonClicked(data)

    /**
     * This has no arguments and no local state. The call simply reaches the wrapped provider, and
     * calling it repeatedly gives repeated forwards.
     */
    override fun onCarouselTouch() = interactionProvider.onCarouselTouch()

    /**
     * snippetPosition is not validated or adjusted. Any offset between adapter and snippet
     * positions must be handled by whoever calls this.
     */
    override fun onCarouselType9ItemRatingClicked(
        snippetPosition: Int,
        item: ActionItemData?
    ) = interactionProvider.onCarouselType9ItemRatingClicked(snippetPosition, item)

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) =
        interactionProvider.onCrystalSnippet1Clicked(data)

    override fun onCrystalSnippet1RightIconClicked(item: ActionItemData?) =
        interactionProvider.onCrystalSnippet1RightIconClicked(item)

    /**
     * position goes through unchanged, as it does in the star-bar variant below.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        rating: ActionItemData?,
        itemData: CrystalSnippetDataType1?,
        position: Int
    ) = interactionProvider.onCrystalSnippet1RatingViewClicked(rating, itemData, position)

    override fun onCrystalSnippet1RatingStarBarClicked(
        rating: PostOrderReviewActionData?,
        itemData: CrystalSnippetDataType1?,
        position: Int
    ) = interactionProvider.onCrystalSnippet1RatingStarBarClicked(rating, itemData, position)

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) =
        interactionProvider.onCartStripClicked(data)

    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) =
        interactionProvider.onCartStripItemClicked(data)

    /**
     * Completion events are not de-duplicated here. Each callback from the strip produces exactly
     * one forwarded call.
     */
    override fun onCartStripAnimationComplete() =
        interactionProvider.onCartStripAnimationComplete()

    override fun onCartDeliveryInstructionSnippetClicked(
        data: CartDeliveryInstructionData
    ) = interactionProvider.onCartDeliveryInstructionSnippetClicked(data)

    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        action: ActionItemData?
    ) = interactionProvider.onCartDeliveryInstructionButtonClicked(data, action)

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) =
        interactionProvider.onCancelOrderTimerSnippetClicked(data)

    /**
     * The timer-end event is forwarded synchronously on the calling thread, with no state of its
     * own to reset.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) =
        interactionProvider.onCancelOrderTimerEnd(item)

    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) =
        interactionProvider.onCancelOrderTimerButtonClicked(data)

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) =
        interactionProvider.onCrystalSnippetType2FirstButtonClicked(data)

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) =
        interactionProvider.onCrystalSnippetType2SecondButtonClicked(data)

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) =
        interactionProvider.onCrystalSnippetType2MidButtonClicked(data)

    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) =
        interactionProvider.onCrystalSnippetType6BottomButtonClicked(data)

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) =
        interactionProvider.onCrystalSnippetType6Clicked(data)

    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) =
        interactionProvider.onCrystalSnippetType6RightIcon2Clicked(data)

    override fun onCrystalSnippetType6RightItemClicked(
        item: ActionItemData?,
        secondaryActionsProvider: SecondaryActionsProvider?,
        data: CrystalSnippetDataType6?
    ) = interactionProvider.onCrystalSnippetType6RightItemClicked(item, secondaryActionsProvider, data)

    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) =
        interactionProvider.onCrystalBottomContainerButtonClicked(data)

    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) =
        interactionProvider.onCrystalSnippetV2Type2Clicked(data)

    /**
     * The calvizoCommonsKit type1 CrystalSnippetDataType1 is written out in full because the
     * simple name CrystalSnippetDataType1 is already imported from the zomato organisms package
     * for onCrystalSnippet1Clicked and its rating callbacks. Shortening it here would bind these
     * three overrides to the other class and they would stop matching the interface.
     */
    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) =
        interactionProvider.onCrystalV2RightButtonClicked(data)

    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) =
        interactionProvider.onCrystalV2Type1BottomButtonClicked(data)

    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) =
        interactionProvider.onCrystalV2Type1Clicked(data)

    override fun onDeliveryInstructionSnippetExpandStateChange(isClicked: Boolean) =
        interactionProvider.onDeliveryInstructionSnippetExpandStateChange(isClicked)

    override fun onDeliveryInstructionButtonEdited(isEdited: Boolean) =
        interactionProvider.onDeliveryInstructionButtonEdited(isEdited)

    /**
     * The ApiCallCallback is handed over untouched. This class never invokes it, so success or
     * failure reporting depends entirely on the wrapped provider.
     */
    override fun onBottomButtonClicked(
        item: DeliveryInstructionsV2Data?,
        s: String?,
        callback: ApiCallCallback?
    ) = interactionProvider.onBottomButtonClicked(item, s, callback)

    override fun onBottomActionsCheckboxClick(
        item: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?
    ) = interactionProvider.onBottomActionsCheckboxClick(item, callback)

    override fun onToggleDeliveryInstructionButtonState(item: DeliveryInstructionsV2Data?) =
        interactionProvider.onToggleDeliveryInstructionButtonState(item)

    /**
     * The id is nullable and forwarded without lookup. Matching it to a checkbox is up to the
     * wrapped provider.
     */
    override fun onCheckboxInstructionPillClicked(
        item: DeliveryInstructionsV2Data?,
        checkboxData: ImageTextCheckBox3Data?,
        id: String?,
        callback: ApiCallCallback?
    ) = interactionProvider.onCheckboxInstructionPillClicked(item, checkboxData, id, callback)

    /**
     * anchorView is nullable here, but it is non-null in onBillComponentInfoIconClick. Each
     * override follows its own interface signature.
     */
    override fun onB2BSheetItemClick(data: ActionItemData, id: String, anchorView: View?) =
        interactionProvider.onB2BSheetItemClick(data, id, anchorView)

    override fun onBottomContainerClicked(data: ActionItemData) =
        interactionProvider.onBottomContainerClicked(data)

    override fun onOtherInstructionPreviewSnippetCrossIconClicked(
        data: BInputImageTextSnippetData?
    ) = interactionProvider.onOtherInstructionPreviewSnippetCrossIconClicked(data)

    override fun onOtherInstructionPreviewSnippetEditIconClicked(
        data: BInputImageTextSnippetData?
    ) = interactionProvider.onOtherInstructionPreviewSnippetEditIconClicked(data)

    override fun onOtherInstructionPreviewSnippetClicked(
        data: BInputImageTextSnippetData?
    ) = interactionProvider.onOtherInstructionPreviewSnippetClicked(data)

    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) =
        interactionProvider.onBottomButtonClickHandled(data)

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) =
        interactionProvider.onBToggleSnippetType1Clicked(data)

    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) =
        interactionProvider.onBToggleSnippetType1ToggleButtonClicked(data)

    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) =
        interactionProvider.onCheckboxWithTextClicked(data)

    /**
     * Only the Boolean is passed, with no snippet data, so the wrapped provider cannot tell which
     * snippet fired from this call alone.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) =
        interactionProvider.onCreditsCheckboxClicked(isChecked)

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) =
        interactionProvider.onDeleteButtonClicked(data)

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) =
        interactionProvider.onEditButtonClicked(data)

    override fun onImageClicked(data: BImagePreviewSnippetData?) =
        interactionProvider.onImageClicked(data)

    override fun onImageDeleteButtonClicked(data: BImagePreviewSnippetData?) =
        interactionProvider.onImageDeleteButtonClicked(data)

    /**
     * sectionType is non-null here but nullable in onConfigurationChanged. Each override keeps the
     * nullability the interface declares, so null handling for every argument belongs to the
     * wrapped provider.
     */
    override fun onDecrementClicked(
        productId: Int?,
        variantId: Int?,
        storeId: String?,
        state: PrintSetting?,
        sectionType: String,
        itemData: Border?,
        snippetForEligibilityEvaluation: PrintMeta?,
        currentCount: Int?
    ) = interactionProvider.onDecrementClicked(
        productId,
        variantId,
        storeId,
        state,
        sectionType,
        itemData,
        snippetForEligibilityEvaluation,
        currentCount
    )

    /**
     * isIncrement is a nullable Boolean and is forwarded as is, so null, true and false each reach
     * the wrapped provider as distinct inputs. Nothing here turns null into false.
     */
    override fun onConfigurationChanged(
        productId: Int?,
        variantId: Int?,
        storeId: String?,
        state: PrintSetting?,
        sectionType: String?,
        itemData: Border?,
        isIncrement: Boolean?,
        snippetForEligibilityEvaluation: PrintMeta?
    ) = interactionProvider.onConfigurationChanged(
        productId,
        variantId,
        storeId,
        state,
        sectionType,
        itemData,
        isIncrement,
        snippetForEligibilityEvaluation
    )

    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) =
        interactionProvider.onBoxPillSnippetClicked(item)

    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, isActive: Boolean) =
        interactionProvider.onBTipSnippetToggleKeyboard(data, isActive)

    override fun onButton1Clicked(item: ScratchCardOfferType1Data?) =
        interactionProvider.onButton1Clicked(item)

    override fun onButton2Clicked(item: ScratchCardOfferType1Data?) =
        interactionProvider.onButton2Clicked(item)

    /**
     * A null string is forwarded as null. An empty string is forwarded as empty, and the two are
     * never merged.
     */
    override fun onTextInteractionClicked(data: String?) =
        interactionProvider.onTextInteractionClicked(data)

    override fun onChipClicked(data: ChipSnippetData) =
        interactionProvider.onChipClicked(data)

    /**
     * position is forwarded as is, with no range check against the pages in item.
     */
    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) =
        interactionProvider.onBillBoardType1PageSelected(position, item)

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) =
        interactionProvider.onBillBoardType1Clicked(position, data)

    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) =
        interactionProvider.onBillComponentLeftHeaderClick(data)

    /**
     * anchorView must be non-null, so a caller that has no anchor cannot reach the wrapped
     * provider through this override.
     */
    override fun onBillComponentInfoIconClick(
        data: InfoIcon,
        textActionData: String?,
        anchorView: View
    ) = interactionProvider.onBillComponentInfoIconClick(data, textActionData, anchorView)

    override fun onTerminalSnippetItemClicked(itemData: ActionItemData?) =
        interactionProvider.onTerminalSnippetItemClicked(itemData)

    override fun onZViewPagerSnippetItemClicked(itemData: ActionItemData?) =
        interactionProvider.onZViewPagerSnippetItemClicked(itemData)

    override fun onCartPromoStripClicked(
        itemData: CartPromoStripData?
    ) = interactionProvider.onCartPromoStripClicked(itemData)

    override fun onCartStrip3DClicked(data: CartStrip3DData?) =
        interactionProvider.onCartStrip3DClicked(data)

    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) =
        interactionProvider.onCartStrip3DFabClicked(data)

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) =
        interactionProvider.onCartStripV3Clicked(data)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) =
        interactionProvider.onCarouselGalleryViewed(data)

    override fun onCarouselGalleryItemActionButtonClicked(
        buttonData: ActionItemData?,
        itemData: UniversalRvData?
    ) = interactionProvider.onCarouselGalleryItemActionButtonClicked(buttonData, itemData)

    override fun onCarouselCloseIconClicked(
        favIconData: ActionItemData?,
        itemData: ZCarouselGalleryRvData?
    ) = interactionProvider.onCarouselCloseIconClicked(favIconData, itemData)

    /**
     * The first argument goes through in the same position no matter what its name says. The
     * wrapped provider receives it as its own first parameter of onCarouselBottomRightTagClicked.
     */
    override fun onCarouselBottomRightTagClicked(
        bottomLeftTagData: ActionItemData?,
        itemData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) = interactionProvider.onCarouselBottomRightTagClicked(
        bottomLeftTagData,
        itemData,
        trackingSource
    )

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) =
        interactionProvider.onCarouselGalleryItemClicked(item)

    /**
     * The actions list is passed by reference. An empty list is forwarded like any other, and this
     * class never reads or copies it.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) = interactionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(data, actions)

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) = interactionProvider
        .onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
            data,
            actions
        )

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) = interactionProvider
        .onCompoundButtonTypeVerticalImageTextStepperIncrement(
            data,
            actions
        )

    /**
     * Unlike the stepper callbacks, actions can be null here. Null is forwarded unchanged rather
     * than replaced with an empty list.
     */
    override fun onCompoundButtonNotifyMeClicked(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>?
    ) = interactionProvider.onCompoundButtonNotifyMeClicked(data, actions)

    override fun onCheckedChanged(data: CompoundButtonDataType?) =
        interactionProvider.onCheckedChanged(data)

    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) =
        interactionProvider.onDisabledCompoundButtonClicked(data)

    override fun onReportAProblemTypeBHamburgerTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onReportAProblemTypeBHamburgerTapped(data)

    override fun onReportAProblemTypeBCopyButtonTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onReportAProblemTypeBCopyButtonTapped(data)

    override fun onWhatsAppTypeBSentTextTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onWhatsAppTypeBSentTextTapped(data)

    override fun onCopyTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onCopyTapped(data)

    override fun onShareIntentTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onShareIntentTapped(data)

    override fun onDropdownItemClicked(clickedData: FormFieldDataType2?, item: ActionItemData?) =
        interactionProvider.onDropdownItemClicked(clickedData, item)

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) =
        interactionProvider.onCollapsibleItemClicked(data)

    override fun onInfoIconClick(data: InfoIcon) =
        interactionProvider.onInfoIconClick(data)

    /**
     * loaderData may be null, empty, or contain null entries, and each case reaches the wrapped
     * provider as received.
     */
    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        clickAction: ActionItemData?,
        loaderData: List<ActionItemData?>?
    ) = interactionProvider
        .onButtonWithLoaderSnippetClicked(data, clickAction, loaderData)

    /**
     * This mirrors onButtonWithLoaderSnippetClicked for the 3D data type, with the same argument
     * order and the same nullable list handling.
     */
    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        clickAction: ActionItemData?,
        loaderData: List<ActionItemData?>?
    ) = interactionProvider
        .onButtonWithLoader3dSnippetClicked(data, clickAction, loaderData)

    /**
     * originalSnippetData is passed as a raw String and is not parsed here.
     */
    override fun onCustomButtonClicked(data: ActionItemData?, originalSnippetData: String?) =
        interactionProvider.onCustomButtonClicked(data, originalSnippetData)

    /**
     * The json string is forwarded unparsed alongside its data object. Keeping the two consistent
     * is left to the caller.
     */
    override fun onCustomStripClicked(data: CustomStripData?, json: String?) =
        interactionProvider.onCustomStripClicked(data, json)

    override fun onCheckboxStateChanged(data: ActionItemData?) =
        interactionProvider.onCheckboxStateChanged(data)

    override fun onButtonClicked(data: CrystalMapSnippetData?) =
        interactionProvider.onButtonClicked(data)

    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) =
        interactionProvider.onCheckoutButtonClicked(data)

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) =
        interactionProvider.onCalculationItemClick(data)

    override fun onEditButtonClick(data: ActionItemData?) =
        interactionProvider.onEditButtonClick(data)

    /**
     * This class does nothing with the clicked View except pass it on. It stores no view, so the
     * wrapper keeps no view reference across rebinds.
     */
    override fun onToggleViewClicked(
        item: DisabledCollapsibleWithMediaData?,
        clicked: View?
    ) = interactionProvider.onToggleViewClicked(item, clicked)

    override fun onCenterMediaClicked(
        item: CrystalVerticalTextImageSnippetData?,
        clicked: SharedViewProvider?
    ) = interactionProvider.onCenterMediaClicked(item, clicked)

    override fun onBgMediaClicked(
        item: CrystalVerticalTextImageSnippetData?,
        clicked: SharedViewProvider?
    ) = interactionProvider.onBgMediaClicked(item, clicked)

    override fun onBgImageClick(item: VerticalTextImageSnippetData?) =
        interactionProvider.onBgImageClick(item)

    override fun onBottomButtonClick(snippetData: VerticalTextImageSnippetData?) =
        interactionProvider.onBottomButtonClick(snippetData)

    /**
     * Animation-completion callbacks carry no data. Ordering relative to other callbacks is
     * whatever order the views fire them in.
     */
    override fun onDetailPageAnimationCompleted() =
        interactionProvider.onDetailPageAnimationCompleted()

    /**
     * isToggle travels with the item so the wrapped provider can tell a toggle from a plain click.
     * This class does not track expanded state itself.
     */
    override fun onCollapsedButtonClick(item: TextCollapsibleSnippetData?, isToggle: Boolean) =
        interactionProvider.onCollapsedButtonClick(item, isToggle)

    override fun onCollapseButtonClicked(item: ExpandCollapseType1Data?) =
        interactionProvider.onCollapseButtonClicked(item)
}
