/*
 * Backs a filter sheet: it loads filter options through FiltersRepository, publishes them and the
 * sheet's UI state through LiveData, and turns the user's selection into button actions and a
 * tracking string. All loading runs through one shared Job, filtersJob, so a full reload from
 * setData and a main-section reload from fetchFiltersOptions cancel each other, and only the
 * newest is meant to publish. Responses become list items through transformLeftSectionData and
 * transformMainSectionData; the latter also decides whether the search bar shows and refills the
 * repository's list of searchable option buttons. Selection enters the repository from
 * updateCheckBoxSelection and setApplyBtnActions, and applyFilters reads it back to store query
 * params and post actions and tracking. Snippet callbacks go to the injected provider, while
 * onErrorMain builds an error overlay of its own. Several writers set LiveData with value rather
 * than postValue, so those methods must be called on the main thread.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.FiltersRepository
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.animation.Animator
import android.view.View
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
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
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
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import java.lang.ref.WeakReference
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlin.Unit
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FilterOptionActionData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import kotlin.jvm.internal.Ref
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonDataTypeWithSuffixText
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * repository reaches the base class twice, once cast to ApiRepository<FiltersResponseModel> and
 * once as itself. This class also reads and writes its selections, query params and search button
 * list directly, so one repository instance carries all filter state for this view model.
 * initialParams becomes primaryRequestApiParams, and applyFilterActions is read only by
 * sendApplyFilterTrackingEvent. The explicit overrides below take precedence over what the by
 * clause would supply from snippetInteractionProvider.
 */
