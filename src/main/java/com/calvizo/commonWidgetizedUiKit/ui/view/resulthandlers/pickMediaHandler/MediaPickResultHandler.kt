/*
 * Turns the result of a media pick or capture activity into MediaMeta records, saves them to
 * preferences and runs follow-up actions. handleResult branches on the request code. For
 * PICK_MEDIA it gathers every returned URI, copies each into a cache file and reads its duration.
 * For CAPTURE_MEDIA it wraps the paths given in an extra and copies nothing. Both branches append
 * to a list restored from storageKey, store this batch alone under curationKey, stamp
 * actionIdentifier on the success actions and pass them to the commons kit callback. The activity
 * is held weakly, so a destroyed activity skips the work, but the result is still reported as
 * handled.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers.pickMediaHandler

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.MediaMeta
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getFileNameFromUri
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.calvizo.preferences.appstore.AppStorePreferencesManager.Companion.putPreference
import com.zomato.android.zmediakit.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.UUID
import timber.log.Timber

/**
 * actionIdentifier is written onto every success action before it runs, so the actions carry this
 * handler's identifier.
 */
class MediaPickResultHandler(private val activityRef: WeakReference<FragmentActivity>, private val actionIdentifier: Int) :
    IntentResultHandler {
    override fun handleResult(
        intentRequestCode: IntentRequestCode?,
        result: ActivityResult,
        data: IntentResultHandlerData?
    ): Boolean {
        // Both media codes return true whatever happens inside. Any other code, or null, returns
        // false.
        when (intentRequestCode) {
            IntentRequestCode.PICK_MEDIA -> {
                // Data of another type gives null here, so no earlier list is restored and no
                // success actions get an identifier.
                val requestData = data as? PickMediaResultHandlerData
                result.data?.let { intent ->
                    activityRef.get()?.let { activity ->
                        val mediaMetaList = requestData?.storageKey?.let { getCalvizoValue(it) as? MutableList<MediaMeta> } ?: mutableListOf()
                        // Holds only the items added by this result, which are stored separately
                        // under curationKey.
                        val curationQueries = mutableListOf<MediaMeta>()
                        // A single pick arrives in intent.data and multiple picks arrive in
                        // clipData. The LinkedHashSet keeps their order and drops a URI that
                        // appears in both, so each URI is copied once.
                        val uros = LinkedHashSet<Uri>().apply {
                            intent.data?.let { add(it) }
                            intent.clipData?.let { clip ->
                                (0 until clip.itemCount).forEach { index ->
                                    clip.getItemAt(index).uri?.let { add(it) }
                                }
                            }
                        }
                        uros.toList().forEach { currentUri ->
                            try {
                                val fileName = activity.getFileNameFromUri(currentUri)
                                // Copies the picked content into a temporary local file
                                val file: File? =
                                    CommonUtils.createCacheImageFile(activity, fileName).also { tmpFile ->
                                        val contentResolver = activity.contentResolver
                                        // Both streams are closed by use; the copy goes in 1024-byte
                                        // chunks until read returns -1.
                                        FileOutputStream(tmpFile).use { fileStream ->
                                        val inStream = contentResolver?.openInputStream(currentUri)
                                        // If the provider gives no stream, the cache file is still
                                        // created but left empty.
                                        inStream?.use { input ->
                                            val buf = ByteArray(1024)
                                            var len: Int
                                            // read returns the number of bytes it filled, so
                                            // writing only len bytes keeps stale bytes from an
                                            // earlier chunk out of the last, partial write.
                                            while ((input.read(buf).also { len = it }) != -1) {
                                                fileStream.write(buf, 0, len)
                                            }
                                        }
                                        }
                                    }
                                file?.let { createdFile ->
                                    val fileUri = CommonUtils.getFileUri(activity, createdFile)
                                    val mediaMeta = MediaMeta(
                                        fileName = createdFile.name,
                                        filePath = fileUri.toString(),
                                        mimeType = activity.contentResolver.getType(fileUri),
                                        snippetId = buildUniqueKey(requestData?.prefixId, createdFile.name),
                                        snippetLoadingActionsId = buildUniqueKey("loader_${requestData?.prefixId}", createdFile.name),
                                        duration = try {
                                            // Duration is read from the copied file in
                                            // milliseconds. A missing or non-numeric value gives
                                            // 0, and any exception from the retriever is caught
                                            // below and also gives 0.
                                            val retriever = MediaMetadataRetriever()
                                            try {
                                                retriever.setDataSource(activity, fileUri)
                                                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                                duration?.toLongOrNull() ?: 0L
                                            } finally {
                                                // release runs in finally, so the retriever is freed
                                                // even when setDataSource or extraction throws.
                                                retriever.release()
                                            }
                                        } catch (ignored: Exception) {
                                            0L
                                        }
                                    )
                                    // Each copied URI goes into both the running list and this
                                    // batch's list.
                                    mediaMetaList.add(mediaMeta)
                                    curationQueries.add(mediaMeta)
                                }

                                // Saving and running actions sit inside the loop, so they happen
                                // after each URI with the lists built so far. With three URIs the
                                // actions run three times, and the last run sees three items in
                                // each list.
                                getDefaultPreferencesManager().putPreference(requestData?.storageKey.toString(), mediaMetaList)
                                getDefaultPreferencesManager().putPreference(requestData?.curationKey.toString(), curationQueries)
                                requestData?.successActions?.forEach { it.actionIdentifier = actionIdentifier }
                                CommonsKitConfig.calvizoCommonsKitCallback.performActions(
                                    activity,
                                    requestData?.successActions
                                )
                            } catch (throwable: Throwable) {
                                // A failing URI is only logged at debug level. The loop moves on
                                // to the next URI, and items saved for earlier URIs stay saved.
                                Timber.d(throwable)
                            }
                        }
                    }
                }
                return true
            }

            // Capture results are not copied: each string in the "image_paths" extra is stored as
            // the file path, and no duration is read.
            IntentRequestCode.CAPTURE_MEDIA -> {
                val requestData = data as? PickMediaResultHandlerData
                val activity = activityRef.get()
                val successActions = requestData?.successActions

                // With no live activity or no success actions nothing is stored, yet the branch
                // still returns true.
                if (activity != null && successActions != null) {
                    val mediaMetaList = mutableListOf<MediaMeta>()
                    // Restored as in the pick branch, while mediaMetaList holds only this batch.
                    val mediaMetaList2 = requestData?.storageKey?.let { getCalvizoValue(it) as? MutableList<MediaMeta> } ?: mutableListOf()
                    result.data?.let { result ->
                        result.getStringArrayListExtra("image_paths")?.forEach { stringPath ->
                            val uri = Uri.parse(stringPath)
                            activity.getFileNameFromUri(uri).let { fileName ->
                                val mimeType = FileUtils.getMimeType(activity, uri)
                                val image =
                                    MediaMeta(fileName, stringPath, mimeType, buildUniqueKey(requestData?.prefixId, fileName), buildUniqueKey("loader_${requestData?.prefixId}", fileName))
                                mediaMetaList2.add(image)
                                mediaMetaList.add(image)
                            }
                            successActions.forEach { it.actionIdentifier = actionIdentifier }
                            // As in the pick branch, saving and running actions repeat for every
                            // path, each time with the lists built so far.
                            getDefaultPreferencesManager().putPreference("${requestData?.storageKey}", mediaMetaList2)
                            getDefaultPreferencesManager().putPreference("${requestData?.curationKey}", mediaMetaList)
                            CommonsKitConfig.calvizoCommonsKitCallback.performActions(
                                activity,
                                successActions
                            )
                        }
                    }
                }
                return true
            }

            else -> {}
        }
        return false
    }

    /**
     * The key is the prefix text followed by a random UUID. For example, prefix "img" gives "img"
     * plus the 36-character UUID, and a null prefix prints as "null".
     */
    private fun buildUniqueKey(prefixId: String?, fileName: String?) = "%s${UUID.randomUUID()}".format(prefixId, fileName)


    /**
     * Cancellation is never handled here: false is returned for every request code.
     */
    override fun handleCancel(intentRequestCode: IntentRequestCode?): Boolean {
        return false
    }
}
