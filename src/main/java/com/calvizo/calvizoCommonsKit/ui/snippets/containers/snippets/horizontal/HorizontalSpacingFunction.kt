/*
 * Gives per-index decoration values for the horizontal container. Action 0 returns whether a
 * bottom decoration is drawn, and any other action returns a pixel spacing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal

import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils

internal class HorizontalSpacingFunction(
  val view: BHorizontalContainerView,
  val action: Int
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    when(action){
      0 -> {
        // A null currentData or a null flag counts as not excluded, so the result is then true.
        return !(view.currentData?.excludeBottomDecoration ?: false )
      }
      else ->{
        // Base spacing, or the smallest spacing when the bottom decoration is excluded
        val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
          .takeUnless { view.currentData?.excludeBottomDecoration == true }
        return spacing ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
      }
    }
  }
}
