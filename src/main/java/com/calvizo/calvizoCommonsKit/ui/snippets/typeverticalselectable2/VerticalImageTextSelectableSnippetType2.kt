/*
 * Shows one selectable tile: an image above a title whose text, colour, alignment and minimum
 * lines come from the selected or unselected StateData. setData stores the item in boundData,
 * which the click listener hands back, so a click before any bind reports null. When the item has
 * titleLines, the title height is fixed to it; otherwise a posted step after layout writes the
 * wrapped line count back to the item.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.databinding.ConstraintImageTextBinding
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R.color
import com.zomato.ui.lib.R.dimen

class VerticalImageTextSelectableSnippetType2 @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_VALUE,
  clickListener: VerticalSelectableClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<VerticalImageTextSelectableSnippetDataType2> {

  companion object {
    const val DEFAULT_VALUE = 0

    private fun Int.takeIfPositive(): Int? {
      // Passes only counts above one, so a one-line title is never cached and is measured again on
      // every bind.
      return takeIf { it > 1 }
    }

    // Stores the measured multi-line title count on the bound data and pins the title to it.
    private fun VerticalImageTextSelectableSnippetType2.refreshTitleLines() {
      // lineCount is only meaningful after layout, which is why this runs from a posted callback.
      binding.title.lineCount.takeIfPositive()?.let {
        boundData?.titleLines = it
        binding.title.setLines(it)
        binding.title.maxLines = it
      }
    }
  }

  private val binding: ConstraintImageTextBinding = ConstraintImageTextBinding.inflate(LayoutInflater.from(ctx), this, true)
  var boundData: VerticalImageTextSelectableSnippetDataType2? = null

  init {
    setOnClickListener {
      clickListener?.onVerticalSelectableType2Clicked(boundData)
    }
  }

  interface VerticalSelectableClickListener {
    fun onVerticalSelectableType2Clicked(data: VerticalImageTextSelectableSnippetDataType2?)
  }

  override fun setData(data: VerticalImageTextSelectableSnippetDataType2?) {
    // A null item leaves the previous binding and boundData unchanged.
    data ?: return
    boundData = data

    binding.image.bindImageData(
        data.imageData,
        placeholderConfig = PlaceholderConfig(cornerRadius = dimen.sushi_spacing_macro),
    )
    binding.title.run {
      includeFontPadding = data.imageData != null
      // Caps the title at three lines before the state's minimum is applied; a state without
      // maxLines asks for at least two lines.
      setMaxLines(3)
      if (data.isSelected == true) {
        setTextData(ZTextData.create(41, data.selectedState?.title, defaultTextColor = color.sushi_black))
        gravity = data.selectedState?.title?.alignment.getGravityFromAlignment()
        minLines = data.selectedState?.title?.maxLines ?: 2
      } else {
        setTextData(ZTextData.create(11, data.unselectedState?.title, defaultTextColor = color.sushi_grey_700))
        gravity = data.unselectedState?.title?.alignment.getGravityFromAlignment()
        minLines = data.unselectedState?.title?.maxLines ?: 2
      }

      // Example: a title that wrapped to 3 lines stored titleLines = 3, so a rebind fixes it at
      // exactly 3 lines without measuring again.
      data.titleLines?.let {
        setLines(it)
        maxLines = it
      } ?: post { refreshTitleLines() }
    }
  }
}
