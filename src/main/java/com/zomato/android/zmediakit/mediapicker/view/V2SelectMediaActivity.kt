/*
 * Collects photos and videos for a caller through a source sheet, the system photo picker and the
 * camera, while MediaPickerViewModel holds the selection. onCreate reads the intent extras into an
 * init model, registers the result launchers, builds the view model with a string provider and
 * this activity as its curator, and then wires the views and observers. Taps and picker or camera
 * results become MediaPickerInteraction values passed to the view model through
 * processInteraction; its live data then drive the sheet, the camera, the gallery and the final
 * result. The pendingCameraLaunch flag is shared by the permission request, the permission dialog
 * callbacks and onResume, and a cancelled pick or capture finishes with RESULT_CANCELED when
 * nothing is selected.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.permissions.PermissionActionListener
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.mediapicker.repo.PickMultipleMediaContract
import com.zomato.android.zmediakit.mediapicker.repo.ResourceProvider
import com.zomato.android.zmediakit.mediapicker.repo.SelectedImageData
import com.zomato.android.zmediakit.mediapicker.viewmodel.InteractionListener
import com.zomato.android.zmediakit.mediapicker.viewmodel.MediaCurator
import com.zomato.android.zmediakit.mediapicker.viewmodel.MediaPickerInteraction
import com.zomato.android.zmediakit.mediapicker.viewmodel.MediaPickerViewModel
import com.zomato.android.zmediakit.mediapicker.viewmodel.SelectedMediaData
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Media picker screen on the system photo picker and the camera, driven by [MediaPickerViewModel].
 * It takes the same extras as [SelectMediaActivity] and returns the picked media under
 * "selected_media_photo_list", for the chat also as uri strings under "selected_media_string_list".
 */
