package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zmediakit.photos.photos.view.CameraMode

class CameraActivityViewModal : ViewModel() {
    var isLocked = false

    /**
     * Holds an Int paired with the captured Uri; it is nullable so observers can be handed an
     * empty result.
     */
    val capturedResult = MutableLiveData<Pair<Int, Uri>?>()

    /**
     * Plain list of selected paths; selectedPathsLive is a separate holder, so changes here reach
     * observers only when that holder is set too.
     */
    val selectedPaths: ArrayList<String> = ArrayList()

    val selectedPathsLive = MutableLiveData<ArrayList<String>>()

    /**
     * Seconds recorded in the current video; the activity's timer sets it to -1 on start and
     * raises it once a second.
     */
    var recordedTime: Int = 0

    /**
     * Adds a captured uri to the selection and republishes the list.
     */
    fun addPathToList(path: String) {
        selectedPaths.add(path)
        selectedPathsLive.value = selectedPaths
    }

    /**
     * Removes a uri from the selection and republishes the list.
     */
    fun removePathFromList(path: String) {
        selectedPaths.remove(path)
        selectedPathsLive.value = selectedPaths
    }

    var maxPhotoCount = 10
    var maxVideoCount = 10

    val cameraModeLiveData = MutableLiveData<CameraMode>()

    var isFlashAuto: Boolean = true
    var selectedCameraId: Int = -1

    var videoDurationSeconds: Int = 30
    var videoQuality: Int = 1

    fun setCameraMode(mode: CameraMode) {
        cameraModeLiveData.postValue(mode)
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every call returns a new CameraActivityViewModal whatever modelClass is asked for,
            // so the unchecked cast holds only when this factory is used for that class.
            return CameraActivityViewModal() as T
        }
    }
}
