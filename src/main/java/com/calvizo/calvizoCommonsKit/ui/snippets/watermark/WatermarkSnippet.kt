/*
 * Shows an image on a background colour, with padding and margins taken from the data or from
 * defaults. The overlay layout is inflated once when the view is constructed. Each call to setData
 * with non-null data then paints the background, binds the image and applies the layout config to
 * the root.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ImageOverlayBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.setLayoutConfigPadding
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class WatermarkSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<WatermarkSnippetData> {
    
    /**
     * Inflating with attach set to true makes the overlay's views children of this
     * ConstraintLayout.
     */
    val binding: ImageOverlayBinding = ImageOverlayBinding
        .inflate(LayoutInflater.from(context), this, true)

    override fun setData(data: WatermarkSnippetData?) {
        // Null data leaves whatever was bound before in place.
        if(data == null) return
        // A given colour that cannot be resolved leaves the background untouched
        val bgColor = if (data.bgColor != null) resolveColor(context, data.bgColor) else ResourceUtils.getColor2(R.color.sushi_grey_100)
        bgColor?.let { binding.root.setBackgroundColor(it) }
        binding.imageView.bindImageData(data.imageData)
        (data.layoutConfigData ?: LayoutConfigData(paddingTop = R.dimen.size_80, paddingBottom = R.dimen.size_80)).let {
            binding.root.apply {
                setLayoutConfigPadding(it)
                setLayoutConfigMargins(it)
            }
        }
    }
}
