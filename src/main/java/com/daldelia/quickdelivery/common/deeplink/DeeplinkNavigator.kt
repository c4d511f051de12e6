/*
 * Turns a deeplink into a screen. A resolved model is first checked against the deeplink config
 * through DeeplinkValidator, then sent by type to openPage, which starts or reloads an activity,
 * or to showBottomSheet, which reloads, stacks or replaces the top bottom sheet. handleWebUrl is a
 * separate path for plain URLs: internal ones go to the in-app web view and others to the SDK
 * callback. The object holds no state of its own. It shares CommonUtils.currentModel, cleared at
 * the start of each handleDeeplink, and CommonUtils.flag, which turns away a second shared-element
 * launch while it is set.
 */
package com.daldelia.quickdelivery.common.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.base.Reloadable
import com.calvizo.calvizoCommonsKit.models.base.INavTypeProvider
import com.calvizo.calvizoCommonsKit.models.base.IntentDataProvider
import com.calvizo.calvizoCommonsKit.models.base.QDActivityModel
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.ui.DialogPersistenceConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.clearFragments
import com.calvizo.calvizoCommonsKit.utils.extensions.getAllowedHost
import com.calvizo.calvizoCommonsKit.utils.extensions.showDialogSafely
import com.calvizo.consumerappsdk.ui.webview.WebViewHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.utils.CommonUtils as QdCommonUtils
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.utils.ViewUtils2

object DeeplinkNavigator {
    /**
     * Whether the quick delivery screens may open the deeplink; one that the deeplink config
     * disallows is reported to the SDK callback instead.
     */
    fun canHandle(context: Context, deeplink: String): Boolean = DeeplinkValidator.isDeeplinkAllowed(context, deeplink)

    fun handleDeeplink(context: Context, deeplinkActionData: CalvizoDeeplinkActionData?, deeplink: String, clickAction: Map<String, Any?>? = null): Boolean {
        // CommonUtils.currentModel is reset before every resolution, whatever the outcome of this
        // call.
        CommonUtils.currentModel = null
        val model = DeeplinkModelResolver.resolveModel(context, deeplinkActionData, deeplink, clickAction)
        // Validation runs only when a model resolved. A disallowed deeplink is reported to the SDK
        // callback and counts as handled. A null model returns false.
        return model?.also {
            if (!DeeplinkValidator.isDeeplinkAllowed(context, deeplink)) {
                QuickDeliveryLib.quickDeliverySDKCallback.reportDisabledDeeplink(context, deeplink)
                return true
            }
        }?.run {
            val navType = (this as? INavTypeProvider)?.navType
            when (this) {
                is QDActivityModel -> {
                    // QDActivityModel is tested before QDPageModel. Its "bottom-sheet" host
                    // becomes a sheet built by createBottomSheetModel(true), and a null sheet
                    // makes the call return false.
                    when (deeplink.getAllowedHost()) {
                        "bottom-sheet" -> createBottomSheetModel(true)?.let { showBottomSheet(context, it, navType) } ?: false
                        else -> openPage(context, this as QDPageModel, navType, deeplinkActionData)
                    }
                }
                is QDPageModel -> openPage(context, this, navType, deeplinkActionData)
                is QDBottomSheetModel -> showBottomSheet(context, this, navType)
                else -> false
            }
        } ?: false
    }

    fun handleWebUrl(context: Context?, url: String?) {
        // The context is held under the name webUrl. A null context or a null url makes this call
        // do nothing.
        val webUrl = context ?: return
        url?.let {
            // A url that cannot be decoded is dropped silently. The undecoded url is passed on
            // below; WebViewHelper decodes it again and opens the decoded form.
            val decodedUrl = UrlUtils.decodeUrl(it) ?: return
            when {
                // A url that decodes to empty text goes to the SDK callback without a toast.
                decodedUrl.isEmpty() -> QuickDeliveryLib.quickDeliverySDKCallback.openUrl(webUrl, url)
                QdCommonUtils.isInternalWebUrl(decodedUrl) -> WebViewHelper.openUrl(webUrl, url)
                else -> {
                    // Any other non-internal url shows the unknown_url toast and is still handed
                    // to the SDK callback.
                    CalvizoUiHelpers.showToast(R.string.unknown_url, 0, "getString(...)")
                    QuickDeliveryLib.quickDeliverySDKCallback.openUrl(webUrl, url)
                }
            }
        }
    }

