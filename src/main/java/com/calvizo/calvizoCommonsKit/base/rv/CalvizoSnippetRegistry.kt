/*
 * Assembles lists of snippet renderer objects, building each list fresh on every call. The lists
 * are typed as Any, so no type check happens here. The top-level builders include container
 * renderers that carry their own nested lists, made by calling the other builders again. Container
 * lists feed horizontal rows; snippet lists feed the grid, vertical, tab and chip containers.
 * Product-card lists are spread inline with a layout setting of 1 or 2. Within one call, every
 * renderer handed a provider gets the instance passed in, and only createRenderersWithExtras
 * merges caller renderers, replacing top-level built-ins of the same exact class.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CalvizoCarouselGalleryVR
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlayRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.activeOrder.ActiveOrderRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagFieldRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressFieldRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextVR
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonItemVR
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1VR
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType2.BImageTextSnippetType2VR
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3.BImageTextSnippetType3VR
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4.BImageTextSnippetType4VR
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5ViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6VR
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8VR
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9.BImageTextSnippetType9VR
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1Snippet
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextPinSnippetType1.BTextOtpSnippetType1VR
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Adapter
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Adapter
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet.BadgeRatingVR
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetViewFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.ImageTextViewRendererCancelOrder
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderPolicy.CancelOrderPolicyVR
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerVR
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DVR
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3VR
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip.ChipContainerRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.HorizontalContainerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerDelegate
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1VR
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2VR
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetViewType
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Renderer
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalSnippet.FoodProductCardAspirationalViewCreator
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet.FoodAspirationalV2Renderer
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.FoodProductCardUnboundedV2ViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldType2Renderer
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.GameSnippetType1VR
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.GameSnippetType2VR
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetType
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.bottom.BottomGroupImageSnippetFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top.TopGroupImageSnippetFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBar.ProgressBarSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2.ProgressPercentageSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalSeparator.HorizontalProductSeparatorVR
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingV2ViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ImageTextViewRendererV3Type19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.imagetexttype13.ImageTextType13ViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetType1VR
import com.calvizo.calvizoCommonsKit.ui.snippets.lottieTextSnippet.LottieTextSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.mapSnippet.MapSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetType
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.RefundTimelineViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2ViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.pageHeaderSnippetType1.PageHeaderSnippetType1Adapter
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet.PersonalizedCardSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2VR
import com.calvizo.calvizoCommonsKit.ui.snippets.placeholderSnippetType1.PlaceholderSnippetType1VR
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionVR
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewVR
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardViewType
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardAspirationV2.ProductCardVerticalAspirationRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedHorizontal.ProductCardBoundedHorizontalRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedV2.ProductCardBoundedV2ViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.ProductCardHorizontalRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardTypeHorizontalAspiration.ProductCardTypeHorizontalAspirationVR
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedHorizontal.ProductCardUnboundedHorizontalRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2ViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardWithOverlappingStepper.ProductCardWithOverlappingStepperRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2.ProductCardType2Renderer
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardVR
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2VR
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardVR
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripV1SnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverProductCardRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.referralStickySnippet.ReferralStickySnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.rateOrderSnippet.RateOrderViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.separator.SnippetSeparatorVR
import com.calvizo.calvizoCommonsKit.ui.snippets.shadowSnippet.ShadowSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2VR
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3VR
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetType
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetType
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.type10.BVImageTextSnippetType10VR
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6Snippet
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68VR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2VR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripDelegate
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStrip3DRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.CancellationPolicyRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.CarouselAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.renderers.BillDetailItemVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardDelegate
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipImageTextViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.CustomSliderCardViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription.FeatureDescriptionVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2VR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetTypeHeaderLiteVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Snippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4VR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputDataRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable.NonServiceableVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.OOSTabSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer.ProductTagContainerVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetItem
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2VR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileViewCreator
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.SnippetRvItem
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.AspirationCardSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCardRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextViewRendererTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic.CompoundButtonSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonTypeWithSuffixVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonTypeVerticalImageTextVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.CompoundButtonTypeImageTextVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextViewRendererTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextViewRendererTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TypePillRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.TypePromiseTimeRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.SuggestedKeywordsVR
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetType2ViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard.VideoProductCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet.VideoAllControlsFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction.ImageTextSnippetTransactionVR
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkRender
import com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemVR
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Renderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZCollapsibleButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButton3VR
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetType41VR
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4ViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultiLineSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetType2ViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3ViewRenderer
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.ZPlanWidgetSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonViewRendererType3
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.AllControlsViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRendererType2
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ZViewPagerSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetVRType3
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormCheckboxRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType24ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType28ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType29ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType11Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType15Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType16Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType17Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType18Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType22ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType23ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType25Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType26Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType31Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType33Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType34ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType36Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType39Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType41Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType6Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType7Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type7Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType14
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType21
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType32
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType35
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType37
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType38
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType42
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type10
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type13
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type14
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type15
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type16
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type17
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type18
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type22
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type27
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type29
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type44
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type6
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type9
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailSnippetType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.OrderHistorySnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.OrderHistorySnippetType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.RestaurantCardType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SavingsViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ShareViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRendererType4
import com.zomato.ui.lib.utils.rv.viewrenderer.TabularSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutVewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutVewRendererType2
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextInputViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType10VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType11VR
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType13Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType4VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TvSwitchWithEndTextRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetDataType32VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType46VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType47VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType59VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType63VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType64VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType65VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType67VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType23Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType30ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType56Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType57Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType37
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCartType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZFormSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZHorizontalListActionRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType9ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalSnapVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularViewSwitcherVR

/**
 * Declares no fields and keeps no state between calls, so every builder here works as a plain
 * factory. Two calls with the same provider return two distinct lists holding distinct renderer
 * instances. To reuse one set of renderers, keep the returned list. Calling a builder again
 * rebuilds everything, including every nested container list and every product-card list that the
 * builder reaches.
 */
