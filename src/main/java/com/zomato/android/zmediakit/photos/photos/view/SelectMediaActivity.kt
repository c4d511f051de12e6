/*
 * Runs a screen for picking photos or videos from device storage. setUpView inflates and binds the
 * layout, builds a SelectMediaViewModel from the launch extras merged with any saved state, and
 * mirrors the view model's live data onto the views: title, selected count, permission status,
 * scroll offset and done-button text. Storage access is checked in onCreate and again on later
 * resumes. The system prompt's answer is turned into a StoragePermissionStatus of FULL, PARTIAL or
 * DENIED, and any status other than DENIED makes the view model register its media observers. A
 * camera preview exists only while CAMERA permission is held and is released in onDestroy, and
 * captured paths from the camera screen come back as new selections.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.DispatchingActionLambda
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.permissions.LauncherPermissionDialogListener
import com.zomato.android.zcommons.permissions.MediaTypeLabelProvider
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.android.zcommons.permissions.StoragePermissionHelper
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.databinding.CameraPickerBinding
import com.zomato.android.zmediakit.init.CommunicatorRegistry
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel
import com.zomato.chatsdk.init.VideoTrackingSource
import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AlertPopupHelper

/**
 * Several steps depend on order. setUpView must run first in onCreate, because every later step
 * reads the binding and the view model it creates. mediaType must be set before checkPermissions,
 * so that the permission request asks for the right media.
 */
@Suppress("UNCHECKED_CAST")
class SelectMediaActivity : BaseActivity() {

    /**
     * The launcher is registered in a property initializer, so it exists before the activity
     * starts, as the result API requires. Every storage request from this screen goes through it,
     * and each answer lands in handleRequestPermissionResult.
     */
    private val requestPermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { handleRequestPermissionResult(it) }

    /**
     * This is lateinit, so reading it before setUpView has finished throws.
     */
    private lateinit var activitySelectMediaBinding: CameraPickerBinding

    /** The bound views of the screen; set once setUpView has inflated the layout. */
    fun getBinding(): CameraPickerBinding = activitySelectMediaBinding
    /**
     * Assigned by createViewModel from inside setUpView; onDestroy checks isInitialized before
     * touching it.
     */
    private lateinit var viewModel: SelectMediaViewModel
    /**
     * Stays true until the first onStop. While it is true, onResume does not republish the storage
     * status, which onCreate has just checked.
     */
    private var firstRun: Boolean = true
    /**
     * Set by initCamera only when CAMERA is granted; otherwise it stays null.
     */
    private var cameraXPreview: CameraXPreview? = null
    /**
     * Keeps onResume from creating the preview again while one is live. onCameraOpening and
     * onDestroy clear it.
     */
    private var cameraInitialized = false
    /**
     * Starts as IMAGES; onCreate replaces it from the "media_type" extra before any permission
     * check.
     */
    private var mediaType = StoragePermissionMediaType.IMAGES

    /**
     * Asks the helper for the current storage status, passing the launcher so it can prompt with a
     * rationale, and publishes whatever comes back. Any status that is not DENIED, including null,
     * registers the media observers with false, while the paths after a fresh grant or a resume
     * pass true.
     */
    private fun checkPermissions() {
        val status = StoragePermissionHelper.checkStoragePermission(
            activity = this,
            launcher = requestPermissions,
            showRationale = true,
            mediaType = mediaType
        )
        viewModel.permissionStatus.value = status
        if (status != StoragePermissionStatus.DENIED) {
            viewModel.registerMediaObservers(false)
        }
    }

    /**
     * The arguments are the intent extras with the saved state put on top. A saved key such as
     * "selected_album" therefore overrides an extra of the same name after the activity is
     * recreated.
     */
    private fun createViewModel(savedInstance: Bundle?) {
        viewModel = SelectMediaViewModel(
            context = applicationContext,
            listener = ActivityHolder(this),
            arguments = Bundle().apply {
                intent?.extras?.let { putAll(it) }
                savedInstance?.let { putAll(it) }
            }
        )
    }

