/*
 * Runs an in-app camera screen that captures photos and videos through a CameraX-backed preview,
 * shows the captured files in a horizontal strip, and returns their paths to the caller. onCreate
 * binds the views, gets the view model and reads the launch extras in initUI. It then observes
 * three view-model streams: the camera mode, which swaps use cases, highlights and the shutter
 * listener; capture results, which add a path or show an error; and the selected paths, which
 * rebuild the strip and the done action. Video recording locks the UI and drives a one-second
 * main-thread timer that stops at the maximum length. Leaving goes through setResultAndFinish,
 * either directly or after SaveMediaTask runs when the copy flag is set.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.init.CommunicatorRegistry
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.PreviewItemDataType
import com.zomato.android.zmediakit.photos.photos.rv.renderers.CameraPreviewRenderer
import com.zomato.android.zmediakit.photos.photos.tasks.SaveMediaTask
import com.zomato.android.zmediakit.photos.photos.viewmodel.CameraActivityViewModal
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.android.zmediakit.utils.ViewUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.sushilib.R.attr
import com.zomato.sushilib.R.dimen
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.R.color
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.TouchScaleListener
import com.zomato.ui.atomiclib.utils.ViewUtils as AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import java.io.File
import java.util.ArrayList

/**
 * Keeps every view and helper reference nullable, so each call before setupIds or setupVM quietly
 * does nothing instead of throwing.
 */
class CameraActivity : BaseActivity() {

    private var backArrow: ZIconFontTextView? = null
    private var photoButton: ZTextView? = null
    private var videoButton: ZTextView? = null
    private var flashButton: ZIconFontTextView? = null
    private var actionText: ZIconFontTextView? = null
    private var cameraXPreview: CameraXPreview? = null
    private var cameraButton: ZTextView? = null
    private var videoTime: ZTextView? = null
    private var progressBar: ProgressBar? = null
    private var progressContainer: FrameLayout? = null
    private var mediaRecyclerview: RecyclerView? = null
    private var mediaType: LinearLayout? = null
    /**
     * Holds the capture state that lives beyond a single view: limits, recorded seconds, the lock
     * flag, the copy flag and the selected paths. When it is null, every getter below falls back
     * to its companion default.
     */
    private var viewModel: CameraActivityViewModal? = null
    /**
     * Set in initUI and handed to SaveMediaTask, which reports the moved files back through it so
     * the activity can finish with them.
     */
    private var onImagesMovedListener: OnImagesMovedListener? = null
    /**
     * Bound to the main looper, so each tick of timerRunnable updates views on the UI thread.
     */
    private val timerHandler by lazy { Handler(Looper.getMainLooper()) }


