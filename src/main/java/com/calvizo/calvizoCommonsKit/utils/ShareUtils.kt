/*
 * Builds and launches Android share intents, plus two device helpers for the store listing and for
 * sharing the app link. Social.share is the central path. It puts text in as EXTRA_TEXT and pins
 * the target app when it is installed. It then saves a bitmap or a Glide-loaded image under
 * filesDir/images, or hands a described file to handleFileShare on an IO coroutine, before
 * launchChooser shows the system sheet. File fetches are deduplicated through activeFileRequests,
 * keyed by the FileDetails hash. The callback is passed to whichever step finishes the share, and
 * the file path posts its results on the main thread.
 */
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
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShareActionData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.constants.SharePackage
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.bumptech.glide.Glide
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ShareUtils {

    /**
     * Resolved once, when ShareUtils is first touched, so the chooser title keeps that value for
     * the life of the process.
     */
    private val shareDialogTitle = ResourceUtils.getString(R.string.share_dialog_title)

    /**
     * The share jobs running, by the hash of the file each one fetches.
     */
    val activeFileRequests = ConcurrentHashMap<Int, Job>()

    /**
     * Reports how a share attempt ended. In the paths shown here, onSuccess follows launchChooser,
     * so it does not mean the user picked a target.
     */
    interface ShareCallback {
        fun onSuccess()
        fun onFailure()
    }

  object Social {
        /**
         * Plain share with only text and an optional image URL, with no pinned app, file or
         * callback.
         */
        fun shareWithDefaults(
            activity: FragmentActivity,
            text: String,
            imageUrl: String? = null,
        ) = share(
            context = activity,
            text = text,
            imageUrl = imageUrl,
            platform = null,
            bitmap = null,
            fileDetails = null,
            callback = null,
        )

        fun shareActionData(
            context: Context,
            data: ShareActionData,
            bitmap: Bitmap? = null,
            callback: ShareCallback? = null,
        ) {
            // Joins text and link with a newline. For example, text "Hi" and link "x.y" give
            // "Hi\nx.y", a link with no text gives "\nx.y", and neither gives an empty string that
            // share treats as no text.
            var text = ""
            if (!data.text.isNullOrEmpty()) {
                text += data.text
            }
            if (!data.link.isNullOrEmpty()) {
                text = "$text\n${data.link}"
            }

            // A non-empty image.url wins. Otherwise imageUrl is used as it is, which may be null
            // or empty.
            val imageUrl =
                data.image?.url?.takeIf { it.isNotEmpty() }
                    ?: data.imageUrl

            share(
                context = context,
                text = text,
                imageUrl = imageUrl,
                platform = data.platform,
                bitmap = bitmap,
                fileDetails = data.fileDetails,
                callback = callback,
            )
        }

        private fun share(
            context: Context,
            text: String?,
            imageUrl: String?,
            platform: String?,
            bitmap: Bitmap?,
            fileDetails: FileDetails? = null,
            callback: ShareCallback? = null,
        ) {
            val share = Intent(Intent.ACTION_SEND)

            // Null or empty text leaves the intent with no type and no EXTRA_TEXT. A later image
            // or file step may still set the type.
            text?.nullIfEmpty()?.let {
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_TEXT, it)
            }

            val resolvedPackageName = SharePackage.resolvePackageName(platform)

            // The intent is pinned only when the resolved package is installed, so an unknown or
            // missing platform falls back to the unrestricted chooser.
            val isPackageInstalled =
                resolvedPackageName
                    ?.let { packageName ->
                        CommonUtils.isPackageInstalled(
                            CommonsKitConfig.getApplicationContext(),
                            packageName,
                        )
                    } ?: false

            if (isPackageInstalled) {
                val packageName =
                    SharePackage.resolvePackageName(platform)
                share.setPackage(packageName)
            }

            // With no image source, either fetch the described file or share text only.
            if (imageUrl.nullIfEmpty() == null && bitmap == null) {
                if (fileDetails != null) {
                    val hashCode = fileDetails.hashCode()

                    val existingJob = activeFileRequests[hashCode]

                    // A repeat request for the same file while its download runs is ignored, and
                    // that call gets no callback.
                    if (existingJob?.isActive == true) {
                        return
                    }

                    // A new scope is created for each request, so the job is not tied to any
                    // lifecycle and runs until handleFileShare returns.
                    val scope = CoroutineScope(Dispatchers.IO)
                    val newJob =
                        scope.launch {
                            handleFileShare(fileDetails, context, share, callback)
                        }

                    // Frees the slot when the job ends, whether by success, failure or
                    // cancellation.
                    newJob.invokeOnCompletion { activeFileRequests.remove(fileDetails.hashCode()) }

                    activeFileRequests[hashCode] = newJob

                } else {
                    launchChooser(context, share)
                    callback?.onSuccess()
                }
                return
            }
            try {
                // getUriForFile later needs this directory to be covered by the app's FileProvider
                // configuration.
                val path = "${context.filesDir}${File.separator}images"

                val dir = File(path)

                // If the directory cannot be made, the text-only intent is still shown, but the
                // callback reports failure.
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        launchChooser(context, share)
                        callback?.onFailure()
                        return
                    }
                }

                try {
                    // Images from earlier shares are removed first, so the folder holds only the
                    // current one. A delete error is only logged.
                    dir.listFiles(FileNameFilter(FileNameFilter.FILTER_ALL_IMAGES))?.forEach {
                        if (it != null && it.isFile) {
                            File(it.toString()).delete()
                        }
                    }
                } catch (e: Exception) {
                    Timber.d(e)
                }

                // A bitmap wins over imageUrl when both are given.
                if (bitmap != null) {
                    attachBitmapToIntent(context, share, bitmap, dir)
                    launchChooser(context, share)
                    callback?.onSuccess()
                } else if (imageUrl != null) {
                    // Glide loads asynchronously and the listener receives the intent, directory
                    // and callback, so this method returns before the chooser appears.
                    val imageLoader = Glide.with(context)
                    imageLoader
                        .asBitmap()
                        .load(AtomicLibInit.translate(imageUrl, null))
                        .listener(
                            ShareImageListener(
                                context = context,
                                intent = share,
                                callback = callback,
                                file = dir,
                            ),
                        ).submit()
                } else {
                    launchChooser(context, share)
                    callback?.onSuccess()
                }
            } catch (e: Exception) {
                Timber.d(e)
                launchChooser(context, share)
                callback?.onFailure()
            }
        }

        fun attachBitmapToIntent(
            context: Context,
            shareIntent: Intent,
            bitmap: Bitmap?,
            outputDir: File,
        ) {
            try {
                // createTempFile adds a unique part after the "images" prefix, so each call writes
                // a new PNG in outputDir.
                val file = File.createTempFile("images", ".png", outputDir)
                FileOutputStream(file).use { stream ->
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                }

                // The URI carries "Image" as its display name, and FLAG_GRANT_READ_URI_PERMISSION
                // lets the receiving app read it.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file, "Image")
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.type = "image/*"
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        fun launchChooser(context: Context, shareIntent: Intent) {
            context.startActivity(
                Intent.createChooser(shareIntent, shareDialogTitle),
            )
        }


    /**
     * Runs on the IO scope started by share. It checks that url, name and mimeType are non-empty,
     * clears and creates filesDir/<mimeType>, and downloads the url to <mimeType>/<name>. Then, on
     * Main, it builds a FileProvider URI and opens the chooser. Each early exit and each exception
     * calls onFailure on Main.
     */
    suspend fun handleFileShare(
      fileDetails: FileDetails,
      context: Context,
      shareIntent: Intent,
      onActionCompleteCallback: ShareCallback?
    ) {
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

      // The MIME type becomes a directory path. For example, "application/pdf" with name
      // "report.pdf" gives filesDir/application/pdf/report.pdf.
      val tempFileOnPath = "${context.filesDir}${File.separator}$mimeType"
      val tempDir = File(tempFileOnPath)
      // Both the folder and the final file must resolve strictly inside their parent, so a type or
      // name whose ".." segments climb out is rejected before anything is deleted or written.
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
        // Runs before the mkdirs check. When the folder does not exist yet, listFiles returns null
        // and nothing is deleted.
        tempDir.listFiles()?.let { list ->
          for (file in list) {
            if (file?.isFile == true) File(file.toString()).delete()
          }
        }
      } catch (exception: Exception) {
        Timber.d(exception)
      }
      if (!tempDir.exists()) {
        if (!tempDir.mkdirs()) {
          withContext(Dispatchers.Main) {
            onActionCompleteCallback?.onFailure()
          }
          return
        }
      }

      try {
        val tempFile = File("$tempFileOnPath${File.separator}${fileDetails.name}")
        // Timing starts before the download and ends after the Main block, so total_duration also
        // covers building the URI and launching the chooser.
        val startTime = System.currentTimeMillis()
        FileDownloadRepository().downloadFile(tempFile, fileName)
        withContext(Dispatchers.Main) {
          val tempFileUri = FileProvider.getUriForFile(
            context,
            context.packageName.plus(".fileprovider"),
            tempFile,
            tempFile.name
          )
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          shareIntent.type = fileDetails.mimeType
          shareIntent.putExtra(Intent.EXTRA_STREAM, tempFileUri)
          // A finishing Activity gets no chooser and no callback, though the success event is
          // still logged.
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
        // Any download or URI error logs a failed event without a duration and reports onFailure.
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
        // The added separator makes base itself and siblings such as "files2" fail. For example,
        // base /a/files and file /a/files/pdf/x give true. Errors while resolving canonical paths
        // count as outside.
        file.canonicalPath.startsWith(base.canonicalPath + File.separator)
      } catch (exception: Exception) {
        Timber.d(exception)
        false
      }
    }
  }

    object Device {
        fun openAppStore(context: Context) {
            // Evaluated for their side effects only
            CommonsKitConfig.getCommunicator().appConfig
            QuickDeliveryLib.getConfig()
            ConsumerAppSdkInit.getCallback()
            val packageName =
                "com.calvizo.bistro".nullIfEmpty() ?: return
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()),
                )
            } catch (e: ActivityNotFoundException) {
                // The fallback start is not wrapped, so if nothing handles it
                // ActivityNotFoundException reaches the caller.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri(),
                    ),
                )
            }
        }

        /**
         * Opens the share sheet with the app's Play Store link.
         */
        fun shareTheApp(context: Context) {
            // Uses this app's own package id, unlike openAppStore, which uses a fixed literal.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
            }
            Social.launchChooser(context, shareIntent)
        }
    }
}
