package com.zomato.ui.atomiclib.data.inputtext

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A list row with one text input; text holds what the user has typed (trimmed).
 */
data class ZInputTypeData(
    val inputTextData: InputTextData?,
    var text: String? = inputTextData?.valueText?.text
) : UniversalRvData, Serializable
