/*
 * Backs a recycler-view listing whose rows come from AgeConsentRepository through
 * BaseRvDataHolderImpl. The base class receives the same repository twice: once cast to
 * ApiRepository<FetchApiResponseModel> and once as is, so the repository object must implement
 * ApiRepository or construction fails with a ClassCastException. Initial loading is gated by the
 * constructor flag toFetchInitialData, which defaults to false, so the inherited fetch runs only
 * for instances built with true. Separately, callBackendActionApi runs an action fetch on the IO
 * dispatcher and pushes any FetchApiResponseModel it gets into the inherited fetchApiMutableFlow,
 * where collectors receive it. Everything else in the class is the snippet callback surface handed
 * to snippetInteractionProvider, so tap, stepper, media and tracking behaviour for this screen
 * lives in that delegate rather than in this view model.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.animation.Animator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.daldelia.quickdelivery.ui.screens.productListing.repo.AgeConsentRepository
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import java.lang.ref.WeakReference
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * View model for the age consent listing. It acts as its own
 * BaseCalvizoSnippetInteractionProvider, so snippets bound to it reach snippetInteractionProvider
 * through it. Every interaction override below forwards to that delegate, with the same arguments,
 * and adds no logic of its own. A member on the interface with no forward here reaches the
 * delegate through the class delegation.
 */
