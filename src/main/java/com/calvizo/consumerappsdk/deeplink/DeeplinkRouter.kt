/*
 * Turns a deeplink url into a launch. handleDeeplink maps a "unified-support" source to a chat
 * router intent; otherwise it asks DeeplinkModelResolver for a model, and when neither applies it
 * falls back to QuickDeliveryDeeplinkRouter.handleDeeplink. Both resolved paths are gated by
 * QuickDeliveryDeeplinkRouter.canHandle, and a refused link is reported as disabled instead of
 * launched. launch then turns an intent or a model into a started activity, a custom tab or a
 * bottom sheet action, and returns whether the link counts as handled. handleSimpleDeeplink and
 * handleInAppLink are thin entry points, and the latter logs the outcome through
 * DeeplinkAnalytics.
 */
package com.calvizo.consumerappsdk.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.base.IRequestCodeProvider
import com.calvizo.calvizoCommonsKit.models.base.IntentDataProvider
import com.calvizo.calvizoCommonsKit.models.base.QDBaseModel
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.consumerappsdk.deeplink.analytics.DeeplinkAnalytics
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.calvizo.consumerappsdk.ui.webview.QDCustomTabModel
import com.calvizo.consumerappsdk.ui.webview.WebViewHelper
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.daldelia.quickdelivery.common.deeplink.QuickDeliveryDeeplinkRouter
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.commons.helpers.CommonUtils as ZomatoCommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Routes deeplinks to activities, custom tabs and bottom sheets.
 *
 * Links this SDK cannot resolve are handed to [QuickDeliveryDeeplinkRouter.handleDeeplink].
 */
object DeeplinkRouter {

    /**
     * Starts the given intent, or builds and launches the destination described by the model.
     *
     * Returns false when nothing could be launched for the model.
     */
    fun launch(context: Context, model: QDBaseModel? = null, intent: Intent? = null, data: CalvizoDeeplinkActionData? = null): Boolean {
        // An explicit intent wins over the model and is started as is, so it skips the
        // already-showing and home-activity checks below.
        return when {

            intent != null -> {
                context.startActivity(intent)
                true
            }

            else -> {
                val isPageModel = model is QDPageModel
                // This intent is only compared against the current activity; the page path below
                // builds its own intent again with the same class, flags and extras.
                val pageModelIntent = (model as? QDPageModel)?.let { pageModel ->
                    Intent(context, pageModel.getClazz()).apply {
                        putExtras(
                            Bundle().apply {
                                putSerializable("model", model)
                            },
                        )
                        if (model is IntentDataProvider) {
                            flags = model.flag
                        }
                    }
                }

                // Both checks need the caller's own intent, so they run only when context is an
                // Activity; from any other context a page model goes straight on to launching.
                if (pageModelIntent != null && context is Activity) {
                    val activity: Activity = context
                    // filterEquals ignores extras, which is why the stored "model" extra is
                    // compared separately.
                    val currentIntent = activity.intent

                    // Skip relaunching the activity that is already showing with the same extras
                    if (currentIntent.getSerializableExtra("model") == model &&
                        activity.intent.filterEquals(pageModelIntent)
                    ) return true

                    // The home activity is not launched again from here
                    val finalComponentString = pageModelIntent.component?.className
                    val homeActivityFullName = ConsumerAppSdkInit.getCallback().homeActivityClass.name
                    // The match is case-sensitive, and a null component name never equals the home
                    // class name, so such an intent goes on to launch; a match returns true even
                    // though nothing is started.
                    if (finalComponentString.equals(homeActivityFullName, false)) return true
                }

                // A custom tab model with a null url is not handled by any branch and ends at the
                // final false.
                if (model is QDCustomTabModel) {
                    val url = model.url
                    if (url != null) {
                        WebViewHelper.openUrl(context, url)
                        return true
                    }
                } else if (isPageModel) {
                    val intent = Intent(context, model.getClazz()).apply {

                        if (model is IntentDataProvider) {
                            flags = model.flag
                        }
                        putExtras(
                            Bundle().apply {
                                putSerializable("model", model)
                            },
                        )
                    }
                    // A request code is used only from a FragmentActivity; from any other context
                    // it is ignored and the activity is started normally.
                    val requestCode = (model as? IRequestCodeProvider)?.requestCode
                    when {
                        requestCode != null && context is FragmentActivity -> {
                            context.startActivityForResult(
                                intent,
                                requestCode.toInt(),
                            )
                        }

                        else -> {
                            val host = ViewUtils2.getActivity(context)
                            val transitionPairs = data?.sharedElementAndTransitionNameList
                            // Transition options are built only when both the host activity and
                            // the shared element pairs from the action data exist; otherwise the
                            // intent starts with a null options bundle.
                            val options = if (host == null || transitionPairs == null) {
                                null
                            } else {
                                // While CommonUtils.isFlagSet is set, a further shared-element
                                // launch returns true without starting anything; the flag is set
                                // before this transition starts.
                                if (CommonUtils.isFlagSet) return true
                                CommonUtils.isFlagSet = true
                                host.window?.setSharedElementsUseOverlay(false)
                                ActivityOptionsCompat.makeSceneTransitionAnimation(host, *transitionPairs.toTypedArray())
                            }
                            context.startActivity(intent, options?.toBundle())
                        }
                    }
                    return true
                } else if (model is QDBottomSheetModel && context is FragmentActivity) {
                    // The bottom sheet action waits until the activity reaches RESUMED, so launch
                    // returns true before the action has run.
                    context.lifecycleScope.launchWhenResumed {
                        DeeplinkHelperFireDeeplinkAction(context, model).run()
                    }
                    return true
                }
                false
            }
        }
    }

