/*
 * Returns Int.MIN_VALUE for top and bottom. Left and right use the sushi_spacing_extra dimension,
 * which ResourceUtils reads as a pixel offset each time a getter is called.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CustomCurationSpacing4 : SpacingConfiguration {
  override fun getTopSpacing(): Int {
    return Int.MIN_VALUE
  }

  override fun getBottomSpacing(): Int {
    return Int.MIN_VALUE
  }

  override fun getLeftSpacing(): Int {
    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
  }

  override fun getRightSpacing(): Int {
    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
  }
}
