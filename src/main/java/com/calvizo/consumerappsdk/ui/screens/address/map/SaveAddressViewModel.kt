/*
 * Drives the address form shown under a map pin. For each pin position, getLocationInfo fetches
 * location info and uses the polygon from the last rebuild to decide whether to replace the
 * address template and rebuild the form. updateAddressFields turns the chosen field template into
 * list rows and publishes them through addressFieldsLd. User edits come in through the interaction
 * callbacks for tag taps, tag text, field text and radio-form changes. They change the template
 * objects in place and then re-run updateFieldsValidity, which publishes one Boolean for the whole
 * form. Most of the remaining interaction callbacks are handed to the provider given at
 * construction, and most LiveData values are set with setValue, so these entry points are meant
 * for the main thread.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.calvizo.base.core.extensions.readAssetText
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.FormField
import com.calvizo.calvizoCommonsKit.models.LocationTag
import com.calvizo.calvizoCommonsKit.models.address.AddressTemplate
import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.calvizoCommonsKit.models.address.DisplayAddressModel
import com.calvizo.calvizoCommonsKit.models.address.FieldTemplate
import com.calvizo.calvizoCommonsKit.models.address.Polygon
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagField
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.factories.FieldTemplateSnippetFactory
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationInfoQuery
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import android.animation.Animator
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.models.TextField
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.models.AddressData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateFormFieldSnippetType2
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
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
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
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
import com.calvizo.base.core.extensions.readAssetText
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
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
 * The class implements BaseCalvizoSnippetInteractionProvider by delegation to
 * snippetInteractionProvider. Kotlin generates a forward for each interface member not overridden
 * here, and the explicit overrides below replace those generated forwards. Within this class body,
 * repo is read only by getLocationInfo.
 */
