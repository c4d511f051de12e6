/*
 * Holds the state of a print preview screen and turns copy, page and setting changes into list
 * updates and server calls. The first load sends the print type and the held configs.
 * onPostHandleResult then copies the response into the price, page-limit, page-count and config
 * fields and publishes it through LiveData. Stepper, toggle and configuration callbacks change
 * copies and totalPageCount, emit a LayoutDetailsItemUpdater on universalListUpdateFlow, and send
 * the chosen config through updatePrintConfigData, whose reply redraws the preview. Most other
 * snippet callbacks go unchanged to snippetInteractionProvider. setPrintConfig and
 * onApplyToAllButtonClicked change the shared printConfigList in place.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.ApiParamsFetcher
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PriceConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.diffutil.AdapterDiffUpdater
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePreviewSnippetData
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePrintConfigDataRequest
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoPrintPreviewPageRepository
import com.daldelia.quickdelivery.ui.screens.print.repositories.UploadToS3PrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.ValidateFilesRepo
import com.daldelia.quickdelivery.ui.widgets.InfoStripData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.lib.data.interfaces.AdapterUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import android.animation.Animator
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.daldelia.quickdelivery.ui.screens.print.utils.PrintUtils
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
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
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.daldelia.quickdelivery.R
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import java.lang.ref.WeakReference
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlin.jvm.functions.Function1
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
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
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.ui.screens.cart.views.CartDependencyProvider
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintCartManager
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.data.interfaces.UniversalListUpdate
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.daldelia.quickdelivery.common.helpers.ApiParamHelper

/**
 * View model of the print preview screen. Snippet interactions are forwarded to
 * [snippetInteractionProvider].
 */
