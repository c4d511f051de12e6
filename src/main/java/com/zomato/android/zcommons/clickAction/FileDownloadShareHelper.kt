package com.zomato.android.zcommons.clickAction

import android.content.Context
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData

/**
 * The download-and-share action of DownloadShareHelper.kt under the name its callers use.
 */
object FileDownloadShareHelper {

    /**
     * Downloads the action's file and offers to share it (see the top-level downloadAndShare);
     * nothing happens without a live host activity.
     */
    @JvmStatic
    fun downloadAndShare(context: Context?, actionData: DownloadFileAndShareActionData) =
        com.zomato.android.zcommons.clickAction.downloadAndShare(context, actionData)
}
