/*
 * Turns server-sent action items into UI work for the wallet screens: opening activities and
 * bottom sheets, showing alerts and toasts, firing network calls, closing sheets or pages, and
 * posting refresh events. handleAction first picks a branch by the runtime type of the action
 * payload, and only when no type matches does it fall back to the actionType string. Composite
 * actions such as action lists, dismissals and result hand-backs feed their nested ActionItemData
 * back through handleActionDefaults, so one item can run several actions one after another.
 * dismissTopSheet walks fragment managers from the newest fragment down to find an open bottom
 * sheet to close, and the dismiss_page branch finishes the activity when no sheet was closed.
 * Every branch passes serviceType on, either as an intent tag or as a fragment argument.
 */
package com.zomato.walletkit.wallet.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.DispatchingActionLambda
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseClasses.Dismissible
import com.zomato.android.zcommons.clickAction.FileDownloadShareHelper
import com.zomato.android.zcommons.faq.views.GenericFaqActivity
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpBottomSheetData
import com.zomato.android.zcommons.popups.PopupDismissListener
import com.zomato.android.zcommons.refreshAction.RefreshCallbacks
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ActivityUtils
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.ClickActionUtils
import com.zomato.android.zcommons.utils.HomeEventKey
import com.zomato.android.zcommons.utils.ResetEventKey
import com.zomato.android.zcommons.utils.SyncEventKey
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.isActivityGone
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.giftCard.GiftCardCartRefreshEventKey
import com.zomato.walletkit.giftCard.GiftCardClaimPageRefreshEventKey
import com.zomato.walletkit.giftCard.GiftCardClaimSuccessEventKey
import com.zomato.walletkit.giftCard.GiftCardCustomisationRefreshEventKey
import com.zomato.walletkit.giftCard.GiftCardRefreshEventKey
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.models.BaseWalletKitPageData
import com.zomato.walletkit.money.intro.IntroEvent
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import com.zomato.walletkit.wallet.linking.WalletGenericFormBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.BottomSheetEventKey
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Holds no state of its own: every call works only on the context, fragment managers and action
 * data it is given.
 */
object WalletActionHandler {

    /**
     * Searches depth-first from the most recently added fragment and dismisses at most one bottom
     * sheet. It returns true when the search is over (a sheet was closed, a nested sheet was
     * closed, or the activity became invalid) and false when nothing was closed. For example, with
     * fragments [A (plain), B (sheet with no children)], B is checked first and dismissed, giving
     * true. Callers treat false as "no sheet to close" and then finish the activity.
     */
    @JvmStatic
    fun dismissTopSheet(context: Context?, manager: FragmentManager?): Boolean {
        // The context must itself be an AppCompatActivity; any other context returns false at
        // once.
        var activity = context as? AppCompatActivity?
        if (activity == null) return false
        // A null manager means start at the activity's top-level manager; recursive calls pass
        // each fragment's child manager instead.
        val fm = manager ?: activity.supportFragmentManager
        val fragments = fm.getFragments()
        // Iterates in reverse so the fragment added last, which is normally the one on top, is
        // tried first.
        for (i in fragments.indices.reversed()) {
            val fragment = fragments[i]
            // Returns true when the activity has become invalid, so callers do not go on to finish
            // it.
            if (ActivityUtils.isActivityInvalid(activity)) return true
            if (fragment is BottomSheetDialogFragment) {
                // Nested sheets are tried first, so the innermost open sheet closes before its
                // parent.
                val childDismissed =
                    dismissTopSheet(context, fragment.childFragmentManager)
                val dismissible = (fragment as? Dismissible)?.canDismiss() == true
                if (!childDismissed) {
                    // When no child sheet was closed, a sheet that reports canDismiss() true, or
                    // that still holds child fragments, is left open and false is returned.
                    if (dismissible || fragment.getChildFragmentManager().getFragments()
                            .size != 0
                    ) {
                        return false
                    }
                    // Allows state loss so dismissal does not throw if the activity has already
                    // saved its state.
                    fragment.dismissAllowingStateLoss()
                }
                // A bottom sheet ends the scan even when it was left open, so sheets further down
                // the stack are not considered.
                return true
            }
            // For plain fragments the search continues into their children, and the scan goes on
            // to older fragments only if nothing was found.
            if (dismissTopSheet(context, fragment.childFragmentManager)) {
                return true
            }
        }
        // Reached when no bottom sheet exists at any level.
        return false
    }

