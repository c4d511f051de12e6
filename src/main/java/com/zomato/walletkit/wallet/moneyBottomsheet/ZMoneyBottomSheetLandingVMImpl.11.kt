package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.V2FilterSchedulingListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ZTooltipView

// Snippet interaction callbacks are forwarded one by one to the injected snippet interaction provider.
class ZMoneyBottomSheetLandingVMImpl(private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider) :
    ViewModel(),
    ZMoneyBottomSheetVM, IBaseCommonSnippetInteractionProvider {

    override fun onZV2ResCardType18Click(zV2ResCardDataType18: ZV2ResCardDataType18?) =
        snippetInteractionProvider.onZV2ResCardType18Click(zV2ResCardDataType18)

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(actionItemData)

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(actionItemData)

    override fun onZV2ResType12Impression(
        view: View?,
        tooltipDataContainer: ZTooltipDataContainer?
    ) = snippetInteractionProvider.onZV2ResType12Impression(view, tooltipDataContainer)

    override fun onZV2ResType12RightButtonClicked(actionItemData: ActionItemData?, v: View?) =
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(actionItemData, v)

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(actionItemData)

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(actionItemData)

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(actionItemData)

    override fun onZV2ResType13BottomItemImpression(
        v: View?,
        tooltipDataContainer: ZTooltipDataContainer?
    ) = snippetInteractionProvider.onZV2ResType13BottomItemImpression(v, tooltipDataContainer)

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(actionItemData)

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(actionItemData)

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(data)

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16Impression(actionItemData)

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(actionItemData)

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)

    /**
     * Unlike most callbacks here, the view and nudge are non-null, so callers cannot pass a
     * missing view or nudge.
     */
    override fun onZV2ResType16NudgeVisible(v: View, nudge: NudgeInfoData) =
        snippetInteractionProvider.onZV2ResType16NudgeVisible(v, nudge)

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(actionItemData)

    override fun onZV2ResType16SecondarySubtitleClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(data)

    override fun onZV2ResType16SecondarySubtitleIconClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(data)

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16TitleClicked(actionItemData)

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(data)

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(data)

    /**
     * The snippet data is non-null here, unlike the other image-text click callbacks.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) =
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(data)

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(type)

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(pageId: String?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(pageId)

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        type: V3ImageTextSnippetDataType43?,
        snippetKey: String?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(type, snippetKey)

    /**
     * isChecked comes first and is forwarded in the same position, ahead of the snippet data and
     * key.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        type: V3ImageTextSnippetDataType43?,
        snippetKey: String?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked,
        type,
        snippetKey
    )

    override fun onZV3ImageTextSnippetType43FocusChanged(
        isFocused: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(isFocused, data)

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        shouldRetrieveContactDetails: Boolean
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        shouldRetrieveContactDetails
    )

    override fun onZV3ImageTextSnippetType43KeyboardCancel(
        vrItem: V3ImageTextSnippetDataType43?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(vrItem)

    /**
     * The action text and footer payload are forwarded untouched alongside the item, so any
     * parsing of the payload happens in the provider.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        vrItem: V3ImageTextSnippetDataType43?,
        actionText: String?,
        footerPayload: KeyboardFooterPayload?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        vrItem,
        actionText,
        footerPayload
    )

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(data)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(data)

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(data)

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(data)

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)

    /**
     * Both values are typed Any? and forwarded without casting, so any type check on them happens
     * in the provider.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        data: Any?,
        additionalData: Any?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(
        data,
        additionalData
    )

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(data)

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(data)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(data)

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(data)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(data)

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) =
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(data)

    override fun onZV4ImageTextSnippetType1ButtonClick(
        buttonData: ButtonData?,
        id: Int?
    ) = snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(buttonData, id)

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(actionItemData)

    /**
     * The rating is passed unchanged with no range check in this class.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(
        rating: Int,
        actionItemData: ActionItemData?
    ) = snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(
        rating,
        actionItemData
    )

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(data)

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(data)

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(data)

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(data)

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) =
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)

    /**
     * data and id are non-null while keyValue may be null, matching the provider's signature.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        id: String,
        keyValue: String?
    ) = snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, id, keyValue)

    override fun onZViewPagerSnippetType2ItemSelected(id: String, keyValue: String?) =
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(id, keyValue)

    /**
     * The scheduling listener is non-null and is handed to the provider, which reports the chosen
     * schedule back through it rather than through this view model.
     */
    override fun openSchedulingBottomSheetForV2Filters(
        data: ApiCallActionData?,
        filterCallback: V2FilterSchedulingListener
    ) = snippetInteractionProvider.openSchedulingBottomSheetForV2Filters(data, filterCallback)

    /**
     * A null tracking list is forwarded as null rather than replaced with an empty list.
     */
    override fun pushTrackingEvent(eventType: String, trackingDataList: List<String>?) =
        snippetInteractionProvider.pushTrackingEvent(eventType, trackingDataList)

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) =
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)

    override fun resolveClickAction(
        promoApplyData: PromoApplyData?,
        data: ActionItemData?
    ) = snippetInteractionProvider.resolveClickAction(promoApplyData, data)

    /**
     * Four arguments in a fixed order, two of them Booleans, so swapping callBackType and
     * isRecyclerViewInflate would still compile but hand the provider the wrong flags.
     */
    override fun saveButtonState(
        isChecked: Boolean,
        zTipTagListData: ZTipPillViewData?,
        callBackType: Boolean,
        isRecyclerViewInflate: Boolean
    ) = snippetInteractionProvider.saveButtonState(
        isChecked,
        zTipTagListData,
        callBackType,
        isRecyclerViewInflate
    )

    /**
     * The key goes through as given, null included, so this and shouldAnimateCheckboxAnimation
     * must be handed the same key for the provider to match them up.
     */
    override fun setCheckboxAnimationComplete(key: String?) =
        snippetInteractionProvider.setCheckboxAnimationComplete(key)

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) =
        snippetInteractionProvider.setExpandCollapseState(data)

    /**
     * The view is non-null and goes straight to the provider.
     */
    override fun setImageZoomable(view: View) = snippetInteractionProvider.setImageZoomable(view)

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(value: Boolean) =
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(value)

    override fun setShownPureVegFleetCheckboxAnimation(value: Boolean) =
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(value)

    override fun setShownSaveTipCheckboxAnimation(value: Boolean) =
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(value)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value: Boolean) =
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value)

    /**
     * The answer comes only from the wrapped provider, so whether the campaign tab animates is
     * decided there; this class keeps no state of its own.
     */
    override fun shouldAnimateCampaignTab(data: TabSnippetItemDataType8?): Boolean =
        snippetInteractionProvider.shouldAnimateCampaignTab(data)

    /**
     * The result is returned unchanged from the wrapped provider, so the view model adds no
     * caching of which keys have already animated.
     */
    override fun shouldAnimateCheckboxAnimation(key: String?) =
        snippetInteractionProvider.shouldAnimateCheckboxAnimation(key)

    /**
     * onTooltipEvent may be null and is passed through as is, while tooltipDataContainer is
     * non-null, so callers must always supply tooltip data.
     */
    override fun showToolTip(
        pageId: String?,
        tipsContainer: View?,
        tooltipDataContainer: ZTooltipDataContainer,
        onTooltipEvent: ZTooltipView.TooltipInteraction?
    ) = snippetInteractionProvider.showToolTip(
            pageId,
            tipsContainer,
            tooltipDataContainer,
            onTooltipEvent
    )

    /**
     * This variant takes no interaction callback, unlike showToolTip; the tooltip data must still
     * be non-null.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        pageId: String?,
        tipsContainer: View?,
        tooltipDataContainer: ZTooltipDataContainer
    ) = snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(
            pageId,
            tipsContainer,
            tooltipDataContainer
    )

}
