package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.ref.WeakReference

/**
 * Forwards every snippet interaction unchanged to [delegate].
 */
class PersonalizedCardSnippetInteraction(private val delegate: BaseCalvizoSnippetInteractionProvider) :
    BaseCalvizoSnippetInteractionProvider {
    /**
     * Every override passes its arguments straight to the delegate in the same order. Nulls, empty
     * lists and any values are passed through as given, so null and range handling is left
     * entirely to the delegate.
     */
    override fun onTextParentClicked(view: View, item: ZTextViewItemRendererData?) {
        delegate.onTextParentClicked(view, item)
    }

    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) {
        delegate.onTextRightIcons2SnippetItemClicked(data)
    }

    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) {
        delegate.onTextRightIconsSnippetItemClicked(data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        delegate.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        delegate.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(clickData: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(clickData)
    }

    /**
     * The callback is handed on by reference, so any completion it reports goes to the original
     * caller, not to this wrapper.
     */
    override fun onTextSnippetType3RightIconClick(actionItem: ActionItemData?, callback: ApiCallCallback?) {
        delegate.onTextSnippetType3RightIconClick(actionItem, callback)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(actionItemData)
    }

    /**
     * The rating is forwarded as is, with no bounds check in this wrapper.
     */
    override fun onTextSnippetType9RatingChanged(item: ZTextSnippetType9Data?, rating: Int) {
        delegate.onTextSnippetType9RatingChanged(item, rating)
    }

    override fun onTextSnippetTypeButtonAndIconClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        delegate.onTextSnippetTypeButtonAndIconClicked(item)
    }

    /**
     * The actions list is non-nullable for the stepper events and is forwarded without copying or
     * filtering.
     */
    override fun onTextStepperSnippetDecrement(item: TextStepperSnippetData?, actions: List<ActionItemData>) {
        delegate.onTextStepperSnippetDecrement(item, actions)
    }

    override fun onTextStepperSnippetIncrement(item: TextStepperSnippetData?, actions: List<ActionItemData>) {
        delegate.onTextStepperSnippetIncrement(item, actions)
    }

    override fun onTextStepperSnippetIncrementFail(item: TextStepperSnippetData?, actions: List<ActionItemData>) {
        delegate.onTextStepperSnippetIncrementFail(item, actions)
    }

    override fun onTicketClick(data: TicketCardData?) {
        delegate.onTicketClick(data)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        delegate.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        delegate.onTimelineFooterRightIconClicked(data)
    }

    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        value: Boolean,
        id: String?
    ) {
        // All four arguments keep their positions. Reordering them here would silently swap the
        // two nullable values of different meaning at the delegate.
        delegate.onTimelineType1RightIconClicked(actionItemData, data, value, id)
    }

    override fun onTimerFinish(actionItemData: ActionItemData?) {
        delegate.onTimerFinish(actionItemData)
    }

    override fun onTipRiderButtonClicked(isEnabled: Boolean?) {
        delegate.onTipRiderButtonClicked(isEnabled)
    }

    override fun onTipsSnippetType1ApplyClicked(zTipPillViewData: ZTipPillViewData?) {
        delegate.onTipsSnippetType1ApplyClicked(zTipPillViewData)
    }

    /**
     * The checked state is forwarded together with the item data, and neither is inspected here.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, itemData: ActionItemData?) {
        delegate.onTipsSnippetType1CheckBoxClick(isChecked, itemData)
    }

    override fun onTipsSnippetType1Click(value: ZTipPillViewData?, id: String?) {
        delegate.onTipsSnippetType1Click(value, id)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        delegate.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(isKeyboardOpen: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(isKeyboardOpen)
    }

    override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) {
        delegate.onToggleButtonClicked(data, type)
    }

    /**
     * sourceId is non-nullable here, so callers must supply one. The view may be null and is
     * forwarded as such.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        delegate.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        delegate.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipDismiss(config: ShowTooltipActionData.TooltipConfigData?) {
        delegate.onTooltipDismiss(config)
    }

    override fun onTooltipItemClick(data: TooltipItems?) {
        delegate.onTooltipItemClick(data)
    }

    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        delegate.onTooltipRightButtonClick(data)
    }

    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        delegate.onTopImageClick(data)
    }

    override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, rootView: SharedViewProvider?) {
        delegate.onTopMediaClicked(data, rootView)
    }

    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        delegate.onTopRightIconClicked(data)
    }

    override fun onTrailingBlockClicked(data: ActionItemData) {
        delegate.onTrailingBlockClicked(data)
    }

    override fun onTransitionProgressChange(clickActions: List<ActionItemData>?) {
        delegate.onTransitionProgressChange(clickActions)
    }

    /**
     * The untyped item is forwarded without any cast or type check. Whatever the caller supplies
     * reaches the delegate as is.
     */
    override fun onType14ItemClicked(item: Any?) {
        delegate.onType14ItemClicked(item)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        delegate.onType28ItemClicked(item)
    }

    override fun onType29ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onType29ButtonClicked(actionItemData)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(data)
    }

    override fun onType36ItemClicked(actionItemData: ActionItemData?, item: ImageTextSnippetDataType36?, key: Boolean) {
        delegate.onType36ItemClicked(actionItemData, item, key)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(item)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        delegate.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        delegate.onType39ItemClicked(data)
    }

    /**
     * The second argument is forwarded positionally to the delegate's matching slot, whatever its
     * parameter name says.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, actionItemData: ApiCallCallback?) {
        delegate.onType39RightButtonClicked(data, actionItemData)
    }

    /**
     * Only the WeakReference itself is passed on, and it is never dereferenced here. This wrapper
     * therefore never holds a strong reference to the view.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        delegate.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(data)
    }

    override fun onType7SnippetStepperDecrease(itemData: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperDecrease(itemData)
    }

    override fun onType7SnippetStepperIncrease(itemData: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperIncrease(itemData)
    }

    override fun onTypeBaseProductCardCarouselPageSelected(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardCarouselPageSelected(parentModel)
    }

    /**
     * The custom button callbacks take non-null card data, unlike most product card callbacks
     * here. The wrapper does not add a null check because the type already rules null out.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        delegate.onTypeBaseProductCardCustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardDisabledProductAdded(parentModel)
    }

    override fun onTypeBaseProductCardItemClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardItemClicked(parentModel)
    }

    override fun onTypeBaseProductCardMyListClick(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardMyListClick(parentModel)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardNotifyMeClicked(parentModel)
    }

    /**
     * For product add and remove, a null actions list and an empty one both reach the delegate
     * unchanged. The two cases stay distinguishable there.
     */
    override fun onTypeBaseProductCardProductAdded(parentModel: BaseProductCardData?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardProductAdded(parentModel, actions)
    }

    override fun onTypeBaseProductCardProductRemoved(parentModel: BaseProductCardData?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardProductRemoved(parentModel, actions)
    }

    override fun onTypeBaseProductCardPromoOfferTextClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardPromoOfferTextClicked(parentModel)
    }

    override fun onTypeBaseProductCardTopRightIconClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardTopRightIconClicked(parentModel)
    }

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardTopRightSelectableIconClicked(parentModel)
    }

    override fun onTypeBaseProductCardV2BottomButton(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2BottomButton(parentModel)
    }

    override fun onTypeBaseProductCardV2CarouselPageSelected(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2CarouselPageSelected(parentModel)
    }

    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        delegate.onTypeBaseProductCardV2CustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardV2DisabledProductAdded(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2DisabledProductAdded(parentModel)
    }

    override fun onTypeBaseProductCardV2ItemClicked(parentModel: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardV2ItemClicked(parentModel, actions)
    }

    override fun onTypeBaseProductCardV2NotifyMeClicked(parentModel: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardV2NotifyMeClicked(parentModel, actions)
    }

    override fun onTypeBaseProductCardV2ProductAdded(parentModel: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardV2ProductAdded(parentModel, actions)
    }

    override fun onTypeBaseProductCardV2ProductRemoved(parentModel: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardV2ProductRemoved(parentModel, actions)
    }

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2PromoOfferTextClicked(parentModel)
    }

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2TopRightSelectableIconClicked(parentModel)
    }

    override fun onTypeBottomCtaClicked(actionItemData: ActionItemData?) {
        delegate.onTypeBottomCtaClicked(actionItemData)
    }

    override fun onTypeButtonClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        delegate.onTypeButtonClicked(item)
    }

    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) {
        delegate.onTypeCategoryCardClicked(data)
    }

    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        delegate.onTypeCategoryGridClicked(data)
    }

    override fun onTypeCompoundButtonClicked(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonClicked(item)
    }

    override fun onTypeCompoundButtonIconClicked(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonIconClicked(item)
    }

    override fun onTypeCompoundButtonImageClicked(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonImageClicked(item)
    }

    override fun onTypeCompoundButtonImageClickedWhenDisabled(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonImageClickedWhenDisabled(item)
    }

    override fun onTypeCompoundButtonInitialAction(item: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonInitialAction(item)
    }

    override fun onTypeCompoundButtonRightButtonClicked(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonRightButtonClicked(item)
    }

    override fun onTypeCompoundButtonSelected(item: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonSelected(item)
    }

    override fun onTypeCompoundButtonStateChanged(item: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonStateChanged(item)
    }

    override fun onTypeCompoundButtonUnSelected(item: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonUnSelected(item)
    }

    /**
     * This class keeps no state, so pairing animation start and end calls depends on the caller
     * and the delegate.
     */
    override fun onTypeCustomCartAnimationEnd() {
        delegate.onTypeCustomCartAnimationEnd()
    }

    /**
     * This class does not track whether an end call follows.
     */
    override fun onTypeCustomCartAnimationStart() {
        delegate.onTypeCustomCartAnimationStart()
    }

    override fun onTypeCustomCartItemAdded(cartItemData: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemAdded(cartItemData)
    }

    override fun onTypeCustomCartItemDisabledClicked(cartItemData: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemDisabledClicked(cartItemData)
    }

    override fun onTypeCustomCartItemImageClicked(cartItemData: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemImageClicked(cartItemData)
    }

    /**
     * The message is non-null at this boundary, but an empty string is still forwarded unchanged.
     */
    override fun onTypeCustomCartItemLocked(cartItemData: HorizontalProductItemData?, toastMessage: String) {
        delegate.onTypeCustomCartItemLocked(cartItemData, toastMessage)
    }

    override fun onTypeCustomCartItemRemoved(cartItem: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemRemoved(cartItem)
    }

    /**
     * Progress is passed on without clamping or rounding. Its range is whatever the caller emits.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        delegate.onTypeCustomCartSliderProgress(progress)
    }
}
