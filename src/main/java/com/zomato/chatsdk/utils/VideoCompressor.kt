/*
 * Re-encodes a picked video to H.264 with LiTr's MediaTransformer, sized from the media's known
 * width and height. compressVideo builds the target format, starts the transform on a new
 * transformer and relays its lifecycle to a TranscodeListener; on completion it rewrites the
 * passed-in metadata to point at the output file. Each terminal callback releases the transformer
 * after notifying the listener, so a transformer is used for one request only.
 */
package com.zomato.chatsdk.utils

import android.annotation.SuppressLint
import android.media.MediaFormat
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.init.ChatSdkManager
import java.io.File

@SuppressLint("LogNotTimber")
object VideoCompressor {
    fun compressVideo(
        metadata: MediaMetaData,
        outputFile: File,
        requestId: String,
        listener: TranscodeListener,
    ) {
        // A new transformer per call; it is handed to the listener in onStarted and released in
        // whichever of onCompleted, onCancelled or onError runs.
        val mediaTransformResult = MediaTransformer(ChatSdkManager.getApplication())
        val sourceWidth = metadata.width
        val sourceHeight = metadata.height
        val outputMediaFormat = createTargetFormat(
            targetAspectRatio = if (sourceWidth != null && sourceHeight != null) {
                Pair(sourceWidth, sourceHeight)
            } else {
                null
            },
            targetMime = MediaFormat.MIMETYPE_VIDEO_AVC,
        )
        // image_path is parsed as a URI string and used as the transform input.
        val sourceUri = Uri.parse(metadata.image_path)
        addMediaSource(
            targetFormat = outputMediaFormat,
            sourceUri = sourceUri,
            targetPath = outputFile.path,
            requestId = requestId,
            transformListener = object : TransformationListener {
                override fun onStarted(id: String) {
                    listener.onStarted(mediaTransformResult)
                }

                override fun onProgress(id: String, progress: Float) {
                    // Do Nothing
                }

                override fun onCompleted(id: String, trackTransformationInfos: List<TrackTransformationInfo>?) {
                    metadata.apply {
                        val sourcePath = image_path
                        // The source is deleted only when it lives in app storage, so files
                        // elsewhere are kept.
                        if (sourcePath != null && ChatUtils.isInAppStorage(sourcePath)) {
                            sourcePath.toUri().toFile().delete()
                        }
                        // From here on the metadata describes the compressed file; width and
                        // height come from the requested format, not from the encoded output.
                        image_path = outputFile.toURI().toString()
                        output_image_path = image_path
                        width = outputMediaFormat.getInteger(MediaFormat.KEY_WIDTH)
                        height = outputMediaFormat.getInteger(MediaFormat.KEY_HEIGHT)
                        size = outputFile.length()
                    }

                    listener.onSuccess(metadata)
                    mediaTransformResult.release()
                }

                // Cancellation and errors leave the metadata and the source file untouched.
                override fun onCancelled(id: String, trackTransformationInfos: List<TrackTransformationInfo>?) {
                    listener.onCancel()
                    mediaTransformResult.release()
                }

                override fun onError(
                    id: String,
                    cause: Throwable?,
                    trackTransformationInfos: List<TrackTransformationInfo>?,
                ) {
                    listener.onError(cause)
                    mediaTransformResult.release()
                }
            },
            transformResult = mediaTransformResult,
        )
    }

    // Caps the width at the configured maximum, keeps the aspect ratio and rounds both sides up to even values
    private fun createTargetFormat(
        targetAspectRatio: Pair<Int, Int>?,
        targetMime: String,
    ): MediaFormat {
        val maxWidth = ChatSdkSettings.videoCompressionMaxWidth
        val targetFormat = MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, targetMime)
            // Without dimensions the target is maxWidth wide and one and a half times as tall,
            // e.g. 720x1080 for a max of 720.
            val targetParams: Pair<Int, Int> = targetAspectRatio?.let { targetAR ->
                if (targetAR.first <= maxWidth) {
                    return@let targetAR
                } else {
                    // Example: with a max width of 720 and a 1920x1080 source, height is
                    // 720/1920*1080 = 405, which is later rounded up to 406.
                    val scaledHeight: Double = maxWidth / (targetAR.first * 1.0) * targetAR.second
                    return@let Pair(maxWidth, scaledHeight.toInt())
                }
            } ?: Pair(maxWidth, maxWidth * 3 / 2)

            val normalizedWidth = if (targetParams.first % 2 != 0) {
                targetParams.first + 1
            } else {
                targetParams.first
            }
            val normalizedHeight = if (targetParams.second % 2 != 0) {
                targetParams.second + 1
            } else {
                targetParams.second
            }

            setInteger(MediaFormat.KEY_WIDTH, normalizedWidth)
            setInteger(MediaFormat.KEY_HEIGHT, normalizedHeight)
            // Bit rate uses the size before rounding, width*height*30 fps*0.25 bits per pixel, so
            // 720x405 gives 2,187,000 bits per second.
            setInteger(
                MediaFormat.KEY_BIT_RATE,
                (targetParams.first * targetParams.second * 30 * 0.25f).toInt(),
            )
            // A key frame every 5 seconds at a fixed 30 frames per second.
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)
            setInteger(MediaFormat.KEY_FRAME_RATE, 30)
        }
        return targetFormat
    }

    private fun addMediaSource(
        targetFormat: MediaFormat,
        sourceUri: Uri,
        targetPath: String,
        requestId: String,
        transformListener: TransformationListener,
        transformResult: MediaTransformer,
    ) {
        // The request id identifies this job in every listener callback.
        transformResult.transform(
            requestId,
            sourceUri,
            targetPath,
            targetFormat,
            null,
            transformListener,
            null,
        )
    }

    // listeners
    interface TranscodeListener {
        fun onStarted(result: MediaTransformer)
        fun onSuccess(mediaMetaData: MediaMetaData)
        fun onError(error: Throwable?)
        fun onCancel()
    }
}
