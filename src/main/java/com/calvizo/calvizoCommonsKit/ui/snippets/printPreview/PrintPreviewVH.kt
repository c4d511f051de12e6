/*
 * Binds PrintPreviewData into a title and description layout by setting the header background
 * color from layout_config and filling the two texts.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printPreview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvizo.calvizoCommonsKit.databinding.TitleDescriptionBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PrintPreviewVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<PrintPreviewData> {

    private val binding = TitleDescriptionBinding.inflate(LayoutInflater.from(ctx), this, true)

    override fun setData(data: PrintPreviewData?) {
        // The color is set again on every bind, with Color.TRANSPARENT passed as the fallback, so
        // a recycled view does not keep the previous item's color.
        binding.headerMainView.setBackgroundColor(
            ColorUtils.parseColorOrDefault(data?.layoutConfig?.bgColor, fallback = Color.TRANSPARENT)
        )
        // bottom_text goes to the title and bottom_text2 goes to the description.
        ViewUtils2.setTextData(binding.title, data?.bottomText)
        ViewUtils2.setTextData(binding.description, data?.bottomText2)
    }
}
