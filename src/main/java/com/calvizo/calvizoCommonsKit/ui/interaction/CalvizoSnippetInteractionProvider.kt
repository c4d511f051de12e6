/*
 * Routes callbacks from many snippet views into one dispatch path. Each callback picks the
 * relevant ActionItemData: a primary click action, secondary actions or a list. Many of them also
 * log an analytics event, and all of them hand the actions to handleClickActionEvent or
 * handleClickActionEvents. Those calls run only inside execute, which needs the weakly held
 * FragmentActivity to be alive; addActionItemsToCart then stamps the page id on actions without an
 * identifier and passes them to the host callback's performActions. initActivity must run before
 * anything can be performed, and clearActivity stops all further dispatch. Secondary actions
 * holding ApiCallActionData skip that path and are posted straight over the network, while deep
 * links, web page sheets and helper screens open directly from the activity that execute supplies.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import com.calvizo.calvizoCommonsKit.ui.interaction.WebPageBottomSheetFragment.Companion.getInstance
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowSnackBarActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SnackBarDuration
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.utils.interfaces.ClickActionsProvider
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleHelper
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleType
import com.calvizo.monitoring.MonitoringRegistry
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SecondaryClickActionHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import java.io.Serializable
import java.lang.ref.WeakReference
import timber.log.Timber
import android.animation.Animator
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.models.UpdateFormElementData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.InteractiveActionUtils
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.utils.getMediaClickAction
import com.calvizo.calvizoCommonsKit.utils.getMediaSecondaryClickActions
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import org.jetbrains.annotations.NotNull
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ToolTipActionData
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.actions.FormStoreActions
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormElement
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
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
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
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
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PromotionApplyData
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeActionData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddUpdateChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.store.volatileData.state.utils.OneTimeIdentifierUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCardSnippet.PromoCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DismissPDPBottomSheetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1.TabItemSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.init.interfaces.SourceIdentifiable
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.utils.stepper.hasAddToCartAction
import com.calvizo.calvizoCommonsKit.utils.stepper.hasRemoveFromCartAction
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PdpCartItemActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateActiveSnippetPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.RemoveCompoundButtonFromReceiverProductCard
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollByOffsetActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ParentPositionSetter
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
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
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData

/**
 * Default snippet click handling: each callback resolves the snippet's primary action, then its
 * secondary actions, and logs analytics. Callbacks written as `= Unit` are deliberately ignored
 * here and can be overridden by subclasses because the class is open.
 *
 * Routes snippet callbacks to click-action handling, secondary actions, analytics or helper
 * screens. Navigation that needs an activity is delegated to calvizoInteractionProviderHelper
 * inside execute.
 */
