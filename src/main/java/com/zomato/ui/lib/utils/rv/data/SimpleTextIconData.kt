/*
 * Describes a recycler-view row made of an optional text and an optional icon.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor defaults to null, so callers may pass only the text and the icon.
 */
data class SimpleTextIconData(
    val textData: TextData?,
    val iconData: IconData?,
    val bgColor: ColorData? = null
) : UniversalRvData
