/*
 * Builds a horizontal row in code, with a fixed-width image first and a title after it, and binds
 * a V3ImageTextSnippetDataType19 into it. The init block adds both children once. setData only
 * refills them and then either sets a rounded background or clears it, so a reused row keeps no
 * earlier background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType19> {

    val imageView = ZRoundedImageView(context)
    val titleView = ZTextView(context)
    /**
     * Fallback for the top and bottom corner radius when the data gives none.
     */
    val defaultRadius = context.resources.getDimensionPixelSize(R.dimen.dimen_0)

    init {
        val imageSize = context.resources.getDimensionPixelSize(R.dimen.size28)
        val space8 = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        orientation = HORIZONTAL
        // Width is fixed at size28 while height wraps, so with adjustViewBounds the height follows
        // the image's aspect ratio.
        val imageLayoutParams = LayoutParams(imageSize, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageLayoutParams.gravity = Gravity.TOP
        imageLayoutParams.leftMargin = space8
        imageLayoutParams.bottomMargin = space8
        imageView.layoutParams = imageLayoutParams
        imageView.adjustViewBounds = true
        addView(imageView)

        val titleViewParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleViewParams.leftMargin = space8
        titleViewParams.rightMargin = space8
        // The title is centred vertically, while the image stays pinned to the top with a bottom
        // margin.
        titleViewParams.gravity = Gravity.CENTER_VERTICAL
        titleView.layoutParams = titleViewParams
        addView(titleView)
    }

    override fun setData(data: V3ImageTextSnippetDataType19?) {
        ImageUtils.loadImage(imageView, data?.imageData)
        // ZTextData.create gets style code 23 with the title; with null data, both this call and
        // loadImage still run with null.
        ViewUtils2.setTextData(titleView, ZTextData.create(23, data?.titleData))
        data?.snippetBGColor?.let {
            // If the colour cannot be resolved, transparent is used, but the corner shape is still
            // applied.
            val bgColor = ViewUtils2.resolveColor(
                context,
                it
            ) ?: ContextCompat.getColor(context, R.color.color_transparent)
            ViewUtils2.setBackgroundWithCornerRadiusAndBgColor(
                this,
                data.topRadius ?: defaultRadius.toFloat(),
                data.bottomRadius ?: defaultRadius.toFloat(),
                bgColor
            )
        } ?: run {
            // No bg_color given, so any background left from an earlier bind is removed.
            background = null
        }
    }
}
