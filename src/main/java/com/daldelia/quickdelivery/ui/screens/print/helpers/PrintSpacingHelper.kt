/*
 * Answers per-position spacing questions for the print screen's list by looking up each adapter
 * item and choosing a value by its type.
 */
package com.daldelia.quickdelivery.ui.screens.print.helpers

import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionData
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.getItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class PrintSpacingHelper(val adapter: UniversalAdapter) : SpacingHelper() {

  /**
   * Reports no offset at any position.
   */
  override fun hasOffset(position: Int): Boolean {
    return false
  }


  /**
   * Only image preview items answer true; other items, or a position with no item, give null
   * rather than false.
   */
  override fun hasTopSpacing(position: Int): Boolean? =
    adapter.getItem(position)?.let {
      if (it is BImagePreviewSnippetData) true else null
    }

  /**
   * Image previews get the femto spacing dimension in pixels; anything else gives null.
   */
  override fun getTopSpacing(position: Int): Int? =
    getItemOrNull(position, adapter.items)?.let {
      when (it) {
        is BImagePreviewSnippetData -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        else -> null
      }
    }

  /**
   * Only introduction items get the base spacing in pixels.
   */
  override fun getOffset(position: Int): Int? =
    getItemOrNull(position, adapter.items)?.let {
      when (it) {
        is PrintIntroductionData -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        else -> null
      }
    }

  /**
   * Gives null for every position, whether or not the adapter has an item there.
   */
  override fun hasBottomSpacing(position: Int): Boolean? {
    val item = adapter.getItem(position) ?: return null
    return null
  }
}
