package com.daldelia.quickdelivery.common.custom.crop.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.CropPropsWithChoice
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PhotoPrintConfig
import com.daldelia.quickdelivery.common.custom.crop.ui.CroppedBitmapData

/**
 * Shared by the crop activity and its fragment: the fragment posts the crop result, the activity
 * turns it into the print config or file and hands it back to its caller.
 */
class CroppyViewModel : ViewModel() {
    val croppedBitmapLiveData = MutableLiveData<CroppedBitmapData>()
    val cropPropsLiveData = MutableLiveData<CropPropsWithChoice>()
    val photoPrintConfigLiveData = MutableLiveData<PhotoPrintConfig>()
}
