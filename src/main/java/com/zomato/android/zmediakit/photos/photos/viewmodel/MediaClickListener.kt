package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.widget.Toast
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Tile taps of the media grid. A selected tile is unselected; otherwise the tile is selected when
 * the selection has room (a profile photo keeps only the last one) and, for a video, when its
 * length lies within the allowed seconds. The count, the touched tiles and the done button are
 * then refreshed.
 */
class MediaClickListener internal constructor(@get:JvmName("getViewModel") internal val viewModel: SelectMediaViewModel) :
    PhotoItemViewModel.Listener {

    override fun onPhotoClicked(photo: Photo) {
        val loader = viewModel.mediaModel
        // Snapshot of the selection taken before any change, so the items deselected in this
        // click can still be found and redrawn afterwards.
        val photosCloned = loader.selectedPhotos?.values?.toList()
        if (photo.isSelected) {
            // Selected photos are keyed by image URI, so removal uses the same key that was used
            // on insert.
            val selectedPhoto = loader.selectedPhotos?.remove(photo.imageUri)
            selectedPhoto?.isSelected = false
        } else if (viewModel.getSource() == SelectMediaSource.EDIT_PROFILE) {
            if (loader.selectedPhotos == null) {
                loader.selectedPhotos = LinkedHashMap()
            } else {
                // In this source at most one photo stays selected.
                loader.clearSelection()
            }
            photo.isSelected = true
            loader.selectedPhotos?.put(photo.imageUri, photo)
        } else if (canSelect(photo, loader.selectedPhotos?.size ?: 0)) {
            if (loader.selectedPhotos == null) {
                loader.selectedPhotos = LinkedHashMap()
            }
            photo.isSelected = true
            loader.selectedPhotos?.put(photo.imageUri, photo)
        }
        viewModel.selectedCount.value = loader.selectedPhotos?.size ?: 0

        val adapter = viewModel.mediaAdapter
        val photoIndex = adapter.items.indexOf(photo)
        if (photoIndex >= 0 && photoIndex < adapter.itemCount) {
            adapter.notifyItemChanged(photoIndex)
        }
        // Redraws every previously selected item, since clearing the selection may have
        // unselected them without their rows being refreshed.
        photosCloned?.forEach { mediaModel ->
            val mediaIndex = adapter.items.indexOf(mediaModel)
            if (mediaIndex >= 0 && mediaIndex < adapter.itemCount) {
                adapter.notifyItemChanged(mediaIndex)
            }
        }
        viewModel.updateDoneButton()
    }

    /**
     * False, after a toast saying why, when the selection is full or the video is too long or too
     * short. A video's length is rounded up to whole seconds: 30,001 ms counts as 31 s.
     */
    private fun canSelect(photo: Photo, selectedCount: Int): Boolean {
        val context = viewModel.context
        val maxSelectLimit = viewModel.maxSelectLimit
        if (selectedCount >= maxSelectLimit) {
            Toast.makeText(
                context,
                AtomicLibInit.getFormattedString(R.string.limit_exceeded, maxSelectLimit),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (photo !is Video) return true
        val maxDurationSelected = viewModel.arguments.getInt("max_video_seconds_allowed", 30)
        val minDurationSelected = viewModel.arguments.getInt("min_video_seconds_allowed", 1)
        val videoDuration = Math.ceil(photo.duration / 1000.0).toInt()
        if (videoDuration > maxDurationSelected) {
            Toast.makeText(
                context,
                AtomicLibInit.getFormattedString(R.string.max_video_duration, maxDurationSelected),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (videoDuration < minDurationSelected) {
            Toast.makeText(
                context,
                AtomicLibInit.getFormattedString(R.string.min_video_duration, minDurationSelected),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }
}
