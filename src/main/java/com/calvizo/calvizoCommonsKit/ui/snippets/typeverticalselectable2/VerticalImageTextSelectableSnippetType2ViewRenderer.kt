/*
 * Creates tile views for the list and sizes them by column span. The card width and the image's
 * requested dimensions both come from the same width dimen and columnSpan, with the image kept
 * square, so the loaded image matches the card.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.setRatio
import com.zomato.ui.lib.utils.ImageUtils

class VerticalImageTextSelectableSnippetType2ViewRenderer(
  val clickListener: VerticalImageTextSelectableSnippetType2.VerticalSelectableClickListener? = null,
  maxCols: Int = 1
): BaseSnippetRenderer<VerticalImageTextSelectableSnippetDataType2, View>(
  VerticalImageTextSelectableSnippetDataType2::class.java, maxCols
) {

  override fun createView(parent: ViewGroup): View {
    return VerticalImageTextSelectableSnippetType2(
      ctx = parent.context,
      clickListener = clickListener
    ).apply {
      setRatio(
        widthRatioInverse = R.dimen.qd_item_screen_image_text_type_grid_category_card,
        maxLimitForRatio = columnSpan
      )
    }
  }

  override fun onContextBound(context: Context, item: VerticalImageTextSelectableSnippetDataType2) {
    super.onContextBound(context, item)

    // Sets the dimension provider only when the item has an image; an item without one is left
    // unchanged by this step.
    item.imageData?.apply {
      imageDimensionInterface = ImageUtils.getDimensionInterface(
        ctx = context,
        maxCols = columnSpan,
        widthRatioInverse = R.dimen.qd_item_screen_image_text_type_grid_category_card,
        aspectRatio = 1f
      )
    }
  }
}
