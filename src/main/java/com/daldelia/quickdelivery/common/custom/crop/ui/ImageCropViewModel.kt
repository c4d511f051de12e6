package com.daldelia.quickdelivery.common.custom.crop.ui

import android.content.Context
import android.graphics.RectF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioItemViewState
import com.daldelia.quickdelivery.common.custom.crop.main.CropRequest
import com.daldelia.quickdelivery.common.custom.crop.util.bitmap.BitmapUtils
import com.daldelia.quickdelivery.common.custom.crop.util.bitmap.ResizedBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the crop screen: the loaded bitmap, the loading overlay, the print-size options and the
 * crop frame the user has chosen.
 */
class ImageCropViewModel : ViewModel() {

    val resizedBitmapLiveData = MutableLiveData<ResizedBitmap>()
    val loadingErrorLiveData = MutableLiveData<LoadingErrorOverlayDataType>()
    val aspectRatioItemsLiveData = MutableLiveData<List<AspectRatioItemViewState>>()
    val retainCropRectLiveData = MutableLiveData<Boolean>()

    /** The crop frame in bitmap pixels, as last reported by the crop view. */
    var cropRect: RectF? = null

    /** The turn chosen on the screen in degrees, null until the user turns the image. */
    var rotationDegree: Int? = null

    /** The print-size option chosen on the screen, null while none is. */
    var selectedItem: AspectRatioItemViewState? = null

    var aiEnhancementEnabled: Boolean? = null
    var selectedBgOption: String? = null

    /** Loads the request's image once, showing the loading overlay meanwhile. */
    fun load(context: Context, request: CropRequest) {
        if (resizedBitmapLiveData.value != null || loadingErrorLiveData.value?.state == LoadingErrorState.LOADING) return
        val auto = request as? CropRequest.Auto
        retainCropRectLiveData.value = auto != null && BitmapUtils.isValid(auto.cropProps)
        aspectRatioItemsLiveData.value = auto?.imageSizeData.orEmpty().map { AspectRatioItemViewState.from(it) }
        loadingErrorLiveData.value = LoadingErrorOverlayDataType(state = LoadingErrorState.LOADING)
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            val resized = BitmapUtils.resize(request.imageUri, appContext)
            withContext(Dispatchers.Main) {
                loadingErrorLiveData.value = LoadingErrorOverlayDataType(
                    state = if (resized.bitmap != null) LoadingErrorState.SUCCESS else LoadingErrorState.ERROR
                )
                resizedBitmapLiveData.value = resized
            }
        }
    }
}
