/*
 * Wraps an existing LibInteractionBridge so that the shared UI library can be served through the
 * quick delivery module, while almost all behaviour stays with the wrapped bridge. Nearly every
 * override passes its arguments straight to the delegate and returns its result. Any interface
 * member that is not overridden reaches the delegate through Kotlin interface delegation. Two
 * methods add logic of their own. getActionDataType asks the default type resolver first, then a
 * large table of payload classes keyed by action type string, then the payment kit and wallet kit
 * resolvers. getResizedImageUrl rewrites urls on supported hosts into a /cdn-cgi/image/
 * transformation url and defers to the delegate whenever it produces no url.
 */
package com.daldelia.quickdelivery.base.init

import android.content.Context
import android.net.Uri
import android.view.View
import com.calvizo.calvizoCommonsKit.actions.CartShareIntentShownActionData
import com.calvizo.calvizoCommonsKit.actions.CartSharePreviewShownActionData
import com.calvizo.calvizoCommonsKit.actions.RevertSnippetStateData
import com.calvizo.calvizoCommonsKit.actions.SaveDebounceSuccessActionData
import com.calvizo.calvizoCommonsKit.actions.updatecart.UpdateCartActionData
import com.calvizo.calvizoCommonsKit.base.action.HandleFileUploadActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.TooltipV2ActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddBundleProductObserver
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddDismissedComponentIdData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddProductBundleOfferData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddRemoveChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddScrollObserverData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddToBundleData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddToSearchHistoryActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddUpdateChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateToolbarActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CancelPendingDelayedActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CheckCameraPermission
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CheckFormFieldValidityActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ClearCacheActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ConsumeActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ContainerSelectionUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DecompressActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DelayedActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DeleteAccountActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DismissBottomSheetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.EvaluateShipmentActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ExternalDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FilterOptionActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FinishCart
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FragmentOperationActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InvalidatePrefetchedPageResponse
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.LogoutActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.MaxTriggerActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.MicSearchActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.NavigateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.NoInternetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ObserveDatabaseActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenAgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenCameraActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFilterActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFullScreenMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenWebViewForResultActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PageRefreshActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostAdapterUpdateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostCartDbUpdateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostPageRenderActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ProductCardLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PromotionApplyData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PromotionRemoveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdRefreshCrystalData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RecommendationActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RedirectToPaymentsActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCachedOfferStateMapData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCompoundButtonGroupItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveFavouriteUnmarkedProduct
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveFromBundleData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveMediaMetaFromKeyValueActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveObserversActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemovePrintConfigActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveProductBundleOfferData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveSubscriberActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveTooltipData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveWidgetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RepeatingActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ResetFormElementIdsActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ResetFormIdActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SaveActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SaveStatusBarThemeData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SendFormActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetOfferStripGlobalData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetPrintConfigActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetProductDetails
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetSplitForCollapsableVerticalActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShakeActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShareActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowOverlayMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowRemainingCartAmountToastData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowSnackBarActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowToastActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SplitActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SubmitAlternateAddressActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SubmitAlternateContactActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SuppressRecyclerViewData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SwitchOrderData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ToolTipActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerHapticFeedback
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateActiveSnippetPosition
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateAddressFormFieldActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateAgeConsentStateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateCartLoadingStatusActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateCheckoutEtaData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContactSnippetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateFormFieldSnippetType2
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLastProductAddedEtaData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLocationTagActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMapMotionProgress
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMediaPreviewSnippet
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOnScroll
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePageLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePaginationData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePromiseTimeData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRecommendationHeader
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRecommendationPills
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRecommendationRail
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRewardSnippetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateScrollToTopSnippet
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSearchApiParamsActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStatusBarConfigData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UploadPersonalisedCardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UploadToS3ActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UserDelightActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.VariantUpdateActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderBottomSheetData
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeActionData
import com.calvizo.calvizoCommonsKit.base.data.OpenAppRatingAction
import com.calvizo.calvizoCommonsKit.base.data.OpenChatSupportData
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.data.interaction.OpenDialerAction
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceMultipliers
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceTier
import com.calvizo.calvizoCommonsKit.cart.actions.AddBundleToCartActionData
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.UpdateBundleProductsActionData
import com.calvizo.calvizoCommonsKit.cart.actions.UpdateCustomisationActionData
import com.calvizo.calvizoCommonsKit.models.AddressData
import com.calvizo.calvizoCommonsKit.models.OnBackPressActions
import com.calvizo.calvizoCommonsKit.models.PickMediaAction
import com.calvizo.calvizoCommonsKit.models.RemoveCompoundButtonFromReceiverProductCard
import com.calvizo.calvizoCommonsKit.models.RequestAppPermissionPromptData
import com.calvizo.calvizoCommonsKit.models.TransformationImageDimension
import com.calvizo.calvizoCommonsKit.models.UpdateFormElementData
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.models.UpdateSplashData
import com.calvizo.calvizoCommonsKit.models.interaction.RuleValidationData
import com.calvizo.calvizoCommonsKit.models.interaction.SnippetListUpdaterActionData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyOverlayConfig
import com.calvizo.calvizoCommonsKit.ui.interaction.models.AddItemToCartActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.CopyToClipboardData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.UpdateEtaActionData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.CropPropsWithChoice
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleData
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.commonWidgetizedUiKit.models.actions.AddOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.actions.CachePageAction
import com.calvizo.commonWidgetizedUiKit.models.actions.CachePageActionV2
import com.calvizo.commonWidgetizedUiKit.models.actions.CountryCode
import com.calvizo.commonWidgetizedUiKit.models.actions.PerformAddressOperation
import com.calvizo.commonWidgetizedUiKit.models.actions.RefreshSnippetData
import com.calvizo.commonWidgetizedUiKit.models.actions.RemoveCBFActionData
import com.calvizo.commonWidgetizedUiKit.models.actions.RemoveOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.actions.RemoveTagActionData
import com.calvizo.commonWidgetizedUiKit.models.actions.SaveFallbackResponseAction
import com.calvizo.commonWidgetizedUiKit.models.actions.SearchSnippets
import com.calvizo.commonWidgetizedUiKit.models.actions.UpdatePtState
import com.calvizo.commonWidgetizedUiKit.models.actions.UpdateRangeSnippetProperties
import com.calvizo.commonWidgetizedUiKit.models.actions.UpdateSnippetListUpdaterData
import com.calvizo.commonWidgetizedUiKit.models.actions.UpdateSubscribersAction
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.UpdateBottomSheetPropertiesActionDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.UpdateBottomSheetPropertiesData
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.deprecatedBottomSheet.OpenCwBottomSheetData
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.deprecatedBottomSheet.OpenItemSelectionBottomSheet
import com.calvizo.commonWidgetizedUiKit.models.actions.dialog.OpenCwDialogData
import com.calvizo.commonWidgetizedUiKit.models.actions.dialog.OpenCwDialogDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.PerformOperationOnSavedSnippets
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData.TriggerFormValidations
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddPageStickySnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddRecommendationsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveContainerSnippetChildrenPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemovePageStickySnippets
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveRecommendationsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsRangePayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateStickySnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpsertSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.constants.AddChildSnippetsPayload
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.base.action.PrefetchMediaActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.AddAerobarActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.DismissOfseBottomSheetActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.ItemSelectionActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenAddCardPage
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenEMIBottomSheet
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenMapActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenPaymentOptionsBottomSheetData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenPdpActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenSelectPaymentPageActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenVariantBottomSheetDataV2
import com.daldelia.quickdelivery.base.action.blinkitaction.PdpGalleryData
import com.daldelia.quickdelivery.base.action.blinkitaction.PriceConfigData
import com.daldelia.quickdelivery.base.action.blinkitaction.ReceiverDetailsActions
import com.daldelia.quickdelivery.base.action.blinkitaction.RefreshAddress
import com.daldelia.quickdelivery.base.action.blinkitaction.RemoveKeyValueActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.SaveRuleSetActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.ShareSnapshotActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.StoreFavouritesActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePreviewSnippetData
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePrintConfigDataRequest
import com.daldelia.quickdelivery.base.action.blinkitaction.ValidateAndRemoveFromCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels.QdInsertWidgetActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.payment.PaymentActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.SaveKeyValueActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.wallet.WalletActionData
import com.daldelia.quickdelivery.base.action.popup.ScratchCardData
import com.daldelia.quickdelivery.common.helpers.ImageFormatHelper
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions.CrystalActionApiData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions.UpdateCrystalSnippetActionData
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas.PaasBottomSheetResponse
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftWrapSelectionData
import com.daldelia.quickdelivery.ui.screens.gifting.models.SavePersonalisedCardData
import com.daldelia.quickdelivery.ui.screens.print.models.DeleteFileData
import com.daldelia.quickdelivery.ui.screens.print.models.EditPhotoActionData
import com.daldelia.quickdelivery.ui.screens.print.models.FileValidateResponse
import com.daldelia.quickdelivery.ui.screens.print.models.OpenPrintBottomSheetData
import com.zomato.ui.atomiclib.data.ColorBucket
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.config.LoaderData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.providers.TypeResolver
import com.zomato.ui.atomiclib.utils.recycler.AsyncLayoutInflaterFactory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.atomiclib.utils.video.toro.VideoController
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.init.providers.LibInteractionBridge
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import com.zomato.walletkit.WalletKitSdk
import payments.zomato.paymentkit.common.ActionTypeResolver
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Holds no state besides delegate, so every call reads fresh values from the wrapped bridge and
 * nothing is cached here. The explicit overrides forward exactly as the by delegate clause would
 * for members left out. Because delegate is a public val, callers can reach the wrapped bridge
 * directly. Doing so skips the action table and the image url rewriting, so code that needs either
 * must call through this class.
 */