object CalvizoSnippetRegistry {

    /**
     * Builds a short list of seven renderers. Unlike every other builder here, it accepts a null
     * provider and passes it unchanged to each constructor, so each of these seven constructors
     * takes a nullable provider. No other builder in this object calls it, and it does not go
     * through createProductCardRenderers. ProductCardVerticalAspirationRenderer is built directly
     * with 1 instead. SnippetRvItem and CrystalVerticalTextImageSnippetViewType also get 1 here,
     * while createSnippetRenderers and createRenderersWithExtras build SnippetRvItem with the
     * provider alone.
     */
    fun createCoreRenderers(provider: BaseCalvizoSnippetInteractionProvider?): ArrayList<Any> {
        // The list comes back as a mutable ArrayList, so a caller can still append or remove
        // entries. Nothing here drops duplicates by class the way the extras step in
        // createRenderersWithExtras does, so adding a second renderer of an existing class leaves
        // both in the list.
        return arrayListOf(
            BVImageTextSnippetType68VR(provider),
            BVImageTextSnippetType10VR(provider),
            V2ImageTextSnippetType67VR(provider),
            SnippetRvItem(provider, 1),
            HorizontalTextListSnippetVR(provider),
            CrystalVerticalTextImageSnippetViewType(provider, 1),
            ProductCardVerticalAspirationRenderer(provider, 1),
        )
    }

    /**
     * Returns the full top-level set with no overrides. Passing null for the extras makes
     * createRenderersWithExtras skip its replacement step entirely. The result is exactly the
     * built-in list in its declared order, including the inline product cards and every nested
     * container list that createRenderersWithExtras builds along the way.
     */
    fun createDefaultRenderers(provider: BaseCalvizoSnippetInteractionProvider): ArrayList<Any> {
        // The provider must be non-null here, as createRenderersWithExtras requires, unlike
        // createCoreRenderers, which accepts null.
        return createRenderersWithExtras(provider, null)
    }

    /**
     * Builds the mid-sized list that several container renderers in createRenderersWithExtras take
     * as their nested content. The horizontal tab container, the grid container, the vertical
     * container and both chip containers each call this once, so one createRenderersWithExtras run
     * calls it five times. Each call builds one createContainerRenderers list for its own
     * HorizontalContainerSnippet and one layout-1 product-card list. The container list adds a
     * layout-2 product-card list, so each call makes two product-card lists, and the five calls
     * together make five container lists and ten product-card lists.
     */
    fun createSnippetRenderers(
        snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
    ): ArrayList<Any> {
        // BImageTextSnippetType1VR, BImageTextSnippetType9VR and BImagePreviewViewRenderer get 2
        // here, as in createContainerRenderers, while createRenderersWithExtras builds the same
        // classes with the provider alone. The product-card spread sits between HeaderType4VR and
        // VideoBannerSnippetRenderer, so its fifteen entries take those positions in the flattened
        // result. toTypedArray with the spread operator is what lets a list be inlined into the
        // varargs of arrayListOf. The last entry is CancellationPolicyRenderer, and the vertical
        // container in createRenderersWithExtras appends one more renderer after it.
        return arrayListOf(
            MediaPreviewSnippetType(snippetInteractionProvider),
            ImageTextViewRendererTypeCategoryGrid(snippetInteractionProvider),
            ImageTextViewRendererV3Type19(snippetInteractionProvider),
            ImageTextViewRendererV2Type40(snippetInteractionProvider),
            ImageTextViewRendererTypeHeader(snippetInteractionProvider),
            ImageTextSnippetTypeHeaderLiteVR(snippetInteractionProvider),
            ZTextViewItemVR(snippetInteractionProvider),
            ImageTextViewRendererTypeFooter(snippetInteractionProvider),
            BFooterSnippetV2VR(snippetInteractionProvider),
            ImageTextTagSnippetRenderer(snippetInteractionProvider),
            ImageColorTextVariantSnippetRenderer(snippetInteractionProvider),
            SnippetSeparatorVR(),
            SnippetRvItem(snippetInteractionProvider),
            TypePromiseTimeRenderer(snippetInteractionProvider),
            QdSearchBarRenderer(snippetInteractionProvider),
            SearchBarWithToggleRenderer(snippetInteractionProvider),
            BImageTextSnippetType1VR(snippetInteractionProvider, 2),
            BImageTextSnippetType9VR(snippetInteractionProvider, 2),
            BVImageTextSnippetType68VR(snippetInteractionProvider),
            CarouselAdapter(snippetInteractionProvider),
            ChipGroupViewRenderer(snippetInteractionProvider),
            ChipImageTextViewRenderer(snippetInteractionProvider),
            HorizontalContainerSnippet(snippetInteractionProvider, createContainerRenderers(snippetInteractionProvider)),
            ImageAspirationCardType2VR(snippetInteractionProvider),
            BIconTextCardSnippetVR(snippetInteractionProvider),
            BImageTextSnippetType5ViewRenderer(snippetInteractionProvider),
            RateOrderViewRenderer(snippetInteractionProvider),
            CustomSliderCardViewRenderer(snippetInteractionProvider),
            SeparatorV2VR(),
            CrystalSnippetType6Snippet(snippetInteractionProvider),
            BillDetailItemVR(snippetInteractionProvider),
            SuggestedKeywordsVR(snippetInteractionProvider),
            ZV3ImageTextSnippetType30Renderer(snippetInteractionProvider),
            ImageTextViewRendererV2Type10(snippetInteractionProvider),
            TextInputLayoutSnippetType(snippetInteractionProvider),
            CartShipmentRenderer(snippetInteractionProvider),
            InputDataRenderer(snippetInteractionProvider),
            ImageTextRatingV2ViewRenderer(snippetInteractionProvider),
            ImageTextRatingViewRenderer(snippetInteractionProvider),
            OrderRatingSnippetRenderer(snippetInteractionProvider),
            InputFieldViewRenderer(snippetInteractionProvider),
            CrystalSnippetRenderer(snippetInteractionProvider),
            ButtonWithLoaderSnippetRenderer(snippetInteractionProvider),
            ButtonWithLoader3DSnippetViewFactory(snippetInteractionProvider),
            BTextTimerSnippetType1Adapter(snippetInteractionProvider),
            UploadFileViewCreator(snippetInteractionProvider),
            BImagePreviewViewRenderer(snippetInteractionProvider, 2),
            CalvizoCarouselGalleryVR(snippetInteractionProvider),
            ImageTextSnippetTypeCategoryCardRenderer(snippetInteractionProvider),
            BImageTextSnippetType6VR(snippetInteractionProvider),
            BTextOtpSnippetType1VR(),
            BToggleSnippetType1Adapter(snippetInteractionProvider),
            OfferCarouselItemSnippetVR(snippetInteractionProvider),
            MultipleOfferStripSnippetVR(snippetInteractionProvider),
            BottomGroupImageSnippetFactory(snippetInteractionProvider),
            TopGroupImageSnippetFactory(snippetInteractionProvider),
            PlaceholderSnippetType1VR(),
            TabSnippetType2VR(snippetInteractionProvider),
            VideoAllControlsFactory(snippetInteractionProvider),
            TabSnippetType3VR(snippetInteractionProvider),
            ImageUnboundedCardRenderer(snippetInteractionProvider),
            BTextToggleSnippetVR(snippetInteractionProvider),
            CompoundButtonTypeImageTextVR(snippetInteractionProvider),
            CompoundButtonSnippetVR(snippetInteractionProvider),
            CompoundButtonTypeVerticalImageTextVR(snippetInteractionProvider),
            ExpandCollapseType1Renderer(snippetInteractionProvider),
            HeaderType4Snippet(snippetInteractionProvider),
            HeaderType4VR(snippetInteractionProvider),
            *createProductCardRenderers(snippetInteractionProvider, 1).toTypedArray(),
            VideoBannerSnippetRenderer(snippetInteractionProvider),
            InteractiveLottieSnippetType1VR(snippetInteractionProvider),
            BVImageTextSnippetType10VR(snippetInteractionProvider),
            CancellationPolicyRenderer(snippetInteractionProvider),
        )
    }

