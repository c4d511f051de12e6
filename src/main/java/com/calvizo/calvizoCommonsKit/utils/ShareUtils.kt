package com.calvizo.calvizoCommonsKit.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FileDetails
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.calvizoCommonsKit.utils.fileDownloader.FileDownloadRepository
import com.daldelia.blinkitanalytics.SafeAnalytics
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object ShareUtils {

  object Social {

    suspend fun handleFileShare(
      fileDetails: FileDetails,
      context: Context,
      shareIntent: Intent,
      onActionCompleteCallback: ShareCallback?
    ) {
      // The url, name and mime type are all required; a missing or empty one reports failure on
      // the main thread before any disk work.
      val fileName: String = fileDetails.url?.nullIfEmpty() ?: run {
        withContext(Dispatchers.Main) {
          onActionCompleteCallback?.onFailure()
        }
        return
      }
      fileDetails.name?.nullIfEmpty() ?: run {
        withContext(Dispatchers.Main) {
          onActionCompleteCallback?.onFailure()
        }
        return
      }
      val mimeType = fileDetails.mimeType?.nullIfEmpty() ?: run {
        withContext(Dispatchers.Main) {
          onActionCompleteCallback?.onFailure()
        }
        return
      }

      // The mime type becomes a subdirectory of filesDir, e.g. "image/png" gives
      // filesDir/image/png.
      val tempFileOnPath = "${context.filesDir}${File.separator}$mimeType"
      val tempDir = File(tempFileOnPath)
      // Rejects a mime type or name that resolves outside its parent, e.g. through "..".
      if (!isWithin(context.filesDir, tempDir) ||
        !isWithin(tempDir, File("$tempFileOnPath${File.separator}${fileDetails.name}"))
      ) {
        withContext(Dispatchers.Main) {
          onActionCompleteCallback?.onFailure()
        }
        return
      }
      // Remove files left over from earlier shares of this type
      try {
        // Only plain files are deleted; subdirectories stay.
        tempDir.listFiles()?.let { list ->
          for (file in list) {
            if (file?.isFile == true) File(file.toString()).delete()
          }
        }
      } catch (exception: Exception) {
        Timber.d(exception)
      }
      if (!tempDir.exists()) {
        if (!tempDir.mkdirs()) return
      }

      try {
        val tempFile = File("$tempFileOnPath${File.separator}${fileDetails.name}")
        val startTime = System.currentTimeMillis()
        FileDownloadRepository().downloadToFile(tempFile, fileName)
        withContext(Dispatchers.Main) {
          val tempFileUri = FileProvider.getUriForFile(
            context,
            context.packageName.plus(".fileprovider"),
            tempFile,
            tempFile.name
          )
          // Lets the app picked in the chooser read the content URI.
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          shareIntent.type = fileDetails.mimeType
          shareIntent.putExtra(Intent.EXTRA_STREAM, tempFileUri)
          // The chooser is not launched from an Activity that is already finishing.
          if (context !is Activity || !context.isFinishing) {
            launchChooser(context, shareIntent)
            onActionCompleteCallback?.onSuccess()
          }
        }
        val endTime = System.currentTimeMillis()
        val totalTime = endTime - startTime

        SafeAnalytics.logEvent(hashMapOf(
          "event_name" to "SHARE_MEDIA",
          "type" to fileDetails.mimeType,
          "name" to fileDetails.name,
          "state" to "success",
          "total_duration" to totalTime
        ))
      } catch (exception: Exception) {
        Timber.d(exception)
        SafeAnalytics.logEvent(hashMapOf(
          "event_name" to "SHARE_MEDIA",
          "type" to fileDetails.mimeType,
          "name" to fileDetails.name,
          "state" to "failed"
        ))
        withContext(Dispatchers.Main) {
          onActionCompleteCallback?.onFailure()
        }
      }
    }

    private fun isWithin(base: File, file: File): Boolean {
      return try {
        // The trailing separator keeps a sibling such as "filesX" from matching base "files"; a
        // path equal to base is rejected too.
        file.canonicalPath.startsWith(base.canonicalPath + File.separator)
      } catch (exception: Exception) {
        Timber.d(exception)
        false
      }
    }
  }
}
