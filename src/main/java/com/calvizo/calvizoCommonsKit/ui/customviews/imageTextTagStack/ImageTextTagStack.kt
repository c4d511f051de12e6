/*
 * Renders a list of image-text tag items as a horizontal row of square views in the binding's
 * leftParent container, where each item after the first is pulled left so it overlaps its
 * neighbour. setData is the entry point: it ignores null, and otherwise the private builder clears
 * the container and rebuilds one ImageTextTagSnippetView per data item.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.databinding.TwoLinearLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextTagStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<List<ImageTextTagSnippetData>?> {

    val binding: TwoLinearLayoutBinding =
        TwoLinearLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Rebuilds the row from scratch on every call, so repeated setData calls replace the tags
     * instead of appending. An empty list leaves the container cleared, with its visibility
     * unchanged.
     */
    private fun setImageTextTagStackData(imageTopLeftTagItemDataList: List<ImageTextTagSnippetData>) {
        with(binding) {
            leftParent.removeAllViews()
            imageTopLeftTagItemDataList.forEachIndexed { index, data ->
                val imageTopLeftTagItem = ImageTextTagSnippetView(root.context, null, 0, null)
                imageTopLeftTagItem.setData(data)
                // Width and height use the same expression, so each tag is a square whose side is
                // the image height if present, else the item height, else 0.
                val width = data.image?.height?.dpToPx() ?: (data.height?.dpToPx() ?: 0)
                val height = data.image?.height?.dpToPx() ?: (data.height?.dpToPx() ?: 0)
                val layoutParams = ViewGroup.MarginLayoutParams(width, height)
                if (index != 0) {
                    // Overlap each tag with half of the previous one
                    val boxMargin = data.image?.height?.dpToPx() ?: (data.height?.dpToPx() ?: 0)
                    // The shift uses the current item's own size. For example, a 40px tag gets a
                    // left margin of -20px. With odd sizes, integer division truncates, so 41px
                    // gives -20px.
                    val offset = -boxMargin / 2
                    layoutParams.setMargins(offset, 0, 0, 0)
                }
                imageTopLeftTagItem.layoutParams = layoutParams
                leftParent.addView(imageTopLeftTagItem)
                leftParent.visibility = VISIBLE
            }
        }
    }

    /**
     * A null list returns early and keeps whatever tags were shown before.
     */
    override fun setData(data: List<ImageTextTagSnippetData>?) {
        data?.let {
            setImageTextTagStackData(it)
        }
    }
}
