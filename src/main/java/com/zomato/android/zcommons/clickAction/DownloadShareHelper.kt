/*
 * Starts a file download through the system DownloadManager from a click action, and can also mark
 * the download to be shared when it finishes. Nothing happens unless the context has a host
 * activity that is still alive. Below Android Q, storage permission is checked first, and a denial
 * ends the call. If the system downloads provider package is disabled, a dialog points the user to
 * its settings page instead of downloading. Otherwise the action's url is enqueued, and in share
 * or completion-handling modes the queue id and a share flag are written to
 * BasePreferencesManager.
 */
package com.zomato.android.zcommons.clickAction

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.permissions.StoragePermissionHelper
import com.zomato.android.zcommons.permissions.StoragePermissionHost
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.init.UiLibBridge

/**
 * Returns without doing anything when there is no live host activity, when permission is denied,
 * or when the url is null; exceptions after the permission check are logged rather than thrown.
 */
fun downloadAndShare(context: Context?, actionData: DownloadFileAndShareActionData) {

    // A finishing or destroyed activity is dropped, so the whole body is skipped for it.
    val prevActivity = ButtonViewBinder.getHostActivity(context).let { activityRef ->
        activityRef?.takeIf { !it.isFinishing && !it.isDestroyed }
    }
    prevActivity?.also { activity ->
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val permissionStatus = StoragePermissionHelper.checkStoragePermission(
                activity,
                (activity as? StoragePermissionHost)?.permissionViewContextWeakRef(),
                true,
                R.string.permission_storage_rationale_generic
            )
            // Only DENIED stops the flow; every other status continues to the download.
            if (permissionStatus == StoragePermissionStatus.DENIED) {
                return
            }
        }

        try {
            val packageName = "com.android.providers.downloads"
            val packageManager = activity.packageManager

            // getApplicationEnabledSetting throws IllegalArgumentException when the package is not
            // installed; the outer catch logs it and nothing is downloaded.
            val setting =
                packageManager.getApplicationEnabledSetting(packageName)
            // true means user will need to change setting manually
            val managerDownloadEnable =
                (setting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) ||
                        (setting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) ||
                        (setting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED)

            // The default and enabled states fall through to the download; only the three disabled
            // states show the dialog.
            if (managerDownloadEnable) {
                val dialog = CustomDialog.Builder(activity).apply {
                    message = AtomicLibInit.getString(R.string.download_manager_disabled_title)
                    positiveText = AtomicLibInit.getString(R.string.permission_dialog_gotosettings)
                    listener = object : CustomDialog.DialogListener {
                        override fun onPositiveClick(dialog: CustomDialog?) {
                            dialog?.dismiss()
                            try {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // Targets the downloads provider's own details page, where the
                                // user can enable it again.
                                intent.data = Uri.parse("package:$packageName")
                                activity.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                UiLibBridge.delegate?.logException(e)
                                // Retries the same settings action without a package uri when the
                                // targeted page cannot be resolved.
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                activity.startActivity(intent)
                            }
                        }

                        // The negative button adds no behaviour, and the download is not queued.
                        override fun onNegativeClick(dialog: CustomDialog?) {
                        }

                    }
                }

                // No download is queued on this path, even after the user changes the setting.
                dialog.build()
            } else {
                // A null url ends the call silently. The DownloadManager comes from context, not
                // from the activity, so a null context also skips the download.
                actionData.url?.let { url ->
                    val downloadManager =
                        context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                    downloadManager?.apply {
                        val request = DownloadManager.Request(Uri.parse(url))
                        actionData.title?.text?.let {
                            request.setTitle(it)
                        }
                        actionData.subtitle?.text?.let {
                            request.setDescription(it)
                        }
                        // openShareSheet is nullable and null counts as false, so only an explicit
                        // true suppresses the completion notification.
                        if (actionData.openShareSheet != true) {
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        }
                        try {
                            // In share mode no public Downloads destination is set, so
                            // DownloadManager's default location is used; otherwise a null
                            // fileName becomes the literal "-1".
                            if (actionData.openShareSheet != true) {
                                request.setDestinationInExternalPublicDir(
                                    Environment.DIRECTORY_DOWNLOADS, actionData.fileName ?: "-1"
                                )
                            }
                        } catch (e: NullPointerException) {
                            // The failure is only logged, and the request is still enqueued
                            // without that destination.
                            UiLibBridge.delegate?.logException(e)
                        }
                        // enqueue returns the DownloadManager id that identifies this download.
                        val qid = enqueue(request)
                        // The id is saved only in share mode or when shouldHandleDownloadCompleted
                        // is true; other downloads leave these preferences untouched.
                        if (actionData.openShareSheet == true || actionData.shouldHandleDownloadCompleted == true) {
                            BasePreferencesManager.putLong(qid, "download_manager_id")
                            // The flag is written in both cases, so a value left by an earlier
                            // share download is overwritten.
                            if (actionData.openShareSheet == true) {
                                BasePreferencesManager.putBoolean("share_downloaded_media", true)
                            } else {
                                BasePreferencesManager.putBoolean("share_downloaded_media", false)

                            }
                        }
                        // The toast appears right after queuing, not when the download completes.
                        actionData.toast?.text?.let {
                            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Failures from the provider lookup, the dialog or the enqueue, such as an unsupported
            // url scheme, are only logged and do not reach the caller.
            UiLibBridge.delegate?.logException(e)
        }


    }
}
