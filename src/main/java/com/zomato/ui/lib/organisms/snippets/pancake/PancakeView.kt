/*
 * Shows a title beside a row of overlapping round swatches built from a ZPancakeData. setData
 * hides or shows the whole view, sets the title through ViewUtils, and then setItemsInContainer
 * matches the FrameLayout's children to the item list. Children are reused by index: extra ones
 * are removed from the end, existing ones only get a new stroked background, and missing ones are
 * appended with an index-scaled margin.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class PancakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ZPancakeData> {

    /**
     * Each circle is offset by 0.8 of the radius per index while being two radii wide, so
     * neighbouring circles overlap.
     */
    private val spacingFactor = 0.8

    private val radius: Float by lazy {
        context.resources.getDimension(R.dimen.sushi_spacing_base)
    }

    private val strokeWidth: Int by lazy {
        context.resources.getDimension(R.dimen.sushi_spacing_nano).toInt()
    }

    private val whiteColor: Int by lazy {
        ContextCompat.getColor(context, R.color.sushi_white)
    }
    
    /**
     * This is evaluated during construction, which forces the lazy radius at once; toInt truncates
     * before doubling, so 12.6 becomes 24.
     */
    private val itemSize = (radius.toInt() * 2)

    private val titleView: ZTextView
    private val itemContainer: FrameLayout

    init {
        inflate(context, R.layout.layout_pancake_view, this)
        itemContainer = findViewById(R.id.pancake_item_container)
        titleView = findViewById(R.id.pancakeTitle)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun setItemsInContainer(data: ZPancakeData) {
        // An empty list is handled like null and hides the container.
        val items = data.items?.takeIf { it.isNotEmpty() }
        itemContainer.run {
            if (items == null) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE

            // Cleanup old views
            val removeCount = childCount - items.size
            // For example, 5 children and 3 items removes indexes 3 and 4; when there are fewer
            // children, nothing is removed.
            if (removeCount > 0) {
                removeViews(items.size, removeCount)
            }
            items.forEachIndexed { i, item ->
                val existingView = getChildAt(i)
                // A reused child keeps the margin it was created with, which stays correct because
                // the margin depends only on the index.
                if (existingView != null) {
                    existingView.background = ViewUtils.getRoundedDrawableWithStroke(existingView, item.bgColor, radius, strokeWidth, whiteColor)
                    return@forEachIndexed
                }
                val viewToBeAdded =
                    View(context).apply {
                        id = View.generateViewId()
                        background = ViewUtils.getRoundedDrawableWithStroke(this, item.bgColor, radius, strokeWidth, whiteColor)
                        layoutParams = ConstraintLayout.LayoutParams(itemSize, itemSize)
                        // Shift each item by a fraction of the radius per position
                        ViewUtils.setMargins(this, (spacingFactor * radius).toInt() * i )
                    }
                // The new child ends up at index i because every earlier index already holds a
                // child.
                addView(viewToBeAdded)
            }
        }
    }

    override fun setData(item: ZPancakeData?) {
        // A null item hides the whole view; otherwise the title is still shown when items is
        // empty.
        item?.run {
            visibility = View.VISIBLE
            ViewUtils.setTextData(titleView, titleData)
            setItemsInContainer(item)
        } ?: run { visibility = View.GONE }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
