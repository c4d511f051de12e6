/*
 * Keeps the media picker's selection state and turns UI interactions into state updates and
 * one-shot signals. handleIntent is the single entry point: selection changes edit the private
 * selectedMediaItems list and then call refreshSelection, while the other interactions only post
 * launch, preview or photo signals. refreshSelection either finishes at once through
 * completeSelection or republishes the curated list and the bottom-button state. completeSelection
 * sends a navigation Bundle when a preview is wanted, or the final photo list when skipPreview is
 * set. The nested factory passes the constructor arguments through to a new instance.
 */
package com.zomato.android.zmediakit.mediapicker.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.mediapicker.repo.ResourceProvider
import com.zomato.android.zmediakit.mediapicker.view.SelectMediaInitModel
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.init.CommunicatorRegistry
import com.zomato.chatsdk.init.VideoTrackingSource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MediaPickerViewModel(
    private val initModel: SelectMediaInitModel,
    private val resourceProvider: ResourceProvider,
    private val curator: MediaCurator
) : ViewModel() {

    /**
     * Starts with both buttons disabled and empty text until the first refreshSelection replaces
     * it.
     */
    private val _buttonState = MutableStateFlow(
        SelectMediaBottomButtonState(
            isButtonEnabled = false,
            isUploadButtonEnabled = false,
            buttonText = ""
        )
    )
    private val buttonState: StateFlow<SelectMediaBottomButtonState> = _buttonState.asStateFlow()

    /**
     * Replaced as a whole on every refresh with whatever the curator returns for the current
     * items.
     */
    private val _selectedMediaList = MutableStateFlow<List<SelectedMediaData>>(emptyList())
    val selectedMediaList: StateFlow<List<SelectedMediaData>> = _selectedMediaList.asStateFlow()

    /**
     * Set to true when the user taps to add media, and when the initial screen has no page action.
     */
    private val _showPreview = MutableLiveData<Boolean>()
    val showPreview: LiveData<Boolean> = _showPreview

    private val _launchCamera = MutableLiveData<Boolean>()
    val launchCamera: LiveData<Boolean> = _launchCamera

    private val _launchGallery = MutableLiveData<Boolean>()
    val launchGallery: LiveData<Boolean> = _launchGallery

    private val _selectedPhotos = MutableLiveData<ArrayList<Photo>>()
    val selectedPhotos: LiveData<ArrayList<Photo>> = _selectedPhotos

    private val _navigate = MutableLiveData<Bundle>()
    val navigate: LiveData<Bundle> = _navigate

    private val _mediaPickerEvent = MutableLiveData<Any>()

    /**
     * The source of truth for newly picked media. Adds do not check for duplicates, while a
     * removal drops every entry whose mediaUri matches.
     */
    private val selectedMediaItems = ArrayList<SelectedMediaData>()

    /**
     * Every branch that changes the selection calls refreshSelection, even when nothing was added.
     */
    fun handleIntent(intent: MediaPickerInteraction) {
        when (intent) {
            is MediaPickerInteraction.OnMediaSelected -> {
                // A null URI adds nothing, but the refresh still runs.
                intent.imageUri?.let {
                    selectedMediaItems.add(SelectedMediaData(mediaUri = it.toString()))
                }
                refreshSelection()
            }

            is MediaPickerInteraction.OnMediaCapturedFromCamera -> {
                // Camera URIs are stored as they arrive, while the single and multiple gallery
                // branches convert with toString.
                intent.imageUris?.takeIf { it.isNotEmpty() }?.forEach { imageUri ->
                    selectedMediaItems.add(SelectedMediaData(mediaUri = imageUri))
                }
                refreshSelection()
            }

            is MediaPickerInteraction.OnMediaRemoved -> {
                // Matches entries by comparing mediaUri with the removed item's formatted URI.
                selectedMediaItems.removeIf {
                    it.mediaUri == intent.mediaData?.getFormattedUri()
                }
                refreshSelection()
            }

            is MediaPickerInteraction.OnMultipleMediaSelected -> {
                intent.imageUris?.takeIf { it.isNotEmpty() }?.forEach { imageUri ->
                    selectedMediaItems.add(SelectedMediaData(mediaUri = imageUri.toString()))
                }
                refreshSelection()
            }

            is MediaPickerInteraction.OnAddNewMediaTapped -> {
                _showPreview.postValue(true)
            }

            is MediaPickerInteraction.OnProceedButtonTapped -> {
                completeSelection()
            }

            is MediaPickerInteraction.InitialInformaticsScreen -> {
                // A null or blank page action opens the preview, and any action other than the two
                // known ones falls back to the gallery.
                if (initModel.pageAction.isNullOrBlank()) {
                    _showPreview.postValue(true)
                } else {
                    if (initModel.pageAction == "pick_from_gallery") {
                        _launchGallery.postValue(true)
                    } else if (initModel.pageAction == "pick_from_camera") {
                        _launchCamera.postValue(true)
                    } else {
                        // setValue delivers synchronously and must be called on the main thread,
                        // unlike the postValue calls in the other branches.
                        _launchGallery.setValue(true)
                    }
                }
            }

            is MediaPickerInteraction.OnNewMediaSourceSelected -> {
                // Any other source value is ignored.
                if (intent.source == "pick_from_gallery") {
                    _launchGallery.postValue(true)
                } else if (intent.source == "pick_from_camera") {
                    _launchCamera.postValue(true)
                }
            }

            is MediaPickerInteraction.OnMediaPreviewCompleted -> {
                _selectedPhotos.setValue(intent.photos)
            }
        }
    }

    /**
     * With a limit of 5, a size of 0 gives 5, 3 gives 2, and 5 or 7 both give 0.
     */
    fun getRemainingCount(): Int {
        return when (selectedMediaItems.size) {
            0 -> { // no images selected
                getSelectionLimit()
            }

            in getSelectionLimit()..Int.MAX_VALUE -> { // images selected equals selection limit or greater than
                0
            }

            else -> { // images selected is less than total selection limit
                getSelectionLimit() - selectedMediaItems.size
            }
        }
    }

    /**
     * The edit-profile flow is always capped at one item, whatever maxSelectLimit says.
     */
    fun getSelectionLimit(): Int {
        return if (initModel.selectedMediaSource?.equals(SelectMediaSource.EDIT_PROFILE) == true) {
            1
        } else {
            initModel.maxSelectLimit
        }
    }

    fun refreshSelection() {
        // Only a satisfied edit-profile or single-selection flow that cannot proceed completes
        // immediately; the list and button state are not refreshed on that path.
        if (isSelectionSatisfied() && !canProceed() && (initModel.selectedMediaSource?.equals(SelectMediaSource.EDIT_PROFILE) == true || getSelectionLimit() == 1)) {
            completeSelection()
        } else {
            // The second argument tells the curator whether more media can still be added; with a
            // limit of 3 and 3 items it is false.
            _selectedMediaList.update {
                curator.curateSelectedMedia(
                    selectedMediaItems,
                    getRemainingCount() > 0
                )
            }
            // The upload flag follows canProceed, and the label depends only on skipPreview.
            _buttonState.update {
                SelectMediaBottomButtonState(
                    isButtonEnabled = isSelectionSatisfied(),
                    isUploadButtonEnabled = canProceed(),
                    buttonText = if (!initModel.skipPreview) {
                        resourceProvider.getString(R.string.selected_media_preview)
                    } else {
                        resourceProvider.getString(R.string.proceed)
                    }
                )
            }
        }
    }

    /**
     * Photos passed in through the init model come first, then each newly picked item in selection
     * order, wrapped as a Photo with only filePath set.
     */
    fun buildSelectedPhotos(): ArrayList<Photo> {
        val finalList = ArrayList<Photo>()
        initModel.selectedPhotoList?.let {
            it.forEach { photo ->
                finalList.add(photo)
            }
        }
        selectedMediaItems.forEach { item ->
            finalList.add(Photo(filePath = item.mediaUri))
        }
        return finalList
    }

    /**
     * With a preview, this always navigates, even if the selection is not satisfied; without a
     * preview, it emits photos only when the minimum is met.
     */
    fun completeSelection() {
        if (!initModel.skipPreview) {
            val bundle = Bundle()
            bundle.putSerializable("source", initModel.selectedMediaSource)
            (CommunicatorRegistry.getCommunicator() as VideoTrackingSource).onMediaSourceSelected(
                initModel.selectedMediaSource
            )
            if (initModel.selectedMediaSource == SelectMediaSource.PHOTO_UPLOAD) {
                bundle.putString("res_name", initModel.resName)
                // A missing resId is sent as 0.
                bundle.putInt("res_id", initModel.resId ?: 0)
            }
            bundle.putSerializable("selected_media_photo_list", buildSelectedPhotos())
            _navigate.setValue(bundle)
        } else {
            if (isSelectionSatisfied()) {
                _selectedPhotos.setValue(buildSelectedPhotos())
            }
        }
    }

    /**
     * When skipPreview is false this always returns true, so refreshSelection never
     * auto-completes. Example: source PHOTO_UPLOAD, skipPreview true, limits 1 and 1, one item
     * picked; the selection is satisfied, this returns false, and refreshSelection emits the
     * photos directly.
     */
    fun canProceed(): Boolean {
        return when {
            // disable CTA when skipPreview is true for edit profile flow
            initModel.selectedMediaSource?.equals(SelectMediaSource.EDIT_PROFILE) == true && initModel.skipPreview -> false
            // disable CTA when skipPreview is true and a single-selection flow is already satisfied
            initModel.skipPreview && isSelectionSatisfied() && (initModel.selectedMediaSource?.equals(
                SelectMediaSource.EDIT_PROFILE
            ) == true || getSelectionLimit() == 1) -> false
            else -> true
        }
    }

    /**
     * If minSelectLimit is 0 or less, an empty selection already counts as satisfied.
     */
    fun isSelectionSatisfied(): Boolean {
        // for edit profile, we will enable the CTA when an image is selected
        return if (initModel.selectedMediaSource?.equals(SelectMediaSource.EDIT_PROFILE) == true) {
            selectedMediaItems.size >= 1
        } else {
            selectedMediaItems.size >= initModel.minSelectLimit
        }
    }

    class MediaPickerViewModelFactory(
        private val initModel: SelectMediaInitModel,
        private val resourceProvider: ResourceProvider,
        private val curator: MediaCurator
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast is unchecked; it is valid because the isAssignableFrom check guards it, and any
         * other requested class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return when {
                modelClass.isAssignableFrom(MediaPickerViewModel::class.java) ->
                    (MediaPickerViewModel(initModel, resourceProvider, curator)) as T

                else ->
                    throw IllegalArgumentException("Unknown Class Name!")
            }
        }
    }
}
