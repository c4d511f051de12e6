/*
 * Mutable model for a wide button listed as UniversalRvData, with progress, enabled and corner
 * state set after construction.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Not a data class, so equality is by reference.
 */
class WideButtonData(var title: TextData,
                     var subtitle: TextData,
                     var iconFont: IconData,
                     var backgroundColor: Int? = null,
                     var backgroundColorData: ColorData? = null
) : UniversalRvData {
    var inProgress: Boolean = false
    var progressBarColorData: ColorData? = null
    var isEnabled: Boolean = true
    /**
     * Holds a dimension resource id, not a pixel value, so it must be resolved before use.
     */
    var cornerRadius: Int = R.dimen.corner_radius_base
}
