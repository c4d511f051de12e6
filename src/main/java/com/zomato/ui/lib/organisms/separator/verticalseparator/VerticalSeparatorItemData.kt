/*
 * Size in dp and an optional gradient for a vertical separator; any null field falls back to the
 * view's default.
 */
package com.zomato.ui.lib.organisms.separator.verticalseparator

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class VerticalSeparatorItemData(
  val width: Int? = null,
  val height: Int? = null,
  var bgGradient: GradientColorData? = null
) : UniversalRvData