class SaveAddressViewModel(
    val repo: LocationRepo,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseViewModel(), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {
    /**
     * The snippet interaction provider that the forwarding callbacks below hand their events to.
     */
    private val delegate: BaseCalvizoSnippetInteractionProvider = snippetInteractionProvider
    /**
     * A getter that returns delegate. The forwards near the end of the class call through this
     * name and the earlier ones call delegate directly; both reach the same provider object.
     */
    private val interactionDelegate: BaseCalvizoSnippetInteractionProvider get() = delegate

    /** START: IDs & Keys **/
    var selectedRadioButtonId: String? = null
    /**
     * The template whose fields back the form on screen, chosen in updateAddressFields from
     * finalAddressTemplate.selectedTemplateId. Validation, the invalid-id list, heuristics and
     * onLocationFieldTextChanged all read or change its fields, so they see what the user typed.
     */
    var selectedFieldTemplate: FieldTemplate? = null
    /**
     * The radio-button form last reported by onFormFieldType2SnippetInteracted.
     * onAddressTagStateChanged puts it back at the head of the list when it switches templates,
     * and getSelectedAddressFlow reads it by default.
     */
    private var selectedFormFieldData: FormFieldDataType2? = null
    /**
     * Text of the tag that the cross on the tag text field selects again. It is the selected plain
     * tag of the loaded template, or failing that the first tag. getLocationInfo recomputes it
     * each time it rebuilds the form.
     */
    private var poiIdentifierTag: String? = null
    /**
     * The heuristics text as it stood right after the last location response. Only this class
     * writes it, so a later currentHeuristics that differs from it means the field was edited
     * since that response.
     */
    var initialHeuristics: String? = null
        private set
    /**
     * One LocationTag object, taken from the first tagged field of the template built after a
     * reset. onAddressTagStateChanged writes this same object into any template it switches to, so
     * tag selections and custom tag text carry over. getLocationInfo nulls it before a rebuild so
     * the next build takes the new template's tag.
     */
    private var initialLocationTag: LocationTag? = null

    /**
     * Starts as the bundled default template, read from assets while the view model is
     * constructed, so a form can be built before any response arrives. getLocationInfo replaces it
     * with the server template, or reloads the default when a response carries none.
     */
    private var finalAddressTemplate: AddressTemplate? = loadDefaultAddressTemplate()

    /**
     * Display address from the latest location response, handed to FieldTemplateSnippetFactory on
     * the next rebuild. It is updated even when the pin stays inside the polygon and the form is
     * kept as it is.
     */
    private var displayAddressModel: DisplayAddressModel? = null
    /**
     * Polygon from the last rebuilding response whose isInside flag is set. It is null before any
     * response or when no polygon was flagged, and then the next getLocationInfo rebuilds the form
     * every time.
     */
    private var currentPolygon: Polygon? = null
    /** END: IDs & Keys **/

    /**
     * Loads the default address template from assets.
     */
    private fun loadDefaultAddressTemplate(): AddressTemplate? {
        // This runs from the finalAddressTemplate initialiser, so ConsumerAppSdkInit.callback and
        // its context are read while the view model is still being constructed.
        val callback = ConsumerAppSdkInit.callback
        val locationCallback = ConsumerAppSdkInit.callback.locationCallback
        val context = callback.context
        // When the asset text is null, the ?.let skips parsing and the method returns null.
        // updateAddressFields then finds no selectedTemplateId and shows at most the radio form.
        val locationJson = context.readAssetText("location/default_template.json")
        // Gson fills AddressTemplate from the JSON by field name, and a new Gson instance is made
        // on each call.
        return locationJson?.let { Gson().fromJson(it, AddressTemplate::class.java) }
    }

    /** START: ViewModel Events **/
    val toastMessageLd = MutableLiveData<String>()
    /**
     * Primary button text. It is set only from a response that carries addressTemplateData, so
     * falling back to the default template leaves the previous text in place.
     */
    val saveButtonTextLd = MutableLiveData<String>()
    /**
     * Pair of the shared LocationTag and a flag. The flag is false after a tag tap and true after
     * the tag text cross resets the selection. getLocationInfo sets the value to null when it
     * rebuilds the form.
     */
    val notifyTagSnippetChangeLd = MutableLiveData<Pair<LocationTag?, Boolean>>(null)
    /**
     * One Boolean for the whole form: every field passes its rule and every required tag group has
     * a selection. updateFieldsValidity recomputes it after each edit.
     */
    val fieldsValidityStateLd = MutableLiveData<Boolean>()
    /**
     * Position of the row to scroll to, in addressFieldsLd indices, sent as a SingleLiveEvent.
     */
    val scrollRvToErrorEventLd = SingleLiveEvent<Int?>()
    /**
     * Every row of the form. The optional radio-button form comes first, then the template's
     * snippet data. scrollToFieldError returns indices into this list, and isFieldValid reads it
     * through FormField.position.
     */
    val addressFieldsLd = MutableLiveData<List<UniversalRvData>>()
    /**
     * Map-location bundle set by updateMapLocation and exposed as mapLocationChangeLd.
     */
    private val _mapLocationChangeLd = MutableLiveData<Bundle>()
    /**
     * Add or edit results wrapped in ConsumableEvent, exposed through addEditAddressLd. Nothing in
     * this class body sets it.
     */
    internal val _addEditAddressLd = MutableLiveData<ConsumableEvent<AddEditAddressResult>>()
    /**
     * True when the user asks to change the location, either from the heuristics change button or
     * from onEditLocationClicked. resetFields sets it back to false.
     */
    private val _changeButtonClickedLd = MutableLiveData<Boolean>()
    /**
     * Latest location-info response. getLocationInfo sets it after deciding whether to rebuild the
     * form.
     */
    internal val _locationInfoLd = MutableLiveData<ApiLocationInfoResponse>()
    /**
     * Form actions to apply when the selected radio option changes, posted by
     * onFormFieldType2SnippetInteracted.
     */
    val _updateSnippetActionLd = MutableLiveData<List<ActionItemData>>()
    /** END: ViewModel Events **/

    fun scrollToFieldError(field: FormField) {
        // Matches the FormField id against the identifier of AddressField and AddressTagField
        // rows. The index counts every row, including the radio form at position 0 when one is
        // present. Example: rows [radio form, name field, phone field] and field id "phone" give
        // 2. A missing list or no matching row sends nothing.
        addressFieldsLd.value?.let { list ->
            // Find index of the field by its identifier
            val index = list.indexOfFirst { item ->
                when (item) {
                    is AddressField -> item.identifier == field.id
                    is AddressTagField -> item.identifier == field.id
                    else -> false
                }
            }

            // indexOfFirst returns -1 when nothing matches, and that case is filtered out here.
            if (index != -1) {
                scrollRvToErrorEventLd.setValue(index)
            }
        }
    }

    /**
     * Job of the running location request. getLocationInfo cancels it before starting a new one,
     * so only the newest pin position writes results.
     */
    private var _locationInfoJob: Job? = null

    /**
     * Makes two passes over selectedFieldTemplate's fields: first each field's rule, then each
     * required tag group. The unqualified isFieldValid here calls the instance method that checks
     * validationText, because members of the class take precedence over members of its companion
     * object. A null template or field list counts as valid.
     */
    fun updateFieldsValidity() {

        val allFieldsValid = selectedFieldTemplate?.fields.let { fields ->
            fields?.all { isFieldValid(it) } ?: true
        }

        // Returning early skips the tag pass, so each call sets fieldsValidityStateLd exactly
        // once.
        if (allFieldsValid == false) {
            fieldsValidityStateLd.setValue(false)
            return
        }

        // Example: a tag group with isOptional false and tags [A unselected, B selected] passes;
        // with no tag selected, or with tags null, it fails. A group whose isOptional is true or
        // null passes without looking at its tags.
        val allTagsValid = selectedFieldTemplate?.fields.let { fields ->
            fields?.all { field ->
                val locationTag = field.locationTag
                if (locationTag?.isOptional == false) {
                    locationTag.tags?.any { it.isSelected == true }
                        ?: false // at least one selected
                } else true // optional tags are always valid
            } ?: true
        }

        if (allTagsValid == false) {
            fieldsValidityStateLd.setValue(false)
            return
        }

        fieldsValidityStateLd.setValue(true)
    }

    /**
     * Returns the text of the first tag of the first tagged field in the selected template.
     */
    private fun getFirstPoiIdentifierTag(template: AddressTemplate?): String? {
        if (template == null) return null
        // Each lookup that finds nothing ends the method with null, so a missing template id,
        // template, tagged field or tag list all give null.
        val selectedTemplateId = template.selectedTemplateId ?: return null
        val fieldTemplate = template.fieldTemplates?.firstOrNull { it.id == selectedTemplateId } ?: return null
        val field = fieldTemplate.fields?.firstOrNull { it.locationTag != null } ?: return null
        val tags = field.locationTag?.tags ?: return null
        // Unlike getPoiIdentifierTag, this ignores selection and custom text fields and uses the
        // tag at index 0 whatever its state. The tag comes from CommonUtils.getOrNull, and a null
        // result ends the method with null.
        val tag = CommonUtils.getOrNull(0, tags) ?: return null
        return tag.tagText?.text
    }

    /**
     * Returns the text of the selected tag (without a custom text field) in the selected template.
     */
    private fun getPoiIdentifierTag(template: AddressTemplate?): String? {
        if (template == null) return null
        val selectedTemplateId = template.selectedTemplateId ?: return null
        val fieldTemplate = template.fieldTemplates?.firstOrNull { it.id == selectedTemplateId } ?: return null
        val field = fieldTemplate.fields?.firstOrNull { it.locationTag != null } ?: return null
        // Only a tag that is selected and has no otherTextField counts. Example: tags [A, B
        // selected] give B's text; [A, B selected with an otherTextField] give null, and the
        // caller then falls back to getFirstPoiIdentifierTag.
        val tag = field.locationTag?.tags?.firstOrNull { it.isSelected == true && it.otherTextField == null }
        return tag?.tagText?.text
    }

    private fun isLatLonInsideCurrentPolygon(lat: String?, lon: String?): Boolean {
        if (lat == null || lon == null) return false
        val polygon = currentPolygon ?: return false
        val point = LatLng(lat.toDouble(), lon.toDouble())
        // The polygon coordinates are converted to LatLng so that the loops below read latitude
        // and longitude in the same way as the pin.
        val polygonPoints = polygon.coordinates.map { LatLng(it.latitude, it.longitude) }

        // Bounding box of the polygon
        var maxLat = Double.NEGATIVE_INFINITY
        var minLat = Double.POSITIVE_INFINITY
        var minLng = Double.POSITIVE_INFINITY
        var maxLng = Double.NEGATIVE_INFINITY
        for (vertex in polygonPoints) {
            if (maxLat < vertex.latitude) maxLat = vertex.latitude
            if (minLat > vertex.latitude) minLat = vertex.latitude
            if (maxLng < vertex.longitude) maxLng = vertex.longitude
            if (minLng > vertex.longitude) minLng = vertex.longitude
        }
        // A point outside the box cannot be inside the polygon. A point exactly on the box's
        // border goes on to the ray test.
        if (point.latitude > maxLat || point.latitude < minLat) return false
        if (point.longitude > maxLng || point.longitude < minLng) return false

        // Ray casting: count edges crossed by a segment from the point to just past the box's east side
        val rayEnd = LatLng(point.latitude, maxLng + 0.0001)
        var crossings = 0
        // Edges are only the pairs of consecutive vertices, so the closing edge is tested only
        // when the coordinate list repeats its first vertex at the end. An empty list never gets
        // here, because its bounds stay infinite and the box test returns false. A single vertex
        // gives no edges and therefore zero crossings.
        for (i in 0 until polygonPoints.size - 1) {
            val start = polygonPoints[i]
            val end = polygonPoints[i + 1]
            // Coefficients of the edge's line a·lng + b·lat + c = 0, with a = Δlat and b = −Δlng.
            // c is chosen so that both endpoints evaluate to 0.
            val edgeA = end.latitude - start.latitude
            val edgeB = start.longitude - end.longitude
            val edgeC = end.longitude * start.latitude - start.longitude * end.latitude
            // sidePoint and sideRayEnd are the signed sides of the ray's two ends relative to the
            // edge line. When both have the same strict sign, the ray lies wholly on one side and
            // cannot cross this edge.
            val sidePoint = edgeB * point.latitude + edgeA * point.longitude + edgeC
            val sideRayEnd = edgeB * rayEnd.latitude + edgeA * rayEnd.longitude + edgeC
            if ((sidePoint > 0.0 && sideRayEnd > 0.0) || (sidePoint < 0.0 && sideRayEnd < 0.0)) continue
            // The ray's line is built the same way. Because the ray is horizontal, rayA is 0 and
            // each side reduces to (rayEnd.lng − pin.lng)·(pin.lat − vertex.lat). Its sign says
            // whether that vertex lies south or north of the pin.
            val rayA = rayEnd.latitude - point.latitude
            val rayB = point.longitude - rayEnd.longitude
            val rayC = rayEnd.longitude * point.latitude - point.longitude * rayEnd.latitude
            val sideStart = start.latitude * rayB + start.longitude * rayA + rayC
            val sideEnd = rayB * end.latitude + rayA * end.longitude + rayC
            // An edge whose two ends lie strictly on one side of the ray is skipped. A zero in
            // either test, where a vertex or edge touches the line, falls through and is counted
            // as a crossing.
            if ((sideStart > 0.0 && sideEnd > 0.0) || (sideStart < 0.0 && sideEnd < 0.0)) continue
            crossings++
        }
        // An odd number of crossings means inside. Example: the square
        // (0,0),(0,1),(1,1),(1,0),(0,0) as (lat, lng) with the pin at (0.5, 0.5). Only the edge
        // from (0,1) to (1,1) at longitude 1 straddles the ray from 0.5 to 1.0001, so crossings is
        // 1 and the result is true.
        return crossings % 2 != 0
    }

    /**
     * Validation helpers that need no instance, plus the click-source keys.
     */
    companion object {

        /**
         * Checks if a required text field is filled.
         */
        private fun isRequiredTextFilled(field: FormField): Boolean {
            // Only a textfield whose isOptional is exactly false is checked; a null isOptional or
            // a missing textfield counts as filled. TextUtils.isEmpty treats null text as empty,
            // so a required field with no value fails.
            val textField = field.textfield
            if (textField?.isOptional == false) {
                val value = textField.value
                if (TextUtils.isEmpty(value?.text)) return false
            }
            return true
        }

        /**
         * Validates a field based on its id.
         */
        fun isFieldValid(field: FormField): Boolean {

            // The rule is chosen by the lowercased id, so "Phone" and "PHONE" take the phone
            // branch, and a null id takes the default branch. A name fails when its text is all
            // digits, for example "12345", and otherwise falls back to the required-text check.
            return when (field.id?.lowercase()) {

                "phone" -> {
                    // For a phone, the result is the AddressUtils call picked by isOptional:
                    // isEmptyOrTooLong when it is true and isLengthExceedingTen when it is false.
                    // A null isOptional or a missing textfield returns true.
                    when (field.textfield?.isOptional) {
                        true -> {
                            val text = field.textfield?.value?.text
                            AddressUtils.isEmptyOrTooLong(text)
                        }

                        false -> {
                            val text = field.textfield?.value?.text
                            AddressUtils.isLengthExceedingTen(text)
                        }

                        else -> true
                    }
                }

                "name" -> {
                    // Name: must not be numeric and, if required, must be filled
                    !(field.textfield?.value?.text?.let { android.text.TextUtils.isDigitsOnly(it) } ?: false) &&
                        isRequiredTextFilled(field)
                }

                else -> isRequiredTextFilled(field) // default behavior
            }
        }

        /**
         * The click-tracking calls below pass the same strings as literals: "change", "cross" and
         * "text".
         */
        const val KEY_CHANGE = "change"
        const val KEY_CROSS = "cross"
        const val KEY_TEXT = "text"
        const val KEY_POSTAL_CODE = "postal_code"
    }





    // No supertype of this view model declares screenType, so it stands as its own member.
    val screenType: ScreenType
        get() = ScreenType.AddAddress


    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        delegate.changeZInputType4BottomButtonState(enabled)
    }


    /**
     * The answer comes entirely from the delegate, and this class does not cache it.
     */
    override fun checkIfMicrophonePermissionAllowed(): Boolean =
        delegate.checkIfMicrophonePermissionAllowed()


    /**
     * Handed to the delegate; this view model keeps no activity reference of its own.
     */
    override fun clearActivity() {
        delegate.clearActivity()
    }


    /**
     * Builds the row list from scratch: the given radio form first, if any, then the snippets of
     * the template named by finalAddressTemplate.selectedTemplateId. It also points
     * selectedFieldTemplate at that template, so call it after changing selectedTemplateId or
     * replacing finalAddressTemplate.
     */
    fun updateAddressFields(addressFlowData: FormFieldDataType2?) {
        val modelList = mutableListOf<UniversalRvData>()
        addressFlowData?.let { modelList += it }

        // With no selectedTemplateId, nothing in this block runs. selectedFieldTemplate keeps its
        // previous value and the list holds only the radio form.
        finalAddressTemplate?.selectedTemplateId?.let {
            // The stored id goes through toInt() before it is compared with each template's id. No
            // match leaves selectedFieldTemplate null and adds no snippets.
            selectedFieldTemplate =
                finalAddressTemplate?.fieldTemplates?.firstOrNull { val_it -> it.toInt() == val_it.id }

            // Set only when empty, so later builds keep the same LocationTag object.
            // getLocationInfo nulls it first when the template itself is replaced.
            if (initialLocationTag == null) {
                initialLocationTag = selectedFieldTemplate
                    ?.fields
                    ?.firstOrNull { field -> field.locationTag != null }
                    ?.locationTag
            }

            // The factory builds snippets from the template and the latest displayAddressModel,
            // and entries whose data is null are dropped.
            modelList += selectedFieldTemplate?.let {
                FieldTemplateSnippetFactory(
                    it,
                    displayAddressModel,
                ).buildSnippets().mapNotNull { it.data }
            } ?: emptyList()
        }

        // Assigned with setValue, so callers must be on the main thread.
        addressFieldsLd.value = modelList
    }


    /**
     * Logs a field click labelled with the selected tag text. A null layoutType is replaced by the
     * analytics default string, while a null clickSource is sent as it is.
     */
    fun trackAddressFieldClick(layoutType: String?, clickSource: String?) {
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.AddressFieldClicked.event,
                "label" to selectedTagText,
                "event_source_identifier" to (layoutType ?: AnalyticsDefaultValue.STRING.value),
                "click_source" to clickSource,
            ),
        )
    }


    override fun fetchOptionsData(
        itemHost: DropdownSnippetHost?,
        options: ZDropdownLayoutData?,
        sectionId: String?,
    ) {
        delegate.fetchOptionsData(itemHost, options, sectionId)
    }


    override fun fireAction(clickAction: ActionItemData?, trackingData: BaseTrackingData?) {
        // The action and its tracking data are passed through unchanged; this class logs nothing
        // for them.
        delegate.fireAction(clickAction, trackingData)
    }


    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }


    /**
     * Exposes the backing MutableLiveData itself rather than a read-only LiveData view, so holders
     * of this property can also set values on it.
     */
    val addEditAddressLd: MutableLiveData<ConsumableEvent<AddEditAddressResult>>
        get() = _addEditAddressLd


    val changeButtonClickedLd: LiveData<Boolean>
        get() = _changeButtonClickedLd


    /**
     * The custom text of the selected tag in the shared LocationTag. It is null when no tag is
     * selected or the selected tag has no custom text field.
     */
    val selectedOtherText: TextData?
        get() = initialLocationTag?.tags?.firstOrNull { it.isSelected == true }?.otherTextField?.value


    /**
     * Reads the field with id "heuristics" in the current template, passing its text through
     * nullIfEmpty.
     */
    val currentHeuristics: String?
        get() = selectedFieldTemplate?.fields?.firstOrNull { it.id == "heuristics" }?.textfield?.value?.text?.nullIfEmpty()


    val locationInfoLd: LiveData<ApiLocationInfoResponse>
        get() = _locationInfoLd


    /**
     * Typed LiveData<Bundle?> over a MutableLiveData<Bundle>, which lets updateMapLocation store a
     * null bundle.
     */
    val mapLocationChangeLd: LiveData<Bundle?>
        get() = _mapLocationChangeLd


    /**
     * Fetches location info for a pin position. When the pin has left the last polygon, it
     * replaces the template and rebuilds the form. Each call supersedes the previous one, and
     * pageSource and queryMeta are passed into the request unchanged.
     */
    fun getLocationInfo(
        latLng: LatLng,
        addressId: Int?,
        isPinMoved: Boolean = true,
        pageSource: String?,
        queryMeta: String?,
        placeId: String? = null,
    ) {
        // Clear old jobs
        _locationInfoJob?.cancel()
        // Clears any loading or error overlay before the new request, so an earlier error is not
        // left on screen.
        _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.none(screenType)
        // The scope's own (main) dispatcher: the answer goes into LiveData values set directly.
        _locationInfoJob = viewModelScope.launch(defaultExceptionHandler) {
            // lat and lon are sent as Double.toString text, and poi is requested on every call.
            val request = LocationInfoQuery(
                placeId = placeId,
                lat = latLng.latitude.toString(),
                lon = latLng.longitude.toString(),
                poi = true,
                addressId = addressId,
                isPinMoved = isPinMoved,
                source = pageSource,
                queryMeta =  queryMeta,
            )
            // The repository call runs on the IO dispatcher. If this job is cancelled meanwhile,
            // withContext throws when it returns, so a stale response never reaches the lines
            // below.
            val response = withContext(Dispatchers.IO) { repo.getLocationInfo(request) }
            // Stored before any rebuild so that updateAddressFields hands the new display address
            // to the factory.
            displayAddressModel = response.displayAddress

            // The test uses the polygon saved by the previous rebuild, not this response. Example:
            // on the first call currentPolygon is null, so the test is false and the form is
            // built. A later pin inside the saved polygon keeps the form and whatever the user has
            // typed.
            val isInsideCurrentPolygon = isLatLonInsideCurrentPolygon(
                latLng.latitude.toString(),
                latLng.longitude.toString(),
            )

            // The form is rebuilt only when the pin has left the current polygon
            if (!isInsideCurrentPolygon) {
                // The tag is reset before updateAddressFields runs, so the build takes the new
                // template's tag instead of keeping the old object.
                notifyTagSnippetChangeLd.value = null
                initialLocationTag = null

                // A response without template data falls back to the bundled default, and Timber.d
                // records that case.
                finalAddressTemplate = if (response.addressTemplateData != null)
                    response.addressTemplateData
                else {
                    Timber.d(Throwable("Address template data missing in location info"))
                    loadDefaultAddressTemplate()
                }
                // Computed from the fresh template before any user edit, so it reflects the
                // selection that came with the template.
                poiIdentifierTag = getPoiIdentifierTag(finalAddressTemplate)
                    ?: getFirstPoiIdentifierTag(finalAddressTemplate)
                // The template's radioButtonData becomes the first row of the list.
                updateAddressFields(finalAddressTemplate?.radioButtonData)
                // Replaced after the rebuild. With no polygon flagged isInside it becomes null,
                // and the next call rebuilds again.
                currentPolygon = response.poiData?.polygons?.firstOrNull { it.isInside }
            }

            // Published whether or not the form was rebuilt.
            _locationInfoLd.value = response
            response.addressTemplateData?.let {
                // Only a response with template data changes the button text; a null primaryButton
                // text is set as null.
                saveButtonTextLd.value = it.primaryButton?.text
            }
            // Captured after any rebuild, so it holds the heuristics text that the new form starts
            // with. Without a rebuild, it takes whatever the current field holds.
            initialHeuristics = currentHeuristics
        }
    }


    /**
     * Returns the title text of the default-selected option in the form's "radio_button_layout"
     * input. The default argument reads selectedFormFieldData at call time, and any missing step
     * gives the analytics default string.
     */
    fun getSelectedAddressFlow(data: FormFieldDataType2? = selectedFormFieldData): String {
        return (data?.inputFields?.firstOrNull { it.type == "radio_button_layout" }?.formFieldData as? RadioButtonLayoutData)?.items?.firstOrNull { it.isDefaultSelected == true }?.titleData?.text
            ?: AnalyticsDefaultValue.STRING.value
    }


    /**
     * Ids of the fields that fail the instance isFieldValid, in template order. It is null when
     * there is no template or field list and empty when every field passes. Tag groups are not
     * checked here.
     */
    fun getInvalidFieldIds(): List<String?>? {
        val invalidFieldIds = selectedFieldTemplate?.fields?.filter {
            !isFieldValid(it)
        }
        return invalidFieldIds?.map { it.id }
    }

    val updateSnippetActionLd: LiveData<List<ActionItemData>>
        get() = _updateSnippetActionLd


    /**
     * Text of the selected tag in the shared LocationTag, or the analytics default when none is
     * selected. Used as the label in the tracking events.
     */
    val selectedTagText: String
        get() = initialLocationTag
            ?.tags
            ?.firstOrNull { it.isSelected == true }
            ?.tagText
            ?.text ?: AnalyticsDefaultValue.STRING.value


    /**
     * Handles a tag tap. A deselection only logs the event. A selection marks the tapped tag and
     * revalidates, and when no field holds text yet it may switch to the template mapped to that
     * tag.
     */
    override fun onAddressTagStateChanged(tag: AddressTag, isSelected: Boolean) {
        // Logged before the selection changes, so prev_label names the tag that was selected until
        // now.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.AddressTagSelected.event,
                "label" to tag.title,
                "prev_label" to selectedTagText
            )
        )
        // The current radio form is captured here because it is needed if the template switches.
        val previousFormFieldData = selectedFormFieldData
        if (isSelected) {
            // Marks the tags whose text equals the tapped identifier and clears the rest, so at
            // most one stays selected when tag texts are distinct.
            initialLocationTag?.tags?.forEach {
                (it.tagText?.text == tag.identifier).apply {
                    it.isSelected = this
                }
            }
            updateFieldsValidity()
            // A field of the current template already holds text: only refresh the tag snippet
            val filledField = selectedFieldTemplate?.fields?.firstOrNull {
                !it.textfield?.value?.text.isNullOrBlank()
            }
            if (filledField != null) {
                notifyTagSnippetChangeLd.setValue(Pair(initialLocationTag, false))
                return
            }

            val selectedTag = initialLocationTag?.tags?.firstOrNull { it.isSelected == true }

            // fieldTemplateMapping links a tag text to a template id. Example: selecting tag B
            // with an entry (fieldValue B, templateId 3) gives 3, and with no matching entry the
            // result is null.
            val newTemplateId =
                finalAddressTemplate?.fieldTemplateMapping?.firstOrNull { it.fieldValue == selectedTag?.tagText?.text }?.templateId

            // Puts the shared LocationTag into the target template's tagged field, so its tag
            // snippet shows the same selection and custom text.
            finalAddressTemplate?.fieldTemplates?.firstOrNull { it.id == newTemplateId }
                ?.fields?.firstOrNull { it.locationTag != null }?.locationTag = initialLocationTag

            // When the template stays the same, only the tag snippet is refreshed. postValue
            // delivers on a later main-thread pass, unlike the setValue used above.
            if (finalAddressTemplate?.selectedTemplateId == newTemplateId) {
                notifyTagSnippetChangeLd.postValue(Pair(initialLocationTag, false))
            } else {
                finalAddressTemplate?.selectedTemplateId = newTemplateId

                if (finalAddressTemplate != null) {
                    // previousId is the radio choice stored in inputData under the form's own id.
                    // Resetting isDefaultSelected from it makes the rebuilt radio form show the
                    // user's pick rather than its original default.
                    val previousId = if (previousFormFieldData != null) {
                        previousFormFieldData.inputData?.get(previousFormFieldData.id)
                    } else null

                    previousFormFieldData
                        ?.inputFields
                        ?.forEach {
                            (it.formFieldData as? RadioButtonLayoutData)?.items?.forEach { radioButtonData ->
                                radioButtonData.isDefaultSelected = radioButtonData.id == previousId
                            }
                        }

                    // The rebuild keeps the radio form at the head of the list, followed by the
                    // new template's snippets. A null newTemplateId makes updateAddressFields skip
                    // the template snippets.
                    updateAddressFields(previousFormFieldData)
                }
            }
        }
    }


    override fun handleInputFormField(data: InputFieldSnippetData?) {
        delegate.handleInputFormField(data)
    }


    override fun handleDropdownClick(data: ActionItemData?) {
        delegate.handleDropdownClick(data)
    }


    /**
     * onAddressFieldContactClicked also calls this, so that internal request and the snippet taps
     * reach the delegate the same way.
     */
    override fun handleClickActionEvent(data: ActionItemData?) {
        delegate.handleClickActionEvent(data)
    }


    override fun handleClickActionEvents(data: List<ActionItemData>?) {
        delegate.handleClickActionEvents(data)
    }


    override fun onAudioPillClick(data: LocationAudioData?) {
        delegate.onAudioPillClick(data)
    }


    override fun onAudioPillCancelled(data: ActionItemData?) {
        delegate.onAudioPillCancelled(data)
    }


    override fun handleStepperFormField(data: BaseProductCardData?) {
        delegate.handleStepperFormField(data)
    }


    override fun handleEmptyStateAction(data: CompoundButtonGroupSnippetDataType?) {
        delegate.handleEmptyStateAction(data)
    }


    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }


    override fun onApplyToAllButtonClicked(quantity: Int?, defaultSetting: PrintSetting?, isLongPressed: Boolean?) {
        delegate.onApplyToAllButtonClicked(quantity, defaultSetting, isLongPressed)
    }


    /**
     * Returns the delegate's decision unchanged.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(hasVariableQuantityOption: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(hasVariableQuantityOption)
    }


    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(data)
    }


    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }


    /**
     * One of two handleInitActions overloads, picked by argument type; the other takes
     * MediaPreviewSnippetData.
     */
    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {
        delegate.handleInitActions(data)
    }


    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(type)
    }


    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, type: ZV2ImageTextSnippetDataType27?) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(data, type)
    }


    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(type)
    }


    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationStart(data, animation)
    }


    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationEnd(data, animation)
    }


    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationCancel(data, animation)
    }


    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationRepeat(data, animation)
    }


    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(type)
    }


    /**
     * Focus on a tag field is tracked as a "text" click with the field's identifier, and nothing
     * is forwarded to the delegate.
     */
    override fun onAddressTagFieldFocussed(field: AddressField?) {
        trackAddressFieldClick(field?.identifier, "text")
    }


    override fun onAddressFieldFocussed(field: AddressField?) {
        trackAddressFieldClick(field?.identifier, "text")
    }


    /**
     * Tracked as a "cross" click only; this class does not clear the field's text here.
     */
    override fun onAddressFieldCrossClicked(field: AddressField?) {
        trackAddressFieldClick(field?.identifier, "cross")
    }


    /**
     * Tracks the contact icon as a "phone" click, then asks for contact permission through
     * handleClickActionEvent, which forwards to the delegate. The rationale title and descriptions
     * come from string resources.
     */
    override fun onAddressFieldContactClicked(field: AddressField?) {
        trackAddressFieldClick(field?.identifier, "phone")
        handleClickActionEvent(
            ActionItemData(
                actionData = PermissionRationaleData(
                    showRequestRationale = true, type = PermissionRationaleType.CONTACT,
                    title = ResourceUtils.getString(R.string.contacts_permission_title),
                    description = ResourceUtils.getString(R.string.contacts_permission_description),
                    deniedDescription = ResourceUtils.getString(R.string.contacts_permission_denied_description)
                )
            )
        )
    }


    /**
     * Writes the typed custom text into each tag whose text matches the identifier. It reuses the
     * existing TextData, otherwise creates one, and otherwise creates the TextField itself. These
     * tags belong to the shared LocationTag, so the text survives template switches, and validity
     * is recomputed afterwards.
     */
    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {
        initialLocationTag?.tags?.forEach {
            if ((it.tagText?.text == tag.identifier)) {
                it.otherTextField?.let { otherTextField ->

                    val currentValue = otherTextField.value
                    if (currentValue != null) {
                        currentValue.text = value
                    } else {
                        otherTextField.value = TextData(value)
                    }
                } ?: run {
                    // Written out in full because the TextField imported in this file is a
                    // different class.
                    it.otherTextField = com.zomato.android.locationkit.data.TextField(value = TextData(value))
                }
            }
        }
        updateFieldsValidity()
    }


    /**
     * Tracks the cross click, then selects again only the tag whose text equals poiIdentifierTag.
     * When poiIdentifierTag is null, no tag that has text stays selected.
     */
    override fun onAddressTagTextCrossClicked(identifier: String?, text: String) {
        trackAddressFieldClick(identifier, "cross")
        initialLocationTag?.tags?.forEach {
            it.isSelected = it.tagText?.text == poiIdentifierTag
        }
        // The true flag lets the observer tell this reset apart from a tag tap, which sends false.
        notifyTagSnippetChangeLd.setValue(Pair(initialLocationTag, true))
    }


    override fun handleFormField(formField: FormFieldData) {
        delegate.handleFormField(formField)
    }


    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }


    override fun handleSubtitle1ClickAction(text: CompoundButtonDataTypeImageText?) {
        delegate.handleSubtitle1ClickAction(text)
    }


    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        delegate.onActiveOrderSelected(activeOrder)
    }


    override fun onAddressChangeSelected(cartAddressData: CartAddressStripSnippetData?) {
        delegate.onAddressChangeSelected(cartAddressData)
    }


    /**
     * The activity is passed straight to the delegate and is not stored here.
     */
    override fun initActivity(activity: FragmentActivity) {
        delegate.initActivity(activity)
    }


    override fun onActionItemClicked(actionItemData: ActionItemData, isFromForm: Boolean) {
        delegate.onActionItemClicked(actionItemData, isFromForm)
    }


    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        delegate.handleKeyboardBackPressed(formField)
    }


    override fun onActionItem1Clicked(data: ActionItemData?) {
        delegate.onActionItem1Clicked(data)
    }


    override fun onActionItem2Clicked(data: ActionItemData?) {
        delegate.onActionItem2Clicked(data)
    }


    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(data)
    }


    override fun handleClickAction(clickAction: ActionItemData) {
        delegate.handleClickAction(clickAction)
    }


    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }


    /**
     * An expression body, so it returns whatever the delegate returns.
     */
    override fun onBCarouselClicked(position: Int, data: BViewPagerData?) =
        delegate.onBCarouselClicked(position, data)


    override fun onBCarouselPageSelected(data: List<ActionItemData>?) =
        delegate.onBCarouselPageSelected(data)


    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) =
        delegate.onCarouselType9ItemRatingClicked(position, data)


    override fun onCheckboxStateChanged(data: ActionItemData?) =
        delegate.onCheckboxStateChanged(data)


    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) =
        delegate.onCalculationItemClick(item)


    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) =
        delegate.onBoxPillSnippetClicked(item)


    override fun onCarouselTouch() =
        delegate.onCarouselTouch()


    override fun onBottomContainerClicked(data: ActionItemData) =
        delegate.onBottomContainerClicked(data)


    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) =
        delegate.onCheckoutButtonClicked(data)


    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) =
        delegate.onCollapsibleItemClicked(data)


    override fun onAudioRemoved(
        data: DeliveryInstructionsV2Data?,
        audio: LocationAudioData?,
        callback: ApiCallCallback?
    ) =
        delegate.onAudioRemoved(data, audio, callback)


    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        audio: LocationAudioData?,
        callback: ApiCallCallback?
    ) =
        delegate.onAudioSaved(data, audio, callback)


    override fun onBStoriesSnippetType1Clicked(listOfActions: List<ActionItemData>?) =
        delegate.onBStoriesSnippetType1Clicked(listOfActions)


    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) =
        delegate.onAutoSizeEditTextChanged(data)


    override fun onAutoSizeEditTextFocusChanged(
        isFocused: Boolean,
        data: AutoSizeEditTextData?
    ) =
        delegate.onAutoSizeEditTextFocusChanged(isFocused, data)


    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) =
        delegate.onAutoSizeEditTextMaxLineLimitReached(data)


    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) =
        delegate.onBFooterSnippetV2Clicked(data)


    override fun onBFooterTittleSuffixClicked(data: BFooterSnippetV2Data?) =
        delegate.onBFooterTittleSuffixClicked(data)


    override fun onBFormFieldType2SnippetInteracted(
        formFieldData: ReceiverFormFieldDataType2?,
        buttonAction: ActionItemData?,
        validatedFieldsActionList: List<ActionItemData?>?
    ) =
        delegate.onBFormFieldType2SnippetInteracted(formFieldData, buttonAction, validatedFieldsActionList)


    override fun onBGActionButtonClicked(data: ActionItemData?) =
        delegate.onBGActionButtonClicked(data)


    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) =
        delegate.onBIconTextCardSnippetClicked(data)


    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) =
        delegate.onBImagePreviewSnippetClicked(data)


    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) =
        delegate.onBImageTextSnippetType1Clicked(data)


    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) =
        delegate.onBImageTextSnippetType3Clicked(data)


    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) =
        delegate.onBImageTextSnippetType4Clicked(data)


    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) =
        delegate.onBImageTextSnippetType5Clicked(data)


    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) =
        delegate.onBImageTextSnippetType6Clicked(data)


    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) =
        delegate.onBImageTextSnippetType6Subtitle2Clicked(data)


    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) =
        delegate.onBImageTextSnippetType8Clicked(data)


    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) =
        delegate.onBImageTextSnippetType9Clicked(data)


    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) =
        delegate.onBImageTextSnippetType6RightIconClicked(data)


    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) =
        delegate.onBTextListText1Clicked(data)


    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) =
        delegate.onBTextListText2Clicked(data)


    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) =
        delegate.onBTextListText3Clicked(data)


    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) =
        delegate.onBTextTimerSnippetType1TimerFinish(data)


    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) =
        delegate.onBTipSnippetApplyClicked(data, pillData)


    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) =
        delegate.onBTipSnippetCheckBoxClicked(data, isChecked)


    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) =
        delegate.onBTipSnippetPillClicked(data, pillData)


    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, buttonData: ButtonData?) =
        delegate.onBTipSnippetResetClicked(data, buttonData)


    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, show: Boolean) =
        delegate.onBTipSnippetToggleKeyboard(data, show)


    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) =
        delegate.onBToggleSnippetType1Clicked(data)


    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) =
        delegate.onBToggleSnippetType1ToggleButtonClicked(data)


    override fun onBgImageClick(data: VerticalTextImageSnippetData?) =
        delegate.onBgImageClick(data)


    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, callerView: SharedViewProvider?) =
        delegate.onBgMediaClicked(data, callerView)


    override fun onBillBoardType1Clicked(position: Int, item: ZViewPagerV2Data?) =
        delegate.onBillBoardType1Clicked(position, item)


    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) =
        delegate.onBillBoardType1PageSelected(position, item)


    override fun onBillComponentInfoIconClick(
        infoIcon: InfoIcon,
        message: String?,
        anchorView: View
    ) =
        delegate.onBillComponentInfoIconClick(infoIcon, message, anchorView)


    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) =
        delegate.onBillComponentLeftHeaderClick(data)


    override fun onBottomActionsCheckboxClick(
        data: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?
    ) =
        delegate.onBottomActionsCheckboxClick(data, callback)


    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) =
        delegate.onBottomButtonClick(data)


    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) =
        delegate.onBottomButtonClickHandled(data)


    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        instructions: String?,
        callback: ApiCallCallback?
    ) =
        delegate.onBottomButtonClicked(data, instructions, callback)


    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) =
        delegate.onButton1Clicked(data)


    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) =
        delegate.onButton2Clicked(data)


    override fun onButtonClicked(data: CrystalMapSnippetData?) =
        delegate.onButtonClicked(data)


    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        action: ActionItemData?,
        validatedFieldsActionList: List<ActionItemData>?
    ) = delegate.onButtonWithLoader3dSnippetClicked(data, action, validatedFieldsActionList)


    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        action: ActionItemData?,
        validatedFieldsActionList: List<ActionItemData>?
    ) = delegate.onButtonWithLoaderSnippetClicked(data, action, validatedFieldsActionList)


    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) =
        delegate.onCancelOrderTimerButtonClicked(data)


    override fun onCancelOrderTimerEnd(data: CancelOrderTimerData) =
        delegate.onCancelOrderTimerEnd(data)


    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) =
        delegate.onCancelOrderTimerSnippetClicked(data)


    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        carouselGalleryItem: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) = delegate.onCarouselBottomRightTagClicked(data, carouselGalleryItem, trackingSource)


    override fun onCarouselCloseIconClicked(data: ActionItemData?, bundleData: ZCarouselGalleryRvData?) =
        delegate.onCarouselCloseIconClicked(data, bundleData)


    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, universalRvData: UniversalRvData?) =
        delegate.onCarouselGalleryItemActionButtonClicked(data, universalRvData)


    override fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvDataItem) =
        delegate.onCarouselGalleryItemClicked(data)


    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) =
        delegate.onCarouselGalleryViewed(data)


    override fun onCarouselItemButtonClicked(data: ActionItemData?) =
        delegate.onCarouselItemButtonClicked(data)


    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionItemData: ActionItemData?
    ) = delegate.onCartDeliveryInstructionButtonClicked(data, actionItemData)


    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) =
        delegate.onCartDeliveryInstructionSnippetClicked(data)


    override fun onCartPromoStripClicked(data: CartPromoStripData?) =
        delegate.onCartPromoStripClicked(data)


    override fun onCartStrip3DClicked(data: CartStrip3DData?) =
        delegate.onCartStrip3DClicked(data)


    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) =
        delegate.onCartStrip3DFabClicked(data)


    override fun onCartStripAnimationComplete() =
        delegate.onCartStripAnimationComplete()


    override fun onCartStripClicked(data: CartStripSnippetV2Data?) =
        delegate.onCartStripClicked(data)


    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) =
        delegate.onCartStripItemClicked(data)


    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) =
        delegate.onCartStripV3Clicked(data)


    override fun onCenterMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        callerView: SharedViewProvider?
    ) = delegate.onCenterMediaClicked(data, callerView)


    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        selectedInstructionData: ImageTextCheckBox3Data?,
        text: String?,
        callback: ApiCallCallback?
    ) = delegate.onCheckboxInstructionPillClicked(data, selectedInstructionData, text, callback)


    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) =
        delegate.onCheckboxWithTextClicked(data)


    override fun onCheckedChanged(data: CompoundButtonDataType?) =
        delegate.onCheckedChanged(data)


    override fun onChipClicked(data: ChipSnippetData) =
        delegate.onChipClicked(data)


    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) =
        delegate.onCollapseButtonClicked(data)


    override fun onCollapsedButtonClick(
        buttonData: TextCollapsibleSnippetData?,
        isCollapsed: Boolean
    ) =
        delegate.onCollapsedButtonClick(buttonData, isCollapsed)


    override fun onCompoundButtonNotifyMeClicked(text: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>?) {
        delegate.onCompoundButtonNotifyMeClicked(text, actions)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(text: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        delegate.onCompoundButtonTypeVerticalImageTextStepperDecrement(text, actions)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(text: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        delegate.onCompoundButtonTypeVerticalImageTextStepperIncrement(text, actions)
    }


    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(text: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        delegate.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(text, actions)
    }


    override fun onConfigurationChanged(firstNumber: Int?, secondNumber: Int?, text: String?, printSetting: PrintSetting?, sectionType: String?, border: Border?, flag: Boolean?, meta: PrintMeta?) {
        delegate.onConfigurationChanged(firstNumber, secondNumber, text, printSetting, sectionType, border, flag, meta)
    }


    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        delegate.onCopyTapped(data)
    }


    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        delegate.onCreditsCheckboxClicked(isChecked)
    }


    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalBottomContainerButtonClicked(data)
    }


    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }


    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, rating: CrystalSnippetDataType1?, position: Int) {
        delegate.onCrystalSnippet1RatingStarBarClicked(actionData, rating, position)
    }


    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, rating: CrystalSnippetDataType1?, position: Int) {
        delegate.onCrystalSnippet1RatingViewClicked(actionItemData, rating, position)
    }


    override fun onCrystalSnippet1RightIconClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippet1RightIconClicked(actionItemData)
    }


    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2FirstButtonClicked(data)
    }


    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2MidButtonClicked(data)
    }


    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2SecondButtonClicked(data)
    }


    override fun onCrystalSnippetType6BottomButtonClicked(text: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6BottomButtonClicked(text)
    }


    override fun onCrystalSnippetType6Clicked(text: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6Clicked(text)
    }


    override fun onCrystalSnippetType6RightIcon2Clicked(text: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6RightIcon2Clicked(text)
    }


    override fun onCrystalSnippetType6RightItemClicked(actionItemData: ActionItemData?, secondaryActionsProvider: SecondaryActionsProvider?, text: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6RightItemClicked(actionItemData, secondaryActionsProvider, text)
    }


    override fun onCrystalSnippetV2Type2Clicked(text: CrystalSnippetDataType2?) {
        delegate.onCrystalSnippetV2Type2Clicked(text)
    }


    /**
     * Takes the CrystalSnippetDataType1 from calvizoCommonsKit, written out in full because the
     * imported name refers to the zomato class of the same name.
     */
    override fun onCrystalV2RightButtonClicked(text: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2RightButtonClicked(text)
    }


    override fun onCrystalV2Type1BottomButtonClicked(text: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2Type1BottomButtonClicked(text)
    }


    override fun onCrystalV2Type1Clicked(text: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2Type1Clicked(text)
    }


    override fun onCustomButtonClicked(data: ActionItemData?, identifier: String?) {
        delegate.onCustomButtonClicked(data, identifier)
    }


    override fun onCustomStripClicked(data: CustomStripData?, identifier: String?) {
        delegate.onCustomStripClicked(data, identifier)
    }


    override fun onDecrementClicked(firstNumber: Int?, secondNumber: Int?, text: String?, printSetting: PrintSetting?, sectionType: String, border: Border?, meta: PrintMeta?, thirdNumber: Int?) {
        delegate.onDecrementClicked(firstNumber, secondNumber, text, printSetting, sectionType, border, meta, thirdNumber)
    }


    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        delegate.onDeleteButtonClicked(data)
    }


    override fun onDeliveryInstructionButtonEdited(isEdited: Boolean) {
        delegate.onDeliveryInstructionButtonEdited(isEdited)
    }


    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        delegate.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }


    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }


    override fun onDisabledCompoundButtonClicked(text: CompoundButtonDataType?) {
        delegate.onDisabledCompoundButtonClicked(text)
    }


    override fun onDropdownItemClicked(formFieldData: FormFieldDataType2?, data: ActionItemData?) {
        delegate.onDropdownItemClicked(formFieldData, data)
    }


    override fun onEditButtonClick(data: ActionItemData?) {
        delegate.onEditButtonClick(data)
    }


    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        delegate.onEditButtonClicked(data)
    }


    override fun onErrorButtonClicked(buttonData: ButtonData) {
        delegate.onErrorButtonClicked(buttonData)
    }


    /**
     * Runs the base error handling first, then replaces the overlay with an error built by
     * screenType.curate(error) for the add-address screen.
     */
    override fun onErrorMain(requestType: ApiRequestType, error: Throwable?) {
        super.onErrorMain(requestType, error)
        _loadingErrorOverlayDataType.setValue(
            LoadingErrorOverlayDataType.errorWithDefaults(
                screenType.curate(error)
            )
        )
    }


    override fun onExpandButtonClicked(data: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isExpanded: Boolean) {
        delegate.onExpandButtonClicked(data, playbackInfo, isExpanded)
    }


    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(data)
    }


    override fun onFabSnippetClicked(data: FabSnippetData?) {
        delegate.onFabSnippetClicked(data)
    }


    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(data)
    }


    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {
        delegate.onFeedbackButtonClicked(data, position)
    }


    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }


    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        delegate.onFooterButtonClicked(data)
    }


    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter?) {
        delegate.onFooterClicked(footer)
    }


    override fun onFormActionButtonClicked(formData: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        delegate.onFormActionButtonClicked(formData, inputFieldText, view)
    }


    override fun onFormFieldType2FocusClear(isCleared: Boolean) {
        delegate.onFormFieldType2FocusClear(isCleared)
    }


    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }


    /**
     * @param selectedFormFieldData: formField that was interacted with
     * */
    override fun onFormFieldType2SnippetInteracted(
        selectedFormFieldData: FormFieldDataType2?,
        data: ActionItemData?,
        list: List<ActionItemData>?
    ) {
        // The interacted action followed by any further actions passed along with it
        val actions = arrayListOf<ActionItemData>()

        // The interacted action goes first, so in the fold below an update action later in list
        // wins over it.
        data?.let { actions.add(it) }
        list?.let { actions.addAll(it) }

        // Id of the selected radio button taken from the last UpdateFormFieldSnippetType2 action;
        // null if that action has no RadioButtonState with isSelected true
        val radioButtonId: String? = actions.fold(null as String?) { currentId, actionItemData ->
            val updateAction = actionItemData.actionData as? UpdateFormFieldSnippetType2
            if (updateAction != null) {
                // The last UpdateFormFieldSnippetType2 in order decides, even when it marks
                // nothing selected, which resets the id to null. Example: [update selecting "b",
                // other action, update with no selection] ends at null, and [update selecting "a",
                // other action] ends at "a".
                updateAction.radioButtonState?.firstOrNull { it.isSelected == true }?.checkBoxId
            } else {
                currentId
            }
        }

        // Actions are published only when the selected id changes, so tapping the already selected
        // option posts nothing. postValue hands them to observers asynchronously.
        if (selectedRadioButtonId != radioButtonId) {
            _updateSnippetActionLd.postValue(actions)
        }

        // The this. prefix is needed because the parameter has the same name as the field.
        this.selectedFormFieldData = selectedFormFieldData
        selectedRadioButtonId = radioButtonId
    }


    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        delegate.onFormFieldType2TextboxEditTextFocusChange(
            root,
            textboxView,
            hasFocus
        )
    }


    /**
     * Only forwarded. This class updates its template from form rows in
     * onLocationFieldTextChanged, not here.
     */
    override fun onFormFieldUpdated(formField: IFormValidatable?, value: Any?, isValid: Boolean?) {
        delegate.onFormFieldUpdated(formField, value, isValid)
    }


    override fun onFormSnippetEditTextHasFocus(formData: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(formData)
    }


    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        delegate.onFullScreenClicked(data, playbackInfo)
    }


    override fun onGameSnippetType1AssetClicked(actionItemData: ActionItemData?, view: View?) {
        delegate.onGameSnippetType1AssetClicked(actionItemData, view)
    }


    override fun onGameSnippetType2AssetClicked(actionItemData: ActionItemData?, view: View?) {
        delegate.onGameSnippetType2AssetClicked(actionItemData, view)
    }


    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        delegate.onGiftWrappingSnippetClick(data)
    }


    override fun onGridBottomBgClicked(data: GridContainerData?) {
        delegate.onGridBottomBgClicked(data)
    }


    override fun onGridContainerViewClicked(data: GridContainerData?) {
        delegate.onGridContainerViewClicked(data)
    }


    override fun onGridTopBgClicked(data: GridContainerData?) {
        delegate.onGridTopBgClicked(data)
    }


    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        delegate.onGroupImageSnippetClick(data)
    }


    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        delegate.onGroupImageV2SnippetClick(data)
    }


    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        delegate.onHeaderClicked(data)
    }


    override fun onHeaderRightIcon2Clicked(data: ImageTextDataTypeHeader?, actionItemData: ActionItemData?) {
        delegate.onHeaderRightIcon2Clicked(data, actionItemData)
    }


    override fun onHeaderRightIconClicked(data: ImageTextDataTypeHeader?, actionItemData: ActionItemData?) {
        delegate.onHeaderRightIconClicked(data, actionItemData)
    }


    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }


    override fun onHeaderSnippetType9BottomContainerClicked(text: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(text)
    }


    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }


    override fun onHeaderTittleSuffixClicked(header: ImageTextDataTypeHeader?) {
        delegate.onHeaderTittleSuffixClicked(header)
    }


    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }


    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }


    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }


    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4Clicked(data)
    }


    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4RightButtonClicked(data)
    }


    override fun onHeaderType5ShareButtonClicked(header: HeaderSnippetDataType5?) {
        delegate.onHeaderType5ShareButtonClicked(header)
    }


    override fun onHideFooter(identifier: String?) {
        delegate.onHideFooter(identifier)
    }


    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerBgClicked(data)
    }


    override fun onHorizontalContainerSnapPositionChange(position: Int, previousPosition: Int, data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerSnapPositionChange(position, previousPosition, data)
    }


    /**|-------- Image Text Snippets ---------|*/
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Impression(data)
    }


    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Click(data)
    }


    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        delegate.onImageTextType23Click(data)
    }


    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        delegate.onImageTextType16Click(dataType16)
    }


    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(data)
    }


    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(data)
    }


    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        delegate.onImageTextType2Click(data)
    }


    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        delegate.onImageTextType2V2Click(data)
    }


    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        delegate.onImageTextType3Click(data)
    }


    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30RightButtonClick(data)
    }


    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {
        delegate.onImageTextType30RightIconClick(actionItemData)
    }


    override fun onImageTextType3V2Click(dataType3: V2ImageTextSnippetDataType3?) {
        delegate.onImageTextType3V2Click(dataType3)
    }


    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        delegate.onImageTextType4Click(data)
    }


    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(data)
    }


    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        delegate.onImageTextType5Click(data)
    }


    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        reference: WeakReference<View>?,
    ) {
        delegate.onImageTextType5TopRightIconClick(actionItemData, reference)
    }


    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        delegate.onImageTextType41Click(data)
    }


    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        delegate.onImageTextType42Click(data)
    }


    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        data: ImageTextSnippetDataType43?,
    ) {
        delegate.onImageTextType43ButtonClick(buttonData, data)
    }


    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30Click(data)
    }


    override fun onImageTextType33ButtonClick(actionData: ActionItemData?) {
        delegate.onImageTextType33ButtonClick(actionData)
    }


    override fun onImageTextType43Click(actionItemData: ActionItemData?, data: ImageTextSnippetDataType43?) {
        delegate.onImageTextType43Click(actionItemData, data)
    }


    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        delegate.onImageTextType31Click(data)
    }


    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        delegate.onImageTextType25Click(data)
    }


    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(data)
    }


    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        delegate.onImageTextType6V2Click(type)
    }


    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        delegate.onImageTextType7Click(data)
    }


    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        delegate.onImageTextType7V2Click(data)
    }


    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        delegate.onImageTextType7V10ActionClick(data)
    }


    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Clicked(data)
    }


    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }


    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }


    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemViewed(data)
    }


    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemClicked(data)
    }


    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Impression(data)
    }


    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Click(data)
    }


    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        delegate.onImageTextType8Click(type)
    }


    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        delegate.onImageTextType9Click(type)
    }


    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        delegate.onImageTextType9V2Click(type)
    }


    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(data)
    }


    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(data)
    }


    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(data)
    }


    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(data)
    }


    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(data)
    }


    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(data)
    }


    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(data)
    }


    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(data)
    }


    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(data)
    }


    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(data)
    }


    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        delegate.onImageTextType35Click(data)
    }


    /**|-------- Image Text Snippets ---------|*/


    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Clicked(data)
    }


    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }


    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    }


    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33CrossButtonClicked(data)
    }



    override fun onInformationStripRightIconClicked(actionItemData: OfferCarouselItemSnippetData?) {
        delegate.onInformationStripRightIconClicked(actionItemData)
    }


    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        delegate.onInputImageTextSnippetTitleClicked(data)

    }


    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, clickHandledCount: Int) {
        delegate.onInputImageTextSnippetButtonClickHandled(data, clickHandledCount)
    }


    override fun onInputRightButtonClicked(clickedItem: TextInputLayoutSnippetData?) {
        delegate.onInputRightButtonClicked(clickedItem)
    }


    override fun onInputFieldFocused(id: InputFieldSnippetData?) {
        delegate.onInputFieldFocused(id)
    }


    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        delegate.onInputFieldButtonClick(data, text)
    }


    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        delegate.onInputTextChanged(textInputLayoutSnippetData)
    }


    override fun onInputTextErrorShown() {
        delegate.onInputTextErrorShown()
    }


    override fun onInputFocusChanged(
        hasFocus: Boolean,
        textInputLayoutSnippetData: TextInputLayoutSnippetData?,
    ) {
        delegate.onInputFocusChanged(hasFocus, textInputLayoutSnippetData)
    }


    override fun onIncrementClicked(
        position: Int?,
        quantity: Int?,
        showSnackBar: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        image: Border?,
        printMeta: PrintMeta?,
        itemCount: Int?,
    ) {
        delegate.onIncrementClicked(
            position,
            quantity,
            showSnackBar,
            printSetting,
            sectionType,
            image,
            printMeta,
            itemCount,
        )
    }


    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        delegate.onHorizontalProductSnippetClicked(data)
    }


    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        delegate.onImageAspirationCardType2Clicked(data)
    }


    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        delegate.onImageUnboundedCardClicked(data)
    }


    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoCardClicked(data)
    }


    override fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?) {
        delegate.onImageInfoTopRightIconClicked(data)
    }


    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) {
        delegate.onImageWithOverlappingTextButtonClicked(data)
    }


    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        delegate.onImageTextColorVariantSnippetClicked(data)
    }


    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        delegate.onInfoRailType4Clicked(actionItemData)
    }


    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        delegate.onInfoRailType4RightIconClicked(actionItemData)
    }


    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        delegate.onInfoRailType9ButtonClick(data)
    }


    override fun onImageLoadingStatusChange(list: List<ActionItemData>?) {
        delegate.onImageLoadingStatusChange(list)
    }


    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        delegate.onHorizontalRVBottomTagClicked(data)
    }


    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        view: View?,
    ) {
        delegate.onHorizontalRailImpression(horizontalRvData, view)
    }


    override fun onHorizontalRVItemInteraction(
        interactionType: String?,
        action: HorizontalListProvider?,
    ) {
        delegate.onHorizontalRVItemInteraction(interactionType, action)
    }


    override fun onHorizontalListActionClicked(action: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(action)
    }


    override fun onHorizontalListActionViewed(action: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(action)
    }


    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) {
        delegate.onInformationStripOfferClick(data)
    }


    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        delegate.onInfoRailType5ButtonClicked(data)
    }


    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationStarted(data)
    }


    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationFinished(data)
    }


    override fun onImageTextTagSnippetClicked(data: ImageTextTagSnippetData?) {
        delegate.onImageTextTagSnippetClicked(data)
    }

    
    /**
     * Copies an edited form row into the matching field of the current template, so that
     * validation and currentHeuristics read the new text. A null row is ignored.
     */
    override fun onLocationFieldTextChanged(addressField: AddressField?) {
        if (addressField == null) return
        val identifier = addressField.identifier
        val text = addressField.text
        val optional = addressField.optional 
        val isHidden = addressField.isHidden

        // Fields are matched by id against the row identifier. An unknown identifier changes
        // nothing, but validity is still recomputed below.
        selectedFieldTemplate?.fields?.find { it.id == identifier }?.textfield?.let { textField ->
            // Copy the address field's flags and text onto the matching form text field
            textField.isOptional = optional
            textField.isHidden = isHidden
            // The existing TextData is edited in place, and a new one is created only when the
            // field has none.
            if (textField.value != null) {
                textField.value?.text = text
            } else {
                textField.value = TextData(text = text)
            }
        }
        updateFieldsValidity()
    }


    // Delegation
    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) = delegate.onInstructionListingBottomButtonClicked(data)

    override fun onInstructionParamsUpdated(actionLog: String?) = delegate.onInstructionParamsUpdated(actionLog)

    override fun onInteractiveLottieSnippetType1Clicked(data: InteractiveLottieSnippetDataType1?) = delegate.onInteractiveLottieSnippetType1Clicked(data)

    override fun onInteractiveLottieSnippetType1RightAnimationClicked(data: InteractiveLottieSnippetDataType1?) = delegate.onInteractiveLottieSnippetType1RightAnimationClicked(data)

    override fun onItemClicked(data: RailItemsData?) = delegate.onItemClicked(data)

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) = delegate.onLeftImageClicked(data)

    /**
     * Overlay button taps go to the delegate; this class does not repeat getLocationInfo for them.
     */
    override fun onLoadingErrorOverlayButtonClick(actionType: LoadingErrorOverlayDataType?) = delegate.onLoadingErrorOverlayButtonClick(actionType)

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpanded: Boolean) = delegate.onMapExpandCollapseToggle(data, isExpanded)

    override fun onMaxQuantityAdded(data: ActionDataProvider?) = delegate.onMaxQuantityAdded(data)

    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) = delegate.onMediaLoaderStarted(data)

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) = delegate.onMediaLoaderStopped(data)

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) = delegate.onMediaPreviewClickableTitleClicked(data)

    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) = delegate.onMediaPreviewOverlayClicked(data)

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) = delegate.onMediaPreviewSnippetClicked(data)

    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) = delegate.onMediaPreviewSnippetLoadingComplete(data)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) = delegate.onMenuItemDescriptionExpanded(data)

    /**
     * The Boolean answer comes straight from the delegate.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean = delegate.onMetadataInterfaceAddStepperActionAllowed()

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) = delegate.onMetadataInterfaceStepperDecrementClicked(data)

    /**
     * Returns the delegate's Boolean unchanged.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean = delegate.onMetadataInterfaceStepperIncrementClicked(data)

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) = delegate.onMetadataInterfaceStepperTapped(data)

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) = delegate.onMetdataInterfaceItemViewed(data)

    override fun onMultilineButtonClicked(actionData: ActionItemData?, data: MultilineTextSnippetDataType1?) = delegate.onMultilineButtonClicked(actionData, data)

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) = delegate.onMultilineTextSnippet1Clicked(data)

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) = delegate.onMultilineTextSnippetType3ButtonClicked(data)

    override fun onMultilineType2BottomContainerButtonClick(actionData: ButtonData?) = delegate.onMultilineType2BottomContainerButtonClick(actionData)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) = delegate.onMultilineType2SnippetClick(data)

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) = delegate.onMuteButtonClicked(data, isMuted)

    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) = delegate.onNotifyMeTextClicked(data)

    override fun onNudgeClicked(data: RightNudgeData, offer: OfferCarouselItemSnippetData?, offerItemPosition: Int, unlockedOffersIdentifiers: List<String>, parentComponent: OfferCarouselItemSnippetData?) = delegate.onNudgeClicked(data, offer, offerItemPosition, unlockedOffersIdentifiers, parentComponent)

    override fun onOfferStripAnimationComplete() = delegate.onOfferStripAnimationComplete()

    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) = delegate.onOfferStripConfettiShown(data)

    override fun onOfferTimerEnded(actions: List<ActionItemData>) = delegate.onOfferTimerEnded(actions)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) = delegate.onOrderHistoryType1SnippetBottomContainerClicked(data)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) = delegate.onOrderHistoryType1SnippetClicked(data)

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) = delegate.onOrderHistoryType1SnippetRightButtonClicked(data)

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) = delegate.onOrderHistoryType1SnippetStatusClicked(data)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) = delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) = delegate.onOrderHistoryType2BottomLeftButtonClicked(data)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) = delegate.onOrderHistoryType2ButtonClicked(data, actionItemData)

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) = delegate.onOrderHistoryType2HandleCLickAction(actionItemData)

    override fun onOrderHistoryType2RatingChanged(parentData: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?, rating: Int) = delegate.onOrderHistoryType2RatingChanged(parentData, actionItemData, rating)

    override fun onOrderHistoryType2RightIconClicked(snippetId: String?, data: ActionItemData?, view: View?) = delegate.onOrderHistoryType2RightIconClicked(snippetId, data, view)

    override fun onOrderHistoryType2SnippetBottomContainerClicked(container: OrderHistorySnippetType2BottomContainer?) = delegate.onOrderHistoryType2SnippetBottomContainerClicked(container)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) = delegate.onOrderHistoryType2SnippetClicked(data)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) = delegate.onOrderHistoryType2SnippetTopContainerClicked(data)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) = delegate.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)

    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) = delegate.onOrderRatingClicked(data)

    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) = delegate.onOrderRatingClickedV2(data)

    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) = delegate.onOrderRatingsClicked(data)

    override fun onOverlayAnimationClick(data: UniversalRvData?) = delegate.onOverlayAnimationClick(data)

    override fun onOverlayBadgeClicked(data: List<ActionItemData>?) = delegate.onOverlayBadgeClicked(data)

    override fun onOverlayStateChanged(actions: List<ActionItemData>?, visible: Boolean?) = delegate.onOverlayStateChanged(actions, visible)

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) = delegate.onPaymentOptionClicked(data)

    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) = delegate.onPdpVideoSnippetClicked(data)

    override fun onPillType2Clicked(parentData: PillSnippetType2Data?, itemData: PillSnippetType2Data.PillData?) = delegate.onPillType2Clicked(parentData, itemData)

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) = delegate.onPlanWidgetSnippetType3Click(view, data)

    override fun onPositionSelected(parentPos: Int, buttonPos: Int, data: ZTvSwitchDataWithEndText) = delegate.onPositionSelected(parentPos, buttonPos, data)

    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) = delegate.onPreferenceCheckBoxClick(data)

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) = delegate.onPrintKnowMoreClicked(data)

    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) = delegate.onProductBundlePreviewSubtitleClicked(data)

    override fun onProgressComplete(actions: List<ActionItemData>) = delegate.onProgressComplete(actions)

    override fun onPromoApplyClicked(data: CartPromoStripData?) = delegate.onPromoApplyClicked(data)

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) = delegate.onPromoCardBottomButtonClick(data)

    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) = delegate.onPromoCardLeftButtonClick(data)

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) = delegate.onPromoCardOfferButtonClick(data)

    override fun onPromoCardRightButtonClick(data: PromoCardData?) = delegate.onPromoCardRightButtonClick(data)

    override fun onPromoRemoveClicked(data: CartPromoStripData?) = delegate.onPromoRemoveClicked(data)

    override fun onPromotionWidgetAnimationShown(id: String?) = delegate.onPromotionWidgetAnimationShown(id)

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) = delegate.onRadioButtonSnippet3ButtonClicked(data)

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) = delegate.onRadioButtonSnippet3SelectedChanged(data)

    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) = delegate.onRateOrderStarClicked(rateOrderSnippetData, rating)

    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isSelected: Boolean) = delegate.onRatingChanged(data, isSelected)

    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isSelected: Boolean) = delegate.onRatingChangedV2(data, isSelected)

    override fun onRatingInfoClicked(actionItemData: ActionItemData) = delegate.onRatingInfoClicked(actionItemData)

    override fun onRatingReset(iconType: String?, data: ImageTextRatingSnippetData?) = delegate.onRatingReset(iconType, data)

    override fun onRatingResetV2(iconType: String?, data: ImageTextRatingSnippetDataV2?) = delegate.onRatingResetV2(iconType, data)

    override fun onReceiverDetailsSnippetClicked(data: List<ActionItemData>?) = delegate.onReceiverDetailsSnippetClicked(data)

    override fun onRemoveButtonClicked(data: ButtonData?) = delegate.onRemoveButtonClicked(data)

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) = delegate.onResCardType4SnippetClicked(data)

    override fun onRestaurantClick(resCardData: ZResCardBaseData?, titleActionData: ActionItemData?, data: ActionItemData?) = delegate.onRestaurantClick(resCardData, titleActionData, data)

    /**
     * Retry is left to the delegate; nothing here re-sends the location request.
     */
    override fun onRetryClicked() = delegate.onRetryClicked()

    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) = delegate.onRewardCardProductClicked(data)

    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) = delegate.onRewardCardSnippetDismissClick(data)

    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) = delegate.onRewardCardSnippetRewardTextClick(data)

    override fun onRiderTipAmountClicked(data: ActionItemData?) = delegate.onRiderTipAmountClicked(data)

    override fun onSingleTagItemClicked(extraData: ActionItemData) = delegate.onSingleTagItemClicked(
        extraData
    )

    /**
     * The callback is passed through untouched for the delegate to call.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) = delegate.onSnippetType37ToggleButtonClicked(
        data,
        callBack
    )


    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        delegate.onSnippetType37Clicked(actionData, data)
    }


    override fun onToggleButtonClicked(
        data: ToggleData?,
        type: CrystalSnippetDataType6?
    ) = delegate.onToggleButtonClicked(data, type)


    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) = delegate.onSnippetType37RightButtonClicked(data, type)


    override fun onSnippetType37TimerEnd(data: ActionItemData?) = delegate.onSnippetType37TimerEnd(
        data
    )


    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) = delegate.onSnippet37BottomButtonClicked(
        data
    )


    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) = delegate.onShareButtonClicked(
        data
    )


    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) = delegate.onSubtitleSuffixClicked(
        data
    )


    override fun onTicketClick(data: TicketCardData?) = delegate.onTicketClick(data)

    /**
     * The user asked to edit the locality, which is changed on the map rather than in the form:
     * the same change-location request that the change button sends.
     */
    fun onEditLocationClicked() {
        _changeButtonClickedLd.setValue(true)
    }

    /**
     * Tracks the heuristics "change" tap, then raises the same change-location flag as
     * onEditLocationClicked. Nothing is forwarded to the delegate.
     */
    override fun onTextSnippetTypeButtonAndIconClicked(type3Data: TextSnippetDataTypeButtonAndIcon?) {
        trackAddressFieldClick("heuristics", "change")
        _changeButtonClickedLd.setValue(true)
    }


    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) = delegate.onSelectFileClicked(
        trackClick,
        data
    )


    override fun onSnippetType32Clicked(type23Data: ImageTextSnippetDataType32?) = delegate.onSnippetType32Clicked(
        type23Data
    )


    override fun onSelectionToggle(data: BTextToggleSnippetData?, toggleData: TextToggleStateData?) = delegate.onSelectionToggle(
        data,
        toggleData
    )


    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) = delegate.onSearchBarMicClicked(
       data
    )


    override fun onSubTitleSuffixClicked(suggestedKeywordsData: ImageTextSnippetDataTypeSuggestedKeywords?) = delegate.onSubTitleSuffixClicked(
        suggestedKeywordsData
    )


    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        toggleData: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        isOn: Boolean
    ) = delegate.onSearchBarToggleClicked(data, toggleData, isOn)


    override fun onRightButtonClicked(rightButton: ImageTextSnippetDataTypeHeaderLite?) = delegate.onRightButtonClicked(
        rightButton
    )


    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) = delegate.onRightButtonClick(data)


    override fun onShipmentWidgetShown(data: CartShipmentData?) = delegate.onShipmentWidgetShown(data)

    override fun onSnippetType32BottomRightButtonClicked(type23Data: ImageTextSnippetDataType32?) = delegate.onSnippetType32BottomRightButtonClicked(
       type23Data
    )


    override fun onScrollToTopShown(item: ScrollToTopSnippetData?) = delegate.onScrollToTopShown(
        item
    )


    /**
     * One of several onTabSelected overloads, picked by the type of data. Each one forwards to the
     * matching overload on the delegate.
     */
    override fun onTabSelected(
        tabPosition: Int,
        interactionId: Int,
        data: OOSTabSnippetData
    ) = delegate.onTabSelected(tabPosition, interactionId, data)


    override fun onSearchMicClicked(item: MicData?) = delegate.onSearchMicClicked(
        item
    )


    /**
     * The list may be null and is forwarded as is. Being a read-only List, it can be read but not
     * added to through this reference.
     */
    override fun onStepperRfcClick(
        id: TrackingSource?,
        actionItemData: List<ActionItemData>?
    ) = delegate.onStepperRfcClick(id, actionItemData)


    override fun onTipsSnippetType1ToggleKeyboard(shouldDisable: Boolean) = delegate.onTipsSnippetType1ToggleKeyboard(
        shouldDisable
    )


    override fun onTextButtonType3Clicked(data: ActionItemData?) = delegate.onTextButtonType3Clicked(
        data
    )


    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) = delegate.onTextButtonType3ButtonClicked(
        data
    )


    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, snippetId: String?) = delegate.onTipsSnippetType1Click(
        data,
        snippetId
    )


    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) = delegate.onTipsSnippetType1CheckBoxClick(isChecked, data)


    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) = delegate.onTextRightIcons2SnippetItemClicked(data)

    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        timelineData: TimelineDataType1?,
        isCheckAction: Boolean,
        successText: String?
    ) = delegate.onTimelineType1RightIconClicked(
        data,
        timelineData,
        isCheckAction,
        successText
    )


    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) = delegate.onSelectionDisabledItemClicked(data)

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) = delegate.onStaggeredRvSnippetType1itemClicked(data)

    override fun onSearchBarClicked(item: QdSearchBarData?) = delegate.onSearchBarClicked(item)


    override fun onTimerFinish(data: ActionItemData?) = delegate.onTimerFinish(data)

    override fun onTipRiderButtonClicked(isClicked: Boolean?) = delegate.onTipRiderButtonClicked(isClicked)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) = delegate.onTextSnippetType13Clicked(data)


    /**
     * Takes the zomato ZTextViewItemRendererData; the overload further down takes the
     * calvizoCommonsKit class of the same name.
     */
    override fun onTextClicked(view: View, item: ZTextViewItemRendererData?) = delegate.onTextClicked(view, item)


    override fun onRightBlockClicked(data: ActionItemData) = delegate.onRightBlockClicked(data)


    override fun onTextParentClicked(view: View, item: ZTextViewItemRendererData?) = delegate.onTextParentClicked(view, item)


    override fun onRightIconClicked(view: View, item: ZTextViewItemRendererData?) = delegate.onRightIconClicked(view, item)


    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) = delegate.onTextSnippetType2Clicked(actionItemData)


    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) = delegate.onTipsSnippetType1ApplyClicked(data)


    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        callback: ApiCallCallback?
    ) = delegate.onTextSnippetType3RightIconClick(data, callback)


    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) = delegate.onTextSnippetType3Click(data)


    override fun onTextSnippetType5Clicked(data: ActionItemData?) = delegate.onTextSnippetType5Clicked(data)


    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) = delegate.onTextSnippetType9RatingChanged(data, rating)


    override fun onTipsSnippetType1ResetClick(data: ButtonData?) = delegate.onTipsSnippetType1ResetClick(data)


    override fun onSubtitleClicked(subtitleData: VerticalTextImageSnippetData?) = delegate.onSubtitleClicked(subtitleData)


    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) = delegate.onTipsSnippetType1CustomTipClick(data)


    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) = delegate.onTimelineFooterRightIconClicked(data)


    override fun onStepperCustomButtonClick(id: TrackingSource?, actionItemData: List<ActionItemData>?) = delegate.onStepperCustomButtonClick(id, actionItemData)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) = delegate.onTextSnippetType10Clicked(data)

    override fun onSnippetClicked(data: VerticalContainerData?) = delegate.onSnippetClicked(data)


    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>) = delegate.onTextStepperSnippetDecrement(data, actions)


    override fun onRightActionClicked(item: SectionHeaderVR.Data?) = delegate.onRightActionClicked(item)


    override fun onStepperAtcClick(id: TrackingSource?, actionItemData: List<ActionItemData>?) = delegate.onStepperAtcClick(id, actionItemData)


    override fun onTabLayoutScrolled(position: Int) = delegate.onTabLayoutScrolled(position)


    override fun onTimelineContainerButtonClicked(data: ButtonData?) = delegate.onTimelineContainerButtonClicked(data)


    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        videoVR: View?
    ) = delegate.onToggleInteracted(data, sourceId, videoVR)


    override fun onSwitchClicked(view: View, item: ActionSnippetType4Data?) = delegate.onSwitchClicked(view, item)


    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) = delegate.onTagLayoutType2Clicked(data)


    override fun onStepperAtcClickFailure(
        id: TrackingSource?,
        actionItemData: List<ActionItemData>?
    ) = delegate.onStepperAtcClickFailure(id, actionItemData)


    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) = delegate.onScrollToTopClicked(data)


    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) = delegate.onTagLayoutType1Clicked(data)


    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) = delegate.onTagLayoutType3ActionClicked(data)


    override fun onTabSelectedUpdated(position: Int, previousIndex: Int?, data: TabSnippetType3Data, interactionType: String) = delegate.onTabSelectedUpdated(position, previousIndex, data, interactionType)


    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, unselectedItem: BaseTabSnippetItem?) = delegate.onTabSnippetItemUnSelected(baseTabSnippetData, unselectedItem)


    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        selectedItem: BaseTabSnippetItem?,
        selectedItemPosition: Int?
    ) = delegate.onTabSnippetItemClicked(baseTabSnippetData, selectedItem, selectedItemPosition)


    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) = delegate.onTextRightIconsSnippetItemClicked(data)


    override fun onRightTextTapped(actionItemData: ActionItemData) = delegate.onRightTextTapped(actionItemData)


    override fun onSnippetDismissed(itemData: ImageTextSnippetDataType24?) = delegate.onSnippetDismissed(itemData)


    override fun onSnippetHeaderClicked(data: ActionItemData?) = delegate.onSnippetHeaderClicked(data)


    override fun onSnippetClick(data: VerticalTextImageSnippetData?) = delegate.onSnippetClick(data)


    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) = delegate.onScratchCardSnippetType1Clicked(data)


    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, callback: ZSavingSnippetDataType1?) = delegate.onSavingsSnippetBottomContainerClicked(data, callback)

    override fun onSnippetType32BottomButtonClicked(type23Data: ImageTextSnippetDataType32?) = delegate.onSnippetType32BottomButtonClicked(type23Data)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) = delegate.onShareButtonTapped(data)


    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) = delegate.onToggleVoteSnippetLeftButtonClicked(data)


    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) = delegate.onScratchCardSnippetType1ButtonClicked(data)


    override fun onSuffixButtonClicked(info: TextData?) = delegate.onSuffixButtonClicked(info)


    override fun onTextStepperSnippetIncrementFail (
        data: TextStepperSnippetData?,
        actions: List<ActionItemData?>
    ) {
        delegate.onTextStepperSnippetIncrementFail(data, actions)
    }


    override fun onTextStepperSnippetIncrement (
        data: TextStepperSnippetData?,
       actions: List<ActionItemData?>
    ) {
        delegate.onTextStepperSnippetIncrement(data, actions)
    }


    /**
     * Regex check for a field; a field without validationText passes. The row is found by position
     * in addressFieldsLd, so positions count the leading radio form. Text is read from tagText for
     * an AddressTagField and from text for an AddressField. Regex.matches needs the whole text to
     * match: "[0-9]{6}" accepts "560001" but not "5600012". Rows of any other type, or a missing
     * list, pass.
     */
    fun isFieldValid(field: FormField): Boolean {
        val regexText = field.validationText ?: return true

        // A new Regex is compiled from validationText on every call.
        val regex = Regex(regexText)
        val data = addressFieldsLd.value
        if (data?.get(field.position) is AddressTagField) {

            val tag = (data[field.position] as AddressTagField).tagText
            return regex.matches(tag)
        } else if (data?.get(field.position) is AddressField) {

            val tag = (data[field.position] as AddressField).text
            return regex.matches(tag)
        }

        return true
    }


    /**
     * Scrolls to the first problem in template order and stops. That is a field failing
     * isFieldValid, or, when checkTags is set, a tagged field whose shared LocationTag is required
     * and has no selection. The return inside map's inline lambda leaves this method, so at most
     * one scroll is requested per call.
     */
    fun shakeButtonOrMsg(
        checkTags: Boolean,
    ) {

        selectedFieldTemplate?.fields?.map { field ->
            if (isFieldValid(field).not()) {
                scrollToFieldError(field)
                return
            }

            if (checkTags) {
                field.locationTag?.let {
                    // The check reads the shared initialLocationTag rather than the field's own
                    // tag. updateAddressFields took that object from this template's tagged field,
                    // or onAddressTagStateChanged placed it there.
                    initialLocationTag?.let {
                        if (it.isOptional == false) {
                            it.tags?.find { it.isSelected == true } ?: run {
                                scrollToFieldError(field)
                                return
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Clears the shake and focus flags on the row objects in place. addressFieldsLd gets no new
     * value, so its observers are not notified by this. It also empties the toast text and lowers
     * the change-location flag.
     */
    fun resetFields() {

        addressFieldsLd.value?.forEach {
            if (it is AddressTagField) {
                it.shouldShake = false
            }

            if (it is AddressField) {
                it.shouldShake = false
                it.shouldFocus = false
            }
        }
        toastMessageLd.value = ""
        _changeButtonClickedLd.value = false
    }


    /**
     * A callback that hands the map pin's loaded location info to its listener.
     */
    interface MapInfoObserver {
        fun onMapInfoLoaded(mapInfo: ApiLocationInfoResponse)
    }


    /**
     * Listener with two callbacks. One receives an AddressData together with the isFromPinLoad
     * flag; the other receives a nullable id string.
     */
    interface AddressInfoObserver {
        fun onAddressInfoReceived(addressInfo: AddressData, isFromPinLoad: Boolean)
        fun onAddressSaved(addId: String?)
    }


    override fun onV2Type13RightButtonClicked(
        data: ButtonData?,
        transitionElementKey: String?,
    ) {

        delegate.onV2Type13RightButtonClicked(data, transitionElementKey)
    }


    override fun onV2Type68VideoStateChange(
        playing: Boolean,
    ) {

        delegate.onV2Type68VideoStateChange(playing)
    }


    override fun onVisibleCardChanged(
        data: OfferCarouselItemSnippetData?,
    ) {

        delegate.onVisibleCardChanged(data)
    }


    override fun performMediaPreviewRemoveActions(
        data: MediaPreviewSnippetData?,
        id: Int?,
    ) {

        delegate.performMediaPreviewRemoveActions(data, id)
    }


    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        clickData: ViewPagerSnippetType6Data?,
    ) {

        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, clickData)
    }


    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        itemId: String?,
    ) {

        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }


    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?,
    ) {

        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }


    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        itemId: String?,
    ) {

        delegate.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }


    override fun onVideoCompleted(
        videoId: String?,
        videoUrl: String?,
    ) {

        delegate.onVideoCompleted(videoId, videoUrl)
    }


    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?,
    ) {

        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemId)
    }


    override fun onZVideoSnippetType4AdapterImpression(
        data: VideoSnippetDataType4?,
    ) {

        delegate.onZVideoSnippetType4AdapterImpression(data)
    }


    override fun onVideoSnippetType4Impression(
        clickAction: ActionItemData?,
        videoId: String?,
    ) {

        delegate.onVideoSnippetType4Impression(clickAction, videoId)
    }


    override fun onV2ImageTextSnippetType67Clicked(
        data: ActionItemData?,
    ) {

        delegate.onV2ImageTextSnippetType67Clicked(data)
    }


    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {

        delegate.onV2ImageTextSnippetType67PageSelected(position, data)
    }


    override fun onV2ImageTextSnippetType65Clicked(
        clickAction: ActionItemData?,
        type65Data: ZV2ImageTextSnippetType65Data?,
    ) {

        delegate.onV2ImageTextSnippetType65Clicked(clickAction, type65Data)
    }


    override fun onV2ImageTextSnippetType65ButtonClicked(
        clickAction: ActionItemData?,
        type65Data: ZV2ImageTextSnippetType65Data?,
    ) {

        delegate.onV2ImageTextSnippetType65ButtonClicked(clickAction, type65Data)
    }


    override fun onV2Type29ItemClicked(
        data: V2ImageTextSnippetDataType29?,
    ) {

        delegate.onV2Type29ItemClicked(data)
    }


    override fun onV2ImageTextSnippetType64Clicked(
        data: V2ImageTextSnippetType64Data?,
    ) {

        delegate.onV2ImageTextSnippetType64Clicked(data)
    }


    override fun onV2ImageTextSnippetType63Clicked(
        data: V2ImageTextSnippetType63Data?,
    ) {

        delegate.onV2ImageTextSnippetType63Clicked(data)
    }


    override fun onZV2ImageTextSnippetType27StepperIncrease(
        data: ZV2ImageTextSnippetDataType27?,
    ) {

        delegate.onZV2ImageTextSnippetType27StepperIncrease(data)
    }


    override fun onZV2ImageTextSnippetType27StepperDecrease(
        data: ZV2ImageTextSnippetDataType27?,
    ) {

        delegate.onZV2ImageTextSnippetType27StepperDecrease(data)
    }


    override fun onV2ImageTextSnippetType60Clicked(
        data: V2ImageTextSnippetType60Data?,
    ) {

        delegate.onV2ImageTextSnippetType60Clicked(data)
    }


    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?,
    ) {

        delegate.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }


    override fun onV2ImageTextSnippetType46Clicked(
        data: V2ImageTextSnippetDataType46?,
    ) {

        delegate.onV2ImageTextSnippetType46Clicked(data)
    }


    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {

        delegate.onV2ImageTextSnippetType14Clicked(data)
    }


    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(
        data: V2ImageTextSnippetDataType14?,
    ) {

        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }


    override fun onV2ImageTextSnippetType10TopButtonClicked(
        data: V2ImageTextSnippetDataType10?,
    ) {

        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }


    override fun onV2ImageTextType10RightAction2Click(
        data: V2ImageTextSnippetDataType10?,
    ) {

        delegate.onV2ImageTextType10RightAction2Click(data)
    }


    override fun onV2ImageTextSnippetType30Clicked(
        data: ZV2ImageTextSnippetDataType30?,
    ) {

        delegate.onV2ImageTextSnippetType30Clicked(data)
    }


    override fun onV2ImageTextSnippetType30ButtonClicked(
        clickAction: ActionItemData?,
    ) {

        delegate.onV2ImageTextSnippetType30ButtonClicked(clickAction)
    }


    override fun onZV3ImageTextSnippetType19Clicked(
        data: V3ImageTextSnippetDataType19?,
        viewProvider: SharedViewProvider?,
    ) {

        delegate.onZV3ImageTextSnippetType19Clicked(data, viewProvider)
    }


    override fun onV2ImageTextSnippetType23IncrementFailed(
        data: V2ImageTextSnippetDataType23?,
    ) {

        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }


    override fun onV2ImageTextSnippetType23ButtonClicked(
        type23Data: V2ImageTextSnippetDataType23?,
        isAddIconClicked: Boolean,
    ) {

        delegate.onV2ImageTextSnippetType23ButtonClicked(type23Data, isAddIconClicked)
    }


    override fun onV2ImageTextSnippetType23Clicked(
        type23Data: V2ImageTextSnippetDataType23?,
        isAddIconClicked: Boolean,
    ) {

        delegate.onV2ImageTextSnippetType23Clicked(type23Data, isAddIconClicked)
    }


    override fun onV2ImageTextSnippetType23Decremented(
        data: V2ImageTextSnippetDataType23?,
    ) {

        delegate.onV2ImageTextSnippetType23Decremented(data)
    }


    override fun onV2Type68BottomRightIconClicked(
        iconData: IconData?,
    ) {

        delegate.onV2Type68BottomRightIconClicked(iconData)
    }


    override fun onZV2ImageTextSnippetType47TopContainerClick(
        data: V2ImageTextSnippetDataType47?,
    ) {

        delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    }


    override fun onZV2ImageTextSnippetType47ResCardClick(
        data: V2ImageTextSnippetDataType2?,
    ) {

        delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    }


    override fun onV2ImageTextSnippetType37SnippetClicked(
        actionData: ActionItemData?,
    ) {

        delegate.onV2ImageTextSnippetType37SnippetClicked(actionData)
    }


    override fun onV2ImageTextSnippetType37RightButtonClicked(
        rightButtonData: V2ImageTextSnippetDataType37?,
        actionData: ActionItemData?,
    ) {

        delegate.onV2ImageTextSnippetType37RightButtonClicked(rightButtonData, actionData)
    }


    override fun onV2Type13ItemClicked(
        data: V2ImageTextSnippetDataType13?,
    ) {

        delegate.onV2Type13ItemClicked(data)
    }


    override fun onZV2ImageTextSnippetType47BottomButtonClick(
        data: V2ImageTextSnippetDataType47?,
    ) {

        delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }


    override fun onVideoSoundToggled(
        mute: Boolean,
    ) {

        delegate.onVideoSoundToggled(mute)
    }


    override fun onVideoCarouselPositionChange(
        videoId: String?,
        mute: Boolean,
        position: Long,
    ) {

        delegate.onVideoCarouselPositionChange(videoId, mute, position)
    }


    override fun onZV2ImageTextSnippetType45Clicked(
        data: V2ImageTextSnippetDataType45?,
    ) {

        delegate.onZV2ImageTextSnippetType45Clicked(data)
    }


    override fun onV2ImageTextSnippetType17ItemClicked(
        data: V2ImageTextSnippetDataType17?,
    ) {

        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }


    override fun onZV2ImageTextSnippetType22Clicked(
        data: ZV2ImageTextSnippetDataType22?,
    ) {

        delegate.onZV2ImageTextSnippetType22Clicked(data)
    }


    override fun onZV2ImageTextSnippetType18Clicked(
        data: V2ImageTextSnippetDataType18?,
    ) {

        delegate.onZV2ImageTextSnippetType18Clicked(data)
    }


    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?,
    ) {

        delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    }


    override fun onZV2ImageTextSnippetType20CopyIconClicked(
        data: V2ImageTextSnippetDataType20?,
    ) {

        delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }


    override fun onVerticalSelectableType2Clicked(
        data: VerticalImageTextSelectableSnippetDataType2?,
    ) {

        delegate.onVerticalSelectableType2Clicked(data)
    }


    override fun onV2ImageTextSnippetType16StepperIncrement(
        data: ZV2ImageTextSnippetDataType16?,
    ) {

        delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    }


    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        buttonData: ButtonData?,
    ) {

        delegate.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }


    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?,
    ) {

        delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    }


    override fun onVideoThresholdReached(
        clickAction: ActionItemData?,
    ) {

        delegate.onVideoThresholdReached(clickAction)
    }


    override fun onVideoPlaybackEnded(
        url: String,
    ) {

        delegate.onVideoPlaybackEnded(url)
    }


    override fun onVideoSnippetType4Clicked(
        clickAction: ActionItemData?,
        videoId: String?,
    ) {

        delegate.onVideoSnippetType4Clicked(clickAction, videoId)
    }


    override fun onVideoShowcaseButtonClicked(
        clickAction: ActionItemData?,
        data: ZVideoShowcaseSnippetData?,
    ) {

        delegate.onVideoShowcaseButtonClicked(clickAction, data)
    }


    override fun onVideoBottomOverlayButtonClicked(
        data: VideoBannerSnippetData?,
    ) {

        delegate.onVideoBottomOverlayButtonClicked(data)
    }


    override fun onVideoBannerSnippetClicked(
        clickAction: ActionItemData?,
    ) {

        delegate.onVideoBannerSnippetClicked(clickAction)
    }


    override fun onZTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData,
    ) {

        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }


    override fun onZInputType3TimerEnd(
        clickAction: ActionItemData?,
    ) {

        delegate.onZInputType3TimerEnd(clickAction)
    }


    override fun onZTickerSnippetType2Click(
        data: ZTickerSnippetType2Data?,
    ) {

        delegate.onZTickerSnippetType2Click(data)
    }


    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        checked: Int,
    ) {

        delegate.onZRadioButtonChecked(data, checked)
    }


    override fun onZViewPagerSnippetType1ItemClicked(
        data: ActionItemData?,
    ) {

        delegate.onZViewPagerSnippetType1ItemClicked(data)
    }


    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        tabs: List<ITabItemData>?,
        id: Int,
    ) {

        delegate.setupTabLayoutWithViewPager(tabLayout, tabs, id)
    }


    override fun scrollByOffset(
        offset: Int,
        id: Int,
    ) {

        delegate.scrollByOffset(offset, id)
    }


    override fun pushTrackingEvent(
        eventName: String,
        list: List<String>?,
    ) {

        delegate.pushTrackingEvent(eventName, list)
    }


    /**
     * Launches the save with apiCoroutineContext, and the work itself happens in
     * saveUserAddressBlock.
     */
    fun saveUserAddress(
        address: Address,
        source: MapEntrySource?,
    ) {

        // The explicit label makes this view model, not the coroutine scope, the receiver of
        // saveUserAddressBlock.
        viewModelScope.launch(apiCoroutineContext) {
            this@SaveAddressViewModel.saveUserAddressBlock(address, source)
        }
    }



    /**
     * From here on the forwards go through interactionDelegate, which returns the same provider as
     * delegate.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        tooltipData: String?,
        tooltipView: View?,
        toolTipDataContainer: ZTooltipDataContainer,
    ) {
        interactionDelegate.showToolTipOnOrderHistorySnippetType2(tooltipData, tooltipView, toolTipDataContainer)
    }


    override fun showTooltip(
        tooltipData: TooltipActionData,
        tooltipViewPosition: Int,
        tooltipView: View?,
    ) {
        interactionDelegate.showTooltip(tooltipData, tooltipViewPosition, tooltipView)
    }


    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        interactionDelegate.startCountryCodeSelection(data)
    }


    override fun titleButtonClicked(item: TitleRvData) {
        interactionDelegate.titleButtonClicked(item)
    }


    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        interactionDelegate.toggleCarouselAutoScroll(data)
    }


    override fun trackAudioDeleted(data: TrackingData?) {
        interactionDelegate.trackAudioDeleted(data)
    }


    override fun trackAudioSaved(
        data: TrackingData?,
        audioDuration: Double?,
    ) {
        interactionDelegate.trackAudioSaved(data, audioDuration)
    }


    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        audioDuration: Double,
    ) {
        interactionDelegate.trackDeliveryInstructionsAudioPillClickEvent(actionName, audioDuration)
    }


    override fun trackError(data: BaseVideoData) {
        interactionDelegate.trackError(data)
    }


    override fun trackOnAudioPlayedPaused(
        isPlaying: Boolean,
        type: Double?,
    ) {
        interactionDelegate.trackOnAudioPlayedPaused(isPlaying, type)
    }


    override fun trackPause(
        videoData: BaseVideoData,
        currentMediaTime: Long,
        currentPosition: Long,
        duration: Boolean,
        pauseByUser: Boolean,
    ) {
        interactionDelegate.trackPause(videoData, currentMediaTime, currentPosition, duration, pauseByUser)
    }


    override fun trackPlay(
        videoData: BaseVideoData,
        currentMediaTime: Long,
        currentPosition: Long,
        duration: Boolean,
        pauseByUser: Boolean,
    ) {
        interactionDelegate.trackPlay(videoData, currentMediaTime, currentPosition, duration, pauseByUser)
    }


    override fun trackSoundToggle(
        data: BaseVideoData,
        isMuted: Boolean,
        clickPosition: Long,
    ) {
        interactionDelegate.trackSoundToggle(data, isMuted, clickPosition)
    }


    override fun trackVideoLag(
        data: BaseVideoData,
        videoWatchDuration: Long,
        resolution: String,
    ) {
        interactionDelegate.trackVideoLag(data, videoWatchDuration, resolution)
    }


    override fun trackVideoShowcaseClicked(
        trackingData: List<TrackingData>?,
        clickStartPosition: Long,
    ) {
        interactionDelegate.trackVideoShowcaseClicked(trackingData, clickStartPosition)
    }


    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        bEnabled: Boolean,
    ) {
        interactionDelegate.updateBillComponentItemExpandedState(data, bEnabled)
    }


    override fun updateButtonState(enabled: Boolean) {
        interactionDelegate.updateButtonState(enabled)
    }


    override fun updateCarousalGalleryCurrentItemId(
        id: String?,
        bIsGalleryTrackingEnabled: Boolean?,
    ) {
        interactionDelegate.updateCarousalGalleryCurrentItemId(id, bIsGalleryTrackingEnabled)
    }


    override fun updateCurrentSwitcherPosition(
        swPos: Int,
        layoutType: String,
    ) {
        interactionDelegate.updateCurrentSwitcherPosition(swPos, layoutType)
    }


    /**
     * Publishes with setValue, so it must be called on the main thread. A null bundle is accepted.
     */
    fun updateMapLocation(bundle: Bundle?) {
        _mapLocationChangeLd.value = bundle
    }


    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        interactionDelegate.v2ImageTextSnippetType44SnippetClick(data)
    }


    override fun v2ImageTextSnippetType53ButtonClick(rightButton: BV2ImageTextSnippetDataType53?) {
        interactionDelegate.v2ImageTextSnippetType53ButtonClick(rightButton)
    }


    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        interactionDelegate.v2ImageTextSnippetType53SnippetClick(data)
    }


    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        interactionDelegate.v2ImageTextSnippetType56SnippetClick(data)
    }


    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        interactionDelegate.v2ImageTextSnippetType68Clicked(t)
    }


    /**
     * The Boolean comes straight from the delegate.
     */
    override fun videoPlaybackEnded(): Boolean = interactionDelegate.videoPlaybackEnded()


    override fun zV3ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        interactionDelegate.zV3ImageTextSnippetType30ButtonClicked(clickAction)
    }


    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30Clicked(data)
    }


    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30MarkdownClicked(data)
    }


    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }


    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30TimerEnd(data)
    }


    /**
     * The MediaPreviewSnippetData overload of handleInitActions; the ImageTextRatingSnippetDataV2
     * overload is further up.
     */
    override fun handleInitActions(item: MediaPreviewSnippetData?) {
        interactionDelegate.handleInitActions(item)
    }


    override fun onBottomButtonClicked(productItem: HorizontalProductSnippetData?) {
        interactionDelegate.onBottomButtonClicked(productItem)
    }


    /**
     * One of several onButtonClicked overloads, picked by argument type. This one takes
     * CrystalMapSnippetV2Data, and each overload forwards to the matching one on the delegate.
     */
    override fun onButtonClicked(item: CrystalMapSnippetV2Data?) {
        interactionDelegate.onButtonClicked(item)
    }


    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interactionDelegate.onCollapsibleItemClicked(data)
    }


    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        interactionDelegate.onExpandButtonClicked(data)
    }


    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        interactionDelegate.onFooterButtonClicked(data)
    }


    override fun onHeaderClicked(header: ImageTextDataTypeHeader?) {
        interactionDelegate.onHeaderClicked(header)
    }


    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        interactionDelegate.onImageInfoTopRightIconClicked(data)
    }


    override fun onInputTextChanged(textInputData: InputData) {
        interactionDelegate.onInputTextChanged(textInputData)
    }


    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        interactionDelegate.onItemClicked(item)
    }


    override fun onLeftImageClicked(data: CrystalSnippetDataType6?) {
        interactionDelegate.onLeftImageClicked(data)
    }


    override fun onMapExpandCollapseToggle(
        d: CrystalMapSnippetV2Data?,
        expand: Boolean,
    ) {
        interactionDelegate.onMapExpandCollapseToggle(d, expand)
    }


    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        interactionDelegate.onMenuItemDescriptionExpanded(data)
    }


    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        interactionDelegate.onPromoCardRightButtonClick(data)
    }


    override fun onRightButtonClicked(data: HeaderType4Data?) {
        interactionDelegate.onRightButtonClicked(data)
    }


    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        interactionDelegate.onRightIconClicked(data)
    }


    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        interactionDelegate.onSearchBarClicked(data)
    }


    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        interactionDelegate.onSnippetClicked(data)
    }


    /**
     * Takes HorizontalTabContainerData and has no interactionType, unlike the TabSnippetType2Data
     * and TabSnippetType3Data overloads below.
     */
    override fun onTabSelected(
        selectedItemPosition: Int,
        lastSelectedItemPosition: Int?,
        data: HorizontalTabContainerData,
    ) {
        interactionDelegate.onTabSelected(selectedItemPosition, lastSelectedItemPosition, data)
    }


    /**
     * The calvizoCommonsKit ZTextViewItemRendererData is written out in full, because the imported
     * name belongs to the zomato class used by the earlier overload.
     */
    override fun onTextClicked(
        data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?,
        clickAction: ActionItemData?,
    ) {
        interactionDelegate.onTextClicked(data, clickAction)
    }


    override fun onToggleButtonClicked(
        printSettingCheckedId: Int?,
        printMetaCheckedId: Int?,
        currentChecked: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
    ) {
        interactionDelegate.onToggleButtonClicked(
            printSettingCheckedId,
            printMetaCheckedId,
            currentChecked,
            printSetting,
            sectionType,
            border,
            printMeta,
        )
    }


    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        productCardOrder: List<ActionItemData>?,
    ) {
        interactionDelegate.onTypeBaseProductCardNotifyMeClicked(data, productCardOrder)
    }


    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        interactionDelegate.onTypeProductAtcStripCustomButtonClicked(data)
    }


    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        interactionDelegate.onTypeProductAtcStripDisabledProductAdded(data)
    }


    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        actionItemList: List<ActionItemData>?,
    ) {
        interactionDelegate.onTypeProductAtcStripNotifyMeClicked(data, actionItemList)
    }


    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        actionItemList: List<ActionItemData>?,
    ) {
        interactionDelegate.onTypeProductAtcStripProductAdded(data, actionItemList)
    }


    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        actionItemList: List<ActionItemData>?,
    ) {
        interactionDelegate.onTypeProductAtcStripProductRemoved(data, actionItemList)
    }


    override fun onBottomButtonClicked(data: ActionItemData) {
        interactionDelegate.onBottomButtonClicked(data)
    }


    override fun onButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedView: SharedViewProvider?,
    ) {
        interactionDelegate.onButtonClicked(data, sharedView)
    }


    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {
        interactionDelegate.onFooterButtonClicked(data)
    }


    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onLeftImageClicked(data)
    }


    override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {
        interactionDelegate.onRightButtonClicked(data)
    }


    override fun onRightIconClicked(data: HeaderType4Data?) {
        interactionDelegate.onRightIconClicked(data)
    }


    override fun onSnippetClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedView: SharedViewProvider?,
    ) {
        interactionDelegate.onSnippetClicked(data, sharedView)
    }


    override fun onTabSelected(
        selectedItemPosition: Int,
        lastSelectedItemPosition: Int?,
        data: TabSnippetType2Data,
        interactionType: String,
    ) {
        interactionDelegate.onTabSelected(selectedItemPosition, lastSelectedItemPosition, data, interactionType)
    }


    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onBottomButtonClicked(data)
    }


    override fun onButtonClicked(data: ActionItemData?) {
        interactionDelegate.onButtonClicked(data)
    }


    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onRightButtonClicked(data)
    }


    override fun onSnippetClicked(
        data: SelectableHeaderType4Data?,
        selectedItem: HeaderType4Data?,
    ) {
        interactionDelegate.onSnippetClicked(data, selectedItem)
    }


    override fun onTabSelected(
        selectedItemPosition: Int,
        lastSelectedItemPosition: Int?,
        data: TabSnippetType3Data,
        interactionType: String,
    ) {
        interactionDelegate.onTabSelected(selectedItemPosition, lastSelectedItemPosition, data, interactionType)
    }


    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        interactionDelegate.onBottomButtonClicked(type)
    }


    override fun onButtonClicked(
        data: ActionItemData?,
        timerSnippetData: TimerSnippetDataType2?,
    ) {
        interactionDelegate.onButtonClicked(data, timerSnippetData)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        interactionDelegate.onSnippetClicked(data)
    }


    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interactionDelegate.onBottomButtonClicked(data)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        interactionDelegate.onSnippetClicked(data)
    }


    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        interactionDelegate.onSnippetClicked(data)
    }
}
