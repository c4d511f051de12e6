/*
 * Contract for models that are shown by supplying a Material bottom sheet dialog fragment.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface QDBottomSheetModel : QDBaseModel {
    fun getBottomSheetDialogFragment(): BottomSheetDialogFragment
}
