/*
 * Returns 0 for top spacing and Int.MIN_VALUE for bottom. Left and right use the
 * sushi_spacing_base dimension, which ResourceUtils reads as a pixel offset on every call.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CustomCurationSpacing2 : SpacingConfiguration {
  override fun getTopSpacing(): Int {
    return 0
  }

  override fun getBottomSpacing(): Int {
    return Int.MIN_VALUE
  }

  override fun getLeftSpacing(): Int {
    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
  }

  override fun getRightSpacing(): Int {
    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
  }
}
