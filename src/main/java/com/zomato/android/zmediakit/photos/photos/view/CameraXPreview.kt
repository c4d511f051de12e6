package com.zomato.android.zmediakit.photos.photos.view

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.camera.view.video.AudioConfig
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.File

/**
 * CameraX camera of the media screens, shown in [previewView] and bound to the lifecycle of its
 * screen. It takes pictures and records videos into given files and reports each capture on the
 * caller's live data as (0, uri) when saved or (1, uri of the intended file) when it failed.
 *
 * Until the camera streams, [overlayView] covers the preview; [imageView], when given, shows a
 * placeholder that is hidden once the preview streams. The preview zooms with a pinch.
 */
class CameraXPreview @JvmOverloads constructor(
    @JvmField val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    @JvmField val previewView: PreviewView?,
    @JvmField val overlayView: View? = null,
    @JvmField val imageView: ImageView? = null
) {

    @JvmField
    var controller: LifecycleCameraController? = null

    /**
     * The recording in progress; closing it ends the recording.
     */
    @JvmField
    var videoRecording: Recording? = null

    /**
     * Observes the preview's stream state while an image view is shown over it.
     */
    @JvmField
    var streamListener: Observer<PreviewView.StreamState>? = null

    init {
        controller = LifecycleCameraController(context).also { cameraController ->
            cameraController.setEnabledUseCases(CameraController.IMAGE_CAPTURE or CameraController.VIDEO_CAPTURE)
            cameraController.bindToLifecycle(lifecycleOwner)
            previewView?.controller = cameraController
        }
        previewView?.post(MediaGestureRunnable(this, 0))
        // Only a screen with an overlay over its preview needs it swapped for the preview.
        if (overlayView != null) {
            previewView?.post(MediaGestureRunnable(this, 1))
        }
    }

    /**
     * Hides the image view once the preview streams, then stops observing.
     */
    inner class PaymentOptionCallbacks : Observer<PreviewView.StreamState> {

        init {
            previewView?.previewStreamState?.observe(lifecycleOwner, this)
        }

        override fun onChanged(value: PreviewView.StreamState) {
            if (value == PreviewView.StreamState.STREAMING) {
                previewView?.post(MediaGestureRunnable(this@CameraXPreview, 2))
                previewView?.previewStreamState?.removeObserver(this)
            }
        }
    }

    /**
     * Records a video with sound into the file; the result arrives on [result] when the recording
     * is finalized. The caller holds the record audio permission.
     */
    @SuppressLint("MissingPermission")
    fun recordVideo(file: File, result: MutableLiveData<Pair<Int, Uri>?>) {
        val cameraController = controller ?: return
        val outputOptions = FileOutputOptions.Builder(file).build()
        videoRecording = cameraController.startRecording(
            outputOptions,
            AudioConfig.create(true),
            ContextCompat.getMainExecutor(context),
            Consumer<VideoRecordEvent> { event ->
                if (event is VideoRecordEvent.Finalize) {
                    videoRecording = null
                    if (event.hasError()) {
                        AtomicLibInit.logException(event.cause ?: Exception("Video recording failed: ${event.error}"))
                        result.postValue(1 to Uri.fromFile(file))
                    } else {
                        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, MediaScanListener(0))
                        result.postValue(0 to event.outputResults.outputUri)
                    }
                }
            }
        )
    }

    /**
     * Takes a picture into the file; the result arrives on [result] once it is saved.
     */
    fun takePicture(file: File, result: MutableLiveData<Pair<Int, Uri>?>) {
        val cameraController = controller ?: return
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        cameraController.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, MediaScanListener(1))
                    result.postValue(0 to (outputFileResults.savedUri ?: Uri.fromFile(file)))
                }

                override fun onError(exception: ImageCaptureException) {
                    AtomicLibInit.logException(exception)
                    result.postValue(1 to Uri.fromFile(file))
                }
            }
        )
    }

    /**
     * Ends any recording and unbinds the camera; the preview stays blank afterwards.
     */
    fun release() {
        videoRecording?.close()
        videoRecording = null
        streamListener?.let { previewView?.previewStreamState?.removeObserver(it) }
        streamListener = null
        controller?.unbind()
        controller = null
    }
}