class QuickDeliveryUiKitBridge(
    val delegate: LibInteractionBridge
) : LibInteractionBridge by delegate {

    /**
     * Binding is left entirely to the delegate; this bridge attaches nothing of its own to the
     * view.
     */
    override fun bindView(view: View) {
        delegate.bindView(view)
    }

    /** The quick delivery library's tracking provider, for the callers that track a map of event properties. */
    fun provideAnalyticsTrackingHelper(): AnalyticsTrackingProvider = AnalyticsTrackingProvider()

    /**
     * Returns the delegate's factory unchanged, including null when the delegate supplies none, so
     * callers must handle a missing factory themselves.
     */
    override fun getLayoutInflaterFactory(): AsyncLayoutInflaterFactory? {
        return delegate.getLayoutInflaterFactory()
    }

    /**
     * The device and display queries from here to getCountryCode read from the delegate on each
     * call. A change in the delegate's answer, such as a theme switch, therefore shows up on the
     * next call without any reset here.
     */
    override fun isTablet(): Boolean {
        return delegate.isTablet()
    }

    override fun isDarkTheme(): Boolean {
        return delegate.isDarkTheme()
    }

    override fun isRtl(): Boolean {
        return delegate.isRtl()
    }

    /**
     * The locale string is passed through untouched, with no normalisation or default, so whatever
     * format the delegate uses reaches the caller.
     */
    override fun getLocale(): String {
        return delegate.getLocale()
    }

    /**
     * The country code is forwarded as is; this bridge keeps no country data of its own to
     * override it.
     */
    override fun getCountryCode(): String {
        return delegate.getCountryCode()
    }

    /**
     * Exceptions are reported only through the delegate and are not logged here, unlike the
     * rounding failure in getResizedImageUrl, which goes to Timber.
     */
    override fun logException(e: Throwable) {
        delegate.logException(e)
    }

    /**
     * The source name comes from the delegate; trackSnippetView below takes a sourceName from its
     * own caller instead of reading this value.
     */
    override fun getSourceName(): String {
        return delegate.getSourceName()
    }

    /**
     * A single parameterless experiment flag from the delegate; no experiment name or key is
     * involved at this level.
     */
    override fun isExperimentEnabled(): Boolean {
        return delegate.isExperimentEnabled()
    }

    /**
     * The video id and url go to the delegate as given. Pairing this with evictVideoCache under
     * the same videoId is left to callers and the delegate.
     */
    override fun prefetchVideo(videoId: Long, url: String) {
        delegate.prefetchVideo(videoId, url)
    }

    /**
     * Eviction takes a cache key as well as the video id, and both are forwarded together without
     * change.
     */
    override fun evictVideoCache(videoId: Long, cacheKey: String) {
        delegate.evictVideoCache(videoId, cacheKey)
    }

    /**
     * The spread operator passes each array element on as a separate vararg argument. Passing vars
     * without it would not compile, since an Array<out String?> cannot stand in for individual
     * String? arguments.
     */
    override fun sendTrackingEvents(vararg vars: String?) {
        delegate.sendTrackingEvents(*vars)
    }

    /**
     * Maps an action type string to the Type used for its payload, or returns null when no
     * resolver knows the string. Lookup runs in three stages: the library's default resolver with
     * the delegate, then the table below, then ActionTypeResolver and finally WalletKitSdk. For
     * example, "add_to_cart" yields AtcActionData unless the default resolver already claims that
     * key. A key listed nowhere here reaches WalletKitSdk only after ActionTypeResolver returns
     * null for it.
     */
    override fun getActionDataType(actionType: String): Type? {
        // The default resolver is consulted first, so a key it knows wins over the same key in the
        // table below. Adding a key to the table that the default resolver already maps therefore
        // has no effect.
        val resolvedType = TypeResolver.TypeResolverDefaults.resolveType(delegate, actionType)
        // Only a non-null answer ends the lookup; null means the default resolver does not know
        // the key, and the quick delivery table is tried next.
        if (resolvedType != null) {
            return resolvedType
        }
        // Matching is exact and case-sensitive on the raw string, so "Add_To_Cart" falls through
        // to the else branch. Some keys share a class: "open_bottomsheet_upload_options" and
        // "open_photo_picker" both give UploadFileData, and "dismiss_bottom_sheet" and
        // "dismiss_item_selection_bottom_sheet" both give DismissBottomSheetActionData. Keys such
        // as "refresh_page" and "discard_cart" give TypeToken<Any>, which names no model class, so
        // a payload is read as a generic structure. The else branch uses ActionTypeResolver's
        // answer when it is non-null, otherwise WalletKitSdk's, which may itself be null.
        return when (actionType) {
            "show_tooltip_v2" -> TooltipV2ActionData::class.java
            "update_form_element_data" -> UpdateFormElementData::class.java
            "update_cart_loading_status" -> UpdateCartLoadingStatusActionData::class.java
            "update_categories_state" -> UpdateStateActionData::class.java
            "add_remove_child_snippets" -> AddRemoveChildSnippetsData::class.java
            "wallet_action" -> WalletActionData::class.java
            "show_overlay_media" -> ShowOverlayMediaActionData::class.java
            "show_snack_bar" -> ShowSnackBarActionData::class.java
            "edit_photo" -> EditPhotoActionData::class.java
            "calvizo_deeplink" -> CalvizoDeeplinkActionData::class.java
            "remove_meta_from_key_value_cache" -> RemoveMediaMetaFromKeyValueActionData::class.java
            "update_loader_button" -> UpdateLoaderButtonData::class.java
            "save_personalised_card_data" -> SavePersonalisedCardData::class.java
            "update_promise_time_data" -> UpdatePromiseTimeData::class.java
            "add_overlay_components" -> AddOverlayComponents::class.java
            "remove_promo_code" -> PromotionRemoveData::class.java
            "revert_snippet_state" -> RevertSnippetStateData::class.java
            "user_delight_animation" -> UserDelightActionData::class.java
            "refresh_address" -> RefreshAddress::class.java
            "open_bottomsheet_upload_options" -> UploadFileData::class.java
            "remove_overlay_components" -> RemoveOverlayComponents::class.java
            "n_times_action" -> MaxTriggerActionData::class.java
            "set_print_config" -> SetPrintConfigActionData::class.java
            "dismiss_ofse_bottom_sheet" -> DismissOfseBottomSheetActionData::class.java
            "check_receiver_details" -> ReceiverDetailsActions.CheckReceiverDetailsAction::class.java
            "scroll_to_snippet_id" -> ScrollToSnippetIdActionData::class.java
            "open_cancel_order_bottom_sheet" -> CancelOrderBottomSheetData::class.java
            "recommendation_action" -> RecommendationActionData::class.java
            "open_select_payment_page" -> OpenSelectPaymentPageActionData::class.java
            "pick_media" -> PickMediaAction::class.java
            "remove_container_snippet_children" -> RemoveContainerSnippetChildrenPayload::class.java
            "update_age_consent_state" -> UpdateAgeConsentStateActionData::class.java
            "save_image_edit_properties" -> CropPropsWithChoice::class.java
            "observe_database" -> ObserveDatabaseActionData::class.java
            "add_snippets" -> AddSnippetsPayload::class.java
            "update_selected_id" -> ContainerSelectionUpdaterData::class.java
            "save_snippet_rule_set" -> SaveRuleSetActionData::class.java
            "apply_same_receiver_details_to_all" -> ReceiverDetailsActions.ApplySameReceiverDetailsToAllActionData::class.java
            "set_gift_wrap_selection" -> GiftWrapSelectionData::class.java
            "update_checkout_eta" -> UpdateCheckoutEtaData::class.java
            "dismiss_overlay_media" -> object : TypeToken<Any>() {}.type
            "open_bottom_sheet_v2" -> OpenCwBottomSheetDataV2::class.java
            "cancel_pending_delayed_actions" -> CancelPendingDelayedActionData::class.java
            "payment_action" -> PaymentActionData::class.java
            "ask_notification_permission" -> object : TypeToken<Any>() {}.type
            "upload_to_s3" -> UploadToS3ActionData::class.java
            "set_product_card_loading_state" -> ProductCardLoadingStateData::class.java
            "remove_cached_offer_state_map" -> RemoveCachedOfferStateMapData::class.java
            "perform_operation_on_saved_snippets" -> PerformOperationOnSavedSnippets::class.java
            "change_page_uri" -> ChangePageUriActionData::class.java
            "clear_eta" -> object : TypeToken<Any>() {}.type
            "clear_cache" -> ClearCacheActionData::class.java
            "set_offer_strip_global_data" -> SetOfferStripGlobalData::class.java
            "save_fallback_response" -> SaveFallbackResponseAction::class.java
            "fetch_api" -> FetchApiActionData::class.java
            "add_item_to_cart" -> AddItemToCartActionData::class.java
            "open_app_rating" -> OpenAppRatingAction::class.java
            "add_to_bundle" -> AddToBundleData::class.java
            "save_debounce_success" -> SaveDebounceSuccessActionData::class.java
            "update_active_snippet_position" -> UpdateActiveSnippetPosition::class.java
            "delete_file" -> DeleteFileData::class.java
            "update_splash_data" -> UpdateSplashData::class.java
            "logout" -> LogoutActionData::class.java
            "modify_cart" -> CalvizoModifyCartActionData::class.java
            "open_payment_options_bottom_sheet" -> OpenPaymentOptionsBottomSheetData::class.java
            "discard_cart" -> object : TypeToken<Any>() {}.type
            "shake_action" -> ShakeActionData::class.java
            "update_contact_snippets" -> UpdateContactSnippetActionData::class.java
            "delete_account" -> DeleteAccountActionData::class.java
            "update_subscribers" -> UpdateSubscribersAction::class.java
            "update_variant" -> VariantUpdateActionData::class.java
            "trigger_form_validations" -> TriggerFormValidations::class.java
            "save_status_bar_theme" -> SaveStatusBarThemeData::class.java
            "update_price_config" -> PriceConfigData::class.java
            "update_page_loading_state" -> UpdatePageLoadingStateData::class.java
            "view_promo_details" -> object : TypeToken<Any>() {}.type
            "update_partial_snippet_data" -> UpdatePartialSnippetData::class.java
            "update_status_bar_config" -> UpdateStatusBarConfigData::class.java
            "open_cw_dialog_v2" -> OpenCwDialogDataV2::class.java
            "delayed_action" -> DelayedActionData::class.java
            "cart_share_preview_shown" -> CartSharePreviewShownActionData::class.java
            "cache_page_v2" -> CachePageActionV2::class.java
            "update_sticky_overlay_config" -> StickyOverlayConfig::class.java
            "update_scroll_to_top_snippet" -> UpdateScrollToTopSnippet::class.java
            "update_loading_state" -> UpdateLoadingStateData::class.java
            "perform_address_operation" -> PerformAddressOperation::class.java
            "add_update_alternate_contact" -> SubmitAlternateContactActionData::class.java
            "add_customisation_option" -> AddCustomisationOption::class.java
            "update_cart" -> UpdateCartActionData::class.java
            "on_back_press_actions" -> OnBackPressActions::class.java
            "share_details" -> ShareActionData::class.java
            "open_camera" -> OpenCameraActionData::class.java
            "open_fullscreen_media" -> OpenFullScreenMediaActionData::class.java
            "open_map" -> OpenMapActionData::class.java
            "open_pdp" -> OpenPdpActionData::class.java
            "open_dialer" -> OpenDialerAction::class.java
            "open_dialog" -> CalvizoGenericDialogData::class.java
            "remove_favourite_unmarked_product" -> RemoveFavouriteUnmarkedProduct::class.java
            "upload_personalised_card" -> UploadPersonalisedCardActionData::class.java
            "open_cw_dialog" -> OpenCwDialogData::class.java
            "remove_tooltip" -> RemoveTooltipData::class.java
            "copy_to_clipboard" -> CopyToClipboardData::class.java
            "navigate_page" -> NavigateActionData::class.java
            "update_search_api_params" -> UpdateSearchApiParamsActionData::class.java
            "add_dismissed_component_id" -> AddDismissedComponentIdData::class.java
            "update_pt_state" -> UpdatePtState::class.java
            "clear_order_count" -> object : TypeToken<Any>() {}.type
            "update_product_customisation" -> UpdateCustomisationActionData::class.java
            "select_country_code" -> CountryCode::class.java
            "open_scratch_card" -> ScratchCardData::class.java
            "ignore_encrypted_files" -> object : TypeToken<Any>() {}.type
            "update_snippet_list" -> SnippetListUpdaterActionData::class.java
            "remove_customisation_option" -> RemoveCustomisationOption::class.java
            "item_selection_action" -> ItemSelectionActionData::class.java
            "add_page_sticky_snippets" -> AddPageStickySnippetsPayload::class.java
            "update_eta" -> UpdateEtaActionData::class.java
            "insert_widget" -> QdInsertWidgetActionData::class.java
            "remove_observers" -> RemoveObserversActionData::class.java
            "dismiss_bottom_sheet" -> DismissBottomSheetActionData::class.java
            "update_snippets" -> UpdateSnippetPayload::class.java
            "show_remaining_amount_toast" -> ShowRemainingCartAmountToastData::class.java
            "split_actions" -> SplitActionsData::class.java
            "update_preview_snippet" -> UpdatePreviewSnippetData::class.java
            "refresh_page" -> object : TypeToken<Any>() {}.type
            "remove_page_sticky_snippets" -> RemovePageStickySnippets::class.java
            "post_cart_db_update_action" -> PostCartDbUpdateActionData::class.java
            "post_adapter_update_action" -> PostAdapterUpdateActionData::class.java
            "update_recommendation_header" -> UpdateRecommendationHeader::class.java
            "open_chat_support" -> OpenChatSupportData::class.java
            "cache_page" -> CachePageAction::class.java
            "add_update_child_snippets" -> AddUpdateChildSnippetsData::class.java
            "post_page_render_action" -> PostPageRenderActionData::class.java
            "enable_notification_permission" -> PermissionRationaleData::class.java
            "validate_and_remove_from_cart" -> ValidateAndRemoveFromCartActionData::class.java
            "update_recommendation_pills" -> UpdateRecommendationPills::class.java
            "add_to_cart" -> AtcActionData::class.java
            "update_pagination_data" -> UpdatePaginationData::class.java
            "share_snapshot" -> ShareSnapshotActionData::class.java
            "remove_key_value" -> RemoveKeyValueActionData::class.java
            "add_aerobar" -> AddAerobarActionData::class.java
            "open_tip_cart" -> OpenTipCartAction::class.java
            "remove_subscriber" -> RemoveSubscriberActionData::class.java
            "reset_form_element_ids" -> ResetFormElementIdsActionData::class.java
            "redirect_to_payments" -> RedirectToPaymentsActionData::class.java
            "show_tooltip" -> ToolTipActionData::class.java
            "open_photo_picker" -> UploadFileData::class.java
            "remove_recommendation" -> RemoveRecommendationsPayload::class.java
            "qd_open_generic_bottom_sheet" -> QdGenericBottomSheetData::class.java
            "check_camera_permission" -> CheckCameraPermission::class.java
            "animate_toolbar" -> AnimateToolbarActionData::class.java
            "refresh_crystal" -> QdRefreshCrystalData::class.java
            "dismiss_page" -> DismissActionItemData::class.java
            "update_bundle_products" -> UpdateBundleProductsActionData::class.java
            "send_form_data" -> SendFormActionData::class.java
            "open_filter_bottom_sheet" -> OpenFilterActionData::class.java
            "set_product_details" -> SetProductDetails::class.java
            "set_split_for_collapsable_vertical" -> SetSplitForCollapsableVerticalActionData::class.java
            "update_range_snippet_properties" -> UpdateRangeSnippetProperties::class.java
            "deeplink" -> DeeplinkActionData::class.java
            "delete_non_hybrid_cart_items" -> ActionItemData::class.java
            "update_selection_action" -> UpdateSelectionActionData::class.java
            "add_scroll_observer" -> AddScrollObserverData::class.java
            "remove_snippets" -> RemoveSnippetsPayload::class.java
            "custom_alert" -> object : TypeToken<Any>() {}.type
            "remove_cbf_item" -> RemoveCBFActionData::class.java
            "handle_file_upload" -> HandleFileUploadActionData::class.java
            "update_address_form_field" -> UpdateAddressFormFieldActionData::class.java
            "reset_product_customisation" -> object : TypeToken<Any>() {}.type
            "open_web_view_for_result" -> OpenWebViewForResultActionData::class.java
            "app_permission_prompt" -> RequestAppPermissionPromptData::class.java
            "repeating_action" -> RepeatingActionsData::class.java
            "upsert_snippets" -> UpsertSnippetsPayload::class.java
            "trigger_observers" -> TriggerObserversActionData::class.java
            "add_recommendation" -> AddRecommendationsPayload::class.java
            "store_data" -> StoreFavouritesActionData::class.java
            "add_bundle_to_cart" -> AddBundleToCartActionData::class.java
            "add_child_snippets" -> AddChildSnippetsPayload::class.java
            "update_on_scroll" -> UpdateOnScroll::class.java
            "create_update_delete_snippet" -> UpdateCrystalSnippetActionData::class.java
            "search_snippets" -> SearchSnippets::class.java
            "save_actions" -> SaveActionsData::class.java
            "update_reward_snippet" -> UpdateRewardSnippetData::class.java
            "update_location_tags" -> UpdateLocationTagActionData::class.java
            "trigger_haptic_feedback" -> TriggerHapticFeedback::class.java
            "remove_tag" -> RemoveTagActionData::class.java
            "update_bottom_sheet_properties_v2" -> UpdateBottomSheetPropertiesActionDataV2::class.java
            "show_toast" -> ShowToastActionData::class.java
            "call_crystal_actions_api" -> CrystalActionApiData::class.java
            "open_add_bank_card_page" -> OpenAddCardPage::class.java
            "remove_product_bundle_info" -> RemoveProductBundleOfferData::class.java
            "prefetch_media" -> PrefetchMediaActionData::class.java
            "update_print_config" -> UpdatePrintConfigDataRequest::class.java
            "trigger_in_app_update" -> InAppUpdateData::class.java
            "open_bottom_sheet" -> OpenCwBottomSheetData::class.java
            "check_form_field_validity" -> CheckFormFieldValidityActionData::class.java
            "remove_compound_button_group_item" -> RemoveCompoundButtonGroupItemData::class.java
            "modify_cart_from_receiver_form_data" -> ReceiverDetailsActions.ModifyCartFromReceiverFormDataActionData::class.java
            "remove_print_config" -> RemovePrintConfigActionData::class.java
            "show_gallery" -> PdpGalleryData::class.java
            "update_media_preview_snippet" -> UpdateMediaPreviewSnippet::class.java
            "update_recommendation_rail" -> UpdateRecommendationRail::class.java
            "remove_compound_button_from_receiver_product_card" -> RemoveCompoundButtonFromReceiverProductCard::class.java
            "no_internet_action" -> NoInternetActionData::class.java
            "refresh_aerobars" -> object : TypeToken<Any>() {}.type
            "open_variant_bottom_sheet_v2" -> OpenVariantBottomSheetDataV2::class.java
            "finish_cart" -> FinishCart::class.java
            "cart_share_intent_shown" -> CartShareIntentShownActionData::class.java
            "add_bundle_product_observer" -> AddBundleProductObserver::class.java
            "update_edit_preview_data" -> PaasBottomSheetResponse::class.java
            "calvizo_open_external_link" -> ExternalDeeplinkActionData::class.java
            "update_sticky_snippet" -> UpdateStickySnippetPayload::class.java
            "open_age_consent_bottom_sheet" -> OpenAgeConsentDialogActionData::class.java
            "apply_promo_code" -> PromotionApplyData::class.java
            "remove_widget" -> RemoveWidgetActionData::class.java
            "update_app_bar_expansion_progress" -> UpdateMapMotionProgress::class.java
            "add_page_sticky_components" -> CwPageLevelStickyDetails::class.java
            "open_emi_bottom_sheet" -> OpenEMIBottomSheet::class.java
            "add_receiver_product_card" -> ReceiverDetailsActions.AddReceiverProductCard::class.java
            "open_print_bottom_sheet" -> OpenPrintBottomSheetData::class.java
            "decompress_action" -> DecompressActionData::class.java
            "remove_from_bundle" -> RemoveFromBundleData::class.java
            "page_refresh" -> PageRefreshActionData::class.java
            "refresh_snippet" -> RefreshSnippetData::class.java
            "switch_order" -> SwitchOrderData::class.java
            "keyboard_action" -> KeyboardActionData::class.java
            "dismiss_item_selection_bottom_sheet" -> DismissBottomSheetActionData::class.java
            "add_update_alternate_address" -> SubmitAlternateAddressActionData::class.java
            "toggle_veg_mode" -> object : TypeToken<Any>() {}.type
            "open_item_selection_bottom_sheet" -> OpenItemSelectionBottomSheet::class.java
            "check_validity_for_receiver_details" -> ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData::class.java
            "save_key_value" -> SaveKeyValueActionData::class.java
            "open_print_preview" -> FileValidateResponse::class.java
            "mic_search" -> MicSearchActionData::class.java
            "remove_snippets_range" -> RemoveSnippetsRangePayload::class.java
            "add_product_bundle_info" -> AddProductBundleOfferData::class.java
            "notify_me" -> NotifyMeActionData::class.java
            "invalidate_prefetched_page_response" -> InvalidatePrefetchedPageResponse::class.java
            "remove_from_cart" -> RfcActionData::class.java
            "update_bottom_sheet_properties" -> UpdateBottomSheetPropertiesData::class.java
            "api_call_on_tap" -> ApiCallActionData::class.java
            "update_form_field_snippet_type_2" -> UpdateFormFieldSnippetType2::class.java
            "consume_actions" -> ConsumeActionsData::class.java
            "update_last_added_product_eta" -> UpdateLastProductAddedEtaData::class.java
            "update_snippet_list_updater_data" -> UpdateSnippetListUpdaterData::class.java
            "reset_form_id_data" -> ResetFormIdActionData::class.java
            "update_address" -> AddressData::class.java
            "evaluate_shipment_action" -> EvaluateShipmentActionData::class.java
            "suppress_recycler_view" -> SuppressRecyclerViewData::class.java
            "evaluate_rules_and_perform_action" -> RuleValidationData::class.java
            "select_address" -> SelectAddressData::class.java
            "update_selection" -> FilterOptionActionData::class.java
            "add_to_search_history" -> AddToSearchHistoryActionData::class.java
            "fragment_operation_action" -> FragmentOperationActionData::class.java
            else -> ActionTypeResolver.resolveActionType(actionType) ?: WalletKitSdk.getActionDataType(actionType)
        }
    }

    /**
     * Action handling does not use the table in getActionDataType. Every ActionItemData, including
     * null, goes to the delegate with the callback, so resolving a payload type and performing the
     * action are separate steps.
     */
    override fun handleAction(
        context: Context,
        actionItemData: ActionItemData?,
        callback: ApiCallCallback?
    ) {
        // The callback is passed on as is; whether and when it is invoked is up to the delegate.
        delegate.handleAction(context, actionItemData, callback)
    }

    /**
     * Builds the rows for a tab snippet by handing every argument to the delegate. The returned
     * MutableList is the very list the delegate returned, so a caller that changes it changes that
     * list.
     */
    override fun buildTabSnippetData(
        list: List<SnippetResponseData?>?,
        showTabs: Boolean,
        snippetMapper: Function1<SnippetResponseData?, List<UniversalRvData?>>?,
        activeTabSnippet: BaseTabSnippet?,
        allTabs: List<BaseTabSnippet?>?,
        isNewTab: Boolean,
        renderersMap: HashMap<String?, UniversalRvData?>?,
        onTabSelectedItem: Function1<Int?, Unit>?,
        tooltipContainers: List<ZTooltipDataContainer?>?
    ): MutableList<UniversalRvData?> {
        // Arguments are positional. showTabs and isNewTab are both Boolean, so swapping them would
        // still compile and silently change which flag the delegate sees.
        return delegate.buildTabSnippetData(
            list, showTabs, snippetMapper, activeTabSnippet,
            allTabs, isNewTab, renderersMap, onTabSelectedItem, tooltipContainers
        )
    }

    /**
     * The flag and state queries from here to isAccessibilityEnabled are one-line forwards with no
     * default of their own, so each value depends wholly on the delegate at call time.
     */
    override fun isFeatureEnabled(): Boolean = delegate.isFeatureEnabled()

    override fun isLargeScreen(): Boolean = delegate.isLargeScreen()

    /**
     * isOnline and isNetworkAvailable are separate delegate calls and neither is derived from the
     * other here, so they can disagree if the delegate computes them differently.
     */
    override fun isOnline(): Boolean = delegate.isOnline()

    /**
     * isDebuggable and isDebugBuild are also two distinct delegate calls; this bridge does not tie
     * them together.
     */
    override fun isDebuggable(): Boolean = delegate.isDebuggable()

    override fun isNetworkAvailable(): Boolean = delegate.isNetworkAvailable()

    override fun isAppInForeground(): Boolean = delegate.isAppInForeground()

    /**
     * getUserAgent may return null, and the nullable value is passed through with no fallback
     * string.
     */
    override fun getUserAgent(): String? = delegate.getUserAgent()

    override fun isDebugBuild(): Boolean = delegate.isDebugBuild()

    /**
     * Login state is read from the delegate on every call, so it follows a login or logout without
     * any refresh here.
     */
    override fun isLoggedIn(): Boolean = delegate.isLoggedIn()

    override fun isAccessibilityEnabled(): Boolean = delegate.isAccessibilityEnabled()

    /**
     * log, reportMessage and logWithTag each reach a different delegate method, and the message
     * text is never altered or prefixed here.
     */
    override fun log(message: String) {
        delegate.log(message)
    }

    override fun reportMessage(message: String) {
        delegate.reportMessage(message)
    }

    override fun logWithTag(tag: String, message: String) {
        delegate.logWithTag(tag, message)
    }

    /**
     * A null flag name is forwarded as null; any check on it happens in the delegate.
     */
    override fun updateFlag(flag: String?, value: Boolean) {
        delegate.updateFlag(flag, value)
    }

    /**
     * Position and playing state go to the delegate keyed by videoUrl, unlike the prefetch and
     * eviction calls above, which use a numeric videoId.
     */
    override fun updateVideoState(videoUrl: String, position: Long, isPlaying: Boolean) {
        delegate.updateVideoState(videoUrl, position, isPlaying)
    }

    /**
     * Session id and page count are read from the delegate on each call rather than stored, so
     * they follow any change the delegate makes.
     */
    override fun getSessionId(): String = delegate.getSessionId()

    override fun getPageCount(): Int = delegate.getPageCount()

    /**
     * The cached and stored Boolean getters return nullable values and pass null through, so
     * callers must tell null apart from false themselves.
     */
    override fun getCachedBoolean(): Boolean? = delegate.getCachedBoolean()

    override fun isCacheValid(): Boolean = delegate.isCacheValid()

    override fun getCachedFlag(): Boolean? = delegate.getCachedFlag()

    override fun getStoredBoolean(): Boolean? = delegate.getStoredBoolean()

    /**
     * A null type is accepted and forwarded; the delegate decides which list, if any, belongs to
     * it.
     */
    override fun getLoaders(type: String?): List<LoaderData>? = delegate.getLoaders(type)

    /**
     * The animation key is forwarded unchanged. A null or unknown key yields whatever the delegate
     * returns, possibly null.
     */
    override fun getAnimationData(animationKey: String?): AnimationData? {
        return delegate.getAnimationData(animationKey)
    }

    /**
     * Colour tokens resolve in two steps through the delegate. getTokenForKey turns a key into a
     * ColorBucket, and getTokenColor turns that bucket into a colour Int for the given context.
     * Either step may return null.
     */
    override fun getTokenColor(context: Context, token: ColorBucket): Int? {
        return delegate.getTokenColor(context, token)
    }

    override fun getTokenForKey(key: String?): ColorBucket? {
        return delegate.getTokenForKey(key)
    }

    /**
     * Both interaction getters take the same provider. getInteractionData's list holds non-null
     * elements while getInteractionItems allows null elements, and each returns the delegate's
     * list directly.
     */
    override fun getInteractionData(snippetInteractionProvider: UILibBaseSnippetInteractionProvider): List<Any> {
        return delegate.getInteractionData(snippetInteractionProvider)
    }

    override fun getInteractionItems(snippetInteractionProvider: UILibBaseSnippetInteractionProvider): List<Any?> {
        return delegate.getInteractionItems(snippetInteractionProvider)
    }

    /**
     * Deep links are opened by the delegate, and the link is not parsed or checked here, unlike
     * image urls in getResizedImageUrl.
     */
    override fun openDeepLink(context: Context, link: String) {
        delegate.openDeepLink(context, link)
    }

    /**
     * No controller is created here; the one returned is whatever the delegate supplies.
     */
    override fun getVideoController(): VideoController {
        return delegate.getVideoController()
    }

    /**
     * The performance tracker config may be null, and no default config is built here.
     */
    override fun getPerformanceTrackerConfig(): PerformanceAnalysisTrackerConfig? {
        return delegate.getPerformanceTrackerConfig()
    }

    override fun getOptionalBoolean(): Boolean? = delegate.getOptionalBoolean()

    /**
     * Null is returned as is when the delegate has no Gson instance.
     */
    override fun getGson(): Gson? = delegate.getGson()

    /**
     * Layout types come only from the delegate. Unlike action types there is no local table, so an
     * unknown layoutType gets the delegate's answer, possibly null.
     */
    override fun getLayoutType(layoutType: String): Type? {
        return delegate.getLayoutType(layoutType)
    }

    /**
     * Unlike sendTrackingEvents above, which takes loose varargs, this form takes an event name
     * plus a list and passes both unchanged.
     */
    override fun sendTrackingEvent(ename: String, vars: List<String?>) {
        delegate.sendTrackingEvent(ename, vars)
    }

    /**
     * The four values are passed in the interface's order. sourceName, pageName and snippetId are
     * all String, so a swap among them would still compile.
     */
    override fun trackSnippetView(
        totalSnippets: Int,
        sourceName: String,
        pageName: String,
        snippetId: String
    ) {
        delegate.trackSnippetView(totalSnippets, sourceName, pageName, snippetId)
    }

    /**
     * actionType here is an Int, not one of the string keys used by getActionDataType, and it is
     * forwarded without mapping.
     */
    override fun logSnippetAction(
        actionType: Int,
        resId: String?,
        url: String,
        videoIndex: String?
    ) {
        delegate.logSnippetAction(actionType, resId, url, videoIndex)
    }

    /**
     * The code and key go to the delegate together, and a null key is forwarded as null.
     */
    override fun getIntegerForKey(code: Int, key: String?): Int? {
        return delegate.getIntegerForKey(code, key)
    }

    override fun isEnabled(): Boolean = delegate.isEnabled()

    /**
     * Device id, app version and root status are read from the delegate on each call; nothing is
     * cached.
     */
    override fun getDeviceId(): String {
        return delegate.getDeviceId()
    }

    override fun getAppVersion(): String {
        return delegate.getAppVersion()
    }

    override fun isDeviceRooted(): Boolean {
        return delegate.isDeviceRooted()
    }

    /**
     * Status code mapping is left to the delegate, and the input code is not range-checked here.
     */
    override fun getStatusForCode(statusCode: Int): Int {
        return delegate.getStatusForCode(statusCode)
    }

    /**
     * Turns an image url into a /cdn-cgi/image/ transformation url on the same host, or falls back
     * to the delegate. There are three outcomes. A url that already contains /cdn-cgi/image/ comes
     * back unchanged without asking the delegate. A null url, or one on a host ImageFormatHelper
     * does not support, yields null locally, so the delegate's result is returned. Any other url
     * is rebuilt with format, fit, quality, metadata=none, an optional width, height and dpr, an
     * optional background, and its remaining query parameters.
     */
    override fun getResizedImageUrl(
        imageUrl: String?,
        imageDimension: ImageDimensionProvider?
    ): String? {
        // Starts as the input, so the already-transformed case returns it untouched; the other
        // branches overwrite it with a new url or with null.
        var resizedUrl: String? = imageUrl
        if (imageUrl != null) {
            // Urls that are already transformed are returned as they are
            if (!imageUrl.contains("/cdn-cgi/image/")) {
                // Parsing supplies the host and the query parameters. The path is later cut from
                // the raw string, not taken from the parsed Uri.
                val uri = Uri.parse(imageUrl)
                // host can be null for a url without an authority, and that null goes to
                // isSupportedImageHost, which decides the outcome.
                val host = uri.host

                // Only supported hosts are rewritten. For any other host resizedUrl becomes null
                // and the delegate handles the url.
                if (ImageFormatHelper.isSupportedImageHost(host)) {
                    // toBooleanStrictOrNull accepts only the exact strings "true" and "false".
                    // Values such as "1" or "TRUE" become null, so resizing stays enabled, and a
                    // missing parameter also gives false.
                    val disableResizing = with(UrlUtils) { uri.getQueryParamSafely("disable_resizing") }?.toBooleanStrictOrNull() ?: false
                    // quality is Any because it holds either the raw q string from the url or the
                    // Int default 50. Both render the same way in the template, so q=80 in the
                    // source url gives q=80 in the transformation.
                    val quality: Any = with(UrlUtils) { uri.getQueryParamSafely("q") } ?: 50

                    // Only a value of the form # plus six characters is kept. "#A1B2C3" passes,
                    // while "#ABC" or a value without a leading # is dropped, and then no
                    // background is added.
                    val background = with(UrlUtils) { uri.getQueryParamSafely("background") }?.let {
                        if (it.startsWith("#") && it.length == 7) it else null
                    }

                    // The # is percent-encoded as %23 because a raw # would start a fragment in
                    // the final url and cut off the rest of the path. A kept "#A1B2C3" becomes
                    // ",background=%23A1B2C3", and no background leaves an empty suffix.
                    val backgroundParam = background?.let { ",background=${it.replace("#", "%23")}" } ?: ""

                    // Width, dpr and height are set only when a dimension is given and resizing is
                    // not disabled. Otherwise the transformation keeps format, scale-down fit,
                    // quality and metadata=none, with no w or dpr.
                    val resizingParams = if (imageDimension != null && !disableResizing) {
                        val viewportWidth = imageDimension.viewportWidth
                        // Snap the width to a multiple of its bucket's step, falling back to the largest width
                        val roundedWidth = try {
                            // Each bucket rounds to its own step, so wider views get coarser
                            // widths and fewer distinct transformed urls. A width of 720 falls in
                            // 540 until 1080, divides by 180 to exactly 4 and stays 720. A width
                            // of 2700 takes the else branch and becomes 5 times 540, which is 2700
                            // again.
                            when {
                                // Below 270 the step is 45, so a width of 180 divides to exactly 4
                                // and stays 180, while negative widths also land in this branch.
                                viewportWidth < 270 -> ImageFormatHelper.roundToInt(viewportWidth.toDouble() / 45) * 45
                                viewportWidth in 270 until 540 -> ImageFormatHelper.roundToInt(viewportWidth.toDouble() / 90) * 90
                                viewportWidth in 540 until 1080 -> ImageFormatHelper.roundToInt(viewportWidth.toDouble() / 180) * 180
                                viewportWidth in 1080 until 2160 -> ImageFormatHelper.roundToInt(viewportWidth.toDouble() / 360) * 360
                                else -> 540 * ImageFormatHelper.roundToInt(viewportWidth.toDouble() / 540)
                            }
                        } catch (e: Exception) {
                            // A rounding failure is only logged at debug level together with the
                            // viewport width, and the url is still built using the fallback width.
                            Timber.d(Throwable("Cannot round NaN value: ${viewportWidth.toDouble()}", e))
                            // 2160 is used as the width whenever rounding throws, whatever the
                            // actual viewport width was.
                            2160
                        }
                        // dpr_multiplier is read with the platform's getQueryParameter rather than
                        // UrlUtils. A missing or non-numeric value gives 1, so the final dpr is
                        // then the base multiplier alone.
                        val dpr = uri.getQueryParameter("dpr_multiplier")?.toFloatOrNull() ?: 1f
                        // The final dpr is the standard tier's base multiplier scaled by the url's
                        // multiplier, so dpr_multiplier=2 gives twice the base. The tier is fixed
                        // to StandardPerformanceTier here rather than taken from the device.
                        val finalDpr = DevicePerformanceMultipliers.getBaseMultiplier(
                            DevicePerformanceTier.StandardPerformanceTier
                        ) * dpr
                        // Only TransformationImageDimension carries an aspect ratio and scale
                        // factor, and it gets fit=crop with both w and h. Any other
                        // ImageDimensionProvider gets a width-only scale-down transformation.
                        val dimension = imageDimension as? TransformationImageDimension
                        if (dimension != null) {
                            val aspectRatio = dimension.aspectRatio
                            // Height is derived from the already snapped width, so it follows the
                            // bucket rounding: width 720 with scaleFactor 1 and aspectRatio 2
                            // gives a height of 360.
                            val height = roundedWidth / (dimension.scaleFactor * aspectRatio)
                            "/cdn-cgi/image/f=${ImageFormatHelper.getImageFormat()},fit=crop,q=$quality,metadata=none,w=$roundedWidth,h=$height,dpr=$finalDpr$backgroundParam"
                        } else {
                            "/cdn-cgi/image/f=${ImageFormatHelper.getImageFormat()},fit=scale-down,q=$quality,metadata=none,w=$roundedWidth,dpr=$finalDpr$backgroundParam"
                        }
                    } else {
                        "/cdn-cgi/image/f=${ImageFormatHelper.getImageFormat()},fit=scale-down,q=$quality,metadata=none$backgroundParam"
                    }

                    // Both scheme prefixes are removed, so http and https inputs give the same
                    // path. The path still carries the original query string, which is parsed back
                    // out below.
                    val path = imageUrl.replace("http://$host/", "").replace("https://$host/", "")
                    // The transformation segment sits between the host and the original path, and
                    // the url is always rebuilt on https, so an http source comes out as https.
                    val transformedUrl = "https://$host$resizingParams/$path"

                    // Parameters consumed by the transformation are dropped from the final url
                    val queryParams = UrlUtils.parseQueryParams(transformedUrl).toMutableMap()
                    // Removing an absent key does nothing, so a url with none of these four keeps
                    // all its parameters, and any key outside this list is carried over.
                    for (key in listOf("q", "disable_resizing", "dpr_multiplier", "background")) {
                        queryParams.remove(key)
                    }
                    // stripQuery drops the query from the transformed url and the filtered map is
                    // appended back through UrlUtils. For a source with q=80 and v=3, the 80 moves
                    // into the transformation and only v=3 stays as a query parameter.
                    resizedUrl = with(UrlUtils) { Uri.parse(stripQuery(transformedUrl)).appendQueryParams(queryParams).toString() }
                } else {
                    // Set to null rather than the original url, so the last line hands unsupported
                    // hosts to the delegate.
                    resizedUrl = null
                }
            }
        } else {
            // A null input also ends up with the delegate, which receives null as imageUrl.
            resizedUrl = null
        }
        // The delegate is asked only when no url was produced here, so a transformed or
        // already-transformed url is never passed to it.
        return resizedUrl ?: delegate.getResizedImageUrl(imageUrl, imageDimension)
    }
}
