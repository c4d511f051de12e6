/*
 * Completes a share once Glide finishes loading a bitmap. On success the bitmap is attached to the
 * intent, with the given file passed as output directory, and the chooser opens. On failure the
 * chooser opens without this class attaching anything. Both paths then report to the optional
 * callback on the main thread.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareImageListener(
    private val context: Context,
    private val intent: Intent,
    private val callback: ShareUtils.ShareCallback?,
    private val file: File,
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        ShareUtils.Social.attachBitmapToIntent(
            context = context,
            shareIntent = intent,
            bitmap = resource,
            outputDir = file,
        )

        ShareUtils.Social.launchChooser(context, intent)

        // Launched on the main dispatcher, so the callback runs after this method returns, not
        // inline.
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onSuccess()
        }

        // False lets Glide still deliver the result to its target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        ShareUtils.Social.launchChooser(context, intent)

        CoroutineScope(Dispatchers.Main).launch {
            callback?.onFailure()
        }

        return false
    }
}