open class CalvizoSnippetInteractionProvider(
    private val interactionSources: CalvizoInteractionSources,
    private val pageId: Int? = null,
) : BaseCalvizoSnippetInteractionProvider {

    var logoBgColor: Int? = null

    /**
     * Opens the screens that need an activity (out-of-stock cart, reschedule sheet, hygiene AR).
     */
    private val calvizoInteractionProviderHelper = CalvizoInteractionProviderHelper()

    /**
     * Held weakly so this provider never keeps the activity from being collected. It starts empty,
     * so execute drops every action until initActivity stores an activity, and it can also become
     * empty on its own once the activity is gone.
     */
    private var activityWeakReference = WeakReference<FragmentActivity>(null)

    /**
     * Returns null after collection or clearActivity, but unlike execute it does not test
     * isFinishing or isDestroyed. Callers that only check it for null can therefore still get a
     * finishing activity.
     */
    val activity: FragmentActivity?
        get() = activityWeakReference.get()

    /**
     * Runs block at once on the calling thread with the live activity, or not at all. Nothing is
     * queued, so a callback fired while the activity is missing, finishing or destroyed is lost
     * for good.
     */
    fun execute(block: (FragmentActivity) -> Unit) {
        // Both lifecycle flags are checked on every call, so an activity that is finishing but not
        // yet collected is treated the same as no activity.
        val activity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        block(activity)
    }

    /**
     * Each lookup is an independent safe cast, so an object that implements several of these
     * interfaces has each matching action dispatched, always in this order: IconData click,
     * AccessibleItem click, secondary click action, the secondary action list, then the
     * ClickActionsProvider list. A null or unrelated object does nothing.
     */
    fun handleSnippetClickActions(serializable: Serializable?) {
        handleClickActionEvent((serializable as? IconData)?.clickAction)
        handleClickActionEvent((serializable as? AccessibleItem)?.clickAction)
        handleClickActionEvent((serializable as? SecondaryClickActionHolder)?.secondaryClickAction)
        // Goes through handleSecondaryClickActions, so API call entries in this list are posted
        // directly instead of being performed by the host.
        handleSecondaryClickActions(serializable as? SecondaryActionsProvider)
        // The ClickActionsProvider list is dispatched last and as one call, so its actions reach
        // performActions together after all the single actions above.
        handleClickActionEvents((serializable as? ClickActionsProvider)?.clickActions)
    }

    // Falls back to an insufficient inventory snack bar when there are no actions to perform
    fun handleActionsOrShowInventoryLimitSnackBar(actions: List<ActionItemData>?) {
        // ListUtils.isNullOrEmpty covers both null and an empty list, and either case is replaced
        // by a one-item list holding a long snack bar with the insufficient inventory text, a 35
        // by 35 image and a translucent dark background.
        val actionItems = actions.takeIf { !ListUtils.isNullOrEmpty(it) } ?: listOf(
            ActionItemData(
                "show_snack_bar",
                ShowSnackBarActionData(
                    title = TextData(ResourceUtils.getString(R.string.qd_inventory_insufficient_toast_text)),
                    leftImage = ImageData(
                        "https://cdn.store.example/layout-engine/v2/2024-12/limited_quantity_available.png",
                        width = 35,
                        height = 35,
                    ),
                    bgColor = ColorData("black", "700", transparency = 0.16),
                    duration = SnackBarDuration.LONG,
                ),
            ),
        )
        // The given list and the fallback take the same dispatch path, so the fallback is also
        // dropped when no live activity is held.
        handleClickActionEvents(actionItems)
    }

    /**
     * The name the snippet handlers use for handleSnippetClickActions.
     */
    fun handleSerializableClickActions(serializable: Serializable?) = handleSnippetClickActions(serializable)

    /**
     * The name the product handlers use for handleActionsOrShowInventoryLimitSnackBar.
     */
    fun handleClickActionEventsOrFallback(actions: List<ActionItemData>?) = handleActionsOrShowInventoryLimitSnackBar(actions)

    /**
     * The activity the actions run in, under the name the cart handlers use.
     */
    private val activity2: FragmentActivity?
        get() = activity

    /**
     * Runs one click action in the given activity, with the same page id stamping as
     * handleClickActionEvents; a null action does nothing.
     */
    private fun sharedHandleClickActions(action: ActionItemData?, activity: FragmentActivity) {
        // Unlike handleClickActionEvent, this skips execute's liveness check and relies on the
        // caller passing an activity obtained from execute.
        action ?: return
        // Wrapping the single action in a list reuses the page id stamping in
        // addActionItemsToCart, so a lone action gets the same identifier rules as a list.
        addActionItemsToCart(listOf(action), this, activity)
    }

    /**
     * The host app's tracking attributes of the given kinds, with the strip's storage key when it
     * has one; attributes without a value are left out.
     */
    private fun buildTrackingMap(
        customAttributes: List<ClientCustomAttributes>,
        storageKey: Int?,
    ): HashMap<String, Any> {
        // A new map is filled here, so nothing is written back into whatever map the host callback
        // returns.
        val attributes = HashMap<String, Any>()
        // A null result from the host leaves the map empty. Entries with null values are skipped
        // because this map's value type does not admit null.
        CommonsKitConfig.calvizoCommonsKitCallback.getClientCustomAttributes(customAttributes)?.forEach { (key, value) ->
            if (value != null) attributes[key] = value
        }
        // A null storageKey adds no entry. For example, a storageKey of 12 adds storage_key=12
        // beside the host attributes and replaces any host entry under that key, because it is
        // written last.
        storageKey?.let { attributes["storage_key"] = it }
        return attributes
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {}

    /**
     * The primary action is dispatched before the secondary actions. Each dispatch goes through
     * execute on its own, so each is dropped independently if the activity goes away.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
        handleSecondaryClickActions(data)
    }

    /**
     * A null list stops in addActionItemsToCart, while an empty list still reaches performActions.
     */
    override fun bImageTextSnippetType10ImageLoadingStatusChange(list: List<ActionItemData>?) {
        handleClickActionEvents(list)
    }

    /**
     * The bottom overlay button's action is dispatched before tracking, so the event is logged
     * even when no activity is held and the action is dropped.
     */
    override fun bImageTextSnippetType68BottomButtonClicked(data: BVImageTextSnippetType68Data?, duration: Long?) {
        handleClickActionEvent(data?.bottomOverlayButton?.clickAction)
        val extraParams = HashMap<String, Any?>()
        // total_duration is added only when the media type is exactly "video". For an image the
        // extras map is sent empty, and a video with a null duration still gets the key with a
        // null value.
        if (data?.mediaContent?.type == "video") {
            extraParams["total_duration"] = duration
        }
        // The BOTTOM_BUTTON source tells this apart from a tap on the snippet body, which
        // bImageTextSnippetType68Clicked tracks without a source.
        AnalyticsHelper.trackSnippetClick(data, "BOTTOM_BUTTON", extraParams)
    }

    /**
     * The body tap runs the snippet's action, then its secondary actions, then tracks with the
     * same video-only duration rule as the bottom button.
     */
    override fun bImageTextSnippetType68Clicked(data: BVImageTextSnippetType68Data?, duration: Long?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
        val extraParams = HashMap<String, Any?>()
        if (data?.mediaContent?.type == "video") {
            extraParams["total_duration"] = duration
        }
        AnalyticsHelper.trackSnippetClick(data, extraParams = extraParams)
    }

    /**
     * Runs the action list the snippet supplies for its image loading state, through the same page
     * id stamping as clicks.
     */
    override fun bImageTextSnippetType68ImageLoadingStatusChange(list: List<ActionItemData>?) {
        handleClickActionEvents(list)
    }

    /**
     * Unlike the click callbacks, total_duration is always put here, even when the media is not a
     * video or duration is null. No action is dispatched, only the VIDEO_STOPPED event.
     */
    override fun bImageTextSnippetType68Stopped(data: BVImageTextSnippetType68Data?, duration: Long?) {
        val extraParams = HashMap<String, Any?>()
        extraParams["total_duration"] = duration
        AnalyticsHelper.trackVideoEvent(data, "VIDEO_STOPPED", extraParams)
    }

    override fun blockRefresh(block: Boolean) {}

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {}

    /**
     * Reports whether recording may start. It returns true only when RECORD_AUDIO is already
     * granted, and false without showing anything when no activity reference is held.
     */
    override fun checkIfMicrophonePermissionAllowed(): Boolean {
        // Reads the reference directly, so a finishing activity still counts here.
        val activity = activityWeakReference.get() ?: return false
        if (PermissionRationaleHelper.isPermissionGranted(activity, "android.permission.RECORD_AUDIO")) return true
        // For a missing permission it builds a rationale that offers to open settings, with
        // showRequestRationale false and the denied title and subtitle strings.
        val rationaleData = PermissionRationaleData(
            showRequestRationale = false,
            type = PermissionRationaleType.RECORD_AUDIO,
            title = ResourceUtils.getString(R.string.record_audio_permission_denied_title),
            description = ResourceUtils.getString(R.string.record_audio_permission_denied_subtitle),
            positiveButton = ButtonData().apply { text = ResourceUtils.getString(R.string.open_settings) },
            negativeButton = ButtonData().apply { text = ResourceUtils.getString(R.string.notification_denied_negative_text) },
        )
        // The rationale is sent as an enable_record_audio_permission action to whichever host
        // PermissionRationaleHelper finds visible, not through performActions.
        PermissionRationaleHelper.dispatchToVisibleHost(
            activity,
            ActionItemData("enable_record_audio_permission", rationaleData),
        )
        // Still false after showing the rationale, so the caller must not record now; a later call
        // after the user returns from settings will see the grant.
        return false
    }

    /**
     * trackingData is ignored and only the action is dispatched, through the normal page id
     * stamping.
     */
    override fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?) {
        handleClickActionEvent(action)
    }

    /**
     * Only the link is passed, so title, image url, params, post body and snippet id take
     * hitDeepLinkEvent's empty string defaults.
     */
    override fun fireDeeplink(deeplink: String?) {
        hitDeepLinkEvent(deeplink)
    }

    /**
     * Open so subclasses can change how links are launched, and fireDeeplink ends here. The extra
     * strings become extras in the launched intent.
     */
    open fun hitDeepLinkEvent(
        deepLink: String?,
        title: String? = "",
        imageUrl: String? = "",
        deepLinkParams: String? = "",
        postBody: String? = "",
        snippetId: String? = "",
    ) {
        // Null or empty links are dropped before any activity lookup, so no crash-monitoring event
        // is logged for them.
        if (deepLink.isNullOrEmpty()) return
        // The link opens only while a live activity is held. Otherwise it is lost, with no retry.
        execute {
            // Passes this provider so openDeepLink can read its interactionSources type for the
            // bundle.
            openDeepLink(title, imageUrl, this@CalvizoSnippetInteractionProvider, deepLinkParams, postBody, snippetId, deepLink, it)
        }
    }

    override fun cancelFetchOptionsData(action: ApiCallActionData?) {}

    override fun fetchOptionsData(zInput: DropdownSnippetHost?, data: ZDropdownLayoutData?, text: String?) {}

    // API call actions are fired directly, every other action goes through the regular click handling
    fun handleSecondaryClickActions(provider: SecondaryActionsProvider?) {
        // Entries are handled one by one in list order. A null entry has null actionData, falls to
        // the else branch, and handleClickActionEvent then ignores it.
        provider?.secondaryClickActions?.forEach {
            // Only ApiCallActionData is special-cased. Every other action type, including unknown
            // ones, goes to the host through performActions.
            when (it?.actionData) {
                is ApiCallActionData -> {
                    val url = (it.actionData as ApiCallActionData).url
                    val postParams = (it.actionData as ApiCallActionData).postParams
                    // postback_params is always present in the body, with a null value when the
                    // action has no post params.
                    val params = HashMap<String, Any?>()
                    params["postback_params"] = postParams
                    // The action's url is appended to the named network config's base url by plain
                    // concatenation, so the separator between them must already be part of one of
                    // the two strings.
                    val fullUrl = NetworkConfigHolder.getConfig("QuickDelivery").baseUrl + url
                    // The call is enqueued rather than executed on this thread, and its outcome
                    // goes to NoOpApiCallback. Unlike the else branch it does not need a live
                    // activity, so these taps are posted even when other actions are dropped.
                    RetrofitHelper.createRetrofitService(SearchAPIInterface::class.java, "QuickDelivery")
                        .callApiOnTap(fullUrl, params)
                        .enqueue(NoOpApiCallback())
                }
                else -> handleClickActionEvent(it)
            }
        }
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {}

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {}

    /**
     * The outer execute only skips the call when no activity is live; handleClickActionEvent then
     * checks liveness again through its own execute.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        execute { handleClickActionEvent(actionItemData) }
    }

    /**
     * A single action is wrapped in a one-item list, so page id stamping and the liveness check
     * live in one place; a null action does nothing.
     */
    override fun handleClickActionEvent(action: ActionItemData?) {
        if (action != null) {
            handleClickActionEvents(listOf(action))
        }
    }

    /**
     * Every list dispatch in this class ends here or in sharedHandleClickActions, and nothing is
     * performed without a live activity.
     */
    override fun handleClickActionEvents(action: List<ActionItemData>?) {
        execute { addActionItemsToCart(action, this@CalvizoSnippetInteractionProvider, it) }
    }

    override fun handleDropdownClick(action: ActionItemData?) {}

    /**
     * Runs the group's empty state actions when the compound button group reports it is empty.
     */
    override fun handleEmptyStateAction(data: CompoundButtonGroupSnippetDataType?) {
        handleClickActionEvents(data?.emptyStateAction)
    }

    override fun handleFormField(formField: FormFieldData) {}

    override fun handleImageTextType14V2Clickaction(action: ActionItemData?) {}

    /**
     * initActions run when the rating snippet asks for them, through the regular dispatch.
     */
    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {
        handleClickActionEvents(data?.initActions)
    }

    /**
     * After this call every dispatch is dropped and activity returns null, until initActivity
     * stores a new activity.
     */
    override fun clearActivity() {
        activityWeakReference.clear()
    }

    companion object {
        /**
         * Bundle keys that openDeepLink writes into the launched intent so the opened screen can
         * see which snippet and source started it.
         */
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_POST_BODY = "post_body"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_MESSAGE = "message"
        /**
         * Same text that onVideoCompleted writes literally as its event name.
         */
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"

        /**
         * Mutable and shared by every instance through the companion. It is separate from the
         * interactionSources constructor value, which is the one openDeepLink and onVideoCompleted
         * actually read.
         */
        var calvizoInteractionSources = CalvizoInteractionSources.DEFAULT

        @JvmStatic
        private fun openDeepLink(
            title: String?,
            imageUrl: String?,
            calvizoVideoCallBackImpl: CalvizoSnippetInteractionProvider,
            deepLinkParams: String?,
            postBody: String?,
            snippetId: String?,
            deepLink: String,
            it: FragmentActivity,
        ) {
            // Null arguments are put as null values, so each key is present in the extras even
            // when the caller passed nothing for it.
            val sourceBundle = Bundle()
            sourceBundle.apply {
                putString(KEY_SNIPPET_TITLE, title)
                putString(KEY_SNIPPET_IMAGE_URL, imageUrl)
                // The source type comes from the instance's constructor argument, not from the
                // companion's shared calvizoInteractionSources.
                putString(KEY_INTERACTION_SOURCE, calvizoVideoCallBackImpl.interactionSources.type)
                putString(KEY_INTERACTION_DEEPLINK_PARAMS, deepLinkParams)
                putString(KEY_POST_BODY, postBody)
                putString(KEY_SNIPPET_ID, snippetId)
            }
            // Logged before the empty check, for every link that reaches this method, even one
            // that later fails to resolve.
            MonitoringRegistry.getCrashProvider().getCrashMonitoring().logEvent("DEEPLINK", "TRIGGERED", deepLink)
            // Always true when reached from hitDeepLinkEvent, which already returns on empty
            // links.
            if (deepLink.isNotEmpty()) {
                try {
                    // Uri.parse does no validation, so a malformed link only fails later, when no
                    // activity resolves the intent.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    // Set inside the try, after the source bundle is built, so only launched
                    // intents carry this flag.
                    sourceBundle.putBoolean("isSourceInApp", true)
                    // Restricting the package keeps resolution inside this app, so a link that no
                    // screen of this app handles raises ActivityNotFoundException instead of
                    // opening another app.
                    intent.setPackage(it.packageName)
                    intent.putExtras(sourceBundle)

                    // NEW_TASK is added only when the helper finds no activity behind this
                    // context; starting from a non-activity context needs that flag.
                    if (with(com.calvizo.calvizoCommonsKit.utils.CommonUtils) { it.getActivityFromContext() } == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Starts from the given activity, so the new screen is placed on that
                    // activity's task unless the flag above was added.
                    it.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught, and it is logged at debug level.
                    // Any other exception from startActivity reaches the caller, and from
                    // hitDeepLinkEvent that means escaping execute.
                    Timber.d(e)
                }
            }
        }

        // Actions without an identifier get the page id before being performed
        @JvmStatic
        private fun addActionItemsToCart(actions: List<ActionItemData>?, calvizoVideoCallBackImpl: CalvizoSnippetInteractionProvider, it: FragmentActivity) {
            // A null list does nothing, while an empty list still reaches performActions.
            actions ?: return

            // Without a pageId the list passes through unchanged. Otherwise each action is copied
            // and its actionIdentifier becomes pageId when it is Int.MIN_VALUE or -1: with pageId
            // 42, identifiers -1, Int.MIN_VALUE and 7 become 42, 42 and 7. The copies leave the
            // caller's ActionItemData objects with their own identifiers.
            val actionItems = calvizoVideoCallBackImpl.pageId?.let { id -> actions.map { it.copy(actionIdentifier = it.actionIdentifier.takeIf { it != Int.MIN_VALUE && it != -1 } ?: id) } } ?: actions

            // The host callback decides how each action is performed. Apart from the API call
            // shortcut in handleSecondaryClickActions, no action type is interpreted in this
            // class.
            CommonsKitConfig.calvizoCommonsKitCallback.performActions(it, actionItems)
        }

        // Adds the selected product customisation, if any, to the post body built for the actions
        @JvmStatic
        fun getPostBodyWithCustomisation(actions: List<*>?, productId: Int?): HashMap<String, Any>? {
            // Starts from the host's post body for these actions, which may be null.
            val postBody = CommonsKitConfig.calvizoCommonsKitCallback.postBodyProvider.getPostBody(actions)
            // Reads the stored state under this product's key. A missing entry, or one of another
            // type, leaves state null, and the host body is returned unchanged.
            val state = getDefaultPreferencesManager().allPreferences[ProductCustomisationState.buildStateKey(productId)] as? ProductCustomisationState
            // Options are serialised when something is selected, or when the product is marked
            // customisable even with nothing selected. An empty selection on a product not marked
            // customisable adds nothing.
            val customisationOptions = state?.let { customisationState ->
                customisationState.selectedCustomisation.takeIf {
                    it.isNotEmpty() || customisationState.productDetails?.isCustomisable == true
                }
            }?.let { CommonsKitConfig.gson.toJson(it) }
            if (customisationOptions != null) {
                // A null host body is replaced by a new map so the customisation is not lost;
                // otherwise the returned host map itself gains the customisation_options key.
                return (postBody ?: HashMap()).apply { put("customisation_options", customisationOptions) }
            }
            // Reached when there is no stored state or nothing to add, so it may return null.
            return postBody
        }
    }

    /**
     * Replaces any earlier reference, so the provider always follows the most recently attached
     * activity.
     */
    override fun initActivity(activity: FragmentActivity) {
        activityWeakReference = WeakReference(activity)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * The single event action runs before the focus-lost actions, and tracking comes last with no
     * click source.
     */
    override fun onBFormFieldType2SnippetInteracted(
        data: ReceiverFormFieldDataType2?,
        actionEvent: ActionItemData?,
        focusedLostActions: List<ActionItemData?>?
    ) {
        handleClickActionEvent(actionEvent)
        // Null entries are removed before dispatch; a null list stays null and then does nothing.
        handleClickActionEvents(focusedLostActions?.filterNotNull())
        AnalyticsHelper.trackClick(data)
    }

    override fun onAddressFieldFocussed(addressField: AddressField?) {}
    override fun onAddressFieldCrossClicked(addressField: AddressField?) {}
    override fun onAddressTagFieldFocussed(addressField: AddressField?) {}
    override fun onAddressFieldContactClicked(addressField: AddressField?) {}
    override fun onAddressTagStateChanged(tag: AddressTag, updatedState: Boolean) {}
    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {}
    override fun onAddressTagTextCrossClicked(tagText: String?, text: String) {}

    override fun handleInputFormField(inputFieldSnippetData: InputFieldSnippetData?) {
        // The list's own items are edited, so the snippet's ActionItemData objects keep the
        // updated action data after this call returns.
        val actionList = inputFieldSnippetData?.textChangedActions
        actionList?.run {
            // Form update actions carry the field's current text along
            for (actionItemData in this){
                // Each UpdateFormElementData is replaced by a copy carrying the field's current
                // text, which may be null, and isForchangedActions set to true. Other action types
                // are left as they are.
                if(actionItemData.actionData is UpdateFormElementData)
                    actionItemData.actionData = (actionItemData.actionData as UpdateFormElementData).copy(fieldValue = inputFieldSnippetData?.text?.text,isForchangedActions =true)
                    ?: actionItemData.actionData
            }
        }
        // Dispatched even when the snippet data is null; the null list then stops in
        // addActionItemsToCart.
        handleClickActionEvents(actionList)
    }

    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {}
    override fun onAutoSizeEditTextFocusChanged(isFocused: Boolean, data: AutoSizeEditTextData?) {}
    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {}

    /**
     * Only the right button's action runs; the strip body has no action handled here.
     */
    override fun onAddressChangeSelected(cartAddressStripSnippetData: CartAddressStripSnippetData?) {
        handleClickActionEvent(cartAddressStripSnippetData?.rightButtonData?.clickAction)
        AnalyticsHelper.trackClick(cartAddressStripSnippetData)
    }

    /**
     * Index 0 pairs with the l0_category tracking source, as 1 pairs with l1 and 2 with l2 in the
     * next two handlers. Tracking happens only when that entry exists and has a click action.
     */
    override fun onBTextListText1Clicked(horizontalTextListSnippetData: HorizontalTextListSnippetData?) {
        val dataList = horizontalTextListSnippetData?.prefixMediaTextDataList
        (if (dataList == null) null else CommonUtils.getOrNull<PrefixMediaTextData>(0, dataList))?.clickAction?.let {
            handleClickActionEvent(it)
            AnalyticsHelper.trackClick(horizontalTextListSnippetData,"l0_category")
        }
    }

    /**
     * Same lookup as the first entry, at index 1.
     */
    override fun onBTextListText2Clicked(horizontalTextListSnippetData: HorizontalTextListSnippetData?) {
        val dataList = horizontalTextListSnippetData?.prefixMediaTextDataList
        (if (dataList == null) null else CommonUtils.getOrNull<PrefixMediaTextData>(1, dataList))?.clickAction?.let {
            handleClickActionEvent(it)
            AnalyticsHelper.trackClick(horizontalTextListSnippetData,"l1_category")
        }
    }

    /**
     * Same lookup as the first entry, at index 2.
     */
    override fun onBTextListText3Clicked(horizontalTextListSnippetData: HorizontalTextListSnippetData?) {
        val dataList = horizontalTextListSnippetData?.prefixMediaTextDataList
        (if (dataList == null) null else CommonUtils.getOrNull<PrefixMediaTextData>(2, dataList))?.clickAction?.let {
            handleClickActionEvent(it)
            AnalyticsHelper.trackClick(horizontalTextListSnippetData,"l2_category")
        }
    }

    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {}
    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {}
    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {}
    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {}

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        execute {
            // The bottom sheet is built from the snippet's action and shown directly, without
            // performActions or page id stamping. A null result from getInstance shows nothing.
            val webPageBottomSheetFragment = getInstance(data?.actionItemData)
            // The TAG is the one WebPageBottomSheetFragment defines, so the fragment manager can
            // find the sheet under that name.
            webPageBottomSheetFragment?.show(
                it.supportFragmentManager,
                WebPageBottomSheetFragment.TAG
            )
            Unit
        }
    }

    /**
     * Same sheet as the type 16 handler, but built from the action passed with the callback; the
     * snippet data is not read.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?
    ) {
        execute {
            val webPageBottomSheetFragment = getInstance(actionItemData)
            webPageBottomSheetFragment?.show(
                it.supportFragmentManager,
                WebPageBottomSheetFragment.TAG
            )
            Unit
        }
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    /**
     * The click action runs first, then the secondary actions as one list.
     */
    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        data?.clickAction?.run {
            handleClickActionEvent(this)
        }
        // These secondary actions go straight to handleClickActionEvents, so API call entries are
        // performed by the host instead of posted by handleSecondaryClickActions.
        handleClickActionEvents(data?.secondaryClickActions)
    }

    /**
     * Equivalent to a direct handleClickActionEvent call, which already ignores a null action.
     */
    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {
        data?.clickAction?.let { handleClickActionEvent(it) }
    }

    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) {
        data?.clickAction?.let { handleClickActionEvent(it) }
    }

    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        // Type 9 and type 8 snippets also route their secondary actions through the API call
        // shortcut.
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onApplyToAllButtonClicked(quantity : Int?, printSetting : PrintSetting?, isApplyAll : Boolean?) {}

    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) {
        AnalyticsHelper.trackClick(data,"SUBTITLE2")
        // The subtitle has its own action list, dispatched after tracking with the SUBTITLE2
        // source.
        handleClickActionEvents(data?.subTitle2ClickActions)
    }

    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {
            data?.clickAction?.let { handleClickActionEvent(it) }
    }

    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {

    }


    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }


    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {

    }

    /**
     * primaryButtonId is ignored, so both buttons dispatch in the same way.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, primaryButtonId: Boolean) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * Only the remove action runs; the callback is not invoked here and the audio data is not
     * changed.
     */
    override fun onAudioRemoved(
        dataProvider: DeliveryInstructionsV2Data?,
        locationAudioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        handleClickActionEvent(locationAudioData?.onRemoveClickAction)
    }

    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        locationAudio: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        // The upload-complete action runs when the snippet reports the audio saved, and the
        // callback is not used.
        handleClickActionEvent(locationAudio?.onUploadCompleteAction)
    }

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {
        handleClickActionEvent(locationAudioData?.clickAction)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun incrementMediaRequestCount() {}

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    /**
     * Feeds the stepper count, converted by intOrZero, into onFormFieldUpdated with forceDisable
     * true. A null data returns there without effect.
     */
    override fun handleStepperFormField(data: BaseProductCardData?) {
        onFormFieldUpdated(data, data?.stepperData?.count.intOrZero(), true)
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        super.handleKeyboardBackPressed(formField)
    }

    override fun handleSubtitle1ClickAction(data: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(data?.subtitle1ClickAction)
        AnalyticsHelper.trackClick(data, "SUBTITLE1")
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {

    }
    /**
     * Every new selection value is accepted.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(
        newSelectedValue: Boolean,
    ): Boolean {
        return true
    }

    /**
     * Runs the actions configured for the timer's end state once the timer reports it has
     * finished.
     */
    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        handleClickActionEvents(data?.timer?.endState?.actions)
    }

    override fun onBStoriesSnippetType1Clicked(items: List<ActionItemData>?) {
        handleClickActionEvents(items)
    }

    /**
     * Page selection actions run for each page change reported by the carousel.
     */
    override fun onBCarouselPageSelected(items: List<ActionItemData>?) {
        handleClickActionEvents(items)
    }

    override fun onBTipSnippetToggleKeyboard(
        bTipSnippetData: BTipSnippetData?,
        bTipSnippetExpand: Boolean
    ) {
    }

    override fun onBTipSnippetResetClicked(
        data: BTipSnippetData?,
        resetButtonData: ButtonData?
    ) {
        // Reset runs the reset button's action and its secondary actions, then tracks TIP_RESET
        // with the tip snippet as the source.
        handleClickActionEvent(resetButtonData?.clickAction)
        handleSecondaryClickActions(resetButtonData)
        AnalyticsHelper.trackClick(data, "TIP_RESET")
    }

    override fun onBTipSnippetApplyClicked(
        bTipSnippetData: BTipSnippetData?,
        zTipPillViewData: ZTipPillViewData?
    ) {
    }

    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, checkBoxShown: Boolean) {}

    override fun onBTipSnippetPillClicked(
        bTipSnippetData: BTipSnippetData?,
        zTipPillViewData: ZTipPillViewData?
    ) {
        // The tapped pill's action runs; the amount itself is not read here.
        handleClickActionEvent(zTipPillViewData?.clickAction)
        AnalyticsHelper.trackClick(bTipSnippetData, "PILL_CLICKED")
    }

    override fun onBCarouselClicked(carouselId: Int, bViewPagerData: BViewPagerData?) {

    }

    override fun onBFooterTittleSuffixClicked(bFooterSnippetV2Data: BFooterSnippetV2Data?) {
        // Nothing runs when the footer has no clickable suffix.
        bFooterSnippetV2Data?.clickableTitleSuffix?.let {
            handleClickActionEvent(it.clickAction)
            // These secondary actions go to handleClickActionEvents directly, so API call entries
            // are performed by the host rather than posted.
            handleClickActionEvents(it.secondaryClickActions)
        }
    }

    /**
     * Tracks before dispatching, so the click is logged even when the actions are later dropped
     * for lack of an activity.
     */
    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) {
        AnalyticsHelper.trackClick(data)
        data?.clickAction?.let { handleClickActionEvent(it) }
        handleSecondaryClickActions(data)
    }

    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        AnalyticsHelper.trackClick(data)
        handleClickActionEvent(data?.clickAction)
    }

    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) {
        AnalyticsHelper.trackClick(data)
        handleClickActionEvent(data?.rightIcon?.clickAction)
        handleSecondaryClickActions(data?.rightIcon)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem)
    }

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        handleClickActionEvent(actionItem)
    }

    /**
     * Uses the data of the toggle's current state, so which action runs depends on the state the
     * toggle reports when this is called.
     */
    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        val currentStateData = data?.rightToggleButton?.getCurrentStateData()
        handleClickActionEvent(currentStateData?.clickAction)
        handleSecondaryClickActions(currentStateData)
        // Tracked with no click source, after both dispatches.
        AnalyticsHelper.track(data)
    }

    /**
     * The action is resolved from the background media through getMediaClickAction, and BANNER is
     * tracked even when no action exists.
     */
    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        handleClickActionEvent(data?.bgMedia?.let { it.getMediaClickAction() })
        AnalyticsHelper.track(data, "BANNER")
    }

    override fun onBgMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        // prepareClickAction runs before dispatch, so the action can carry shared view details for
        // a transition. It gets the raw activity property, which may be null.
        val clickAction = data?.bgMedia?.let { it.getMediaClickAction() }?.also {
            InteractiveActionUtils.prepareClickAction(it, data, activity, sharedViewProvider)
        }
        // A null action, from missing data or media without an action, is ignored.
        handleClickActionEvent(clickAction)
        // Secondary actions are prepared the same way and then dispatched as a plain list, without
        // the API call shortcut of handleSecondaryClickActions.
        val secondaryClickActions = data?.bgMedia?.let { getMediaSecondaryClickActions(it) }?.let {
            InteractiveActionUtils.prepareClickActions(it, data, activity, sharedViewProvider)
        }
        handleClickActionEvents(secondaryClickActions)
        AnalyticsHelper.track(data, "BANNER")
    }

    override fun onBillBoardType1Clicked(
        position: Int,
        item: ZViewPagerV2Data?,
    ) = Unit

    override fun onBillBoardType1PageSelected(
        position: Int,
        item: ZViewPagerV2Data?,
    ) = Unit

    override fun onBillComponentInfoIconClick(
        data: InfoIcon,
        componentTypeId: String?,
        anchorView: View,
    ) {
        // Only logs the click with INFO_ICON and the component type. The icon data and anchor view
        // are not used and no action runs.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.BillComponentClicked.event,
                "click_source" to "INFO_ICON",
                "type" to componentTypeId,
            ),
        )
    }

    /**
     * The left header's action and its secondary actions run, and the bill item's id is logged as
     * the click source.
     */
    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        handleClickActionEvent(data.leftHeaderV2?.clickAction)
        handleSecondaryClickActions(data.leftHeaderV2)
        // click_source is the item's identification id, which may be null.
        val hm = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.BillComponentClicked.event,
            "click_source" to data.identificationData?.id,
        )
        SafeAnalytics.logEventLegacy(hm)
    }

    override fun onBottomActionsCheckboxClick(
        data: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?,
    ) {
        // Only the checkbox's action runs; the callback is not used.
        handleClickActionEvent(data?.bottomActions?.checkBoxData?.clickActionData)
    }

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
        handleSecondaryClickActions(data?.bottomButton)
        AnalyticsHelper.track(data, "BOTTOM_BUTTON")
    }

    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
        handleSecondaryClickActions(data?.bottomButton)
        AnalyticsHelper.track(data, "BOTTOM_BUTTON")
    }

    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        text: String?,
        callback: ApiCallCallback?,
    ) = Unit

    override fun onBottomContainerClicked(@NotNull data: ActionItemData) {
        handleClickActionEvent(data)
    }

    override fun onBoxPillSnippetClicked(@NotNull item: BoxPillSnippetData) {
        handleClickActionEvent(item.clickAction)
        handleSecondaryClickActions(item)
        AnalyticsHelper.track(item)
    }

    /**
     * Button 1 and button 2 handlers differ only in which button's actions run and in the tracked
     * source.
     */
    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        handleClickActionEvent(data?.button?.clickAction)
        handleSecondaryClickActions(data?.button)
        AnalyticsHelper.track(data, "BUTTON1")
    }

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        handleClickActionEvent(data?.button2?.clickAction)
        handleSecondaryClickActions(data?.button2)
        AnalyticsHelper.track(data, "BUTTON2")
    }

    override fun onButtonClicked(
        data: ActionItemData?,
        timerData: TimerSnippetDataType2?,
    ) = Unit

    /**
     * The 3D and plain button-with-loader handlers behave the same way.
     */
    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        clickAction: ActionItemData?,
        secondaryClickActions: List<ActionItemData>?,
    ) {
        // Tracks with the snippet's tracking data when that list is present; otherwise it logs a
        // generic submit event instead.
        if (data?.trackingDataList != null) {
            AnalyticsHelper.track(data)
        } else {
            // The fallback event carries only its name, with nothing identifying the button.
            SafeAnalytics.logEventLegacy(hashMapOf("event_name" to "Submit Button Clicked"))
        }
        // Three sources run in order: the callback's action, the snippet's single secondary
        // action, then the callback's list. An action present in two of these sources is performed
        // twice.
        handleClickActionEvent(clickAction)
        handleClickActionEvent(data?.secondaryClickAction)
        // This list goes to handleClickActionEvents, so API call entries in it are performed by
        // the host rather than posted.
        handleClickActionEvents(secondaryClickActions)
    }

    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        clickAction: ActionItemData?,
        secondaryClickActions: List<ActionItemData>?,
    ) {
        if (data?.trackingDataList != null) {
            AnalyticsHelper.track(data)
        } else {
            SafeAnalytics.logEventLegacy(hashMapOf("event_name" to "Submit Button Clicked"))
        }
        handleClickActionEvent(clickAction)
        handleClickActionEvent(data?.secondaryClickAction)
        handleClickActionEvents(secondaryClickActions)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) = Unit

    override fun onCancelOrderTimerButtonClicked(@NotNull data: CancelOrderTimerData) {
        handleClickActionEvent(data.button?.clickAction)
        AnalyticsHelper.track(data, "CANCEL_ORDER")
    }

    override fun onCancelOrderTimerEnd(@NotNull item: CancelOrderTimerData) = Unit

    override fun onCancelOrderTimerSnippetClicked(@NotNull data: ActionItemData) {
        handleClickActionEvent(data)
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?,
    ) = Unit

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
    ) = Unit

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        rvData: UniversalRvData?,
    ) {
        handleClickActionEvent(data)
    }

    /**
     * Resolves the action from the item's type and data, then tracks and dispatches it.
     */
    override fun onCarouselGalleryItemClicked(@NotNull item: ZCarouselGalleryRvDataItem) {
        // Items without a type do nothing.
        val type = item.type ?: return
        val itemData = item.data
        // Only these four types yield an action, each read by casting item.data. An unknown type,
        // or data of another class, gives null, and then nothing is tracked or dispatched.
        val clickAction = when (type) {
            "media_video_1" -> (itemData as? MediaSnippetType1Data)?.clickAction
            "type_16" -> (itemData as? ImageTextSnippetDataType16)?.clickAction
            "type_19" -> (itemData as? ImageTextSnippetDataType19)?.clickAction
            "media_image_1" -> (itemData as? MediaSnippetType1Data)?.clickAction
            else -> null
        }
        if (clickAction != null) {
            // Click tracking is only sent when the UI library has been initialised
            if (UiLibBridge.communicator != null) {
                // The item data is tracked only when it is a TrackingSource; otherwise null is
                // passed to trackClick.
                AnalyticsTrackingProvider().trackClick(itemData as? TrackingSource)
            }
            handleClickActionEvent(clickAction)
        }
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) = Unit

    override fun onCarouselItemButtonClicked(data: ActionItemData?) = Unit

    override fun onCarouselTouch() = Unit

    override fun onCarouselType9ItemRatingClicked(
        position: Int,
        data: ActionItemData?,
    ) = Unit

    override fun onCartDeliveryInstructionButtonClicked(
        @NotNull data: CartDeliveryInstructionData,
        clickAction: ActionItemData?,
    ) = Unit

    override fun onCartDeliveryInstructionSnippetClicked(@NotNull data: CartDeliveryInstructionData) = Unit

    /**
     * Only the promo header's action runs, then the strip is tracked without a source.
     */
    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        handleClickActionEvent(data?.promoHeaderData?.clickAction)
        AnalyticsHelper.track(data)
    }

    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        AnalyticsHelper.track(data, "BUTTON_CTA")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    /**
     * The FAB data goes through the serializable handler, so each action interface the FAB
     * implements is dispatched.
     */
    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        AnalyticsHelper.track(data, "FAB")
        handleSerializableClickActions(data?.fabData)
    }

    /**
     * Sends a refresh_sticky action with no action data once the strip animation completes.
     */
    override fun onCartStripAnimationComplete() {
        handleClickActionEvent(ActionItemData("refresh_sticky"))
    }

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        AnalyticsHelper.track(data, "BUTTON_CTA")
        handleClickActionEvent(data?.buttonData?.clickAction)
        handleSecondaryClickActions(data?.buttonData)
    }

    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        AnalyticsHelper.track(data, "CHECKOUT_STRIP")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        AnalyticsHelper.track(data, "BUTTON_CTA")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onCenterMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        // Prefers the newer center media config and falls back to the legacy one
        val media = data?.centerMediaV2?.media ?: data?.centerMedia
        // The chosen media, newer or legacy, supplies both the primary action and the secondary
        // actions, prepared with the same shared view provider.
        val clickAction = media?.let { it.getMediaClickAction() }?.also {
            InteractiveActionUtils.prepareClickAction(it, data, activity, sharedViewProvider)
        }
        handleClickActionEvent(clickAction)
        // As for the background media, the prepared secondary list is dispatched without the API
        // call shortcut.
        val secondaryClickActions = media?.let { getMediaSecondaryClickActions(it) }?.let {
            InteractiveActionUtils.prepareClickActions(it, data, activity, sharedViewProvider)
        }
        handleClickActionEvents(secondaryClickActions)
        AnalyticsHelper.track(data, "CENTER_MEDIA")
    }

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBox: ImageTextCheckBox3Data?,
        text: String?,
        callback: ApiCallCallback?,
    ) {
        // Only the pill's checkbox action runs; the text and callback are not used.
        handleClickActionEvent(checkBox?.checkBoxData?.clickActionData)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) = Unit

    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        AnalyticsHelper.trackWidgetAction(data)
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * List actions run before the single action in both branches. A null button takes the
     * unchecked branch, dispatches nothing and tracks UNSELECTED with null data.
     */
    override fun onCheckedChanged(compoundButtonDataType: CompoundButtonDataType?) {
        if (compoundButtonDataType?.isChecked == true) {
            handleClickActionEvents(compoundButtonDataType.checkedClickActions)
            handleClickActionEvent(compoundButtonDataType.checkedClickAction)
            AnalyticsHelper.trackWidgetAction(compoundButtonDataType, "SELECTED")
        } else {
            handleClickActionEvents(compoundButtonDataType?.uncheckedClickActions)
            handleClickActionEvent(compoundButtonDataType?.uncheckedClickAction)
            AnalyticsHelper.trackWidgetAction(compoundButtonDataType, "UNSELECTED")
        }
    }

    /**
     * Only the checkout section's action runs, tracked as PROCEED_TO_CHECKOUT.
     */
    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        val clickAction = data?.checkoutSection?.clickAction
        handleClickActionEvent(clickAction)
        AnalyticsHelper.trackWidgetAction(data, "PROCEED_TO_CHECKOUT")
    }

    override fun onChipClicked(data: ChipSnippetData) {
        AnalyticsHelper.trackWidgetAction(data)
        handleClickActionEvent(data.clickAction)
        handleSecondaryClickActions(data)
    }

    /**
     * Takes the button from the collapsed state, not from the expanded state used by
     * onExpandButtonClicked.
     */
    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        val button = data?.collapsedState?.button
        // The serializable handler dispatches whichever action interfaces the button implements.
        handleSerializableClickActions(button)
        AnalyticsHelper.trackWidgetAction(data, "COLLAPSE_BUTTON")
    }

    override fun onCollapsedButtonClick(
        data: TextCollapsibleSnippetData?,
        shouldExpand: Boolean
    ) {
        // shouldExpand true runs the expanded button's action and false the collapsed button's;
        // nothing is tracked.
        if (shouldExpand) {
            handleClickActionEvent(data?.expandedButtonData?.clickAction)
        } else {
            handleClickActionEvent(data?.collapsedButtonData?.clickAction)
        }
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onCompoundButtonNotifyMeClicked(
        data: CompoundButtonDataTypeVerticalImageText?,
        clickActions: List<ActionItemData>?,
    ) {
        // Read once so the branch choice stays stable during this call.
        val activity = this.activity
        // The provided list is used only when it exists and an activity is held. Even on the
        // fallback path handleClickActionEvent needs a live activity, so with no activity nothing
        // runs and only tracking happens.
        if (clickActions == null || activity == null) {
            // Fall back to the click action of the current notify-me state
            val notifyMeData = data?.ctaData?.notifyMeData
            handleClickActionEvent(
                if (notifyMeData?.state == NotifyMeData.NotifyMeState.NOTIFIED) {
                    notifyMeData.notifiedUiState?.clickAction
                } else {
                    notifyMeData?.nonNotifiedUiState?.clickAction
                }
            )
        } else {
            handleClickActionEvents(clickActions)
        }
        // NOTIFY_ME is tracked on both paths.
        AnalyticsHelper.trackWidgetAction(data, "NOTIFY_ME")
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        // The tracked quantity is the expected count after removing one: a count of 3 is reported
        // as 2, a count of 0 as -1, and missing stepper data as 0.
        val stepper = data?.ctaData?.data as? StepperData
        val count = stepper?.count?.minus(1) ?: 0
        AnalyticsHelper.trackWidgetClick(data, "REMOVE_FROM_CART", hashMapOf(
            "quantity" to count,
        ))
        handleClickActionEvents(actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        val stepper = data?.ctaData?.data as? StepperData
        // A count of 3 is reported as 4; missing stepper data gives 0, not 1.
        val count = stepper?.count?.plus(1) ?: 0
        AnalyticsHelper.trackWidgetClick(data, "ADD_TO_CART", hashMapOf(
            "quantity" to count,
        ))
        handleClickActionEvents(actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>,
    ) {
        val stepper = data?.ctaData?.data as? StepperData
        // A failed increment reports the count unchanged.
        val count = stepper?.count ?: 0
        AnalyticsHelper.trackWidgetClick(data, "DISABLED_ADD_TO_CART", hashMapOf(
            "quantity" to count,
        ))
        // A null or empty list falls back to the inventory limit snack bar.
        handleClickActionEventsOrFallback(actions)
    }

    override fun onConfigurationChanged(
        printSide: Int?,
        position: Int?,
        type: String?,
        currentPrintSetting: PrintSetting?,
        displayName: String?,
        border: Border?,
        customProduct: Boolean?,
        printMeta: PrintMeta?
    ) {
    }

    /**
     * Nothing is copied without a live activity or without copy data.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        execute { activity ->
            data?.copy?.let {
                // Copies the copy text's string form with an empty clip label.
                com.calvizo.calvizoCommonsKit.utils.CommonUtils.copyToClipboard(activity, it.text.toString(), "")
            }
        }
    }

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
      //NA
    }

    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) {
        handleClickActionEvent(data?.bottomMessageContainer?.button?.clickAction)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        snippet: CrystalSnippetDataType1?,
        rating: Int
    ) {
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        snippet: CrystalSnippetDataType1?,
        rating: Int
    ) {
        handleClickActionEvent(data)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        handleClickActionEvent(data.leftButton?.clickAction)
        handleSecondaryClickActions(data.leftButton)
        AnalyticsHelper.trackWidgetAction(data, "VIEW_ORDER_SUMMARY")
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        handleClickActionEvent(data.middleButton?.clickAction)
        handleSecondaryClickActions(data.middleButton)
        // The middle button's label is the tracking source, so the logged value changes with the
        // text.
        AnalyticsHelper.trackWidgetAction(data, data.middleButton?.text.toString())
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        handleClickActionEvent(data.rightButton?.clickAction)
        handleSecondaryClickActions(data.rightButton)
        AnalyticsHelper.trackWidgetAction(data, "CANCEL_ORDER")
    }

    /**
     * Secondary actions run before the primary action here, the reverse of most handlers.
     */
    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {
        handleSecondaryClickActions(data?.bottomButton)
        handleClickActionEvent(data?.bottomButton?.clickAction)
        AnalyticsHelper.trackWidgetAction(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
        AnalyticsHelper.trackWidgetAction(data)
    }

    /**
     * A null host map is replaced by an empty one; a non-null host map is written into directly.
     */
    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {
        val clientValues = CommonsKitConfig.calvizoCommonsKitCallback
            .getClientCustomAttributes(listOf(ClientCustomAttributes.FAVOURITES))
            ?: HashMap()
        // The favourite state is taken with getFavouriteStateForEvent(true), the same argument the
        // other favourite handlers use.
        clientValues["favourite_icon_state"] = data
            ?.rightSelectableIconData
            ?.getFavouriteStateForEvent(true)
        // Tracked before the action runs, so the logged state is the one read at this point.
        AnalyticsHelper.trackWidgetClick(data, "PRODUCT_FAVORITE_ICON", clientValues)

        // The action follows the icon's current isSelected: true runs selectedIcon's action, and
        // false or null runs unselectedIcon's.
        data?.rightSelectableIconData?.let { selectableIcon: SelectableIconData? ->
            handleClickActionEvent(
                if (selectableIcon?.isSelected == true) {
                    selectableIcon.selectedIcon?.clickAction
                } else {
                    selectableIcon?.unselectedIcon?.clickAction
                }
            )
        }
    }

    /**
     * The right item's action runs before its secondary actions, and the click is tracked as
     * CALL_AGENT.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData?, rightItemSecondaryActions: SecondaryActionsProvider?,
        sourceData: CrystalSnippetDataType6?
    ) {
        handleClickActionEvent(data)
        handleSecondaryClickActions(rightItemSecondaryActions)
        AnalyticsHelper.trackWidgetAction(sourceData, "CALL_AGENT")
    }

    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
        AnalyticsHelper.trackWidgetAction(data)
    }

    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
        handleSecondaryClickActions(data?.bottomButton)
        AnalyticsHelper.trackWidgetAction(data)
    }

    /**
     * A null snippet does nothing.
     */
    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        if (data != null) {
            // Falls back to the bottom button's action when the snippet has none of its own.
            handleClickActionEvent(
                data.clickAction ?: data.bottomButton?.clickAction
            )
        }
    }

    override fun onCustomButtonClicked(data: ActionItemData?, type: String?) {
        handleClickActionEvent(data)
        SafeAnalytics.logEventLegacy(hashMapOf(
            "event_name" to AnalyticsEvent.PrintConfigurationClicked.event,
            "type" to type,
        ))
    }

    /**
     * Only the secondary actions run, as a plain list; buttonText is used only for tracking.
     */
    override fun onCustomStripClicked(
        data: CustomStripData?,
        buttonText: String?,
    ) {
        // These are performed by the host even when they are API calls.
        handleClickActionEvents(data?.secondaryClickActions)
        AnalyticsHelper.trackWidgetAction(data, clientCustomAttributes = hashMapOf(
            "button_text" to buttonText,
        ))
    }

    override fun onDecrementClicked(
        productType: Int?,
        maxStepperCount: Int?,
        printFileType: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
        pageCount: Int?
    ) {
    }

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        handleClickActionEvent(data?.icon?.clickAction)
    }

    override fun onDeliveryInstructionButtonEdited(shouldShowToast: Boolean) {
    }

    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
    }

    override fun onDetailPageAnimationCompleted() {
    }

    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, actionItemData: ActionItemData?) {}

    override fun onEditButtonClick(data: ActionItemData?) {}

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        handleClickActionEvent(data?.editButton?.clickAction)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleClickActionEvent(buttonData.clickAction)
    }

    override fun onExpandButtonClicked(data: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isPlaying: Boolean) {
        // Nothing runs when the snippet has no expand icon, but EXPAND is still tracked.
        data?.expandIcon?.apply {
            clickAction?.let {
                // Playback position and state are applied to the primary action before it is
                // dispatched, so whatever it opens gets them.
                InteractiveActionUtils.applyPlaybackState(it, playbackInfo, isPlaying)
            }
            handleClickActionEvent(clickAction)
            secondaryClickActions?.onEach {
                // Every secondary action gets the same playback details before the list is
                // dispatched.
                InteractiveActionUtils.applyPlaybackState(it, playbackInfo, isPlaying)
            }
            handleClickActionEvents(secondaryClickActions)
        }
        AnalyticsHelper.trackSnippetInteraction(data, "EXPAND")
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {}

    override fun onFabSnippetClicked(data: FabSnippetData?) {
        handleClickActionEvent(data?.clickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {}

    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {}

    /**
     * Focus true sends a keyboard action with OPEN, and false with CLOSE.
     */
    override fun onFocusChange(focus: Boolean) {
        val action = if (focus) "OPEN" else "CLOSE"
        handleClickActionEvent(ActionItemData(actionData = KeyboardActionData(action)))
    }

    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {}

    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        userText: CharSequence,
        imagePickerView: View?
    ) {
    }

    override fun onFormFieldType2FocusClear(isFocused: Boolean) {
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        action: ActionItemData?,
        onComplete: List<ActionItemData>?
    ) {
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        view: View,
        textBoxSnippet: TextBoxSnippet,
        hasFocus: Boolean
    ) {
    }

    /**
     * Keeps the form store in step with one field's validity and value.
     */
    override fun onFormFieldUpdated(
        formFieldValidator: IFormValidatable?,
        value: Any?,
        forceDisable: Boolean?
    ) {
        // A null validator does nothing.
        formFieldValidator ?: return
        // Validity is recomputed on every update rather than cached.
        val newValidity = formFieldValidator.getValidity()
        // When validity flips, the stored flag is updated and formFieldState is reset to "none";
        // an unchanged validity leaves both untouched.
        val isStateChanged = if (formFieldValidator.isValid != newValidity) {
            formFieldValidator.isValid = newValidity
            formFieldValidator.formFieldState = "none"
            true
        } else {
            false
        }

        // The element is disabled only when validity changed, and forceDisable false vetoes it,
        // while null counts as true. For example, valid to invalid with forceDisable null gives
        // true; an unchanged validity gives false whatever forceDisable is.
        val shouldDisabled = isStateChanged && (forceDisable ?: true)

        // Only fields that carry identification data and a form id reach the store; other fields
        // are revalidated but not recorded.
        val formElementId =
            (formFieldValidator as? IdentificationDataHolder)?.identificationData?.id
        val formId = formFieldValidator.formId

        if (formElementId != null && formId != null) {
            // The FormElement records whether rules exist, the current validity, the disable flag
            // and the raw value, keyed by form id and element id.
            getDefaultPreferencesManager().dispatch(
                FormStoreActions.UpdateFormElement(
                    formId,
                    FormElement(
                        formFieldValidator.rules != null,
                        formFieldValidator.isValid,
                        shouldDisabled,
                        value
                    ),
                    true,
                    formElementId
                )
            )
        }
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
    }

    override fun onFullScreenClicked(currentData: BaseVideoData, seekTime: PlaybackInfo) {

    }

    /**
     * Tooltip actions get the tapped view as their anchor before dispatch. The actionData object
     * itself is changed, so the snippet's original action also holds the anchor afterwards.
     */
    override fun onGameSnippetType1AssetClicked(data: ActionItemData?, anchorView: View?) {
        val actionData = data?.actionData
        if (actionData is ToolTipActionData) {
            actionData.anchorView = anchorView
            // The copy only replaces actionData with the same object; its purpose is to send the
            // action through the usual single-action path.
            handleClickActionEvent(data.copy(actionData = actionData))
        } else {
            handleClickActionEvent(data)
        }
    }

    /**
     * Same anchoring as the type 1 game snippet.
     */
    override fun onGameSnippetType2AssetClicked(data: ActionItemData?, anchorView: View?) {
        val actionData = data?.actionData
        if (actionData is ToolTipActionData) {
            actionData.anchorView = anchorView
            handleClickActionEvent(data.copy(actionData = actionData))
        } else {
            handleClickActionEvent(data)
        }
    }

    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        handleClickActionEvent(data?.clickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onGridBottomBgClicked(data: GridContainerData?) {
        handleClickActionEvent(data?.bottomBgClickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onGridContainerViewClicked(data: GridContainerData?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onGridTopBgClicked(data: GridContainerData?) {
        handleClickActionEvent(data?.topBgClickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        AnalyticsHelper.trackSnippetInteraction(data)
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onHeaderClicked(data: ImageTextDataTypeHeader?) {
        AnalyticsHelper.trackSnippetInteraction(data, "HEADER")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    /**
     * The explicit action runs, then the secondary actions of the right icon 2 data, not of the
     * header.
     */
    override fun onHeaderRightIcon2Clicked(data: ImageTextDataTypeHeader?, clickAction: ActionItemData?) {
        AnalyticsHelper.trackSnippetInteraction(data, "HEADER")
        handleClickActionEvent(clickAction)
        handleSecondaryClickActions(data?.rightIcon2Data)
    }

    /**
     * Mirrors the icon 2 handler but takes secondary actions from rightIconData.
     */
    override fun onHeaderRightIconClicked(
        data: ImageTextDataTypeHeader?,
        clickAction: ActionItemData?
    ) {
        AnalyticsHelper.trackSnippetInteraction(data, "HEADER")
        handleClickActionEvent(clickAction)
        handleSecondaryClickActions(data?.rightIconData)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        handleClickActionEvent(data?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {}

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {}

    override fun onHeaderTittleSuffixClicked(data: ImageTextDataTypeHeader?) {
        handleClickActionEvent(data?.clickableTitleSuffix?.clickAction)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {

    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {

    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {

    }

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        execute { activity ->

        }
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {

    }

    override fun onHideFooter(msg: String?) {
    }

    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        handleClickActionEvent(data?.bgImage?.clickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onHorizontalContainerSnapPositionChange(
        oldPosition: Int,
        currentPosition: Int,
        data: BHorizontalContainerData?
    ) {

    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        handleClickActionEvent(data?.clickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onHorizontalRVBottomTagClicked(item: ActionItemData?) {
    }

    override fun onHorizontalRVItemInteraction(
        type: String?,
        currentData: HorizontalListProvider?
    ) {

    }

    override fun onHorizontalRailImpression(data: HorizontalListProvider, targetView: View?) {}

    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    /**
     * Tracks before any network check, so a tap made while offline is still logged.
     */
    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        // Null data or a null selection counts as not selected, so it is tracked as UNMARK_ICON.
        val isSelected = data?.topRightSelectableIconData?.isSelected == true
        if (isSelected) {
            AnalyticsHelper.trackWidgetClick(data, "BOOKMARK_ICON", null)
        } else {
            AnalyticsHelper.trackWidgetClick(data, "UNMARK_ICON", null)
        }
        // With no held activity it stops here after tracking; this reads the raw reference, not
        // execute's finishing check.
        val activity = activity2 ?: return
        // Offline shows the no internet toast and skips the icon action entirely.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            CalvizoUiHelpers.showToast(R.string.emptycases_no_internet, 0, "getString(...)")
        } else {
            // The action follows the icon's current selection, as in the product card favourite
            // handlers.
            data?.topRightSelectableIconData?.run {
                val icon = if (this.isSelected == true) {
                    selectedIcon
                } else {
                    unselectedIcon
                }
                handleClickActionEvent(icon?.clickAction)
                handleSecondaryClickActions(icon)
            }
        }
    }

    override fun onImageLoadingStatusChange(status: List<ActionItemData>?) {
        handleClickActionEvents(status)
    }

    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        AnalyticsHelper.trackSnippetInteraction(data)
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.imageData2?.clickAction)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {}

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {

    }

    override fun onInfoRailType9ButtonClick(actionItemData: ButtonData?) {
    }

    /**
     * The offer's action and its secondary actions run before the event is logged.
     */
    override fun onInformationStripOfferClick(actionItemData: OfferCarouselItemSnippetData?) {
        handleClickActionEvent(actionItemData?.clickAction)
        handleSecondaryClickActions(actionItemData)

        // Logged with INFO_STRIP as entry source; the offer id serves as both the event id and the
        // event source identifier.
        SafeAnalytics.logEventWithEntrySource(
            hashMapOf(
                "event_name" to AnalyticsEvent.OfferCardClicked.event,
                "state" to actionItemData?.state,
                "title" to actionItemData?.title?.text,
                "subtitle" to actionItemData?.subtitle?.text,
                "id" to actionItemData?.identificationData?.id,
            ),
            hashMapOf(
                "entry_source_name" to "INFO_STRIP",
                "event_source_identifier" to actionItemData?.identificationData?.id,
            )
        )
    }

    /**
     * Same event shape as the offer click, but with the dismissed event name and the right icon's
     * actions.
     */
    override fun onInformationStripRightIconClicked(actionItemData: OfferCarouselItemSnippetData?) {
        handleClickActionEvent(actionItemData?.rightIcon?.clickAction)
        handleSecondaryClickActions(actionItemData?.rightIcon)

        SafeAnalytics.logEventWithEntrySource(
            hashMapOf(
                "event_name" to AnalyticsEvent.OfferCardDismissed.event,
                "state" to actionItemData?.state,
                "title" to actionItemData?.title?.text,
                "subtitle" to actionItemData?.subtitle?.text,
                "id" to actionItemData?.identificationData?.id,
            ),
            hashMapOf(
                "entry_source_name" to "INFO_STRIP",
                "event_source_identifier" to actionItemData?.identificationData?.id,
            )
        )
    }

    override fun onInfoRailType5ButtonClicked(actionItemData: InfoRailType5Data?) {
        val buttonData = actionItemData?.buttonData
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onImageTextType1Click(actionItemData: ImageTextSnippetDataType1?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType1V2Click(actionItemData: V2ImageTextSnippetDataType1?) {
        handleClickActionEvent(actionItemData?.clickAction)
        handleSecondaryClickActions(actionItemData)
    }

    override fun onImageTextType2Click(actionItemData: ImageTextSnippetDataType2?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType2V2Click(actionItemData: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(actionItemData?.actionitemData)
    }

    override fun onImageTextType3Click(actionItemData: ImageTextSnippetDataType3?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType3V2Click(actionItemData: V2ImageTextSnippetDataType3?) {
        handleClickActionEvent(actionItemData?.actionitemData)
    }

    override fun onImageTextType4Click(actionItemData: ImageTextSnippetDataType4?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        vRef: WeakReference<View>?
    ) {
    }

    override fun onImageTextType5Click(actionItemData: ImageTextSnippetDataType5?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType6Click(actionItemData: ImageTextSnippetDataType6?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    /**
     * Opens the out-of-stock cart page through the helper instead of performActions, so page id
     * stamping does not apply.
     */
    override fun onImageTextType6V2Click(actionItemData: ZV2ImageTextSnippetDataType6?) {
        execute { activity ->
            calvizoInteractionProviderHelper.openV2OosCartPage(activity, actionItemData)
        }
    }

    override fun onImageTextType7Click(actionItemData: ImageTextSnippetDataType7?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    /**
     * Like type 6, handled by the helper with the live activity rather than by the host callback.
     */
    override fun onImageTextType7V2Click(actionItemData: ZV2ImageTextSnippetDataType7?) {
        execute { activity ->
            calvizoInteractionProviderHelper.openOOSRescheduleSheet(actionItemData, activity)
        }
    }

    /**
     * Only one action runs: the right button's when present, otherwise the snippet's.
     */
    override fun onImageTextType7V10ActionClick(actionItemData: V2ImageTextSnippetDataType10?) {
        val clickAction =
            actionItemData?.rightButton?.clickAction ?: actionItemData?.clickAction
        handleClickActionEvent(clickAction)

        // CLOSE_BUTTON is tracked only when the chosen action's type is oos_modify_cart; any other
        // action is not tracked.
        if (clickAction?.actionType == "oos_modify_cart") {
            AnalyticsHelper.trackSnippetClicked(actionItemData, "CLOSE_BUTTON")
        }
    }

    override fun onImageTextType8Click(actionItemData: ImageTextSnippetDataType8?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType9Click(actionItemData: ImageTextSnippetDataType9?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    /**
     * The helper handles the bottom button with the live activity; no action is dispatched here.
     */
    override fun onImageTextType10BottomButtonClick(
        actionItemData: ImageTextSnippetDataType10?
    ) {
        execute { activity ->
            calvizoInteractionProviderHelper.bottomButtonClickImageTextType10(
                actionItemData, activity
            )
        }
    }

    override fun onImageTextType9V2Click(actionItemData: V2ImageTextSnippetDataType9?) {
        handleClickActionEvent(actionItemData?.bottomButton?.clickAction)
    }

    /**
     * Opens the AR screen through the helper, which receives the snippet data and the live
     * activity.
     */
    override fun onImageTextType30Click(actionItemData: ImageTextSnippetDataType30?) {
        execute { activity ->
            calvizoInteractionProviderHelper.openHygieneArScreen(
                actionItemData,
                activity
            )
        }
    }

    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {
    }

    override fun onImageTextType30RightButtonClick(actionItemData: ImageTextSnippetDataType30?) {
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
    }

    override fun onImageTextType31Click(actionItemData: ImageTextSnippetDataType31?) {
        handleClickActionEvent(actionItemData?.actionitemData)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
    }

    override fun onImageTextType35Click(actionItemData: ImageTextSnippetDataType35?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType41Click(actionItemData: ImageTextSnippetDataType41?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType42Click(actionItemData: ImageTextSnippetDataType42?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        snippetData: ImageTextSnippetDataType43?
    ) {
        // A button without any action of its own falls back to the snippet's click action
        if (buttonData?.clickAction == null && CommonUtils.isEmpty(buttonData?.secondaryClickActions)) {
            // Passes null for the action because onImageTextType43Click reads only the snippet.
            onImageTextType43Click(null, snippetData)
        } else {
            // A button that has its own action or secondary actions runs those, and the snippet
            // action is not used.
            handleClickActionEvent(buttonData?.clickAction)
            handleSecondaryClickActions(buttonData)
        }
    }

    override fun onImageTextType43Click(
        actionItemData: ActionItemData?,
        snippetData: ImageTextSnippetDataType43?
    ) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    override fun onImageWithOverlappingTextButtonClicked(
        imageWithOverlappingTextSnippetData: ImageWithOverlappingTextSnippetData?
    ) {
        handleClickActionEvent(imageWithOverlappingTextSnippetData?.button?.clickAction)
        handleSecondaryClickActions(imageWithOverlappingTextSnippetData?.button)
        AnalyticsHelper.trackSnippetClicked(imageWithOverlappingTextSnippetData)
    }

    override fun onImageTextTagSnippetClicked(actionItemData: ImageTextTagSnippetData?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageUnboundedCardClicked(actionItemData: ImageUnboundedCardData?) {
        handleClickActionEvent(actionItemData?.clickAction)
        handleSecondaryClickActions(actionItemData)
    }

    override fun onImageTextType14V2RightActionClick(actionItemData: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(actionItemData?.button?.clickAction)
    }

    override fun onImageTextType14V2Impression(actionItemData: V2ImageTextSnippetDataType14?) {
    }

    override fun onImageTextType15V2ActionClick(actionItemData: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType15V2BottomActionClick(actionItemData: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(actionItemData?.bottomButton?.clickAction)
    }

    override fun onImageTextType15V2RightActionClick(actionItemData: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        handleClickActionEvent(dataType16.clickAction)
    }

    override fun onImageTextType17Click(actionItemData: ImageTextSnippetDataType17?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType18Click(actionItemData: ImageTextSnippetDataType18?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType21Click(actionItemData: ImageTextSnippetDataType21?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?) {
    }

    override fun onImageTextType22Click(actionItemData: ImageTextSnippetDataType22?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType23Click(actionItemData: ImageTextSnippetDataType23?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType25Click(actionItemData: ImageTextSnippetDataType25?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onIncrementClicked(
        quantity: Int?, maxAddable: Int?, addText: String?,
        setting: PrintSetting?, sectionType: String,
        picType: Border?, position: PrintMeta?, packedScreen: Int?
    ) {
    }

    /**
     * The trimmed input is written into the promotion payload before dispatch, so the right
     * button's action carries the typed code: "  SAVE10 " becomes "SAVE10".
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        (data?.rightButton?.clickAction?.actionData as? PromotionApplyData)?.apply {
            // The payload is changed in place on the snippet's action, so a later dispatch of the
            // same action reuses the last code.
            payload?.promoCode = text.trim()
        }
        // Tracking uses the untrimmed text.
        AnalyticsHelper.trackWidgetClick(data, "APPLY", hashMapOf("campaign_identifier" to text))
        handleClickActionEvent(data?.rightButton?.clickAction)
        // Null entries are dropped, and the rest are performed by the host even when they are API
        // calls.
        handleClickActionEvents(data?.rightButton?.secondaryClickActions?.filterNotNull())
    }

    /**
     * Focus actions run each time the field reports it is focused.
     */
    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        handleClickActionEvents(data?.onFocusActions)
    }

    /**
     * Only gaining focus is tracked; losing focus does nothing.
     */
    override fun onInputFocusChanged(focused: Boolean, data: TextInputLayoutSnippetData?) {
        if (focused) {
            AnalyticsHelper.trackWidgetEvent(data)
        }
    }

    /**
     * Tracks the entered amount between the button's primary action and its secondary actions.
     */
    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, amount: Int) {
        handleClickActionEvent(data?.inputButton?.clickAction)
        AnalyticsHelper.trackWidgetClick(data, "RIGHT_BUTTON", hashMapOf("amount" to amount))
        handleSecondaryClickActions(data?.inputButton)
    }

    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        handleClickActionEvent(data?.titleData?.suffixIcon?.clickAction)
        AnalyticsHelper.trackWidgetEvent(data, "TITLE")
    }

    /**
     * Logs the action's interactionId as the click source, which may be null.
     */
    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        val actionData = data?.rightIcon?.clickAction
        handleClickActionEvent(actionData)
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                Pair("event_name", "INPUT_FIELD_RIGHT_ICON_CLICKED"),
                Pair("click_source", actionData?.interactionId)
            )
        )
    }

    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
    }

    override fun onInputTextErrorShown() {
    }

    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        handleClickActionEvent(data.button?.clickAction)
        AnalyticsHelper.trackWidgetEvent(data, data.button?.text)
    }

    override fun onInstructionParamsUpdated(params: String?) {
    }

    /**
     * The whole snippet goes through the serializable handler, so whichever action interfaces it
     * implements are dispatched.
     */
    override fun onInteractiveLottieSnippetType1Clicked(type: InteractiveLottieSnippetDataType1?) {
        handleSerializableClickActions(type)
    }

    /**
     * Uses the right animation's actions, not the snippet's.
     */
    override fun onInteractiveLottieSnippetType1RightAnimationClicked(type: InteractiveLottieSnippetDataType1?) {
        handleSerializableClickActions(type?.rightAnimation)
        AnalyticsHelper.trackWidgetEvent(type, "RIGHT_ANIMATION")
    }

    /**
     * Only the image_text_snippet_type_1 item type is handled; other types do nothing.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        if (item.type == "image_text_snippet_type_1") {
            // Data of another class gives a null action, which is ignored.
            handleClickActionEvent((item.itemData as? ImageTextSnippetDataType1)?.clickAction)
        }
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
    }

    /**
     * The text button's action runs, then its non-null secondary actions.
     */
    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {
        handleClickActionEvent(type?.textButtonData?.clickAction)
        handleClickActionEvents(type?.textButtonData?.secondaryClickActions?.filterNotNull())
        // The tracked source is REQUEST_PRODUCT only when the action's interactionId is exactly
        // that, and an empty string otherwise, including when the id is null.
        AnalyticsHelper.trackWidgetEvent(type, type?.textButtonData?.clickAction?.interactionId.let { id ->
            if (id == "REQUEST_PRODUCT") "REQUEST_PRODUCT" else ""
        })
    }

    override fun onLocationFieldTextChanged(field: AddressField?) {
    }

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, expanded: Boolean) {
        // expanded true picks the expand icon's action; false picks the collapse icon's.
        handleClickActionEvent(if (expanded) data?.mapData?.expandIcon?.clickAction else data?.mapData?.collapseIcon?.clickAction)
        // Secondary actions come from the same icon chosen above.
        handleSecondaryClickActions(if (expanded) data?.mapData?.expandIcon else data?.mapData?.collapseIcon)
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                Pair("event_name", AnalyticsEvent.MapWidgetClicked.event),
                Pair("map_state", if (expanded) "COLLAPSED" else "EXPANDED")
            )
        )
    }

    override fun onMaxQuantityAdded(provider: ActionDataProvider?) {
    }

    /**
     * Loading start and stop each track an event and then run their own action list from the
     * loading state actions.
     */
    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "LOADING_STARTED")
        handleClickActionEvents(data?.imageLoadingStateActions?.onStart)
    }

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "LOADING_STOPPED")
        handleClickActionEvents(data?.imageLoadingStateActions?.onComplete)
    }

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "TITLE")
        handleClickActionEvent(data?.title?.clickAction)
        handleSecondaryClickActions(data?.title)
    }

    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "OVERLAY_ICON")
        handleClickActionEvent(data?.overlayIconData?.clickAction)
        handleSecondaryClickActions(data?.overlayIconData)
    }

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "SNIPPET_CLICKED")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    /**
     * Only one event is tracked per call.
     */
    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        when {
            // Error takes precedence over the loader flag.
            data?.shouldShowError == true -> AnalyticsHelper.trackWidgetEvent(data, "LOADING_FAILURE")
            // While the loader is still shown nothing is tracked; any other state counts as a
            // success.
            data?.shouldShowLoader == true -> {
            }
            else -> AnalyticsHelper.trackWidgetEvent(data, "LOADING_SUCCESS")
        }
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
    }

    /**
     * Adding through the metadata stepper is always allowed.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean = true

    override fun onMetadataInterfaceStepperDecrementClicked(provider: ActionDataProvider?) {
    }

    override fun onMetadataInterfaceStepperIncrementClicked(provider: ActionDataProvider?): Boolean = false

    override fun onMetadataInterfaceStepperTapped(provider: ActionDataProvider?) {
    }

    override fun onMetdataInterfaceItemViewed(provider: ActionDataProvider?) {
    }

    /**
     * Runs inside execute and then goes to addActionItemsToCart directly through
     * sharedHandleClickActions, skipping the second liveness check. The type data is not used.
     */
    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        execute { activity -> sharedHandleClickActions(data, activity) }
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
    }

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
    }

    /**
     * Same path as the multiline button, using the bottom container button's action.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        execute { activity -> sharedHandleClickActions(data?.clickAction, activity) }
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        // The outer execute only gates the whole call; handleSerializableClickActions checks
        // liveness again for each action.
        execute { handleSerializableClickActions(type?.topContainer?.button) }
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, muted: Boolean) {
    }

    /**
     * Builds one list so all notify-me actions reach performActions in a single call.
     */
    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        val actions = mutableListOf<ActionItemData>()
        // The snippet's own notify-me actions go first.
        data?.notifyMeActions?.let { actions.addAll(it) }
        // A notify_me action carrying the product's id is always appended last; the id may be
        // null.
        actions.add(
            ActionItemData(
                "notify_me",
                NotifyMeActionData(data?.identificationData?.id)
            )
        )
        handleClickActionEvents(actions)
        AnalyticsHelper.trackWidgetEvent(data, "NOTIFY_ME")
    }

    override fun onNudgeClicked(
        data: RightNudgeData,
        currentOffer: OfferCarouselItemSnippetData?,
        position: Int,
        unlockedOffersIdentifiers: List<String>,
        itemToBeUnlocked: OfferCarouselItemSnippetData?
    ) {
        // Only logs the nudge with the current offer's details and unlock progress; no action
        // runs.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                Pair("event_name", "RIGHT_NUDGE_CLICKED"),
                Pair("title", currentOffer?.title?.text),
                Pair("subtitle", currentOffer?.subtitle?.text),
                Pair("state", currentOffer?.state),
                Pair("position", position),
                Pair("campaign_identifier", currentOffer?.identificationData?.id),
                Pair("unlocked_campaigns", unlockedOffersIdentifiers),
                Pair("next_offer", itemToBeUnlocked?.identificationData?.id)
            )
        )
    }

    /**
     * The offer strip animation ends with the same refresh_sticky action as the cart strip.
     */
    override fun onOfferStripAnimationComplete() {
        handleClickActionEvent(ActionItemData("refresh_sticky"))
    }

    /**
     * Post-confetti actions run once the strip reports the confetti was shown.
     */
    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {
        handleClickActionEvents(data?.postConfettiActions)
    }

    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        handleClickActionEvents(actions)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        // The handler object is run as execute's block, so it gets the live activity; with no
        // activity it is never invoked.
        execute(OrderHistoryClickHandler(this, data))
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        // Goes through sharedHandleClickActions with the activity from execute.
        execute { sharedHandleClickActions(data, it) }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        execute(OrderHistoryClickHandler(this, data))
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        // The copy helper runs as execute's block with the snippet data.
        execute(CopySubtitleLambda(data, 0))
    }

    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        snippetButton: ActionItemData?
    ) {
        handleClickActionEvent(snippetButton)
    }

    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        iconActionData: ActionItemData?,
        view: View?
    ) {

    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?
    ) {
        handleClickActionEvent(clickActionData)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {

    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(
        clickedContainer: OrderHistorySnippetType2BottomContainer?
    ) {
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        // The top container's action wins over the snippet's.
        val clickAction = data?.topContainer?.clickAction ?: data?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {

    }

    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?,
        rating: Int
    ) {
        handleClickActionEvent(clickActionData)
    }

    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        // The action is looked up in rating with currentRating; a null rating, or no entry for it,
        // dispatches nothing.
        val clickAction = data?.currentRating?.let { data.rating?.get(it) }
        // Child snippets added for the rating belong to this snippet
        val childSnippetsData = clickAction?.actionData as? AddUpdateChildSnippetsData
        // The id is overwritten with the snippet's id even when the action already had one;
        // onOrderRatingClickedV2 instead keeps a non-empty id.
        childSnippetsData?.id = data?.identificationData?.id
        handleClickActionEvent(clickAction)
        val eventProperties = hashMapOf(
            "event_name" to "Rating Widget Clicked",
            "product_id" to CommonUtils.parseIntOrNull(data?.identificationData?.id),
            "widget_type" to CommonUtils.parseIntOrNull(data?.identificationData?.id),
            "rating" to data?.currentRating?.toString()
        )
        SafeAnalytics.logEvent(eventProperties)
    }

    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        // Looks up the whole action list for the current rating in ratingActionMap.
        val clickActions = data?.currentRating?.let { data.ratingActionMap?.get(it) }
        // Each child snippet action is prepared before the list is dispatched in one call.
        if (clickActions != null) {
            for (clickAction in clickActions) {
                val childSnippetsData = clickAction.actionData as? AddUpdateChildSnippetsData
                // Actions of other types pass through unchanged.
                if (childSnippetsData != null) {
                    // Fall back to the snippet's own id when the action carries none
                    childSnippetsData.id = childSnippetsData.id?.takeIf { it.isNotEmpty() } ?: data?.getItemId()
                }
            }
        }
        // A null list, from no rating or no entry, dispatches nothing, but the event is still
        // logged.
        handleClickActionEvents(clickActions)
        val eventProperties = hashMapOf(
            "event_name" to "Rating Widget Clicked",
            "product_id" to CommonUtils.parseIntOrNull(data?.identificationData?.id),
            "widget_type" to CommonUtils.parseIntOrNull(data?.identificationData?.id),
            "rating" to data?.currentRating?.toString()
        )
        SafeAnalytics.logEvent(eventProperties)
    }

    /**
     * Secondary actions run before the primary action.
     */
    override fun onOrderRatingsClicked(rateOrderSnippetData: OrderRatingSnippetData?) {
        handleSecondaryClickActions(rateOrderSnippetData)
        handleClickActionEvent(rateOrderSnippetData?.clickAction)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {

    }

    /**
     * The badge's actions run as one list.
     */
    override fun onOverlayBadgeClicked(clickActions: List<ActionItemData>?) {
        handleClickActionEvents(clickActions)
    }

    /**
     * isActive is ignored, so the same list runs for both states.
     */
    override fun onOverlayStateChanged(
        clickActions: List<ActionItemData>?,
        isActive: Boolean?
    ) {
        handleClickActionEvents(clickActions)
    }

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        handleClickActionEvent(data?.paymentSection?.clickAction)
    }

    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The pill's action and secondary actions run, and the container data is used only for
     * tracking.
     */
    override fun onPillType2Clicked(data: PillSnippetType2Data?, clickActionData: PillSnippetType2Data.PillData?) {
        AnalyticsHelper.trackWidgetEvent(data)
        handleClickActionEvent(clickActionData?.clickAction)
        handleSecondaryClickActions (clickActionData)
    }

    override fun onPlanWidgetSnippetType3Click(v: View, planSnippet: PlanWidgetSnippetDataType3?) {
        // The action comes from the config for the snippet's current state; a state without config
        // does nothing.
        val planSnippetData = planSnippet?.stateConfig?.get(planSnippet.state)
        handleClickActionEvent(planSnippetData?.clickAction)
    }

    override fun onPositionSelected(currentPosition: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) {

    }

    override fun onPreferenceCheckBoxClick(checkboxData: BInputImageTextSnippetData?) {
        handleClickActionEvent(checkboxData?.tipCheckBoxData?.clickAction)
        // The state is read after the action is dispatched; a missing checkbox counts as
        // UNSELECTED.
        val state = if(checkboxData?.tipCheckBoxData?.isChecked == true) {
            "SELECTED"
        } else {
            "UNSELECTED"
        }
        AnalyticsHelper.trackWidgetEvent(checkboxData, state)
    }

    /**
     * Wraps the know-more data directly as an action's data, with no action type set.
     */
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        handleClickActionEvent(
            ActionItemData(
                actionData = data
            )
        )
    }

    /**
     * The subtitle's secondary actions are performed by the host even when they are API calls.
     */
    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        handleClickActionEvent(data?.subtitle?.clickAction)
        handleClickActionEvents(data?.subtitle?.secondaryClickActions)
    }

    override fun onProgressComplete(actionItemData: List<ActionItemData>) {
        handleClickActionEvents(actionItemData)
    }

    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        handleClickActionEvent(data?.promoHeaderData?.clickAction)
        AnalyticsHelper.trackWidgetEvent(data, "COUPON_APPLIED")
    }

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        // fully_expanded tracks READ_LESS and any other state READ_MORE; no action is dispatched.
        val type = if (data?.currentCardState == "fully_expanded") {
            "READ_LESS"
        } else {
            "READ_MORE"
        }
        AnalyticsHelper.trackWidgetEvent(data, type)
    }

    /**
     * Only the footer's left button action runs, tracked with no source.
     */
    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        handleClickActionEvent(data?.footerData?.leftButtonData?.clickAction)
        AnalyticsHelper.trackWidgetEvent(data)
    }

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        AnalyticsHelper.trackWidgetEvent(data, "VIEW_ITEMS")
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    fun onPromoCarouselClicked(data: PromoCardSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data)
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions (data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        handleClickActionEvent(data?.footerData?.rightButtonData?.clickAction)
    }

    fun onPromoUnlockedAction(promoAction: ActionItemData?) {
        handleClickActionEvent(promoAction)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        AnalyticsHelper.trackWidgetEvent(data, "COUPON_REMOVED")
    }

    override fun onPromotionWidgetAnimationShown(animationId: String?) {
        // A null animation id is ignored.
        animationId ?: return
        // Stores the id through OneTimeIdentifierUtils as soon as the animation is shown.
        OneTimeIdentifierUtils.addOneTimeIdentifier(animationId)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {

    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {

    }

    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        // The rating string is tracked before the action lookup.
        AnalyticsHelper.trackWidgetClick(
            rateOrderSnippetData, "ORDER_RATING", hashMapOf(
                "rating" to rating
            )
        )
        // getValue requires the rating key to be in the map and throws when it is missing; a null
        // map dispatches nothing.
        handleClickActionEvent(rateOrderSnippetData.clickActionMap?.getValue(rating))
    }

    override fun onRatingChanged(data: ImageTextRatingSnippetData?, fromUser: Boolean) {
        handleClickActionEvents(
            data?.ratingChangedActions
        )
    }

    override fun onRatingChangedV2(
        data: ImageTextRatingSnippetDataV2?,
        fromUser: Boolean
    ) {
        handleClickActionEvents(data?.ratingChangedActions)
    }

    override fun onRatingInfoClicked(actionData: ActionItemData) {
        // The click handler runs as execute's block, so it needs a live activity.
        execute(ClickActionHandler(this, actionData, 7))
    }

    override fun onRatingReset(requestUrl: String?, data: ImageTextRatingSnippetData?) {

    }

    override fun onRatingResetV2(
        requestUrl: String?,
        data: ImageTextRatingSnippetDataV2?
    ) {
        // Only the V2 reset runs its remove-rating actions; the V1 reset does nothing.
        handleClickActionEvents(data?.removeRatingActions)
    }

    override fun onReceiverDetailsSnippetClicked(clickActions: List<ActionItemData>?) {
        handleClickActionEvents(clickActions)
    }

    override fun onRemoveButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }
    /**
     * The second action, when given, wins over the card's own click action; the third is not used.
     */
    override fun onRestaurantClick(data1: ZResCardBaseData?, data2: ActionItemData?, data3: ActionItemData?) {
        val clickAction = data2 ?: data1?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onRetryClicked() {

    }

    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) {
        handleClickActionEvent(data?.uiData?.productData?.clickAction)
        AnalyticsHelper.trackWidgetEvent(data, "PRODUCT")
    }

  override fun onTabLayoutScrolled(scrollPosition: Int) {
  }

  override fun onTabSelected(
    tabIndex: Int,
    previousTabIndex: Int,
    data: OOSTabSnippetData
  ) {
  }

  /**
   * The right button's action and secondary actions run before the event.
   */
  override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
    handleClickActionEvent(data?.rightButton?.clickAction)
    handleSecondaryClickActions(data?.rightButton)

    // Logged with INFO_STRIP as entry source, and the button text as click source.
    SafeAnalytics.logEventWithEntrySource(
      hashMapOf(
        "event_name" to AnalyticsEvent.OfferCardButtonClicked.event,
        "click_source" to data?.rightButton?.text,
        "state" to data?.state,
        "title" to data?.title?.text,
        "subtitle" to data?.subtitle?.text,
        "id" to data?.identificationData?.id
      ),
      hashMapOf(
        "entry_source_name" to "INFO_STRIP",
        "event_source_identifier" to data?.identificationData?.id
      )
    )
  }

  override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
    handleClickActionEvent(data.rightButton?.clickAction)
  }

  override fun onRiderTipAmountClicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  /**
   * Subtitle actions run as one list before the SUBTITLE event.
   */
  override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
    handleClickActionEvents(data?.subTitleClickActions)
    AnalyticsHelper.trackWidgetEvent(
      trackingData = data,
      clickSource = "SUBTITLE"
    )
  }

  override fun onSwitchClicked(
    view: View,
    data: ActionSnippetType4Data?
  ) {
  }

  /**
   * Actions for a tap on an item whose selection is disabled.
   */
  override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
    handleClickActionEvents(data?.selectionDisabledActions)
  }

  override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
    handleClickActionEvent(data?.bottomButton?.clickAction)
  }

  override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
  }

  override fun onSnippetType37TimerEnd(data: ActionItemData?) {

  }

  override fun onSnippetType37RightButtonClicked(
    buttonClickAction: ActionItemData?,
    data: ImageTextSnippetDataType37?
  ) {
    handleClickActionEvent(buttonClickAction)
  }

  override fun onSnippetType37Clicked(
    clickAction: ActionItemData?,
    data: ImageTextSnippetDataType37
  ) {
    handleClickActionEvent(clickAction)
  }

  override fun onSnippetType37ToggleButtonClicked(
    data: ToggleButtonData?,
    callBack: (b: Boolean) -> Unit
  ) {
  }

  override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
    handleClickActionEvent(data.clickAction)
  }

  override fun onSingleTagItemClicked(extraData: ActionItemData) {

  }

  override fun onRightIconClicked(view: View, any: ZTextViewItemRendererData?) {
  }

  override fun onSelectionToggle(data: BTextToggleSnippetData?, state: TextToggleStateData?) {
    // FIRST_OPTION is tracked when the given state equals the first option's selected state, and
    // any other state, null included, counts as SECOND_OPTION.
    val actionType = if (data?.firstOption?.selectedState == state) {
              "FIRST_OPTION"
    } else {
      "SECOND_OPTION"
    }

    AnalyticsHelper.trackWidgetEvent(trackingData = data, clickSource = actionType)
    // Then the chosen state's own actions run.
    handleClickActionEvents(state?.actions)
  }

  override fun onStepperAtcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
    // The cast assumes CommonsKit.calvizoCommonsKitCallback is a QuickDeliveryLib and throws
    // ClassCastException otherwise. The cart attributes are built before the click is tracked so
    // the event carries them.
    val attributes = CommonsKitConfig.calvizoCommonsKitCallback.getClientCustomAttributes(
        listOf(ClientCustomAttributes.CART)
    )
    // Tracking happens even when no activity is live, while the list is then dropped.
    AnalyticsHelper.trackWidgetClick(
        trackingSource,
        "ADD_TO_CART",
        attributes
    )
    // Add-to-cart actions go through page id stamping like any click.
    handleClickActionEvents(list)
  }

  override fun onStepperAtcClickFailure(
      trackingSource: TrackingSource?,
      list: List<ActionItemData>?
  ) {
    val attributes = CommonsKitConfig.calvizoCommonsKitCallback.getClientCustomAttributes(
        listOf(ClientCustomAttributes.CART)
    )
    AnalyticsHelper.trackWidgetClick(
        trackingSource,
        "DISABLED_ADD_TO_CART",
        attributes
    )
    // The list is dispatched once, through the fallback path.
    handleClickActionEventsOrFallback(list)
  }

  /**
   * Mirrors the add handler with REMOVE_FROM_CART.
   */
  override fun onStepperRfcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
    val attributes = CommonsKitConfig.calvizoCommonsKitCallback.getClientCustomAttributes(
        listOf(ClientCustomAttributes.CART)
    )
    AnalyticsHelper.trackWidgetClick(
        trackingSource,
        "REMOVE_FROM_CART",
        attributes
    )
    handleClickActionEvents(list)
  }

  /**
   * Tracked as CUSTOM_CTA before any action runs.
   */
  override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
    AnalyticsHelper.trackWidgetEvent(trackingSource, "CUSTOM_CTA")
    // A dismiss action for the product bottom sheet goes first, as its own performActions call,
    // ahead of the given list.
    handleClickActionEvents(
        listOf(
            ActionItemData(
                actionData = DismissPDPBottomSheetData()
            )
        ))
    // The given list follows as a second call.
    handleClickActionEvents(list)
  }

  override fun onSearchBarClicked(data: QdSearchBarData?) {
    AnalyticsHelper.trackWidgetEvent(data)
    handleClickActionEvent(data?.clickAction)
  }

  /**
   * The mic data goes through the serializable handler after MIC is tracked.
   */
  override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
    AnalyticsHelper.trackWidgetEvent(trackingData = data, clickSource = "MIC")
    handleSerializableClickActions(data?.micData)
  }


  override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
    handleClickActionEvent(type?.clickAction)
  }

  override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
    handleClickActionEvent(type?.button?.clickAction)
  }

  override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
    handleClickActionEvent(data?.uiData?.productData?.rightIconData?.clickAction)
    handleSecondaryClickActions(data?.uiData?.productData?.rightIconData)
  }

  override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
    handleClickActionEvent(data?.uiData?.footerClickAction)
  }

  override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
    handleClickActionEvent(data?.rightImage?.clickAction)
  }

  override fun onRightBlockClicked(data: ActionItemData) {
    handleClickActionEvent(data)
  }

  override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {

  }

  override fun onSnippetClick(data: VerticalTextImageSnippetData?) {
    // Falls back to the bottom button's action when the snippet has none, then runs the snippet's
    // secondary actions.
    handleClickActionEvent(data?.clickAction ?: data?.bottomButton?.clickAction)
    handleSecondaryClickActions(data)
  }

  override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
    handleClickActionEvent(data.clickAction)
  }

  override fun onSnippetHeaderClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onRightTextTapped(actionItemData: ActionItemData) {
    handleClickActionEvent(actionItemData)
  }

  override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
    AnalyticsHelper.trackWidgetEvent(
      trackingData = data, clickSource = "SUBTITLE_SUFFIX")

    handleClickActionEvent(data?.subtitleSuffix?.clickAction)
    handleSecondaryClickActions(data?.subtitleSuffix)
  }

  override fun onSearchMicClicked(data: MicData?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onSavingsSnippetBottomContainerClicked(
    data: ActionItemData?,
    type: ZSavingSnippetDataType1?
  ) {
    // The outer execute only gates the call; handleClickActionEvent checks again.
    execute { safeActivity ->
      handleClickActionEvent(data)
    }
  }

  /**
   * trackClick is a Unit value and carries nothing; only the button's action runs.
   */
  override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
    handleClickActionEvent(data?.button?.clickAction)
  }

  override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
    AnalyticsHelper.trackWidgetEvent(data)
    handleClickActionEvent(data?.buttonClickAction)
  }

  override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
    handleClickActionEvent(type?.buttonData?.clickAction)
  }

  override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
    AnalyticsHelper.trackWidgetImpression(data)
  }

  override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
    AnalyticsHelper.trackWidgetEvent(data)
    handleClickActionEvent(data?.buttonData?.clickAction)
  }

  override fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?) {
    // The action goes straight to InteractiveActionUtils with the activity from execute,
    // without the shared handleClickActionEvent path.
    execute { activity ->
      InteractiveActionUtils.performAction(action = clickAction, activity = activity)
    }
  }

  override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
    handleSerializableClickActions(data?.subtitleSuffix)
    AnalyticsHelper.trackWidgetEvent(
      trackingData = data, clickSource = "SUBTITLE_SUFFIX")
  }

  override fun onSuffixButtonClicked(data: TextData?) {

  }

  override fun onShipmentWidgetShown(data: CartShipmentData?) {
    AnalyticsHelper.trackWidgetImpression(data)
  }

  override fun onSearchBarToggleClicked(data: SearchBarWithToggleData?,
                                        state: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
                                        isChecked: Boolean) {
    // The new checked state is tracked as is_checked.
    AnalyticsHelper.trackWidgetClick(data, "TOGGLE", hashMapOf("is_checked" to isChecked))
    // The state's actions go through the serializable handler.
    handleSerializableClickActions(state)
  }

    override fun onTextRightIcons2SnippetItemClicked(text : TextRightIconsSnippetData?) {
        // Cart favourite handling matches the crystal type 6 favourite icon: a host map, or a new
        // one, gets the state.
        val map = CommonsKitConfig.calvizoCommonsKitCallback.getClientCustomAttributes(listOf(ClientCustomAttributes.FAVOURITES))
        val favouriteStageString = text?.rightSelectableIconData?.getFavouriteStateForEvent(true)
        // A null host map is replaced by a new map; otherwise the host's map is written into.
        val tempMap = map ?: HashMap()
        tempMap.put ("favourite_icon_state", favouriteStageString)
        AnalyticsHelper.trackWidgetClick (text, "PRODUCT_FAVORITE_ICON", tempMap)

        text?.rightSelectableIconData?.let {
            // true runs the selected icon's action, and false or null the unselected icon's.
            val data = if (it.isSelected == true) it.selectedIcon else it.unselectedIcon
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun onTextRightIconsSnippetItemClicked (text : TextRightIconsSnippetData?) {
        // The right icon's action runs after SHARE is tracked.
        val actionData = text?.rightIconData?.clickAction
        AnalyticsHelper.trackWidgetEvent (text, "SHARE")
        handleClickActionEvent (actionData)
    }

    override fun onTextSnippetType5Clicked(data : ActionItemData?) {}

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        // The snippet's click action runs inside execute. The rating value itself is not
        // forwarded here.
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {

    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleClickActionEvent(data.actionItemData)
    }

    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {}

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, clickActions: List<ActionItemData?>) {
        // Cart attributes are fetched and tracked on every increment, before the activity check.
        val map = CommonsKitConfig.calvizoCommonsKitCallback.getClientCustomAttributes(listOf(ClientCustomAttributes.CART))
        AnalyticsHelper.trackWidgetClick (data, "ADD_TO_CART", map)
        // The activity check only gates dispatch; null entries are removed first.
        activity?.let {
            handleClickActionEvents(clickActions?.filterNotNull())
        }
    }

    override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, clickActions: List<ActionItemData?>) {

        val map = CommonsKitConfig.calvizoCommonsKitCallback.getClientCustomAttributes(listOf(ClientCustomAttributes.CART))
        AnalyticsHelper.trackWidgetClick (data, "DISABLED_ADD_TO_CART", map)

        activity?.let {
            handleClickActionEvents(clickActions?.filterNotNull())
        }
    }

    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, clickActions: List<ActionItemData?>) {

        val map = CommonsKitConfig.calvizoCommonsKitCallback.getClientCustomAttributes(listOf(ClientCustomAttributes.CART))
        AnalyticsHelper.trackWidgetClick (data, "REMOVE_FROM_CART", map)

        activity?.let {
            handleClickActionEvents(clickActions?.filterNotNull())
        }
    }

    override fun onTicketClick(data: TicketCardData?) {
        data?.clickAction?.let { handleClickActionEvent(it) }
    }

    override fun onTabSelectedUpdated(
        index: Int,
        zTabItemIndex: Int?,
        baseTabSnippetData: TabSnippetType3Data,
        type: String
    ) {
        (baseTabSnippetData.itemList?.getOrNull(index) as? TabItemSnippetType1Data)?.let {
            // index selects the tab from itemList, and an out-of-range index or a tab of another
            // type does nothing. The tab's updated actions then run.
            handleClickActionEvents(it.updatedClickActions)
        }
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {

    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?
    ) {
    }

    override fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    override fun onToggleButtonClicked(index: Int?, zTabItemIndex: Int?, type: String?, printSetting: PrintSetting?, interactionType: String, borderConfig: Border?, printMeta: PrintMeta?) {
    }

    override fun onTipRiderButtonClicked(clicked: Boolean?) {
    }


    override fun onTrailingBlockClicked(data: ActionItemData) {
        handleClickActionEvent(data)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        handleClickActionEvent(data?.clickActionData)
    }

    override fun onType14ItemClicked(data: Any?) {
        // Data that is not a type 14 snippet gives no action.
        handleClickActionEvent((data as? ImageTextSnippetDataType14)?.clickAction)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
    }

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
    }

    override fun onType36ItemClicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isAdd: Boolean
    ) {
        // Only actions whose data is an ActionData are dispatched; isAdd is not used.
        if (clickAction?.actionData is ActionData) {
            handleClickActionEvent(clickAction)
        }
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        // Uses the stepper's single click action, with the same ActionData check as the item
        // click.
        val clickAction = data?.bottomContainer?.stepperData?.clickAction
        if (clickAction?.actionData is ActionData) {
            handleClickActionEvent(clickAction)
        }
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
    }

    override fun onTopMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        // Resolves the top media's action, as the background and center media handlers do.
        val mediaClickAction = data?.topMedia?.let { topMedia -> topMedia.getMediaClickAction() }
        mediaClickAction?.let {
            // The shared element transition is applied only when both the action and the data
            // exist.
            if (data != null) {
                InteractiveActionUtils.applySharedElementTransition(mediaClickAction, data, activity, sharedViewProvider)
            }
        }
        handleClickActionEvent(mediaClickAction)
        val mediaSecondaryClickActions = data?.topMedia?.let { topMedia -> getMediaSecondaryClickActions(topMedia) }
        // Secondary actions are replaced by the list applyTransitions returns; without data or
        // media they are null and nothing runs.
        val transitionedClickActions = if (data != null && mediaSecondaryClickActions != null) {
            InteractiveActionUtils.applyTransitions(actions = mediaSecondaryClickActions, postbackParameterProvider = data, sharedViewProvider = sharedViewProvider, activity = activity)
        } else {
            null
        }
        // TOP_MEDIA is tracked after both dispatches.
        handleClickActionEvents(transitionedClickActions)
        AnalyticsHelper.trackWidgetEvent (data, "TOP_MEDIA")
    }

    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        val actionData = data?.topImage?.clickAction
        handleClickActionEvent(actionData)
        AnalyticsHelper.trackWidgetEvent (data, "BANNER")
    }

    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        val clickAction = data?.topRightIconData?.clickAction
        handleClickActionEvent(clickAction)
        handleSecondaryClickActions(data?.topRightIconData)
        AnalyticsHelper.trackWidgetEvent (data, "TOP_RIGHT_ICON")
    }

    override fun onTagLayoutType3ActionClicked(type3: TagLayoutItemDataType3?) {
        handleClickActionEvent(type3?.rightButton?.clickAction)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
    }

    override fun onTimerFinish(actionData: ActionItemData?) {
    }

    override fun onTimelineFooterRightIconClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onTimelineType1RightIconClicked(
        actionData: ActionItemData?,
        snippetData: TimelineDataType1?,
        isSelected: Boolean,
        selectedValue: String?
    ) {
    }

    override fun onTransitionProgressChange(actions: List<ActionItemData?>?) {
        handleClickActionEvents(actions?.filterNotNull())
    }

    override fun onToggleInteracted(data: ToggleButtonData?, type: String, view: View?) {
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTooltipDismiss(data: ShowTooltipActionData.TooltipConfigData?) {
        handleClickActionEvents(data?.dismissActions)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        execute {
            // The tag's action runs only inside execute.
            handleClickActionEvent(data?.actionItemData)
        }
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean) {
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        execute { fragmentActivity ->
            data?.clickAction?.let {
                // Performed directly by InteractiveActionUtils, not through addActionItemsToCart,
                // so no page id is stamped.
                InteractiveActionUtils.performAction(action = data.clickAction, activity = fragmentActivity)
            }
        }
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, snippetTitle: String?) {
        execute { fragmentActivity ->
            data?.let {
                // The pill view's snippet name is appended to the postback params before the
                // action is performed.
                data.clickAction?.let {
                    InteractiveActionUtils.appendPostBackParams(data.clickAction,mapOf(Constants.SNIPPET_NAME to Constants.SNIPPET_NAME_ZTIP_PILL_VIEW) )
                    InteractiveActionUtils.performAction(
                        action = data.clickAction,
                        activity = fragmentActivity
                    )
                }
            }
        }
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        execute { fragmentActivity ->
            data?.let {
                InteractiveActionUtils.performAction(
                    action = data,
                    activity = fragmentActivity
                )
            }
        }
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        execute { fragmentActivity ->
            data?.let {
                InteractiveActionUtils.performAction(
                    action = data,
                    activity = fragmentActivity
                )
            }
        }
    }

    /**
     * The item's action runs, then its secondary actions.
     */
    override fun onTooltipItemClick(item: TooltipItems?) {
        handleClickActionEvent(item?.clickAction)
        handleSecondaryClickActions(item)
    }

    override fun onTooltipRightButtonClick(item: ToolTipGameData) {
        handleClickActionEvent(item.rightButton?.clickAction)
        AnalyticsHelper.trackWidgetEvent (item)
    }

    ///////////////////////////////////////
    // Type 7 callbacks
    ///////////////////////////////////////

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        // Nested in execute; the inner handleClickActionEvent checks again.
        execute { activity ->
            handleClickActionEvent(data?.stepperData?.decrementAction)
        }
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        execute { activity ->
            handleClickActionEvent(data?.stepperData?.incrementAction)
        }
    }

    ///////////////////////////////////////
    // Type 39 callbacks
    ///////////////////////////////////////

    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
    }

    ///////////////////////////////////////
    // Type 40 callbacks
    ///////////////////////////////////////

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        handleClickActionEvent(data?.clickAction)
    }

    ///////////////////////////////////////
    // Base Product Card callbacks
    ///////////////////////////////////////

    override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) {
        // The top right icon's secondary actions are performed by the host even when they are API
        // calls.
        AnalyticsHelper.trackWidgetClick(data, "TOP_RIGHT_ICON")
        handleClickActionEvent(data?.topRightIcon?.clickAction)
        handleClickActionEvents(data?.topRightIcon?.secondaryClickActions)
    }

    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        val map: HashMap<String, Any?>?
        val eventName: String?
        if (clickActions.hasAddToCartAction()) {
            // Cart attributes and the favourite state are gathered only when the list holds an
            // add-to-cart action.
            map =
                CommonsKitConfig.getInitConfig().getClientCustomAttributes(
                    listOf(
                        ClientCustomAttributes.CART
                    )
                )
                    ?: HashMap<String, Any?>()
            // A null host map was replaced above, so this put always succeeds.
            map["favourite_icon_state"] =
                data?.topRightSelectableIconData?.getFavouriteStateForEvent()

            eventName = "ADD_TO_CART"
        } else {
            // Without an add-to-cart action the event is tracked with a null name and a null map.
            eventName = null
            map = null
        }
        // Each action whose data accepts a source gets the card's id parsed as Int; a non-numeric
        // or missing id sets null.
        clickActions?.forEach { item ->
            (item.actionData as? SourceIdentifiable)?.let {
                it.setSourceIdentifier(
                    data?.identificationData?.id?.toIntOrNull()
                )
            }
        }
        // Tracking runs before dispatch and does not depend on an activity.
        AnalyticsHelper.trackProductCardEvent(data, eventName, map)

        // Only dispatch needs the held activity.
        if (activity != null) {
            handleClickActionEvents(clickActions)
        }
    }

    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        val map: HashMap<String, Any?>?
        val eventName: String?
        if (clickActions.hasRemoveFromCartAction()) {
            // Mirrors the add path for remove-from-cart actions.
            map =
                CommonsKitConfig.getInitConfig().getClientCustomAttributes(
                    listOf(
                        ClientCustomAttributes.CART
                    )
                )
                    ?: HashMap<String, Any?>()
            map["favourite_icon_state"] =
                data?.topRightSelectableIconData?.getFavouriteStateForEvent()

            eventName = "REMOVE_FROM_CART"
        } else {
            eventName = null
            map = null
        }
        // Source ids are set on each action before tracking, as in the add path.
        clickActions?.forEach { item ->
            (item.actionData as? SourceIdentifiable)?.let {
                it.setSourceIdentifier(data?.identificationData?.id?.toIntOrNull())
            }
        }
        AnalyticsHelper.trackProductCardEvent(data, eventName, map)

        // Only dispatch needs the held activity.
        if (activity != null) {
            handleClickActionEvents(clickActions)
        }
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) {
        // Unavailable-state actions win when present; otherwise the notify-me actions run.
        handleClickActionEvents(
            data?.unavailableStateConfig?.clickActions ?: data?.notifyMeActions
        )
        AnalyticsHelper.trackWidgetClick(data, "NOTIFY_ME")
    }

    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData?) {
        val clickAction = data?.clickAction
        // Only clicks whose action data is a CalvizoDeeplinkActionData, or whose action type is
        // one of these four, are handled; any other click on the card body does nothing here.
        if (clickAction?.actionData is CalvizoDeeplinkActionData ||
            data?.clickAction?.actionType in
            listOf(
                "open_bottom_sheet_v2",
                "calvizo_deeplink",
                "open_pdp",
                "consume_actions"
            )
        ) {
            // Only the action data is forwarded, the action type is left at its default
            handleClickActionEvent(
                ActionItemData(
                    actionData = data?.clickAction?.actionData
                )
            )
        }
    }

    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        AnalyticsHelper.trackWidgetClick(item, "CUSTOM_CTA")
        handleClickActionEvent(item.bCtaData?.buttonData?.clickAction)
        // Null entries are removed before the secondary actions are dispatched.
        item.bCtaData?.buttonData?.secondaryClickActions?.let {
            handleClickActionEvents(it?.filterNotNull())
        }
    }

    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        AnalyticsHelper.trackWidgetClick(item, "CUSTOM_CTA")
        handleClickActionEvent(item.ctaData?.customCtaData?.data?.clickAction)
        item.ctaData?.customCtaData?.data?.secondaryClickActions?.let {
            handleClickActionEvents(it?.filterNotNull())
        }
    }

    override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) {
    }

    override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) {
        // Builds an impression for the carousel image that is now shown.
        val trackingMeta = AnalyticsHelper.getTrackingMeta(data)
        val map = HashMap<String, Any?>()
        map["event_name"] = AnalyticsEvent.ImageShown.event
        // The selected media position defaults to 0 when unknown.
        map["child_widget_position"] = data?.mediaContainer?.selectedPosition ?: 0
        // Parent widget meta and common attributes are merged in that order, and later keys
        // replace earlier ones of the same name.
        trackingMeta?.parentMeta?.widgetMeta?.let { map.putAll(it) }
        trackingMeta?.parentMeta?.commonAttributes?.let { map.putAll(it) }
        ImpressionAnalytics.trackImpression(map)
    }

    override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) {
        AnalyticsHelper.trackWidgetClick(data, "PROMO_OFFER_TEXT")
        handleClickActionEvent(data?.promoOfferText?.clickAction)
        handleClickActionEvents(data?.promoOfferText?.secondaryClickActions)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) {

        // Cart attributes may be null and are passed to tracking as they are.
        val map = CommonsKitConfig.getInitConfig().getClientCustomAttributes(
            listOf(
                ClientCustomAttributes.CART
            )
        )
        AnalyticsHelper.trackProductCardEvent(
            data,
            "DISABLED_ADD_TO_CART",
            map
        )
        // Falls back to the inventory snack bar when no disabled actions are configured.
        handleActionsOrShowInventoryLimitSnackBar(data?.stepperData?.incrementActions?.disabled)
    }

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) {
        // var so a null host map can be replaced by a new one.
        var map = CommonsKitConfig.getInitConfig().getClientCustomAttributes(
            listOf(
                ClientCustomAttributes.FAVOURITES
            )
        )
        // A non-null host map is written into directly.
        if (map != null) {
            map["favourite_icon_state"] =
                data?.topRightSelectableIconData?.getFavouriteStateForEvent(true)
        } else {
            // The new map holds only the favourite state.
            map = hashMapOf(
                "favourite_icon_state" to
                        data?.topRightSelectableIconData?.getFavouriteStateForEvent(true)
            )
        }
        AnalyticsHelper.trackProductCardEvent(data, "PRODUCT_FAVORITE_ICON", map)
        // Without a held activity nothing more happens; tracking has already run.
        activity?.let { activity ->
            if (NetworkUtils.isNetworkAvailable(activity)) {
                data?.topRightSelectableIconData?.run {
                    val clickedItem = if (isSelected == true) selectedIcon else unselectedIcon
                    handleClickActionEvent(clickedItem?.clickAction)
                    handleSecondaryClickActions(clickedItem)
                }
            } else {
                // Offline shows the no internet toast instead of running the icon action.
                CalvizoUiHelpers.showResourceToast(
                    R.string.emptycases_no_internet,
                    0,
                    "getString(...)"
                )
            }
        }
    }

    ///////////////////////////////////////
    // Base Product Card V2 Callbacks
    ///////////////////////////////////////

    override fun onTypeBaseProductCardV2CarouselPageSelected(v: BaseProductCardDataV2?) {
        // Same impression map as the V1 card carousel.
        val trackingMeta = AnalyticsHelper.getTrackingMeta(v)
        val map = HashMap<String, Any?>()
        map["event_name"] = AnalyticsEvent.ImageShown.event
        map["child_widget_position"] = v?.mediaContainer?.selectedPosition ?: 0
        trackingMeta?.parentMeta?.widgetMeta?.let { map.putAll(it) }
        trackingMeta?.parentMeta?.commonAttributes?.let { map.putAll(it) }
        ImpressionAnalytics.trackImpression(map)
    }

    override fun onTypeBaseProductCardV2BottomButton(v: BaseProductCardDataV2?) {
        AnalyticsHelper.trackWidgetClick(v, "BOTTOM_BUTTON")
        handleClickActionEvent(v?.categoryCta?.clickAction)
    }

    override fun onTypeBaseProductCardV2ProductAdded(
        v: BaseProductCardDataV2?,
        addActions: List<ActionItemData>?,
    ) {
        // True when the list holds an add-to-cart action.
        val stepper = addActions.hasAddToCartAction()
        // Cart attributes are requested only for real add-to-cart taps.
        val trackingMap = if (stepper) {
            CommonsKitConfig.commonsKitCallback.getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART),
            )
        } else {
            null
        }

        // Without an add-to-cart action the click is tracked with a null source.
        val addedContext = if (stepper) "ADD_TO_CART" else null
        // Tag each cart action with the product's id as its source.
        addActions?.forEach {
            (it.actionData as? SourceIdentifiable)?.setSourceIdentifier(
                v?.identificationData?.id?.toIntOrNull()
                )
        }
        // Tracked before the activity check.
        AnalyticsHelper.trackWidgetClick(v, addedContext, trackingMap)
        if (activity != null) {
            handleClickActionEvents(addActions)
        }
    }

    override fun onTypeBaseProductCardV2ProductRemoved(
        v: BaseProductCardDataV2?,
        removeActions: List<ActionItemData>?,
    ) {
        // Mirrors the V2 add path for remove-from-cart actions.
        val stepper = removeActions.hasRemoveFromCartAction()
        val trackingMap = if (stepper) {
            CommonsKitConfig.commonsKitCallback.getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART),
            )
        } else {
            null
        }

        val removeContext = if (stepper) "REMOVE_FROM_CART" else null
        // Tag each cart action with the product's id as its source.
        removeActions?.forEach {
            (it.actionData as? SourceIdentifiable)?.setSourceIdentifier(
                v?.identificationData?.id?.toIntOrNull()
                )
        }
        AnalyticsHelper.trackWidgetClick(v, removeContext, trackingMap)
        if (activity != null) {
            handleClickActionEvents(removeActions)
        }
    }

    /**
     * Cart attributes are fetched unconditionally for disabled adds.
     */
    override fun onTypeBaseProductCardV2DisabledProductAdded(v: BaseProductCardDataV2?) {
        val trackingMap = CommonsKitConfig.commonsKitCallback.getClientCustomAttributes(
            listOf(ClientCustomAttributes.CART),
        )
        AnalyticsHelper.trackWidgetClick(v, "DISABLED_ADD_TO_CART", trackingMap)
        // A null or empty disabled list shows the inventory snack bar.
        handleClickActionEventsOrFallback(
            v?.ctaData?.stepperData?.incrementActions?.disabled,
        )
    }

    override fun onTypeBaseProductCardV2ItemClicked(
        v: BaseProductCardDataV2?,
        clickActions: List<ActionItemData>?,
    ) {
        // A provided list wins and ends the method.
        if (clickActions != null) {
            handleClickActionEvents(clickActions)
            return
        }

        when {
            // Deep link data and open_bottom_sheet_v2 are forwarded with only their action data,
            // so the action type is dropped.
            v?.clickAction?.actionData is DeeplinkActionData ||
                    v?.clickAction?.actionData is CalvizoDeeplinkActionData ||
                    v?.clickAction?.actionType == "open_bottom_sheet_v2" -> {
                handleClickActionEvent(
                    ActionItemData(actionData = v?.clickAction?.actionData)
                )
            }

            else -> {
                // Anything else opens the product through PdpCartItemActionData; when the id is
                // missing or not an Int, the return inside the argument leaves without
                // dispatching.
                handleClickActionEvent(
                    ActionItemData(
                        actionData = PdpCartItemActionData(
                            cartItem = v?.clickAction?.actionData,
                            variantId = v?.identificationData?.id?.toIntOrNull() ?: return,
                        )
                    )
                )
            }
        }
    }

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(v: BaseProductCardDataV2?) {
        // Tracked before any action.
        AnalyticsHelper.trackAction(v, "PROMO_OFFER_TEXT")
        handleClickActionEvent(v?.promoOffer?.clickAction)
        handleClickActionEvents(v?.promoOffer?.secondaryClickActions)
    }

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(
        v: BaseProductCardDataV2?,
    ) {
        AnalyticsHelper.trackAction(v, "TOP_RIGHT_ICON")
        // The icon actions run only when the card has selectable icon data.
        if (v?.topRightSelectableIconData != null) {
            // The icon is chosen from the current selection, as in the V1 card.
            val icon = if (v.topRightSelectableIconData?.isSelected == true) {
                v.topRightSelectableIconData?.selectedIcon
            } else {
                v.topRightSelectableIconData?.unselectedIcon
            }

            handleClickActionEvent(icon?.clickAction)
            handleSecondaryClickActions(icon)
        }
    }

    override fun onTypeBaseProductCardV2NotifyMeClicked(
        v: BaseProductCardDataV2?,
        notifyMeClickedActions: List<ActionItemData>?,
    ) {
        // The given list is used only with a held activity.
        if (activity != null && notifyMeClickedActions != null) {
            handleClickActionEvents(notifyMeClickedActions)
        } else {
            // Otherwise the action for the notify-me state is used: NOTIFIED picks the notified
            // UI's action, any other state the non-notified one.
            handleClickActionEvent(
                v?.ctaData?.notifyMeData?.let {
                    if (it.state == NotifyMeData.NotifyMeState.NOTIFIED) {
                        it.notifiedUiState?.clickAction
                    } else {
                        it.nonNotifiedUiState?.clickAction
                    }
                },
            )
        }

        AnalyticsHelper.trackAction(v, "NOTIFY_ME")
    }

    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onTypeButtonClicked(button: TextSnippetDataTypeButtonAndIcon?) {
        handleClickActionEvent(button?.rightButtonData?.clickAction)
    }

    override fun onTypeCategoryCardClicked(snippet: ImageTextSnippetDataTypeCategoryCard?) {
        // Only a card with a click action moves the active snippet position.
        if (snippet?.clickAction != null) {
            // The card's own click action is not dispatched; an update_active_snippet_position
            // action pointing at this card, with interaction type USER, runs instead.
            handleClickActionEvent(
                ActionItemData(
                    actionType = "update_active_snippet_position",
                    actionData = UpdateActiveSnippetPosition(
                        identity = snippet.identificationData,
                        interactionType = LIKELIHOOD_USER,
                    ),
                ),
            )
        }

        // Secondary actions run whether or not the card has a click action.
        handleSecondaryClickActions(snippet)
    }

    override fun onTypeCategoryGridClicked(snippet: ImageTextSnippetDataTypeCategoryGrid?) {
        AnalyticsHelper.trackAction(snippet)
        handleClickActionEvent(snippet?.clickAction)
        handleSecondaryClickActions(snippet)
    }

    override fun onTypeCompoundButtonStateChanged(type: CompoundButtonDataType?) {
        // Only checking is tracked here; unchecking logs nothing.
        if (type?.isChecked == true) {
            AnalyticsHelper.trackWidgetClick(
                type,
                "SELECTED",
                hashMapOf("is_checked" to true),
            )
        }
    }

    override fun onTypeCompoundButtonInitialAction(type: CompoundButtonDataType?) {}

    /**
     * The right button's action runs, then it is tracked twice, once through AnalyticsHelper and
     * once as a legacy event with the button text.
     */
    override fun onTypeCompoundButtonRightButtonClicked(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(text?.rightButton?.clickAction)
        val eventMap = hashMapOf(
            "event_name" to "COMPOUND_GROUP_ITEM_RIGHT_BUTTON_CLICKED",
            "click_source" to text?.rightButton?.text,
        )
        AnalyticsHelper.trackAction(text, "RIGHT_BUTTON")
        SafeAnalytics.logEventLegacy(eventMap)
    }

    override fun onTypeCompoundButtonIconClicked(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(text?.rightIcon?.clickAction)
        handleSecondaryClickActions(text?.rightIcon)
    }

    override fun onTypeCompoundButtonImageClickedWhenDisabled(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvents(text?.disabledClickActions)
    }

    override fun onTypeCompoundButtonImageClicked(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(text?.imageData?.clickAction)
        AnalyticsHelper.trackAction(text, "IMAGE")
    }

    override fun onTypeCompoundButtonClicked(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(text?.clickAction)
        handleSecondaryClickActions(text)
    }

    override fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {
        // Order: click action, secondary actions, then the checked action.
        handleClickActionEvent(type?.clickAction)
        handleSecondaryClickActions(type)
        handleClickActionEvent(type?.checkedClickAction)
        // Always tracked as SELECTED with is_checked true.
        AnalyticsHelper.trackWidgetClick(
            type,
            "SELECTED",
            hashMapOf("is_checked" to true),
        )
    }

    override fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {
        if (type != null) {
            // Only checkbox buttons respond to unselection; other button types do nothing and
            // track nothing.
            if (type.buttonType == CompoundButtonType.CHECK_BOX) {
                handleClickActionEvent(type.clickAction)
                handleClickActionEvent(type.uncheckedClickAction)
                AnalyticsHelper.trackWidgetClick(
                    type,
                    "UNSELECTED",
                    hashMapOf("is_checked" to false),
                )
            }
        }
    }

    override fun onTypeCustomCartItemAdded(item: HorizontalProductItemData?) {
        val trackingMap = CommonsKitConfig.commonsKitCallback.getClientCustomAttributes(
            listOf(ClientCustomAttributes.CART),
        )
        AnalyticsHelper.trackWidgetClick(
            item,
            "ADD_TO_CART",
            trackingMap,
        )
        // Local extension that turns each add action's type and data into a new ActionItemData; no
        // other fields carry over.
        fun HorizontalProductItemData?.addActionsData(): List<ActionItemData>? {
            return this?.addClickActions?.map { action ->
                ActionItemData(
                    actionType = action.type,
                    actionData = action.data,
                )
            }
        }

        // Only dispatch needs the held activity.
        if (activity != null) {
            // A null item gives a null list, which does nothing.
            handleClickActionEvents(item.addActionsData())
        }
    }

    override fun onTypeCustomCartItemDisabledClicked(item: HorizontalProductItemData?) {
        val trackingMap = CommonsKitConfig.commonsKitCallback.getClientCustomAttributes(
            listOf(ClientCustomAttributes.CART),
        )
        AnalyticsHelper.trackWidgetClick(item, "DISABLED_ADD_TO_CART", trackingMap)
        handleClickActionEventsOrFallback(
            item?.stepperData?.incrementActions?.disabled,
        )
    }

    override fun onTypeCustomCartAnimationStart() {}

    override fun onTypeCustomCartAnimationEnd() {}

    override fun onTypeCustomCartItemImageClicked(it: HorizontalProductItemData?) {
        // Wraps the item's action data in a PdpCartItemActionData; the original action type is
        // dropped.
        it?.clickAction?.actionData?.let {
            val actionItemData =
                ActionItemData(actionData = PdpCartItemActionData(it))
            handleClickActionEvent(actionItemData)
        }
        // PRODUCT_CARD is tracked even when the item has no action.
        AnalyticsHelper.trackWidgetClick(
            it,
            "PRODUCT_CARD",
            CommonsKitConfig.getCallbacks().getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
    }

    override fun onTypeCustomCartItemLocked(it: HorizontalProductItemData?, toastMessage: String) {
        // Shows the given toast message.
        showToast(0, toastMessage)
        AnalyticsHelper.trackWidgetClick(
            it,
            "LOCKED",
            CommonsKitConfig.getCallbacks().getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
    }

    override fun onTypeCustomCartItemRemoved(it: HorizontalProductItemData?) {
        AnalyticsHelper.trackWidgetClick(
            it,
            "REMOVE_FROM_CART",
            CommonsKitConfig.getCallbacks().getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )

        // Same type and data mapping as the add path.
        val actionItems = it?.removeClickActions?.map { action ->
            ActionItemData(
                actionType = action.type,
                actionData = action.data
            )
        }
        // Only dispatch needs the held activity.
        if (activity2 != null) {
            handleClickActionEvents(actionItems)
        }
    }

    override fun onTypeCustomCartSliderProgress(pos: Float) {
        // Logged only when the slider position is exactly 0f.
        if (pos == 0f) {
            SafeAnalytics.logEventLegacy(
                hashMapOf(
                    "event_name" to AnalyticsEvent.SliderProductWidgetClicked.event,
                    "name" to "SLIDER_CLICKED"
                )
            )
        }
    }

    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        handleClickActionEvent(data?.rightIconData?.clickAction)
    }

    override fun onTypeListItemClicked(data: ActionItemData?) {
        data?.run {
            handleClickActionEvent(this)
        }
    }

    override fun onTypePillClicked(data: TextSnippetDataTypePill?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        // buildTrackingMap adds the strip's storage_key to the cart attributes.
        AnalyticsHelper.trackWidgetClick(
            data,
            "ADD_ANOTHER_ITEM",
            buildTrackingMap(
                customAttributes = listOf(ClientCustomAttributes.CART),
                storageKey = data?.storageKey
            )
        )
        // The add-new-item button goes through the serializable handler.
        handleSerializableClickActions(data?.addNewItemButtonData)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        AnalyticsHelper.trackClickEvent(data, "CUSTOM_CTA")
        handleSerializableClickActions(data?.ctaData?.customCtaData?.data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "DISABLED_ADD_TO_CART",
            CommonsKitConfig.getCallbacks().getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        // A null or empty disabled list shows the inventory snack bar.
        handleClickActionEventsOrFallback(data?.ctaData?.stepperData?.incrementActions?.disabled)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripTypeData?,
        actionItems: List<ActionItemData>?
    ) {
        handleClickActionEvents(actionItems)
        AnalyticsHelper.trackClickEvent(data, "NOTIFY_ME")
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripTypeData?,
        actionItems: List<ActionItemData>?
    ) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "ADD_TO_CART",
            CommonsKitConfig.getCallbacks().getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        // Tracking runs first; only dispatch needs the held activity.
        if (activity2 != null) {
            handleClickActionEvents(actionItems)
        }
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripTypeData?,
        actionItems: List<ActionItemData>?
    ) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "REMOVE_FROM_CART",
            CommonsKitConfig.getCallbacks().getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        if (activity2 != null) {
            handleClickActionEvents(actionItems)
        }
    }

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(
        data: ProductAtcStripType3DData?
    ) {
        AnalyticsHelper.trackClickEvent(data, "UPDATE_PREVIOUS_ITEM")
        // Tracked as UPDATE_PREVIOUS_ITEM before the button's actions run.
        handleSerializableClickActions(data?.updatePreviousCustomisationButtonData)
    }

    override fun onTypeProductCardItemClicked(it: PdpVariantSnippetData?) {

    }

    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        AnalyticsHelper.trackClickEvent(data)
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) {
        AnalyticsHelper.trackClickEvent(data, eventName = "PROFILE")
        // second right Image is considered only if more than 1 right Images is present
        CommonUtils.getItemSafely(1, data?.rightImageList)?.let { image ->
            handleClickActionEvent(image.clickAction)
        }
    }

    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        AnalyticsHelper.trackClickEvent(data, eventName = "PROFILE")
        // falls back to the single right image when the list has no first entry
        (CommonUtils.getItemSafely(0, data?.rightImageList) ?: data?.rightImageData)?.let { image ->
            handleClickActionEvent(image.clickAction)
        }
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTypePromiseTimeSubtitleTagClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        handleClickActionEvent(data?.subtitleRightTagData?.clickAction)
        handleClickActionEvents(data?.subtitleRightTagData?.secondaryClickActions)
        AnalyticsHelper.trackClickEvent(data, eventName = "TAG")
    }

    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "DISABLED_ADD_TO_CART",
            CommonsKitConfig.getCallbacks().getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        // Same fallback rule as the other disabled add handlers.
        handleClickActionEventsOrFallback(data?.stepperData?.incrementActions?.disabled)
    }

    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        actionItems: List<ActionItemData>?
    ) {
        // True when the list holds an add-to-cart action.
        val hasAddToCart = hasAddToCartAction(actionItems)
        // Cart attributes are requested only for real add-to-cart taps.
        val customAttributes = if (hasAddToCart) {
            CommonsKitConfig.getCallbacks().getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        } else {
            null
        }
        // Without an add-to-cart action the click is tracked with a null source.
        val widgetType = if (hasAddToCart) "ADD_TO_CART" else null

        // tag each action with the card's id as its source
        actionItems?.forEach { action ->
            (action.actionData as? SourceIdentifiable)?.setSourceIdentifier(
                data?.identificationData?.id?.toIntOrNull()
                )
        }

        // Tracked after the source ids are set.
        AnalyticsHelper.trackWidgetClick(
            data,
            clickSource = widgetType,
            clientCustomAttributes = customAttributes
        )

        // Only dispatch needs the held activity.
        if (activity2 != null) {
            handleClickActionEvents(actionItems)
        }
    }

    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        actionItems: List<ActionItemData>?
    ) {
        val hasRemoveFromCart = hasRemoveFromCartAction(actionItems)
        val customAttributes = if (hasRemoveFromCart) {
            CommonsKitConfig.getCallbacks().getClientCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        } else {
            null
        }
        val widgetType = if (hasRemoveFromCart) "REMOVE_FROM_CART" else null

        // A new mutable list, so the caller's list is not changed; a null list becomes empty.
        val finalActionItems = actionItems?.toMutableList() ?: mutableListOf()

        // An action that removes the compound button for this product is always appended, even
        // when actionItems was null or empty.
        finalActionItems.add(
            ActionItemData(
                actionType = "remove_compound_button_from_receiver_product_card",
                actionData = RemoveCompoundButtonFromReceiverProductCard(
                    data?.productId?.toInt()
                )
            )
        )

        // tag each action with the card's id as its source
        finalActionItems.forEach { action ->
            (action.actionData as? SourceIdentifiable)?.setSourceIdentifier(
                data?.identificationData?.id?.toIntOrNull()
                )
        }

        AnalyticsHelper.trackWidgetClick(
            data,
            clickSource = widgetType,
            clientCustomAttributes = customAttributes
        )

        if (activity2 != null) {
            // The appended action is sent along with the rest in a single call.
            handleClickActionEvents(finalActionItems)
        }
    }

    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        AnalyticsHelper.trackClickEvent(data, "HEADER")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent((data?.clickAction))
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {

    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {

    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        // The stepper increment runs the snippet's click action.
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        execute {
            handleClickActionEvent(data?.topButtonData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {

    }

        /**
         * Runs the selection actions of the card that has become visible.
         */
        override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
                handleClickActionEvents(data?.onSelectionActions)
        }

        override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        }

        override fun onV2Type68VideoStateChange(isPlayed: Boolean) {
        }

        override fun onZV2ImageTextSnippetType40ButtonClicked(
                data: ActionItemData?,
                buttonData: ButtonData?
        ) {
        }

        override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        }

        override fun onV2ImageTextSnippetType37RightButtonClicked(
                type: V2ImageTextSnippetDataType37?,
                data: ActionItemData?
        ) {
                handleClickActionEvent(data)
        }

        override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
                handleClickActionEvent(data?.clickAction)
        }

        override fun onV2ImageTextSnippetType60RightButtonClicked(
                buttonData: ButtonData?,
                callback: ApiCallCallback?
        ) {
        }

        override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
                handleClickActionEvent(type?.actionitemData)
        }

        override fun onZV2ImageTextSnippetType47BottomButtonClick(
                type: V2ImageTextSnippetDataType47?
        ) {
                handleClickActionEvent(type?.bottomButton?.clickAction)
        }

        override fun onZV2ImageTextSnippetType47TopContainerClick(
                type: V2ImageTextSnippetDataType47?
        ) {
                handleClickActionEvent(type?.topContainer?.clickAction)
        }

        override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
                handleClickActionEvent(data?.clickAction)
        }

        override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
                handleClickActionEvent(data?.clickAction)
        }

        override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {

        }

        override fun onVideoSnippetType4Clicked(
                data: ActionItemData?,
                identificationData: String?
        ) {
                handleClickActionEvent(data)
        }

        override fun onV2ImageTextSnippetType23Decremented(
                type: V2ImageTextSnippetDataType23?
        ) {

        }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, finalRedirectLink: String?) {
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
            handleClickActionEvent(type?.rightButton?.clickAction)
    }

        override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
                handleClickActionEvent(type?.clickAction)

        }

        override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
                execute {
                        handleClickActionEvent(type?.clickAction)
                }

        }

        override fun onV2ImageTextSnippetType23IncrementFailed(
                type: V2ImageTextSnippetDataType23?
        ) {
        }

        override fun onV2ImageTextSnippetType23ButtonClicked(
                type: V2ImageTextSnippetDataType23?,
                isLeftButton: Boolean
        ) {

        }

        override fun onV2ImageTextSnippetType30Clicked(
                type: ZV2ImageTextSnippetDataType30?
        ) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
                execute {
                        handleClickActionEvent(data)
                }
        }

        override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
                // Null data does nothing.
                data?.let { handleClickActionEvent(it) }
        }

        override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {

        }

        override fun onV2ImageTextSnippetType16StepperIncrement(
                type: ZV2ImageTextSnippetDataType16?
        ) {}

        override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onZV2ImageTextSnippetType20Clicked(
                view: View,
                type: V2ImageTextSnippetDataType20?
        ) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
                handleClickActionEvent(type?.copyContainer?.copyIcon?.clickAction)
        }

        override fun onZV2ImageTextSnippetType22Clicked(
                type: ZV2ImageTextSnippetDataType22?
        ) {
                execute {
                        handleClickActionEvent(type?.clickAction)
                }
        }

        override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
                execute {
                        handleClickActionEvent(actionItemData)
                }
        }

        override fun onZV2ImageTextSnippetType40Clicked(
                view: View,
                type: V2ImageTextSnippetDataType40?
        ) {
                execute {
                        handleClickActionEvent(type?.clickAction)
                }
        }

        override fun onZV2ImageTextSnippetType27StepperIncrease(
                type: ZV2ImageTextSnippetDataType27?
        ) {
                execute {
                        handleClickActionEvent(type?.stepper?.incrementAction)
                }
        }

        override fun onZV2ImageTextSnippetType27StepperDecrease(
                type: ZV2ImageTextSnippetDataType27?
        ) {
                execute {
                        handleClickActionEvent(type?.stepper?.decrementAction)
                }
        }

        fun onViewClicked(data: PromoCardSnippetData?) {
                AnalyticsHelper.trackWidgetClick(data)
                handleClickActionEvent(data?.clickAction)
        }

        override fun onZV3ImageTextSnippetType19Clicked(type: V3ImageTextSnippetDataType19?, sharedViewProvider: SharedViewProvider?) {
                val trackingMap = HashMap<String, Any>()
                // enabled is tracked only when isSelected is non-null.
                type?.isSelected?.let {
                        trackingMap["enabled"] = it
                }
                AnalyticsHelper.trackWidgetClick(type, clientCustomAttributes = trackingMap)

                // isSelected true picks the selected state data; false or null picks the default
                // state data.
                val stateData = if (type?.isSelected == true) type?.selectedStateData else type?.defaultStateData

                // The shared element transition is applied to the chosen state's action before
                // dispatch.
                val clickAction = stateData?.clickAction?.also {
                        InteractiveActionUtils.applySharedElementTransition(
                                it,
                                stateData,
                                activity,
                                sharedViewProvider
                        )
                }
                handleClickActionEvent(clickAction)

                // The chosen state's secondary actions are transformed for transitions and then
                // dispatched as a plain list.
                val actions = stateData?.secondaryClickActions?.let {
                        InteractiveActionUtils.applyTransitions(
                                it,
                                stateData,
                                activity,
                                sharedViewProvider
                        )
                }
                handleClickActionEvents(actions)
        }

        override fun onVerticalSelectableType2Clicked(type: VerticalImageTextSelectableSnippetDataType2?) {
                // A snippet without a click action does nothing.
                if (type != null && type.clickAction != null) {
                        // As with category cards, only the active position update runs, with
                        // interaction type USER; the snippet's click action itself is not
                        // dispatched.
                        val clickAction = ActionItemData(
                                "update_active_snippet_position",
                                UpdateActiveSnippetPosition(
                                        type.identificationData,
                                        "USER"
                                )
                        )
                        handleClickActionEvent(clickAction)
                }
        }

        override fun onZInputType3TimerEnd(data: ActionItemData?) {
        }

        override fun onZViewPagerSnippetType2ButtonTapped(
                data: ActionItemData,
                tabId: String,
                id: String?
        ) {
                handleClickActionEvent(data)
        }

        override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) {
        }

        override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
                handleClickActionEvent(data)
        }

        override fun onZPlanWidgetSnippetType2ButtonTapped(
                data: ActionItemData,
                tabId: String,
                id: String?
        ) {
                handleClickActionEvent(data)
        }

        override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, id: String?) {
        }

        override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        }

        override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
                handleClickActionEvent(data?.bottomButton?.clickAction)
        }

        override fun onViewPagerSnippetType6BottomContainerButtonClicked(
                data: ActionItemData?,
                viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
        ) {
                handleClickActionEvent(data)
        }

        override fun performMediaPreviewRemoveActions(type: MediaPreviewSnippetData?, selectedMediaPosition: Int?) {
                AnalyticsHelper.trackWidgetClick(type, "TOP_RIGHT_ICON")

                // Nothing runs when the snippet has no remove actions.
                type?.removeActions?.let { removeActions ->
                        removeActions.forEach { actionItem ->
                                // An action carrying an empty id is bound to this snippet's identification
                                val identificationDataHolder = actionItem.actionData as? IdentificationDataHolder
                                val id = identificationDataHolder?.identificationData?.id
                                // Identification is filled in only when the id is exactly empty;
                                // null ids are left alone.
                                if (id != null && id.isEmpty()) {
                                        // The snippet's identification replaces the action's, so
                                        // the host knows which preview to remove.
                                        identificationDataHolder?.identificationData =
                                                type?.identificationData
                                }

                                (actionItem.actionData as? ParentPositionSetter)?.viewPositionInParent = selectedMediaPosition
                        }
                        // Each action also gets the selected media position when its data
                        // implements ParentPositionSetter, before the whole list is dispatched.
                        handleClickActionEvents(removeActions)
                }
        }

        override fun onV2ImageTextSnippetType23Clicked(
                type: V2ImageTextSnippetDataType23?,
                isBottomContainer: Boolean
        ) {
                val clickAction = type?.clickAction
                // Only ActionData actions are dispatched; isBottomContainer is not used.
                if (clickAction != null && clickAction.actionData is ActionData) {
                        handleClickActionEvent(clickAction)
                }
        }

        override fun scrollByOffset(dx: Int, dy: Int) {
                // A scroll request becomes a scroll_by_offset action that the host performs; dx
                // and dy pass through unchanged.
                handleClickActionEvent(
                        ActionItemData(
                                "scroll_by_offset",
                                ScrollByOffsetActionData(
                                        dx,
                                        dy,
                                        true
                                )
                        )
                )
        }

        override fun onVideoBannerSnippetClicked(clickAction: ActionItemData?) {
                handleClickActionEvent(clickAction)
        }

        override fun onVideoSoundToggled(isEnabled: Boolean) {
            
        }

        override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
                AnalyticsHelper.trackWidgetClick(data, "BOTTOM_OVERLAY_BUTTON")
                handleSecondaryClickActions(data?.bottomOverlayButton)
                handleClickActionEvent(data?.bottomOverlayButton?.clickAction)
        }

        override fun onVideoShowcaseButtonClicked(data: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {
                handleClickActionEvent(data)
        }

        override fun onVideoSnippetType4Impression(
                data: ActionItemData?,
                id: String?
        ) {
        }

        override fun onVideoPlaybackEnded(url: String) {
                // The url is only passed to the carousel defaults' validateUrl.
                CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.validateUrl(url)
        }

        override fun onVideoCompleted(id: String?, label: String?) {
                // Builds the completion record directly instead of going through AnalyticsHelper.
                val builder = AnalyticsEvent2.builder()
                builder.eventName = "O2HomeVideoCardWatchedCompletely"
                builder.entityId = id
                builder.entityLabel = label
                // Uses the constructor's interaction source, not the companion's shared value.
                builder.source = interactionSources.type
                // Sent as soon as it is built, without needing an activity.
                Jumbo.trackRecord(builder.build())
        }

        override fun onVideoThresholdReached(clickAction: ActionItemData?) {
        }

        override fun onVideoCarouselPositionChange(
                action: String?,
                isVideoPlaying: Boolean,
                timestamp: Long
        ) {

        }

        override fun pushTrackingEvent(eventName: String, trackingMeta: List<String>?) {
                // The event name is only passed to the carousel defaults' validator.
                CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.validateEventName(eventName)
        }

        override fun onV2ImageTextSnippetType65ButtonClicked(
                data: ActionItemData?,
                type: ZV2ImageTextSnippetType65Data?
        ) {
                handleClickActionEvent(data)
        }

        override fun onV2ImageTextSnippetType65Clicked(
                data: ActionItemData?,
                type: ZV2ImageTextSnippetType65Data?
        ) {
                handleClickActionEvent(data)
        }

    override fun trackOnAudioPlayedPaused(
        isPlaying: Boolean,
        videoProgress: Double?,
    ) {
        // no-op
    }

    override fun trackAudioSaved(
        trackingData: TrackingData?,
        audioProgress: Double?,
    ) {
        // no-op
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        // no-op
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        // no-op
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        // no-op
    }

    override fun updateCurrentSwitcherPosition(position: Int, data: String) {
        // no-op
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, isSelected: Boolean?) {
        // no-op
    }

    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        data: List<ITabItemData>?,
        selectedIndex: Int,
    ) {
        // no-op
    }

    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        clickedAnyDuration: Double,
    ) {
        // Logs the audio pill click with its action name and duration.
        SafeAnalytics.logEvent(
            hashMapOf(
                "event_name" to AnalyticsEvent.DeliveryInstructionsAudioPillClicked.event,
                "click_source" to actionName,
                "duration" to clickedAnyDuration,
            ),
        )
    }

    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        isExpanded: Boolean,
    ) {
        // Collects each dropdown row's leftHeader2 text, nulls included, into a new list; a
        // missing list gives null.
        val stateData = data.dropDownContainerList?.mapTo(ArrayList()) {
            it.leftHeader2?.text
        }
        // The expanded state and row texts are logged with the item's id as click source.
        SafeAnalytics.logEvent(
            hashMapOf(
                "event_name" to AnalyticsEvent.BillComponentClicked.event,
                "click_source" to data.identificationData?.id,
                "state" to if (isExpanded) "EXPANDED" else "COLLAPSED",
                "state_data" to stateData,
            ),
        )
    }

    override fun onSearchBarClicked(searchBarWithToggleData: SearchBarWithToggleData?) {
        AnalyticsHelper.trackWidgetAction(searchBarWithToggleData, "SEARCH_BAR_CLICKED")
        // The whole search bar data goes through the serializable handler.
        handleSerializableClickActions(searchBarWithToggleData)
    }

    override fun videoPlaybackEnded(): Boolean = true

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        actionItemData?.let {
            // A non-null action goes through handleButtonClickInteraction, which adds an outer
            // execute.
            handleButtonClickInteraction(actionItemData)
        }
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, videoProgress: Long) {
        // no-op
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        // no-op
    }

    override fun trackError(data: BaseVideoData) {
        // no-op
    }

    override fun updateButtonState(loginButtonRequestCooldownInProgressPref: Boolean) {
        // no-op
    }

    override fun trackPause(
        videoData: BaseVideoData,
        videoProgress: Long,
        totalDuration: Long,
        isYouTube: Boolean,
        isAutoPlay: Boolean,
    ) {
        // Pause and play differ only in the state value sent.
        AnalyticsHelper.trackWidgetAction(
            videoData,
            clientCustomAttributes = hashMapOf("state" to "video_paused"),
        )
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        videoProgress: Long,
        totalDuration: Long,
        isYouTube: Boolean,
        isAutoPlay: Boolean,
    ) {
        AnalyticsHelper.trackWidgetAction(
            videoData,
            clientCustomAttributes = hashMapOf("state" to "video_play"),
        )
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onTextClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?, actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        // no-op
    }

    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        // A collapsed card only tracks COLLAPSED and runs no action.
        if (data?.currentCardState == "collapsed") {
            AnalyticsHelper.trackWidgetAction(data, "COLLAPSED")
        } else {
            AnalyticsHelper.trackWidgetAction(data, "APPLY")
            // Any other state tracks APPLY and then runs the header's right button action and its
            // non-null secondary actions.
            handleClickActionEvent(data?.headerData?.rightButton?.clickAction)
            handleClickActionEvents(data?.headerData?.rightButton?.secondaryClickActions?.filterNotNull())
        }
    }

    override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {
        AnalyticsHelper.trackWidgetAction(data, "SEE_MORE")
        // The right button wins over the clickable text for the primary action.
        handleClickActionEvent(data?.rightButtonData?.clickAction ?: data?.rightClickableText?.clickAction)
        // The same choice applies to the secondary actions.
        handleSecondaryClickActions(data?.rightButtonData ?: data?.rightClickableText)
    }

    override fun onTabSelected(index: Int, selectedIndex: Int?, data: HorizontalTabContainerData) {
        // The selected tab's title comes from safeGet at index.
        AnalyticsHelper.trackWidgetAction(
            data,
            clientCustomAttributes = hashMapOf("selected_tab" to CommonUtils.safeGet(index, data.tabsData)?.title),
        )
    }

    override fun showToolTipOnOrderHistorySnippetType2(data: String?, buttonData: View?, toolTipDataContainer: ZTooltipDataContainer) {
        // no-op
    }

    override fun showTooltip(tooltipData: TooltipActionData, index: Int, buttonData: View?) {
        // no-op
    }

    override fun titleButtonClicked(item: TitleRvData) {
        handleClickActionEvent(item.buttonData?.clickAction)
    }

    override fun onFooterButtonClicked(crystalMapData: CrystalMapSnippetData?) {
        // The footer button's action runs, then its secondary actions.
        crystalMapData?.footer.let { footerData ->
            handleClickActionEvent(footerData?.button?.clickAction)
            handleSecondaryClickActions(footerData?.button)
        }
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        execute {
            // A new FormSheetActionHandler is built for each tap with the live activity.
            FormSheetActionHandler(it).displayFormSheet(data?.formSheetClickAction)
        }
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onButtonClicked(crystalMapData: CrystalMapSnippetData?) {
        handleClickActionEvent(crystalMapData?.button?.clickAction)
        handleSecondaryClickActions(crystalMapData?.button)
    }

    override fun onInputTextChanged(textInputData: InputData) {
        // no-op
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        handleClickActionEvent(data?.rightIcon?.clickAction)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        handleClickActionEvent(t.clickAction)
        AnalyticsHelper.trackWidgetAction(t)
    }

    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        handleClickActionEvents(data?.timer?.timerEndActions)
    }

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        handleClickActionEvent(data?.rightBottomSubtitle?.clickAction)
        handleSecondaryClickActions(data?.rightBottomSubtitle)
        AnalyticsHelper.trackWidgetAction(data, data?.rightBottomSubtitle?.textData?.text)
    }

    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        handleClickActionEvent(data?.markdownSubtitle?.clickAction)
        handleSecondaryClickActions(data?.markdownSubtitle)
        AnalyticsHelper.trackWidgetAction(data, data?.markdownSubtitle?.textData?.text)
    }

    override fun zV3ImageTextSnippetType30ButtonClicked(buttonData: ActionItemData?) {
        handleClickActionEvent(buttonData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
        handleSecondaryClickActions(data?.buttonData)
        AnalyticsHelper.trackWidgetAction(data)
    }

    override fun onToggleButtonClicked(data: ToggleData?, snippetData: CrystalSnippetDataType6?) {
        val selectedToggleButton = data?.toggleButtonData
        if (data == null || selectedToggleButton == null) {
            return
        }
        // Actions follow the toggle's current selection, with null entries dropped.
        handleClickActionEvents(if (selectedToggleButton.isSelected) data.selectedActionList?.filterNotNull() else data.unselectedActionList?.filterNotNull())
        // The tracked value comes from the same selection flag.
        AnalyticsHelper.trackWidgetAction(snippetData, if (selectedToggleButton.isSelected) "SELECTED" else "UNSELECTED")
    }

    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        handleClickActionEvents(data?.initActions)
    }

    override fun trackVideoShowcaseClicked(
        secondaryImageTrackingData: List<TrackingData>?,
        playingPosition: Long,
    ) {
        // no-op
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        // no-op
    }

    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        val activity = activity
        // Null when either the activity or the list is missing.
        val actions = activity?.let { clickActions }

        when {
            // The given list is used only when both exist.
            actions != null -> handleClickActionEvents(clickActions)
            else -> {
                val notifyMe = data?.notifyMe
                // NOTIFIED picks the notified UI's action; any other state, null included, picks
                // the non-notified one.
                val sourceData =
                    when (notifyMe?.state) {
                        NotifyMeData.NotifyMeState.NOTIFIED ->
                            notifyMe?.notifiedUiState?.clickAction

                        else ->
                            notifyMe?.nonNotifiedUiState?.clickAction
                    }
                handleClickActionEvent(sourceData)
            }
        }

        AnalyticsHelper.trackWidgetClick(
            data,
            "NOTIFY_ME",
        )
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        addToCartActions: List<ActionItemData>?
    ) {
        // Includes the strip's storage_key with the cart attributes.
        val customAttributes =
            buildTrackingMap(
                listOf(ClientCustomAttributes.CART),
                data?.storageKey
            )

        AnalyticsHelper
            .trackWidgetClick(
                data,
                "ADD_TO_CART",
                customAttributes
            )

        // Only dispatch needs the held activity.
        activity
            ?.let {
                handleClickActionEvents(addToCartActions)
            }
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        removeFromCartActions: List<ActionItemData>?
    ) {
        val customAttributes =
            buildTrackingMap(
                listOf(ClientCustomAttributes.CART),
                data?.storageKey
            )

        AnalyticsHelper
            .trackWidgetClick(
                data,
                "REMOVE_FROM_CART",
                customAttributes
            )

        activity
            ?.let {
                handleClickActionEvents(removeFromCartActions)
            }
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data:
                                                           ProductAtcStripType3DData?) {
        val customAttributes =
            CommonsKitConfig.getCalvizoCommonsKitCallback()
                .getClientCustomAttributes(
                    listOf(ClientCustomAttributes.CART)
                )

        AnalyticsHelper
            .trackWidgetClick(
                data,
                "DISABLED_ADD_TO_CART",
                customAttributes
            )


        // The disabled increment actions, or the snack bar when there are none.
        val disabledActions =
            data?.ctaData?.stepperData?.incrementActions?.disabled
        handleClickActionEventsOrFallback(disabledActions)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "CUSTOM_CTA"
        )
        // The custom CTA data goes through the serializable handler.
        handleSerializableClickActions(
            data?.ctaData?.customCtaData?.data
        )
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        clickActions: List<ActionItemData>?
    ) {
        AnalyticsHelper
            .trackWidgetClick(
                data,
                "NOTIFY_ME"
            )
        handleClickActionEvents(clickActions)
    }

    override fun onBottomButtonClicked(clicakActionItemData: ActionItemData) {
        // Logged with a fixed click source before the action runs.
        val eventMap =
            hashMapOf<String, Any?>(
                "event_name" to
                        AnalyticsEvent.OrderStatusClicked.event,
                "click_source" to "Download Summary"
            )

        SafeAnalytics.logEventLegacy(eventMap)
        handleClickActionEvent(clicakActionItemData)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.bottomButton?.clickAction)

        handleSecondaryClickActions(data.bottomButton)
    }

    override fun onLeftImageClicked(crystalV6Data: CrystalSnippetDataType6?) {
        handleClickActionEvent(crystalV6Data?.leftImage?.clickAction)

        // Only the POST_DELIVERY_STATUS id logs an extra event; other ids only run the action.
        when (crystalV6Data?.identificationData?.id) {
            "POST_DELIVERY_STATUS" -> {
                val eventMap =
                    hashMapOf<String, Any>(
                        "event_name"
                                to AnalyticsEvent.LeaveAtDoorClicked.event
                    )
                SafeAnalytics.logEventLegacy(eventMap)
            }
        }
    }

    override fun onRightIconClicked(data: HeaderType4Data?) {
        // The right icon goes through the serializable handler.
        handleSerializableClickActions(data?.rightIcon)

        AnalyticsHelper.trackWidgetClick(
            data,
            "RIGHT_ICON"
        )
    }

    override fun onRightButtonClicked(data: HeaderType4Data?) {
        // The right button wins over the markdown button.
        handleSerializableClickActions(
            data?.rightButton ?: data?.rightMarkdownButton
        )
        AnalyticsHelper.trackWidgetClick(
            data,
            "RIGHT_BUTTON"
        )
    }

    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        handleSerializableClickActions(
            data?.expandedState?.button
        )
        AnalyticsHelper.trackWidgetClick(
            data,
            "EXPAND_BUTTON"
        )
    }

    override fun onSnippetClicked(
        data: SelectableHeaderType4Data?,
        parent: HeaderType4Data?
    ) {
        // The selected child's actions run before the parent's.
        handleSerializableClickActions(data)
        handleSerializableClickActions(parent)
        // Tracked with the parent, plus enabled when the child's selection is known.
        AnalyticsHelper.trackWidgetClick(
            parent,
            clientCustomAttributes =
                hashMapOf<String, Any>()
                    .apply {
                        data?.isSelected
                            ?.let { this["enabled"] = it }
                    }
        )
    }

    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        handleClickActionEvent(
            data?.clickAction
        )

        handleSecondaryClickActions(
            data
        )
    }

    override fun onFooterButtonClicked(
        data: CrystalMapSnippetV2Data?
    ) {
        handleClickActionEvent(
            data?.footer?.button?.clickAction
        )

        handleSecondaryClickActions(
            data?.footer?.button
        )
    }

    override fun onMapExpandCollapseToggle(
        data: CrystalMapSnippetData?,
        isExpand: Boolean
    ) {
        // true picks the expand icon, and false the collapse icon.
        handleClickActionEvent(
            when (isExpand) {
                true -> data?.mapData?.expandIcon
                else -> data?.mapData?.collapseIcon
            }?.clickAction
        )

        // Secondary actions come from the same icon.
        handleSecondaryClickActions(
            when (isExpand) {
                true -> data?.mapData?.expandIcon
                else -> data?.mapData?.collapseIcon
            }
        )

        val mapEventHashMap =
            hashMapOf<String, Any?>(
                "event_name" to
                        AnalyticsEvent
                            .MapWidgetClicked.event,
                "map_state" to
                        if (!isExpand) "EXPANDED" else "COLLAPSED"
            )

        SafeAnalytics.logEventLegacy(
            mapEventHashMap
        )
    }

    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        handleClickActionEvent(
            data?.button?.clickAction
        )

        handleSecondaryClickActions(
            data?.button
        )
    }

    override fun onItemClicked(
        data: RailItemsData?,
    ) {
        handleClickActionEvent(
            data?.clickAction,
        )
    }

    override fun onSnippetClicked(data: VerticalContainerData?) {
        handleClickActionEvent(data?.clickAction)

        handleSecondaryClickActions(data)

        AnalyticsHelper.trackWidgetClick(data)
    }

    override fun onButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedElementProvider: SharedViewProvider?
    ) {
        val actionItemData = data?.button?.clickAction
        if (actionItemData != null) {
            // The transition is applied before dispatch, only when an action exists.
            InteractiveActionUtils.applySharedElementTransition(actionItemData, data, activity, sharedElementProvider)
        }
        handleClickActionEvent(actionItemData)

        val secondaryActions = data?.button?.secondaryClickActions
        // Secondary actions are transformed for transitions and then dispatched as a plain list.
        val transitions = (secondaryActions?.let { InteractiveActionUtils.applyTransitions(it, data, activity, sharedElementProvider) })
        handleClickActionEvents(transitions)

        AnalyticsHelper.trackWidgetClick(data, "BUTTON")
    }

    override fun onSnippetClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedElementProvider: SharedViewProvider?
    ) {
        val actionItemData = data?.clickAction
        if (actionItemData != null) {
            // Same transition handling as the button tap, but using the snippet's own actions.
            InteractiveActionUtils.applySharedElementTransition(actionItemData, data, activity, sharedElementProvider)
        }
        handleClickActionEvent(actionItemData)

        val secondaryActions = data?.secondaryClickActions

        val transitions = (secondaryActions?.let { InteractiveActionUtils.applyTransitions(it, data, activity, sharedElementProvider) })
        handleClickActionEvents(transitions)
    }

    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        // The bottom button's action wins over the snippet's.
        handleClickActionEvent(data?.bottomButton?.clickAction
            ?: data?.clickAction)
        AnalyticsHelper.trackWidgetClick(data)
    }

    override fun onTabSelected(
        position: Int,
        sectionId: Int?,
        data: TabSnippetType2Data,
        interactionType: String
    ) {
        // Only CLICK interactions are tracked, and type 2 tabs dispatch nothing.
        if (interactionType == "CLICK") {
            AnalyticsHelper.trackWidgetClick(
                CommonUtils.getSafely(position, data.itemList)
            )
        }
    }

    override fun onTabSelected(
        position: Int,
        sectionId: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        // Only CLICK interactions are tracked here too.
        if (interactionType == "CLICK") {
            AnalyticsHelper.trackWidgetClick(
                CommonUtils.getSafely(position, data.itemList)
            )
        }
        // Type 3 tabs also run the tab item's actions, whatever the interaction type.
        val tabItem = data.itemList?.let { CommonUtils.getSafely(position, it) } as? TabItemSnippetType1Data
        if (tabItem != null) {
            handleClickActionEvent(tabItem.clickAction)

            handleSecondaryClickActions(tabItem)
        }
    }

    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "HEADER"
        )

        handleClickActionEvent(data?.clickAction)

        handleSecondaryClickActions(data)
    }

    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "SEE_MORE"
        )

        handleClickActionEvent(
            data?.rightButtonData?.clickAction
        )

        handleSecondaryClickActions(
            data?.rightButtonData
        )
    }

    override fun onImageInfoTopRightIconClicked(
        cardData: ImageAspirationCardData?
    ) {

        // Tracks before any network check.
        AnalyticsHelper
            .trackWidgetClick(
                cardData,
                if (cardData?.topRightSelectableIconData?.isSelected == true)
                    "BOOKMARK_ICON"
                else
                    "UNMARK_ICON",
                null
            )

        // Ends after tracking when no activity is held.
        val activity = activity ?: return
        if (!NetworkUtils.isNetworkAvailable(
                activity
            )
        ) {
            // Offline shows the toast and stops.
            CalvizoUiHelpers.showResourceToast(
                R.string.emptycases_no_internet,
                0,
                "getString(...)"
            )

            return
        }

        // Unlike the unbounded card variant, missing icon data ends the method after the network
        // check.
        val selectableIconData = cardData?.topRightSelectableIconData ?: return

        // The action follows the icon's current selection.
        handleClickActionEvent(
            when (
                selectableIconData.isSelected == true
            ) {
                true ->
                    selectableIconData
                        .selectedIcon

                else ->
                    selectableIconData
                        .unselectedIcon
            }?.clickAction
        )

        handleSecondaryClickActions(
            when (
                selectableIconData.isSelected == true
            ) {
                true ->
                    selectableIconData
                        .selectedIcon

                else ->
                    selectableIconData
                        .unselectedIcon
            }
        )
    }

}

/**
 * Interaction type that category cards pass when they mark themselves active; the vertical
 * selectable snippet uses the same text literally.
 */
private const val LIKELIHOOD_USER = "USER"
