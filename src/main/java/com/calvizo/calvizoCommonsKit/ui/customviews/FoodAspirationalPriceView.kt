/*
 * Binds pricing info into a rounded, gradient-backed panel with prefix, price and MRP texts.
 * setData hides the view on null input. Otherwise it stores the data, builds the background with a
 * default for each missing style field, binds the three texts and only then makes the view
 * visible.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.AspirationalPriceBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.PricingInfoData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.parseOrientation
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dp
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.utils.applyBackground

class FoodAspirationalPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: AspirationalPriceBinding
    private var pricingInfo: PricingInfoData? = null

    init {
        binding = AspirationalPriceBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(data: PricingInfoData?) {
        // On null the view is hidden, but pricingInfo keeps its earlier value.
        data ?: run {
            visibility = View.GONE
            return
        }
        pricingInfo = data
        binding.apply {
            // The radius uses topRadius, else bottomRadius, else 0, so a null topRadius and a
            // bottomRadius of 8 give 8dp. Orientation defaults to LEFT_RIGHT. The border takes the
            // first border color, else light green, and its width is truncated to an int before dp
            // conversion, so 1.5 becomes 1dp, with 1dp when absent.
            root.applyBackground(
                gradientData = GradientColorData(
                    colors = pricingInfo?.bgConfig?.gradient?.colors
                ),
                cornerRadius = pricingInfo?.bgConfig?.topRadius?.dp
                    ?: (pricingInfo?.bgConfig?.bottomRadius ?: 0F).dp,
                orientation = parseOrientation(pricingInfo?.bgConfig?.gradient)
                    ?: GradientDrawable.Orientation.LEFT_RIGHT,
                borderColor = ColorUtils.resolveColorOrFallback(
                    context,
                    getListItemOrNull(0, pricingInfo?.bgConfig?.border?.colors),
                    ResourceUtils.getColor(context, R.color.sushi_color_light_green)
                ),
                borderWidth = (pricingInfo?.bgConfig?.border?.width?.toInt() ?: 1).dp
            )

            prefixText.bindTextDataWithDefaults(
                ZTextData.create(
                    25,
                    pricingInfo?.prefixText
                )
            )

            price.bindTextDataWithDefaults(
                ZTextData.create(
                    20,
                    pricingInfo?.price
                )
            )

            mrp.bindTextDataWithDefaults(
                ZTextData.create(
                    20,
                    pricingInfo?.mrp
                )
            )
        }

        // Set last, so the panel appears only after its background and texts are bound.
        visibility = View.VISIBLE
    }
}