    /**
     * Ticks once per second while a video records. startRecording sets recordedTime to -1 and
     * calls run directly, so the first tick shows 0. With the default maximum of 30, the tick that
     * raises the count to 30 still reposts, and the next tick sees 30 >= 30 and stops the
     * recording.
     */
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // The limit check comes before the increment, so the displayed time never goes past
            // the maximum.
            if (getRecordedTime() >= getMaxRecordingSecondsAllowed()) {
                ViewUtils.showToast(
                    this@CameraActivity,
                    AtomicLibInit.getString(R.string.max_video_time_reached)
                )
                stopRecording()
            } else {
                viewModel?.let { it.recordedTime++ }
                // recordedTime counts whole seconds, and formatDuration is given milliseconds, for
                // example 5 seconds becomes 5000.
                videoTime?.text =
                    FileUtils.formatDuration(getRecordedTime().toDouble().times(1000).toLong())
                // Stops rescheduling once the activity is finishing or destroyed, so the handler
                // does not keep a dead screen alive.
                if (!isFinishing && !isDestroyed) {
                    val preview = cameraXPreview ?: return
                    // Keep ticking only while a recording is in progress
                    try {
                        // Reposting depends on the controller reporting an active recording; after
                        // stopRecording closes it, the chain ends by itself.
                        if (preview.controller?.isRecording != true) return
                    } catch (e: Exception) {
                        AtomicLibInit.logException(e)
                        return
                    }
                    // Schedules the next tick one second later. The chain is also cut by
                    // removeCallbacksAndMessages in onCapturedResult.
                    timerHandler.postDelayed(this, 1000)
                }
            }
        }
    }

    /**
     * Backs the strip of captured items. Removing an item goes through the view model, so the
     * strip refreshes through the selectedPathsLive observer instead of being edited here.
     */
    private val adapter = UniversalAdapter(
        arrayListOf(
            CameraPreviewRenderer(object : CameraPreviewView.Interaction {
                override fun onRemove(t: CameraPreviewItemData) {
                    viewModel?.removePathFromList(t.uri)
                }

                override fun onPreview(t: CameraPreviewItemData) {
                    openVideoPreviewFragment(t)
                }
            })
        )
    )

    /**
     * The background colour is read from the screen's resources, so once the screen has its context.
     */
    private val selectedBgColor by lazy { ThemeUtils.getColor(this, color.color_transparent) }
    /**
     * Read through AtomicLibInit while the activity is being constructed, not from this activity's
     * context.
     */
    private val selectedBorderWidth = AtomicLibInit.getDimensionSize(dimen.sushi_spacing_pico)
    /**
     * All eight entries hold the same base spacing size; the array is handed to
     * setBackgroundWithStroke for both the selected and unselected mode buttons.
     */
    private val selectedBorderRadius =
        FloatArray(8) { AtomicLibInit.getDimensionSize(dimen.sushi_spacing_base).toFloat() }

    /**
     * Returns false only in video mode when the recorded seconds are below the minimum. For
     * example, with minimum 1, a clip stopped while recordedTime is 0 is rejected; photos always
     * pass.
     */
    private fun checkMinVideoLimit(): Boolean {
        return !(viewModel?.cameraModeLiveData?.value == CameraMode.VIDEO && getRecordedTime() < getMinRecordingSecondsAllowed())
    }

    /**
     * Sets isLocked to true, which makes the next shutter tap in video mode call stopRecording. It
     * also disables back and hides the mode switch, done action and strip, so nothing else can
     * change while a clip records.
     */
    private fun disableUiForRecording() {
        cameraButton?.background = AtomicLibInit.getDrawable(R.drawable.camera_button_stop)
        mediaType?.visibility = View.GONE
        viewModel?.isLocked = true
        backArrow?.isEnabled = false
        hideRightAction()
        videoTime?.visibility = View.VISIBLE
        mediaRecyclerview?.visibility = View.GONE
    }

    /**
     * Undoes disableUiForRecording. The mode switch comes back only when the caller allowed both
     * images and videos, matching how initUI shows it.
     */
    private fun enableUiAfterRecording() {
        cameraButton?.background = AtomicLibInit.getDrawable(R.drawable.button_camera_red)
        // Only the combined media type shows the photo/video switch, so a single-type launch keeps
        // it hidden after recording.
        if (getMediaType() == MediaType.IMAGES_AND_VIDEOS) {
            mediaType?.visibility = View.VISIBLE
        }
        viewModel?.isLocked = false
        backArrow?.isEnabled = true
        videoTime?.visibility = View.GONE
        mediaRecyclerview?.visibility = View.VISIBLE
    }

    /**
     * Used only when the launch allows both media types, to choose the starting mode from the
     * CAMERA_MODE_VIDEO extra; it defaults to photo.
     */
    private fun getCameraMode(): CameraMode {
        return if (intent.getBooleanExtra(
                CAMERA_MODE_VIDEO,
                false
            )
        ) CameraMode.VIDEO else CameraMode.PHOTO
    }

    /**
     * Caps the total of selected items, photos and videos together, in both shutter listeners.
     */
    private fun getImageLimit(): Int {
        return viewModel?.maxPhotoCount ?: DEFAULT_MAX_NUMBER_IMAGES
    }

    private fun getMaxRecordingSecondsAllowed(): Int {
        return viewModel?.videoDurationSeconds ?: DEFAULT_MAX_RECORDING_SECONDS_ALLOWED
    }

    private fun getMediaType(): MediaType {
        return MediaUtils.parseMediaType(intent.getStringExtra("media_type"))
    }

    /**
     * Reads the minimum recording length from videoQuality, which initUI fills from the
     * MIN_RECORDING_SECONDS extra.
     */
    private fun getMinRecordingSecondsAllowed(): Int {
        return viewModel?.videoQuality ?: DEFAULT_MIN_RECORDING_SECONDS_ALLOWED
    }

    /**
     * Returns -1 without a view model, which is the same value startRecording resets to before the
     * first tick.
     */
    private fun getRecordedTime(): Int {
        return viewModel?.recordedTime ?: -1
    }


    private fun hideRightAction() {
        actionText?.visibility = View.GONE
        actionText?.isEnabled = false
    }

    /**
     * Called once from onCreate after setupIds and setupVM, because it wires listeners on the
     * bound views and writes launch extras into the view model.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI() {
        // Sets the done action to match whatever selection the view model already holds, for
        // example after recreation.
        showRightAction()
        onImagesMovedListener = object : OnImagesMovedListener {
            override fun onImagesMoved(outputUris: ArrayList<String>) {
                setResultAndFinish(outputUris)
            }
        }
        // Binds back through a local lookup; the field set in setupIds is the one that
        // disableUiForRecording turns off.
        val backArrow = findViewById<ZIconFontTextView>(R.id.back_arrow)
        backArrow.setOnClickListener { onBackPressed() }
        val primaryColor = intent.getIntExtra(
            PRIMARY_COLOR,
            ThemeUtils.getThemeColor(attr.themeColor500, this)
        )
        // Tints the progress spinner with the caller's PRIMARY_COLOR extra, or the theme colour
        // when the extra is absent.
        progressBar?.indeterminateDrawable
            ?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                primaryColor,
                BlendModeCompat.SRC_ATOP
            )
        // The done action. With nothing selected it just finishes, so the caller gets no OK
        // result.
        actionText?.setOnClickListener(View.OnClickListener {
            trackCameraSaveEvent()
            if (viewModel?.selectedPaths?.isNotEmpty() == true) {
                progressContainer?.visibility = View.VISIBLE
                // isFlashAuto carries the SHOULD_COPY_TO_GALLERY extra here. When it is true, the
                // files go through SaveMediaTask on the thread pool, and the activity finishes
                // later through onImagesMovedListener with the paths the task reports.
                if (viewModel?.isFlashAuto == true) {
                    SaveMediaTask(
                        viewModel?.selectedPaths,
                        onImagesMovedListener,
                        applicationContext
                    ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    return@OnClickListener
                } else {
                    // Without the copy flag, the captured paths are returned as they are.
                    setResultAndFinish(viewModel?.selectedPaths ?: arrayListOf())
                }
            } else {
                finish()
            }
        })
        // Built before the extras and mode are applied, because setupCameraMode and the flash
        // setup below read its controller.
        cameraXPreview = CameraXPreview(
            this,
            this,
            findViewById<PreviewView>(R.id.camera_preview),
            findViewById<ImageView>(R.id.camera_overlay_rectangle),
            findViewById<ImageView>(R.id.img_camera_preview)
        )
        if (intent != null) {
            val intent = intent
            // maxVideoCount takes MAX_NUMBER_IMAGES, while the limit actually checked by the
            // shutter, maxPhotoCount, comes from IMAGE_LIMIT; both default to 10.
            viewModel?.maxVideoCount = intent.getIntExtra(
                MAX_NUMBER_IMAGES, DEFAULT_MAX_NUMBER_IMAGES
            )
            viewModel?.maxPhotoCount = intent.getIntExtra(
                CameraActivity.IMAGE_LIMIT, DEFAULT_MAX_NUMBER_IMAGES
            )

            // The current view-model value is the fallback, so an absent extra leaves the copy
            // flag unchanged.
            viewModel?.isFlashAuto = intent.getBooleanExtra(
                SHOULD_COPY_TO_GALLERY, viewModel?.isFlashAuto ?: false
            )

            val maxRecordingSeconds = intent.getIntExtra(
                MAX_RECORDING_SECONDS, getMaxRecordingSecondsAllowed()
            )
            // Zero or negative values are ignored, keeping the earlier maximum, which is 30 by
            // default.
            if (maxRecordingSeconds > 0) {
                viewModel?.videoDurationSeconds = maxRecordingSeconds
            }

            val minRecordingSeconds = intent.getIntExtra(
                MIN_RECORDING_SECONDS, getMinRecordingSecondsAllowed()
            )
            // The minimum follows the same rule: only a positive extra replaces it.
            if (minRecordingSeconds > 0) {
                viewModel?.videoQuality = minRecordingSeconds
            }
        }
        photoButton?.setOnClickListener { viewModel?.setCameraMode(CameraMode.PHOTO) }
        videoButton?.setOnClickListener { viewModel?.setCameraMode(CameraMode.VIDEO) }

        // Decides the mode from the media_type extra. setupCameraMode is not called here; it runs
        // from the cameraModeLiveData observer set up in setupObservers.
        when (getMediaType()) {
            MediaType.IMAGES -> {
                viewModel?.setCameraMode(CameraMode.PHOTO)
                mediaType?.visibility = View.GONE
            }

            MediaType.VIDEOS -> {
                viewModel?.setCameraMode(CameraMode.VIDEO)
                mediaType?.visibility = View.GONE
            }

            MediaType.IMAGES_AND_VIDEOS -> {
                viewModel?.setCameraMode(getCameraMode())
                mediaType?.visibility = View.VISIBLE
            }
        }


        videoTime?.let {
            AtomicViewUtils.setRoundedBackground(
                ThemeUtils.getColor(this, color.sushi_red_500),
                AtomicLibInit.getDimensionSize(AtomicR.dimen.sushi_corner_radius_huge),
                it
            )
        }

        // A null flash mode means there is no controller, so the flash button is hidden and gets
        // no listener.
        val flashMode = cameraXPreview?.controller?.imageCaptureFlashMode
        if (flashMode != null) {
            setFlashButton(flashMode)
            flashButton?.visibility = View.VISIBLE
            setFlashButtonListener()
        } else {
            flashButton?.visibility = View.GONE
        }
        mediaRecyclerview?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Attached before the adapter, so the first submitItems call already uses the uri-based
        // comparison.
        adapter.diffCallback = CameraPreviewDiffCallback()
        mediaRecyclerview?.adapter = adapter
    }

    /**
     * Rebuilds the whole strip from the paths. Paths whose MIME type cannot be resolved are
     * dropped, and a video whose duration cannot be read is still shown, with duration 0.
     */
    fun refreshImagePreview(paths: ArrayList<String>) {
        val previewItems = ArrayList<UniversalRvData>()
        for (path in paths) {
            val contentType = FileUtils.getMimeType(this, Uri.parse(path))
            if (contentType != null) {
                // Any MIME type beginning with video, for example video/mp4, becomes a video item;
                // all others become images.
                val isVideo = contentType.startsWith("video")
                var duration = 0L
                if (isVideo) {
                    try {
                        duration = FileUtils.getVideoDuration(this, Uri.parse(path))
                    } catch (e: Exception) {
                        AtomicLibInit.logException(e)
                    }
                }
                val type = if (isVideo) PreviewItemDataType.VIDEO else PreviewItemDataType.IMAGE
                previewItems.add(CameraPreviewItemData(path, type, duration))
            }
        }
        adapter.submitItems(previewItems, false)
    }

    /**
     * Called right after a new path is added, so the newest capture is brought into view.
     */
    private fun scrollHorizontalListToEnd() {
        mediaRecyclerview?.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Maps the CameraX flash constant to its icon glyph; an unknown mode leaves the button blank.
     */
    private fun setFlashButton(flashMode: Int) {
        flashButton?.text =
            (when (flashMode) {
                ImageCapture.FLASH_MODE_AUTO -> AtomicLibInit.getString(AtomicR.string.icon_font_flash_auto)
                ImageCapture.FLASH_MODE_ON -> AtomicLibInit.getString(AtomicR.string.icon_font_flash_only)
                ImageCapture.FLASH_MODE_OFF -> AtomicLibInit.getString(AtomicR.string.icon_font_flash_no)
                else -> ""
            }
                    )
    }

    /**
     * Each tap moves the flash through the cycle auto to off, off to on, on to auto, reading the
     * current mode from the controller so the icon and the camera never drift apart. Unknown modes
     * are left as they are.
     */
    private fun setFlashButtonListener() {
        flashButton?.setOnClickListener(View.OnClickListener {
            val flashMode = cameraXPreview?.controller?.imageCaptureFlashMode ?: return@OnClickListener
            when (flashMode) {
                ImageCapture.FLASH_MODE_AUTO -> {
                    trackCameraFlashModeChange()
                    cameraXPreview?.controller?.imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF
                    setFlashButton(ImageCapture.FLASH_MODE_OFF)
                }

                ImageCapture.FLASH_MODE_ON -> {
                    trackCameraFlashModeChange()
                    cameraXPreview?.controller?.imageCaptureFlashMode = ImageCapture.FLASH_MODE_AUTO
                    setFlashButton(ImageCapture.FLASH_MODE_AUTO)
                }

                ImageCapture.FLASH_MODE_OFF -> {
                    trackCameraFlashModeChange()
                    cameraXPreview?.controller?.imageCaptureFlashMode = ImageCapture.FLASH_MODE_ON
                    setFlashButton(ImageCapture.FLASH_MODE_ON)
                }

                else -> {}
            }
        })
    }

    /**
     * The selected button gets the theme text colour and a stroke of selectedBorderWidth. The
     * other gets white text and the same background with a zero-width stroke, so switching modes
     * only moves the outline.
     */
    private fun setHighlightMode(isSelected: Boolean, button: ZTextView?) {
        val lineColor = ThemeUtils.getThemeColor(R.attr.themeColor500, this)
        if (isSelected) {
            button?.setTextColor(ThemeUtils.getThemeColor(R.attr.themeColor500, button.context))
            button?.let {
                AtomicViewUtils.setBackgroundWithStroke(
                    it,
                    selectedBgColor,
                    selectedBorderRadius,
                    lineColor,
                    selectedBorderWidth
                )
            }
        } else {
            button?.setTextColor(ThemeUtils.getColor(this, color.sushi_white))
            button?.let {
                AtomicViewUtils.setBackgroundWithStroke(it, selectedBgColor, selectedBorderRadius, lineColor, 0)
            }
        }
    }

    /**
     * Returns the paths under IMAGE_PATHS with RESULT_OK; every successful exit path of the screen
     * goes through here.
     */
    private fun setResultAndFinish(localPaths: ArrayList<String>) {
        val resultIntent = Intent()
        resultIntent.putStringArrayListExtra(IMAGE_PATHS, localPaths)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Runs each time cameraModeLiveData changes. Photo mode enables image capture and analysis.
     * Video mode needs the record-audio permission first; without it, nothing changes here, and
     * onRequestPermissionsResult sets VIDEO again once the permission is granted.
     */
    fun setupCameraMode(mode: CameraMode) {
        try {
            if (mode == CameraMode.PHOTO) {
                cameraXPreview?.controller?.setEnabledUseCases(
                    CameraController.IMAGE_CAPTURE or CameraController.IMAGE_ANALYSIS
                )
                setHighlightMode(true, photoButton)
                setHighlightMode(false, videoButton)
                cameraButton?.background = AtomicLibInit.getDrawable(R.drawable.button_camera)
                // Re-registering the click listener for the new mode replaces the previous one, so
                // the shutter behaviour always follows the current mode.
                setupListeners(mode)
            } else {

                if (PermissionChecks.ensureRecordAudioPermission(this)) {
                    cameraXPreview?.controller?.setEnabledUseCases(CameraController.VIDEO_CAPTURE)
                    setHighlightMode(false, photoButton)
                    setHighlightMode(true, videoButton)
                    cameraButton?.background = AtomicLibInit.getDrawable(R.drawable.button_camera_red)
                    setupListeners(mode)
                }
            }
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
            ViewUtils.showToast(this, AtomicLibInit.getString(R.string.unable_to_switch))
        }
    }

    /**
     * Must run before initUI and the observers, since both use these fields.
     */
    private fun setupIds() {
        actionText = findViewById<ZIconFontTextView>(R.id.action_text)
        backArrow = findViewById<ZIconFontTextView>(R.id.back_arrow)
        photoButton = findViewById<ZTextView>(R.id.photo_button)
        videoTime = findViewById<ZTextView>(R.id.video_time)

        videoButton = findViewById<ZTextView>(R.id.video_button)
        mediaType = findViewById<LinearLayout>(R.id.media_type)
        flashButton = findViewById<ZIconFontTextView>(R.id.flash_button)
        cameraButton = findViewById<ZTextView>(R.id.camera_button)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        progressContainer = findViewById<FrameLayout>(R.id.progress_container)
        mediaRecyclerview = findViewById(R.id.media_recyclerview)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners(mode: CameraMode) {
        if (mode == CameraMode.PHOTO) {
            cameraButton?.setOnTouchListener(TouchScaleListener(0.95f, 0L, false))

            cameraButton?.setOnClickListener {
                // The size check counts photos and videos alike. For example, with limit 10 and 10
                // items selected, the tap shows the limit toast and captures nothing.
                if ((viewModel?.selectedPaths?.size ?: 0) >= getImageLimit()) {
                    ViewUtils.showToast(
                        this@CameraActivity,
                        AtomicLibInit.getFormattedString(
                            R.string.limit_exceeded,
                            getImageLimit()
                        )
                    )
                } else {
                    cameraButton?.isEnabled = false
                    takePicture()
                }
            }
        } else {
            cameraButton?.setOnClickListener {
                // With no view model the tap is ignored; otherwise isLocked turns the same button
                // into start or stop.
                val isLocked = viewModel?.isLocked ?: return@setOnClickListener
                if (!isLocked) {
                    // The limit is checked only when starting, so stopping a recording in progress
                    // is never blocked.
                    if ((viewModel?.selectedPaths?.size ?: 0) >= getImageLimit()) {
                        ViewUtils.showToast(
                            this@CameraActivity,
                            AtomicLibInit.getFormattedString(
                                R.string.limit_exceeded,
                                getImageLimit()
                            )
                        )
                    } else {
                        startRecording()
                    }
                } else {
                    stopRecording()
                }
            }
        }
    }

    /**
     * Called last in onCreate, after initUI has set the mode, so each observer sees the state the
     * extras produced.
     */
    private fun setupObservers() {
        viewModel?.capturedResult?.observeWithOwner(this) {
            onCapturedResult(it)
        }

        viewModel?.cameraModeLiveData?.observeWithOwner(this@CameraActivity) {
            setupCameraMode(it)
        }

        viewModel?.selectedPathsLive?.observeWithOwner(this@CameraActivity) {
            // Keeps the done action in step with the selection after every add or remove.
            refreshImagePreview(it)
            showRightAction()
        }
    }

    /** Handles a capture result: adds a finished capture to the selection or reports an error. */
    fun onCapturedResult(result: Pair<Int, Uri>?) {
        // A first value of 0 carries the saved file's uri, and 1 marks a failed capture. Any other
        // value, including a null result, skips both branches but still runs the video cleanup
        // below.
        when (result?.first) {
            0 -> {
                val uri = result?.second
                if (uri != null) {
                    // Video clips shorter than the minimum are not added, and the user sees the
                    // minimum in a toast.
                    if (checkMinVideoLimit()) {
                        viewModel?.addPathToList(uri.toString())
                        scrollHorizontalListToEnd()
                    } else {
                        ViewUtils.showToast(
                            this,
                            AtomicLibInit.getFormattedString(
                                R.string.min_video_duration,
                                getMinRecordingSecondsAllowed()
                            )
                        )
                    }
                } else {
                    ViewUtils.showToast(
                        this,
                        AtomicLibInit.getString(R.string.err_occurred)
                    )
                }

                // Re-enables the shutter that the photo listener disabled before capturing.
                cameraButton?.isEnabled = true
            }

            1 -> {
                ViewUtils.showToast(
                    this,
                    AtomicLibInit.getString(R.string.err_occurred)
                )
                cameraButton?.isEnabled = true
            }
        }
        // In video mode, any result ends the recording state: it cancels the pending timer ticks
        // and unlocks the UI.
        if (viewModel?.cameraModeLiveData?.value == CameraMode.VIDEO) {
            timerHandler.removeCallbacksAndMessages(null)
            enableUiAfterRecording()
        }

        showRightAction()
    }

    /**
     * The guard skips creating the view model when the activity is already finishing or destroyed;
     * in that case viewModel stays null and the later steps do nothing through it.
     */
    private fun setupVM() {
        if (!isFinishing && !isDestroyed) {
            viewModel = ViewModelProvider(
                viewModelStore,
                CameraActivityViewModal.Factory()
            ).get(CameraActivityViewModal::class.java)
        }
    }

    /**
     * Shows the done action only when at least one item is selected.
     */
    fun showRightAction() {
        if ((viewModel?.selectedPaths?.size ?: 0) > 0) {
            actionText?.visibility = View.VISIBLE
            actionText?.isEnabled = true
        } else {
            hideRightAction()
        }
    }

    /**
     * Shown from onBackPressed when captures are unsaved. The title uses a singular string for
     * exactly one item and a formatted plural for more; the buttons take the PRIMARY_COLOR extra,
     * with a lighter theme shade as the fallback.
     */
    private fun showSaveImagesDialog(numberOfUnsavedGalleryItems: Int) {
        val dialogHeader: String
        val dialogSubHeader: String
        val primaryColor = intent.getIntExtra(
            PRIMARY_COLOR,
            ThemeUtils.getThemeColor(attr.themeColor400, this)
        )
        if (numberOfUnsavedGalleryItems == 1) {
            dialogHeader = AtomicLibInit.getString(R.string.unsaved_photo_title)
            dialogSubHeader = AtomicLibInit.getString(R.string.unsaved_photo_message)
        } else {
            dialogHeader = AtomicLibInit.getFormattedString(
                R.string.unsaved_photos_title,
                numberOfUnsavedGalleryItems
            )
            dialogSubHeader = AtomicLibInit.getString(R.string.unsaved_photos_message)
        }
        val unsavedPhotosDialogBuilder = CustomDialog.Builder(this@CameraActivity).apply {
            title = dialogHeader
            message = dialogSubHeader
            positiveText = AtomicLibInit.getString(R.string.save)
            positiveTextColor = primaryColor
            negativeText = AtomicLibInit.getString(R.string.discard)
            negativeTextColor = primaryColor
            listener = object : CustomDialog.DialogListener {
                override fun onPositiveClick(zCustomDialog: CustomDialog) {
                    trackCameraSaveEvent()
                    progressContainer?.visibility = View.VISIBLE
                    zCustomDialog.dismiss()
                    // Save works like the done action: it copies through SaveMediaTask when the
                    // copy flag is set, and otherwise returns the paths at once.
                    if (viewModel?.isFlashAuto == true) {
                        SaveMediaTask(
                            viewModel?.selectedPaths,
                            onImagesMovedListener,
                            applicationContext
                        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        setResultAndFinish(viewModel?.selectedPaths ?: arrayListOf())
                    }
                }

                override fun onNegativeClick(zCustomDialog: CustomDialog) {
                    // Discard deletes each selected file through its uri's path before finishing.
                    // A failure on any item stops the loop and is logged, and the activity still
                    // finishes without a result.
                    viewModel?.selectedPaths?.apply {
                        try {
                            for (i in 0 until size) {
                                val localUri = Uri.parse(get(i))
                                val uri = File(localUri.path!!)
                                if (uri.exists()) {
                                    uri.delete()
                                }
                            }
                        } catch (e: Exception) {
                            AtomicLibInit.logException(e)
                        }
                    }
                    zCustomDialog.dismiss()
                    finish()
                }
            }
        }
        unsavedPhotosDialogBuilder.build()
    }

    /**
     * The order matters: recordVideo starts with capturedResult as the destination for its
     * outcome, the UI is then locked, and recordedTime is reset to -1 so that the synchronous
     * first timer tick shows 0.
     */
    private fun startRecording() {
        trackCameraRecordingStart()
        try {
            // Captures are written under the app's private files directory, with a name built from
            // the Video prefix.
            val file =
                File(applicationContext.filesDir, MediaUtils.createFileName("Video"))
            viewModel?.capturedResult?.let { cameraXPreview?.recordVideo(file, it) }
            disableUiForRecording()
            viewModel?.recordedTime = -1
            timerRunnable.run()
        } catch (e: Exception) {
            AtomicLibInit.logException(
                CameraStartRecordingException(
                    e.message, e.cause
                )
            )
        }
    }

    /**
     * Closes the active recording and clears the reference only while the controller reports
     * recording, so calling it twice is harmless. The final result comes through capturedResult to
     * onCapturedResult.
     */
    private fun stopRecording() {
        trackCameraRecordingEnd()
        try {
            if (cameraXPreview?.controller?.isRecording == true) {
                cameraXPreview?.videoRecording?.close()
                cameraXPreview?.videoRecording = null
            }
        } catch (e: Exception) {
            AtomicLibInit.logException(
                CameraEndRecordingException(
                    e.message, e.cause
                )
            )
        }
    }

    /**
     * The saved file and its outcome come back through capturedResult, which is observed in
     * setupObservers and handled by onCapturedResult.
     */
    private fun takePicture() {
        trackCameraPictureTaken()
        try {
            val file =
                File(applicationContext.filesDir, MediaUtils.createFileName("Camera"))
            viewModel?.capturedResult?.let { cameraXPreview?.takePicture(file, it) }
        } catch (e: Exception) {
            AtomicLibInit.logException(
                CameraTakePictureException(
                    e.message, e.cause
                )
            )
            // No result will arrive after this failure, so the shutter disabled by the click
            // listener is enabled again here.
            cameraButton?.isEnabled = true
        }
    }

    private fun trackCameraFlashModeChange() {
        CommunicatorRegistry.getCommunicator()
    }

    private fun trackCameraRecordingStart() {
        CommunicatorRegistry.getCommunicator()
    }

    private fun trackCameraRecordingEnd(){
        CommunicatorRegistry.getCommunicator()
    }

    private fun trackCameraSaveEvent(){
        CommunicatorRegistry.getCommunicator()
    }

    private fun trackCameraPictureTaken(){
        CommunicatorRegistry.getCommunicator()
    }

    private fun trackCameraBackButtonTapped() {
        CommunicatorRegistry.getCommunicator()
    }

    /**
     * An open media preview fragment is popped first. Only at the screen itself does back ask
     * whether to save unsaved captures or leave directly.
     */
    public override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            trackCameraBackButtonTapped()
            val numberOfUnsavedGalleryItems = viewModel?.selectedPaths?.size ?: 0
            if (numberOfUnsavedGalleryItems > 0) {
                showSaveImagesDialog(numberOfUnsavedGalleryItems)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The setup order is fixed: views, then view model, then UI and extras, then observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        setupIds()
        setupVM()
        initUI()
        setupObservers()
    }

    override fun onDestroy() {
        // Releases the camera preview before the base class tears the activity down.
        cameraXPreview?.release()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val primaryColor = intent.getIntExtra(
            PRIMARY_COLOR,
            ThemeUtils.getThemeColor(attr.themeColor500, this)
        )
        // Only request code 8 is handled. A grant switches to video mode again, which makes
        // setupCameraMode retry with the permission in place; a denial shows the permission dialog
        // for the first requested permission.
        if (requestCode == 8) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel?.setCameraMode(CameraMode.VIDEO)
            } else if (permissions.isNotEmpty()) {
                permissions[0]?.let { permission ->
                    PermissionDialogHelper.showPermissionDialog(
                        requestCode,
                        this,
                        PermissionRequest(
                            permission,
                            primaryColor,
                            this
                        ),
                        null
                    )
                }
            }
        }
    }

    /**
     * Adds the preview on top of the camera, with bottom-in and top-out slides, and puts it on the
     * back stack so onBackPressed pops it before anything else.
     */
    fun openVideoPreviewFragment(previewItemData: CameraPreviewItemData) {
        val primaryColor = intent.getIntExtra(
            PRIMARY_COLOR,
            ThemeUtils.getThemeColor(attr.themeColor500, this)
        )
        val mediaPreviewFragment = MediaPreviewFragment()
        val args = Bundle()
        // The fragment receives the item under media_bubble_data_key, which requires
        // CameraPreviewItemData to be Serializable, together with the same primary colour used
        // elsewhere on this screen.
        args.putSerializable(
            "media_bubble_data_key", previewItemData
        )
        args.putInt("primary_color_key", primaryColor)
        mediaPreviewFragment.arguments = args
        mediaPreviewFragment.enterTransition = Slide(Gravity.BOTTOM)
        mediaPreviewFragment.exitTransition = Slide(Gravity.TOP)
        supportFragmentManager.beginTransaction().add(
            R.id.fragment_container, mediaPreviewFragment
        ).addToBackStack(null).commit()
    }

    /**
     * Implemented in initUI and passed to SaveMediaTask, which returns the output paths the
     * activity finishes with.
     */
    interface OnImagesMovedListener {
        fun onImagesMoved(outputUris: ArrayList<String>)
    }

    /**
     * Wraps a caught failure's message and cause so the logged type shows which camera step
     * failed.
     */
    inner class CameraStartRecordingException(message: String?, cause: Throwable?) :
        RuntimeException(message, cause)

    inner class CameraEndRecordingException(message: String?, cause: Throwable?) :
        RuntimeException(message, cause)

    inner class CameraTakePictureException(message: String?, cause: Throwable?) :
        RuntimeException(message, cause)

    /**
     * Every pair of rows counts as the same item, so the diff decides updates from
     * areContentsTheSame, comparing the uri of CameraPreviewItemData rows. Rows of any other type
     * always count as changed.
     */
    inner class CameraPreviewDiffCallback : UniversalDiffCallback<UniversalRvData>() {
        override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            return true
        }

        override fun areContentsTheSame(
            oldItem: UniversalRvData,
            newItem: UniversalRvData
        ): Boolean {
            if (oldItem is CameraPreviewItemData && newItem is CameraPreviewItemData) {
                return oldItem.uri == newItem.uri
            }
            return false
        }
    }

    /**
     * Intent extra keys and fallback limits. The three defaults are 10 selected items, a 30-second
     * maximum recording and a 1-second minimum.
     */
    companion object {
        const val CAMERA_MODE_VIDEO: String = "camera_mode_video"
        const val MAX_NUMBER_IMAGES: String = "max_number_images"
        const val MIN_RECORDING_SECONDS: String = "min_recording_seconds"
        const val MAX_RECORDING_SECONDS: String = "max_recording_seconds"
        const val IMAGE_PATHS: String = "image_paths"
        const val PRIMARY_COLOR: String = "primaryColor"
        const val IMAGE_LIMIT: String = "limit"
        const val SHOULD_COPY_TO_GALLERY: String = "should_copy_to_gallery"
        const val DEFAULT_MAX_NUMBER_IMAGES: Int = 10
        const val DEFAULT_MAX_RECORDING_SECONDS_ALLOWED: Int = 30
        const val DEFAULT_MIN_RECORDING_SECONDS_ALLOWED: Int = 1
        const val SHOULD_SHOW_DEFAULT_TOAST: String = "should_show_default_toast"
    }
}
