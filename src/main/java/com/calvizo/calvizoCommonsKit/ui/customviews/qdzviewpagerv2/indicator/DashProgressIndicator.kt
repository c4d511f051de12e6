/*
 * Builds a row of horizontal progress bars, one per page, in which the selected dash is wider than
 * the others. setData clears the row and rebuilds it from a DashProgressIndicatorData.
 * updateProgress then resizes the existing children and fills only the selected one. Call setData
 * first, because updateProgress only changes children that are already present.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.children
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class DashProgressIndicator @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
) : LinearLayout(context, set), DataBindable<DashProgressIndicatorData> {

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Walks the dashes that setData created, so it does nothing on an empty row. The child at
     * selectedIndex gets the wide width (spacing_alone) and the given progress. Every other child
     * gets the narrow width (spacing_macro) and progress 0, so both width and fill follow the
     * selection. If selectedIndex is out of range, all dashes end up narrow and empty.
     */
    fun updateProgress(progress: Int, selectedIndex: Int) {
        children.forEachIndexed { index, view ->
            if (index == selectedIndex) {
                // The existing params object is changed and then assigned back, because setting
                // layoutParams makes the view request a new layout and changing fields alone does
                // not.
                view.layoutParams.apply {
                    height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    width = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                }.also { view.layoutParams = it }
                (view as? ProgressBar)?.apply {
                    this.progress = progress
                }
            } else {
                view.layoutParams.apply {
                    height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    width = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }.also { view.layoutParams = it }
                (view as? ProgressBar)?.apply {
                    this.progress = 0
                }
            }
        }
    }

    override fun setData(data: DashProgressIndicatorData?) {
        // Null data leaves the current dashes untouched.
        data ?: return
        // Clearing first keeps repeated calls from appending, and a size of zero or less leaves
        // the row empty.
        removeAllViews()
        repeat(data.size) { index ->
            val isSelected = index == data.selectedIndex
            // Uses the horizontal style with indeterminate off, so the progress value is drawn as
            // a fill.
            ZProgressBar(
                context,
                null,
                android.R.attr.progressBarStyleHorizontal,
            ).apply {
                isIndeterminate = false
                progressDrawable = ResourceUtils.getDrawable(R.drawable.horizontal_progressbar_drawable)
                // Falls back to white 900 when indicatorData or its selected colour is null, and
                // the background falls back to the same colour at 0.6 opacity.
                data.indicatorData?.selectedColor?.let {
                    setProgressColor(it)
                } ?: run {
                    setProgressColor(ColorData("white", "900"))
                }
                data.indicatorData?.unSelectedColor?.let {
                    setProgressBackgroundTint(it)
                } ?: run {
                    setProgressBackgroundTint(ColorData("white", "900", opacity = 0.6))
                }

                // Width follows the same wide and narrow rule as updateProgress, so a freshly
                // built row matches a later update, with nano margins on both sides.
                layoutParams = ViewGroup.MarginLayoutParams(
                    if (isSelected) {
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                    } else {
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    },
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                ).apply {
                    setMargins(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        0,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        0,
                    )
                }

                // The top margin is applied after the params are assigned, because assigning new
                // params would discard it.
                ViewUtils2.setMargins(this, top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                addView(this)
            }
        }
    }
}
