/*
 * Runs a full-screen photo capture screen: it shows a live camera preview under an overlay image,
 * saves a shot to a cache file, lets the user review it, and returns the file URI as the activity
 * result. setup builds the UI and calls startCamera, which waits for the camera provider and then
 * has bindCameraUseCases attach a preview and an ImageCapture to this lifecycle and keep the
 * CameraControl that pinch zoom drives. A capture tap goes through takePhoto to
 * handleImageCaptureSuccess, which stores currentImageUri and swaps the capture group for the
 * review group. Proceed returns that URI, and cancel either returns to capturing or leaves the
 * screen. imageCapture, cameraControl, currentImageUri, cameraSelector and defaultScale hold the
 * state that these steps share.
 */
package com.daldelia.quickdelivery.common.custom.camera.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.performClickFeedback
import com.calvizo.calvizoCommonsKit.utils.extensions.setupActivity
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.databinding.QdActivityCameraBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.getFontSize
import com.zomato.ui.atomiclib.utils.loadImageData
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

class BCameraActivity : ViewBindingActivity<QdActivityCameraBinding>() {

    /**
     * Stays null until bindCameraUseCases succeeds, and takePhoto returns early while it is null,
     * so taps before binding do nothing.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Stays null until the camera is bound, so pinch gestures before binding change neither
     * defaultScale nor the zoom.
     */
    private var cameraControl: CameraControl? = null
    /**
     * Set only after a photo has been saved, so onProceedClick does nothing while it is null.
     */
    private var currentImageUri: Uri? = null

    /**
     * Starts on the back camera, and toggleCamera switches it between back and front before
     * rebinding.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /** Zoom ratio that the pinch gesture sets, from 1x (no zoom) up to 4x. */
    private var defaultScale: Float = 1f

    private val scaleGestureDetector by lazy {
        ScaleGestureDetector(this, ZoomScaleListener())
    }

    private val cameraProvider: ProcessCameraProvider by lazy {
        // By the time bindCameraUseCases runs from the listener in startCamera, the provider
        // future has completed, so get() returns without waiting.
        ProcessCameraProvider.getInstance(this).get()
    }

    override val bindingInflater: (LayoutInflater) -> QdActivityCameraBinding
        get() = QdActivityCameraBinding::inflate

    override fun customStatusBar(): QdStatusBarConfig {
        return QdStatusBarConfig.DEFAULT
    }

    override fun setup(bundle: Bundle?) {
        super.setup(bundle)
        setContentView(binding.root)
        setupUI()
        startCamera()
        // A null extra falls back to the default overlay in setOverlay.
        setOverlay(intent.getStringExtra("IMAGE_OVERLAY"))
        setupActivity()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main thread once the provider is ready. Both the first start
        // and each camera toggle rebind through this path.
        cameraProviderFuture.addListener({
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
    }

    inner class ZoomScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            cameraControl?.let {
                // Pinch changes the zoom slowly and keeps it between 1x and 4x.
                val delta = (detector.scaleFactor - 1f) / 3
                defaultScale = max(1f, min(defaultScale + delta, 4f))
                it.setZoomRatio(defaultScale)
            }
            return true
        }
    }

    fun bindCameraUseCases() {
        try {
            val preview = setupPreview()
            imageCapture = setupImageCapture()
            // Clears the previous binding so that the use cases can be bound again with a
            // different cameraSelector.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            cameraControl = camera.cameraControl
        } catch (e: Exception) {
            Timber.e(e)
            val errorMessage = ResourceUtils.getString(R.string.something_went_wrong)
            showToast(0, errorMessage)
            finish()
        }
    }

    private fun setupPreview(): Preview {
        return Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .build().apply {
                this.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
    }

    private fun setupImageCapture(): ImageCapture {
        return ImageCapture.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .build()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI() {
        setupCaptureButton()
        setupCameraToggleButton()
        setupProceedButton()
        setupCancelButton()
        setToggleIcon()
        hidePreviewAndActionButtons()

        // Returning true makes the preview consume every touch, and only pinch gestures have an
        // effect.
        binding.previewView.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            true
        }
    }

    private fun setupCaptureButton() = with(binding) {
        captureButton.apply {
            // The clickable state is read once here, when the listener is set up.
            if (this.isClickable)
                setOnClickListener {
                    onCaptureClick(this@BCameraActivity, this)
                }
        }
    }

    private fun setupCameraToggleButton() = with(binding) {
        cameraSwitcher.setOnClickListener {
            onToggleCameraClick(this@BCameraActivity, it)
        }
    }

    private fun setupProceedButton() = with(binding) {
        proceedButton.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 44,
                textColorRes = com.calvizo.calvizoCommonsKit.R.color.sushi_white,
                textString = ResourceUtils.getString(R.string.use_photo)
            )
        )

