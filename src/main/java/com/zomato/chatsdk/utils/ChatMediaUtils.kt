/*
 * Gathers the media helpers the chat SDK uses: it makes uniquely named files in an app-private
 * temp_chat_media folder, turns picked files into items for the media picker, and builds
 * MediaMetaData for images, audio, PDFs and videos. Metadata comes from content-resolver queries
 * where a row exists, otherwise from defaults named by the current time. Images are then scaled,
 * turned upright from EXIF and re-encoded as JPEG into the temp folder, PDFs are copied there, and
 * videos are measured with MediaMetadataRetriever. Failures go to ChatEventTracker and usually end
 * in a null or partial result rather than a thrown exception. It also sends typing events over
 * MQTT and pops a fragment back stack.
 */
package com.zomato.chatsdk.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.net.toFile
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttSuperPayload
import com.zomato.chatsdk.chatcorekit.network.response.MqttTypingEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.image.BitmapLoader
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

/**
 * A single shared object, so its two helper fields below are created once and handed out by the
 * getters to every caller.
 */
object ChatMediaUtils {

    val fileHelper = HtmlImageGetter()
    val videoHelper = HtmlTagHandler()

    /**
     * Calls mkdirs on each request, so the folder is recreated if it was deleted. The result of
     * mkdirs is ignored, and the folder is returned even when it already existed.
     */
    fun getTempMediaDir(): File? {
        return ChatSdkManager.application.filesDir?.let {
            val dir = File(it, "temp_chat_media")
            dir.mkdirs()
            dir
        }
    }

    /**
     * Builds the path by joining strings, then keeps it only if its canonical parent is exactly
     * the temp folder. For example, "a.jpg" passes, while "sub/a.jpg" or "../a.jpg" resolve
     * elsewhere and give null.
     */
    fun createTempFile(fileName: String): File? {
        val dir = getTempMediaDir() ?: return null
        val file = File("${dir.path}${File.separator}$fileName")
        return file.takeIf { it.canonicalFile.parentFile == dir.canonicalFile }
    }

    /**
     * The extension is everything after the last dot. A name with no dot is kept whole, so "photo"
     * becomes "<id>.photo".
     */
    fun createUniqueFileName(displayName: String): String {
        val extension = displayName.substringAfterLast(".")
        return "${generateUniqueId()}.$extension"
    }

    fun isInAppStorage(uri: String): Boolean {
        return uri.contains(ChatSdkManager.application.filesDir.path)
    }

    /**
     * Returns the same instance on every call.
     */
    fun getFileHelperInstance() = fileHelper

    fun getVideoHelperInstance() = videoHelper