    /**
     * Builds the full top-level list, then merges in the caller's extras. The merge compares exact
     * runtime classes through javaClass, so subclasses do not match. An extra that extends a
     * built-in renderer is added next to it rather than replacing it. The removal only looks at
     * top-level entries. Renderers of the same class inside nested container lists, such as the
     * copies built by createContainerRenderers or createSnippetRenderers, are left as built.
     * createDefaultRenderers reaches this with null extras.
     */
    fun createRenderersWithExtras(
        snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
        extraRenderers: List<Any>?
    ): ArrayList<Any> {
        // apply makes the new list the receiver, so the first addAll, the removeAll in the loop
        // and the final addAll all act on the list that is returned. The built-in entries are
        // first gathered by arrayListOf into a temporary list and then copied in, which costs one
        // extra copy of the built-in list on every call.
        return ArrayList<Any>().apply {
            // This order is the order of the result before any extras are merged. Several classes
            // appear both here and, as separate instances, inside the nested lists, for example
            // ImageTextTagSnippetRenderer and the header and footer renderers. Changing a
            // constructor call here does not change the nested copies. Four constructors take
            // named arguments, config, styleConfig, interactionListener and interaction, because
            // those parameters carry different names. TextListingRenderer is handed null instead
            // of the provider. The zomato ZTextViewItemVR is written fully qualified because the
            // calvizo class of the same simple name is imported.
            addAll(arrayListOf(
                ZV3ImageTextSnippetType30Renderer(snippetInteractionProvider),
                CartStripRenderer(snippetInteractionProvider),
                ImageTextSnippetTransactionVR(),
                ImageTextType1Renderer(snippetInteractionProvider),
                LoadingErrorOverlayRenderer(snippetInteractionProvider),
                ImageTextType2ViewRenderer(snippetInteractionProvider),
                ImageTextType3Renderer(snippetInteractionProvider),
                ImageTextSnippetType4ViewRenderer(snippetInteractionProvider),
                ImageTextSnippetType5ViewRenderer(snippetInteractionProvider),
                ImageTextType6Renderer(snippetInteractionProvider),
                ImageTextType7Renderer(snippetInteractionProvider),
                ImageTextViewRendererType37(snippetInteractionProvider),
                ImageTextType23ViewRenderer(snippetInteractionProvider),
                V2ImageTextSnippetType46VR(config = snippetInteractionProvider),
                V2ImageTextSnippetType47VR(styleConfig = snippetInteractionProvider),
                CrystalSnippetType1Renderer(snippetInteractionProvider),
                ImageTextViewRendererType8(snippetInteractionProvider),
                ImageTextType11Renderer(snippetInteractionProvider),
                InfoRailRenderer(snippetInteractionProvider),
                ImageTextSnippetType10ViewRenderer(snippetInteractionProvider),
                ImageTextViewRendererType32(snippetInteractionProvider),
                ActionSnippetType3ViewRenderer(snippetInteractionProvider),
                ActionSnippetType4ViewRenderer(snippetInteractionProvider),
                ImageTextType39Renderer(snippetInteractionProvider),
                ImageTextType16Renderer(snippetInteractionProvider),
                ImageTextType13ViewRenderer(snippetInteractionProvider),
                CalvizoCarouselGalleryVR(snippetInteractionProvider),
                ImageTextType36Renderer(snippetInteractionProvider),
                TagLayoutVewRendererType1(snippetInteractionProvider),
                ZFormSnippetType1Renderer(snippetInteractionProvider),
                ShareViewRendererType1(snippetInteractionProvider),
                SavingsViewRendererType1(snippetInteractionProvider),
                MultiCarouselRenderer(snippetInteractionProvider),
                ImageTextSnippetType24ViewRenderer(snippetInteractionProvider),
                ImageTextType25Renderer(snippetInteractionProvider),
                ImageTextSnippetType9ViewRenderer(snippetInteractionProvider),
                ImageTextViewRendererType12(snippetInteractionProvider),
                ImageTextType26Renderer(snippetInteractionProvider),
                ImageTextSnippetType28ViewRenderer(snippetInteractionProvider),
                ImageTextSnippetType29ViewRenderer(snippetInteractionProvider),
                ImageTextType17Renderer(snippetInteractionProvider),
                ErrorType1Renderer(snippetInteractionProvider),
                SectionHeaderVR(snippetInteractionProvider),
                ImageTextViewRendererCancelOrder(),
                V2RestaurantCartType1ViewRenderer(snippetInteractionProvider),
                ZSnippetHeaderType3ViewRenderer(),
                ZSnippetHeaderType4ViewRenderer(interactionListener = snippetInteractionProvider),
                ImageTextViewRendererV2Type17(snippetInteractionProvider),
                VideoShowcaseVR(snippetInteractionProvider),
                ImageTextType33Renderer(snippetInteractionProvider),
                TitleVR(snippetInteractionProvider),
                RestaurantCardType1ViewRenderer(snippetInteractionProvider),
                ImageTextViewRendererType14(snippetInteractionProvider),
                ImageTextViewRendererType40(snippetInteractionProvider),
                ImageTextViewRendererType38(snippetInteractionProvider),
                V2ImageTextType23Renderer(snippetInteractionProvider),
                ZCollapsibleButtonItemVR(snippetInteractionProvider),
                HorizontalContainerSnippet(snippetInteractionProvider, createContainerRenderers(snippetInteractionProvider)),
                HorizontalSnapVR(createContainerRenderers(snippetInteractionProvider), snippetInteractionProvider),
                CustomSliderCardViewRenderer(snippetInteractionProvider),
                StaggeredRvType1ViewRenderer(snippetInteractionProvider),
                ZButtonItemVR(snippetInteractionProvider),
                com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR(snippetInteractionProvider),
                VideoViewRendererType2(),
                TextSnippetType2Renderer(snippetInteractionProvider),
                ImageTextViewRendererType30(snippetInteractionProvider),
                ImageTextType31Renderer(snippetInteractionProvider),
                ImageTextViewRendererType35(snippetInteractionProvider),
                V2ImageTextType30ViewRenderer(snippetInteractionProvider),
                ImageTextTagSnippetRenderer(snippetInteractionProvider),
                V2ImageTextViewRendererType37(snippetInteractionProvider),
                AllControlsViewRenderer(snippetInteractionProvider),
                ZViewPagerSnippetType1Renderer(snippetInteractionProvider),
                ZViewPagerSnippetType2Renderer(snippetInteractionProvider),
                ZPlanWidgetSnippetType2Renderer(snippetInteractionProvider),
                PlanWidgetSnippetType3VR(snippetInteractionProvider),
                TipsSnippetViewRendererType1(snippetInteractionProvider),
                ImageTextV2Type1Renderer(snippetInteractionProvider),
                V2ImageTextType2Renderer(snippetInteractionProvider),
                V2ImageTextType3ViewRenderer(snippetInteractionProvider),
                ImageTextViewRendererV2Type6(snippetInteractionProvider),
                ImageTextV2Type7Renderer(snippetInteractionProvider),
                ImageTextViewRendererV2Type18(snippetInteractionProvider),
                ImageTextType41Renderer(snippetInteractionProvider),
                ImageTextType43Renderer(snippetInteractionProvider),
                TextSnippetType3VR(snippetInteractionProvider),
                ImageTextViewRendererV2Type13(snippetInteractionProvider),
                TextSnippetType4VR(),
                ImageTextViewRendererV2Type9(snippetInteractionProvider),
                TextButtonViewRendererType3(snippetInteractionProvider),
                TextFieldRenderer(snippetInteractionProvider),
                TextFieldType2Renderer(snippetInteractionProvider),
                FormCheckboxRenderer(snippetInteractionProvider),
                ImageTextViewRendererV2Type15(snippetInteractionProvider),
                ImageTextViewRendererV2Type16(snippetInteractionProvider),
                ImageTextViewRendererV3Type19(snippetInteractionProvider),
                ImageTextViewRendererTypeCategoryGrid(snippetInteractionProvider),
                BImagePreviewViewRenderer(snippetInteractionProvider),
                ImageTextViewRendererV2Type22(snippetInteractionProvider),
                ImageTextViewRendererV2Type27(snippetInteractionProvider),
                TextSnippetType5ViewRenderer(snippetInteractionProvider),
                TabSnippetViewRendererType3(snippetInteractionProvider),
                TextSnippetType6VR(snippetInteractionProvider),
                TextSnippetType7VR(snippetInteractionProvider),
                TextSnippetType9VR(snippetInteractionProvider),
                TextSnippetType11VR(snippetInteractionProvider),
                TextSnippetType13Renderer(snippetInteractionProvider),
                TextSnippetType10VR(snippetInteractionProvider),
                ViewPagerSnippetType6VR(snippetInteractionProvider),
                CircularViewSwitcherVR(snippetInteractionProvider),
                TvSwitchWithEndTextRenderer(snippetInteractionProvider),
                CalculationSnippetType1VR(snippetInteractionProvider),
                MultiLineSnippetType1VR(snippetInteractionProvider),
                ImageTextViewRendererV2Type10(snippetInteractionProvider),
                ImageTextViewRendererV2Type14(snippetInteractionProvider),
                AccordionSnippetVRType3(snippetInteractionProvider),
                OrderHistorySnippetType1VR(snippetInteractionProvider),
                TabularSnippetType1VR(),
                ImageTextType18Renderer(snippetInteractionProvider),
                TextInputViewRendererType3(snippetInteractionProvider),
                AccordionSnippetType1Renderer(snippetInteractionProvider),
                V2ImageTextSnippetDataType32VR(snippetInteractionProvider),
                AccordionSnippetType5VR(snippetInteractionProvider),
                ImageTextViewRendererV2Type40(snippetInteractionProvider),
                V2ImageTextSnippetType41VR(),
                MultilineTextSnippetType2ViewRenderer(snippetInteractionProvider),
                GenericSnippetRenderer(snippetInteractionProvider),
                TabSnippetViewRendererType4(snippetInteractionProvider),
                ImageTextViewRendererV2Type44(snippetInteractionProvider),
                V2ImageTextSnippetType34ViewRenderer(snippetInteractionProvider),
                OrderHistorySnippetType2VR(snippetInteractionProvider),
                BV2ImageTextSnippetViewRenderer(snippetInteractionProvider),
                ImageTextViewRendererV2Type29(snippetInteractionProvider),
                V2ImageTextType56Renderer(snippetInteractionProvider),
                RadioButtonVR(snippetInteractionProvider),
                MultilineTextSnippetType3ViewRenderer(interaction = snippetInteractionProvider),
                V2ImageTextSnippetType59VR(snippetInteractionProvider),
                V2ImageTextSnippetType60VR(snippetInteractionProvider),
                V2ImageTextSnippetType63VR(snippetInteractionProvider),
                InfoRailSnippetType5VR(snippetInteractionProvider),
                InfoRailType4ViewRenderer(snippetInteractionProvider),
                ZRadioButton3VR(snippetInteractionProvider),
                V2ImageTextType57Renderer(snippetInteractionProvider),
                V2ImageTextSnippetType64VR(snippetInteractionProvider),
                FooterSnippetType2VR(),
                ZSeparatorWithTextVR(),
                ImageTextViewRendererType42(snippetInteractionProvider),
                V2ImageTextSnippetType65VR(snippetInteractionProvider),
                BillDetailItemVR(snippetInteractionProvider),
                AspirationCardSnippetRenderer(snippetInteractionProvider),
                QdSearchBarRenderer(snippetInteractionProvider),
                SearchBarWithToggleRenderer(snippetInteractionProvider),
                SuggestedKeywordsVR(snippetInteractionProvider),
                SnippetRvItem(snippetInteractionProvider),
                TextListingRenderer(null),
                V2RestaurantCardType4ViewRenderer(snippetInteractionProvider),
                PdpVariantSnippetRenderer(snippetInteractionProvider),
                CrystalSnippetType6Snippet(snippetInteractionProvider),
                CrystalSnippetRenderer(snippetInteractionProvider),
                CrystalSnippetViewRenderer(snippetInteractionProvider),
                RiderTipSnippetRenderer(snippetInteractionProvider),
                RateOrderViewRenderer(snippetInteractionProvider),
                CartDeliveryInstructionSnippet(snippetInteractionProvider),
                LottieTextSnippetVR(),
                InstructionListSnippetRenderer(snippetInteractionProvider),
                SnippetSeparatorVR(),
                TypePromiseTimeRenderer(snippetInteractionProvider),
                TotalSavingsVR(),
                CartShipmentRenderer(snippetInteractionProvider),
                CancellationPolicyRenderer(snippetInteractionProvider),
                ProductTagContainerVR(),
                NonServiceableVR(),
                VerticalImageTextSelectableSnippetType2ViewRenderer(snippetInteractionProvider),
                ImageTextViewRendererTypeHeader(snippetInteractionProvider),
                ImageTextSnippetTypeHeaderLiteVR(snippetInteractionProvider),
                ImageTextViewRendererTypeFooter(snippetInteractionProvider),
                BFooterSnippetV2VR(snippetInteractionProvider),
                SeparatorV2VR(),
                CartPromoStripVR(snippetInteractionProvider),
                CreditsStripRenderer(snippetInteractionProvider),
                WatermarkRender(),
                TypePillRenderer(snippetInteractionProvider),
                HorizontalTabContainerRenderer(snippetInteractionProvider, rendererList = createSnippetRenderers(snippetInteractionProvider)),
                OOSTabSnippetVR(snippetInteractionProvider),
                CompoundButtonGroupSnippetFactory(snippetInteractionProvider),
                TextSnippetViewRenderer(snippetInteractionProvider),
                TimelineType2ViewRenderer(snippetInteractionProvider),
                RefundTimelineViewRenderer(snippetInteractionProvider),
                CancelOrderTimerVR(snippetInteractionProvider),
                CancelOrderPolicyVR(),
                PrintIntroductionVR(snippetInteractionProvider),
                UploadFileViewCreator(snippetInteractionProvider),
                FaqCardVR(),
                FeatureDescriptionVR(),
                ScrollToTopSnippetRenderer(snippetInteractionProvider),
                VideoBannerSnippetRenderer(snippetInteractionProvider),
                PdpVideoSnippetRenderer(snippetInteractionProvider),
                BCollapsibleButtonItemVR(snippetInteractionProvider),
                GridContainerSnippet(snippetInteractionProvider, createSnippetRenderers(snippetInteractionProvider)),
                VerticalContainerDelegate(snippetInteractionProvider, createSnippetRenderers(snippetInteractionProvider).apply {
                    // apply adds to the fresh list returned by the createSnippetRenderers call
                    // just before it and returns that same list. VerticalContainerDelegate
                    // therefore receives the snippet renderers with one ChipContainerRenderer
                    // appended last, after CancellationPolicyRenderer. That chip container gets
                    // yet another createSnippetRenderers list, which has no chip container of its
                    // own, so the nesting stops after one level. Together with the enclosing call,
                    // this step builds two snippet lists, hence two container lists and four
                    // product-card lists.
                    add(ChipContainerRenderer(createSnippetRenderers(snippetInteractionProvider)))
                }),
                GiftWrappingSnippetVR(snippetInteractionProvider),
                InformationStripV1SnippetVR(),
                GameSnippetType1VR(snippetInteractionProvider),
                BImageTextSnippetType2VR(),
                GameSnippetType2VR(snippetInteractionProvider),
                ReferralStickySnippetVR(),
                ActiveOrderRenderer(snippetInteractionProvider),
                BrandHeaderSnippetFactory(snippetInteractionProvider),
                ProductAtcStripDelegate(snippetInteractionProvider),
                ProductAtcStrip3DRenderer(snippetInteractionProvider),
                TextCollapsibleSnippetVR(snippetInteractionProvider),
                TextRightIconsRenderer(snippetInteractionProvider),
                TicketCardVR(snippetInteractionProvider),
                PromoCardV2VR(snippetInteractionProvider),
                VideoAllControlsFactory(snippetInteractionProvider),
                CarouselAdapter(snippetInteractionProvider),
                ChipGroupViewRenderer(snippetInteractionProvider),
                ChipImageTextViewRenderer(snippetInteractionProvider),
                ChipContainerRenderer(createSnippetRenderers(snippetInteractionProvider)),
                BImageTextSnippetType3VR(snippetInteractionProvider),
                HorizontalTextListSnippetVR(snippetInteractionProvider),
                BImageTextSnippetType4VR(snippetInteractionProvider),
                BImageTextSnippetType6VR(snippetInteractionProvider),
                AddressFieldRenderer(snippetInteractionProvider),
                AddressTagFieldRenderer(snippetInteractionProvider),
                ReceiverProductCardRenderer(snippetInteractionProvider),
                HorizontalProductSnippetVR(snippetInteractionProvider),
                ProgressBarSnippetVR(),
                ProgressPercentageSnippet(snippetInteractionProvider),
                ButtonWithLoaderSnippetRenderer(snippetInteractionProvider),
                ButtonWithLoader3DSnippetViewFactory(snippetInteractionProvider),
                InputFieldViewRenderer(snippetInteractionProvider),
                TextInputLayoutSnippetType(snippetInteractionProvider),
                OrderRatingSnippetRenderer(snippetInteractionProvider),
                ImageTextRatingV2ViewRenderer(snippetInteractionProvider),
                ImageTextRatingViewRenderer(snippetInteractionProvider),
                FabSnippetVR(snippetInteractionProvider),
                ImageTextSnippetTypeCategoryCardRenderer(snippetInteractionProvider),
                TabSnippetType2VR(snippetInteractionProvider),
                InputDataRenderer(snippetInteractionProvider),
                RewardCardSnippetItem(snippetInteractionProvider),
                PromoCardVR(snippetInteractionProvider),
                ImageColorTextVariantSnippetRenderer(snippetInteractionProvider),
                FormFieldType2Renderer(snippetInteractionProvider),
                ReceiverFormFieldType2Renderer(snippetInteractionProvider),
                BImageTextSnippetType8VR(snippetInteractionProvider),
                BTextTimerSnippetType1Adapter(snippetInteractionProvider),
                InformationStripSnippetVR(),
                CartAddressStripSnippetVR(snippetInteractionProvider),
                CheckboxWithTextViewRenderer(snippetInteractionProvider),
                AutoSizeEditTextVR(snippetInteractionProvider),
                CheckoutStripRenderer(snippetInteractionProvider),
                ImageAspirationCardViewRenderer(snippetInteractionProvider),
                ImageAspirationCardType2VR(snippetInteractionProvider),
                ImageUnboundedCardRenderer(snippetInteractionProvider),
                CrystalMapSnippetVR(snippetInteractionProvider),
                CrystalMapSnippetV2VR(snippetInteractionProvider),
                BImageTextSnippetType1VR(snippetInteractionProvider),
                BImageTextSnippetType9VR(snippetInteractionProvider),
                CompoundButtonTypeWithSuffixVR(snippetInteractionProvider),
                BTextOtpSnippetType1VR(),
                PersonalizedCardSnippetVR(snippetInteractionProvider),
                OfferCarouselItemSnippetVR(snippetInteractionProvider),
                MultipleOfferStripSnippetVR(snippetInteractionProvider),
                CouponSnippetType1VR(snippetInteractionProvider),
                ShadowSnippetVR(),
                BottomGroupImageSnippetFactory(snippetInteractionProvider),
                TopGroupImageSnippetFactory(snippetInteractionProvider),
                TabSnippetType3VR(snippetInteractionProvider),
                CartStripV3VR(snippetInteractionProvider),
                CartStrip3DVR(snippetInteractionProvider),
                BVImageTextSnippetType68VR(snippetInteractionProvider),
                BTextToggleSnippetVR(snippetInteractionProvider),
                CompoundButtonTypeImageTextVR(snippetInteractionProvider),
                CompoundButtonSnippetVR(snippetInteractionProvider),
                CompoundButtonTypeVerticalImageTextVR(snippetInteractionProvider),
                MediaPreviewSnippetType(snippetInteractionProvider),
                TextStepperSnippetType(snippetInteractionProvider),
                ImageWithOverlappingTextFactory(snippetInteractionProvider),
                BadgeRatingVR(),
                PlaceholderSnippetType1VR(),
                ExpandCollapseType1Renderer(snippetInteractionProvider),
                HeaderType4Snippet(snippetInteractionProvider),
                HeaderType4VR(snippetInteractionProvider),
                *createProductCardRenderers(snippetInteractionProvider, 1).toTypedArray(),
                BTipSnippetRenderer(snippetInteractionProvider),
                InteractiveLottieSnippetType1VR(snippetInteractionProvider),
                BVImageTextSnippetType10VR(snippetInteractionProvider),
                MapSnippetVR(),
                BInputImageTextSnippetVR(snippetInteractionProvider),
                PageHeaderSnippetType1Adapter(snippetInteractionProvider),
                ProductBundlePreviewVR(snippetInteractionProvider),
            ))
            // Runs only when the extras list is non-null. An empty list passes through the loop
            // and the addAll without changing anything. All removals finish before any extra is
            // added, so the loop only ever compares against built-in entries. If two extras share
            // a class, the second removeAll finds nothing left to drop, and addAll then appends
            // both, so both stay in the result.
            extraRenderers?.let {
                // Each removeAll scans the whole list, so the cost grows with the number of extras
                // times the list length. For example, an extra of class CartStripRenderer removes
                // the single built-in CartStripRenderer near the top of the list, and the
                // replacement is then appended at the tail. Replacing a renderer therefore also
                // moves its position in the result.
                for (renderer in it) {
                    // A caller-supplied renderer replaces any built-in one of the same class
                    removeAll { existing -> existing.javaClass == renderer.javaClass }
                }
                // Appends the extras in the caller's order after every remaining built-in entry,
                // whether or not they replaced anything. An extra whose class matches no built-in
                // simply makes the list one entry longer.
                addAll(it)
            }
        }
    }

