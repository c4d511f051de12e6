/*
 * Turns a tap on a profile-screen text row into the matching action by comparing the row's
 * displayed title against a fixed set of strings. Most branches first write a "click_source" value
 * into the shared analyticsParams map and log it, then do one of four things: pass the row's own
 * action item to the ProfileFragment, build a deeplink through ProfileFragment and route it with
 * DeeplinkRouter, show a fragment or dialog, or call a ShareUtils helper. The analytics map
 * belongs to the caller and is changed on every logged click, so its last "click_source" stays in
 * the map after the event. The Log out branch shows a confirmation dialog whose buttons carry
 * logout actions.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.views

import android.os.Bundle
import android.view.Gravity

import androidx.fragment.app.FragmentActivity

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.LogoutActionData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.utils.ShareUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.showSafely
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.devoptions.DevOptionsFragment
import com.calvizo.consumerappsdk.ui.screens.feedingindia.FeedingIndiaReceiptBottomSheet
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.daldelia.blinkitanalytics.CalvizoAnalyticsLib
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingRenderer

/**
 * Click listener for profile items
 *
 * @see TextListingData for data and actionData
 */

class ProfileItemClickListener(
    val analyticsParams: HashMap<String, Any?>,
    val profileFragment: ProfileFragment
) : TextListingRenderer.TextListingInteraction {

    /**
     * Routing depends only on the exact, case-sensitive title text, so renaming a row's title
     * silently turns its tap into a no-op; a null title or any unlisted title also falls through
     * every branch and does nothing.
     */
    override fun onItemClick(data: TextListingData) {
        when (data.title?.text) {
            "Bookmarked recipes" -> {
                // The "click_source" key is overwritten in place, for example from "bookmarked
                // recipes" on one tap to "collected coupons" on the next, and the logged map
                // carries whatever other entries the caller put in it.
                analyticsParams["click_source"] = "bookmarked recipes"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                // Rows handled this way depend entirely on the actionItemData sent with the row;
                // this listener adds no routing of its own.
                profileFragment.handleAction(data.actionItemData)
            }
            "Get Feeding India receipt" -> {
                // Show Bottom Sheet
                val feedingIndiaReceiptBottomSheet = FeedingIndiaReceiptBottomSheet()
                // It is shown on the ProfileFragment's parent fragment manager under the tag
                // "FeedingIndiaReceiptBottomSheet". No analytics event is logged for this row.
                feedingIndiaReceiptBottomSheet.showSafely(
                    profileFragment.parentFragmentManager,
                    "FeedingIndiaReceiptBottomSheet"
                )
            }
            "Collected coupons" -> {
                analyticsParams["click_source"] = "collected coupons"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                profileFragment.handleAction(data.actionItemData)
            }
            "Chat support" -> {
                analyticsParams["click_source"] = "customer support"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                // The event above is logged before this null check, so a tap while the fragment
                // has no context is still counted but navigates nowhere.
                profileFragment.context?.let {
                    // The route name is a fixed string, and the second argument would hold query
                    // parameters; here there are none.
                    val deeplink =
                        ProfileFragment.getDeeplinkForLoginKitNav(
                            "customer-support-chat",
                            null
                        )
                    DeeplinkRouter.handleDeeplink(it, null, deeplink, null)
                }
            }
            "Share the app" -> {
                // This row logs no analytics and does nothing when the fragment has no context.
                profileFragment.context?.let { context ->
                    ShareUtils.Device.shareTheApp(context)
                }
            }
            "Account privacy" -> {
                analyticsParams["click_source"] = "Account privacy"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                profileFragment.context?.let {
                    // The account privacy page is reached by the same deeplink-building path as
                    // the other fixed routes, so only the route string differs.
                    val deeplink =
                        ProfileFragment.getDeeplinkForLoginKitNav(
                            "delete_account_privacy_page",
                            null
                        )
                    DeeplinkRouter.handleDeeplink(it, null, deeplink, null)
                }
            }
            "Dev options" -> {
                (ViewUtils.getActivity(profileFragment.context) as? FragmentActivity)?.run {
                    // The dev options screen is shown only when the fragment's context resolves to
                    // a FragmentActivity, and it uses that activity's fragment manager rather than
                    // the profile fragment's.
                    val devOptionsFragment = DevOptionsFragment()
                    // The fragment is given an empty Bundle, so any code that reads its arguments
                    // gets an empty Bundle rather than null.
                    devOptionsFragment.arguments = Bundle()
                    devOptionsFragment.showSafely(supportFragmentManager, "devoptions")
                }
            }
            "Your badges" -> {
                analyticsParams["click_source"] = "your badges"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                profileFragment.handleAction(data.actionItemData)
            }
            "Your orders" -> {
                analyticsParams["click_source"] = "order history"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                profileFragment.context?.let {
                    // This is the only fixed route that sends a query parameter, "requires_login"
                    // set to "true", alongside the route path.
                    val deeplink =
                        ProfileFragment.getDeeplinkForLoginKitNav(
                            "widgetized/order_history",
                            mapOf("requires_login" to "true")
                        )
                    DeeplinkRouter.handleDeeplink(it, null, deeplink, null)
                }
            }
            "Address book" -> {
                analyticsParams["click_source"] = "address book"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                profileFragment.context?.let {
                    val deeplink =
                        ProfileFragment.getDeeplinkForLoginKitNav(
                            "user-address",
                            null
                        )
                    DeeplinkRouter.handleDeeplink(it, null, deeplink, null)
                }
            }
            "Your favourite items" -> {
                analyticsParams["click_source"] = "favourite items"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                // The deeplink comes from the row's own action data, not a fixed route. If that
                // data is not a CalvizoDeeplinkActionData or has no deeplink, the tap does nothing
                // after logging.
                profileFragment.context?.let { context ->
                    val deeplinkData =
                        data.actionItemData?.actionData as? CalvizoDeeplinkActionData
                    deeplinkData?.deeplink?.let {
                        DeeplinkRouter.handleDeeplink(context, null, it, null)
                    }
                }
            }
            "E-Gift Cards" -> {
                analyticsParams["click_source"] = "e-gift cards"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                profileFragment.handleAction(data.actionItemData)
            }
            "Rate us on the Play Store" -> {
                analyticsParams["click_source"] = "rate us"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                profileFragment.context?.let {
                    // The Play Store is opened through ShareUtils using the fragment's context, so
                    // nothing opens while the fragment has no context.
                    ShareUtils.Device.openAppStore(it)
                }
            }
            "GST details" -> {
                analyticsParams["click_source"] = "GST details"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                profileFragment.handleAction(data.actionItemData)
            }
            "Payment settings" -> {
                analyticsParams["click_source"] = "manage payments"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                // A logged-out user is sent to login instead of payments. The fragment's pageId is
                // passed through to the payments screen.
                if (LoginUtils.isLoggedIn()) {
                    profileFragment.openManagePayments(profileFragment.pageId)
                } else {
                    profileFragment.openLogin()
                }
            }
            "Zomato Money" -> {
                // This row logs the same "wallet" source as the Wallet row, so the two rows
                // produce identical click_source values in analytics.
                analyticsParams["click_source"] = "wallet"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                if (LoginUtils.isLoggedIn()) {
                    // The row's action item goes to the app-wide action callbacks as a one-element
                    // list, or an empty list when actionItemData is null.
                    CommonsKitConfig.callbacks.handleActions(
                        profileFragment.context,
                        listOfNotNull(data.actionItemData)
                    )
                } else {
                    profileFragment.openLogin()
                }
            }
            "Wallet" -> {
                analyticsParams["click_source"] = "wallet"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                // Unlike the row above, this one skips any login check and passes the fragment's
                // activity instead of its context.
                CommonsKitConfig.callbacks.handleActions(
                    profileFragment.activity,
                    listOfNotNull(data.actionItemData)
                )
            }
            "Notification preferences" -> {
                // Notification preferences logs no analytics before navigating.
                profileFragment.context?.let {
                    val deeplink =
                        ProfileFragment.getDeeplinkForLoginKitNav(
                            "widgetized/notification_preferences",
                            null
                        )
                    DeeplinkRouter.handleDeeplink(it, null, deeplink, null)
                }
            }
            "About us" -> {
                analyticsParams["click_source"] = "about us"
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                profileFragment.context?.let {
                    val deeplink =
                        ProfileFragment.getDeeplinkForLoginKitNav(
                            "about-us",
                            null
                        )
                    DeeplinkRouter.handleDeeplink(it, null, deeplink, null)
                }
            }
            "Log out" -> {
                // The logout click is logged with click source "log out".
                analyticsParams["click_source"] = "log out"
                // This event is logged before the duplicate-dialog check, so repeated taps each
                // log an event even when no new dialog appears.
                CalvizoAnalyticsLib.logEvent(analyticsParams)
                // A dialog is already showing
                if (profileFragment.childFragmentManager.fragments.any {
                        // The check looks at the child fragment manager, the same one the dialog
                        // is shown on below, so a dialog already shown by an earlier tap is found
                        // and a second one is not stacked.
                        it is CalvizoDialogFragment
                    }
                ) return

                // Both options use the action type "logout" and differ only in the
                // LogoutActionData scope string, "current_device" here and "all_devices" in tc2.
                val tc = CalvizoGenericActionData(
                    type = "logout",
                    data = LogoutActionData("current_device")
                )
                val tc2 = CalvizoGenericActionData(
                    type = "logout",
                    data = LogoutActionData("all_devices")
                )

                // The dialog is attached to the child fragment manager so that the check above can
                // find it on a later tap.
                val fragmentManager = profileFragment.childFragmentManager
                // The dialog has three buttons: the two logout scopes, then a grey Cancel with a
                // null action. It is cancelable, has no close icon and is set to dismiss on any
                // button click, so choosing Cancel only closes the dialog.
                CalvizoDialogFragment.newInstance(
                    BottomShowcaseData.fromGenericDialog(
                        CalvizoGenericDialogData(
                            null,
                            null,
                            extras = CalvizoPopupData(
                                null,
                                heading = TextData("Log out from?", textSize = TextSizeData("bold", "600")),
                                buttons = CalvizoPopupData.PopupButtonListHolder(
                                    null,
                                    orientation = "vertical",
                                    gravity = Gravity.END,
                                    buttons = arrayListOf(
                                        CalvizoPopupData.PopupButton(
                                            text = "Current Device",
                                            layoutConfig = LayoutConfig(marginBottom = 12, paddingBottom = 12),
                                            action = tc
                                        ), CalvizoPopupData.PopupButton(
                                            text = "All Devices",
                                            action = tc2
                                        ), CalvizoPopupData.PopupButton(
                                            text = "Cancel",
                                            color = ColorData("grey", "700"),
                                            action = null
                                        )
                                    )
                                ),
                                buttonsHorizontal = true,
                                showCloseIcon = false,
                                cancelable = true,
                                dismissOnButtonClick = true,
                                containerLayoutConfig = LayoutConfig(marginBottom = 16, marginLeft = 0, marginRight = 0)
                            )
                        )
                    ), fragmentManager, null
                )
            }
        }
    }
}
