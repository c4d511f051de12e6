/*
 * Drives the media picker grid. It reads limits, the media type, the preview flag and any starting
 * selection from the launch Bundle, sizes the grid cells, and binds a three-column adapter to a
 * shared PhotoLoader. The loader holds the shared state: init seeds its selection and title. Once
 * registerMediaObservers starts loading and hooks MediaStore changes to the loader's content
 * observer, every Int status the loader publishes reaches update. update rebuilds the grid and
 * re-evaluates the done button. finishWithSelection then hands back the loader's selection for the
 * sources it handles.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.adapter.SelectMediaAdapter
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.PhotoLoader
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.recycler.ScrollListenerWrapper
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import java.util.Observable
import java.util.Observer

internal class SelectMediaViewModel(val context: Context, var listener: SelectMediaActivity.MediaCallback?, val arguments: Bundle) : RecyclerViewViewModel<SelectMediaAdapter>(), Observer {

    /**
     * Each MutableLiveData is paired with a read-only LiveData view for observers. The values set
     * in this class use postValue, so they may be written from any thread.
     */
    val doneButtonText: MutableLiveData<String> = MutableLiveData()
    val doneButtonTextLive: LiveData<String> = doneButtonText
    val titleText: MutableLiveData<String> = MutableLiveData()
    val titleTextLive: LiveData<String> = titleText
    val selectedCount: MutableLiveData<Int> = MutableLiveData()
    val selectedCountLive: LiveData<Int> = selectedCount
    val scrollOffset: MutableLiveData<Int> = MutableLiveData<Int>()
    val scrollOffsetLive: LiveData<Int> = scrollOffset

    /**
     * These defaults are overwritten in init from the Bundle, which uses the same fallbacks of 10
     * and 0.
     */
    var maxSelectLimit = 10
    var minSelectLimit = 0

    val permissionStatus: MutableLiveData<StoragePermissionStatus> = MutableLiveData()
    val permissionStatusLiveData: LiveData<StoragePermissionStatus> = permissionStatus

    val showCameraInGallery: Boolean

    val permissionMediaType: StoragePermissionMediaType

    val mediaAdapter: SelectMediaAdapter

    val mediaModel : PhotoLoader

    /**
     * Set from the Bundle's SHOW_PREVIEW flag, with false when the key is absent. It chooses the
     * done button label at the end of init.
     */
    val showPreview: Boolean

    // Side length of a grid cell: screen width minus the side paddings, split over three columns.
    val itemSize: Int

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3)
    }

    override fun createAdapter(): SelectMediaAdapter {
        return mediaAdapter
    }

    override fun createScrollListener(): RecyclerView.OnScrollListener? {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Publishes the absolute vertical offset on every scroll event, not the per-event
                // dy, so observers see how far the grid has moved in total.
                val offset = recyclerView.computeVerticalScrollOffset()
                scrollOffset.postValue(offset)
            }
        }

        return ScrollListenerWrapper(false, true, scrollListener)
    }

    override fun update(observable: Observable?, o: Any?) {
        // Non-Int payloads return early. Every Int status, including ones the when below does not
        // match, still ends in updateDoneButton.
        val status = if (o is Int) o else return
        val showCamera = showCameraInGallery
        val pl = mediaModel

        when (status) {
            1 -> {
                // Status 1 fills the grid only while it is empty and leaves a grid that is already
                // shown untouched. Status 2 always rebuilds it.
                if (mediaAdapter.itemCount == 0) {
                    mediaAdapter.replaceItems(pl.buildGridItems(showCamera))
                }
            }
            2 -> {
                mediaAdapter.replaceItems(pl.buildGridItems(showCamera))
            }
            4 -> {
                // Status 4 also refreshes the title. It falls back to the media type's label when
                // the loader has no current title.
                val newTitle = pl.currentTitle ?: MediaUtils.labelFor(pl.mediaType)
                titleText.postValue(newTitle)
                mediaAdapter.replaceItems(pl.buildGridItems(showCamera))
            }
        }

        updateDoneButton()
    }

    /**
     * Enables the done button only once the selection count reaches [minSelectLimit].
     */
    fun updateDoneButton() {
        // A missing count is read as 0. With minSelectLimit 0 the button is enabled from the
        // start; with minSelectLimit 2 and one item selected it stays disabled.
        val selectedCount = selectedCountLive.value ?: 0
        val currentSelected = selectedCount >= minSelectLimit
        // Assumes the listener is an ActivityHolder; any other listener makes this cast throw. The
        // done button is the binding's button_preview view (its captureButton slot).
        ViewUtils2.setViewEnabled((listener as SelectMediaActivity.ActivityHolder).activity.getBinding().captureButton, currentSelected)
    }

    init {
        maxSelectLimit = arguments.getInt("maximum_media_select_limit", 10)
        minSelectLimit = arguments.getInt("minimum_media_select_limit", 0)
        showCameraInGallery = arguments.getBoolean("should_show_camera_in_gallery", true)

        // A missing media_type is treated as image-only, and any unrecognised string also maps to
        // IMAGES.
        permissionMediaType = when (arguments.getString("media_type") ?: "media_type_image") {
            "media_type_image_and_video" -> StoragePermissionMediaType.IMAGES_AND_VIDEOS
            "media_type_video" -> StoragePermissionMediaType.VIDEOS
            else -> StoragePermissionMediaType.IMAGES
        }

        val visibleItem = 3
        // Padding is counted once per gap: three cells leave four gaps, the two edges plus the two
        // spaces between cells.
        val boxPadding = AtomicLibInit.getDimensionOffset(AtomicLibR.dimen.nitro_side_padding) * (visibleItem + 1)
        val screenWidth = ViewUtils2.getScreenWidth(context)
        // For example, a 1080 px screen with 16 px side padding gives a boxPadding of 64 and an
        // itemSize of (1080 - 64) / 3 = 338, since integer division drops the remainder.
        itemSize = (screenWidth - boxPadding) / visibleItem

        // As in updateDoneButton, this needs the listener to be an ActivityHolder whose activity
        // binding is already available when the view model is built.
        val activity = (listener as SelectMediaActivity.ActivityHolder).activity
        val binding = activity.getBinding()
        // The camera tile and the preview views get the same square size as the grid cells, so
        // they line up with them.
        ViewUtils2.setViewSize(binding.cameraContainer, itemSize, itemSize)
        ViewUtils2.setViewSize(binding.previewContainer, itemSize, itemSize)
        ViewUtils2.setViewSize(binding.previewView, itemSize, itemSize)

        mediaAdapter = SelectMediaAdapter()
        mediaAdapter.itemHeight = itemSize

        mediaAdapter.mediaViewModel = MediaClickListener(this)
        // The loader comes from getInstance with the context and media type. The null checks below
        // therefore only fill in a title or selection the loader does not already hold.
        mediaModel = PhotoLoader.getInstance(
            context, MediaUtils.parseMediaType(arguments.getString("media_type"))
        )

        if (mediaModel.currentTitle == null) {
            mediaModel.currentTitle = arguments.getString("selected_album")
        }

        // A starting selection is applied only when the loader has none. Uri strings go to
        // pendingUris and markSelected, while serialized Photo objects are stored under their
        // imageUri.
        if (mediaModel.selectedPhotos == null) {
            val startingSelection = arguments.getStringArrayList("selected_media_string_list")
            if (startingSelection != null) {
                mediaModel.pendingUris = startingSelection
                mediaModel.markSelected(startingSelection)
            }
            val mediaPhotos: ArrayList<Photo>? = arguments.getSerializable("selected_media_photo_list") as ArrayList<Photo>?
            if ((mediaPhotos?.size ?: 0) > 0) {
                mediaPhotos?.let {
                    val size = it.size
                    // The map is created only if it is still null, so any entries already present
                    // are kept.
                    if (mediaModel.selectedPhotos == null) {
                        mediaModel.selectedPhotos = LinkedHashMap(size)
                    }

                    // A Photo whose imageUri is already a key replaces the earlier value.
                    for (i in 0 until size) {
                        getListItemOrNull(i, it)?.let { photo ->
                            mediaModel.selectedPhotos?.put(photo.imageUri, photo)
                        }
                    }
                }
            }
        }

        // Shared media only seeds the selection when nothing was restored above
        if (mediaModel.selectedPhotos == null && arguments.containsKey(Intent.EXTRA_STREAM)) {
            // A single shared item arrives as one Uri and several arrive as a Uri list;
            // EXTRA_MULTIPLE_PHOTOS decides which form is read.
            if (!arguments.getBoolean("EXTRA_MULTIPLE_PHOTOS")) {
                val parcelable = arguments.getParcelable<Uri>(Intent.EXTRA_STREAM)
                val uri = parcelable?.toString()
                if (!TextUtils.isEmpty(uri)) {
                    mediaModel.markSelected(listOf(uri!!))
                }
            }
            else {
                val parcelableArrayList = arguments.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
                if (parcelableArrayList?.isNotEmpty() == true) {
                    val newValues = ArrayList<String>(parcelableArrayList.size)
                    // Only the first 10 shared uris are taken, whatever maxSelectLimit says. For
                    // example, 14 shared images select 10.
                    for (i in 0 until Math.min(parcelableArrayList.size, 10)) {
                        val uri = "${getListItemOrNull(i, parcelableArrayList)}"
                        if (uri.isNotEmpty()) {
                            newValues.add(uri)
                        }
                    }
                    mediaModel.markSelected(newValues)
                }
            }
        }

        mediaModel.addObserver(this)

        titleText.postValue(mediaModel.currentTitle ?: MediaUtils.labelFor(mediaModel.mediaType))

        showPreview = arguments.getBoolean("SHOW_PREVIEW", false)
        // With preview on, the button shows the done string; otherwise it shows the preview label.
        doneButtonText.postValue(AtomicLibInit.getString(if (showPreview) R.string.done else R.string.selected_media_preview))
    }

    fun registerMediaObservers(cleanState: Boolean) {
        // Must be called after construction, and cleanState goes straight to loadPhotos. Content
        // observers are registered per media type, so IMAGES_AND_VIDEOS registers both collections
        // on the loader's observer.
        mediaModel.loadPhotos(cleanState)

        val images = MediaType.IMAGES
        val cordinator = mediaModel.observer

        val context = mediaModel.context
        val type = mediaModel.mediaType
        if (type == images || type == MediaType.IMAGES_AND_VIDEOS) {
            // Passing true for notifyForDescendants also reports changes to individual item uris
            // under the collection.
            context?.contentResolver?.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, cordinator)
        }
        if (type == MediaType.VIDEOS || type == MediaType.IMAGES_AND_VIDEOS) {
            context?.contentResolver?.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, cordinator)
        }
    }

    /**
     * The caller's selection source, [SelectMediaSource.PHOTO_UPLOAD] when none was passed.
     */
    fun getSource(): SelectMediaSource {
        // A missing source extra falls back to PHOTO_UPLOAD.
        return arguments.getSerializable("source") as SelectMediaSource? ?: SelectMediaSource.PHOTO_UPLOAD
    }

    /**
     * Hands the current selection back for sources that finish here; returns `false` when
     * the caller has to finish the selection itself.
     */
    fun finishWithSelection(forCheckout: Boolean): Boolean {
        val source = getSource()
        val pl = mediaModel
        // For CHAT outside checkout, the selected uri strings are returned as a RESULT_OK extra
        // and the activity finishes. A null selection yields an empty list.
        if (source == SelectMediaSource.CHAT && forCheckout.not()) {
            val selected = pl.selectedPhotos?.values?.let { ArrayList(it) }
            val listener = listener as SelectMediaActivity.ActivityHolder

            val selectionIntent = Intent()
            val uriList = ArrayList<String?>()
            selected?.forEach {
                uriList.add(it.imageUri)
            }
            selectionIntent.putExtra("selected_media_string_list", uriList)
            listener.activity.setResult(Activity.RESULT_OK, selectionIntent)
            listener.activity.finish()
            return true
        }
        else if (source == SelectMediaSource.WRITE_REVIEW || ((source == SelectMediaSource.EDIT_PROFILE || source == SelectMediaSource.ZFE_SHEET) && forCheckout.not())) {
            val selected = pl.selectedPhotos?.values?.let { ArrayList(it) }
            MediaUtils.finishWithSelection(selected, (listener as SelectMediaActivity.ActivityHolder).activity)
            return true
        }
        return false
    }
}
