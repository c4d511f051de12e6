/*
 * Only the left side gets real spacing: the sushi_spacing_micro dimension, read through
 * getDimensionPixelSize rather than getDimensionPixelOffset. Top, bottom and right return
 * Int.MIN_VALUE.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CustomCurationSpacing8 : SpacingConfiguration {
  override fun getTopSpacing(): Int {
    return Int.MIN_VALUE
  }

  override fun getBottomSpacing(): Int {
    return Int.MIN_VALUE
  }

  override fun getLeftSpacing(): Int {
    return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
  }

  override fun getRightSpacing(): Int {
    return Int.MIN_VALUE
  }
}
