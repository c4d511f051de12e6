package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import java.lang.ref.WeakReference

/*
 * Forwards snippet interaction callbacks on to the snippet interaction provider.
 */
class CrystalViewModel : BaseViewModel(), SnippetInteractionListener, BaseCalvizoSnippetInteractionProvider {

    /**
     * Must be assigned before the first callback arrives. Every override below reads it with no
     * initialization check, so an early interaction throws UninitializedPropertyAccessException
     * rather than being dropped. Reassigning it sends all later callbacks to the new provider.
     */
    private lateinit var snippetInteractionProvider: CalvizoSnippetInteractionProvider
    /**
     * Each override forwards its arguments unchanged and in the same order, and returns what the
     * provider returns. Nulls are passed through, never filtered, so null handling is the
     * provider's job.
     */
    override fun onTypePillClicked(pill: TextSnippetDataTypePill?) = snippetInteractionProvider.onTypePillClicked(pill)

    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon?) = snippetInteractionProvider.onTypeButtonClicked(data)

    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon?) = snippetInteractionProvider.onTypeIconClicked(data)

    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) = snippetInteractionProvider.onTypeCategoryCardClicked(data)

    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) = snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(data)

    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) = snippetInteractionProvider.onTypePromiseTimeClicked(data)

    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) = snippetInteractionProvider.onTypePromiseTimeRightImageClicked(data)

    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) = snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(data)

    override fun onTypePromiseTimeSubtitleTagClicked(data: ImageTextSnippetDataTypePromiseTime?) = snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(data)

    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) = snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(data)

    /**
     * These animation callbacks carry no data, so start and end can be told apart only by which
     * method the provider receives.
     */
    override fun onTypeCustomCartAnimationStart() = snippetInteractionProvider.onTypeCustomCartAnimationStart()

    override fun onTypeCustomCartAnimationEnd() = snippetInteractionProvider.onTypeCustomCartAnimationEnd()

    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) = snippetInteractionProvider.onTypeCustomCartItemAdded(data)

    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) = snippetInteractionProvider.onTypeCustomCartItemRemoved(data)

    /**
     * The toast text is non-null while the item may be null. A caller must supply a message even
     * when it has no item.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) = snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)

    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) = snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)

    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) = snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)

    /**
     * The slider value is forwarded as-is, with no clamping or range check. Any bounds are
     * enforced by the provider.
     */
    override fun onTypeCustomCartSliderProgress(now: Float) = snippetInteractionProvider.onTypeCustomCartSliderProgress(now)

    /**
     * The action list is forwarded as the same reference, not copied. Both the list and its
     * elements may be null.
     */
    override fun onTypeProductAtcStripProductAdded(item: ProductAtcStripTypeData?, container: List<ActionItemData?>?) = snippetInteractionProvider.onTypeProductAtcStripProductAdded(item, container)

    override fun onTypeProductAtcStripProductRemoved(item: ProductAtcStripTypeData?, container: List<ActionItemData?>?) = snippetInteractionProvider.onTypeProductAtcStripProductRemoved(item, container)

    override fun onTypeProductAtcStripDisabledProductAdded(item: ProductAtcStripTypeData?) = snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(item)

    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripTypeData?, actions: List<ActionItemData?>?) = snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions)

    override fun onTypeProductAtcStripCustomButtonClicked(item: ProductAtcStripTypeData?) = snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(item)

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) = snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)

    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) = snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)

    override fun onTypeBaseProductCardProductAdded(item: BaseProductCardData?, container: List<ActionItemData?>?) = snippetInteractionProvider.onTypeBaseProductCardProductAdded(item, container)

    override fun onTypeBaseProductCardProductRemoved(item: BaseProductCardData?, container: List<ActionItemData?>?) = snippetInteractionProvider.onTypeBaseProductCardProductRemoved(item, container)

    override fun onTypeBaseProductCardNotifyMeClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(item)

    /**
     * Unlike its neighbours, this parameter is non-null. A null from a Java caller fails Kotlin's
     * parameter check here with a NullPointerException before the provider is reached.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) = snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)

    override fun onTypeBaseProductCardDisabledProductAdded(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(item)

    override fun onTypeBaseProductCardItemClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardItemClicked(item)

    override fun onTypeBaseProductCardPromoOfferTextClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(item)

    override fun onTypeBaseProductCardTopRightIconClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(item)

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(item)

    override fun onTypeBaseProductCardCarouselPageSelected(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(item)

    override fun onTypeBaseProductCardMyListClick(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardMyListClick(item)

    override fun onTypeBaseProductCardV2ProductAdded(item: BaseProductCardDataV2?, container: List<ActionItemData?>?) = snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(item, container)

    override fun onTypeBaseProductCardV2ProductRemoved(item: BaseProductCardDataV2?, container: List<ActionItemData?>?) = snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(item, container)

    override fun onTypeBaseProductCardV2NotifyMeClicked(item: BaseProductCardDataV2?, actions: List<ActionItemData?>?) = snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(item, actions)

    /**
     * The parameter is non-null, as in the version 1 custom button callback, so a null from Java
     * throws at entry instead of being forwarded.
     */
    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) = snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)

    override fun onTypeBaseProductCardV2DisabledProductAdded(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(item)

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(item)

    override fun onTypeBaseProductCardV2ItemClicked(item: BaseProductCardDataV2?, actions: List<ActionItemData?>?) = snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(item, actions)

    override fun onTypeBaseProductCardV2BottomButton(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(item)

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(item)

    override fun onTypeBaseProductCardV2CarouselPageSelected(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(item)

    override fun onTypeReceiverProductCardProductAdded(item: ReceiverDetailsProductCardData?, container: List<ActionItemData?>?) = snippetInteractionProvider.onTypeReceiverProductCardProductAdded(item, container)

    override fun onTypeReceiverProductCardProductRemoved(item: ReceiverDetailsProductCardData?, container: List<ActionItemData?>?) = snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(item, container)

    override fun onTypeReceiverProductCardDisabledProductAdded(item: ReceiverDetailsProductCardData?) = snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(item)

    override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) = snippetInteractionProvider.onTypeCompoundButtonSelected(data)

    override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?) = snippetInteractionProvider.onTypeCompoundButtonUnSelected(data)

    override fun onTypeCompoundButtonStateChanged(data: CompoundButtonDataType?) = snippetInteractionProvider.onTypeCompoundButtonStateChanged(data)

    override fun onTypeCompoundButtonInitialAction(data: CompoundButtonDataType?) = snippetInteractionProvider.onTypeCompoundButtonInitialAction(data)

    override fun onTypeListItemClicked(item: ActionItemData?) = snippetInteractionProvider.onTypeListItemClicked(item)

    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) = snippetInteractionProvider.onTypeCategoryGridClicked(data)

    override fun onTypeProductCardItemClicked(data: PdpVariantSnippetData?) = snippetInteractionProvider.onTypeProductCardItemClicked(data)

    override fun onTypeCompoundButtonIconClicked(data: CompoundButtonDataTypeImageText?) = snippetInteractionProvider.onTypeCompoundButtonIconClicked(data)

    override fun onTypeCompoundButtonImageClickedWhenDisabled(data: CompoundButtonDataTypeImageText?) = snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(data)

    override fun onTypeCompoundButtonImageClicked(data: CompoundButtonDataTypeImageText?) = snippetInteractionProvider.onTypeCompoundButtonImageClicked(data)

    override fun onTypeCompoundButtonClicked(data: CompoundButtonDataTypeImageText?) = snippetInteractionProvider.onTypeCompoundButtonClicked(data)

    override fun onTypeCompoundButtonRightButtonClicked(data: CompoundButtonDataTypeImageText?) = snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(data)

    override fun onTypeBottomCtaClicked(item: ActionItemData?) = snippetInteractionProvider.onTypeBottomCtaClicked(item)

    /**
     * Fully qualified types are used here and in the v2type59 overrides instead of imports. The
     * signatures must still match the interface exactly for the overrides to compile.
     */
    override fun onType7SnippetStepperDecrease(data: com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data?) = snippetInteractionProvider.onType7SnippetStepperDecrease(data)

    override fun onType7SnippetStepperIncrease(data: com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data?) = snippetInteractionProvider.onType7SnippetStepperIncrease(data)

    override fun onV2ImageTextSnippetDataType59Clicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59?) = snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59?) = snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59?) = snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59?) = snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) = snippetInteractionProvider.onType29ItemClicked(data)

    override fun onType29ButtonClicked(item: ActionItemData?) = snippetInteractionProvider.onType29ButtonClicked(item)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) = snippetInteractionProvider.onType28ItemClicked(data)

    /**
     * The action, the snippet data and the current selection state are forwarded together in one
     * call. The flag is passed exactly as received, with no toggling here.
     */
    override fun onType36ItemClicked(actionData: ActionItemData?, data: ImageTextSnippetDataType36?, currentState: Boolean) = snippetInteractionProvider.onType36ItemClicked(actionData, data, currentState)

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) = snippetInteractionProvider.onType36ItemIncremented(data)

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) = snippetInteractionProvider.onType36ItemDecremented(data)

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) = snippetInteractionProvider.onType36ItemIncrementFailed(data)

    /**
     * The argument is typed Any? and forwarded without a cast or type check. The provider must
     * handle whatever type the snippet sends.
     */
    override fun onType14ItemClicked(actionData: Any?) = snippetInteractionProvider.onType14ItemClicked(actionData)

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) = snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean) = snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, isSelected)

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean) = snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isSelected)

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) = snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) = snippetInteractionProvider.onType40ItemClicked(data)

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) = snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(item)

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) = snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) = snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) = snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) = snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) = snippetInteractionProvider.onType38ItemClicked(data)

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) = snippetInteractionProvider.onType38ItemIncrementFailed(data)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) = snippetInteractionProvider.onType38ItemDecremented(data)

    /**
     * Only a weak reference to the view is held and passed on, so this class never keeps the view
     * alive. The referent may already be cleared by the time the provider reads it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) = snippetInteractionProvider.onType39ViewImpression(view, data)

    /**
     * The callback is handed to the provider untouched and is never invoked here. Completing or
     * failing the API call is reported only by the provider.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallCallback?) = snippetInteractionProvider.onType39RightButtonClicked(data, callback)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) = snippetInteractionProvider.onType39ItemClicked(data)

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) = snippetInteractionProvider.onType39InfoClicked(data)

}
