/*
 * Declares the one callback type that the commons kit hands to its snippets and list renderers.
 * The interface extends each snippet family's own interaction interface, from both the commons kit
 * and the shared UI library, so a single object can serve a whole list of mixed snippets. Members
 * marked override satisfy one of those supertypes. Members without it are declared here, so a
 * snippet can reach them only through a reference typed as this interface. Many names are
 * overloaded and told apart only by argument types, so calls must pass typed values. The two type
 * 34 members are the only defaults that call another member: they route into
 * handleClickActionEvent.
 */
package com.calvizo.calvizoCommonsKit.base.interaction

import android.animation.Animator
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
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
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.lang.ref.WeakReference
import org.jetbrains.annotations.NotNull

/**
 * The single listener handed to every snippet of the commons kit: it is each snippet's own
 * interaction interface at once, so one provider object serves a whole list of snippets.
 * Every callback has a default that does nothing (or answers the neutral value), so an
 * implementer overrides only the callbacks it handles; CalvizoSnippetInteractionProvider handles
 * them all, and wrappers such as PersonalizedCardSnippetInteraction forward them.
 */
interface BaseCalvizoSnippetInteractionProvider :
    com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitcherPositionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.BillDetailItemVH.InteractionListener,
    com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipImageTextView.ChipImageTextViewListener,
    com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView.CustomStripInteractionListener,
    com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipDismissListener,
    com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay.LoadingErrorOverlayClickListener,
    com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2VH.PromoCardV2Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5ClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19.OnSnippetClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3.BImageTextSnippetType3ClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionVH.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.BaseGroupImageSnippetView.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetTypeHeader.ImageTextHeaderConfig,
    com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.CollapsibleItemClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetType1.InteractionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextView.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetVH.ActionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetTypePill.TypePillClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DView.ProductAtcStripInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetType53.ImageTextSnippetListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldType2VH.ReceiverFormFieldInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.GameSnippetType1Holder.Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerView.OnHorizontalContainerEventListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerView.GridInteractionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerView.TabSelectionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH.TimelineType2Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.InputImageTextListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippet.ScrollToTopListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewVH.ProductBundlePreviewInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippet.VideoBannerInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1VH.CouponSnippetType1Config,
    com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsView.DeliveryInstructionsInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioInstructionPillCallbacks,
    com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetActionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.type10.BVImageTextSnippetType10.ImageLoadingStatusListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2.ProgressPercentageVH.ProgressCompleteListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetView.PdpVideoSnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripView.ProductAtcStripInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1SnippetVH.ScratchCardClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1ClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.ShipmentWidgetListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2VH.OnPillType2ClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardActions,
    com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleSnippetView.SelectionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripViewHolder.CartPromoStripListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemActionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1VH.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListActionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1View.ExpandCollapseInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet.BVideoAllControlsVM.PlaybackTrackListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.activeOrder.ActiveOrderRenderer.ActiveOrderInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetVH.GroupImageV2SnippetClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippet.TextRightIconsInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4View.HeaderType4Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.GameSnippetType2Holder.Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8ClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoader3DSnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1VH.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2VH.BFooterInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3.TabSnippetInteractionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippet.FormFieldInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetTypeFooter.FooterClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard.OnTypeCategoryCardClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputDataVH.InputDataInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetVH.ClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.rateOrderSnippet.RateOrderSnippetView.RateOrderInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextViewCollapsibleSnippet.CollapsedButtonClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardVH.PromoCardActionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.AddressChangeListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewViewHolder.ZTextViewInteractionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetVH.GiftWrappingSnippetClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetType2.VerticalSelectableClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.CustomSliderCardInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68.BVImageTextSnippetType68Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4.BImageTextSnippetType4ClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardVH.TicketClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1VH.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippet.SnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetTypeButtonAndIcon.Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9.BImageTextSnippetType9.ClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpItemInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteractionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetView.SelectionListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetTypeHeaderLiteVH.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2.TabSnippetListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.OOSTabSnippetViewHolder.OOSTabChangeListener,
    com.calvizo.calvizoCommonsKit.init.interfaces.FormFieldListener,
    com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener,
    com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener,
    com.zomato.ui.lib.atom.ZTvSwitchInteraction,
    com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3.PlanWidgetClickListener,
    com.zomato.ui.lib.organisms.snippets.planwidget.type2.ZPlanWidgetSnippetType2.Interaction,
    com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2.Interaction,
    com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Listener,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7.TextSnippetType7Interaction,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6ViewHolder.TextSnippetType6Interaction,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6.Interaction,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Interaction,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5.ClickListener,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11.Interaction,
    com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3.Interaction,
    com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultiLineTextSnippetType1.MultiLineSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvType1.Interaction,
    com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH.BillBoardInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetActionListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type25.ZImageTextSnippetType25.ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15.SnippetClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.ImageTextV2Type3Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ZActionSnippetType4.SwitchClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ZV2ImageTextSnippetType17.ItemClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.ZV2ImageTextSnippetType64Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.SnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView.HorizontalListActionListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselItemView.OnItemClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ImageTextSnippetType14Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13.ImageTextSnippetType13Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ImageTextV2Type6Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ImageTextV2Type2Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextType1ClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type12.ZImageTextSnippetType12.SnippetClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView.CarouselInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type38.ZImageTextSnippetType38.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type16.ZImageTextSnippetType16.ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextType41Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.ZTagLayout3.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayout2.OnTagClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetType5Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextType4Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type21.ZImageTextSnippetType21.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22.ZV2ImageTextSnippetType22Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetType59Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.ImageTextSnippetView.SnippetInteractionListener,
    com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetType1.Interaction,
    com.zomato.ui.lib.organisms.snippets.form.type1.ZFormType1Interaction,
    com.zomato.ui.lib.organisms.snippets.textbutton.type3.ZTextButtonSnippetType3.Interaction,
    com.zomato.ui.lib.organisms.snippets.inforail.type9.ZInfoRailType9.Interaction,
    com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View.InfoRailType4Interaction,
    com.zomato.ui.lib.organisms.snippets.viewpager.type6.ZViewPagerSnippetType6.Interaction,
    com.zomato.ui.lib.organisms.snippets.viewpager.type2.ZViewPagerSnippetType2.ViewPagerInteraction,
    com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH.Interaction,
    com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener,
    com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteractionListener,
    com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction,
    com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener,
    com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2,
    com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetType3.Interaction,
    com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1VH.AccordionInteraction,
    com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType4Interaction,
    com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2Interaction,
    com.zomato.ui.lib.organisms.snippets.headers.HeaderType3Listener,
    com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingsSnippetType1.SavingsSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH.FormFieldType2Interaction,
    com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4.ZV2RestaurantCardType4ActionListener,
    com.zomato.ui.lib.data.TooltipHandler,
    com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2Renderer.TextSnippetType2Listener,
    com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder.SingleTagClickListener,
    com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RightActionViewHolder.RightActionListener,
    com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalOverlayViewHolder.ViewHolderCallbacks,
    com.zomato.ui.atomiclib.molecules.ZRadioButtonViewHolder.Interaction,
    com.zomato.ui.atomiclib.snippets.ToastActionViewHolder.ActionClickListener,
    com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButtonSnippetType3.RadioButtonSnippet3Interaction,
    com.zomato.ui.atomiclib.utils.recycler.CollapsibleItemClickListener,
    com.zomato.ui.atomiclib.utils.recycler.ActionItemClickListener,
    com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalRailListener,
    com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction,
    com.zomato.ui.lib.data.textfield.FormFieldInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.BCarouselVH.CarouselListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet.BVideoAllControlsSnippet.VideoAllControlsInteraction,
    com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippetInteraction,
    com.zomato.ui.lib.utils.rv.viewrenderer.ErrorInteraction,
    com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Interaction,
    com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultiLineTextSnippetType2.MultiLineTextInteraction,
    com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1.Interaction,
    com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder.TextSnippetActionListener,
    com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererListener,
    com.zomato.ui.lib.organisms.snippets.accordion.type5.ZAccordionSnippetType5.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type24.ZImageTextSnippetType24.ImageTextSnippetType24Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type26.ZImageTextSnippetType26.InteractionListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type28.ZImageTextSnippetType28.OnType28ItemClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type36.ZImageTextSnippetType36.Type36Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type37.ZImageTextSnippetType37.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type39.ZImageTextSnippetType39.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type40.ZImageTextSnippetType40.Type40ItemClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.ZTagLayout1.TagInteractionListener,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9.RatingChangeListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44.ZV2ImageTextSnippetType44Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47.ZV2ImageTextSnippetType47Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ZV2ImageTextSnippetType56.InteractionListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.ZV2ImageTextSnippetType60.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ZV2ImageTextSnippetType63.ClickListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodAspirationalInteractions,
    com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggle.SearchBarWithToggleListener,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetVH.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.OrderedListSnippetVH.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetTypeSuggestedKeywords.KeywordClickListener,
    com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextType22Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextType23Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type33.Type33Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27.InteractionListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.ImageTextSnippetType18Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextV2Type9Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.ActionListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30ActionListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextType40ClickCallback,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67.SnippetListener,
    com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR.VideoShowcaseListener,
    com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType4.VideoSnippetType4Interaction,
    com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType30Listener,
    com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerView.Interaction,
    com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType6.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type29.ZImageTextSnippetType29.OnType29ClickListener,
    com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1ViewHolder.TipsSnippetType1Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.ZV2ImageTextSnippetType34.Interaction {

    /** A tap on the type 34 snippet runs its click action. */
    override fun onImageTextSnippetDataType34Clicked(snippetData: com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34) {
        // The call to handleClickActionEvent dispatches to the implementer's override. An
        // implementer that overrides only that member therefore also receives type 34 taps. An
        // implementer that overrides neither member drops the tap, because the default of
        // handleClickActionEvent is empty. A null clickAction is passed through unchanged.
        handleClickActionEvent(snippetData.clickAction)
    }

    /** A tap on the type 34 snippet's bottom container runs the container's click action. */
    override fun onImageTextSnippetDataType34BottomContainerClicked(bottomContainer: com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer) {
        // Routed the same way as the whole-snippet tap, but with the bottom container's own
        // action. The two areas can therefore lead to different places while sharing one handler.
        // Overriding this member replaces the routing for the container only.
        handleClickActionEvent(bottomContainer.clickAction)
    }

    // Receives only the icon's nullable action, while OnImageTextSnippetClicked13 receives the
    // whole snippet. Both names start with a capital letter, so an override must match that
    // spelling exactly or it will not compile as an override.
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {}

    // The snippet data here is non-null, unlike most click members in this interface, so an
    // override may read it without a null check.
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {}

    // The list of actions is nullable, so an override that runs the actions must null-check it
    // before iterating.
    override fun bImageTextSnippetType10ImageLoadingStatusChange(list: List<ActionItemData>?) {}

    // The three type 68 members carry the snippet data and a Long duration. Both may be null, so
    // an override that records the duration must allow for a missing value.
    override fun bImageTextSnippetType68BottomButtonClicked(data: BVImageTextSnippetType68Data?, duration: Long?) {}

    // Has the same signature as the bottom button member and differs only by name. An implementer
    // that handles card taps and button taps differently must override each member.
    override fun bImageTextSnippetType68Clicked(data: BVImageTextSnippetType68Data?, duration: Long?) {}

    // Has the same parameter shape as the type 10 loading-status member. An implementer that
    // handles both snippet types overrides each name on its own, because neither default forwards
    // to the other.
    override fun bImageTextSnippetType68ImageLoadingStatusChange(list: List<ActionItemData>?) {}

    // Reports the stop with the same nullable data and duration pair as the click members above.
    override fun bImageTextSnippetType68Stopped(data: BVImageTextSnippetType68Data?, duration: Long?) {}

    // One Boolean both sets and clears the block, so an override sees true and false through this
    // single member and should keep the latest value.
    override fun blockRefresh(block: Boolean) {}

    // As with blockRefresh, one flag carries both the enabled and the disabled state of the
    // button.
    override fun changeZInputType4BottomButtonState(enabled: Boolean) {}

    // Answers false unless overridden. A caller that branches on the result therefore sees the
    // permission as missing from every implementer that does not override this member.
    override fun checkIfMicrophonePermissionAllowed(): Boolean = false

    // Takes the action and separate tracking data, both nullable. The default neither runs the
    // action nor tracks it.
    override fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?) {}

    // Receives a raw deeplink string, which may be null, instead of an ActionItemData. This member
    // does not pass through handleClickActionEvent.
    override fun fireDeeplink(deeplink: String?) {}

    // Paired by name with fetchOptionsData. The default of that member starts no fetch, so there
    // is nothing here for the default to cancel.
    override fun cancelFetchOptionsData(action: ApiCallActionData?) {}

    // The dropdown host, its layout data and the typed text are all nullable. The default reads
    // none of them.
    override fun fetchOptionsData(zInput: DropdownSnippetHost?, data: ZDropdownLayoutData?, text: String?) {}

    // Each accordion type has its own tap member. Type 1 reports expand clicks through
    // onAccordionSnippetType1ExpandClicked instead.
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {}

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {}

    // The action is non-null here, whereas handleClickActionEvent accepts null.
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {}

    // The common sink for single click actions. The type 34 defaults above call it, so an override
    // of this member also handles those taps. A null action reaches it unchanged.
    override fun handleClickActionEvent(action: ActionItemData?) {}

    // The plural form takes a nullable list. Its default does not call handleClickActionEvent for
    // each item, so an override of the single form alone does not cover lists.
    override fun handleClickActionEvents(action: List<ActionItemData>?) {}

    // Receives the dropdown's own nullable action, apart from fetchOptionsData, which loads
    // options for the dropdown.
    override fun handleDropdownClick(action: ActionItemData?) {}

    // Declared here rather than inherited, so a compound button group can reach it only through a
    // reference typed as this interface.
    fun handleEmptyStateAction(data: CompoundButtonGroupSnippetDataType?) {}

    // The form field data is non-null, so an override can read it directly.
    override fun handleFormField(formField: FormFieldData) {}

    override fun handleImageTextType14V2Clickaction(action: ActionItemData?) {}

    // One of two handleInitActions overloads. This one takes rating V2 data and the other takes
    // media preview data, so a call that passes a bare null literal is ambiguous and does not
    // compile.
    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {}

    // Declared here. The default holds no activity, so it has nothing to clear.
    fun clearActivity() {}

    // Declared here with a non-null FragmentActivity. The default keeps no reference to the
    // activity, so clearActivity has nothing to release afterwards. An implementer that stores the
    // activity pairs the two members.
    fun initActivity(activity: FragmentActivity) {}

    // Gets only the button's nullable action, without the snippet that holds it.
    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {}

    // focusedLostActions is a nullable list whose elements may also be null, so an override must
    // check both levels. The form data and the action event are nullable too.
    override fun onBFormFieldType2SnippetInteracted(data: ReceiverFormFieldDataType2?, actionEvent: ActionItemData?, focusedLostActions: List<ActionItemData?>?) {}

    // The address members below are declared here rather than inherited. The focus, cross and
    // contact members take a nullable AddressField. The tag state and tag text members take their
    // own argument types.
    fun onAddressFieldFocussed(addressField: AddressField?) {}

    fun onAddressFieldCrossClicked(addressField: AddressField?) {}

    fun onAddressTagFieldFocussed(addressField: AddressField?) {}

    fun onAddressFieldContactClicked(addressField: AddressField?) {}

    // The tag is non-null and arrives with its new state.
    fun onAddressTagStateChanged(tag: AddressTag, updatedState: Boolean) {}

    // Both the tag and the new value are non-null.
    fun onAddressTagTextChanged(tag: AddressTag, value: String) {}

    // tagText may be null, while text may not.
    fun onAddressTagTextCrossClicked(tagText: String?, text: String) {}

    override fun handleInputFormField(inputFieldSnippetData: InputFieldSnippetData?) {}

    // Three auto-size edit text members are declared here. Only the focus member carries a flag.
    // The max-line member reports the data alone, without a line count.
    fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {}

    fun onAutoSizeEditTextFocusChanged(isFocused: Boolean, data: AutoSizeEditTextData?) {}

    fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {}

    override fun onAddressChangeSelected(cartAddressStripSnippetData: CartAddressStripSnippetData?) {}

    // Each of the three text positions of the horizontal text list has its own member. All three
    // receive the same nullable data, so an override tells the positions apart only by which
    // member is called.
    override fun onBTextListText1Clicked(horizontalTextListSnippetData: HorizontalTextListSnippetData?) {}

    override fun onBTextListText2Clicked(horizontalTextListSnippetData: HorizontalTextListSnippetData?) {}

    override fun onBTextListText3Clicked(horizontalTextListSnippetData: HorizontalTextListSnippetData?) {}

    // The four animation members declared here follow the names of Animator.AnimatorListener's
    // callbacks but add the offer carousel item as the first argument. They are not Animator
    // listeners themselves and receive nothing from an animator unless a snippet forwards it.
    fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {}

    fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {}

    fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {}

    fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {}

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {}

    // Receives both the action and the snippet data. Either may be null, so an override cannot
    // rely on reading the action from the data.
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {}

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {}

    // The commons kit B image text types 1, 3, 4, 5, 6, 8 and 9 each report taps through their own
    // member with nullable data.
    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {}

    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {}

    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) {}

    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {}

    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) {}

    // All three arguments are nullable, including the apply-all flag. An override therefore
    // handles null as a third case besides true and false.
    override fun onApplyToAllButtonClicked(quantity : Int?, printSetting : PrintSetting?, isApplyAll : Boolean?) {}

    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) {}

    // Taps on the second subtitle of type 6 come here, apart from the whole-card tap and the right
    // icon tap.
    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) {}

    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {}

    // The active order is non-null.
    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {}

    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {}

    // The accordion data is non-null, unlike the taps on types 3 and 5.
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {}

    // Both arguments are non-null. The second argument is a Boolean.
    override fun onActionItemClicked(actionItemData: ActionItemData, primaryButtonId: Boolean) {}

    // The default never invokes the callback. A caller that waits on the callback for a result
    // therefore gets none unless an implementer overrides this member.
    override fun onAudioRemoved(dataProvider: DeliveryInstructionsV2Data?, locationAudioData: LocationAudioData?, callback: ApiCallCallback?) {}

    // The same callback rule applies as for onAudioRemoved: the default leaves the ApiCallCallback
    // uncalled.
    override fun onAudioSaved(data: DeliveryInstructionsV2Data?, locationAudio: LocationAudioData?, callback: ApiCallCallback?) {}

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {}

    // Receives only a nullable action, not the audio data.
    override fun onAudioPillCancelled(data: ActionItemData?) {}

    // Takes no arguments, so an override that counts requests keeps its own counter.
    override fun incrementMediaRequestCount() {}

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {}

    // Receives nullable base product card data, even though its name speaks of a form field.
    override fun handleStepperFormField(data: BaseProductCardData?) {}

    // Declared here, not inherited. It takes compound button image-text data.
    fun handleSubtitle1ClickAction(data: CompoundButtonDataTypeImageText?) {}

    // Receives the type 67 data so an override can apply its selection setup.
    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {}

    // Answers true unless overridden. It receives the proposed value, so an override can answer
    // per value.
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean = true

    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {}

    // The stories and carousel members receive only a nullable list of actions, not the snippet
    // data.
    override fun onBStoriesSnippetType1Clicked(items: List<ActionItemData>?) {}

    override fun onBCarouselPageSelected(items: List<ActionItemData>?) {}

    // Five members serve the tip snippet: keyboard toggle, reset, apply, checkbox and pill. Each
    // passes the snippet data first, and every argument except the Boolean flags is nullable.
    override fun onBTipSnippetToggleKeyboard(bTipSnippetData: BTipSnippetData?, bTipSnippetExpand: Boolean) {}

    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, resetButtonData: ButtonData?) {}

    override fun onBTipSnippetApplyClicked(bTipSnippetData: BTipSnippetData?, zTipPillViewData: ZTipPillViewData?) {}

    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, checkBoxShown: Boolean) {}

    override fun onBTipSnippetPillClicked(bTipSnippetData: BTipSnippetData?, zTipPillViewData: ZTipPillViewData?) {}

    // carouselId is a non-null Int, while the pager data may be null.
    override fun onBCarouselClicked(carouselId: Int, bViewPagerData: BViewPagerData?) {}

    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) {}

    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {}

    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) {}

    // Items 1 and 2 report through separately named members with the same nullable action
    // argument.
    override fun onActionItem2Clicked(actionItem: ActionItemData?) {}

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {}

    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {}

    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {}

    // Passes a shared view provider along with the data. The default drops both.
    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {}

    // position is a plain Int and item may be null. The click and page-selected members share this
    // shape.
    override fun onBillBoardType1Clicked(position: Int, item: ZViewPagerV2Data?) {}

    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) {}

    // anchorView is non-null, so an override can use it without a null check. componentTypeId may
    // be null.
    override fun onBillComponentInfoIconClick(data: InfoIcon, componentTypeId: String?, anchorView: View) {}

    // The bill detail item is non-null.
    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {}

    // The default leaves the ApiCallCallback uncalled, as it does for the other delivery
    // instruction members that take one.
    override fun onBottomActionsCheckboxClick(data: DeliveryInstructionsV2Data?, callback: ApiCallCallback?) {}

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {}

    // Reports a bottom button click that the snippet handled, with nullable data.
    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {}

    // Carries the typed text, which is nullable, and a callback that the default never invokes.
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, callback: ApiCallCallback?) {}

    // The action is non-null.
    override fun onBottomContainerClicked(@NotNull data: ActionItemData) {}

    override fun onBoxPillSnippetClicked(@NotNull item: BoxPillSnippetData) {}

    // The scratch card's two buttons report through separately named members with the same data.
    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {}

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {}

    // Declared here, not inherited. It is one of several onButtonClicked overloads and the only
    // one that carries timer data.
    fun onButtonClicked(data: ActionItemData?, timerData: TimerSnippetDataType2?) {}

    // The primary action and the secondary actions arrive as separate nullable arguments, next to
    // the 3D snippet data.
    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, clickAction: ActionItemData?, secondaryClickActions: List<ActionItemData>?) {}

    // Has the same shape as the 3D variant, but is told apart from it by the snippet data type.
    override fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, clickAction: ActionItemData?, secondaryClickActions: List<ActionItemData>?) {}

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {}

    // The three cancel order timer members all take non-null arguments.
    override fun onCancelOrderTimerButtonClicked(@NotNull data: CancelOrderTimerData) {}

    override fun onCancelOrderTimerEnd(@NotNull item: CancelOrderTimerData) {}

    override fun onCancelOrderTimerSnippetClicked(@NotNull data: ActionItemData) {}

    // Also receives the gallery data and a nullable tracking source, which the default ignores.
    override fun onCarouselBottomRightTagClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?, trackingSource: TrackingSource?) {}

    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {}

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, rvData: UniversalRvData?) {}

    // The gallery item is non-null.
    override fun onCarouselGalleryItemClicked(@NotNull item: ZCarouselGalleryRvDataItem) {}

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {}

    // Takes no arguments, so an override cannot tell which carousel was touched.
    override fun onCarouselTouch() {}

    // position is a non-null Int, next to a nullable action.
    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {}

    // The instruction data is non-null, and the click action may be null.
    override fun onCartDeliveryInstructionButtonClicked(@NotNull data: CartDeliveryInstructionData, clickAction: ActionItemData?) {}

    override fun onCartDeliveryInstructionSnippetClicked(@NotNull data: CartDeliveryInstructionData) {}

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {}

    override fun onCartStrip3DClicked(data: CartStrip3DData?) {}

    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {}

    // Declared here with no arguments.
    fun onCartItemCountZeroed() {}

    override fun onCartStripAnimationComplete() {}

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {}

    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {}

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {}

    override fun onCenterMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {}

    // The default never invokes the callback. The checkbox data and the text may be null.
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBox: ImageTextCheckBox3Data?, text: String?, callback: ApiCallCallback?) {}

    // The checkbox state and checkbox-with-text members are declared here rather than inherited.
    fun onCheckboxStateChanged(data: ActionItemData?) {}

    fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {}

    // Receives the compound button whose checked state changed, which may be null.
    override fun onCheckedChanged(compoundButtonDataType: CompoundButtonDataType?) {}

    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {}

    // The chip data is non-null.
    override fun onChipClicked(data: ChipSnippetData) {}

    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {}

    // shouldExpand is non-null, while the collapsible data may be null.
    override fun onCollapsedButtonClick(data: TextCollapsibleSnippetData?, shouldExpand: Boolean) {}

    // One of two onCollapsibleItemClicked overloads. This one takes library renderer data and the
    // other takes commons kit data, so a call with a bare null literal does not compile.
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {}

    // The vertical image-text compound button members are declared here. The stepper members take
    // a non-null list of actions, while the notify-me member takes a nullable list.
    fun onCompoundButtonNotifyMeClicked(data: CompoundButtonDataTypeVerticalImageText?, clickActions: List<ActionItemData>?) {}

    fun onCompoundButtonTypeVerticalImageTextStepperDecrement(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {}

    fun onCompoundButtonTypeVerticalImageTextStepperIncrement(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {}

    fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {}

    // Eight nullable print settings arrive in a fixed order. An override must read them by
    // position, because several share the Int? and String? types.
    override fun onConfigurationChanged(printSide: Int?, position: Int?, type: String?, currentPrintSetting: PrintSetting?, displayName: String?, border: Border?, customProduct: Boolean?, printMeta: PrintMeta?) {}

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {}

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {}

    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) {}

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {}

    // rating is a non-null Int, while the review action and the snippet are nullable.
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, snippet: CrystalSnippetDataType1?, rating: Int) {}

    // Receives the rating together with a nullable action and snippet.
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, snippet: CrystalSnippetDataType1?, rating: Int) {}

    // Declared here, not inherited.
    fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {}

    // The three crystal type 2 button members take non-null data.
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {}

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {}

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {}

    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {}

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {}

    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {}

    // Receives the right item's action, its secondary actions provider and the source snippet, all
    // nullable.
    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, rightItemSecondaryActions: SecondaryActionsProvider?, sourceData: CrystalSnippetDataType6?) {}

    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {}

    // Takes the commons kit CrystalSnippetDataType1. That class is different from the imported
    // library class of the same simple name that the onCrystalSnippet1 members use.
    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {}

    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {}

    // Uses the commons kit class, as the V2 right button member does.
    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {}

    // type is a nullable String next to the action.
    override fun onCustomButtonClicked(data: ActionItemData?, type: String?) {}

    // Carries the button text separately from the strip data.
    override fun onCustomStripClicked(data: CustomStripData?, buttonText: String?) {}

    // Declared here with no arguments.
    fun onCustomerCallClicked() {}

    // Of its eight arguments, only sectionType is non-null. onIncrementClicked has the same shape
    // under different parameter names. Named arguments follow the declaration that the call site's
    // static type resolves to, so positional calls are the only calls that read the same through
    // every type.
    override fun onDecrementClicked(productType: Int?, maxStepperCount: Int?, printFileType: String?, printSetting: PrintSetting?, sectionType: String, border: Border?, printMeta: PrintMeta?, pageCount: Int?) {}

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {}

    // The Boolean flags whether a toast is to be shown, and it is non-null.
    override fun onDeliveryInstructionButtonEdited(shouldShowToast: Boolean) {}

    // Receives the new expanded state.
    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {}

    override fun onDetailPageAnimationCompleted() {}

    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) {}

    // Both the form field type and the action may be null.
    override fun onDropdownItemClicked(type: FormFieldDataType2?, actionItemData: ActionItemData?) {}

    override fun onEditButtonClick(data: ActionItemData?) {}

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {}

    // The button data is non-null.
    override fun onErrorButtonClicked(buttonData: ButtonData) {}

    // Receives the playback position and whether the video is playing, so an override can resume
    // at the same point.
    override fun onExpandButtonClicked(data: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isPlaying: Boolean) {}

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {}

    override fun onFabSnippetClicked(data: FabSnippetData?) {}

    // Declared here. attachVideoImage is an optional function that the default never runs.
    fun onFaqsClicked(attachVideoImage: (() -> Unit)?, data: ActionItemData?) {}

    // Declared here, not inherited.
    fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {}

    // position is nullable here, unlike most position arguments in this interface.
    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {}

    override fun onFocusChange(focus: Boolean) {}

    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {}

    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?) {}

    // userText is a non-null CharSequence, while imagePickerView may be null.
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, userText: CharSequence, imagePickerView: View?) {}

    override fun onFormFieldType2FocusClear(isFocused: Boolean) {}

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {}

    // onComplete is a nullable list of actions passed with the triggering action.
    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, action: ActionItemData?, onComplete: List<ActionItemData>?) {}

    // view and textBoxSnippet are non-null, so an override can use them without checks.
    override fun onFormFieldType2TextboxEditTextFocusChange(view: View, textBoxSnippet: TextBoxSnippet, hasFocus: Boolean) {}

    // value is typed Any?, so an override must cast it. forceDisable is a nullable Boolean.
    override fun onFormFieldUpdated(formFieldValidator: IFormValidatable?, value: Any?, forceDisable: Boolean?) {}

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {}

    // Both arguments are non-null, including the PlaybackInfo that gives the position to seek to.
    override fun onFullScreenClicked(currentData: BaseVideoData, seekTime: PlaybackInfo) {}

    // The asset members of the two game snippets take the action and an optional anchor view.
    override fun onGameSnippetType1AssetClicked(data: ActionItemData?, anchorView: View?) {}

    override fun onGameSnippetType2AssetClicked(data: ActionItemData?, anchorView: View?) {}

    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {}

    // The grid container reports top, bottom and whole-view taps through three members.
    override fun onGridBottomBgClicked(data: GridContainerData?) {}

    override fun onGridContainerViewClicked(data: GridContainerData?) {}

    override fun onGridTopBgClicked(data: GridContainerData?) {}

    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {}

    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {}

    // One of two onHeaderClicked overloads, which are told apart by their header data types.
    override fun onHeaderClicked(data: ImageTextDataTypeHeader?) {}

    // The two right icon members of the header receive the header and the tapped icon's action.
    override fun onHeaderRightIcon2Clicked(data: ImageTextDataTypeHeader?, clickAction: ActionItemData?) {}

    override fun onHeaderRightIconClicked(data: ImageTextDataTypeHeader?, clickAction: ActionItemData?) {}

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {}

    // The header type 9 members are declared here, not inherited.
    fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {}

    fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {}

    override fun onHeaderTittleSuffixClicked(data: ImageTextDataTypeHeader?) {}

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {}

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {}

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {}

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {}

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {}

    // Declared here, not inherited.
    fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {}

    // msg is a nullable String.
    override fun onHideFooter(msg: String?) {}

    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {}

    // Gives both the old and the current snap position, so an override can tell the direction of
    // the change.
    override fun onHorizontalContainerSnapPositionChange(oldPosition: Int, currentPosition: Int, data: BHorizontalContainerData?) {}

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {}

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {}

    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {}

    override fun onHorizontalRVBottomTagClicked(item: ActionItemData?) {}

    // type is a nullable String, and the list provider may be null.
    override fun onHorizontalRVItemInteraction(type: String?, currentData: HorizontalListProvider?) {}

    // The rail data is non-null, and targetView may be null.
    override fun onHorizontalRailImpression(data: HorizontalListProvider, targetView: View?) {}

    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {}

    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {}

    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {}

    // The status list is nullable.
    override fun onImageLoadingStatusChange(status: List<ActionItemData>?) {}

    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {}

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {}

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {}

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {}

    // Declared here, not inherited.
    fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {}

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {}

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {}

    override fun onInfoRailType9ButtonClick(actionItemData: ButtonData?) {}

    override fun onInformationStripOfferClick(actionItemData: OfferCarouselItemSnippetData?) {}

    override fun onInformationStripRightIconClicked(actionItemData: OfferCarouselItemSnippetData?) {}

    override fun onInfoRailType5ButtonClicked(actionItemData: InfoRailType5Data?) {}

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {}

    override fun onImageTextType1Click(actionItemData: ImageTextSnippetDataType1?) {}

    override fun onImageTextType1V2Click(actionItemData: V2ImageTextSnippetDataType1?) {}

    override fun onImageTextType2Click(actionItemData: ImageTextSnippetDataType2?) {}

    override fun onImageTextType2V2Click(actionItemData: V2ImageTextSnippetDataType2?) {}

    override fun onImageTextType3Click(actionItemData: ImageTextSnippetDataType3?) {}

    override fun onImageTextType3V2Click(actionItemData: V2ImageTextSnippetDataType3?) {}

    override fun onImageTextType4Click(actionItemData: ImageTextSnippetDataType4?) {}

    // The view arrives as a nullable WeakReference. An override must also check get() for null,
    // because the view may already have been collected.
    override fun onImageTextType5TopRightIconClick(actionItemData: ActionItemData?, vRef: WeakReference<View>?) {}

    override fun onImageTextType5Click(actionItemData: ImageTextSnippetDataType5?) {}

    override fun onImageTextType6Click(actionItemData: ImageTextSnippetDataType6?) {}

    override fun onImageTextType6V2Click(actionItemData: ZV2ImageTextSnippetDataType6?) {}

    override fun onImageTextType7Click(actionItemData: ImageTextSnippetDataType7?) {}

    override fun onImageTextType7V2Click(actionItemData: ZV2ImageTextSnippetDataType7?) {}

    // Takes type 10 V2 data despite its name.
    override fun onImageTextType7V10ActionClick(actionItemData: V2ImageTextSnippetDataType10?) {}

    override fun onImageTextType8Click(actionItemData: ImageTextSnippetDataType8?) {}

    override fun onImageTextType9Click(actionItemData: ImageTextSnippetDataType9?) {}

    // Declared here, not inherited.
    fun onImageTextType10BottomButtonClick(actionItemData: ImageTextSnippetDataType10?) {}

    override fun onImageTextType9V2Click(actionItemData: V2ImageTextSnippetDataType9?) {}

    override fun onImageTextType30Click(actionItemData: ImageTextSnippetDataType30?) {}

    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {}

    override fun onImageTextType30RightButtonClick(actionItemData: ImageTextSnippetDataType30?) {}

    // The start and finish of the info rail type 5 animation arrive as a pair of members.
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {}

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {}

    override fun onImageTextType31Click(actionItemData: ImageTextSnippetDataType31?) {}

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {}

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {}

    // Declared here, while the overriding member for type 35 is onImageTextSnippetType35Click.
    fun onImageTextType35Click(actionItemData: ImageTextSnippetDataType35?) {}

    override fun onImageTextType41Click(actionItemData: ImageTextSnippetDataType41?) {}

    override fun onImageTextType42Click(actionItemData: ImageTextSnippetDataType42?) {}

    // Receives the button data and the snippet, both nullable.
    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, snippetData: ImageTextSnippetDataType43?) {}

    override fun onImageTextType43Click(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType43?) {}

    override fun onImageWithOverlappingTextButtonClicked(imageWithOverlappingTextSnippetData: ImageWithOverlappingTextSnippetData?) {}

    override fun onImageTextTagSnippetClicked(actionItemData: ImageTextTagSnippetData?) {}

    override fun onImageUnboundedCardClicked(actionItemData: ImageUnboundedCardData?) {}

    override fun onImageTextType14V2RightActionClick(actionItemData: V2ImageTextSnippetDataType14?) {}

    override fun onImageTextType14V2Impression(actionItemData: V2ImageTextSnippetDataType14?) {}

    override fun onImageTextType15V2ActionClick(actionItemData: V2ImageTextSnippetDataType15?) {}

    override fun onImageTextType15V2BottomActionClick(actionItemData: V2ImageTextSnippetDataType15?) {}

    override fun onImageTextType15V2RightActionClick(actionItemData: V2ImageTextSnippetDataType15?) {}

    // The type 16 data is non-null.
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {}

    override fun onImageTextType17Click(actionItemData: ImageTextSnippetDataType17?) {}

    override fun onImageTextType18Click(actionItemData: ImageTextSnippetDataType18?) {}

    // Declared here, not inherited.
    fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?) {}

    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?) {}

    override fun onImageTextType21Click(actionItemData: ImageTextSnippetDataType21?) {}

    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?) {}

    override fun onImageTextType22Click(actionItemData: ImageTextSnippetDataType22?) {}

    override fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?) {}

    override fun onImageTextType23Click(actionItemData: ImageTextSnippetDataType23?) {}

    override fun onImageTextType25Click(actionItemData: ImageTextSnippetDataType25?) {}

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {}

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {}

    // Has the same argument types as onDecrementClicked under different parameter names, and only
    // sectionType is non-null. Named-argument calls depend on the static type used at the call
    // site.
    override fun onIncrementClicked(quantity: Int?, maxAddable: Int?, addText: String?, setting: PrintSetting?, sectionType: String, picType: Border?, position: PrintMeta?, packedScreen: Int?) {}

    // text is non-null.
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {}

    override fun onInputFieldFocused(data: InputFieldSnippetData?) {}

    // The text input layout members are declared here rather than inherited.
    fun onInputFocusChanged(focused: Boolean, data: TextInputLayoutSnippetData?) {}

    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, amount: Int) {}

    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {}

    fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {}

    // Declared here with non-null data. The other onInputTextChanged takes InputData, so the two
    // overloads are told apart by their argument type.
    fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {}

    // Declared here with no arguments.
    fun onInputTextErrorShown() {}

    // The instruction list data is non-null.
    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {}

    override fun onInstructionParamsUpdated(params: String?) {}

    override fun onInteractiveLottieSnippetType1Clicked(type: InteractiveLottieSnippetDataType1?) {}

    override fun onInteractiveLottieSnippetType1RightAnimationClicked(type: InteractiveLottieSnippetDataType1?) {}

    // The item is non-null. The other onItemClicked takes nullable rail data.
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {}

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {}

    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {}

    // Declared here, not inherited.
    fun onLocationFieldTextChanged(field: AddressField?) {}

    // One of two onMapExpandCollapseToggle overloads, which are told apart by their map data
    // types.
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, expanded: Boolean) {}

    override fun onMaxQuantityAdded(provider: ActionDataProvider?) {}

    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {}

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {}

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {}

    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {}

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {}

    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {}

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {}

    // Declared here. It answers true unless overridden, so any caller that asks sees stepper adds
    // as allowed.
    fun onMetadataInterfaceAddStepperActionAllowed(): Boolean = true

    override fun onMetadataInterfaceStepperDecrementClicked(provider: ActionDataProvider?) {}

    // Answers false unless overridden. This result is the opposite of the add-allowed default, so
    // a caller that branches on it takes its false path for every implementer that does not
    // override this member.
    override fun onMetadataInterfaceStepperIncrementClicked(provider: ActionDataProvider?): Boolean = false

    override fun onMetadataInterfaceStepperTapped(provider: ActionDataProvider?) {}

    override fun onMetdataInterfaceItemViewed(provider: ActionDataProvider?) {}

    // Receives the button's action together with the type 1 data.
    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {}

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {}

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {}

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {}

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {}

    // muted is non-null.
    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, muted: Boolean) {}

    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {}

    // Declared here. The nudge data and the unlocked identifiers are non-null, while the current
    // offer and the item to unlock may be null.
    fun onNudgeClicked(data: RightNudgeData, currentOffer: OfferCarouselItemSnippetData?, position: Int, unlockedOffersIdentifiers: List<String>, itemToBeUnlocked: OfferCarouselItemSnippetData?) {}

    override fun onOfferStripAnimationComplete() {}

    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {}

    // Declared here with a non-null list of actions.
    fun onOfferTimerEnded(actions: List<ActionItemData>) {}

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {}

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {}

    // Declared here, not inherited.
    fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {}

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {}

    // Reports a long press on the title container, not a tap.
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {}

    override fun onOrderHistoryType2ButtonClicked(snippetData: OrderHistorySnippetType2Data?, snippetButton: ActionItemData?) {}

    // id, the action and the view are all nullable.
    override fun onOrderHistoryType2RightIconClicked(id: String?, iconActionData: ActionItemData?, view: View?) {}

    override fun onOrderHistoryType2TopRightButtonClicked(snippetData: OrderHistorySnippetType2Data?, clickActionData: ActionItemData?) {}

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {}

    override fun onOrderHistoryType2SnippetBottomContainerClicked(clickedContainer: OrderHistorySnippetType2BottomContainer?) {}

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {}

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {}

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {}

    // rating is a non-null Int.
    override fun onOrderHistoryType2RatingChanged(snippetData: OrderHistorySnippetType2Data?, clickActionData: ActionItemData?, rating: Int) {}

    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {}

    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {}

    override fun onOrderRatingsClicked(rateOrderSnippetData: OrderRatingSnippetData?) {}

    override fun onOverlayAnimationClick(data: UniversalRvData?) {}

    override fun onOverlayBadgeClicked(clickActions: List<ActionItemData>?) {}

    override fun onOverlayStateChanged(clickActions: List<ActionItemData>?, isActive: Boolean?) {}

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {}

    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {}

    // The second argument is the nested pill data type.
    override fun onPillType2Clicked(data: PillSnippetType2Data?, clickActionData: PillSnippetType2Data.PillData?) {}

    // The view is non-null, while the plan snippet may be null.
    override fun onPlanWidgetSnippetType3Click(v: View, planSnippet: PlanWidgetSnippetDataType3?) {}

    // Gives the current and the previous position with non-null switch data.
    override fun onPositionSelected(currentPosition: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) {}

    override fun onPreferenceCheckBoxClick(checkboxData: BInputImageTextSnippetData?) {}

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {}

    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {}

    override fun onProgressComplete(actionItemData: List<ActionItemData>) {}

    override fun onPromoApplyClicked(data: CartPromoStripData?) {}

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {}

    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {}

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {}

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {}

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {}

    override fun onPromotionWidgetAnimationShown(animationId: String?) {}

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {}

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {}

    // The order rating data is non-null, and the rating arrives as a String, not a number.
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {}

    // fromUser separates a change made by the user from one made in code.
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, fromUser: Boolean) {}

    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, fromUser: Boolean) {}

    override fun onRatingInfoClicked(actionData: ActionItemData) {}

    // requestUrl may be null.
    override fun onRatingReset(requestUrl: String?, data: ImageTextRatingSnippetData?) {}

    override fun onRatingResetV2(requestUrl: String?, data: ImageTextRatingSnippetDataV2?) {}

    // Declared here with a nullable list of actions.
    fun onReceiverDetailsSnippetClicked(clickActions: List<ActionItemData>?) {}

    override fun onRemoveButtonClicked(buttonData: ButtonData?) {}

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {}

    // All three arguments are nullable. The restaurant card data comes first, followed by two
    // actions.
    override fun onRestaurantClick(data1: ZResCardBaseData?, data2: ActionItemData?, data3: ActionItemData?) {}

    // Declared here with no arguments.
    fun onRetryClicked() {}

    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) {}

    override fun onTabLayoutScrolled(scrollPosition: Int) {}

    // One of several onTabSelected overloads. This one takes the out-of-stock tab data with the
    // new and the previous index.
    override fun onTabSelected(tabIndex: Int, previousTabIndex: Int, data: OOSTabSnippetData) {}

    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {}

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {}

    override fun onRiderTipAmountClicked(data: ActionItemData?) {}

    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {}

    // The view is non-null.
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {}

    // Takes selectable data of any type argument.
    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {}

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {}

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {}

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {}

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {}

    override fun onSnippetType37RightButtonClicked(buttonClickAction: ActionItemData?, data: ImageTextSnippetDataType37?) {}

    override fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37) {}

    // The default never invokes callBack, so a snippet waiting on it gets no Boolean answer.
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (b: Boolean) -> Unit) {}

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {}

    override fun onSingleTagItemClicked(extraData: ActionItemData) {}

    override fun onRightIconClicked(view: View, any: ZTextViewItemRendererData?) {}

    override fun onSelectionToggle(data: BTextToggleSnippetData?, state: TextToggleStateData?) {}

    // The stepper add, add-failure and remove members are declared here. All three take a nullable
    // tracking source and a nullable list of actions.
    fun onStepperAtcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {}

    fun onStepperAtcClickFailure(trackingSource: TrackingSource?, list: List<ActionItemData>?) {}

    fun onStepperRfcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {}

    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {}

    override fun onSearchBarClicked(data: QdSearchBarData?) {}

    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {}

    // The scratch card members for the library type 1 are declared here.
    fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {}

    fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {}

    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {}

    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {}

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {}

    override fun onRightBlockClicked(data: ActionItemData) {}

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {}

    override fun onSnippetClick(data: VerticalTextImageSnippetData?) {}

    // One of several onSnippetClicked overloads. This one takes non-null type 12 data.
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {}

    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) {}

    // Declared here with a non-null action.
    fun onRightTextTapped(actionItemData: ActionItemData) {}

    override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {}

    override fun onSearchMicClicked(data: MicData?) {}

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {}

    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {}

    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {}

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {}

    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {}

    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {}

    override fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?) {}

    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {}

    override fun onSuffixButtonClicked(data: TextData?) {}

    override fun onShipmentWidgetShown(data: CartShipmentData?) {}

    // Receives the toggle state data and the new checked value.
    override fun onSearchBarToggleClicked(data: SearchBarWithToggleData?, state: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?, isChecked: Boolean) {}

    override fun onTextRightIcons2SnippetItemClicked(text : TextRightIconsSnippetData?) {}

    override fun onTextRightIconsSnippetItemClicked(text : TextRightIconsSnippetData?) {}

    override fun onTextSnippetType5Clicked(data : ActionItemData?) {}

    // rating is a non-null Int.
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {}

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {}

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {}

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {}

    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {}

    // The default never invokes the callback.
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) {}

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {}

    // The action list is non-null, but its elements may be null. An override must skip null
    // entries.
    override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, clickActions: List<ActionItemData?>) {}

    // Has the same list rule as the increment member: the list is non-null, and its entries are
    // nullable.
    override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, clickActions: List<ActionItemData?>) {}

    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, clickActions: List<ActionItemData?>) {}

    override fun onTicketClick(data: TicketCardData?) {}

    // The index and the data are non-null, while zTabItemIndex may be null.
    override fun onTabSelectedUpdated(index: Int, zTabItemIndex: Int?, baseTabSnippetData: TabSnippetType3Data, type: String) {}

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {}

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {}

    // The toggle vote members are declared here. The left button sends a non-null action and the
    // right button sends the whole vote data.
    fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData) {}

    fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {}

    // One of two onToggleButtonClicked overloads. Only interactionType is non-null.
    override fun onToggleButtonClicked(index: Int?, zTabItemIndex: Int?, type: String?, printSetting: PrintSetting?, interactionType: String, borderConfig: Border?, printMeta: PrintMeta?) {}

    override fun onTipRiderButtonClicked(clicked: Boolean?) {}

    override fun onTrailingBlockClicked(data: ActionItemData) {}

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {}

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {}

    // Takes Any?, so an override must check the type before use.
    override fun onType14ItemClicked(data: Any?) {}

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {}

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {}

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {}

    // isAdd is non-null next to the action and the data.
    override fun onType36ItemClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType36?, isAdd: Boolean) {}

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {}

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {}

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {}

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {}

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {}

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {}

    override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {}

    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {}

    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {}

    override fun onTagLayoutType3ActionClicked(type3: TagLayoutItemDataType3?) {}

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {}

    override fun onTextButtonType3Clicked(data: ActionItemData?) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {}

    // Declared here, not inherited.
    fun onTimerFinish(actionData: ActionItemData?) {}

    override fun onTimelineFooterRightIconClicked(actionData: ActionItemData?) {}

    // Declared here. isSelected is non-null, and the rest are nullable.
    fun onTimelineType1RightIconClicked(actionData: ActionItemData?, snippetData: TimelineDataType1?, isSelected: Boolean, selectedValue: String?) {}

    override fun onTransitionProgressChange(actions: List<ActionItemData?>?) {}

    override fun onToggleInteracted(data: ToggleButtonData?, type: String, view: View?) {}

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {}

    override fun onTooltipDismiss(data: ShowTooltipActionData.TooltipConfigData?) {}

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {}

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {}

    override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean) {}

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {}

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, snippetTitle: String?) {}

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {}

    // The custom tip, tooltip item and tooltip right button members are declared here.
    fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {}

    fun onTooltipItemClick(item: TooltipItems?) {}

    // The tooltip game data is non-null.
    fun onTooltipRightButtonClick(item: ToolTipGameData) {}

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {}

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {}

    // The default never invokes the callback.
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallCallback?) {}

    // The view is a non-null WeakReference, but get() may still return null.
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {}

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {}

    override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) {}

    override fun onTypeBaseProductCardProductAdded(data: BaseProductCardData?, clickActions: List<ActionItemData>?) {}

    override fun onTypeBaseProductCardProductRemoved(data: BaseProductCardData?, clickActions: List<ActionItemData>?) {}

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) {}

    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData?) {}

    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {}

    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {}

    // Declared here, not inherited.
    fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) {}

    override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) {}

    override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) {}

    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) {}

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) {}

    override fun onTypeBaseProductCardV2CarouselPageSelected(v: BaseProductCardDataV2?) {}

    override fun onTypeBaseProductCardV2BottomButton(v: BaseProductCardDataV2?) {}

    // The add and remove members of product card V2 carry their own nullable action lists.
    override fun onTypeBaseProductCardV2ProductAdded(v: BaseProductCardDataV2?, addActions: List<ActionItemData>?) {}

    override fun onTypeBaseProductCardV2ProductRemoved(v: BaseProductCardDataV2?, removeActions: List<ActionItemData>?) {}

    override fun onTypeBaseProductCardV2DisabledProductAdded(v: BaseProductCardDataV2?) {}

    override fun onTypeBaseProductCardV2ItemClicked(v: BaseProductCardDataV2?, clickActions: List<ActionItemData>?) {}

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(v: BaseProductCardDataV2?) {}

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(v: BaseProductCardDataV2?) {}

    override fun onTypeBaseProductCardV2NotifyMeClicked(v: BaseProductCardDataV2?, notifyMeClickedActions: List<ActionItemData>?) {}

    override fun onTypeBottomCtaClicked(data: ActionItemData?) {}

    override fun onTypeButtonClicked(button: TextSnippetDataTypeButtonAndIcon?) {}

    override fun onTypeCategoryCardClicked(snippet: ImageTextSnippetDataTypeCategoryCard?) {}

    // The category grid and compound button members below are declared here, not inherited.
    fun onTypeCategoryGridClicked(snippet: ImageTextSnippetDataTypeCategoryGrid?) {}

    fun onTypeCompoundButtonStateChanged(type: CompoundButtonDataType?) {}

    fun onTypeCompoundButtonInitialAction(type: CompoundButtonDataType?) {}

    fun onTypeCompoundButtonRightButtonClicked(text: CompoundButtonDataTypeImageText?) {}

    fun onTypeCompoundButtonIconClicked(text: CompoundButtonDataTypeImageText?) {}

    fun onTypeCompoundButtonImageClickedWhenDisabled(text: CompoundButtonDataTypeImageText?) {}

    fun onTypeCompoundButtonImageClicked(text: CompoundButtonDataTypeImageText?) {}

    fun onTypeCompoundButtonClicked(text: CompoundButtonDataTypeImageText?) {}

    fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {}

    fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {}

    override fun onTypeCustomCartItemAdded(item: HorizontalProductItemData?) {}

    override fun onTypeCustomCartItemDisabledClicked(item: HorizontalProductItemData?) {}

    override fun onTypeCustomCartAnimationStart() {}

    override fun onTypeCustomCartAnimationEnd() {}

    override fun onTypeCustomCartItemImageClicked(it: HorizontalProductItemData?) {}

    // toastMessage is non-null.
    override fun onTypeCustomCartItemLocked(it: HorizontalProductItemData?, toastMessage: String) {}

    override fun onTypeCustomCartItemRemoved(it: HorizontalProductItemData?) {}

    // pos is a Float.
    override fun onTypeCustomCartSliderProgress(pos: Float) {}

    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {}

    override fun onTypeListItemClicked(data: ActionItemData?) {}

    override fun onTypePillClicked(data: TextSnippetDataTypePill?) {}

    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {}

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {}

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {}

    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripTypeData?, actionItems: List<ActionItemData>?) {}

    override fun onTypeProductAtcStripProductAdded(data: ProductAtcStripTypeData?, actionItems: List<ActionItemData>?) {}

    override fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripTypeData?, actionItems: List<ActionItemData>?) {}

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {}

    override fun onTypeProductCardItemClicked(it: PdpVariantSnippetData?) {}

    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {}

    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) {}

    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) {}

    // Declared here, not inherited.
    fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {}

    override fun onTypePromiseTimeSubtitleTagClicked(data: ImageTextSnippetDataTypePromiseTime?) {}

    // The receiver product card members are declared here.
    fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {}

    fun onTypeReceiverProductCardProductAdded(data: ReceiverDetailsProductCardData?, actionItems: List<ActionItemData>?) {}

    fun onTypeReceiverProductCardProductRemoved(data: ReceiverDetailsProductCardData?, actionItems: List<ActionItemData>?) {}

    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {}

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {}

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {}

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {}

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {}

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {}

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {}

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {}

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {}

    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {}

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {}

    override fun onV2Type68VideoStateChange(isPlayed: Boolean) {}

    override fun onZV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, buttonData: ButtonData?) {}

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {}

    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {}

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {}

    // The default never invokes the callback.
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, callback: ApiCallCallback?) {}

    // Declared here. It is separate from the overriding onV2ImageTextSnippetType29Clicked.
    fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {}

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {}

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {}

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {}

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {}

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {}

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {}

    // Declared here, not inherited.
    fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {}

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, identificationData: String?) {}

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {}

    override fun onV2Type13RightButtonClicked(data: ButtonData?, finalRedirectLink: String?) {}

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {}

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {}

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {}

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {}

    // isLeftButton tells the two buttons apart.
    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, isLeftButton: Boolean) {}

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {}

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {}

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {}

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {}

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {}

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {}

    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {}

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {}

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {}

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {}

    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {}

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {}

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {}

    override fun onZV3ImageTextSnippetType19Clicked(type: V3ImageTextSnippetDataType19?, sharedViewProvider: SharedViewProvider?) {}

    override fun onVerticalSelectableType2Clicked(type: VerticalImageTextSelectableSnippetDataType2?) {}

    override fun onZInputType3TimerEnd(data: ActionItemData?) {}

    // tabId is non-null, and id is nullable.
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, id: String?) {}

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) {}

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {}

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, id: String?) {}

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, id: String?) {}

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {}

    // Declared here, not inherited.
    fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {}

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, viewPagerSnippetType6Data: ViewPagerSnippetType6Data?) {}

    override fun performMediaPreviewRemoveActions(type: MediaPreviewSnippetData?, selectedMediaPosition: Int?) {}

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, isBottomContainer: Boolean) {}

    // Declared here. It carries dx and dy.
    fun scrollByOffset(dx: Int, dy: Int) {}

    override fun onVideoBannerSnippetClicked(clickAction: ActionItemData?) {}

    override fun onVideoSoundToggled(isEnabled: Boolean) {}

    override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {}

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {}

    override fun onVideoSnippetType4Impression(data: ActionItemData?, id: String?) {}

    override fun onVideoCompleted(id: String?, label: String?) {}

    // Declared here, not inherited.
    fun onVideoThresholdReached(clickAction: ActionItemData?) {}

    // timestamp is a non-null Long.
    override fun onVideoCarouselPositionChange(action: String?, isVideoPlaying: Boolean, timestamp: Long) {}

    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, type: ZV2ImageTextSnippetType65Data?) {}

    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, type: ZV2ImageTextSnippetType65Data?) {}

    override fun trackOnAudioPlayedPaused(isPlaying: Boolean, videoProgress: Double?) {}

    override fun trackAudioSaved(trackingData: TrackingData?, audioProgress: Double?) {}

    override fun trackAudioDeleted(trackingData: TrackingData?) {}

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {}

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {}

    override fun updateCurrentSwitcherPosition(position: Int, data: String) {}

    override fun updateCarousalGalleryCurrentItemId(id: String?, isSelected: Boolean?) {}

    // The TabLayout and the selected index are non-null, and the tab data list may be null.
    override fun setupTabLayoutWithViewPager(tabLayout: TabLayout, data: List<ITabItemData>?, selectedIndex: Int) {}

    override fun trackDeliveryInstructionsAudioPillClickEvent(actionName: String, clickedAnyDuration: Double) {}

    override fun updateBillComponentItemExpandedState(data: BillDetailItemData, isExpanded: Boolean) {}

    override fun onSearchBarClicked(searchBarWithToggleData: SearchBarWithToggleData?) {}

    // Answers true unless overridden.
    override fun videoPlaybackEnded(): Boolean = true

    // Declared here. It is one of several onButtonClicked overloads, so a call that passes a bare
    // null literal does not compile.
    fun onButtonClicked(actionItemData: ActionItemData?) {}

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, videoProgress: Long) {}

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {}

    override fun trackError(data: BaseVideoData) {}

    override fun updateButtonState(loginButtonRequestCooldownInProgressPref: Boolean) {}

    // The pause and play members share the same arguments.
    override fun trackPause(videoData: BaseVideoData, videoProgress: Long, totalDuration: Long, isYouTube: Boolean, isAutoPlay: Boolean) {}

    override fun trackPlay(videoData: BaseVideoData, videoProgress: Long, totalDuration: Long, isYouTube: Boolean, isAutoPlay: Boolean) {}

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {}

    // Takes the commons kit ZTextViewItemRendererData. That class is different from the imported
    // library class of the same name that the other onTextClicked uses.
    override fun onTextClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?, actionData: ActionItemData?) {}

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {}

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {}

    override fun onPromoCardRightButtonClick(data: PromoCardData?) {}

    override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {}

    // One of several onTabSelected overloads. selectedIndex may be null.
    override fun onTabSelected(index: Int, selectedIndex: Int?, data: HorizontalTabContainerData) {}

    override fun showToolTipOnOrderHistorySnippetType2(data: String?, buttonData: View?, toolTipDataContainer: ZTooltipDataContainer) {}

    override fun showTooltip(tooltipData: TooltipActionData, index: Int, buttonData: View?) {}

    override fun titleButtonClicked(item: TitleRvData) {}

    override fun onFooterButtonClicked(crystalMapData: CrystalMapSnippetData?) {}

    // One of several onSnippetClicked overloads with a single nullable argument, so a call that
    // passes a bare null literal is ambiguous.
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {}

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {}

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {}

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {}

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {}

    override fun onButtonClicked(crystalMapData: CrystalMapSnippetData?) {}

    override fun onInputTextChanged(textInputData: InputData) {}

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {}

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {}

    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {}

    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {}

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {}

    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {}

    override fun zV3ImageTextSnippetType30ButtonClicked(buttonData: ActionItemData?) {}

    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {}

    override fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?) {}

    override fun onToggleButtonClicked(data: ToggleData?, snippetData: CrystalSnippetDataType6?) {}

    override fun handleInitActions(data: MediaPreviewSnippetData?) {}

    override fun trackVideoShowcaseClicked(secondaryImageTrackingData: List<TrackingData>?, playingPosition: Long) {}

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {}

    override fun onTypeBaseProductCardNotifyMeClicked(data: CartItemProductCardData?, clickActions: List<ActionItemData>?) {}

    override fun onProductCardHighlightClicked(data: HorizontalMediaTextContainerData?) {}

    override fun onTypeProductAtcStripProductAdded(data: ProductAtcStripType3DData?, addToCartActions: List<ActionItemData>?) {}

    override fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripType3DData?, removeFromCartActions: List<ActionItemData>?) {}

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {}

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {}

    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripType3DData?, clickActions: List<ActionItemData>?) {}

    // The action is non-null, unlike in the other onBottomButtonClicked overloads.
    override fun onBottomButtonClicked(clicakActionItemData: ActionItemData) {}

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {}

    override fun onLeftImageClicked(crystalV6Data: CrystalSnippetDataType6?) {}

    override fun onRightIconClicked(data: HeaderType4Data?) {}

    override fun onRightButtonClicked(data: HeaderType4Data?) {}

    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {}

    override fun onSnippetClicked(data: SelectableHeaderType4Data?, parent: HeaderType4Data?) {}

    override fun onSnippetClicked(data: CouponSnippetType1Data?) {}

    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {}

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpand: Boolean) {}

    // One of several onButtonClicked overloads, which are told apart by the map data type.
    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {}

    override fun onItemClicked(data: RailItemsData?) {}

    override fun onSnippetClicked(data: VerticalContainerData?) {}

    override fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, sharedElementProvider: SharedViewProvider?) {}

    override fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, sharedElementProvider: SharedViewProvider?) {}

    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {}

    // The two tab snippet overloads differ only by the type of their data argument.
    override fun onTabSelected(position: Int, sectionId: Int?, data: TabSnippetType2Data, interactionType: String) {}

    override fun onTabSelected(position: Int, sectionId: Int?, data: TabSnippetType3Data, interactionType: String) {}

    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?) {}

    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {}

    override fun onImageInfoTopRightIconClicked(cardData: ImageAspirationCardData?) {}


    // The members from here to the end that lack override are declared here.
    fun onRemoveItemClicked(data: ActionItemData) {}


    fun onToggleDeliveryInstructionButtonState(item: DeliveryInstructionsV2Data?) {}

    // Declared here. The action and id are non-null, while anchorView may be null.
    fun onB2BSheetItemClick(data: ActionItemData, id: String, anchorView: View?) {}

    fun onOtherInstructionPreviewSnippetCrossIconClicked(data: BInputImageTextSnippetData?) {}

    fun onOtherInstructionPreviewSnippetEditIconClicked(data: BInputImageTextSnippetData?) {}

    fun onOtherInstructionPreviewSnippetClicked(data: BInputImageTextSnippetData?) {}

    fun onImageClicked(data: BImagePreviewSnippetData?) {}

    fun onImageDeleteButtonClicked(data: BImagePreviewSnippetData?) {}

    fun onTextInteractionClicked(data: String?) {}

    fun onTerminalSnippetItemClicked(itemData: ActionItemData?) {}

    fun onZViewPagerSnippetItemClicked(itemData: ActionItemData?) {}

    fun onReportAProblemTypeBHamburgerTapped(data: ZShareSnippetDataType1?) {}

    fun onReportAProblemTypeBCopyButtonTapped(data: ZShareSnippetDataType1?) {}

    fun onWhatsAppTypeBSentTextTapped(data: ZShareSnippetDataType1?) {}

    fun onShareIntentTapped(data: ZShareSnippetDataType1?) {}

    fun onInfoIconClick(data: InfoIcon) {}



    fun handleScFooterClicked() {}

    fun handleScFooterTrigerAction() {}

    fun handleFailedScFooterAction(error: String?) {}

    // Declared here. All three arguments are non-null.
    fun setPlayPauseOverlayVisibility(position: Int, overlayType: String, itemDataId: String) {}

    override fun onImageTextType22ClickAction(clickAction: ActionItemData, isButtonClick: Boolean) {}

    override fun onImageTextType23Clicked(data: ImageTextSnippetDataType23?) {}

    override fun onImageTextSnippetType35Click(data: ImageTextSnippetDataType35?) {}

    // The checkbox data is non-null.
    override fun onCheckboxCheckedChanged(checkboxData: CheckBoxData, isChecked: Boolean) {}

    // The last override. Like the rest, it changes nothing unless an implementer overrides it.
    override fun onV2ImageTextSnippetType29Clicked(data: V2ImageTextSnippetDataType29?) {}
}
