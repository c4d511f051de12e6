/*
 * Turns an OtpData code into a horizontal row of boxed characters, with one ZTextView per
 * character, each padded and set on a rounded background in the data's background and border
 * colours. Each setData call clears the row before building it again, so binding again replaces
 * the boxes instead of adding to them. All boxes but the first are spaced by a start margin.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.otpCustomView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Shows an OTP as a row of boxes, one character in each, on the tag's background and border
 * colours. A null tag or an empty code leaves the row empty.
 */
class OtpCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<OtpData> {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun setData(data: OtpData?) {
        // Clearing comes before the null check, so data, text or string that is null still leaves
        // an empty row.
        removeAllViews()
        val code = data?.text?.text ?: return
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        val radius = resources.getDimension(R.dimen.sushi_spacing_mini)
        val bgColor = ViewUtils2.getColorFromData(context, data.bgColor)
        val borderColor = ViewUtils2.getColorFromData(context, data.borderColor)
        val borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        // An empty string adds no boxes. For "4821" the loop adds four boxes and three gaps, since
        // only boxes after the first get a margin.
        code.forEachIndexed { index, character ->
            val box = ZTextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
            }
            ViewUtils2.setZTextData(box, ZTextData.create(24, TextData(character.toString(), data.text.color)))
            // With no border colour, the border width passed is 0.
            ViewUtils2.setRoundedRectangleBackground(
                box,
                bgColor,
                FloatArray(CORNER_COUNT) { radius },
                borderColor,
                if (borderColor != null) borderWidth else 0,
            )
            addView(
                box,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    if (index > 0) marginStart = spacing
                },
            )
        }
    }

    private companion object {
        /**
         * Eight radius entries, all equal, so every corner of a box is rounded alike.
         */
        const val CORNER_COUNT = 8
    }
}
