/*
 * Turns action payloads into UI: two helpers open a bottom sheet on a live FragmentActivity, and
 * one opens the phone dialer. The sheet helpers run the same guard chain. A null activity, one
 * CommonUtils reports destroyed, or actionData that is not the expected type ends the call
 * silently, with nothing shown. The dialer helper reports failures through a toast and a Timber
 * debug log.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderBottomSheetData
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.showDialogSafely
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheetDeeplinkModel
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import timber.log.Timber

fun showCancelOrderSheet(data: ActionItemData?, activity: FragmentActivity?) {
    activity?.takeIf { !CommonUtils.isActivityDestroyed(it) }
        ?.let { activity ->
            (data?.actionData as? CancelOrderBottomSheetData)?.let { cancelOrderData ->
                val cancelOrderBottomSheet = CancelOrderBottomSheet(
                    cancelOrderData.order_id
                )
                cancelOrderBottomSheet.showDialogSafely(
                    activity.supportFragmentManager,
                    "CancelOrderBottomSheet"
                )
            }
        }
}

fun showGenericBottomSheet(data: ActionItemData?, activity: FragmentActivity?) {
    activity?.takeIf { !CommonUtils.isActivityDestroyed(it) }
        ?.let { fragmentActivity ->
            (data?.actionData as? QdGenericBottomSheetData)?.let { qdGenericBottomSheetData ->
                val bottomSheetFragments = fragmentActivity.supportFragmentManager.fragments
                // The size check keeps last() from throwing on an empty fragment list. Only the
                // newest fragment is inspected, and it is dismissed only if it is a
                // GenericBottomSheet, so the new sheet replaces it rather than stacking on it.
                if (bottomSheetFragments.size > 0) {
                    (bottomSheetFragments.last() as? GenericBottomSheet)?.dismiss()
                }
                GenericBottomSheet.newInstance(
                    GenericBottomSheetDeeplinkModel(
                        qdGenericBottomSheetData,
                        null
                    )
                ).showDialogSafely(
                    fragmentActivity.supportFragmentManager,
                    "GenericBottomSheet"
                )
            }
        }
}

fun Activity?.dialPhone(phone: String) {
    try {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
        // phone "12345" becomes "tel:12345".
        callIntent.data = Uri.parse("tel:$phone")
        // The intent starts from the application context rather than the activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that. A null receiver starts nothing and shows no
        // toast.
        callIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        this?.applicationContext?.startActivity(callIntent)
    } catch (e: ActivityNotFoundException) {
        // This handler comes first because ActivityNotFoundException is itself an Exception,
        // raised when no installed app handles ACTION_DIAL.
        CalvizoUiHelpers.showResourceToast(R.string.dialer_app_not_installed, 1, "getString(...)")
        Timber.d(e)
    } catch (e: Exception) {
        CalvizoUiHelpers.showResourceToast(R.string.something_went_wrong, 0, "getString(...)")
        Timber.d(e)
    }
}
