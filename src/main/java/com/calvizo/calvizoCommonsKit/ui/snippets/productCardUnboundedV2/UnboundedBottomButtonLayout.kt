/*
 * Inflates and binds the bottom button strip of a product card from the card data's categoryCta.
 * setData hides the view for null data. Otherwise it keeps the data, shows the view and styles the
 * left container background, the text and the right icon. Each piece falls back to a default when
 * its cta field is missing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.setZTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LayoutUnboundedBottomButtonBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getFontSizeValue
import com.zomato.ui.atomiclib.utils.ViewUtils2.getRadiusPx
import com.zomato.ui.atomiclib.utils.setBackgroundWithCorners

class UnboundedBottomButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with attachToParent true adds the layout's views straight into this
     * ConstraintLayout.
     */
    val binding = LayoutUnboundedBottomButtonBinding.inflate(LayoutInflater.from(context), this, true)
    var productCardData: BaseProductCardDataV2? = null

    fun setData(bottomButtonCardData: BaseProductCardDataV2?) {
        if (bottomButtonCardData == null) {
            visibility = View.GONE
        } else {
            // productCardData is only replaced for non-null input, so after the view is hidden it
            // still holds the last card shown.
            this.productCardData = bottomButtonCardData
            visibility = View.VISIBLE
            val data = bottomButtonCardData.categoryCta
            // Radii come from bgConfig. A missing config or value gives square corners of 0f.
            val topRadius = data?.bgConfig?.topRadius?.let { getRadiusPx(it) } ?: 0f
            val bottomRadius = data?.bgConfig?.bottomRadius?.let { getRadiusPx(it) } ?: 0f
            // Android's eight-value corner layout pairs an x and y radius per corner, starting
            // top-left and going clockwise. The first four entries round the top corners and the
            // last four the bottom ones.
            val radii = floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            )
            // The background color falls back to sushi_white when bgConfig gives no color.
            setBackgroundWithCorners(
                binding.leftContainer,
                getColorFromData(context, data?.bgConfig?.color) ?: ResourceUtils.getColor(R.color.sushi_white),
                radii,
                ResourceUtils.getColor(R.color.color_transparent),
                0,
                null, null
            )
            // The font type falls back to 59 when the cta text has no font. typeToFontSize turns
            // it into a dimension resource whose pixel size goes into the auto-size configuration
            // with 4.
            val font = data?.text?.font?.let { it.getFontSizeValue() } ?: 59
            val fontSize = ZTextView.typeToFontSize(font)
            binding.textView.setZTextData(
                zTextData = ZTextData.create(type = 32, text = data?.text, colorId = R.color.sushi_black),
                autoSizeConfig = AutoSizeConfiguration(
                    4,
                    ResourceUtils.getDimensionPixelSize(fontSize),
                )
            )
            binding.icon.bindIconView(data?.rightIcon)
        }
    }
}
