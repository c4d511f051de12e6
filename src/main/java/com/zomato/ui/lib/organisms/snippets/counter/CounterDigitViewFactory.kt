/*
 * Builds the digit views for the counter snippet's TextSwitchers, styling each one from the owning
 * ZCounterSnippetType1's current mData. A switcher calls makeView when its factory is set, so the
 * data must already be in mData by then. Size, text colour and background fall back to resource
 * defaults when the data leaves them out.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.R

class CounterDigitViewFactory(
    private val context: Context,
    private val snippet: ZCounterSnippetType1
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        val ztv = ZTextView(context)
        // The snippet's data is read at the moment the view is made, not when the factory is
        // built; setData assigns mData before it calls setFactory, so the first bind's styling is
        // what gets used.
        val data: CounterSnippetDataType1? = snippet.mData
        val textHeight = data?.counterData?.counterTextHeight ?: context.resources.getDimensionPixelSize(R.dimen.size_40)
        val textWidth = data?.counterData?.counterTextWidth ?: context.resources.getDimensionPixelSize(R.dimen.size_40)

        ztv.layoutParams = FrameLayout.LayoutParams(textWidth, textHeight)
        ztv.gravity = Gravity.CENTER

        ztv.applyLayoutConfig(data?.counterData?.titleLayoutConfigData)

        ztv.setTextColor(
            context.getColorFromData(data?.counterData?.digitTextColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        )
        ztv.setTextViewType(38)

        val gradientColorData = data?.counterData?.gradientColor
        // A gradient takes precedence over bgColor; otherwise a rounded background with
        // corner_radius_base is drawn in bgColor or, failing that, sushi_grey_900.
        if (gradientColorData != null) {
            ztv.setGradientBackground(gradientColorData)
        } else {
            val bgColor = context.getColorFromData(data?.counterData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
            setRoundedBackground(
                bgColor,
                context.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat(),
                ztv
            )
        }

        return ztv
    }
}
