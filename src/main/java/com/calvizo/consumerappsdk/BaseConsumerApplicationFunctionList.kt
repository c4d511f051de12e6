/*
 * Builds three lookup tables for the quick delivery screens and registers each in turn. The first
 * maps action type strings to action data classes, the second maps integer widget type keys to
 * widget transformers, and the third maps the same kind of key to tracking transformers.
 * QuickDeliveryLib.initialize() runs first. The action table is then built in a LinkedHashMap and
 * handed whole to CommonsKitConfig.registerActions. The two transformer tables are filled through
 * WidgetTransformers and WidgetTrackingHelper, each only while its transformers collection is
 * empty, so on a repeated call once those collections hold entries, only the action table is built
 * and registered again.
 */
package com.calvizo.consumerappsdk

import com.calvizo.calvizoCommonsKit.actions.CartShareIntentShownActionData
import com.calvizo.calvizoCommonsKit.actions.CartSharePreviewShownActionData
import com.calvizo.calvizoCommonsKit.actions.updatecart.UpdateCartActionData
import com.calvizo.calvizoCommonsKit.base.action.HandleFileUploadActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddRemoveChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddUpdateChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateToolbarActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CancelPendingDelayedActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ClearCacheActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DelayedActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DeleteAccountActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DismissBottomSheetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FilterOptionActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FinishCart
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FragmentOperationActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InvalidatePrefetchedPageResponse
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ObserveDatabaseActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenAgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFilterActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFullScreenMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PageRefreshActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostAdapterUpdateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostCartDbUpdateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostPageRenderActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ProductCardLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PromotionApplyData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PromotionRemoveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveObserversActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemovePrintConfigActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveSubscriberActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveTooltipData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveWidgetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SaveActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollByOffsetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetPrintConfigActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetProductDetails
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShareActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowToastActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SubmitAlternateAddressActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SubmitAlternateContactActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ToolTipActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateAgeConsentStateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateCheckoutEtaData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLastProductAddedEtaData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMapMotionProgress
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePageLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePromiseTimeData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRecommendationHeader
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRecommendationPills
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRecommendationRail
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRewardSnippetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateScrollToTopSnippet
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSearchApiParamsActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStatusBarConfigData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UserDelightActionData
import com.calvizo.calvizoCommonsKit.base.data.OpenAppRatingAction
import com.calvizo.calvizoCommonsKit.base.data.interaction.OpenDialerAction
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.PickMediaAction
import com.calvizo.calvizoCommonsKit.models.UpdateSplashData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.AddItemToCartActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.UpdateEtaActionData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.commonWidgetizedUiKit.models.actions.AddOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.actions.RemoveOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.actions.UpdateRangeSnippetProperties
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.deprecatedBottomSheet.OpenCwBottomSheetData
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.deprecatedBottomSheet.OpenItemSelectionBottomSheet
import com.calvizo.commonWidgetizedUiKit.models.actions.dialog.OpenCwDialogData
import com.calvizo.commonWidgetizedUiKit.models.actions.dialog.OpenCwDialogDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.PerformOperationOnSavedSnippets
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.daldelia.quickdelivery.base.action.PrefetchMediaActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoSyncUserSessionActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.ItemSelectionActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenVariantBottomSheetDataV2
import com.daldelia.quickdelivery.base.action.blinkitaction.PriceConfigData
import com.daldelia.quickdelivery.base.action.blinkitaction.ReceiverDetailsActions
import com.daldelia.quickdelivery.base.action.blinkitaction.RemoveKeyValueActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.SaveRuleSetActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.StoreFavouritesActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePreviewSnippetData
import com.daldelia.quickdelivery.base.action.blinkitaction.ValidateAndRemoveFromCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels.QdInsertWidgetActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.SaveKeyValueActionData
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingHelper
import com.daldelia.quickdelivery.base.tracking.transformers.BType0TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType102TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType114TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType115TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType118TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType121TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType123TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType129TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType136TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType140TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType144TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType145TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType148TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType160TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType164TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType166TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType168TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType1TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType201TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType202TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType203TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType204TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType205TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType206TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType208TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType209TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType210TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType211TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType214TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType217TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType21TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType232TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType233TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType234TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType235TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType236TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType237TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType239TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType240TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType241TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType242TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType243TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType244TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType246TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType248TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType251TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType252TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType253TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType254TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType255TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType256TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType257TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType258TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType259TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType260TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType261TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType262TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType263TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType264TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType270TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType275TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType277TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType282TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType283TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType286TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType287TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType294TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType295TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType296TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType298TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType303TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType52TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType55TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType66TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType77TrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BType87TrackingTransformer
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas.PaasBottomSheetResponse
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftWrapSelectionData
import com.daldelia.quickdelivery.ui.screens.gifting.models.SavePersonalisedCardData
import com.daldelia.quickdelivery.ui.screens.print.models.DeleteFileData
import com.daldelia.quickdelivery.ui.screens.print.models.FileValidateResponse
import com.daldelia.quickdelivery.ui.screens.print.models.OpenPrintBottomSheetData
import com.daldelia.quickdelivery.ui.transformers.BType0ZType19Transformer
import com.daldelia.quickdelivery.ui.transformers.BType102BTypeProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType114CartShipmentTransformer
import com.daldelia.quickdelivery.ui.transformers.BType118Transformer
import com.daldelia.quickdelivery.ui.transformers.BType119NonServiceableTransformer
import com.daldelia.quickdelivery.ui.transformers.BType121ZTypeCartTipTransformer
import com.daldelia.quickdelivery.ui.transformers.BType123ZTypeCartOrderItemTransformer
import com.daldelia.quickdelivery.ui.transformers.BType129ZTypeHorizontalV219Transformer
import com.daldelia.quickdelivery.ui.transformers.BType140ZTypeHorizontalSuggestedKeywordsTransformer
import com.daldelia.quickdelivery.ui.transformers.BType145ZTypeZTextViewItemRendererDataTransformer
import com.daldelia.quickdelivery.ui.transformers.BType148BTypeHorizontalAspirationCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType160ZType32V2Transformer
import com.daldelia.quickdelivery.ui.transformers.BType162ZType38Transformer
import com.daldelia.quickdelivery.ui.transformers.BType164ZTypeRefundTimelineDataTransformer
import com.daldelia.quickdelivery.ui.transformers.BType166ZTypeCategoryCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType168ZTypeCartPromoStripTransformer
import com.daldelia.quickdelivery.ui.transformers.BType1ZType3Transformer
import com.daldelia.quickdelivery.ui.transformers.BType209ZTypeCrystalSnippetDataType6Transformer
import com.daldelia.quickdelivery.ui.transformers.BType210ZTypeCrystalSnippetType6Transformer
import com.daldelia.quickdelivery.ui.transformers.BType211OrderSummaryTransformer
import com.daldelia.quickdelivery.ui.transformers.BType212ZType43Transformer
import com.daldelia.quickdelivery.ui.transformers.BType213ZTypeTotalSavingsTransformer
import com.daldelia.quickdelivery.ui.transformers.BType217BTypeProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType218CreditsStripTransformer
import com.daldelia.quickdelivery.ui.transformers.BType21BTypeHorizontalProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType224FeatureDescriptionTransformer
import com.daldelia.quickdelivery.ui.transformers.BType230ZType10Transformer
import com.daldelia.quickdelivery.ui.transformers.BType231CompoundButtonTransformer
import com.daldelia.quickdelivery.ui.transformers.BType232BTypeCompoundButtonTransformer
import com.daldelia.quickdelivery.ui.transformers.BType237ZTypeCrystalSnippetDataType6Transformer
import com.daldelia.quickdelivery.ui.transformers.BType238InformationStripSnippetTransformer
import com.daldelia.quickdelivery.ui.transformers.BType241CustomCartWidgetTransformer
import com.daldelia.quickdelivery.ui.transformers.BType242VideoProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.BType243ZTypeVideoBannerSnippetTransformer
import com.daldelia.quickdelivery.ui.transformers.BType244HorizontalChipViewTransformer
import com.daldelia.quickdelivery.ui.transformers.BType245ChipViewTransformer
import com.daldelia.quickdelivery.ui.transformers.BType249VerticalTextImageTransformer
import com.daldelia.quickdelivery.ui.transformers.BType254HorizontalSelectionTransformer
import com.daldelia.quickdelivery.ui.transformers.BType255HorizontalCategoryTransformer
import com.daldelia.quickdelivery.ui.transformers.BType261ImageHeaderTransformer
import com.daldelia.quickdelivery.ui.transformers.BType263TypeChipGroupTransformer
import com.daldelia.quickdelivery.ui.transformers.BType265TypeGridContainerTransformer
import com.daldelia.quickdelivery.ui.transformers.BType266TypeSeparatorV2Transformer
import com.daldelia.quickdelivery.ui.transformers.BType267GridLayoutTransformer
import com.daldelia.quickdelivery.ui.transformers.BType26ZType26Transformer
import com.daldelia.quickdelivery.ui.transformers.BType270GiftWrappingTransformer
import com.daldelia.quickdelivery.ui.transformers.BType275Transformer
import com.daldelia.quickdelivery.ui.transformers.BType285HorizontalProductsListWithPillsTransformer
import com.daldelia.quickdelivery.ui.transformers.BType286RewardSnippetTransformer
import com.daldelia.quickdelivery.ui.transformers.BType292PhotoPreviewTransformer
import com.daldelia.quickdelivery.ui.transformers.BType293Transformer
import com.daldelia.quickdelivery.ui.transformers.BType294GridLayoutTransformer
import com.daldelia.quickdelivery.ui.transformers.BType52ZType19V2Transformer
import com.daldelia.quickdelivery.ui.transformers.BType55Type13Transformer
import com.daldelia.quickdelivery.ui.transformers.BType66ZTypeHorizontal13Transformer
import com.daldelia.quickdelivery.ui.transformers.BType77BTypeHorizontalProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.Btype214OrderedListTransformer
import com.daldelia.quickdelivery.ui.transformers.DeliveryInstructionsTransformer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DismissActionItemData

