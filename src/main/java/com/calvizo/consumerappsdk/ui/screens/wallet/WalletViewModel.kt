/*
 * Backs the wallet screen's list with wallet data and routes every snippet interaction from that
 * list to one shared handler. The data side comes from the base list holder, which is given the
 * same repository object for both of its constructor arguments. Only two overrides add wallet
 * logic: one decides when a response counts as empty, and one publishes the total balance after a
 * successful fetch. Every other override hands its arguments, in the same order, to the
 * interaction provider chosen at construction. That provider defaults to one built with the wallet
 * interaction source. The only mutable state is the balance LiveData; the provider reference never
 * changes after construction.
 */
package com.calvizo.consumerappsdk.ui.screens.wallet

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import androidx.lifecycle.LiveData
import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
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
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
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
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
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
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import java.lang.ref.WeakReference
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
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
import com.zomato.ui.atomiclib.data.text.TextData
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
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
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
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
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

// View model of the wallet screen. The snippet callbacks below are forwarded
// unchanged to the wrapped snippet interaction provider.
class WalletViewModel(
    private val repository: WalletRepository = WalletRepository(),
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider =
        CalvizoSnippetInteractionProvider(CalvizoInteractionSources.WALLET),
) : BaseRvDataHolderImpl<WalletResponse>(repository as ApiRepository<WalletResponse>, repository),
    BaseCalvizoSnippetInteractionProvider {
    /**
     * The wallet's total balance as display text, set on each successful fetch.
     */
    private val _walletBalance: MutableLiveData<String> = MutableLiveData()
    /**
     * Read-only view of the balance for observers, so only this class can write it. It starts with
     * no value until the first successful fetch, and later fetches replace the earlier text.
     */
    val walletBalance: LiveData<String> = _walletBalance

    /**
     * The three horizontal text list callbacks differ only by index and take the same data type.
     * Each must reach the provider method with the same index, because a mix-up would still
     * compile and would send the tap to the wrong handler.
     */
    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText1Clicked(data)
    }

    /**
     * Same shape as the first-text callback; the index in the name is the only thing that sets it
     * apart.
     */
    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText2Clicked(data)
    }

    /**
     * Third of the indexed text callbacks; a null data object is handed on unchecked.
     */
    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText3Clicked(data)
    }

    /**
     * Reports the end of a timer snippet's countdown. The view model keeps no timer state of its
     * own, so whether the list changes after expiry is decided entirely by the provider.
     */
    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(data)
    }

    /**
     * Takes both the tip snippet and the chosen pill, in that order; either may be null and both
     * pass through without checks.
     */
    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(data, pillData)
    }

    /**
     * The checked flag is a non-null Boolean, so the provider always gets a definite state, never
     * an unknown one.
     */
    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(data, isChecked)
    }

    /**
     * Same parameter list as the apply callback. Only the method name tells a pill tap from an
     * apply tap, so renderers must call the right one.
     */
    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(data, pillData)
    }

    /**
     * Passes the tip snippet and the reset button's data; neither is read here.
     */
    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(data, buttonData)
    }

    /**
     * Carries only a visibility flag. The view model records nothing, so each call stands alone.
     */
    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, isVisible: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(data, isVisible)
    }

    /**
     * Whole-snippet tap on a toggle snippet. The toggle-button callback below takes the same type,
     * and the name alone picks the handler.
     */
    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1Clicked(data)
    }

    /**
     * Tap on the toggle button inside the toggle snippet, kept apart from a tap on the snippet
     * body.
     */
    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1ToggleButtonClicked(data)
    }

    /**
     * One of six vertical text-image callbacks (background image, bottom button, snippet,
     * subtitle, top image, top right icon). All take the same nullable data, so the method name is
     * the only routing key.
     */
    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBgImageClick(data)
    }

    /**
     * The shared view provider travels with the data and is neither read nor stored here, so this
     * class holds no reference to rendered views after the call returns.
     */
    override fun onBgMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onBgMediaClicked(data, sharedViewProvider)
    }

    /**
     * Position is a non-null Int, so the provider always gets an index even when the data is null.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    /**
     * Page-selection twin of the click callback, with the same position-then-data order.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    /**
     * Data and anchor view are non-null and only the text may be null. The anchor view is passed
     * straight on and never kept in a field, so this view model does not outlive it through a
     * reference.
     */
    override fun onBillComponentInfoIconClick(data: InfoIcon, text: String?, anchorView: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(data, text, anchorView)
    }

    /**
     * Non-null bill item. Its expanded state is reported through
     * updateBillComponentItemExpandedState, which forwards the same way.
     */
    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(data)
    }

    /**
     * The API callback is handed to the provider and never invoked here, so any success or failure
     * signal back to the snippet depends on the provider calling it.
     */
    override fun onBottomActionsCheckboxClick(
        data: DeliveryInstructionsV2Data?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(data, apiCallCallback)
    }

    /**
     * Named with "Click" rather than "Clicked"; it is a separate method from every
     * onBottomButtonClicked overload, not one of them.
     */
    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(data)
    }

    /**
     * Handled variant for the input image-text snippet. Compare
     * onInputImageTextSnippetButtonClickHandled, which adds an action type.
     */
    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }

    /**
     * Three-argument overload of onBottomButtonClicked. Kotlin picks among the overloads by
     * argument count and static types, so this one is reached only with delivery-instruction data,
     * text and a callback.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        text: String?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onBottomButtonClicked(data, text, apiCallCallback)
    }

    /**
     * Requires non-null action data, unlike most callbacks here that accept null.
     */
    override fun onBottomContainerClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }

    /**
     * The pill data is non-null, so a renderer cannot report a tap without an item.
     */
    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        snippetInteractionProvider.onBoxPillSnippetClicked(item)
    }

    /**
     * Scratch-card offer first button; the second button has its own method with the same argument
     * type.
     */
    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton1Clicked(data)
    }

    /**
     * Second-button counterpart; both pass the offer data through unchanged.
     */
    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton2Clicked(data)
    }

    /**
     * One of five onButtonClicked overloads that differ by data type (map data, map V2 data,
     * action data, vertical text-image data with views, action plus timer data). Passing a bare
     * null literal to a one-argument overload is ambiguous in Kotlin, so callers need a typed
     * value.
     */
    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    /**
     * The 3D button sends the snippet, the triggering action and an optional list of further
     * actions; the list is not iterated here, so null and empty both reach the provider as given.
     */
    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        actionItemData: ActionItemData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, actionItemData, actions)
    }

    /**
     * Flat counterpart of the 3D loader button with the same three-argument shape.
     */
    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        actionItemData: ActionItemData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(data, actionItemData, actions)
    }

    /**
     * The parameter is named type but holds the calculation snippet's data.
     */
    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    /**
     * Non-null timer data. Button tap, timer end and snippet tap for this snippet each have their
     * own method.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    /**
     * Fires when the cancel-order countdown runs out; the view model does not stop or restart
     * anything itself.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    /**
     * Snippet-body tap delivers only the action data, not the timer data.
     */
    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    /**
     * Carries the tag's action, the gallery and a tracking source; all three may be null.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            data,
            galleryData,
            trackingSource
        )
    }

    /**
     * Close-icon tap passes the action and the gallery it belongs to.
     */
    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, galleryData)
    }

    /**
     * The universal row data identifies the gallery item whose action button was tapped.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        universalData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, universalData)
    }

    /**
     * Non-null gallery item, unlike the gallery-level callbacks.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    /**
     * Impression-style callback for the whole gallery.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    /**
     * Carousel item button tap with only its action data.
     */
    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    /**
     * No arguments: a pure touch signal, so the provider cannot tell which carousel was touched
     * from this call alone.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * Position comes first and is non-null, followed by the rating action.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, data)
    }

    /**
     * Non-null instruction data with an optional action item.
     */
    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionItemData)
    }

    /**
     * Snippet-level tap on the same non-null instruction data.
     */
    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    /**
     * Strip tap; applying or removing a promo has its own methods further down.
     */
    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    /**
     * 3D cart strip body tap; the floating button on the same strip uses the next method.
     */
    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DClicked(data)
    }

    /**
     * Floating-button tap on the 3D cart strip.
     */
    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(data)
    }

    /**
     * No-argument signal that the strip's animation ended.
     */
    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }

    /**
     * V2 cart strip tap; tapping one of its items uses a separate method with the same type.
     */
    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(data)
    }

    /**
     * Item tap inside the V2 strip; the argument is still the strip's data, not a single item.
     */
    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(data)
    }

    /**
     * V3 strip with its own data type.
     */
    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(data)
    }

    /**
     * Center-media counterpart of the background and top media callbacks; the views object is
     * handed on, not kept.
     */
    override fun onCenterMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onCenterMediaClicked(data, sharedViewProvider)
    }

    /**
     * Four arguments in a fixed order: instruction data, the checkbox pill, its text and a
     * callback. All are nullable and reach the provider in that same order.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        text: String?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            data,
            checkBoxData,
            text,
            apiCallCallback
        )
    }

    /**
     * Checkbox change reported only through action data, with no checked flag.
     */
    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    /**
     * Checkbox-with-text tap; the new state is left to the data object or the provider.
     */
    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(data)
    }

    /**
     * General compound button check change. The compound button family further down splits
     * selection, unselection and state change into separate methods.
     */
    override fun onCheckedChanged(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(type)
    }

    /**
     * Checkout strip button; tapping the payment option on the same strip uses
     * onPaymentOptionClicked.
     */
    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(data)
    }

    /**
     * Chip data is non-null.
     */
    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }

    /**
     * Collapse tap on the expand-collapse snippet; the expand tap has its own overload of
     * onExpandButtonClicked.
     */
    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(data)
    }

    /**
     * The collapsed flag travels with the data, so the provider learns the state from the caller.
     */
    override fun onCollapsedButtonClick(data: TextCollapsibleSnippetData?, isCollapsed: Boolean) {
        snippetInteractionProvider.onCollapsedButtonClick(data, isCollapsed)
    }

    /**
     * Overloaded by data type; a zomato-library collapsible button uses a second overload.
     */
    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * The parameter named text holds compound button data, not a string. The action list may be
     * null here, while the stepper variants below require a list.
     */
    override fun onCompoundButtonNotifyMeClicked(
        text: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(text, actions)
    }

    /**
     * Decrement with a non-null action list; null is not accepted, though the list may be empty.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        text: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(
            text,
            actions
        )
    }

    /**
     * Increment counterpart with the same argument shape.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        text: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(
            text,
            actions
        )
    }

    /**
     * Reports an increment that failed; the argument shape matches increment so only the name
     * tells them apart.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        text: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
            text,
            actions
        )
    }

    /**
     * Eight positional arguments, several of the same type (two Int?, two String?). Swapping two
     * of the same type would compile but mislabel values, so the order here must match the
     * provider's signature exactly.
     */
    override fun onConfigurationChanged(
        intValue1: Int?,
        intValue2: Int?,
        text1: String?,
        setting: PrintSetting?,
        text2: String?,
        border: Border?,
        flag: Boolean?,
        meta: PrintMeta?
    ) {
        snippetInteractionProvider.onConfigurationChanged(
            intValue1,
            intValue2,
            text1,
            setting,
            text2,
            border,
            flag,
            meta
        )
    }

    /**
     * Copy tap on the share snippet; the parameter is named type but holds the share data.
     */
    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    /**
     * Credits checkbox carries only the checked flag, with no data object.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    /**
     * Type 6 crystal snippet bottom-container button, separate from its bottom-button callback.
     */
    override fun onCrystalBottomContainerButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(type)
    }

    /**
     * Uses the zomato-library CrystalSnippetDataType1 (imported). The V2 callbacks below name a
     * different class with the same simple name by its full package.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * Star-bar tap passes the review action, the snippet and a non-null position.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, position)
    }

    /**
     * Rating view tap with the same position-last order as the star-bar callback.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, position)
    }

    /**
     * Right-icon tap reports only its action data.
     */
    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    /**
     * First, middle and second button taps on the type 2 snippet each have their own method, all
     * taking the same non-null data.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    /**
     * Middle button of the type 2 snippet.
     */
    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    /**
     * Second button of the type 2 snippet.
     */
    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }


    /**
     * Type 6 bottom button; the type 6 family also covers body, right icon, right item, toggle,
     * footer and left image callbacks.
     */
    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }


    /**
     * Body tap on a type 6 snippet. The older-named onSnippetClicked for this type ends up in the
     * same provider method.
     */
    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }


    /**
     * Second right icon; no callback for a first right icon exists among these overrides.
     */
    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(data)
    }


    /**
     * The right item's type is written with its full package in the signature; it is passed
     * between the action data and the snippet data.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        actionItemData: ActionItemData?,
        rightItem: com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider?,
        data: CrystalSnippetDataType6?
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(actionItemData, rightItem, data)
    }


    /**
     * V2 type 2 snippet click, taking the nullable form of the type 2 data.
     */
    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }


    /**
     * Written with the full package name because a CrystalSnippetDataType1 from another library is
     * already imported under the same simple name.
     */
    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(data)
    }


    /**
     * Bottom button of the full-package type 1 snippet.
     */
    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(data)
    }


    /**
     * Body tap of the full-package type 1 snippet.
     */
    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(data)
    }


    /**
     * The identifier string travels with the action so the provider can tell custom buttons apart.
     */
    override fun onCustomButtonClicked(data: ActionItemData?, identifier: String?) {
        snippetInteractionProvider.onCustomButtonClicked(data, identifier)
    }


    /**
     * Custom strip tap with its identifier.
     */
    override fun onCustomStripClicked(data: CustomStripData?, identifier: String?) {
        snippetInteractionProvider.onCustomStripClicked(data, identifier)
    }


    /**
     * Eight arguments; sectionType is the only non-null one. The same types appear in the same
     * order as in onIncrementClicked, so the two methods' argument lists line up position by
     * position.
     */
    override fun onDecrementClicked(
        currentCount: Int?,
        position: Int?,
        identifier: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
        totalCount: Int?
    ) {
        // Arguments go on in their declared order, with totalCount last on its own line.
        snippetInteractionProvider.onDecrementClicked(
            currentCount, position, identifier, printSetting, sectionType, border, printMeta,
            totalCount
        )
    }


    /**
     * Delete tap on the image preview; editing the same preview uses onEditButtonClicked.
     */
    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(data)
    }


    /**
     * Only an edited flag is reported, with no instruction data.
     */
    override fun onDeliveryInstructionButtonEdited(isEdited: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEdited)
    }


    /**
     * Expand state of the instruction snippet as a plain flag.
     */
    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }


    /**
     * No-argument signal that the detail page animation has ended.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }


    /**
     * Tap on a compound button while it is disabled, kept apart from enabled taps.
     */
    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(data)
    }


    /**
     * Passes the form field and the chosen dropdown action, both nullable.
     */
    override fun onDropdownItemClicked(formFieldData: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(formFieldData, data)
    }


    /**
     * onEditButtonClick takes action data; onEditButtonClicked takes image preview data. They are
     * different methods.
     */
    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }


    /**
     * Edit tap on the image preview snippet.
     */
    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }


    /**
     * Non-null button data from an error state.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }


    /**
     * Playback info travels with the expand flag, so the provider gets both the media and its
     * playback position.
     */
    override fun onExpandButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        playbackInfo: PlaybackInfo?,
        isExpanded: Boolean
    ) {
        snippetInteractionProvider.onExpandButtonClicked(data, playbackInfo, isExpanded)
    }


    /**
     * Expandable text tap on the type 6 text snippet.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }


    /**
     * Floating action snippet tap.
     */
    override fun onFabSnippetClicked(data: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(data)
    }


    /**
     * Favorite icon on image-text type 38 snippets; the type 38 item callbacks are further down.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }


    /**
     * Position may be null here, unlike the crystal rating callbacks.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(data, position)
    }


    /**
     * Generic focus flag with no field identity attached.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }


    /**
     * Footer button of the map snippet. onFooterButtonClicked has three overloads, one each for
     * map data, map V2 data and type 6 crystal data.
     */
    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    /**
     * Footer tap of the footer-type image-text snippet.
     */
    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(data)
    }


    /**
     * The typed text is a non-null CharSequence; the view may be null. The text is passed as-is,
     * with no trimming or conversion.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, view)
    }


    /**
     * Carries only a flag asking for focus to be cleared.
     */
    override fun onFormFieldType2FocusClear(clearFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(clearFocus)
    }


    /**
     * Focus change on the phone number field of the type 2 form field.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }


    /**
     * Form field, the triggering action and a list of follow-up actions, in that order.
     */
    override fun onFormFieldType2SnippetInteracted(
        formFieldData: FormFieldDataType2?,
        data: ActionItemData?,
        actionItems: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(formFieldData, data, actionItems)
    }


    /**
     * Root view and text box are non-null and handed straight on; this class stores neither.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }


    /**
     * The field argument is typed Any?, so the compiler checks nothing about what is passed. The
     * form data type is written with its full package.
     */
    override fun onFormFieldUpdated(
        formFieldDataType5: com.calvizo.calvizoCommonsKit.models.base.IFormValidatable?,
        field: Any?,
        isInitializing: Boolean?
    ) {
        snippetInteractionProvider.onFormFieldUpdated(formFieldDataType5, field, isInitializing)
    }


    /**
     * Focus gained on the type 1 form snippet's edit text.
     */
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }


    /**
     * Both video data and playback info are non-null.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }


    /**
     * Game asset taps pass the action and an optional view.
     */
    override fun onGameSnippetType1AssetClicked(data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(data, view)
    }


    /**
     * Type 2 game asset, same argument shape as type 1.
     */
    override fun onGameSnippetType2AssetClicked(data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(data, view)
    }


    /**
     * Gift wrapping snippet tap.
     */
    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(data)
    }


    /**
     * Grid container bottom background; the top background and whole container have separate
     * callbacks with the same type.
     */
    override fun onGridBottomBgClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(data)
    }


    /**
     * Whole grid container tap.
     */
    override fun onGridContainerViewClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(data)
    }


    /**
     * Grid top background tap.
     */
    override fun onGridTopBgClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(data)
    }


    /**
     * Group image snippet tap; the V2 variant has its own data type and method.
     */
    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(data)
    }


    /**
     * Group image V2 snippet tap.
     */
    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(data)
    }


    /**
     * One of two onHeaderClicked overloads: the lite header here and the full header further down.
     */
    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }


    /**
     * Header data and the tapped icon's action are passed separately, so the provider knows both
     * the header and the action.
     */
    override fun onHeaderRightIcon2Clicked(headerData: ImageTextDataTypeHeader?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(headerData, data)
    }


    /**
     * First right icon of the same header type.
     */
    override fun onHeaderRightIconClicked(headerData: ImageTextDataTypeHeader?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIconClicked(headerData, data)
    }


    /**
     * Type 6 header bottom container button.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }


    /**
     * Type 9 header bottom container tap; its right button has a separate callback that takes only
     * button data.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }


    /**
     * Receives button data only, with no header data.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }


    /**
     * The name keeps its spelling as declared by the interface; renaming it here alone would break
     * the override.
     */
    override fun onHeaderTittleSuffixClicked(headerData: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(headerData)
    }


    /**
     * Type 2 header tap; its right button uses the next method.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }


    /**
     * Right button of the type 2 header.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }


    /**
     * Type 3 header tap.
     */
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }


    /**
     * Type 4 section header tap; its right button has its own method.
     */
    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }


    /**
     * Right button of the type 4 section header.
     */
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
    }


    /**
     * Share button on the type 5 header.
     */
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }


    /**
     * Only an identifier is given, which may be null.
     */
    override fun onHideFooter(identifier: String?) {
        snippetInteractionProvider.onHideFooter(identifier)
    }


    /**
     * Background tap on a horizontal container.
     */
    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(data)
    }


    /**
     * Current and previous positions are non-null Ints passed before the container data, in that
     * order.
     */
    override fun onHorizontalContainerSnapPositionChange(
        currentPosition: Int,
        previousPosition: Int,
        data: BHorizontalContainerData?
    ) {
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(currentPosition, previousPosition, data)
    }


    /**
     * Action tap on a horizontal list action snippet.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }


    /**
     * Viewed counterpart for the same horizontal list action data.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }


    /**
     * Horizontal product snippet tap; its notify-me text and bottom button have their own methods.
     */
    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(data)
    }


    /**
     * Bottom tag tap on a horizontal list, reported through action data.
     */
    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }


    /**
     * The interaction type is a free string, so this class checks nothing about its value.
     */
    override fun onHorizontalRVItemInteraction(interactionType: String?, horizontalRvData: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(interactionType, horizontalRvData)
    }


    /**
     * The rail data is non-null; the view may be null and is not stored here.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }


    /**
     * Type 2 aspiration image card tap.
     */
    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(data)
    }


    /**
     * Image info card tap for aspiration card data.
     */
    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(data)
    }


    /**
     * One of two onImageInfoTopRightIconClicked overloads; the other takes unbounded card data.
     */
    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(data)
    }


    /**
     * Reports a loading status change only through an optional action list.
     */
    override fun onImageLoadingStatusChange(actionItems: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(actionItems)
    }


    /**
     * Color-variant image-text snippet tap.
     */
    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(data)
    }


    /**
     * Type 32 V2 action button; the data is non-null across the type 32 callbacks.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }


    /**
     * Body tap on the type 32 V2 snippet.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }


    /**
     * Second image tap on the type 32 V2 snippet.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }


    /**
     * Type 11 image-text tap.
     */
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }


    /**
     * The type 33 callbacks take non-null data: click, cross button, impression and top right
     * button.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }


    /**
     * Cross button of the type 33 snippet.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }


    /**
     * Impression event for the type 33 snippet.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }


    /**
     * Top right button of the type 33 snippet.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }


    /**
     * Tag snippet tap.
     */
    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) {
        snippetInteractionProvider.onImageTextTagSnippetClicked(data)
    }


    /**
     * Bottom button of the type 10 image-text snippet.
     */
    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }


    /**
     * Impression for the V2 type 14 snippet; its right action has a separate method.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }


    /**
     * Right action of the V2 type 14 snippet.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }


    /**
     * The V2 type 15 snippet has three action callbacks: action, bottom action and right action.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }


    /**
     * Bottom action of the V2 type 15 snippet.
     */
    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }


    /**
     * Right action of the V2 type 15 snippet.
     */
    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }


    /**
     * Type 16 data is non-null, unlike most image-text click callbacks.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }


    /**
     * Type 17 image-text tap.
     */
    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }


    /**
     * Type 18 image-text tap; its impression and overlay image have separate methods.
     */
    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }


    /**
     * Impression for the type 18 snippet.
     */
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }


    /**
     * Overlay image tap on the type 18 snippet.
     */
    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }


    /**
     * Type 1 image-text tap; the V2 type 1 has its own method and data type.
     */
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }


    /**
     * V2 type 1 image-text tap.
     */
    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }


    /**
     * Type 21 tap; the impression uses the next method.
     */
    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }


    /**
     * Impression for the type 21 snippet.
     */
    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }


    /**
     * Type 22 tap.
     */
    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }


    /**
     * Impression for the type 22 snippet.
     */
    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }


    /**
     * Type 23 tap.
     */
    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }


    /**
     * Type 25 tap.
     */
    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }


    /**
     * Type 26 item tap; its viewed event is separate.
     */
    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }


    /**
     * Viewed event for a type 26 item.
     */
    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(type)
    }


    /**
     * Type 2 image-text tap.
     */
    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }


    /**
     * V2 type 2 image-text tap.
     */
    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }


    /**
     * Type 30 body tap; its right button and right icon have their own methods.
     */
    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }


    /**
     * Right button of the type 30 snippet, passing the snippet data.
     */
    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(type)
    }


    /**
     * Right icon of the type 30 snippet, which passes only action data, unlike the right button.
     */
    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }


    /**
     * Type 31 tap.
     */
    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }


    /**
     * Type 33 button tap reported through action data only, separate from the data-based type 33
     * callbacks above.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(data)
    }


    /**
     * Type 35 tap.
     */
    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }


    /**
     * Type 3 tap.
     */
    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }


    /**
     * V2 type 3 tap.
     */
    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }


    /**
     * Type 41 tap.
     */
    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }


    /**
     * Type 42 tap.
     */
    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }


    /**
     * Button data comes first, then the type 43 snippet.
     */
    override fun onImageTextType43ButtonClick(data: ButtonData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(data, type)
    }


    /**
     * Type 43 body tap with the action first and the snippet second.
     */
    override fun onImageTextType43Click(data: ActionItemData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(data, type)
    }


    /**
     * Type 4 tap.
     */
    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }


    /**
     * Type 5 tap; its top right icon has a separate callback.
     */
    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }


    /**
     * The view arrives wrapped in a WeakReference and is passed on still wrapped, so nothing here
     * keeps the view from being collected.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, reference: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, reference)
    }


    /**
     * Type 6 tap.
     */
    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }


    /**
     * V2 type 6 tap.
     */
    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }


    /**
     * Type 7 tap.
     */
    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }


    /**
     * Despite "Type7" in its name, this callback takes V2 type 10 data.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }


    /**
     * V2 type 7 tap.
     */
    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }


    /**
     * Type 8 tap.
     */
    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }


    /**
     * Type 9 tap.
     */
    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }


    /**
     * V2 type 9 tap.
     */
    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }


    /**
     * Unbounded image card tap.
     */
    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageUnboundedCardClicked(data)
    }


    /**
     * Button on the image-with-overlapping-text snippet.
     */
    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) {
        snippetInteractionProvider.onImageWithOverlappingTextButtonClicked(data)
    }


    /**
     * Eight arguments with sectionType the only non-null one. The type order matches
     * onDecrementClicked, so a value in a given position has the same type in both methods.
     */
    override fun onIncrementClicked(
        currentCount: Int?,
        step: Int?,
        trackingAction: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        currentBorder: Border?,
        printMeta: PrintMeta?,
        limit: Int?
    ) {
        // Passed on one per line in declared order; limit stays last.
        snippetInteractionProvider.onIncrementClicked(
            currentCount,
            step,
            trackingAction,
            printSetting,
            sectionType,
            currentBorder,
            printMeta,
            limit
        )
    }


    /**
     * Type 4 info rail tap requires non-null action data.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }


    /**
     * Right icon of the type 4 info rail.
     */
    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(data)
    }


    /**
     * Type 5 info rail animation end; the start is reported separately.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }


    /**
     * Type 5 info rail animation start.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }


    /**
     * Type 5 info rail button.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }


    /**
     * Type 9 info rail button, reported through button data only.
     */
    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }


    /**
     * Offer tap on the information strip.
     */
    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripOfferClick(data)
    }


    /**
     * Right icon of the information strip.
     */
    override fun onInformationStripRightIconClicked(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripRightIconClicked(data)
    }


    /**
     * The entered text is non-null; the snippet data may be null.
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        snippetInteractionProvider.onInputFieldButtonClick(data, text)
    }


    /**
     * Focus gained on the input field snippet.
     */
    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        snippetInteractionProvider.onInputFieldFocused(data)
    }


    /**
     * Focus flag first, then the text-input layout data.
     */
    override fun onInputFocusChanged(hasFocus: Boolean, data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputFocusChanged(hasFocus, data)
    }


    /**
     * The action type is a plain Int that this class does not check.
     */
    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, actionType: Int) {
        snippetInteractionProvider.onInputImageTextSnippetButtonClickHandled(data, actionType)
    }


    /**
     * Title tap on the input image-text snippet.
     */
    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onInputImageTextSnippetTitleClicked(data)
    }


    /**
     * Right button inside the text-input layout snippet.
     */
    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputRightButtonClicked(data)
    }


    /**
     * One of two onInputTextChanged overloads; this one takes non-null layout data and the other
     * takes input data.
     */
    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        snippetInteractionProvider.onInputTextChanged(textInputLayoutSnippetData)
    }


    /**
     * No-argument signal that an input error message was shown.
     */
    override fun onInputTextErrorShown() {
        snippetInteractionProvider.onInputTextErrorShown()
    }


    /**
     * Instruction list bottom button, with non-null data.
     */
    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }


    /**
     * The new params arrive as a nullable string; no parsing happens here.
     */
    override fun onInstructionParamsUpdated(newSpData: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(newSpData)
    }


    /**
     * Interactive lottie snippet tap; its right animation has its own method.
     */
    override fun onInteractiveLottieSnippetType1Clicked(type: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1Clicked(type)
    }


    /**
     * Right animation tap on the interactive lottie snippet.
     */
    override fun onInteractiveLottieSnippetType1RightAnimationClicked(type: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(type)
    }


    /**
     * One of two onItemClicked overloads: rail items here and multi-scroll items further down.
     */
    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }


    /**
     * onLeftImageClicked has three overloads, for type 2 crystal, type 6 crystal and type 1
     * crystal data.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    /**
     * Retry or action button on the loading-error overlay.
     */
    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {
        snippetInteractionProvider.onLoadingErrorOverlayButtonClick(type)
    }


    /**
     * Location field text change, reported through the address field.
     */
    override fun onLocationFieldTextChanged(addressField: AddressField?) {
        snippetInteractionProvider.onLocationFieldTextChanged(addressField)
    }


    /**
     * Overloaded by map data version; the parameter here is named isExpanded and the V2 overload
     * names its flag isCollapsed.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpanded: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }


    /**
     * Reached when a quantity limit is hit, with the item's action provider.
     */
    override fun onMaxQuantityAdded(actionDataProvider: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(actionDataProvider)
    }


    /**
     * Media loader start; the stop event uses the next method.
     */
    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStarted(data)
    }


    /**
     * Media loader stop.
     */
    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStopped(data)
    }


    /**
     * Clickable title on the media preview.
     */
    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewClickableTitleClicked(data)
    }


    /**
     * Overlay tap on the media preview.
     */
    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewOverlayClicked(data)
    }


    /**
     * Body tap on the media preview snippet.
     */
    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetClicked(data)
    }



    /**
     * Loading-complete event for the media preview.
     */
    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetLoadingComplete(data)
    }


    /**
     * One of two onMenuItemDescriptionExpanded overloads, for type 36 and type 38 data.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }


    /**
     * Returns the provider's answer unchanged, so whether an add via the stepper is allowed is
     * decided there and not in this class.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }


    /**
     * Stepper decrement for a metadata-interface item.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(stepperProvider: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(stepperProvider)
    }


    /**
     * Returns the provider's Boolean result to the caller unchanged.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(stepperProvider: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(stepperProvider)
    }


    /**
     * Tap on the stepper itself, apart from increment and decrement.
     */
    override fun onMetadataInterfaceStepperTapped(stepperProvider: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(stepperProvider)
    }


    /**
     * The name keeps its spelling as declared by the interface; correcting it here alone would
     * stop it from overriding.
     */
    override fun onMetdataInterfaceItemViewed(itemProvider: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(itemProvider)
    }


    /**
     * The multiline type 1 data is passed in a parameter named t, after the action data.
     */
    override fun onMultilineButtonClicked(data: ActionItemData?, t: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, t)
    }


    /**
     * Multiline type 1 snippet tap.
     */
    override fun onMultilineTextSnippet1Clicked(t: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(t)
    }


    /**
     * Multiline type 3 button.
     */
    override fun onMultilineTextSnippetType3ButtonClicked(t: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(t)
    }


    /**
     * Multiline type 2 bottom container button, reported through button data only.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }


    /**
     * Multiline type 2 snippet tap.
     */
    override fun onMultilineType2SnippetClick(t: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(t)
    }


    /**
     * The mute flag travels with the type 68 data.
     */
    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }


    /**
     * Notify-me text on the horizontal product snippet.
     */
    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }


    /**
     * Five arguments; the offer type is an Int and the list of unlocked offer identifiers is
     * non-null. Both pass through unchecked, so an empty list reaches the provider as empty.
     */
    override fun onNudgeClicked(
        data: RightNudgeData,
        itemData: OfferCarouselItemSnippetData?,
        offerType: Int,
        unlockedOffersIdentifiers: List<String>,
        highestDealUnlocked: OfferCarouselItemSnippetData?,
    ) {
        snippetInteractionProvider.onNudgeClicked(data, itemData, offerType, unlockedOffersIdentifiers, highestDealUnlocked)
    }


    /**
     * No-argument signal that the offer strip animation finished.
     */
    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }


    /**
     * Reports that confetti was shown for an offer item.
     */
    override fun onOfferStripConfettiShown(offerCarouselItemData: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(offerCarouselItemData)
    }


    /**
     * The action list is non-null, though it may be empty.
     */
    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        snippetInteractionProvider.onOfferTimerEnded(actions)
    }


    /**
     * Order history type 1 bottom container tap, reported through action data.
     */
    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }


    /**
     * Order history type 1 snippet tap.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }


    /**
     * Right button of the order history type 1 snippet.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }


    /**
     * Status tap on the order history type 1 snippet.
     */
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }


    /**
     * Long press on the title container, kept apart from taps.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }


    /**
     * Bottom-left button of order history type 2, reported through button data.
     */
    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }


    /**
     * Snippet data comes first, then the button's action.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, buttonData)
    }


    /**
     * The name keeps its capitalisation as declared by the interface.
     */
    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }


    /**
     * The new rating is a non-null Int that is not range-checked here.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionItemData, rating)
    }


    /**
     * The event type is a free string passed before the action and view.
     */
    override fun onOrderHistoryType2RightIconClicked(
        eventType: String?,
        data: ActionItemData?,
        view: View?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(eventType, data, view)
    }


    /**
     * Bottom container data comes as its own type rather than the whole snippet.
     */
    override fun onOrderHistoryType2SnippetBottomContainerClicked(container: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(container)
    }


    /**
     * Order history type 2 snippet tap.
     */
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }


    /**
     * Top container tap on order history type 2.
     */
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }


    /**
     * Top right button with snippet data first.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }


    /**
     * Order rating tap for the rating snippet; V2 data has its own method.
     */
    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingClicked(data)
    }


    /**
     * V2 order rating tap.
     */
    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onOrderRatingClickedV2(data)
    }


    /**
     * Tap on the multi-rating snippet.
     */
    override fun onOrderRatingsClicked(orderRatingsSnippetData: OrderRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingsClicked(orderRatingsSnippetData)
    }


    /**
     * Overlay animation tap, reported through universal row data.
     */
    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }


    /**
     * Badge tap carrying an optional list of actions.
     */
    override fun onOverlayBadgeClicked(actionItemData: List<ActionItemData>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(actionItemData)
    }


    /**
     * The new state is a nullable Boolean, so null, true and false all reach the provider.
     */
    override fun onOverlayStateChanged(actionItemDataList: List<ActionItemData>?, newState: Boolean?) {
        snippetInteractionProvider.onOverlayStateChanged(actionItemDataList, newState)
    }


    /**
     * Payment option on the checkout strip.
     */
    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onPaymentOptionClicked(data)
    }


    /**
     * Product video snippet tap.
     */
    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        snippetInteractionProvider.onPdpVideoSnippetClicked(data)
    }


    /**
     * The inner pill data type is nested in PillSnippetType2Data and may be null.
     */
    override fun onPillType2Clicked(data: PillSnippetType2Data?, pillData: PillSnippetType2Data.PillData?) {
        snippetInteractionProvider.onPillType2Clicked(data, pillData)
    }


    /**
     * The view is non-null and comes first, before the plan widget data.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }


    /**
     * From and to positions are non-null Ints, followed by non-null switch data.
     */
    override fun onPositionSelected(
        fromPosition: Int,
        toPosition: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        snippetInteractionProvider.onPositionSelected(fromPosition, toPosition, data)
    }


    /**
     * Preference checkbox on the input image-text snippet.
     */
    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(data)
    }


    /**
     * Know-more tap that opens or refers to a bottom sheet data object.
     */
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }


    /**
     * Subtitle tap on the product bundle preview.
     */
    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        snippetInteractionProvider.onProductBundlePreviewSubtitleClicked(data)
    }


    /**
     * The action list is non-null.
     */
    override fun onProgressComplete(actions: List<ActionItemData>) {
        snippetInteractionProvider.onProgressComplete(actions)
    }


    /**
     * Apply tap on the cart promo strip; removal is handled by onPromoRemoveClicked.
     */
    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoApplyClicked(data)
    }


    /**
     * Bottom button on the V1 promo card.
     */
    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardBottomButtonClick(data)
    }


    /**
     * Left button on the V2 promo card.
     */
    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardLeftButtonClick(data)
    }


    /**
     * The offer detail type is nested in PromoCardData.
     */
    override fun onPromoCardOfferButtonClick(offerDetailData: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(offerDetailData)
    }


    /**
     * One of two onPromoCardRightButtonClick overloads, for V1 and V2 promo cards.
     */
    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }


    /**
     * Remove tap on the cart promo strip.
     */
    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }


    /**
     * Only the promotion's identifier is passed, and it may be null.
     */
    override fun onPromotionWidgetAnimationShown(promotionId: String?) {
        snippetInteractionProvider.onPromotionWidgetAnimationShown(promotionId)
    }


    /**
     * Button on the type 3 radio button snippet.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }


    /**
     * Selection change on the type 3 radio button.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }


    /**
     * The rating arrives as a non-null String, not a number, and is passed without conversion.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }


    /**
     * The final flag tells an in-progress rating from a committed one.
     */
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isFinal: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, isFinal)
    }


    /**
     * V2 rating change with the same final flag.
     */
    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isFinal: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(data, isFinal)
    }


    /**
     * Non-null action data for the rating info tap.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }


    /**
     * The identifier comes before the rating data.
     */
    override fun onRatingReset(identifier: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(identifier, data)
    }


    /**
     * V2 reset with the same argument order.
     */
    override fun onRatingResetV2(identifier: String?, data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(identifier, data)
    }


    /**
     * Receiver details tap reported through an optional action list.
     */
    override fun onReceiverDetailsSnippetClicked(actions: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(actions)
    }


    /**
     * Remove button reported through button data.
     */
    override fun onRemoveButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRemoveButtonClicked(data)
    }


    /**
     * V2 type 4 restaurant card tap.
     */
    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(data)
    }


    /**
     * Three arguments: the card, its action and a second action named postBackChanges, all
     * nullable.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionData: ActionItemData?, postBackChanges: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionData, postBackChanges)
    }


    /**
     * No-argument retry signal; this class does not start a new fetch itself.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }


    /**
     * Product tap on the reward card.
     */
    override fun onRewardCardProductClicked(rewardItemData: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardProductClicked(rewardItemData)
    }


    /**
     * Dismiss tap on the reward card.
     */
    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetDismissClick(data)
    }


    /**
     * Reward text tap on the reward card.
     */
    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetRewardTextClick(data)
    }


    /**
     * Rider tip amount tap, reported through action data.
     */
    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }


    /**
     * Takes the data type nested in SectionHeaderVR.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }


    /**
     * Right block tap with non-null action data.
     */
    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }


    /**
     * onRightButtonClick (no -ed) for offer items is a separate method from the
     * onRightButtonClicked overloads.
     */
    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }


    /**
     * onRightButtonClicked has five overloads, for lite header, type 1 crystal, type 4 header,
     * full header and header data.
     */
    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    /**
     * The view is non-null and comes before the text item data.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }


    /**
     * Right text tap with non-null action data.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }


    /**
     * Action data first, savings snippet second.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        actionData: ActionItemData?,
        data: ZSavingSnippetDataType1?,
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionData, data)
    }


    /**
     * Button on the type 1 scratch card.
     */
    override fun onScratchCardSnippetType1ButtonClicked(dataType1: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(dataType1)
    }


    /**
     * Body tap on the type 1 scratch card.
     */
    override fun onScratchCardSnippetType1Clicked(dataType1: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(dataType1)
    }


    /**
     * Scroll-to-top tap; this class does not scroll the list itself.
     */
    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopClicked(data)
    }


    /**
     * Reports that the scroll-to-top control became visible.
     */
    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopShown(data)
    }


    /**
     * One of two onSearchBarClicked overloads, for the plain search bar and the one with a toggle.
     */
    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }


    /**
     * Mic tap on the search bar with a toggle.
     */
    override fun onSearchBarMicClicked(searchBarWithToggleData: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(searchBarWithToggleData)
    }


    /**
     * The toggle state type is nested two levels deep in SearchBarWithToggleData; the checked flag
     * is non-null.
     */
    override fun onSearchBarToggleClicked(
        searchBarWithToggleData: SearchBarWithToggleData?,
        toggleData: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        checked: Boolean
    ) {
        snippetInteractionProvider.onSearchBarToggleClicked(
            searchBarWithToggleData,
            toggleData,
            checked
        )
    }


    /**
     * Mic tap reported through its own mic data.
     */
    override fun onSearchMicClicked(data: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(data)
    }


    /**
     * The first parameter is typed Unit, which has one value, so it carries no information to the
     * provider.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }


    /**
     * The star projection accepts selectable data of any type argument.
     */
    override fun onSelectionDisabledItemClicked(baseSelectableSnippetData: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(baseSelectableSnippetData)
    }


    /**
     * Toggle data and the chosen state data, both nullable.
     */
    override fun onSelectionToggle(
        data: BTextToggleSnippetData?,
        textToggleStateData: TextToggleStateData?
    ) {
        snippetInteractionProvider.onSelectionToggle(data, textToggleStateData)
    }


    /**
     * Share button on the brand header.
     */
    override fun onShareButtonClicked(brandHeaderSnippetData: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(brandHeaderSnippetData)
    }


    /**
     * Share button on the share snippet; copying has its own callback.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }


    /**
     * Reports that the shipment widget was shown.
     */
    override fun onShipmentWidgetShown(cartShipmentData: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(cartShipmentData)
    }


    /**
     * Single tag tap with non-null action data named extraData.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }


    /**
     * Type 37 bottom button with non-null data.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }


    /**
     * onSnippetClick (no -ed) for vertical text-image data is separate from the onSnippetClicked
     * overloads.
     */
    override fun onSnippetClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSnippetClick(data)
    }


    /**
     * onSnippetClicked has eight overrides taking different data types, plus the wallet-only type
     * 6 variant. Kotlin picks one by the argument's static type.
     */
    override fun onSnippetClicked(data: VerticalContainerData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * Dismiss on the type 24 image-text snippet; its click uses an onSnippetClicked overload.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }


    /**
     * Snippet header tap reported through action data.
     */
    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(actionItemData)
    }


    /**
     * Type 32 bottom button.
     */
    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(snippetData)
    }


    /**
     * Type 32 bottom right button.
     */
    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(snippetData)
    }


    /**
     * Type 32 body tap.
     */
    override fun onSnippetType32Clicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(snippetData)
    }


    /**
     * Action data first, then the non-null type 37 snippet.
     */
    override fun onSnippetType37Clicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }


    /**
     * Here the action comes first and the type 37 snippet is nullable, unlike the click callback.
     */
    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, snippetData)
    }


    /**
     * Type 37 timer end reported through action data.
     */
    override fun onSnippetType37TimerEnd(timerActionData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(timerActionData)
    }


    /**
     * The callback lambda is passed on and never called here, so the toggle's result reaches the
     * snippet only if the provider calls it.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(
            toggleButtonData,
            callBack
        )
    }


    /**
     * The name keeps its lower-case "item" as declared by the interface.
     */
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }


    /**
     * The stepper callbacks share a tracking-source-then-actions shape.
     */
    override fun onStepperAtcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, actions)
    }


    /**
     * Failure counterpart of the add-to-cart stepper tap.
     */
    override fun onStepperAtcClickFailure(
        trackingSource: TrackingSource?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, actions)
    }


    /**
     * Custom button on the stepper.
     */
    override fun onStepperCustomButtonClick(
        trackingSource: TrackingSource?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, actions)
    }


    /**
     * Remove-from-cart stepper tap.
     */
    override fun onStepperRfcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, actions)
    }


    /**
     * onSubTitleSuffixClicked and onSubtitleSuffixClicked differ only in capitalisation and take
     * different types; they are separate methods.
     */
    override fun onSubTitleSuffixClicked(snippetData: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(snippetData)
    }


    /**
     * Subtitle tap on the vertical text-image snippet.
     */
    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSubtitleClicked(data)
    }


    /**
     * Subtitle suffix on the type 4 header.
     */
    override fun onSubtitleSuffixClicked(headerData: HeaderType4Data?) {
        snippetInteractionProvider.onSubtitleSuffixClicked(headerData)
    }


    /**
     * Suffix button reported through text data.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }


    /**
     * The view is non-null and passed before the switch data.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }


    /**
     * The scroll value is a plain Int passed without checks.
     */
    override fun onTabLayoutScrolled(value: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(value)
    }


    /**
     * onTabSelected has four overloads, each told apart by its data type. This one requires
     * non-null positions and non-null tab data.
     */
    override fun onTabSelected(
        tabPosition: Int,
        subTabPosition: Int,
        data: OOSTabSnippetData
    ) {
        snippetInteractionProvider.onTabSelected(tabPosition, subTabPosition, data)
    }


    /**
     * The sub-tab position may be null; the interaction type is a non-null string.
     */
    override fun onTabSelectedUpdated(
        tab: Int,
        subTabPosition: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        snippetInteractionProvider.onTabSelectedUpdated(
            tab,
            subTabPosition,
            data,
            interactionType
        )
    }


    /**
     * The tab snippet is non-null; the item and position may be null.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }


    /**
     * Unselection counterpart for tab snippet items.
     */
    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        data: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, data)
    }


    /**
     * Type 1 tag layout tap.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }


    /**
     * Type 2 tag layout tap.
     */
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }


    /**
     * Action tap on the type 3 tag layout.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }


    /**
     * Type 3 text button's button tap.
     */
    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }


    /**
     * Type 3 text button's body tap.
     */
    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }


    /**
     * One of two onTextClicked overloads; this one takes the view and the zomato-library text
     * item.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }


    /**
     * Parent container tap for the same text item.
     */
    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }


    /**
     * Item tap on the second right-icons text snippet.
     */
    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIcons2SnippetItemClicked(data)
    }


    /**
     * Item tap on the first right-icons text snippet.
     */
    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIconsSnippetItemClicked(data)
    }


    /**
     * Non-null text snippet type 10 data; its class lives in a package named type6.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }


    /**
     * Type 13 text snippet tap.
     */
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }


    /**
     * Type 2 text snippet tap with non-null action data.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }


    /**
     * Type 3 text snippet tap.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }


    /**
     * The API callback is passed on and never invoked here.
     */
    override fun onTextSnippetType3RightIconClick(
        actionItemData: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItemData, apiCallCallback)
    }


    /**
     * Type 5 text snippet tap.
     */
    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }


    /**
     * The rating value is a non-null Int that is not range-checked here.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, value: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, value)
    }


    /**
     * Button-and-icon text snippet tap.
     */
    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(data)
    }


    /**
     * The action list is non-null but its entries may be null.
     */
    override fun onTextStepperSnippetDecrement(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }


    /**
     * Increment with the same nullable-entry list shape.
     */
    override fun onTextStepperSnippetIncrement(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }


    /**
     * Failed increment with the same argument shape.
     */
    override fun onTextStepperSnippetIncrementFail(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }


    /**
     * Ticket card tap.
     */
    override fun onTicketClick(data: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(data)
    }


    /**
     * Timeline container button reported through button data.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }


    /**
     * Timeline footer right icon.
     */
    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }


    /**
     * Four arguments, ending with a tracking flag and the optional top button text.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        item: TimelineDataType1?,
        isTracking: Boolean,
        topButtonText: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            data,
            item,
            isTracking,
            topButtonText
        )
    }


    /**
     * Generic timer finish reported through action data.
     */
    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }


    /**
     * The checked flag is nullable here.
     */
    override fun onTipRiderButtonClicked(checked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(checked)
    }


    /**
     * Apply tap on the type 1 tips snippet.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }


    /**
     * Checked flag first, then the action data.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }


    /**
     * The tapped tip pill and optional secondary text.
     */
    override fun onTipsSnippetType1Click(item: ZTipPillViewData?, secondaryText: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(item, secondaryText)
    }


    /**
     * Custom tip entry tap.
     */
    override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(actionData)
    }


    /**
     * Reset tap on the type 1 tips snippet.
     */
    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }


    /**
     * The flag asks to open or close the keyboard; nothing here acts on it.
     */
    override fun onTipsSnippetType1ToggleKeyboard(shouldOpen: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(shouldOpen)
    }


    /**
     * Two-argument overload of onToggleButtonClicked; a seven-argument overload also exists.
     */
    override fun onToggleButtonClicked(data: ToggleData?, snippetData: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onToggleButtonClicked(data, snippetData)
    }


    /**
     * The source id is non-null; the clicked view may be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, clickedView: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, clickedView)
    }


    /**
     * Left vote button with non-null action data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }


    /**
     * Right vote button with non-null vote snippet data.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }


    /**
     * The tooltip config type is nested in ShowTooltipActionData.
     */
    override fun onTooltipDismiss(data: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(data)
    }


    /**
     * Tooltip item tap.
     */
    override fun onTooltipItemClick(data: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(data)
    }


    /**
     * Tooltip game right button with non-null data.
     */
    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(data)
    }


    /**
     * Top image tap on the vertical text-image snippet.
     */
    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(data)
    }


    /**
     * Top media tap; the shared views are passed on, not kept.
     */
    override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViews: SharedViewProvider?) {
        snippetInteractionProvider.onTopMediaClicked(data, sharedViews)
    }


    /**
     * Top right icon on the vertical text-image snippet.
     */
    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(data)
    }


    /**
     * Trailing block tap with non-null action data.
     */
    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }


    /**
     * Both the list and its entries may be null.
     */
    override fun onTransitionProgressChange(data: List<ActionItemData?>?) {
        snippetInteractionProvider.onTransitionProgressChange(data)
    }


    /**
     * The item is typed Any?, so any value compiles here.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }


    /**
     * Type 28 item tap.
     */
    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(item)
    }


    /**
     * Type 29 button tap reported through action data.
     */
    override fun onType29ButtonClicked(buttonAction: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(buttonAction)
    }


    /**
     * Type 29 item tap.
     */
    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }


    /**
     * The enabled flag comes after the action and the item.
     */
    override fun onType36ItemClicked(
        buttonAction: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        isEnabled: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(buttonAction, item, isEnabled)
    }


    /**
     * Type 36 decrement.
     */
    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(item)
    }


    /**
     * Failed type 36 increment.
     */
    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }


    /**
     * Type 36 increment.
     */
    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }


    /**
     * Type 38 item tap.
     */
    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }


    /**
     * Type 38 decrement; no type 38 increment callback appears among these overrides, only the
     * failure one.
     */
    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }


    /**
     * Failed type 38 increment.
     */
    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }


    /**
     * Info tap on the type 39 snippet.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }


    /**
     * Type 39 item tap.
     */
    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }


    /**
     * The API callback is passed on and never invoked here.
     */
    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onType39RightButtonClicked(item, callback)
    }


    /**
     * The view stays in its WeakReference, so this class does not keep it alive.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, item)
    }


    /**
     * Type 40 item tap.
     */
    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }


    /**
     * Stepper decrease on the type 7 text snippet.
     */
    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(snippetData)
    }


    /**
     * Stepper increase on the type 7 text snippet.
     */
    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(snippetData)
    }


    /**
     * The base product card callbacks pass the card data; add and remove also pass an action list.
     */
    override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(data)
    }


    /**
     * The custom button takes non-null card data.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }


    /**
     * Add attempt on a disabled product card.
     */
    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }


    /**
     * Product card tap.
     */
    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(data)
    }


    /**
     * My-list tap on the product card.
     */
    override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardMyListClick(data)
    }


    /**
     * One of two onTypeBaseProductCardNotifyMeClicked overloads; the other takes cart item data
     * and an action list.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }


    /**
     * Card data and the click action list, both nullable.
     */
    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData?,
        clickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, clickActionList)
    }


    /**
     * Remove counterpart with the same argument shape.
     */
    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData?,
        clickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(data, clickActionList)
    }


    /**
     * Promo offer text on the product card.
     */
    override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(data)
    }


    /**
     * Top right icon on the product card.
     */
    override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(data)
    }


    /**
     * Selectable top right icon on the product card.
     */
    override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(data)
    }


    /**
     * Bottom button on the V2 product card.
     */
    override fun onTypeBaseProductCardV2BottomButton(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(data)
    }


    /**
     * Carousel page change on the V2 product card.
     */
    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(data)
    }


    /**
     * Custom button with non-null V2 card data.
     */
    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)
    }


    /**
     * Add attempt on a disabled V2 product card.
     */
    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(data)
    }


    /**
     * V2 card tap also carries an action list, unlike the V1 item click.
     */
    override fun onTypeBaseProductCardV2ItemClicked(
        data: BaseProductCardDataV2?,
        actionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(data, actionList)
    }


    /**
     * V2 notify-me with an action list.
     */
    override fun onTypeBaseProductCardV2NotifyMeClicked(
        data: BaseProductCardDataV2?,
        actionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(data, actionList)
    }


    /**
     * V2 product add with an action list.
     */
    override fun onTypeBaseProductCardV2ProductAdded(
        data: BaseProductCardDataV2?,
        actionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(data, actionList)
    }


    /**
     * V2 product remove with an action list.
     */
    override fun onTypeBaseProductCardV2ProductRemoved(
        data: BaseProductCardDataV2?,
        actionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(data, actionList)
    }


    /**
     * Promo offer text on the V2 card.
     */
    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }


    /**
     * Selectable top right icon on the V2 card.
     */
    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }


    /**
     * Bottom call-to-action tap reported through action data.
     */
    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(data)
    }


    /**
     * Button tap on the button-and-icon text snippet; the icon has onTypeIconClicked.
     */
    override fun onTypeButtonClicked(button: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(button)
    }


    /**
     * Category card tap.
     */
    override fun onTypeCategoryCardClicked(card: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(card)
    }


    /**
     * Category grid item tap.
     */
    override fun onTypeCategoryGridClicked(item: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(item)
    }


    /**
     * The image-text compound button callbacks cover body, icon, image, disabled image and right
     * button taps.
     */
    override fun onTypeCompoundButtonClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonClicked(item)
    }


    /**
     * Icon tap on the image-text compound button.
     */
    override fun onTypeCompoundButtonIconClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonIconClicked(item)
    }


    /**
     * Image tap on the image-text compound button.
     */
    override fun onTypeCompoundButtonImageClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClicked(item)
    }


    /**
     * Image tap while the compound button is disabled.
     */
    override fun onTypeCompoundButtonImageClickedWhenDisabled(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(item)
    }


    /**
     * Takes the general compound button type, not the image-text one.
     */
    override fun onTypeCompoundButtonInitialAction(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(item)
    }


    /**
     * Right button on the image-text compound button.
     */
    override fun onTypeCompoundButtonRightButtonClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(item)
    }


    /**
     * Selection, unselection and state change are three separate callbacks with the same type.
     */
    override fun onTypeCompoundButtonSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(item)
    }


    /**
     * State change on a compound button.
     */
    override fun onTypeCompoundButtonStateChanged(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonStateChanged(item)
    }


    /**
     * Unselection of a compound button.
     */
    override fun onTypeCompoundButtonUnSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(item)
    }


    /**
     * No-argument signal for the end of the custom cart animation.
     */
    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }


    /**
     * No-argument signal for the start of the custom cart animation.
     */
    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }


    /**
     * Custom cart item added.
     */
    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(data)
    }


    /**
     * Tap on a disabled custom cart item.
     */
    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)
    }


    /**
     * Image tap on a custom cart item.
     */
    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)
    }


    /**
     * The toast message is non-null and passed as text; this class shows nothing itself.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)
    }


    /**
     * Custom cart item removed.
     */
    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(data)
    }


    /**
     * Slider progress as a Float that is not range-checked here.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }


    /**
     * Icon tap on the button-and-icon text snippet.
     */
    override fun onTypeIconClicked(button: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(button)
    }


    /**
     * List item tap reported through action data.
     */
    override fun onTypeListItemClicked(buttonAction: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(buttonAction)
    }


    /**
     * Pill tap on the pill-type text snippet.
     */
    override fun onTypePillClicked(pill: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(pill)
    }


    /**
     * Add-new-item button on the 3D add-to-cart strip.
     */
    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }


    /**
     * One of two custom-button overloads, for the flat strip and the 3D strip.
     */
    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }


    /**
     * Disabled-product add on the flat strip; the 3D strip has its own overload.
     */
    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }


    /**
     * Flat-strip notify-me with a post-click action list; the 3D overload takes the same list.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripTypeData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, postClickActionList)
    }


    /**
     * Flat-strip add with a post-click action list.
     */
    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripTypeData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, postClickActionList)
    }


    /**
     * Flat-strip remove with a post-click action list.
     */
    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripTypeData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, postClickActionList)
    }


    /**
     * Update-customisation button on the 3D strip.
     */
    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }


    /**
     * Product card tap for product-page variant data.
     */
    override fun onTypeProductCardItemClicked(data: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(data)
    }


    /**
     * Promise-time snippet tap; the right images, subtitle icon and subtitle tag have their own
     * methods.
     */
    override fun onTypePromiseTimeClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(promiseTime)
    }


    /**
     * First right image on the promise-time snippet.
     */
    override fun onTypePromiseTimeRightImage1Clicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(promiseTime)
    }


    /**
     * Right image on the promise-time snippet.
     */
    override fun onTypePromiseTimeRightImageClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(promiseTime)
    }


    /**
     * Right icon of the second subtitle.
     */
    override fun onTypePromiseTimeSubtitle2RightIconClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(promiseTime)
    }


    /**
     * Subtitle tag on the promise-time snippet.
     */
    override fun onTypePromiseTimeSubtitleTagClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(promiseTime)
    }


    /**
     * Disabled-product add on the receiver details card.
     */
    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(data)
    }


    /**
     * Receiver card add with an action list.
     */
    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(data, postClickActionList)
    }


    /**
     * Receiver card remove with an action list.
     */
    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(data, postClickActionList)
    }


    /**
     * Suggested-keyword item tap.
     */
    override fun onTypeSuggestedKeywordsItemClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(keywords)
    }


    /**
     * V2 type 59 body tap; its right button and two right icons are separate methods.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(snippetData)
    }


    /**
     * Right button on the V2 type 59 snippet.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(snippetData)
    }


    /**
     * First right icon on the V2 type 59 snippet.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(snippetData)
    }


    /**
     * Second right icon; the parameter here is named type while the sibling methods name it
     * snippetData.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }


    /**
     * Stepper increment on the V2 type 10 snippet.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }


    /**
     * Top button on the V2 type 10 snippet.
     */
    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }


    /**
     * V2 type 14 tap.
     */
    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }


    /**
     * Subtitle tail button on the V2 type 14 snippet.
     */
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }


    /**
     * Stepper increment on the V2 type 16 snippet.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }


    /**
     * V2 type 17 item tap; the class is imported from a package named v2type18.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }


    /**
     * The increment-allowed flag travels with the data; nothing here checks it.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isIncrementAllowed: Boolean,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isIncrementAllowed)
    }


    /**
     * Body tap with the same increment-allowed flag.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        isIncrementAllowed: Boolean,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isIncrementAllowed)
    }


    /**
     * V2 type 23 decrement.
     */
    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }


    /**
     * Failed V2 type 23 increment.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }


    /**
     * V2 type 30 button reported through action data.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }


    /**
     * V2 type 30 body tap.
     */
    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }


    /**
     * Snippet first, then the button's action.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        type: V2ImageTextSnippetDataType37?,
        buttonData: ActionItemData?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(
            type,
            buttonData
        )
    }


    /**
     * V2 type 37 tap reported through action data.
     */
    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }


    /**
     * V2 type 46 tap.
     */
    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }


    /**
     * V2 type 60 tap.
     */
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }


    /**
     * The API callback is passed on and never invoked here.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        apiCallCallback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            buttonData,
            apiCallCallback
        )
    }


    /**
     * V2 type 63 tap.
     */
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }


    /**
     * V2 type 64 tap.
     */
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }


    /**
     * Action data first, then the V2 type 65 snippet.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionData: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(actionData, data)
    }


    /**
     * Body tap with the same argument order.
     */
    override fun onV2ImageTextSnippetType65Clicked(
        actionData: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(actionData, data)
    }


    /**
     * V2 type 67 tap reported through action data.
     */
    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }


    /**
     * The page position is a non-null Int passed before the data.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }


    /**
     * Second right action on the V2 type 10 snippet.
     */
    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }


    /**
     * V2 type 13 item tap.
     */
    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }


    /**
     * Button data and an optional impression id.
     */
    override fun onV2Type13RightButtonClicked(clickData: ButtonData?, impressionId: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(clickData, impressionId)
    }


    /**
     * V2 type 29 item tap.
     */
    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }


    /**
     * Bottom right icon on the V2 type 68 snippet.
     */
    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(iconData)
    }


    /**
     * Only a playing flag is reported, with no video identity.
     */
    override fun onV2Type68VideoStateChange(isVideoPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isVideoPlaying)
    }


    /**
     * Selectable vertical snippet type 2 tap.
     */
    override fun onVerticalSelectableType2Clicked(type: VerticalImageTextSelectableSnippetDataType2?) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(type)
    }


    /**
     * Video banner tap reported through action data.
     */
    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(data)
    }


    /**
     * Bottom overlay button on the video banner.
     */
    override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(data)
    }


    /**
     * The timer duration is a Long and the completion flag is non-null; the id may be null.
     */
    override fun onVideoCarouselPositionChange(
        id: String?,
        completionSuccess: Boolean,
        timerDuration: Long,
    ) {
        snippetInteractionProvider.onVideoCarouselPositionChange(
            id,
            completionSuccess,
            timerDuration
        )
    }


    /**
     * Video id and URL, both nullable.
     */
    override fun onVideoCompleted(videoId: String?, videoUrl: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoUrl)
    }


    /**
     * The URL is a non-null String here, unlike onVideoCompleted.
     */
    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }


    /**
     * Button action first, then the showcase data.
     */
    override fun onVideoShowcaseButtonClicked(
        buttonData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?,
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(buttonData, data)
    }


    /**
     * Type 4 video tap with action data and video id.
     */
    override fun onVideoSnippetType4Clicked(data: ActionItemData?, videoId: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data, videoId)
    }


    /**
     * Type 4 video impression with the same shape.
     */
    override fun onVideoSnippetType4Impression(data: ActionItemData?, videoId: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, videoId)
    }


    /**
     * Only the muted flag is reported.
     */
    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }


    /**
     * Playback threshold reached, reported through action data.
     */
    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }


    /**
     * Action first, then the type 6 view pager data.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItem: ActionItemData?,
        data: ViewPagerSnippetType6Data?,
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItem,
            data
        )
    }


    /**
     * Visible card change in the offer carousel.
     */
    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(data)
    }


    /**
     * Type 3 input timer end, reported through action data.
     */
    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }


    /**
     * The tab id is non-null and the snippet id may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        snippetId: String?,
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data,
            tabId,
            snippetId
        )
    }


    /**
     * Item selection with the same id order.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        snippetId: String?,
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(
            tabId,
            snippetId
        )
    }


    /**
     * The position is a non-null Int after the non-null radio data.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }


    /**
     * Non-null action data for the type 6 text button.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }


    /**
     * Type 2 ticker tap.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }


    /**
     * V2 type 18 tap.
     */
    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }


    /**
     * The view is non-null and passed before the type 20 data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        type: V2ImageTextSnippetDataType20?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }


    /**
     * Copy icon on the V2 type 20 snippet.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }


    /**
     * V2 type 22 tap.
     */
    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }


    /**
     * Stepper decrease on the V2 type 27 snippet.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }


    /**
     * Stepper increase on the V2 type 27 snippet.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }


    /**
     * Action and button data for the type 40 button.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionData: ActionItemData?,
        buttonData: ButtonData?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(actionData, buttonData)
    }


    /**
     * The view is non-null and passed before the type 40 data.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }


    /**
     * V2 type 45 tap.
     */
    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }


    /**
     * Bottom button on the V2 type 47 snippet.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }


    /**
     * The restaurant card inside type 47 uses V2 type 2 data.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }


    /**
     * Top container on the V2 type 47 snippet.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }


    /**
     * The shared view provider is passed on, not kept.
     */
    override fun onZV3ImageTextSnippetType19Clicked(
        type: V3ImageTextSnippetDataType19?,
        viewProvider: SharedViewProvider?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(type, viewProvider)
    }


    /**
     * Impression reported from the type 4 video adapter.
     */
    override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(type)
    }


    /**
     * Type 1 view pager item tap.
     */
    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }


    /**
     * Button tap with a non-null tab id and a nullable snippet id.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        snippetId: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            snippetId
        )
    }


    /**
     * Item selection with the same id order.
     */
    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        snippetId: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, snippetId)
    }


    /**
     * The index may be null and is not bounds-checked here.
     */
    override fun performMediaPreviewRemoveActions(data: MediaPreviewSnippetData?, index: Int?) {
        snippetInteractionProvider.performMediaPreviewRemoveActions(data, index)
    }


    /**
     * The event name is non-null; the header list may be null.
     */
    override fun pushTrackingEvent(
        eventName: String,
        headers: List<String>?,
    ) {
        snippetInteractionProvider.pushTrackingEvent(eventName, headers)
    }


    /**
     * Scroll deltas are handed on; this class does not touch the list view.
     */
    override fun scrollByOffset(dx: Int, dy: Int) {
        snippetInteractionProvider.scrollByOffset(dx, dy)
    }


    /**
     * The tab layout is a live view passed straight on; the default position is a non-null Int
     * that is not range-checked here.
     */
    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        items: List<ITabItemData>?,
        defaultSelectedTabPosition: Int,
    ) {
        snippetInteractionProvider.setupTabLayoutWithViewPager(
            tabLayout,
            items,
            defaultSelectedTabPosition
        )
    }


    /**
     * The tooltip container is non-null; the text and anchor may be null.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        text: String?,
        anchorView: View?,
        toolTipDataContainer: ZTooltipDataContainer,
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(text, anchorView, toolTipDataContainer)
    }


    /**
     * The tooltip data is non-null; the anchor view may be null.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, anchor: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, anchor)
    }


    /**
     * Counts a response as empty when it is null, its transaction list is null, or that list is
     * empty. Only a response with at least one transaction counts as non-empty, whatever its
     * balance.
     */
    override fun isEmptyResponse(responseData: WalletResponse?): Boolean {
        // The safe-call chain yields null, true or false, and only false fails the test. Example:
        // null response gives null, so the result is true; an empty list gives true; a list of two
        // transactions gives false.
        return responseData?.transactions?.isEmpty() != false
    }


    /**
     * Runs after the repository returns a response; the base handling comes first so the list data
     * is in place before the balance changes.
     */
    override fun onDataFetchSuccessful(responseData: WalletResponse) {
        // The base implementation must run first; dropping this call would leave the base holder's
        // fetch handling undone.
        super.onDataFetchSuccessful(responseData)
        // Assigning value, not posting, means this must run on the main thread, where LiveData
        // delivers the new text to active observers at once.
        _walletBalance.value = responseData.totalBalance.toString()
    }


    /**
     * Every interaction method below forwards its arguments unchanged to the wrapped provider.
     * This class adds no handling of its own beyond the data-fetch overrides above. A new method
     * added to BaseCalvizoSnippetInteractionProvider needs a matching forwarding override here, or
     * this class falls back to whatever the interface itself provides.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        // Carousel auto-scroll toggle, reported through action data.
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }


    /**
     * The duration is a non-null Double passed after the action name.
     */
    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        duration: Double
    ) {
        snippetInteractionProvider.trackDeliveryInstructionsAudioPillClickEvent(
            actionName,
            duration
        )
    }


    /**
     * The forced flag is nullable and comes after the item id.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isForced: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, isForced)
    }


    /**
     * Position and id are both non-null.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }


    /**
     * Initial actions for a media preview.
     */
    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.handleInitActions(data)
    }


    /**
     * Action-data overload of onButtonClicked.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    /**
     * Non-null type 1 crystal data; the type is the zomato-library one imported at the top.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * Right button for non-null type 1 crystal data.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    /**
     * Seven-argument overload. The parameter names do not match their types (endDate holds a
     * PrintSetting, selectedDate a Border, currentActionData a PrintMeta); the types are what the
     * provider receives.
     */
    override fun onToggleButtonClicked(
        inlastIndexSelected: Int?,
        inlastIndexSelectedMonth: Int?,
        instartDate: String?,
        endDate: PrintSetting?,
        sectionType: String,
        selectedDate: Border?,
        currentActionData: PrintMeta?
    ) {
        // Arguments go on in declared order; reordering two of the same type would compile but
        // mislabel values.
        snippetInteractionProvider.onToggleButtonClicked(inlastIndexSelected, inlastIndexSelectedMonth, instartDate, endDate, sectionType, selectedDate, currentActionData)
    }


    /**
     * Expanded state of a bill item as a non-null flag.
     */
    override fun updateBillComponentItemExpandedState(data: BillDetailItemData, isExpanded: Boolean) {
        snippetInteractionProvider.updateBillComponentItemExpandedState(data, isExpanded)
    }


    /**
     * Footer button overload for type 6 crystal data.
     */
    override fun onFooterButtonClicked(item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onFooterButtonClicked(item)
    }


    /**
     * Left image overload for type 6 crystal data.
     */
    override fun onLeftImageClicked(item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onLeftImageClicked(item)
    }


    /** The type 6 snippet's click under its older name: the same as [onCrystalSnippetType6Clicked]. */
    fun onSnippetClicked(item: CrystalSnippetDataType6?) {
        // This method has no override, so no supertype declares it. Only code holding a
        // WalletViewModel can call it, and it reaches the provider's type 6 click method.
        snippetInteractionProvider.onCrystalSnippetType6Clicked(item)
    }


    /**
     * Non-null action-data overload of onBottomButtonClicked.
     */
    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * Right button overload for the type 4 header.
     */
    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    /**
     * onRightIconClicked has three overloads: text item with view, delivery instructions, and type
     * 4 header.
     */
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }


    /**
     * Selectable header data comes first, then its parent header.
     */
    override fun onSnippetClicked(data: SelectableHeaderType4Data?, headerData: HeaderType4Data?) {
        snippetInteractionProvider.onSnippetClicked(data, headerData)
    }


    /**
     * The text item type is written with its full package because a class with the same simple
     * name is imported from another library.
     */
    override fun onTextClicked(
        item: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onTextClicked(item, data)
    }


    /**
     * Left image overload for non-null type 1 crystal data.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    /**
     * 3D-strip overload of notify-me; the parameter named data holds the action list.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(item: ProductAtcStripType3DData?, data: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(item, data)
    }


    /**
     * 3D-strip add with the action list in the parameter named data.
     */
    override fun onTypeProductAtcStripProductAdded(item: ProductAtcStripType3DData?, data: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(item, data)
    }


    /**
     * 3D-strip remove with the same argument shape.
     */
    override fun onTypeProductAtcStripProductRemoved(item: ProductAtcStripType3DData?, data: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(item, data)
    }


    /**
     * onSnippetClicked overload for non-null type 12 data.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * Type 38 overload of onMenuItemDescriptionExpanded.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }


    /**
     * Bottom-right subtitle on the V3 type 30 snippet.
     */
    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(item: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30RightBottomSubtitleClicked(item)
    }


    /**
     * V2 type 56 snippet tap.
     */
    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }


    /**
     * Audio deletion tracking; the tracking data may be null.
     */
    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }


    /**
     * The audio duration is a nullable Double.
     */
    override fun trackAudioSaved(data: TrackingData?, audioDuration: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, audioDuration)
    }


    /**
     * The played flag is non-null; the duration may be null.
     */
    override fun trackOnAudioPlayedPaused(playedAudio: Boolean, duration: Double?) {
        snippetInteractionProvider.trackOnAudioPlayedPaused(playedAudio, duration)
    }


    /**
     * Title button with non-null row data.
     */
    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }


    /**
     * Footer button overload for map V2 data.
     */
    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    /**
     * Here the flag is named isCollapsed; the V1 map overload names it isExpanded.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isCollapsed: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isCollapsed)
    }


    /**
     * The position is a Long, and the tracking list may be null.
     */
    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, position)
    }


    /**
     * V3 type 30 button reported through action data.
     */
    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30ButtonClicked(data)
    }


    /**
     * V3 type 30 body tap.
     */
    override fun zV3ImageTextSnippetType30Clicked(item: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30Clicked(item)
    }


    /**
     * Markdown tap on the V3 type 30 snippet.
     */
    override fun zV3ImageTextSnippetType30MarkdownClicked(item: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30MarkdownClicked(item)
    }


    /**
     * Timer end on the V3 type 30 snippet.
     */
    override fun zV3ImageTextSnippetType30TimerEnd(item: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30TimerEnd(item)
    }


    /**
     * V2 promo card overload of the right button click.
     */
    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }


    /**
     * Returns the provider's Boolean answer unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }


    /**
     * 3D-strip overload of the disabled-product add.
     */
    override fun onTypeProductAtcStripDisabledProductAdded(item: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(item)
    }


    /**
     * 3D-strip overload of the custom button.
     */
    override fun onTypeProductAtcStripCustomButtonClicked(item: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(item)
    }


    /**
     * Cart item overload of the base product card notify-me, with an action list.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(item: CartItemProductCardData?, data: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(item, data)
    }

    /**
     * Highlight tap on the product card's media-text container.
     */
    override fun onProductCardHighlightClicked(data: HorizontalMediaTextContainerData?) {
        snippetInteractionProvider.onProductCardHighlightClicked(data)
    }


    /**
     * Section header overload of onBottomButtonClicked.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * Coupon snippet overload of onSnippetClicked.
     */
    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * Full-header overload of onHeaderClicked.
     */
    override fun onHeaderClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }


    /**
     * Zomato-library collapsible button overload.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }


    /**
     * Non-null video data for error tracking.
     */
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }


    /**
     * The percentage is a Long after the playing flag.
     */
    override fun trackSoundToggle(data: BaseVideoData, isPlaying: Boolean, percentage: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isPlaying, percentage)
    }


    /**
     * The resolution is a non-null String after the percentage.
     */
    override fun trackVideoLag(data: BaseVideoData, percentage: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, percentage, resolution)
    }


    /**
     * Unbounded-card overload of onImageInfoTopRightIconClicked.
     */
    override fun onImageInfoTopRightIconClicked(clickedItem: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(clickedItem)
    }


    /**
     * Multi-scroll item overload of onItemClicked, with non-null data.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }


    /**
     * Map V2 overload of onButtonClicked.
     */
    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    /**
     * Expand-collapse overload of onExpandButtonClicked, taking only the data.
     */
    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onExpandButtonClicked(data)
    }


    /**
     * Toggle search bar overload of onSearchBarClicked.
     */
    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }


    /**
     * Input-data overload of onInputTextChanged.
     */
    override fun onInputTextChanged(textInputData: InputData) {
        snippetInteractionProvider.onInputTextChanged(textInputData)
    }


    /**
     * Positions are in seconds as Longs, followed by the mute and autoplay flags, all in a fixed
     * order.
     */
    override fun trackPlay(videoData: BaseVideoData, videoPositionInSec: Long, videoDurationInSec: Long, isMuteSettingOn: Boolean, isAutoPlaySettingOn: Boolean) {
        snippetInteractionProvider.trackPlay(videoData, videoPositionInSec, videoDurationInSec, isMuteSettingOn, isAutoPlaySettingOn)
    }


    /**
     * Pause tracking with the same five arguments in the same order as play.
     */
    override fun trackPause(videoData: BaseVideoData, videoPositionInSec: Long, videoDurationInSec: Long, isMuteSettingOn: Boolean, isAutoPlaySettingOn: Boolean) {
        snippetInteractionProvider.trackPause(videoData, videoPositionInSec, videoDurationInSec, isMuteSettingOn, isAutoPlaySettingOn)
    }


    /**
     * Country code selection; this class opens nothing itself.
     */
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }


    /**
     * V2 type 44 snippet tap.
     */
    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }


    /**
     * Button on the type 53 dynamic banner.
     */
    override fun v2ImageTextSnippetType53ButtonClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53ButtonClick(type)
    }


    /**
     * Body tap on the type 53 dynamic banner.
     */
    override fun v2ImageTextSnippetType53SnippetClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }


    /**
     * Non-null type 68 data.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }


    /**
     * Type 2 tab snippet overload of onTabSelected; the tab id may be null.
     */
    override fun onTabSelected(pos: Int, tabId: Int?, data: TabSnippetType2Data, interactionType: String) {
        snippetInteractionProvider.onTabSelected(pos, tabId, data, interactionType)
    }


    /**
     * Vertical text-image overload of onButtonClicked with its views.
     */
    override fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, itemRenderer: SharedViewProvider?) {
        snippetInteractionProvider.onButtonClicked(data, itemRenderer)
    }


    /**
     * Vertical text-image overload of onSnippetClicked with its views.
     */
    override fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, itemRenderer: SharedViewProvider?) {
        snippetInteractionProvider.onSnippetClicked(data, itemRenderer)
    }


    /**
     * Type 3 tab snippet overload with a position, an optional tab id and an interaction type.
     */
    override fun onTabSelected(pos: Int, tabId: Int?, data: TabSnippetType3Data, interactionType: String) {
        snippetInteractionProvider.onTabSelected(pos, tabId, data, interactionType)
    }


    /**
     * Type 15 overload of onSnippetClicked.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * Type 24 overload of onSnippetClicked.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * Three-argument onTabSelected overload for horizontal tab containers, with no interaction
     * type.
     */
    override fun onTabSelected(pos: Int, tabId: Int?, data: HorizontalTabContainerData) {
        snippetInteractionProvider.onTabSelected(pos, tabId, data)
    }


    /**
     * Only a Boolean state is reported; this class keeps no button state.
     */
    override fun updateButtonState(state: Boolean) {
        snippetInteractionProvider.updateButtonState(state)
    }


    /**
     * Horizontal product overload of onBottomButtonClicked.
     */
    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * Timer snippet overload of onButtonClicked, with the action first.
     */
    override fun onButtonClicked(item: ActionItemData?, data: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(item, data)
    }


    /**
     * Full-header overload of onRightButtonClicked.
     */
    override fun onRightButtonClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onRightButtonClicked(header)
    }


    /**
     * V2 type 10 overload of onBottomButtonClicked.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    /**
     * Type 4 header overload of onRightIconClicked.
     */
    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }
}
