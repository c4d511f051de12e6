package com.zomato.ui.atomiclib.data.inputtext

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A list row with one text input, laid out by its layout config; text holds what the user has
 * typed (trimmed).
 */
data class ZInputTypeData(
    val inputTextData: InputTextData?,
    var text: String? = inputTextData?.valueText?.text,
    val layoutConfigData: LayoutConfigData? = null
) : UniversalRvData, Serializable