    /**
     * Renderers used inside horizontal containers, both HorizontalContainerSnippet and
     * HorizontalSnapVR. Most entries take a layout setting of 2, where the top-level lists use the
     * default or 1. Entries built without that argument keep whatever their constructor defaults
     * to. Every caller hands in its own non-null provider, which each renderer here takes. Each call
     * returns new instances. createRenderersWithExtras calls this twice, and
     * createSnippetRenderers calls it once for its own horizontal container. So those containers
     * never share renderer objects.
     */
    fun createContainerRenderers(provider: BaseCalvizoSnippetInteractionProvider): ArrayList<Any> {
        // V2ImageTextSnippetType46VR and V2ImageTextSnippetType47VR take the 2 before the
        // provider, the reverse of the other entries, while the top-level list reaches these
        // classes through named arguments. Both ZTextViewItemVR classes appear: the fully
        // qualified zomato one with the provider alone, and the imported calvizo one with 2.
        // HorizontalProductSeparatorVR takes 2 without a provider. The list ends with the layout-2
        // product cards and then MediaPreviewSnippetType, so each call also makes one
        // createProductCardRenderers call.
        return arrayListOf(
            ImageTextType1Renderer(provider, 2),
            ImageTextType2ViewRenderer(provider, 2),
            ImageTextType3Renderer(provider, 2),
            ImageTextSnippetType4ViewRenderer(provider, 2),
            ImageTextSnippetType5ViewRenderer(provider, 2),
            ImageTextType6Renderer(provider, 2),
            ImageTextType7Renderer(provider, 2),
            ImageTextViewRendererType8(provider, 2),
            ImageTextSnippetType10ViewRenderer(provider, 2),
            ImageTextViewRendererType32(provider, 2),
            ImageTextType39Renderer(provider, 2),
            ImageTextType11Renderer(provider, 2),
            ImageTextType15Renderer(provider, 2),
            ImageTextType17Renderer(provider, 2),
            ImageTextType18Renderer(provider, 2),
            ImageTextViewRendererType21(provider, 2),
            ImageTextType22ViewRenderer(provider, 2),
            ImageTextType23ViewRenderer(provider, 2),
            ImageTextType25Renderer(provider, 2),
            ImageTextType26Renderer(provider, 2),
            ImageTextSnippetType29ViewRenderer(provider, 2),
            V2ImageTextSnippetType46VR(2, provider),
            V2ImageTextSnippetType47VR(2, provider),
            ZHorizontalListActionRenderer(provider),
            SnippetSeparatorVR(),
            BillDetailItemVR(provider),
            InfoRailRenderer(provider, 2),
            ImageTextViewRendererV2Type17(provider, 2),
            ImageTextV2Type1Renderer(provider, 2),
            V2ImageTextType2Renderer(provider, 2),
            V2ImageTextType3ViewRenderer(provider, 2),
            ImageTextV2Type7Renderer(provider, 2),
            ImageTextViewRendererV2Type18(provider, 2),
            ImageTextType41Renderer(provider, 2),
            TagLayoutVewRendererType2(provider),
            com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR(provider),
            ImageTextType43Renderer(provider, 2),
            ImageTextViewRendererV2Type9(provider, 2),
            ChipGroupViewRenderer(provider),
            ChipImageTextViewRenderer(provider),
            ImageTextViewRendererV2Type16(provider, 2),
            PlanWidgetSnippetType3VR(provider, 2),
            ImageTextType13ViewRenderer(provider, 2),
            ImageTextViewRendererTypeCategoryGrid(provider, 2),
            BImagePreviewViewRenderer(provider, 2),
            ImageTextViewRendererV3Type19(provider, 2),
            HorizontalProductSeparatorVR(2),
            ImageTextViewRendererV2Type22(provider, 2),
            ImageTextType33Renderer(provider, 2),
            V2ImageTextSnippetType34ViewRenderer(provider, 2),
            ImageTextType36Renderer(provider, 2),
            V2ImageTextSnippetType59VR(provider, 2),
            InfoRailType4ViewRenderer(provider, 2),
            V2ImageTextType57Renderer(provider, 2),
            ImageTextViewRendererV2Type27(provider, 2),
            ImageTextViewRendererV2Type13(provider, 2),
            V2ImageTextSnippetType64VR(provider, 2),
            V2ImageTextType23Renderer(provider, 2),
            ImageTextViewRendererType42(provider, 2),
            V2ImageTextSnippetType65VR(provider, 2),
            SnippetRvItem(provider, 2),
            SuggestedKeywordsVR(provider, 2),
            AspirationCardSnippetRenderer(provider, 2),
            QdSearchBarRenderer(provider),
            SearchBarWithToggleRenderer(provider),
            TypePromiseTimeRenderer(provider, 2),
            VerticalImageTextSelectableSnippetType2ViewRenderer(provider, 2),
            ImageTextViewRendererTypeHeader(provider, 2),
            ImageTextSnippetTypeHeaderLiteVR(provider, 2),
            ZTextViewItemVR(provider, 2),
            ImageTextViewRendererTypeFooter(provider, 2),
            BFooterSnippetV2VR(provider, 2),
            TypePillRenderer(provider, 2),
            CompoundButtonGroupSnippetFactory(provider, 2),
            TextSnippetViewRenderer(provider, 2),
            PrintIntroductionVR(provider),
            UploadFileViewCreator(provider),
            FaqCardVR(),
            FeatureDescriptionVR(),
            VideoBannerSnippetRenderer(provider, 2),
            PdpVideoSnippetRenderer(provider, 2),
            ImageTextTagSnippetRenderer(provider, 2),
            V2ImageTextViewRendererType37(provider),
            TicketCardVR(provider, 2),
            BImageTextSnippetType1VR(provider, 2),
            BImageTextSnippetType9VR(provider, 2),
            BrandHeaderSnippetFactory(provider),
            BImageTextSnippetType5ViewRenderer(provider, 2),
            BoxPillRenderer(provider),
            ReceiverProductCardRenderer(provider),
            TextInputLayoutSnippetType(provider),
            PillSnippetType2VR(provider),
            RewardCardSnippetItem(provider, 2),
            CalvizoCarouselGalleryVR(provider),
            ImageColorTextVariantSnippetRenderer(provider),
            VideoSnippetType4Renderer(provider, 2),
            GridContainerSnippet(provider, ArrayList<Any>().apply {
                // The grid's inner list is built inline here rather than taken from
                // createSnippetRenderers. Its entries get only the provider, while the 2 goes to
                // GridContainerSnippet itself after this list. The top-level GridContainerSnippet
                // in createRenderersWithExtras differs: it receives a full createSnippetRenderers
                // list and no such argument.
                add(ImageTextViewRendererTypeHeader(provider))
                // Built with the provider alone, while the enclosing list builds a separate
                // ImageTextSnippetTypeHeaderLiteVR with 2.
                add(ImageTextSnippetTypeHeaderLiteVR(provider))
                // Built without 2, while the enclosing list adds its own MediaPreviewSnippetType
                // with 2 as its very last entry.
                add(MediaPreviewSnippetType(provider))
                // Gets only the provider here. The enclosing list builds a separate SnippetRvItem
                // with 2, and createCoreRenderers builds one with 1.
                add(SnippetRvItem(provider))
                // Built directly with the provider alone rather than through
                // createProductCardRenderers. It is the only product card in this grid, and it
                // keeps its constructor default instead of the setting that
                // createProductCardRenderers would pass.
                add(ProductCardUnboundedHorizontalRenderer(provider))
                // Built without 2, while the enclosing list builds another
                // ImageTextViewRendererV3Type19 with 2.
                add(ImageTextViewRendererV3Type19(provider))
                // Unqualified, so this is the imported calvizo ZTextViewItemVR, not the zomato
                // class of the same simple name.
                add(ZTextViewItemVR(provider))
                // Built without 2, while the enclosing list holds a separate
                // ImageAspirationCardType2VR with 2.
                add(ImageAspirationCardType2VR(provider))
                // Built with no argument at all, unlike the HorizontalProductSeparatorVR(2) in the
                // enclosing list.
                add(HorizontalProductSeparatorVR())
                // The enclosing list builds its own HeaderType4Snippet with the same provider, so
                // the grid and the row never share this instance.
                add(HeaderType4Snippet(provider))
                // HeaderType4Snippet and HeaderType4VR are added together here, as in every list
                // of this object that has either one. The enclosing list also builds its own pair.
                add(HeaderType4VR(provider))
            }, 2),
            BottomGroupImageSnippetFactory(provider, 2),
            TopGroupImageSnippetFactory(provider, 2),
            BImageTextSnippetType8VR(provider, 2),
            ImageAspirationCardViewRenderer(provider, 2),
            ImageAspirationCardType2VR(provider, 2),
            ImageUnboundedCardRenderer(provider, 2),
            GroupImageV2SnippetType(provider, 2),
            BStoriesSnippetType1Snippet(provider, 2),
            VideoAllControlsFactory(provider),
            BTextToggleSnippetVR(provider),
            CompoundButtonSnippetVR(provider, 2),
            HeaderType4Snippet(provider),
            HeaderType4VR(provider),
            *createProductCardRenderers(provider, 2).toTypedArray(),
            MediaPreviewSnippetType(provider, 2),
        )
    }