/**
 * Registers the action data classes, widget transformers and tracking transformers
 * used by the quick delivery screens.
 */
internal fun registerFunctionList(application: BaseConsumerApplication) {

    // This call sits outside both emptiness guards, so it runs on every call of this function and
    // always before any of the three registrations. Anything added to this function that must
    // follow the library setup belongs below this line.
    QuickDeliveryLib.initialize()

    // Initialise actions: action type -> action data class
    val actionMap = LinkedHashMap<String, Class<*>>()
    // Keys are action type strings and values are Class objects, not instances, so no action data
    // is constructed here. A LinkedHashMap keeps keys in the order of their first put, so the map
    // iterates in the order of these lines. Putting a key that is already present replaces its
    // class but leaves it in its first position.
    actionMap["calvizo_deeplink"] = CalvizoDeeplinkActionData::class.java
    // "deeplink" and "calvizo_deeplink" resolve to the same data class. Both spellings are handled
    // the same way, so changing the class for one without the other makes them behave differently.
    actionMap["deeplink"] = CalvizoDeeplinkActionData::class.java
    // The map key, not the class name, is the action type. Renaming a data class leaves the string
    // that selects it unchanged, and renaming a key leaves the class untouched.
    actionMap["show_toast"] = ShowToastActionData::class.java
    // modify_cart resolves to a class from the quickdelivery package, while add_to_cart and
    // remove_from_cart further down resolve to the commons kit cart action classes. They are
    // separate keys, so each can be remapped without the others.
    actionMap["modify_cart"] = CalvizoModifyCartActionData::class.java
    // This key and the next two resolve to classes nested inside ReceiverDetailsActions, so moving
    // or renaming that outer type touches all three entries. This key is distinct from modify_cart
    // above and maps to a different class.
    actionMap["modify_cart_from_receiver_form_data"] = ReceiverDetailsActions.ModifyCartFromReceiverFormDataActionData::class.java
    actionMap["add_receiver_product_card"] = ReceiverDetailsActions.AddReceiverProductCard::class.java
    actionMap["apply_same_receiver_details_to_all"] = ReceiverDetailsActions.ApplySameReceiverDetailsToAllActionData::class.java
    // sync_user_session maps to a quickdelivery class rather than one from the commons kit. Import
    // paths decide which module's class each key gets, even where two classes have similar names.
    actionMap["sync_user_session"] = CalvizoSyncUserSessionActionData::class.java
    // "modal" and "open_dialog" share CalvizoGenericDialogData. Any field added to that class is
    // read for both action types.
    actionMap["modal"] = CalvizoGenericDialogData::class.java
    // insert_widget resolves to QdInsertWidgetActionData from the quickdelivery actionDataModels
    // package, while its counterpart remove_widget on the next line resolves to a commons kit
    // class. The two halves of the pair come from different modules.
    actionMap["insert_widget"] = QdInsertWidgetActionData::class.java
    actionMap["remove_widget"] = RemoveWidgetActionData::class.java
    // fetch_api has its own data class, which is not shared with any other key in this map.
    actionMap["fetch_api"] = FetchApiActionData::class.java
    // The filter sheet opens through OpenFilterActionData, while update_selection further down
    // uses FilterOptionActionData. Opening the filter and changing a selection are two keys with
    // two classes.
    actionMap["open_filter_bottom_sheet"] = OpenFilterActionData::class.java
    // Each bottom sheet or dialog key listed here has a data class of its own, except where a
    // class is deliberately repeated under a second key later in the map.
    actionMap["open_fullscreen_media"] = OpenFullScreenMediaActionData::class.java
    // The key that opens the age consent sheet is paired with update_age_consent_state further
    // down, and each of the two keys resolves to its own class.
    actionMap["open_age_consent_bottom_sheet"] = OpenAgeConsentDialogActionData::class.java
    // change_page_uri resolves to ChangePageUriActionData from the commons kit models package,
    // like most keys in this block.
    actionMap["change_page_uri"] = ChangePageUriActionData::class.java
    // This is the second key that maps to CalvizoGenericDialogData; see "modal" above.
    actionMap["open_dialog"] = CalvizoGenericDialogData::class.java
    // add_to_cart and remove_from_cart resolve to AtcActionData and RfcActionData from the commons
    // kit cart.actions package. add_item_to_cart and validate_and_remove_from_cart, further down,
    // are separate keys with separate classes.
    actionMap["add_to_cart"] = AtcActionData::class.java
    actionMap["remove_from_cart"] = RfcActionData::class.java
    // user_delight_animation maps to UserDelightActionData. The key spelling and the class name
    // differ, and only the key string selects the entry.
    actionMap["user_delight_animation"] = UserDelightActionData::class.java
    // open_dialer resolves to OpenDialerAction from base.data.interaction, a class name without
    // the ActionData suffix that most values here carry. The suffix has no effect on how the map
    // stores it.
    actionMap["open_dialer"] = OpenDialerAction::class.java
    // The key store_data resolves to StoreFavouritesActionData. A payload typed store_data gets
    // this class whatever its content.
    actionMap["store_data"] = StoreFavouritesActionData::class.java
    // show_tooltip and remove_tooltip, further down, resolve to different classes,
    // ToolTipActionData and RemoveTooltipData.
    actionMap["show_tooltip"] = ToolTipActionData::class.java
    // share_details maps to ShareActionData. The cart share keys further down use their own
    // classes and do not go through this entry.
    actionMap["share_details"] = ShareActionData::class.java
    // update_selection is paired in naming with the filter sheet key above, but it resolves to
    // FilterOptionActionData.
    actionMap["update_selection"] = FilterOptionActionData::class.java
    actionMap["clear_cache"] = ClearCacheActionData::class.java
    // update_cart resolves to UpdateCartActionData from the commons kit actions.updatecart
    // package, which is a different package from the one modify_cart uses.
    actionMap["update_cart"] = UpdateCartActionData::class.java
    // Applying and removing a promo code are two keys with two classes. The promo details key on
    // the next line uses the general ActionItemData instead.
    actionMap["apply_promo_code"] = PromotionApplyData::class.java
    actionMap["remove_promo_code"] = PromotionRemoveData::class.java
    // ActionItemData, from the atomic UI library, is registered under both view_promo_details and
    // delete_non_hybrid_cart_items. Any change to that one class reaches both keys.
    actionMap["view_promo_details"] = ActionItemData::class.java
    // The v2 bottom sheet and dialog keys resolve to classes from commonWidgetizedUiKit. The
    // unsuffixed open_bottom_sheet and open_cw_dialog keys further down resolve to separate
    // classes, one of them from the deprecatedBottomSheet package, so both spellings stay
    // registered side by side.
    actionMap["open_bottom_sheet_v2"] = OpenCwBottomSheetDataV2::class.java
    actionMap["open_cw_dialog_v2"] = OpenCwDialogDataV2::class.java
    // scroll_by_offset is one of three scroll-related keys. update_scroll_to_top_snippet and
    // scroll_to_snippet_id, near the end of the map, each have a class of their own.
    actionMap["scroll_by_offset"] = ScrollByOffsetActionData::class.java
    // DismissBottomSheetActionData is also registered under dismiss_item_selection_bottom_sheet
    // further down, so both keys resolve to the same class.
    actionMap["dismiss_bottom_sheet"] = DismissBottomSheetActionData::class.java
    actionMap["page_refresh"] = PageRefreshActionData::class.java
    // observe_database, trigger_observers, remove_observers and remove_subscriber are four keys
    // with four different data classes from the same commons kit models package.
    actionMap["observe_database"] = ObserveDatabaseActionData::class.java
    // The gift wrap selection class comes from the quickdelivery gifting screen models, as does
    // SavePersonalisedCardData, registered further down.
    actionMap["set_gift_wrap_selection"] = GiftWrapSelectionData::class.java
    // Three loading state keys follow, for a product card, a general loading state and a page
    // loading state. Each has its own class, so changing one leaves the others as they are.
    actionMap["set_product_card_loading_state"] = ProductCardLoadingStateData::class.java
    actionMap["update_loading_state"] = UpdateLoadingStateData::class.java
    actionMap["update_page_loading_state"] = UpdatePageLoadingStateData::class.java
    // The two cart share keys resolve to classes imported from the commons kit actions package,
    // next to UpdateCartActionData.
    actionMap["cart_share_preview_shown"] = CartSharePreviewShownActionData::class.java
    actionMap["cart_share_intent_shown"] = CartShareIntentShownActionData::class.java
    // UploadFileData is a snippet model from ui.snippets.typeUploadFile and is also registered
    // under open_photo_picker. handle_file_upload and pick_media, near the end, use other classes.
    actionMap["open_bottomsheet_upload_options"] = UploadFileData::class.java
    // delete_file resolves to a class from the quickdelivery print screen models.
    // open_print_bottom_sheet and open_print_preview also come from that package, while
    // set_print_config and remove_print_config come from the commons kit.
    actionMap["delete_file"] = DeleteFileData::class.java
    // The two child snippet keys differ in one word and resolve to different classes, so the exact
    // key spelling decides which class is used.
    actionMap["add_update_child_snippets"] = AddUpdateChildSnippetsData::class.java
    actionMap["add_remove_child_snippets"] = AddRemoveChildSnippetsData::class.java
    // dismiss_page resolves to DismissActionItemData from the UI library rather than to the
    // commons kit bottom sheet dismiss class used by dismiss_bottom_sheet.
    actionMap["dismiss_page"] = DismissActionItemData::class.java
    // fragment_operation_action keeps the _action suffix as part of the key string, so a payload
    // typed without that suffix would not match this entry.
    actionMap["fragment_operation_action"] = FragmentOperationActionData::class.java
    // Only the v2 variant bottom sheet key is registered in this map. Its class comes from the
    // quickdelivery blinkitaction package.
    actionMap["open_variant_bottom_sheet_v2"] = OpenVariantBottomSheetDataV2::class.java
    // update_eta, update_promise_time_data, update_checkout_eta and update_last_added_product_eta
    // are four separate keys with four separate classes.
    actionMap["update_eta"] = UpdateEtaActionData::class.java
    actionMap["trigger_observers"] = TriggerObserversActionData::class.java
    // delayed_action is paired with cancel_pending_delayed_actions further down, and each key has
    // its own class.
    actionMap["delayed_action"] = DelayedActionData::class.java
    // The alternate contact and alternate address keys share the add_update_ prefix but resolve to
    // different submit classes.
    actionMap["add_update_alternate_contact"] = SubmitAlternateContactActionData::class.java
    actionMap["open_print_bottom_sheet"] = OpenPrintBottomSheetData::class.java
    actionMap["update_promise_time_data"] = UpdatePromiseTimeData::class.java
    // Rail, pills and header for recommendations are three keys whose classes all come from the
    // commons kit models package.
    actionMap["update_recommendation_rail"] = UpdateRecommendationRail::class.java
    actionMap["update_recommendation_pills"] = UpdateRecommendationPills::class.java
    actionMap["update_recommendation_header"] = UpdateRecommendationHeader::class.java
    actionMap["add_update_alternate_address"] = SubmitAlternateAddressActionData::class.java
    // post_page_render_action, post_adapter_update_action and post_cart_db_update_action each
    // resolve to a class of their own. Like fragment_operation_action, their keys keep the _action
    // suffix.
    actionMap["post_page_render_action"] = PostPageRenderActionData::class.java
    actionMap["remove_tooltip"] = RemoveTooltipData::class.java
    // The key update_app_bar_expansion_progress resolves to UpdateMapMotionProgress, so a search
    // by key will not find the class name and a search by class name will not find the key.
    actionMap["update_app_bar_expansion_progress"] = UpdateMapMotionProgress::class.java
    actionMap["update_age_consent_state"] = UpdateAgeConsentStateActionData::class.java
    // item_selection_action, open_item_selection_bottom_sheet and
    // dismiss_item_selection_bottom_sheet are three keys with three different classes, and the
    // third of them is shared with dismiss_bottom_sheet.
    actionMap["item_selection_action"] = ItemSelectionActionData::class.java
    actionMap["validate_and_remove_from_cart"] = ValidateAndRemoveFromCartActionData::class.java
    // update_reward_snippet maps to a commons kit class. The widget table below registers
    // BType286RewardSnippetTransformer under key 286.
    actionMap["update_reward_snippet"] = UpdateRewardSnippetData::class.java
    // The key save_snippet_rule_set and the class SaveRuleSetActionData differ in wording, and
    // only the key string matters for lookup in this map.
    actionMap["save_snippet_rule_set"] = SaveRuleSetActionData::class.java
    // add_item_to_cart is a separate key from add_to_cart and resolves to a class from
    // ui.interaction.models instead of cart.actions.
    actionMap["add_item_to_cart"] = AddItemToCartActionData::class.java
    actionMap["update_preview_snippet"] = UpdatePreviewSnippetData::class.java
    // update_price_config resolves to PriceConfigData from the quickdelivery blinkitaction
    // package.
    actionMap["update_price_config"] = PriceConfigData::class.java
    actionMap["open_photo_picker"] = UploadFileData::class.java
    actionMap["remove_observers"] = RemoveObserversActionData::class.java
    actionMap["remove_subscriber"] = RemoveSubscriberActionData::class.java
    actionMap["cancel_pending_delayed_actions"] = CancelPendingDelayedActionData::class.java
    // update_partial_snippet_data resolves to a payload class from the page response updater
    // package in commonWidgetizedUiKit rather than from an actions package.
    actionMap["update_partial_snippet_data"] = UpdatePartialSnippetData::class.java
    actionMap["open_app_rating"] = OpenAppRatingAction::class.java
    actionMap["delete_account"] = DeleteAccountActionData::class.java
    // The in-app update key maps to InAppUpdateData, which is registered under no other key.
    actionMap["trigger_in_app_update"] = InAppUpdateData::class.java
    actionMap["dismiss_item_selection_bottom_sheet"] = DismissBottomSheetActionData::class.java
    // update_edit_preview_data resolves to PaasBottomSheetResponse, a model from the quickdelivery
    // page transformer package.
    actionMap["update_edit_preview_data"] = PaasBottomSheetResponse::class.java
    actionMap["update_search_api_params"] = UpdateSearchApiParamsActionData::class.java
    // prefetch_media resolves to a class from quickdelivery base.action, outside the blinkitaction
    // subpackage that most quickdelivery classes here come from.
    actionMap["prefetch_media"] = PrefetchMediaActionData::class.java
    actionMap["delete_non_hybrid_cart_items"] = ActionItemData::class.java
    actionMap["save_personalised_card_data"] = SavePersonalisedCardData::class.java
    // open_print_preview resolves to FileValidateResponse, a response model from the print screen
    // package, used here as the action's data class.
    actionMap["open_print_preview"] = FileValidateResponse::class.java
    // save_key_value and remove_key_value resolve to classes in two different quickdelivery
    // packages, the first in the saveKeyValue subpackage.
    actionMap["save_key_value"] = SaveKeyValueActionData::class.java
    actionMap["remove_key_value"] = RemoveKeyValueActionData::class.java
    actionMap["update_status_bar_config"] = UpdateStatusBarConfigData::class.java
    // This key and open_cw_dialog are the unsuffixed counterparts of the v2 keys registered above
    // and resolve to different classes, so both variants remain available at once.
    actionMap["open_bottom_sheet"] = OpenCwBottomSheetData::class.java
    actionMap["open_cw_dialog"] = OpenCwDialogData::class.java
    actionMap["open_item_selection_bottom_sheet"] = OpenItemSelectionBottomSheet::class.java
    // invalidate_prefetched_page_response maps to a commons kit class, while prefetch_media above
    // maps to a quickdelivery class.
    actionMap["invalidate_prefetched_page_response"] = InvalidatePrefetchedPageResponse::class.java
    actionMap["open_item_selection_bottom_sheet"] = OpenItemSelectionBottomSheet::class.java
    actionMap["set_print_config"] = SetPrintConfigActionData::class.java
    actionMap["remove_print_config"] = RemovePrintConfigActionData::class.java
    // save_actions resolves to SaveActionsData, which is not shared with any other key.
    actionMap["save_actions"] = SaveActionsData::class.java
    actionMap["animate_toolbar"] = AnimateToolbarActionData::class.java
    actionMap["handle_file_upload"] = HandleFileUploadActionData::class.java
    actionMap["pick_media"] = PickMediaAction::class.java
    // perform_operation_on_saved_snippets resolves to a class from the savedSnippets package in
    // commonWidgetizedUiKit.
    actionMap["perform_operation_on_saved_snippets"] = PerformOperationOnSavedSnippets::class.java
    actionMap["update_range_snippet_properties"] = UpdateRangeSnippetProperties::class.java
    actionMap["post_adapter_update_action"] = PostAdapterUpdateActionData::class.java
    actionMap["post_cart_db_update_action"] = PostCartDbUpdateActionData::class.java
    actionMap["finish_cart"] = FinishCart::class.java
    actionMap["update_scroll_to_top_snippet"] = UpdateScrollToTopSnippet::class.java
    actionMap["scroll_to_snippet_id"] = ScrollToSnippetIdActionData::class.java
    // Adding and removing a customisation option are two keys, each with its own class from the
    // commons kit models package.
    actionMap["add_customisation_option"] = AddCustomisationOption::class.java
    actionMap["remove_customisation_option"] = RemoveCustomisationOption::class.java
    actionMap["set_product_details"] = SetProductDetails::class.java
    // The overlay add and remove keys both resolve to classes from
    // commonWidgetizedUiKit.models.actions.
    actionMap["add_overlay_components"] = AddOverlayComponents::class.java
    actionMap["remove_overlay_components"] = RemoveOverlayComponents::class.java
    // update_splash_data resolves to UpdateSplashData from the commons kit models package, not
    // from the blinkitaction models package.
    actionMap["update_splash_data"] = UpdateSplashData::class.java
    actionMap["update_checkout_eta"] = UpdateCheckoutEtaData::class.java
    actionMap["update_last_added_product_eta"] = UpdateLastProductAddedEtaData::class.java
    // Every put is made before this call, so the map is complete when it is passed. Unlike the two
    // transformer blocks below, this call has no emptiness guard and runs on every invocation with
    // a newly built map.
    CommonsKitConfig.registerActions(actionMap)

    // Initialise transformers
    if(WidgetTransformers.transformers.isEmpty()) {
       // This block runs only while WidgetTransformers.transformers is empty. If even one
       // transformer is already in that collection, none of the calls below run, not only those
       // whose keys would collide. Each call passes an integer widget type key and a new
       // transformer instance, and the keys are not in numeric order.
       WidgetTransformers.registerTransformer(166,BType166ZTypeCategoryCardTransformer())
       WidgetTransformers.registerTransformer(255,BType255HorizontalCategoryTransformer())
       // Key 102 is also used in the tracking block, with BType102TrackingTransformer, so a widget
       // transformer and its tracking transformer are linked only by using the same integer in
       // both registries.
       WidgetTransformers.registerTransformer(102,BType102BTypeProductCardTransformer())
       WidgetTransformers.registerTransformer(140,BType140ZTypeHorizontalSuggestedKeywordsTransformer())
       WidgetTransformers.registerTransformer(129,BType129ZTypeHorizontalV219Transformer())
       WidgetTransformers.registerTransformer(66,BType66ZTypeHorizontal13Transformer())
       // Key 0 maps to BType0ZType19Transformer, while key 52 on the next line maps to a separate
       // BType52ZType19V2Transformer. The two keys use different classes.
       WidgetTransformers.registerTransformer(0,BType0ZType19Transformer())
       WidgetTransformers.registerTransformer(52,BType52ZType19V2Transformer())
       WidgetTransformers.registerTransformer(55,BType55Type13Transformer())
       WidgetTransformers.registerTransformer(77,BType77BTypeHorizontalProductCardTransformer())
       WidgetTransformers.registerTransformer(21,BType21BTypeHorizontalProductCardTransformer())
       WidgetTransformers.registerTransformer(1,BType1ZType3Transformer())
       WidgetTransformers.registerTransformer(123,BType123ZTypeCartOrderItemTransformer())
       WidgetTransformers.registerTransformer(118,BType118Transformer())
       WidgetTransformers.registerTransformer(160,BType160ZType32V2Transformer())
       // Key 162 has a widget transformer here but no tracking transformer in the block below.
       WidgetTransformers.registerTransformer(162,BType162ZType38Transformer())
       WidgetTransformers.registerTransformer(211,BType211OrderSummaryTransformer())
       WidgetTransformers.registerTransformer(209,BType209ZTypeCrystalSnippetDataType6Transformer())
       WidgetTransformers.registerTransformer(210,BType210ZTypeCrystalSnippetType6Transformer())
       WidgetTransformers.registerTransformer(164,BType164ZTypeRefundTimelineDataTransformer())
       WidgetTransformers.registerTransformer(145,BType145ZTypeZTextViewItemRendererDataTransformer())
       // Keys 212 and 213 also have no counterpart in the tracking block.
       WidgetTransformers.registerTransformer(212,BType212ZType43Transformer())
       WidgetTransformers.registerTransformer(121,BType121ZTypeCartTipTransformer())
       WidgetTransformers.registerTransformer(114,BType114CartShipmentTransformer())
       WidgetTransformers.registerTransformer(213,BType213ZTypeTotalSavingsTransformer())
       // The class name uses Btype with a lowercase t. Key 214 is also registered in the tracking
       // block, with BType214TrackingTransformer.
       WidgetTransformers.registerTransformer(214,Btype214OrderedListTransformer())
       // Key 119 has no tracking transformer in the block below.
       WidgetTransformers.registerTransformer(119,BType119NonServiceableTransformer())
       WidgetTransformers.registerTransformer(217,BType217BTypeProductCardTransformer())
       WidgetTransformers.registerTransformer(168,BType168ZTypeCartPromoStripTransformer())
       WidgetTransformers.registerTransformer(218,BType218CreditsStripTransformer())
       WidgetTransformers.registerTransformer(148,BType148BTypeHorizontalAspirationCardTransformer())
       // Key 26 has no tracking transformer in the block below.
       WidgetTransformers.registerTransformer(26,BType26ZType26Transformer())
       WidgetTransformers.registerTransformer(224,BType224FeatureDescriptionTransformer())
       WidgetTransformers.registerTransformer(242,BType242VideoProductCardTransformer())
       WidgetTransformers.registerTransformer(237,BType237ZTypeCrystalSnippetDataType6Transformer())
       WidgetTransformers.registerTransformer(232,BType232BTypeCompoundButtonTransformer())
       WidgetTransformers.registerTransformer(230,BType230ZType10Transformer())
       WidgetTransformers.registerTransformer(231,BType231CompoundButtonTransformer())
       WidgetTransformers.registerTransformer(238,BType238InformationStripSnippetTransformer())
       WidgetTransformers.registerTransformer(241,BType241CustomCartWidgetTransformer())
       // Key 256 maps to DeliveryInstructionsTransformer, whose name carries no BType prefix. The
       // tracking block registers BType256TrackingTransformer under the same key.
       WidgetTransformers.registerTransformer(256,DeliveryInstructionsTransformer())
       WidgetTransformers.registerTransformer(270,BType270GiftWrappingTransformer())
       // Key 275 uses BType275Transformer here and BType275TrackingTransformer in the tracking
       // block.
       WidgetTransformers.registerTransformer(275,BType275Transformer())
       WidgetTransformers.registerTransformer(243,BType243ZTypeVideoBannerSnippetTransformer())
       WidgetTransformers.registerTransformer(249,BType249VerticalTextImageTransformer())
       WidgetTransformers.registerTransformer(245,BType245ChipViewTransformer())
       WidgetTransformers.registerTransformer(244,BType244HorizontalChipViewTransformer())
       WidgetTransformers.registerTransformer(254,BType254HorizontalSelectionTransformer())
       WidgetTransformers.registerTransformer(261,BType261ImageHeaderTransformer())
       WidgetTransformers.registerTransformer(263,BType263TypeChipGroupTransformer())
       WidgetTransformers.registerTransformer(265,BType265TypeGridContainerTransformer())
       WidgetTransformers.registerTransformer(266,BType266TypeSeparatorV2Transformer())
       // BType267GridLayoutTransformer is registered under key 267 here and again under key 291
       // below, with a new instance each time. Neither key appears in the tracking block.
       WidgetTransformers.registerTransformer(267,BType267GridLayoutTransformer())
       WidgetTransformers.registerTransformer(285,BType285HorizontalProductsListWithPillsTransformer())
       WidgetTransformers.registerTransformer(286,BType286RewardSnippetTransformer())
       // This second instance of BType267GridLayoutTransformer serves key 291. Key 294 further
       // down uses a different class, BType294GridLayoutTransformer.
       WidgetTransformers.registerTransformer(291,BType267GridLayoutTransformer())
       WidgetTransformers.registerTransformer(292,BType292PhotoPreviewTransformer())
       WidgetTransformers.registerTransformer(293,BType293Transformer())
       // Key 294 is the last widget transformer registered here, and the tracking block also
       // registers it, with BType294TrackingTransformer.
       WidgetTransformers.registerTransformer(294,BType294GridLayoutTransformer())

    }
    //Tracking module
    if(WidgetTrackingHelper.transformers.isEmpty()) {
       // This block is guarded on its own collection, independently of the block above, so either
       // block can run while the other is skipped. Some keys appear only here and not in the
       // widget block, for example 144, 136, 115 and 87.
       WidgetTrackingHelper.registerTransformer(77, BType77TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(1, BType1TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(144, BType144TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(136, BType136TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(55, BType55TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(66, BType66TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(0, BType0TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(102, BType102TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(166, BType166TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(21, BType21TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(114, BType114TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(123, BType123TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(118, BType118TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(121, BType121TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(214, BType214TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(115, BType115TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(160, BType160TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(145, BType145TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(211, BType211TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(209, BType209TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(210, BType210TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(87, BType87TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(52, BType52TrackingTransformer())
       // Keys 201 to 206 and 208 are registered only in this block and have no widget transformer
       // in this function.
       WidgetTrackingHelper.registerTransformer(201, BType201TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(202, BType202TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(203, BType203TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(204, BType204TrackingTransformer())
       // Key 299 gets a second instance of BType204TrackingTransformer, the class also used for
       // key 204. Key 299 has no widget transformer in this function.
       WidgetTrackingHelper.registerTransformer(299, BType204TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(205, BType205TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(206, BType206TrackingTransformer())
       // Key 257 is registered only for tracking in this function.
       WidgetTrackingHelper.registerTransformer(257, BType257TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(208, BType208TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(140, BType140TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(129, BType129TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(168, BType168TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(217, BType217TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(148, BType148TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(237, BType237TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(232, BType232TrackingTransformer())
       // Keys 233 to 236 have tracking transformers here but no widget transformers in the block
       // above.
       WidgetTrackingHelper.registerTransformer(233, BType233TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(234, BType234TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(235, BType235TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(164, BType164TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(236, BType236TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(239, BType239TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(241, BType241TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(243, BType243TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(242, BType242TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(240, BType240TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(246, BType246TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(248, BType248TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(244, BType244TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(264, BType264TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(252, BType252TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(251, BType251TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(253, BType253TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(254, BType254TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(255, BType255TrackingTransformer())
       // Tracking for key 256 uses BType256TrackingTransformer, while the widget block serves that
       // key with DeliveryInstructionsTransformer.
       WidgetTrackingHelper.registerTransformer(256, BType256TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(258, BType258TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(260, BType260TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(259, BType259TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(261, BType261TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(270, BType270TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(262, BType262TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(263, BType263TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(275, BType275TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(277, BType277TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(283, BType283TrackingTransformer())
       // Key 286 appears in both blocks, with BType286RewardSnippetTransformer above and
       // BType286TrackingTransformer here.
       WidgetTrackingHelper.registerTransformer(286, BType286TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(282, BType282TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(287, BType287TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(296, BType296TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(295, BType295TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(294, BType294TrackingTransformer())
       WidgetTrackingHelper.registerTransformer(298, BType298TrackingTransformer())
       // Key 303 is registered only for tracking. It is the last registration this function makes.
       WidgetTrackingHelper.registerTransformer(303, BType303TrackingTransformer())

    }
}
