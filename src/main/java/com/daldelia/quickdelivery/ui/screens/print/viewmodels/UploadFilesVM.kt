/*
 * Uploads a set of picked files to presigned URLs, then polls a validation endpoint until it
 * reports a status. uploadFiles fetches upload data for the file metadata, stores it and passes
 * every URI to uploadDataToS3, which uploads in parallel batches; each file is read, optionally
 * recompressed, matched to its presigned URL by local path and retried up to three times. Progress
 * is published through filesUploadedStateFlow, and a failure sets the shared isUploadError pair,
 * which makes later uploadFiles calls return early while its flag is true. startValidating should
 * run after getUploadData has returned, because the polling headers come from the stored upload
 * data response.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.FileConstraints
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.utils.helpers.PollingDataHandler
import com.calvizo.calvizoCommonsKit.utils.helpers.PollingManager
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.daldelia.quickdelivery.common.custom.crop.util.bitmap.BitmapUtils
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.api.PrintAPI
import com.daldelia.quickdelivery.ui.screens.print.models.FileMeta
import com.daldelia.quickdelivery.ui.screens.print.models.FileMetaRequest
import com.daldelia.quickdelivery.ui.screens.print.models.FileUploader
import com.daldelia.quickdelivery.ui.screens.print.models.FileValidateResponse
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.models.UploadDataResponse
import com.daldelia.quickdelivery.ui.screens.print.repositories.BaseCalvizoPrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.UploadToS3PrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.ValidateFilesRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * The base class receives baseCalvizoRepo twice, once as the repository and once cast to
 * RvListProvider, so that repository must implement both types or construction fails with a
 * ClassCastException.
 */
