/*
 * Runs a tip screen: it loads tip cart data for a chosen tip amount, turns the runner tip in the
 * response into one tips snippet for a recycler list, and publishes screen events through
 * LiveData. Tip pill, reset and apply taps change the held amount and call loadCart again. That
 * call cancels the previous load, runs the request on the IO dispatcher, hands the response to
 * TipsCartModel and rebuilds the list on the main thread. After a payment, polling is started
 * through a PollingManager; getOrderStatus fetches one status, and handleOrderStatus turns the two
 * terminal payment statuses into loader and status updates. Every other snippet interaction is
 * forwarded unchanged to the provider passed to the constructor.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.tips.RunnerTip
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.calvizo.calvizoCommonsKit.utils.helpers.PollingManager
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import java.math.BigDecimal
import android.animation.Animator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3.BImageTextSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4.BImageTextSnippetType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9.BImageTextSnippetType9Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import java.lang.ref.WeakReference
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.calvizo.calvizoCommonsKit.models.tips.TipsPreferenceRequest
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * The amount is the tip in whole units and may be null; loadCart sends null as 0. tipsRepository
 * is cast to ApiRepository<TipsCartResponse> for the base class. Only the raw ApiRepository type
 * is checked at run time, because the type argument is erased. A repository that does not
 * implement ApiRepository throws ClassCastException while the view model is being built.
 * snippetInteractionProvider is used twice: once as the target of the interface delegation, and
 * once as the delegate field that the explicit overrides call. Both routes end at the same object.
 */
