package com.zomato.ui.atomiclib.data.inputtext

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A list row with a title, an input field of the given width (pixels; null wraps it) and texts
 * before and after it; text holds what the user has typed.
 */
data class ZInputType2Data(
    val inputTextData: InputTextData?,
    val editTextWidth: Float? = null,
    var text: String? = inputTextData?.valueText?.text
) : UniversalRvData, Serializable
