/*
 * Backs a generic bottom sheet by turning a QdGenericBottomSheetData or a fetched widget response
 * into rows, bottom buttons and bottom text, which it publishes through LiveData fields the sheet
 * observes. loadBottomSheetContent flattens the configured snippet items into pageContent and
 * posts the buttons and text. getContentFromServer sets a loading overlay and starts loadContent
 * in viewModelScope, and onErrorMain replaces that overlay with an error state.
 * transformToBottomSheetResponse builds rows from a TrackOrderWidgetsResponse and returns them
 * instead of posting them. Nearly every other method passes a snippet callback unchanged to the
 * CalvizoSnippetInteractionProvider given to the constructor, and GenericBottomSheetVMFactory
 * builds the view model from the same three arguments.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.data.SnippetItemListResponse
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse
import com.zomato.sushilib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.launch
import android.animation.Animator
import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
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
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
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
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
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
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import java.lang.ref.WeakReference
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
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
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlin.Unit
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2

// This excerpt shows part of the class GenericBottomSheetVMImpl: its fields, its constructor,
// the content loading, and the forwarding of snippet interactions to the interaction provider.
// Members used here and declared in other parts:
// fun setBottomButton2Exists(value: Boolean)
// fun setBottomButtonExists(value: Boolean)
// fun getBottomButton2LD(): MutableLiveData<ButtonData>
// fun getBottomButtonLD(): MutableLiveData<ButtonData>
// fun getBottomTextLD(): MutableLiveData<ZTextData>
// fun getLoadingOverlay(): MutableLiveData<LoadingErrorOverlayDataType>
// fun getPageContent(): MutableLiveData<List<UniversalRvData>>
class GenericBottomSheetVMImpl(
    private var bottomSheetData: QdGenericBottomSheetData?,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
    val bottomSheetRepo: GenericBottomSheetRepo,
) : BaseViewModel(),
    GenericBottomSheetDataSource, BaseCalvizoSnippetInteractionProvider {

    /**
     * Passes the input-field snippet event to snippetInteractionProvider as it is. A null data
     * argument goes through too, so the provider handles null, and this method stores nothing.
     */
    override fun handleInputFormField(data: InputFieldSnippetData?) {
        snippetInteractionProvider.handleInputFormField(data)
    }

    /**
     * Sends a FormFieldData edit on to the provider. The parameter is non-null, so a Kotlin caller
     * must supply a field, and this method adds no validation before handing it on.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * Keyboard back presses on a form field go to the provider, which decides what follows. No
     * LiveData of the sheet changes here.
     */
    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(formField)
    }

    /**
     * Stepper edits on a product-card form field arrive with nullable card data and are forwarded
     * unchanged. pageContent is not rebuilt by this call.
     */
    override fun handleStepperFormField(data: BaseProductCardData?) {
        snippetInteractionProvider.handleStepperFormField(data)
    }

    /**
     * The first action-item slot of a snippet passes its ActionItemData on untouched. Reading the
     * action's type and payload is left to the provider.
     */
    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    /**
     * Second-slot counterpart of onActionItem1Clicked. The two slots stay separate calls, so the
     * provider gets the slot from which method is invoked, not from a flag.
     */
    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * The capital first letter is part of the declared name, and changing it would stop the method
     * overriding. Only the right icon's ActionItemData is handed on, not the snippet.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    /**
     * The whole-snippet click for image-text type 13 forwards the full non-null snippet data. Its
     * right-icon counterpart above passes just the action.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Relays a media request count increment. No counter is kept by this method, so every call
     * lands in the provider's tally.
     */
    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    /**
     * Reports accordion type 1 expansion to the provider. The sheet's rows are not touched here,
     * so any change in what is shown must come from the provider or the list's own views.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * Forwards the initial actions of a rating snippet V2. A second handleInitActions further down
     * takes MediaPreviewSnippetData, and the static type of the argument picks which one runs. A
     * bare null literal would be ambiguous between them.
     */
    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.handleInitActions(data)
    }

    /**
     * Single-action form of the click relay. The nullable action is passed as is, and
     * handleClickActionEvents below is the list form.
     */
    override fun handleClickActionEvent(data: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(data)
    }

    /**
     * The list arrives whole, whether it is null, empty or full. Iteration and the order in which
     * its actions run belong to the provider.
     */
    override fun handleClickActionEvents(list: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(list)
    }

    /**
     * Click on an image-text type 14 V2 snippet, forwarded with its nullable action data.
     */
    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data)
    }

    /**
     * Image-loading status changes of BImageTextSnippetType10 carry a list of actions that is
     * relayed as one argument, not item by item.
     */
    override fun bImageTextSnippetType10ImageLoadingStatusChange(list: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType10ImageLoadingStatusChange(list)
    }

    /**
     * Non-null variant of the click relay: a Kotlin caller cannot pass null here, unlike
     * handleClickActionEvent.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * Type 68 callbacks carry the snippet data and a nullable Long index. The index stays a Long
     * on the way through, so no narrowing to Int happens here.
     */
    override fun bImageTextSnippetType68Stopped(
        data: BVImageTextSnippetType68Data?,
        index: Long?,
    ) {
        // Arguments keep their order, data first and index second, matching the provider's method.
        snippetInteractionProvider.bImageTextSnippetType68Stopped(data, index)
    }

    /**
     * The bottom-button callback of a type 68 snippet uses the same data and index pair as the
     * stop callback and forwards it the same way.
     */
    override fun bImageTextSnippetType68BottomButtonClicked(
        data: BVImageTextSnippetType68Data?,
        index: Long?,
    ) {
        snippetInteractionProvider.bImageTextSnippetType68BottomButtonClicked(data, index)
    }

    /**
     * Deeplink strings, null included, reach the provider without any parsing or checks in this
     * method.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Although the parameter is named text, it holds the whole CompoundButtonDataTypeImageText of
     * the tapped button, and that object is what is forwarded.
     */
    override fun handleSubtitle1ClickAction(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.handleSubtitle1ClickAction(text)
    }

    /**
     * Image-loading states for type 68 are relayed as a list, the same way as for type 10 above.
     */
    override fun bImageTextSnippetType68ImageLoadingStatusChange(list: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType68ImageLoadingStatusChange(list)
    }

    /**
     * The parameter named type holds the tapped accordion type 3 data, not a type tag, and it is
     * forwarded unchanged.
     */
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    /**
     * Accordion type 5 counterpart of the type 3 tap. It takes a different data class but follows
     * the same rule.
     */
    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    /**
     * The button on an action snippet type 3 passes its nullable action data on.
     */
    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    /**
     * Third type 68 callback with the data and Long index pair. This one is for a tap on the whole
     * snippet.
     */
    override fun bImageTextSnippetType68Clicked(
        data: BVImageTextSnippetType68Data?,
        index: Long?,
    ) {
        snippetInteractionProvider.bImageTextSnippetType68Clicked(data, index)
    }

    /**
     * Enabling or disabling the ZInput type 4 bottom button goes through the provider.
     * bottomButtonLD in this class is not changed by the call.
     */
    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    /**
     * Button clicks with a non-null action. Kotlin callers must have an action before they get
     * here.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Dropdown taps are forwarded. Loading the dropdown's options is a separate call,
     * fetchOptionsData below.
     */
    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }

    /**
     * Pairs with initActivity below. This method holds no activity itself, so clearing happens
     * inside the provider.
     */
    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }

    /**
     * The host FragmentActivity goes straight to the provider, and this method keeps no reference
     * to it. clearActivity above is the counterpart.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    /**
     * Returns the provider's Boolean unchanged, so whether a radio button 3 may take a new
     * selection is decided there. The parameter named newSelectedIndex is a Boolean as declared.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedIndex: Boolean): Boolean =
        snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedIndex)

    /**
     * Fires an action with optional tracking data. Either argument may be null, and both are
     * forwarded in the same order.
     */
    override fun fireAction(
        actionItemData: ActionItemData?,
        baseTrackingData: BaseTrackingData?,
    ) {
        snippetInteractionProvider.fireAction(actionItemData, baseTrackingData)
    }

    /**
     * The empty-state action of a compound-button group is keyed by the group's data type and
     * forwarded as is.
     */
    override fun handleEmptyStateAction(type: CompoundButtonGroupSnippetDataType?) {
        snippetInteractionProvider.handleEmptyStateAction(type)
    }

    /**
     * The selection flag is forwarded exactly as received. It is not flipped or stored here.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSelected)
    }

    /**
     * Tap on an image-text V2 type 16 snippet, passed on with its nullable data.
     */
    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    /**
     * A type 27 view click carries both the action and the snippet data. Their order, action then
     * data, must match the provider's method.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        action: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?,
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(action, data)
    }

    /**
     * The microphone permission answer comes from the provider. This view model does not query the
     * system itself.
     */
    override fun checkIfMicrophonePermissionAllowed(): Boolean =
        snippetInteractionProvider.checkIfMicrophonePermissionAllowed()

    /**
     * Cancels a pending options fetch described by ApiCallActionData. It is the counterpart of
     * fetchOptionsData below.
     */
    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(data)
    }

    /**
     * Starts loading options for a dropdown by handing the host, layout data and type string to
     * the provider. None of this view model's LiveData is updated by the call.
     */
    override fun fetchOptionsData(
        dropdownSnippetHost: DropdownSnippetHost?,
        data: ZDropdownLayoutData?,
        type: String?,
    ) {
        snippetInteractionProvider.fetchOptionsData(dropdownSnippetHost, data, type)
    }

    /**
     * The selection config of a V2 type 67 item is forwarded with its nullable data.
     */
    override fun handleSelectionConfig(item: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(item)
    }

    /**
     * Blocking of refresh is held by the provider. The Boolean is passed as received.
     */
    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    // The getters are renamed on the JVM, as getBottomButton2Exists() and getBottomButtonExists()
    // below are declared as functions.
    @get:JvmName("bottomButton2ExistsValue")
    var bottomButton2Exists: Boolean = false

    /**
     * Both existence flags start false. loadBottomSheetContent only ever sets them to true, so
     * once a button has been seen, a later load without one still leaves the flag true.
     */
    @get:JvmName("bottomButtonExistsValue")
    var bottomButtonExists: Boolean = false
    /**
     * Holds the sheet's rows. loadBottomSheetContent posts a fresh complete list on each call,
     * replacing the previous rows rather than appending to them.
     */
    override val pageContent: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    /**
     * Nullable text for a sticky area. loadBottomSheetContent does not post to it, so it keeps its
     * initial empty state unless set elsewhere.
     */
    override val stickyInfo: MutableLiveData<ZTextData?> = MutableLiveData()
    /**
     * Posted only when bottomSheetData has a bottomButton. With no button in the data, the
     * LiveData keeps what it held before, which is no value at first.
     */
    override val bottomButtonLD: MutableLiveData<ButtonData?> = MutableLiveData()
    /**
     * Second button LiveData. It follows the same posting rule as bottomButtonLD, independently of
     * it.
     */
    override val bottomButton2LD: MutableLiveData<ButtonData?> = MutableLiveData()
    /**
     * loadBottomSheetContent always posts this one, even when bottomText is null, so observers
     * still receive a ZTextData whose text may be null.
     */
    override val bottomTextLD: MutableLiveData<ZTextData?> = MutableLiveData()
    /**
     * getContentFromServer and onErrorMain write this with setValue rather than postValue, so
     * those writes must happen on the main thread. The first sets a loading state and the second
     * sets an error state.
     */
    override val loadingOverlay: MutableLiveData<LoadingErrorOverlayDataType?> = MutableLiveData()

    /**
     * Reads the flag raised in loadBottomSheetContent. It answers false until that method has run
     * with a bottomButton2 present.
     */
    override fun getBottomButton2Exists(): Boolean = bottomButton2Exists

    /**
     * Same read for the first button. It lacks override, so the interface does not declare it, and
     * callers need this class's own type to reach it.
     */
    fun getBottomButtonExists(): Boolean = bottomButtonExists

    /**
     * Holds an optional action and an optional string as a pair, starting as null to null.
     */
    private var voteApiHelperData: Pair<ActionItemData?, String?> = null to null

    /**
     * Returns the same pair object, retyped for callers with the first part declared as
     * ActionItemData.
     */
    fun getVoteApiHelperData(): Pair<ActionItemData, String?> =
        voteApiHelperData as Pair<ActionItemData, String?>

    /**
     * The helper is a Kotlin object, so by lazy only delays taking its reference until first use.
     * Every access returns that same single instance.
     */
    private val genericBottomSheetCurateHelper: GenericBottomSheetCurateHelper by lazy {
        GenericBottomSheetCurateHelper
    }

    // Turns the widgets of a fetched response into the rows shown in the sheet.
    internal fun transformToBottomSheetResponse(response: TrackOrderWidgetsResponse): List<UniversalRvData> {
        // A new list is built on every call. The result is returned, not posted, so the caller
        // decides whether it reaches pageContent.
        val list = arrayListOf<UniversalRvData>()
        // Page meta is posted before the widgets are read, so tracking meta still updates when
        // objects is null or empty.
        _pageTrackingMetaLd.postValue(response.pageMeta)
        // A null objects list gives an empty result. Widgets whose data is not
        // CrystalSnippetItemsData add no rows and receive no tracking data.
        response.objects?.forEach { widget ->
            (widget.data as? CrystalSnippetItemsData)?.let {
                // Tracking data is set for every crystal widget before its rows are built. That
                // includes widgets whose snippet data later adds nothing.
                genericBottomSheetCurateHelper.setTrackingData(widget, it)
            }
            (widget.data as? CrystalSnippetItemsData)?.let {
                // Two shapes are handled: a list response, whose tag snippets are converted, and a
                // single snippet that is already a UniversalRvData. Because of the safe cast, any
                // other snippet data is dropped without error.
                when (val sdata = it.snippetData) {
                    is SnippetItemListResponse<*> -> {
                        // Only ImageTextTagSnippetData items become rows, each converted to
                        // ZV3ImageTextSnippetType30Data, and other item types in the list are
                        // skipped. For example, a list of three items with two tag snippets
                        // contributes two rows.
                        sdata.itemList?.forEach { item ->
                            if (item is ImageTextTagSnippetData) {
                                list.add(genericBottomSheetCurateHelper.getZV3ImageTextSnippetType30Data(item))
                            }
                        }
                        // One separator follows every list response, even an empty one or one
                        // whose itemList is null. In the example above, that widget yields two
                        // rows plus this separator. The separator's arguments are fixed.
                        list.add(
                            SnippetConfigSeparatorType(
                                "thick_v2_16",
                                null,
                                null,
                                null,
                                null,
                                ColorData("white", "900"),
                                null,
                            ),
                        )
                    }
                    else -> (sdata as? UniversalRvData)?.let { data -> list.add(data) }
                }
            }
        }
        // Rows follow the order of objects, with each list's separator right after its own rows.
        // For example, a list widget with two tag items followed by a single-snippet widget gives
        // four rows: two tags, a separator, then the snippet.
        return list
    }

    /**
     * Returns a fixed screen type, used both for the loading overlay and for curating errors in
     * onErrorMain.
     */
    fun getScreenType(): ScreenType = ScreenType.Others

    /**
     * bottomSheetData is a var, so this getter returns whatever it holds at the time of the call.
     */
    val getBottomSheetData: QdGenericBottomSheetData?
        get() = bottomSheetData

    override fun loadBottomSheetContent() {
        // Rows are gathered in a local list and posted once at the end, so observers receive the
        // whole content in a single update.
        val contentList = arrayListOf<UniversalRvData>()

        // Page meta is posted first. If bottomSheetData is null, null is posted here, the flags
        // and loops do nothing, an empty list is posted, no buttons are posted, and a bottom text
        // with null text still follows.
        _pageTrackingMetaLd.postValue(bottomSheetData?.pageMeta)
        // The flags are raised before anything is posted, so when pageContent arrives the getters
        // already report the buttons. A null button leaves its flag unchanged rather than clearing
        // it.
        if (bottomSheetData?.bottomButton != null) {
            bottomButtonExists = true
        }
        // The second button's flag depends only on bottomButton2, whatever the first button is.
        if (bottomSheetData?.bottomButton2 != null) {
            bottomButton2Exists = true
        }
        // crystalItems are flattened first, so their rows always come before rows from items.
        // filterNotNull drops null entries, but snippetData is cast with as, which throws if it is
        // null or not a UniversalRvData.
        bottomSheetData?.crystalItems?.filterNotNull()?.forEach {
            // A list response adds its children, not itself, while any other snippet data is added
            // as one row.
            when (val sdata = it.snippetData) {
                is SnippetItemListResponse<*> -> {
                    // Each nested item is cast to UniversalRvData on its own, so every child must
                    // be one. For example, a list of three followed by a single snippet gives four
                    // rows in that order.
                    sdata.itemList?.forEach { data ->
                        contentList.add(data as UniversalRvData)
                    }
                }
                else -> contentList.add(it.snippetData as UniversalRvData)
            }
        }
        // This SnippetItemListResponse is the zomato organisms type, a different class from the
        // calvizo one matched above, so each loop needs its own branch to flatten nested rows.
        bottomSheetData?.items?.filterNotNull()?.forEach {
            // The same flattening is applied to items, and the same cast rule holds for entries
            // that are not lists.
            when (val sdata = it.snippetData) {
                is com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse<*> -> {
                    // Children are appended in list order, after every row that came from
                    // crystalItems.
                    sdata.itemList?.forEach { data ->
                        contentList.add(data as UniversalRvData)
                    }
                }
                else -> contentList.add(it.snippetData as UniversalRvData)
            }
        }
        // postValue lets this run off the main thread. If it is called twice before the main
        // thread handles the first post, observers receive only the later list.
        pageContent.postValue(contentList)

        // Buttons are posted only when present. A missing button is not posted as null, so the
        // LiveData keeps its earlier value.
        bottomSheetData?.bottomButton?.let {
            bottomButtonLD.postValue(it)
        }
        // The second button follows the same rule as the first and is checked independently.
        bottomSheetData?.bottomButton2?.let {
            bottomButton2LD.postValue(it)
        }
        // The bottom text is posted on every load with fixed style arguments and the themeColor500
        // attribute, whether or not bottomText is set.
        bottomTextLD.postValue(
            ZTextData.create(
                22,
                text = bottomSheetData?.bottomText,
                colorAttr = R.attr.themeColor500,
            ),
        )
    }

    override fun getContentFromServer(
        layoutId: String,
        params: HashMap<String, String>,
    ) {
        // setValue runs at once, so this must be called on the main thread. The loading state is
        // visible before the coroutine below begins.
        loadingOverlay.setValue(
            LoadingErrorOverlayDataType.Companion.loadingWithDefaults(
                getScreenType(),
            ),
        )
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared. The
        // context is combined with defaultExceptionHandler, which receives any uncaught exception
        // from loadContent.
        viewModelScope.launch(apiCoroutineContext + defaultExceptionHandler) {
            // The fetched content is delivered to this view model's own LiveData.
            loadContent(layoutId, params)
        }
    }


    /**
     * The property is already typed as CalvizoSnippetInteractionProvider and is non-null, so this
     * "as?" cast always succeeds and the call is always forwarded. The same holds for every method
     * below.
     */
    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {
        // Each text change is passed on as it happens, with no debouncing or comparison with the
        // previous value in this method.
        snippetInteractionProvider?.onAutoSizeEditTextChanged(
            data
        )
    }


    /**
     * The max-line limit has its own callback, separate from plain text changes, and its data is
     * forwarded the same way.
     */
    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {
        snippetInteractionProvider?.onAutoSizeEditTextMaxLineLimitReached(
            data
        )
    }


    /**
     * Focus changes carry the flag first and the data second, the same order as the provider's
     * method.
     */
    override fun onAutoSizeEditTextFocusChanged(
        hasFocus: Boolean,
        data: AutoSizeEditTextData?
    ) {
        // Both arguments are positional and of different types, so a swap would not compile.
        snippetInteractionProvider?.onAutoSizeEditTextFocusChanged(
            hasFocus,
            data
        )
    }


    /**
     * The horizontal text list has three text slots, each with its own callback. All three pass
     * the same list data, so the method called is what identifies the slot.
     */
    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider?.onBTextListText1Clicked(
            data
        )
    }


    /**
     * Second text slot, following the same rule as the first.
     */
    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider?.onBTextListText2Clicked(
            data
        )
    }


    /**
     * Third text slot, forwarded like the other two.
     */
    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider?.onBTextListText3Clicked(
            data
        )
    }


    /**
     * A tap on the audio pill hands the LocationAudioData over. Playback is not started here.
     */
    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider?.onAudioPillClick(data)
    }


    /**
     * Cancelling the audio pill passes only an ActionItemData, not the audio data itself.
     */
    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider?.onAudioPillCancelled(data)
    }


    /**
     * The ApiCallCallback is passed on, not invoked here, so the caller learns the result of
     * saving only through what the provider does with it.
     */
    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        audioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider?.onAudioSaved(
            data,
            audioData,
            callback
        )
    }


    /**
     * Removal mirrors onAudioSaved: the same three arguments go in the same order, and the
     * callback stays untouched here.
     */
    override fun onAudioRemoved(
        data: DeliveryInstructionsV2Data?,
        audioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider?.onAudioRemoved(
            data,
            audioData,
            callback
        )
    }


    /**
     * This is one of several onBottomButtonClicked overloads, and Kotlin picks it by the static
     * types of its arguments. It is the only one taking a name and a callback.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        name: String?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider?.onBottomButtonClicked(
            data,
            name,
            callback
        )
    }


    /**
     * The checkbox in the delivery instructions' bottom actions passes its data and callback
     * through unchanged.
     */
    override fun onBottomActionsCheckboxClick(
        data: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider?.onBottomActionsCheckboxClick(
            data,
            callback
        )
    }


    /**
     * The tip snippet family all take BTipSnippetData first. The apply event adds the selected
     * pill.
     */
    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider?.onBTipSnippetApplyClicked(
            data,
            pillData
        )
    }


    /**
     * Reset passes the reset button's data along with the snippet data.
     */
    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, buttonData: ButtonData?) {
        snippetInteractionProvider?.onBTipSnippetResetClicked(
            data,
            buttonData
        )
    }


    /**
     * The checked state is forwarded exactly as the checkbox reported it.
     */
    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) {
        snippetInteractionProvider?.onBTipSnippetCheckBoxClicked(
            data,
            isChecked
        )
    }


    /**
     * shouldShow is forwarded as given. Showing or hiding the keyboard is the provider's job.
     */
    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, shouldShow: Boolean) {
        snippetInteractionProvider?.onBTipSnippetToggleKeyboard(
            data,
            shouldShow
        )
    }


    /**
     * A pill tap takes the same two argument types as apply and differs only by which method is
     * called.
     */
    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider?.onBTipSnippetPillClicked(
            data,
            pillData
        )
    }


    /**
     * The box pill item is non-null, so Kotlin callers must supply it.
     */
    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        snippetInteractionProvider?.onBoxPillSnippetClicked(
            item
        )
    }


    /**
     * A tap on the cancel-order timer button forwards the timer data.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider?.onCancelOrderTimerButtonClicked(
            data
        )
    }


    /**
     * The timer's end arrives as its own call, separate from the button tap above.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider?.onCancelOrderTimerEnd(
            item
        )
    }


    /**
     * The billboard callbacks pass an Int index with the pager data. Here it is the tapped page.
     */
    override fun onBillBoardType1Clicked(index: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider?.onBillBoardType1Clicked(
            index,
            data
        )
    }


    /**
     * Page selection uses the same argument shape as the click, with position as the selected
     * page.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider?.onBillBoardType1PageSelected(
            position,
            data
        )
    }


    /**
     * The anchor View is handed on as it is. This method neither measures nor keeps it.
     */
    override fun onBillComponentInfoIconClick(
        data: InfoIcon,
        tag: String?,
        anchorView: View
    ) {
        snippetInteractionProvider?.onBillComponentInfoIconClick(
            data,
            tag,
            anchorView
        )
    }


    /**
     * The left header of a bill component forwards its non-null BillDetailItemData.
     */
    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        snippetInteractionProvider?.onBillComponentLeftHeaderClick(
            data
        )
    }


    /**
     * Carousel taps pass the position first and the pager data second.
     */
    override fun onBCarouselClicked(position: Int, data: BViewPagerData?) {
        snippetInteractionProvider?.onBCarouselClicked(
            position,
            data
        )
    }


    /**
     * Page selection on this carousel sends only a list of actions, not a position.
     */
    override fun onBCarouselPageSelected(itemData: List<ActionItemData>?) {
        snippetInteractionProvider?.onBCarouselPageSelected(
            itemData
        )
    }


    /**
     * Of the onButtonClicked overloads, this one takes CrystalMapSnippetData. Another takes
     * CrystalMapSnippetV2Data, so a bare null argument would be ambiguous.
     */
    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider?.onButtonClicked(data)
    }


    /**
     * Four animation callbacks follow for the offer carousel item. Each forwards the non-null
     * Animator together with the nullable item data.
     */
    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider?.onAnimationStart(
            data,
            animation
        )
    }


    /**
     * The end of the animation, forwarded like the start.
     */
    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider?.onAnimationEnd(
            data,
            animation
        )
    }


    /**
     * Cancellation is reported on its own, separate from the end.
     */
    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider?.onAnimationCancel(
            data,
            animation
        )
    }


    /**
     * Each repeat of the animation triggers one forwarded call.
     */
    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider?.onAnimationRepeat(
            data,
            animation
        )
    }


    /**
     * Button 1 on a scratch card offer. The nullable data goes on as it is.
     */
    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider?.onButton1Clicked(data)
    }


    /**
     * Button 2 of the same card is a separate callback, so the slot comes from the method name.
     */
    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider?.onButton2Clicked(data)
    }


    /**
     * Calculation item clicks pass the snippet data, here under the name type.
     */
    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider?.onCalculationItemClick(
            type
        )
    }


    /**
     * Unlike the timer button above, this click on the whole snippet carries only an
     * ActionItemData.
     */
    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        snippetInteractionProvider?.onCancelOrderTimerSnippetClicked(
            data
        )
    }


    /**
     * The background media tap passes the updated snippet data and an optional SharedViewProvider,
     * in that order.
     */
    override fun onBgMediaClicked(updatedData: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider?.onBgMediaClicked(
            updatedData,
            sharedViewProvider
        )
    }


    /**
     * Closing the carousel gallery forwards both the action and the gallery data.
     */
    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider?.onCarouselCloseIconClicked(
            data,
            galleryData
        )
    }


    /**
     * Three arguments in a fixed order: action, gallery data, then TrackingSource.
     */
    override fun onCarouselBottomRightTagClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?, source: TrackingSource?) {
        snippetInteractionProvider?.onCarouselBottomRightTagClicked(
            data,
            galleryData,
            source
        )
    }


    /**
     * A button on a carousel item forwards its nullable action.
     */
    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider?.onCarouselItemButtonClicked(
            actionItemData
        )
    }


    /**
     * Touch events on the carousel carry no data, only the fact that a touch happened.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider?.onCarouselTouch()
    }


    /**
     * Gallery item clicks pass a non-null item.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider?.onCarouselGalleryItemClicked(
            item
        )
    }


    /**
     * Bottom container clicks require a non-null ActionItemData.
     */
    override fun onBottomContainerClicked(data: ActionItemData) {
        snippetInteractionProvider?.onBottomContainerClicked(
            data
        )
    }


    /**
     * The background image of a vertical text-image snippet forwards its nullable data.
     */
    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider?.onBgImageClick(data)
    }


    /**
     * A story snippet click sends a list of actions rather than snippet data.
     */
    override fun onBStoriesSnippetType1Clicked(itemData: List<ActionItemData>?) {
        snippetInteractionProvider?.onBStoriesSnippetType1Clicked(
            itemData
        )
    }


    /**
     * Active order selection forwards a non-null ActiveOrder.
     */
    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        snippetInteractionProvider?.onActiveOrderSelected(
            activeOrder
        )
    }


    /**
     * A tap on the cart promo strip, forwarded with its nullable data.
     */
    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider?.onCartPromoStripClicked(
            data
        )
    }


    /**
     * A tap on the 3D cart strip. Its FAB has a separate callback, onCartStrip3DFabClicked.
     */
    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        snippetInteractionProvider?.onCartStrip3DClicked(
            data
        )
    }


    /**
     * The end of a text timer snippet's countdown forwards its data unchanged.
     */
    override fun onBTextTimerSnippetType1TimerFinish(bTextTimerSnippetType1Data: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider?.onBTextTimerSnippetType1TimerFinish(
            bTextTimerSnippetType1Data
        )
    }


    /**
     * Changing the address from the cart address strip is a provider action. No address is stored
     * here.
     */
    override fun onAddressChangeSelected(data: CartAddressStripSnippetData?) {
        snippetInteractionProvider?.onAddressChangeSelected(
            data
        )
    }


    /**
     * The address field callbacks pass the nullable AddressField. This one is for focus.
     */
    override fun onAddressFieldFocussed(data: AddressField?) {
        snippetInteractionProvider?.onAddressFieldFocussed(
            data
        )
    }


    /**
     * The cross button on an address field, with the same argument type as focus.
     */
    override fun onAddressFieldCrossClicked(addressField: AddressField?) {
        snippetInteractionProvider?.onAddressFieldCrossClicked(
            addressField
        )
    }


    /**
     * The contact button on an address field, forwarded like the cross button.
     */
    override fun onAddressFieldContactClicked(addressField: AddressField?) {
        snippetInteractionProvider?.onAddressFieldContactClicked(
            addressField
        )
    }


    /**
     * Tag text changes pass the non-null tag and the new String value, in that order.
     */
    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {
        snippetInteractionProvider?.onAddressTagTextChanged(
            tag,
            value
        )
    }


    /**
     * Selection changes on an address tag forward the tag and the new state.
     */
    override fun onAddressTagStateChanged(tag: AddressTag, isSelected: Boolean) {
        snippetInteractionProvider?.onAddressTagStateChanged(
            tag,
            isSelected
        )
    }


    /**
     * Focus on an address tag field uses AddressField data, like the plain address field.
     */
    override fun onAddressTagFieldFocussed(data: AddressField?) {
        snippetInteractionProvider?.onAddressTagFieldFocussed(
            data
        )
    }


    /**
     * The tag here is a nullable String, not an AddressTag, and the text is non-null.
     */
    override fun onAddressTagTextCrossClicked(addressTag: String?, text: String) {
        snippetInteractionProvider?.onAddressTagTextCrossClicked(
            addressTag,
            text
        )
    }


    /**
     * The receiver form field passes its data, an action and a nullable list of listener actions,
     * all in the provider's order.
     */
    override fun onBFormFieldType2SnippetInteracted(type: ReceiverFormFieldDataType2?, actionData: ActionItemData?, listeners: List<ActionItemData?>?) {
        snippetInteractionProvider?.onBFormFieldType2SnippetInteracted(
            type,
            actionData,
            listeners
        )
    }


    /**
     * Gallery view events forward the gallery data whenever the view reports them.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider?.onCarouselGalleryViewed(
            data
        )
    }


    /**
     * A rating click inside a type 9 carousel item passes the item position first.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, actionItemData: ActionItemData?) {
        snippetInteractionProvider?.onCarouselType9ItemRatingClicked(
            position,
            actionItemData
        )
    }


    /**
     * The delivery instruction button forwards the non-null instruction data and an optional
     * action.
     */
    override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, actionData: ActionItemData?) {
        snippetInteractionProvider?.onCartDeliveryInstructionButtonClicked(
            data,
            actionData
        )
    }


    /**
     * A tap on the whole delivery instruction snippet sends only the instruction data.
     */
    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider?.onCartDeliveryInstructionSnippetClicked(
            data
        )
    }


    /**
     * The action button of a gallery item passes the action and the row data typed as
     * UniversalRvData.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, data: UniversalRvData?) {
        snippetInteractionProvider?.onCarouselGalleryItemActionButtonClicked(
            actionData,
            data
        )
    }


    /**
     * A tap on the image preview snippet. Its edit and delete buttons have separate callbacks
     * further down.
     */
    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider?.onBImagePreviewSnippetClicked(
            data
        )
    }


    /**
     * Index, print setting and applyToAll are all nullable and forwarded positionally.
     */
    override fun onApplyToAllButtonClicked(index: Int?, printSetting: PrintSetting?, applyToAll: Boolean?) {
        snippetInteractionProvider?.onApplyToAllButtonClicked(
            index,
            printSetting,
            applyToAll
        )
    }


    /**
     * The 3D loader button passes snippet data, the click action and a list of actions. The list
     * is handed on as a whole.
     */
    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, actionClickData: ActionItemData?, clickActions: List<ActionItemData>?) {
        snippetInteractionProvider?.onButtonWithLoader3dSnippetClicked(
            data,
            actionClickData,
            clickActions
        )
    }


    /**
     * A tap on footer V2, forwarded with its nullable data.
     */
    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) {
        snippetInteractionProvider?.onBFooterSnippetV2Clicked(
            data
        )
    }


    /**
     * The title-suffix tap on the same footer is a separate callback with the same data type.
     */
    override fun onBFooterTittleSuffixClicked(data: BFooterSnippetV2Data?) {
        snippetInteractionProvider?.onBFooterTittleSuffixClicked(
            data
        )
    }


    /**
     * One click callback per BImageTextSnippet type, each with its own data class, so the static
     * type leaves no ambiguity.
     */
    override fun onBImageTextSnippetType1Clicked(item: BImageTextSnippetType1Data?) {
        snippetInteractionProvider?.onBImageTextSnippetType1Clicked(
            item
        )
    }


    /**
     * Type 3 click, forwarded the same way.
     */
    override fun onBImageTextSnippetType3Clicked(item: BImageTextSnippetType3Data?) {
        snippetInteractionProvider?.onBImageTextSnippetType3Clicked(
            item
        )
    }


    /**
     * Type 4 click, forwarded the same way.
     */
    override fun onBImageTextSnippetType4Clicked(item: BImageTextSnippetType4Data?) {
        snippetInteractionProvider?.onBImageTextSnippetType4Clicked(
            item
        )
    }


    /**
     * Type 5 click, forwarded the same way.
     */
    override fun onBImageTextSnippetType5Clicked(item: BImageTextSnippetType5Data?) {
        snippetInteractionProvider?.onBImageTextSnippetType5Clicked(
            item
        )
    }


    /**
     * Type 6 has three callbacks. This one is for the whole snippet.
     */
    override fun onBImageTextSnippetType6Clicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider?.onBImageTextSnippetType6Clicked(
            item
        )
    }


    /**
     * The right icon of type 6 is reported separately from the whole-snippet click.
     */
    override fun onBImageTextSnippetType6RightIconClicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider?.onBImageTextSnippetType6RightIconClicked(
            item
        )
    }


    /**
     * Subtitle2 of type 6, the third distinct type 6 event.
     */
    override fun onBImageTextSnippetType6Subtitle2Clicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider?.onBImageTextSnippetType6Subtitle2Clicked(
            item
        )
    }


    /**
     * Type 8 click, forwarded with its nullable data.
     */
    override fun onBImageTextSnippetType8Clicked(item: BImageTextSnippetType8Data?) {
        snippetInteractionProvider?.onBImageTextSnippetType8Clicked(
            item
        )
    }


    /**
     * The non-3D loader button takes the same three-argument shape as its 3D counterpart above.
     */
    override fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, actionData: ActionItemData?, clickActions: List<ActionItemData>?) {
        snippetInteractionProvider?.onButtonWithLoaderSnippetClicked(
            data,
            actionData,
            clickActions
        )
    }


    /**
     * The background action button forwards its nullable action.
     */
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider?.onBGActionButtonClicked(
            actionItemData
        )
    }


    /**
     * A tap on the icon text card, passed on with its nullable data.
     */
    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        snippetInteractionProvider?.onBIconTextCardSnippetClicked(
            data
        )
    }


    /**
     * Type 9 click, forwarded with its nullable data.
     */
    override fun onBImageTextSnippetType9Clicked(item: BImageTextSnippetType9Data?) {
        snippetInteractionProvider?.onBImageTextSnippetType9Clicked(
            item
        )
    }


    /**
     * A tap on the body of toggle snippet type 1. The toggle button itself has the next callback.
     */
    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider?.onBToggleSnippetType1Clicked(
            data
        )
    }


    /**
     * The toggle button is forwarded separately from the snippet body. This method does not flip
     * any toggle state.
     */
    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider?.onBToggleSnippetType1ToggleButtonClicked(
            data
        )
    }


    /**
     * onBottomButtonClick takes VerticalTextImageSnippetData and is not one of the
     * onBottomButtonClicked overloads, despite the similar name.
     */
    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider?.onBottomButtonClick(data)
    }


    /**
     * Reports that an input image-text snippet's bottom button click was handled, forwarding its
     * nullable data.
     */
    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider?.onBottomButtonClickHandled(
            data
        )
    }




    /**
     * From here on the calls use a plain dot instead of a safe call. With the non-null property,
     * both forms reach the provider the same way.
     */
    override fun onGroupImageSnippetClick(snippetData: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(snippetData)
    }


    /**
     * Favourite icon taps on image-text type 38 forward the nullable data.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }


    /**
     * The bottom container of header type 9 passes the whole header data.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(headerSnippetType9: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(headerSnippetType9)
    }


    /**
     * The right button inside that container sends only its ButtonData, not the header.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(
        bottomContainerRightButtonData: ButtonData?,
    ) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(
            bottomContainerRightButtonData,
        )
    }


    /**
     * V2 of the group image snippet click uses its own data class.
     */
    override fun onGroupImageV2SnippetClick(snippetData: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(snippetData)
    }


    /**
     * The center media tap passes the snippet data with an optional SharedViewProvider, in that
     * order.
     */
    override fun onCenterMediaClicked(
        snippetData: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        snippetInteractionProvider.onCenterMediaClicked(snippetData, sharedViewProvider)
    }


    /**
     * Expandable text in text snippet type 6 forwards the nullable data.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }


    /**
     * Snippet data, playback info and a centering flag are forwarded positionally. A second
     * onExpandButtonClicked overload takes ExpandCollapseType1Data.
     */
    override fun onExpandButtonClicked(
        snippetData: CrystalVerticalTextImageSnippetData?,
        playbackInfo: PlaybackInfo?,
        shouldCenterHorizontally: Boolean,
    ) {
        snippetInteractionProvider.onExpandButtonClicked(
            snippetData,
            playbackInfo,
            shouldCenterHorizontally,
        )
    }


    /**
     * Both header right-icon callbacks pass the header data and an action. This one is for icon 2.
     */
    override fun onHeaderRightIcon2Clicked(
        type: ImageTextDataTypeHeader?,
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(type, data)
    }


    /**
     * The first right icon takes the same argument pair as icon 2.
     */
    override fun onHeaderRightIconClicked(
        type: ImageTextDataTypeHeader?,
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.onHeaderRightIconClicked(type, data)
    }


    /**
     * The title suffix of the header forwards only the header data.
     */
    override fun onHeaderTittleSuffixClicked(type: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(type)
    }


    /**
     * Crystal type 2 has three button callbacks, one per button, all with non-null data.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }


    /**
     * The second button, forwarded the same way.
     */
    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }


    /**
     * The middle button, forwarded the same way.
     */
    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }


    /**
     * Both arguments are non-null, so a full-screen request needs the video data and its
     * PlaybackInfo.
     */
    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo,
    ) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }


    /**
     * One of the onFooterButtonClicked overloads, this one for CrystalMapSnippetData. Others take
     * CrystalSnippetDataType6 and CrystalMapSnippetV2Data.
     */
    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    /**
     * The button in header type 6's bottom container forwards the header data.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }


    /**
     * Eight nullable arguments are passed in declaration order. previousMaxLines and
     * previousTextSize are both Int?, so swapping them would still compile.
     */
    override fun onConfigurationChanged(previousMaxLines: Int?, previousTextSize: Int?, lastWord: String?, printSetting: PrintSetting?, fontPrefSketchId: String?, border: Border?, canTypeAnything: Boolean?, printMeta: PrintMeta?) {
        snippetInteractionProvider.onConfigurationChanged(previousMaxLines, previousTextSize, lastWord, printSetting, fontPrefSketchId, border, canTypeAnything, printMeta)
    }


    /**
     * Chip clicks forward non-null chip data.
     */
    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }


    /**
     * A form field update passes the field as IFormValidatable, an untyped value and a nullable
     * validity flag. No validation happens here.
     */
    override fun onFormFieldUpdated(type: IFormValidatable?, data: Any?, isFieldValid: Boolean?) {
        snippetInteractionProvider.onFormFieldUpdated(type, data, isFieldValid)
    }


    /**
     * The collapsed state is forwarded as reported, together with the snippet data.
     */
    override fun onCollapsedButtonClick(
        collapsibleSnippetData: TextCollapsibleSnippetData?,
        isCollapsed: Boolean,
    ) {
        snippetInteractionProvider.onCollapsedButtonClick(collapsibleSnippetData, isCollapsed)
    }


    /**
     * The copy tap on share snippet type 1. The share tap has its own callback further down.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }


    /**
     * A click on crystal V2 type 2 forwards the nullable data.
     */
    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }


    /**
     * The bottom container button of crystal type 6 forwards its data.
     */
    override fun onCrystalBottomContainerButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(type)
    }


    /**
     * A rating star tap passes the review action, the snippet and the Int rating, in that order.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }


    /**
     * A cart strip item click passes CartStripSnippetV2Data despite being named buttonData.
     */
    override fun onCartStripItemClicked(buttonData: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(buttonData)
    }


    /**
     * Completion of the cart strip animation carries no data.
     */
    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }


    /**
     * Completion of the detail page animation carries no data either.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }


    /**
     * A tap on the V2 cart strip. V3 has its own callback below.
     */
    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(data)
    }


    /**
     * V3 cart strip clicks use CartStripDataV3Data.
     */
    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(data)
    }


    /**
     * Game snippet callbacks pass an action and a View named callback. The View is forwarded, not
     * used here.
     */
    override fun onGameSnippetType1AssetClicked(actionData: ActionItemData?, callback: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(actionData, callback)
    }


    /**
     * Type 2 game asset, forwarded the same way as type 1.
     */
    override fun onGameSnippetType2AssetClicked(actionData: ActionItemData?, callback: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(actionData, callback)
    }


    /**
     * The expand state of the delivery instruction snippet is passed as reported.
     */
    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }


    /**
     * The edited flag of the delivery instruction button is forwarded unchanged.
     */
    override fun onDeliveryInstructionButtonEdited(isEdited: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEdited)
    }


    /**
     * The fully qualified name picks the calvizoCommonsKit CrystalSnippetDataType1. The name alone
     * would refer to the imported com.zomato one, which the rating and click callbacks further
     * down use.
     */
    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        // The bottom button of the commons-kit crystal V2 type 1 forwards its nullable data.
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(data)
    }


    /**
     * A click on that snippet, with the same fully qualified data type.
     */
    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(data)
    }


    /**
     * Header lite taps. Another onHeaderClicked overload takes ImageTextDataTypeHeader, and the
     * argument's static type picks one.
     */
    override fun onHeaderClicked(type: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(type)
    }


    /**
     * The right button of the crystal V2 type 1, again with the commons-kit data class.
     */
    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(data)
    }


    /**
     * The checkout button forwards the checkout strip data.
     */
    override fun onCheckoutButtonClicked(checkoutStripType2: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(checkoutStripType2)
    }


    /**
     * A collapse click on expand-collapse type 1. Expanding goes through an onExpandButtonClicked
     * overload further down.
     */
    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(data)
    }


    /**
     * Check changes on a compound button forward the base data type.
     */
    override fun onCheckedChanged(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(data)
    }


    /**
     * A checkbox-with-text tap, forwarded with its nullable data.
     */
    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(data)
    }


    /**
     * The credits checkbox value is forwarded as received.
     */
    override fun onCreditsCheckboxClicked(value: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(value)
    }


    /**
     * Crystal type 6 has several callbacks. This one is for its bottom button.
     */
    override fun onCrystalSnippetType6BottomButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(type)
    }


    /**
     * The right item passes action data, a SecondaryActionsProvider named fragment, and the
     * snippet data, in that order.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        buttonData: ActionItemData?,
        fragment: SecondaryActionsProvider?,
        type: CrystalSnippetDataType6?,
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(
            buttonData,
            fragment,
            type,
        )
    }


    /**
     * A whole-snippet click on crystal type 6.
     */
    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }


    /**
     * The second right icon of crystal type 6 forwards the same data type as the other type 6
     * callbacks.
     */
    override fun onCrystalSnippetType6RightIcon2Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(type)
    }


    /**
     * The position argument here is a String. onFeedbackButtonClicked further down takes the same
     * name as an Int.
     */
    override fun onCustomButtonClicked(actionData: ActionItemData?, imageTextSnippetPosition: String?){
        snippetInteractionProvider.onCustomButtonClicked(actionData, imageTextSnippetPosition)
    }


    /**
     * Four arguments are passed in order, including the check id and an ApiCallCallback that this
     * method does not invoke.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBox: ImageTextCheckBox3Data?,
        deliveryInstructionsCheckId: String?,
        provider: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBox, deliveryInstructionsCheckId, provider)
    }


    /**
     * A checkbox state change forwards its nullable action.
     */
    override fun onCheckboxStateChanged(
        it: ActionItemData?,
    ) {
        snippetInteractionProvider.onCheckboxStateChanged(it)
    }


    /**
     * The argument named checkBox is an ActionItemData. It is forwarded with the imported
     * CrystalSnippetDataType1 and the rating.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        checkBox: ActionItemData?,
        type: CrystalSnippetDataType1?,
        rating: Int,
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(checkBox, type, rating)
    }


    /**
     * This uses the com.zomato CrystalSnippetDataType1 and takes it as non-null, unlike the
     * nullable calvizoCommonsKit variants above.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        // Kotlin callers cannot reach the provider with null through this method.
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }


    /**
     * The right icon of crystal snippet 1 sends only its action.
     */
    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }


    /**
     * The FAB on the 3D cart strip has its own callback, separate from onCartStrip3DClicked.
     */
    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(data)
    }


    /**
     * Of the two onCollapsibleItemClicked overloads, this one takes
     * BCollapsibleButtonRendererData. The other takes ZCollapsibleButtonRendererData.
     */
    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }


    /**
     * The stepper callbacks of the vertical image-text compound button require a non-null action
     * list, and it is forwarded whole.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        type: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(
            type,
            actions,
        )
    }


    /**
     * A failed increment is reported separately from a successful one, with the same argument
     * shape.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        type: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
            type,
            actions,
        )
    }


    /**
     * Notify-me passes a nullable list of actions to run after the tap.
     */
    override fun onCompoundButtonNotifyMeClicked(
        type: CompoundButtonDataTypeVerticalImageText?,
        postCtaClickActions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(type, postCtaClickActions)
    }


    /**
     * A successful increment, with the same argument types as decrement.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        type: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(type, actions)
    }


    /**
     * A tap on the error button forwards non-null ButtonData to the provider. onErrorMain below is
     * what builds the error overlay itself.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }


    /**
     * A custom strip click forwards the strip data and an optional tab id.
     */
    override fun onCustomStripClicked(buttonData: CustomStripData?, tabId: String?) {
        snippetInteractionProvider.onCustomStripClicked(buttonData, tabId)
    }


    /**
     * Eight arguments are passed in order, with sectionType as the only non-null one. Its shape
     * matches onConfigurationChanged, except for sectionType and value.
     */
    override fun onDecrementClicked(
        previousMaxLines: Int?,
        previousTextSize: Int?,
        lastWord: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
        value: Int?,
    ) {
        snippetInteractionProvider.onDecrementClicked(
            previousMaxLines,
            previousTextSize,
            lastWord,
            printSetting,
            sectionType,
            border,
            printMeta,
            value,
        )
    }


    /**
     * The delete button of the image preview snippet forwards its data.
     */
    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(data)
    }


    /**
     * Taps on a disabled compound button are still reported and forwarded.
     */
    override fun onDisabledCompoundButtonClicked(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(type)
    }


    /**
     * A dropdown item choice passes the form field data and the chosen item.
     */
    override fun onDropdownItemClicked(
        data: FormFieldDataType2?,
        item: ActionItemData?,
    ) {
        snippetInteractionProvider.onDropdownItemClicked(data, item)
    }


    /**
     * onEditButtonClick takes an action and is a different method from onEditButtonClicked below.
     */
    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionItemData)
    }


    /**
     * The image preview's edit button forwards the preview data.
     */
    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }


    /**
     * Unlike its neighbours, this method handles the event itself instead of forwarding it. It
     * replaces the loading overlay with an error state built from getScreenType().curate(error),
     * and because it uses setValue it must run on the main thread.
     */
    override fun onErrorMain(
        requestType: ApiRequestType,
        error: Throwable?,
    ) {
        loadingOverlay.setValue(
            LoadingErrorOverlayDataType.errorWithDefaults(
                getScreenType().curate(error),
                null,
            )
        )
    }


    /**
     * FAB snippet taps forward the nullable data, here under the name it.
     */
    override fun onFabSnippetClicked(it: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(it)
    }


    /**
     * Here imageTextSnippetPosition is an Int?, while onCustomButtonClicked takes it as a String.
     */
    override fun onFeedbackButtonClicked(vSSFeedbackButton: ActionItemData?, imageTextSnippetPosition: Int?){
        snippetInteractionProvider.onFeedbackButtonClicked(vSSFeedbackButton, imageTextSnippetPosition)
    }


    /**
     * A bare focus flag, with no snippet data attached.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }


    /**
     * A tap on the image-text footer forwards the footer data.
     */
    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(footer)
    }


    /**
     * Form action buttons pass the data, the current input as a CharSequence, and an optional
     * View.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }


    /**
     * A focus-clear event for form field type 2, forwarded with the flag as reported.
     */
    override fun onFormFieldType2FocusClear(hasFocus : Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }


    /**
     * Phone-number focus changes within form field type 2 use their own callback.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }


    /**
     * A form field type 2 interaction passes the data, the action and the selected actions, in
     * that order.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        selectedData: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, selectedData)
    }


    /**
     * The root View, the TextBoxSnippet and the focus flag are all forwarded, and the two views
     * are non-null.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean,
    ) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }


    /**
     * Focus in a form snippet's edit text forwards the form data.
     */
    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }


    /**
     * A tap on the gift wrapping snippet.
     */
    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(data)
    }


    /**
     * Grid container callbacks all pass GridContainerData. This one is for the bottom background.
     */
    override fun onGridBottomBgClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(data)
    }


    /**
     * A tap on the grid container view itself.
     */
    override fun onGridContainerViewClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(data)
    }


    /**
     * The top background of the grid, forwarded like the bottom one.
     */
    override fun onGridTopBgClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(data)
    }


    /**
     * Header type 2 has separate callbacks for the body and the right button.
     */
    override fun onHeaderType2Clicked(header: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(header)
    }


    /**
     * The right button of header type 2.
     */
    override fun onHeaderType2RightButtonClicked(header: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(header)
    }


    /**
     * A tap on header type 3.
     */
    override fun onHeaderType3Clicked(header: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(header)
    }


    /**
     * Section header type 4 body click.
     */
    override fun onHeaderType4Clicked(header: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(header)
    }


    /**
     * The right button of section header type 4.
     */
    override fun onHeaderType4RightButtonClicked(header: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(header)
    }


    /**
     * The share button of header type 5.
     */
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }


    /**
     * Hiding the footer passes only a String value.
     */
    override fun onHideFooter(value: String?) {
        snippetInteractionProvider.onHideFooter(value)
    }


    /**
     * A tap on the horizontal container's background.
     */
    override fun onHorizontalContainerBgClicked(item: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(item)
    }


    /**
     * oldPos and newPos are both Int, so swapping them would compile. They are forwarded in
     * declaration order.
     */
    override fun onHorizontalContainerSnapPositionChange(
        oldPos: Int,
        newPos: Int,
        snippetData: BHorizontalContainerData?,
    ) {
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(oldPos,
            newPos, snippetData)
    }


    /**
     * Horizontal list action clicks and views share the data type and differ by method.
     */
    override fun onHorizontalListActionClicked(snippet: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(snippet)
    }


    /**
     * A view or impression of the same list action.
     */
    override fun onHorizontalListActionViewed(snippet: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(snippet)
    }


    /**
     * A tap on the horizontal product snippet.
     */
    override fun onHorizontalProductSnippetClicked(snippet: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(snippet)
    }


    /**
     * The bottom tag of a horizontal list forwards its action.
     */
    override fun onHorizontalRVBottomTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(actionItemData)
    }


    /**
     * The action String and the list item are forwarded as they are. Interpreting the action
     * happens in the provider.
     */
    override fun onHorizontalRVItemInteraction(
        action: String?,
        item: HorizontalListProvider?,
    ) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(action, item)
    }


    /**
     * Rail impressions need non-null list data, and the View is optional.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        view: View?,
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }


    /**
     * Aspiration card type 2 clicks use their own data class.
     */
    override fun onImageAspirationCardType2Clicked(
        cardData: ImageAspirationCardType2Data?,
    ) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(cardData)
    }


    /**
     * The aspiration card body and its top-right icon are separate callbacks.
     */
    override fun onImageInfoCardClicked(aspirationCard: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(aspirationCard)
    }


    /**
     * The top-right icon of an aspiration card. Another onImageInfoTopRightIconClicked overload
     * takes ImageUnboundedCardData.
     */
    override fun onImageInfoTopRightIconClicked(aspirationCard: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(aspirationCard)
    }


    /**
     * Image-loading status changes are relayed as a list of impression actions.
     */
    override fun onImageLoadingStatusChange(impressions: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(impressions)
    }


    /**
     * A colour variant pick on the image-text snippet.
     */
    override fun onImageTextColorVariantSnippetClicked(vData: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(vData)
    }


    /**
     * Type 32 V2 callbacks require non-null data. This one is for the action button.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(
        data: V2ImageTextSnippetDataType32,
    ) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }


    /**
     * A click on the type 32 snippet body.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }


    /**
     * A click on the second image of type 32.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(
        data: V2ImageTextSnippetDataType32,
    ) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }


    /**
     * Image-text type 11 click.
     */
    override fun onImageTextSnippetType11Click(snippetType11: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(snippetType11)
    }


    /**
     * Type 33 has four callbacks, all with non-null data. This is the body click.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }


    /**
     * The cross button on type 33.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(
        data: ImageTextSnippetDataType33,
    ) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }


    /**
     * A type 33 impression, forwarded like a click.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }


    /**
     * The top-right button on type 33.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(
        data: ImageTextSnippetDataType33,
    ) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }


    /**
     * A tag snippet click. These are the same items that transformToBottomSheetResponse turns into
     * ZV3 type 30 rows.
     */
    override fun onImageTextTagSnippetClicked(itemData: ImageTextTagSnippetData?) {
        snippetInteractionProvider.onImageTextTagSnippetClicked(itemData)
    }


    /**
     * The bottom button of image-text type 10.
     */
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }


    /**
     * A type 14 V2 impression, with a callback separate from its actions.
     */
    override fun onImageTextType14V2Impression(snippetType: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(snippetType)
    }


    /**
     * The right action of type 14 V2.
     */
    override fun onImageTextType14V2RightActionClick(snippetType: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(snippetType)
    }


    /**
     * Type 15 V2 has three action callbacks, for main, bottom and right.
     */
    override fun onImageTextType15V2ActionClick(snippetType: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(snippetType)
    }


    /**
     * The bottom action of type 15 V2.
     */
    override fun onImageTextType15V2BottomActionClick(snippetType: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(snippetType)
    }


    /**
     * The right action of type 15 V2.
     */
    override fun onImageTextType15V2RightActionClick(snippetType: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(snippetType)
    }


    /**
     * Type 16 clicks take non-null data.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }


    /**
     * Type 17 click.
     */
    override fun onImageTextType17Click(snippetType: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(snippetType)
    }


    /**
     * Type 18 has click, impression and overlay image callbacks.
     */
    override fun onImageTextType18Click(type18: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type18)
    }


    /**
     * A type 18 impression.
     */
    override fun onImageTextType18Impression(type18: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type18)
    }


    /**
     * The overlay image on type 18.
     */
    override fun onImageTextType18OverlayImageClick(type18: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type18)
    }


    /**
     * Type 1 click. The V2 variant below takes V2ImageTextSnippetDataType1.
     */
    override fun onImageTextType1Click(type1: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type1)
    }


    /**
     * Type 1 V2 click.
     */
    override fun onImageTextType1V2Click(type1: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type1)
    }


    /**
     * Type 21 click, with an impression callback below.
     */
    override fun onImageTextType21Click(type21: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type21)
    }


    /**
     * A type 21 impression.
     */
    override fun onImageTextType21Impression(type21: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type21)
    }


    /**
     * Type 22 click.
     */
    override fun onImageTextType22Click(type22: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type22)
    }


    /**
     * A type 22 impression.
     */
    override fun onImageTextType22Impression(type22: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type22)
    }


    /**
     * Type 23 click.
     */
    override fun onImageTextType23Click(type23: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type23)
    }


    /**
     * Type 25 click. The parameter is named actionData but holds the snippet data.
     */
    override fun onImageTextType25Click(actionData: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(actionData)
    }


    /**
     * A type 26 item click. Its view event comes next.
     */
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }


    /**
     * A type 26 item view.
     */
    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(data)
    }


    /**
     * Type 2 click.
     */
    override fun onImageTextType2Click(type2: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type2)
    }


    /**
     * Type 2 V2 click.
     */
    override fun onImageTextType2V2Click(type2: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type2)
    }


    /**
     * Type 30 has a body click, a right button and a right icon.
     */
    override fun onImageTextType30Click(actionData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(actionData)
    }


    /**
     * The right button of type 30.
     */
    override fun onImageTextType30RightButtonClick(actionData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(actionData)
    }


    /**
     * The right icon of type 30 sends only an ActionItemData.
     */
    override fun onImageTextType30RightIconClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(actionData)
    }


    /**
     * Type 31 click.
     */
    override fun onImageTextType31Click(actionData: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(actionData)
    }


    /**
     * The button of type 33 here takes only its action, unlike the type 33 callbacks above.
     */
    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(actionItemData)
    }


    /**
     * Type 35 click. The parameter named type2 holds type 35 data.
     */
    override fun onImageTextType35Click(type2: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type2)
    }


    /**
     * Type 3 click.
     */
    override fun onImageTextType3Click(type3: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type3)
    }


    /**
     * Type 3 V2 click.
     */
    override fun onImageTextType3V2Click(type3: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type3)
    }


    /**
     * Type 41 click.
     */
    override fun onImageTextType41Click(type41: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type41)
    }


    /**
     * Type 42 click.
     */
    override fun onImageTextType42Click(type42: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type42)
    }


    /**
     * Type 43 button clicks pass the ButtonData first and the snippet second.
     */
    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        snippetType: ImageTextSnippetDataType43?,
    ) {
        snippetInteractionProvider.onImageTextType43ButtonClick(buttonData, snippetType)
    }


    /**
     * A type 43 text click passes the first text's action, then the snippet.
     */
    override fun onImageTextType43Click(
        firstTextClickData: ActionItemData?,
        snippetType: ImageTextSnippetDataType43?,
    ) {
        snippetInteractionProvider.onImageTextType43Click(firstTextClickData, snippetType)
    }


    /**
     * Type 4 click. The parameter named type5 holds type 4 data.
     */
    override fun onImageTextType4Click(type5: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type5)
    }


    /**
     * Type 5 click.
     */
    override fun onImageTextType5Click(type5: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type5)
    }


    /**
     * The top-right icon passes a WeakReference to its View. It is forwarded without being
     * dereferenced, so the View may already be gone when the provider reads it.
     */
    override fun onImageTextType5TopRightIconClick(
        data: ActionItemData?,
        view: WeakReference<View>?,
    ) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, view)
    }


    /**
     * Type 6 click.
     */
    override fun onImageTextType6Click(type1: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type1)
    }


    /**
     * Type 6 V2 click.
     */
    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }


    /**
     * Type 7 click.
     */
    override fun onImageTextType7Click(type7: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type7)
    }


    /**
     * The type 10 V2 action is routed through this type 7 named callback.
     */
    override fun onImageTextType7V10ActionClick(type10: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type10)
    }


    /**
     * Type 7 V2 click.
     */
    override fun onImageTextType7V2Click(type7: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type7)
    }


    /**
     * Type 8 click.
     */
    override fun onImageTextType8Click(type8: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type8)
    }


    /**
     * Type 9 click.
     */
    override fun onImageTextType9Click(type9: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type9)
    }


    /**
     * Type 9 V2 click.
     */
    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }


    /**
     * A tap on an unbounded image card.
     */
    override fun onImageUnboundedCardClicked(unboundedCard: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageUnboundedCardClicked(unboundedCard)
    }


    /**
     * The button on an image with overlapping text.
     */
    override fun onImageWithOverlappingTextButtonClicked(snippetData: ImageWithOverlappingTextSnippetData?) {
        snippetInteractionProvider.onImageWithOverlappingTextButtonClicked(snippetData)
    }


    /**
     * Eight arguments are passed in order. add, quantity and maxUom are all Int?, so mixing them
     * up would compile.
     */
    override fun onIncrementClicked(
        add: Int?,
        quantity: Int?,
        itemId: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
        maxUom: Int?,
    ) {
        snippetInteractionProvider.onIncrementClicked(add, quantity, itemId,
            printSetting, sectionType, border, printMeta, maxUom)
    }


    /**
     * Info rail type 4 clicks need a non-null action.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }


    /**
     * The right icon of info rail type 4 allows a null action.
     */
    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionItemData)
    }


    /**
     * Info rail type 5 animation start and finish are separate calls.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }


    /**
     * Start of the info rail type 5 animation.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }


    /**
     * The button of info rail type 5.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }


    /**
     * The info rail type 9 button sends only its ButtonData.
     */
    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }


    /**
     * Offer taps on the information strip.
     */
    override fun onInformationStripOfferClick(item: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripOfferClick(item)
    }


    /**
     * The right icon of the information strip.
     */
    override fun onInformationStripRightIconClicked(item: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripRightIconClicked(item)
    }


    /**
     * The right animation on interactive lottie type 1.
     */
    override fun onInteractiveLottieSnippetType1RightAnimationClicked(type: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(type)
    }


    /**
     * A tap on the whole interactive lottie type 1.
     */
    override fun onInteractiveLottieSnippetType1Clicked(type: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1Clicked(type)
    }


    /**
     * A left image tap on crystal type 2. Another onLeftImageClicked overload takes
     * CrystalSnippetDataType6.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    /**
     * The notify-me text of the horizontal product snippet.
     */
    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }


    /**
     * A cart item count reaching zero carries no data.
     */
    override fun onCartItemCountZeroed() {
        snippetInteractionProvider.onCartItemCountZeroed()
    }


    /**
     * Order history type 1 has several callbacks. This is the body click.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }


    /**
     * The status area of order history type 1.
     */
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }


    /**
     * The bottom container sends only its action.
     */
    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }


    /**
     * The right button sends only its action.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }


    /**
     * A long press on the title container passes the snippet data.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }


    /**
     * A tap on an overlay animation passes the row as UniversalRvData.
     */
    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }


    /**
     * Menu description expansion for type 36. A second overload takes type 38 data.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }


    /**
     * The rating arrives as a String here, not an Int as in the crystal rating callbacks.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }


    /**
     * Multiline type 2 body click.
     */
    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }


    /**
     * The multiline button passes the click action and type 1 data, the latter named tag.
     */
    override fun onMultilineButtonClicked(
        clickAction: ActionItemData?,
        tag: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(clickAction, tag)
    }


    /**
     * The bottom container button of multiline type 2.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }


    /**
     * The mute state of type 68 V2 is forwarded as given.
     */
    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }


    /**
     * Confetti shown on an offer strip.
     */
    override fun onOfferStripConfettiShown(adapterData: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(adapterData)
    }


    /**
     * Five arguments are passed in order. data and offerData share a type, so swapping them would
     * compile.
     */
    override fun onNudgeClicked(
        nudgeData: RightNudgeData,
        data: OfferCarouselItemSnippetData?,
        adapterPosition: Int,
        offersUnlocked: List<String>,
        offerData: OfferCarouselItemSnippetData?
    ) {
        snippetInteractionProvider.onNudgeClicked(
            nudgeData,
            data,
            adapterPosition,
            offersUnlocked,
            offerData
        )
    }


    /**
     * Offer strip animation completion carries no data.
     */
    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }


    /**
     * A PDP video snippet tap.
     */
    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        snippetInteractionProvider.onPdpVideoSnippetClicked(data)
    }


    /**
     * A title click on the input image-text snippet.
     */
    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onInputImageTextSnippetTitleClicked(data)
    }


    /**
     * The preference checkbox on the same snippet.
     */
    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(data)
    }


    /**
     * The button index is a non-null Int, forwarded with the data.
     */
    override fun onInputImageTextSnippetButtonClickHandled(
        data: BInputImageTextSnippetData?,
        index: Int
    ) {
        snippetInteractionProvider.onInputImageTextSnippetButtonClickHandled(data, index)
    }


    /**
     * Instruction params arrive as a JSON String and are not parsed here.
     */
    override fun onInstructionParamsUpdated(json: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(json)
    }


    /**
     * PromoCardData has several button callbacks. The offer button passes its nested
     * OfferDetailData.
     */
    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(data)
    }


    /**
     * The bottom button of the promo card.
     */
    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardBottomButtonClick(data)
    }


    /**
     * The left button takes PromoCardV2Data.
     */
    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardLeftButtonClick(data)
    }


    /**
     * The right button takes PromoCardData, while an overload further down takes PromoCardV2Data.
     */
    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }


    /**
     * Buttons on the overlay set by getContentFromServer and onErrorMain report here and are
     * forwarded. This method does not start loadContent again.
     */
    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {
        snippetInteractionProvider.onLoadingErrorOverlayButtonClick(type)
    }


    /**
     * The input field button passes the data and the current text.
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        snippetInteractionProvider.onInputFieldButtonClick(data, text)
    }


    /**
     * Showing the input error carries no data.
     */
    override fun onInputTextErrorShown() {
        snippetInteractionProvider.onInputTextErrorShown()
    }


    /**
     * The right button of a text input layout.
     */
    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputRightButtonClicked(data)
    }


    /**
     * The focus flag comes first and the data second.
     */
    override fun onInputFocusChanged(viewFocussed: Boolean, data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputFocusChanged(viewFocussed, data)
    }


    /**
     * Text changes forward non-null data. An overload further down takes InputData.
     */
    override fun onInputTextChanged(data: TextInputLayoutSnippetData) {
        snippetInteractionProvider.onInputTextChanged(data)
    }


    /**
     * Retry is only forwarded. getContentFromServer is not called again by this method.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }


    /**
     * Order rating has plain and V2 variants with separate data classes.
     */
    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingClicked(data)
    }


    /**
     * V2 order rating click.
     */
    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onOrderRatingClickedV2(data)
    }


    /**
     * A rating change forwards the selection flag.
     */
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isSelected: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, isSelected)
    }


    /**
     * V2 rating change.
     */
    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isSelected: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(data, isSelected)
    }


    /**
     * A rating reset passes an optional id with the data.
     */
    override fun onRatingReset(id: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(id, data)
    }


    /**
     * V2 reset, with the same argument order.
     */
    override fun onRatingResetV2(id: String?, data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(id, data)
    }


    /**
     * A rail item click. Another onItemClicked overload takes ZMultiScrollViewRvDataItem.
     */
    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }


    /**
     * Order ratings snippet click.
     */
    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingsClicked(data)
    }


    /**
     * Media preview callbacks all pass MediaPreviewSnippetData. This one is for the loader
     * starting.
     */
    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStarted(data)
    }


    /**
     * The loader stopping.
     */
    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStopped(data)
    }


    /**
     * The clickable title of the media preview.
     */
    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewClickableTitleClicked(data)
    }


    /**
     * The overlay of the media preview.
     */
    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewOverlayClicked(data)
    }


    /**
     * A tap on the whole media preview.
     */
    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetClicked(data)
    }


    /**
     * Media preview loading complete.
     */
    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetLoadingComplete(data)
    }


    /**
     * Overlay badge taps send a list of actions.
     */
    override fun onOverlayBadgeClicked(clickActions: List<ActionItemData>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(clickActions)
    }


    /**
     * The overlay visibility may be null and is forwarded as it is.
     */
    override fun onOverlayStateChanged(
        clickActions: List<ActionItemData>?,
        isVisible: Boolean?
    ) {
        snippetInteractionProvider.onOverlayStateChanged(clickActions, isVisible)
    }


    /**
     * Pill type 2 passes the snippet data and the tapped pill.
     */
    override fun onPillType2Clicked(data: PillSnippetType2Data?, pillData: PillSnippetType2Data.PillData?) {
        snippetInteractionProvider.onPillType2Clicked(data, pillData)
    }


    /**
     * The plan widget passes a non-null View first, then the data.
     */
    override fun onPlanWidgetSnippetType3Click(
        view: View,
        type: PlanWidgetSnippetDataType3?
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }


    /**
     * The end of the offer timer requires a non-null action list.
     */
    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        snippetInteractionProvider.onOfferTimerEnded(actions)
    }


    /**
     * The subtitle of the product bundle preview.
     */
    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        snippetInteractionProvider.onProductBundlePreviewSubtitleClicked(data)
    }


    /**
     * Progress completion requires a non-null action list.
     */
    override fun onProgressComplete(actions: List<ActionItemData>) {
        snippetInteractionProvider.onProgressComplete(actions)
    }


    /**
     * Applying a promo from the cart promo strip.
     */
    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoApplyClicked(data)
    }


    /**
     * Removing a promo uses the same data type as applying one.
     */
    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }


    /**
     * A promotion widget animation shown, identified by a String.
     */
    override fun onPromotionWidgetAnimationShown(identifier: String?) {
        snippetInteractionProvider.onPromotionWidgetAnimationShown(identifier)
    }


    /**
     * Order history type 2 has many callbacks. This is the body click.
     */
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }


    /**
     * A rating change passes the data, the action and an Int rating.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, clickAction, rating)
    }


    /**
     * The bottom container has its own data class.
     */
    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }


    /**
     * The bottom-left button sends only its ButtonData.
     */
    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }


    /**
     * The top container click.
     */
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }


    /**
     * A button click passes the data and its action.
     */
    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, clickAction)
    }


    /**
     * The top-right button uses the same argument pair.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data,clickAction)
    }


    /**
     * The right icon passes an id, an action and an optional View.
     */
    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        clickAction: ActionItemData?,
        view: View?
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(id, clickAction, view)
    }


    /**
     * The name is kept as declared. The click action goes on unchanged.
     */
    override fun onOrderHistoryType2HandleCLickAction(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(clickAction)
    }


    /**
     * A payment option tap on the checkout strip.
     */
    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onPaymentOptionClicked(data)
    }


    /**
     * The bottom button of an instruction listing requires non-null data.
     */
    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }


    /**
     * Multiline text snippet 1 click.
     */
    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }


    /**
     * The button of multiline type 3.
     */
    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(type)
    }


    /**
     * Input field focus.
     */
    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        snippetInteractionProvider.onInputFieldFocused(data)
    }


    /**
     * Returns the provider's answer unchanged, so whether an add on the stepper may proceed is
     * decided there.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }


    /**
     * The return forwards a Unit result, so this behaves like a plain call.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        return snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }


    /**
     * The caller receives the provider's Boolean for the increment exactly as returned.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }


    /**
     * A stepper tap with no return value.
     */
    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }


    /**
     * The name is kept as declared. Viewed items are forwarded with their nullable provider data.
     */
    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }


    /**
     * A maximum quantity being reached, forwarded with the item's data.
     */
    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }


    /**
     * A restaurant click passes the card, a click action and a food action, in that order.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, foodActionData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, clickAction, foodActionData)
    }


    /**
     * Restaurant card type 4 click.
     */
    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(data)
    }


    /**
     * The remove button passes ButtonData, named clickAction.
     */
    override fun onRemoveButtonClicked(clickAction: ButtonData?) {
        snippetInteractionProvider.onRemoveButtonClicked(clickAction)
    }


    /**
     * Radio button 3 has a button callback and a selection-change callback.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }


    /**
     * Selection change. Whether a change is allowed is asked separately through
     * isRadioButtonSnippet3NewSelectedValueAllowed.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }


    /**
     * Rating info taps need a non-null action.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }


    /**
     * Receiver details clicks send a list of actions.
     */
    override fun onReceiverDetailsSnippetClicked(clickActions: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(clickActions)
    }


    /**
     * subItemIndex comes before groupItemIndex. Both are Int, so their order matters.
     */
    override fun onPositionSelected(subItemIndex: Int, groupItemIndex: Int, value: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(subItemIndex, groupItemIndex, value)
    }


    /**
     * Know-more on printing passes the bottom sheet data.
     */
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }


    /**
     * The map expand state is forwarded. An overload takes CrystalMapSnippetV2Data.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpanded: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }


    /**
     * Location field text changes pass the AddressField.
     */
    override fun onLocationFieldTextChanged(data: AddressField?) {
        snippetInteractionProvider.onLocationFieldTextChanged(data)
    }


    /**
     * Right text taps need a non-null action.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }


    /**
     * Single tag item clicks need a non-null action.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }


    /**
     * Text snippet type 2 clicks need a non-null action.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }


    /**
     * A staggered list type 1 item click.
     */
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }


    /**
     * A switch tap passes its View and the action snippet data.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }


    /**
     * The share button of the brand header.
     */
    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }


    /**
     * A customer call tap carries no data.
     */
    override fun onCustomerCallClicked() {
        snippetInteractionProvider.onCustomerCallClicked()
    }


    /**
     * Shipment widget shown on the cart.
     */
    override fun onShipmentWidgetShown(data: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(data)
    }


    /**
     * A ticket card tap.
     */
    override fun onTicketClick(data: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(data)
    }


    /**
     * Scroll-to-top has callbacks for shown and clicked.
     */
    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopShown(data)
    }


    /**
     * Scroll-to-top clicked.
     */
    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopClicked(data)
    }


    /**
     * Taps on a disabled selectable item are still forwarded, with star-projected data.
     */
    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(data)
    }


    /**
     * The right action of a section header.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }


    /**
     * The tip request flag is nullable and forwarded as it is.
     */
    override fun onTipRiderButtonClicked(tipRequested: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(tipRequested)
    }


    /**
     * Tips snippet type 1 has several callbacks. This one is for a custom tip.
     */
    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }


    /**
     * Applying a tip passes the selected pill.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }


    /**
     * Keyboard visibility for the tip input.
     */
    override fun onTipsSnippetType1ToggleKeyboard(isShown: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isShown)
    }


    /**
     * Reset passes the reset button's data.
     */
    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(buttonData)
    }


    /**
     * Here the checked flag comes first and the action second, the reverse of the BTipSnippet
     * checkbox.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }


    /**
     * A rider tip amount tap.
     */
    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }


    /**
     * A tip pill click with its display text.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipText: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, tipText)
    }


    /**
     * Right block clicks need a non-null action.
     */
    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }


    /**
     * Text right icons 2 item click.
     */
    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIcons2SnippetItemClicked(data)
    }


    /**
     * A scratch card type 1 body click.
     */
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }


    /**
     * The scratch card button.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }


    /**
     * A suffix button passes TextData.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }


    /**
     * The lambda is handed on, not invoked here, so whether and when it runs is the provider's
     * decision.
     */
    override fun onFaqsClicked(attachVideoImage: (() -> Unit)?, data: ActionItemData?) {
        snippetInteractionProvider.onFaqsClicked(attachVideoImage, data)
    }


    /**
     * The right button on an offer carousel item.
     */
    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }


    /**
     * The right button of header lite. Overloads take ImageTextDataTypeHeader, HeaderType4Data and
     * CrystalSnippetDataType1.
     */
    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    /**
     * The Boolean callback is passed on without being called, so the toggle result reaches the
     * caller only through the provider.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }


    /**
     * The end of the type 37 timer.
     */
    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }


    /**
     * A type 37 click passes the action and non-null snippet data.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }


    /**
     * The right button of type 37, with nullable data.
     */
    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionItemData, data)
    }


    /**
     * Type 32 has body, bottom button and bottom-right button callbacks.
     */
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }


    /**
     * The bottom button of type 32.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }


    /**
     * The bottom-right button of type 32.
     */
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }


    /**
     * This onSnippetClicked overload takes VerticalContainerData. Several others differ only by
     * parameter type, so a null literal cannot pick one.
     */
    override fun onSnippetClicked(data: VerticalContainerData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    /**
     * The toggle data, the clicked state and the suggestions flag are forwarded in order.
     */
    override fun onSearchBarToggleClicked(data: SearchBarWithToggleData?, clickedToggleState: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?, suggestionsState: Boolean) {
        snippetInteractionProvider.onSearchBarToggleClicked(data, clickedToggleState, suggestionsState)
    }


    /**
     * Search bar taps with QdSearchBarData. An overload takes SearchBarWithToggleData.
     */
    override fun onSearchBarClicked(searchBarData: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(searchBarData)
    }


    /**
     * The mic on the toggle search bar.
     */
    override fun onSearchBarMicClicked(searchBarData: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(searchBarData)
    }


    /**
     * The mic on the plain search passes MicData.
     */
    override fun onSearchMicClicked(micData: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(micData)
    }


    /**
     * onSnippetClick on a vertical text-image is separate from the onSnippetClicked overloads.
     */
    override fun onSnippetClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSnippetClick(data)
    }


    /**
     * A subtitle tap on the same snippet.
     */
    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSubtitleClicked(data)
    }


    /**
     * The text view renderer callbacks pass a non-null View first.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }


    /**
     * Text taps with a View. An overload further down takes commons-kit renderer data and an
     * action.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }


    /**
     * A tap on the text's parent.
     */
    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }


    /**
     * Text snippet type 3 click.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }


    /**
     * The right icon forwards an ApiCallCallback without invoking it.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callback)
    }


    /**
     * Text snippet type 10 requires non-null data.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }


    /**
     * Text snippet type 13 click.
     */
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }


    /**
     * Text right icons item click.
     */
    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIconsSnippetItemClicked(data)
    }


    /**
     * Stepper add-to-cart callbacks pass a TrackingSource and a list of actions.
     */
    override fun onStepperAtcClick(trackingSource: TrackingSource?, actionItemData: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, actionItemData)
    }


    /**
     * Add-to-cart failure uses the same shape.
     */
    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, actionItemData: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, actionItemData)
    }


    /**
     * The custom stepper button.
     */
    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, actionitemData: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, actionitemData)
    }


    /**
     * Stepper remove, with the same argument shape.
     */
    override fun onStepperRfcClick(trackingSource: TrackingSource?, actionItemData: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, actionItemData)
    }


    /**
     * The trackClick parameter is of type Unit, so the caller's expression has already been
     * evaluated before this call and only Unit arrives.
     */
    override fun onSelectFileClicked(trackClick: Unit, uploadFileData: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, uploadFileData)
    }


    /**
     * The toggle selection passes the snippet data and the clicked state.
     */
    override fun onSelectionToggle(data: BTextToggleSnippetData?, clickToggleData: TextToggleStateData?) {
        snippetInteractionProvider.onSelectionToggle(data, clickToggleData)
    }


    /**
     * The timeline container button.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }


    /**
     * Timer finish forwards the action.
     */
    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }


    /**
     * Four arguments are passed in order: action, timeline data, state flag and question text.
     */
    override fun onTimelineType1RightIconClicked(data: ActionItemData?, timelineData: TimelineDataType1?, timelineState: Boolean, timelineQuestion: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, timelineData, timelineState, timelineQuestion)
    }


    /**
     * The footer right icon of the timeline.
     */
    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }


    /**
     * The name uses Snippet37, unlike the onSnippetType37 callbacks above. Its data is non-null.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }


    /**
     * Share taps on share type 1. Copy has its own callback.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }


    /**
     * The savings bottom container passes the action and the snippet.
     */
    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }


    /**
     * Snippet header taps forward the action.
     */
    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(actionItemData)
    }


    /**
     * Dismissal of type 24. Its click goes through an onSnippetClicked overload.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }


    /**
     * Text button type 3 has a button callback and a body callback.
     */
    override fun onTextButtonType3ButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(buttonData)
    }


    /**
     * Text button type 3 body click.
     */
    override fun onTextButtonType3Clicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(buttonData)
    }


    /**
     * Text stepper actions are lists that may hold nulls, forwarded as they are.
     */
    override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>) {
        snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }


    /**
     * Decrement, with the same shape.
     */
    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }


    /**
     * Increment failure, with the same shape.
     */
    override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, actions: List<ActionItemData?>) {
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }


    /**
     * position and previousPosition are both Int. This onTabSelected overload takes
     * OOSTabSnippetData.
     */
    override fun onTabSelected(position: Int, previousPosition: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(position, previousPosition, data)
    }


    /**
     * Tab item clicks pass the snippet, the item and an optional rank.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, stepItem: BaseTabSnippetItem?, rank: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, stepItem, rank)
    }


    /**
     * Tab unselection omits the rank.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, stepItem: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, stepItem)
    }


    /**
     * Tab layout scroll forwards only the position.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }


    /**
     * A subtitle suffix on suggested keywords. onSubtitleSuffixClicked with a lower-case t takes
     * HeaderType4Data.
     */
    override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(data)
    }


    /**
     * Tag layout type 1 click.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }


    /**
     * Tag layout type 2 click.
     */
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }


    /**
     * The tag layout type 3 action.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }


    /**
     * A rating change on text type 9 passes an Int rating.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }


    /**
     * The button-and-icon text snippet click.
     */
    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(data)
    }


    /**
     * Text type 5 click forwards an action.
     */
    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }


    /**
     * tabIndex is an Int and previousTabIndex an Int?. The overload onTabSelected for
     * TabSnippetType3Data takes the same data.
     */
    override fun onTabSelectedUpdated(tabIndex: Int, previousTabIndex: Int?, data: TabSnippetType3Data, interactionType: String) {
        snippetInteractionProvider.onTabSelectedUpdated(tabIndex, previousTabIndex, data, interactionType)
    }


    /**
     * The subtitle suffix of header type 4.
     */
    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onSubtitleSuffixClicked(data)
    }


    /**
     * Reward card callbacks all pass RewardCardSnippetData. This one is for a product tap.
     */
    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardProductClicked(data)
    }


    /**
     * Dismissing the reward card.
     */
    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetDismissClick(data)
    }


    /**
     * The reward text on the reward card.
     */
    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetRewardTextClick(data)
    }


    /**
     * A ToggleData with crystal type 6. An overload takes print settings.
     */
    override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onToggleButtonClicked(data, type)
    }


    /**
     * The toggle passes a non-null sourceId and an optional View.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }


    /**
     * Toggle vote left needs an action, while right needs the vote data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }


    /**
     * Toggle vote right passes the non-null vote data.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }


    /**
     * Tooltip dismissal passes its config.
     */
    override fun onTooltipDismiss(tooltipConfigData: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(tooltipConfigData)
    }


    /**
     * A tooltip item click.
     */
    override fun onTooltipItemClick(tooltipClickItem: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(tooltipClickItem)
    }


    /**
     * The tooltip right button needs non-null game data.
     */
    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(data)
    }


    /**
     * The top image of a vertical text-image.
     */
    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(data)
    }


    /**
     * The top media tap passes an optional SharedViewProvider named v.
     */
    override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, v: SharedViewProvider?) {
        snippetInteractionProvider.onTopMediaClicked(data, v)
    }


    /**
     * The top-right icon.
     */
    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(data)
    }


    /**
     * Trailing block clicks need a non-null action.
     */
    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }


    /**
     * Transition progress forwards a nullable list that may contain nulls.
     */
    override fun onTransitionProgressChange(actions: List<ActionItemData?>?) {
        snippetInteractionProvider.onTransitionProgressChange(actions)
    }


    /**
     * The parameter is Any?, so any object reaches the provider with no type check here.
     */
    override fun onType14ItemClicked(object14: Any?) {
        snippetInteractionProvider.onType14ItemClicked(object14)
    }


    /**
     * Type 28 item click.
     */
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }


    /**
     * The type 29 button sends an action.
     */
    override fun onType29ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(actionItemData)
    }


    /**
     * A type 29 item click.
     */
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }


    /**
     * Despite its name, position is a Boolean and is forwarded as one.
     */
    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, position: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(data, type, position)
    }


    /**
     * Type 36 stepper decrement.
     */
    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }


    /**
     * A failed type 36 increment.
     */
    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }


    /**
     * A type 36 increment.
     */
    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }


    /**
     * Type 38 item click.
     */
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }


    /**
     * Type 38 decrement.
     */
    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }


    /**
     * A failed type 38 increment.
     */
    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }


    /**
     * Type 39 info tap.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }


    /**
     * Type 39 item click.
     */
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }


    /**
     * The callback is forwarded without being called.
     */
    override fun onType39RightButtonClicked(
        t: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(t, callback)
    }


    /**
     * The non-null WeakReference is passed on without being dereferenced.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, t: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, t)
    }


    /**
     * Type 40 item click.
     */
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }


    /**
     * Text type 7 stepper decrease.
     */
    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(snippetData)
    }


    /**
     * Text type 7 stepper increase.
     */
    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(snippetData)
    }


    /**
     * Base product card callbacks pass BaseProductCardData. This one is for carousel page
     * selection.
     */
    override fun onTypeBaseProductCardCarouselPageSelected(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(itemData)
    }


    /**
     * The custom button requires a non-null card.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }


    /**
     * An add on a disabled product is still reported and forwarded.
     */
    override fun onTypeBaseProductCardDisabledProductAdded(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(itemData)
    }


    /**
     * Card item click.
     */
    override fun onTypeBaseProductCardItemClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(itemData)
    }


    /**
     * My-list tap.
     */
    override fun onTypeBaseProductCardMyListClick(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardMyListClick(itemData)
    }


    /**
     * Notify-me for the base card. An overload takes CartItemProductCardData and an action list.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(itemData)
    }


    /**
     * Product added, with a nullable action list.
     */
    override fun onTypeBaseProductCardProductAdded(itemData: BaseProductCardData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(itemData, actions)
    }


    /**
     * Product removed, with the same shape.
     */
    override fun onTypeBaseProductCardProductRemoved(itemData: BaseProductCardData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(itemData, actions)
    }


    /**
     * A promo offer text tap.
     */
    override fun onTypeBaseProductCardPromoOfferTextClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(itemData)
    }


    /**
     * The top-right icon.
     */
    override fun onTypeBaseProductCardTopRightIconClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(itemData)
    }


    /**
     * The selectable top-right icon.
     */
    override fun onTypeBaseProductCardTopRightSelectableIconClicked(itemData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(itemData)
    }


    /**
     * Card V2 callbacks use BaseProductCardDataV2. This one is for the bottom button.
     */
    override fun onTypeBaseProductCardV2BottomButton(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(data)
    }


    /**
     * Carousel page selection on V2.
     */
    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(data)
    }


    /**
     * The V2 custom button requires non-null data.
     */
    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)
    }


    /**
     * Disabled product add on V2.
     */
    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(data)
    }


    /**
     * A V2 item click adds an action list, unlike V1.
     */
    override fun onTypeBaseProductCardV2ItemClicked(data: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(data, actions)
    }


    /**
     * V2 notify-me, with actions.
     */
    override fun onTypeBaseProductCardV2NotifyMeClicked(data: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(data, actions)
    }


    /**
     * V2 product added.
     */
    override fun onTypeBaseProductCardV2ProductAdded(data: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(data, actions)
    }


    /**
     * V2 product removed.
     */
    override fun onTypeBaseProductCardV2ProductRemoved(data: BaseProductCardDataV2?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(data, actions)
    }


    /**
     * V2 promo offer text.
     */
    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }


    /**
     * The V2 selectable top-right icon.
     */
    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }


    /**
     * Bottom CTA taps forward an action.
     */
    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(data)
    }


    /**
     * The button of the button-and-icon snippet.
     */
    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(data)
    }


    /**
     * Category card tap.
     */
    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(data)
    }


    /**
     * Category grid tap.
     */
    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(data)
    }


    /**
     * Compound button image-text callbacks. This one is for the body click.
     */
    override fun onTypeCompoundButtonClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonClicked(data)
    }


    /**
     * The icon of the compound button.
     */
    override fun onTypeCompoundButtonIconClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonIconClicked(data)
    }


    /**
     * The image of the compound button.
     */
    override fun onTypeCompoundButtonImageClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClicked(data)
    }


    /**
     * An image tap while the button is disabled is still forwarded.
     */
    override fun onTypeCompoundButtonImageClickedWhenDisabled(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(data)
    }


    /**
     * The initial action passes the base compound data.
     */
    override fun onTypeCompoundButtonInitialAction(compoundButtonDataType: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(compoundButtonDataType)
    }


    /**
     * The right button of the compound button.
     */
    override fun onTypeCompoundButtonRightButtonClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(data)
    }


    /**
     * Selection uses the base data type.
     */
    override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(data)
    }


    /**
     * State change, forwarded separately from select and unselect.
     */
    override fun onTypeCompoundButtonStateChanged(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonStateChanged(data)
    }


    /**
     * Unselection.
     */
    override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(data)
    }


    /**
     * Custom cart animation end, with no data.
     */
    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }


    /**
     * Custom cart animation start.
     */
    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }


    /**
     * Custom cart item callbacks pass HorizontalProductItemData. This one is for an add.
     */
    override fun onTypeCustomCartItemAdded(horizontalProductItemData: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(horizontalProductItemData)
    }


    /**
     * A disabled item tap.
     */
    override fun onTypeCustomCartItemDisabledClicked(horizontalProductItemData: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(horizontalProductItemData)
    }


    /**
     * An item image tap.
     */
    override fun onTypeCustomCartItemImageClicked(horizontalProductItemData: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(horizontalProductItemData)
    }


    /**
     * A locked item passes the toast message text, non-null.
     */
    override fun onTypeCustomCartItemLocked(
        horizontalProductItemData: HorizontalProductItemData?,
        toastMessage: String
    ) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(horizontalProductItemData, toastMessage)
    }


    /**
     * Item removed.
     */
    override fun onTypeCustomCartItemRemoved(horizontalProductItemData: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(horizontalProductItemData)
    }


    /**
     * Slider progress is a Float, forwarded as reported.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }


    /**
     * The icon of the button-and-icon snippet.
     */
    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(data)
    }


    /**
     * List item taps forward an action.
     */
    override fun onTypeListItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(actionItemData)
    }


    /**
     * Pill taps.
     */
    override fun onTypePillClicked(data: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(data)
    }


    /**
     * Add-new-item on the 3D ATC strip.
     */
    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }


    /**
     * The ATC strip custom button with non-3D data. The 3D overload comes further down.
     */
    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }


    /**
     * A disabled add on the non-3D strip.
     */
    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }


    /**
     * Notify-me with non-3D data. The 3D overload comes further down.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }


    /**
     * Product added, non-3D.
     */
    override fun onTypeProductAtcStripProductAdded(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actions)
    }


    /**
     * Product removed, non-3D.
     */
    override fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actions)
    }


    /**
     * The update-customisation button on the 3D strip.
     */
    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }


    /**
     * A product card item click with PdpVariantSnippetData.
     */
    override fun onTypeProductCardItemClicked(variantData: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(variantData)
    }


    /**
     * Promise time callbacks. This one is for the body.
     */
    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(data)
    }


    /**
     * Right image 1 of the promise time snippet.
     */
    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(data)
    }


    /**
     * The right image of the promise time snippet.
     */
    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(data)
    }


    /**
     * The subtitle2 right icon.
     */
    override fun onTypePromiseTimeSubtitle2RightIconClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(item)
    }


    /**
     * The subtitle tag.
     */
    override fun onTypePromiseTimeSubtitleTagClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(item)
    }


    /**
     * Receiver card disabled add.
     */
    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(data)
    }


    /**
     * Receiver card product added, with actions.
     */
    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(data, actions)
    }


    /**
     * Receiver card product removed.
     */
    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(data, actions)
    }


    /**
     * A suggested keyword item click.
     */
    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(data)
    }


    /**
     * V2 type 59 body click.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    
    /**
     * The V2 type 59 right button.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }


    /**
     * V2 type 59 right icon 1.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }


    /**
     * V2 type 59 right icon 2.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }


    /**
     * V2 type 10 stepper increment.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }


    /**
     * The V2 type 10 top button.
     */
    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }


    /**
     * V2 type 14 click.
     */
    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }


    /**
     * The V2 type 14 subtitle tail button.
     */
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }


    /**
     * V2 type 16 stepper increment.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }


    /**
     * V2 type 17 item click. Its data class comes from the v2type18 package, as imported.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }


    /**
     * The checked flag is forwarded as reported.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isChecked)
    }


    /**
     * The selected flag is passed with the data.
     */
    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, isSelected: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isSelected)
    }


    /**
     * V2 type 23 decrement.
     */
    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }


    /**
     * A failed V2 type 23 increment.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }


    /**
     * The V2 type 30 button sends an action.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }


    /**
     * V2 type 30 click.
     */
    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }


    /**
     * The V2 type 37 right button passes the data, then the action.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        type: V2ImageTextSnippetDataType37?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(type, data)
    }


    /**
     * A V2 type 37 snippet click sends only an action.
     */
    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }


    /**
     * V2 type 46 click.
     */
    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }


    /**
     * V2 type 60 click.
     */
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }


    /**
     * The callback is forwarded without being invoked.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }


    /**
     * V2 type 63 click.
     */
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }


    /**
     * V2 type 64 click.
     */
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }


    /**
     * The action comes first and the snippet data, named data1, second.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        data1: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, data1)
    }


    /**
     * A V2 type 65 click, with the same pair.
     */
    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        data1: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, data1)
    }


    /**
     * A V2 type 67 click forwards an action.
     */
    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }


    /**
     * Page selection passes the position first.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }


    /**
     * The V2 type 10 right action 2.
     */
    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }


    /**
     * V2 type 13 item click.
     */
    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }


    /**
     * The right button passes ButtonData and a String value.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, value: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, value)
    }


    /**
     * V2 type 29 item click.
     */
    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }


    /**
     * The V2 type 68 bottom-right icon passes IconData.
     */
    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }


    /**
     * The video playing state is forwarded as reported.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }


    /**
     * Vertical selectable type 2 click.
     */
    override fun onVerticalSelectableType2Clicked(type: VerticalImageTextSelectableSnippetDataType2?) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(type)
    }


    /**
     * A video banner click forwards an action.
     */
    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(data)
    }


    /**
     * The overlay button on the video banner.
     */
    override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(data)
    }


    /**
     * The videoId, the flag and the position in milliseconds are passed in order.
     */
    override fun onVideoCarouselPositionChange(
        videoId: String?,
        flag: Boolean,
        positionMs: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionChange(videoId, flag, positionMs)
    }


    /**
     * Video completion passes the id and the URL, both nullable.
     */
    override fun onVideoCompleted(videoId: String?, videoUrl: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoUrl)
    }


    /**
     * Playback ended requires a non-null URL. videoPlaybackEnded further down is a separate query
     * that returns a Boolean.
     */
    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }


    /**
     * The showcase button passes the action and the showcase data.
     */
    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        showcaseData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, showcaseData)
    }


    /**
     * Video type 4 click with an id.
     */
    override fun onVideoSnippetType4Clicked(data: ActionItemData?, videoId: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data, videoId)
    }


    /**
     * A video type 4 impression, with the same shape.
     */
    override fun onVideoSnippetType4Impression(data: ActionItemData?, videoId: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, videoId)
    }


    /**
     * The mute flag is forwarded as reported.
     */
    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }


    /**
     * A video threshold being reached.
     */
    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }


    /**
     * The view pager type 6 bottom button passes the action and the pager data.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        viewPagerData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, viewPagerData)
    }


    /**
     * A visible card change in the offer carousel.
     */
    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(data)
    }


    /**
     * The end of the ZInput type 3 timer.
     */
    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }


    /**
     * tabId is non-null while subId may be null. The action is non-null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        subId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, subId)
    }


    /**
     * Plan widget item selection passes the two ids.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, subId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, subId)
    }


    /**
     * A radio check passes non-null data and an Int position.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }


    /**
     * The text type 6 button requires a non-null action.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }


    /**
     * A ticker type 2 click.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }


    /**
     * V2 type 18 click.
     */
    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }


    /**
     * V2 type 20 clicks pass a non-null View first.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        type: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }


    /**
     * The V2 type 20 copy icon.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }


    /**
     * V2 type 22 click.
     */
    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }


    /**
     * V2 type 27 stepper decrease.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(type)
    }


    /**
     * V2 type 27 stepper increase.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(type)
    }


    /**
     * The V2 type 40 button passes the action and the button data.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        buttonData: ButtonData?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }


    /**
     * V2 type 40 click, View first.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }


    /**
     * V2 type 45 click.
     */
    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }


    /**
     * The V2 type 47 bottom button.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }


    /**
     * The res card inside V2 type 47 uses V2 type 2 data.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }


    /**
     * The V2 type 47 top container.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }


    /**
     * V3 type 19 click, with an optional SharedViewProvider.
     */
    override fun onZV3ImageTextSnippetType19Clicked(
        type: V3ImageTextSnippetDataType19?,
        viewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(type, viewProvider)
    }


    /**
     * A video type 4 adapter impression.
     */
    override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(type)
    }


    /**
     * View pager type 1 item click.
     */
    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }


    /**
     * The type 2 button, with the same argument shape as the plan widget above.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        subId: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, subId)
    }


    /**
     * View pager type 2 item selection.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, subId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, subId)
    }


    /**
     * Media preview remove actions pass an optional position.
     */
    override fun performMediaPreviewRemoveActions(
        data: MediaPreviewSnippetData?,
        position: Int?
    ) {
        snippetInteractionProvider.performMediaPreviewRemoveActions(data, position)
    }


    /**
     * The event name is required and the params list is optional. Tracking is pushed by the
     * provider.
     */
    override fun pushTrackingEvent(eventName: String, params: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, params)
    }


    /**
     * Scroll offsets dx and dy are forwarded in order.
     */
    override fun scrollByOffset(dx: Int, dy: Int) {
        snippetInteractionProvider.scrollByOffset(dx, dy)
    }


    /**
     * Tab setup passes the TabLayout, the items and the selected index to the provider, which does
     * the wiring.
     */
    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        items: List<ITabItemData>?,
        selectedIndex: Int
    ) {
        snippetInteractionProvider.setupTabLayoutWithViewPager(tabLayout, items, selectedIndex)
    }


    /**
     * The tooltip on order history type 2 passes the text, an optional View and a required
     * container.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        text: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(text, view, toolTipDataContainer)
    }


    /**
     * Tooltip data and position are required, and the View is optional.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData,
        position: Int,
        view: View?
    ) {
        snippetInteractionProvider.showTooltip(tooltipData, position, view)
    }


    /**
     * Country code selection is started by the provider.
     */
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }


    /**
     * A title button click requires non-null TitleRvData.
     */
    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }


    /**
     * Carousel auto-scroll toggling forwards an action.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    // endregion

    class GenericBottomSheetVMFactory(
        val bottomSheetData: QdGenericBottomSheetData?,
        val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
        val genericBottomSheetRepo: GenericBottomSheetRepo
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * ViewModelProvider calls create only when its store has no instance under the key, so
         * these three arguments build the view model once per owner and key. create returns a
         * GenericBottomSheetVMImpl whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The arguments are passed in constructor order: the data, then the provider, then the
            // repo. The cast to T is unchecked at run time.
            return GenericBottomSheetVMImpl(
                bottomSheetData, snippetInteractionProvider,genericBottomSheetRepo
            )
                    as T
        }
    }


    // region Bottom Sheet Interaction Provider methods
    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        // onSnippetClicked for type 24, one of several overloads that Kotlin picks by the
        // argument's static type.
        snippetInteractionProvider?.onSnippetClicked(type)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        // The type 12 overload takes non-null data.
        snippetInteractionProvider?.onSnippetClicked(data)
    }


    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        // The type 38 overload of onMenuItemDescriptionExpanded.
        snippetInteractionProvider?.onMenuItemDescriptionExpanded(type)
    }



    /**
     * The type 15 overload of onSnippetClicked.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider?.onSnippetClicked(type)
    }


    /**
     * The crystal type 6 overload of onFooterButtonClicked.
     */
    override fun onFooterButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider?.onFooterButtonClicked(type)
    }


    /**
     * The crystal type 6 overload of onLeftImageClicked.
     */
    override fun onLeftImageClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider?.onLeftImageClicked(type)
    }


    /**
     * The method name starts in lower case, as declared. V2 type 56 snippet click.
     */
    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider?.v2ImageTextSnippetType56SnippetClick(type)
    }


    /**
     * The onTabSelected overload for TabSnippetType2Data, with an optional subPosition.
     */
    override fun onTabSelected(position: Int, subPosition: Int?, data: TabSnippetType2Data, interactionType: String) {
        snippetInteractionProvider?.onTabSelected(position, subPosition, data, interactionType)
    }


    /**
     * The expand counterpart of onCollapseButtonClicked, with the same data type.
     */
    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider?.onExpandButtonClicked(data)
    }


    /**
     * Seven arguments are passed in order. tabIndex and index are both Int?, so swapping them
     * would compile.
     */
    override fun onToggleButtonClicked(
        tabIndex: Int?, index: Int?, buyOptionId: String?,
        oldToggleType: PrintSetting?, sectionType: String, border: Border?, meta: PrintMeta?
    ) {
        snippetInteractionProvider?.onToggleButtonClicked(
            tabIndex,
            index,
            buyOptionId,
            oldToggleType,
            sectionType,
            border, meta
        )
    }


    /**
     * The ZV3 type 30 button. These rows are the ones transformToBottomSheetResponse builds from
     * tag snippets.
     */
    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30ButtonClicked(data)
    }


    /**
     * The onRightIconClicked overload for HeaderType4Data.
     */
    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider?.onRightIconClicked(data)
    }


    /**
     * The selectable header data comes first and the header data second.
     */
    override fun onSnippetClicked(data: SelectableHeaderType4Data?, data1: HeaderType4Data?) {
        snippetInteractionProvider?.onSnippetClicked(data, data1)
    }


    /**
     * The switcher position passes the position and the switcher id.
     */
    override fun updateCurrentSwitcherPosition(position: Int, switcherId: String) {
        snippetInteractionProvider?.updateCurrentSwitcherPosition(position, switcherId)
    }


    /**
     * The onRightIconClicked overload for delivery instructions.
     */
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider?.onRightIconClicked(data)
    }


    /**
     * Both the gallery item id and the selection flag may be null.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {
        snippetInteractionProvider?.updateCarousalGalleryCurrentItemId(itemId, isSelected)
    }


    /**
     * The media preview overload of handleInitActions.
     */
    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider?.handleInitActions(data)
    }


    /**
     * The unbounded card overload of onImageInfoTopRightIconClicked.
     */
    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider?.onImageInfoTopRightIconClicked(data)
    }


    /**
     * The ImageTextDataTypeHeader overload of onHeaderClicked.
     */
    override fun onHeaderClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider?.onHeaderClicked(header)
    }


    /**
     * The ImageTextDataTypeHeader overload of onRightButtonClicked.
     */
    override fun onRightButtonClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider?.onRightButtonClicked(header)
    }


    /**
     * The ActionItemData overload of onButtonClicked.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider?.onButtonClicked(data)
    }


    /**
     * The V2 map overload of the expand toggle.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isExpanded: Boolean) {
        snippetInteractionProvider?.onMapExpandCollapseToggle(data, isExpanded)
    }


    /**
     * The V2 map button overload.
     */
    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider?.onButtonClicked(data)
    }


    /**
     * The V2 map footer overload.
     */
    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider?.onFooterButtonClicked(data)
    }


    /**
     * The horizontal product overload of onBottomButtonClicked.
     */
    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }


    /**
     * The HeaderType4Data overload of onRightButtonClicked.
     */
    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider?.onRightButtonClicked(data)
    }


    /**
     * The ZCollapsibleButtonRendererData overload of onCollapsibleItemClicked.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider?.onCollapsibleItemClicked(data)
    }


    /**
     * The multi-scroll item overload of onItemClicked, with a non-null item.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider?.onItemClicked(item)
    }


    /**
     * The type 53 button.
     */
    override fun v2ImageTextSnippetType53ButtonClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider?.v2ImageTextSnippetType53ButtonClick(type)
    }


    /**
     * V2 type 44 snippet click.
     */
    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider?.v2ImageTextSnippetType44SnippetClick(type)
    }


    /**
     * Button enabled state is forwarded to the provider. bottomButtonLD is not updated here.
     */
    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider?.updateButtonState(isEnabled)
    }


    /**
     * A type 53 snippet click.
     */
    override fun v2ImageTextSnippetType53SnippetClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider?.v2ImageTextSnippetType53SnippetClick(type)
    }


    /**
     * The right-bottom subtitle of ZV3 type 30.
     */
    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }


    /**
     * The expanded state of a bill item, forwarded with non-null data.
     */
    override fun updateBillComponentItemExpandedState(data: BillDetailItemData, isExpanded: Boolean) {
        snippetInteractionProvider?.updateBillComponentItemExpandedState(data, isExpanded)
    }


    /**
     * A V2 type 68 click with non-null data.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider?.v2ImageTextSnippetType68Clicked(t)
    }


    /**
     * false is used only if the safe-call chain yields null. With the non-null property, the
     * caller gets the provider's answer.
     */
    override fun videoPlaybackEnded(): Boolean =
        snippetInteractionProvider?.videoPlaybackEnded() ?: false


    /**
     * The end of the ZV3 type 30 timer.
     */
    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30TimerEnd(data)
    }


    /**
     * A ZV3 type 30 click.
     */
    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30Clicked(data)
    }


    /**
     * The PromoCardV2Data overload of onPromoCardRightButtonClick.
     */
    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider?.onPromoCardRightButtonClick(data)
    }


    /**
     * A markdown tap in ZV3 type 30.
     */
    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30MarkdownClicked(data)
    }


    /**
     * The crystal vertical text-image overload of onButtonClicked.
     */
    override fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider?.onButtonClicked(data, sharedViewProvider)
    }


    /**
     * The matching onSnippetClicked overload, with the same argument pair.
     */
    override fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider?.onSnippetClicked(data, sharedViewProvider)
    }


    /**
     * The sound toggle tracking passes the video, the mute state and a Long position.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long) {
        snippetInteractionProvider?.trackSoundToggle(data, isMuted, position)
    }


    /**
     * The HorizontalTabContainerData overload of onTabSelected, which has no interactionType.
     */
    override fun onTabSelected(
        position: Int,
        subPosition: Int?,
        data: HorizontalTabContainerData
    ) {
        snippetInteractionProvider?.onTabSelected(position, subPosition, data)
    }


    /**
     * The InputData overload of onInputTextChanged.
     */
    override fun onInputTextChanged(textInputData: InputData) {
        snippetInteractionProvider?.onInputTextChanged(textInputData)
    }


    /**
     * The 3D overload of strip notify-me.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider?.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }


    /**
     * The 3D overload of product removed.
     */
    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider?.onTypeProductAtcStripProductRemoved(data, actions)
    }


    /**
     * The cart item overload of notify-me, with actions.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider?.onTypeBaseProductCardNotifyMeClicked(data, actions)
    }

    /**
     * A highlight tap on a product card passes the media text container data.
     */
    override fun onProductCardHighlightClicked(data: HorizontalMediaTextContainerData?) {
        snippetInteractionProvider.onProductCardHighlightClicked(data)
    }


    /**
     * The imported CrystalSnippetDataType1 overload of onBottomButtonClicked, with non-null data.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }


    /**
     * The non-null ActionItemData overload.
     */
    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }


    /**
     * The crystal type 1 overload of onLeftImageClicked.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider?.onLeftImageClicked(data)
    }


    /**
     * The crystal type 1 overload of onRightButtonClicked.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider?.onRightButtonClicked(data)
    }


    /**
     * The timer type 2 overload of onButtonClicked passes the action first.
     */
    override fun onButtonClicked(
        data: ActionItemData?,
        type: TimerSnippetDataType2?
    ) {
        snippetInteractionProvider?.onButtonClicked(data, type)
    }


    /**
     * The TabSnippetType3Data overload of onTabSelected.
     */
    override fun onTabSelected(
        position: Int,
        subPosition: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        snippetInteractionProvider?.onTabSelected(position, subPosition, data, interactionType)
    }


    /**
     * The toggle search bar overload of onSearchBarClicked.
     */
    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider?.onSearchBarClicked(data)
    }


    /**
     * The coupon overload of onSnippetClicked.
     */
    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider?.onSnippetClicked(data)
    }


    /**
     * The section header overload of onBottomButtonClicked.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }


    /**
     * The 3D overload of the strip custom button.
     */
    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider?.onTypeProductAtcStripCustomButtonClicked(data)
    }


    /**
     * The 3D overload of product added.
     */
    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider?.onTypeProductAtcStripProductAdded(data, actions)
    }


    /**
     * The 3D overload of disabled add.
     */
    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider?.onTypeProductAtcStripDisabledProductAdded(data)
    }


    /**
     * The V2 type 10 overload of onBottomButtonClicked.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }


    /**
     * Audio deletion tracking passes nullable TrackingData.
     */
    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider?.trackAudioDeleted(data)
    }


    /**
     * Video error tracking requires the video data.
     */
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider?.trackError(data)
    }


    /**
     * The commons-kit renderer overload of onTextClicked, which takes an action instead of a View.
     */
    override fun onTextClicked(
        data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider?.onTextClicked(data, actionData)
    }


    /**
     * Lag tracking passes a Long lag and a resolution String.
     */
    override fun trackVideoLag(data: BaseVideoData, lag: Long, resolution: String) {
        snippetInteractionProvider?.trackVideoLag(data, lag, resolution)
    }


    /**
     * Five arguments are passed in order. The two Longs and the two Booleans could each be swapped
     * without a compile error.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isAutoPlay: Boolean
    ) {
        snippetInteractionProvider?.trackPlay(
            videoData,
            currentPosition,
            totalDuration,
            isMuted,
            isAutoPlay
        )
    }


    /**
     * The action name and the duration, a Double, are forwarded in order.
     */
    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        duration: Double
    ) {
        snippetInteractionProvider?.trackDeliveryInstructionsAudioPillClickEvent(
            actionName,
            duration
        )
    }


    /**
     * Pause tracking has the same five-argument shape as trackPlay.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isAutoPlay: Boolean
    ) {
        snippetInteractionProvider?.trackPause(
            videoData,
            currentPosition,
            totalDuration,
            isMuted,
            isAutoPlay
        )
    }


    /**
     * The tracking list is optional and the position is a Long.
     */
    override fun trackVideoShowcaseClicked(
        trackingDataList: List<TrackingData>?,
        position: Long
    ) {
        snippetInteractionProvider?.trackVideoShowcaseClicked(trackingDataList, position)
    }


    /**
     * The play state and an optional play time.
     */
    override fun trackOnAudioPlayedPaused(isPlaying: Boolean, playTime: Double?) {
        snippetInteractionProvider?.trackOnAudioPlayedPaused(isPlaying, playTime)
    }


    /**
     * Audio save tracking passes the tracking data and an optional duration.
     */
    override fun trackAudioSaved(data: TrackingData?, audioDuration: Double?) {
        snippetInteractionProvider?.trackAudioSaved(data, audioDuration)
    }
}
