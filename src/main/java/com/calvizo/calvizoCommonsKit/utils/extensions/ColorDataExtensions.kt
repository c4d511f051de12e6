package com.calvizo.calvizoCommonsKit.utils.extensions

import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.ui.atomiclib.data.ColorData

/** The palette colour nearest to this hex string; null for no string or one that does not parse. */
fun String?.getColorData(): ColorData? = this?.let { ColorUtils.hexToColorData(it) }
