package com.zomato.ui.atomiclib.data.inputtext

import android.view.inputmethod.EditorInfo
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A list row with one text input, laid out by its layout config; text holds what the user has
 * typed (trimmed). [showLoader] puts a spinner at the end of the field while something runs for
 * it, and [imeOptions] are the keyboard's action options for the field.
 */
data class ZInputTypeData(
    val inputTextData: InputTextData?,
    var text: String? = inputTextData?.valueText?.text,
    val layoutConfigData: LayoutConfigData? = null,
    var showLoader: Boolean = false,
    var imeOptions: Int = EditorInfo.IME_NULL
) : UniversalRvData, Serializable