    fun handleDeeplink(
        context: Context,
        data: CalvizoDeeplinkActionData? = null,
        url: String,
        extraParams: Map<String, Any?>?,
    ): Boolean {
        // Resets CommonUtils.currentModel before each routing attempt.
        CommonUtils.currentModel = null
        var intent: Intent? = null
        val uri = Uri.parse(url)
        // For grocery links the routing key is the first path segment instead of the host, so a
        // url with host grocery and path /unified-support yields "unified-support".
        val source = uri?.run { if (host == "grocery") ZomatoCommonUtils.getSafely(0, pathSegments) else host }
        when (source) {
            "unified-support" -> {
                intent = Intent(context, ChatSDKDeepLinkRouter::class.java)
                intent.putExtra("uri", url)
            }

            else -> {}
        }
        return if (intent != null) {
            // If QuickDeliveryDeeplinkRouter cannot handle the url (its config disables it), the
            // host reports it as disabled and the link counts as handled.
            if (QuickDeliveryDeeplinkRouter.canHandle(context, url)) {
                launch(context, intent = intent, data = data)
            } else {
                QuickDeliveryLib.getQuickDeliverySDKCallback().reportDisabledDeeplink(context, url)
                true
            }
        } else {
            // With no direct intent, the resolver maps the url and extra params to a model, and a
            // non-null model passes through the same canHandle gate as the intent path.
            val model = DeeplinkModelResolver.resolveUriToModel(uri = url, data = extraParams)
            if (model != null) {
                if (QuickDeliveryDeeplinkRouter.canHandle(context, url)) {
                    launch(context, model, null, data = data)
                } else {
                    QuickDeliveryLib.getQuickDeliverySDKCallback().reportDisabledDeeplink(context, url)
                    true
                }
            } else {
                QuickDeliveryDeeplinkRouter.handleDeeplink(context, data, url.replace("grocery/", ""), extraParams)
            }
        }
    }

    /**
     * With no action data, no shared-element transition can be built for links routed this way.
     */
    fun handleSimpleDeeplink(context: Context, url: String): Boolean = handleDeeplink(context, url = url, extraParams = null)

    fun handleInAppLink(context: BaseHomeActivity, inAppUrl: String?): Boolean {
        val url = inAppUrl ?: return false
        // Uri.parse gives a null host for scheme-less or relative strings, so those return false
        // without routing or logging.
        if (url.isEmpty() || Uri.parse(url).host == null) {
            return false
        }
        // The routing result is returned unchanged: true logs DEEPLINK_HANDLED, and false goes to
        // trackUnsupportedDeeplink, which may still log home, logged-in login or store links as
        // handled.
        return handleSimpleDeeplink(context as Context, url).also {
            if (it) {
                DeeplinkAnalytics.logDeeplinkEvent(
                    "DEEPLINK_HANDLED",
                    url,
                )
            } else {
                DeeplinkAnalytics.trackUnsupportedDeeplink(context, url, "IN_APP_LINK_UNSUPPORTED")
            }
        }
    }
}
