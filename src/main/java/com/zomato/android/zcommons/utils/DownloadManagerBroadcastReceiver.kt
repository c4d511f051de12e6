/*
 * Handles a download-complete broadcast for the one download whose id is saved under
 * "download_manager_id", and ignores every other download. On a match it writes -2 back under that
 * key, sets "share_downloaded_media" to false, optionally hands callback a PDF send intent for the
 * file, and then calls onFinished.
 */
package com.zomato.android.zcommons.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.commons.helpers.BasePreferencesManager

class DownloadManagerBroadcastReceiver(val callback: Callback2) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra gives -1 while a missing saved id gives -2, so a broadcast without an id
        // never matches an unsaved one.
        val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        val downloadManagerId = BasePreferencesManager.getLong("download_manager_id", -2L)
        val isShareEnabled = BasePreferencesManager.getBoolean("share_downloaded_media", true)

        if (downloadId != null && downloadId == downloadManagerId) {
            val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

            BasePreferencesManager.putLong(-2L, "download_manager_id")

            // Disable share
            BasePreferencesManager.putBoolean("share_downloaded_media", false)

            // Invoke download callback's onShare if it's enabled
            if (isShareEnabled) {
                // The uri can be null when the download manager is unavailable or the file is not,
                // in which case the intent carries a null stream.
                val uri: Uri? =  downloadManager?.getUriForDownloadedFile(downloadId)
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND;
                sendIntent.type = "application/pdf"
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
                callback.onShare(sendIntent)
            }
            callback.onFinished()
        }
    }

    interface Callback2 {
        fun onFinished()
        fun onShare(intent: Intent?)
    }
}