class CalvizoPrintPreviewPageViewModel(
    private val calvizoPrintPreviewPageRepository: CalvizoPrintPreviewPageRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private var printConfigList: MutableList<PrintConfig>?,
    printS3UploadRepo: UploadToS3PrintRepo,
    validateFilesRepo: ValidateFilesRepo,
    private val printType: Int?,
    private val selectedPrintId: String? = null
) : UploadFilesVM(
    baseCalvizoRepo = calvizoPrintPreviewPageRepository,
    uploadS3Repo = printS3UploadRepo,
    validateFilesRepo = validateFilesRepo
),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Read only by applyPreviewResponse, to pick the fallback product image. The value "b&w" picks
     * the black-and-white image; any other value, null included, picks the colour one.
     */
    var colorSelection: String? = null
        private set

    /**
     * Baseline that the apply button is measured against: getApplyButtonVisibility gives "apply"
     * only for a setting that differs from it. It is set from the response's productConfig,
     * overwritten by onApplyToAllButtonClicked, and sent as default_setting by changePageUri.
     */
    var defaultSetting: PrintSetting? = null
        private set

    /**
     * Replaced on every applied response, so a response without an info strip sets this back to
     * null.
     */
    var infoStrip: InfoStripData? = null
        private set

    /**
     * Upper bound on totalPageCount, checked by onIncrementClicked. It stays 0 until the first
     * response is applied, so before then an increment passes only when it adds no pages and
     * nothing has been counted yet. After that it holds the response's maxPageCount, or 200 when
     * the response gives none.
     */
    private var maxPageCount: Int = 0

    /**
     * Publicly settable. It is sent with every updatePrintConfigData request, and each applied
     * response overwrites it, possibly with null.
     */
    var priceConfig: PriceConfig? = null

    /**
     * Config picked by the latest updatePrintConfigFromPrintId call. It is null before any such
     * call, and stays null when printConfigList is null.
     */
    var printConfig: PrintConfig? = null
        private set

    /**
     * Returns the config whose print id matches [printId] (the last match wins),
     * or the first config when none matches.
     */
    fun getPrintConfigFromPrintId(printId: Int?): PrintConfig? {
        // Starts at 0 so that an id with no match falls back to the first element. The loop never
        // breaks, so with ids "3", "7", "3" and printId 3 the index ends at 2; with printId 9 it
        // stays 0.
        var selectedIndex = 0
        // A null printConfigList skips the loop and makes the method return null. The Int id is
        // turned into text before the comparison, so a null printId is compared as "null" and
        // matches only a config whose printId holds that text.
        printConfigList?.forEachIndexed { i, obj ->
            if (printId.toString() == obj.printId) {
                selectedIndex = i
            }
        }
        // The index is read through getItemSafely rather than by direct list indexing.
        return printConfigList?.let { CommonUtils.getItemSafely(selectedIndex, it) }
    }
    /**
     * Copy count last stored by a stepper, toggle or configuration callback. It stays null until
     * one of them receives a non-null count. updatePrintConfigFromPrintId sends this held value,
     * not a fresh argument, with each config update.
     */
    var copies: Int? = null
        private set

    /**
     * numberOfPages from the response's productConfig, or 0 when that value is absent.
     */
    var pages: Int = 0
        private set

    /**
     * totalNumberOfPages from productConfig, defaulting to 1. totalPageCount reads the same source
     * but defaults to 0.
     */
    var totalPages: Int = 0
        private set

    /**
     * Running page total compared against maxPageCount. Each applied response resets it from
     * totalNumberOfPages. onIncrementClicked raises it and onDecrementClicked lowers it, each by
     * the page count the snippet passes in.
     */
    var totalPageCount: Int = 0
        private set

    /**
     * Sent as choiceType in every config update. updatePrintConfigFromPrintId keeps the previous
     * value when it receives a null selection, so this is never cleared by a callback.
     */
    var sizeSelection: String? = null
        private set

    /**
     * Product image taken from productConfig.imageUrl, or else one of two fixed fallback images
     * chosen by colorSelection.
     */
    var productImageUrl: String? = null
        private set

    /**
     * Read-only view of the actions posted by changePageUri. The getter reads the backing field on
     * each access, so it works even though _actionItemLiveData is declared further down.
     */
    val actionItemLiveData: LiveData<ActionItemData>
        get() = _actionItemLiveData

    /**
     * Receives the whole preview response, null included, as the last field step of
     * applyPreviewResponse. Every field above is already updated when observers are told.
     */
    private val _printComponentsLiveData = MutableLiveData<PrintActivityResponse>()
    val printComponentsLiveData: LiveData<PrintActivityResponse>
        get() = _printComponentsLiveData

    /**
     * Set only when a response carries subscribers. A response without them leaves the previous
     * map in place.
     */
    private val _subscribersLD = MutableLiveData<LinkedHashMap<String, SubscriberMap>>()
    val subscribersLD: LiveData<LinkedHashMap<String, SubscriberMap>>
        get() = _subscribersLD

    /**
     * True while updatePrintConfigData waits for the server. It goes back to false both when the
     * call returns and when it throws.
     */
    private val _showBottomStripLoader = MutableLiveData<Boolean>()
    val showBottomStripLoader: LiveData<Boolean>
        get() = _showBottomStripLoader

    /**
     * Written only by changePageUri, through value.
     */
    private val _actionItemLiveData = MutableLiveData<ActionItemData>()

    /**
     * Created with no replay and no buffer. emit therefore suspends until every current collector
     * has taken the update, and an update emitted while nothing collects is dropped.
     */
    override val universalListUpdateFlow: MutableSharedFlow<AdapterUpdater> = MutableSharedFlow()
    /**
     * When set through overrideApiParams, this replaces the whole default request built by
     * primaryRequestApiParams, query and body alike; mapParams is still applied to it.
     */
    private var overriddenApiParams: ApiParams? = null
    /**
     * Set to false when fetchRefreshData starts a refresh. It becomes true when a response is
     * applied or a REFRESH request fails, so observers learn that a refresh has ended either way.
     */
    val cartRefreshEventLD = MutableLiveData<Boolean>()
    var newCartCreated: Boolean = false

    /**
     * Resolved on first use, which is the first read of primaryRequestApiParams; every later read
     * uses the same ApiParamHelper object.
     */
    val apiParamHelper: ApiParamsFetcher by lazy { ApiParamHelper }

    /**
     * Starts as false and turns true when a REFRESH request fails in onErrorMain.
     */
    val errorEventLD = MutableLiveData<Boolean?>(false)

    /**
     * Full-screen overlay size. onErrorMain also passes it when it builds the refresh error
     * overlay.
     */
    override fun getLoadingErrorOverlaySizeType(): LoadingErrorOverlaySizeType =
        LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS

    /**
     * Written out by hand even though the interface is delegated at class level; it calls the same
     * provider the delegation would.
     */
    override fun changeZInputType4BottomButtonState(disable: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(disable)
    }

    /**
     * cartRefreshEventLD is reset before the refresh starts, so observers see false first and then
     * true from applyPreviewResponse or onErrorMain. The qualified super names UploadFilesVM's
     * implementation explicitly.
     */
    override fun fetchRefreshData(refreshData: String?) {
        cartRefreshEventLD.value = false
        super<UploadFilesVM>.fetchRefreshData(refreshData)
    }

    /**
     * A null list size counts as 1. The button therefore shows only when there are two or more
     * configs and the setting is unequal, by equals, to defaultSetting. With 3 configs and a
     * changed setting the result is "apply"; with one config it is always "invisible".
     */
    fun getApplyButtonVisibility(printSetting: PrintSetting?): String {
        return if (((printConfigList?.size ?: 1) > 1) && printSetting != defaultSetting) "apply" else "invisible"
    }

    /**
     * Finds the config for printId, writes the caller's setting and meta into it, remembers the
     * size choice and sends the whole state to the server. Every stepper, toggle and configuration
     * handler ends with this call.
     */
    fun updatePrintConfigFromPrintId(printId: Int?, selectedSize: String?, printSetting: PrintSetting?, printMeta: PrintMeta?) {
        // An unknown id falls back to the first config, so the setting and meta below are then
        // written into that config.
        printConfig = getPrintConfigFromPrintId(printId)
        // The setting is replaced even when null is passed, which clears the config's previous
        // setting.
        printConfig?.printSetting = printSetting
        // A null selection keeps the earlier choice instead of clearing it.
        sizeSelection = selectedSize ?: sizeSelection
        printConfig?.printMeta = printMeta
        // The held copies field is sent, so callers store the new count before calling this
        // method. The third argument is passed by position, as null, between named ones.
        this.updatePrintConfigData(
            UpdatePrintConfigDataRequest(
                printConfig = printConfig,
                copies = this.copies,
                null,
                choiceType = sizeSelection,
                priceConfig = priceConfig,
                printConfigList = printConfigList
            )
        )
    }

    /**
     * Publishes a change_page_uri action on actionItemLiveData. Its request is a POST to
     * API_PRINT_PREVIEW whose body holds the print type, the configs, the applied print id and the
     * current defaultSetting. Null entries stay in the map; the cast only changes its static type.
     */
    fun changePageUri(printType: Int?, printConfigs: List<PrintConfig>?, appliedPrintId: Int? = null) {
        // Uses value rather than postValue, so this must be called on the main thread.
        _actionItemLiveData.value = ActionItemData(
            ACTION_CHANGE_PAGE_URI,
            ChangePageUriActionData(
                apiParams = ApiParams(
                    url = API_PRINT_PREVIEW,
                    requestMethod = RequestMethodType.POST,
                    bodyParamsMap = hashMapOf<String, Any?>(
                        PRINT_TYPE to printType,
                        PRINT_CONFIG to printConfigs,
                        APPLIED_PRINT_ID to appliedPrintId,
                        DEFAULT_SETTING to defaultSetting
                    ) as Map<String, Any>
                ),
                false
            )
        )
    }

    /**
     * Request for the page's first load. The body holds the print type and the held config list.
     * current_print_id goes into the query only when selectedPrintId is set; otherwise the query
     * map is null.
     */
    override val primaryRequestApiParams: ApiParams
        get() {
            val preOverriddenParams = overriddenApiParams ?: ApiParams(
                queryParamsMap = selectedPrintId?.let {
                    hashMapOf(
                        CURRENT_PRINT_ID to it
                    )
                },
                bodyParamsMap = hashMapOf<String, Any?>(
                    PRINT_TYPE to printType,
                    PRINT_CONFIG to printConfigList
                ) as Map<String, Any>
            )

            // mapParams may return a rewritten request. A null result falls back to the unmapped
            // params.
            return apiParamHelper.mapParams(preOverriddenParams) ?: preOverriddenParams
        }

    override val screenType: ScreenType
        get() = ScreenType.PrintPreview

    /**
     * Every request type gets a diff-based updater over the holder's current items; requestType is
     * not consulted.
     */
    override fun getAdapterUpdater(
        requestType: ApiRequestType,
        rvListHolder: RvListHolder
    ): AdapterUpdater {
        return AdapterDiffUpdater(
            rvListHolder.itemList
        )
    }

    /**
     * Runs a backend fetch action on the IO dispatcher under the logging exception handler, then
     * moves to the main thread to hand the result to processFetchApiResponse.
     */
    fun callBackendActionApi(fetchApiData: FetchApiActionData) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
            val response = ApiActionFetcher.executeFetchApiAction(
                repository = calvizoPrintPreviewPageRepository,
                data = fetchApiData
            )
            // The result is handled on the main thread, so processFetchApiResponse and its emit
            // run there.
            withContext(Dispatchers.Main) {
                processFetchApiResponse(response = response)
            }
        }
    }

    /**
     * Hands a fetch-api response to the page through fetchApiFlow; a null response or one of
     * another type is dropped.
     */
    private suspend fun processFetchApiResponse(response: Any?) {
        (response as? FetchApiResponseModel)?.let { emitFetchApiResponse(it) }
    }

    /**
     * Redraws the preview snippets with [data], as the page's "update_preview_snippet" action
     * does, then runs its page actions. Actions the updated snippets hand back go to
     * [interactionProvider].
     */
    private suspend fun showUpdatedPreview(
        data: UpdatePreviewSnippetData,
        interactionProvider: BaseCalvizoSnippetInteractionProvider
    ) {
        emitSettingsUpdater(
            LayoutDetailsItemUpdater(data, updaterCallback = { interactionProvider.handleClickActionEvents(it) })
        )
        handlePreviewPageActions(data)
    }

    /**
     * Emits one LayoutDetailsItemUpdater describing a settings change and changes no field of this
     * view model. The argument names differ from the UpdatePreviewSnippetData fields they fill, so
     * callers rely on position.
     */
    fun updateSettingsState(
        it: Int?,
        selectedImageUrl: String?,
        colorSelection: String? = null,
        sizeSelection: String? = null,
        copies: Int? = null,
        padding: Border? = null,
        isEnabled: Boolean? = null,
        printSetting: PrintSetting? = null
    ) {
        // viewModelScope runs on the main dispatcher. emit may suspend until collectors take the
        // update, which is why it runs inside a coroutine.
        viewModelScope.launch {
            universalListUpdateFlow.emit(
                LayoutDetailsItemUpdater(
                    // The callers pass, in order: the print id, the apply button state ("apply" or
                    // "invisible"), the section type, the section's chosen value, the copies, the
                    // frame border and the duplex flag; the update carries the duplex state through
                    // printSetting, as no field of it reads a separate flag.
                    updatedData = UpdatePreviewSnippetData(
                        printId = it,
                        frameBorder = padding,
                        sectionType = colorSelection,
                        selectedChoice = sizeSelection,
                        copies = copies,
                        printSetting = printSetting,
                        bottomContainerState = selectedImageUrl
                    )
                )
            )
        }
    }

    /**
     * Keys for the request maps and the action type. PRINT_TYPE and API_PRINT_PREVIEW are public;
     * the rest are used only inside this class.
     */
    companion object {

        private const val PRINT_CONFIG = "print_config"
        const val PRINT_TYPE = "print_type"
        private const val CURRENT_PRINT_ID = "current_print_id"
        private const val APPLIED_PRINT_ID = "applied_print_id"
        private const val ACTION_CHANGE_PAGE_URI = "change_page_uri"
        private const val DEFAULT_SETTING = "default_setting"
        /**
         * Path used by changePageUri for the preview request.
         */
        const val API_PRINT_PREVIEW = "v1/print/print_preview"
    }




    /**
     * From here on, most overrides only forward to snippetInteractionProvider. The class-level
     * delegation would forward the same way, so these bodies add nothing on their own; editing one
     * changes only that callback.
     */
    override fun onBToggleSnippetType1ToggleButtonClicked(item: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1ToggleButtonClicked(item)
    }


    /**
     * The toggle-button tap above and this whole-snippet tap are separate hooks that both reach
     * the same provider.
     */
    override fun onBToggleSnippetType1Clicked(item: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1Clicked(item)
    }


    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        snippetInteractionProvider.onBoxPillSnippetClicked(item)
    }


    /**
     * The four animation callbacks forward the item together with the Animator. Nothing in this
     * view model reacts to the animation or keeps the Animator.
     */
    override fun onAnimationEnd(item: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationEnd(item,animation)
    }


    override fun onAnimationStart(item: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationStart(item,animation)
    }


    override fun onAnimationCancel(item: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationCancel(item,animation)
    }


    override fun onAnimationRepeat(item: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationRepeat(item,animation)
    }


    /**
     * A null item is forwarded rather than filtered out here; the provider decides what a null
     * click means.
     */
    override fun onBGActionButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(item)
    }


    /**
     * The callback is passed on untouched. This class never invokes it, so completing the call is
     * left to the provider.
     */
    override fun onBottomActionsCheckboxClick(item: DeliveryInstructionsV2Data?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(item, callback)
    }


    /**
     * The first and second action-item taps stay separate hooks; they are not merged here.
     */
    override fun onActionItem1Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(item)
    }


    override fun onActionItem2Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(item)
    }


    /**
     * shouldOmitTrackingCall travels with the item, so whether tracking is skipped is decided by
     * the provider, not here.
     */
    override fun onActionItemClicked(item: ActionItemData, shouldOmitTrackingCall: Boolean) {
        snippetInteractionProvider.onActionItemClicked(item,shouldOmitTrackingCall)
    }


    override fun onActionSnippetType3ButtonClick(item: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(item)
    }


    /**
     * Unlike most forwarded items, activeOrder is non-null in this signature.
     */
    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        snippetInteractionProvider.onActiveOrderSelected(activeOrder)
    }


    /**
     * The clicked action and the manual-entry list go through together. The list's elements may be
     * null here, unlike the list in the button-with-loader callbacks below.
     */
    override fun onBFormFieldType2SnippetInteracted(viewType: ReceiverFormFieldDataType2?, actionItem: ActionItemData?, manualEntryActionsList: List<ActionItemData?>?) {
        snippetInteractionProvider.onBFormFieldType2SnippetInteracted(viewType,actionItem,manualEntryActionsList)
    }


    override fun onBFooterSnippetV2Clicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterSnippetV2Clicked(item)
    }


    override fun onBFooterTittleSuffixClicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterTittleSuffixClicked(item)
    }


    override fun onBIconTextCardSnippetClicked(item: BIconTextCardSnippetData?) {
        snippetInteractionProvider.onBIconTextCardSnippetClicked(item)
    }


    /**
     * Timer completion is forwarded without touching copies, page counts or configs.
     */
    override fun onBTextTimerSnippetType1TimerFinish(item: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(item)
    }


    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton1Clicked(data)
    }


    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton2Clicked(data)
    }


    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, toggleKeyboard: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(data, toggleKeyboard)
    }


    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isSelected: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(data, isSelected)
    }


    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pill: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(data, pill)
    }


    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, amount: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(data, amount)
    }


    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, resetButtonData: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(data,resetButtonData)
    }



    /**
     * Expression body that returns the provider's answer for isAllowed unchanged.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isAllowed: Boolean) = snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isAllowed)


    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(data)
    }


    override fun handleStepperFormField(snippetData: BaseProductCardData?) {
        snippetInteractionProvider.handleStepperFormField(snippetData)
    }


    override fun onButtonClicked(item: CrystalMapSnippetData?) {
        snippetInteractionProvider.onButtonClicked(item)
    }


    /**
     * The loader button and its 3D variant forward the snippet, the action and the manual-entry
     * list in the order received.
     */
    override fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, actionItem: ActionItemData?, manualEntryActionsList: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(data, actionItem, manualEntryActionsList)
    }


    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, actionItem: ActionItemData?, manualEntryActionsList: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, actionItem, manualEntryActionsList)
    }


    override fun onAutoSizeEditTextChanged(item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextChanged(item)
    }


    override fun onAutoSizeEditTextFocusChanged(focused: Boolean, item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextFocusChanged(focused, item)
    }


    override fun onAutoSizeEditTextMaxLineLimitReached(item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextMaxLineLimitReached(item)
    }


    override fun handleKeyboardBackPressed(data: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(data)
    }


    /**
     * Removing and saving audio both hand the provider the same kind of callback, which it is
     * expected to complete.
     */
    override fun onAudioRemoved(data: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioRemoved(data, audioData, callback)
    }


    override fun onAudioSaved(data: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioSaved(data, audioData, callback)
    }


    override fun onAudioPillClick(item: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(item)
    }


    override fun onAudioPillCancelled(item: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(item)
    }


    override fun onBImageTextSnippetType1Clicked(item: BImageTextSnippetType1Data?) {
        snippetInteractionProvider.onBImageTextSnippetType1Clicked(item)
    }


    override fun onBImageTextSnippetType3Clicked(item: BImageTextSnippetType3Data?) {
        snippetInteractionProvider.onBImageTextSnippetType3Clicked(item)
    }


    /**
     * A tap on the image preview snippet is not handled by the print logic of this view model; it
     * goes to the provider.
     */
    override fun onBImagePreviewSnippetClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onBImagePreviewSnippetClicked(item)
    }


    override fun onBImageTextSnippetType8Clicked(item: BImageTextSnippetType8Data?) {
        snippetInteractionProvider.onBImageTextSnippetType8Clicked(item)
    }


    override fun onBImageTextSnippetType4Clicked(item: BImageTextSnippetType4Data?) {
        snippetInteractionProvider.onBImageTextSnippetType4Clicked(item)
    }


    override fun onBImageTextSnippetType5Clicked(item: BImageTextSnippetType5Data?) {
        snippetInteractionProvider.onBImageTextSnippetType5Clicked(item)
    }


    override fun onBImageTextSnippetType9Clicked(item: BImageTextSnippetType9Data?) {
        snippetInteractionProvider.onBImageTextSnippetType9Clicked(item)
    }


    override fun onAccordionSnippetType1ExpandClicked(item: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(item)
    }


    override fun onAddressTagFieldFocussed(item: AddressField?) {
        snippetInteractionProvider.onAddressTagFieldFocussed(item)
    }


    override fun handleSubtitle1ClickAction(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.handleSubtitle1ClickAction(item)
    }


    override fun onAddressFieldContactClicked(item: AddressField?) {
        snippetInteractionProvider.onAddressFieldContactClicked(item)
    }


    override fun onAddressFieldCrossClicked(item: AddressField?) {
        snippetInteractionProvider.onAddressFieldCrossClicked(item)
    }


    override fun onAddressFieldFocussed(item: AddressField?) {
        snippetInteractionProvider.onAddressFieldFocussed(item)
    }


    /**
     * The tag and its new selected state are forwarded together.
     */
    override fun onAddressTagStateChanged(item: AddressTag, selected: Boolean) {
        snippetInteractionProvider.onAddressTagStateChanged(item,selected)
    }


    override fun onAddressTagTextChanged(tag: AddressTag, text: String) {
        snippetInteractionProvider.onAddressTagTextChanged(tag,text)
    }


    override fun onAddressTagTextCrossClicked(field: String?, text: String) {
        snippetInteractionProvider.onAddressTagTextCrossClicked(field, text)
    }


    override fun onBottomButtonClick(item: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(item)
    }


    override fun onBottomButtonClicked(item: DeliveryInstructionsV2Data?, action: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(item, action, callback)
    }


    override fun onBottomButtonClickHandled(item: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(item)
    }


    override fun onBottomContainerClicked(item: ActionItemData) {
        snippetInteractionProvider.onBottomContainerClicked(item)
    }


    /**
     * Takes only a list of actions, which may be null.
     */
    override fun onBStoriesSnippetType1Clicked(item: List<ActionItemData>?) {
        snippetInteractionProvider.onBStoriesSnippetType1Clicked(item)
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


    /**
     * Both billboard callbacks take the position first and nullable pager data second.
     */
    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position,item)
    }


    override fun onBillBoardType1Clicked(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position,item)
    }


    override fun onBImageTextSnippetType6Clicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Clicked(item)
    }


    override fun onBImageTextSnippetType6RightIconClicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6RightIconClicked(item)
    }


    override fun onBImageTextSnippetType6Subtitle2Clicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Subtitle2Clicked(item)
    }


    override fun onBCarouselClicked(position: Int, item: BViewPagerData?) {
        snippetInteractionProvider.onBCarouselClicked(position,item)
    }


    override fun onBCarouselPageSelected(data: List<ActionItemData>?) {
        snippetInteractionProvider.onBCarouselPageSelected(data)
    }


    override fun onBgImageClick(item: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBgImageClick(item)
    }


    override fun onAddressChangeSelected(item: CartAddressStripSnippetData?) {
        snippetInteractionProvider.onAddressChangeSelected(item)
    }


    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, clickedButtonItem: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionItemData, clickedButtonItem)
    }


    override fun onBillComponentLeftHeaderClick(item: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(item)
    }


    /**
     * The info icon's View is forwarded; this class does not store it.
     */
    override fun onBillComponentInfoIconClick(infoIcon: InfoIcon, title: String?, infoIconView: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(infoIcon, title, infoIconView)
    }


    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onBgMediaClicked(data, sharedViewProvider)
    }


    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }


    /**
     * Takes no arguments, so any count is kept by the provider.
     */
    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }


    /**
     * Address changes are ignored on this screen: the call is not forwarded to
     * snippetInteractionProvider and no state changes.
     */
    override fun onAddressChanged(addressData: LocationAndAddress) {
    }


    /**
     * The activity is handed to the provider; this view model keeps no reference to it.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }


    /**
     * Makes one setting the setting of every config and the new default, then asks the page to
     * reload with the updated list. The applyToAll flag is not read.
     */
    override fun onApplyToAllButtonClicked(pos:Int?,printSetting:PrintSetting?,applyToAll:Boolean?) {
        // Every config receives the same PrintSetting reference, so a later change to that object
        // shows up in all of them.
        printConfigList?.forEach {
            it.printSetting = printSetting
        }
        // Once this setting is the default, getApplyButtonVisibility answers "invisible" for it.
        defaultSetting = printSetting
        // Passes 1 as the print type rather than the printType held by the class, and pos as the
        // applied print id.
        changePageUri(1,printConfigList,pos)
    }


    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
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
     * The tracking source goes along with the action and the gallery data.
     */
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


    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, item)
    }


    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }


    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(item)
    }


    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }


    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }


    /**
     * The item position is an Int passed through unchanged together with the rating click action.
     */
    override fun onCarouselType9ItemRatingClicked(itemPosition: Int, clickActionData: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(itemPosition, clickActionData)
    }


    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionInitButtonClicked: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionInitButtonClicked)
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


    override fun onCenterMediaClicked(
        clickedPostData: CrystalVerticalTextImageSnippetData?,
        view: SharedViewProvider?
    ) {
        snippetInteractionProvider.onCenterMediaClicked(clickedPostData, view)
    }


    /**
     * The four arguments are forwarded in the order received, callback last.
     */
    override fun onCheckboxInstructionPillClicked(
        actionData: DeliveryInstructionsV2Data?,
        cartHeaderType: ImageTextCheckBox3Data?,
        snippetId: String?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(actionData, cartHeaderType, snippetId, callback)
    }


    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }


    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(data)
    }


    override fun onCheckedChanged(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(type)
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
     * The collapsed flag is forwarded together with the snippet data.
     */
    override fun onCollapsedButtonClick(data: TextCollapsibleSnippetData?, collapsed: Boolean) {
        snippetInteractionProvider.onCollapsedButtonClick(data, collapsed)
    }


    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }


    override fun onCompoundButtonNotifyMeClicked(
        item: CompoundButtonDataTypeVerticalImageText?,
        clickActions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(item, clickActions)
    }


    /**
     * The decrement, increment and failed-increment callbacks of the vertical image-text stepper
     * each forward the item with a non-null action list. These steppers do not touch this screen's
     * copies or page total.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(
            item,
            actions
        )
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(
            item,
            actions
        )
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
            item,
            actions
        )
    }

 /**
  * Applies a new print configuration. The stored copy count changes only when copies is non-null,
  * but the possibly null copies value is still passed on to updateSettingsState and
  * updatePrintConfigFromPrintId as received.
  */
 override fun onConfigurationChanged(
        totalPages: Int?,
        copies: Int?,
        orientationText: String?,
        orientation: PrintSetting?,
        isOneSided: String?,
        color: Border?,
        isDuplex: Boolean?,
        meta: PrintMeta?
    ) {
        copies?.let { this.copies = it }
        // getApplyButtonVisibility reads the orientation setting before the state update. Here
        // isOneSided goes in the slot that onDecrementClicked fills with sectionType, and isDuplex is passed only on this
        // path.
        updateSettingsState(
            totalPages,
            getApplyButtonVisibility(orientation),
            isOneSided,
            orientationText,
            copies,
            color,
            isDuplex
        )
        // totalPages is passed where updatePrintConfigFromPrintId expects the print id, the same
        // value updateSettingsState received first. orientationText becomes the size selection.
        updatePrintConfigFromPrintId(totalPages, orientationText, orientation, meta)

        // Tracking runs after both calls return. The list emit and the server call they started
        // may still be pending.
        PrintUtils.trackConfigurationClick(orientationText)
    }



    override fun onCopyTapped(item: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(item)
    }


    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }


    override fun onCrystalBottomContainerButtonClicked(item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(item)
    }


    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }


    /**
     * The star position is an Int forwarded after the review action and snippet data.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        reviewSnippetData: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(
            data,
            reviewSnippetData,
            position
        )
    }


    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        reviewSnippetData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, reviewSnippetData, rating)
    }


    override fun onCrystalSnippet1RightIconClicked(rightButtonData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(rightButtonData)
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


    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }


    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }


    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(data)
    }


    /**
     * The secondary-actions provider is passed along as postBody together with the item and the
     * snippet data.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        item: ActionItemData?,
        postBody: SecondaryActionsProvider?,
        data: CrystalSnippetDataType6?
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(item, postBody, data)
    }


    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }


    /**
     * Uses the commons-kit CrystalSnippetDataType1 by its full name, because the short imported
     * name refers to the other library's class of that name.
     */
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
     * The id travels with the click action so the provider can tell which custom button was
     * pressed.
     */
    override fun onCustomButtonClicked(clickAction: ActionItemData?, id: String?) {
        snippetInteractionProvider.onCustomButtonClicked(clickAction, id)
    }


    override fun onCustomStripClicked(data: CustomStripData?, snippetId: String?) {
        snippetInteractionProvider.onCustomStripClicked(data, snippetId)
    }


    /**
     * Lowers the copy count by one and the page total by pageCount, then redraws the list and
     * sends the config. A null copies argument makes the whole call do nothing.
     */
    override fun onDecrementClicked(
        totalPages: Int?,
        copies: Int?,
        orientationText: String?,
        orientation: PrintSetting?,
        sectionType: String,
        color: Border?,
        meta: PrintMeta?,
        pageCount: Int?
    ) {
        // The null check guards both the arithmetic and every update below, so no redraw or
        // request is made without a count.
        if (copies !=null) {
            // With copies 3 the new count is 2.
            val updatedCount = copies - 1
            // Stored before the two calls below, because updatePrintConfigFromPrintId sends the
            // held copies field.
            this.copies = updatedCount
            // Keeps the orientation object's own copy count in step with the stored one, so the two
            // calls below see the decremented number.
            orientation?.copies = updatedCount

            // With totalPageCount 40 and pageCount 10 the total becomes 30. A null pageCount
            // leaves the total unchanged.
            pageCount?.let { this.totalPageCount -= it }

            // sectionType and orientationText fill the section and chosen-value fields of the
            // update; no printSetting is sent on this path.
            updateSettingsState(
                totalPages,
                getApplyButtonVisibility(orientation),
                sectionType,
                orientationText,
                updatedCount,
                color
            )
            // The orientation's own orientation field becomes the size selection. When it is null,
            // or orientation itself is null, the previous selection stays.
            updatePrintConfigFromPrintId(totalPages, orientation?.orientation, orientation, meta)
        }
    }



    /**
     * Deleting or editing a file from its preview snippet is handled by the provider; this view
     * model's page totals are not adjusted here.
     */
    override fun onDeleteButtonClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(item)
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


    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(data)
    }


    /**
     * The dropdown's form data and the chosen item are forwarded together.
     */
    override fun onDropdownItemClicked(data: FormFieldDataType2?, item: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(data, item)
    }


    override fun onEditButtonClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(clickAction)
    }


    override fun onEditButtonClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(item)
    }


    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }


    /**
     * Only REFRESH failures are handled here; every other request type falls through to the
     * superclass.
     */
    override fun onErrorMain(requestType: ApiRequestType, error: Throwable?) {
        // Branches on the request type because only a refresh gets the overlay and the two event
        // flags below.
        when (requestType) {
            ApiRequestType.REFRESH -> {
                // Uses setValue, so this runs on the main thread. true tells observers that the
                // refresh has ended, here without a response.
                cartRefreshEventLD.setValue(true)
                // The overlay's retry action sends the refresh again. The screen type comes from
                // the error, and a null error gives a null message.
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.Companion.error(
                        getCuratedScreenType(error),
                        { refreshPage() },
                        error?.message,
                        getLoadingErrorOverlaySizeType()
                    )
                )
                // The overlay above is posted and appears on a later main-thread pass, while this
                // flag changes at once.
                errorEventLD.setValue(true)
            }
            else -> super.onErrorMain(requestType, error)
        }
    }



    override fun onExpandButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        playerStartPosition: PlaybackInfo?,
        useCustomVideoPlayer: Boolean
    ) {
        snippetInteractionProvider.onExpandButtonClicked(
            data,
            playerStartPosition,
            useCustomVideoPlayer
        )
    }


    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }


    override fun onFabSnippetClicked(data: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(data)
    }


    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }


    /**
     * The type is a nullable Int forwarded together with the action.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, type: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(data, type)
    }


    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }


    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }


    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(data)
    }




    /**
     * The typed text arrives as a CharSequence and is forwarded without conversion, along with the
     * optional View.
     */
    override fun onFormActionButtonClicked(
        item: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(item, inputFieldText, view)
    }


    override fun onFormFieldType2FocusClear(listener: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(listener)
    }


    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }


    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        leftView: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, leftView)
    }


    /**
     * Both views are non-null in this signature; the root and the text box are forwarded with the
     * focus state.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }


    /**
     * ignoreUpdate is a nullable Boolean, so the forward keeps null distinct from false.
     */
    override fun onFormFieldUpdated(item: IFormValidatable?, id: Any?, ignoreUpdate: Boolean?) {
        snippetInteractionProvider.onFormFieldUpdated(item, id, ignoreUpdate)
    }


    override fun onFormSnippetEditTextHasFocus(snippetItem: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(snippetItem)
    }


    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }


    override fun onGameSnippetType1AssetClicked(item: ActionItemData?, refView: View?) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(item, refView)
    }


    override fun onGameSnippetType2AssetClicked(item: ActionItemData?, refView: View?) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(item, refView)
    }


    override fun onGiftWrappingSnippetClick(snippetData: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(snippetData)
    }


    override fun onGridBottomBgClicked(item: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(item)
    }


    override fun onGridContainerViewClicked(item: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(item)
    }


    override fun onGridTopBgClicked(item: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(item)
    }


    override fun onGroupImageSnippetClick(snippetData: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(snippetData)
    }


    override fun onGroupImageV2SnippetClick(snippetData: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(snippetData)
    }


    override fun onHeaderClicked(itemHeader: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(itemHeader)
    }


    override fun onHeaderRightIcon2Clicked(
        itemHeader: ImageTextDataTypeHeader?,
        view: ActionItemData?
    ) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(itemHeader, view)
    }


    override fun onHeaderRightIconClicked(
        itemHeader: ImageTextDataTypeHeader?,
        view: ActionItemData?
    ) {
        snippetInteractionProvider.onHeaderRightIconClicked(itemHeader, view)
    }


    override fun onHeaderSnippetType6BottomContainerButtonClicked(itemHeader: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(itemHeader)
    }


    override fun onHeaderSnippetType9BottomContainerClicked(itemHeader: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(itemHeader)
    }


    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(itemHeader: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(itemHeader)
    }


    override fun onHeaderTittleSuffixClicked(itemHeader: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(itemHeader)
    }


    override fun onHeaderType2Clicked(headerDataType2: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(headerDataType2)
    }


    override fun onHeaderType2RightButtonClicked(headerDataType2: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(headerDataType2)
    }


    override fun onHeaderType3Clicked(headerDataType3: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(headerDataType3)
    }


    override fun onHeaderType4Clicked(headerDataType4: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(headerDataType4)
    }


    override fun onHeaderType4RightButtonClicked(headerDataType4: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(headerDataType4)
    }


    override fun onHeaderType5ShareButtonClicked(itemHeader: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(itemHeader)
    }


    override fun onHideFooter(snippetId: String?) {
        snippetInteractionProvider.onHideFooter(snippetId)
    }


    override fun onHorizontalContainerBgClicked(item: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(item)
    }


    /**
     * The old and new snap positions are forwarded in that order, followed by the container data.
     */
    override fun onHorizontalContainerSnapPositionChange(
        oldPosition: Int,
        newPosition: Int,
        data: BHorizontalContainerData?
    ) {
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(oldPosition, newPosition, data)
    }


    override fun onHorizontalListActionClicked(listActionData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(listActionData)
    }


    override fun onHorizontalListActionViewed(listActionData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(listActionData)
    }


    override fun onHorizontalProductSnippetClicked(item: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(item)
    }


    override fun onHorizontalRVBottomTagClicked(item: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(item)
    }


    override fun onHorizontalRVItemInteraction(
        actionType: String?,
        intrGoodiesData: HorizontalListProvider?
    ) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(actionType, intrGoodiesData)
    }


    /**
     * The rail's View reference is passed along and not stored.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        containerRef: View?
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, containerRef)
    }


    override fun onImageAspirationCardType2Clicked(model: ImageAspirationCardType2Data?) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(model)
    }


    override fun onImageInfoCardClicked(model: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(model)
    }


    override fun onImageInfoTopRightIconClicked(model: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(model)
    }


    /**
     * The failed image information arrives as a list of actions and goes to the provider as is.
     */
    override fun onImageLoadingStatusChange(failedImageInfo: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(failedImageInfo)
    }


    override fun onImageTextColorVariantSnippetClicked(model: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(model)
    }


    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }


    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }


    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }


    override fun onImageTextSnippetType11Click(model: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(model)
    }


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


    override fun onImageTextTagSnippetClicked(imageTagData: ImageTextTagSnippetData?) {
        snippetInteractionProvider.onImageTextTagSnippetClicked(imageTagData)
    }


    override fun onImageTextType10BottomButtonClick(model: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(model)
    }


    override fun onImageTextType14V2Impression(model: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(model)
    }


    override fun onImageTextType14V2RightActionClick(model: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(model)
    }


    override fun onImageTextType15V2ActionClick(model: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(model)
    }


    override fun onImageTextType15V2BottomActionClick(model: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(model)
    }


    override fun onImageTextType15V2RightActionClick(model: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(model)
    }


    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }


    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(item)
    }


    override fun onImageTextType18Click(model: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(model)
    }


    override fun onImageTextType18Impression(model: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(model)
    }


    override fun onImageTextType18OverlayImageClick(model: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(model)
    }


    override fun onImageTextType1Click(model: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(model)
    }


    override fun onImageTextType1V2Click(model: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(model)
    }


    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(item)
    }


    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(item)
    }


    override fun onImageTextType22Click(subModel: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(subModel)
    }


    override fun onImageTextType22Impression(subModel: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(subModel)
    }


    override fun onImageTextType23Click(model: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(model)
    }


    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }


    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(item)
    }


    override fun onImageTextType26ItemViewed(item: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(item)
    }


    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(item)
    }


    override fun onImageTextType2V2Click(model: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(model)
    }


    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }


    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(type)
    }


    override fun onImageTextType30RightIconClick(rightIconClickData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(rightIconClickData)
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


    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(item)
    }


    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }


    override fun onImageTextType42Click(model: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(model)
    }


    override fun onImageTextType43ButtonClick(data: ButtonData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(data, item)
    }


    override fun onImageTextType43Click(actionItemData: ActionItemData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData, item)
    }


    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingClicked(data)
    }


    override fun onOrderRatingClickedV2(v2Data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onOrderRatingClickedV2(v2Data)
    }


    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, muteState: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, muteState)
    }


    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }


    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }


    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripOfferClick(data)
    }


    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }


    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }


    /**
     * The WeakReference is forwarded without being dereferenced, so this call does not keep the
     * view alive.
     */
    override fun onImageTextType5TopRightIconClick(actionItemData: ActionItemData?, referenceView: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(actionItemData, referenceView)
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


    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }


    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }


    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }


    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewOverlayClicked(data)
    }


    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetLoadingComplete(data)
    }


    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStarted(data)
    }


    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStopped(data)
    }


    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetClicked(data)
    }


    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewClickableTitleClicked(data)
    }


    /**
     * All five arguments are forwarded in the order received, including the list of unlocked offer
     * identifiers.
     */
    override fun onNudgeClicked(
        data: RightNudgeData,
        snippet: OfferCarouselItemSnippetData?,
        resId: Int,
        unlockedOffersIdentifiers: List<String>,
        pageViewCalvizoSnippetData: OfferCarouselItemSnippetData?
    ) {
        snippetInteractionProvider.onNudgeClicked(data, snippet, resId, unlockedOffersIdentifiers, pageViewCalvizoSnippetData)
    }


    override fun onInformationStripRightIconClicked(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripRightIconClicked(data)
    }


    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }


    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }


    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }


    override fun onOverlayStateChanged(actions: List<ActionItemData>?, isMuted: Boolean?) {
        snippetInteractionProvider.onOverlayStateChanged(actions, isMuted)
    }


    override fun onOverlayBadgeClicked(actions: List<ActionItemData>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(actions)
    }


    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }


    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }


    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) {
        snippetInteractionProvider.onImageWithOverlappingTextButtonClicked(data)
    }


    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageUnboundedCardClicked(data)
    }


    /**
     * Adds one copy when the page total stays within maxPageCount; otherwise it shows a page-limit
     * toast and changes nothing.
     */
    override fun onIncrementClicked(id: Int?, current: Int?, printId: String?, setting: PrintSetting?, sectionType: String, data: Border?, meta: PrintMeta?, currentPageCount: Int?) {
        // With a null current count the tap does nothing at all, not even the toast.
        if (current != null) {
            // Projected total: the pages this tap adds plus those already counted. With
            // maxPageCount 200, totalPageCount 190 and currentPageCount 10 it is 200, which
            // passes. The next such tap gives 210 and is refused.
            val temp = (currentPageCount ?: 0) + totalPageCount
            // The check is on pages, not copies: a tap that adds 0 pages always passes once the
            // total is within the limit.
            if (temp <= maxPageCount) {
                // Write the new copy count into setting before getApplyButtonVisibility(setting) is evaluated below, so
                // that call receives the updated object. Moving this line after
                // updateSettingsState would hand over the old count. If setting is null, this step
                // is skipped but the local state still advances.
                setting?.copies = current.plus(1)
                // Set from the snippet's current count plus one, not from the held copies field.
                copies = current.plus(1)
                // The projected total becomes the new running total only on this accepted path.
                totalPageCount = temp
                // The state update and the updatePrintConfigFromPrintId call run only after copies and totalPageCount have
                // been changed. The clicked id, printId, sectionType and border data are passed
                // through unchanged.
                updateSettingsState(id, getApplyButtonVisibility(setting), sectionType, printId, current.plus(1), data)
                // setting's orientation field becomes the size selection; a null setting keeps the
                // previous selection.
                updatePrintConfigFromPrintId(id, setting?.orientation, setting, meta)
            } else {
                // The refused tap leaves copies, totalPageCount and the config untouched.
                CalvizoUiHelpers.showResourceToast(R.string.page_limit_exceeded, 0, "getString(...)")
            }
        }
    }


    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(data)
    }


    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }


    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }


    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }


    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }


    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        snippetInteractionProvider.onInputFieldFocused(data)
    }


    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        snippetInteractionProvider.onInputFieldButtonClick(data, text)
    }


    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputRightButtonClicked(data)
    }


    override fun onInputFocusChanged(hasFocus: Boolean, data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputFocusChanged(hasFocus, data)
    }


    override fun onInputTextErrorShown() {
        snippetInteractionProvider.onInputTextErrorShown()
    }


    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        snippetInteractionProvider.onInputTextChanged(textInputLayoutSnippetData)
    }


    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, number: Int) {
        snippetInteractionProvider.onInputImageTextSnippetButtonClickHandled(data, number)
    }


    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onInputImageTextSnippetTitleClicked(data)
    }


    override fun onInteractiveLottieSnippetType1Clicked(data: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1Clicked(data)
    }


    override fun onInteractiveLottieSnippetType1RightAnimationClicked(data: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(data)
    }


    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }


    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }


    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onPaymentOptionClicked(data)
    }


    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        snippetInteractionProvider.onPdpVideoSnippetClicked(data)
    }


    override fun onItemClicked(it: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(it)
    }


    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }


    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }


    /**
     * Overlay button taps go to the provider. The retry on the refresh error overlay built in
     * onErrorMain is a lambda carried inside the overlay data instead.
     */
    override fun onLoadingErrorOverlayButtonClick(data: LoadingErrorOverlayDataType?) {
        snippetInteractionProvider.onLoadingErrorOverlayButtonClick(data)
    }


    override fun onLocationFieldTextChanged(data: AddressField?) {
        snippetInteractionProvider.onLocationFieldTextChanged(data)
    }


    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpanded: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }


    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }


    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }


    /**
     * Returns the provider's decision. No page-limit check of this view model takes part here.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }


    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }


    /**
     * The provider's Boolean is passed back to the caller unchanged.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }


    override fun onMultilineButtonClicked(data: ActionItemData?, source: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, source)
    }


    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }


    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }


    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }


    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        snippetInteractionProvider.onOfferTimerEnded(actions)
    }


    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(data)
    }


    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }


    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }


    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }


    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }


    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }


    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }


    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, buttonData)
    }


    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }


    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }


    override fun onOrderHistoryType2RightIconClicked(snippetInteractionData: String?, actionItemData: ActionItemData?, clickedView: View?) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(snippetInteractionData, actionItemData, clickedView)
    }


    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, rightButton: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, rightButton, rating)
    }


    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }


    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }


    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingsClicked(data)
    }


    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }


    /**
     * Expression body; the return type is whatever the provider's method returns.
     */
    override fun onPillType2Clicked(data: PillSnippetType2Data?, pill: PillSnippetType2Data.PillData?) =
        snippetInteractionProvider.onPillType2Clicked(data, pill)


    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }


    override fun onPositionSelected(
        groupPosition: Int,
        itemPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(groupPosition, itemPosition, data)
    }


    /**
     * Runs the superclass handling first, then applies the response to this view model's fields.
     */
    override suspend fun onPostHandleResult(
        response: PrintActivityResponse?,
        type: ApiRequestType
    ) {
        super.onPostHandleResult(response, type)
        // On the main thread, as it sets LiveData values and the response arrives on a background one.
        withContext(Dispatchers.Main) { applyPreviewResponse(response) }
    }

    /**
     * Copies one preview response into the fields and LiveData. It runs on the main thread because
     * it uses setValue.
     */
    private fun applyPreviewResponse(response: PrintActivityResponse?) {
        // Overwritten even for a null response, so a reply without a price config clears it.
        priceConfig = response?.priceConfig
        infoStrip = response?.infoStrip
        // A response without fileConstraints sets the limit to 200.
        this.maxPageCount = response?.fileConstraints?.maxPageCount ?: 200
        // Without productConfig, the page counts, image, defaultSetting, configs and page total
        // all keep their previous values.
        response?.productConfig?.let { productConfig ->
            pages = productConfig.numberOfPages ?: 0
            // Defaults to 1 rather than 0, unlike pages and totalPageCount.
            totalPages = productConfig.totalNumberOfPages ?: 1
            // When the response has no image, colorSelection picks between two fixed image
            // addresses.
            productImageUrl = productConfig.imageUrl
                ?: if (this.colorSelection == "b&w") {
                    "https://cdn.daldelia.com/assets/ui/print/black_and_white_img.png"
                } else {
                    "https://cdn.daldelia.com/assets/ui/print/colour_img.png"
                }
            // May set the default to null, after which getApplyButtonVisibility treats any
            // non-null setting as changed.
            this.defaultSetting = productConfig.defaultSetting
            // Merges the response's configs into printConfigList before the page total is reset.
            this.setPrintConfig(productConfig.printConfig)
            // The page total restarts from the response, which discards increments and decrements
            // made before this reply. A missing count gives 0 here, even though totalPages got 1.
            this.totalPageCount = productConfig.totalNumberOfPages ?: 0
        }
        // A response without subscribers leaves the previous map in subscribersLD.
        response?.subscribers?.let {
            _subscribersLD.value = it
        }

        // Set even when the response is null, so observers also see a null reply.
        _printComponentsLiveData.value = response
        // Set last, after every field and LiveData above, to mark the refresh as finished.
        cartRefreshEventLD.value = true
    }


    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(data)
    }


    /**
     * The print know-more tap is handled by the provider, not by this view model.
     */
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }


    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        snippetInteractionProvider.onProductBundlePreviewSubtitleClicked(data)
    }


    override fun onProgressComplete(actions: List<ActionItemData>) {
        snippetInteractionProvider.onProgressComplete(actions)
    }


    /**
     * Expression body returning the provider's result for the promo apply tap.
     */
    override fun onPromoApplyClicked(data: CartPromoStripData?) = snippetInteractionProvider.onPromoApplyClicked(data)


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


    override fun onPromoRemoveClicked(data: CartPromoStripData?) = snippetInteractionProvider.onPromoRemoveClicked(data)


    override fun onPromotionWidgetAnimationShown(widgetId: String?) =
        snippetInteractionProvider.onPromotionWidgetAnimationShown(widgetId)


    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }


    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }


    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) =
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)


    override fun onRatingChanged(
        rating: ImageTextRatingSnippetData?,
        isSelected: Boolean
    ) = snippetInteractionProvider.onRatingChanged(rating, isSelected)


    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isSelected: Boolean) =
        snippetInteractionProvider.onRatingChangedV2(data, isSelected)


    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }


    override fun onRatingReset(
        setRating: String?,
        data: ImageTextRatingSnippetData?
    ) = snippetInteractionProvider.onRatingReset(setRating, data)


    override fun onRatingResetV2(
        setRating: String?,
        data: ImageTextRatingSnippetDataV2?
    ) = snippetInteractionProvider.onRatingResetV2(setRating, data)


    override fun onReceiverDetailsSnippetClicked(actions: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(actions)
    }


    override fun onRemoveButtonClicked(button: ButtonData?) = snippetInteractionProvider.onRemoveButtonClicked(button)


    override fun onResCardType4SnippetClicked(it: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(it)
    }


    override fun onRestaurantClick(
        item: ZResCardBaseData?,
        clickAction: ActionItemData?,
        longPressAction: ActionItemData?
    ) = snippetInteractionProvider.onRestaurantClick(item, clickAction, longPressAction)


    /**
     * Retries go to the provider; this method does not call refreshPage itself.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }


    override fun onRewardCardProductClicked(type: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardProductClicked(type)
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


    override fun onRightActionClicked(sectionData: SectionHeaderVR.Data?) =
        snippetInteractionProvider.onRightActionClicked(sectionData)


    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }


    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }


    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) =
        snippetInteractionProvider.onRightIconClicked(view, data)


    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }


    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) =
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)


    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) =
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)


    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) =
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)


    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) = snippetInteractionProvider.onScrollToTopClicked(data)


    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) = snippetInteractionProvider.onScrollToTopShown(data)


    override fun onSearchBarClicked(data: QdSearchBarData?) = snippetInteractionProvider.onSearchBarClicked(data)


    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(data)
    }


    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        toggleData: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onSearchBarToggleClicked(data, toggleData, isChecked)
    }


    override fun onSearchMicClicked(data: MicData?) = snippetInteractionProvider.onSearchMicClicked(data)


    /**
     * trackClick is a Unit value and carries no data; it is forwarded as is, along with the upload
     * file data.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }


    override fun onSelectionDisabledItemClicked(baseSelectableSnippetData: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(baseSelectableSnippetData)
    }


    override fun onSelectionToggle(data: BTextToggleSnippetData?, toggleData: TextToggleStateData?) {
        snippetInteractionProvider.onSelectionToggle(data, toggleData)
    }


    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }


    override fun onShareButtonTapped(shareDataType1: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(shareDataType1)
    }


    override fun onShipmentWidgetShown(data: CartShipmentData?) = snippetInteractionProvider.onShipmentWidgetShown(data)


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


    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionData, type)
    }


    override fun onSnippetType37TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(actionData)
    }


	/**
	 * The callback lambda is passed on without being called, so reporting the toggle result is the
	 * provider's job.
	 */
	override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) { 
    	snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }


	override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }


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


	override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) { 
    	snippetInteractionProvider.onSwitchClicked(view, data)
    }


	override fun onTabLayoutScrolled(position: Int) { 
    	snippetInteractionProvider.onTabLayoutScrolled(position)
    }


	override fun onTabSelected(index: Int, subIndex: Int, data: OOSTabSnippetData) { 
    	snippetInteractionProvider.onTabSelected(index, subIndex, data)
    }


	/**
	 * The interaction type string travels with the tab index and value.
	 */
	override fun onTabSelectedUpdated(index: Int, value: Int?, data: TabSnippetType3Data, interactionType: String) { 
    	snippetInteractionProvider.onTabSelectedUpdated(index, value, data, interactionType)
    }


	override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, value: Int?) { 
    	snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, value)
    }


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


	override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) { 
    	snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }


	override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) { 
    	snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }


	override fun onTextSnippetType3Click(data: TextSnippetType3Data?) { 
    	snippetInteractionProvider.onTextSnippetType3Click(data)
    }


	/**
	 * The right-icon callback goes to the provider, which decides when to complete it.
	 */
	override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) { 
    	snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callback)
    }


	override fun onTextSnippetType5Clicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }


	override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) { 
    	snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }


	override fun onTextSnippetTypeButtonAndIconClicked(icon: TextSnippetDataTypeButtonAndIcon?) { 
    	snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(icon)
    }


	override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>) { 
    	snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }


	override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>) { 
    	snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }


	override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, actions: List<ActionItemData?>) { 
    	snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }


	override fun onTicketClick(data: TicketCardData?) { 
    	snippetInteractionProvider.onTicketClick(data)
    }


	override fun onTimelineContainerButtonClicked(data: ButtonData?) { 
    	snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }


	override fun onTimelineFooterRightIconClicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }


	override fun onTimelineType1RightIconClicked(data: ActionItemData?, type: TimelineDataType1?, flag: Boolean, text: String?) { 
    	snippetInteractionProvider.onTimelineType1RightIconClicked(data, type, flag, text)
    }


	override fun onTimerFinish(data: ActionItemData?) { 
    	snippetInteractionProvider.onTimerFinish(data)
    }


	override fun onTipRiderButtonClicked(flag: Boolean?) { 
    	snippetInteractionProvider.onTipRiderButtonClicked(flag)
    }


	override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) { 
    	snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }


	override fun onTipsSnippetType1CheckBoxClick(flag: Boolean, data: ActionItemData?) { 
    	snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(flag, data)
    }


	override fun onTipsSnippetType1Click(data: ZTipPillViewData?, text: String?) { 
    	snippetInteractionProvider.onTipsSnippetType1Click(data, text)
    }


	override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) { 
    	snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }


	override fun onTipsSnippetType1ResetClick(data: ButtonData?) { 
    	snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }


	override fun onTipsSnippetType1ToggleKeyboard(flag: Boolean) { 
    	snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(flag)
    }


	/**
	 * This ToggleData belongs to the type6 snippet and is a different type from the
	 * ToggleButtonData used by onToggleInteracted.
	 */
	override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) { 
    	snippetInteractionProvider.onToggleButtonClicked(data, type)
    }


	override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) { 
    	snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }


	override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) { 
    	snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }


	override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) { 
    	snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }


	override fun onTooltipDismiss(data: ShowTooltipActionData.TooltipConfigData?) { 
    	snippetInteractionProvider.onTooltipDismiss(data)
    }


	override fun onTooltipItemClick(items: TooltipItems?) { 
    	snippetInteractionProvider.onTooltipItemClick(items)
    }


	override fun onTooltipRightButtonClick(data: ToolTipGameData) { 
    	snippetInteractionProvider.onTooltipRightButtonClick(data)
    }


	override fun onTopImageClick(data: VerticalTextImageSnippetData?) { 
    	snippetInteractionProvider.onTopImageClick(data)
    }


	override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) { 
    	snippetInteractionProvider.onTopMediaClicked(data, sharedViewProvider)
    }


	override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) { 
    	snippetInteractionProvider.onTopRightIconClicked(data)
    }


	override fun onTrailingBlockClicked(data: ActionItemData) { 
    	snippetInteractionProvider.onTrailingBlockClicked(data)
    }


	override fun onTransitionProgressChange(list: List<ActionItemData?>?) { 
    	snippetInteractionProvider.onTransitionProgressChange(list)
    }


	/**
	 * The item is untyped (Any?), so any type check is left to the provider.
	 */
	override fun onType14ItemClicked(item: Any?) { 
    	snippetInteractionProvider.onType14ItemClicked(item)
    }


	override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) { 
    	snippetInteractionProvider.onType28ItemClicked(type)
    }


	override fun onType29ButtonClicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onType29ButtonClicked(data)
    }


	override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) { 
    	snippetInteractionProvider.onType29ItemClicked(type)
    }


	override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, flag: Boolean) { 
    	snippetInteractionProvider.onType36ItemClicked(data, type, flag)
    }


	override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) { 
    	snippetInteractionProvider.onType36ItemDecremented(type)
    }


	override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) { 
    	snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }


	override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) { 
    	snippetInteractionProvider.onType36ItemIncremented(type)
    }


	override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) { 
    	snippetInteractionProvider.onType38ItemClicked(type)
    }


	override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) { 
    	snippetInteractionProvider.onType38ItemDecremented(type)
    }


	override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) { 
    	snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }


	override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) { 
    	snippetInteractionProvider.onType39InfoClicked(type)
    }


	override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) { 
    	snippetInteractionProvider.onType39ItemClicked(type)
    }


	override fun onType39RightButtonClicked(type: ImageTextSnippetDataType39?, callback: ApiCallCallback?) { 
    	snippetInteractionProvider.onType39RightButtonClicked(type, callback)
    }


	/**
	 * The impression View is held in a WeakReference and forwarded without being read.
	 */
	override fun onType39ViewImpression(viewRef: WeakReference<View>, type: ImageTextSnippetDataType39?) { 
    	snippetInteractionProvider.onType39ViewImpression(viewRef, type)
    }


	override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) { 
    	snippetInteractionProvider.onType40ItemClicked(type)
    }


	override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) { 
    	snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }


	override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) { 
    	snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }


	override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(data)
    }


	override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) { 
    	snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }


	override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }


	override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardItemClicked(data)
    }


	override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardMyListClick(data)
    }


	override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }


	override fun onTypeBaseProductCardProductAdded(data: BaseProductCardData?, list: List<ActionItemData>?) { 
    	snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, list)
    }


	override fun onTypeBaseProductCardProductRemoved(data: BaseProductCardData?, list: List<ActionItemData>?) { 
    	snippetInteractionProvider.onTypeBaseProductCardProductRemoved(data, list)
    }


	override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(data)
    }


	override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(data)
    }


	override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(data)
    }


    /**
     * The V2 product card callbacks below forward one at a time. Those that take actions pass the
     * list unchanged; none of them touches copies or page totals.
     */
    override fun onTypeBaseProductCardV2DisabledProductAdded(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(item)
    }


    override fun onTypeBaseProductCardV2BottomButton(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(item)
    }


    override fun onTypeBaseProductCardV2PromoOfferTextClicked(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(item)
    }


    override fun onTypeBaseProductCardV2ItemClicked(
        item: BaseProductCardDataV2?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(item, actions)
    }


    override fun onTypeBaseProductCardV2ProductAdded(
        item: BaseProductCardDataV2?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(item, actions)
    }


    override fun onTypeBaseProductCardV2ProductRemoved(
        item: BaseProductCardDataV2?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(item, actions)
    }


    override fun onTypeBaseProductCardV2NotifyMeClicked(
        item: BaseProductCardDataV2?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(item, actions)
    }


    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)
    }


    override fun onTypeBaseProductCardV2CarouselPageSelected(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(item)
    }


    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(item)
    }


    override fun onTypeCompoundButtonInitialAction(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(type)
    }


    override fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(type)
    }


    override fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(type)
    }


    override fun onTypeCompoundButtonIconClicked(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonIconClicked(text)
    }

    /**
     * The image tap, the general tap and the disabled-image tap are three separate hooks forwarded
     * with the same data type.
     */
    override fun onTypeCompoundButtonImageClicked(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClicked(text)
    }

    override fun onTypeCompoundButtonClicked(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonClicked(text)

    }


    override fun onTypeCompoundButtonImageClickedWhenDisabled(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(text)

    }


    override fun onTypeCompoundButtonRightButtonClicked(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(text)
    }


    override fun onTypeCompoundButtonStateChanged(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonStateChanged(type)
    }


    override fun onTypeListItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(data)
    }


    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }


    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }


    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }


    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isChecked)
    }


    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isChecked)
    }


    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }


    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }


    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }


    /**
     * Only the click action is forwarded here, while the page-selected hook for the same snippet
     * forwards the position and the snippet data.
     */
    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }


    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(
            position,
            data
        )
    }


    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        secondaryData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, secondaryData)
    }


    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        secondaryData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, secondaryData)
    }


    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }


    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }


    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }


    /**
     * The right button's callback is passed on for the provider to complete.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }


    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }


    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }


    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }


    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }


    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }


    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }


    override fun onV2ImageTextSnippetType37RightButtonClicked(
        type: V2ImageTextSnippetDataType37?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(type, data)
    }


    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }


    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }


    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }


    override fun onV2Type13RightButtonClicked(data: ButtonData?, parentId: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, parentId)
    }


    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }


    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }


    override fun onTypeButtonClicked(button: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(button)
    }




    override fun onVerticalSelectableType2Clicked(type: VerticalImageTextSelectableSnippetDataType2?) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(type)
    }


    override fun onTypeCategoryCardClicked(categoryCard: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(categoryCard)
    }


    override fun onTypeCategoryGridClicked(grid: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(grid)
    }


    override fun onTypePillClicked(pill: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(pill)
    }


    override fun onTypeSuggestedKeywordsItemClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(keywords)
    }


    override fun onTypePromiseTimeClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(promiseTime)
    }


    override fun onTypeProductCardItemClicked(data: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(data)
    }

    override fun onTypePromiseTimeRightImageClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(promiseTime)
    }

    override fun onTypePromiseTimeRightImage1Clicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(promiseTime)
    }


    override fun onTypePromiseTimeSubtitleTagClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(promiseTime)
    }


    override fun onTypePromiseTimeSubtitle2RightIconClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(promiseTime)
    }


    override fun onV2ImageTextSnippetDataType59RightButtonClicked(
        type: V2ImageTextSnippetDataType59?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }


    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }


    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }


    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }


    override fun onTypeIconClicked(icon: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(icon)
    }


    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)
    }


    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(data)
    }


    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(data)
    }


    /**
     * The toast message is forwarded; this class shows no toast for a locked item.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)
    }


    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)
    }


    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }


    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }


    /**
     * Slider progress is a Float forwarded as is.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }


    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }


    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }


    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }


    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }


    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }


    override fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actions)
    }


    override fun onTypeProductAtcStripProductAdded(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actions)
    }


    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(data)
    }


    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(data)
    }


    /**
     * The added and removed receiver product callbacks forward the card data together with its
     * action list.
     */
    override fun onTypeReceiverProductCardProductAdded(data: ReceiverDetailsProductCardData?,
                                                       actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(data, actions)
    }


    override fun onTypeReceiverProductCardProductRemoved(data: ReceiverDetailsProductCardData?,
                                                         actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(data, actions)
    }


    override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(data)
    }


    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(data)
    }


    /**
     * Takes effect on the next read of primaryRequestApiParams. Passing null restores the default
     * request.
     */
    fun overrideApiParams(overriddenApiParams: ApiParams?) {
        this.overriddenApiParams = overriddenApiParams
    }


    /**
     * Shows the loader, sends the request from apiCoroutineContext and redraws the preview from
     * the reply. The first step uses value, so callers must be on the main thread.
     */
    fun updatePrintConfigData(updatePrintConfigDataRequest: UpdatePrintConfigDataRequest) {
        // Shown before the coroutine is launched, so the loader is visible for the whole round
        // trip.
        this._showBottomStripLoader.value = true

        // apiCoroutineContext comes from the superclass, so the dispatcher and error handling of
        // this request follow its definition.
        viewModelScope.launch(apiCoroutineContext) {
            // If this call throws, the loader is hidden, the error is passed on and no preview
            // update follows.
            val data = try {
                // The request holds the config, copies, size choice, price config and full config
                // list assembled by updatePrintConfigFromPrintId.
                calvizoPrintPreviewPageRepository.service.updatePrintConfigData(updatePrintConfigDataRequest)
            } catch (e: Exception) {
                // postValue is used because this coroutine may run off the main thread.
                _showBottomStripLoader.postValue(false)
                throw e
            }
            // The loader is hidden before the redraw is scheduled.
            _showBottomStripLoader.postValue(false)
            // The redraw runs on the main thread, where list updates and page actions are emitted.
            withContext(Dispatchers.Main) {
                // The view model passes itself as the interaction provider, so clicks from the
                // redrawn snippets come back through this class's own overrides, including the
                // print-specific stepper and toggle handlers.
                this@CalvizoPrintPreviewPageViewModel.showUpdatedPreview(data, this@CalvizoPrintPreviewPageViewModel)
            }
        }
    }


    /**
     * The playback position is a Long, forwarded with the video id and the playing state.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isPlaying: Boolean, position: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(videoId, isPlaying, position)
    }


    override fun onVideoCompleted(videoId: String?, url: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, url)
    }


    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }


    override fun onVideoShowcaseButtonClicked(item: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(item, snippetData)
    }


    override fun onVideoSnippetType4Clicked(item: ActionItemData?, tag: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(item, tag)
    }


    override fun onVideoSnippetType4Impression(data: ActionItemData?, id: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, id)
    }


    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }


    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }


    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        item: ActionItemData?,
        type6Data: ViewPagerSnippetType6Data?,
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(item, type6Data)
    }


    override fun onVisibleCardChanged(item: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(item)
    }


    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }


    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, selectedImpressionPref: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, selectedImpressionPref)
    }


    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, selectedImpressionPref: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, selectedImpressionPref)
    }


    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }


    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }


    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }


    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(snippetData)
    }


    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }


    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }


    override fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(snippetData)
    }


    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(item)
    }


    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(item)
    }


    override fun onZV2ImageTextSnippetType40ButtonClicked(item: ActionItemData?, data: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(item, data)
    }


    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }


    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }


    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }


    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }


    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }


    override fun onZV3ImageTextSnippetType19Clicked(item: V3ImageTextSnippetDataType19?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(item, sharedViewProvider)
    }


    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)
    }


    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(item)
    }


    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, selectedImpressionPref: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, selectedImpressionPref)
    }


    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, selectedImpressionPref: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, selectedImpressionPref)
    }


    override fun performMediaPreviewRemoveActions(data: MediaPreviewSnippetData?, position: Int?) {
        snippetInteractionProvider.performMediaPreviewRemoveActions(data, position)
    }


    /**
     * General tracking goes through the provider, while configuration taps are tracked directly by
     * onConfigurationChanged through PrintUtils.
     */
    override fun pushTrackingEvent(eventName: String, trackingData: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, trackingData)
    }


    override fun scrollByOffset(x: Int, y: Int) {
        snippetInteractionProvider.scrollByOffset(x, y)
    }


    /**
     * The Material TabLayout and the tab data are handed to the provider together with the
     * starting position.
     */
    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        tabBarData: List<ITabItemData>?,
        currentPosition: Int,
    ) {
        snippetInteractionProvider.setupTabLayoutWithViewPager(tabLayout, tabBarData, currentPosition)
    }


    override fun showToolTipOnOrderHistorySnippetType2(
        id: String?,
        anchorView: View?,
        toolTipDataContainer: ZTooltipDataContainer,
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(id, anchorView, toolTipDataContainer)
    }


    override fun showTooltip(tooltipData: TooltipActionData, position: Int, rootView: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, rootView)
    }


    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }


    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }


    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }


    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }


    override fun trackAudioSaved(data: TrackingData?, duration: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, duration)
    }


    override fun trackDeliveryInstructionsAudioPillClickEvent(actionName: String, duration: Double) {
        snippetInteractionProvider.trackDeliveryInstructionsAudioPillClickEvent(actionName, duration)
    }


    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }


    override fun trackOnAudioPlayedPaused(isPlaying: Boolean, duration: Double?) {
        snippetInteractionProvider.trackOnAudioPlayedPaused(isPlaying, duration)
    }


    /**
     * The pause and play tracking calls forward all five values in the same order.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        seekPos: Long,
        seekDuration: Long,
        isMuted: Boolean,
        autoPlayed: Boolean,
    ) {
        snippetInteractionProvider.trackPause(videoData, seekPos, seekDuration, isMuted, autoPlayed)
    }


    override fun trackPlay(
        videoData: BaseVideoData,
        seekPos: Long,
        seekDuration: Long,
        isMuted: Boolean,
        autoPlayed: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(videoData, seekPos, seekDuration, isMuted, autoPlayed)
    }


    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, position)
    }


    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }


    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, position)
    }


    override fun updateBillComponentItemExpandedState(data: BillDetailItemData, expandedState: Boolean) {
        snippetInteractionProvider.updateBillComponentItemExpandedState(data, expandedState)
    }


    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }


    override fun updateCarousalGalleryCurrentItemId(id: String?, scrollState: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, scrollState)
    }


    override fun updateCurrentSwitcherPosition(position: Int, sectionId: String) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, sectionId)
    }


    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(snippetData)
    }



    /**
     * The five onBottomButtonClicked overloads are picked at compile time by the static type of
     * the argument; each one forwards to the provider overload with the same parameter type.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }


    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }


    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, type)
    }


    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onButtonClicked(data)
    }


    override fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onButtonClicked(data, sharedViewProvider)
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


    override fun onFooterButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onFooterButtonClicked(type)
    }


    override fun onHeaderClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderClicked(header)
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


    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }


    override fun onLeftImageClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onLeftImageClicked(type)
    }


    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isExpanded: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }


    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }


    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }


    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    override fun onRightButtonClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onRightButtonClicked(header)
    }


    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }


    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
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


    override fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onSnippetClicked(data, sharedViewProvider)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }


    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }


    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }


    override fun onSnippetClicked(type: SelectableHeaderType4Data?, headerData: HeaderType4Data?) {
        snippetInteractionProvider.onSnippetClicked(type, headerData)
    }


    /**
     * The three onTabSelected overloads differ only in the container type and in whether an
     * interaction type is passed.
     */
    override fun onTabSelected(position: Int, index: Int?, data: HorizontalTabContainerData) {
        snippetInteractionProvider.onTabSelected(position, index, data)
    }


    override fun onTabSelected(position: Int, index: Int?, data: TabSnippetType2Data, interactionType: String) {
        snippetInteractionProvider.onTabSelected(position, index, data, interactionType)
    }


    override fun onTabSelected(position: Int, index: Int?, data: TabSnippetType3Data, interactionType: String) {
        snippetInteractionProvider.onTabSelected(position, index, data, interactionType)
    }


    /**
     * Uses the commons-kit ZTextViewItemRendererData by its full name, because the short imported
     * name refers to the other library's class used by onTextClicked above.
     */
    override fun onTextClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextClicked(data, actionItemData)
    }


    /**
     * Stores a new copy count when one is given, redraws the list and sends the config. Unlike the
     * stepper handlers, it checks no page limit and changes no page total.
     */
    override fun onToggleButtonClicked(printId: Int?, copiesCount: Int?, title: String?, setting: PrintSetting?, sectionType: String, border: Border?, meta: PrintMeta?) {
        // Only a non-null count is stored. A null one is still sent to the list update below.
        if (copiesCount != null) {
            copies = copiesCount
        }
        // Only this path passes the setting as printSetting in the list update.
        updateSettingsState(
            printId,
            getApplyButtonVisibility(setting),
            sectionType,
            title,
            copiesCount,
            border,
            printSetting = setting
        )
        // setting's orientation field becomes the size selection; a null setting keeps the
        // previous selection.
        updatePrintConfigFromPrintId(printId, setting?.orientation, setting, meta)
    }


    /**
     * This overload takes cart item card data and is chosen over the base product card version by
     * its parameter type.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(data: CartItemProductCardData?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data, list)
    }


    /**
     * The ATC strip callbacks below are the 3D-data overloads of the ones above, forwarded the
     * same way.
     */
    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }


    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }


    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripType3DData?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, list)
    }


    override fun onTypeProductAtcStripProductAdded(data: ProductAtcStripType3DData?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, list)
    }


    override fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripType3DData?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, list)
    }


    override fun v2ImageTextSnippetType53ButtonClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53ButtonClick(type)
    }


    override fun v2ImageTextSnippetType53SnippetClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }


    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }


    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }


    /**
     * Returns the provider's answer unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }


    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30ButtonClicked(data)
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
     * Init actions of the media preview snippet are run by the provider.
     */
    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.handleInitActions(data)
    }


    /**
     * Merges incoming configs into the held list by printId, then mirrors the result to
     * PrintCartManager when a print cart is active.
     */
    fun setPrintConfig(list: List<PrintConfig>?) {
        // Replace configs with a matching print id, append the others
        if (list != null) {
            // Entries are merged one by one, so if the incoming list holds the same id twice, the
            // later entry replaces the earlier one.
            for (config in list) {
                // The local copy lets the compiler smart-cast the mutable property to non-null for
                // the lookups below.
                val printConfigList = printConfigList
                // When no list is held, the incoming configs are dropped instead of being stored.
                if (printConfigList != null) {
                    val existingPrintConfigIndex = printConfigList.indexOfFirst { it.printId == config.printId }
                    // Held ids "1", "2" merged with incoming "2", "5" give "1", the new "2" and
                    // "5", in that order.
                    if (existingPrintConfigIndex != -1) {
                        printConfigList[existingPrintConfigIndex] = config
                    } else {
                        printConfigList.add(config)
                    }
                }
            }
        }

        // The held list, which is still null when none was ever set, is pushed only while a print
        // cart is active.
        if (CartDataProvider.isPrintCartActive()) {
            PrintCartManager.setPrintConfigList(printConfigList)
        }
    }
}