class TipsCartVMImpl(
val tipsCartModel: TipsCartModel,
private val tipsRepository: TipsRespository,
private var amount: Int?,

snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
) : BaseRvDataHolderImpl<TipsCartResponse>(tipsRepository as ApiRepository<TipsCartResponse>, tipsRepository),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Holds the last known state of the save-tip checkbox. Each handled load response sets it from
     * the runner tip's checkbox, and a missing checkbox or state gives false. Each checkbox tap
     * also sets it. trackSaveTipPreference and updateTipPreference both read it, so whichever of
     * those two writes came last is what they report.
     */
    private var isSaveTipChecked: Boolean = false
    /**
     * A scratch flag for formRunnerTipData. It only becomes true inside that method's pill loop
     * and is reset to false before that branch ends, so it is false between calls.
     */
    private var isType1SnippetTipSelected: Boolean = false
    /**
     * The job of the most recent loadCart. It is null until the first load. Each new load cancels
     * the job stored here before it replaces it.
     */
    private var loadCartJob: Job? = null

    /**
     * handleResult posts either a one-item list holding the tips snippet or an empty list. The
     * empty list clears a snippet shown earlier.
     */
    val rvItemsLD = MutableLiveData<List<UniversalRvData>>()

    val showToastLD = SingleLiveEvent<String>()
    /**
     * Carries the new whole tip amount after a pill tap, a reset or an apply. A cleared or missing
     * amount is sent as 0.
     */
    val amountUpdateEvent = SingleLiveEvent<Int>()
    /**
     * handleOrderStatus sets this to PAYMENT_FAILED or PAYMENT_SUCCESS through postOrderStatusLD.
     */
    val orderStatusLd = MutableLiveData<String>()
    /**
     * Holds the latest non-null response from getOrderStatus. A null response leaves the previous
     * value in place.
     */
    val lastOrderStatusResponse = MutableLiveData<GenericOrderStatusResponse>()
    /**
     * Set to false when a terminal payment status is handled. Nothing in this class posts true to
     * it.
     */
    val showLoaderScreen = SingleLiveEvent<Boolean>()
    /**
     * Set to true on a custom tip tap, follows each keyboard toggle from the tips snippet, and is
     * set to false after an apply.
     */
    val showKeyboardLd = SingleLiveEvent<Boolean>()
    val saveTipChecked = SingleLiveEvent<Boolean>()
    /**
     * Posted as true after every handled load response, even when the response carries no runner
     * tip.
     */
    val fetchPaymentInstrument = SingleLiveEvent<Boolean>()

    /**
     * loadCart uses this value for its loading overlay and for the overlay it clears afterwards.
     * The error overlay in onErrorMain uses getCuratedScreenType(throwable) instead.
     */
    override val screenType: ScreenType
        get() = ScreenType.Crystal

    /**
     * The lazy value is read by pollingHelper's initializer on the next line, so the callback is
     * created with this view model while the constructor is still running. Fields declared further
     * down, such as delegate, are not yet set at that moment.
     */
    private val pollingDataHandler by lazy { TipsOrderStatusCallback(this) }

    /**
     * One manager exists per view model, so every onPaymentCompletion call goes through the same
     * instance. Its type argument matches the response type that getOrderStatus returns.
     */
    private val pollingHelper = PollingManager<GenericOrderStatusResponse>(pollingDataHandler)

    /**
     * Suspends on the caller's context. poll_start_ts is added only when pollStartTs is non-zero:
     * 0 sends an empty query map, and 4200 sends poll_start_ts=4200. orderId goes into the call
     * unchanged. The service result is returned as is and may be null. Only a non-null result is
     * published, and it is posted, so a caller off the main thread is supported for this step.
     */
    suspend fun getOrderStatus(pollStartTs: Long, orderId: String): GenericOrderStatusResponse? {
        val queryParams = HashMap<String, String>()
        if (pollStartTs != 0L) {
            queryParams["poll_start_ts"] = pollStartTs.toString()
        }
        val response = tipsRepository.service.getGenericOrderStatus(orderId, queryParams)
        if (response != null) {
            lastOrderStatusResponse.postValue(response)
        }
        return response
    }

    /**
     * Once a tip payment went through, polls the status of its payments order until the order
     * reaches a terminal state; the poll is cancelled with this view model.
     */
    fun onPaymentCompletion(paymentsOrderId: String) {
        // startPolling runs inside the launched coroutine, so this method returns at once. Calling
        // it twice starts two separate coroutines on the same pollingHelper, and nothing here
        // cancels the earlier one.
        viewModelScope.launch {
            pollingHelper.startPolling(
                hashMapOf(
                    "payments_order_id" to paymentsOrderId
                )
            )
        }
    }

    /**
     * Maps a status string to screen updates. The two terminal statuses hide the loader and set
     * orderStatusLd. ACTIVE, null and any other string do nothing. orderStatusLd is a
     * MutableLiveData set through setValue, which must be called on the main thread, so this
     * method must be called there too. isTerminalStateReached tests the same two strings, and the
     * two methods must change together.
     */
    fun handleOrderStatus(orderStatus: String?) {
        when (orderStatus) {
            "PAYMENT_FAILED" -> {
                // The loader flag is posted, while postOrderStatusLD then sets the status
                // synchronously within this same call.
                showLoaderScreen.postValue(false)
                postOrderStatusLD("PAYMENT_FAILED")
            }
            "PAYMENT_SUCCESS" -> {
                showLoaderScreen.postValue(false)
                postOrderStatusLD("PAYMENT_SUCCESS")
            }
            // No action for an active order.
            "ACTIVE" -> Unit
        }
    }

    /**
     * setResponseValues must run first, because runnerTip, tipAmount and isCustomTipSelected are
     * read back from the model right after. isCustomTipSelected becomes the isSelected argument of
     * formRunnerTipData, which picks the selection rule for the pills.
     */
    private fun handleResult(response: TipsCartResponse) {
        tipsCartModel.setResponseValues(response)
        val items = ArrayList<UniversalRvData>()
        tipsCartModel.runnerTip?.let {
            items.add(formRunnerTipData(it, tipsCartModel.tipAmount, tipsCartModel.isCustomTipSelected))
        }
        // When the response has no runner tip, an empty list is still posted. That removes the
        // snippet from an earlier load instead of keeping it.
        rvItemsLD.postValue(items)
        fetchPaymentInstrument.postValue(true)
    }

    /**
     * Returns true only for PAYMENT_SUCCESS and PAYMENT_FAILED. For example, ACTIVE gives false,
     * null gives false, and PAYMENT_SUCCESS gives true.
     */
    fun isTerminalStateReached(orderStatus: String?): Boolean {
        return orderStatus == "PAYMENT_SUCCESS" || orderStatus == "PAYMENT_FAILED"
    }

    /**
     * Marks which tip pill is selected, then builds the snippet. The pills are changed in place on
     * runnerTip.tipButtons, so the marks stay on those objects after the call. When isSelected is
     * false, a pill is marked only if its amount equals tipAmount. If none matches and tipAmount
     * is positive, the first pill is marked instead. When isSelected is true, the first pill is
     * marked and the other pills keep whatever state they already had. A null tipButtons list
     * marks nothing in either branch.
     */
    fun formRunnerTipData(
        runnerTip: RunnerTip,
        tipAmount: Double,
        isSelected: Boolean = false,
    ): ZTipsSnippetDataType1 {
        val isSelectedVar = isSelected
        // Example: pills 20, 30 and 50 with tipAmount 30. Only the 30 pill ends up selected, the
        // flag becomes true, and the fallback below is skipped. The comparison uses exact
        // equality, so 30.0 matches a pill of 30.0 and 29.99 matches none.
        if (!isSelectedVar) {
            runnerTip.tipButtons?.forEach {
                it.isSelected = it.amount == tipAmount
                if (it.isSelected == true) {
                    isType1SnippetTipSelected = true
                }
            }

            // Example: pills 20, 30 and 50 with tipAmount 35. No pill matches, so the first pill,
            // 20, is marked. With tipAmount 0, no pill matches and nothing is marked, so every
            // pill stays unselected.
            if (!isType1SnippetTipSelected && tipAmount > 0.0) {
                runnerTip.tipButtons?.firstOrNull()?.apply {
                    this.isSelected = true
                }
            }

            // Resetting here keeps the next call from starting with a stale true, since this flag
            // is a field and not a local variable.
            isType1SnippetTipSelected = false
        } else {
            // In the custom-tip case the first pill is forced to selected, and no other pill is
            // cleared first.
            runnerTip.tipButtons?.firstOrNull()?.apply {
                this.isSelected = true
            }
        }

        // The title uses runnerTip.titleObject when present; otherwise it uses the plain title in
        // grey 900, bold 500. The subtitle falls back to subTitle in the same way. The right title
        // is the currency symbol followed by the truncated amount: symbol "$" with tipAmount 30.75
        // gives "$30". total is built from the string form of the amount, so 30.75 becomes exactly
        // 30.75, and 30.0 becomes 30.0 with one decimal place. currency is an empty string when
        // the runner tip has no currency. The selected-state colours are fixed here, and the pride
        // animation is off.
        val ztipsSnippet =
            ZTipsSnippetDataType1(
                subtitle2Data = ZTextData.create(13, runnerTip.subtitle2),
                titleData = ZTextData.create(
                    13,
                    runnerTip.titleObject
                        ?: TextData(runnerTip.title, ColorData("grey", "900", "", ""), TextSizeData("bold", "500"))
                ),
                subtitleData = ZTextData.create(13, runnerTip.subtitle1 ?: TextData(runnerTip.subTitle)),
                pillButtons = runnerTip.tipButtons,
                rightButtonData = runnerTip.clearButton,
                rightTitleData = ZTextData.create(
                    25,
                    TextData(
                        "${runnerTip.currency?.symbol}${tipAmount.toInt()}",
                        ColorData("grey", "900"),
                        TextSizeData("medium", "500")
                    )
                ),
                tipCheckBoxData = runnerTip.saveTipCheckBox,
                total = BigDecimal(tipAmount.toString()),
                selectedState = TipsSnippetDataType1.States(
                    customSelectedBg = ColorData("green", "100"),
                    selectedBorderColor = ColorData("theme"),
                    showPrideTipsAnimation = false
                ),
                currency = runnerTip.currency?.symbol ?: "",
            )

        return ztipsSnippet
    }

    /**
     * Logs the field amount, which may be null, together with the current checkbox state. Both
     * callers update isSaveTipChecked before they call this, so the event carries the new state.
     */
    fun trackSaveTipPreference() {
        val params = hashMapOf<String, Any?>(
            "event_name" to "Rider Tip Preference Updated",
            "checkbox_state" to isSaveTipChecked,
            "amount" to amount
        )
        SafeAnalytics.logEvent(params)
    }

    /**
     * The parameter shadows the amount field, so the value logged is the one passed in, not the
     * held tip. The page's custom data is merged after the two base keys. A customData entry named
     * amount or event_name therefore replaces the base value: customData {"amount": 5} turns a
     * logged 30.0 into 5. When the page meta is null, only the two base keys are sent.
     */
    fun trackTipAmountUpdated(amount: Double) {
        val pageMeta = pageTrackingMetaLd.value
        val params = hashMapOf<String, Any?>(
            "event_name" to "Tip Amount Updated",
            "amount" to amount
        )

        pageMeta?.customData?.let { params.putAll(it) }

        SafeAnalytics.logEvent(params)
    }



    /**
     * Every interaction override forwards here: the provider given to the constructor.
     */
    private val delegate: BaseCalvizoSnippetInteractionProvider = snippetInteractionProvider
    /**
     * A getter over delegate, so the overrides that call interactionDelegate and the ones that
     * call delegate reach the same object.
     */
    private val interactionDelegate: BaseCalvizoSnippetInteractionProvider get() = delegate




    /**
     * Fetches tip cart data for the current amount and publishes it through handleResult. A new
     * call cancels the previous load, so only the latest result is published.
     */
    fun loadCart() {
        // The load runs on the IO dispatcher inside viewModelScope, and its result is handled on
        // the main thread. It is cancelled with the view model, and exceptions go to the default
        // handler instead of crashing the caller.
        loadCartJob?.cancel()
        // The request is built inside the coroutine, so amount is read when the body starts, not
        // when loadCart is called. Each tip handler sets amount before calling loadCart, so the
        // request carries the new value.
        loadCartJob = viewModelScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            val request: HashMap<String, Int> = HashMap()
            // A null amount is sent as 0.
            request.put("tip_amount", amount ?: 0)
            // The loading overlay is posted before the network call, so it shows while the request
            // runs.
            _loadingErrorOverlayDataType.postValue(
                LoadingErrorOverlayDataType.Companion.loadingWithDefaults(screenType = screenType)
            )
            // If this call throws, the rest of the body is skipped, including the overlay reset at
            // the end.
            val cartResponse = tipsRepository.service.loadTipData(request)
            withContext(Dispatchers.Main) {
                // A response whose tipsCartResponse is null changes no list, flag or event here.
                // The overlay is still cleared afterwards.
                cartResponse.tipsCartResponse?.let { tipsCartResponse ->
                    handleResult(tipsCartResponse)
                    // This is set after handleResult and before the tracking call, so the tracked
                    // event uses the server's checkbox state. A later updateTipPreference also
                    // sends this state unless the user taps the checkbox in between.
                    isSaveTipChecked =
                        tipsCartResponse.runnerTip?.saveTipCheckBox?.isChecked ?: false
                    trackSaveTipPreference()
                }
            }
            // This runs only when the call and the main-thread block both finish without throwing.
            // A cancelled load, replaced by a newer one, stops at the withContext boundary and
            // never reaches this line. The newer load posts its own loading overlay and its own
            // reset.
            _loadingErrorOverlayDataType.postValue(
                LoadingErrorOverlayDataType.Companion.none(screenType = screenType)
            )
        }
    }


    /**
     * Generic action clicks get no handling of their own here. isFromSubButton reaches the
     * delegate unchanged. This explicit override takes precedence over the interface delegation,
     * and both end at the same provider.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isFromSubButton: Boolean) {
        delegate.onActionItemClicked(actionItemData, isFromSubButton)
    }


    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(actionItemData)
    }


    /**
     * Each BImageTextSnippet type has its own entry point. This class treats them all alike and
     * passes only the data object, which may be null.
     */
    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {
        delegate.onBImageTextSnippetType1Clicked(data)
    }


    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {
        delegate.onBImageTextSnippetType3Clicked(data)
    }


    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {
        delegate.onBImageTextSnippetType4Clicked(data)
    }


    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) {
        delegate.onBImageTextSnippetType5Clicked(data)
    }


    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        delegate.onBImageTextSnippetType6Clicked(data)
    }


    /**
     * The type 6 right icon has a separate method from the type 6 body click, so the delegate can
     * tell the two taps apart. The subtitle2 tap further down is a third, separate method.
     */
    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) {
        delegate.onBImageTextSnippetType6RightIconClicked(data)
    }


    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) {
        delegate.onBImageTextSnippetType8Clicked(data)
    }


    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        delegate.onBImageTextSnippetType9Clicked(data)
    }


    /**
     * The cross, contact and focus events for an address field each carry the AddressField itself,
     * so the delegate can tell which field fired. Nothing here keeps that field.
     */
    override fun onAddressFieldCrossClicked(addressField: AddressField?) {
        delegate.onAddressFieldCrossClicked(addressField)
    }


    override fun onAddressFieldContactClicked(addressField: AddressField?) {
        delegate.onAddressFieldContactClicked(addressField)
    }


    override fun onAddressFieldFocussed(addressField: AddressField?) {
        delegate.onAddressFieldFocussed(addressField)
    }


    override fun onAddressChangeSelected(cartAddressStripSnippetData: CartAddressStripSnippetData?) {
        delegate.onAddressChangeSelected(cartAddressStripSnippetData)
    }


    /**
     * Text changes, focus changes and the max-line event all forward the same
     * AutoSizeEditTextData. The focus state travels separately as isFocused.
     */
    override fun onAutoSizeEditTextChanged(autoSizeEditTextData: AutoSizeEditTextData?) {
        delegate.onAutoSizeEditTextChanged(autoSizeEditTextData)
    }


    override fun onAutoSizeEditTextFocusChanged(
        isFocused: Boolean,
        autoSizeEditTextData: AutoSizeEditTextData?
    ) {
        delegate.onAutoSizeEditTextFocusChanged(isFocused, autoSizeEditTextData)
    }


    override fun onAutoSizeEditTextMaxLineLimitReached(autoSizeEditTextData: AutoSizeEditTextData?) {
        delegate.onAutoSizeEditTextMaxLineLimitReached(autoSizeEditTextData)
    }


    /**
     * The type 16 tap and the type 16 stepper increment further down are separate methods for the
     * same data type.
     */
    override fun handleV2ImageTextSnippetType16Tap(snippetDataType16: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(snippetDataType16)
    }


    override fun handleStepperFormField(baseProductCardData: BaseProductCardData?) {
        delegate.handleStepperFormField(baseProductCardData)
    }


    override fun handleSubtitle1ClickAction(compoundButtonDataTypeImageText: CompoundButtonDataTypeImageText?) {
        delegate.handleSubtitle1ClickAction(compoundButtonDataTypeImageText)
    }


    /**
     * Both the click action and the snippet data are passed on. The action is not read or resolved
     * from the snippet here.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData?,
        snippetDataType27: ZV2ImageTextSnippetDataType27?
    ) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(clickAction, snippetDataType27)
    }


    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }


    /**
     * Address tag text changes pass the tag and its new text. The cross-click variant takes a
     * nullable value with a non-null text, and that order is kept.
     */
    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {
        delegate.onAddressTagTextChanged(tag, value)
    }


    override fun onAddressTagTextCrossClicked(value: String?, text: String) {
        delegate.onAddressTagTextCrossClicked(value, text)
    }


    override fun onAddressTagFieldFocussed(addressField: AddressField?) {
        delegate.onAddressTagFieldFocussed(addressField)
    }


    /**
     * The selection state arrives already computed as isSelected. This class does not track which
     * tags are selected.
     */
    override fun onAddressTagStateChanged(tag: AddressTag, isSelected: Boolean) {
        delegate.onAddressTagStateChanged(tag, isSelected)
    }


    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) {
        delegate.onBImageTextSnippetType6Subtitle2Clicked(data)
    }


    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        delegate.onBToggleSnippetType1ToggleButtonClicked(data)
    }


    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        delegate.onBToggleSnippetType1Clicked(data)
    }


    override fun onActionItem1Clicked(actionItem1Data: ActionItemData?) {
        delegate.onActionItem1Clicked(actionItem1Data)
    }


    override fun onActionItem2Clicked(actionItem2Data: ActionItemData?) {
        delegate.onActionItem2Clicked(actionItem2Data)
    }


    /**
     * The position and the pager data are forwarded as a pair. This class keeps no pager position
     * of its own.
     */
    override fun onBCarouselClicked(position: Int, data: BViewPagerData?) {
        delegate.onBCarouselClicked(position, data)
    }


    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionItemData)
    }


    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        delegate.onBgImageClick(data)
    }


    /**
     * Takes no arguments, and this class keeps no counter of its own. The call only reaches the
     * delegate.
     */
    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }


    override fun onBImagePreviewSnippetClicked(bImagePreviewSnippetData: BImagePreviewSnippetData?) {
        delegate.onBImagePreviewSnippetClicked(bImagePreviewSnippetData)
    }


    /**
     * The activity is handed on and not stored in this view model.
     */
    override fun initActivity(activity: FragmentActivity) {
        delegate.initActivity(activity)
    }


    /**
     * The three arguments are forwarded in the same order as declared. Reordering the parameters
     * here would change which value the delegate receives in each slot.
     */
    override fun onApplyToAllButtonClicked(
        quantity: Int?,
        printSetting: PrintSetting?,
        aBooleanValue: Boolean?
    ) {
        delegate.onApplyToAllButtonClicked(quantity, printSetting, aBooleanValue)
    }


    /**
     * The four animator lifecycle callbacks each pass the carousel data and the Animator through
     * unchanged. Nothing here starts, stops or cancels the animation.
     */
    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationStart(data, animation)
    }


    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationEnd(data, animation)
    }


    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationRepeat(data, animation)
    }


    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationCancel(data, animation)
    }


    /**
     * The click action and the list of submit actions are forwarded together. The list and its
     * null entries are not filtered here.
     */
    override fun onBFormFieldType2SnippetInteracted(
        data: ReceiverFormFieldDataType2?,
        clickAction: ActionItemData?,
        listOfSubmitItemData: List<ActionItemData?>?
    ) {
        delegate.onBFormFieldType2SnippetInteracted(data, clickAction, listOfSubmitItemData)
    }


    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        delegate.onActiveOrderSelected(activeOrder)
    }


    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        delegate.onBTextTimerSnippetType1TimerFinish(data)
    }


    /**
     * The one interaction in this block that returns a value. The delegate's answer is returned
     * unchanged, and this class adds no condition of its own to the selection change.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue)
    }


    /**
     * The ApiCallCallback is handed on without being invoked here. Completing or failing it is
     * left to the code that receives it. The removal variant below follows the same rule.
     */
    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        audioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        delegate.onAudioSaved(data, audioData, callback)
    }


    override fun onAudioRemoved(
        data: DeliveryInstructionsV2Data?,
        audioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        delegate.onAudioRemoved(data, audioData, callback)
    }


    override fun onAudioPillClick(data: LocationAudioData?) {
        delegate.onAudioPillClick(data)
    }


    override fun onAudioPillCancelled(data: ActionItemData?) {
        delegate.onAudioPillCancelled(data)
    }


    /**
     * A story click and a carousel page change both pass the whole story list, not a single item
     * or index.
     */
    override fun onBStoriesSnippetType1Clicked(storyList: List<ActionItemData>?) {
        delegate.onBStoriesSnippetType1Clicked(storyList)
    }


    override fun onBCarouselPageSelected(storyList: List<ActionItemData>?) {
        delegate.onBCarouselPageSelected(storyList)
    }


    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        delegate.onBIconTextCardSnippetClicked(data)
    }


    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) {
        delegate.onBTextListText1Clicked(data)
    }


    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) {
        delegate.onBTextListText2Clicked(data)
    }


    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) {
        delegate.onBTextListText3Clicked(data)
    }


    /**
     * Tip events from the BTip snippet family go to the delegate. They do not touch amount,
     * loadCart or the tip LiveData here. Only the TipsSnippetType1 handlers further down change
     * the tip in this class.
     */
    override fun onBTipSnippetApplyClicked(baseTipSnippetData: BTipSnippetData?, tipsData: ZTipPillViewData?) {
        delegate.onBTipSnippetApplyClicked(baseTipSnippetData, tipsData)
    }


    override fun onBTipSnippetCheckBoxClicked(
        baseTipSnippetData: BTipSnippetData?,
        isChecked: Boolean
    ) {
        delegate.onBTipSnippetCheckBoxClicked(baseTipSnippetData, isChecked)
    }


    override fun onBTipSnippetPillClicked(baseTipSnippetData: BTipSnippetData?, tipsData: ZTipPillViewData?) {
        delegate.onBTipSnippetPillClicked(baseTipSnippetData, tipsData)
    }


    override fun onBTipSnippetResetClicked(baseTipSnippetData: BTipSnippetData?, resetButtonData: ButtonData?) {
        delegate.onBTipSnippetResetClicked(baseTipSnippetData, resetButtonData)
    }


    /**
     * Keyboard visibility for the BTip snippet is forwarded and not mirrored into showKeyboardLd.
     * That LiveData follows only the TipsSnippetType1 keyboard events.
     */
    override fun onBTipSnippetToggleKeyboard(
        baseTipSnippetData: BTipSnippetData?,
        isKeyboardVisible: Boolean
    ) {
        delegate.onBTipSnippetToggleKeyboard(baseTipSnippetData, isKeyboardVisible)
    }


    override fun onBFooterSnippetV2Clicked(bFooterSnippetV2Data: BFooterSnippetV2Data?) {
        delegate.onBFooterSnippetV2Clicked(bFooterSnippetV2Data)
    }


    override fun onBFooterTittleSuffixClicked(bFooterSnippetV2Data: BFooterSnippetV2Data?) {
        delegate.onBFooterTittleSuffixClicked(bFooterSnippetV2Data)
    }


    /**
     * Three collapse events use three different data types: ExpandCollapseType1Data,
     * TextCollapsibleSnippetData with a direction flag, and BCollapsibleButtonRendererData.
     */
    override fun onCollapseButtonClicked(type: ExpandCollapseType1Data?) {
        delegate.onCollapseButtonClicked(type)
    }


    override fun onCollapsedButtonClick(type: TextCollapsibleSnippetData?, isCollapsing: Boolean) {
        delegate.onCollapsedButtonClick(type, isCollapsing)
    }


    override fun onCollapsibleItemClicked(type: BCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(type)
    }


    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        delegate.onBoxPillSnippetClicked(item)
    }


    override fun onChipClicked(data: ChipSnippetData) {
        delegate.onChipClicked(data)
    }


    /**
     * The carousel callbacks forward positions, actions and gallery items as they arrive. A null
     * action or item is passed on rather than dropped.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(position, data)
    }


    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(data)
    }


    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(item)
    }


    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        item: UniversalRvData?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(data, item)
    }


    /**
     * The tracking source travels with the tag click, so the delegate receives it without looking
     * it up again.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        delegate.onCarouselBottomRightTagClicked(data, item, trackingSource)
    }


    override fun onCarouselCloseIconClicked(data: ActionItemData?, item: ZCarouselGalleryRvData?) {
        delegate.onCarouselCloseIconClicked(data, item)
    }


    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        delegate.onCarouselGalleryItemClicked(item)
    }


    /**
     * Takes no arguments, so the delegate learns only that a touch happened, not where.
     */
    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }


    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?){
        delegate.onCalculationItemClick(data)
    }


    /**
     * Timer end, timer button and snippet click are three separate events. Only the snippet click
     * carries an ActionItemData rather than CancelOrderTimerData.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        delegate.onCancelOrderTimerEnd(item)
    }


    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        delegate.onCancelOrderTimerButtonClicked(data)
    }


    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        delegate.onCancelOrderTimerSnippetClicked(data)
    }


    override fun onBottomContainerClicked(data: ActionItemData) {
        delegate.onBottomContainerClicked(data)
    }


    /**
     * The eight arguments are forwarded in the declared order, and their types differ from slot to
     * slot. Reordering parameters here, or at the delegate, would hand values to the wrong slots
     * without a compile error wherever two adjacent slots share a type.
     */
    override fun onDecrementClicked(
        amount: Int?,
        message: Int?,
        variantId: String?,
        color: PrintSetting?,
        sectionType: String,
        zColorData: Border?,
        quantity: PrintMeta?,
        index: Int?
    ) {
        delegate.onDecrementClicked(amount, message, variantId, color, sectionType, zColorData, quantity, index)
    }


    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        delegate.onDeleteButtonClicked(data)
    }


    /**
     * Like onDecrementClicked, the eight arguments are forwarded positionally. The two Int?
     * parameters are the first two slots and must stay in that order.
     */
    override fun onConfigurationChanged(  variantId: Int?,
                                          subText: Int?,
                                          variantName: String?,
                                          price: PrintSetting?,
                                          imageUrl: String?,
                                          zColorData: Border?,
                                          index: Boolean?,
                                          quantity: PrintMeta?){
        delegate.onConfigurationChanged(variantId, subText, variantName, price, imageUrl, zColorData, index, quantity)
    }


    /**
     * Cart strip events come in V2, 3D and V3 variants, each with its own data type. The 3D strip
     * has a separate method for its floating button.
     */
    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        delegate.onCartStripItemClicked(data)
    }


    /**
     * The animation-complete event carries no data. Any state tied to the strip has to come from
     * the earlier click events.
     */
    override fun onCartStripAnimationComplete() {
        delegate.onCartStripAnimationComplete()
    }


    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        delegate.onCartStripClicked(data)
    }


    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        delegate.onCartStrip3DClicked(data)
    }


    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        delegate.onCartStrip3DFabClicked(data)
    }


    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        delegate.onCartStripV3Clicked(data)
    }


    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        delegate.onButtonClicked(data)
    }


    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        delegate.onButton1Clicked(data)
    }


    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        delegate.onButton2Clicked(data)
    }


    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        delegate.onCartPromoStripClicked(data)
    }


    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        clickAction: ActionItemData?,
        longPressAction: List<ActionItemData>?
    ){
        delegate.onButtonWithLoaderSnippetClicked(data, clickAction, longPressAction)
    }


    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        clickAction: ActionItemData?,
        longPressAction: List<ActionItemData>?
    ){
        delegate.onButtonWithLoader3dSnippetClicked(data, clickAction, longPressAction)
    }


    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        delegate.onBottomButtonClick(data)
    }

    /**
     * The click action, the secondary actions provider and the snippet data are passed as three
     * arguments, in this order.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        clickAction: ActionItemData?,
        rightActionItem: SecondaryActionsProvider?,
        data: CrystalSnippetDataType6?
    ){
        delegate.onCrystalSnippetType6RightItemClicked(clickAction,rightActionItem,data)
    }


    /**
     * The expanded state is forwarded and not stored, so this view model cannot report it later.
     */
    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        delegate.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }


    /**
     * The bottom actions checkbox forwards the ApiCallCallback untouched, as the audio callbacks
     * above do.
     */
    override fun onBottomActionsCheckboxClick (
        data: DeliveryInstructionsV2Data?,
        actionData: ApiCallCallback?
    ) {
        delegate.onBottomActionsCheckboxClick(data, actionData)
    }


    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        delegate.onCartDeliveryInstructionSnippetClicked(data)
    }


    /**
     * The delivery instruction button passes both the instruction data and the action. The action
     * may be null while the data is non-null.
     */
    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionData: ActionItemData?
    ) {
        delegate.onCartDeliveryInstructionButtonClicked(data, actionData)
    }


    /**
     * One of several onBottomButtonClicked overloads. This one is picked by its three-argument
     * shape with DeliveryInstructionsV2Data first.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        interactionPointInput: String?,
        actionData: ApiCallCallback?
    ) {
        delegate.onBottomButtonClicked(data, interactionPointInput, actionData)
    }


    override fun onDeliveryInstructionButtonEdited(isUpdated: Boolean) {
        delegate.onDeliveryInstructionButtonEdited(isUpdated)
    }


    override fun onBottomButtonClickHandled(
        data: BInputImageTextSnippetData?){
        delegate.onBottomButtonClickHandled(data)
    }


    fun onCheckoutClicked() {}


    /**
     * The credits checkbox state is forwarded only. It is not stored in isSaveTipChecked, which
     * belongs to the save-tip checkbox.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        delegate.onCreditsCheckboxClicked(isChecked)
    }


    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }


    /**
     * The rating stars and the rating view forward the rating as an Int together with the snippet.
     * Their first parameters differ in type: PostOrderReviewActionData for the stars and
     * ActionItemData for the view.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }


    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }


    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        delegate.onCrystalSnippet1RightIconClicked(data)
    }


    /**
     * The type 2 crystal snippet has separate methods for its first, mid and second buttons, all
     * taking the same non-null data.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2FirstButtonClicked(data)
    }


    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        delegate.onCrystalSnippetV2Type2Clicked(data)
    }


    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6BottomButtonClicked(data)
    }


    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalBottomContainerButtonClicked(data)
    }


    /**
     * CrystalSnippetDataType1 is written with its full package because the imported simple name
     * refers to the other library's class of the same name. The same applies to the other
     * CrystalV2 methods taking this type.
     */
    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2Type1Clicked(data)
    }


    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2Type1BottomButtonClicked(data)
    }


    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        delegate.onCopyTapped(data)
    }


    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6RightIcon2Clicked(data)
    }


    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6Clicked(data)
    }


    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2MidButtonClicked(data)
    }


    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2SecondButtonClicked(data)
    }


    /**
     * The notify-me event and the stepper events for the vertical image-text compound button pass
     * their action lists unchanged. The stepper variants take a non-null list.
     */
    override fun onCompoundButtonNotifyMeClicked(
        data: CompoundButtonDataTypeVerticalImageText?,
        actionItem: List<ActionItemData>?
    ){
        delegate.onCompoundButtonNotifyMeClicked(data, actionItem)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ){
        delegate.onCompoundButtonTypeVerticalImageTextStepperDecrement(data, actions)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ){
        delegate.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(data, actions)
    }


    /**
     * Receives the base CompoundButtonDataType, not one of its image-text subtypes, so any
     * compound button variant can arrive here.
     */
    override fun onCheckedChanged(data: CompoundButtonDataType?){
        delegate.onCheckedChanged(data)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ){
        delegate.onCompoundButtonTypeVerticalImageTextStepperIncrement(data, actions)
    }


    override fun onCheckboxStateChanged(data: ActionItemData?){
        delegate.onCheckboxStateChanged(data)
    }


    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        delegate.onCheckboxWithTextClicked(data)
    }


    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        delegate.onCheckoutButtonClicked(data)
    }


    /**
     * The four arguments are forwarded in order, and the callback is not invoked here.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkboxItem: ImageTextCheckBox3Data?, interactionPointInput: String?, actionData: ApiCallCallback?) {
        delegate.onCheckboxInstructionPillClicked(data, checkboxItem, interactionPointInput, actionData)
    }


    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2RightButtonClicked(data)
    }


    override fun onCustomButtonClicked(clickAction: ActionItemData?, customSnippetId: String?) {
        delegate.onCustomButtonClicked(clickAction, customSnippetId)
    }


    override fun onCustomStripClicked(data: CustomStripData?, customSnippetId: String?) {
        delegate.onCustomStripClicked(data, customSnippetId)
    }


    /**
     * The background-media and centre-media taps carry a SharedViewProvider. That provider goes to
     * the delegate untouched.
     */
    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        delegate.onBgMediaClicked(data, sharedViewProvider)
    }


    override fun onCenterMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        delegate.onCenterMediaClicked(data, sharedViewProvider)
    }


    /**
     * The billboard click and the page selection both pass the position with the pager data.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(position, data)
    }


    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(position, data)
    }


    /**
     * The anchor view is forwarded so the delegate can place anything it shows next to the tapped
     * icon. This class does not hold on to the view.
     */
    override fun onBillComponentInfoIconClick(data: InfoIcon, identifier: String?, anchorView: View) {
        delegate.onBillComponentInfoIconClick(data, identifier, anchorView)
    }


    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        delegate.onBillComponentLeftHeaderClick(data)
    }

    // Shows the error overlay for the failure, with a retry action.
    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        // The overlay's screen type comes from getCuratedScreenType for the throwable rather than
        // from screenType. The overlay is assigned directly, while loadCart posts its own overlay
        // changes. The retry button calls loadCart, which cancels any load still running and
        // requests the amount held at the moment of the retry.
        _loadingErrorOverlayDataType.value =
            LoadingErrorOverlayDataType.errorWithDefaults(
                screenType = getCuratedScreenType(throwable),
                onButtonClick = { loadCart() }
            )
    }


    /**
     * The header-lite click. A second onHeaderClicked overload further down takes
     * ImageTextDataTypeHeader, and the argument's static type picks between the two.
     */
    override fun onHeaderClicked(type: ImageTextSnippetDataTypeHeaderLite?) {
        delegate.onHeaderClicked(type)
    }


    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(type)
    }


    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(type)
    }


    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }


    override fun onHeaderTittleSuffixClicked(header: ImageTextDataTypeHeader?) {
        delegate.onHeaderTittleSuffixClicked(header)
    }


    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(type)
    }


    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }


    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(type)
    }


    override fun onFooterClicked(type: ImageTextSnippetDataTypeFooter?) {
        delegate.onFooterClicked(type)
    }


    /**
     * Impressions and clicks of type 33 are separate methods. This class logs nothing for either,
     * so all tracking of them happens at the delegate.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }


    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Clicked(data)
    }


    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    }


    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33CrossButtonClicked(data)
    }


    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        delegate.onHeaderType5ShareButtonClicked(type)
    }


    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        delegate.onImageTextType16Click(dataType16)
    }


    /**
     * Type 18 has separate methods for impression, body click and overlay image click.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(data)
    }


    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(data)
    }


    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(data)
    }


    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(data)
    }


    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(data)
    }


    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(type)
    }


    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(data)
    }


    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(data)
    }


    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(data)
    }


    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(data)
    }


    /**
     * The three type 32 methods take a non-null V2 data object, unlike the nullable
     * ImageTextSnippetDataType32 used by onSnippetType32Clicked further down.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Clicked(data)
    }


    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }


    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }


    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(type)
    }


    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }


    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }


    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4Clicked(data)
    }


    override fun onFabSnippetClicked(type: FabSnippetData?) {
        delegate.onFabSnippetClicked(type)
    }


    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4RightButtonClicked(data)
    }


    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }


    /**
     * The first and second right icons of the header use separate methods, so the delegate can
     * tell the two icons apart without checking the action.
     */
    override fun onHeaderRightIconClicked(
        header: ImageTextDataTypeHeader?,
        rightIconParsedData: ActionItemData?
    ) {
        delegate.onHeaderRightIconClicked(header, rightIconParsedData)
    }


    override fun onHeaderRightIcon2Clicked(
        header: ImageTextDataTypeHeader?,
        rightIcon2ParsedData: ActionItemData?
    ) {
        delegate.onHeaderRightIcon2Clicked(header, rightIcon2ParsedData)
    }


    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(data)
    }


    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }


    /**
     * The root view, the text box view and the focus flag are all forwarded. Like the other focus
     * events, focus state is not kept here.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }


    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        delegate.onFormFieldType2FocusClear(hasFocus)
    }


    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {
        delegate.onFeedbackButtonClicked(data, position)
    }


    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        delegate.onEditButtonClicked(data)
    }


    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoCardClicked(data)
    }


    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoTopRightIconClicked(data)
    }


    /**
     * The asset taps for game snippets types 1 and 2 pass the tapped view, which may be null.
     */
    override fun onGameSnippetType2AssetClicked(data: ActionItemData?, view: View?) {
        delegate.onGameSnippetType2AssetClicked(data, view)
    }


    override fun onGameSnippetType1AssetClicked(data: ActionItemData?, view: View?) {
        delegate.onGameSnippetType1AssetClicked(data, view)
    }


    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        delegate.onFooterButtonClicked(data)
    }


    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        delegate.onGiftWrappingSnippetClick(data)
    }


    /**
     * The playback info is forwarded with the video data, so playback state travels with the
     * event.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        delegate.onFullScreenClicked(data, playbackInfo)
    }


    override fun onGridContainerViewClicked(data: GridContainerData?) {
        delegate.onGridContainerViewClicked(data)
    }


    override fun onGridTopBgClicked(data: GridContainerData?) {
        delegate.onGridTopBgClicked(data)
    }


    override fun onGridBottomBgClicked(data: GridContainerData?) {
        delegate.onGridBottomBgClicked(data)
    }


    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        delegate.onHorizontalProductSnippetClicked(data)
    }


    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        delegate.onHorizontalRVBottomTagClicked(data)
    }


    override fun onEditButtonClick(data: ActionItemData?) {
        delegate.onEditButtonClick(data)
    }


    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) {
        delegate.onImageTextTagSnippetClicked(data)
    }


    /**
     * This overload carries playback info and the expanded state. The single-argument overload for
     * ExpandCollapseType1Data appears further down.
     */
    override fun onExpandButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        playbackInfo: PlaybackInfo?,
        isExpanded: Boolean
    ) {
        delegate.onExpandButtonClicked(data, playbackInfo, isExpanded)
    }


    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        delegate.onImageAspirationCardType2Clicked(data)
    }


    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        delegate.onImageTextColorVariantSnippetClicked(data)
    }


    /**
     * The form field type, its action and the snippet action list are forwarded in this order.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        snippetData: List<ActionItemData>?
    ) {
        delegate.onFormFieldType2SnippetInteracted(type, data, snippetData)
    }


    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(data)
    }


    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(data)
    }


    override fun onDisabledCompoundButtonClicked(type: CompoundButtonDataType?) {
        delegate.onDisabledCompoundButtonClicked(type)
    }


    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(data)
    }


    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }


    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        delegate.onDropdownItemClicked(type, data)
    }


    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }


    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerBgClicked(data)
    }


    /**
     * Old and new snap positions are both forwarded. This class keeps neither.
     */
    override fun onHorizontalContainerSnapPositionChange(
        oldPosition: Int,
        newPosition: Int,
        data: BHorizontalContainerData?
    ) {
        delegate.onHorizontalContainerSnapPositionChange(oldPosition, newPosition, data)
    }


    /**
     * data is typed Any?, so any value reaches the delegate without a cast here.
     */
    override fun onFormFieldUpdated(
        formField: IFormValidatable?,
        data: Any?,
        idForM2Tracking: Boolean?
    ) {
        delegate.onFormFieldUpdated(formField, data, idForM2Tracking)
    }


    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, v: View?) {
        delegate.onFormActionButtonClicked(data, inputFieldText, v)
    }


    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        delegate.onGroupImageSnippetClick(data)
    }


    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        delegate.onGroupImageV2SnippetClick(data)
    }


    /**
     * The interaction type string is forwarded as is; this class does not compare it against known
     * values.
     */
    override fun onHorizontalRVItemInteraction(type: String?, rvData: HorizontalListProvider?) {
        delegate.onHorizontalRVItemInteraction(type, rvData)
    }


    override fun onHideFooter(message: String?) {
        delegate.onHideFooter(message)
    }


    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, v: View?) {
        delegate.onHorizontalRailImpression(horizontalRvData, v)
    }


    override fun onErrorButtonClicked(buttonData: ButtonData) {
        delegate.onErrorButtonClicked(buttonData)
    }


    override fun onImageLoadingStatusChange(failed: List<ActionItemData>?) {
        delegate.onImageLoadingStatusChange(failed)
    }


    /**
     * From here, many overrides use an expression body. Each returns whatever the delegate's call
     * returns, so a member with a non-Unit return type passes the delegate's result straight back.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) = delegate.onSingleTagItemClicked(extraData)


    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) = delegate.onTextSnippetType3Click(data)


    override fun onTextSnippetType5Clicked(data: ActionItemData?) = delegate.onTextSnippetType5Clicked(data)


    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) =
        delegate.onTextSnippetType9RatingChanged(data, rating)


    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) =
        delegate.onSnippetType37Clicked(actionItemData, data)


    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) =
        delegate.onSnippetType37RightButtonClicked(data, type)


    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) =
        delegate.onSnippet37BottomButtonClicked(data)


    /**
     * The callback lambda goes to the delegate and is never called here, so whether it runs, and
     * with which Boolean, is up to the delegate.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) =
        delegate.onSnippetType37ToggleButtonClicked(data, callBack)


    override fun onSnippetType37TimerEnd(data: ActionItemData?) =
        delegate.onSnippetType37TimerEnd(data)


    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) =
        delegate.onTextSnippetType10Clicked(data)


    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) =
        delegate.onSnippetType32Clicked(type)


    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) =
        delegate.onSnippetType32BottomButtonClicked(type)


    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) =
        delegate.onSnippetType32BottomRightButtonClicked(type)


    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) =
        delegate.onTextSnippetType2Clicked(actionItemData)


    /**
     * The ApiCallCallback is forwarded with the action. This class neither completes nor fails it.
     */
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) =
        delegate.onTextSnippetType3RightIconClick(data, apiCallCallback)


    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) =
        delegate.onTextRightIconsSnippetItemClicked(data)


    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) =
        delegate.onTextRightIcons2SnippetItemClicked(data)


    /**
     * The increment, decrement and increment-fail events of the text stepper all take the same
     * data and a list of nullable actions.
     */
    override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>) =
        delegate.onTextStepperSnippetIncrement(data, actions)


    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>) =
        delegate.onTextStepperSnippetDecrement(data, actions)


    override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, actions: List<ActionItemData?>) =
        delegate.onTextStepperSnippetIncrementFail(data, actions)


    override fun onStepperAtcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) =
        delegate.onStepperAtcClick(trackingSource, actions)


    /**
     * A tap on an unselected pill makes its amount the tip, truncated to Int: tapping an
     * unselected 30.0 pill sets 30. A tap on the selected pill, a null isSelected or null data
     * sets 0, which clears the tip. A null pill amount leaves amount null, and then the event
     * below carries 0. The new amount is set before loadCart, so the request uses it.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, id: String?) {
        amount = if (data?.isSelected == false) data.amount?.toInt() else 0
        amountUpdateEvent.setValue(amount ?: 0)
        trackTipAmountUpdated(data?.amount?.toDouble() ?: 0.0)
        loadCart()
    }


    /**
     * Only raises the keyboard. The amount is not changed and no load starts; that happens later
     * in onTipsSnippetType1ApplyClicked.
     */
    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?) {
        showKeyboardLd.postValue(true)
    }


    /**
     * Mirrors the snippet's keyboard state into showKeyboardLd without changing the tip.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        showKeyboardLd.postValue(show)
    }


    /**
     * Updates the checkbox state and logs it. Nothing is sent to the server here;
     * updateTipPreference sends the current state and amount.
     */
    override fun onTipsSnippetType1CheckBoxClick(isCheckBoxChecked: Boolean, data: ActionItemData?) {
        isSaveTipChecked = isCheckBoxChecked
        trackSaveTipPreference()
    }


    /**
     * Clears the tip to 0, reports 0 through the event and the tracking call, and reloads, so the
     * request sends tip_amount 0.
     */
    override fun onTipsSnippetType1ResetClick(actionItemData: ButtonData?) {
        amount = 0
        amountUpdateEvent.setValue(amount ?: 0)
        trackTipAmountUpdated(0.0)
        loadCart()
    }


    /**
     * The applied amount is truncated to Int: 45.9 becomes 45. A null amount becomes 0. No Tip
     * Amount Updated event is logged on this path, unlike a pill tap or a reset. The keyboard is
     * hidden after the load has been started.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        amount = data?.amount?.toInt() ?: 0
        amountUpdateEvent.setValue(data?.amount?.toInt() ?: 0)
        loadCart()
        showKeyboardLd.postValue(false)
    }


    /**
     * item is typed Any?, so this class places no constraint on what a type 14 item can be.
     */
    override fun onType14ItemClicked(item: Any?) = delegate.onType14ItemClicked(item)


    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) =
        delegate.onTopRightIconClicked(data)


    /**
     * The top-media tap carries a SharedViewProvider, like the background and centre media taps.
     */
    override fun onTopMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) =
        delegate.onTopMediaClicked(data, sharedViewProvider)


    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) =
        delegate.onStaggeredRvSnippetType1itemClicked(data)


    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) =
        delegate.onSubtitleClicked(data)


    override fun onTrailingBlockClicked(data: ActionItemData) =
        delegate.onTrailingBlockClicked(data)


    override fun onShipmentWidgetShown(data: CartShipmentData?) =
        delegate.onShipmentWidgetShown(data)


    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) =
        delegate.onSnippetDismissed(type)


    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) =
        delegate.onTextSnippetType13Clicked(data)


    override fun onTextSnippetTypeButtonAndIconClicked(icon: TextSnippetDataTypeButtonAndIcon?) =
        delegate.onTextSnippetTypeButtonAndIconClicked(icon)


    override fun onType29ButtonClicked(data: ActionItemData?) =
        delegate.onType29ButtonClicked(data)


    /**
     * Forwarded only. This button does not change amount or start a load here, unlike the
     * TipsSnippetType1 handlers.
     */
    override fun onTipRiderButtonClicked(value: Boolean?) =
        delegate.onTipRiderButtonClicked(value)


    override fun onTimelineContainerButtonClicked(data: ButtonData?) =
        delegate.onTimelineContainerButtonClicked(data)


    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) =
        delegate.onTimelineFooterRightIconClicked(data)


    /**
     * The four arguments, including the click flag and the entered text, are forwarded in order.
     * The text is not trimmed or checked here.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isClicked: Boolean,
        enteredText: String?
    ) =
        delegate.onTimelineType1RightIconClicked(data, type, isClicked, enteredText)


    override fun onSuffixButtonClicked(data: TextData?) =
        delegate.onSuffixButtonClicked(data)


    override fun onTopImageClick(data: VerticalTextImageSnippetData?) =
        delegate.onTopImageClick(data)


    override fun onTicketClick(data: TicketCardData?) =
        delegate.onTicketClick(data)


    /**
     * This overload takes the view and the ZTextViewItemRendererData from the zomato library. A
     * second onTextClicked further down takes the calvizo class of the same simple name plus an
     * action, so the two never clash.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) =
        delegate.onTextClicked(view, data)


    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) =
        delegate.onShareButtonTapped(type)


    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) =
        delegate.onTagLayoutType1Clicked(type)


    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) =
        delegate.onTagLayoutType2Clicked(type)


    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) =
        delegate.onTagLayoutType3ActionClicked(type)


    /**
     * Takes ToggleData with a crystal type 6 snippet. The seven-argument onToggleButtonClicked
     * further down is a different overload.
     */
    override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) =
        delegate.onToggleButtonClicked(data, type)


    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) =
        delegate.onTextParentClicked(view, data)


    override fun onTimerFinish(actionItem: ActionItemData?) =
        delegate.onTimerFinish(actionItem)


    /**
     * The nested TooltipConfigData of ShowTooltipActionData is passed as is and may be null.
     */
    override fun onTooltipDismiss(data: ShowTooltipActionData.TooltipConfigData?) =
        delegate.onTooltipDismiss(data)


    /**
     * sourceId is non-null while the view may be null. Both are forwarded unchanged.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) =
        delegate.onToggleInteracted(data, sourceId, view)


    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) =
        delegate.onToggleVoteSnippetLeftButtonClicked(data)


    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) =
        delegate.onToggleVoteSnippetRightButtonClicked(data)


    override fun onTransitionProgressChange(actions: List<ActionItemData?>?) =
        delegate.onTransitionProgressChange(actions)


    override fun onTextButtonType3Clicked(data: ActionItemData?) =
        delegate.onTextButtonType3Clicked(data)


    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) =
        delegate.onTextButtonType3ButtonClicked(data)


    /**
     * One of four onTabSelected overloads. This one is picked by OOSTabSnippetData and takes a
     * non-null previous tab type.
     */
    override fun onTabSelected(
        tabType: Int,
        previousTabType: Int,
        data: OOSTabSnippetData
    ) =
        delegate.onTabSelected(tabType, previousTabType, data)


    /**
     * The updated-tab event carries an optional count and an interaction type string next to the
     * tab data.
     */
    override fun onTabSelectedUpdated(
        tabType: Int,
        count: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) =
        delegate.onTabSelectedUpdated(tabType, count, data, interactionType)


    override fun onSubTitleSuffixClicked(typeV4Data: ImageTextSnippetDataTypeSuggestedKeywords?) =
        delegate.onSubTitleSuffixClicked(typeV4Data)


    override fun onTooltipItemClick(item: TooltipItems?) =
        delegate.onTooltipItemClick(item)


    override fun onTabLayoutScrolled(newPosition: Int) =
        delegate.onTabLayoutScrolled(newPosition)


    override fun onSnippetHeaderClicked(actionItem: ActionItemData?) =
        delegate.onSnippetHeaderClicked(actionItem)


    override fun onSnippetClicked(vedItem: VerticalContainerData?) =
        delegate.onSnippetClicked(vedItem)


    override fun onTooltipRightButtonClick(data: ToolTipGameData) =
        delegate.onTooltipRightButtonClick(data)


    override fun onSnippetClick(data: VerticalTextImageSnippetData?) =
        delegate.onSnippetClick(data)


    override fun onSubtitleSuffixClicked(typeV4Data: HeaderType4Data?) =
        delegate.onSubtitleSuffixClicked(typeV4Data)


    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) =
        delegate.onSwitchClicked(view, data)


    /**
     * Tab selection and tab unselection are separate methods. The item is nullable in both.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) =
        delegate.onTabSnippetItemClicked(baseTabSnippetData, item, position)


    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        selectedTabData: BaseTabSnippetItem?
    ) =
        delegate.onTabSnippetItemUnSelected(baseTabSnippetData, selectedTabData)


    /**
     * The three stepper events here, plus onStepperAtcClick above, all forward a tracking source
     * and an action list that may be null.
     */
    override fun onStepperRfcClick(clickTrackingSource: TrackingSource?, actions: List<ActionItemData>?) =
        delegate.onStepperRfcClick(clickTrackingSource, actions)


    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) =
        delegate.onStepperCustomButtonClick(trackingSource, actions)


    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, actions: List<ActionItemData>?) =
        delegate.onStepperAtcClickFailure(trackingSource, actions)


    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) =
        delegate.onShareButtonClicked(data)


    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) =
        delegate.onType28ItemClicked(data)



    /**
     * The V2 product card's top-right selectable icon. The V1 card uses its own method further
     * down with BaseProductCardData.
     */
    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }


    /**
     * The custom cart callbacks cover animation start and end, item add, remove and lock, disabled
     * and image taps, and slider progress. Each forwards its arguments as they arrive.
     */
    override fun onTypeCustomCartAnimationEnd() {
        delegate.onTypeCustomCartAnimationEnd()
    }


    override fun onTypeCustomCartAnimationStart() {
        delegate.onTypeCustomCartAnimationStart()
    }


    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemAdded(data)
    }


    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemDisabledClicked(data)
    }


    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemImageClicked(data)
    }


    /**
     * toastMessage is forwarded to the delegate and is not posted to showToastLD here.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        delegate.onTypeCustomCartItemLocked(data, toastMessage)
    }


    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemRemoved(data)
    }


    /**
     * Progress arrives as a Float and is forwarded without clamping or rounding.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        delegate.onTypeCustomCartSliderProgress(progress)
    }



    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperDecrease(data)
    }


    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperIncrease(data)
    }



    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(type)
    }


    /**
     * isDisabled travels with the click, so the delegate receives disabled taps too rather than
     * having them filtered out here.
     */
    override fun onType36ItemClicked(
        clickAction: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        isDisabled: Boolean
    ) {
        delegate.onType36ItemClicked(clickAction, type, isDisabled)
    }


    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(type)
    }


    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(type)
    }


    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(type)
    }


    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(type)
    }


    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(type)
    }


    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(type)
    }


    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(type)
    }


    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        delegate.onType39ItemClicked(type)
    }


    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        delegate.onType39InfoClicked(type)
    }


    /**
     * The target view arrives wrapped in a WeakReference and is passed on wrapped, so this class
     * adds no strong reference to it.
     */
    override fun onType39ViewImpression(
        target: WeakReference<View>,
        type: ImageTextSnippetDataType39?
    ) {
        delegate.onType39ViewImpression(target, type)
    }


    /**
     * The type 39 right button hands its ApiCallCallback to the delegate untouched.
     */
    override fun onType39RightButtonClicked(
        type: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        delegate.onType39RightButtonClicked(type, callback)
    }


    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(type)
    }


    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(type)
    }


    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14Clicked(type)
    }


    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }


    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(type)
    }


    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }


    /**
     * The disabled flag is forwarded with the type 23 button tap, as with type 36.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        isDisabled: Boolean
    ) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, isDisabled)
    }


    /**
     * The V1 product card family uses BaseProductCardData, and the V2 family further down uses
     * BaseProductCardDataV2. Each event has one method per family.
     */
    override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardCarouselPageSelected(data)
    }


    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        delegate.onTypeBaseProductCardCustomButtonClicked(item)
    }


    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardDisabledProductAdded(data)
    }


    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardItemClicked(data)
    }


    override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardMyListClick(data)
    }


    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardNotifyMeClicked(data)
    }


    /**
     * Product add and remove on V1 cards pass the click action list, which may be null, unchanged.
     */
    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeBaseProductCardProductAdded(data, clickActions)
    }


    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeBaseProductCardProductRemoved(data, clickActions)
    }


    override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardPromoOfferTextClicked(data)
    }


    override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardTopRightIconClicked(data)
    }


    override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardTopRightSelectableIconClicked(data)
    }


    override fun onTypeBaseProductCardV2BottomButton(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2BottomButton(data)
    }


    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2CarouselPageSelected(data)
    }


    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        delegate.onTypeBaseProductCardV2CustomButtonClicked(item)
    }


    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2DisabledProductAdded(data)
    }


    /**
     * The V2 card's item click also carries a click action list. The V1 item click above does not.
     */
    override fun onTypeBaseProductCardV2ItemClicked(
        data: BaseProductCardDataV2?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeBaseProductCardV2ItemClicked(data, clickActions)
    }


    override fun onTypeBaseProductCardV2NotifyMeClicked(
        data: BaseProductCardDataV2?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeBaseProductCardV2NotifyMeClicked(data, clickActions)
    }


    override fun onTypeBaseProductCardV2ProductAdded(
        data: BaseProductCardDataV2?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeBaseProductCardV2ProductAdded(data, clickActions)
    }


    override fun onTypeBaseProductCardV2ProductRemoved(
        data: BaseProductCardDataV2?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeBaseProductCardV2ProductRemoved(data, clickActions)
    }


    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }


    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        delegate.onTypeButtonClicked(data)
    }


    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) {
        delegate.onTypeCategoryCardClicked(data)
    }


    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        delegate.onTypeCategoryGridClicked(data)
    }


    /**
     * The compound button image-text events, including the disabled-image tap and the right
     * button, each pass the same nullable data type. Selection and state events use the base
     * CompoundButtonDataType.
     */
    override fun onTypeCompoundButtonClicked(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonClicked(data)
    }


    override fun onTypeCompoundButtonIconClicked(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonIconClicked(data)
    }


    override fun onTypeCompoundButtonImageClickedWhenDisabled(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonImageClickedWhenDisabled(data)
    }


    override fun onTypeCompoundButtonInitialAction(data: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonInitialAction(data)
    }


    override fun onTypeCompoundButtonRightButtonClicked(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonRightButtonClicked(data)
    }


    override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonSelected(data)
    }


    override fun onTypeCompoundButtonStateChanged(data: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonStateChanged(data)
    }


    override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonUnSelected(data)
    }


    override fun onTypeCompoundButtonImageClicked(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonImageClicked(data)
    }


    override fun onTypeListItemClicked(data: ActionItemData?) {
        delegate.onTypeListItemClicked(data)
    }


    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        delegate.onTypeBottomCtaClicked(data)
    }


    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        delegate.onTypeIconClicked(data)
    }


    override fun onTypePillClicked(data: TextSnippetDataTypePill?) {
        delegate.onTypePillClicked(data)
    }


    /**
     * The promise-time snippet has five separate tap methods: body, both right images, the
     * subtitle2 right icon and the subtitle tag.
     */
    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeClicked(data)
    }


    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeRightImage1Clicked(data)
    }


    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeRightImageClicked(data)
    }


    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeSubtitle2RightIconClicked(data)
    }


    override fun onTypePromiseTimeSubtitleTagClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeSubtitleTagClicked(data)
    }


    /**
     * Add-new-item and update-customisation exist only for the 3D strip data. The custom button,
     * disabled add, notify-me, add and remove events have overloads for both the plain and the 3D
     * strip data.
     */
    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        delegate.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }


    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        delegate.onTypeProductAtcStripCustomButtonClicked(data)
    }


    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        delegate.onTypeProductAtcStripDisabledProductAdded(data)
    }


    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripTypeData?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeProductAtcStripNotifyMeClicked(data, clickActions)
    }


    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripTypeData?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeProductAtcStripProductAdded(data, clickActions)
    }


    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripTypeData?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeProductAtcStripProductRemoved(data, clickActions)
    }


    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        delegate.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }


    /**
     * A single-parameter method with a trailing comma after the parameter. The item is forwarded
     * as is.
     */
    override fun onTypeProductCardItemClicked(
        item: PdpVariantSnippetData?,
    ) {
        delegate.onTypeProductCardItemClicked(item)
    }


    /**
     * Receiver product card events follow the same pattern as the product card families: a
     * disabled add, plus add and remove with an action list.
     */
    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        delegate.onTypeReceiverProductCardDisabledProductAdded(data)
    }


    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeReceiverProductCardProductAdded(data, clickActions)
    }


    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        delegate.onTypeReceiverProductCardProductRemoved(data, clickActions)
    }


    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        delegate.onTypeSuggestedKeywordsItemClicked(data)
    }


    /**
     * Type 59 has a separate method for the body, the right button and each of the two right
     * icons.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59Clicked(data)
    }


    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }


    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }


    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }


    /**
     * Sets the value synchronously, so it must run on the main thread. It is public, so a caller
     * can set a status directly without the loader change that handleOrderStatus makes.
     */
    fun postOrderStatusLD(orderStatus: String) {
        orderStatusLd.setValue(orderStatus)
    }


    /**
     * Every interaction override below this point forwards to delegate with the same arguments and
     * adds no logic of its own. Nulls, positions and ids reach the delegate unchanged, and any
     * exception the delegate throws reaches the caller. A new member added to
     * BaseCalvizoSnippetInteractionProvider must be forwarded here in the same way. If the
     * interface gives that member a default body, the default runs here instead of the delegate's
     * version, and the delegate never hears of the event.
     */
    override fun performMediaPreviewRemoveActions(
        snippet: MediaPreviewSnippetData?,
        position: Int?
    ) {
        delegate.performMediaPreviewRemoveActions(snippet, position)
    }


    /**
     * The TabLayout and the tab providers go to the delegate, and this view model keeps no
     * reference to the view.
     */
    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        mTabProviders: List<ITabItemData>?,
        position: Int
    ) {
        delegate.setupTabLayoutWithViewPager(tabLayout, mTabProviders, position)
    }


    /**
     * The tooltip is shown by the delegate. This class only passes the tooltip data, the position
     * and the optional tab view.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, tab: View?) {
        delegate.showTooltip(tooltipData, position, tab)
    }


    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        delegate.onVisibleCardChanged(data)
    }


    /**
     * footerId and the tooltip container are forwarded with the tab view, which may be null.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        footerId: String?,
        tab: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {
        delegate.showToolTipOnOrderHistorySnippetType2(footerId, tab, toolTipDataContainer)
    }


    override fun titleButtonClicked(item: TitleRvData) {
        delegate.titleButtonClicked(item)
    }


    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(actionItemData)
    }


    /**
     * The radio button data and its position are forwarded. This class keeps no selected position
     * of its own.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        delegate.onZRadioButtonChecked(data, position)
    }


    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }


    override fun onVideoShowcaseButtonClicked(
        button: ActionItemData?,
        item: ZVideoShowcaseSnippetData?
    ) {
        delegate.onVideoShowcaseButtonClicked(button, item)
    }


    /**
     * Scroll offsets are forwarded in pixels or whatever unit the delegate expects, without
     * changes here.
     */
    override fun scrollByOffset(dx: Int, dy: Int) {
        delegate.scrollByOffset(dx, dy)
    }


    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        delegate.onZVideoSnippetType4AdapterImpression(data)
    }


    /**
     * isImageClicked separates image taps from body taps for type 23 without a second method.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        isImageClicked: Boolean
    ) {
        delegate.onV2ImageTextSnippetType23Clicked(data, isImageClicked)
    }


    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23Decremented(data)
    }


    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }


    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        delegate.onV2ImageTextSnippetType64Clicked(data)
    }


    /**
     * The click action and the video id travel together. The impression variant further down has
     * the same shape.
     */
    override fun onVideoSnippetType4Clicked(
        clickAction: ActionItemData?,
        videoId: String?
    ) {
        delegate.onVideoSnippetType4Clicked(clickAction, videoId)
    }


    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextType10RightAction2Click(data)
    }


    override fun onVerticalSelectableType2Clicked(data: VerticalImageTextSelectableSnippetDataType2?) {
        delegate.onVerticalSelectableType2Clicked(data)
    }


    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        delegate.onV2Type68VideoStateChange(isPlaying)
    }


    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(data)
    }


    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }


    override fun onV2Type13RightButtonClicked(data: ButtonData?, snippetId: String?) {
        delegate.onV2Type13RightButtonClicked(data, snippetId)
    }


    /**
     * Type 20 clicks carry the tapped view. The copy-icon variant below carries only the data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    }


    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }


    override fun onVideoCompleted(videoType: String?, videoId: String?) {
        delegate.onVideoCompleted(videoType, videoId)
    }


    /**
     * Stepper increase and decrease for type 27 are separate methods with the same data type.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(data)
    }


    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(data)
    }


    override fun onZViewPagerSnippetType1ItemClicked(model: ActionItemData?) {
        delegate.onZViewPagerSnippetType1ItemClicked(model)
    }


    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        delegate.onZV2ImageTextSnippetType22Clicked(data)
    }


    override fun onVideoThresholdReached(item: ActionItemData?) {
        delegate.onVideoThresholdReached(item)
    }


    override fun onZTickerSnippetType2Click(tickerType2Data: ZTickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(tickerType2Data)
    }


    override fun onVideoBannerSnippetClicked(model: ActionItemData?) {
        delegate.onVideoBannerSnippetClicked(model)
    }


    override fun onV2ImageTextSnippetType60Clicked(clickData: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(clickData)
    }


    /**
     * The type 40 snippet click passes the view, while its button click passes the action and
     * ButtonData instead.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    }


    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        actionData: ButtonData?
    ) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(data, actionData)
    }


    override fun onVideoPlaybackEnded(url: String) {
        delegate.onVideoPlaybackEnded(url)
    }


    override fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?, v: SharedViewProvider?) {
        delegate.onZV3ImageTextSnippetType19Clicked(data, v)
    }


    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }


    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        actionItemData: ActionItemData?
    ) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(data, actionItemData)
    }


    /**
     * Country code selection is started by the delegate. This class keeps no selected code.
     */
    override fun startCountryCodeSelection(actionData: SelectCountryCodeActionData?) {
        delegate.startCountryCodeSelection(actionData)
    }


    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    }


    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }


    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    }


    /**
     * The second parameter is named snippetId but is an ApiCallCallback. It is forwarded as that
     * object, not as an id string.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        snippetId: ApiCallCallback?
    ) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(data, snippetId)
    }


    override fun onVideoSoundToggled(isSoundOn: Boolean) {
        delegate.onVideoSoundToggled(isSoundOn)
    }


    override fun onVideoBottomOverlayButtonClicked(item: VideoBannerSnippetData?) {
        delegate.onVideoBottomOverlayButtonClicked(item)
    }


    override fun onVideoCarouselPositionChange(
        type: String?,
        isMuted: Boolean,
        position: Long
    ) {
        delegate.onVideoCarouselPositionChange(type, isMuted, position)
    }


    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType67Clicked(data)
    }


    override fun onV2ImageTextSnippetType67PageSelected(
        pageNumber: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        delegate.onV2ImageTextSnippetType67PageSelected(pageNumber, data)
    }


    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(data)
    }


    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }


    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(data)
    }


    /**
     * The plan widget and the type 2 view pager share the same argument shape: an action, a tab id
     * and an optional post-back value, forwarded in that order.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        postBackParam: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, postBackParam)
    }


    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        postBackParam: String?
    ) {
        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, postBackParam)
    }


    /**
     * The item-selected variants drop the action and pass only the tab id and the post-back value.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        postBackParam: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, postBackParam)
    }


    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        postBackParam: String?
    ) {
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, postBackParam)
    }


    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }


    override fun onZInputType3TimerEnd(clickAction: ActionItemData?) {
        delegate.onZInputType3TimerEnd(clickAction)
    }


    /**
     * Both type 65 methods take the action first and the snippet data second.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        data2: ZV2ImageTextSnippetType65Data?
    ) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(data, data2)
    }


    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        data2: ZV2ImageTextSnippetType65Data?
    ) {
        delegate.onV2ImageTextSnippetType65Clicked(data, data2)
    }


    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }


    /**
     * Tracking events raised by snippets go to the delegate. This class's own tip events are
     * logged through SafeAnalytics instead, so the two paths are separate.
     */
    override fun pushTrackingEvent(eventName: String, params: List<String>?) {
        delegate.pushTrackingEvent(eventName, params)
    }


    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(data)
    }


    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }


    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(iconData)
    }


    override fun onVideoSnippetType4Impression(
        impressionData: ActionItemData?,
        videoId: String?
    ) {
        delegate.onVideoSnippetType4Impression(impressionData, videoId)
    }


    /**
     * The audio and video tracking calls are forwarded with their positions, durations and flags
     * unchanged. This class adds no page meta to them, unlike trackTipAmountUpdated.
     */
    override fun trackAudioSaved(data: TrackingData?, eventActionValue: Double?) {
        delegate.trackAudioSaved(data, eventActionValue)
    }


    override fun trackAudioDeleted(data: TrackingData?) {
        delegate.trackAudioDeleted(data)
    }


    override fun trackOnAudioPlayedPaused(
        isAudioPlaying: Boolean,
        audioPosition: Double?
    ) {
        delegate.trackOnAudioPlayedPaused(isAudioPlaying, audioPosition)
    }


    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        position: Double
    ) {
        delegate.trackDeliveryInstructionsAudioPillClickEvent(actionName, position)
    }


    override fun trackError(data: BaseVideoData) {
        delegate.trackError(data)
    }


    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        delegate.trackVideoLag(data, duration, resolution)
    }


    /**
     * trackPause and trackPlay share the same five arguments, forwarded in the same order.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isFullscreen: Boolean
    ) {
        delegate.trackPause(videoData, currentPosition, totalDuration, isMuted, isFullscreen)
    }


    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isFullscreen: Boolean
    ) {
        delegate.trackPlay(videoData, currentPosition, totalDuration, isMuted, isFullscreen)
    }


    override fun trackSoundToggle(
        data: BaseVideoData,
        isMuted: Boolean,
        currentPosition: Long
    ) {
        delegate.trackSoundToggle(data, isMuted, currentPosition)
    }


    /**
     * From here the overrides call interactionDelegate, which returns delegate. The target object
     * is the same as in the methods above.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, playbackPosition: Long) =
        interactionDelegate.trackVideoShowcaseClicked(trackingDataList, playbackPosition)


    override fun updateBillComponentItemExpandedState(data: BillDetailItemData, isExpanded: Boolean)
        = interactionDelegate.updateBillComponentItemExpandedState(data,isExpanded)


    /**
     * updateButtonState changes nothing in this class's LiveData, and the enabled flag only
     * reaches the delegate.
     */
    override fun updateButtonState(enabled: Boolean) =
        interactionDelegate.updateButtonState(enabled)


    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, isManualScroll: Boolean?) =
        interactionDelegate.updateCarousalGalleryCurrentItemId(currentItemId,isManualScroll)


    override fun updateCurrentSwitcherPosition(position: Int, albumId: String) =
        interactionDelegate.updateCurrentSwitcherPosition(position,albumId)


    override fun onInputTextChanged(textInputData: InputData) {
        interactionDelegate.onInputTextChanged(textInputData)
    }


    /**
     * Seven arguments are forwarded in their declared order. This overload is told apart from the
     * two-argument onToggleButtonClicked above by its arity.
     */
    override fun onToggleButtonClicked(itemId: Int?, type: Int?, payload: String?, btnObject: PrintSetting?, sectionType: String, actionType: Border?, meta: PrintMeta?) {
        interactionDelegate.onToggleButtonClicked(itemId, type, payload, btnObject, sectionType, actionType, meta)
    }


    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        interactionDelegate.onMenuItemDescriptionExpanded(type)
    }


    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        interactionDelegate.v2ImageTextSnippetType44SnippetClick(type)
    }


    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        interactionDelegate.v2ImageTextSnippetType56SnippetClick(type)
    }


    override fun v2ImageTextSnippetType53ButtonClick(type: BV2ImageTextSnippetDataType53?) {
        interactionDelegate.v2ImageTextSnippetType53ButtonClick(type)
    }


    override fun v2ImageTextSnippetType53SnippetClick(type: BV2ImageTextSnippetDataType53?) {
        interactionDelegate.v2ImageTextSnippetType53SnippetClick(type)
    }


    /**
     * Overload of the notify-me method for CartItemProductCardData with an input list. The
     * single-argument overload above takes BaseProductCardData.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        inputData: List<ActionItemData>?
    ) {
        interactionDelegate.onTypeBaseProductCardNotifyMeClicked(data, inputData)
    }

    override fun onProductCardHighlightClicked(data: HorizontalMediaTextContainerData?) {
        interactionDelegate.onProductCardHighlightClicked(data)
    }


    /**
     * The 3D-strip overloads of the product ATC strip methods. Passing a plain strip data object
     * selects the overloads above instead.
     */
    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        interactionDelegate.onTypeProductAtcStripCustomButtonClicked(data)
    }


    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        interactionDelegate.onTypeProductAtcStripDisabledProductAdded(data)
    }


    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        inputData: List<ActionItemData>?
    ) {
        interactionDelegate.onTypeProductAtcStripNotifyMeClicked(data, inputData)
    }


    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        inputData: List<ActionItemData>?
    ) {
        interactionDelegate.onTypeProductAtcStripProductAdded(data, inputData)
    }


    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        inputData: List<ActionItemData>?
    ) {
        interactionDelegate.onTypeProductAtcStripProductRemoved(data, inputData)
    }


    /**
     * One of six onBottomButtonClicked overloads. Three of the single-argument ones take nullable
     * types, so a bare null argument would not compile without a cast naming the type.
     */
    override fun onBottomButtonClicked(data: ActionItemData) {
        interactionDelegate.onBottomButtonClicked(data)
    }


    /**
     * One of five onButtonClicked overloads. Three single-argument ones take nullable types, so a
     * bare null needs a cast to pick one.
     */
    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        interactionDelegate.onButtonClicked(data)
    }


    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        interactionDelegate.onFooterButtonClicked(data)
    }


    override fun onRightButtonClicked(data: HeaderType4Data?) {
        interactionDelegate.onRightButtonClicked(data)
    }


    /**
     * CrystalSnippetDataType1 here is the imported zomato class, not the fully qualified calvizo
     * class used by the CrystalV2 methods.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onRightButtonClicked(data)
    }


    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        interactionDelegate.onBottomButtonClicked(data)
    }


    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onBottomButtonClicked(data)
    }


    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        interactionDelegate.onBottomButtonClicked(type)
    }


    /**
     * The expanded flag is forwarded with the V2 map data and is not stored here.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isExpanded: Boolean) {
        interactionDelegate.onMapExpandCollapseToggle(data, isExpanded)
    }


    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }


    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30TimerEnd(data)
    }


    /**
     * One of seven onSnippetClicked overloads. This one is picked by a non-null
     * ImageTextSnippetDataType12.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        interactionDelegate.onSnippetClicked(data)
    }


    override fun onSnippetClicked(data: SelectableHeaderType4Data?, index: HeaderType4Data?) {
        interactionDelegate.onSnippetClicked(data, index)
    }


    /**
     * SectionHeaderVR.Data is a nested class, so this overload is chosen by that exact type.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interactionDelegate.onBottomButtonClicked(data)
    }


    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        interactionDelegate.onSnippetClicked(type)
    }


    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        interactionDelegate.onSnippetClicked(type)
    }


    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        interactionDelegate.v2ImageTextSnippetType68Clicked(data)
    }


    /**
     * Overload picked by HorizontalTabContainerData. The previous position may be null, unlike the
     * OOS overload.
     */
    override fun onTabSelected(position: Int, previousPosition: Int?, data: HorizontalTabContainerData) {
        interactionDelegate.onTabSelected(position, previousPosition, data)
    }


    /**
     * Uses the calvizo ZTextViewItemRendererData, written with its full package because the simple
     * name is imported from the zomato library.
     */
    override fun onTextClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?, action: ActionItemData?) {
        interactionDelegate.onTextClicked(data, action)
    }


    override fun onButtonClicked(data: ActionItemData?) {
        interactionDelegate.onButtonClicked(data)
    }


    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        interactionDelegate.onSnippetClicked(data)
    }


    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        interactionDelegate.handleInitActions(data)
    }


    /**
     * The result is the delegate's Boolean, and this class adds no check of its own.
     */
    override fun videoPlaybackEnded(): Boolean  = interactionDelegate.videoPlaybackEnded()


    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        interactionDelegate.onSearchBarClicked(data)
    }


    override fun onHeaderClicked(header: ImageTextDataTypeHeader?) {
        interactionDelegate.onHeaderClicked(header)
    }


    override fun onLeftImageClicked(type: CrystalSnippetDataType6?) {
        interactionDelegate.onLeftImageClicked(type)
    }


    override fun onFooterButtonClicked(type: CrystalSnippetDataType6?) {
        interactionDelegate.onFooterButtonClicked(type)
    }


    /**
     * Overload for ZCollapsibleButtonRendererData. The BCollapsibleButtonRendererData overload
     * appears much earlier in the class.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interactionDelegate.onCollapsibleItemClicked(data)
    }


    override fun onRightIconClicked(data: HeaderType4Data?) {
        interactionDelegate.onRightIconClicked(data)
    }


    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        interactionDelegate.onButtonClicked(data, type)
    }


    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        interactionDelegate.onImageInfoTopRightIconClicked(data)
    }


    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        interactionDelegate.zV3ImageTextSnippetType30ButtonClicked(data)
    }


    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30Clicked(data)
    }


    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30MarkdownClicked(data)
    }


    override fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        interactionDelegate.onSnippetClicked(data, sharedViewProvider)
    }


    override fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        interactionDelegate.onButtonClicked(data, sharedViewProvider)
    }


    /**
     * The type 2 and type 3 tab overloads take the same four-argument shape and differ only by the
     * data type.
     */
    override fun onTabSelected(position: Int, previousPosition: Int?, data: TabSnippetType2Data, interactionType: String) {
        interactionDelegate.onTabSelected(position, previousPosition, data, interactionType)
    }


    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        interactionDelegate.onRightIconClicked(data)
    }


    override fun onTabSelected(position: Int, previousPosition: Int?, data: TabSnippetType3Data, interactionType: String) {
        interactionDelegate.onTabSelected(position, previousPosition, data, interactionType)
    }


    override fun onRightButtonClicked(header: ImageTextDataTypeHeader?) {
        interactionDelegate.onRightButtonClicked(header)
    }


    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        interactionDelegate.onItemClicked(item)
    }


    /**
     * The single-argument expand overload. The three-argument one above carries playback info.
     */
    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        interactionDelegate.onExpandButtonClicked(data)
    }


    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        interactionDelegate.onPromoCardRightButtonClick(data)
    }


    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onLeftImageClicked(data)
    }

    /**
     * Sends the current checkbox state and amount, both read when the coroutine body runs. No
     * dispatcher is given, so it starts on viewModelScope's main dispatcher, unlike loadCart. The
     * response is not read and no LiveData is updated.
     */
    fun updateTipPreference() {
        viewModelScope.launch(CommonUtils.exceptionHandler) {
            // amount is passed as is, so a null amount reaches the request as null rather than 0,
            // unlike loadCart.
            val tipsPreferenceRequest = TipsPreferenceRequest(isSaveTipChecked, amount)
            tipsRepository.service.tipPreference(tipsPreferenceRequest)
        }
    }
}
