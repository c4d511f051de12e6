package com.daldelia.quickdelivery.base.action

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CheckoutSuccessActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DelayedActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ExternalDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.MicSearchActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenAgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFilterActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFullScreenMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PromotionApplyData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShareActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.base.data.interaction.OpenDialerAction
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleHelper
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.calvizo.calvizoCommonsKit.utils.enums.CartActionType
import com.calvizo.calvizoCommonsKit.utils.extensions.showDialogSafely
import com.calvizo.calvizoCommonsKit.utils.ShareUtils
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.promotions.PromotionApplyActionType
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.deprecatedBottomSheet.OpenItemSelectionBottomSheet
import com.calvizo.commonWidgetizedUiKit.models.actions.dialog.OpenCwDialogData
import com.calvizo.commonWidgetizedUiKit.models.actions.dialog.OpenCwDialogDataV2
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.CwDialogFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.calvizo.consumerappsdk.QuickDeliveryCallback
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.daldelia.quickdelivery.base.action.blinkitaction.PdpGalleryData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenPdpActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.wallet.WalletActionData
import com.daldelia.quickdelivery.base.action.popup.ScratchCardData
import com.daldelia.quickdelivery.base.cart.CartActionHelper
import com.daldelia.quickdelivery.common.deeplink.DeeplinkNavigator
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.dialPhone
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.showGenericBottomSheet
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.daldelia.quickdelivery.ui.screens.fullscreenMedia.FullScreenMediaActivity
import com.daldelia.quickdelivery.ui.screens.itemSelection.ItemSelectionBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.daldelia.quickdelivery.ui.screens.productListing.views.FiltersBottomSheet
import com.daldelia.quickdelivery.ui.screens.scratchCard.ScratchCardActivity
import com.zomato.android.zcommons.utils.ClickActionUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.ToastActionData
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Runs the server's click actions. Each action goes first to the screen that the context belongs
 * to (an activity implementing [ActionHandler2], or one of its fragments), then add- and
 * remove-from-cart actions change the local cart, apply-promo-code actions set their code as the
 * applied promo codes of their cart (the payload's identifier; the cart that subscribes to them
 * reloads with it) and run their success actions, select-address actions open the address search
 * and deeplink, external-link and checkout-success actions open their link; show-gallery actions open the product gallery
 * (daldelia://pdp_gallery with their images as gallery_data), open-full-screen-media actions
 * open their media full screen, open-bottom-sheet actions open their page (fetched by their api
 * params, or the page they carry) in the sheet that their config's page type picks (with their extras), open-filter actions open the filters sheet (its
 * apply and clear actions bound for the opening page), open-cw-dialog actions open their page the
 * same way in the widgetized dialog, open-item-selection actions the page they carry in the item
 * selection sheet, share actions open the share chooser with their
 * text and link, toast actions show their message;
 * open-pdp actions open their product's page (daldelia://pdp, their query params on the link, their body
 * params as the page call's body), qd generic bottom sheet actions show the generic bottom sheet of their data;
 * open-dialer actions open the phone's dialer with their number;
 * open-age-consent actions open the age consent sheet (its data under "model"), whose buttons run
 * their positive or negative actions;
 * open-scratch-card actions open the scratch card screen (its model under its SCRATCH_CARD_DATA key,
 * with the shared-element options that the tapped snippet set);
 * open-dialog actions with a popup's data show it in the generic dialog, under the page that sent them;
 * wallet actions run their operation through the wallet kit's client (the page's id as the request code);
 * in-app update actions have the host check for an update ([QuickDeliveryCallback.checkForUpdate]);
 * a delayed action runs its actions on the main thread once its delay (milliseconds) has passed;
 * mic-search actions start the speech recognizer for the page's result handlers (MIC_SEARCH);
 * every other type is only logged. An action with a trigger limit runs at most that many times
 * until the limits are reset with the config ([actionMap]).
 */
object ActionManager {
    /**
     * How many times each limited action ran, keyed by its identity; cleared when a new config
     * starts a fresh session of actions.
     */
    val actionMap = ConcurrentHashMap<String, Int>()

    /**
     * The context that last handled an action, used when a caller has none at hand.
     */
    private var lastContext: WeakReference<Context>? = null

