/*
 * Bottom sheet model for the upload file sheet: each call to getBottomSheetDialogFragment creates
 * a new UploadFileBottomSheetFragment whose arguments are an empty Bundle.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

data class UploadFileModel(

    val data: Any?,
    ) : QDBottomSheetModel {

    override fun getBottomSheetDialogFragment(): BottomSheetDialogFragment {
        val bundle = Bundle()
        val uploadFileBottomSheetFragment = UploadFileBottomSheetFragment()
        uploadFileBottomSheetFragment.arguments = bundle
        return uploadFileBottomSheetFragment
    }

}
