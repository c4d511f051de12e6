/*
 * Relays user-interface callbacks from snippets to another snippet interaction provider. Snippets
 * report clicks, impressions, stepper changes, focus changes and tracking events to an instance of
 * this class, and each call goes straight on to the provider passed to the constructor. Kotlin's
 * by clause generates a forwarder for every interface member not written out below. The explicit
 * overrides relay the same way by hand, through either the constructor property or the delegate
 * getter, and both lead to one object. Return values, such as the Boolean from videoPlaybackEnded,
 * go back to the caller unchanged. This layer keeps no other state and requires no order of calls;
 * any such rules belong to the wrapped provider.
 */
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
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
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
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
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
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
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
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

// Forwards the Calvizo snippet interaction callbacks, one by one,
// to the wrapped provider it was built with.
/**
 * Wraps another BaseCalvizoSnippetInteractionProvider and passes every callback shown here to it
 * unchanged. Each call goes to the same-named method with the same arguments in the same order,
 * with no null checks, filtering or extra work. That makes this class a single place to override
 * one callback for personalized card snippets without touching the delegate. The delegate is fixed
 * at construction and never swapped, so all forwarded calls reach the same instance.
 */
class PersonalizedCardSnippetInteraction(
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseCalvizoSnippetInteractionProvider by interactionProvider {

    /**
     * The wrapped provider, under the name the forwarding overrides use.
     */
    private val delegate: BaseCalvizoSnippetInteractionProvider
        get() = interactionProvider

    /**
     * The data parameter is non-null, so a Java caller passing null fails at Kotlin's parameter
     * check here and never reaches the wrapped provider.
     */
    override fun onRemoveItemClicked(data: ActionItemData) =
        interactionProvider.onRemoveItemClicked(data)

    /**
     * The nullable action goes through as received; deciding what a null click means is left to
     * the wrapped provider.
     */
    override fun onCarouselItemButtonClicked(data: ActionItemData?) =
        interactionProvider.onCarouselItemButtonClicked(data)

    /**
     * Has no arguments, and the expression body gives the override whatever return type the
     * wrapped method has, normally Unit.
     */
    override fun onCarouselTouch() = interactionProvider.onCarouselTouch()

    /**
     * The position and the item keep their order, so the wrapped provider reads the snippet
     * position first, just as the caller sent it.
     */
    override fun onCarouselType9ItemRatingClicked(
        snippetPosition: Int,
        item: ActionItemData?
    ) = interactionProvider.onCarouselType9ItemRatingClicked(snippetPosition, item)

    /**
     * Takes the zomato organisms CrystalSnippetDataType1 imported at the top, not the
     * calvizoCommonsKit class of the same simple name.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) =
        interactionProvider.onCrystalSnippet1Clicked(data)

    /**
     * Passes the right icon's action as received; a null item is not filtered out here.
     */
    override fun onCrystalSnippet1RightIconClicked(item: ActionItemData?) =
        interactionProvider.onCrystalSnippet1RightIconClicked(item)

    /**
     * Rating, item data and position keep the caller's order; the position is a plain Int and is
     * forwarded without a range check.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        rating: ActionItemData?,
        itemData: CrystalSnippetDataType1?,
        position: Int
    ) = interactionProvider.onCrystalSnippet1RatingViewClicked(rating, itemData, position)

    /**
     * Unlike the rating-view callback just above, this one carries a PostOrderReviewActionData
     * rather than an ActionItemData, and it is forwarded with the same three-argument order.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        rating: PostOrderReviewActionData?,
        itemData: CrystalSnippetDataType1?,
        position: Int
    ) = interactionProvider.onCrystalSnippet1RatingStarBarClicked(rating, itemData, position)

    /**
     * Whole-strip click for the V2 cart strip; the same nullable data type is used by the
     * item-click callback below.
     */
    override fun onCartStripClicked(data: CartStripSnippetV2Data?) =
        interactionProvider.onCartStripClicked(data)

    /**
     * Kept separate from onCartStripClicked so the wrapped provider can tell a strip-level tap
     * from a tap on one of its items.
     */
    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) =
        interactionProvider.onCartStripItemClicked(data)

    /**
     * Completion signal with no payload, sent at whatever moment the strip's animation code calls
     * it.
     */
    override fun onCartStripAnimationComplete() =
        interactionProvider.onCartStripAnimationComplete()

    /**
     * The instruction data is required and not null-checked here beyond Kotlin's own parameter
     * check.
     */
    override fun onCartDeliveryInstructionSnippetClicked(
        data: CartDeliveryInstructionData
    ) = interactionProvider.onCartDeliveryInstructionSnippetClicked(data)

    /**
     * The data is non-null but the action may be null; both go through in that order.
     */
    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        action: ActionItemData?
    ) = interactionProvider.onCartDeliveryInstructionButtonClicked(data, action)

    /**
     * Relays a tap on the cancel-order timer snippet with its required action data.
     */
    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) =
        interactionProvider.onCancelOrderTimerSnippetClicked(data)

    /**
     * Timer-end notice carrying the whole CancelOrderTimerData, so the wrapped provider can read
     * any field it needs once the countdown finishes.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) =
        interactionProvider.onCancelOrderTimerEnd(item)

    /**
     * Button tap on the same timer snippet, with the same data type as the timer-end callback
     * above.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) =
        interactionProvider.onCancelOrderTimerButtonClicked(data)

    /**
     * Each of the three Type2 buttons has its own callback, so the wrapped provider learns which
     * button was pressed from the method name alone.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) =
        interactionProvider.onCrystalSnippetType2FirstButtonClicked(data)

    /**
     * Second-button counterpart of the method above, taking the same required data.
     */
    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) =
        interactionProvider.onCrystalSnippetType2SecondButtonClicked(data)

    /**
     * Middle-button counterpart, with the same data type and the same forwarding.
     */
    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) =
        interactionProvider.onCrystalSnippetType2MidButtonClicked(data)

    /**
     * The Type6 callbacks from here on accept nullable data and pass null straight through.
     */
    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) =
        interactionProvider.onCrystalSnippetType6BottomButtonClicked(data)

    /**
     * Whole-snippet click for Type6, distinct from its bottom-button and icon callbacks.
     */
    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) =
        interactionProvider.onCrystalSnippetType6Clicked(data)

    /**
     * Second right-icon tap, forwarded with the snippet data only.
     */
    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) =
        interactionProvider.onCrystalSnippetType6RightIcon2Clicked(data)

    /**
     * Forwards the tapped item, the secondary actions provider and the snippet data in that order;
     * none of them is inspected here.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        item: ActionItemData?,
        secondaryActionsProvider: SecondaryActionsProvider?,
        data: CrystalSnippetDataType6?
    ) = interactionProvider.onCrystalSnippetType6RightItemClicked(item, secondaryActionsProvider, data)

    /**
     * Bottom-container button of the crystal Type6 layout, relayed with its nullable data.
     */
    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) =
        interactionProvider.onCrystalBottomContainerButtonClicked(data)

    /**
     * Despite the V2 in its name, this callback takes the same CrystalSnippetDataType2 class as
     * the three button callbacks above.
     */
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

    /**
     * The Boolean is forwarded unchanged; this layer keeps no copy of the expand state.
     */
    override fun onDeliveryInstructionSnippetExpandStateChange(isClicked: Boolean) =
        interactionProvider.onDeliveryInstructionSnippetExpandStateChange(isClicked)

    /**
     * Edit flag for the delivery-instruction button, passed through as given.
     */
    override fun onDeliveryInstructionButtonEdited(isEdited: Boolean) =
        interactionProvider.onDeliveryInstructionButtonEdited(isEdited)

    /**
     * Passes the item, the String and the callback in order; the callback is handed on and is not
     * invoked here.
     */
    override fun onBottomButtonClicked(
        item: DeliveryInstructionsV2Data?,
        s: String?,
        callback: ApiCallCallback?
    ) = interactionProvider.onBottomButtonClicked(item, s, callback)

    /**
     * The ApiCallCallback goes to the wrapped provider, which decides whether and when it is
     * called back.
     */
    override fun onBottomActionsCheckboxClick(
        item: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?
    ) = interactionProvider.onBottomActionsCheckboxClick(item, callback)

    /**
     * Toggle request for the delivery-instruction button, with the nullable V2 data only.
     */
    override fun onToggleDeliveryInstructionButtonState(item: DeliveryInstructionsV2Data?) =
        interactionProvider.onToggleDeliveryInstructionButtonState(item)

    /**
     * Four arguments keep their order: snippet item, checkbox data, id and callback, each of which
     * may be null.
     */
    override fun onCheckboxInstructionPillClicked(
        item: DeliveryInstructionsV2Data?,
        checkboxData: ImageTextCheckBox3Data?,
        id: String?,
        callback: ApiCallCallback?
    ) = interactionProvider.onCheckboxInstructionPillClicked(item, checkboxData, id, callback)

    /**
     * The anchor View may be null; the id and data are required, and the View is passed as a
     * reference without being touched here.
     */
    override fun onB2BSheetItemClick(data: ActionItemData, id: String, anchorView: View?) =
        interactionProvider.onB2BSheetItemClick(data, id, anchorView)

    /**
     * Relays the bottom-container click with its required action data.
     */
    override fun onBottomContainerClicked(data: ActionItemData) =
        interactionProvider.onBottomContainerClicked(data)

    /**
     * The three other-instruction preview callbacks share BInputImageTextSnippetData and differ
     * only in which control was tapped; this one covers the cross icon.
     */
    override fun onOtherInstructionPreviewSnippetCrossIconClicked(
        data: BInputImageTextSnippetData?
    ) = interactionProvider.onOtherInstructionPreviewSnippetCrossIconClicked(data)

    /**
     * Edit-icon tap on the same preview snippet, relayed with the same data.
     */
    override fun onOtherInstructionPreviewSnippetEditIconClicked(
        data: BInputImageTextSnippetData?
    ) = interactionProvider.onOtherInstructionPreviewSnippetEditIconClicked(data)

    /**
     * Tap on the preview snippet body, as opposed to its cross or edit icons.
     */
    override fun onOtherInstructionPreviewSnippetClicked(
        data: BInputImageTextSnippetData?
    ) = interactionProvider.onOtherInstructionPreviewSnippetClicked(data)

    /**
     * Notice that the bottom button's click has been handled, carrying the same preview-snippet
     * data type.
     */
    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) =
        interactionProvider.onBottomButtonClickHandled(data)

    /**
     * Tap on the BToggle snippet itself, kept apart from the toggle-button tap below.
     */
    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) =
        interactionProvider.onBToggleSnippetType1Clicked(data)

    /**
     * Toggle-button tap on the same snippet; the new toggle state, if any, travels inside the data
     * object.
     */
    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) =
        interactionProvider.onBToggleSnippetType1ToggleButtonClicked(data)

    /**
     * Relays the checkbox-with-text tap with its nullable data.
     */
    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) =
        interactionProvider.onCheckboxWithTextClicked(data)

    /**
     * Only the checked flag is sent, so the wrapped provider gets no snippet object with this
     * event.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) =
        interactionProvider.onCreditsCheckboxClicked(isChecked)

    /**
     * The image-preview callbacks here all take BImagePreviewSnippetData; this one is for the
     * delete button.
     */
    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) =
        interactionProvider.onDeleteButtonClicked(data)

    /**
     * Edit-button tap on the image preview, forwarded unchanged.
     */
    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) =
        interactionProvider.onEditButtonClicked(data)

    /**
     * Tap on the image itself, not on any of its buttons.
     */
    override fun onImageClicked(data: BImagePreviewSnippetData?) =
        interactionProvider.onImageClicked(data)

    /**
     * Separate from onDeleteButtonClicked above; both take the same data, and only the method name
     * tells the two delete paths apart.
     */
    override fun onImageDeleteButtonClicked(data: BImagePreviewSnippetData?) =
        interactionProvider.onImageDeleteButtonClicked(data)

    /**
     * Eight positional arguments pass straight through, so their order here must match the call
     * below exactly; only sectionType is non-null.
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
     * Carries the same product, variant and store fields as onDecrementClicked, plus a nullable
     * isIncrement flag, in a different order from that method; here sectionType is nullable.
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

    /**
     * The pill data is non-null and forwarded as is.
     */
    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) =
        interactionProvider.onBoxPillSnippetClicked(item)

    /**
     * Sends the tip snippet data together with the keyboard-active flag.
     */
    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, isActive: Boolean) =
        interactionProvider.onBTipSnippetToggleKeyboard(data, isActive)

    /**
     * First-button tap on the scratch-card offer, with nullable data.
     */
    override fun onButton1Clicked(item: ScratchCardOfferType1Data?) =
        interactionProvider.onButton1Clicked(item)

    /**
     * Second-button counterpart, sharing the offer data type with the method above.
     */
    override fun onButton2Clicked(item: ScratchCardOfferType1Data?) =
        interactionProvider.onButton2Clicked(item)

    /**
     * The only payload is a nullable String, passed without parsing.
     */
    override fun onTextInteractionClicked(data: String?) =
        interactionProvider.onTextInteractionClicked(data)

    /**
     * Chip tap with required chip data.
     */
    override fun onChipClicked(data: ChipSnippetData) =
        interactionProvider.onChipClicked(data)

    /**
     * Page-change notice carrying the new position and the pager data; the position is not checked
     * against any page count here.
     */
    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) =
        interactionProvider.onBillBoardType1PageSelected(position, item)

    /**
     * Click on a billboard page, carrying its position; the argument order matches the
     * page-selected callback above.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) =
        interactionProvider.onBillBoardType1Clicked(position, data)

    /**
     * Tap on the left header of a bill detail item.
     */
    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) =
        interactionProvider.onBillComponentLeftHeaderClick(data)

    /**
     * The anchor View is non-null here, unlike most View parameters in this class, so Kotlin
     * rejects a null View before forwarding.
     */
    override fun onBillComponentInfoIconClick(
        data: InfoIcon,
        textActionData: String?,
        anchorView: View
    ) = interactionProvider.onBillComponentInfoIconClick(data, textActionData, anchorView)

    /**
     * Relays a terminal-snippet item tap with nullable action data.
     */
    override fun onTerminalSnippetItemClicked(itemData: ActionItemData?) =
        interactionProvider.onTerminalSnippetItemClicked(itemData)

    /**
     * Item tap inside a view-pager snippet, with nullable action data.
     */
    override fun onZViewPagerSnippetItemClicked(itemData: ActionItemData?) =
        interactionProvider.onZViewPagerSnippetItemClicked(itemData)

    /**
     * Whole-strip click on the cart promo strip; the apply and remove actions have their own
     * callbacks further down.
     */
    override fun onCartPromoStripClicked(
        itemData: CartPromoStripData?
    ) = interactionProvider.onCartPromoStripClicked(itemData)

    /**
     * Body click on the 3D cart strip, separate from its floating-button callback below.
     */
    override fun onCartStrip3DClicked(data: CartStrip3DData?) =
        interactionProvider.onCartStrip3DClicked(data)

    /**
     * Floating-button tap on the 3D cart strip, sharing its data type.
     */
    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) =
        interactionProvider.onCartStrip3DFabClicked(data)

    /**
     * Click on the V3 cart strip, which has its own data class.
     */
    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) =
        interactionProvider.onCartStripV3Clicked(data)

    /**
     * An impression-style notice rather than a click, sent with the gallery's data.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) =
        interactionProvider.onCarouselGalleryViewed(data)

    /**
     * The item is typed as UniversalRvData, so the wrapped provider has to work out its concrete
     * type itself.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        buttonData: ActionItemData?,
        itemData: UniversalRvData?
    ) = interactionProvider.onCarouselGalleryItemActionButtonClicked(buttonData, itemData)

    /**
     * The close-icon action comes first, then the gallery data.
     */
    override fun onCarouselCloseIconClicked(
        favIconData: ActionItemData?,
        itemData: ZCarouselGalleryRvData?
    ) = interactionProvider.onCarouselCloseIconClicked(favIconData, itemData)

    /**
     * The first parameter is named bottomLeftTagData even though the method is about the bottom
     * right tag; it is forwarded first regardless, followed by the gallery data and tracking
     * source.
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

    /**
     * Non-null gallery item, relayed as is.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) =
        interactionProvider.onCarouselGalleryItemClicked(item)

    /**
     * Stepper decrement with a non-null action list; an empty list is passed on as an empty list.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) = interactionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(data, actions)

    /**
     * Relays a failed increment attempt, kept separate from the successful increment below so the
     * wrapped provider can react differently.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) = interactionProvider
        .onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
            data,
            actions
        )

    /**
     * Successful increment with the same data and action-list types as the decrement.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) = interactionProvider
        .onCompoundButtonTypeVerticalImageTextStepperIncrement(
            data,
            actions
        )

    /**
     * Here the action list may itself be null, unlike the stepper callbacks above, where it is
     * required.
     */
    override fun onCompoundButtonNotifyMeClicked(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>?
    ) = interactionProvider.onCompoundButtonNotifyMeClicked(data, actions)

    /**
     * Typed against the base CompoundButtonDataType, so any compound-button item can report
     * through it.
     */
    override fun onCheckedChanged(data: CompoundButtonDataType?) =
        interactionProvider.onCheckedChanged(data)

    /**
     * Tap on a compound button in its disabled state, relayed with the same base data type.
     */
    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) =
        interactionProvider.onDisabledCompoundButtonClicked(data)

    /**
     * The share-snippet callbacks from here down all take ZShareSnippetDataType1; this one is the
     * hamburger tap in report-a-problem type B.
     */
    override fun onReportAProblemTypeBHamburgerTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onReportAProblemTypeBHamburgerTapped(data)

    /**
     * Copy-button tap in the same report-a-problem layout.
     */
    override fun onReportAProblemTypeBCopyButtonTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onReportAProblemTypeBCopyButtonTapped(data)

    /**
     * Relays the sent-text tap in the WhatsApp type B layout.
     */
    override fun onWhatsAppTypeBSentTextTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onWhatsAppTypeBSentTextTapped(data)

    /**
     * Generic copy tap, distinct from the report-a-problem copy button above.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onCopyTapped(data)

    /**
     * Fires when the share intent is tapped; starting any share sheet is left to the wrapped
     * provider.
     */
    override fun onShareIntentTapped(data: ZShareSnippetDataType1?) =
        interactionProvider.onShareIntentTapped(data)

    /**
     * Passes the form field and the chosen dropdown item in that order.
     */
    override fun onDropdownItemClicked(clickedData: FormFieldDataType2?, item: ActionItemData?) =
        interactionProvider.onDropdownItemClicked(clickedData, item)

    /**
     * Relays the collapsible button tap with its renderer data.
     */
    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) =
        interactionProvider.onCollapsibleItemClicked(data)

    /**
     * The info-icon data is required; the bill-specific info callback above takes an extra text
     * and an anchor View.
     */
    override fun onInfoIconClick(data: InfoIcon) =
        interactionProvider.onInfoIconClick(data)

    /**
     * The click action and the loader action list travel separately, so the wrapped provider can
     * run them at different times.
     */
    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        clickAction: ActionItemData?,
        loaderData: List<ActionItemData>?
    ) = interactionProvider
        .onButtonWithLoaderSnippetClicked(data, clickAction, loaderData)

    /**
     * Same three-argument shape as the non-3D loader button above, with the 3D data type.
     */
    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        clickAction: ActionItemData?,
        loaderData: List<ActionItemData>?
    ) = interactionProvider
        .onButtonWithLoader3dSnippetClicked(data, clickAction, loaderData)

    /**
     * The String parameter is forwarded raw, without parsing.
     */
    override fun onCustomButtonClicked(data: ActionItemData?, originalSnippetData: String?) =
        interactionProvider.onCustomButtonClicked(data, originalSnippetData)

    /**
     * The strip data and the JSON string both go through unchanged, with the string in second
     * place.
     */
    override fun onCustomStripClicked(data: CustomStripData?, json: String?) =
        interactionProvider.onCustomStripClicked(data, json)

    /**
     * Checkbox state change carrying only action data; the checked value, if needed, lives inside
     * it.
     */
    override fun onCheckboxStateChanged(data: ActionItemData?) =
        interactionProvider.onCheckboxStateChanged(data)

    /**
     * One of two onButtonClicked overloads; Kotlin picks this one when the single argument is
     * CrystalMapSnippetData.
     */
    override fun onButtonClicked(data: CrystalMapSnippetData?) =
        interactionProvider.onButtonClicked(data)

    /**
     * Checkout-strip button tap with nullable strip data.
     */
    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) =
        interactionProvider.onCheckoutButtonClicked(data)

    /**
     * Relays a tap on a calculation snippet item.
     */
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) =
        interactionProvider.onCalculationItemClick(data)

    /**
     * Not the same method as onEditButtonClicked above, which takes BImagePreviewSnippetData; this
     * one takes action data.
     */
    override fun onEditButtonClick(data: ActionItemData?) =
        interactionProvider.onEditButtonClick(data)

    /**
     * The SharedViewProvider is forwarded along with the data, so the wrapped provider can reach
     * the tapped view.
     */
    override fun onCenterMediaClicked(
        item: CrystalVerticalTextImageSnippetData?,
        clicked: SharedViewProvider?
    ) = interactionProvider.onCenterMediaClicked(item, clicked)

    /**
     * Background-media counterpart of the center-media tap, with the same two parameters.
     */
    override fun onBgMediaClicked(
        item: CrystalVerticalTextImageSnippetData?,
        clicked: SharedViewProvider?
    ) = interactionProvider.onBgMediaClicked(item, clicked)

    /**
     * Background image tap on the vertical text-image snippet.
     */
    override fun onBgImageClick(item: VerticalTextImageSnippetData?) =
        interactionProvider.onBgImageClick(item)

    /**
     * Bottom button tap; the parameter is named snippetData but has the same type as the other
     * vertical text-image callbacks.
     */
    override fun onBottomButtonClick(snippetData: VerticalTextImageSnippetData?) =
        interactionProvider.onBottomButtonClick(snippetData)

    /**
     * A no-argument completion signal, passed on at the moment it is received.
     */
    override fun onDetailPageAnimationCompleted() =
        interactionProvider.onDetailPageAnimationCompleted()

    /**
     * The isToggle flag goes through with the item so the wrapped provider knows which kind of
     * press it was.
     */
    override fun onCollapsedButtonClick(item: TextCollapsibleSnippetData?, isToggle: Boolean) =
        interactionProvider.onCollapsedButtonClick(item, isToggle)

    /**
     * Expand-collapse tap carrying only the snippet data.
     */
    override fun onCollapseButtonClicked(item: ExpandCollapseType1Data?) =
        interactionProvider.onCollapseButtonClicked(item)

    /**
     * From here on the overrides use block bodies and call through the delegate getter, which
     * reads the same interactionProvider field each time.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        delegate.onErrorButtonClicked(buttonData)
    }

    /**
     * Data, playback info and expanded flag keep their order; the playback info is passed on
     * without being read here.
     */
    override fun onExpandButtonClicked(data: CrystalVerticalTextImageSnippetData?, info: PlaybackInfo?, isExpanded: Boolean) {
        delegate.onExpandButtonClicked(data, info, isExpanded)
    }

    /**
     * Relays an expandable-text tap.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(data)
    }

    /**
     * Floating-button snippet tap with nullable data.
     */
    override fun onFabSnippetClicked(data: FabSnippetData?) {
        delegate.onFabSnippetClicked(data)
    }

    /**
     * The parameter is named type but holds the Type38 snippet data, forwarded unchanged.
     */
    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(type)
    }

    /**
     * The Int value is nullable and is not range-checked before forwarding.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, value: Int?) {
        delegate.onFeedbackButtonClicked(data, value)
    }

    /**
     * Generic focus flag with no snippet attached.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }

    /**
     * Footer-button tap on the map snippet, kept separate from the main onButtonClicked overload
     * for the same data type.
     */
    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        delegate.onFooterButtonClicked(data)
    }

    /**
     * Footer tap carrying the footer snippet data.
     */
    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter?) {
        delegate.onFooterClicked(footer)
    }

    /**
     * The input text is a non-null CharSequence and is passed as the same object, with no trimming
     * or conversion to String.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        delegate.onFormActionButtonClicked(type, inputFieldText, view)
    }

    /**
     * Focus-clear flag for the type 2 form field.
     */
    override fun onFormFieldType2FocusClear(isCleared: Boolean) {
        delegate.onFormFieldType2FocusClear(isCleared)
    }

    /**
     * Focus change on the phone-number input of the type 2 form field.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * The field, the triggering action and the action list go through in that order, and all of
     * them may be null.
     */
    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?, list: List<ActionItemData>?) {
        delegate.onFormFieldType2SnippetInteracted(type, data, list)
    }

    /**
     * The root View and the TextBoxSnippet are both required; they are handed on so the wrapped
     * provider can work on the focused view.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    /**
     * The value is typed Any?, so whatever the form field produced reaches the wrapped provider
     * without a cast.
     */
    override fun onFormFieldUpdated(validatable: IFormValidatable?, value: Any?, flag: Boolean?) {
        delegate.onFormFieldUpdated(validatable, value, flag)
    }

    /**
     * Notice that the form snippet's edit text gained focus.
     */
    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(type)
    }

    /**
     * Both the video data and the playback info are non-null; the playback position arrives inside
     * the PlaybackInfo.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        delegate.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * The View may be null and is passed on alongside the asset's action data.
     */
    override fun onGameSnippetType1AssetClicked(data: ActionItemData?, view: View?) {
        delegate.onGameSnippetType1AssetClicked(data, view)
    }

    /**
     * Type2 twin of the asset callback above, with the same parameters.
     */
    override fun onGameSnippetType2AssetClicked(data: ActionItemData?, view: View?) {
        delegate.onGameSnippetType2AssetClicked(data, view)
    }

    /**
     * Relays a gift-wrapping snippet tap.
     */
    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        delegate.onGiftWrappingSnippetClick(data)
    }

    /**
     * The grid container has three tap callbacks, one each for the bottom background, the whole
     * view and the top background; this one is for the bottom background.
     */
    override fun onGridBottomBgClicked(data: GridContainerData?) {
        delegate.onGridBottomBgClicked(data)
    }

    /**
     * Whole-container tap on the grid.
     */
    override fun onGridContainerViewClicked(data: GridContainerData?) {
        delegate.onGridContainerViewClicked(data)
    }

    /**
     * Top-background tap on the grid.
     */
    override fun onGridTopBgClicked(data: GridContainerData?) {
        delegate.onGridTopBgClicked(data)
    }

    /**
     * Group-image snippet tap.
     */
    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        delegate.onGroupImageSnippetClick(data)
    }

    /**
     * Its V2 counterpart has its own data class and callback.
     */
    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        delegate.onGroupImageV2SnippetClick(data)
    }

    /**
     * The parameter is named lite and holds the header-lite data.
     */
    override fun onHeaderClicked(lite: ImageTextSnippetDataTypeHeaderLite?) {
        delegate.onHeaderClicked(lite)
    }

    /**
     * Second right icon on the header; the header comes first, then the icon's action.
     */
    override fun onHeaderRightIcon2Clicked(header: ImageTextDataTypeHeader?, data: ActionItemData?) {
        delegate.onHeaderRightIcon2Clicked(header, data)
    }

    /**
     * First right icon, with the same parameter order as the method above.
     */
    override fun onHeaderRightIconClicked(header: ImageTextDataTypeHeader?, data: ActionItemData?) {
        delegate.onHeaderRightIconClicked(header, data)
    }

    /**
     * Bottom-container button of header type 6.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    /**
     * Tap on the bottom container of header type 9, separate from the right-button callback that
     * follows.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(type)
    }

    /**
     * Only the ButtonData is sent here, without the header object.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    /**
     * Suffix tap on the header title, forwarded under the method name as it is spelled.
     */
    override fun onHeaderTittleSuffixClicked(header: ImageTextDataTypeHeader?) {
        delegate.onHeaderTittleSuffixClicked(header)
    }

    /**
     * Whole-header click for header type 2.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }

    /**
     * Right-button tap on header type 2, with the same data type.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }

    /**
     * Header type 3 click.
     */
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }

    /**
     * Header type 4 click, using SectionHeaderType4Data.
     */
    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4Clicked(data)
    }

    /**
     * Right-button tap on header type 4.
     */
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4RightButtonClicked(data)
    }

    /**
     * Share-button tap on header type 5.
     */
    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        delegate.onHeaderType5ShareButtonClicked(type)
    }

    /**
     * The only payload is a nullable String, passed as received.
     */
    override fun onHideFooter(text: String?) {
        delegate.onHideFooter(text)
    }

    /**
     * Background tap on the horizontal container.
     */
    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerBgClicked(data)
    }

    /**
     * The new position comes before the previous one; both are plain Ints passed without
     * comparison.
     */
    override fun onHorizontalContainerSnapPositionChange(position: Int, previousPosition: Int, data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerSnapPositionChange(position, previousPosition, data)
    }

    /**
     * Click on the horizontal list action.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(data)
    }

    /**
     * View or impression notice for the same horizontal list action.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(data)
    }

    /**
     * Horizontal product snippet tap.
     */
    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        delegate.onHorizontalProductSnippetClicked(data)
    }

    /**
     * Relays a bottom-tag tap on a horizontal list.
     */
    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        delegate.onHorizontalRVBottomTagClicked(data)
    }

    /**
     * The item key and list provider go through together so the wrapped provider can find the item
     * inside the list.
     */
    override fun onHorizontalRVItemInteraction(itemKey: String?, data: HorizontalListProvider?) {
        delegate.onHorizontalRVItemInteraction(itemKey, data)
    }

    /**
     * The list data is required and the View optional; this counts as an impression, not a tap.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        delegate.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * Type2 aspiration-card tap.
     */
    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        delegate.onImageAspirationCardType2Clicked(data)
    }

    /**
     * The image-info callbacks take ImageAspirationCardData; this one covers the card body.
     */
    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoCardClicked(data)
    }

    /**
     * Top-right icon tap on the same card.
     */
    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoTopRightIconClicked(data)
    }

    /**
     * The action list reports image-loading status; null and empty lists are both passed through.
     */
    override fun onImageLoadingStatusChange(list: List<ActionItemData>?) {
        delegate.onImageLoadingStatusChange(list)
    }

    /**
     * Relays a colour-variant snippet tap.
     */
    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        delegate.onImageTextColorVariantSnippetClicked(data)
    }

    /**
     * The three Type32 callbacks take non-null V2 data; this one is for the action button.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    /**
     * Whole-snippet tap for V2 Type32.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Clicked(data)
    }

    /**
     * Tap on the second image of V2 Type32.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }

    /**
     * Type11 image-text tap with nullable data.
     */
    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(type)
    }

    /**
     * The four Type33 callbacks require non-null data; this one is the snippet tap.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Clicked(data)
    }

    /**
     * Cross-button tap on Type33.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33CrossButtonClicked(data)
    }

    /**
     * Impression notice for Type33, sent with the same data object.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }

    /**
     * Top-right button tap on Type33.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    /**
     * Relays an image-text-tag snippet tap.
     */
    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) {
        delegate.onImageTextTagSnippetClicked(data)
    }

    /**
     * Bottom-button tap on Type10.
     */
    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(type)
    }

    /**
     * Impression notice for V2 Type14.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(type)
    }

    /**
     * Right-action tap on V2 Type14.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(type)
    }

    /**
     * V2 Type15 has three action callbacks, for the main, bottom and right actions; this one is
     * the main action.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(type)
    }

    /**
     * Bottom action on V2 Type15.
     */
    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(type)
    }

    /**
     * Right action on V2 Type15.
     */
    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(type)
    }

    /**
     * Unlike its neighbours, the Type16 data is non-null.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        delegate.onImageTextType16Click(dataType16)
    }

    /**
     * Type17 tap.
     */
    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(type)
    }

    /**
     * Type18 has click, impression and overlay-image callbacks; this one is the click.
     */
    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(type)
    }

    /**
     * Type18 impression notice.
     */
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(type)
    }

    /**
     * Tap on the Type18 overlay image.
     */
    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(type)
    }

    /**
     * Type1 tap for the organisms image-text snippet.
     */
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(type)
    }

    /**
     * V2 Type1 tap, which uses a different data class.
     */
    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(type)
    }

    /**
     * Type21 tap.
     */
    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Click(type)
    }

    /**
     * Type21 impression.
     */
    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Impression(type)
    }

    /**
     * Type22 tap.
     */
    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Click(type)
    }

    /**
     * Type22 impression.
     */
    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Impression(type)
    }

    /**
     * Type23 tap.
     */
    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        delegate.onImageTextType23Click(type)
    }

    /**
     * Type25 tap.
     */
    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        delegate.onImageTextType25Click(type)
    }

    /**
     * Item tap on Type26.
     */
    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemClicked(type)
    }

    /**
     * View notice for a Type26 item, with the same data.
     */
    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemViewed(type)
    }

    /**
     * Type2 tap.
     */
    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        delegate.onImageTextType2Click(type)
    }

    /**
     * V2 Type2 tap, with a separate data class.
     */
    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        delegate.onImageTextType2V2Click(type)
    }

    /**
     * Type30 body tap.
     */
    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30Click(type)
    }

    /**
     * Right-button tap on Type30.
     */
    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30RightButtonClick(type)
    }

    /**
     * Only the icon's action data goes through, not the Type30 snippet data.
     */
    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        delegate.onImageTextType30RightIconClick(data)
    }

    /**
     * Type31 tap.
     */
    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        delegate.onImageTextType31Click(type)
    }

    /**
     * Type33 button action, forwarded as action data rather than the snippet object.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        delegate.onImageTextType33ButtonClick(data)
    }

    /**
     * Type35 tap.
     */
    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        delegate.onImageTextType35Click(type)
    }

    /**
     * Relays a PDP video snippet tap.
     */
    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        delegate.onPdpVideoSnippetClicked(data)
    }

    /**
     * The nested PillData for the tapped pill goes along with the whole pill snippet, in that
     * order.
     */
    override fun onPillType2Clicked(data: PillSnippetType2Data?, pillItemData: PillSnippetType2Data.PillData?) {
        delegate.onPillType2Clicked(data, pillItemData)
    }

    /**
     * The View is required and comes first, ahead of the plan-widget data.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        delegate.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * The two Ints and the switch data go through in order; the data is non-null.
     */
    override fun onPositionSelected(
        position: Int,
        childIndex: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        // Forwards position, child index and switch data to the wrapped provider unchanged.
        delegate.onPositionSelected(position, childIndex, data)
    }

    /**
     * Checkbox tap on a preference, carrying the input-image-text data.
     */
    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        delegate.onPreferenceCheckBoxClick(data)
    }

    /**
     * Know-more tap with bottom-sheet data.
     */
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        delegate.onPrintKnowMoreClicked(data)
    }

    /**
     * Subtitle tap on the product bundle preview.
     */
    override fun onProductBundlePreviewSubtitleClicked(
        data: ProductBundlePreviewData?
    ) {
        // Forwards the bundle preview data unchanged.
        delegate.onProductBundlePreviewSubtitleClicked(data)
    }

    /**
     * The action list is required; an empty list is still forwarded.
     */
    override fun onProgressComplete(actions: List<ActionItemData>) {
        delegate.onProgressComplete(actions)
    }

    /**
     * Apply tap on the cart promo strip, kept apart from the strip's whole click and remove
     * callbacks.
     */
    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        delegate.onPromoApplyClicked(data)
    }

    /**
     * Bottom-button tap on the promo card.
     */
    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        delegate.onPromoCardBottomButtonClick(data)
    }

    /**
     * Left-button tap on the V2 promo card.
     */
    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        delegate.onPromoCardLeftButtonClick(data)
    }

    /**
     * Carries only the nested offer detail, not the whole promo card.
     */
    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        delegate.onPromoCardOfferButtonClick(data)
    }

    /**
     * Right-button tap on the promo card.
     */
    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        delegate.onPromoCardRightButtonClick(data)
    }

    /**
     * Remove tap on the cart promo strip.
     */
    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        delegate.onPromoRemoveClicked(data)
    }

    /**
     * Sends only the campaign id, which may be null.
     */
    override fun onPromotionWidgetAnimationShown(campaignId: String?) {
        delegate.onPromotionWidgetAnimationShown(campaignId)
    }

    /**
     * Relays the radio button snippet's button tap.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3ButtonClicked(data)
    }

    /**
     * Selection change on the same radio button.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * The rating arrives as a non-null String and is passed without parsing.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        delegate.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }

    /**
     * The parameter named rating is a Boolean here and goes through as received.
     */
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, rating: Boolean) {
        delegate.onRatingChanged(data, rating)
    }

    /**
     * V2 form of the rating change, with the same Boolean shape.
     */
    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, rating: Boolean) {
        delegate.onRatingChangedV2(data, rating)
    }

    /**
     * Rating info tap with required action data.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        delegate.onRatingInfoClicked(actionItemData)
    }

    /**
     * Rating id first, then the snippet data.
     */
    override fun onRatingReset(ratingId: String?, data: ImageTextRatingSnippetData?) {
        delegate.onRatingReset(ratingId, data)
    }

    /**
     * V2 reset, with the same argument order.
     */
    override fun onRatingResetV2(ratingId: String?, data: ImageTextRatingSnippetDataV2?) {
        delegate.onRatingResetV2(ratingId, data)
    }

    /**
     * The action list for the receiver-details tap may be null.
     */
    override fun onReceiverDetailsSnippetClicked(actions: List<ActionItemData>?) {
        delegate.onReceiverDetailsSnippetClicked(actions)
    }

    /**
     * Remove-button tap carrying only the ButtonData.
     */
    override fun onRemoveButtonClicked(buttonData: ButtonData?) {
        delegate.onRemoveButtonClicked(buttonData)
    }

    /**
     * Restaurant card type 4 tap.
     */
    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {
        delegate.onResCardType4SnippetClicked(data)
    }

    /**
     * The restaurant data, click action and image click action keep their order.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        clickAction: ActionItemData?,
        imageClickAction: ActionItemData?
    ) {
        // Forwards all three, so the wrapped provider chooses between the click action and the
        // image click action.
        delegate.onRestaurantClick(data, clickAction, imageClickAction)
    }

    /**
     * Retry request with no payload.
     */
    override fun onRetryClicked() {
        delegate.onRetryClicked()
    }

    /**
     * The reward card has three callbacks, for the product, dismiss and reward text; this one is
     * the product tap.
     */
    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) {
        delegate.onRewardCardProductClicked(data)
    }

    /**
     * Dismiss tap on the reward card.
     */
    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
        delegate.onRewardCardSnippetDismissClick(data)
    }

    /**
     * Reward-text tap on the reward card.
     */
    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
        delegate.onRewardCardSnippetRewardTextClick(data)
    }

    /**
     * Relays the rider tip amount tap with its button action data.
     */
    override fun onRiderTipAmountClicked(amountButtonData: ActionItemData?) {
        delegate.onRiderTipAmountClicked(amountButtonData)
    }

    /**
     * The data type is nested in SectionHeaderVR.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        delegate.onRightActionClicked(data)
    }

    /**
     * Right-block tap with required action data.
     */
    override fun onRightBlockClicked(data: ActionItemData) {
        delegate.onRightBlockClicked(data)
    }

    /**
     * Right-button tap on the offer carousel item, under the name onRightButtonClick.
     */
    override fun onRightButtonClick(item: OfferCarouselItemSnippetData?) {
        delegate.onRightButtonClick(item)
    }

    /**
     * Differs from onRightButtonClick above by name and by its header-lite data type.
     */
    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        delegate.onRightButtonClicked(data)
    }

    /**
     * Required View first, then the text renderer data.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onRightIconClicked(view, data)
    }

    /**
     * Right-text tap with required action data.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        delegate.onRightTextTapped(actionItemData)
    }

    /**
     * Bottom-container tap on the savings snippet, carrying both the action and the snippet.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?
    ) {
        // Forwards the action first, then the snippet data.
        delegate.onSavingsSnippetBottomContainerClicked(data, snippetData)
    }

    /**
     * Button tap on the scratch card snippet.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(data)
    }

    /**
     * Whole scratch card tap.
     */
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(data)
    }

    /**
     * Scroll-to-top tap; the scrolling itself is left to the wrapped provider.
     */
    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        delegate.onScrollToTopClicked(data)
    }

    /**
     * Notice that the scroll-to-top control was shown.
     */
    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        delegate.onScrollToTopShown(data)
    }

    /**
     * Search bar tap.
     */
    override fun onSearchBarClicked(data: QdSearchBarData?) {
        delegate.onSearchBarClicked(data)
    }

    /**
     * Mic tap on the search bar with toggle.
     */
    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
        delegate.onSearchBarMicClicked(data)
    }

    /**
     * Sends the current state and the updated flag together, so the wrapped provider sees both
     * sides of the change.
     */
    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        currentState: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        updatedstate: Boolean
    ) {
        // Forwards the data, the current state and the new Boolean in that order.
        delegate.onSearchBarToggleClicked(data, currentState, updatedstate)
    }

    /**
     * Mic tap carrying the mic data only.
     */
    override fun onSearchMicClicked(data: MicData?) {
        delegate.onSearchMicClicked(data)
    }

    /**
     * The Unit-typed trackClick parameter is passed on along with the upload data.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        delegate.onSelectFileClicked(trackClick, data)
    }

    /**
     * Uses a star-projected selectable data type, so any BaseSelectableSnippetData subtype can be
     * passed.
     */
    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
        delegate.onSelectionDisabledItemClicked(data)
    }

    /**
     * Toggle selection with both the snippet and its state data.
     */
    override fun onSelectionToggle(
        dataTypeRvLite: BTextToggleSnippetData?,
        toggleState: TextToggleStateData?
    ) {
        // Forwards the toggle snippet and the chosen state unchanged.
        delegate.onSelectionToggle(dataTypeRvLite, toggleState)
    }

    /**
     * Share tap on the brand header.
     */
    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        delegate.onShareButtonClicked(data)
    }

    /**
     * Share tap on the share snippet, distinct from the brand header callback above.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        delegate.onShareButtonTapped(data)
    }

    /**
     * Notice that the shipment widget was shown.
     */
    override fun onShipmentWidgetShown(data: CartShipmentData?) {
        delegate.onShipmentWidgetShown(data)
    }

    /**
     * Single tag tap with required action data.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        delegate.onSingleTagItemClicked(extraData)
    }

    /**
     * Bottom-button tap on Type37, with non-null data.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        delegate.onSnippet37BottomButtonClicked(data)
    }

    /**
     * Body tap on the vertical text-image snippet.
     */
    override fun onSnippetClick(data: VerticalTextImageSnippetData?) {
        delegate.onSnippetClick(data)
    }

    /**
     * One of two onSnippetClicked overloads, chosen when the argument is VerticalContainerData.
     */
    override fun onSnippetClicked(data: VerticalContainerData?) {
        delegate.onSnippetClicked(data)
    }

    /**
     * Dismiss notice for a Type24 snippet.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(data)
    }

    /**
     * Relays a snippet header tap as action data.
     */
    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        delegate.onSnippetHeaderClicked(data)
    }

    /**
     * Type32 has three callbacks, for the bottom button, the bottom right button and the whole
     * snippet; this one is the bottom button.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(data)
    }

    /**
     * Bottom-right button on Type32.
     */
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(data)
    }

    /**
     * Whole Type32 snippet tap.
     */
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(data)
    }

    /**
     * The action comes first, then the non-null Type37 data.
     */
    override fun onSnippetType37Clicked(
        snippetData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        // Forwards the action and the snippet in the same order.
        delegate.onSnippetType37Clicked(snippetData, data)
    }

    /**
     * Both the action and the Type37 data may be null here.
     */
    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?
    ) {
        // Forwards the right-button action and its snippet.
        delegate.onSnippetType37RightButtonClicked(data, snippetData)
    }

    /**
     * Type37 timer-end notice with the related action.
     */
    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(data)
    }

    /**
     * The callBack lambda is handed on, not invoked here; the wrapped provider reports the toggle
     * result by calling it.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        delegate.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    /**
     * Relays a staggered list item tap.
     */
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(data)
    }

    /**
     * Add-to-cart from a stepper, with the tracking source and the item actions.
     */
    override fun onStepperAtcClick(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        delegate.onStepperAtcClick(trackingSource, items)
    }

    /**
     * Failed add-to-cart with the same parameters as the success path above.
     */
    override fun onStepperAtcClickFailure(
        trackingSource: TrackingSource?,
        items: List<ActionItemData>?
    ) {
        // Forwards the tracking source and actions unchanged.
        delegate.onStepperAtcClickFailure(trackingSource, items)
    }

    /**
     * Custom-button tap on a stepper.
     */
    override fun onStepperCustomButtonClick(
        trackingSource: TrackingSource?,
        items: List<ActionItemData>?
    ) {
        // Forwards the same two arguments.
        delegate.onStepperCustomButtonClick(trackingSource, items)
    }

    /**
     * Stepper removal, with the same parameter shape as the add-to-cart callbacks.
     */
    override fun onStepperRfcClick(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        delegate.onStepperRfcClick(trackingSource, items)
    }

    /**
     * Relays a subtitle suffix tap on the suggested-keywords snippet.
     */
    override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        delegate.onSubTitleSuffixClicked(data)
    }

    /**
     * Subtitle tap on the vertical text-image snippet.
     */
    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        delegate.onSubtitleClicked(data)
    }

    /**
     * onSubtitleSuffixClicked, spelled with a lowercase t, is separate from
     * onSubTitleSuffixClicked above and takes HeaderType4Data.
     */
    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
        delegate.onSubtitleSuffixClicked(data)
    }

    /**
     * Suffix button tap carrying TextData.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        delegate.onSuffixButtonClicked(data)
    }

    /**
     * Required View and action snippet data.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    /**
     * The scroll total is a plain Int forwarded without a bounds check.
     */
    override fun onTabLayoutScrolled(totalScrolled: Int) {
        delegate.onTabLayoutScrolled(totalScrolled)
    }

    /**
     * Position, child index and non-null OOS tab data.
     */
    override fun onTabSelected(position: Int, childIndex: Int, data: OOSTabSnippetData) {
        delegate.onTabSelected(position, childIndex, data)
    }

    /**
     * The interaction type String goes along with the selection, so the wrapped provider can tell
     * how the tab was selected.
     */
    override fun onTabSelectedUpdated(
        position: Int,
        childIndex: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        // Forwards all four arguments in order; childIndex may be null.
        delegate.onTabSelectedUpdated(position, childIndex, data, interactionType)
    }

    /**
     * Tab snippet item tap; the item and position may be null, while the snippet is required.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        // Forwards the tab snippet, item and position unchanged.
        delegate.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    /**
     * Unselect notice for a tab item, without a position.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        delegate.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    /**
     * Tag layout type 1 tap.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(data)
    }

    /**
     * Tag layout type 2 tap, using the Z-prefixed data class.
     */
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(data)
    }

    /**
     * Action tap on tag layout type 3.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(data)
    }

    /**
     * Button tap inside text button type 3.
     */
    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(data)
    }

    /**
     * Whole text button type 3 tap.
     */
    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        delegate.onTextButtonType3Clicked(data)
    }

    /**
     * Required View and text renderer data.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onTextClicked(view, data)
    }

    /**
     * Parent-container tap of the text item, with the same View and data types.
     */
    override fun onTextParentClicked(view: View, item: ZTextViewItemRendererData?) {
        delegate.onTextParentClicked(view, item)
    }

    /**
     * TextRightIcons has two item callbacks; this one is for the second icon set.
     */
    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) {
        delegate.onTextRightIcons2SnippetItemClicked(data)
    }

    /**
     * Item tap for the first icon set.
     */
    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) {
        delegate.onTextRightIconsSnippetItemClicked(data)
    }

    /**
     * Text snippet type 10 data is required.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        delegate.onTextSnippetType10Clicked(data)
    }

    /**
     * Text snippet type 13 tap.
     */
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(data)
    }

    /**
     * Takes required action data rather than snippet data.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        delegate.onTextSnippetType2Clicked(actionItemData)
    }

    /**
     * Text snippet type 3 tap.
     */
    override fun onTextSnippetType3Click(clickData: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(clickData)
    }

    /**
     * The ApiCallCallback is handed on for the wrapped provider to call back.
     */
    override fun onTextSnippetType3RightIconClick(actionItem: ActionItemData?, callback: ApiCallCallback?) {
        delegate.onTextSnippetType3RightIconClick(actionItem, callback)
    }

    /**
     * Text snippet type 5 tap with nullable action data.
     */
    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(actionItemData)
    }

    /**
     * The rating Int is not range-checked here.
     */
    override fun onTextSnippetType9RatingChanged(item: ZTextSnippetType9Data?, rating: Int) {
        delegate.onTextSnippetType9RatingChanged(item, rating)
    }

    /**
     * Tap on the button-and-icon text snippet.
     */
    override fun onTextSnippetTypeButtonAndIconClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        delegate.onTextSnippetTypeButtonAndIconClicked(item)
    }

    /**
     * The action list may contain null elements, unlike most action lists in this class.
     */
    override fun onTextStepperSnippetDecrement(item: TextStepperSnippetData?, actions: List<ActionItemData?>) {
        delegate.onTextStepperSnippetDecrement(item, actions)
    }

    /**
     * Increment, with the same list-of-nullable shape.
     */
    override fun onTextStepperSnippetIncrement(item: TextStepperSnippetData?, actions: List<ActionItemData?>) {
        delegate.onTextStepperSnippetIncrement(item, actions)
    }

    /**
     * Failed increment, relayed separately from the success path.
     */
    override fun onTextStepperSnippetIncrementFail(item: TextStepperSnippetData?, actions: List<ActionItemData?>) {
        delegate.onTextStepperSnippetIncrementFail(item, actions)
    }

    /**
     * Ticket card tap.
     */
    override fun onTicketClick(data: TicketCardData?) {
        delegate.onTicketClick(data)
    }

    /**
     * Timeline container button, carrying ButtonData only.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        delegate.onTimelineContainerButtonClicked(data)
    }

    /**
     * Right-icon tap on the timeline footer.
     */
    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        delegate.onTimelineFooterRightIconClicked(data)
    }

    /**
     * The Boolean value and the id travel with the action and timeline data.
     */
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        value: Boolean,
        id: String?
    ) {
        // Forwards the four arguments in order.
        delegate.onTimelineType1RightIconClicked(actionItemData, data, value, id)
    }

    /**
     * Timer finish notice with nullable action data.
     */
    override fun onTimerFinish(actionItemData: ActionItemData?) {
        delegate.onTimerFinish(actionItemData)
    }

    /**
     * The flag is nullable, so a missing state reaches the wrapped provider as null.
     */
    override fun onTipRiderButtonClicked(isEnabled: Boolean?) {
        delegate.onTipRiderButtonClicked(isEnabled)
    }

    /**
     * Tips snippet type 1 has several callbacks, for apply, checkbox, pill click, custom tip,
     * reset and keyboard; this one is apply.
     */
    override fun onTipsSnippetType1ApplyClicked(zTipPillViewData: ZTipPillViewData?) {
        delegate.onTipsSnippetType1ApplyClicked(zTipPillViewData)
    }

    /**
     * The checked flag comes first, then the item data.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, itemData: ActionItemData?) {
        delegate.onTipsSnippetType1CheckBoxClick(isChecked, itemData)
    }

    /**
     * Pill value and id go through in that order.
     */
    override fun onTipsSnippetType1Click(value: ZTipPillViewData?, id: String?) {
        delegate.onTipsSnippetType1Click(value, id)
    }

    /**
     * Custom tip tap.
     */
    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        delegate.onTipsSnippetType1CustomTipClick(data)
    }

    /**
     * Reset tap carrying ButtonData.
     */
    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(data)
    }

    /**
     * Keyboard open flag only.
     */
    override fun onTipsSnippetType1ToggleKeyboard(isKeyboardOpen: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(isKeyboardOpen)
    }

    /**
     * The second parameter is named type but holds CrystalSnippetDataType6.
     */
    override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) {
        delegate.onToggleButtonClicked(data, type)
    }

    /**
     * The sourceId is required; the data and View may be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        delegate.onToggleInteracted(data, sourceId, view)
    }

    /**
     * The left button sends ActionItemData while the right one below sends ToggleVoteSnippetData.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        delegate.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * Right-button tap with the whole vote snippet data.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * Tooltip dismiss, carrying the nested config data.
     */
    override fun onTooltipDismiss(config: ShowTooltipActionData.TooltipConfigData?) {
        delegate.onTooltipDismiss(config)
    }

    /**
     * Tooltip item tap.
     */
    override fun onTooltipItemClick(data: TooltipItems?) {
        delegate.onTooltipItemClick(data)
    }

    /**
     * Tooltip game data is required.
     */
    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        delegate.onTooltipRightButtonClick(data)
    }

    /**
     * Top image tap on the vertical text-image snippet.
     */
    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        delegate.onTopImageClick(data)
    }

    /**
     * Passes the SharedViewProvider named rootView along with the media data.
     */
    override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, rootView: SharedViewProvider?) {
        delegate.onTopMediaClicked(data, rootView)
    }

    /**
     * Top-right icon tap.
     */
    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        delegate.onTopRightIconClicked(data)
    }

    /**
     * Trailing-block tap with required action data.
     */
    override fun onTrailingBlockClicked(data: ActionItemData) {
        delegate.onTrailingBlockClicked(data)
    }

    /**
     * The action list is nullable and may itself contain nulls.
     */
    override fun onTransitionProgressChange(clickActions: List<ActionItemData?>?) {
        delegate.onTransitionProgressChange(clickActions)
    }

    /**
     * The item is typed Any?, so the wrapped provider gets it uncast.
     */
    override fun onType14ItemClicked(item: Any?) {
        delegate.onType14ItemClicked(item)
    }

    /**
     * Type28 item tap.
     */
    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        delegate.onType28ItemClicked(item)
    }

    /**
     * Type29 button tap as action data.
     */
    override fun onType29ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onType29ButtonClicked(actionItemData)
    }

    /**
     * Type29 item tap as snippet data.
     */
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(data)
    }

    /**
     * The Boolean named key goes through third, after the action and the item.
     */
    override fun onType36ItemClicked(actionItemData: ActionItemData?, item: ImageTextSnippetDataType36?, key: Boolean) {
        delegate.onType36ItemClicked(actionItemData, item, key)
    }

    /**
     * Type36 decrement.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(data)
    }

    /**
     * Failed increment on Type36.
     */
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(data)
    }

    /**
     * Successful increment on Type36.
     */
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(data)
    }

    /**
     * Type38 item tap.
     */
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(data)
    }

    /**
     * Type38 decrement.
     */
    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(item)
    }

    /**
     * Failed Type38 increment.
     */
    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(item)
    }

    /**
     * Type39 info tap.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        delegate.onType39InfoClicked(data)
    }

    /**
     * Type39 item tap.
     */
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        delegate.onType39ItemClicked(data)
    }

    /**
     * The parameter named actionItemData is an ApiCallCallback and is passed on uncalled.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, actionItemData: ApiCallCallback?) {
        delegate.onType39RightButtonClicked(data, actionItemData)
    }

    /**
     * The View arrives wrapped in a WeakReference and goes on wrapped, so this layer holds no
     * strong reference to it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        delegate.onType39ViewImpression(view, data)
    }

    /**
     * Type40 item tap.
     */
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(data)
    }

    /**
     * Stepper decrease on text snippet type 7.
     */
    override fun onType7SnippetStepperDecrease(itemData: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperDecrease(itemData)
    }

    /**
     * Stepper increase on text snippet type 7.
     */
    override fun onType7SnippetStepperIncrease(itemData: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperIncrease(itemData)
    }

    /**
     * The BaseProductCardData callbacks from here on cover the first product card family; this one
     * is a carousel page change.
     */
    override fun onTypeBaseProductCardCarouselPageSelected(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardCarouselPageSelected(parentModel)
    }

    /**
     * Custom button tap; the item is required here, unlike most card callbacks.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        delegate.onTypeBaseProductCardCustomButtonClicked(item)
    }

    /**
     * Add attempt on a disabled product.
     */
    override fun onTypeBaseProductCardDisabledProductAdded(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardDisabledProductAdded(parentModel)
    }

    /**
     * Card item tap.
     */
    override fun onTypeBaseProductCardItemClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardItemClicked(parentModel)
    }

    /**
     * Relays the my-list tap on a product card.
     */
    override fun onTypeBaseProductCardMyListClick(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardMyListClick(parentModel)
    }

    /**
     * Notify-me tap.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardNotifyMeClicked(parentModel)
    }

    /**
     * Product added, with the card and its action list.
     */
    override fun onTypeBaseProductCardProductAdded(parentModel: BaseProductCardData?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardProductAdded(parentModel, actions)
    }

    /**
     * Product removed, with the same parameter shape.
     */
    override fun onTypeBaseProductCardProductRemoved(parentModel: BaseProductCardData?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardProductRemoved(parentModel, actions)
    }

    /**
     * Promo offer text tap.
     */
    override fun onTypeBaseProductCardPromoOfferTextClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardPromoOfferTextClicked(parentModel)
    }

    /**
     * Top-right icon tap.
     */
    override fun onTypeBaseProductCardTopRightIconClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardTopRightIconClicked(parentModel)
    }

    /**
     * Selectable top-right icon tap, distinct from the plain icon above.
     */
    override fun onTypeBaseProductCardTopRightSelectableIconClicked(parentModel: BaseProductCardData?) {
        delegate.onTypeBaseProductCardTopRightSelectableIconClicked(parentModel)
    }

    /**
     * The V2 card callbacks take BaseProductCardDataV2; this one is the bottom button.
     */
    override fun onTypeBaseProductCardV2BottomButton(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2BottomButton(parentModel)
    }

    /**
     * Carousel page change on a V2 card.
     */
    override fun onTypeBaseProductCardV2CarouselPageSelected(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2CarouselPageSelected(parentModel)
    }

    /**
     * V2 custom button, with required data.
     */
    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        delegate.onTypeBaseProductCardV2CustomButtonClicked(item)
    }

    /**
     * Disabled product add on a V2 card.
     */
    override fun onTypeBaseProductCardV2DisabledProductAdded(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2DisabledProductAdded(parentModel)
    }

    /**
     * The V2 item tap also carries an action list, which the first card family's item tap does
     * not.
     */
    override fun onTypeBaseProductCardV2ItemClicked(parentModel: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardV2ItemClicked(parentModel, actions)
    }

    /**
     * V2 notify-me, with an action list as well.
     */
    override fun onTypeBaseProductCardV2NotifyMeClicked(parentModel: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardV2NotifyMeClicked(parentModel, actions)
    }

    /**
     * Product added on a V2 card.
     */
    override fun onTypeBaseProductCardV2ProductAdded(parentModel: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardV2ProductAdded(parentModel, actions)
    }

    /**
     * Product removed on a V2 card.
     */
    override fun onTypeBaseProductCardV2ProductRemoved(parentModel: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        delegate.onTypeBaseProductCardV2ProductRemoved(parentModel, actions)
    }

    /**
     * Promo text tap on a V2 card.
     */
    override fun onTypeBaseProductCardV2PromoOfferTextClicked(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2PromoOfferTextClicked(parentModel)
    }

    /**
     * Selectable top-right icon on a V2 card.
     */
    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(parentModel: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2TopRightSelectableIconClicked(parentModel)
    }

    /**
     * Bottom call-to-action tap as action data.
     */
    override fun onTypeBottomCtaClicked(actionItemData: ActionItemData?) {
        delegate.onTypeBottomCtaClicked(actionItemData)
    }

    /**
     * Button tap on the button-and-icon snippet, separate from its body tap above.
     */
    override fun onTypeButtonClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        delegate.onTypeButtonClicked(item)
    }

    /**
     * Category card tap.
     */
    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) {
        delegate.onTypeCategoryCardClicked(data)
    }

    /**
     * Category grid tap.
     */
    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        delegate.onTypeCategoryGridClicked(data)
    }

    /**
     * The image-text compound button has body, icon, image, disabled-image and right-button
     * callbacks; this one is the body.
     */
    override fun onTypeCompoundButtonClicked(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonClicked(item)
    }

    /**
     * Icon tap on the compound button.
     */
    override fun onTypeCompoundButtonIconClicked(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonIconClicked(item)
    }

    /**
     * Image tap while enabled.
     */
    override fun onTypeCompoundButtonImageClicked(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonImageClicked(item)
    }

    /**
     * Image tap while disabled, kept apart so the wrapped provider can respond differently.
     */
    override fun onTypeCompoundButtonImageClickedWhenDisabled(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonImageClickedWhenDisabled(item)
    }

    /**
     * Initial action, typed against the base compound-button data.
     */
    override fun onTypeCompoundButtonInitialAction(item: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonInitialAction(item)
    }

    /**
     * Right-button tap on the image-text compound button.
     */
    override fun onTypeCompoundButtonRightButtonClicked(item: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonRightButtonClicked(item)
    }

    /**
     * Selected notice, with base data type.
     */
    override fun onTypeCompoundButtonSelected(item: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonSelected(item)
    }

    /**
     * State change notice, with base data type.
     */
    override fun onTypeCompoundButtonStateChanged(item: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonStateChanged(item)
    }

    /**
     * Unselected notice, with base data type.
     */
    override fun onTypeCompoundButtonUnSelected(item: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonUnSelected(item)
    }

    /**
     * Custom cart animation end, with no payload.
     */
    override fun onTypeCustomCartAnimationEnd() {
        delegate.onTypeCustomCartAnimationEnd()
    }

    /**
     * Custom cart animation start, with no payload.
     */
    override fun onTypeCustomCartAnimationStart() {
        delegate.onTypeCustomCartAnimationStart()
    }

    /**
     * Item added to the custom cart.
     */
    override fun onTypeCustomCartItemAdded(cartItemData: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemAdded(cartItemData)
    }

    /**
     * Tap on a disabled custom cart item.
     */
    override fun onTypeCustomCartItemDisabledClicked(cartItemData: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemDisabledClicked(cartItemData)
    }

    /**
     * Image tap on a custom cart item.
     */
    override fun onTypeCustomCartItemImageClicked(cartItemData: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemImageClicked(cartItemData)
    }

    /**
     * The toast message is a required String, passed on for the wrapped provider to show or
     * ignore.
     */
    override fun onTypeCustomCartItemLocked(cartItemData: HorizontalProductItemData?, toastMessage: String) {
        delegate.onTypeCustomCartItemLocked(cartItemData, toastMessage)
    }

    /**
     * Item removed from the custom cart.
     */
    override fun onTypeCustomCartItemRemoved(cartItem: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemRemoved(cartItem)
    }

    /**
     * The Float progress is forwarded without clamping.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        delegate.onTypeCustomCartSliderProgress(progress)
    }

    /**
     * The only override here that returns a value; the wrapped provider's Boolean goes back to the
     * caller unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return delegate.videoPlaybackEnded()
    }

    /**
     * Button state flag passed through.
     */
    override fun updateButtonState(studioV2ButtonState: Boolean) {
        delegate.updateButtonState(studioV2ButtonState)
    }

    /**
     * The video length is a nullable Double sent with the tracking data.
     */
    override fun trackAudioSaved(actionData: TrackingData?, videoLength: Double?) {
        delegate.trackAudioSaved(actionData, videoLength)
    }

    /**
     * Audio delete tracking.
     */
    override fun trackAudioDeleted(actionData: TrackingData?) {
        delegate.trackAudioDeleted(actionData)
    }

    /**
     * The play or pause flag comes first, then the progress.
     */
    override fun trackOnAudioPlayedPaused(isPlayed: Boolean, videoProgress: Double?) {
        delegate.trackOnAudioPlayedPaused(isPlayed, videoProgress)
    }

    /**
     * Title button tap with required data.
     */
    override fun titleButtonClicked(item: TitleRvData) {
        delegate.titleButtonClicked(item)
    }

    /**
     * Auto-scroll toggle request; any scroll state lives in the wrapped provider.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(data)
    }

    /**
     * Snippet tap on the Type53 dynamic banner.
     */
    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        delegate.v2ImageTextSnippetType53SnippetClick(data)
    }

    /**
     * Button tap on the same banner.
     */
    override fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?) {
        delegate.v2ImageTextSnippetType53ButtonClick(data)
    }

    /**
     * V2 Type56 snippet tap.
     */
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        delegate.v2ImageTextSnippetType56SnippetClick(data)
    }

    /**
     * The position Int and the required id go through in order.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String) {
        delegate.updateCurrentSwitcherPosition(position, id)
    }

    /**
     * The id and the adapter-updated flag may both be null.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, isAdapterUpdated: Boolean?) {
        delegate.updateCarousalGalleryCurrentItemId(id, isAdapterUpdated)
    }

    /**
     * V2 Type44 snippet tap.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        delegate.v2ImageTextSnippetType44SnippetClick(data)
    }

    /**
     * Tooltip data and arrow position are required; the View may be null.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData,
        arrowPosition: Int,
        view: View?,
    ) {
        // Forwards all three arguments in their declared order.
        delegate.showTooltip(tooltipData, arrowPosition, view)
    }

    /**
     * Relays the start of country-code selection with its action data.
     */
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        delegate.startCountryCodeSelection(data)
    }

    /**
     * The tooltip container is required; the text and View may be null.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        tooltipText: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer,
    ) {
        // Forwards text, View and container in order.
        delegate.showToolTipOnOrderHistorySnippetType2(tooltipText, view, toolTipDataContainer)
    }

    /**
     * Required V2 Type68 data.
     */
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        delegate.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * The event name is required; the pixel list may be null.
     */
    override fun pushTrackingEvent(eventName: String, pixels: List<String>?) {
        delegate.pushTrackingEvent(eventName, pixels)
    }

    /**
     * The order id is a Double and is forwarded without conversion.
     */
    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        orderId: Double,
    ) {
        // Forwards the action name and order id.
        delegate.trackDeliveryInstructionsAudioPillClickEvent(actionName, orderId)
    }

    /**
     * The parameter named adapterPosition is a Boolean and is passed on as received.
     */
    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        adapterPosition: Boolean,
    ) {
        // Forwards the bill item and the flag.
        delegate.updateBillComponentItemExpandedState(data, adapterPosition)
    }

    /**
     * Single-argument onBottomButtonClicked overload, chosen for V2ImageTextSnippetDataType10 and
     * distinct from the three-argument delivery-instructions version.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onBottomButtonClicked(data)
    }

    /**
     * Two-argument onButtonClicked overload, for timer snippets.
     */
    override fun onButtonClicked(
        actionData: ActionItemData?,
        timerData: TimerSnippetDataType2?,
    ) {
        // Forwards the action and timer data in order.
        delegate.onButtonClicked(actionData, timerData)
    }

    /**
     * onSnippetClicked overload for non-null Type12 data.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        delegate.onSnippetClicked(data)
    }

    /**
     * The progress Long is passed with the mute flag.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMute: Boolean, videoProgress: Long) {
        delegate.trackSoundToggle(data, isMute, videoProgress)
    }

    /**
     * Five arguments pass in order, with two Longs followed by two Booleans, so swapping any pair
     * would still compile.
     */
    override fun trackPause(videoData: BaseVideoData, current: Long, position: Long, seekToAutoPlayNext: Boolean, isFinished: Boolean) {
        delegate.trackPause(videoData, current, position, seekToAutoPlayNext, isFinished)
    }

    /**
     * Same warning about order: current and length are both Longs, and the two flags are both
     * Booleans.
     */
    override fun trackPlay(videoData: BaseVideoData, current: Long, length: Long, playAndPauseOnly: Boolean, fromWatchForXTime: Boolean) {
        delegate.trackPlay(videoData, current, length, playAndPauseOnly, fromWatchForXTime)
    }

    /**
     * Time frame and resolution go with the video data.
     */
    override fun trackVideoLag(data: BaseVideoData, timeFrame: Long, resolution: String) {
        delegate.trackVideoLag(data, timeFrame, resolution)
    }

    /**
     * Error tracking with the video data only.
     */
    override fun trackError(data: BaseVideoData) {
        delegate.trackError(data)
    }

    /**
     * The tracking list may be null; watchFor is a Long forwarded as is.
     */
    override fun trackVideoShowcaseClicked(data: List<TrackingData>?, watchFor: Long) {
        delegate.trackVideoShowcaseClicked(data, watchFor)
    }
}