@Suppress("UNCHECKED_CAST")
class V2SelectMediaActivity : BaseActivity(), PermissionActionListener, MediaSourceSelectionListener,
    InteractionListener, MediaCurator {

    private lateinit var viewModel: MediaPickerViewModel
    /**
     * Built once from the intent extras in onCreate; the launcher setup and visualMediaType read
     * it afterwards.
     */
    private lateinit var initModel: SelectMediaInitModel
    private lateinit var mediaAdapter: UniversalAdapter
    /**
     * Assigned in setUpViews and shown or hidden by curateSelectedMedia, so curation must not run
     * before setUpViews has run.
     */
    private lateinit var addMediaButton: View

    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Stays null when maxSelectLimit is 1 or less, and openGallery then always uses the single
     * picker.
     */
    private var pickMultipleMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    /** Set while the camera waits for its permission: a grant then opens the camera. */
    private var pendingCameraLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_v2_select_media)
        // The init model must exist before the launchers are registered, because the multiple
        // picker's limit comes from it.
        initModel = buildInitModel()

        // Launchers are registered here, before the STARTED state, once the limits are known: the
        // multiple picker needs a limit above one.
        val singleResultHandler = SelectMediaResultHandler(this, 0)
        pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            singleResultHandler.onActivityResult(it)
        }
        // A limit of 5, for example, registers PickMultipleMediaContract(5); a limit of 1
        // registers no multiple picker.
        if (initModel.maxSelectLimit > 1) {
            val multipleResultHandler = SelectMediaResultHandler(this, 1)
            pickMultipleMediaLauncher = registerForActivityResult(PickMultipleMediaContract(initModel.maxSelectLimit)) {
                multipleResultHandler.onActivityResult(it)
            }
        }
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCameraResult(it)
        }

        // Routes the view model's string lookups to this activity's resources.
        val resourceProvider = object : ResourceProvider {
            override fun getString(resId: Int): String = this@V2SelectMediaActivity.getString(resId)
        }
        // ViewModelProvider keyed on this activity returns the existing view model after a
        // configuration change, so the factory only builds one the first time.
        viewModel = ViewModelProvider(
            this, MediaPickerViewModel.MediaPickerViewModelFactory(initModel, resourceProvider, this)
        )[MediaPickerViewModel::class.java]

        setUpViews()
        observeViewModel()
        // After recreation the retained view model keeps its state, so the initial screen is only
        // requested on a fresh start.
        if (savedInstanceState == null) {
            viewModel.handleIntent(MediaPickerInteraction.InitialInformaticsScreen)
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the app settings with the camera permission granted opens the camera.
        if (pendingCameraLaunch && hasCameraPermission()) {
            pendingCameraLaunch = false
            openCamera()
        }
    }

    private fun buildInitModel(): SelectMediaInitModel {
        // With no extras an empty bundle is used, so every default below applies.
        val extras = intent?.extras ?: Bundle()
        // Earlier selections arrive as uri strings and are wrapped in Photo objects; the list is
        // null when the extra is absent.
        val selectedPhotos = extras.getStringArrayList("selected_media_string_list")
            ?.mapTo(ArrayList()) { Photo(it) }
        // Both limits default to 1 and the source defaults to CHAT; skipPreview is the inverse of
        // "SHOW_PREVIEW", so the preview is skipped unless the caller asks for it; resId is null
        // rather than 0 when "res_id" is absent.
        return SelectMediaInitModel(
            shouldShowCameraInGallery = extras.getBoolean("should_show_camera_in_gallery", false),
            maxSelectLimit = extras.getInt("maximum_media_select_limit", 1),
            minSelectLimit = extras.getInt("minimum_media_select_limit", 1),
            mediaType = MediaUtils.parseMediaType(extras.getString("media_type")),
            skipPreview = !extras.getBoolean("SHOW_PREVIEW", false),
            videoDurationMin = extras.getInt(
                SelectMediaActivity.MIN_VIDEO_SECONDS_ALLOWED, SelectMediaActivity.DEFAULT_MIN_VIDEO_SECONDS_ALLOWED
            ),
            videoDurationLimit = extras.getInt(
                SelectMediaActivity.MAX_VIDEO_SECONDS_ALLOWED, SelectMediaActivity.DEFAULT_MAX_VIDEO_SECONDS_ALLOWED
            ),
            selectedMediaSource = (extras.getSerializable(SelectMediaActivity.SOURCE) as? SelectMediaSource)
                ?: SelectMediaSource.CHAT,
            resName = extras.getString("res_name"),
            resId = if (extras.containsKey("res_id")) extras.getInt("res_id") else null,
            selectedPhotoList = selectedPhotos
        )
    }

    private fun setUpViews() {
        // The adapter rows reach this activity only through a WeakReference.
        val bridge = ViewModelInteractionBridge(WeakReference(this))
        val itemSize = resources.getDimensionPixelSize(R.dimen.size_88)
        // Every row of the horizontal list uses the same pixel size, taken from the size_88
        // dimension.
        mediaAdapter = UniversalAdapter(listOf(SelectedImageVR(interaction = bridge, itemSize = itemSize)))
        findViewById<RecyclerView>(R.id.selected_media_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@V2SelectMediaActivity, RecyclerView.HORIZONTAL, false)
            adapter = mediaAdapter
        }
        addMediaButton = findViewById(R.id.add_media_button)
        addMediaButton.setOnClickListener { processInteraction(MediaPickerInteraction.OnAddNewMediaTapped) }
        findViewById<View>(R.id.proceed_button).setOnClickListener {
            processInteraction(MediaPickerInteraction.OnProceedButtonTapped)
        }
    }

    private fun observeViewModel() {
        viewModel.showPreview.observe(this, Observer { SelectMediaCallback(this, 0).invoke(it) })
        viewModel.launchCamera.observe(this, Observer { SelectMediaCallback(this, 1).invoke(it) })
        viewModel.launchGallery.observe(this, Observer { SelectMediaCallback(this, 2).invoke(it) })
        viewModel.selectedPhotos.observe(this, Observer { SelectMediaCallback(this, 3).invoke(it) })
        viewModel.navigate.observe(this, Observer { SelectMediaCallback(this, 4).invoke(it) })
        // Collection runs in lifecycleScope, and each emission replaces all adapter items.
        lifecycleScope.launch {
            viewModel.selectedMediaList.collect { list ->
                mediaAdapter.setItems(list.map { SelectedImageData(id = it.mediaId?.toString() ?: it.mediaUri, mediaUri = it.mediaUri) })
            }
        }
    }

    override fun processInteraction(interaction: MediaPickerInteraction) {
        viewModel.handleIntent(interaction)
    }

    /** Shows the picked media in picking order; the add button stays only while more fit. */
    override fun curateSelectedMedia(selectedMedia: List<SelectedMediaData>, canAddMore: Boolean): List<SelectedMediaData> {
        addMediaButton.visibility = if (canAddMore) View.VISIBLE else View.GONE
        // Returns a copy, so later changes to the view model's list do not change what was
        // returned.
        return ArrayList(selectedMedia)
    }

    override fun onSelectMediaSource(mediaSourceName: String) {
        processInteraction(MediaPickerInteraction.OnNewMediaSourceSelected(mediaSourceName))
    }

    /** Closing the source sheet without a pick, with nothing picked yet, leaves the picker. */
    override fun onMediaSourceSelectionSheetDismissed(allDismissed: Boolean) {
        if (allDismissed) finishIfNothingPicked()
    }

    private fun finishIfNothingPicked() {
        // Any picked item keeps the activity open, so a cancelled later pick only drops back to
        // the existing selection.
        if (viewModel.selectedMediaList.value.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun showSourceSheet() {
        // A sheet already attached under this tag, for example after a quick double tap, stops a
        // second one from being shown.
        if (supportFragmentManager.findFragmentByTag(SOURCE_SHEET_TAG) != null) return
        val sheet = SelectMediaSourceFragment()
        // The sheet holds this activity weakly as its listener and reports the chosen source back
        // through onSelectMediaSource.
        sheet.listener = WeakReference(this)
        sheet.show(supportFragmentManager, SOURCE_SHEET_TAG)
    }

    /**
     * Any other media type, including a null one, allows both images and videos.
     */
    private fun visualMediaType(): ActivityResultContracts.PickVisualMedia.VisualMediaType = when (initModel.mediaType) {
        MediaType.IMAGES -> ActivityResultContracts.PickVisualMedia.ImageOnly
        MediaType.VIDEOS -> ActivityResultContracts.PickVisualMedia.VideoOnly
        else -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
    }

    private fun openGallery() {
        val request = PickVisualMediaRequest.Builder().setMediaType(visualMediaType()).build()
        val multipleLauncher = pickMultipleMediaLauncher
        // One item left to pick goes through the single picker.
        if (multipleLauncher != null && viewModel.getRemainingCount() > 1) {
            multipleLauncher.launch(request)
        } else {
            pickMediaLauncher.launch(request)
        }
    }

    /**
     * The caller's PRIMARY_COLOR extra, falling back to the theme's themeColor400.
     */
    private fun primaryColor(): Int = intent.getIntExtra(
        SelectMediaActivity.PRIMARY_COLOR, ThemeUtils.getThemeColor(com.zomato.sushilib.R.attr.themeColor400, this)
    )

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun requestCameraOpen() {
        if (hasCameraPermission()) {
            openCamera()
        } else {
            // The flag is set before the request, so the grant in onRequestPermissionsResult knows
            // to open the camera.
            pendingCameraLaunch = true
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    private fun openCamera() {
        // The remaining count is passed as both the image limit and the maximum number of images,
        // so the camera cannot go past the selection limit.
        val remaining = viewModel.getRemainingCount()
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra(CameraActivity.IMAGE_LIMIT, remaining)
        intent.putExtra(CameraActivity.MAX_NUMBER_IMAGES, remaining)
        // The caller's raw media type string is forwarded unchanged.
        intent.putExtra("media_type", this.intent.getStringExtra("media_type"))
        intent.putExtra(CameraActivity.PRIMARY_COLOR, primaryColor())
        cameraLauncher.launch(intent)
    }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The path list may be null when the camera returned no data; it is passed on as it
            // is.
            val paths = result.data?.getStringArrayListExtra(CameraActivity.IMAGE_PATHS)
            processInteraction(MediaPickerInteraction.OnMediaCapturedFromCamera(paths))
        } else {
            // A cancelled capture leaves the screen only when nothing is picked yet.
            finishIfNothingPicked()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are only handled by the superclass.
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) return
        // An empty grant array, as from an interrupted request, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The flag check stops a grant that no camera open was waiting for from opening the
            // camera.
            if (pendingCameraLaunch) {
                pendingCameraLaunch = false
                openCamera()
            }
        } else {
            pendingCameraLaunch = false
            // A denial clears the flag and shows the permission dialog, whose choices come back
            // through the listener callbacks below.
            PermissionDialogHelper.showPermissionDialog(
                requestCode, this, PermissionRequest(Manifest.permission.CAMERA, primaryColor(), this), this
            )
        }
    }

    /** The retry dialog asks for the permission again; its grant opens the camera. */
    override fun onRetryClicked() {
        pendingCameraLaunch = true
    }

    /** Back from the app settings, onResume opens the camera once the permission is granted. */
    override fun onSettingsClicked() {
        pendingCameraLaunch = true
    }

    /**
     * The user gives up on the camera, so the flag is cleared and the screen closes unless
     * something is already picked.
     */
    override fun onIAmSureClicked() {
        pendingCameraLaunch = false
        finishIfNothingPicked()
    }

    /**
     * Dismissing the dialog is treated like giving up on the camera.
     */
    override fun onSettingsDialogDismissed() {
        pendingCameraLaunch = false
        finishIfNothingPicked()
    }

    companion object {
        private const val SOURCE_SHEET_TAG = "SelectMediaSourceFragment"
        /**
         * Only permission results with this code are handled in onRequestPermissionsResult; the
         * same code goes to the permission dialog.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 5

        /** showPreview: the source sheet (camera or gallery) is shown. */
        @JvmStatic
        fun onLoadingChanged(activity: V2SelectMediaActivity, show: Boolean?): Any {
            // Only true acts; false or null does nothing, and each of these handlers returns Unit
            // as Any.
            if (show == true) activity.showSourceSheet()
            return Unit
        }

        /** launchCamera: the camera opens once its permission is granted. */
        @JvmStatic
        fun onPermissionChanged(activity: V2SelectMediaActivity, launch: Boolean?): Any {
            if (launch == true) activity.requestCameraOpen()
            return Unit
        }

        /** launchGallery: the system photo picker opens. */
        @JvmStatic
        fun onSelectionEnabledChanged(activity: V2SelectMediaActivity, launch: Boolean?): Any {
            if (launch == true) activity.openGallery()
            return Unit
        }

        /** selectedPhotos: the picked photos go back to the caller. */
        @JvmStatic
        fun onMediaListChanged(activity: V2SelectMediaActivity, photos: ArrayList<*>?): Any {
            // A null list is ignored and the screen stays open.
            if (photos != null) MediaUtils.finishWithSelection(photos, activity)
            return Unit
        }

        /**
         * navigate: the selection bundle (source, photos, restaurant) goes back to the caller; the
         * chat reads its picks as uri strings, as SelectMediaViewModel.finishWithSelection gives them.
         */
        @JvmStatic
        fun onResultReceived(activity: V2SelectMediaActivity, bundle: Bundle?): Any {
            // A null bundle leaves the activity open with no result set.
            if (bundle != null) {
                // Photos with a null imageUri are dropped from the string list; two photos, one of
                // them without a uri, give a single string.
                if (bundle.getSerializable(SelectMediaActivity.SOURCE) == SelectMediaSource.CHAT) bundle.putStringArrayList("selected_media_string_list",
                    (bundle.getSerializable("selected_media_photo_list") as ArrayList<Photo>).mapNotNullTo(ArrayList()) { it.imageUri })
                // The caller receives the bundle's own extras, plus the string list when the
                // source is the chat.
                activity.setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                activity.finish()
            }
            return Unit
        }

        @JvmStatic
        fun onMediaPicked(activity: V2SelectMediaActivity, uri: Uri?) {
            // A null uri means the system picker closed without a choice.
            if (uri != null) {
                activity.processInteraction(MediaPickerInteraction.OnMediaSelected(uri))
            } else {
                activity.finishIfNothingPicked()
            }
        }

        @JvmStatic
        fun onMultipleMediaPicked(activity: V2SelectMediaActivity, uris: List<*>?) {
            // Elements that are not Uri objects are dropped; a null or empty result is handled
            // like a cancelled pick.
            val picked = uris?.filterIsInstance<Uri>()
            if (!picked.isNullOrEmpty()) {
                activity.processInteraction(MediaPickerInteraction.OnMultipleMediaSelected(picked))
            } else {
                activity.finishIfNothingPicked()
            }
        }
    }
}
