/*
 * Builds deferred view binders for the product card's labels: each method returns a lambda that
 * captures the owner card and its text data and does nothing until it is applied to a
 * CalvizoTextView or CalvizoIconView. Because the work runs only when the lambda is called, the
 * owner's product data and theme are read at that moment rather than when the binder is created.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCard

import android.util.TypedValue
import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

class ProductCardLabelBinder {

    fun bindTitle(
        owner: ProductCardTypeUnbounded,
        textData: TextData?,
    ): Function1<CalvizoTextView, Unit> {
        // The visibility handed to the binder is View.INVISIBLE only when
        // uiConfig.defaultBrandVisibility is exactly "invisible"; any other value, or a null
        // product, uiConfig or setting, gives View.GONE.
        return { textView ->
            textView.bindTextDataWithDefaults(
                zTextData = ZTextData.create(
                    22,
                    textData,
                    defaultColorRes = R.color.sushi_black,
                ),
                visibility = when (owner.productData?.uiConfig?.defaultBrandVisibility) {
                    "invisible" -> View.INVISIBLE
                    else -> View.GONE
                },
            )
        }
    }

    fun bindAdjustableIcon(
        owner: ProductCardTypeUnbounded,
        textData: TextData?,
    ): Function1<CalvizoIconView, Unit> {
        return { iconView ->
            val code = ResourceUtils.getString(R.string.qd_icon_font_triangle_down)
            // The icon colour name is read from the current theme's themeColorName attribute
            val typedValue = TypedValue()
            // The attribute is resolved on every call against the owner's current theme, so a
            // re-themed context gives a different colour name the next time the lambda runs.
            owner.context.theme.resolveAttribute(R.attr.themeColorName, typedValue, true)
            val colorName = typedValue.string.toString()
            // Only the tint comes from the text data; for example, a text colour tint of "500"
            // keeps that tint, and a missing colour or tint falls back to "700".
            iconView.bindIconView(
                data = IconData(
                    code = code,
                    iconColor = ColorData(
                        colorName,
                        textData?.color?.tint ?: "700",
                    ),
                ),
                fallbackSize = ResourceUtils.getDimension(R.dimen.icon_font_size_small),
            )
        }
    }
}