class FiltersViewModel(
val repository: FiltersRepository,
private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
val initialParams: ApiParams,
private val applyFilterActions: List<ActionItemData>? = null,
val clearFilterActions: List<ActionItemData>? = null
) : BaseRvDataHolderImpl<FiltersResponseModel>(repository as ApiRepository<FiltersResponseModel>, repository), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {
    /**
     * The snippet interaction provider under the name that the forwarding callbacks use.
     */
    private val interactionProvider: CalvizoSnippetInteractionProvider get() = snippetInteractionProvider



    /**
     * Holds the latest options response from fetchFiltersOptions, which sets it on the main thread
     * once the fetch returns. Observers should use the read-only filtersOptionLiveData below.
     */
    val _filtersOptionLiveData = MutableLiveData<FiltersResponseModel>()
    val filtersOptionLiveData: LiveData<FiltersResponseModel>
        get() = _filtersOptionLiveData

    /**
     * Each value pairs an overlay state with the area it applies to, so one observer can tell a
     * full-screen load from a main-section load. showShimmer2 posts the loading states, and
     * hideShimmer sets the none states directly.
     */
    private val _loadingOverlayLiveData =
        MutableLiveData<Pair<LoadingErrorOverlayDataType, FilterShimmerType>>()
    val loadingOverlayLiveData: LiveData<Pair<LoadingErrorOverlayDataType, FilterShimmerType>>
        get() = _loadingOverlayLiveData
    /**
     * Holds the latest result of searchOptionFromList; each search replaces the whole list instead
     * of adding to it.
     */
    private val _searchResultListLiveData =
        MutableLiveData<List<com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType>>()
    val searchResultListLiveData: LiveData<List<com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType>>
        get() = _searchResultListLiveData

    /**
     * applyFilters fills this with postValue. If two applies post before the main thread runs,
     * observers see only the later string.
     */
    private val _applyFiltersTrackingLiveData = MutableLiveData<String>()
    val applyFiltersTrackingLiveData: LiveData<String>
        get() = _applyFiltersTrackingLiveData

    /**
     * transformMainSectionData writes this with value, so that transform must run on the main
     * thread. It is false whenever the last transformed response had no search widget.
     */
    private val _showSearchBar = MutableLiveData<Boolean>()
    val showSearchBar: LiveData<Boolean>
        get() = _showSearchBar

    /**
     * updateCheckBoxSelection posts the context returned by the repository here after every
     * checkbox change that carries a filter sub type.
     */
    val _selectedFilterContextLiveData = MutableLiveData<FiltersRepository.SelectedFilterContext>()
    val selectedFilterContextLiveData: LiveData<FiltersRepository.SelectedFilterContext>
        get() = _selectedFilterContextLiveData
    /**
     * applyFilters sets the actions built by repository.buildFilterActions here with value, so
     * applyFilters has to be called on the main thread.
     */
    val _performBtnActions = MutableLiveData<List<ActionItemData>>()
    val performBtnActions: LiveData<List<ActionItemData>>
        get() = _performBtnActions

    /**
     * setData and fetchFiltersOptions share this job. Each cancels whatever job is stored here
     * before storing its own, so a full reload and a main-section reload replace each other.
     */
    private var filtersJob: Job? = null

    /**
     * Returns initialParams, a val, so the primary request always uses the parameters given at
     * construction.
     */
    override val primaryRequestApiParams: ApiParams
        get() = initialParams
    /**
     * Passed to every loading and none overlay built here. onErrorMain instead passes the
     * throwable to getCuratedScreenType to pick its screen type.
     */
    override val screenType: ScreenType
        get() = ScreenType.Filters

    // Posts a tracking string of "group:values;" entries for every non-empty selection
    // and stores the joined values per filter key in the repository.
    fun applyFilters(buttonActionData: List<ActionItemData>) {
        // The actions are built and published before the loop below writes queryParams, so
        // buildFilterActions runs while queryParams still holds the values from the previous
        // apply. Because this sets value, the method must run on the main thread.
        _performBtnActions.value = repository.buildFilterActions(buttonActionData)
        // Example: selectedFilters {brand=[A, B], size=[]} with the title pair (brand, Brand)
        // yields "Brand:" followed by joinValues([A, B]) and ";", and size adds nothing. With no
        // non-empty selection, the built string is blank and "#-NA" is posted instead.
        _applyFiltersTrackingLiveData.postValue(
            buildString {
                // Entries are appended in the order the keys come from selectedFilters, so the
                // tracking string follows that order.
                val filterKeys = repository.selectedFilters.keys
                filterKeys.forEach {
                    // Keys whose selection is null or empty are skipped, so they get no tracking
                    // entry and no stored value in repository.queryParams.
                    if (!CommonUtils.isNullOrEmpty(repository.selectedFilters[it])) {
                        // Looks up the display title for each key: the second value of the first
                        // pair in filterTitles whose first value equals the key. When no pair
                        // matches, the raw key is used, so a key brand with no title pair is
                        // tracked as brand.
                        val groupName =
                            repository.getSelectionState().filterTitles.find { pair ->
                                pair.first == it
                            }?.second ?: it
                        // This only adds or replaces entries in queryParams; the loop never
                        // removes a key from it.
                        repository.queryParams[it] =
                            repository.selectedFilters[it]?.let { list ->
                                FiltersRepository.joinValues(list)
                            } ?: ""
                        // Each entry has the form title:joined values; and so always holds a
                        // colon. The ifBlank fallback below therefore fires only when not a single
                        // key had a selection.
                        append(
                            "$groupName:${repository.selectedFilters[it]?.run {
                                FiltersRepository.joinValues(this)
                            }};"
                        )
                    }
                }
            }.ifBlank { "#-NA" }
        )
    }

    /**
     * The apply button: applies the selection with the sheet's apply actions, which posts the
     * button actions and the tracking string.
     */
    fun sendApplyFilterTrackingEvent() {
        // A null applyFilterActions becomes an empty list here, so applyFilters always receives a
        // list and buildFilterActions is still called.
        applyFilters(applyFilterActions.orEmpty())
    }

    /**
     * Sets the overlay with value, not postValue, so callers must be on the main thread.
     * fetchFiltersOptions meets this by calling it inside withContext(Dispatchers.Main).
     */
    fun hideShimmer(type: FilterShimmerType) {
        when (type) {
            // Ends the full-screen load that setData starts, tagging the none state with
            // FULL_SCREEN so it matches the area that shimmer covered.
            FilterShimmerType.FULL_SCREEN -> {
                _loadingOverlayLiveData.value =
                    Pair(LoadingErrorOverlayDataType.none(screenType), FilterShimmerType.FULL_SCREEN)
            }
            // Ends the main-section load that fetchFiltersOptions starts, tagged MAIN_SCREEN.
            FilterShimmerType.MAIN_SCREEN -> {
                _loadingOverlayLiveData.value =
                    Pair(LoadingErrorOverlayDataType.none(screenType), FilterShimmerType.MAIN_SCREEN)
            }
            // As in the sheet's observer, a child-section shimmer has no overlay of its own.
            FilterShimmerType.CHILD_SECTION -> Unit
        }
    }

    /**
     * Posts instead of setting, so setData and fetchFiltersOptions may call it from any thread;
     * the loading state appears once the main thread handles the post. Each area gets its own
     * shimmer layout and keeps the overlay size as it is.
     */
    fun showShimmer2(type: FilterShimmerType) {
        when (type) {
            FilterShimmerType.FULL_SCREEN -> {
                _loadingOverlayLiveData.postValue(
                    Pair(
                        LoadingErrorOverlayDataType.loadingWithDefaults(
                            screenType, R.layout.shimmer_qd_bottom_sheet,
                            LoadingErrorOverlaySizeType.NO_CHANGE
                        ),
                        FilterShimmerType.FULL_SCREEN
                    )
                )
            }
            FilterShimmerType.MAIN_SCREEN -> {
                _loadingOverlayLiveData.postValue(
                    Pair(
                        LoadingErrorOverlayDataType.loadingWithDefaults(
                            screenType, R.layout.shimmer_qd_filter_bottom_sheet_main,
                            LoadingErrorOverlaySizeType.NO_CHANGE
                        ),
                        FilterShimmerType.MAIN_SCREEN
                    )
                )
            }
            // No overlay is posted for CHILD_SECTION, so both showing and hiding a child-section
            // shimmer change nothing here.
            FilterShimmerType.CHILD_SECTION -> Unit
        }
    }

    /**
     * Reloads the main section from a deep link. The fetch runs only when the link's
     * selected_filter differs from the filter the repository already has selected; otherwise
     * nothing happens, with no shimmer and no request. A new fetch cancels any load in flight,
     * including one started by setData.
     */
    fun fetchFiltersOptions(deepLink: String) {
        val selectedFilterQueryParam =
            UrlUtils.parseQueryParams(deepLink).get("selected_filter")
        // Example: with brand already selected, a link whose selected_filter is brand returns at
        // once. A link whose selected_filter is size shows the main shimmer and fetches.
        if (repository.getSelectionState().selectedFilter != selectedFilterQueryParam) {
            showShimmer2(FilterShimmerType.MAIN_SCREEN)
            // Cancelling here stops the earlier job from publishing over this one once it reaches
            // a suspension point, such as the withContext below.
            filtersJob?.cancel()
            filtersJob =
                viewModelScope.launch(
                    apiCoroutineContext
                ) {
                    val filtersResponse =
                        repository.fetchFiltersOptions(deepLink, null)
                    // Set on the main thread (the fetch runs on IO); hiding the shimmer afterwards
                    // keeps the overlay up until the options are set.
                    withContext(Dispatchers.Main) {
                        _filtersOptionLiveData.value = filtersResponse
                        hideShimmer(FilterShimmerType.MAIN_SCREEN)
                    }
                }
        }
    }

    /**
     * Does nothing, so loading starts only through setData, fetchFiltersOptions or the error
     * overlay's retry.
     */
    override fun fetchInitialData(refresh: Boolean, forceFetch: Boolean) {}

    /**
     * Nothing is checked before forwarding: a null addressField reaches the provider as null, and
     * no address state is kept in this view model.
     */
    override fun onAddressFieldCrossClicked(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldCrossClicked(addressField)
    }


    /**
     * Focus on an address field is forwarded; the view model does not track which field has focus.
     */
    override fun onAddressFieldFocussed(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldFocussed(addressField)
    }


    override fun onAddressTagFieldFocussed(addressField: AddressField?) {
        snippetInteractionProvider.onAddressTagFieldFocussed(addressField)
    }


    /**
     * The tag and its checked state go over together; the view model does not record which tags
     * are checked.
     */
    override fun onAddressTagStateChanged(addressTag: AddressTag, isChecked: Boolean) {
        snippetInteractionProvider.onAddressTagStateChanged(addressTag, isChecked)
    }


    /**
     * Each text change is forwarded as it arrives, with no debounce or trimming here.
     */
    override fun onAddressTagTextChanged(addressTag: AddressTag, text: String) {
        snippetInteractionProvider.onAddressTagTextChanged(addressTag, text)
    }


    /**
     * id may be null while tag may not; both pass through as given.
     */
    override fun onAddressTagTextCrossClicked(id: String?, tag: String) {
        snippetInteractionProvider.onAddressTagTextCrossClicked(id, tag)
    }


    /**
     * The Animator is handed on as received; this view model neither adds listeners to it nor
     * cancels it.
     */
    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationCancel(data, animation)
    }


    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationEnd(data, animation)
    }


    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationRepeat(data, animation)
    }


    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationStart(data, animation)
    }


    /**
     * Position, print setting and flag go over in the declared order; none of them is read here.
     */
    override fun onApplyToAllButtonClicked(position: Int?, setting: PrintSetting?, item: Boolean?) {
        snippetInteractionProvider.onApplyToAllButtonClicked(position, setting, item)
    }


    override fun onAudioPillCancelled(item: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(item)
    }


    override fun onAudioPillClick(file: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(file)
    }


    /**
     * The callback is handed on without being called here, so whether and when it fires depends
     * only on the provider.
     */
    override fun onAudioRemoved(data: DeliveryInstructionsV2Data?, file: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioRemoved(data, file, callback)
    }


    /**
     * As with onAudioRemoved, the callback is passed on uncalled, together with the audio file and
     * the instruction data.
     */
    override fun onAudioSaved(data: DeliveryInstructionsV2Data?, file: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioSaved(data, file, callback)
    }


    /**
     * Every edit is forwarded at once, with no debounce.
     */
    override fun onAutoSizeEditTextChanged(item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextChanged(item)
    }


    override fun onAutoSizeEditTextFocusChanged(hasFocus: Boolean, item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextFocusChanged(hasFocus, item)
    }


    /**
     * Reaching the line limit is only reported onward; the view model does not block further
     * input.
     */
    override fun onAutoSizeEditTextMaxLineLimitReached(item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextMaxLineLimitReached(item)
    }


    /**
     * index is passed unchanged; no bounds check against the carousel data happens here.
     */
    override fun onBCarouselClicked(index: Int, data: BViewPagerData?) {
        snippetInteractionProvider.onBCarouselClicked(index, data)
    }


    /**
     * The listener list may be null and is passed on as null.
     */
    override fun onBCarouselPageSelected(pageSelectedListener: List<ActionItemData>?) {
        snippetInteractionProvider.onBCarouselPageSelected(pageSelectedListener)
    }


    override fun onBFooterSnippetV2Clicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterSnippetV2Clicked(item)
    }


    override fun onBFooterTittleSuffixClicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterTittleSuffixClicked(item)
    }


    /**
     * The listener list may hold null entries; it goes over without filtering.
     */
    override fun onBFormFieldType2SnippetInteracted(type: ReceiverFormFieldDataType2?, item: ActionItemData?, listener: List<ActionItemData?>?) {
        snippetInteractionProvider.onBFormFieldType2SnippetInteracted(type, item, listener)
    }


    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionData)
    }


    override fun onBIconTextCardSnippetClicked(item: BIconTextCardSnippetData?) {
        snippetInteractionProvider.onBIconTextCardSnippetClicked(item)
    }


    override fun onBImagePreviewSnippetClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onBImagePreviewSnippetClicked(item)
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


    override fun onBImageTextSnippetType5Clicked(item: BImageTextSnippetType5Data?) {
        snippetInteractionProvider.onBImageTextSnippetType5Clicked(item)
    }


    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Clicked(data)
    }


    override fun onBImageTextSnippetType6RightIconClicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6RightIconClicked(item)
    }


    override fun onBImageTextSnippetType6Subtitle2Clicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Subtitle2Clicked(item)
    }


    override fun onBImageTextSnippetType8Clicked(item: BImageTextSnippetType8Data?) {
        snippetInteractionProvider.onBImageTextSnippetType8Clicked(item)
    }


    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        snippetInteractionProvider.onBImageTextSnippetType9Clicked(data)
    }


    override fun onBStoriesSnippetType1Clicked(pageSelectedListener: List<ActionItemData>?) {
        snippetInteractionProvider.onBStoriesSnippetType1Clicked(pageSelectedListener)
    }


    override fun onBTextListText1Clicked(item: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText1Clicked(item)
    }


    override fun onBTextListText2Clicked(item: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText2Clicked(item)
    }


    override fun onBTextListText3Clicked(item: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText3Clicked(item)
    }


    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(data)
    }


    /**
     * The tip data and the pill are separate arguments; the view model does not check that the
     * pill belongs to the tip snippet.
     */
    override fun onBTipSnippetApplyClicked(tipSnippetData: BTipSnippetData?, item: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(tipSnippetData, item)
    }


    /**
     * isSelected is forwarded as given; no tip state is kept here.
     */
    override fun onBTipSnippetCheckBoxClicked(tipSnippetData: BTipSnippetData?, isSelected: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(tipSnippetData, isSelected)
    }


    override fun onBTipSnippetPillClicked(tipSnippetData: BTipSnippetData?, item: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(tipSnippetData, item)
    }


    override fun onBTipSnippetResetClicked(tipSnippetData: BTipSnippetData?, item: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(tipSnippetData, item)
    }


    /**
     * The keyboard flag is passed on; this class does not show or hide the keyboard itself.
     */
    override fun onBTipSnippetToggleKeyboard(tipSnippetData: BTipSnippetData?, toggle: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(tipSnippetData, toggle)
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
     * sharedViewProvider may be null and is passed as is; nothing here keeps it.
     */
    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onBgMediaClicked(data, sharedViewProvider)
    }


    /**
     * index and data go over in the same order as in the page-selected callback below.
     */
    override fun onBillBoardType1Clicked(index: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(index, data)
    }


    override fun onBillBoardType1PageSelected(index: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(index, data)
    }


    /**
     * The anchor view is passed on and not stored, so the view model holds no view reference after
     * the call returns.
     */
    override fun onBillComponentInfoIconClick(infoIcon: InfoIcon, deeplink: String?, anchor: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(infoIcon, deeplink, anchor)
    }


    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(data)
    }


    /**
     * The callback goes to the provider uncalled, as in the other delivery instruction forwarders.
     */
    override fun onBottomActionsCheckboxClick(data: DeliveryInstructionsV2Data?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(data, callback)
    }


    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(data)
    }


    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }


    /**
     * Text and callback follow the data in the declared order; the text is neither trimmed nor
     * checked here.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, text, callback)
    }


    override fun onBottomContainerClicked(actionData: ActionItemData) {
        snippetInteractionProvider.onBottomContainerClicked(actionData)
    }


    override fun onBoxPillSnippetClicked(actionData: BoxPillSnippetData) {
        snippetInteractionProvider.onBoxPillSnippetClicked(actionData)
    }


    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton1Clicked(data)
    }


    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton2Clicked(data)
    }


    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    /**
     * The single action f and the list item travel as separate arguments in that order; the non-3D
     * button forwarder below has the same shape.
     */
    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, f: ActionItemData?, item: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, f, item)
    }


    override fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, f: ActionItemData?, item: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(data, f, item)
    }


    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(item)
    }


    /**
     * The non-null timer data is handed over; no timer runs in this view model.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }


    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }


    override fun onCancelOrderTimerSnippetClicked(actionData: ActionItemData) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(actionData)
    }


    /**
     * trackingSource is passed on unchanged, so tracking attribution is decided by the provider.
     */
    override fun onCarouselBottomRightTagClicked(item: ActionItemData?, data: ZCarouselGalleryRvData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(item, data, trackingSource)
    }


    override fun onCarouselCloseIconClicked(rvData: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(rvData, data)
    }


    override fun onCarouselGalleryItemActionButtonClicked(item: ActionItemData?, data: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(item, data)
    }


    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }


    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }


    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(actionData)
    }


    /**
     * Takes no arguments; the call only signals the provider.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }


    override fun onCarouselType9ItemRatingClicked(position: Int, item: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, item)
    }


    /**
     * instruction is non-null while actionData may be null; both pass unchanged.
     */
    override fun onCartDeliveryInstructionButtonClicked(instruction: CartDeliveryInstructionData, actionData: ActionItemData?) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(instruction, actionData)
    }


    override fun onCartDeliveryInstructionSnippetClicked(snippetData: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(snippetData)
    }


    override fun onCartPromoStripClicked(cartPromoStripData: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(cartPromoStripData)
    }


    override fun onCartStrip3DClicked(cartStrip3DData: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DClicked(cartStrip3DData)
    }


    override fun onCartStrip3DFabClicked(cartStrip3DData: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(cartStrip3DData)
    }


    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }


    override fun onCartStripClicked(cartStripData: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(cartStripData)
    }


    override fun onCartStripItemClicked(cartStripData: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(cartStripData)
    }


    override fun onCartStripV3Clicked(cartStripData: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(cartStripData)
    }


    override fun onCenterMediaClicked(snippet: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onCenterMediaClicked(snippet, sharedViewProvider)
    }


    /**
     * Four arguments go over, the last an ApiCallCallback that is passed on without being called.
     */
    override fun onCheckboxInstructionPillClicked(snippet: DeliveryInstructionsV2Data?, data: ImageTextCheckBox3Data?, action: String?, cb: ApiCallCallback?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(snippet, data, action, cb)
    }


    override fun onCheckboxStateChanged(actionData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(actionData)
    }


    override fun onCheckboxWithTextClicked(checkboxWithTextSnippetData: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(checkboxWithTextSnippetData)
    }


    /**
     * Forwarding only: a checked change arriving here does not touch the repository's filter
     * selection. That update happens in updateCheckBoxSelection.
     */
    override fun onCheckedChanged(compoundButtonData: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(compoundButtonData)
    }


    override fun onCheckoutButtonClicked(checkoutStripSnippetData: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(checkoutStripSnippetData)
    }


    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }


    /**
     * bottomButtonData may be null and is forwarded as null.
     */
    override fun onCollapseButtonClicked(bottomButtonData: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(bottomButtonData)
    }


    /**
     * The expanded state is forwarded; nothing here remembers it.
     */
    override fun onCollapsedButtonClick(snippet: TextCollapsibleSnippetData?, isExpanded: Boolean) {
        snippetInteractionProvider.onCollapsedButtonClick(snippet, isExpanded)
    }


    override fun onCollapsibleItemClicked(snippetData: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(snippetData)
    }


    /**
     * actions may be null for notify-me, while the three stepper forwarders below take a non-null
     * list.
     */
    override fun onCompoundButtonNotifyMeClicked(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(data, actions)
    }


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
     * All eight values go over positionally in declared order. Several share a type, so a mismatch
     * with the provider's order would still compile while sending values to the wrong slots.
     */
    override fun onConfigurationChanged(width: Int?, height: Int?, packaging: String?, printSetting: PrintSetting?, bindingCreation: String?, border: Border?, shutterUp: Boolean?, printMeta: PrintMeta?) {
        snippetInteractionProvider.onConfigurationChanged(
            width,
            height,
            packaging,
            printSetting,
            bindingCreation,
            border,
            shutterUp,
            printMeta
        )
    }


    override fun onCopyTapped(zShareSnippetDataType1: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(zShareSnippetDataType1)
    }


    /**
     * The checked state is forwarded; no credit selection is stored here.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }


    override fun onCrystalBottomContainerButtonClicked(zCrystalSnippetDataType6: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(zCrystalSnippetDataType6)
    }


    /**
     * This CrystalSnippetDataType1 is the imported one from the zomato organisms package. The V2
     * callbacks below name a different class with the same simple name by its full
     * calvizoCommonsKit path.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }


    /**
     * rating is an Int passed without any range check.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, zCrystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(
            actionData,
            zCrystalSnippetDataType1,
            rating
        )
    }


    override fun onCrystalSnippet1RatingViewClicked(outOfRatingClickedAction: ActionItemData?, zCrystalSnippetDataType1: CrystalSnippetDataType1?, ratingProgress: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(
            outOfRatingClickedAction,
            zCrystalSnippetDataType1,
            ratingProgress
        )
    }


    override fun onCrystalSnippet1RightIconClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(actionData)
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


    override fun onCrystalSnippetType6BottomButtonClicked(snippetData: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(snippetData)
    }


    override fun onCrystalSnippetType6Clicked(snippetData: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(snippetData)
    }


    override fun onCrystalSnippetType6RightIcon2Clicked(snippetData: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(snippetData)
    }


    /**
     * The secondary actions provider rides along with the tapped action and the snippet data, in
     * that order.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData?,
        secondaryActions: SecondaryActionsProvider?,
        snippetData: CrystalSnippetDataType6?
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(
            data,
            secondaryActions,
            snippetData
        )
    }


    override fun onCrystalSnippetV2Type2Clicked(crystalSnippetDataType2: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(crystalSnippetDataType2)
    }


    override fun onCrystalV2RightButtonClicked(type: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(type)
    }


    override fun onCrystalV2Type1BottomButtonClicked(type: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(type)
    }


    override fun onCrystalV2Type1Clicked(type: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(type)
    }


    /**
     * parentObjectId may be null and is passed as is.
     */
    override fun onCustomButtonClicked(actionData: ActionItemData?, parentObjectId: String?) {
        snippetInteractionProvider.onCustomButtonClicked(actionData, parentObjectId)
    }


    override fun onCustomStripClicked(customStripData: CustomStripData?, parentObjectId: String?) {
        snippetInteractionProvider.onCustomStripClicked(customStripData, parentObjectId)
    }


    /**
     * Eight arguments go over positionally. width, height and value are all nullable Ints, so the
     * order here must match the provider's parameter order exactly.
     */
    override fun onDecrementClicked(width: Int?, height: Int?, orientation: String?, printSetting: PrintSetting?, sectionType: String, border: Border?, printMeta: PrintMeta?, value: Int?) {
        snippetInteractionProvider.onDecrementClicked(
            width,
            height,
            orientation,
            printSetting,
            sectionType,
            border,
            printMeta,
            value
        )
    }


    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(data)
    }


    override fun onDeliveryInstructionButtonEdited(isEnabled: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEnabled)
    }


    override fun onDeliveryInstructionSnippetExpandStateChange(isExpand: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpand)
    }


    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }


    /**
     * Taps on disabled buttons also only forward; nothing here reverts or records a selection.
     */
    override fun onDisabledCompoundButtonClicked(disabledCompoundButtonData: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(disabledCompoundButtonData)
    }


    override fun onDropdownItemClicked(updatedFormField: FormFieldDataType2?, actionData: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(updatedFormField, actionData)
    }


    override fun onEditButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionData)
    }


    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }


    /**
     * A button tap on an error view is forwarded, separately from onErrorMain, which builds the
     * overlay itself.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }


    /**
     * Errors are the one interaction this class handles itself instead of passing on. Every
     * request type ends in the same error overlay, because requestType is ignored. The throwable,
     * which may be null, only picks the screen type shown. The retry lambda captures this view
     * model, so a retry always loads the filters again (setData(SET)), whatever request failed.
     */
    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        // Show the error overlay; its retry action loads the filters again
        _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.errorWithDefaults(
            getCuratedScreenType(throwable),
            { setData(DataSetType.SET) }
        )
    }


    /**
     * isFullscreen and playbackInfo go over with the snippet; playback is not tracked here.
     */
    override fun onExpandButtonClicked(snippet: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isFullscreen: Boolean) {
        snippetInteractionProvider.onExpandButtonClicked(snippet, playbackInfo, isFullscreen)
    }


    override fun onExpandableTextClicked(snippet: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(snippet)
    }


    override fun onFabSnippetClicked(fabSnippetData: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(fabSnippetData)
    }


    override fun onFavoriteIconClicked(zImageTextSnippetType38Data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(zImageTextSnippetType38Data)
    }


    override fun onFeedbackButtonClicked(feedbackActionItem: ActionItemData?, position: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(feedbackActionItem, position)
    }


    /**
     * Focus changes are forwarded without any field reference attached.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }


    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    override fun onFooterClicked(snippetData: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(snippetData)
    }


    /**
     * The typed text and the view go over unread; the view is not stored.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }


    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }


    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }


    /**
     * The dropdown items list may be null and is forwarded as null.
     */
    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?, dropdownItems: List<ActionItemData>?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, dropdownItems)
    }


    /**
     * root and textboxView are non-null views passed through without being kept.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(
            root,
            textboxView,
            hasFocus
        )
    }


    /**
     * inputFieldText is Any? and dataChanged is Boolean?; both are forwarded without checks or
     * conversion.
     */
    override fun onFormFieldUpdated(updatedFormField: IFormValidatable?, inputFieldText: Any?, dataChanged: Boolean?) {
        snippetInteractionProvider.onFormFieldUpdated(updatedFormField, inputFieldText, dataChanged)
    }


    override fun onFormSnippetEditTextHasFocus(formData: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(formData)
    }


    /**
     * Both arguments are non-null; the playback state in playbackInfo is passed untouched.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }


    /**
     * The sharable view may be null and is not retained here.
     */
    override fun onGameSnippetType1AssetClicked(clickAction: ActionItemData?, sharableView: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(clickAction, sharableView)
    }


    override fun onGameSnippetType2AssetClicked(clickAction: ActionItemData?, sharableView: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(clickAction, sharableView)
    }


    override fun onGiftWrappingSnippetClick(snippet: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(snippet)
    }


    override fun onGridBottomBgClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(data)
    }


    override fun onGridContainerViewClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(data)
    }


    override fun onGridTopBgClicked(data: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(data)
    }


    override fun onGroupImageSnippetClick(groupImageData: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(groupImageData)
    }


    override fun onGroupImageV2SnippetClick(groupImageData: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(groupImageData)
    }


    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }


    override fun onHeaderRightIcon2Clicked(
        headerData: ImageTextDataTypeHeader?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(headerData, data)
    }


    override fun onHeaderRightIconClicked(headerData: ImageTextDataTypeHeader?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIconClicked(headerData, data)
    }


    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }


    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }


    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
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


    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }


    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }


    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
    }


    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }


    /**
     * tag may be null and is passed as is.
     */
    override fun onHideFooter(tag: String?) {
        snippetInteractionProvider.onHideFooter(tag)
    }


    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(data)
    }


    /**
     * The old position comes before the new one; both are passed without being compared.
     */
    override fun onHorizontalContainerSnapPositionChange(
        oldPosition: Int,
        newPosition: Int,
        data: BHorizontalContainerData?
    ) {
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(
            oldPosition,
            newPosition,
            data
        )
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


    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }


    /**
     * type is a free-form String passed unchanged; the view model does not branch on it.
     */
    override fun onHorizontalRVItemInteraction(type: String?, horizontalRvData: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(type, horizontalRvData)
    }


    /**
     * The rail and its view go to the provider; the view is not retained.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }


    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(data)
    }


    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(data)
    }


    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(data)
    }


    /**
     * The impressions list may be null and is forwarded as is.
     */
    override fun onImageLoadingStatusChange(impressions: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(impressions)
    }


    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(data)
    }


    /**
     * Non-null data; the three type-32 callbacks differ only in which part of the snippet was
     * tapped.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }


    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }


    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }


    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }


    /**
     * The four type-33 callbacks all take non-null data and forward it unchanged.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }


    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }


    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }


    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }


    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) {
        snippetInteractionProvider.onImageTextTagSnippetClicked(data)
    }


    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }


    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }


    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }


    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }


    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }


    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }


    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }


    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }


    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }


    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }


    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }


    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }


    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }


    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(data)
    }


    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(data)
    }


    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }


    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(data)
    }


    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }


    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(data)
    }


    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }


    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(data)
    }


    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }


    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }


    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }


    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(data)
    }


    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }


    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(data)
    }


    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(data)
    }


    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }


    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(data)
    }


    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }


    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }


    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(data)
    }


    /**
     * The button state data comes before the snippet data, in declared order.
     */
    override fun onImageTextType43ButtonClick(currentStateData: ButtonData?, data: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(currentStateData, data)
    }


    override fun onImageTextType43Click(actionItemData: ActionItemData?, data: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData, data)
    }


    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }


    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }


    /**
     * Only the WeakReference travels; the view model never unwraps it, so it holds no strong
     * reference to the view.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, viewWR: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, viewWR)
    }


    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }


    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }


    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(data)
    }


    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }


    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }


    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }


    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }


    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }


    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        // From here through onPromoCardBottomButtonClick, the calls go through
        // interactionProvider. It returns snippetInteractionProvider, so they reach the same
        // object as the forwarders before and after.
        interactionProvider.onImageUnboundedCardClicked(data)
    }


    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) {
        interactionProvider.onImageWithOverlappingTextButtonClicked(data)
    }


    /**
     * Eight arguments are forwarded positionally. quantity, maxQuantity and stepQuantity are all
     * Int?, so their order must match the provider's.
     */
    override fun onIncrementClicked(
        quantity: Int?,
        maxQuantity: Int?,
        id: String?,
        setting: PrintSetting?,
        sectionType: String,
        border: Border?,
        meta: PrintMeta?,
        stepQuantity: Int?
    ) {
        interactionProvider.onIncrementClicked(
            quantity,
            maxQuantity,
            id,
            setting,
            sectionType,
            border,
            meta,
            stepQuantity
        )
    }


    override fun onInfoRailType4Clicked(actionData: ActionItemData) {
        interactionProvider.onInfoRailType4Clicked(actionData)
    }


    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData?) {
        interactionProvider.onInfoRailType4RightIconClicked(actionData)
    }


    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        interactionProvider.onInfoRailType5AnimationFinished(data)
    }


    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        interactionProvider.onInfoRailType5AnimationStarted(data)
    }


    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        interactionProvider.onInfoRailType5ButtonClicked(data)
    }


    override fun onInfoRailType9ButtonClick(actionData: ButtonData?) {
        interactionProvider.onInfoRailType9ButtonClick(actionData)
    }


    override fun onInformationStripOfferClick(offerData: OfferCarouselItemSnippetData?) {
        interactionProvider.onInformationStripOfferClick(offerData)
    }


    override fun onInformationStripRightIconClicked(offerData: OfferCarouselItemSnippetData?) {
        interactionProvider.onInformationStripRightIconClicked(offerData)
    }


    /**
     * The input text is passed raw, without trimming or an empty check.
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, inputText: String) {
        interactionProvider.onInputFieldButtonClick(data, inputText)
    }


    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        interactionProvider.onInputFieldFocused(data)
    }


    override fun onInputFocusChanged(
        hasFocus: Boolean,
        textInputLayoutSnippetData: TextInputLayoutSnippetData?
    ) {
        interactionProvider.onInputFocusChanged(hasFocus, textInputLayoutSnippetData)
    }


    override fun onInputImageTextSnippetButtonClickHandled(
        data: BInputImageTextSnippetData?,
        buttonIndex: Int
    ) {
        interactionProvider.onInputImageTextSnippetButtonClickHandled(data, buttonIndex)
    }


    override fun onInputImageTextSnippetTitleClicked(imageTextSnippetData: BInputImageTextSnippetData?) {
        interactionProvider.onInputImageTextSnippetTitleClicked(imageTextSnippetData)
    }


    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        interactionProvider.onInputRightButtonClicked(data)
    }


    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        interactionProvider.onInputTextChanged(textInputLayoutSnippetData)
    }


    override fun onInputTextErrorShown() {
        interactionProvider.onInputTextErrorShown()
    }


    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        interactionProvider.onInstructionListingBottomButtonClicked(data)
    }


    /**
     * The params String is forwarded without parsing.
     */
    override fun onInstructionParamsUpdated(params: String?) {
        interactionProvider.onInstructionParamsUpdated(params)
    }


    override fun onInteractiveLottieSnippetType1Clicked(data: InteractiveLottieSnippetDataType1?) {
        interactionProvider.onInteractiveLottieSnippetType1Clicked(data)
    }


    override fun onInteractiveLottieSnippetType1RightAnimationClicked(data: InteractiveLottieSnippetDataType1?) {
        interactionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(data)
    }


    override fun onItemClicked(data: RailItemsData?) {
        interactionProvider.onItemClicked(data)
    }


    override fun onLeftImageClicked(dataType2: CrystalSnippetDataType2) {
        interactionProvider.onLeftImageClicked(dataType2)
    }


    /**
     * An overlay button tap is forwarded, not handled: it does not run the retry set up in
     * onErrorMain.
     */
    override fun onLoadingErrorOverlayButtonClick(loadingErrorOverlayDataType: LoadingErrorOverlayDataType?) {
        interactionProvider.onLoadingErrorOverlayButtonClick(loadingErrorOverlayDataType)
    }


    override fun onLocationFieldTextChanged(addressField: AddressField?) {
        interactionProvider.onLocationFieldTextChanged(addressField)
    }


    override fun onMapExpandCollapseToggle(
        crystalMapSnippetData: CrystalMapSnippetData?,
        isExpanded: Boolean
    ) {
        interactionProvider.onMapExpandCollapseToggle(crystalMapSnippetData, isExpanded)
    }


    /**
     * actionDataProvider may be null and is passed as null.
     */
    override fun onMaxQuantityAdded(actionDataProvider: ActionDataProvider?) {
        interactionProvider.onMaxQuantityAdded(actionDataProvider)
    }


    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaLoaderStarted(data)
    }


    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaLoaderStopped(data)
    }


    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaPreviewClickableTitleClicked(data)
    }


    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaPreviewOverlayClicked(data)
    }


    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaPreviewSnippetClicked(data)
    }


    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaPreviewSnippetLoadingComplete(data)
    }


    override fun onMenuItemDescriptionExpanded(imageTextDataType36: ImageTextSnippetDataType36?) {
        interactionProvider.onMenuItemDescriptionExpanded(imageTextDataType36)
    }


    /**
     * Returns the provider's answer unchanged, so whether a stepper add is allowed is decided
     * entirely there.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return interactionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }


    /**
     * Decrement returns nothing, unlike increment below, whose Boolean also comes from the
     * provider.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(dataProvider: ActionDataProvider?) {
        interactionProvider.onMetadataInterfaceStepperDecrementClicked(dataProvider)
    }


    /**
     * The Boolean comes straight from the provider; the view model adds no condition of its own.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(dataProvider: ActionDataProvider?): Boolean {
        return interactionProvider.onMetadataInterfaceStepperIncrementClicked(dataProvider)
    }


    override fun onMetadataInterfaceStepperTapped(dataProvider: ActionDataProvider?) {
        interactionProvider.onMetadataInterfaceStepperTapped(dataProvider)
    }


    override fun onMetdataInterfaceItemViewed(actionDataProvider: ActionDataProvider?) {
        interactionProvider.onMetdataInterfaceItemViewed(actionDataProvider)
    }


    override fun onMultilineButtonClicked(actionData: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        interactionProvider.onMultilineButtonClicked(actionData, data)
    }


    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        interactionProvider.onMultilineTextSnippet1Clicked(data)
    }


    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        interactionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }


    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        interactionProvider.onMultilineType2BottomContainerButtonClick(buttonData)
    }


    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        interactionProvider.onMultilineType2SnippetClick(data)
    }


    /**
     * isMuted is passed as received; no mute state is kept here.
     */
    override fun onMuteButtonClicked(
        data: V2ImageTextSnippetType68Data?,
        isMuted: Boolean
    ) {
        interactionProvider.onMuteButtonClicked(data, isMuted)
    }


    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        interactionProvider.onNotifyMeTextClicked(data)
    }


    /**
     * Five arguments, including the current index and the list of unlocked offers, go over
     * untouched in declared order.
     */
    override fun onNudgeClicked(
        nudgeData: RightNudgeData,
        lockedOfferData: OfferCarouselItemSnippetData?,
        currentIndex: Int,
        unlockedOffers: List<String>,
        nextOfferData: OfferCarouselItemSnippetData?
    ) {
        interactionProvider.onNudgeClicked(nudgeData, lockedOfferData, currentIndex, unlockedOffers, nextOfferData)
    }


    override fun onOfferStripAnimationComplete() {
        interactionProvider.onOfferStripAnimationComplete()
    }


    override fun onOfferStripConfettiShown(nudgeData: OfferCarouselItemSnippetData?) {
        interactionProvider.onOfferStripConfettiShown(nudgeData)
    }


    /**
     * The action list is non-null and forwarded whole.
     */
    override fun onOfferTimerEnded(actionDataArrayList: List<ActionItemData>) {
        interactionProvider.onOfferTimerEnded(actionDataArrayList)
    }


    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?) {
        interactionProvider.onOrderHistoryType1SnippetBottomContainerClicked(actionItemData)
    }


    override fun onOrderHistoryType1SnippetClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        interactionProvider.onOrderHistoryType1SnippetClicked(snippetData)
    }


    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?) {
        interactionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionItemData)
    }


    override fun onOrderHistoryType1SnippetStatusClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        interactionProvider.onOrderHistoryType1SnippetStatusClicked(snippetData)
    }


    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?) {
        interactionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData)
    }


    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {
        interactionProvider.onOrderHistoryType2BottomLeftButtonClicked(buttonData)
    }


    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        bottomLeftButtonData: ActionItemData?
    ) {
        interactionProvider.onOrderHistoryType2ButtonClicked(snippetData, bottomLeftButtonData)
    }


    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {
        interactionProvider.onOrderHistoryType2HandleCLickAction(actionItemData)
    }


    /**
     * currentRating is passed without a range check, after the snippet and button data.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        bottomLeftButtonData: ActionItemData?,
        currentRating: Int
    ) {
        interactionProvider.onOrderHistoryType2RatingChanged(snippetData, bottomLeftButtonData, currentRating)
    }


    /**
     * actionId, action data and the container view go over in that order; the view is not kept.
     */
    override fun onOrderHistoryType2RightIconClicked(
        actionId: String?,
        actionData: ActionItemData?,
        snippetContainer: View?
    ) {
        interactionProvider.onOrderHistoryType2RightIconClicked(actionId, actionData, snippetContainer)
    }


    override fun onOrderHistoryType2SnippetBottomContainerClicked(actionData: OrderHistorySnippetType2BottomContainer?) {
        interactionProvider.onOrderHistoryType2SnippetBottomContainerClicked(actionData)
    }


    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) {
        interactionProvider.onOrderHistoryType2SnippetClicked(snippetData)
    }


    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) {
        interactionProvider.onOrderHistoryType2SnippetTopContainerClicked(snippetData)
    }


    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        bottomButtonData: ActionItemData?
    ) {
        interactionProvider.onOrderHistoryType2TopRightButtonClicked(snippetData, bottomButtonData)
    }


    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        interactionProvider.onOrderRatingClicked(data)
    }


    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        interactionProvider.onOrderRatingClickedV2(data)
    }


    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) {
        interactionProvider.onOrderRatingsClicked(data)
    }


    override fun onOverlayAnimationClick(universalRvData: UniversalRvData?) {
        interactionProvider.onOverlayAnimationClick(universalRvData)
    }


    override fun onOverlayBadgeClicked(emptyCartSuccessActions: List<ActionItemData>?) {
        interactionProvider.onOverlayBadgeClicked(emptyCartSuccessActions)
    }


    /**
     * isVisible is a nullable Boolean forwarded as given.
     */
    override fun onOverlayStateChanged(emptyCartSuccessActions: List<ActionItemData>?, isVisible: Boolean?) {
        interactionProvider.onOverlayStateChanged(emptyCartSuccessActions, isVisible)
    }


    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        interactionProvider.onPaymentOptionClicked(data)
    }


    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        interactionProvider.onPdpVideoSnippetClicked(data)
    }


    /**
     * The clicked pill is passed separately from the snippet that holds it.
     */
    override fun onPillType2Clicked(data: PillSnippetType2Data?, clickedPill: PillSnippetType2Data.PillData?) {
        interactionProvider.onPillType2Clicked(data, clickedPill)
    }


    override fun onPlanWidgetSnippetType3Click(
        snippetContainer: View,
        planWidgetSnippetDataType3: PlanWidgetSnippetDataType3?
    ) {
        interactionProvider.onPlanWidgetSnippetType3Click(snippetContainer, planWidgetSnippetDataType3)
    }


    /**
     * The new position comes first here, the reverse of onHorizontalContainerSnapPositionChange;
     * each is passed in its own declared order.
     */
    override fun onPositionSelected(
        position: Int,
        oldPosition: Int,
        dataWithEndText: ZTvSwitchDataWithEndText
    ) {
        interactionProvider.onPositionSelected(position, oldPosition, dataWithEndText)
    }


    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        interactionProvider.onPreferenceCheckBoxClick(data)
    }


    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        interactionProvider.onPrintKnowMoreClicked(data)
    }


    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        interactionProvider.onProductBundlePreviewSubtitleClicked(data)
    }


    /**
     * The non-null action list is forwarded whole.
     */
    override fun onProgressComplete(emptyCartSuccessActions: List<ActionItemData>) {
        interactionProvider.onProgressComplete(emptyCartSuccessActions)
    }


    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        interactionProvider.onPromoApplyClicked(data)
    }


    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        interactionProvider.onPromoCardBottomButtonClick(data)
    }


    /**
     * From here on, calls name snippetInteractionProvider directly again; it is the same object
     * interactionProvider returns.
     */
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


    override fun onPromotionWidgetAnimationShown(text: String?) {
        snippetInteractionProvider.onPromotionWidgetAnimationShown(text)
    }


    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }


    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }


    /**
     * The rating arrives as a String and is passed on without parsing.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }


    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isChecked: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, isChecked)
    }


    override fun onRatingChangedV2(ratingData: ImageTextRatingSnippetDataV2?, isChecked: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(ratingData, isChecked)
    }


    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }


    /**
     * text may be null and is forwarded with the rating data.
     */
    override fun onRatingReset(text: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(text, data)
    }


    override fun onRatingResetV2(text: String?, ratingData: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(text, ratingData)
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


    override fun onRestaurantClick(data: ZResCardBaseData?, primaryAction: ActionItemData?, secondaryAction: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, primaryAction, secondaryAction)
    }


    /**
     * Forwarded only: this retry does not call setData, unlike the retry action built in
     * onErrorMain.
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


    override fun onRightButtonClicked(lite: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(lite)
    }


    /**
     * The view is non-null and not stored.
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


    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }


    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(data)
    }


    /**
     * The nested checked state and the Boolean go over alongside the data, in declared order.
     */
    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        checkedState: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onSearchBarToggleClicked(data, checkedState, isChecked)
    }


    override fun onSearchMicClicked(data: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(data)
    }


    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }


    /**
     * Any selectable snippet type is accepted through the star projection and passed on unchanged.
     */
    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(data)
    }


    override fun onSelectionToggle(data: BTextToggleSnippetData?, stateData: TextToggleStateData?) {
        snippetInteractionProvider.onSelectionToggle(data, stateData)
    }


    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }


    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }


    override fun onShipmentWidgetShown(data: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(data)
    }


    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }


    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }


    override fun onSnippetClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSnippetClick(data)
    }


    override fun onSnippetClicked(data: VerticalContainerData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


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


    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }


    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }


    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }


    /**
     * The Boolean callback is handed on unwrapped and uncalled, so the toggle result reaches the
     * caller only if the provider invokes it.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }


    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }


    /**
     * The four stepper forwarders share one shape: a tracking source and an action list, both
     * nullable, passed unchanged.
     */
    override fun onStepperAtcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, list)
    }


    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, list)
    }


    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, list)
    }


    override fun onStepperRfcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, list)
    }


    override fun onSubTitleSuffixClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(keywords)
    }


    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSubtitleClicked(data)
    }


    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onSubtitleSuffixClicked(data)
    }


    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }


    /**
     * View and data go over; the switch state is not read here.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }


    /**
     * index is forwarded without checks.
     */
    override fun onTabLayoutScrolled(index: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(index)
    }


    /**
     * index and subIndex are passed without checks against the tab data.
     */
    override fun onTabSelected(index: Int, subIndex: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(index, subIndex, data)
    }


    /**
     * interactionType is a plain String that the view model does not inspect.
     */
    override fun onTabSelectedUpdated(
        index: Int,
        position: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        snippetInteractionProvider.onTabSelectedUpdated(index, position, data, interactionType)
    }


    /**
     * position may be null and is forwarded as null.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }


    /**
     * Unselecting a tab changes no state in this view model.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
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
     * The view is non-null and not kept after the call.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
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

    /**
     * This override and every one below it passes its arguments straight to the injected provider,
     * unchanged and in the same order. The view model adds no filtering, null checks or state of
     * its own, so any behaviour change belongs in the provider. A new method on
     * BaseCalvizoSnippetInteractionProvider needs a matching forwarder here, or the class falls
     * back to whatever the interface declares.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }


    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }


    /**
     * clickCallback is the second argument and may be null; it is not invoked here.
     */
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        clickCallback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, clickCallback)
    }


    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }


    /**
     * The rating Int goes over without clamping.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }


    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(data)
    }


    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }


    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }


    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }


    /**
     * sourceId is non-null while the view may be null; neither is stored.
     */
    override fun onToggleInteracted(checkData: ToggleButtonData?, sourceId: String, v: View?) {
        snippetInteractionProvider.onToggleInteracted(checkData, sourceId, v)
    }


    /**
     * isCheckBoxChecked and actionType follow the data, in declared order.
     */
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        isCheckBoxChecked: Boolean,
        actionType: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            actionItemData,
            data,
            isCheckBoxChecked,
            actionType
        )
    }


    override fun onTimerFinish(actionData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(actionData)
    }


    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionItemData)
    }


    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }


    /**
     * Both the action list and its entries may be null.
     */
    override fun onTransitionProgressChange(actions: List<ActionItemData?>?) {
        snippetInteractionProvider.onTransitionProgressChange(actions)
    }


    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(data)
    }


    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(data)
    }


    override fun onTopMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onTopMediaClicked(data, sharedViewProvider)
    }


    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(data)
    }


    override fun onTooltipItemClick(data: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(data)
    }


    /**
     * The config type is the one nested in ShowTooltipActionData.
     */
    override fun onTooltipDismiss(tooltipItemConfig: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(tooltipItemConfig)
    }


    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }


    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }


    override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onToggleButtonClicked(data, type)
    }


    override fun onTicketClick(data: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(data)
    }


    /**
     * The action list may contain null entries, which reach the provider as nulls; the increment
     * and decrement forwarders below have the same shape.
     */
    override fun onTextStepperSnippetIncrementFail(
        textStepperSnippetData: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(
            textStepperSnippetData,
            actions
        )
    }


    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }


    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }


    /**
     * The WeakReference is passed without being dereferenced.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }


    override fun onTextStepperSnippetIncrement(
        textStepperSnippetData: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrement(
            textStepperSnippetData,
            actions
        )
    }


    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(item)
    }


    override fun onType39RightButtonClicked(
        checkData: ImageTextSnippetDataType39?,
        clickCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(checkData, clickCallback)
    }


    override fun onTextStepperSnippetDecrement(
        textStepperSnippetData: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(
            textStepperSnippetData,
            actions
        )
    }


    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }


    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }


    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }


    /**
     * The checkbox state travels with the action and item, last in order.
     */
    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        isCheckBoxChecked: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(actionItemData, item, isCheckBoxChecked)
    }


    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(item)
    }


    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }


    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }


    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }


    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }


    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }


    /**
     * data is typed Any?, so any object, or null, reaches the provider without a type check.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }


    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }


    /**
     * The checked state comes before the action data here.
     */
    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, actionData)
    }


    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }


    override fun onTipsSnippetType1ToggleKeyboard(showKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(showKeyboard)
    }


    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }


    /**
     * postbackParams is passed as the raw String.
     */
    override fun onTipsSnippetType1Click(
        data: ZTipPillViewData?,
        postbackParams: String?
    ) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, postbackParams)
    }


    override fun onTipRiderButtonClicked(tip: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(tip)
    }


    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }


    override fun onTypeBottomCtaClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(actionItemData)
    }


    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(data)
    }


    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(data)
    }


    override fun onTypeBaseProductCardItemClicked(baseProductCardData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(baseProductCardData)
    }


    /**
     * Product-card clicks and additions carry the active variants; the removal forwarders further
     * down carry allVariants instead.
     */
    override fun onTypeBaseProductCardV2ItemClicked(
        data: BaseProductCardDataV2?,
        activeVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(data, activeVariants)
    }


    override fun onTypeBaseProductCardV2BottomButton(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(item)
    }


    override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(data)
    }


    override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(data)
    }


    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(data)
    }


    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData?,
        activeVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, activeVariants)
    }


    override fun onTypeBaseProductCardV2ProductAdded(
        data: BaseProductCardDataV2?,
        activeVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(data, activeVariants)
    }


    /**
     * allVariants, not activeVariants, is the list passed on a removal.
     */
    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData?,
        allVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(data, allVariants)
    }


    override fun onTypeBaseProductCardV2ProductRemoved(
        data: BaseProductCardDataV2?,
        allVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(data, allVariants)
    }


    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }


    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(data)
    }


    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }


    override fun onTypeBaseProductCardV2NotifyMeClicked(
        data: BaseProductCardDataV2?,
        activeVariants: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(data, activeVariants)
    }


    override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardMyListClick(data)
    }


    override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(data)
    }


    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }


    override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(data)
    }


    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }


    /**
     * Non-null item; the custom button callbacks for both card versions take only the card data.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(
        item: BaseProductCardData
    ) {
        snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }


    override fun onTypeBaseProductCardV2CustomButtonClicked(
        item: BaseProductCardDataV2
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)
    }


    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(data)
    }


    override fun onTypeCompoundButtonClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonClicked(data)
    }


    override fun onTypeCompoundButtonIconClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonIconClicked(data)
    }


    override fun onTypeCompoundButtonImageClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClicked(data)
    }


    override fun onTypeCompoundButtonImageClickedWhenDisabled(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(data)
    }


    /**
     * The initial action callback does not change the filter selection here.
     */
    override fun onTypeCompoundButtonInitialAction(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(data)
    }


    override fun onTypeCompoundButtonRightButtonClicked(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(data)
    }


    /**
     * Selecting and unselecting a compound button are only forwarded; filter selection changes go
     * through updateCheckBoxSelection.
     */
    override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(data)
    }


    override fun onTypeCompoundButtonStateChanged(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonStateChanged(data)
    }


    override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(data)
    }


    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }


    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }


    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(data)
    }


    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)
    }

    override fun onVerticalSelectableType2Clicked(data: VerticalImageTextSelectableSnippetDataType2?) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(data)
    }


    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(data)
    }


    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(data)
    }


    override fun onTypePromiseTimeSubtitleTagClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(data)
    }


    override fun onTypePillClicked(data: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(data)
    }


    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(data)
    }


    /**
     * progress is a Float passed without clamping to any range.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }


    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)
    }


    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(data)
    }


    /**
     * The toast message is passed on; nothing is shown from here.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)
    }


    override fun onTypeProductCardItemClicked(data: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(data)
    }


    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }


    /**
     * The ApiCallCallback follows the button data and is not invoked here.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }


    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(data)
    }


    override fun onVideoSnippetType4Clicked(data: ActionItemData?, payload: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data, payload)
    }


    override fun onVideoSnippetType4Impression(data: ActionItemData?, payload: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, payload)
    }


    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }


    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }


    /**
     * The decoupledEnabled flag is passed as received.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, decoupledEnabled: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, decoupledEnabled)
    }


    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, text: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, text)
    }


    override fun onTypeReceiverProductCardDisabledProductAdded(product: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(product)
    }


    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(data)
    }


    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(data)
    }


    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }


    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }


    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionItemData)
    }


    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }


    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }


    override fun onVideoShowcaseButtonClicked(
        clickAction: ActionItemData?,
        clickPayload: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(clickAction, clickPayload)
    }


    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(item)
    }


    override fun onV2Type13ItemClicked(clickAction: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(clickAction)
    }


    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(item)
    }


    override fun onV2ImageTextSnippetType14Clicked(item: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(item)
    }


    override fun onZV2ImageTextSnippetType20Clicked(view: View, item: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, item)
    }


    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }


    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }


    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }


    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }


    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }


    override fun onTypeIconClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(item)
    }


    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }


    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }


    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, type: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, type)
    }


    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }


    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }


    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }


    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }


    /**
     * proceedByDefault is passed as received; this class does not act on it.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, proceedByDefault: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, proceedByDefault)
    }


    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }


    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }


    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, clickPayload: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, clickPayload)
    }


    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, clickPayload: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, clickPayload)
    }


    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }


    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }


    override fun onTypeListItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(actionItemData)
    }


    override fun onV2Type13RightButtonClicked(data: ButtonData?, postBackParam: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, postBackParam)
    }


    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }


    /**
     * absoluteTimeStampMillis is passed unchanged with the url and the muted flag.
     */
    override fun onVideoCarouselPositionChange(url: String?, muted: Boolean, absoluteTimeStampMillis: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(url, muted, absoluteTimeStampMillis)
    }


    override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(data)
    }


    override fun onVideoCompleted(url: String?, id: String?) {
        snippetInteractionProvider.onVideoCompleted(url, id)
    }


    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }


    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(data)
    }


    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }


    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }


    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }


    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripTypeData?, actionItemDataList: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actionItemDataList)
    }


    /**
     * tabId is non-null and widgetType may be null; both follow the action data.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        widgetType: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, widgetType)
    }


    override fun onVideoSoundToggled(muted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(muted)
    }


    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }


    /**
     * position is passed without a bounds check.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }


    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }


    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }


    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }


    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }


    /**
     * The receiver product forwarders pass the data and its action list, in that order.
     */
    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        actionItemDataList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(data, actionItemDataList)
    }


    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        actionItemDataList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(data, actionItemDataList)
    }


    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripTypeData?,
        actionItemDataList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actionItemDataList)
    }


    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripTypeData?,
        actionItemDataList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actionItemDataList)
    }



    /**
     * Starts a full reload. It cancels the running load, shows the full-screen shimmer, then
     * launches FiltersSetDataBlock with the type, an empty response holder and this view model.
     * onErrorMain's retry calls it with SET.
     */
    fun setData(type: DataSetType) {
        // Cancelled first so that an older load, including a main-section fetch from
        // fetchFiltersOptions, cannot publish after this reload begins.
        filtersJob?.cancel()
        // An empty holder whose element is still null; the block receives it together with this
        // view model.
        val filtersResponse = Ref.ObjectRef<FiltersResponseModel>()
        // Shown before the job starts. showShimmer2 posts, so the overlay updates when the main
        // thread handles it.
        showShimmer2(FilterShimmerType.FULL_SCREEN)

        // The launched job is stored in filtersJob, so the next setData or fetchFiltersOptions
        // call can cancel it.
        filtersJob = viewModelScope.launch(apiCoroutineContext) {
            // Fetches (SET) or clears and refetches (RESET), publishes the response and the
            // selected-filter context, and hides the shimmer.
            FiltersSetDataBlock(type, filtersResponse, this@FiltersViewModel).invoke()
        }
    }


    /**
     * Turns the left section's widgets into list items. It touches neither the repository nor any
     * LiveData and returns a new holder on each call.
     */
    fun transformLeftSectionData(widgetsData: FiltersResponseModel): RvListHolder{
        // A missing page, left section or object list gives an empty list, so the holder is empty
        // rather than the call failing.
        val widgetList = widgetsData.page
            ?.leftSection
            ?.objects
            .orEmpty()

        // Uses the same shouldWrapList flag as the main section transform.
        val transformedList = WidgetTransformers.transformAll(widgetList, shouldWrapList = true)
        return RvListHolder(transformedList)
    }


    /**
     * Splits the main section's widgets: search widgets only turn the search bar on, and the rest
     * become list items. It also rebuilds the repository's search button list and sets
     * showSearchBar with value, so it must run on the main thread.
     */
    fun transformMainSectionData(widgetsData: FiltersResponseModel): RvListHolder {
        var showSearchPresent = false
        // Collects every non-search widget, in response order.
        val widgetsList = ArrayList<WidgetModel<BaseWidgetData>>()
        // Widgets of type 136 are not listed; they only switch the search bar on
        widgetsData.page?.objects?.forEach {
            // Example: objects of types 136, A and B leave two widgets in widgetsList and set the
            // flag. Objects of types A and B alone leave both in the list and the flag false.
            if (it.type == 136) {
                showSearchPresent = true
            } else {
                widgetsList.add(it)
            }
        }

        // Only the non-search widgets are transformed.
        val transformedList =
            WidgetTransformers.transformAll(widgetsList, shouldWrapList = true)

        // Search buttons replace the repository's original list on every call, so repeated
        // transforms of the same response keep one entry per button.
        repository.getOriginalSearchCompoundButtonList().clear()
        // Only top-level items of the transformed list are checked; an item nested inside another
        // item is not added.
        transformedList.forEach {
            if (it is CompoundButtonDataTypeWithSuffixText) {
                repository.getOriginalSearchCompoundButtonList().add(it)
            }
        }

        // False when the page or its objects are missing, since the loop then never runs.
        _showSearchBar.value = showSearchPresent

        return RvListHolder(transformedList)
    }


    /**
     * Loads a filter selection from button actions. For each action that changes the page URI or
     * fetches an API, the filters map in its parameters replaces the repository's selection. A
     * null list does nothing, and actions of other types are skipped.
     */
    fun setApplyBtnActions(buttonActions: List<ActionItemData>?) {
        buttonActions?.forEach { actionItemData ->
            if (actionItemData.actionData is ChangePageUriActionData) {
                val data = actionItemData.actionData as? ChangePageUriActionData
                data?.uri.orEmpty()

                // Example: an action whose bodyParamsMap has filters {brand=[A]} sets the
                // selection to that map. One with no filters key, or a value that is not a map,
                // clears it to an empty LinkedHashMap.
                val filters = data?.apiParams?.bodyParamsMap?.get("filters") as? MutableMap<String, Any>
                // Each matching action replaces the selection instead of merging, so with several
                // matching actions the last one decides.
                repository.setSelectedFiltersMap(filters ?: LinkedHashMap())

            } else if (actionItemData.actionData is FetchApiActionData) {
                // Fetch actions follow the same rule, reading filters from extraParams instead of
                // bodyParamsMap.
                val filters = ((actionItemData.actionData as FetchApiActionData).extraParams["filters"]) as? MutableMap<String, Any>
                repository.setSelectedFiltersMap(filters ?: LinkedHashMap())
            }
        }
    }


    /**
     * Sets the result with value, so this must run on the main thread; the search itself happens
     * in the repository.
     */
    fun searchOptionFromList(option: String) {
        val filteredList = repository.searchOptionsFromList(option)
        _searchResultListLiveData.value = filteredList
    }


    /**
     * Maps a checkbox change to a repository update: checked adds and unchecked removes, keyed by
     * the sub type of the item's filter option action.
     */
    fun updateCheckBoxSelection(item: CompoundButtonDataTypeWithSuffixText?) {
        // A null item yields a null update type, but in that case the sub type lookup below
        // returns first.
        val updateType = when (item?.isChecked) {
            true -> FiltersRepository.MapUpdateType.ADD
            false -> FiltersRepository.MapUpdateType.REMOVE
            else -> null
        }
        // Returns without touching the repository or posting when the item, its click action or
        // its sub type is missing, or when the action is not a filter option.
        val subType = (item?.clickAction?.actionData as? FilterOptionActionData)?.subType ?: return
        // A null update type leaves the selection as it is and only republishes the context
        val filterContext = repository.updateSelectedFilterMap(subType, updateType)
        // Posted, so the update may come from any thread. Changes posted before the main thread
        // runs reach observers only as the last context.
        _selectedFilterContextLiveData.postValue(filterContext)
    }


    /**
     * Names the three areas a loading overlay can cover; CHILD_SECTION produces no overlay in
     * either showShimmer2 or hideShimmer.
     */
    enum class FilterShimmerType(type: String) {
        FULL_SCREEN("full_screen"),
        MAIN_SCREEN("main_screen"),
        CHILD_SECTION("child_section")
    }


    /**
     * Passed through setData to FiltersSetDataBlock; the error overlay's retry always uses SET.
     */
    enum class DataSetType(type: String) {
        SET("set"),
        RESET("reset"),
    }
}