    /**
     * The layout setting is passed on to every product card renderer except
     * ProductCardHorizontalRenderer, which is built with the provider alone. Top-level lists pass
     * 1 and createContainerRenderers passes 2, so the same card classes appear twice, configured
     * differently for each context. createContainerRenderers forwards its own provider here.
     */
    fun createProductCardRenderers(
        provider: BaseCalvizoSnippetInteractionProvider,
        layoutSetting: Int
    ): ArrayList<Any> {
        // Returns fifteen cards in a fixed order. Callers spread them inline, so this order is
        // also their position inside each enclosing list. ProductCardVerticalAspirationRenderer is
        // also built outside this function in createCoreRenderers, and
        // ProductCardUnboundedHorizontalRenderer in the grid inside createContainerRenderers. One
        // createRenderersWithExtras call runs this thirteen times: once directly with 1, five
        // times through createSnippetRenderers with 1, and seven times through
        // createContainerRenderers with 2.
        return arrayListOf(
            VideoProductCardSnippet(provider, layoutSetting),
            ProductCardType2Renderer(provider, layoutSetting),
            ProductCardViewType(provider, layoutSetting),
            ProductCardHorizontalRenderer(provider),
            ProductCardBoundedHorizontalRenderer(provider, layoutSetting),
            ProductCardUnboundedHorizontalRenderer(provider, layoutSetting),
            ProductCardWithOverlappingStepperRenderer(provider, layoutSetting),
            CartItemProductCardDelegate(provider, layoutSetting),
            ProductCardBoundedV2ViewRenderer(provider, layoutSetting),
            ProductCardUnboundedV2ViewRenderer(provider, layoutSetting),
            ProductCardTypeHorizontalAspirationVR(provider, layoutSetting),
            ProductCardVerticalAspirationRenderer(provider, layoutSetting),
            FoodProductCardUnboundedV2ViewRenderer(provider, layoutSetting),
            FoodProductCardAspirationalViewCreator(provider, layoutSetting),
            FoodAspirationalV2Renderer(provider, layoutSetting),
        )
    }
}
