package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

import java.lang.ref.WeakReference

// Forwards the snippet interaction callbacks, one by one, to the injected interaction provider.
class FiltersViewModel(private val snippetInteractionProvider: CalvizoSnippetInteractionProvider) :
    BaseRvDataHolderImpl<FiltersResponseModel>(), BaseCalvizoSnippetInteractionProvider {
    /**
     * This override and every one below it passes its arguments straight to the injected provider,
     * unchanged and in the same order. The view model adds no filtering, null checks or state of
     * its own, so any behaviour change belongs in the provider. A new method on
     * BaseCalvizoSnippetInteractionProvider needs a matching forwarder here, or the class falls
     * back to whatever the interface declares.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The clickCallback is handed over as received, so the provider decides whether and when it is
     * invoked. Holding or wrapping it here would change who completes the call.
     */
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        clickCallback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, clickCallback)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    /**
     * The rating is forwarded as given, with no range check here. Any limit on its value has to be
     * enforced by the provider.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    /**
     * The sourceId is non-null while checkData and v may be null. The provider gets both nullable
     * values as they arrive, so it must handle a missing view or missing toggle data itself.
     */
    override fun onToggleInteracted(checkData: ToggleButtonData?, sourceId: String, v: View?) {
        snippetInteractionProvider.onToggleInteracted(checkData, sourceId, v)
    }

    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        isCheckBoxChecked: Boolean,
        actionType: String?
    ) {
        // The four arguments keep the declared order of the override. isCheckBoxChecked and
        // actionType sit next to each other, so swapping them in a later edit would not compile,
        // but reordering the two nullable data arguments would only fail if their types differed.
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            actionItemData,
            data,
            isCheckBoxChecked,
            actionType
        )
    }

    override fun onTimerFinish(actionData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(actionData)
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionItemData)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    /**
     * Both a null list and an empty list are forwarded unchanged. The provider sees the difference
     * between "no actions" and "empty actions".
     */
    override fun onTransitionProgressChange(actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTransitionProgressChange(actions)
    }

    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(data)
    }

    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(data)
    }

    override fun onTopMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        // The SharedViewProvider is passed through untouched, so any shared-element transition it
        // supports stays under the provider's control.
        snippetInteractionProvider.onTopMediaClicked(data, sharedViewProvider)
    }

    /**
     * The parameter is non-null here, unlike most neighbours, so Kotlin rejects a null before this
     * body runs.
     */
    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(data)
    }

    override fun onTooltipItemClick(data: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(data)
    }

    override fun onTooltipDismiss(tooltipItemConfig: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(tooltipItemConfig)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onToggleButtonClicked(data, type)
    }

    override fun onTicketClick(data: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(data)
    }

    /**
     * The actions list is non-null, but its elements may be null. The provider has to skip or
     * handle null entries; this forwarder does not filter them.
     */
    override fun onTextStepperSnippetIncrementFail(
        textStepperSnippetData: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(
            textStepperSnippetData,
            actions
        )
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View?>,
        data: ImageTextSnippetDataType39?
    ) {
        // The view arrives already wrapped in a WeakReference and is forwarded without being
        // dereferenced. This keeps the view model from holding a strong reference to the view, and
        // the provider should still expect the referent to be gone.
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    /**
     * The increment, decrement and increment-failure stepper callbacks share the same shape. They
     * are kept as separate methods so the provider can tell the three outcomes apart.
     */
    override fun onTextStepperSnippetIncrement(
        textStepperSnippetData: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrement(
            textStepperSnippetData,
            actions
        )
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(item)
    }

    override fun onType39RightButtonClicked(
        checkData: ImageTextSnippetDataType39?,
        clickCallback: ApiCallCallback?
    ) {
        // Both the snippet data and the callback may be null. Each is forwarded even when the
        // other is missing.
        snippetInteractionProvider.onType39RightButtonClicked(checkData, clickCallback)
    }

    override fun onTextStepperSnippetDecrement(
        textStepperSnippetData: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(
            textStepperSnippetData,
            actions
        )
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }

    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        isCheckBoxChecked: Boolean
    ) {
        // The check-box state travels with the click, so the provider sees the state reported by
        // the snippet, not one recomputed here.
        snippetInteractionProvider.onType36ItemClicked(actionItemData, item, isCheckBoxChecked)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(item)
    }

    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    /**
     * The argument is typed Any?, so no type is checked at this point. The provider receives
     * whatever object the snippet supplied.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, actionData)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(showKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(showKeyboard)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1Click(
        data: ZTipPillViewData?,
        postbackParams: String?
    ) {
        // The postbackParams string is forwarded verbatim, null included, with no parsing or
        // validation here.
        snippetInteractionProvider.onTipsSnippetType1Click(data, postbackParams)
    }

    /**
     * A nullable Boolean gives three states, true, false and null, and all three reach the
     * provider as they are.
     */
    override fun onTipRiderButtonClicked(tip: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(tip)
    }

    /**
     * The data here is non-null, so a null from a caller fails at the Kotlin boundary rather than
     * inside the provider.
     */
    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    override fun onTypeBottomCtaClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(actionItemData)
    }

    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(data)
    }

    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(data)
    }

    override fun onTypeBaseProductCardItemClicked(baseProductCardData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(baseProductCardData)
    }

    override fun onTypeBaseProductCardV2ItemClicked(
        data: BaseProductCardDataV2?,
        activeVariants: List<ActionItemData>?
    ) {
        // The V1 and V2 product-card callbacks are separate overrides with different data types.
        // The provider can treat the two card versions differently, and a change to one does not
        // reach the other.
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(data, activeVariants)
    }

    override fun onTypeBaseProductCardV2BottomButton(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(item)
    }

    override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(data)
    }

    override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(data)
    }

    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(data)
    }

    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData?,
        activeVariants: List<ActionItemData>?
    ) {
        // Added callbacks carry activeVariants while removed callbacks carry allVariants. The
        // lists are forwarded as received, and this class never swaps one for the other.
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, activeVariants)
    }

    override fun onTypeBaseProductCardV2ProductAdded(
        data: BaseProductCardDataV2?,
        activeVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(data, activeVariants)
    }

    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData?,
        allVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(data, allVariants)
    }

    override fun onTypeBaseProductCardV2ProductRemoved(
        data: BaseProductCardDataV2?,
        allVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(data, allVariants)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }

    override fun onTypeBaseProductCardV2NotifyMeClicked(
        data: BaseProductCardDataV2?,
        activeVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(data, activeVariants)
    }

    override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardMyListClick(data)
    }

    override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(data)
    }

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(data)
    }

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }

    /**
     * The custom-button callbacks take non-null items, unlike the other product-card callbacks.
     * Callers must not pass null here.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(
        item: BaseProductCardData
    ) {
        snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardV2CustomButtonClicked(
        item: BaseProductCardDataV2
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)
    }

    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(data)
    }

    override fun onTypeCompoundButtonClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonClicked(data)
    }

    override fun onTypeCompoundButtonIconClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonIconClicked(data)
    }

    override fun onTypeCompoundButtonImageClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClicked(data)
    }

    override fun onTypeCompoundButtonImageClickedWhenDisabled(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(data)
    }

    /**
     * The initial-action, selected, unselected and state-changed callbacks take the base
     * CompoundButtonDataType. The click callbacks take the image-text subtype, so the provider may
     * get either shape.
     */
    override fun onTypeCompoundButtonInitialAction(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(data)
    }

    override fun onTypeCompoundButtonRightButtonClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(data)
    }

    override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(data)
    }

    override fun onTypeCompoundButtonStateChanged(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonStateChanged(data)
    }

    override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(data)
    }

    /**
     * The cart animation start and end callbacks carry no data. The provider has to keep track of
     * which animation is running if it needs to.
     */
    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }

    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }

    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(data)
    }

    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)
    }
}
