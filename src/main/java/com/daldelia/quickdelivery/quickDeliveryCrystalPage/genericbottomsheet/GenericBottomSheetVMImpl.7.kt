package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import java.lang.ref.WeakReference

/*
 * Passes snippet interaction callbacks (toggles, tooltips, product cards, type-specific
 * items and promise times) on to the wrapped snippet interaction provider.
 */
class GenericBottomSheetVMImpl(
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseViewModel(),
    GenericBottomSheetDataSource,
    BaseCalvizoSnippetInteractionProvider {

    /**
     * Every override here forwards its arguments unchanged to snippetInteractionProvider and adds
     * no handling of its own. Null data, null action lists and empty lists all reach the provider
     * exactly as received, so any null checks or defaults belong there and not here.
     */
    override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onToggleButtonClicked(data, type)
    }

    /**
     * The sourceId and view arguments pass through as they are. Which toggle was touched is
     * decided only by the provider from these values.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }

    /**
     * Unlike most callbacks here, the left button takes a non-null ActionItemData, while the right
     * button takes the whole ToggleVoteSnippetData. Keep these parameter types in step with the
     * interface, or the overrides stop compiling.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * A null tooltipConfigData is forwarded too. The provider must therefore tolerate a dismiss
     * that carries no config.
     */
    override fun onTooltipDismiss(tooltipConfigData: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(tooltipConfigData)
    }

    override fun onTooltipItemClick(tooltipClickItem: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(tooltipClickItem)
    }

    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(data)
    }

    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(data)
    }

    override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, v: SharedViewProvider?) {
        snippetInteractionProvider.onTopMediaClicked(data, v)
    }

    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(data)
    }

    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    /**
     * The action list may be null or empty. It is not filtered or copied here, so the provider
     * sees the same list the snippet passed.
     */
    override fun onTransitionProgressChange(actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTransitionProgressChange(actions)
    }

    /**
     * The argument is typed Any?, so nothing here narrows or checks it. Any casting to a concrete
     * type happens in the provider.
     */
    override fun onType14ItemClicked(object14: Any?) {
        snippetInteractionProvider.onType14ItemClicked(object14)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(actionItemData)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    /**
     * The Boolean parameter is forwarded under its existing name without being interpreted.
     * Swapping the argument order here would silently pass the flag into the wrong slot only if
     * the types matched, which they do not, so the compiler guards this call.
     */
    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, position: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(data, type, position)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    /**
     * Increment failures are reported separately from increments. Forward both so the provider can
     * roll back or keep any quantity it shows.
     */
    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The ApiCallCallback is handed on and never invoked in this class. Whatever completes or
     * fails the right-button request has to call it from the provider side, or the snippet gets no
     * result.
     */
    override fun onType39RightButtonClicked(
        t: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(t, callback)
    }

    /**
     * The view arrives wrapped in a WeakReference and is passed on without being dereferenced.
     * This class therefore keeps no strong reference to the view, even though it is a ViewModel
     * that can outlive it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, t: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, t)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    /**
     * Stepper decrease and increase are separate callbacks with no shared count kept here. Any
     * quantity bounds, such as not going below zero, are enforced downstream.
     */
    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(snippetData)
    }

    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(snippetData)
    }

    override fun onTypeBaseProductCardCarouselPageSelected(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(itemData)
    }

    /**
     * This item parameter is non-null, while the sibling product-card callbacks accept null. A
     * caller cannot send null through this path.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(itemData)
    }

    override fun onTypeBaseProductCardItemClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(itemData)
    }

    override fun onTypeBaseProductCardMyListClick(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardMyListClick(itemData)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(itemData)
    }

    /**
     * Added and removed events carry both the card data and its action list. The two are forwarded
     * together in the same call, so the provider always sees them as one event.
     */
    override fun onTypeBaseProductCardProductAdded(itemData: BaseProductCardData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(itemData, actions)
    }

    override fun onTypeBaseProductCardProductRemoved(itemData: BaseProductCardData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(itemData, actions)
    }

    override fun onTypeBaseProductCardPromoOfferTextClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(itemData)
    }

    override fun onTypeBaseProductCardTopRightIconClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(itemData)
    }

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(itemData)
    }

    override fun onTypeBaseProductCardV2BottomButton(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(data)
    }

    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(data)
    }

    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(data)
    }

    /**
     * For V2 cards the item click also carries an action list, unlike the V1 item click above,
     * which takes only the data.
     */
    override fun onTypeBaseProductCardV2ItemClicked(data: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(data, actions)
    }

    override fun onTypeBaseProductCardV2NotifyMeClicked(data: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(data, actions)
    }

    override fun onTypeBaseProductCardV2ProductAdded(data: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(data, actions)
    }

    override fun onTypeBaseProductCardV2ProductRemoved(data: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(data, actions)
    }

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }

    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(data)
    }

    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(data)
    }

    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(data)
    }

    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(data)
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
     * The initial action takes the base CompoundButtonDataType rather than the image-text subtype.
     * Any compound button type can trigger it.
     */
    override fun onTypeCompoundButtonInitialAction(compoundButtonDataType: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(compoundButtonDataType)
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
     * The start and end animation callbacks carry no data. They are only paired if the snippet
     * fires both, because this class does not track whether an animation is running.
     */
    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }

    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }

    override fun onTypeCustomCartItemAdded(horizontalProductItemData: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(horizontalProductItemData)
    }

    override fun onTypeCustomCartItemDisabledClicked(horizontalProductItemData: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(horizontalProductItemData)
    }

    override fun onTypeCustomCartItemImageClicked(horizontalProductItemData: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(horizontalProductItemData)
    }

    /**
     * The toast message is non-null and passed unchanged. Showing it, or ignoring it, is left to
     * the provider.
     */
    override fun onTypeCustomCartItemLocked(
        horizontalProductItemData: HorizontalProductItemData?,
        toastMessage: String
    ) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(horizontalProductItemData, toastMessage)
    }

    override fun onTypeCustomCartItemRemoved(horizontalProductItemData: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(horizontalProductItemData)
    }

    /**
     * The progress value is forwarded without clamping or rounding. Its range is whatever the
     * slider emits.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }

    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(data)
    }

    override fun onTypeListItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(actionItemData)
    }

    override fun onTypePillClicked(data: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(data)
    }

    /**
     * The add-new-item and update-customisation callbacks take the 3D strip data. The other ATC
     * strip callbacks take ProductAtcStripTypeData, so the two strip kinds reach different
     * overloads.
     */
    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }

    override fun onTypeProductAtcStripProductAdded(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actions)
    }

    override fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actions)
    }

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }

    override fun onTypeProductCardItemClicked(variantData: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(variantData)
    }

    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(data)
    }

    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(data)
    }

    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(data)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(item)
    }

    override fun onTypePromiseTimeSubtitleTagClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(item)
    }

    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(data)
    }

    /**
     * Here the action list type also allows null elements, List<ActionItemData?>?. The provider
     * must skip null entries for receiver product cards, which the other product-card paths do not
     * send.
     */
    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        actions: List<ActionItemData?>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(data, actions)
    }

    /**
     * This uses the same nullable-element list as the receiver add callback above, forwarded as
     * is.
     */
    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        actions: List<ActionItemData?>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(data, actions)
    }

    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(data)
    }

    /**
     * A null V2 type-59 data value is forwarded like every other callback. This class raises no
     * error on it.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }
}
