/*
 * Drives the order tracking page, kept alive for as long as that page's lifecycle owner keeps it.
 * A load starts in getData, which cancels the previous job and launches one that may wait and then
 * asks the repository for the page. The repository's crystalResponseLiveData is mapped through
 * processCrystalResponse, which spreads each answer over the page's LiveData. A positive
 * refreshInterval in a successful answer schedules the next getData, so loads repeat until a
 * response stops asking. Page-specific actions, payment status polling through PollingManager and
 * the fallback to a degraded layout on error are handled here; nearly every snippet callback is
 * forwarded unchanged to snippetInteractionProvider.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.data.AdapterEventData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.utils.crystal.curator.CrystalItemCurator
import com.calvizo.calvizoCommonsKit.utils.helpers.DownloadInvoiceHelper
import com.calvizo.calvizoCommonsKit.utils.helpers.PollingManager
import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.quickdelivery.base.action.ClickActionGroup
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions.CrystalActionApiData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalRepositoryContract
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.TrackOrderModel
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionObject
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.interfaces.UniversalListUpdateEvent
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions.UpdateCrystalSnippetActionData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentsInProgressData
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument
import android.animation.Animator
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.actions.PageLevelActionValidator
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import kotlin.Pair
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.ApiParams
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
import com.daldelia.quickdelivery.common.helpers.PageApiHelper
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import java.util.HashMap
import timber.log.Timber
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import java.lang.ref.WeakReference
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.switchOrderTooltip.SwitchOrderTooltipData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.calvizo.preferences.PreferencesManager
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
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
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.extensions.parseGsonToMap
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.Lazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2

// Holds the state of the crystal page: its LiveData, the order and cart
// identifiers, and the polling and action helpers. It also maps a crystal
// response onto those LiveData.
class CrystalViewModel(
    var cartId: String,
    var orderId: String,
    var source: String,
    var widgetId: String?,
    val getNotificationPermissionState: () -> String,
    val repository: CrystalRepositoryContract,
    private val curator: CrystalItemCurator,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
    private val pageId: Int,
    val crystalPageVersion: Int
) : BaseViewModel(), CrystalViewModelApi, BaseCalvizoSnippetInteractionProvider {

    /**
     * Saved from the latest header together with headerToolbarTitle, so that closing the order
     * switcher can show the order currently on screen through currentlyActiveOrderLiveData.
     */
    private var headerToolbarSubTitle: TextData? = null
    /**
     * Set on each successful response that carries header data, and kept unchanged when a response
     * has none.
     */
    private var headerToolbarTitle: TextData? = null
    /**
     * Stamped with the wall clock when getData starts a request, and reset to 0 once a successful
     * response has been processed.
     */
    private var crystalRequestTimeStamp: Long = 0
    private var count = 0
    /**
     * True for every load except the first (getData stores !firstLoading), so refreshes and polls
     * fetch without covering the page in the shimmer overlay on LOADING.
     */
    private var isInstantLoading = false
    /**
     * Three states: null while still undecided, then true or false. It is filled in once from the
     * first successful response, and shouldAnimateAppBarEntry turns it to false after its first
     * read.
     */
    private var animateAppBarEntry: Boolean? = null
    private var isPageViewed: Boolean = false
    private var renderCrystalIfMapLoaded: (() -> Unit)? = null
    private var downloadInvoiceHelper: DownloadInvoiceHelper? = null
    /**
     * Tracks whether the order switcher layout is open. onClickSwitchOrder flips it after deciding
     * what to post, so inside that method it still holds the state from before the tap.
     */
    private var isSwitchOrderLayoutOpen = false
    /**
     * Written only by setTipBottomSheetVisibility and read back by isTipBottomSheetVisible(); it
     * stays false until the view reports otherwise.
     */
    private var isTipBottomSheetVisible: Boolean = false
    /**
     * Height in pixels given by updateBaseFragmentContainerheight. It stays 0 until that call, and
     * while it is 0 calculatePeekHeight returns 0 whatever the anchor fraction is.
     */
    private var baseFragmentContainerHeight: Int = 0
    /**
     * Holds the job of the most recent page load. It is lateinit, so callers check
     * ::job.isInitialized before cancelling; cancelRefreshJob does not check and throws if getData
     * has never run.
     */
    lateinit var job: Job

    /**
     * Receives the LayoutDetailsItemUpdater handed to updateAdapterWithData. It is set with
     * setValue, so that call must come from the main thread.
     */
    override val universalListUpdateEvent = MutableLiveData<UniversalListUpdateEvent>()
    override val subscribersLD = MutableLiveData<LinkedHashMap<String, SubscriberMap>>()
    /**
     * The same LiveData object the repository exposes. showInAppReviewPopup only starts the
     * repository call, and the result reaches observers through this property.
     */
    override val showInAppReviewLiveData: LiveData<ShowInAppReviewResponse> = repository.showInAppReviewLiveData
    /**
     * Starts as false and becomes true once the view calls onPageRenderComplete; nothing here sets
     * it back to false.
     */
    override val isPageRenderComplete = MutableLiveData<Boolean>(false)
    /**
     * Stays null until onErrorMain manages to fetch the degraded track-order layout, and then
     * carries that page response.
     */
    override val fallbackResponse = MutableLiveData<CwBasePageResponse?>(null)
    private val pollingDataHandler by lazy {
        // Polls the order status with this view model's cart and hands each status back to it.
        CrystalOrderStatusCallback(this@CrystalViewModel)
    }
    /**
     * Filled by callBackendActionApi with the actions returned by the API, or with the request's
     * failureActions when the call throws.
     */
    override val pageLevelActionsLiveData = MutableLiveData<List<ActionItemData>>()
    /**
     * Polls order status for payments. It is built during construction with pollingDataHandler, so
     * that lazy handler is created at the same moment. onPaymentCompletion starts polling.
     */
    private val pollingHelper = PollingManager<GenericOrderStatusResponse>(pollingDataHandler)
    /**
     * Copied from orderDetails.billTotal on every successful response, null included;
     * payableAmount reads a null here as 0.
     */
    private var billTotal: Float? = 0f
    /**
     * Fraction of the container height taken up above the bottom sheet, used by
     * calculatePeekHeight. It is 0.5 until a response supplies an anchor height.
     */
    private var bottomSheetPeekHeight: Double = 0.5
    /**
     * Emptied at the start of every first load (firstLoading = true); refreshes keep their
     * entries.
     */
    private val sectionVisibilityCache = mutableMapOf<String, Boolean>()
    /**
     * One validator shared by isActionValid, which asks canTrigger, and updateActionCount, which
     * calls recordTrigger. It is created the first time either method runs.
     */
    private val actionValidator by lazy { PageLevelActionValidator() }

    private val deliveryBgLiveData = MutableLiveData<DeliveryBgData>()
    override val rvLiveData = MutableLiveData<List<UniversalRvData>>()
    override val mapSnippetLiveData = MutableLiveData<CrystalMapSnippetData>()
    private val payOnlineEvent = MutableLiveData<ConsumableEvent<ActionItemData>>()
    /**
     * Gets the full header of every successful response that has one, whatever the number of
     * active orders.
     */
    private val orderStatusContainerLiveData = MutableLiveData<HeaderData>()
    val showFailureToast = MutableLiveData<ConsumableEvent<Boolean>>()
    private val notifyItemChangeOnAdapter = MutableLiveData<ConsumableEvent<UniversalRvData>>()
    /**
     * Set together with showToolbarShimmerLiveData by setShimmerOverlayVisibility. An ERROR status
     * clears only this one and leaves the toolbar shimmer as it was.
     */
    override val showShimmerLiveData = MutableLiveData<Boolean>()
    /**
     * Changed only through setShimmerOverlayVisibility, so it always gets the same value as
     * showShimmerLiveData there.
     */
    private val showToolbarShimmerLiveData = MutableLiveData<Boolean>()
    private val closeCrystalEventLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * Read by handleIfAnchorHeightHasChanged, which looks straight at the last event's content
     * rather than consuming it, and posts a new false event when that content was false.
     */
    private val nonMapAndImageStateEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * Posted by removeSnippet with the item to remove; the observer decides how it is taken out of
     * the list.
     */
    private val removeSnippetEvent = MutableLiveData<UniversalRvData?>()
    private val nativeAlertDialogEventLiveData = MutableLiveData<ConsumableEvent<AlertActionData?>>()

    private val toastEvent = MutableLiveData<ConsumableEvent<String>>()
    /**
     * A single-shot event posted by setShouldEnablePollingLD with the polling flag.
     */
    override val shouldEnablePollingLD = SingleLiveEvent<Boolean>()
    /**
     * Carries the page-level actions of each successful response as a ClickActionGroup. By then
     * each action has been stamped with this page's pageId and null entries have been dropped.
     */
    override val contextProviderEvent = MutableLiveData<ContextConsumer>()
    /**
     * Carries a Bundle that holds a TipsCartInitModel under "extra_data". It is built by the
     * two-argument onTipRiderButtonClicked.
     */
    override val tipRiderEvent = MutableLiveData<ConsumableEvent<Bundle?>>()
    /**
     * Set by scrollToSnippet on the calling thread, because it uses setValue rather than
     * postValue.
     */
    private val scrollToSnippetActionLD = MutableLiveData<ScrollToSnippetIdActionData>()
    /**
     * Set synchronously by postOrderStatusLD, so handleOrderStatus has to run on the main thread
     * when it reaches a payment state.
     */
    override val orderStatusLd = MutableLiveData<String>()
    /**
     * Each click that handleClickActionUsingInteractionHandler routes is wrapped in a
     * ConsumableEvent, so an observer that comes back after a configuration change does not handle
     * it again.
     */
    override val crystalClickActionVMHandlerLD =
        MutableLiveData<ConsumableEvent<CrystalActionObject?>>()
    /**
     * A MutableSharedFlow with no replay or buffer. Collectors only see events emitted after they
     * subscribe; sharedFlowEventBus exposes it as read-only.
     */
    private val eventBus: MutableSharedFlow<AdapterEventData> = MutableSharedFlow()
    /**
     * Exposes the base class's overlay LiveData, which onErrorMain fills through
     * _loadingErrorOverlayDataType when the fallback layout cannot be fetched.
     */
    override val loadingErrorOverlayDataTypeLD = loadingErrorOverlayDataType
    /**
     * Posted only when the header lists more than one active order. If later responses list fewer,
     * it keeps its last value, so onClickSwitchOrder can still act.
     */
    private val orderSwitcherLiveData = MutableLiveData<HeaderData>()
    /**
     * Read by isSwitchOrderViewVisible; only true counts as visible, so an unset value means
     * hidden.
     */
    private val showSwitchOrderLayoutLiveData = MutableLiveData<Boolean>()
    /**
     * Posted when the user picks a specific order from the switcher, with that order's cart id,
     * order id and the "track-order" source.
     */
    override val replaceCrystalFragmentForOrderId = MutableLiveData<TrackOrderModel>()
    /**
     * Moves in step with showSwitchOrderLayoutLiveData: both take the same value on every tap in
     * onClickSwitchOrder.
     */
    private val showParentAlphaOverlayLiveData = MutableLiveData<Boolean>()
    /**
     * Pair of the saved toolbar title and subtitle, set on the tap that closes the switcher
     * layout.
     */
    private val currentlyActiveOrderLiveData = MutableLiveData<Pair<TextData?, TextData?>>()
    /**
     * Always set on a successful response, to an empty list when the response has no timeline. A
     * previous timeline is therefore cleared rather than left on screen.
     */
    private val orderStatusTimelineRvLiveData = MutableLiveData<List<UniversalRvData>>()
    /**
     * Each repository Resource passes through processCrystalResponse, which updates the page state
     * as a side effect and emits the response data, or null when the Resource holds none. As a
     * mapped LiveData, it only does this work while something observes it.
     */
    override val crystalResponseLiveData = repository.crystalResponseLiveData.map { resource ->
                processCrystalResponse(resource)
    }
    /**
     * Handles the response's click action while mapping, and passes the response through
     * unchanged. A response without an action only passes through.
     */
    override val crystalActionResponseLiveData = repository.crystalActionResponseLiveData.map { value ->
        val actionItemData = value.actionItemData
        // The action goes to the one-argument handleClickAction, which hands it to
        // snippetInteractionProvider.
        if (actionItemData != null)
            handleClickAction(actionItemData)
        value
    }

    /**
     * Builds the query for one order status check. For example, pollStartTs 0 with transaction
     * "t1" sends only transaction_id=t1, while a nonzero start adds poll_start_ts as decimal text.
     */
    suspend fun getOrderStatus(pollStartTs: Long, transactionId: String): GenericOrderStatusResponse? {
        val params = HashMap<String, String>()
        // A zero start timestamp counts as "not given", so the parameter is left out.
        if (pollStartTs != 0L) {
            params["poll_start_ts"] = pollStartTs.toString()
        }
        params["transaction_id"] = transactionId
        // When cartId is empty the method returns null and never calls the repository, even though
        // the params are already built.
        if (cartId.isEmpty()) return null
        return repository.getGenericOrderStatus(transactionId, params)
    }

    /**
     * Reacts to a polled status. Both payment outcomes hide the shimmer overlay and publish the
     * status string. "ACTIVE", null and any other value change nothing.
     */
    fun handleOrderStatus(orderStatus: String?) {
        // The strings compared here must match the ones isTerminalStateReached checks, or a status
        // could be handled here without ending polling, or the other way round.
        when (orderStatus) {
            "PAYMENT_SUCCESS" -> {
                setShimmerOverlayVisibility(false)
                postOrderStatusLD("PAYMENT_SUCCESS")
            }
            "PAYMENT_FAILED" -> {
                setShimmerOverlayVisibility(false)
                postOrderStatusLD("PAYMENT_FAILED")
            }
            // An active order needs no update here.
            "ACTIVE" -> {}
        }
    }

    /**
     * True only for "PAYMENT_SUCCESS" and "PAYMENT_FAILED"; "ACTIVE", null and any other value
     * give false.
     */
    fun isTerminalStateReached(orderStatus: String?): Boolean {
        return orderStatus == "PAYMENT_SUCCESS" || orderStatus == "PAYMENT_FAILED"
    }

    /**
     * A null data does nothing, and completionCallback is not called in that case.
     */
    fun callActionApi(data: CrystalActionApiData?, completionCallback: ApiCallCallback? = null) {
        data?.let { repository.performCrystalAction(it, completionCallback) }
    }

    /**
     * This and the long run of override methods below forward each snippet callback unchanged to
     * snippetInteractionProvider, which does the actual handling. The few overrides that do their
     * own work are noted where they appear.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * processCrystalResponse is an extension declared inside the class's companion object, which
     * lets it reach the view model's private fields and LiveData through the receiver.
     */
    companion object {
        /**
         * Called for every Resource the repository emits. It updates page state according to the
         * status and returns the Resource's data as the mapped value, for ERROR and LOADING as
         * well as SUCCESS.
         */
        internal fun CrystalViewModel.processCrystalResponse(it: Resource<CrystalResponseV2>): CrystalResponseV2? {
            when (it.status) {
                // The shimmer is shown only for a first load. getData sets isInstantLoading for
                // every other load, so background refreshes keep the current content on screen.
                Resource.Status.LOADING -> if (!isInstantLoading) setShimmerOverlayVisibility(true)
                // On error only the main shimmer is cleared; the toolbar shimmer keeps whatever
                // value it had.
                Resource.Status.ERROR ->
                    showShimmerLiveData.setValue(false)
                Resource.Status.SUCCESS -> {
                    // The response's order details are taken into the view model first, before the
                    // rest of the answer.
                    it.data?.orderDetails?.let {
                        // The local orderId is replaced only when it is empty, 0 or not numeric
                        // and the response carries a nonzero id. For example, local "" with
                        // response 4521 becomes "4521", while local "987" stays "987".
                        it.orderId?.toInt()?.let { orderId ->
                            val orderIdInt = this@processCrystalResponse.orderId.toIntOrNull() ?: 0
                            // toIntOrNull turns an empty or non-numeric local id into 0, so all of
                            // those cases count as "no order id yet".
                            if (orderIdInt == 0 && orderId != 0) {
                                this@processCrystalResponse.orderId = orderId.toString()
                            }
                        }
                        // Overwritten every time, so a response without a total sets billTotal to
                        // null, and payableAmount then reads 0.
                        this@processCrystalResponse.billTotal = it.billTotal
                    }

                    // The current page's sub-page attributes are published next to the response's
                    // page meta. getDataWork reads "order_state" back out of that page meta for
                    // the next request.
                    val currentPageAttr = PageAttributesTracker.currentPage
                    val subPageAttributesModel = currentPageAttr.subPageAttributesModel
                    // setValue is safe here because LiveData.map runs its function on the main
                    // thread.
                    _pageTrackingMetaLd.setValue(it.data?.pageMeta)
                    _subPageTrackingMetaLd.setValue(subPageAttributesModel)
                    it.data?.let {
                        // Each action is stamped with this page's pageId before nulls are dropped.
                        // For example, [a, null, b] becomes a ClickActionGroup of [a, b], both
                        // carrying pageId.
                        it.actions?.let {
                            val list = mutableListOf<ActionItemData>()
                            // onEach changes the action objects in place, so the stamped
                            // identifier is also seen by anyone else holding the same response.
                            it.onEach {
                                it?.actionIdentifier = pageId
                            }

                            // Only the non-null actions are copied into the list, so the group
                            // never contains null entries.
                            list.addAll(it.filterNotNull())
                            // postValue delivers the group on a later main-thread pass, after this
                            // method has returned.
                            contextProviderEvent
                                .postValue(ClickActionGroup(list))
                        }
                    }

                    it.data?.let {
                        // Subscribers are posted only when the response has them; otherwise the
                        // previous map stays.
                        it.subscribers?.let {
                            subscribersLD.postValue(it)
                        }
                    }

                    // A positive interval schedules the next load through getData with
                    // firstLoading false, which cancels the running job. Each successful response
                    // therefore arms at most one next fetch. Zero, a negative value or a missing
                    // value stops this chain.
                    it.data?.refreshInterval?.toLong()?.let { refreshInterval ->
                        if (refreshInterval > 0L) {
                            // refreshInterval is passed as the delay in milliseconds, and true as
                            // notifyAdapter, so the next fetch updates the page once it arrives.
                            getData(false, refreshInterval, true, null)
                        }
                    }

                    // Reset once the response has been taken in.
                    crystalRequestTimeStamp = 0

                    if (isPageViewed) {
                        isPageViewed = true
                    }

                    // The map anchor height wins, then the delivery background's anchor height,
                    // then 0.5. For example, map null and background 0.35 gives 0.35.
                    bottomSheetPeekHeight =
                        it.data?.mapData?.anchorHeight ?: it.data?.deliveryBgData?.anchorHeight
                                ?: 0.5

                    // The header's title and subtitle are kept for the order switcher before the
                    // header is posted to the status container.
                    it.data?.headerData?.let { headerData ->
                        headerToolbarTitle = headerData.title
                        headerToolbarSubTitle = headerData.subtitle

                        orderStatusContainerLiveData.postValue(headerData)
                        // The switcher is offered only with two or more active orders. A missing
                        // switch block counts as 0.
                        if ((headerData.switchOrderData?.activeOrders?.size ?: 0) > 1) {
                            orderSwitcherLiveData.postValue(headerData)
                        }
                    }

                    // Items are curated for the bottom sheet with this response's banner data and
                    // the page source. recurateBottomSheetData redoes the curation later without
                    // banner data.
                    it.data?.let { response ->
                        response.items?.let { items ->
                            rvLiveData.postValue(
                                curator.curateItems(
                                    items,
                                    RVType.CRYSTAL_BOTTOMSHEET_RV,
                                    response.bannerData,
                                    source
                                )
                            )
                        }
                    }

                    // Posted even when null, which clears any map snippet left from an earlier
                    // response.
                    mapSnippetLiveData.postValue(it.data?.mapSnippetData)
                    // Timeline items are curated with the timeline RV type and no banner.
                    val orderStatusTimelineData = it.data?.timelineData?.orderStatusTimelineData
                    if (orderStatusTimelineData != null) {
                        // Set synchronously, unlike the items above. Observers of the timeline may
                        // therefore get it before the posted bottom sheet list.
                        orderStatusTimelineRvLiveData.setValue(
                            curator.curateItems(
                                orderStatusTimelineData,
                                RVType.CRYSTAL_TIMELINE_RV,
                                null,
                                source
                            )
                        )
                    } else {
                        // An empty list, not null, so observers can always treat the value as a
                        // list.
                        orderStatusTimelineRvLiveData.setValue(emptyList())
                    }
                    // Decided only once: the first successful response sets true when it has
                    // header items and false otherwise. Later responses keep that value, and
                    // shouldAnimateAppBarEntry lowers it to false once read.
                    animateAppBarEntry = animateAppBarEntry ?: !CommonUtils.isNullOrEmpty(it.data?.headerItems)

                    // The shimmer is hidden last, once every LiveData for this response has been
                    // set or posted.
                    setShimmerOverlayVisibility(false)
                }
            }
            // The same data is returned for every status, so a LOADING or ERROR Resource may still
            // emit whatever data it carries.
            return it.data
        }
    }





    /**
     * Read-only view of eventBus, for collectors that must not emit.
     */
    val sharedFlowEventBus: SharedFlow<AdapterEventData>
        get() = eventBus








    /**
     * Always ScreenType.Crystal. onErrorMain uses it to build the error state for the throwable.
     */
    val screenType: ScreenType
        get() = ScreenType.Crystal


    // Handles crystal specific actions; returns false when the action is not one of them.
    fun handleCrystalAction(
        data: ActionItemData?,
        d: ApiCallCallback?
    ): Boolean {
        // Branches on the runtime type of the action payload; a null data or a null payload falls
        // through to false.
        when (val actionDataNew = data ?.actionData) {
            is CrystalActionApiData -> {
                // The API action runs in the repository with the caller's callback, and its result
                // comes back through crystalActionResponseLiveData.
                repository.performCrystalAction(data.actionData as CrystalActionApiData, d)
                return true
            }
            is UpdateCrystalSnippetActionData -> {
                // The payload is cast again; a missing items list still counts as handled, and
                // updateSnippetItems does nothing with it.
                val snippetItemsData = (data.actionData as? UpdateCrystalSnippetActionData)
                val items = snippetItemsData?.items
                updateSnippetItems(items)
                return true
            }
        }

        // Any other payload type is left to the caller.
        return false
    }


    /**
     * Starts a page load. firstLoading true shows the shimmer and clears the section cache.
     * refreshId is the delay before fetching, in milliseconds (null means at once). Any load
     * already pending is cancelled first, so only one fetch or wait is in flight at a time.
     */
    override fun getData(
        firstLoading: Boolean,
        refreshId: Long?,
        notifyAdapter: Boolean,
        ignoreOrderListingData: Boolean?
    ) {
        // Must be set before the job launches, because processCrystalResponse reads it when the
        // LOADING status arrives.
        isInstantLoading = !firstLoading
        // Only a first load forgets the cached section visibility.
        if (firstLoading) {
            sectionVisibilityCache.clear()
        }

        // Recorded when the request starts; a successful response resets it to 0.
        crystalRequestTimeStamp = System.currentTimeMillis()
        // Cancelling here replaces a pending delayed poll. Without it every refresh would add
        // another poll running beside the old ones.
        if (this::job.isInitialized) {
            job.cancel(null)
        }
        // apiCoroutineContext comes from BaseViewModel; the job is kept so later calls can cancel
        // it.
        job = viewModelScope.launch(apiCoroutineContext) {
            getDataWork(refreshId, notifyAdapter, ignoreOrderListingData)
        }
    }


    /**
     * One page load: waits [refreshId] milliseconds when given (null fetches at once), then asks the
     * repository for this cart's and order's page; the answer arrives through
     * crystalResponseLiveData. Only a load that notifies the adapter ([notifyAdapter]) posts the page
     * (using a prefetched response when one is held); any other load only prefetches it.
     */
    private suspend fun getDataWork(refreshId: Long?, notifyAdapter: Boolean, ignoreOrderListingData: Boolean?) {
        // delay can be cancelled, so a getData, restartPolling or cancelRefreshJob during the wait
        // stops this load before any request is made.
        refreshId?.let { delay(it) }
        // The ids are read when the request is sent, after the delay, so a changed cartId or
        // orderId is used. The permission state is read through the lambda at the same moment.
        repository.refreshData(
            cartId = cartId,
            orderId = orderId,
            notificationPermissionState = getNotificationPermissionState(),
            widgetId = widgetId,
            useCache = notifyAdapter,
            isFromCheckout = ignoreOrderListingData,
            trackOrderVersion = crystalPageVersion,
            orderState = pageTrackingMetaLd.value?.customData?.get("order_state") as? String
        )
    }


    override fun appendDelInstructionPramas(params: HashMap<String, String>) {
        // The stored post body (source id) is parsed into a map, the given params are merged over it so
        // equal keys take the new value, and the merged JSON is stored back through setSourceId.
        val payloadMap = parseGsonToMap(repository.getSourceId()).toMutableMap()
        // For example, a stored body {"a":"1"} merged with params a=2 and b=3 gives
        // {"a":"2","b":"3"}.
        payloadMap.putAll(params)
        // The result is written back as a JSON string with the shared Gson instance, so the next
        // call merges on top of it.
        repository.setSourceId(CommonsKitConfig.gson.toJson(payloadMap))
    }


    /**
     * The three type-68 callbacks pass the toast duration through unchanged, so the provider
     * decides how long any message stays.
     */
    override fun bImageTextSnippetType68Clicked(
        clickData: BVImageTextSnippetType68Data?,
        toastDuration: Long?
    ) {
        snippetInteractionProvider.bImageTextSnippetType68Clicked(clickData, toastDuration)
    }


    override fun bImageTextSnippetType68Stopped(
        clickData: BVImageTextSnippetType68Data?,
        toastDuration: Long?
    ) {
        snippetInteractionProvider.bImageTextSnippetType68Stopped(clickData, toastDuration)
    }


    override fun bImageTextSnippetType68BottomButtonClicked(
        clickData: BVImageTextSnippetType68Data?,
        toastDuration: Long?
    ) {
        snippetInteractionProvider.bImageTextSnippetType68BottomButtonClicked(
            clickData,
            toastDuration
        )
    }


    /**
     * The cancelPreviousApi argument is only passed on; this class does not cancel anything
     * itself.
     */
    override fun fetchOptionsData(
        host: DropdownSnippetHost?,
        fetchData: ZDropdownLayoutData?,
        cancelPreviousApi: String?
    ) {
        snippetInteractionProvider.fetchOptionsData(host, fetchData, cancelPreviousApi)
    }


    override fun cancelFetchOptionsData(fetchDataCancel: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(fetchDataCancel)
    }


    /**
     * Tracking data goes along with the action, so the provider can record the interaction.
     */
    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }


    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }


    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }


    override fun bImageTextSnippetType68ImageLoadingStatusChange(data: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType68ImageLoadingStatusChange(data)
    }


    override fun bImageTextSnippetType10ImageLoadingStatusChange(data: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType10ImageLoadingStatusChange(data)
    }


    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }


    /**
     * This one-argument overload is what crystalActionResponseLiveData calls. The four-argument
     * handleClickAction further down instead checks for page-specific actions and returns whether
     * it handled one.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }


    override fun handleClickActionEvents(actionItemDataList: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(actionItemDataList)
    }


    override fun handleClickActionEvent(clickActionEvent: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(clickActionEvent)
    }


    override fun handleDropdownClick(dropdownClickAction: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(dropdownClickAction)
    }


    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }


    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }


    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(clickAction)
    }


    override fun handleEmptyStateAction(actionData: CompoundButtonGroupSnippetDataType?) {
        snippetInteractionProvider.handleEmptyStateAction(actionData)
    }


    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.handleInitActions(data)
    }


    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }


    /**
     * Reads the bill total of the latest successful response, with 0 when there is none.
     */
    override val payableAmount: Float
        get() = billTotal ?: 0f


    /**
     * Builds the "payment in progress" card from the payment instrument stored for this cart and
     * the bill total.
     */
    override val paymentsInProgressData: PaymentsInProgressData get() {
        val orderActionCard: PaymentInstrument? = CartDataProvider.getPaymentInstrument(cartId)
        val amount = payableAmount
        // Whole amounts lose their decimals: 249.0 shows as 249, while 249.5 stays 249.5. The
        // check compares the amount with its floor.
        val displayableAmount = if (amount == Math.floor(amount.toDouble()).toFloat())
            // convert to int, so that no decimals shown, if amount is .00 paisa
            amount.toInt()
        else
            amount
        // The amount fills the paying_amount string resource, so the wording and the currency
        // format come from resources.
        val paymentProgressTitle =
            ResourceUtils.getFormattedString(R.string.paying_amount, displayableAmount)
        // Combines the instrument's display text and its payment method type into one line.
        val paymentProgressMessage =
            "Using ${orderActionCard?.displayText} ${orderActionCard?.paymentMethodType}"
        // An empty string stands for "no image" when no instrument or URL is found.
        val imageUrl = orderActionCard?.imageURL ?: ""

        // The three pieces are passed in title, message, image order.
        return PaymentRequestUtils
            .createPaymentsInProgressData(
                paymentProgressTitle,
                paymentProgressMessage,
                imageUrl
            )
    }


    /**
     * Reads the resId of the latest mapped response and returns "0" when there is no response, no
     * order details or no resId.
     */
    fun getResId(): String {
        return crystalResponseLiveData.value?.orderDetails?.resId?.toString() ?: "0"
    }


    /**
     * The provider decides what blocking means; no refresh job here is cancelled by this call.
     */
    override fun blockRefresh(shouldBlock: Boolean) {
        snippetInteractionProvider.blockRefresh(shouldBlock)
    }


    override fun checkIfMicrophonePermissionAllowed(): Boolean {
        return snippetInteractionProvider.checkIfMicrophonePermissionAllowed()
    }


    override fun changeZInputType4BottomButtonState(isDisabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isDisabled)
    }


    /**
     * job is lateinit, so this throws if getData has never run; restartPolling and getData check
     * isInitialized first.
     */
    override fun cancelRefreshJob() {
        job.cancel(null)
    }


    // Replaces or removes the current items whose identifier matches a received item.
    fun updateSnippetItems(receivedItems: List<CrystalSnippetItemsData>?) {
        // Becomes true once any received item matched, so an update that matches nothing causes no
        // recuration.
        var anyItemUpdated = false
        // Works on the items of the last mapped response. With no response held, items is null and
        // nothing changes.
        val data = crystalResponseLiveData.value
        // A mutable copy is edited, so the response keeps its old list until the assignment below.
        val items = data?.items?.toMutableList()
        // Each received item replaces or removes at most one current item: the first whose snippet
        // identifier is the same and not null.
        receivedItems?.forEach { snippetItem ->
            items?.forEachIndexed { index, item ->
                val isEqual =
                    item.snippetConfig?.identifier != null && item ?.snippetConfig ?.identifier == snippetItem.snippetConfig ?.identifier
                // Items with a null identifier never match, even against a received item whose
                // identifier is also null.
                if (isEqual) {
                    // shouldHide true removes the matched item instead of replacing it. For
                    // example, current [A, B, C] with received B(hide) and C' gives [A, C'].
                    if (snippetItem.snippetConfig ?.shouldHide == true) {
                        items.removeAt(index)
                    } else {
                        items[index] = snippetItem
                    }
                    // Set for removals too, so a removal alone still triggers recuration.
                    anyItemUpdated = true
                    // Returns from the outer forEach lambda, which also ends the inner
                    // forEachIndexed. Removing while iterating is therefore followed by no further
                    // step over the changed list, and the next received item is handled.
                    return@forEach
                }
            }
        }

        // Nothing is written or posted unless at least one item matched.
        if (anyItemUpdated) {
            // The held response is changed in place rather than a new value being emitted, so
            // crystalResponseLiveData observers are not told; the page sees the change through
            // rvLiveData.
            crystalResponseLiveData.value?.items = items
            // Curates the edited list again and posts it to the bottom sheet list.
            recurateBottomSheetData()
        }
    }


    /**
     * Curates a single snippet item for the page source; a null item gives an empty list, never
     * null.
     */
    fun curateCrystalSnippetResponseData(data: CrystalSnippetItemsData?): List<UniversalRvData> {
        return  data?.let { curator.curateSnippetItems(source, it) } ?: listOf()
    }


    /**
     * Pixels left below the anchor: height times (1 - fraction). For example, a 2000 px container
     * with anchor 0.4 gives 1200, and the default 0.5 gives 1000.
     */
    fun calculatePeekHeight(): Int {
        return (baseFragmentContainerHeight * (1 - bottomSheetPeekHeight)).toInt()
    }


    fun handleIfAnchorHeightHasChanged(newAnchorPoint: Int) {
        // When the anchor height differs from the peek height, re-emits the hidden state of map and image.
        if (newAnchorPoint != calculatePeekHeight()) {
            // The event's content is read directly, without consuming it; only a stored false
            // counts.
            val showImageAndMap = nonMapAndImageStateEvent.value?.content == false
            // Re-posts the same false state as a fresh event, so an observer that has already
            // consumed the old one acts again.
            if (showImageAndMap) {
                nonMapAndImageStateEvent.postValue(ConsumableEvent(false))
            }
        }
    }


    /**
     * Runs a backend action on the IO dispatcher and publishes the follow-up actions to
     * pageLevelActionsLiveData.
     */
    override fun callBackendActionApi(fetchApiData: FetchApiActionData) {
        val failureActions = fetchApiData.failureActions
        // The handler catches an exception thrown by the call and posts the request's
        // failureActions instead, so the page still gets its follow-up actions on failure.
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler {
                _,
                _ ->
                pageLevelActionsLiveData.postValue(failureActions)
            }) {
            // The suspend call runs inside the launched coroutine; a null response posts null
            // actions.
            val fetchApiResponse = repository.fetchApiAction(fetchApiData)
            // postValue is needed because this runs off the main thread.
            pageLevelActionsLiveData.postValue(fetchApiResponse?.actions)
        }
    }


    /**
     * Passes the click, the item it came from and the callback to the view as one event, for the
     * view's interaction handler to run.
     */
    fun handleClickActionUsingInteractionHandler(
        clickAction: ActionItemData?,
        data: UniversalRvData?,
        callback: ApiCallCallback?
    ) {
        crystalClickActionVMHandlerLD.postValue(
            ConsumableEvent(
                CrystalActionObject(
                    clickAction,
                    data,
                    callback
                )
            )
        )
    }


    /**
     * An unset value counts as hidden.
     */
    fun isSwitchOrderViewVisible(): Boolean {
        return showSwitchOrderLayoutLiveData.value == true
    }


    override fun onBTipSnippetToggleKeyboard(snippetData: BTipSnippetData?, show: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(snippetData, show)
    }


    override fun onBTipSnippetPillClicked(snippetData: BTipSnippetData?, data: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(snippetData, data)
    }


    override fun onBTipSnippetApplyClicked(snippetData: BTipSnippetData?, zTipPillViewData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(snippetData, zTipPillViewData)
    }


    override fun onBTipSnippetResetClicked(snippetData: BTipSnippetData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(snippetData, buttonData)
    }


    override fun onBTipSnippetCheckBoxClicked(snippetData: BTipSnippetData?, showGIT: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(snippetData, showGIT)
    }



    /**
     * The provider keeps the activity it is given; clearActivity asks it to let go of it.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }


    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }


    /**
     * This overload takes an ActiveOrder and is forwarded. The cartId/orderId overload further
     * down handles the switcher itself.
     */
    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        snippetInteractionProvider.onActiveOrderSelected(activeOrder)
    }


    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }


    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSelected)
    }


    override fun onBTextListText1Clicked(actionItemTitle: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText1Clicked(actionItemTitle)
    }



    override fun onBTextListText2Clicked(actionItemTitle: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText2Clicked(actionItemTitle)
    }


    override fun onBTextListText3Clicked(actionItemTitle: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText3Clicked(actionItemTitle)
    }



    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }


    override fun onAnimationRepeat(offerCarouselItemSnippetData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationRepeat(offerCarouselItemSnippetData, animation)
    }


    override fun onAnimationEnd(offerCarouselItemSnippetData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationEnd(offerCarouselItemSnippetData, animation)
    }


    override fun onAddressChangeSelected(data: CartAddressStripSnippetData?) {
        snippetInteractionProvider.onAddressChangeSelected(data)
    }


    override fun onAddressFieldContactClicked(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldContactClicked(addressField)
    }


    override fun onAddressFieldCrossClicked(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldCrossClicked(addressField)
    }


    override fun onAddressFieldFocussed(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldFocussed(addressField)
    }


    override fun onAddressTagFieldFocussed(addressFields: AddressField?) {
        snippetInteractionProvider.onAddressTagFieldFocussed(addressFields)
    }


    override fun onAddressTagStateChanged(tag: AddressTag, isSelected: Boolean) {
        snippetInteractionProvider.onAddressTagStateChanged(tag, isSelected)
    }


    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {
        snippetInteractionProvider.onAddressTagTextChanged(tag, value)
    }


    override fun onAddressTagTextCrossClicked(tagName: String?, text: String) {
        snippetInteractionProvider.onAddressTagTextCrossClicked(tagName, text)
    }


    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }


    override fun onActionSnippetType3ButtonClick(

        actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItem)
    }


    override fun onAnimationStart(offerCarouselItemSnippetData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationStart(offerCarouselItemSnippetData, animation)
    }


    override fun onAnimationCancel(offerCarouselItemSnippetData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationCancel(offerCarouselItemSnippetData, animation)
    }


    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextChanged(data)
    }


    override fun onAutoSizeEditTextFocusChanged(hasFocus: Boolean, data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextFocusChanged(hasFocus, data)
    }


    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextMaxLineLimitReached(data)
    }


    override fun onBCarouselPageSelected(items: List<ActionItemData>?) {
        snippetInteractionProvider.onBCarouselPageSelected(items)
    }


    override fun onBCarouselClicked(pageSelected: Int, data: BViewPagerData?) {
        snippetInteractionProvider.onBCarouselClicked(pageSelected, data)
    }


    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        snippetInteractionProvider.onBIconTextCardSnippetClicked(data)
    }


    override fun onBStoriesSnippetType1Clicked(stories: List<ActionItemData>?) {
        snippetInteractionProvider.onBStoriesSnippetType1Clicked(stories)
    }


    override fun onBTextTimerSnippetType1TimerFinish(snippetData: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(snippetData)
    }


    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton1Clicked(data)
    }


    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton2Clicked(data)
    }


    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }


    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }


    override fun onBillComponentInfoIconClick(data: InfoIcon, identifier: String?, anchorView: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(data, identifier, anchorView)
    }


    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(data)
    }


    /**
     * A null action is never valid. Otherwise the shared validator decides, based on the triggers
     * updateActionCount has recorded through recordTrigger.
     */
    override fun isActionValid(actionData: ActionItemData?): Boolean {
        return actionData?.let { actionValidator.canTrigger(it) } ?: false
    }


    override fun onAudioSaved(snippetData: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioSaved(snippetData, audioData, callback)
    }


    override fun onAudioRemoved(snippetData: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioRemoved(snippetData, audioData, callback)
    }


    override fun onAudioPillCancelled(snippetData: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(snippetData)
    }


    override fun onBottomActionsCheckboxClick(
        snippetData: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(snippetData, callback)
    }


    override fun onBottomContainerClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }


    override fun onBottomButtonClicked(snippetData: DeliveryInstructionsV2Data?, actionType: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(snippetData, actionType, callback)
    }


    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }


    override fun handleStepperFormField(data: BaseProductCardData?) {
        snippetInteractionProvider.handleStepperFormField(data)
    }


    /**
     * Reports the flag last set by setTipBottomSheetVisibility, and false before any call.
     */
    override fun isTipBottomSheetVisible(): Boolean {
        return isTipBottomSheetVisible
    }


    override fun onBgMediaClicked(
        bgMediaData: CrystalVerticalTextImageSnippetData?,
        rootView: SharedViewProvider?
    ) {
        snippetInteractionProvider.onBgMediaClicked(bgMediaData,rootView)
    }


    override fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, bType27: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionData, bType27)
    }


    /**
     * Returns the provider's answer, so the provider decides whether the radio selection may
     * change.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedVal: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedVal)
    }


    override fun handleV2ImageTextSnippetType16Tap(snippetDataType16: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(snippetDataType16)
    }


    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        snippetInteractionProvider.onBoxPillSnippetClicked(item)
    }


    override fun handleInputFormField(data: InputFieldSnippetData?) {
        snippetInteractionProvider.handleInputFormField(data)
    }


    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(formField)
    }


    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(data)
    }


    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBgImageClick(data)
    }


    override fun onApplyToAllButtonClicked(
        pageNumber: Int?,
        itemData: PrintSetting?,
        globalChange: Boolean?
    ) {
        snippetInteractionProvider.onApplyToAllButtonClicked(pageNumber,itemData,globalChange)
    }


    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onBImagePreviewSnippetClicked(data)
    }


    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, actionData: ActionItemData?, trackingHandlerList: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, actionData, trackingHandlerList)
    }


    override fun onBFooterSnippetV2Clicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterSnippetV2Clicked(item)
    }


    override fun onBFooterTittleSuffixClicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterTittleSuffixClicked(item)
    }


    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {
        snippetInteractionProvider.onBImageTextSnippetType4Clicked(data)
    }


    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {
        snippetInteractionProvider.onBImageTextSnippetType3Clicked(data)
    }


    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) {
        snippetInteractionProvider.onBImageTextSnippetType5Clicked(data)
    }


    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Clicked(data)
    }


    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Subtitle2Clicked(data)
    }


    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6RightIconClicked(data)
    }


    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        snippetInteractionProvider.onBImageTextSnippetType9Clicked(data)
    }


    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) {
        snippetInteractionProvider.onBImageTextSnippetType8Clicked(data)
    }


    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {
        snippetInteractionProvider.onBImageTextSnippetType1Clicked(data)
    }


    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1Clicked(data)
    }


    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1ToggleButtonClicked(data)
    }


    override fun onBFormFieldType2SnippetInteracted(inputFormField: ReceiverFormFieldDataType2?, sectionIcon: ActionItemData?, globalHandlerList: List<ActionItemData?>?) {
        snippetInteractionProvider.onBFormFieldType2SnippetInteracted(inputFormField, sectionIcon, globalHandlerList)
    }


    override fun handleSelectionConfig(type67Data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(type67Data)
    }


    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }


    override fun handleSubtitle1ClickAction(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.handleSubtitle1ClickAction(data)
    }


    val scrollToPositionLiveData = MutableLiveData<Int>()

    val updatePrintTypeAdapdaterLiveData = MutableLiveData<Int>()


    public override fun onCleared() {
    }


    /**
     * Toggles the order switcher, but only after a response has offered it (two or more active
     * orders); before that, taps are ignored.
     */
    fun onClickSwitchOrder() {
        // The value is only a gate here; the order count logged comes from it too.
        orderSwitcherLiveData.value?.let {
            // The analytics event is logged only on the tap that opens the layout, with the number
            // of active orders.
            if (!isSwitchOrderLayoutOpen) {
                SafeAnalytics.logEventLegacy(
                    hashMapOf(
                        "event_name" to (AnalyticsEvent.OrderSwitcherButtonClicked.event),
                        "order_count" to orderSwitcherLiveData.value?.activeOrders?.size
                    )
                )
            }
            // Layout and overlay both take the opposite of the current flag, so they always show
            // and hide together.
            showSwitchOrderLayoutLiveData.value = isSwitchOrderLayoutOpen.not()
            showParentAlphaOverlayLiveData.value = isSwitchOrderLayoutOpen.not()
            // The flag still holds the state from before the tap. True here means the layout is
            // closing, and the saved title and subtitle of the current order are published then.
            if (isSwitchOrderLayoutOpen) {
                currentlyActiveOrderLiveData.value = headerToolbarTitle to headerToolbarSubTitle
            }
            // Flipped last, after everything above has read the state from before the tap.
            isSwitchOrderLayoutOpen = isSwitchOrderLayoutOpen.not()
        }
    }


    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(data)
    }


    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(data)
    }


    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DClicked(data)
    }


    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(data)
    }


    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(data)
    }


    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }


    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionItemData)
    }


    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }


    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }


    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, item, trackingSource)
    }


    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, item)
    }


    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }


    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }


    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(item)
    }


    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }


    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }


    override fun onCheckedChanged(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(type)
    }


    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(data)
    }


    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, item)
    }


    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }


    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }


    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }


    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }


    override fun onCarouselType9ItemRatingClicked(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(rating, data)
    }


    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(data)
    }


    override fun onCollapsedButtonClick(
        data: TextCollapsibleSnippetData?,
        isExpanded: Boolean
    ) {
        snippetInteractionProvider.onCollapsedButtonClick(data, isExpanded)
    }


    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }


    override fun onCompoundButtonNotifyMeClicked(
        button: CompoundButtonDataTypeVerticalImageText?,
        actionItems: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(button, actionItems)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(item, actions)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(item, actions)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(item,
            actions
        )
    }


    override fun onButtonWithLoaderSnippetClicked(
        type: ButtonWithLoaderSnippetData?,
        item: ActionItemData?,
        listenerList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(type, item, listenerList)
    }


    override fun onConfigurationChanged(
        backgroundColor: Int?,
        cornerRadius: Int?,
        titleText: String?,
        cornerPartitionSetting: PrintSetting?,
        titleColor: String?,
        border: Border?,
        showBar: Boolean?,
        customColors: PrintMeta?
    ) {
        snippetInteractionProvider.onConfigurationChanged(backgroundColor, cornerRadius, titleText, cornerPartitionSetting,
            titleColor, border, showBar, customColors)
    }


    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }


    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }


    override fun onCrystalBottomContainerButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(type)
    }


    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }


    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(data)
    }


    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(data)
    }


    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(data)
    }


    /**
     * An expression body, so it returns whatever the provider returns.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        item: ActionItemData?,
        actionsProvider: SecondaryActionsProvider?,
        crystalSnippetType6: CrystalSnippetDataType6?
    ) = snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(item, actionsProvider, crystalSnippetType6)


    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }


    override fun onCrystalSnippet1RatingStarBarClicked(
        item: PostOrderReviewActionData?,
        snippetType1: CrystalSnippetDataType1?,
        currentRating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(item, snippetType1, currentRating)
    }


    override fun onCrystalSnippet1RatingViewClicked(
        item: ActionItemData?,
        snippetType1: CrystalSnippetDataType1?,
        currentRating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(item, snippetType1, currentRating)
    }


    override fun onCrystalSnippet1RightIconClicked(item: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(item)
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


    override fun onCrystalSnippetType6BottomButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(type)
    }


    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }


    override fun onCrystalSnippetType6RightIcon2Clicked(crystalSnippetType6: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(crystalSnippetType6)
    }


    override fun onCustomButtonClicked(item: ActionItemData?, action: String?) {
        snippetInteractionProvider.onCustomButtonClicked(item, action)
    }


    /**
     * An expression body passing all eight arguments through in the same order.
     */
    override fun onDecrementClicked(
        backgroundColor: Int?,
        cornerRadius: Int?,
        titleText: String?,
        cornerPartitionSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        showBar: PrintMeta?,
        customColors: Int?
    ) = snippetInteractionProvider.onDecrementClicked(backgroundColor, cornerRadius, titleText, cornerPartitionSetting,
        sectionType, border, showBar, customColors)


    override fun onDeleteButtonClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(item)
    }


    override fun onDeliveryInstructionButtonEdited(isEditted: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEditted)
    }


    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }


    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }


    override fun onDisabledCompoundButtonClicked(compoundButtonData: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(compoundButtonData)
    }


    override fun onDropdownItemClicked(item: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(item, data)
    }


    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }


    override fun onEditButtonClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(item)
    }


    fun onLowStockSnippetItemClick(actionData: ActionItemData?, item: UniversalRvData?) {
    }


    fun onNoServiceStripSnippetItemClicked(data: ActionItemData?) {
    }


    fun onRedirectToCart() {
    }


    fun onSnippet1CollapseButtonClicked(data: ExpandCollapseType1Data?) {
    }


    fun onSnippetInitializationFailedForSnippetType(snippetType: String) {
    }


    fun onSnippetInitializationSuccessForSnippetType(snippetType: String) {
    }


    override fun onCenterMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onCenterMediaClicked(data, sharedViewProvider)
    }


    fun onMediaCardTrackingTriggered(trackingData: Any?, sharedViewProvider: SharedViewProvider?) {
    }


    override fun onCheckboxInstructionPillClicked(value: DeliveryInstructionsV2Data?, snippetData: ImageTextCheckBox3Data?, data: String?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(value, snippetData, data, apiCallCallback)
    }


    override fun onCheckboxWithTextClicked(snippetData: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(snippetData)
    }


    override fun onCustomStripClicked(data: CustomStripData?, item: String?) {
        snippetInteractionProvider.onCustomStripClicked(data, item)
    }


    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }


    fun onPaymentFailedOrderSnippetCtaClicked(type: Int?) {
    }



    /**
     * Called on a failed page request. It first tries the degraded track-order layout, and shows
     * the full-screen error overlay only when that request also returns nothing.
     */
    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        // The base class handles the error first, then this class tries the fallback.
        super.onErrorMain(requestType, throwable)
        Timber.d(throwable)
        // Try the degraded track-order layout; show the error overlay only if that also fails.
        viewModelScope.launch(Dispatchers.IO) {
            // Only non-empty ids are sent. For example, cartId "" with orderId "55" sends just
            // order_id=55, and two empty ids send no query at all.
            val identifiers = HashMap<String, String>()
            cartId.takeIf { it.isNotEmpty() }?.let {
                identifiers["cart_id"] = it
            }
            orderId.takeIf { it.isNotEmpty() }?.let {
                identifiers["order_id"] = it
            }
            // The fallback layout endpoint is fetched with the same ids as the failed page.
            val apiParams =
                ApiParams(
                    url = "/v1/layout/degraded_track_order",
                    queryParamsMap = identifiers,
                )
            // Runs on the IO dispatcher, which is why both results below are delivered with
            // postValue.
            val fallbackData = PageApiHelper.fetchPageResponse(apiParams)
            // A non-null fallback replaces the error screen, so the overlay is not shown.
            if (fallbackData != null) {
                fallbackResponse.postValue(fallbackData)
            } else {
                // The retry calls getData as a first load, which clears the section cache and
                // shows the shimmer again. The message is the throwable's own, null when there is
                // no throwable.
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.error(
                        screenType = screenType.curate(throwable),
                        refreshClickListener = { getData(true, null, true, null) },
                        message = throwable?.message,
                        loadingErrorOverlaySizeType = LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS,
                    )
                )
            }
        }
    }


    override fun onFabSnippetClicked(fabSnippetData: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(fabSnippetData)
    }


    override fun onGridContainerViewClicked(gridContainerData: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(gridContainerData)
    }


    override fun onGameSnippetType1AssetClicked(
        actionItemData: ActionItemData?,
        sourceView: View?,
    ) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(actionItemData, sourceView)
    }


    override fun onGameSnippetType2AssetClicked(
        actionItemData: ActionItemData?,
        sourceView: View?,
    ) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(actionItemData, sourceView)
    }


    override fun onGridTopBgClicked(gridContainerData: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(gridContainerData)
    }


    override fun onGridBottomBgClicked(gridContainerData: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(gridContainerData)
    }


    override fun onImageLoadingStatusChange(storyModelList: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(storyModelList)
    }


    override fun onHideFooter(footerId: String?) {
        snippetInteractionProvider.onHideFooter(footerId)
    }


    override fun onHorizontalContainerSnapPositionChange(
        previousSnapPosition: Int,
        newSnapPosition: Int,
        bHorizontalContainerData: BHorizontalContainerData?,
    ) {
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(
            previousSnapPosition,
            newSnapPosition,
            bHorizontalContainerData,
        )
    }


    override fun onHorizontalContainerBgClicked(bHorizontalContainerData: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(bHorizontalContainerData)
    }


    override fun onHeaderType2Clicked(itemData: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(itemData)
    }


    override fun onHeaderType3Clicked(itemData: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(itemData)
    }


    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }


    override fun onHeaderType4RightButtonClicked(itemData: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(itemData)
    }


    override fun onHeaderType2RightButtonClicked(itemData: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(itemData)
    }


    override fun onHeaderType4Clicked(itemData: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(itemData)
    }


    override fun onHeaderRightIconClicked(headerData: ImageTextDataTypeHeader?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIconClicked(headerData, data)
    }


    override fun onHeaderRightIcon2Clicked(headerData: ImageTextDataTypeHeader?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(headerData, data)
    }


    override fun onHeaderClicked(headerData: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(headerData)
    }


    override fun onHeaderTittleSuffixClicked(headerData: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(headerData)
    }


    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }


    override fun onExpandButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        playbackInfo: PlaybackInfo?,
        isExpandBtn: Boolean,
    ) {
        snippetInteractionProvider.onExpandButtonClicked(data, playbackInfo, isExpandBtn)
    }


    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }


    /**
     * The rename of parameters needs a note: the action goes out as action, and the list goes out
     * as onComplete after nulls are removed.
     */
    override fun onFormFieldType2SnippetInteracted(
        formFieldDataType2: FormFieldDataType2?,
        dataObject: ActionItemData?,
        paramsObject: List<ActionItemData>?,
    ) {
        // Named arguments line the values up with the provider's parameter names, which differ
        // from this method's.
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(
            type = formFieldDataType2,
            action = dataObject,
            onComplete = paramsObject?.filterNotNull(),
        )
    }


    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }


    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean,
    ) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(
            root,
            textboxView,
            hasFocus,
        )
    }


    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }


    override fun onFormActionButtonClicked(
        clickedZFormSnippet: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        targetView: View?,
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(
            clickedZFormSnippet,
            inputFieldText,
            targetView,
        )
    }


    override fun onFormFieldUpdated(
        formItem: IFormValidatable?,
        value: Any?,
        isValidatorChange: Boolean?,
    ) {
        snippetInteractionProvider.onFormFieldUpdated(
            formItem,
            value,
            isValidatorChange,
        )
    }


    override fun onFormSnippetEditTextHasFocus(formDataType: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(formDataType)
    }


    override fun onFooterClicked(footerData: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(footerData)
    }


    override fun onFavoriteIconClicked(favoriteData: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(favoriteData)
    }


    override fun onFeedbackButtonClicked(
        actionItemData: ActionItemData?,
        rating: Int?,
    ) {
        snippetInteractionProvider.onFeedbackButtonClicked(actionItemData, rating)
    }


    override fun onFooterButtonClicked(footerData: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(footerData)
    }


    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }


    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }


    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }


    override fun onImageTextTagSnippetClicked(itemData: ImageTextTagSnippetData?) {
        snippetInteractionProvider.onImageTextTagSnippetClicked(itemData)
    }


    override fun onImageInfoTopRightIconClicked(itemData: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(itemData)
    }


    override fun onImageAspirationCardType2Clicked(itemData: ImageAspirationCardType2Data?) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(itemData)
    }


    override fun onImageInfoCardClicked(itemData: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(itemData)
    }


    override fun onGroupImageSnippetClick(groupImageSnippetData: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(groupImageSnippetData)
    }


    override fun onGroupImageV2SnippetClick(groupImageV2SnippetData: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(groupImageV2SnippetData)
    }


    override fun onHorizontalListActionViewed(itemData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(itemData)
    }


    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(data)
    }


    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        view: View?,
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }


    override fun onHorizontalListActionClicked(itemData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(itemData)
    }


    override fun onHorizontalRVBottomTagClicked(horizontalRVBottomTagData: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(horizontalRVBottomTagData)
    }


    override fun onHorizontalRVItemInteraction(
        key: String?,
        horizontalRvData: HorizontalListProvider?,
    ) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(key, horizontalRvData)
    }


    override fun onImageTextColorVariantSnippetClicked(itemData: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(itemData)
    }


    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }


    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }


    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }


    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }


    override fun onImageTextSnippetType11Click(type11Data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type11Data)
    }


    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }


    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }


    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }


    override fun onImageTextType10BottomButtonClick(itemData: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(itemData)
    }


    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }


    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }


    override fun onHeaderType5ShareButtonClicked(itemData: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(itemData)
    }


    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(data)
    }


    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(type)
    }

    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(data)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType43ButtonClick(
        data: ButtonData?,
        type: ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onImageTextType43ButtonClick(data, type)
    }

    override fun onImageTextType43Click(
        data: ActionItemData?,
        type: ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onImageTextType43Click(data, type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType5TopRightIconClick(
        data: ActionItemData?,
        reference: WeakReference<View>?
    ) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, reference)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageUnboundedCardClicked(data)
    }

    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) {
        snippetInteractionProvider.onImageWithOverlappingTextButtonClicked(data)
    }

    override fun onIncrementClicked(
        count: Int?,
        limit: Int?,
        value: String?,
        setting: PrintSetting?,
        sectionType: String,
        border: Border?,
        meta: PrintMeta?,
        index: Int?
    ) {
        return snippetInteractionProvider.onIncrementClicked(
            count,
            limit,
            value,
            setting,
            sectionType,
            border,
            meta,
            index
        )
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripOfferClick(data)
    }

    override fun onInformationStripRightIconClicked(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripRightIconClicked(data)
    }

    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        snippetInteractionProvider.onInputFieldButtonClick(data, text)
    }

    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        snippetInteractionProvider.onInputFieldFocused(data)
    }

    override fun onInputFocusChanged(hasFocus: Boolean, data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputFocusChanged(hasFocus, data)
    }

    override fun onInputImageTextSnippetButtonClickHandled(
        data: BInputImageTextSnippetData?,
        index: Int
    ) {
        snippetInteractionProvider.onInputImageTextSnippetButtonClickHandled(data, index)
    }

    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onInputImageTextSnippetTitleClicked(data)
    }

    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputRightButtonClicked(data)
    }

    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        snippetInteractionProvider.onInputTextChanged(textInputLayoutSnippetData)
    }

    override fun onInputTextErrorShown() {
        snippetInteractionProvider.onInputTextErrorShown()
    }

    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    override fun onInstructionParamsUpdated(text: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(text)
    }

    override fun onInteractiveLottieSnippetType1Clicked(
        type: InteractiveLottieSnippetDataType1?
    ) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1Clicked(type)
    }

    override fun onInteractiveLottieSnippetType1RightAnimationClicked(
        type: InteractiveLottieSnippetDataType1?
    ) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(type)
    }

    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {
        snippetInteractionProvider.onLoadingErrorOverlayButtonClick(type)
    }


    override fun onLocationFieldTextChanged(field: AddressField?) {
        snippetInteractionProvider.onLocationFieldTextChanged(field)
    }


    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, expanded: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, expanded)
    }

    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStarted(data)
    }

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStopped(data)
    }

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewClickableTitleClicked(data)
    }

    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewOverlayClicked(data)
    }

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetClicked(data)
    }

    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetLoadingComplete(data)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    /**
     * Returns the provider's answer on whether a stepper add may go ahead.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    /**
     * Returns the provider's result, so the caller learns whether the increment was taken.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        type: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(type)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }


    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }


    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }


    override fun onNudgeClicked(
        data: RightNudgeData,
        offerData: OfferCarouselItemSnippetData?,
        position: Int,
        unlockedOffersIdentifiers: List<String>,
        unlockedOfferData: OfferCarouselItemSnippetData?
    ) {
        snippetInteractionProvider.onNudgeClicked(
            data,
            offerData,
            position,
            unlockedOffersIdentifiers,
            unlockedOfferData
        )
    }


    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }


    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(data)
    }


    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        snippetInteractionProvider.onOfferTimerEnded(actions)
    }


    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }


    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }


    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }


    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }


    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }


    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }


    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, action: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, action)
    }


    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }


    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, action: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, action, rating)
    }


    override fun onOrderHistoryType2RightIconClicked(iconType: String?, data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(iconType, data, view)
    }


    override fun onOrderHistoryType2SnippetBottomContainerClicked(container: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(container)
    }


    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }


    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }


    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, action: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, action)
    }


    /**
     * Logs analytics only and does not forward to the provider. Each of the two known snippet ids
     * logs its own event with the rating, and any other id does nothing.
     */
    override fun onOrderRatingBarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        // The snippet is told apart by its identification id; the rating is logged as the string
        // received.
        when (rateOrderSnippetData.identificationData?.id) {
            "ORDER_RATING_WIDGET" -> {
                val map: MutableMap<String, Any?> = HashMap()
                map["event_name"] = AnalyticsEvent.OrderRatingSnippetClicked.event
                map["rating"] = rating
                SafeAnalytics.logEventLegacy(map)
            }

            "RIDER_RATING_SNIPPET" -> {
                val map: MutableMap<String, Any?> = HashMap()
                map["event_name"] = AnalyticsEvent.EVENT_NAME_RIDER_RATING_WIDGET_CLICKED.event
                map["rating"] = rating
                SafeAnalytics.logEventLegacy(map)
            }
        }
    }


    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingClicked(data)
    }


    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onOrderRatingClickedV2(data)
    }


    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingsClicked(data)
    }


    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }


    override fun onOverlayBadgeClicked(list: List<ActionItemData>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(list)
    }


    override fun onOverlayStateChanged(list: List<ActionItemData>?, isShown: Boolean?) {
        snippetInteractionProvider.onOverlayStateChanged(list, isShown)
    }


    /**
     * Marks the first render as done; it is set synchronously, so the call must come from the main
     * thread.
     */
    override fun onPageRenderComplete() {
        isPageRenderComplete.value = true
    }


    /**
     * Tapping the dimmed background goes through the same toggle as the switch-order button, so it
     * closes the open layout.
     */
    fun onParentAlphaContainerClicked() {
        onClickSwitchOrder()
    }


    /**
     * Starts order status polling for a finished payment, keyed by the payments order id. Results
     * come back through the polling handler, and the shared exception handler catches anything the
     * start throws.
     */
    override fun onPaymentCompletion(paymentsOrderId: String) {
        viewModelScope.launch(defaultExceptionHandler) {
            // The map holds only payments_order_id; any other polling parameters come from the
            // helper and its handler.
            pollingHelper.startPolling(
                hashMapOf(
                    "payments_order_id" to paymentsOrderId
                )
            )
        }
    }


    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onPaymentOptionClicked(data)
    }


    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        snippetInteractionProvider.onPdpVideoSnippetClicked(data)
    }


    override fun onPillType2Clicked(data: PillSnippetType2Data?, pillData: PillSnippetType2Data.PillData?) {
        snippetInteractionProvider.onPillType2Clicked(data, pillData)
    }


    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }


    override fun onPositionSelected(groupPosition: Int, itemPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(groupPosition, itemPosition, data)
    }


    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(data)
    }


    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }


    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        snippetInteractionProvider.onProductBundlePreviewSubtitleClicked(data)
    }


    override fun onProgressComplete(actions: List<ActionItemData>) {
        snippetInteractionProvider.onProgressComplete(actions)
    }


    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoApplyClicked(data)
    }


    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardBottomButtonClick(data)
    }


    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardLeftButtonClick(data)
    }


    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(data)
    }


    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }


    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }


    override fun onPromotionWidgetAnimationShown(promotionId: String?) {
        snippetInteractionProvider.onPromotionWidgetAnimationShown(promotionId)
    }


    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }


    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }


    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }


    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isChecked: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, isChecked)
    }


    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isChecked: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(data, isChecked)
    }


    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }


    override fun onRatingReset(id: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(id, data)
    }


    override fun onRatingResetV2(id: String?, data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(id, data)
    }


    override fun onReceiverDetailsSnippetClicked(list: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(list)
    }


    override fun onRemoveButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRemoveButtonClicked(data)
    }


    override fun onResCardType4SnippetClicked(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(type)
    }


    override fun onRestaurantClick(restaurantData: ZResCardBaseData?, primaryAction: ActionItemData?, secondaryAction: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(restaurantData, primaryAction, secondaryAction)
    }


    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }


    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardProductClicked(data)
    }


    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetDismissClick(data)
    }


    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetRewardTextClick(data)
    }


    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }


    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }


    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }


    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }


    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }


    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }


    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }


    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }


    override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(data)
    }


    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }


    override fun onTabSelected(
        tabIndex: Int,
        prevTabIndex: Int,
        data: OOSTabSnippetData
    ) {
        snippetInteractionProvider.onTabSelected(tabIndex, prevTabIndex, data)
    }


    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(data)
    }


    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        selectedTab: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, selectedTab, position)
    }


    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        unselectedTab: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, unselectedTab)
    }


    override fun onTabSelectedUpdated(
        selectedIndex: Int,
        prevSelectedIndex: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        snippetInteractionProvider.onTabSelectedUpdated(
            selectedIndex,
            prevSelectedIndex,
            data,
            interactionType
        )
    }


    override fun onTextSnippetType3RightIconClick(
        actionItem: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItem, apiCallCallback)
    }


    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSubtitleClicked(data)
    }


    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIcons2SnippetItemClicked(data)
    }


    override fun onToggleButtonClicked(
        snippetSourceId: ToggleData?,
        crystalSnippetDataType6: CrystalSnippetDataType6?
    ) {
        snippetInteractionProvider.onToggleButtonClicked(snippetSourceId, crystalSnippetDataType6)
    }


    override fun onSnippetHeaderClicked(headerClickActionData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(headerClickActionData)
    }


    override fun onTooltipItemClick(items: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(items)
    }


    override fun onTextParentClicked(
        view: View,
        selectedSnippetView: ZTextViewItemRendererData?
    ) {
        snippetInteractionProvider.onTextParentClicked(view, selectedSnippetView)
    }


    override fun onTextClicked(
        view: View,
        selectedSnippetView: ZTextViewItemRendererData?
    ) {
        snippetInteractionProvider.onTextClicked(view, selectedSnippetView)
    }


    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }


    override fun onTextSnippetType5Clicked(clickedItem: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(clickedItem)
    }


    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }


    override fun onTextSnippetType3Click(clickedItem: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(clickedItem)
    }


    override fun onTextSnippetType13Clicked(clickedItem: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(clickedItem)
    }


    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }


    override fun onTimerFinish(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(actionItemData)
    }


    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }


    override fun onTextButtonType3ButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItem)
    }


    override fun onTextButtonType3Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItem)
    }


    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }


    override fun onTicketClick(data: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(data)
    }


    override fun onTipsSnippetType1ResetClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(actionItemData)
    }


    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(actionItemData)
    }


    override fun onTipsSnippetType1Click(
        actionItemData: ZTipPillViewData?,
        tag: String?
    ) {
        snippetInteractionProvider.onTipsSnippetType1Click(actionItemData, tag)
    }


    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }


    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopClicked(data)
    }


    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopShown(data)
    }


    override fun onShipmentWidgetShown(data: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(data)
    }


    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }


    override fun onSelectionToggle(
        data: BTextToggleSnippetData?,
        itemData: TextToggleStateData?
    ) {
        snippetInteractionProvider.onSelectionToggle(data, itemData)
    }


    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, actionItemData)
    }


    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show)
    }


    override fun onTipsSnippetType1ApplyClicked(actionItemData: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(actionItemData)
    }


    override fun onTopMediaClicked(
        topImageData: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onTopMediaClicked(topImageData, sharedViewProvider)
    }


    override fun onTimelineType1RightIconClicked(
        itemData: ActionItemData?,
        childData: TimelineDataType1?,
        isRerendering: Boolean,
        sourceId: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(itemData, childData, isRerendering, sourceId)
    }


    override fun onTimelineContainerButtonClicked(actionData: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(actionData)
    }


    override fun onTimelineFooterRightIconClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionData)
    }


    override fun onSnippetType32BottomButtonClicked(clickedItem: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(clickedItem)
    }


    override fun onSnippetType32BottomRightButtonClicked(clickedItem: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(clickedItem)
    }


    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(data)
    }


    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }


    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(data)
    }


    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        itemData: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        switchState: Boolean
    ) {
        snippetInteractionProvider.onSearchBarToggleClicked(data, itemData, switchState)
    }


    override fun onSearchMicClicked(data: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(data)
    }


    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }


    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }


    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }


    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }


    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(data)
    }


    override fun onToggleInteracted(
        clickedItem: ToggleButtonData?,
        sourceId: String,
        popupView: View?
    ) {
        snippetInteractionProvider.onToggleInteracted(clickedItem, sourceId, popupView)
    }


    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }


    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionData)
    }


    override fun onTooltipDismiss(tooltipDismissData: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(tooltipDismissData)
    }


    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, selectedRating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, selectedRating)
    }


    /**
     * The provider is given the caller's callback and reports the new toggle state through it.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }


    override fun onSnippetType37TimerEnd(resetCtaData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(resetCtaData)
    }


    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, clickedItem: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, clickedItem)
    }


    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }


    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }


    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(data)
    }


    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onSubtitleSuffixClicked(data)
    }


    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }


    override fun onTextSnippetTypeButtonAndIconClicked(clickedItem: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(clickedItem)
    }


    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }


    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIconsSnippetItemClicked(data)
    }


    override fun onSnippetClick(actionData: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSnippetClick(actionData)
    }


    override fun onSnippetDismissed(snippetDataType24: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(snippetDataType24)
    }


    override fun onSnippetClicked(data: VerticalContainerData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    override fun onTipRiderButtonClicked(tipRiderButtonState: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(tipRiderButtonState)
    }


    override fun onSuffixButtonClicked(textDataItem: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(textDataItem)
    }


    override fun onTextStepperSnippetIncrement(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }


    override fun onTextStepperSnippetIncrementFail(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }


    override fun onTextStepperSnippetDecrement(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }


    override fun onStepperAtcClick(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, items)
    }


    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, items)
    }


    override fun onStepperRfcClick(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, items)
    }


    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, items)
    }


    override fun onTabLayoutScrolled(tabIndex: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(tabIndex)
    }


    override fun onTransitionProgressChange(actions: List<ActionItemData?>?) {
        snippetInteractionProvider.onTransitionProgressChange(actions)
    }

    /**
     * The expression-bodied forwards from here on return whatever the provider returns, Unit
     * included.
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


    override fun onTypeCustomCartAnimationStart() = snippetInteractionProvider.onTypeCustomCartAnimationStart()


    override fun onTypeCustomCartAnimationEnd() = snippetInteractionProvider.onTypeCustomCartAnimationEnd()


    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) = snippetInteractionProvider.onTypeCustomCartItemAdded(data)


    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) = snippetInteractionProvider.onTypeCustomCartItemRemoved(data)


    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) = snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)


    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) = snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)


    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) = snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)


    override fun onTypeCustomCartSliderProgress(now: Float) = snippetInteractionProvider.onTypeCustomCartSliderProgress(now)


    /**
     * Nulls are removed from the action list before forwarding, so the provider always gets a list
     * without nulls, or null when no list was given.
     */
    override fun onTypeProductAtcStripProductAdded(item: ProductAtcStripTypeData?, container: List<ActionItemData>?) = snippetInteractionProvider.onTypeProductAtcStripProductAdded(item, container?.filterNotNull())


    override fun onTypeProductAtcStripProductRemoved(item: ProductAtcStripTypeData?, container: List<ActionItemData>?) = snippetInteractionProvider.onTypeProductAtcStripProductRemoved(item, container?.filterNotNull())


    override fun onTypeProductAtcStripDisabledProductAdded(item: ProductAtcStripTypeData?) = snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(item)


    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) = snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions?.filterNotNull())


    override fun onTypeProductAtcStripCustomButtonClicked(item: ProductAtcStripTypeData?) = snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(item)


    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) = snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)


    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) = snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)


    override fun onTypeBaseProductCardProductAdded(item: BaseProductCardData?, container: List<ActionItemData>?) = snippetInteractionProvider.onTypeBaseProductCardProductAdded(item, container?.filterNotNull())


    override fun onTypeBaseProductCardProductRemoved(item: BaseProductCardData?, container: List<ActionItemData>?) = snippetInteractionProvider.onTypeBaseProductCardProductRemoved(item, container?.filterNotNull())


    override fun onTypeBaseProductCardNotifyMeClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(item)


    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) = snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)


    override fun onTypeBaseProductCardDisabledProductAdded(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(item)


    override fun onTypeBaseProductCardItemClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardItemClicked(item)


    override fun onTypeBaseProductCardPromoOfferTextClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(item)


    override fun onTypeBaseProductCardTopRightIconClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(item)


    override fun onTypeBaseProductCardTopRightSelectableIconClicked(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(item)


    override fun onTypeBaseProductCardCarouselPageSelected(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(item)


    override fun onTypeBaseProductCardMyListClick(item: BaseProductCardData?) = snippetInteractionProvider.onTypeBaseProductCardMyListClick(item)


    override fun onTypeBaseProductCardV2ProductAdded(item: BaseProductCardDataV2?, container: List<ActionItemData>?) = snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(item, container?.filterNotNull())


    override fun onTypeBaseProductCardV2ProductRemoved(item: BaseProductCardDataV2?, container: List<ActionItemData>?) = snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(item, container?.filterNotNull())


    override fun onTypeBaseProductCardV2NotifyMeClicked(item: BaseProductCardDataV2?, actions: List<ActionItemData>?) = snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(item, actions?.filterNotNull())


    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) = snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)


    override fun onTypeBaseProductCardV2DisabledProductAdded(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(item)


    override fun onTypeBaseProductCardV2PromoOfferTextClicked(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(item)


    override fun onTypeBaseProductCardV2ItemClicked(item: BaseProductCardDataV2?, actions: List<ActionItemData>?) = snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(item, actions?.filterNotNull())


    override fun onTypeBaseProductCardV2BottomButton(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(item)


    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(item)


    override fun onTypeBaseProductCardV2CarouselPageSelected(item: BaseProductCardDataV2?) = snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(item)


    override fun onTypeReceiverProductCardProductAdded(item: ReceiverDetailsProductCardData?, container: List<ActionItemData>?) = snippetInteractionProvider.onTypeReceiverProductCardProductAdded(item, container?.filterNotNull())


    override fun onTypeReceiverProductCardProductRemoved(item: ReceiverDetailsProductCardData?, container: List<ActionItemData>?) = snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(item, container?.filterNotNull())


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


    override fun onType7SnippetStepperDecrease(data: com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data?) = snippetInteractionProvider.onType7SnippetStepperDecrease(data)


    override fun onType7SnippetStepperIncrease(data: com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data?) = snippetInteractionProvider.onType7SnippetStepperIncrease(data)


    override fun onV2ImageTextSnippetDataType59Clicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59?) = snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)


    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59?) = snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)


    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59?) = snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)


    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59?) = snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)


    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) = snippetInteractionProvider.onType29ItemClicked(data)


    override fun onType29ButtonClicked(item: ActionItemData?) = snippetInteractionProvider.onType29ButtonClicked(item)


    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) = snippetInteractionProvider.onType28ItemClicked(data)


    override fun onType36ItemClicked(actionData: ActionItemData?, data: ImageTextSnippetDataType36?, currentState: Boolean) = snippetInteractionProvider.onType36ItemClicked(actionData, data, currentState)


    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) = snippetInteractionProvider.onType36ItemIncremented(data)


    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) = snippetInteractionProvider.onType36ItemDecremented(data)


    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) = snippetInteractionProvider.onType36ItemIncrementFailed(data)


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


    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) = snippetInteractionProvider.onType39ViewImpression(view, data)


    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallCallback?) = snippetInteractionProvider.onType39RightButtonClicked(data, callback)


    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) = snippetInteractionProvider.onType39ItemClicked(data)


    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) = snippetInteractionProvider.onType39InfoClicked(data)


    /**
     * Sets the value at once rather than posting it, so observers see it before this returns; main
     * thread only.
     */
    fun postOrderStatusLD(orderStatus: String) {
        orderStatusLd.value = orderStatus
    }


    override fun performMediaPreviewRemoveActions(
        rv: MediaPreviewSnippetData?,
        position: Int?
    ) {
        snippetInteractionProvider.performMediaPreviewRemoveActions(rv, position)
    }


    override fun onV2ImageTextSnippetType23IncrementFailed(
        v2ImageTextSnippetDataType23: V2ImageTextSnippetDataType23?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(
            v2ImageTextSnippetDataType23
        )
    }


    override fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(
            clickAction
        )
    }


    override fun onV2ImageTextSnippetType30Clicked(
        zV2ImageTextSnippetDataType30: ZV2ImageTextSnippetDataType30?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(zV2ImageTextSnippetDataType30)
    }


    override fun onV2ImageTextSnippetType37RightButtonClicked(
        itemData: V2ImageTextSnippetDataType37?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(
            itemData,
            actionItemData
        )
    }


    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(
            actionItemData
        )
    }


    override fun onV2ImageTextSnippetType46Clicked(
        v2ImageTextSnippetDataType46: V2ImageTextSnippetDataType46?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(
            v2ImageTextSnippetDataType46
        )
    }


    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(
            item
        )
    }


    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            data,
            callback
        )
    }


    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(
            item
        )
    }


    override fun onV2ImageTextSnippetType64Clicked(
        data: V2ImageTextSnippetType64Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }


    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(actionItemData, snippetData)
    }


    override fun onV2ImageTextSnippetType65Clicked(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(actionItemData, snippetData)
    }


    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(clickAction)
    }


    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        rv: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, rv)
    }


    override fun onV2ImageTextType10RightAction2Click(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(item)
    }


    override fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(item)
    }


    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, postBody: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, postBody)
    }


    override fun onV2Type29ItemClicked(snippetDataType: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(snippetDataType)
    }


    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(
            iconData
        )
    }


    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }


    override fun onVerticalSelectableType2Clicked(
        item: VerticalImageTextSelectableSnippetDataType2?
    ) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(
            item
        )
    }


    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(
            data
        )
    }


    override fun onVideoBottomOverlayButtonClicked(itemData: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(
            itemData
        )
    }


    override fun onVideoCarouselPositionChange(
        state: String?,
        isPlaying: Boolean,
        position: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionChange(state, isPlaying, position)
    }


    override fun onVideoCompleted(videoId: String?, source: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, source)
    }


    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }


    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(
            actionItemData,
            snippetData
        )
    }


    override fun onVideoSnippetType4Clicked(
        data: ActionItemData?,
        postbackParams: String?
    ) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(
            data,
            postbackParams
        )
    }


    override fun onVideoSnippetType4Impression(
        data: ActionItemData?,
        postbackParams: String?
    ) {
        snippetInteractionProvider.onVideoSnippetType4Impression(
            data,
            postbackParams
        )
    }


    override fun onVideoSoundToggled(toMute: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(toMute)
    }


    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }


    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData, viewPagerSnippetType6Data
        )
    }


    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(data)
    }


    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(
            data
        )
    }


    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data, tabId, itemId
        )
    }


    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(
            tabId,
            itemId
        )
    }


    override fun onZRadioButtonChecked(data: ZRadioButtonData, groupId: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(
            data,
            groupId
        )
    }


    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(
            actionItemData
        )
    }


    override fun onZTickerSnippetType2Click(rv: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(rv)
    }


    override fun onZV2ImageTextSnippetType18Clicked(
        v2ImageTextSnippetDataType18: V2ImageTextSnippetDataType18?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(
            v2ImageTextSnippetDataType18
        )
    }


    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        clickAction: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, clickAction)
    }


    override fun onZV2ImageTextSnippetType20CopyIconClicked(clickAction: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(
            clickAction
        )
    }


    override fun onZV2ImageTextSnippetType22Clicked(
        data: ZV2ImageTextSnippetDataType22?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }


    override fun onZV2ImageTextSnippetType27StepperDecrease(
        itemData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(
            itemData
        )
    }


    override fun onZV2ImageTextSnippetType27StepperIncrease(
        itemData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(
            itemData
        )
    }


    override fun onZV2ImageTextSnippetType40ButtonClicked(
        clickAction: ActionItemData?,
        buttonData: ButtonData?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(
            clickAction, buttonData
        )
    }


    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }


    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }


    override fun onZV2ImageTextSnippetType47BottomButtonClick(
        item: V2ImageTextSnippetDataType47?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(item)
    }


    override fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(item)
    }


    override fun onZV2ImageTextSnippetType47TopContainerClick(
        item: V2ImageTextSnippetDataType47?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(item)
    }


    override fun onZV3ImageTextSnippetType19Clicked(
        item: V3ImageTextSnippetDataType19?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(
            item, sharedViewProvider
        )
    }


    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)
    }


    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(
            data
        )
    }


    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data, tabId, itemId
        )
    }


    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(
            tabId,
            itemId
        )
    }


    override fun pushTrackingEvent(eventName: String, pixels: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, pixels?.filterNotNull())
    }


    override fun scrollByOffset(offsetX: Int, offsetY: Int) {
        snippetInteractionProvider.scrollByOffset(offsetX, offsetY)
    }


    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        data: List<ITabItemData>?,
        position: Int
    ) {
        snippetInteractionProvider.setupTabLayoutWithViewPager(
            tabLayout,
            data,
            position
        )
    }


    /**
     * Curates the held response's items for the bottom sheet again and posts them. It passes no
     * banner data, and does nothing when no response or items are held.
     */
    fun recurateBottomSheetData() {
        // Reads the same held response that updateSnippetItems edits in place, so its changes are
        // included.
        crystalResponseLiveData.value?.items?.let {
            rvLiveData.postValue(
                curator.curateItems(
                    it,
                    RVType.CRYSTAL_BOTTOMSHEET_RV,
                    null,
                    source
                )
            )
        }
    }


    /**
     * false when disabled. With shouldShowOnce true, it shows only while the
     * "show_switch_order_tooltip" preference is still false. With shouldShowOnce false or null, it
     * always shows. The preference is only read here, never written.
     */
    fun shouldShowTooltip(isEnabled: Boolean, tooltipData: SwitchOrderTooltipData): Boolean {
        // For example, enabled, shouldShowOnce true and the preference already true gives false;
        // enabled with shouldShowOnce null gives true.
        return isEnabled && ((tooltipData.shouldShowOnce == true &&
                !PreferencesManager.getPreferencesWrapper().getBoolean("show_switch_order_tooltip", false))
                || tooltipData.shouldShowOnce != true)
    }


    /**
     * Posts rather than sets, so it may be called from any thread.
     */
    override fun removeSnippet(data: UniversalRvData) {
        removeSnippetEvent.postValue(data)
    }


    /**
     * Both shimmers move together with setValue, so callers must be on the main thread.
     */
    override fun setShimmerOverlayVisibility(shouldShow: Boolean) {
        showShimmerLiveData.value = shouldShow
        showToolbarShimmerLiveData.value = shouldShow
    }


    /**
     * Drops the repository's prefetched copy, so the next load that notifies the adapter fetches a
     * fresh page.
     */
    override fun resetPrefetchedResponse() {
        repository.resetPrefetchedResponse()
    }


    /**
     * Publishes the polling flag, and when polling is turned on starts a load after apiInterval
     * milliseconds, or at once when it is null. Turning it off cancels no running job.
     */
    override fun setShouldEnablePollingLD(shouldEnablePolling: Boolean, apiInterval: Long?) {
        shouldEnablePollingLD.postValue(shouldEnablePolling)
        // getData with firstLoading false keeps the page on screen and replaces any pending load.
        if (shouldEnablePolling) {
                getData(
                    false,
                    apiInterval,
                    true,
                    null
                )

        }
    }


    /**
     * Set synchronously; main thread only.
     */
    fun scrollToSnippet(actionData: ScrollToSnippetIdActionData) {
        scrollToSnippetActionLD.value = actionData
    }


    /**
     * Cancels the pending load and schedules a new one after the current response's interval.
     */
    override fun restartPolling() {
        // Does nothing when no load has ever been started, because job is lateinit.
        if (::job.isInitialized) {
            job.cancel(null)
            // Falls back to a 10 second interval when the response has none
            val pollingInterval = crystalResponseLiveData.value?.refreshInterval ?: 10000L
            // getData cancels again, which does no harm on a job that is already cancelled, and
            // stores the new job.
            getData(
                false,
                pollingInterval,
                true,
                null
            )
        }
    }


    /**
     * Only stores the flag; isTipBottomSheetVisible reads it back.
     */
    override fun setTipBottomSheetVisibility(isVisible: Boolean) {
        isTipBottomSheetVisible = isVisible
    }


    /**
     * Adds the id to the "container_ids_to_be_removed" string set kept in preferences. A null id
     * does nothing.
     */
    override fun saveRemovedContainerId(containerId: String?) {
        // The set ignores duplicates: {"a"} plus "b" gives {"a","b"}, and adding "a" again leaves
        // it the same.
        containerId?.let {
            // A missing set, or one that is not a HashSet, starts a new empty set.
            val containerIdsToBeRemoved: HashSet<String> =
                (PreferencesManager.getPreferencesWrapper().getStringSet(
                    "container_ids_to_be_removed", null
                ) as? HashSet<String>) ?: HashSet()
            // apply adds the id and returns the same set, which is then stored.
            val idsToSave = containerIdsToBeRemoved.apply { add(containerId) }
            // The whole set is written back under the same key.
            PreferencesManager.getPreferencesWrapper()
                .putStringSet("container_ids_to_be_removed", idsToSave)

        }
    }


    // Returns the pending entry animation flag once and then turns it off
    fun shouldAnimateAppBarEntry(): Boolean {
        // A value of null, meaning still undecided, returns false and stays null. A true or false
        // is returned once and leaves false behind.
        val result = animateAppBarEntry?.let {
            animateAppBarEntry = false
            it
        } ?: false

        return result
    }


    /**
     * The position and type go to the provider unchanged; no switcher state here is updated.
     */
    override fun updateCurrentSwitcherPosition(position: Int, type: String) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, type)
    }


    override fun handleScFooterClicked() {
        snippetInteractionProvider.handleScFooterClicked()

    }


    override fun handleScFooterTrigerAction() {
        snippetInteractionProvider.handleScFooterTrigerAction()
    }


    override fun handleFailedScFooterAction(error: String?) {
        snippetInteractionProvider.handleFailedScFooterAction(error)
    }


    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, clickTime: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, clickTime)
    }


    override fun showTooltip(tooltipData: TooltipActionData, tabAvailableWidth: Int, actionView: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, tabAvailableWidth, actionView)
    }


    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isClickedOnPauseButton: Boolean,
        isAutoPause: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, currentPosition, totalDuration, isClickedOnPauseButton, isAutoPause)
    }


    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionItemData)
    }


    /**
     * A null action is not recorded. Each non-null action adds one trigger to the validator that
     * isActionValid asks.
     */
    override fun updateActionCount(actionData: ActionItemData?){
        actionData?.let { actionValidator.recordTrigger(it) }
    }


    override fun showToolTipOnOrderHistorySnippetType2(str1: String?, actionView: View?, toolTipDataContainer: ZTooltipDataContainer) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(str1, actionView, toolTipDataContainer)
    }


    override fun trackOnAudioPlayedPaused(isPlayed: Boolean, clickTime: Double?) {
        snippetInteractionProvider.trackOnAudioPlayedPaused(isPlayed, clickTime)
    }


    override fun trackAudioSaved(data: TrackingData?, clickTime: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, clickTime)
    }


    override fun trackDeliveryInstructionsAudioPillClickEvent(actionName: String, clickTime: Double) {
        snippetInteractionProvider.trackDeliveryInstructionsAudioPillClickEvent(actionName, clickTime)
    }


    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }


    /**
     * Must be called before calculatePeekHeight gives a useful value; until then the height is 0.
     */
    fun updateBaseFragmentContainerheight(height: Int) {
        this.baseFragmentContainerHeight=height
    }


    /**
     * Returns the provider's answer.
     */
    override fun videoPlaybackEnded(): Boolean = snippetInteractionProvider.videoPlaybackEnded()


    /**
     * Set synchronously; main thread only.
     */
    override fun updateAdapterWithData(cwAdapterUpdater: LayoutDetailsItemUpdater) {
        universalListUpdateEvent.value = cwAdapterUpdater
    }


    /**
     * Merges extra JSON into the action's post body and then routes the click through the view's
     * interaction handler, with no item attached.
     */
    override fun updateAndHandleClickAction(
        item: ActionItemData?,
        postBodyAppend: String?,
        callback: ApiCallCallback?
    ) {
        // Merge the appended JSON into the action's existing post body before handling the click
        (item?.actionData as? PostBodyHolder)?.run {
            // Keys already in the action's post body.
            val existing = parseGsonToMap(postBody).toMutableMap()
            // Keys to add; on a clash the appended value wins.
            val append = parseGsonToMap(postBodyAppend)
            // For example, body {"x":"1"} with append {"x":"2","y":"3"} becomes {"x":"2","y":"3"}.
            existing.putAll(append)
            postBody = CommonsKitConfig.gson.toJson(existing)
        }
        // Called whether or not the action data held a post body, so clicks without one are still
        // routed as they are.
        handleClickActionUsingInteractionHandler(item, null, callback)
    }


    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30Clicked(data)
    }


    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30MarkdownClicked(data)
    }


    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30TimerEnd(data)
    }


    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }


    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30ButtonClicked(data)
    }


    override fun trackSoundToggle(
        data: BaseVideoData,
        isMuteClicked: Boolean,
        currentPosition: Long
    ) {
        snippetInteractionProvider.trackSoundToggle(data,isMuteClicked,currentPosition)
    }


    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isClickedOnPlayButton: Boolean,
        isAutoPlay: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData,currentPosition,totalDuration,isClickedOnPlayButton,isAutoPlay)
    }



    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }


    override fun trackVideoLag(
        data: BaseVideoData,
        currentPosition: Long,
        resolution: String
    ) {
        snippetInteractionProvider.trackVideoLag(data,currentPosition,resolution)
    }



    override fun updateCarousalGalleryCurrentItemId(id: String?, isClicked: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id,isClicked)
    }



    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }


    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }


    /**
     * Replaces the stored source id outright with the order id, unlike appendDelInstructionPramas,
     * which merges into the stored JSON.
     */
    override fun updateDelInstructionParams(orderId: String?) {
        repository.setSourceId(orderId)

    }


    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }


    override fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53ButtonClick(data)
    }


    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }


    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }


    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        isExpanded: Boolean
    ) {
        snippetInteractionProvider.updateBillComponentItemExpandedState(data,isExpanded)
    }


    /**
     * Starts the repository call on the main dispatcher, and the shared exception handler catches
     * its failures.
     */
    override fun showInAppReviewPopup() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // The popup data arrives through the repository's showInAppReviewLiveData.
            repository.showInAppReviewPopupData()
        }

    }


    override fun updateButtonState(enableButton: Boolean)
    {
        snippetInteractionProvider.updateButtonState(enableButton)

    }


    override fun setPlayPauseOverlayVisibility(position: Int, overlayType: String, itemDataId: String) {
        snippetInteractionProvider.setPlayPauseOverlayVisibility(position, overlayType, itemDataId)
    }


    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }


    /**
     * Both ids null means the switcher itself was tapped and it is toggled. Any other pair logs
     * the choice and asks the page to show that order.
     */
    override fun onActiveOrderSelected(cartId: String?, orderId: Int?) {
        // Both null means the order switcher itself was tapped rather than a specific order
        if(cartId == null && orderId == null) onClickSwitchOrder()
        else {
            // The order count comes from the switch data of the latest held response, and is null
            // when there is none.
            SafeAnalytics.logEventLegacy(
                hashMapOf(
                    "event_name" to AnalyticsEvent.OrderSwitcherItemClicked.event,
                    "selected_cart_id" to cartId,
                    "selected_order_id" to orderId,
                    "order_count" to (crystalResponseLiveData.value)?.headerData?.switchOrderData?.activeOrders?.size
                )
            )
            // The chosen ids and the "track-order" source go into the model used to replace the
            // page; the order id is passed as text.
            replaceCrystalFragmentForOrderId.postValue(TrackOrderModel(
                cartId,
                orderId.toString(),
                "track-order",
                false
            ))
        }
    }


    /**
     * Builds a CrystalViewModel from fixed constructor values. extraId becomes widgetId,
     * sectionIndex goes into the pageId slot, and itemIndex (1 by default) goes into the
     * crystalPageVersion slot, by position.
     */
    class CrystalViewModelFactory(
        private val cartId: String,
        private val orderId: String,
        private val source: String,
        private val extraId: String?,
        private val getNotificationPermissionState: () -> String,
        private val repository: CrystalRepositoryContract,
        private val curator: CrystalItemCurator,
        private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
        private val sectionIndex: Int,
        private val itemIndex: Int = 1
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Any class other than CrystalViewModel or its supertypes throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast to T is checked by isAssignableFrom before it is made, so the warning is
            // suppressed.
            @Suppress("UNCHECKED_CAST")
            return if (modelClass.isAssignableFrom(CrystalViewModel::class.java)) {
                // Arguments are passed in the constructor's parameter order.
                CrystalViewModel(
                    cartId,
                    orderId,
                    source,
                    extraId,
                    getNotificationPermissionState,
                    repository,
                    curator,
                    snippetInteractionProvider,
                    sectionIndex,
                    itemIndex
                ) as T
            } else throw IllegalArgumentException("Unknown Class Name!")
        }
    }


    /**
     * Returns true only when the action is one this page handles itself (an API action or a
     * snippet update). metaData and type are not used. false tells the caller to handle the action
     * another way.
     */
    override fun handleClickAction(
        actionItemData: ActionItemData?,
        metaData: UniversalRvData?,
        type: RVType?,
        userData: ApiCallCallback?
    ): Boolean {
        // An action without a payload is never handled here.
        return if (actionItemData?.actionData != null) {
            handleCrystalAction(actionItemData, userData)
        } else false
    }


    /**
     * This overload takes MediaPreviewSnippetData; the other one takes rating snippet data. Both
     * forward.
     */
    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.handleInitActions(data)
    }


    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }


    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onExpandButtonClicked(data)
    }


    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    override fun onHeaderClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }


    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(data)
    }


    override fun onInputTextChanged(textInputData: InputData) {
        snippetInteractionProvider.onInputTextChanged(textInputData)
    }


    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }


    override fun onLeftImageClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isCollapsed: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isCollapsed)
    }


    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }


    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }


    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }


    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }


    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    override fun onTabSelected(
        position: Int,
        itemIndex: Int?,
        data: HorizontalTabContainerData
    ) {
        snippetInteractionProvider.onTabSelected(position, itemIndex, data)
    }


    override fun onTextClicked(
        data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onTextClicked(data, actionData)
    }


    /**
     * Opens the tip flow through tipRiderEvent instead of forwarding to the provider. The
     * one-argument overload with a Boolean forwards instead.
     */
    override fun onTipRiderButtonClicked(actionItemData: ActionItemData?, isEnabled: Boolean?) {
        // Set synchronously; main thread only. The ConsumableEvent makes sure the tip screen opens
        // once per tap.
        tipRiderEvent.value = ConsumableEvent(Bundle().apply {
            // The amount is taken from an OpenTipCartAction, and is 0.0 for any other action or
            // none. resId comes from the latest response, and a null isEnabled counts as disabled.
            putSerializable("extra_data", TipsCartInitModel(
                orderId = orderId,
                tipAmount = (actionItemData?.actionData as? OpenTipCartAction)?.amount ?: 0.0,
                resId = crystalResponseLiveData.value?.orderDetails?.resId,
                buttonEnabled = isEnabled ?: false
            ))
        })
    }


    override fun onToggleButtonClicked(
        itemIndex: Int?,
        outerItemIndex: Int?,
        source: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        borderType: Border?,
        attributionData: PrintMeta?
    ) {
        snippetInteractionProvider.onToggleButtonClicked(
            itemIndex,
            outerItemIndex,
            source,
            printSetting,
            sectionType,
            borderType,
            attributionData
        )
    }


    /**
     * This overload takes cart item product card data and passes the action list unfiltered,
     * unlike the BaseProductCardData overloads above.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data, actions)
    }

    override fun onProductCardHighlightClicked(data: HorizontalMediaTextContainerData?) {
        snippetInteractionProvider.onProductCardHighlightClicked(data)
    }


    /**
     * The ProductAtcStripType3DData overloads pass their action lists unfiltered, while the
     * ProductAtcStripTypeData forms above remove nulls first.
     */
    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }


    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }


    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }


    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actions)
    }


    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actions)
    }


    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    override fun onButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onButtonClicked(data, sharedViewProvider)
    }


    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }


    override fun onSnippetClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onSnippetClicked(data, sharedViewProvider)
    }


    override fun onTabSelected(
        position: Int,
        itemIndex: Int?,
        data: TabSnippetType2Data,
        interactionType: String
    ) {
        snippetInteractionProvider.onTabSelected(position, itemIndex, data, interactionType)
    }


    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    override fun onSnippetClicked(data: SelectableHeaderType4Data?, actionData: HeaderType4Data?) {
        snippetInteractionProvider.onSnippetClicked(data, actionData)
    }


    override fun onTabSelected(
        position: Int,
        itemIndex: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        snippetInteractionProvider.onTabSelected(position, itemIndex, data, interactionType)
    }


    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    override fun onButtonClicked(
        data: ActionItemData?,
        timerSnippetDataType2: TimerSnippetDataType2?
    ) {
        snippetInteractionProvider.onButtonClicked(data, timerSnippetDataType2)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }
}
