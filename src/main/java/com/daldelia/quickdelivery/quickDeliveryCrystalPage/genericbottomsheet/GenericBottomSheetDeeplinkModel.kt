/*
 * Serializable deeplink payload for the generic bottom sheet. Asking it for its fragment creates a
 * new GenericBottomSheet whose arguments carry this whole model under "init_model", so the sheet
 * gets data and params from there.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

data class GenericBottomSheetDeeplinkModel(
    val data: QdGenericBottomSheetData?,
    val params: Map<String, Any?>?
) : Serializable, QDBottomSheetModel {
    override fun getBottomSheetDialogFragment(): BottomSheetDialogFragment {
        return GenericBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", this@GenericBottomSheetDeeplinkModel)
            }
        }
    }
}