    /**
     * Returns true when the action counts as handled, even if nothing was shown because the
     * context was null or the activity was finishing. The two exceptions are refresh_pages, which
     * returns whether a marking page type was refreshed, and unknown action types, which return
     * the inverse of backStackEntry.
     */
    @JvmStatic
    fun handleAction(
        context: Context?,
        data: ActionItemData?,
        callback: ApiCallCallback? = null,
        intentListener: ((Intent) -> Unit)? = null,
        backStackEntry: Boolean = false,
        serviceType: String
    ): Boolean {
        // Type checks run in order and the first match wins; a null data or payload skips them all
        // and reaches the string switch with a null action type.
        val actionData = data?.actionData
        if (actionData is DeeplinkActionData) {
            val deeplink = actionData.url
            if (deeplink != null && context != null) {
                // Both the URL and the context must be non-null; otherwise nothing happens and the
                // action still reports true.
                WalletDeeplinkRouter.handleDeeplink(
                    deeplink,
                    context,
                    actionData.requestCode,
                    serviceType
                )
            }
        } else if (actionData is OpenKycFlowActionData) {
            if (context != null) {
                val hostActivity = ImageUtils.getActivity(context)
                // Starts the KYC form only from a live host activity, so a finishing or destroyed
                // activity is not asked to launch anything.
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    val finalIntent = Intent(context, BaseGenericFormActivity::class.java)
                    // Tags the intent with serviceType before the KYC payload is added as an
                    // extra.
                    BaseAppCompactActivity.setCurrentTag(serviceType, finalIntent)
                    finalIntent.putExtra(
                        BaseGenericFormActivity.OPEN_KYC_ACTION_DATA,
                        actionData
                    )
                    hostActivity.startActivity(finalIntent)
                }
            }
        } else if (actionData is OtpBottomSheetData) {
            // Needs the context to be a FragmentActivity itself, because the sheet is shown on its
            // support fragment manager.
            val activity = context as? FragmentActivity?
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val otpBottomSheet =
                    BaseOTPBottomSheet()
                val bundle =
                    Bundle()
                // The payload and serviceType travel as fragment arguments under these keys, so
                // they are kept when the sheet is recreated.
                bundle.putSerializable(
                    "init_model",
                    actionData
                )
                bundle.putString("KeyCommonsTag", serviceType)
                otpBottomSheet.setArguments(bundle)
                otpBottomSheet.show(activity.supportFragmentManager, "OTPBottomSheet")
            }
        } else if (actionData is GiftCardClaimResponseData) {
            val activity = context as? FragmentActivity?
            if (activity != null) {
                // Checked twice: once through ActivityUtils and again through the finishing and
                // destroyed flags.
                if (!ActivityUtils.isActivityInvalid(activity)) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Opens the balance activity at the claim page with a null second
                        // argument; the claim payload itself is not forwarded.
                        val intent =
                            GiftCardBalanceActivity.Companion.createIntent(
                                activity,
                                null,
                                "claim_page",
                                serviceType
                            )
                        activity.startActivity(intent)
                    }
                }
            }
        } else if (actionData is GenericBottomSheetData) {
            // Looks the activity up through ViewUtils2 rather than casting the context directly as
            // the OTP branch does.
            val activityContext =
                if (context != null) ViewUtils2.getActivity(context) else null
            val activity = activityContext as? FragmentActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val bottomSheetFragment = BaseGenericBottomSheet.Companion.newInstance(
                    actionData, serviceType
                )
                bottomSheetFragment.show(
                    activity.supportFragmentManager,
                    "GenericBottomSheetV2"
                )
            }
        } else if (actionData is GenericFormBottomSheetData) {
            // Delegates so this path and open_money_generic_bottom_sheet share the duplicate-sheet
            // check in showGenericFormSheet.
            showGenericFormSheet(context, actionData, serviceType)
        } else if (actionData is ApiCallActionData) {
            // A weak reference is made only when the context is an Activity; the helper gets both
            // the reference and the raw context, plus the caller's callback for network results.
            val contextWeakReference: WeakReference<Activity>? =
                if (context is Activity) WeakReference(context) else null
            ClickActionApiOnTapHelper.triggerNetworkCall(
                serviceType,
                actionData,
                contextRef = contextWeakReference,
                context = context,
                networkCallActions = callback
            )
        } else if (actionData is AlertData) {
            // Carries every argument of this call so follow-up work can run once the alert goes
            // away.
            val postActionLambda = AlertDismissAction(
                actionData,
                context,
                callback,
                intentListener,
                backStackEntry,
                serviceType
            )
            val alertData = data?.actionData as? AlertData
            // Dispatches the alert's button actions with the same context, callback and
            // serviceType.
            val clickAction = DispatchingActionLambda(context, callback, serviceType)
            val contextActivity: Activity?
            if (context == null) {
                contextActivity = null
            } else {
                contextActivity = ViewUtils2.getActivity(context)
            }
            // Shows the dialog only when a context exists and its activity is not gone.
            if (context != null && !contextActivity.isActivityGone()) {
                val dialog = AlertPopupHelper.showAlertDialog(
                    alertData,
                    context,
                    clickAction,
                    null,
                    postActionLambda
                )
                // The same post-action runs when the dialog is dismissed, so closing it without
                // pressing a button still triggers it.
                dialog?.setOnDismissListener(PopupDismissListener(postActionLambda, 1))
            }
        } else if (actionData is ShareActionData) {
            // Receives the whole item rather than only the payload.
            ClickActionUtils.shareContent(context, data)
        } else if (actionData is ToastActionData) {
            var message =
                if (actionData is ToastActionData) actionData.message else null
            // Falls back to the title text when no message is set; a null or blank result skips
            // both the toast and the tracking.
            if (message == null) {
                message =
                    if (actionData == null) null else actionData.title?.text
            }
            if (message != null && message.isNotBlank()) {
                if (context != null) {
                    val activity = ImageUtils.getActivity(context)
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // LONG maps to Toast.LENGTH_LONG (1) and any other duration, null
                        // included, to LENGTH_SHORT (0).
                        Toast.makeText(
                            context,
                            message,
                            if (ToastDuration.LONG == actionData?.duration) 1 else 0
                        ).show()
                    }
                }
                // Tracking depends only on a non-blank message and a registered delegate, so it
                // runs even when the toast was skipped because the activity was gone.
                if (UiLibBridge.getDelegate() != null) {
                    AnalyticsTrackingProvider()
                        .dispatchTrackingData(actionData)
                }
            }
        } else if (actionData is GenericDialogData) {
            val activity = context as? FragmentActivity?
            if (activity != null) {
                // The dialog is attached to the child manager of the newest fragment, so nothing
                // is shown if the activity holds no fragments.
                val fragment =
                    activity.supportFragmentManager.getFragments().lastOrNull()
                if (fragment != null) {
                    val popup = GenericSnippetDialogFragment()
                    val bundle =
                        Bundle()
                    bundle.putSerializable(
                        "init_model",
                        actionData
                    )
                    bundle.putString("KeyCommonsTag", serviceType)
                    popup.setArguments(bundle)
                    popup.show(
                        fragment.childFragmentManager,
                        "GenericSnippetListFragment"
                    )
                }
            }
        } else {
            // Only reached when the payload matched none of the types above; the payload is then
            // read by casts that give null on mismatch.
            when (data?.actionType) {
                "open_money_generic_bottom_sheet" -> {
                    val initModel: GenericFormBottomSheetData? =
                        actionData as? GenericFormBottomSheetData
                    if (initModel != null) {
                        showGenericFormSheet(context, initModel, serviceType)
                    }
                }

                "open_money_faq" -> {
                    if (context != null) {
                        val activity = ImageUtils.getActivity(context)
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val initModel =
                                actionData as? BaseWalletKitPageData
                            // Only the "type" entry of the parsed post body is used, as the FAQ
                            // type; both params extras are sent explicitly as null.
                            val queryParams =
                                WalletKitUtils.parseQueryParams(initModel?.postBody)
                            val faqType = queryParams["type"] as? String
                            val finalIntent =
                                Intent(
                                    activity,
                                    GenericFaqActivity::class.java
                                )
                            finalIntent.putExtra("faq_type", faqType)
                            finalIntent.putExtra("faq_params", null as String?)
                            finalIntent.putExtra("deeplink_faq_params", null as Serializable?)
                            BaseAppCompactActivity.setCurrentTag(serviceType, finalIntent)
                            activity.startActivity(finalIntent)
                        }
                    }
                }

                "open_gc_claim" -> {
                    if (context != null) {
                        val activity = ImageUtils.getActivity(context)
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val initModel =
                                actionData as? BaseWalletKitPageData
                            val queryParams =
                                WalletKitUtils.parseQueryParams(initModel?.postBody)
                            @Suppress("UNCHECKED_CAST")
                            val params = HashMap(queryParams) as HashMap<String, Any>
                            val initModel2 =
                                GiftCardClaimFragment.InitModel(deeplinkQueryParams = params)
                            val intent =
                                GiftCardBalanceActivity.Companion.createClaimIntent(
                                    context,
                                    initModel2,
                                    serviceType
                                )
                            context.startActivity(intent)
                        }
                    }
                }

                "dismiss_page" -> {
                    val dismissActionItemData = actionData as? DismissActionItemData
                    // A null dismissInBackstack counts as false, so the plain dismissal path below
                    // is used.
                    val inBackstack = dismissActionItemData != null && dismissActionItemData.dismissInBackstack == true
                    if (inBackstack) {
                        val backStack: List<Any> = emptyList()
                        // Without a communicator the branch reports handled and does nothing.
                        if (WalletKitSdk.communicator == null) return true
                        var liveActivityRef: Any? = null
                        val iterator = backStack.asReversed().iterator()
                        // Find the most recent activity that is still alive
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if ((next as WeakReference<*>).get() == null) {
                                continue
                            }
                            val candidate = next.get() as Activity?
                            if (candidate == null || candidate.isFinishing) {
                                continue
                            }
                            val current = next.get() as Activity?
                            if (current != null && !current.isDestroyed) {
                                liveActivityRef = next
                                break
                            }
                        }
                        val weakReference = liveActivityRef as WeakReference<*>?
                        if (weakReference != null) {
                            val activity = weakReference.get() as Activity
                            // Closes that activity's top sheet, and finishes the activity only
                            // when no sheet was closed.
                            val result = dismissTopSheet(activity, null)
                            if (!result) {
                                (activity as? AppCompatActivity)?.finish()
                            }
                            // Here the nested action runs after the dismissal, against the found
                            // activity rather than the caller's context.
                            val dismissResultData = actionData as? ActionItemData
                            if (dismissResultData != null) {
                                handleActionDefaults(
                                    activity,
                                    dismissResultData,
                                    serviceType = serviceType
                                )
                            }
                        }
                    } else {
                        // In this path the order is reversed: the nested action runs first, then
                        // the top sheet or page is closed.
                        val dismissResultData = actionData as? ActionItemData
                        if (dismissResultData != null) {
                            handleActionDefaults(
                                context,
                                dismissResultData,
                                serviceType = serviceType
                            )
                        }
                        val result = dismissTopSheet(context, null)
                        // Falls back to finishing the page only when no sheet was closed and the
                        // context is an AppCompatActivity.
                        if (!result) {
                            val activity = context as? AppCompatActivity?
                            if (activity != null) {
                                activity.finish()
                            }
                        }
                    }
                }
                "gift_card_claim_success" -> {
                    // Runs the nested action before publishing the claim-success event.
                    val dismissResultData = actionData as? ActionItemData
                    if (dismissResultData != null) {
                        handleActionDefaults(
                            context,
                            dismissResultData,
                            serviceType = serviceType
                        )
                    }
                    EventBus.publish(Event(GiftCardClaimSuccessEventKey))
                }

                "refresh_pages" -> {
                    // A context that implements RefreshListener takes generic_listing refreshes
                    // directly instead of through the event bus.
                    val listener = context as? RefreshCallbacks.RefreshListener?
                    // Only some page types mark the action as handled
                    var refreshed = false
                    val list = if (data!!.actionData is List<*>) data.actionData as List<*>? else null
                    if (list != null) {
                        for (refreshAction in list) {
                            // Entries that are not RefreshPagesData are skipped, as are unknown
                            // page types in the else branch below.
                            if (refreshAction !is RefreshPagesData) continue
                            val refreshPagesData: RefreshPagesData = refreshAction
                            when (refreshPagesData.refreshPageType) {
                                "wallet_cart" -> EventPoster.post(
                                    WalletCartRefreshEventKey,
                                    refreshPagesData.refreshPageData as? GenericRefreshData
                                )

                                "gift_card" -> {
                                    EventPoster.post(
                                        GiftCardRefreshEventKey,
                                        null
                                    )
                                    refreshed = true
                                }

                                "zomato_wallet_dashboard" -> {
                                    EventPoster.post(
                                        WalletDashboardRefreshEventKey,
                                        refreshPagesData.refreshPageData as? GenericRefreshData
                                    )
                                    refreshed = true
                                }

                                "gift_card_cart" -> EventPoster.post(
                                    GiftCardCartRefreshEventKey,
                                    refreshPagesData.refreshPageData as? GenericRefreshData
                                )

                                "gift_card_claim_page" -> {
                                    EventPoster.post(
                                        GiftCardClaimPageRefreshEventKey,
                                        refreshPagesData.refreshPageData as? GenericRefreshData
                                    )
                                    refreshed = true
                                }

                                "gift_card_customisation_page" -> EventPoster.post(
                                    GiftCardCustomisationRefreshEventKey,
                                    refreshPagesData.refreshPageData as? GenericRefreshData
                                )

                                "money_intro" -> {
                                    EventPoster.post(
                                        IntroEvent,
                                        refreshPagesData.refreshPageData as? GenericRefreshData
                                    )
                                    refreshed = true
                                }

                                "money_selection" -> {
                                    // Casts the page data to the money-selection model, so any
                                    // other data type is posted as null.
                                    EventPoster.post(
                                        BottomSheetEventKey,
                                        refreshPagesData.refreshPageData as? MoneySelectionBottomSheetData
                                    )
                                    refreshed = true
                                }

                                "wallet_kyc_form" -> {
                                    // Posts the page data uncast, unlike the other page types.
                                    EventPoster.post(
                                        HomeEventKey,
                                        refreshPagesData.refreshPageData
                                    )
                                    refreshed = true
                                }

                                "generic_listing" -> if (listener != null) {
                                    listener.onRefreshGenericListing(refreshPagesData.refreshPageData as? GenericRefreshData)
                                } else {
                                    // Without a listener a reset event with no payload is posted
                                    // instead, and the flag stays false.
                                    EventPoster.post(ResetEventKey, null as Any?)
                                }

                                "generic_form_bottom_sheet" -> {
                                    EventPoster.post(
                                        SyncEventKey,
                                        refreshPagesData.refreshPageData as? GenericFormBottomSheetData
                                    )
                                    refreshed = true
                                }

                                else -> continue
                            }
                        }
                    }
                    // Returns directly, so the final return true below is bypassed for this action
                    // type.
                    return refreshed
                }
                "send_back_result" -> {
                    val dismissResultData = actionData as? ActionItemData
                    if (dismissResultData != null) {
                        // Only hands the nested action to the default handler; nothing else is
                        // done for this type.
                        handleActionDefaults(
                            context,
                            dismissResultData,
                            serviceType = serviceType
                        )
                    }
                }
                "download_and_share" -> {
                    val downloadFileAndShareActionData =
                        actionData as? DownloadFileAndShareActionData
                    if (downloadFileAndShareActionData != null) {
                        // Sets the flag before the download starts so the helper handles
                        // completion.
                        downloadFileAndShareActionData.setShouldHandleDownloadCompleted(true)
                        FileDownloadShareHelper.downloadAndShare(context, downloadFileAndShareActionData)
                    }
                }
                "action_list" -> {
                    val dataList = if (actionData is List<*>) actionData as List<Any?>? else null
                    if (dataList != null) {
                        for (actionData2 in dataList) {
                            // Nulls and non-ActionItemData entries are skipped; the rest run in
                            // list order, share the caller's callback, and their results are
                            // ignored.
                            if (actionData2 == null || actionData2 !is ActionItemData) continue
                            handleActionDefaults(context, actionData2, callback, serviceType = serviceType)
                        }
                    }
                }
                "open_add_money" -> {
                    if (context != null) {
                        val activity = ImageUtils.getActivity(context)
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val initModel =
                                actionData as? BaseWalletKitPageData
                            val queryParams =
                                WalletKitUtils.parseQueryParams(initModel?.postBody)
                            @Suppress("UNCHECKED_CAST")
                            val params = HashMap(queryParams) as HashMap<String, Any>
                            val type = ZWalletPageType.ADD_MONEY
                            context.startActivity(
                                ZWalletActivity.Companion.createIntent(
                                    context,
                                    params,
                                    type,
                                    serviceType
                                )
                            )
                        }
                    }
                }
                else -> return !backStackEntry
            }
        }
        // Reached by every branch that has no return of its own, including those that showed
        // nothing.
        return true
    }

    /**
     * Runs handleAction with no intent listener and backStackEntry false, and drops its result;
     * the nested-action paths above go through here.
     */
    @JvmStatic
    fun handleActionDefaults(
        context: Context?,
        data: ActionItemData?,
        callback: ApiCallCallback? = null,
        serviceType: String
    ) {
        handleAction(context, data, callback, null, false, serviceType)
    }

    /**
     * Needs an AppCompatActivity context that is neither finishing nor destroyed. A new sheet
     * opens only when no fragment with this tag is attached, unless shouldForceOpen is true, which
     * opens another even while one is showing.
     */
    @JvmStatic
    fun showGenericFormSheet(
        context: Context?,
        actionData: GenericFormBottomSheetData,
        serviceType: String
    ) {
        val activity = context as? AppCompatActivity
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) it else null
        }?.let { activity ->
            val fragment = activity.supportFragmentManager.findFragmentByTag(
                "WalletGenericFormBottomSheet"
            )
            // A tagged fragment that exists but is not added does not block a new sheet.
            if (fragment == null || !fragment.isAdded || actionData.shouldForceOpen == true) {
                WalletGenericFormBottomSheet.Companion.create(actionData, serviceType).show(
                    activity.supportFragmentManager,
                    "WalletGenericFormBottomSheet"
                )
            }
        }
    }
}