open class UploadFilesVM(
    private val baseCalvizoRepo: BaseCalvizoPrintRepo,
    private val uploadS3Repo: UploadToS3PrintRepo,
    private val validateFilesRepo: ValidateFilesRepo? = null
) : BaseRvDataHolderImpl<PrintActivityResponse?>(baseCalvizoRepo, baseCalvizoRepo as RvListProvider<PrintActivityResponse?>),
    FileUploader {

    private val _validateFilesLiveData: MutableLiveData<FileValidateResponse> =
        MutableLiveData<FileValidateResponse>()

    /**
     * The first value is the error flag and the second the message. Only setUploadError writes it,
     * through setValue, so every writer has to be on the main thread.
     */
    private val _isUploadError: MutableLiveData<Pair<Boolean, String?>> =
        MutableLiveData<Pair<Boolean, String?>>()

    /**
     * Written by the upload coroutine once getUploadData returns. startValidating reads it and
     * turns it into the polling headers, and validatePresignedUrl looks up the URLs in it.
     */
    private var uploadDataResponse: UploadDataResponse? = null

    private val pollingDataHandler: ValidationPollingHandler by lazy { ValidationPollingHandler(this) }

    /**
     * Lazy, so the polling manager and its handler are built only when startValidating first runs.
     */
    private val pollingHelper: PollingManager<FileValidateResponse> by lazy { createPollingManager(this) }

    /**
     * Held only so that cancelUpload can stop the latest upload; a new uploadFiles call replaces
     * it without cancelling the previous job.
     */
    private var uploadJob: Job? = null

    var uploadFileData: UploadFileData = UploadFileData()

    private val _handleActionsLiveData: MutableLiveData<List<ActionItemData>> =
        MutableLiveData<List<ActionItemData>>()

    companion object {

        // Wraps the view model's own polling handler, so every poll goes through validateFiles on
        // this instance.
        fun createPollingManager(uploadFilesVM: UploadFilesVM): PollingManager<FileValidateResponse> {
            return PollingManager(uploadFilesVM.pollingDataHandler)
        }
    }

    /**
     * Adapts validation polling to PollingManager. A response is final once its status is
     * non-null, the next poll waits for the server's delay or 1000 ms, and the first poll waits
     * nothing.
     */
    class ValidationPollingHandler(
        private val vm: UploadFilesVM
    ) : PollingDataHandler {
        override suspend fun fetchData(
            pageIndex: Long,
            header: HashMap<String, Any>?,
            postbackParam: String?
        ): FileValidateResponse? {
            // Returns null when the call fails; the failure is already reported through
            // setUploadError in validateFiles.
            return vm.validateFiles(header, postbackParam)
        }

        /**
         * Returns the response's postback params as the error message, and casts without a check,
         * so data must be a FileValidateResponse.
         */
        override fun getErrorMessage(data: Any?): String? {
            return (data as FileValidateResponse).postbackParams
        }

        override fun isTerminalState(data: Any): Boolean {
            return (data as FileValidateResponse).status != null
        }

        override fun getInitialDelay(data: Any): Long {
            return 0L
        }

        override fun getRefreshInterval(data: Any): Long {
            // A response with a delay of 2500 waits 2500 ms before the next poll; a response
            // without one waits 1000 ms.
            return (data as FileValidateResponse).delay ?: 1000L
        }

        override fun handleData(data: Any?) {
            vm.validateUploadedFiles(data as FileValidateResponse?)
        }
    }

    /**
     * Holds the pair (uploaded, total). It is reset to (0, n) at the start of each upload, so with
     * 7 files it goes from (0, 7) up to (7, 7).
     */
    private val _filesUploadedStateFlow: MutableStateFlow<Pair<Int, Int>> =
        MutableStateFlow<Pair<Int, Int>>(Pair(0, 0))
    val filesUploadedStateFlow: StateFlow<Pair<Int, Int>> get() = _filesUploadedStateFlow

    val handleActionsLiveData: LiveData<List<ActionItemData>> get() = _handleActionsLiveData

    val uploadFilesLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val validateFileLiveData: LiveData<FileValidateResponse> get() = _validateFilesLiveData

    /**
     * Attached to the upload coroutine in uploadFiles to catch anything that escapes it, mainly a
     * failing getUploadData.
     */
    val uploadExceptionHandler: CoroutineExceptionHandler = UploadExceptionHandler(this)

    val isUploadError: LiveData<Pair<Boolean, String?>> get() = _isUploadError

    fun cancelUpload() {
        // The batch loop catches the resulting CancellationException and only logs it, so no error
        // is reported.
        uploadJob?.cancel()
    }

    /**
     * Produces the bytes to upload. JPEG and PNG files are recompressed when the remote config
     * enables it; if compression is off, throws or gives null, the raw stream is read instead. It
     * returns null only when that raw read fails or the stream cannot be opened.
     */
    private suspend fun convertUriToByteArray(
        contentResolver: ContentResolver,
        uri: Uri,
        mimeType: String
    ): ByteArray? {
        QuickDeliveryLib.getInstance()
        val printCompressionConfigData = RemoteConfigUtils.getPrintCompressionConfigData()
        var compressedFile: ByteArray? = null
        try {
            if (!printCompressionConfigData.enabled || (mimeType != "image/jpeg" && mimeType != "image/png")) {
                compressedFile = null
            } else {
                compressedFile = compressImage(
                    contentResolver,
                    uri,
                    mimeType,
                    printCompressionConfigData.ppi,
                    printCompressionConfigData.quality
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "File processing failed")
        }
        if (compressedFile != null) {
            return compressedFile
        }

        try {
            val inputStream = contentResolver.openInputStream(uri)
            return if (inputStream == null) {
                null
            } else {
                inputStream.use { inputStream ->
                    inputStream.readBytes()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "File processing failed")
            return null
        }
    }

    /**
     * Decodes the image, lowers its density to ppi when it is higher, resizes it through
     * BitmapUtils and re-encodes it in the same format. If decoding fails the bitmap is null,
     * nothing is written, and the result is an empty array.
     */
    suspend fun compressImage(
        contentResolver: ContentResolver,
        uri: Uri,
        mimeType: String,
        ppi: Int,
        quality: Int
    ): ByteArray {
        return withContext(Dispatchers.Default) {
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }

            if (bitmap != null && bitmap.density > ppi) {
                bitmap.density = ppi
            }

            // These bounds go to BitmapUtils as they are; how it fits the image to them depends on
            // that helper.
            val resizedBitmap = BitmapUtils.getResizedBitmap(bitmap, 2480, 3508)

            if (mimeType == "image/jpeg") {
                val outputStream = ByteArrayOutputStream()
                try {
                    resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                    // Re-encoding a bitmap drops its EXIF data, so the orientation tag is copied
                    // back from the source. If that copy throws, the bare compressed bytes are
                    // returned instead.
                    withContext(Dispatchers.IO) {
                        writeWithOrientation(contentResolver, uri, outputStream)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "File compression failed")
                    outputStream.toByteArray()
                }
            } else if (mimeType == "image/png") {
                val outputStream = ByteArrayOutputStream()
                // PNG encoding is lossless, so Android ignores the quality value here.
                resizedBitmap?.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
                outputStream.toByteArray()
            } else {
                ByteArray(0)
            }
        }
    }

    /**
     * Copies the source's orientation tag, or 1 when the tag is absent, onto the compressed JPEG.
     * The bytes go to a temp file because saveAttributes writes through a file, and the file is
     * read back and deleted afterwards.
     */
    private fun writeWithOrientation(
        contentResolver: ContentResolver,
        uri: Uri,
        outputStream: ByteArrayOutputStream
    ): ByteArray {
        val exif = contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
        val storedOrientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)

        val compressedFile = File.createTempFile("compressed_image", ".jpg")
        FileOutputStream(compressedFile).use {
            it.write(outputStream.toByteArray())
        }

        val compressedExif = ExifInterface(compressedFile.absolutePath)
        compressedExif.setAttribute(
            ExifInterface.TAG_ORIENTATION,
            storedOrientation.toString()
        )
        compressedExif.saveAttributes()

        val result = FileInputStream(compressedFile).use { it.readBytes() }
        compressedFile.delete()
        return result
    }

    /**
     * Picks the presigned URL whose entry has the same local file path as fileMeta. It returns
     * null when there is no write data or no entry matches.
     */
    private fun validatePresignedUrl(
        fileMeta: FileMeta?,
        uploadDataResponse: UploadDataResponse
    ): String? {
        var response: String? = null
        if (uploadDataResponse.fileWriteData != null) {
            response =
                uploadDataResponse.fileWriteData?.firstOrNull { it.localFilePath == fileMeta?.localFilePath }?.presignedUrl
        }
        return response
    }

    /**
     * Uses setValue, so it must run on the main thread. It publishes the final validation result
     * and sets uploadFilesLiveData to true.
     */
    private fun validateUploadedFiles(validateResponse: FileValidateResponse?) {
        _validateFilesLiveData.value = validateResponse
        uploadFilesLiveData.value = true
    }

    /**
     * Copies the headers, adds postback_params when both are present, and calls the validation
     * service if a repository was given; otherwise it returns null. Page actions go to LiveData on
     * the main thread before the response is returned.
     */
    private suspend fun validateFiles(
        header: HashMap<String, Any>?,
        postbackParam: String?
    ): FileValidateResponse? {
        var response: FileValidateResponse? = null
        try {
            val printHeader = header?.toMutableMap()
            if (postbackParam != null && printHeader != null) {
                printHeader["postback_params"] = postbackParam
            }
            if (validateFilesRepo != null) {
                response = validateFilesRepo.service.validateUpload(
                    printHeader?.let { HashMap<String, Any>(it) }
                )
            }

            withContext(Dispatchers.Main) {
                response?.pageActions?.let { actions ->
                    _handleActionsLiveData.value = transformActions(actions)
                    handlePageActions(actions)
                }
            }
        } catch (e: Exception) {
            // Cancellation comes from stopping the poll or the scope, so it is logged and not
            // shown as an error.
            if (e is CancellationException) {
                Timber.d(e)
            } else {
                setUploadError(true, "Validate Call Failed")
            }
            return null
        }
        return response
    }

    fun startValidating() {
        viewModelScope.launch {
            // If no upload data has been stored yet, polling starts with null headers.
            pollingHelper.startPolling(uploadDataResponse?.toHashMap()?.let { HashMap<String, Any?>(it) })
        }
    }

    override fun uploadFiles(
        fileMeta: FileMetaRequest,
        listOfContentUriRequestBody: List<Uri>,
        listOfMimeType: List<String>,
        contentResolver: ContentResolver,
        batchSizeFromLimits: Int?,
        fileConstraints: FileConstraints?
    ) {
        // Returns without uploading while an earlier error still has its flag set;
        // setUploadError(false, ...) clears it.
        if (_isUploadError.value?.first == true) return
        // The work runs on IO under uploadExceptionHandler, and the job is kept so cancelUpload
        // can stop it.
        uploadJob = viewModelScope.launch(Dispatchers.IO + uploadExceptionHandler) {
            val uploadDataResponse =
                baseCalvizoRepo.service.getUploadData(fileMeta)
            this@UploadFilesVM.uploadDataResponse = uploadDataResponse
            uploadDataToS3(
                contentResolver,
                fileMeta,
                uploadDataResponse,
                listOfContentUriRequestBody,
                listOfMimeType,
                fileConstraints
            )
        }
    }

    /**
     * Uploads the URIs batch by batch: every file in a batch uploads in parallel, and awaitAll
     * makes the next batch wait until the current one finishes. A non-cancellation failure reports
     * a single error on the main thread.
     */
    private suspend fun uploadDataToS3(
        contentResolver: ContentResolver,
        fileMetaRequest: FileMetaRequest?,
        uploadDataResponse: UploadDataResponse?,
        listOfContentUriRequestBody: List<Uri>,
        listOfMimeType: List<String>,
        fileConstraints: FileConstraints?
    ) {

        _filesUploadedStateFlow.value = Pair(0, listOfContentUriRequestBody.size)
        withContext(Dispatchers.IO) {
            // The batch size comes from fileConstraints and is 5 when they are missing.
            val batchSize = fileConstraints?.batchSize ?: 5
            val batches = listOfContentUriRequestBody.chunked(batchSize)
            // One counter shared by the parallel uploads; uploadFile updates it only inside
            // synchronized.
            val uploadedFilesCount = Ref.IntRef()
            val totalFiles = listOfContentUriRequestBody.size

            try {
                batches
                    .forEachIndexed { batchIndex, batch ->
                        batch.mapIndexed { index, contentUri ->
                            val globalIndex = batchIndex * batchSize + index
                            // The global index selects the file's metadata and MIME type: with a
                            // batch size of 5, batch 1 and index 2 give 7.
                            async {
                                uploadFile(
                                    uploadDataResponse,
                                    listOfMimeType,
                                    globalIndex,
                                    contentResolver,
                                    contentUri,
                                    uploadedFilesCount,
                                    totalFiles,
                                    fileMetaRequest
                                )
                            }
                        }.awaitAll()
                    }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    Timber.d(e)
                } else {
                    withContext(Dispatchers.Main) {
                        setUploadError(true, "Upload to S3 Call Failed")
                    }
                }
            }
        }
    }

    /**
     * Makes up to three attempts, one second apart, to read a file and PUT it to its presigned
     * URL, then counts a success toward progress. When all three attempts throw, it reports an
     * error and cancels its own coroutine; awaitAll then throws CancellationException, which
     * uploadDataToS3 only logs, so no later batch starts.
     */
    private suspend fun uploadFile(
        uploadDataResponse: UploadDataResponse?,
        listOfMimeType: List<String>,
        globalIndex: Int,
        contentResolver: ContentResolver,
        contentUri: Uri,
        uploadedFilesCount: Ref.IntRef,
        totalFiles: Int,
        fileMetaRequest: FileMetaRequest?
    ): ResponseBody? {
        var response: ResponseBody? = null
        val maxRetries = 3
        var retryCount = 0

        while (response == null && retryCount < maxRetries) {
            try {
                // The index must be within the metadata and MIME lists. An out-of-range index
                // throws here and uses up one attempt.
                val fileMata = fileMetaRequest?.fileMeta?.get(globalIndex)
                val preSignedUrl = uploadDataResponse?.let { validatePresignedUrl(fileMata, it) }
                val mimeType = listOfMimeType[globalIndex]
                val readBytes = convertUriToByteArray(contentResolver, contentUri, listOfMimeType[globalIndex])
                response = uploadS3Repo.uploadDataToS3(
                    preSignedUrl,
                    mimeType,
                    readBytes
                )
            } catch (_: Exception) {
                // Only a thrown exception adds to the count, so the three-attempt limit applies
                // only to attempts that throw.
                retryCount++
                delay(1000)
            }

            if (response != null) {
                // Successfully uploaded, update progress
                synchronized(uploadedFilesCount) {
                    uploadedFilesCount.element += 1
                    _filesUploadedStateFlow.value = Pair(uploadedFilesCount.element, totalFiles)
                }
            }
        }

        if (response == null) {
            withContext(Dispatchers.Main) {
                setUploadError(error = true, errorMsg = "File Upload Response is null")
            }
            coroutineContext.cancel()
        }
        return response
    }

    /**
     * Uses setValue, so it must be called on the main thread; callers on other threads switch to
     * Main first, or post to it, as UploadExceptionHandler does.
     */
    fun setUploadError(error: Boolean, errorMsg: String?) {
        _isUploadError.setValue(Pair(error, errorMsg))
    }
}