        proceedButton.setOnClickListener {
            onProceedClick(this@BCameraActivity, it)
        }
    }

    private fun setupCancelButton() {
        with(binding) {
            cancelButton.bindTextDataWithDefaults(
                ZTextData.create(
                    textSize = 44,
                    textColorRes = com.calvizo.calvizoCommonsKit.R.color.sushi_white,
                    textString = ResourceUtils.getString(R.string.cancel)
                )
            )
            cancelButton.setOnClickListener {
                onCancelClick(this@BCameraActivity, it)
            }
        }
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // When no cache file can be created, both the URI and the save options stay null and no
        // capture starts.
        val imageFile = CommonUtils.createCacheImageFile(this, null)
        val uniqueImageUri = imageFile?.let {
            // The URI is made before the capture starts and is used only if the save succeeds.
            CommonUtils.getFileUri(applicationContext, it)
        }
        val saveOptions = imageFile?.let {
            ImageCapture.OutputFileOptions.Builder(it).build()
        }
        if (saveOptions != null) {
            imageCapture.takePicture(
                saveOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    // A failed save leaves the screen in capture mode with a toast, and
                    // currentImageUri keeps its previous value.
                    override fun onError(exception: ImageCaptureException) {
                        val errorMessage = ResourceUtils.getString(R.string.capture_error)
                        showToast(0, errorMessage)
                    }

                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        uniqueImageUri?.let {
                            handleImageCaptureSuccess(it)
                        }
                    }
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setToggleIcon() = with(binding) {
        cameraSwitcher.apply {
            this.bindIconData(
                IconData(
                    text = ResourceUtils.getString(R.string.ic_code_refresh_thick),
                    iconColor = ColorData(
                        type = "white",
                        shade = "900"
                    ),
                    // The icon takes the pixel size of the "900" text size.
                    size = getFontSize(TextSizeData("regular", "900"))
                )
            )
        }
    }

    private fun toggleCamera() {
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        // The newly bound camera starts at 1x, so the pinch state is reset to match it.
        defaultScale = 1f
        startCamera()
    }

    private fun handleImageCaptureSuccess(uri: Uri) {
        currentImageUri = uri
        // The button stays unclickable while the review group is shown, and onCancelClick makes it
        // clickable again.
        binding.captureButton.isClickable = false
        // The saved image is shown in the review image view.
        binding.previewImageView.setImageURI(currentImageUri)
        showPreviewAndActionButtons()
    }

    private fun setOverlay(imageUrl: String?) = with(binding) {
        // Spaces are removed from the given URL. A null value uses the fixed default overlay URL.
        val url = imageUrl?.replace(" ", "") ?: "https://cdn.example/layout-engine/v2/2024-09/print_overlay.png"
        imageOverlay.loadImageData(
            ImageData(url),
        )
    }

    /**
     * previewGroup holds the review image with the proceed and cancel buttons, and captureGroup
     * holds the capture controls. Exactly one of the two groups is visible at a time.
     */
    private fun showPreviewAndActionButtons() {
        binding.previewGroup.visibility = View.VISIBLE
        binding.captureGroup.visibility = View.GONE
    }

    private fun hidePreviewAndActionButtons() {
        binding.previewGroup.visibility = View.GONE
        binding.captureGroup.visibility = View.VISIBLE
    }

    companion object {

        /** Sends a touch on the camera preview to the pinch (zoom) detector and consumes it. */
        fun onPreviewTouch(activity: BCameraActivity, view: View?, event: MotionEvent?): Boolean {
            event?.let { activity.scaleGestureDetector.onTouchEvent(it) }
            return true
        }

        /**
         * The capture listener set in setupCaptureButton calls this, giving click feedback before
         * the photo is taken.
         */
        internal fun onCaptureClick(activity: BCameraActivity, view: View) {
            view.performClickFeedback()
            activity.takePhoto()
        }

        private fun onToggleCameraClick(activity: BCameraActivity, view: View) {
            view.performClickFeedback()
            activity.toggleCamera()
        }

        /**
         * The URI travels as a string under "image_uri" with RESULT_OK. Without a captured photo
         * the tap only gives feedback.
         */
        private fun onProceedClick(activity: BCameraActivity, view: View) {
            view.performClickFeedback()
            activity.currentImageUri?.let {
                val intent = Intent()
                intent.putExtra(
                    "image_uri",
                    it.toString()
                )
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }

        private fun onCancelClick(activity: BCameraActivity, view: View) {
            view.performClickFeedback()
            // In capture mode, cancel leaves the screen through back navigation. In review mode,
            // it discards the shown photo from view and returns to capture mode with the button
            // clickable again.
            if (activity.binding.captureGroup.isVisible) activity.onBackPressed()
            else {
                activity.binding.captureButton.isClickable = true
                activity.hidePreviewAndActionButtons()
            }
        }
    }
}