    /**
     * Turns the multiple-permission result into a status. Below API 33 the two keys read are
     * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE, and both must be granted for FULL. From
     * API 33 they are READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and either one is enough. From API
     * 34, READ_MEDIA_VISUAL_USER_SELECTED alone gives PARTIAL. Example: on API 34, the map
     * {READ_MEDIA_IMAGES=false, READ_MEDIA_VISUAL_USER_SELECTED=true} gives PARTIAL.
     */
    fun handleRequestPermissionResult(permissionMap: Map<String, Boolean>) {
        // The color for the permission dialogs: the PRIMARY_COLOR extra, falling back to
        // themeColor400 (setColors falls back to themeColor500 instead).
        val primaryColor = intent.getIntExtra(
            PRIMARY_COLOR, ThemeUtils.getThemeColor(com.zomato.sushilib.R.attr.themeColor400, this)
        )
        val newPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }
        val newPermission2 = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_VIDEO
        }
        // A key missing from the map yields null from firstOrNull, which counts as not granted.
        val readPermission = permissionMap.filterKeys { it == newPermission }.values.firstOrNull() ?: false
        val writePermission = permissionMap.filterKeys { it == newPermission2 }.values.firstOrNull() ?: false
        val status = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                if (readPermission && writePermission) {
                    StoragePermissionStatus.FULL
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    StoragePermissionStatus.DENIED
                } else {
                    val permissionToCheck = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    val visualPermission = permissionMap.filterKeys { it == permissionToCheck }.values.firstOrNull() ?: false
                    if (visualPermission) {
                        StoragePermissionStatus.PARTIAL
                    } else {
                        StoragePermissionStatus.DENIED
                    }
                }
            }
            // From API 33, either media permission alone is enough; for example, images granted
            // with video denied still gives FULL.
            readPermission || writePermission -> StoragePermissionStatus.FULL
            // The partial-selection permission exists only from API 34, so on API 33 a refusal of
            // both media permissions is plainly DENIED.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> StoragePermissionStatus.DENIED
            else -> {
                val permissionToCheck = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                val visualPermission = permissionMap.filterKeys { it == permissionToCheck }.values.firstOrNull() ?: false
                if (visualPermission) {
                    StoragePermissionStatus.PARTIAL
                } else {
                    StoragePermissionStatus.DENIED
                }
            }
        }

        // Publishing the status drives the header, empty view and partial-access bar through the
        // permissionStatusLiveData observer.
        viewModel.permissionStatus.value = status
        if (status != StoragePermissionStatus.DENIED) {
            viewModel.registerMediaObservers(true)
        } else {
            // On denial, one PermissionRequest covers every key that came back. When its
            // needsRequest is true, the go-to-settings dialog is shown. Otherwise a non-cancelable
            // permission dialog is built.
            PermissionRequest(permissionMap.keys.toTypedArray(), primaryColor, this).apply {
                if (needsRequest) {
                    PermissionDialogHelper.showGoToSettingsDialog(this@SelectMediaActivity, null, requestCode)
                } else {
                    val request = this
                    PermissionDialogHelper.buildPermissionDialog(
                        this@SelectMediaActivity, request, requestCode
                    ).apply {
                        // The dialog's listener wraps the same launcher, so a retry from the
                        // dialog comes back into this method.
                        listener = LauncherPermissionDialogListener(requestPermissions, request)
                    }.build().setCancelable(false)
                }
            }
        }
    }

    /** Whether the app holds the CAMERA permission that the in-grid preview and the camera screen need. */
    fun hasCameraPermission(): Boolean = ContextCompat.checkSelfPermission(
        this, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Called before the camera screen opens: the in-grid preview gives the camera up, so the next
     * resume creates it again.
     */
    fun onCameraOpening() {
        cameraInitialized = false
    }

    /** The in-grid camera preview; null until the CAMERA permission allowed creating it. */
    fun getPreviewController(): CameraXPreview? = cameraXPreview

    /**
     * Does nothing without CAMERA and never prompts for it, so the preview only appears on a later
     * call once the permission has been granted.
     */
    private fun initCamera() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            cameraXPreview = CameraXPreview(this, this, activitySelectMediaBinding.previewView)
            cameraInitialized = true
        }
    }

    /**
     * Click handler of the empty-state button. Unlike checkPermissions, it passes showRationale
     * false with a rationale string and ignores the returned status, so the screen changes only
     * when the launcher's result arrives.
     */
    fun onGrantPermissionClick(view: View) {
        StoragePermissionHelper.checkStoragePermission(
            activity = this,
            launcher = requestPermissions,
            showRationale = false,
            rationale = R.string.permission_storage_rationale,
            mediaType = mediaType
        )
    }

    /**
     * Attaches the live-data observers and the click listeners; it reads both the binding and the
     * view model, so it must run after createViewModel.
     */
    private fun observeViewModelLD() {
        viewModel.titleTextLive.observeWithOwner(this, ValueObserver { title ->
            activitySelectMediaBinding.titleText.text = title
        })
        viewModel.selectedCountLive.observeWithOwner(this, ValueObserver {
            // With zero selections the capture button is disabled.
            activitySelectMediaBinding.captureButton.isEnabled = it != 0
            // With zero selected, the text becomes null. With one selected, a singular string is
            // chosen by the parsed "media_type" argument. With more, the plural string is
            // formatted with the count; for example, 3 selected with a type of VIDEOS gives
            // multiple_videos_selected filled with 3. Any other parsed type falls to the photo
            // strings.
            activitySelectMediaBinding.countText.text = it.takeIf { it != 0 }?.let { count ->
                if (it == 1) {
                    when (MediaUtils.parseMediaType(viewModel.arguments.getString("media_type"))) {
                        MediaType.VIDEOS -> AtomicLibInit.getString(R.string.one_video_selected)
                        MediaType.IMAGES_AND_VIDEOS -> AtomicLibInit.getString(R.string.one_media_selected)
                        else -> AtomicLibInit.getString(R.string.one_photo_selected)
                    }
                } else {
                    when (MediaUtils.parseMediaType(viewModel.arguments.getString("media_type"))) {
                        MediaType.VIDEOS -> AtomicLibInit.getFormattedString(R.string.multiple_videos_selected, count)
                        MediaType.IMAGES_AND_VIDEOS -> AtomicLibInit.getFormattedString(R.string.multiple_media_selected, count)
                        else -> AtomicLibInit.getFormattedString(R.string.multiple_photos_selected, count)
                    }
                }
            }
        })
        viewModel.permissionStatusLiveData.observeWithOwner(this, ValueObserver {
            // PARTIAL counts as granted here, so the header shows and the empty view hides for
            // both FULL and PARTIAL.
            val permissionGranted = it != StoragePermissionStatus.DENIED
            activitySelectMediaBinding.headerContainer.visibility = if (permissionGranted) View.VISIBLE else View.GONE
            activitySelectMediaBinding.noContentView.visibility = if (permissionGranted) View.GONE else View.VISIBLE

            // The bottom bar shows only for PARTIAL, whereas the header shows for both granted
            // states.
            activitySelectMediaBinding.bottomContainer.visibility = if (it != StoragePermissionStatus.PARTIAL) View.GONE else View.VISIBLE
        })

        viewModel.scrollOffsetLive.observeWithOwner(this, ValueObserver {
            // The camera tile moves up by the grid's scroll offset; for example, an offset of 120
            // sets translationY to -120, so the tile scrolls away with the grid.
            activitySelectMediaBinding.cameraContainer.translationY = (-it).toFloat()
        })

        viewModel.doneButtonTextLive.observeWithOwner(this, ValueObserver {
            activitySelectMediaBinding.captureButton.text = it
        })

        // Set once here and not observed, so later changes to permissionMediaType do not update
        // it.
        activitySelectMediaBinding.subtitleText.text = AtomicLibInit.getFormattedStringArgs(
            R.string.commons_kit_partial_selected_message,
            AtomicLibInit.getString(R.string.app_name),
            MediaTypeLabelProvider.getMediaTypeLabel(viewModel.permissionMediaType)
        )

        // Read once at setup; changing showCameraInGallery later has no effect on the view.
        activitySelectMediaBinding.cameraContainer.visibility =
            if (viewModel.showCameraInGallery) View.VISIBLE else View.GONE

        // Acts only while the view model still has a listener, which onDestroy clears. If the
        // system would show a rationale for any permission of the current media type, it asks
        // again through the launcher. Otherwise it shows a manage-access alert with a select-more
        // action and a settings action.
        activitySelectMediaBinding.doneButton.setOnClickListener {
            viewModel.listener?.let {
                val activity = this@SelectMediaActivity
                val handler = activity.requestPermissions
                val mMediaType = activity.mediaType
                // firstOrNull gives the first permission that has a pending rationale, so a
                // non-null result means at least one such permission exists.
                if (StoragePermissionHelper.getPermissionsForMediaType(mMediaType).firstOrNull {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            it
                        )
                    } != null) {
                    StoragePermissionHelper.requestStoragePermission(handler, mMediaType)
                } else {
                    val data = AlertData().apply {
                        this.positiveAction = ButtonData().apply {
                            text = AtomicLibInit.getFormattedStringArgs(
                                com.zomato.android.zcommons.R.string.commons_kit_select_more,
                                MediaTypeLabelProvider.getMediaTypeLabel(mMediaType)
                            )
                            type = "text"
                            size = "medium"
                            identificationData = IdentificationData("MANAGE_ACCESS", null)
                            color = ColorData("theme", "600")
                        }
                        this.negativeAction = ButtonData().apply {
                            text = AtomicLibInit.getString(com.zomato.android.zcommons.R.string.commons_kit_change_settings)
                            type = "text"
                            size = "medium"
                            identificationData = IdentificationData("SETTINGS", null)
                            color = ColorData("grey", "800")
                        }
                        this.title = TextData(
                            AtomicLibInit.getString(com.zomato.android.zcommons.R.string.commons_kit_manage_storage_access),
                            textSizeData = TextSizeData("bold", "600")
                        )
                        this.subtitle1 = TextData(
                            AtomicLibInit.getFormattedStringArgs(
                                com.zomato.android.zcommons.R.string.commons_kit_partial_selected_message,
                                AtomicLibInit.getString(com.zomato.android.zcommons.R.string.app_name),
                                MediaTypeLabelProvider.getMediaTypeLabel(mMediaType)
                            ),
                            textSizeData = TextSizeData("regular", "300"),
                            textColorData = ColorData("grey", "600")
                        )
                        this.image = ImageData(
                            "drawable://" + com.zomato.android.zcommons.R.drawable.manage_access_icon
                        )
                    }
                    // Taps on the alert's buttons go to a DispatchingActionLambda built with the
                    // same launcher, the media type and this activity.
                    AlertPopupHelper.showAlertDialog(
                        data = data,
                        context = activity,
                        actionHandler = DispatchingActionLambda(handler, 11, mMediaType, activity)
                    )
                }
            }
        }

        // Opens the album screen, passing the raw "media_type" argument through unchanged. It is
        // started without asking for a result, so nothing comes back through onActivityResult.
        activitySelectMediaBinding.controlsContainer.setOnClickListener {
            val context = it.context
            val albumIntent = Intent(context, SelectAlbumActivity::class.java)
            albumIntent.putExtra("media_type", viewModel.arguments.getString("media_type"))
            context.startActivity(albumIntent)
        }

        activitySelectMediaBinding.captureButton.setOnClickListener {
            // In preview mode the tap finishes the selection at once. Otherwise the source is
            // reported to the communicator and the flow is handed off with the source in the
            // extras.
            if (viewModel.showPreview) {
                viewModel.finishWithSelection(forCheckout = false)
            } else {
                viewModel.listener?.let {
                    val extras = Bundle()
                    val source = viewModel.getSource()
                    // The key "source" matches the SOURCE constant.
                    extras.putSerializable("source", source)
                    (CommunicatorRegistry.getCommunicator() as VideoTrackingSource)
                        .onMediaSourceSelected(source)
                    // Only PHOTO_UPLOAD also carries res_name and res_id. Bundle.getInt gives 0
                    // when "res_id" is absent.
                    if (source == SelectMediaSource.PHOTO_UPLOAD) {
                        extras.putString(
                            "res_name",
                            viewModel.arguments.getString("res_name")
                        )
                        extras.putInt(
                            "res_id",
                            viewModel.arguments.getInt("res_id")
                        )
                        (CommunicatorRegistry.getCommunicator() as VideoTrackingSource)
                            .openPhotoUpload(this@SelectMediaActivity, extras)
                    } else {
                        (CommunicatorRegistry.getCommunicator() as VideoTrackingSource)
                            .onMediaSelected(this@SelectMediaActivity, extras)
                    }
                }
            }

        }
    }

    /**
     * Reads the colors from the launch extras: the album-name color defaults to sushi_green_500,
     * and the button color to themeColor500.
     */
    private fun setColors() {
        val albumColor = intent.getIntExtra(
            ALBUM_NAME_COLOR, ThemeUtils.getColor(this, com.zomato.sushilib.R.color.sushi_green_500)
        )

        activitySelectMediaBinding.titleText.setTextColor(albumColor)
        activitySelectMediaBinding.closeIcon.setTextColor(albumColor)

        val buttonColor = intent.getIntExtra(
            PRIMARY_COLOR, ThemeUtils.getThemeColor(com.zomato.sushilib.R.attr.themeColor500, this)
        )
        activitySelectMediaBinding.captureButton.setButtonColor(buttonColor)
    }

    /**
     * Inflates the layout, then looks up each required child in a fixed order. Before each lookup,
     * viewId is set to the id being looked up, so when any lookup returns null, the code after the
     * nesting reports that exact id. Only when every view is found does it build the binding, set
     * the content view, create the view model, attach observers, and return.
     */
    private fun setUpView(savedInstanceState: Bundle?) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // parent.
        val view = this.layoutInflater.inflate(R.layout.activity_select_media, null, false)
        @Suppress("LocalVariableName")
        var viewId = R.id.album_name
        val albumName: ZTextView? = ViewBindings.findChildViewById(view, viewId)
        if (albumName != null) {
            viewId = R.id.album_name_icon
            val albumNameIcon: ZIconFontTextView? = ViewBindings.findChildViewById(view, viewId)
            if (albumNameIcon != null) {
                viewId = R.id.album_name_layout
                val albumNameLayout: LinearLayout? = ViewBindings.findChildViewById(view, viewId)
                if (albumNameLayout != null) {
                    viewId = R.id.appBarLayout
                    val appBarLayout: AppBarLayout? = ViewBindings.findChildViewById(view, viewId)
                    if (appBarLayout != null) {
                        viewId = R.id.back_arrow
                        val backArrow: ZIconFontTextView? = ViewBindings.findChildViewById(view, viewId)
                        if (backArrow != null) {
                            viewId = R.id.button_preview
                            val buttonPreview: ZButton? = ViewBindings.findChildViewById(view, viewId)
                            if (buttonPreview != null) {
                                viewId = R.id.camera_preview
                                val cameraPreview: androidx.camera.view.PreviewView? = ViewBindings.findChildViewById(view, viewId)
                                if (cameraPreview != null) {
                                    viewId = R.id.camera_preview_container
                                    val cameraPreviewContainer: FrameLayout? = ViewBindings.findChildViewById(view, viewId)
                                    if (cameraPreviewContainer != null) {
                                        viewId = R.id.camera_preview_layout_container
                                        val cameraPreviewLayoutContainer: FrameLayout? = ViewBindings.findChildViewById(view, viewId)
                                        if (cameraPreviewLayoutContainer != null) {
                                            viewId = R.id.grant_permission
                                            val grantPermission: LinearLayout? = ViewBindings.findChildViewById(view, viewId)
                                            if (grantPermission != null) {
                                                viewId = R.id.manage_access
                                                val manageAccess: ZButton? = ViewBindings.findChildViewById(view, viewId)
                                                if (manageAccess != null) {
                                                    viewId = R.id.no_content_view
                                                    val noContentView: NoContentView? = ViewBindings.findChildViewById(view, viewId)
                                                    if (noContentView != null) {
                                                        viewId = R.id.partial_media_access
                                                        val partialMediaAccess: LinearLayout? = ViewBindings.findChildViewById(view, viewId)
                                                        if (partialMediaAccess != null) {
                                                            viewId = R.id.partial_selected_message
                                                            val partialSelectedMessage: ZTextView? = ViewBindings.findChildViewById(view, viewId)
                                                            if (partialSelectedMessage != null) {
                                                                viewId = R.id.recycler_view
                                                                val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, viewId)
                                                                if (recyclerView != null) {
                                                                    viewId = R.id.selected_media_count
                                                                    val selectedMediaCount: ZTextView? = ViewBindings.findChildViewById(view, viewId)
                                                                    if (selectedMediaCount != null) {
                                                                        viewId = R.id.toolbar
                                                                        val toolbar: Toolbar? = ViewBindings.findChildViewById(view, viewId)
                                                                        if (toolbar != null) {
                                                                            // The layout root must be a LinearLayout; any other
                                                                            // root makes this cast throw.
                                                                            val linearLayout = view as LinearLayout
                                                                            this.activitySelectMediaBinding = CameraPickerBinding(
                                                                                linearLayout,
                                                                                albumName,
                                                                                albumNameIcon,
                                                                                albumNameLayout,
                                                                                backArrow,
                                                                                buttonPreview,
                                                                                cameraPreview,
                                                                                cameraPreviewContainer,
                                                                                cameraPreviewLayoutContainer,
                                                                                grantPermission,
                                                                                manageAccess,
                                                                                noContentView,
                                                                                partialMediaAccess,
                                                                                partialSelectedMessage,
                                                                                recyclerView,
                                                                                selectedMediaCount
                                                                            )
                                                                            this.setContentView(linearLayout)
                                                                            // The view model is created after the binding exists
                                                                            // and before the observers, which read both.
                                                                            createViewModel(savedInstanceState)
                                                                            observeViewModelLD()
                                                                            // Tapping flashIcon goes through the onBackPressed
                                                                            // override, so it gets the same
                                                                            // finish-with-selection check as the back key.
                                                                            activitySelectMediaBinding.flashIcon.setOnClickListener {
                                                                                onBackPressed()
                                                                            }
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Gives the empty-state view a grant-permission button in the PRIMARY_COLOR extra's color,
     * falling back to themeColor500; the button calls onGrantPermissionClick.
     */
    private fun setupNoContentView() {
        val buttonColor = intent.getIntExtra(
            PRIMARY_COLOR, ThemeUtils.getThemeColor(com.zomato.sushilib.R.attr.themeColor500, this)
        )
        activitySelectMediaBinding.noContentView.setNoContentViewButton(
            buttonText = AtomicLibInit.getString(R.string.grant_permission),
            clickListener = { onGrantPermissionClick(it) },
            buttonColor = buttonColor
        )
    }

    /**
     * Handles three results, each only with RESULT_OK. Request code 6969 finishes the selection;
     * CAMERA_REQUEST_CODE with data adds the captured paths; REVIEW_REQUEST_CODE closes the
     * screen. Any other code, or a canceled result, does nothing beyond the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6969 && resultCode == RESULT_OK) {
            viewModel.finishWithSelection(forCheckout = false)
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK
            && data != null) {
            val path = data.getStringArrayListExtra(
                "image_paths"
            )
            // A missing or empty "image_paths" list leaves the selection untouched.
            if (path != null && path.size > 0) {
                val model = viewModel.mediaModel
                // Photos are reloaded before marking. For EDIT_PROFILE the earlier selection is
                // cleared first, so only the newly captured paths end up marked.
                model.loadPhotos(true)
                if (viewModel.getSource() == SelectMediaSource.EDIT_PROFILE) {
                    model.clearSelection()
                }
                model.markSelected(path)
                // Each non-null path is sent to the media scanner as a broadcast, using Uri.parse
                // on the raw string.
                path.forEach {
                    it?.let {
                        val intent = Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(it)
                        )
                        viewModel.context.sendBroadcast(intent)
                    }
                }
            }
        } else if (requestCode == REVIEW_REQUEST_CODE && resultCode == RESULT_OK) {
            this.finish()
        }
    }

    /**
     * First asks the view model to finish with forCheckout true. Only when that returns false does
     * the normal back action run.
     */
    override fun onBackPressed() {
        if (!viewModel.finishWithSelection(forCheckout = true)) {
            super.onBackPressed()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpView(savedInstanceState)
        // A missing extra defaults to "media_type_image". Any unrecognized value also maps to
        // IMAGES; for example, "media_type_video" gives VIDEOS, while "gif" gives IMAGES.
        mediaType = when (intent.getStringExtra("media_type") ?: "media_type_image") {
            "media_type_video" -> StoragePermissionMediaType.VIDEOS
            "media_type_image_and_video" -> StoragePermissionMediaType.IMAGES_AND_VIDEOS
            else -> StoragePermissionMediaType.IMAGES
        }
        // Runs after mediaType is set, so the first request asks for the permissions of the right
        // media type.
        checkPermissions()
        initCamera()
        // TouchAlphaListener returns false, so the container's click listener still receives the
        // tap.
        activitySelectMediaBinding.controlsContainer.setOnTouchListener(TouchAlphaListener())
        viewModel.bindRecyclerView(activitySelectMediaBinding.recyclerView)
        setupNoContentView()
        setColors()
    }

    /**
     * Releases the camera preview and detaches the view model from this activity: it clears the
     * listener, removes the model observer, and drops the adapter's link.
     */
    override fun onDestroy() {
        cameraInitialized = false
        cameraXPreview?.release()
        // viewModel is lateinit, so it is touched only once it has been assigned.
        if (::viewModel.isInitialized) {
            viewModel.apply {
                listener = null
                mediaModel.deleteObserver(this)
                mediaAdapter.mediaViewModel = null
            }
        }
        super.onDestroy()
    }

    /**
     * Handles the older permission callback. Only request code 4, when the results are empty or
     * the first one is denied and at least one permission is named, shows a permission dialog for
     * permissions[0].
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val primaryColor = getIntent().getIntExtra(
            PRIMARY_COLOR,
            ThemeUtils.getThemeColor(com.zomato.sushilib.R.attr.themeColor400, this)
        )
        if (requestCode == 4
            && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
            && permissions.isNotEmpty()) {
            PermissionDialogHelper.showPermissionDialog(
                requestCode,
                this,
                PermissionRequest(permissions[0], primaryColor, this),
                null
            )
        }
    }

    /**
     * Refreshes the count from the model's selected map, with null counting as 0, then checks the
     * storage status again. No launcher is passed, so this check cannot prompt.
     */
    override fun onResume() {
        super.onResume()
        viewModel.selectedCount.value = viewModel.mediaModel.selectedPhotos?.size ?: 0
        viewModel.updateDoneButton()
        val status = StoragePermissionHelper.checkStoragePermission(
            activity = this,
            showRationale = true,
            mediaType = mediaType
        )
        // While firstRun is true, or when the helper returns null, the status is not republished
        // and only a missing camera preview is created. Example: on a resume after a stop with
        // status PARTIAL, PARTIAL is republished, observers register with true, and the camera is
        // set up if absent.
        if (status == null || firstRun) {
            if (!cameraInitialized) {
                initCamera()
            }
        } else {
            viewModel.permissionStatus.value = status
            if (status != StoragePermissionStatus.DENIED) {
                viewModel.registerMediaObservers(true)
                if (!cameraInitialized) {
                    initCamera()
                }
            }
        }
    }

    /**
     * Saves the current album title and the keys of the selected media. createViewModel merges
     * them back into the arguments when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val model = viewModel.mediaModel
        outState.putString("selected_album", model.currentTitle)
        model.selectedPhotos?.let {
            // The keys are copied into a new ArrayList, since putStringArrayList takes that type;
            // nothing is saved when the selection map is null.
            outState.putStringArrayList("selected_media_string_list", ArrayList(it.keys))
        }
    }

    override fun onStop() {
        super.onStop()
        // After the first stop, later resumes republish the storage status, which picks up changes
        // made in system settings.
        firstRun = false
    }

    interface MediaCallback

    /**
     * The media callback of this screen: it holds the activity, for the view model to reach it.
     */
    class ActivityHolder(@JvmField val activity: SelectMediaActivity) : MediaCallback

    companion object {
        /**
         * CAMERA_REQUEST_CODE and REVIEW_REQUEST_CODE are the codes onActivityResult matches.
         * PRIMARY_COLOR and ALBUM_NAME_COLOR are the intent extra keys read for colors.
         */
        const val CAMERA_REQUEST_CODE = 1
        const val REVIEW_REQUEST_CODE = 2
        const val SOURCE = "source"
        const val MAX_VIDEO_SECONDS_ALLOWED = "max_video_seconds_allowed"
        const val MIN_VIDEO_SECONDS_ALLOWED = "min_video_seconds_allowed"
        const val BACKEND_DRIVEN_MAX_IMAGES_ALLOWED = "backend_driven_max_images_allowed"
        const val DEFAULT_MAX_VIDEO_SECONDS_ALLOWED = 30
        const val DEFAULT_MIN_VIDEO_SECONDS_ALLOWED = 1
        const val SHOULD_SHOW_DEFAULT_TOAST = "should_show_default_toast"
        const val PRIMARY_COLOR = "primaryColor"
        const val ALBUM_NAME_COLOR = "albumNameColor"
        const val ALBUM_TICK_COLOR = "albumTickColor"
    }

    /**
     * Dims the touched view to 0.65 alpha on down or move, and restores full alpha on up or
     * cancel. It returns false, so the touch still reaches the view's click handling.
     */
    class TouchAlphaListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    v.alpha = 0.65f
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            return false
        }
    }
}
