/*
 * Checks a batch of picked file URIs, then uploads them or shows why not. It runs six checks:
 * type, name, size, count, total pages and connectivity. If every check passes, it builds a
 * FileMeta for each URI that has a name and passes those files, their URIs and their MIME types to
 * the uploader. Either the error bottom sheet or the configured success actions then go to
 * ActionManager. The activity is held weakly and re-read on each access, so each check sees
 * whatever is live at that moment.
 */
package com.daldelia.quickdelivery.ui.screens.print.printManager

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.utils.extensions.getFileNameFromUri
import com.calvizo.calvizoCommonsKit.utils.extensions.openFileDescriptorOrNull
import com.calvizo.devicedetails.DeviceDetails
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.print.SupportedFileTypes
import com.daldelia.quickdelivery.ui.screens.print.models.FileMeta
import com.daldelia.quickdelivery.ui.screens.print.models.FileMetaRequest
import com.daldelia.quickdelivery.ui.screens.print.models.FileUploader
import com.daldelia.quickdelivery.ui.screens.print.utils.PrintWidgetFactory
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Callers pass the activity wrapped in a WeakReference. Every use goes through the nullable
 * activity getter, so the checks cope with a missing activity instead of holding it alive.
 */
class PrintFileUploader(
    private val activityRef: WeakReference<FragmentActivity>,
    private val uploader: FileUploader?
) {
    private val activity: FragmentActivity? get() = activityRef.get()

    /**
     * itemType 1 selects the file plural, and any other value, including null, selects the photo
     * plural. listSize only picks the plural form and is not passed as a format argument.
     */
    fun getFileCountText(itemType: Int?, listSize: Int): String {
        return ResourceUtils.getQuantityString(
            if (itemType == 1) R.plurals.file else R.plurals.photo,
            listSize
        )
    }

    /**
     * Validates if selected files meet the constraints and uploads them if they do.
     *
     * @param uris List of URIs of the selected files.
     * @param maxFileCount Maximum number of files allowed.
     * @param maxImageSize Maximum size of a single file in MB.
     * @param itemType Type of the selected items; 1 means files, anything else photos.
     * @param maxPages Maximum total number of pages allowed.
     */
    fun validateAndUpload(
        uris: List<Uri>?,
        maxFileCount: Int,
        maxImageSize: Int,
        itemType: Int?,
        data: UploadFileData? = null,
        setting: PrintSetting? = null,
        initialPageNum: Int = 0,
        maxPages: Int = 200
    ) {
        // A null URI list counts as one item, so the error texts and the analytics quantity use
        // the singular.
        val listSize = uris?.size ?: 1
        val fileCountText = getFileCountText(itemType, listSize)

        val fileMetaInfoList: MutableList<FileMeta> = arrayListOf()
        var successActions: List<ActionItemData>? = null
        val mimeTypes = mutableListOf<String?>()
        val urisList = mutableListOf<Uri>()
        var urisHaveValidNames = false

        // Entries here are compared against file extensions such as "pdf", not against MIME types.
        // Constraints in the upload data replace the default list entirely.
        val supportedFileTypes = data?.fileConstraints?.supportedFileTypes
            ?: SupportedFileTypes.supportedExtensions

        // Each MIME type from the resolver is turned into an extension. For example,
        // "application/pdf" gives "pdf". An unknown type or a missing activity gives null, which
        // counts as unsupported. A null list passes.
        val areUriTypesSupported = uris?.all { uri ->
            val mimeType =
                MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(activity?.contentResolver?.getType(uri))
            !mimeType.isNullOrEmpty() && supportedFileTypes.contains(mimeType)
        } ?: true

        // The limit uses decimal megabytes: maxImageSize 5 allows up to 5,000,000 bytes. The Long
        // literal keeps large limits from overflowing Int. A missing activity or an unopenable
        // descriptor passes, but any exception fails the check.
        val areUriSizesWithinLimit = uris?.all { uri ->
            try {
                (activity?.contentResolver ?: return@all true).openFileDescriptorOrNull(uri)
                    ?.use {
                        it.statSize <= maxImageSize * 1000000L
                    } ?: true
            } catch (e: Exception) {
                Timber.d(e)
                return@all false
            }
        } ?: true

        // A null list counts as zero URIs and always passes.
        val isUriCountWithinLimit = (uris?.size ?: 0) <= maxFileCount

        // Unlike the other checks, a null list fails here, so it ends up at the access error. An
        // empty list passes, because all() on an empty list is true.
        val areUriNamesValid = uris?.all { uri ->
            !activity?.getFileNameFromUri(uri).isNullOrEmpty()
        } ?: false

        // The total is initialPageNum plus the page count of each PDF plus one for each image;
        // other types add nothing. For example, 10 existing pages, a 12-page PDF and two images
        // give 24, which is within the default 200. A missing resolver or any exception lets the
        // check pass.
        val areUriPageLengthsWithinLimit = try {
            val contentResolver = activity?.contentResolver
            if (contentResolver != null) {
                val currentPageCount = initialPageNum + (uris?.sumOf { uri ->
                    when (val mimeType = contentResolver.getType(uri)) {
                        "application/pdf" ->
                            activity?.contentResolver?.openFileDescriptorOrNull(uri)
                                ?.use { pfd ->
                                    val renderer = PdfRenderer(pfd)
                                    // The renderer is closed in finally, and use then closes the
                                    // descriptor, so both are released even if reading the page
                                    // count throws.
                                    try {
                                        renderer.pageCount
                                    } finally {
                                        renderer.close()
                                    }
                                } ?: 0

                        else -> if (mimeType?.startsWith("image/") == true) 1 else 0
                    }
                } ?: 0)
                currentPageCount <= maxPages
            } else {
                true
            }
        } catch (e: Exception) {
            Timber.d(e)
            true
        }
        // This event is logged on every call, before the outcome of the checks is known.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.PrintFilesSelected.event,
                "type" to itemType,
                "quantity" to listSize
            )
        )

        // The first failed validation decides the error shown
        val errorActions = when {
            // Because of the branch order, connectivity is only looked at once all file checks
            // have passed.
            !areUriTypesSupported -> {
                val title = ResourceUtils.getString(R.string.invalid_file_title)
                // The list of supported extensions is formatted into the subtitle in its string
                // form.
                val text =
                    ResourceUtils.getString(R.string.invalid_file_subtitle_temp, supportedFileTypes)
                PrintWidgetFactory.buildUploadBottomSheetAction(
                    title = title,
                    subTitle = text,
                    message = title,
                    buttons = null
                )
            }

            !areUriNamesValid -> {
                val title =
                    ResourceUtils.getString(R.string.general_error_access_title, fileCountText)
                val subtitle =
                    ResourceUtils.getString(
                        R.string.general_error_access_subtitle,
                        fileCountText
                    )
                PrintWidgetFactory.buildUploadBottomSheetAction(
                    title = title,
                    subTitle = subtitle,
                    message = title,
                    buttons = null
                )
            }

            !areUriSizesWithinLimit -> {
                val title = ResourceUtils.getString(R.string.file_size_too_large_title, fileCountText)
                val subtitle =
                    ResourceUtils.getString(
                        R.string.file_size_too_large_subtitle,
                        fileCountText,
                        maxImageSize
                    )
                PrintWidgetFactory.buildUploadBottomSheetAction(
                    title = title,
                    subTitle = subtitle,
                    message = title,
                    buttons = null
                )
            }

            !isUriCountWithinLimit -> {
                // maxFileCount both picks the plural form and fills the first format argument,
                // with the file-count text second.
                val title =
                    ResourceUtils.getQuantityString(
                        R.plurals.file_limit_reached_title,
                        maxFileCount,
                        maxFileCount,
                        fileCountText
                    )
                val subtitle =
                    ResourceUtils.getString(
                        R.string.file_limit_reached_subtitle,
                        fileCountText,
                        maxFileCount
                    )
                PrintWidgetFactory.buildUploadBottomSheetAction(
                    title = title,
                    subTitle = subtitle,
                    message = title,
                    buttons = null
                )
            }

            !areUriPageLengthsWithinLimit -> {
                val title = ResourceUtils.getString(R.string.invalid_pages_title)
                val subtitle =
                    ResourceUtils.getStringWithInteger(R.string.invalid_page_subtitle, maxPages)
                PrintWidgetFactory.buildUploadBottomSheetAction(
                    title = title,
                    subTitle = subtitle,
                    message = title,
                    buttons = null
                )
            }

            // The connectivity check uses the application context, so it does not depend on the
            // weakly held activity.
            !DeviceDetails.isConnected(DeviceDetails.applicationContext) -> {
                val title = ResourceUtils.getString(R.string.no_internet)
                val subtitle = ResourceUtils.getString(R.string.qd_emptycases_no_internet)
                PrintWidgetFactory.buildUploadBottomSheetAction(
                    title = title,
                    subTitle = subtitle,
                    message = title,
                    buttons = null
                )
            }

            else -> null
        }

        // Prepare meta-info for the files and get the success actions
        if (errorActions == null) uris?.forEach { uri ->
            var name = activity?.getFileNameFromUri(uri)
            val mimeType = activity?.contentResolver?.getType(uri)
            if (name != null) {
                // With no dot in the name, the whole name is treated as the extension. A name
                // whose extension is missing or unsupported gets the extension for its MIME type
                // appended. For example, "scan" with type "application/pdf" becomes "scan.pdf".
                val extension = name.substringAfterLast(".", missingDelimiterValue = name)
                if (extension.isEmpty() || !supportedFileTypes.contains(extension)) {
                    name = "${name}.${
                        MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(mimeType)
                    }"
                }
            }
            // This flag is overwritten for each URI, so after the loop it reflects only the last
            // URI. URIs without a name are skipped, which keeps urisList, fileMetaInfoList and
            // mimeTypes the same length.
            urisHaveValidNames = !name.isNullOrEmpty()
            if (name.isNullOrEmpty()) return@forEach
            urisList.add(uri)
            fileMetaInfoList.add(
                FileMeta(
                    fileName = name,
                    localFilePath = uri.toString(),
                    setting = setting
                )
            )
            mimeTypes.add(mimeType)
            // Success actions are picked up only when at least one URI produced a name.
            successActions = data?.successActions
        }

        // The resolver is kept only when the last URI had a valid name, and it then gates the
        // upload below.
        val contentResolver = activity?.contentResolver.takeIf { urisHaveValidNames }

        // The upload starts only when no check failed and a resolver is available.
        // existingPageCount carries initialPageNum so the uploader knows about pages already
        // counted.
        if (errorActions == null && contentResolver != null)
            uploader?.uploadFiles(
                metaRequest = FileMetaRequest(
                    fileMeta = fileMetaInfoList,
                    printType = itemType,
                    existingPageCount = initialPageNum
                ),
                urisList,
                // An unknown type stays in the list as null, keeping each type at its URI's index.
                mimeTypes as List<String>,
                contentResolver,
                itemType,
                data?.fileConstraints
            )

        // An error always takes precedence over success actions, and success actions exist only
        // when there was no error. When both are null, nothing is performed.
        val actions = errorActions ?: successActions
        if (actions != null) ActionManager.performActionOrListAction(activity, actions)
    }
}