class AgeConsentViewModel(
    val repository: AgeConsentRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private var toFetchInitialData: Boolean = false
) : BaseRvDataHolderImpl<FetchApiResponseModel>(repository as ApiRepository<FetchApiResponseModel>, repository), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    // ── Backend Action API Call ─────────────────────────────────────────
    fun callBackendActionApi(fetchApiData: FetchApiActionData) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared, and a response that comes back after that is not emitted. Dispatchers.IO keeps
        // the fetch off the main thread. exceptionHandlerForLogger is joined into the context so
        // that an exception thrown inside the block goes to that handler. Because viewModelScope
        // is supervised, one failed call does not cancel other coroutines running in the same
        // scope.
        viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
            // The action is executed against the same repository object that was given to the base
            // class. The result is narrowed with a safe cast. A null result, or a response of any
            // other type, leads to no emission at all, and collectors of fetchApiMutableFlow see
            // nothing for that call. emit is a suspending call, which is one reason it has to sit
            // inside the launched coroutine.
            val response = ApiActionFetcher.executeFetchApiAction(repository, fetchApiData)
            (response as? FetchApiResponseModel)?.let { fetchApiMutableFlow.emit(it) }
        }
    }

    /**
     * Both refresh and showLoader reach the inherited fetch only when toFetchInitialData is true.
     * With the default false, a call such as fetchInitialData(refresh = true, showLoader = true)
     * returns at once. It shows no loader and starts no repository request from this path.
     */
    override fun fetchInitialData(refresh: Boolean, showLoader: Boolean) {
        // The flag is read on every call, not captured once. Nothing in this class reassigns it,
        // so the value chosen at construction decides each call.
        if (toFetchInitialData) {
            // Calling super keeps the base class loading behaviour intact, and the two arguments
            // are passed through in their original order.
            super.fetchInitialData(refresh, showLoader)
        }
    }

    /**
     * The capital O in this name is part of the interface member being overridden. The override
     * modifier requires an exact match, so renaming it to a lowercase form would no longer
     * override anything and would fail to compile.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    /**
     * The parameter is non-null. Kotlin checks it on entry to this public function, so a Java
     * caller that passes null gets an exception here, before the delegate is reached.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * A null list and an empty list are both handed on untouched. Any difference in how they are
     * treated is decided by the delegate, not here.
     */
    override fun bImageTextSnippetType10ImageLoadingStatusChange(data: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType10ImageLoadingStatusChange(data)
    }

    /**
     * actionType is a nullable Long passed as is. No default value is substituted for null in this
     * class.
     */
    override fun bImageTextSnippetType68BottomButtonClicked(data: BVImageTextSnippetType68Data?, actionType: Long?) {
        snippetInteractionProvider.bImageTextSnippetType68BottomButtonClicked(data, actionType)
    }

    /**
     * This and the Stopped callback share the same parameter types (data, id). Only the method
     * name tells the delegate which event happened, so a caller that picks the wrong one still
     * compiles.
     */
    override fun bImageTextSnippetType68Clicked(data: BVImageTextSnippetType68Data?, id: Long?) {
        snippetInteractionProvider.bImageTextSnippetType68Clicked(data, id)
    }

    /**
     * This has the same list-shaped signature as the Type10 loading callback above. The two are
     * told apart only by name.
     */
    override fun bImageTextSnippetType68ImageLoadingStatusChange(data: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType68ImageLoadingStatusChange(data)
    }

    override fun bImageTextSnippetType68Stopped(data: BVImageTextSnippetType68Data?, id: Long?) {
        snippetInteractionProvider.bImageTextSnippetType68Stopped(data, id)
    }

    /**
     * Whatever refresh blocking the delegate applies, it does not touch toFetchInitialData. The
     * gate in fetchInitialData stays as it was built.
     */
    override fun blockRefresh(shouldBlock: Boolean) {
        snippetInteractionProvider.blockRefresh(shouldBlock)
    }

    /**
     * This pairs with fetchOptionsData. This class keeps no record of pending option requests, so
     * any matching of a cancel to an earlier fetch has to happen inside the delegate.
     */
    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(data)
    }

    /**
     * Only a Boolean crosses this call. No snippet data is passed, so the delegate must already
     * know which bottom button is meant.
     */
    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    /**
     * The answer is whatever the delegate returns on this call. Nothing is cached, so each call
     * asks the delegate again.
     */
    override fun checkIfMicrophonePermissionAllowed(): Boolean {
        return snippetInteractionProvider.checkIfMicrophonePermissionAllowed()
    }

    /**
     * Returning the result of a Unit call is the same as calling it and returning nothing. The
     * return keyword changes no behaviour here.
     */
    override fun clearActivity() {
        return snippetInteractionProvider.clearActivity()
    }

    /**
     * All three arguments are nullable and reach the delegate as they are, including a null parser
     * or a null useCase string.
     */
    override fun fetchOptionsData(parser: DropdownSnippetHost?, actionItemData: ZDropdownLayoutData?, useCase: String?) {
        snippetInteractionProvider.fetchOptionsData(parser, actionItemData, useCase)
    }

    /**
     * Both the action and its tracking data may be null. This class does not skip the call when
     * the action is null.
     */
    override fun fireAction(actionData: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionData, baseTrackingData)
    }

    /**
     * A null or blank deeplink string is passed on as is. No check on the deeplink happens at this
     * level.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    /**
     * Unlike handleClickActionEvent, this takes a non-null ActionItemData, so null is rejected at
     * the call site, or by Kotlin's entry check for Java callers.
     */
    override fun handleButtonClickInteraction(clickActionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(clickActionItemData)
    }

    /**
     * This has the same non-null signature as handleButtonClickInteraction. The two differ only by
     * name, so choosing between them is the caller's decision.
     */
    override fun handleClickAction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleClickAction(actionItemData)
    }

    /**
     * This is the nullable counterpart of handleClickAction. A null action still reaches the
     * delegate.
     */
    override fun handleClickActionEvent(actionData: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(actionData)
    }

    /**
     * The list arrives in the same order and with the same contents. No element is filtered,
     * deduplicated or reordered here.
     */
    override fun handleClickActionEvents(actions: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(actions)
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }

    /**
     * Despite the name, the argument is compound-button group data, and null is allowed.
     */
    override fun handleEmptyStateAction(data: CompoundButtonGroupSnippetDataType?) {
        snippetInteractionProvider.handleEmptyStateAction(data)
    }

    /**
     * The form field data is non-null, and the same object is passed on rather than a copy made
     * here.
     */
    override fun handleFormField(fieldData: FormFieldData) {
        snippetInteractionProvider.handleFormField(fieldData)
    }

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data)
    }

    /**
     * handleInitActions has a second overload below that takes MediaPreviewSnippetData?. Because
     * both accept null, a call written as handleInitActions(null) is ambiguous and will not
     * compile without a typed value or a cast.
     */
    override fun handleInitActions(imageTextRatingSnippetDataV2: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.handleInitActions(imageTextRatingSnippetDataV2)
    }

    override fun handleInputFormField(data: InputFieldSnippetData?) {
        snippetInteractionProvider.handleInputFormField(data)
    }

    /**
     * This has the same parameter type as handleFormField. The method name alone tells the
     * delegate that the keyboard back key caused the call.
     */
    override fun handleKeyboardBackPressed(fieldData: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(fieldData)
    }

    override fun handleSelectionConfig(selectionConfig: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(selectionConfig)
    }

    /**
     * A null product card is allowed and reaches the delegate unchanged.
     */
    override fun handleStepperFormField(baseProductCardData: BaseProductCardData?) {
        snippetInteractionProvider.handleStepperFormField(baseProductCardData)
    }

    override fun handleSubtitle1ClickAction(imageTextDataWithEventData: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.handleSubtitle1ClickAction(imageTextDataWithEventData)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    /**
     * The click item comes first and the snippet data second. Both are nullable and of different
     * types, so swapping them would not compile.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(clickItem: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(clickItem, data)
    }

    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    /**
     * The view model itself stores no reference to the activity. Whatever reference exists after
     * this call is held by the delegate.
     */
    override fun initActivity(fragmentActivity: FragmentActivity) {
        snippetInteractionProvider.initActivity(fragmentActivity)
    }

    /**
     * The Boolean decision comes entirely from the delegate. This class adds no rule about whether
     * a new radio selection is allowed.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(data)
    }

    override fun onActionItem1Clicked(opt1: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(opt1)
    }

    override fun onActionItem2Clicked(opt2: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(opt2)
    }

    /**
     * updateSnippet is a plain Boolean passed through. The choice of whether the snippet is
     * refreshed rests with the delegate.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, updateSnippet: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, updateSnippet)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItemData)
    }

    /**
     * ActiveOrder is non-null here, so a missing order cannot be signalled through this method.
     */
    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        snippetInteractionProvider.onActiveOrderSelected(activeOrder)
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

    override fun onAddressTagFieldFocussed(addressField: AddressField?) {
        snippetInteractionProvider.onAddressTagFieldFocussed(addressField)
    }

    /**
     * shouldAdd carries both directions, add and remove, through a single callback. The delegate
     * reads it to decide which one applies.
     */
    override fun onAddressTagStateChanged(addressTag: AddressTag, shouldAdd: Boolean) {
        snippetInteractionProvider.onAddressTagStateChanged(addressTag, shouldAdd)
    }

    /**
     * The tag is non-null and the text is a non-null String. An empty string is therefore the only
     * way to report cleared text through this call.
     */
    override fun onAddressTagTextChanged(addressTag: AddressTag, textData: String) {
        snippetInteractionProvider.onAddressTagTextChanged(addressTag, textData)
    }

    /**
     * tag may be null while fieldId is required. A cross tap is always tied to a field id, even
     * when no tag is known.
     */
    override fun onAddressTagTextCrossClicked(tag: String?, fieldId: String) {
        snippetInteractionProvider.onAddressTagTextCrossClicked(tag, fieldId)
    }

    /**
     * Each of the four animation callbacks passes the same Animator object it received. The view
     * model does not start, stop or keep the animation.
     */
    override fun onAnimationCancel(indexingData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationCancel(indexingData, animation)
    }

    override fun onAnimationEnd(indexingData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationEnd(indexingData, animation)
    }

    override fun onAnimationRepeat(indexingData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationRepeat(indexingData, animation)
    }

    override fun onAnimationStart(indexingData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationStart(indexingData, animation)
    }

    /**
     * All three parameters are nullable, including the changed flag, so null reaches the delegate
     * as a third state, not as false.
     */
    override fun onApplyToAllButtonClicked(index: Int?, data: PrintSetting?, changed: Boolean?) {
        snippetInteractionProvider.onApplyToAllButtonClicked(index, data, changed)
    }

    override fun onAudioPillCancelled(clickItem: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(clickItem)
    }

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(locationAudioData)
    }

    /**
     * apiCallback is passed on and never invoked by this class. Any completion signal must come
     * from the delegate.
     */
    override fun onAudioRemoved(
        data: DeliveryInstructionsV2Data?,
        locationAudioData: LocationAudioData?,
        apiCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onAudioRemoved(data, locationAudioData, apiCallback)
    }

    /**
     * This has the same three-argument shape as onAudioRemoved. Only the name separates saving
     * from removal.
     */
    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        locationAudioData: LocationAudioData?,
        apiCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onAudioSaved(data, locationAudioData, apiCallback)
    }

    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextChanged(data)
    }

    /**
     * The focus flag comes first and the data second, which is the reverse of onInputFocusChanged
     * further down.
     */
    override fun onAutoSizeEditTextFocusChanged(gainedAutoSizeEditTextFocus: Boolean, data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextFocusChanged(gainedAutoSizeEditTextFocus, data)
    }

    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextMaxLineLimitReached(data)
    }

    /**
     * position is a non-null Int while data may be null. The position still arrives when there is
     * no pager data.
     */
    override fun onBCarouselClicked(position: Int, data: BViewPagerData?) {
        snippetInteractionProvider.onBCarouselClicked(position, data)
    }

    /**
     * The page-selected callback carries only the action list and no position. Any position lookup
     * is done elsewhere.
     */
    override fun onBCarouselPageSelected(data: List<ActionItemData>?) {
        snippetInteractionProvider.onBCarouselPageSelected(data)
    }

    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterSnippetV2Clicked(data)
    }

    override fun onBFooterTittleSuffixClicked(data: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterTittleSuffixClicked(data)
    }

    /**
     * Both the outer list and its elements may be null. A list like [null, action] is passed
     * through as is.
     */
    override fun onBFormFieldType2SnippetInteracted(
        formFieldDataType2: ReceiverFormFieldDataType2?,
        actionItemData: ActionItemData?,
        changedData: List<ActionItemData?>?
    ) {
        snippetInteractionProvider.onBFormFieldType2SnippetInteracted(formFieldDataType2, actionItemData, changedData)
    }

    /**
     * A null click item is allowed. Nothing is checked before the delegate is called.
     */
    override fun onBGActionButtonClicked(clickItem: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(clickItem)
    }

    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        snippetInteractionProvider.onBIconTextCardSnippetClicked(data)
    }



    /**
     * A null preview snippet is passed on. Deciding what a tap on missing data means is left to
     * the delegate.
     */
    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onBImagePreviewSnippetClicked(data)
    }


    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {
        snippetInteractionProvider.onBImageTextSnippetType1Clicked(data)
    }


    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {
        snippetInteractionProvider.onBImageTextSnippetType3Clicked(data)
    }


    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {
        snippetInteractionProvider.onBImageTextSnippetType4Clicked(data)
    }


    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) {
        snippetInteractionProvider.onBImageTextSnippetType5Clicked(data)
    }


    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Clicked(data)
    }


    /**
     * The Type6 snippet has three separate tap callbacks: the whole card, the right icon and
     * subtitle 2. They share one data type and differ only by name.
     */
    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6RightIconClicked(data)
    }


    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Subtitle2Clicked(data)
    }


    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) {
        snippetInteractionProvider.onBImageTextSnippetType8Clicked(data)
    }


    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        snippetInteractionProvider.onBImageTextSnippetType9Clicked(data)
    }


    /**
     * Only the action list is passed, with no snippet data. A null or empty list reaches the
     * delegate unchanged.
     */
    override fun onBStoriesSnippetType1Clicked(actions: List<ActionItemData>?) {
        snippetInteractionProvider.onBStoriesSnippetType1Clicked(actions)
    }


    /**
     * The three text-list callbacks share one data type. The text index lives only in the method
     * name.
     */
    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText1Clicked(data)
    }


    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText2Clicked(data)
    }


    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText3Clicked(data)
    }


    /**
     * Timer completion is reported with the snippet data. This class does not track timers itself.
     */
    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(data)
    }


    /**
     * This has the same signature as onBTipSnippetPillClicked. Apply and pill taps are separated
     * only by name.
     */
    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(data, pillData)
    }


    /**
     * isChecked is non-null even though data may be null.
     */
    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(data, isChecked)
    }


    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(data, pillData)
    }


    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(data, buttonData)
    }


    /**
     * show is a plain Boolean. Showing and hiding the keyboard share this one method.
     */
    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, show: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(data, show)
    }


    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1Clicked(data)
    }


    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1ToggleButtonClicked(data)
    }


    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBgImageClick(data)
    }


    /**
     * sharedViewProvider is handed on for the delegate's use. This view model does not touch any
     * view from it.
     */
    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onBgMediaClicked(data, sharedViewProvider)
    }


    /**
     * The click and page-selected callbacks here share (Int, ZViewPagerV2Data?). The position is
     * passed without any bounds check.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }


    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }


    /**
     * anchorView is non-null and is not stored here. calledFrom may be null.
     */
    override fun onBillComponentInfoIconClick(data: InfoIcon, calledFrom: String?, anchorView: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(data, calledFrom, anchorView)
    }


    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(data)
    }


    /**
     * callback is passed on and not invoked by this class.
     */
    override fun onBottomActionsCheckboxClick(data: DeliveryInstructionsV2Data?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(data, callback)
    }


    /**
     * onBottomButtonClicked has several single-argument overloads with nullable types. A bare
     * onBottomButtonClicked(null) is ambiguous and will not compile without a cast.
     */
    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(data)
    }


    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }


    /**
     * This three-argument overload is picked by arity as well as by type. Here calledFrom and
     * callback are nullable, while data decides the overload.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, calledFrom: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, calledFrom, callback)
    }


    override fun onBottomContainerClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }


    /**
     * The pill data is non-null, which sets it apart from most tap callbacks in this class.
     */
    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        snippetInteractionProvider.onBoxPillSnippetClicked(item)
    }


    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton1Clicked(data)
    }


    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton2Clicked(data)
    }


    /**
     * onButtonClicked is overloaded on CrystalMapSnippetData?, CrystalMapSnippetV2Data?,
     * ActionItemData? and two-argument forms. The compile-time type of the argument picks the
     * overload, so changing a caller's declared type can silently route it to a different
     * callback.
     */
    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    /**
     * The action item and the action list are both passed, and either may be null. Nothing here
     * picks one over the other.
     */
    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, actionItem: ActionItemData?, actionItemDataList: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, actionItem, actionItemDataList)
    }


    /**
     * This has the same shape as the 3D variant above. The two are separated by the data type of
     * the first argument.
     */
    override fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, actionItem: ActionItemData?, actionItemDataList: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(data, actionItem, actionItemDataList)
    }


    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }


    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }


    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }


    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }


    /**
     * trackingSource travels alongside the tap. The view model does not add tracking itself.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, data, trackingSource)
    }


    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionItemData, data)
    }


    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionItemData, data)
    }


    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }


    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }


    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(actionItemData)
    }


    /**
     * There are no arguments, so the delegate gets no detail about which carousel was touched.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }


    /**
     * The position comes from the caller and is not checked against any list size here.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, data)
    }


    /**
     * The instruction data is non-null, while the action item may be null.
     */
    override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionItemData)
    }


    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }


    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }


    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DClicked(data)
    }


    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(data)
    }


    /**
     * There are no arguments. The delegate must keep its own state to know which cart strip
     * finished animating.
     */
    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }


    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(data)
    }


    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(data)
    }


    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(data)
    }


    override fun onCenterMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onCenterMediaClicked(data, sharedViewProvider)
    }


    /**
     * Four arguments are passed in order. checkBoxData and calledFrom are nullable, and callback
     * is passed on without being called here.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, calledFrom: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBoxData, calledFrom, callback)
    }


    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(actionItemData)
    }


    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(data)
    }


    /**
     * Compound-button check changes carry only the data. The new checked state, if any, is inside
     * that object.
     */
    override fun onCheckedChanged(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(data)
    }


    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(data)
    }


    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }


    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(data)
    }


    /**
     * isCollapsed is non-null and passed as is. This class does not flip or store it.
     */
    override fun onCollapsedButtonClick(data: TextCollapsibleSnippetData?, isCollapsed: Boolean) {
        snippetInteractionProvider.onCollapsedButtonClick(data, isCollapsed)
    }


    /**
     * This overload takes BCollapsibleButtonRendererData?. The other overload takes
     * ZCollapsibleButtonRendererData?, so onCollapsibleItemClicked(null) is ambiguous.
     */
    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }


    override fun onCompoundButtonNotifyMeClicked(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(data, actions)
    }


    /**
     * The action list is non-null but may be empty. The three stepper callbacks (decrement,
     * increment, increment fail) share this exact signature.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(data, actions)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(data, actions)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(data, actions)
    }

    /**
     * The arguments are positional, and count and index are both Int?. Swapping them at a call
     * site still compiles. For example, count 3 at index 1 passed as (1, 3) reaches the delegate
     * with the values reversed.
     */
    override fun onConfigurationChanged(count: Int?, index: Int?,  sectionType: String?, printSetting: PrintSetting?, type: String?, border: Border?, isAdd: Boolean?, printMeta: PrintMeta?) {
        snippetInteractionProvider.onConfigurationChanged(count, index,  sectionType, printSetting,  type, border, isAdd, printMeta)
    }


    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }


    /**
     * A credits checkbox state is reported as a bare Boolean, with no snippet data.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }


    override fun onCrystalBottomContainerButtonClicked(crystalSnippetDataType6: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(crystalSnippetDataType6)
    }


    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }


    /**
     * value is an Int passed without a range check. For example, 0 or 7 stars reaches the delegate
     * exactly as given.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, snippetData: CrystalSnippetDataType1?, value: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(actionData, snippetData, value)
    }


    /**
     * The snippet argument is named type but holds CrystalSnippetDataType1 data. index is a
     * non-null Int.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, type: CrystalSnippetDataType1?, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(actionItemData, type, index)
    }


    override fun onCrystalSnippet1RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(actionItemData)
    }


    /**
     * Three button callbacks (first, mid, second) share the non-null CrystalSnippetDataType2
     * parameter and differ only by name.
     */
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


    override fun onCrystalSnippetType6RightIcon2Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(type)
    }


    /**
     * The secondary actions provider is passed as a third, nullable object. This class does not
     * query it.
     */
    override fun onCrystalSnippetType6RightItemClicked(actionItemData: ActionItemData?, secondaryActionsProvider: SecondaryActionsProvider?, type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(actionItemData, secondaryActionsProvider, type)
    }


    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }


    /**
     * This CrystalSnippetDataType1 is the calvizoCommonsKit type, written out in full because the
     * imported CrystalSnippetDataType1 is the zomato one used by the onCrystalSnippet1 callbacks.
     * Replacing the full name with the short one would bind it to the other class and break the
     * override.
     */
    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(data)
    }


    /**
     * Uses the same fully qualified calvizoCommonsKit type as onCrystalV2RightButtonClicked, not
     * the imported one.
     */
    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(data)
    }


    /**
     * Uses the same fully qualified calvizoCommonsKit type as onCrystalV2RightButtonClicked, not
     * the imported one.
     */
    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(data)
    }


    /**
     * rootView is a nullable String, not a View. It is passed on as text.
     */
    override fun onCustomButtonClicked(actionItemData: ActionItemData?, rootView: String?) {
        snippetInteractionProvider.onCustomButtonClicked(actionItemData, rootView)
    }


    override fun onCustomStripClicked(customStripData: CustomStripData?, rootView: String?) {
        snippetInteractionProvider.onCustomStripClicked(customStripData, rootView)
    }


    /**
     * The order differs from onConfigurationChanged: here type comes before printSetting, and
     * sectionType, a non-null String, comes after it. Passing the nullable type into the
     * sectionType slot will not compile, but the reverse swap does.
     */
    override fun onDecrementClicked(count: Int?, index: Int?,  type: String?, printSetting: PrintSetting?, sectionType: String, border: Border?, printMeta: PrintMeta?, quantity: Int?) {
        snippetInteractionProvider.onDecrementClicked(count, index,  type, printSetting,  sectionType, border, printMeta, quantity)
    }


    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(data)
    }


    override fun onDeliveryInstructionButtonEdited(isEnabled: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEnabled)
    }


    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }


    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }


    /**
     * Taps on disabled compound buttons have their own callback. The delegate can react to them
     * without them counting as selections.
     */
    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(data)
    }


    /**
     * Both the field data and the chosen item may be null.
     */
    override fun onDropdownItemClicked(data: FormFieldDataType2?, item: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(data, item)
    }


    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }


    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }


    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }


    /**
     * This three-argument overload carries playbackInfo and isSkuClick. The other
     * onExpandButtonClicked takes only ExpandCollapseType1Data?, so the two are told apart by
     * arity.
     */
    override fun onExpandButtonClicked(snippetData: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isSkuClick: Boolean) {
        snippetInteractionProvider.onExpandButtonClicked(snippetData, playbackInfo, isSkuClick)
    }


    override fun onExpandableTextClicked(item: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(item)
    }


    override fun onFabSnippetClicked(data: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(data)
    }


    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }


    /**
     * payload is a nullable Int, and null is not replaced with any default here.
     */
    override fun onFeedbackButtonClicked(actionData: ActionItemData?, payload: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(actionData, payload)
    }


    /**
     * Focus is reported as a bare Boolean, with no field identity attached.
     */
    override fun onFocusChange(isFocussed: Boolean) {
        snippetInteractionProvider.onFocusChange(isFocussed)
    }


    /**
     * onFooterButtonClicked has overloads for CrystalMapSnippetData?, CrystalMapSnippetV2Data? and
     * CrystalSnippetDataType6?. Only a typed argument selects one.
     */
    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(data)
    }


    /**
     * inputFieldText is passed as the same CharSequence object, not converted to a String here.
     * textView may be null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, textView: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, textView)
    }


    override fun onFormFieldType2FocusClear(isFocussed: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(isFocussed)
    }


    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocussed: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(isFocussed)
    }


    /**
     * The selected item and the full item list are both passed, and either may be null.
     */
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, item: ActionItemData?, items: List<ActionItemData>?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(data, item, items)
    }


    /**
     * root and textboxView are non-null and come before the focus flag.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, isFocussed: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, isFocussed)
    }


    /**
     * updatedData is Any?, so no type check happens here. shouldValidate may be null, and null
     * reaches the delegate as a distinct value rather than being treated as false.
     */
    override fun onFormFieldUpdated(cell: IFormValidatable?, updatedData: Any?, shouldValidate: Boolean?) {
        snippetInteractionProvider.onFormFieldUpdated(cell, updatedData, shouldValidate)
    }


    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }


    /**
     * Both the video data and the playback info are required here. This is unlike most media
     * callbacks in this class.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }


    /**
     * The two game snippet callbacks share (ActionItemData?, View?) and differ only by the type
     * number in the name.
     */
    override fun onGameSnippetType1AssetClicked(actionItemData: ActionItemData?, assetContainer: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(actionItemData, assetContainer)
    }


    override fun onGameSnippetType2AssetClicked(actionItemData: ActionItemData?, assetContainer: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(actionItemData, assetContainer)
    }


    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(data)
    }


    /**
     * The three grid callbacks (bottom background, container view, top background) all take
     * GridContainerData?.
     */
    override fun onGridBottomBgClicked(carouselVM: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(carouselVM)
    }


    override fun onGridContainerViewClicked(carouselVM: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(carouselVM)
    }


    override fun onGridTopBgClicked(carouselVM: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(carouselVM)
    }


    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(data)
    }


    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(data)
    }


    /**
     * This overload takes ImageTextSnippetDataTypeHeaderLite?. The other one takes
     * ImageTextDataTypeHeader?, so onHeaderClicked(null) will not compile without a cast.
     */
    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }


    /**
     * The header data and the tapped item are separate. Either may be null.
     */
    override fun onHeaderRightIcon2Clicked(data: ImageTextDataTypeHeader?, item: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(data, item)
    }


    override fun onHeaderRightIconClicked(data: ImageTextDataTypeHeader?, item: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIconClicked(data, item)
    }


    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }


    override fun onHeaderSnippetType9BottomContainerClicked(headerSnippetDataType9: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(headerSnippetDataType9)
    }


    /**
     * Only the button data is passed, not the header snippet it belongs to.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(rightButton: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(rightButton)
    }


    override fun onHeaderTittleSuffixClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(data)
    }


    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }


    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }


    override fun onHeaderType3Clicked(item: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(item)
    }


    override fun onHeaderType4Clicked(item: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(item)
    }


    override fun onHeaderType4RightButtonClicked(item: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(item)
    }


    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }


    /**
     * resourceName may be null, and it is passed as is.
     */
    override fun onHideFooter(resourceName: String?) {
        snippetInteractionProvider.onHideFooter(resourceName)
    }


    override fun onHorizontalContainerBgClicked(carouselVM: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(carouselVM)
    }


    /**
     * absolutePosition and count are both Int, so swapping them compiles. For example, snapping to
     * item 2 of 5 must arrive as (2, 5).
     */
    override fun onHorizontalContainerSnapPositionChange(absolutePosition: Int, count: Int, horizontalVM: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(absolutePosition, count, horizontalVM)
    }


    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }


    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }


    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(data)
    }


    override fun onHorizontalRVBottomTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(actionItemData)
    }


    /**
     * The impression tag is a nullable String and comes before the list provider.
     */
    override fun onHorizontalRVItemInteraction(impressionTypeTag: String?, horizontalPaginationVMData: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(impressionTypeTag, horizontalPaginationVMData)
    }


    /**
     * horizontalRvData is non-null, while itemView may be null. No view is kept by this class.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, itemView: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, itemView)
    }


    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(data)
    }


    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(data)
    }


    /**
     * This overload takes ImageAspirationCardData?. The other one takes ImageUnboundedCardData?,
     * so a null argument needs a cast.
     */
    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(data)
    }


    /**
     * The list is passed through as is. Null and empty lists are not told apart here.
     */
    override fun onImageLoadingStatusChange(isFailed: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(isFailed)
    }


    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(data)
    }


    /**
     * position is a non-null Int. It is passed without any check against list bounds.
     */
    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, position: Int) { snippetInteractionProvider.onInputImageTextSnippetButtonClickHandled(data, position) }



    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) { snippetInteractionProvider.onInputImageTextSnippetTitleClicked(data) }


    override fun onInstructionParamsUpdated(params: String?) { snippetInteractionProvider.onInstructionParamsUpdated(params) }


    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) { snippetInteractionProvider.onImageUnboundedCardClicked(data) }


    override fun onInformationStripRightIconClicked(data: OfferCarouselItemSnippetData?) { snippetInteractionProvider.onInformationStripRightIconClicked(data) }


    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) { snippetInteractionProvider.onInformationStripOfferClick(data) }


    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) { snippetInteractionProvider.onImageWithOverlappingTextButtonClicked(data) }


    override fun onImageTextType33ButtonClick(data: ActionItemData?) { snippetInteractionProvider.onImageTextType33ButtonClick(data) }


    /**
     * Four Type33 callbacks (top-right button, cross button, click, impression) take the same
     * non-null data. They differ only by name.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) { snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data) }


    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) { snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data) }


    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) { snippetInteractionProvider.onImageTextSnippetType33Clicked(data) }


    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) { snippetInteractionProvider.onImageTextSnippetType33Impression(data) }


    /**
     * The Type26 click and viewed callbacks share one data type. Impressions and taps reach the
     * delegate as separate methods.
     */
    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {snippetInteractionProvider.onImageTextType26ItemClicked(type) }


    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) { snippetInteractionProvider.onImageTextType26ItemViewed(type) }


    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) { snippetInteractionProvider.onImageTextType25Click(type) }


    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) { snippetInteractionProvider.onImageTextType23Click(type) }


    /**
     * Type22 has separate impression and click methods with identical parameters.
     */
    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) { snippetInteractionProvider.onImageTextType22Impression(type) }



    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) { snippetInteractionProvider.onImageTextType22Click(type) }


    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) { snippetInteractionProvider.onImageTextType21Impression(type) }


    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) { snippetInteractionProvider.onImageTextType21Click(type) }


    /**
     * Type18 has three callbacks (overlay image click, impression, click) that take the same
     * nullable data.
     */
    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) { snippetInteractionProvider.onImageTextType18OverlayImageClick(type) }


    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) { snippetInteractionProvider.onImageTextType18Impression(type) }



    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) { snippetInteractionProvider.onImageTextType18Click(type) }


    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) { snippetInteractionProvider.onImageTextType17Click(type) }


    /**
     * Unlike its neighbours, the Type16 click takes non-null data.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) { snippetInteractionProvider.onImageTextType16Click(dataType16) }


    /**
     * Three Type15 V2 callbacks (action, right action, bottom action) share one parameter type and
     * differ only by name.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) { snippetInteractionProvider.onImageTextType15V2ActionClick(type) }


    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) { snippetInteractionProvider.onImageTextType15V2RightActionClick(type) }


    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) { snippetInteractionProvider.onImageTextType15V2BottomActionClick(type) }


    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) { snippetInteractionProvider.onImageTextType14V2RightActionClick(type) }


    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) { snippetInteractionProvider.onImageTextType14V2Impression(type) }


    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) { snippetInteractionProvider.onImageTextType10BottomButtonClick(type) }


    /**
     * The three Type32 V2 callbacks take non-null data, so null is rejected on entry.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) { snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data) }


    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) { snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data) }


    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) { snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data) }


    /**
     * The button data comes before the snippet data, while the Type43 click puts the action item
     * first. Both arguments are nullable.
     */
    override fun onImageTextType43ButtonClick(data: ButtonData?, type: ImageTextSnippetDataType43?) { snippetInteractionProvider.onImageTextType43ButtonClick(data, type) }


    override fun onImageTextType43Click(data: ActionItemData?, type: ImageTextSnippetDataType43?) { snippetInteractionProvider.onImageTextType43Click(data, type) }


    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) { snippetInteractionProvider.onImageTextType42Click(type) }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) { snippetInteractionProvider.onImageTextType41Click(type) }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) { snippetInteractionProvider.onImageTextType35Click(type) }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) { snippetInteractionProvider.onImageTextType31Click(type) }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) { snippetInteractionProvider.onImageTextType2Click(type) }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) { snippetInteractionProvider.onImageTextType30Click(type) }

    /**
     * Both the right button and the right icon of Type30 have callbacks. The button one passes
     * snippet data, and the icon one passes only an ActionItemData?.
     */
    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) { snippetInteractionProvider.onImageTextType30RightButtonClick(type) }

    override fun onImageTextType30RightIconClick(data: ActionItemData?) { snippetInteractionProvider.onImageTextType30RightIconClick(data) }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) { snippetInteractionProvider.onImageTextType8Click(type) }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) { snippetInteractionProvider.onImageTextType7Click(type) }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) { snippetInteractionProvider.onImageTextType7V10ActionClick(type) }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) { snippetInteractionProvider.onImageTextType6V2Click(type) }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) { snippetInteractionProvider.onImageTextType7V2Click(type) }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) { snippetInteractionProvider.onImageTextType6Click(type) }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) { snippetInteractionProvider.onImageTextType5Click(type) }

    /**
     * The WeakReference wrapper is passed on as is. This class does not dereference it, so it
     * takes no strong hold on the view.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, weakReferenceView: WeakReference<View>?) { snippetInteractionProvider.onImageTextType5TopRightIconClick(data, weakReferenceView) }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) { snippetInteractionProvider.onImageTextType4Click(type) }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) { snippetInteractionProvider.onImageTextSnippetType11Click(type) }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) { snippetInteractionProvider.onImageTextType1V2Click(type) }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) { snippetInteractionProvider.onImageTextType1Click(type) }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) { snippetInteractionProvider.onImageTextType9V2Click(type) }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) { snippetInteractionProvider.onImageTextType9Click(type) }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) { snippetInteractionProvider.onImageTextType3V2Click(type) }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) { snippetInteractionProvider.onImageTextType3Click(type) }

    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) { snippetInteractionProvider.onImageTextTagSnippetClicked(data) }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) { snippetInteractionProvider.onImageTextType2V2Click(type) }

    /**
     * text is a non-null String, so empty input arrives as an empty string rather than null.
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) { snippetInteractionProvider.onInputFieldButtonClick(data, text) }

    override fun onInteractiveLottieSnippetType1Clicked(data: InteractiveLottieSnippetDataType1?) { snippetInteractionProvider.onInteractiveLottieSnippetType1Clicked(data) }

    override fun onInteractiveLottieSnippetType1RightAnimationClicked(data: InteractiveLottieSnippetDataType1?) { snippetInteractionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(data) }

    /**
     * Here the focus flag comes before the data. That is the same order as
     * onAutoSizeEditTextFocusChanged.
     */
    override fun onInputFocusChanged(hasFocus: Boolean, data: TextInputLayoutSnippetData?) { snippetInteractionProvider.onInputFocusChanged(hasFocus, data) }

    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) { snippetInteractionProvider.onInputRightButtonClicked(data) }

    /**
     * This overload takes non-null TextInputLayoutSnippetData. The other one takes non-null
     * InputData, so each call needs a value of one of those two types.
     */
    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) { snippetInteractionProvider.onInputTextChanged(textInputLayoutSnippetData) }

    override fun onInputTextErrorShown() { snippetInteractionProvider.onInputTextErrorShown() }

    override fun onInputFieldFocused(data: InputFieldSnippetData?) { snippetInteractionProvider.onInputFieldFocused(data) }

    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) { snippetInteractionProvider.onInstructionListingBottomButtonClicked(data) }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) { snippetInteractionProvider.onInfoRailType5ButtonClicked(data) }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) { snippetInteractionProvider.onInfoRailType5AnimationStarted(data) }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) { snippetInteractionProvider.onInfoRailType5AnimationFinished(data) }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) { snippetInteractionProvider.onInfoRailType4RightIconClicked(data) }

    /**
     * The Type4 info rail click takes a non-null action, while its right icon callback accepts
     * null.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) { snippetInteractionProvider.onInfoRailType4Clicked(actionItemData) }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) { snippetInteractionProvider.onInfoRailType9ButtonClick(data) }

    /**
     * The parameter order is quantity, minQuantity, maxQuantity (a String), then print fields, and
     * idx comes last, unlike onDecrementClicked where the index is second. quantity and
     * minQuantity are both Int?, so swapping them compiles. For example, a quantity of 2 with a
     * minimum of 1 passed as (1, 2) reaches the delegate reversed.
     */
    override fun onIncrementClicked(quantity: Int?, minQuantity: Int?, maxQuantity: String?, title: PrintSetting?, sectionType: String,  border: Border?, printMeta: PrintMeta?, idx: Int?) { snippetInteractionProvider.onIncrementClicked(quantity, minQuantity, maxQuantity, title, sectionType, border, printMeta, idx) }

    /**
     * onItemClicked has a second overload taking non-null ZMultiScrollViewRvDataItem. A call with
     * a literal null can only match this RailItemsData? overload.
     */
    override fun onItemClicked(data: RailItemsData?) { snippetInteractionProvider.onItemClicked(data) }


    /**
     * onLeftImageClicked has three overloads: CrystalSnippetDataType2 (non-null),
     * CrystalSnippetDataType6? and the imported CrystalSnippetDataType1 (non-null). A null
     * argument can only resolve to the Type6 overload.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    /**
     * A null overlay type is allowed and is passed on as is.
     */
    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {
        snippetInteractionProvider.onLoadingErrorOverlayButtonClick(type)
    }


    override fun onLocationFieldTextChanged(field: AddressField?) {
        snippetInteractionProvider.onLocationFieldTextChanged(field)
    }


    /**
     * This overload takes CrystalMapSnippetData? with a flag named isCollapsed. The V2 overload
     * names its flag isExpanded. Neither one inverts the Boolean, so each caller must send the
     * value its own overload expects.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isCollapsed: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isCollapsed) 
    }


    /**
     * A null provider is passed through, and no quantity limit is checked here.
     */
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


    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }


    /**
     * The Boolean comes entirely from the delegate. This class adds no stepper rule of its own.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean =
        snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()


    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }


    /**
     * Because of the expression body, this override's return type is inferred from the delegate
     * call's result.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?) =
        snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)


    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }


    /**
     * The name spelling must stay as the interface declares it for the override to match.
     */
    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }


    /**
     * The button action and the snippet data are passed in that order. Both are nullable.
     */
    override fun onMultilineButtonClicked(
        buttonData: ActionItemData?,
        snippetData: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(buttonData, snippetData)
    }


    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(item)
    }


    override fun onMultilineTextSnippetType3ButtonClicked(typeData: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(typeData)
    }


    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }


    override fun onMultilineType2SnippetClick(snippetData: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(snippetData)
    }


    /**
     * isMuted is non-null and is passed without being stored. This view model keeps no audio
     * state.
     */
    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }


    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }


    /**
     * The offer lists and positions are passed in the given order. unlockedOffersIdentifiers is
     * non-null but may be empty, and pos is not checked against it.
     */
    override fun onNudgeClicked(
        data: RightNudgeData,
        container: OfferCarouselItemSnippetData?,
        pos: Int,
        unlockedOffersIdentifiers: List<String>,
        offerSnippetData: OfferCarouselItemSnippetData?
    ) {
        snippetInteractionProvider.onNudgeClicked(data, container, pos, unlockedOffersIdentifiers, offerSnippetData)
    }


    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }


    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(data)
    }


    /**
     * The action list is non-null, so a timer end with no actions arrives as an empty list.
     */
    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        snippetInteractionProvider.onOfferTimerEnded(actions)
    }


    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(actionData)
    }


    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(item)
    }


    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionData)
    }


    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(item)
    }


    /**
     * Long presses on the title container have their own callback, separate from taps on the
     * snippet.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(item)
    }


    override fun onOrderHistoryType2BottomLeftButtonClicked(actionData: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(actionData)
    }


    /**
     * The snippet data and the action item are both nullable and of different types, so swapping
     * them does not compile.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionItemData)
    }


    /**
     * The capitalisation in this name is fixed by the interface member it overrides.
     */
    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(actionItemData)
    }


    /**
     * newRating is an Int passed without a range check. The delegate receives the raw value.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, newRating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, newRating)
    }


    /**
     * text, actionItemData and view may each be null. The view is not kept here.
     */
    override fun onOrderHistoryType2RightIconClicked(text: String?, actionItemData: ActionItemData?, view: View?) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(text, actionItemData, view)
    }


    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }


    override fun onOrderHistoryType2SnippetClicked(item: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(item)
    }


    override fun onOrderHistoryType2SnippetTopContainerClicked(item: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(item)
    }


    override fun onOrderHistoryType2TopRightButtonClicked(item: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(item, actionData)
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


    override fun onOverlayBadgeClicked(actionItems: List<ActionItemData>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(actionItems)
    }


    override fun onOverlayStateChanged(actionItemData: List<ActionItemData>?, state: Boolean?) {
        snippetInteractionProvider.onOverlayStateChanged(actionItemData, state)
    }


    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onPaymentOptionClicked(data)
    }


    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        snippetInteractionProvider.onPdpVideoSnippetClicked(data)
    }


    /**
     * pillData is the nested PillSnippetType2Data.PillData type, passed together with its parent.
     */
    override fun onPillType2Clicked(parent: PillSnippetType2Data?, pillData: PillSnippetType2Data.PillData?) {
        snippetInteractionProvider.onPillType2Clicked(parent, pillData)
    }


    /**
     * view is non-null and comes first, while the snippet data is nullable.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }


    /**
     * position and oldPosition are both Int, so a swap compiles. For example, moving from 0 to 2
     * must arrive as (2, 0).
     */
    override fun onPositionSelected(position: Int, oldPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(position, oldPosition, data)
    }


    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(data)
    }


    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }


    override fun onProductBundlePreviewSubtitleClicked(item: ProductBundlePreviewData?) {
        snippetInteractionProvider.onProductBundlePreviewSubtitleClicked(item)
    }


    /**
     * A non-null action list signals completion, and an empty list is still passed on.
     */
    override fun onProgressComplete(actions: List<ActionItemData>) {
        snippetInteractionProvider.onProgressComplete(actions)
    }


    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoApplyClicked(data)
    }


    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardBottomButtonClick(data)
    }


    /**
     * The left button takes PromoCardV2Data?, while onPromoCardRightButtonClick has overloads for
     * both PromoCardData? and PromoCardV2Data?.
     */
    override fun onPromoCardLeftButtonClick(item: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardLeftButtonClick(item)
    }


    /**
     * The argument is the nested OfferDetailData, not the whole promo card.
     */
    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(data)
    }


    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }


    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }


    override fun onPromotionWidgetAnimationShown(animationId: String?) {
        snippetInteractionProvider.onPromotionWidgetAnimationShown(animationId)
    }


    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }


    /**
     * Selection changes and button taps for radio button 3 are separate callbacks. Whether a
     * change is allowed is asked through isRadioButtonSnippet3NewSelectedValueAllowed.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }


    /**
     * rating is a non-null String, and no parsing to a number happens here.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }


    /**
     * The second parameter is a Boolean named newRating. It is passed as is.
     */
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, newRating: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, newRating)
    }


    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, newRating: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(data, newRating)
    }


    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }


    /**
     * The rating id comes before the snippet data. The V2 reset uses the same order.
     */
    override fun onRatingReset(id: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(id, data)
    }


    override fun onRatingResetV2(id: String?, data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(id, data)
    }


    override fun onReceiverDetailsSnippetClicked(actionItems: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(actionItems)
    }


    override fun onRemoveButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRemoveButtonClicked(data)
    }


    override fun onResCardType4SnippetClicked(cardData: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(cardData)
    }


    /**
     * actionItemData and secondaryActionItemData share one type, so swapping them compiles and
     * would hand the delegate the wrong action.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?, secondaryActionItemData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData, secondaryActionItemData)
    }


    /**
     * Retry carries no arguments. This view model does not call fetchInitialData itself in
     * response to it.
     */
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


    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(actionItemData)
    }


    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }


    /**
     * The data is non-null here, unlike most right-side tap callbacks.
     */
    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }


    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }


    /**
     * onRightButtonClicked also has overloads for HeaderType4Data?, ImageTextDataTypeHeader? and
     * non-null CrystalSnippetDataType1. A null argument is ambiguous among the nullable ones.
     */
    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    /**
     * This two-argument overload needs a non-null view. The single-argument overloads take
     * DeliveryInstructionsV2Data? or HeaderType4Data?.
     */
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


    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }


    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopClicked(data)
    }


    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopShown(data)
    }


    /**
     * This overload takes QdSearchBarData?. The other one takes SearchBarWithToggleData?, the same
     * type used by the mic and toggle callbacks.
     */
    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }


    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(data)
    }


    /**
     * checkedState is the nested CheckedUncheckedStateData, and isChecked is non-null. Both are
     * passed separately even though they may describe the same toggle.
     */
    override fun onSearchBarToggleClicked(data: SearchBarWithToggleData?, checkedState: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?, isChecked: Boolean) {
        snippetInteractionProvider.onSearchBarToggleClicked(data, checkedState, isChecked)
    }


    override fun onSearchMicClicked(data: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(data)
    }


    override fun onSelectFileClicked(trackClick: Unit, type: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, type)
    }


    /**
     * The star projection lets selectable data of any type argument through.
     */
    override fun onSelectionDisabledItemClicked(disabledData: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(disabledData)
    }


    override fun onSelectionToggle(toggleSnippetData: BTextToggleSnippetData?, textToggleSelectionClickData: TextToggleStateData?) {
        snippetInteractionProvider.onSelectionToggle(toggleSnippetData, textToggleSelectionClickData)
    }


    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }


    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }


    override fun onShipmentWidgetShown(shipmentData: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(shipmentData)
    }


    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }


    /**
     * The Type37 bottom button takes non-null data, while the Type37 right button callback accepts
     * null data.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }


    override fun onSnippetClick(content: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSnippetClick(content)
    }


    /**
     * onSnippetClicked is overloaded on VerticalContainerData?, CouponSnippetType1Data?,
     * ImageTextSnippetDataType15?, ImageTextSnippetDataType24?, non-null
     * ImageTextSnippetDataType12 and two two-argument forms. A single null argument is ambiguous
     * among the nullable ones.
     */
    override fun onSnippetClicked(data: VerticalContainerData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * Dismissal takes ImageTextSnippetDataType24?, the same type as one onSnippetClicked overload.
     * The name is what separates dismissing from tapping.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }


    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }


    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }


    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }


    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(type)
    }


    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }


    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionItemData, type)
    }


    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }


    /**
     * The lambda is passed on without being invoked here, so a caller waiting for the Boolean
     * result depends on the delegate calling it.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }


    override fun onStaggeredRvSnippetType1itemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(item)
    }


    /**
     * The four stepper callbacks (ATC, ATC failure, custom button, RFC) share (TrackingSource?,
     * List<ActionItemData>?) and differ only by name.
     */
    override fun onStepperAtcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, actions)
    }


    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, actions)
    }


    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, actions)
    }


    override fun onStepperRfcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, actions)
    }


    override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(data)
    }


    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSubtitleClicked(data)
    }


    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onSubtitleSuffixClicked(data)
    }


    /**
     * Only TextData reaches the delegate, with no reference to the snippet holding it.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }


    override fun onSwitchClicked(view: View, actionData: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, actionData)
    }


    /**
     * A bare Int is passed as is, with no range check.
     */
    override fun onTabLayoutScrolled(pose: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(pose)
    }


    /**
     * onTabSelected is overloaded by its data type: OOSTabSnippetData, HorizontalTabContainerData,
     * TabSnippetType2Data and TabSnippetType3Data. Those types are non-null, so the data argument
     * picks the overload.
     */
    override fun onTabSelected(pos: Int, count: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(pos, count, data)
    }


    /**
     * This has exactly the same parameter types as the TabSnippetType3Data overload of
     * onTabSelected. The method name alone decides which callback fires.
     */
    override fun onTabSelectedUpdated(position: Int, endPosition: Int?, data: TabSnippetType3Data, interactionType: String) {
        snippetInteractionProvider.onTabSelectedUpdated(position, endPosition, data, interactionType)
    }


    /**
     * position is nullable while the tab data is required.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, tabSnippetItem: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, tabSnippetItem, position)
    }


    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, tabSnippetItem: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, tabSnippetItem)
    }


    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }


    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }


    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }


    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }


    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }


    /**
     * This overload takes a View and the imported zomato ZTextViewItemRendererData. The other
     * onTextClicked spells out the calvizoCommonsKit type because the short name already refers to
     * the zomato class.
     */
    override fun onTextClicked(view: View, closeData: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, closeData)
    }


    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }


    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIcons2SnippetItemClicked(data)
    }


    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIconsSnippetItemClicked(data)
    }


    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }


    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }


    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }


    override fun onTextSnippetType3Click(actionItemData: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(actionItemData)
    }


    /**
     * callback is passed on and not invoked by this class.
     */
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItemData, callback)
    }


    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }


    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }


    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(data)
    }


    /**
     * The list itself is non-null but its elements may be null. Increment, decrement and
     * increment-fail share this shape.
     */
    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }


    override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>) {
        snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }


    override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, actions: List<ActionItemData?>) {
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }


    override fun onTicketClick(ticketData: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(ticketData)
    }


    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }


    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }


    /**
     * Four arguments are passed in order. isCheckBox is non-null, and type2 is a nullable String.
     */
    override fun onTimelineType1RightIconClicked(actionData: ActionItemData?, type: TimelineDataType1?, isCheckBox: Boolean, type2: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(actionData, type, isCheckBox, type2)
    }


    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }


    /**
     * The Boolean is nullable, so null reaches the delegate as a state separate from true and
     * false.
     */
    override fun onTipRiderButtonClicked(data: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(data)
    }


    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }


    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }


    /**
     * inputType may be null and is not defaulted here.
     */
    override fun onTipsSnippetType1Click(type: ZTipPillViewData?, inputType: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(type, inputType)
    }


    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }


    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }


    /**
     * shouldShow is a bare Boolean, with no tip data attached.
     */
    override fun onTipsSnippetType1ToggleKeyboard(shouldShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(shouldShow)
    }


    /**
     * This two-argument overload takes ToggleData? and CrystalSnippetDataType6?. The
     * seven-argument overload is picked by arity.
     */
    override fun onToggleButtonClicked(type: ToggleData?, data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onToggleButtonClicked(type, data)
    }


    /**
     * sourceId is a required String, while the toggle data and the view may be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }


    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }


    override fun onTypeCategoryCardClicked(category: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(category)
    }


    override fun onTypeIconClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(item)
    }


    override fun onTypeButtonClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(item)
    }


    override fun onTypePillClicked(item: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(item)
    }


    /**
     * item is Any?, so no type check happens before the delegate receives it.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }


    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(item)
    }


    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(item)
    }


    override fun onTypePromiseTimeClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(item)
    }


    override fun onTypePromiseTimeRightImage1Clicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(item)
    }


    /**
     * Increment failed, decremented and clicked each have their own Type38 callback. Only the last
     * one uses the parameter name item.
     */
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }


    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }


    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }


    override fun onType29ButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(item)
    }


    /**
     * apiCallCallback is passed on and not invoked here.
     */
    override fun onType39RightButtonClicked(
        item: ImageTextSnippetDataType39?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(item, apiCallCallback)
    }


    /**
     * The WeakReference itself is non-null, though the view it refers to may already be gone. This
     * class does not read it.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }


    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }


    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }


    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }


    override fun onTypeBottomCtaClicked(item: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(item)
    }


    override fun onTypeListItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(item)
    }


    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }


    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }


    /**
     * currentState is a non-null Boolean passed as is. The action data and the snippet data come
     * before it.
     */
    override fun onType36ItemClicked(
        callbackData: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        currentState: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(callbackData, item, currentState)
    }


    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }


    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }


    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }


    /**
     * The product ATC strip callbacks have overloads for ProductAtcStripTypeData? and
     * ProductAtcStripType3DData?. A null first argument is ambiguous and needs a cast.
     */
    override fun onTypeProductAtcStripProductAdded(
        stripData: ProductAtcStripTypeData?,
        callbackData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(stripData, callbackData)
    }


    override fun onTypeProductAtcStripProductRemoved(
        stripData: ProductAtcStripTypeData?,
        callbackData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(stripData, callbackData)
    }


    override fun onTypeProductAtcStripNotifyMeClicked(
        stripData: ProductAtcStripTypeData?,
        callbackData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(stripData, callbackData)
    }


    /**
     * The 3D strip's add-new-item callback has only this one form, so null resolves here without
     * ambiguity.
     */
    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }


    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }


    /**
     * This has an overload for ProductAtcStripType3DData?, so a bare null argument does not
     * compile.
     */
    override fun onTypeProductAtcStripCustomButtonClicked(stripData: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(stripData)
    }


    override fun onTypeProductAtcStripDisabledProductAdded(stripData: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(stripData)
    }


    /**
     * The card data and the callback list are both nullable and of different types.
     */
    override fun onTypeReceiverProductCardProductAdded(
        cardData: ReceiverDetailsProductCardData?,
        callbackData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(cardData, callbackData)
    }


    override fun onTypeReceiverProductCardProductRemoved(
        cardData: ReceiverDetailsProductCardData?,
        callbackData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(cardData, callbackData)
    }


    override fun onTypeReceiverProductCardDisabledProductAdded(cardData: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(cardData)
    }



    override fun onTypeSuggestedKeywordsItemClicked(item: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(item)
    }


    override fun onTypeCategoryGridClicked(item: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(item)
    }


    /**
     * A disabled add carries only the card data, with no action list.
     */
    override fun onTypeBaseProductCardDisabledProductAdded(baseProductCardData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(baseProductCardData)
    }


    /**
     * The callback list comes after the card data and may be null.
     */
    override fun onTypeBaseProductCardProductAdded(
        baseProductCardData: BaseProductCardData?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(
            baseProductCardData,
            callbackList
        )
    }


    override fun onTypeBaseProductCardProductRemoved(
        baseProductCardData: BaseProductCardData?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(
            baseProductCardData,
            callbackList
        )
    }


    override fun onTypeBaseProductCardItemClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(item)
    }


    override fun onTypeBaseProductCardPromoOfferTextClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(item)
    }


    override fun onTypeBaseProductCardTopRightSelectableIconClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(item)
    }


    /**
     * Unlike the other base product card callbacks, the custom button takes non-null data.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }


    override fun onTypeBaseProductCardCarouselPageSelected(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(item)
    }


    override fun onTypeBaseProductCardTopRightIconClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(item)
    }


    /**
     * onTypeBaseProductCardNotifyMeClicked has a second overload taking CartItemProductCardData?
     * plus an action list. The two are told apart by arity.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(item)
    }


    override fun onTypeBaseProductCardMyListClick(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardMyListClick(item)
    }


    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(data)
    }


    override fun onTypeBaseProductCardV2ProductAdded(
        data: BaseProductCardDataV2?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(data, callbackList)
    }


    override fun onTypeBaseProductCardV2ProductRemoved(
        data: BaseProductCardDataV2?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(data, callbackList)
    }


    /**
     * The V2 item click carries a callback list, unlike the V1 item click, which takes only the
     * card.
     */
    override fun onTypeBaseProductCardV2ItemClicked(
        data: BaseProductCardDataV2?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(data, callbackList)
    }


    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }


    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }


    /**
     * The V2 custom button takes non-null data.
     */
    override fun onTypeBaseProductCardV2CustomButtonClicked(data: BaseProductCardDataV2) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(data)
    }


    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(data)
    }


    override fun onTypeBaseProductCardV2NotifyMeClicked(
        data: BaseProductCardDataV2?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(data, callbackList)
    }


    override fun onTypeBaseProductCardV2BottomButton(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(data)
    }


    override fun onTopImageClick(item: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(item)
    }


    override fun onTopRightIconClicked(item: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(item)
    }


    /**
     * The right vote button takes a non-null ToggleVoteSnippetData, while the left one takes a
     * non-null ActionItemData.
     */
    override fun onToggleVoteSnippetRightButtonClicked(item: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(item)
    }


    override fun onTypePromiseTimeRightImageClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(item)
    }


    override fun onTypePromiseTimeSubtitle2RightIconClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(item)
    }


    override fun onTypePromiseTimeSubtitleTagClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(item)
    }


    override fun onTypeCompoundButtonImageClickedWhenDisabled(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(item)
    }


    override fun onTypeCompoundButtonClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonClicked(item)
    }


    override fun onTypeCompoundButtonIconClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonIconClicked(item)
    }


    override fun onTypeCompoundButtonImageClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClicked(item)
    }


    override fun onTypeCompoundButtonRightButtonClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(item)
    }


    override fun onTypeCompoundButtonInitialAction(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(item)
    }


    override fun onTypeCompoundButtonSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(item)
    }


    override fun onTypeCompoundButtonUnSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(item)
    }


    override fun onTypeCompoundButtonStateChanged(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonStateChanged(item)
    }


    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(data)
    }


    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(data)
    }


    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)
    }


    /**
     * progress is a Float passed without clamping. For example, 1.5 reaches the delegate as 1.5.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }


    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)
    }


    /**
     * The animation start and end callbacks take no arguments. Any pairing between them is left to
     * the delegate.
     */
    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }


    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }


    /**
     * toastMessage is a non-null String, so a locked item always carries a message, possibly an
     * empty one.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)
    }


    override fun onTypeProductCardItemClicked(item: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(item)
    }


    override fun onTooltipRightButtonClick(item: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(item)
    }


    /**
     * The argument is the nested ShowTooltipActionData.TooltipConfigData, and null is allowed.
     */
    override fun onTooltipDismiss(item: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(item)
    }


    override fun onTooltipItemClick(item: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(item)
    }


    /**
     * Both the list and its elements may be null.
     */
    override fun onTransitionProgressChange(list: List<ActionItemData?>?) {
        snippetInteractionProvider.onTransitionProgressChange(list)
    }


    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }


    override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onTopMediaClicked(data, sharedViewProvider)
    }


    override fun onVerticalSelectableType2Clicked(type: VerticalImageTextSelectableSnippetDataType2?) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(type)
    }


    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }


    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }


    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }


    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }


    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }


    /**
     * eventName is required while eventData may be null. The event is pushed through the delegate,
     * and this view model adds no tracking of its own.
     */
    override fun pushTrackingEvent(eventName: String, eventData: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, eventData)
    }



    /**
     * The ZPlanWidget and ZViewPager Type2 callbacks use identical parameter types. The name
     * decides which one the delegate receives.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, extraData: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, extraData)
    }


    /**
     * data and tabId are non-null, while extraData may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        extraData: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, extraData)
    }


    /**
     * dx and dy are both Int, so swapping them compiles and would scroll on the wrong axis.
     */
    override fun scrollByOffset(dx: Int, dy: Int) {
        snippetInteractionProvider.scrollByOffset(dx, dy)
    }


    /**
     * selectedIndex is not checked against tabItems here. For example, index 3 with two tabs, or
     * with null tabItems, still reaches the delegate.
     */
    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        tabItems: List<ITabItemData>?,
        selectedIndex: Int
    ) {
        snippetInteractionProvider.setupTabLayoutWithViewPager(tabLayout, tabItems, selectedIndex)
    }


    override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(data)
    }


    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }


    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }


    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }


    /**
     * The button data and the extra data string are both nullable.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, extraData: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, extraData)
    }


    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }


    /**
     * This has the same signature as onV2ImageTextSnippetType23ButtonClicked. Only the name
     * separates a snippet tap from a button tap.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        isSelected: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isSelected)
    }


    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }


    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }


    /**
     * id and view may be null, but the tooltip container is required.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        id: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(
            id,
            view,
            toolTipDataContainer
        )
    }



    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }


    /**
     * The snippet data comes before the action, the reverse of the Type65 callbacks.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        type: V2ImageTextSnippetDataType37?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(type, data)
    }


    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isSelected: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isSelected)
    }


    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }


    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }


    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }


    override fun onVideoSnippetType4Clicked(data: ActionItemData?, extraData: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data, extraData)
    }


    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }


    /**
     * The ApiCallCallback is forwarded rather than invoked here. Whether it ever fires
     * depends on the delegate, so a caller waiting on it relies on that implementation.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }


    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }


    /**
     * The Type65 click and button callbacks share (ActionItemData?,
     * ZV2ImageTextSnippetType65Data?).
     */
    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }


    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }


    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }


    /**
     * Only stepper increments for Type10 have a method here. No matching decrement method is
     * declared in this class.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }


    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }


    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }


    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }


    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }


    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }


    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }


    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }


    /**
     * The playing state is reported as a bare Boolean.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }


    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(data)
    }


    /**
     * position is a Long, and it is passed as is.
     */
    override fun onVideoCarouselPositionChange(id: String?, isPlaying: Boolean, position: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(id, isPlaying, position)
    }


    /**
     * Both the id and the extra data may be null.
     */
    override fun onVideoCompleted(id: String?, extraData: String?) {
        snippetInteractionProvider.onVideoCompleted(id, extraData)
    }


    /**
     * url is non-null here, unlike the nullable id in onVideoCompleted.
     */
    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }


    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        snippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, snippetData)
    }


    override fun onVideoSnippetType4Impression(data: ActionItemData?, extraData: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, extraData)
    }


    override fun onVideoSoundToggled(enabled: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(enabled)
    }


    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }


    /**
     * The action comes first, then the pager snippet data. Both are nullable.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, snippetData)
    }


    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(data)
    }


    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }


    /**
     * The radio data is non-null and position is an Int, which is not checked here.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }


    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }


    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }


    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }


    /**
     * The view is non-null and comes first. The Type40 click uses the same order.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }


    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }


    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }


    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(type)
    }


    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(type)
    }


    /**
     * The action and the button data are both nullable.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }


    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }


    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }


    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }


    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }


    /**
     * The second argument is named callback but holds a SharedViewProvider?, which is passed on as
     * is.
     */
    override fun onZV3ImageTextSnippetType19Clicked(
        type: V3ImageTextSnippetDataType19?,
        callback: SharedViewProvider?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(type, callback)
    }


    override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(type)
    }


    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }


    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        extraData: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, extraData)
    }


    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, extraData: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, extraData)
    }


    /**
     * position may be null, so the delegate receives null rather than a default index.
     */
    override fun performMediaPreviewRemoveActions(data: MediaPreviewSnippetData?, position: Int?) {
        snippetInteractionProvider.performMediaPreviewRemoveActions(data, position)
    }


    /**
     * position is a non-null Int, while view may be null.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, view)
    }


    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }


    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }


    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(clickAction)
    }


    override fun trackAudioDeleted(trackingData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(trackingData)
    }


    /**
     * updatedDuration is a nullable Double, and null is not replaced with zero.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, updatedDuration: Double?) {
        snippetInteractionProvider.trackAudioSaved(trackingData, updatedDuration)
    }


    /**
     * duration is a non-null Double, unlike trackAudioSaved.
     */
    override fun trackDeliveryInstructionsAudioPillClickEvent(eventName: String, duration: Double) {
        snippetInteractionProvider.trackDeliveryInstructionsAudioPillClickEvent(eventName, duration)
    }


    override fun trackError(item: BaseVideoData) {
        snippetInteractionProvider.trackError(item)
    }


    override fun trackOnAudioPlayedPaused(isPlaying: Boolean, playDuration: Double?) {
        snippetInteractionProvider.trackOnAudioPlayedPaused(isPlaying, playDuration)
    }


    /**
     * trackPause and trackPlay take the same parameters. currentPosition and duration are both
     * Long, so swapping them compiles. For example, 5000 into a 60000 video must arrive as (5000,
     * 60000).
     */
    override fun trackPause(
        data: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isPlayed: Boolean,
        isFullScreen: Boolean,
    ) {
        snippetInteractionProvider.trackPause(data, currentPosition, duration, isPlayed, isFullScreen)
    }


    override fun trackPlay(
        data: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isPlayed: Boolean,
        isFullScreen: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(data, currentPosition, duration, isPlayed, isFullScreen)
    }


    /**
     * volume is a Boolean, and currentPosition comes after it.
     */
    override fun trackSoundToggle(
        data: BaseVideoData,
        volume: Boolean,
        currentPosition: Long,
    ) {
        snippetInteractionProvider.trackSoundToggle(data, volume, currentPosition)
    }


    /**
     * videoPlayType is a required String.
     */
    override fun trackVideoLag(
        data: BaseVideoData,
        currentPosition: Long,
        videoPlayType: String,
    ) {
        snippetInteractionProvider.trackVideoLag(data, currentPosition, videoPlayType)
    }


    /**
     * trackingDataList may be null, while currentPosition is required.
     */
    override fun trackVideoShowcaseClicked(
        trackingDataList: List<TrackingData>?,
        currentPosition: Long,
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, currentPosition)
    }


    /**
     * The bill item is non-null, and the expanded flag is passed without being stored.
     */
    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        expanded: Boolean,
    ) {
        snippetInteractionProvider.updateBillComponentItemExpandedState(data, expanded)
    }


    override fun updateButtonState(shouldShow: Boolean) {
        snippetInteractionProvider.updateButtonState(shouldShow)
    }


    /**
     * imageId and isVideo may both be null.
     */
    override fun updateCarousalGalleryCurrentItemId(
        imageId: String?,
        isVideo: Boolean?,
    ) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(imageId, isVideo)
    }


    /**
     * The position comes first and the id second. Both are required.
     */
    override fun updateCurrentSwitcherPosition(
        position: Int,
        id: String,
    ) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }


    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }


    override fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53ButtonClick(data)
    }


    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }


    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }


    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }


    /**
     * This returns the delegate's Boolean and is separate from onVideoPlaybackEnded, which takes a
     * url and returns nothing.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }


    /**
     * Four of the five zV3 Type30 callbacks take the snippet data. The button callback takes only
     * an action.
     */
    override fun zV3ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30ButtonClicked(clickAction)
    }


    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30Clicked(data)
    }


    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30MarkdownClicked(data)
    }


    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }


    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30TimerEnd(data)
    }


    /**
     * This is the MediaPreviewSnippetData? overload of handleInitActions. Its twin takes
     * ImageTextRatingSnippetDataV2?.
     */
    override fun handleInitActions(item: MediaPreviewSnippetData?) {
        snippetInteractionProvider.handleInitActions(item)
    }


    /**
     * This HorizontalProductSnippetData? overload is one of the nullable onBottomButtonClicked
     * forms that make a bare null argument ambiguous.
     */
    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * This is the CrystalMapSnippetV2Data? form of onButtonClicked, and it sits beside the
     * CrystalMapSnippetData? one.
     */
    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    /**
     * This ZCollapsibleButtonRendererData? overload pairs with the BCollapsibleButtonRendererData?
     * one.
     */
    override fun onCollapsibleItemClicked(headerData: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(headerData)
    }


    /**
     * This single-argument overload takes the same ExpandCollapseType1Data? as
     * onCollapseButtonClicked.
     */
    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onExpandButtonClicked(data)
    }


    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    override fun onHeaderClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }


    /**
     * This ImageUnboundedCardData? overload shares its name with the ImageAspirationCardData? one.
     */
    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(data)
    }


    override fun onInputTextChanged(inputData: InputData) {
        snippetInteractionProvider.onInputTextChanged(inputData)
    }


    /**
     * The item is non-null, so onItemClicked(null) always resolves to the RailItemsData? overload
     * instead.
     */
    override fun onItemClicked(zMultiScrollViewRvDataItem: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(zMultiScrollViewRvDataItem)
    }


    /**
     * This is the only onLeftImageClicked overload that accepts null.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    /**
     * The flag here is named isExpanded and is passed without being inverted.
     */
    override fun onMapExpandCollapseToggle(
        data: CrystalMapSnippetV2Data?,
        isExpanded: Boolean,
    ) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }


    /**
     * This Type38 overload sits beside the Type36 one, so a null argument needs a cast.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }


    /**
     * This PromoCardV2Data? overload pairs with the PromoCardData? one.
     */
    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }


    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    /**
     * This is the DeliveryInstructionsV2Data? form of onRightIconClicked.
     */
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }


    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }


    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * The second Int is nullable here. In the TabSnippetType2Data and TabSnippetType3Data
     * overloads it is also nullable, but an interactionType String is added after the data.
     */
    override fun onTabSelected(
        id: Int,
        val2: Int?,
        data: HorizontalTabContainerData,
    ) {
        snippetInteractionProvider.onTabSelected(id, val2, data)
    }


    /**
     * The data type is fully qualified because the imported ZTextViewItemRendererData is the
     * zomato class used by the other onTextClicked. Replacing it with the short name would bind to
     * that class and break the override.
     */
    override fun onTextClicked(
        data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?,
        clickAction: ActionItemData?,
    ) {
        snippetInteractionProvider.onTextClicked(data, clickAction)
    }


    /**
     * Seven arguments are passed positionally. setting, expandButton and collapseButton have
     * distinct types, but adapterPosition and boxPosition are both Int?, so swapping those two
     * compiles.
     */
    override fun onToggleButtonClicked(
        adapterPosition: Int?,
        boxPosition: Int?,
        data: String?,
        setting: PrintSetting?,
        eventData: String,
        expandButton: Border?,
        collapseButton: PrintMeta?,
    ) {
        snippetInteractionProvider.onToggleButtonClicked(
            adapterPosition,
            boxPosition,
            data,
            setting,
            eventData,
            expandButton,
            collapseButton,
        )
    }


    /**
     * The cart item card data and the actions are both nullable. This overload is selected by its
     * two-argument arity.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        actions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data, actions)
    }


    /**
     * This is the ProductAtcStripType3DData? form. Its twin takes ProductAtcStripTypeData?.
     */
    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }


    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }


    /**
     * The 3D strip's notify-me callback carries an action list, like its ProductAtcStripTypeData
     * twin.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }


    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actions)
    }


    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actions)
    }


    /**
     * ActionItemData is non-null in this overload, so it cannot be the target of a null argument.
     */
    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * This two-argument overload passes a SharedViewProvider along with the vertical text-image
     * data.
     */
    override fun onButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        snippetInteractionProvider.onButtonClicked(data, sharedViewProvider)
    }


    /**
     * This CrystalSnippetDataType6? overload is the third onFooterButtonClicked form.
     */
    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    /**
     * CrystalSnippetDataType1 here is the imported zomato type, not the calvizoCommonsKit one
     * spelled out for the onCrystalV2 callbacks.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    /**
     * This is the HeaderType4Data? form of onRightIconClicked, beside the
     * DeliveryInstructionsV2Data? one.
     */
    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }


    /**
     * This has the same two-argument shape as onButtonClicked's
     * CrystalVerticalTextImageSnippetData overload. Only the name separates a snippet tap from a
     * button tap.
     */
    override fun onSnippetClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        snippetInteractionProvider.onSnippetClicked(data, sharedViewProvider)
    }


    /**
     * The adapter position is required, while the item position may be null.
     */
    override fun onTabSelected(
        adapterPosition: Int,
        itemPosition: Int?,
        data: TabSnippetType2Data,
        interactionType: String,
    ) {
        snippetInteractionProvider.onTabSelected(adapterPosition, itemPosition, data, interactionType)
    }


    /**
     * This takes the zomato CrystalSnippetDataType1 as a non-null argument.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * This ActionItemData? overload is one of the nullable onButtonClicked forms, so
     * onButtonClicked(null) does not compile without a cast.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    /**
     * This non-null zomato CrystalSnippetDataType1 overload cannot receive null.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    /**
     * The selectable item comes first and the header data second. Both are nullable.
     */
    override fun onSnippetClicked(
        itemData: SelectableHeaderType4Data?,
        data: HeaderType4Data?,
    ) {
        snippetInteractionProvider.onSnippetClicked(itemData, data)
    }


    /**
     * This has the same parameter types as onTabSelectedUpdated. The name decides the callback.
     */
    override fun onTabSelected(
        adapterPosition: Int,
        itemPosition: Int?,
        data: TabSnippetType3Data,
        interactionType: String,
    ) {
        snippetInteractionProvider.onTabSelected(adapterPosition, itemPosition, data, interactionType)
    }


    /**
     * This is the V2ImageTextSnippetDataType10? form of onBottomButtonClicked.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * The click action comes first and the timer snippet data second. Both are nullable.
     */
    override fun onButtonClicked(
        clickAction: ActionItemData?,
        data: TimerSnippetDataType2?,
    ) {
        snippetInteractionProvider.onButtonClicked(clickAction, data)
    }


    /**
     * ImageTextSnippetDataType12 is non-null, so this overload is chosen only for a real Type12
     * value.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * This SectionHeaderVR.Data? overload adds to the nullable onBottomButtonClicked forms.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * This is the ImageTextSnippetDataType15? form of onSnippetClicked.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * This uses the same Type24 data as onSnippetDismissed. The method name is what marks the
     * event as a tap.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }
}