    @JvmStatic
    fun handleAction(context: Context?, action: ActionItemData?): Boolean {
        if (action == null) return false
        val targetContext = context ?: lastContext?.get()
        if (context != null) {
            lastContext = WeakReference(context)
        }
        if (!claimTrigger(action)) return false
        return try {
            dispatch(targetContext, action)
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
    }

    @JvmStatic
    fun handleAction(action: ActionItemData?): Boolean = handleAction(null, action)

    /**
     * Runs the actions in order; the result says whether any of them was handled.
     */
    @JvmStatic
    fun handleActions(context: Context?, actions: List<ActionItemData?>?): Boolean {
        var handled = false
        actions?.forEach { action ->
            handled = handleAction(context, action) || handled
        }
        return handled
    }

    @JvmStatic
    fun handleActions(actions: List<ActionItemData?>?): Boolean = handleActions(null, actions)

    @JvmStatic
    fun performAction(context: Context?, action: ActionItemData?): Boolean = handleAction(context, action)

    @JvmStatic
    fun perform(context: Context?, action: ActionItemData?): Boolean = handleAction(context, action)

    @JvmStatic
    fun executeAction(context: Context?, action: ActionItemData?): Boolean = handleAction(context, action)

    @JvmStatic
    fun execute(context: Context?, action: ActionItemData?): Boolean = handleAction(context, action)

    @JvmStatic
    fun execute(context: Context?, actions: List<ActionItemData>?): Boolean = handleActions(context, actions)

    @JvmStatic
    fun performActions(context: Context?, actions: List<ActionItemData?>?): Boolean = handleActions(context, actions)

    @JvmStatic
    fun executeActions(context: Context?, actions: List<ActionItemData?>?): Boolean = handleActions(context, actions)

    @JvmStatic
    fun runActions(context: Context?, actions: List<ActionItemData>?): Boolean = handleActions(context, actions)

    @JvmStatic
    fun handleActionList(context: Context?, actions: List<ActionItemData>?): Boolean = handleActions(context, actions)

    @JvmStatic
    fun performSecondaryActions(context: Context?, actions: List<ActionItemData>?): Boolean =
        handleActions(context, actions)

    /**
     * Takes one action or a list of them.
     */
    @JvmStatic
    fun performActionOrListAction(context: Context?, actions: Any?): Boolean = when (actions) {
        is ActionItemData -> handleAction(context, actions)
        is List<*> -> handleActions(context, actions.filterIsInstance<ActionItemData>())
        else -> false
    }

    /**
     * Counts one run of the action against its limit; false once the limit is used up.
     */
    private fun claimTrigger(action: ActionItemData): Boolean {
        if (action.maxTriggerCount == Int.MAX_VALUE) return true
        val key = listOf(
            action.maxTriggerCountScope,
            action.actionType,
            action.interactionId ?: action.actionIdentifier.toString()
        ).joinToString(":")
        val count = actionMap[key] ?: 0
        if (count >= action.maxTriggerCount) return false
        actionMap[key] = count + 1
        return true
    }

    private fun dispatch(context: Context?, action: ActionItemData): Boolean {
        // The page that sent the action (its page id) has the first go, before the pages under it.
        findHandlers(context).sortedByDescending { (it as? PageIdProvider)?.pageId == action.actionIdentifier }.forEach { handler ->
            if (handler.handleAction(action)) return true
        }
        val cartActionType = when (action.actionData) {
            is AtcActionData -> CartActionType.ADD
            is RfcActionData -> CartActionType.REMOVE
            else -> null
        }
        if (cartActionType != null) {
            CartActionHelper.handleCartAction(context, cartActionType, action, action.actionIdentifier)
            return true
        }
        val promotion = (action.actionData as? PromotionApplyData)?.takeIf { it.subtype == PromotionApplyActionType.APPLY }?.payload
        val promotionIdentifier = promotion?.identifier
        val promoCode = promotion?.promoCode
        if (promotionIdentifier != null && promoCode != null) {
            getDefaultPreferencesManager().dispatch(
                PromotionDependentPaymentActions.SetPromotionCode(promotionIdentifier, listOf(promoCode))
            )
            handleActions(context, promotion.successActions)
            return true
        }
        val permissionRationale = action.actionData as? PermissionRationaleData
        if (context != null && permissionRationale != null) {
            PermissionRationaleHelper.dispatchToVisibleHost(context, action)
            return true
        }
        val delayed = action.actionData as? DelayedActionData
        if (delayed != null) {
            Handler(Looper.getMainLooper()).postDelayed({ handleActions(context, delayed.actions) }, delayed.delay ?: 0L)
            return true
        }
        val gallery = action.actionData as? PdpGalleryData
        if (context != null && gallery != null) {
            return DeeplinkRouter.handleDeeplink(context, null, "daldelia://pdp_gallery", mapOf("gallery_data" to gallery))
        }
        val fullScreenMedia = action.actionData as? OpenFullScreenMediaActionData
        if (context != null && fullScreenMedia != null) {
            return DeeplinkNavigator.openPage(context, FullScreenMediaActivity.FullScreenMediaActivityModel(fullScreenMedia), null, null)
        }
        val pdp = action.actionData as? OpenPdpActionData
        val pdpProductId = pdp?.productId
        if (context != null && pdpProductId != null) {
            val pdpUrl = Uri.parse("daldelia://pdp").buildUpon().appendQueryParameter("product_id", pdpProductId.toString())
                .apply { pdp?.queryParamsMap?.forEach { (key, value) -> appendQueryParameter(key, value) } }.build().toString()
            return DeeplinkRouter.handleDeeplink(context, null, pdpUrl, pdp?.bodyParamsMap)
        }
        val sheet = action.actionData as? OpenCwBottomSheetDataV2
        // A sheet that carries its page (data) opens on it: the page goes in the extras under which
        // a page takes a response fetched already (CwWidgetUtils.buildExtraParams).
        val sheetPage = sheet?.data
        val sheetParams = sheet?.apiParams ?: sheetPage?.let { ApiParams() }
        if (context != null && sheetParams != null) {
            val extras = sheetPage?.let { CwWidgetUtils.buildExtraParams(context, it, sheet?.extras) } ?: sheet?.extras.orEmpty()
            val model = CwBottomSheetFragment.createModel(sheetParams, sheet?.config, LinkedHashMap<String, Any?>(extras))
            return DeeplinkNavigator.showBottomSheet(context, model, null)
        }
        val filter = action.actionData as? OpenFilterActionData
        val filterHost = ViewUtils.getActivity(context) as? androidx.fragment.app.FragmentActivity
        if (filter != null && filterHost != null) {
            // The apply and clear actions go back to the page that opened the sheet (its page id).
            val pageFilter = filter.copy(applyBtnActions = filter.applyBtnActions?.map { it.copy(action.actionIdentifier) },
                clearBtnActions = filter.clearBtnActions?.map { it.copy(action.actionIdentifier) })
            FiltersBottomSheet.newInstance(pageFilter).showDialogSafely(filterHost.supportFragmentManager, "FiltersBottomSheet")
            return true
        }
        // A widgetized dialog (open_cw_dialog_v2, or open_cw_dialog with the same fields) opens as a
        // sheet above does: on its page, fetched by its api params or carried (data, or the
        // response's page) in its extras.
        val cwDialog = action.actionData as? OpenCwDialogDataV2 ?: (action.actionData as? OpenCwDialogData)?.run {
            @Suppress("UNCHECKED_CAST") OpenCwDialogDataV2(data, response, apiParams, config, extras as Map<String, Any>?)
        }
        val dialogPage = cwDialog?.data ?: cwDialog?.response?.data as? CwBasePageResponse
        val dialogParams = cwDialog?.apiParams ?: dialogPage?.let { ApiParams() }
        if (dialogParams != null && filterHost != null) {
            val extras = dialogPage?.let { CwWidgetUtils.buildExtraParams(context, it, cwDialog?.extras) } ?: cwDialog?.extras.orEmpty()
            // The action has no tap point for the dialog to grow from (its pivot, in the window's
            // coordinates, as a tap's): it grows from the centre of the activity's window.
            val window = filterHost.window.decorView
            @Suppress("UNCHECKED_CAST")
            val model = CwDialogFragment.createModel(dialogParams, window.width / 2f, window.height / 2f, cwDialog?.config, LinkedHashMap(extras as Map<String, Any>))
            CwDialogFragment.createFragment(model).showDialogSafely(filterHost.supportFragmentManager, "CwDialogFragment")
            return true
        }
        // The item selection sheet opens on the page it carries (in its extras), at its height.
        val itemSelection = action.actionData as? OpenItemSelectionBottomSheet
        val itemSelectionPage = itemSelection?.data ?: itemSelection?.response?.data as? CwBasePageResponse
        if (itemSelectionPage != null && filterHost != null) {
            val config = itemSelection?.height?.let { CwBottomSheetConfig.createWithHeight(it.heightConfig) }
            val model = CwBottomSheetFragment.createModel(ApiParams(), config, LinkedHashMap(CwWidgetUtils.buildExtraParams(context, itemSelectionPage, null)))
            ItemSelectionBottomSheetFragment().apply { arguments = Bundle().apply { putSerializable("bottom_sheet_data", model) } }
                .showDialogSafely(filterHost.supportFragmentManager, "ItemSelectionBottomSheetFragment")
            return true
        }
        if (action.actionData is QdGenericBottomSheetData && filterHost != null) {
            showGenericBottomSheet(action, filterHost)
            return true
        }
        val dialerNumber = (action.actionData as? OpenDialerAction)?.number
        if (dialerNumber != null && filterHost != null) {
            filterHost.dialPhone(dialerNumber)
            return true
        }
        val ageConsent = action.actionData as? OpenAgeConsentDialogActionData
        if (ageConsent != null && filterHost != null) {
            AgeConsentBottomSheet().apply { arguments = Bundle().apply { putSerializable("model", ageConsent) } }
                .showDialogSafely(filterHost.supportFragmentManager, "AgeConsentBottomSheet")
            return true
        }
        val scratchCard = action.actionData as? ScratchCardData
        if (scratchCard != null && filterHost != null) {
            val intent = Intent(filterHost, ScratchCardActivity::class.java)
                .putExtra(ScratchCardActivity.SCRATCH_CARD_DATA, ScratchCardActivity.ScratchCardModel(scratchCard))
            filterHost.startActivity(intent, scratchCard.activityOptionsCompat?.toBundle())
            return true
        }
        val dialog = (action.actionData as? CalvizoGenericDialogData)?.takeIf { it.extras is CalvizoPopupData }
        if (dialog != null && filterHost != null) {
            // Shown under the page that sent it: the dialog asks its parent (a ServiceLocator) for the listener of its buttons.
            val page = findHandlers(context).firstOrNull { (it as? PageIdProvider)?.pageId == action.actionIdentifier } as? Fragment
            CalvizoDialogFragment.newInstance(BottomShowcaseData.fromGenericDialog(dialog), page?.childFragmentManager ?: filterHost.supportFragmentManager, null)
            return true
        }
        val wallet = action.actionData as? WalletActionData
        if (wallet != null && filterHost != null) {
            return wallet.performOperation(filterHost, action.actionIdentifier)
        }
        val inAppUpdate = action.actionData as? InAppUpdateData
        if (inAppUpdate != null && filterHost != null) {
            (QuickDeliveryLib.getQuickDeliverySDKCallback() as QuickDeliveryCallback).checkForUpdate(filterHost, inAppUpdate)
            return true
        }
        val share = action.actionData as? ShareActionData
        if (context != null && share != null) {
            ShareUtils.Social.shareActionData(context, share)
            return true
        }
        val selectAddress = action.actionData as? SelectAddressData
        if (context != null && selectAddress != null) {
            AddressUtils.openAddressSearch(
                context,
                selectAddress.addressSelectionSource,
                selectAddress.screenSource ?: SearchAddressScreenSource.DEFAULT_SCREEN,
                queryMeta = selectAddress.queryMeta
            )
            return true
        }
        if (context != null && action.actionData is ToastActionData) {
            ClickActionUtils.showToast(context, action)
            return true
        }
        val url = when (val data = action.actionData) {
            is DeeplinkActionData -> data.url
            is CalvizoDeeplinkActionData -> data.deeplink
            is CheckoutSuccessActionData -> data.deeplink
            is ExternalDeeplinkActionData -> data.deeplink
            else -> null
        }
        if (context != null && !url.isNullOrEmpty()) {
            val deeplinkData = action.actionData as? CalvizoDeeplinkActionData
            return DeeplinkRouter.handleDeeplink(context, deeplinkData, url, null)
        }
        if (action.actionType == "mic_search" || action.actionData is MicSearchActionData) {
            // The recognizer answers the page that sent the action, else the outermost page, whose
            // result handlers take what was said (the search page's VoiceSearchIntentHandler, a
            // widgetized page's MicSearchResultHandler).
            val pages = findHandlers(context).filterIsInstance<IntentHandlerProvider>()
            val page = pages.firstOrNull { (it as? PageIdProvider)?.pageId == action.actionIdentifier } ?: pages.lastOrNull()
            page?.getIntentHandlerForResult()?.launchWithoutData(
                IntentRequestCode.MIC_SEARCH,
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            )
            return page != null
        }
        Timber.d("Action not handled: ${action.actionType}")
        return false
    }

    /**
     * The activity of the context and its added, not hidden fragments that take actions,
     * fragments first (a page sends actions from its setup too, before its view is attached).
     */
    private fun findHandlers(context: Context?): List<ActionHandler2> {
        var base = context
        while (base is ContextWrapper && base !is androidx.fragment.app.FragmentActivity) {
            base = base.baseContext
        }
        val activity = base as? androidx.fragment.app.FragmentActivity
        val handlers = ArrayList<ActionHandler2>()
        activity?.supportFragmentManager?.fragments?.forEach { fragment ->
            collectFragmentHandlers(fragment, handlers)
        }
        (context as? ActionHandler2)?.let { handlers.add(it) }
        (activity as? ActionHandler2)?.takeIf { it !== context }?.let { handlers.add(it) }
        return handlers
    }

    private fun collectFragmentHandlers(fragment: Fragment, handlers: MutableList<ActionHandler2>) {
        if (!fragment.isAdded || fragment.isHidden) return
        fragment.childFragmentManager.fragments.forEach { collectFragmentHandlers(it, handlers) }
        (fragment as? ActionHandler2)?.let { handlers.add(it) }
    }
}
