/*
 * A Runnable that draws a view into a bitmap and may share that bitmap as an image. A view with
 * zero size gives a failure, reported through the callback or, when there is no callback, as a
 * failure action. Otherwise the task draws the view and detaches it from its parent if the host
 * activity is still alive. It then reports success and, when shouldShare is set, writes a PNG
 * under filesDir/images and opens a share chooser for it. Errors in file handling or sharing are
 * logged and do not reach the caller.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.init.UiLibBridge
import java.io.File
import java.io.FileOutputStream

class ScreenshotShareTask(
    private val view: View,
    private val context: Context,
    private val actionCallback: ApiCallCallback?,
    private val screenshotData: ScreenshotActionData,
    private val handlerKey: String,
    private val clickListener: ((ActionItemData?) -> Unit)?,
    private val clickActionHandler: ClickActionListener
) : Runnable {

    override fun run() {
        // A view with either dimension at 0 cannot be drawn into a bitmap, so the task stops here.
        if (view.height == 0 || view.width == 0) {
            // With no callback, the failure action goes to the handler registered under
            // handlerKey. Nothing happens when either the action or the handler is null.
            if (actionCallback == null) {
                val actionItemData = screenshotData.failureActionItemData
                if (actionItemData != null) {
                    val handler = TagRegistry.getClickActionHandler(handlerKey)
                    handler?.handleClickAction(actionItemData, null, actionCallback, clickListener, context, clickActionHandler)
                }
            } else
                actionCallback.onFailure(null, null)
            return
        }

        // The bitmap covers the full view at 4 bytes per pixel, so a 1080×1920 view takes
        // 8,294,400 bytes.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Drawing must happen before the view is removed below.
        view.draw(canvas)
        
        // The view is removed only when the context is a FragmentActivity that is neither
        // finishing nor destroyed, and otherwise it stays attached.
        if (context is FragmentActivity && !context.isFinishing && !context.isDestroyed)
            (view.parent as? ViewGroup)?.removeView(view)
        
        // Success is reported before any file work, so a later sharing error does not change that
        // result.
        actionCallback?.onSuccess(null)

        if (screenshotData.shouldShare) {
            val directory =
                File(this.context.filesDir.toString() + File.separator + "images")
            val shareText = screenshotData.message ?: ""
            val trackingDataList = screenshotData.trackingDataList
            try {
                // A failed mkdirs is reported as a message rather than thrown.
                if (directory.exists() || directory.mkdirs()) {
                    val share = Intent(Intent.ACTION_SEND)
                    // createTempFile picks a unique name, so each run writes a new file instead of
                    // overwriting an earlier one.
                    val file = File.createTempFile("images", ".png", directory)
                    // use closes the stream even if compression throws, and PNG ignores the
                    // quality value of 100.
                    FileOutputStream(file).use { fOut ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                        fOut.flush()
                    }
                    // The authority must match a FileProvider declared by the app. Otherwise
                    // getUriForFile throws, and the catch below logs the error.
                    val imageUri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        file,
                        "Image"
                    )
                    share.type = "image/*"
                    // Lets the receiving app read the content URI of the image.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.putExtra(Intent.EXTRA_TEXT, shareText)
                    share.putExtra(Intent.EXTRA_STREAM, imageUri)
                    // Only the first tracking entry's commonPayload is stored.
                    if (trackingDataList != null && trackingDataList.isNotEmpty()) {
                        BasePreferencesManager.putString(
                            "tracking_data_sharing",
                            trackingDataList[0].commonPayload
                        )
                    }
                    // The chooser opens when the image URI or shareText is present, so an
                    // image without message text is still shared.
                    if (imageUri != null || !TextUtils.isEmpty(shareText)) {
                        val shareIntentForItem = Intent.createChooser(
                            share,
                            ResourceUtils.getString(R.string.toast_share_longpress),
                            null
                        )
                        // An Activity context starts the chooser with request code 572, and any
                        // other context uses startActivity.
                        if (context is Activity) {
                            context.startActivityForResult(
                                shareIntentForItem,
                                572
                            )
                        } else {
                            context.startActivity(shareIntentForItem)
                        }
                    }
                } else {
                    UiLibBridge.bridge?.reportMessage("Mkdirs() returned false")
                }
            } catch (e: java.lang.Exception) {
                UiLibBridge.bridge?.logException(e)
            }
        }
    }
}