    /**
     * Returns true for any FragmentActivity, whichever branch runs, and false for any other
     * context. Only the first fragment in the activity's manager is inspected, and only when it is
     * a BottomSheetDialogFragment.
     */
    fun showBottomSheet(context: Context, model: QDBottomSheetModel, navType: NavigationType?): Boolean =
        (context as? FragmentActivity)?.let { activity ->
            val existingBottomSheet = activity.supportFragmentManager.fragments.firstOrNull() as? BottomSheetDialogFragment
            when {
                // RELOAD reuses the open sheet in place. The new model replaces its
                // "bottom_sheet_data" argument, which is skipped when the sheet has no arguments,
                // and reload() refreshes it; no new sheet is shown.
                navType == NavigationType.RELOAD && existingBottomSheet is Reloadable -> {
                    existingBottomSheet.arguments?.putSerializable("bottom_sheet_data", model)
                    existingBottomSheet.reload()
                }
                else -> {
                    val existingPersistence = existingBottomSheet as? DialogPersistenceConfig
                    // The old sheet stays only when both sides agree: it must allow persisting on
                    // a new dialog, and the new model must ask to keep previous dialogs. For
                    // example, true and false gives a dismiss.
                    val shouldPersist = when {
                        existingPersistence?.shouldPersistOnNewDialogOpen == true && (model as? DialogPersistenceConfig)?.shouldPersistPreviousDialogs == true -> true
                        else -> false
                    }
                    if (!shouldPersist) existingBottomSheet?.dismissAllowingStateLoss()
                    val bottomSheetDialogFragment = model.getBottomSheetDialogFragment()
                    bottomSheetDialogFragment.showDialogSafely(
                        activity.supportFragmentManager, bottomSheetDialogFragment.tag
                    )
                }
            }
            true
        } ?: false

    /**
     * Returns true exactly when ViewUtils2 finds an activity for the context; with none, nothing
     * is started or reloaded.
     */
    fun openPage(context: Context, model: QDPageModel, navType: NavigationType?, defaultAction: CalvizoDeeplinkActionData?): Boolean {
        val intent = Intent(context, model.getClazz())
        val bundle = Bundle()
        bundle.putSerializable("model", model)
        bundle.putSerializable("screen_transition_data", defaultAction?.screenTransitionData)
        // Assigning replaces any flags on the new intent rather than adding to them.
        if (model is IntentDataProvider) intent.flags = model.flag
        intent.putExtras(bundle)
        return ViewUtils2.getActivity(context)?.apply {
            (this as? Reloadable)?.takeIf { navType == NavigationType.RELOAD }
                ?.apply {
                    // setIntent comes before reload() so the new intent is the one the activity
                    // holds when it reloads; all of its fragments are then cleared.
                    setIntent(intent)
                    reload()
                    (this as? FragmentActivity)?.clearFragments(true)
                }
                ?: run {
                    val options = ViewUtils2.getActivity(context)?.let { ctx ->
                        defaultAction?.sharedElementAndTransitionNameList?.let { sharedElements ->
                            // A shared-element transition is already running
                            if (CommonUtils.flag) {
                                return true
                            }
                            // Set before the transition starts, so a second call with shared
                            // elements meanwhile returns true above without starting anything.
                            CommonUtils.flag = true
                            ctx.window?.setSharedElementsUseOverlay(false)
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                ctx,
                                *sharedElements.toTypedArray()
                            )
                        }
                    }
                    // Without shared elements, options stays null and the activity starts with no
                    // scene transition bundle.
                    context.startActivity(intent, options?.toBundle())
                    // REPLACE finishes the calling activity only after the new one has been
                    // started.
                    if (navType == NavigationType.REPLACE) ViewUtils2.getActivity(context)?.finish()
                }
        } != null
    }
}
