/*
 * Static helpers for media files: a content-type check, background deletion, reading a video's
 * duration and MIME type from a Uri, and formatting milliseconds as a clock string, which
 * TimeLabelHelper uses for its label.
 */
package com.zomato.android.zmediakit.utils

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import kotlinx.coroutines.CoroutineScope
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.File
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileUtils {
    companion object {
        fun isImageType(contentType: String): Boolean {
            // This is a case-sensitive substring match, so any type containing "image" anywhere
            // passes, such as "image/png".
            return contentType.contains("image")
        }

        fun deleteFile(file: File, scope: CoroutineScope) {
            try {
                // The deletion runs on the IO dispatcher, so this returns before the file is gone,
                // and the result of delete() is ignored.
                scope.launch(Dispatchers.IO) {
                    file.delete()
                }
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
            }
        }
        // Helper function to get the video duration
        fun getVideoDuration(context: Context?, uri: Uri): Long {
            val retriever = MediaMetadataRetriever()
            val durationStr = try {
                retriever.setDataSource(context, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                retriever.release()
            }
            // Missing or non-numeric metadata gives 0.
            return durationStr?.toLongOrNull() ?: 0L
        }

        fun getMimeType(context: Context?, uri: Uri): String? {
            return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                context?.contentResolver?.getType(uri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
            }
        }

        fun formatDuration(durationMs: Long?): String {
            // A null or negative value shows "00:00". TimeLabelHelper relies on this when it
            // resets with -1.
            if (durationMs == null || durationMs < 0L) return "00:00"

            // Rounds to the nearest second. For example, 59,500 ms becomes 60 s, shown as "01:00",
            // and 3,725,000 ms becomes 1 h 2 min 5 s, shown as "01:02:05".
            val totalSeconds = (durationMs / 1000.0).roundToLong()

            val hours = totalSeconds / 3600
            val minutes = (totalSeconds / 60) % 60
            val seconds = totalSeconds % 60

            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours.toInt(), minutes.toInt(), seconds.toInt())
            } else {
                String.format("%02d:%02d", minutes.toInt(), seconds.toInt())
            }
        }
    }
}