    /**
     * MD5 of the current time plus a random UUID, written as hex. Each byte is written without
     * padding, so a byte of 0x0A adds "a" rather than "0a", and the result can be shorter than 32
     * characters. If MD5 is not available, a plain UUID string is returned instead.
     */
    fun generateUniqueId(): String {
        val source = System.currentTimeMillis().toString() + UUID.randomUUID()
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val messageDigest = digest.digest(source.toByteArray())
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                hexString.append(Integer.toHexString(0xFF and aMessageDigest.toInt()))
            }
            hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            UUID.randomUUID().toString()
        }
    }

    fun getAllowedChooseType(): ChatMediaChooseType =
        resolveChooseType(ChatSdkSettings.libraryConfig.allowedMediaTypes)

    fun getImageQuality(): Int = ChatSdkSettings.imageVideoMaxSelectable

    /**
     * The order of the list decides mixed modes. ["video", "image"] gives VIDEOS_AND_PHOTOS, while
     * ["image", "video"] or ["pdf", "image", "video"] give PHOTOS_AND_VIDEOS. A null or empty
     * list, or one with neither type, falls back to PHOTOS.
     */
    fun resolveChooseType(mediaTypes: List<String>?): ChatMediaChooseType {
        return when {
            mediaTypes?.containsAll(listOf("image", "video")) == true -> {
                if (getListItemOrNull(0, mediaTypes) == "video") {
                    ChatMediaChooseType.VIDEOS_AND_PHOTOS
                } else {
                    ChatMediaChooseType.PHOTOS_AND_VIDEOS
                }
            }
            mediaTypes?.containsAll(listOf("image")) == true -> ChatMediaChooseType.PHOTOS
            mediaTypes?.containsAll(listOf("video")) == true -> ChatMediaChooseType.VIDEOS
            else -> ChatMediaChooseType.PHOTOS
        }
    }

    /**
     * Joins the folder and the message id as text. The matching video and PDF builders differ only
     * in extension.
     */
    fun buildImagePath(messageId: String, mediaStorageDir: String?): String =
        "$mediaStorageDir/$messageId.jpeg"

    fun buildVideoPath(messageId: String, mediaStorageDir: String?): String =
        "$mediaStorageDir/$messageId.mp4"

    fun buildPdfPath(messageId: String, mediaStorageDir: String?): String =
        "$mediaStorageDir/$messageId.pdf"

    /**
     * Whether a sender is the session's own user: both the sender's client id and user id must
     * match the current SDK session's.
     */
    fun isSameUserSession(senderClientId: Int?, senderUserId: String?): Boolean =
        (senderUserId == ChatSdkState.getSdkInit().userId) &&
                senderClientId == ChatSdkState.getSdkInit().clientId

    /**
     * Gives a name such as "<millis>.jpeg". It serves as the fallback display name when no
     * resolver row supplies one.
     */
    fun buildTimestampedName(extension: String?): String =
        "${System.currentTimeMillis()}.$extension"

    fun publishTypingEvent(
        typingStatus: BaseMessageInputSnippet.TypingStatus,
        typingTopic: String
    ) {
        // The status is mapped before the connection check, so the early return below covers both
        // states alike.
        val typing = when (typingStatus) {
            BaseMessageInputSnippet.TypingStatus.TYPING -> "start"
            BaseMessageInputSnippet.TypingStatus.NOT_TYPING -> "end"
        }
        // Nothing is sent while MQTT is disconnected or no topic is known.
        if (!ChatSdkState.isMqttConnected() || typingTopic.isEmpty()) return
        // The current time in milliseconds serves as the payload timestamp.
        val id = System.currentTimeMillis().toString()
        val data = MqttTypingEvent(
            typing,
            ChatSdkState.getSdkInit().conversationId,
            ChatSdkState.getSdkInit().userId,
            ChatSdkState.getSdkInit().payloadToken
        )
        // The payload is nested JSON. The typing event is wrapped in MqttMessageData tagged
        // "typingEvents" and serialized to a string, and that string becomes the data field of the
        // outer payload. If outer serialization gives null, the event is dropped.
        val payload = ChatSdkJsonUtils.toJson(
            MqttSuperPayload(
                timestamp = id,
                data = ChatSdkJsonUtils.toJson(MqttMessageData(data, "typingEvents"))
            )
        ) ?: return
        MqttClientHolder.client?.publish(payload = payload, topics = listOf(typingTopic))
    }

    @JvmStatic
    fun popFragmentBackStack(fragment: Fragment) {
        // Does nothing when the fragment has no activity or the activity is finishing or
        // destroyed. Otherwise the pop goes through the activity's fragment manager, not the
        // fragment's own.
        fragment.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.supportFragmentManager?.popBackStack()
    }

    /**
     * Builds one picker item per file, in input order. Only the item whose index equals
     * selectedPosition is marked selected, so a position out of range leaves none selected. A null
     * context gives an empty list.
     */
    fun buildMediaItems(
        context: Context?,
        files: List<LocalMediaFile>,
        selectedPosition: Int,
        uploadSource: UploadSource?
    ): ArrayList<BaseLocalMediaData> {
        val mediaItems = arrayListOf<BaseLocalMediaData>()
        context ?: return mediaItems
        files.forEachIndexed { index, file ->
            val isSelected = index == selectedPosition
            val uri = Uri.parse(file.uriString)
            val mimeType = FileUtils.getMimeType(context, uri)
            // Matching is by substring and in this order, so "image/png" gives IMAGE, and any type
            // that matches none of the four becomes FILE, as does a null MIME type.
            val mediaType = when {
                mimeType?.contains("image") == true -> LocalMediaType.IMAGE
                mimeType?.contains("video") == true -> LocalMediaType.VIDEO
                mimeType?.contains("audio") == true -> LocalMediaType.AUDIO
                mimeType?.contains("application/pdf") == true -> LocalMediaType.PDF
                else -> LocalMediaType.FILE
            }

            // A file that throws while its item is built is tracked and skipped. The result can
            // then be shorter than files, and later indexes no longer line up with
            // selectedPosition.
            try {
                val model = if (mediaType == LocalMediaType.AUDIO) {
                    // Audio names come from the last path segment of the raw URI string, not from
                    // a resolver query.
                    AudioItemData(
                        fileId = file.fileId,
                        uri = file.uriString,
                        isSelected = isSelected,
                        duration = FileUtils.getVideoDuration(context, uri),
                        fileName = TextData(File(file.uriString).name),
                        uploadStatus = file.uploadStatus,
                        mediaType = mediaType
                    )
                } else {
                    val highlightColor = ChatSdkSettings.colorConfig?.photoPicker?.selectionColor
                    // Non-audio names come from getDisplayName, which may be null. Duration is
                    // read only for videos and is 0 otherwise.
                    LocalMediaItemData(
                        fileId = file.fileId,
                        uri = file.uriString,
                        isSelected = isSelected,
                        duration = if (mediaType == LocalMediaType.VIDEO) FileUtils.getVideoDuration(context, uri) else 0,
                        fileName = TextData(getDisplayName(uri)),
                        uploadStatus = file.uploadStatus,
                        mediaType = mediaType,
                        uploadSource = uploadSource,
                        selectedImageBorderColor = highlightColor
                    )
                }
                mediaItems.add(model)
            } catch (e: Exception) {
                ChatEventTracker.trackException(e, true)
            }
        }
        return mediaItems
    }

    /**
     * content URIs are asked for DISPLAY_NAME, and a missing row or column gives null. Other URIs
     * go through toFile, which accepts only the file scheme, so any other scheme throws and ends
     * as a tracked null.
     */
    fun getDisplayName(uri: Uri): String? {
        return try {
            if (uri.scheme == "content") {
                ChatSdkManager.application.contentResolver
                    .query(uri, null, null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (idx != -1) cursor.getString(idx) else null
                        } else null
                    }
            } else {
                uri.toFile().name
            }
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
            null
        }
    }

    /**
     * Starts with a timestamped display name so a name exists even when the query fails or returns
     * no rows. Each column is read only if the provider has it. Exceptions are tracked, and
     * whatever was filled in so far is returned.
     */
    fun queryMediaMetaData(resolver: ContentResolver, uri: Uri, fileExt: String): MediaMetaData {
        val metaData = MediaMetaData().apply { display_name = buildTimestampedName(fileExt) }
        try {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                        .takeIf { it != -1 }?.let { metaData.display_name = cursor.getString(it) }
                    // DATE_ADDED and DATE_MODIFIED are stored in seconds and turned into
                    // milliseconds, so 1000 becomes 1000000.
                    cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                        .takeIf { it != -1 }?.let { metaData.created_at = cursor.getLong(it) * 1000 }
                    // The let yields Unit when DATE_MODIFIED exists, so the run block is reached
                    // only when that column is absent. It then tries the documents-provider
                    // last-modified column instead.
                    cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                        .takeIf { it != -1 }
                        ?.let { metaData.modified_at = cursor.getLong(it) * 1000 }
                        ?: run {
                            cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                                .takeIf { it != -1 }
                                ?.let { metaData.modified_at = cursor.getLong(it) * 1000 }
                        }
                    cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                        .takeIf { it != -1 }?.let { metaData.size = cursor.getLong(it) }
                    cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH)
                        .takeIf { it != -1 }?.let { metaData.width = cursor.getInt(it) }
                    cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
                        .takeIf { it != -1 }?.let { metaData.height = cursor.getInt(it) }
                    // image_path is set only when the cursor had a row.
                    metaData.image_path = uri.toString()
                }
                cursor.close()
            }
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
        }
        return metaData
    }

    /**
     * Works like queryMediaMetaData, with no fallback display name and no fallback for the
     * modified date. Missing columns leave MediaMetaData's own defaults in place.
     */
    fun readMediaMetaData(resolver: ContentResolver, uri: Uri): MediaMetaData {
        val metaData = MediaMetaData()
        try {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                        .takeIf { it != -1 }?.let { metaData.display_name = cursor.getString(it) }
                    cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                        .takeIf { it != -1 }?.let { metaData.created_at = cursor.getLong(it) * 1000 }
                    cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                        .takeIf { it != -1 }
                        ?.let { metaData.modified_at = cursor.getLong(it) * 1000 }
                    cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                        .takeIf { it != -1 }?.let { metaData.size = cursor.getLong(it) }
                    cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH)
                        .takeIf { it != -1 }?.let { metaData.width = cursor.getInt(it) }
                    cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
                        .takeIf { it != -1 }?.let { metaData.height = cursor.getInt(it) }
                    metaData.image_path = uri.toString()
                }
                cursor.close()
            }
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
        }
        return metaData
    }

    /**
     * Used when no resolver row exists. Created and modified times are the same current moment in
     * milliseconds.
     */
    fun createDefaultMetaData(fileExt: String): MediaMetaData {
        return MediaMetaData().apply {
            display_name = buildTimestampedName(fileExt)
            created_at = System.currentTimeMillis()
            modified_at = created_at
        }
    }

    /**
     * Turns a picked or captured image into a JPEG in the temp folder and returns its metadata, or
     * null on any failure. In-app files are read directly and then deleted, while other URIs are
     * read through the content resolver and queried for metadata.
     */
    fun processImageMetaData(croppedImageUri: String): MediaMetaData? {
        val compressionRatio = ChatSdkSettings.compressionRatio
        val application = ChatSdkManager.application
        var inputStream: InputStream? = null
        return try {
            val isInApp = isInAppStorage(croppedImageUri)
            val cleanUriString = if (croppedImageUri.contains("file://")) {
                croppedImageUri.replace("file://", "")
            } else croppedImageUri
            val uri = Uri.parse(cleanUriString)
            val file = if (isInApp) File(uri.toString()) else null
            // The stream is opened before any file is deleted and is later used only to read EXIF.
            inputStream = if (isInApp) file?.let { FileInputStream(it) } else application.contentResolver.openInputStream(uri)
            var bitmap: Bitmap
            val metaData: MediaMetaData

            if (file != null) {
                val fileUri = Uri.fromFile(file)
                // A null scaled bitmap makes !! throw, which the outer catch turns into a tracked
                // null result.
                bitmap = BitmapLoader.getScaledBitmap(fileUri, application, ChatSdkSettings.maxDimen)!!
                metaData = createDefaultMetaData("jpeg")
                // The in-app source is deleted once the scaled bitmap is in memory. EXIF is then
                // read from the stream opened above.
                file.delete()
            } else {
                bitmap = BitmapLoader.getScaledBitmap(uri, application, ChatSdkSettings.maxDimen)!!
                val resolver = application.contentResolver
                metaData = queryMediaMetaData(resolver, uri, "jpeg")
            }
            // The stream is closed once the orientation is read, and in any case when processing ends
            var orientationExif: ExifInterface? = null
            val rotationDegrees = try {
                val rotationExif = inputStream?.let { ExifInterface(it) }
                orientationExif = rotationExif
                // Only plain 90, 180 and 270 rotations are applied. A missing tag, flips and
                // transposes all give 0.
                val degrees = when (rotationExif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
                degrees
            } catch (e: IOException) { 0 }

            if (rotationDegrees != 0) {
                // The scaled bitmap is turned by the EXIF angle, so a 400x300 bitmap with 90
                // degrees becomes 300x400.
                val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }

            val exif = orientationExif
            // latLong is a two-item array of latitude then longitude, present only when the EXIF
            // has GPS data.
            exif?.latLong?.let {
                metaData.latitude = it[0]
                metaData.longitude = it[1]
            }

            // The JPEG is written to a temp file named by display_name, using compressionRatio as
            // the JPEG quality.
            val imagePath = createTempFile(metaData.display_name ?: "")?.let {
                val outputStream = it.outputStream()
                outputStream.use { stream -> bitmap.compress(Bitmap.CompressFormat.JPEG, compressionRatio, stream) }
                // Width and height are read back by decoding only the bounds of the written file,
                // so they describe the output, not the source.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(it.path, options)

                metaData.width = options.outWidth
                metaData.height = options.outHeight
                metaData.size = it.length()
                metaData.output_image_path = it.toURI().toString()
                // In-app sources count as Camera, and all others as Gallery.
                metaData.source = if (isInApp) "Camera" else "Gallery"
                it.toURI().toString()
            }
            // A null here means the temp file could not be created.
            if (imagePath != null) metaData else null
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
            null
        } finally {
            // Closes the stream again on every path, including failures before EXIF was read.
            // Closing an already-closed stream is harmless, and IOException is ignored.
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Duration is narrowed from Long to Int. Size treats the URI string as a plain path, and
     * java.io.File reports 0 for a path that does not exist.
     */
    fun createAudioMetaData(duration: Long, audioFileUri: String): MediaMetaData? {
        // Requires an initialized SDK
        ChatSdkManager.application
        return try {
            Uri.parse(audioFileUri)
            createDefaultMetaData("aac").apply {
                this.duration = duration.toInt()
                size = File(audioFileUri).length()
            }
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
            null
        }
    }

    /**
     * Copies the document into a temp file named by the queried display name and points both
     * image_path and output_image_path at that copy. The result is null when no temp file can be
     * made or an exception escapes.
     */
    fun createPdfMetaData(documentUri: String): MediaMetaData? {
        val application = ChatSdkManager.application
        return try {
            val uri = Uri.parse(documentUri)
            val resolver = application.contentResolver
            val metaData = queryMediaMetaData(resolver, uri, "pdf")
            createTempFile(metaData.display_name ?: "")?.let { file ->
                val inputStream = resolver.openInputStream(uri)
                val outputStream = FileOutputStream(file)
                if (inputStream != null) {
                    // A failed copy is tracked, the metadata is still returned
                    try {
                        inputStream.use { fileIn -> outputStream.use { fileIn.copyTo(it) } }
                    } catch (e: Exception) {
                        ChatEventTracker.trackException(e, true)
                    }
                } else {
                    // When the resolver gives no stream, the empty output file is closed and kept,
                    // and its URI is still returned.
                    outputStream.close()
                }
                metaData.output_image_path = file.toURI().toString()
                metaData.image_path = file.toURI().toString()
                metaData
            }
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
            null
        }
    }

    /**
     * In-app videos start from default metadata and are measured straight from their path. Others
     * use the resolver row. If both width and height are still missing or 0 after that, the
     * retriever reads them through the URI.
     */
    fun createVideoMetaData(duration: Long, videoFileUri: String): MediaMetaData? {
        val application = ChatSdkManager.application
        return try {
            val isInApp = isInAppStorage(videoFileUri)
            val uri = Uri.parse(videoFileUri)
            val metaData = if (isInApp) {
                createDefaultMetaData("mp4")
            } else {
                val resolver = application.contentResolver
                queryMediaMetaData(resolver, uri, "mp4")
            }
            if (isInApp) {
                readVideoDimensionsFromPath(uri.path).let { (width, height) ->
                    metaData.width = width
                    metaData.height = height
                    metaData.size = uri.toFile().length()
                }
            }
            if ((metaData.height == null || metaData.height == 0) && (metaData.width == null || metaData.width == 0)) {
                readVideoDimensions(uri).let { (width, height) ->
                    metaData.width = width
                    metaData.height = height
                }
            }
            metaData.apply {
                this.duration = duration.toInt()
                // Unlike images and PDFs, videos are not copied, so output_image_path stays the
                // caller's original URI string.
                output_image_path = videoFileUri
                source = if (isInApp) "Camera" else "Gallery"
            }
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
            null
        }
    }

    /**
     * A missing value cannot be parsed, and the NumberFormatException is tracked. A width already
     * parsed is kept while height stays 0. Other exceptions, such as a bad data source, reach the
     * caller. The retriever is released on every path.
     */
    fun readVideoDimensionsFromPath(path: String?): Pair<Int, Int> {
        val retriever = MediaMetadataRetriever()
        var width = 0
        var height = 0
        try {
            retriever.setDataSource(path)
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).orEmpty().toInt()
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).orEmpty().toInt()
        } catch (e: NumberFormatException) {
            ChatEventTracker.trackException(e, true)
        } finally {
            retriever.release()
        }
        return Pair(width, height)
    }

    /**
     * Same as readVideoDimensionsFromPath, but opens the media through the application context and
     * a URI, so content URIs work too.
     */
    fun readVideoDimensions(uri: Uri): Pair<Int, Int> {
        val retriever = MediaMetadataRetriever()
        var width = 0
        var height = 0
        try {
            retriever.setDataSource(ChatSdkManager.application, uri)
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).orEmpty().toInt()
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).orEmpty().toInt()
        } catch (e: NumberFormatException) {
            ChatEventTracker.trackException(e, true)
        } finally {
            retriever.release()
        }
        return Pair(width, height)
    }
}
