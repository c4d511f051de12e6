/*
 * Top uses sushi_spacing_extra and bottom returns Int.MIN_VALUE. Left and right use
 * sushi_spacing_mini; every value comes from ResourceUtils as a pixel offset, read again on each
 * call.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CustomCurationSpacing9 : SpacingConfiguration {
  override fun getTopSpacing(): Int {
    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
  }

  override fun getBottomSpacing(): Int {
    return Int.MIN_VALUE
  }

  override fun getLeftSpacing(): Int {
    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
  }

  override fun getRightSpacing(): Int {
    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
  }
}
