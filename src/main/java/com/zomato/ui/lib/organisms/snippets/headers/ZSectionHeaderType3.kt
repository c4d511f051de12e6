/*
 * Lays out a centered section title between two thin separators, with a subtitle below it. The
 * view inflates its layout in the constructor, then binds SectionHeaderType3 in setData. setData
 * measures the title text against 60% of the screen width. A title that does not fit gets a
 * flexible width with fixed-width separators. A title that fits keeps its natural width, and the
 * separators split the remaining space.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZSectionHeaderType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<SectionHeaderType3> {

    /**
     * This block must stay above the findViewById fields, because Kotlin runs init blocks and
     * property initializers in declaration order and the lookups need the inflated children.
     */
    init {
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.section_header_type_3, this)
    }

    private val titleView = findViewById<ZTextView>(R.id.title)
    private val firstSeparator = findViewById<View>(R.id.sep1)
    private val secondSeparator = findViewById<View>(R.id.sep2)
    private val subtitleView = findViewById<ZTextView>(R.id.subtile)

    override fun setData(data: SectionHeaderType3?) {
        // A null bind returns early and leaves whatever was shown before.
        if (data == null) return
        // Only an empty title string hides the view; a null title text leaves it visible.
        if (data.title?.text?.isEmpty() == true) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        val screenWidth = ViewUtils2.screenWidth(context)
        // This is the screen width minus two 20% spans, so 60% of it; a 1080px screen gives 1080 -
        // 432 = 648.
        val totalSidePadding = screenWidth - (screenWidth *  (.2)) * 2
        // The title's font type picks the text size, falling back to type 25 when the font is
        // null, so the measurement matches the title binding below.
        val textSizePx = ViewUtils2.dimenToPx(ZTextView.textSizeDimenFor(data.title?.font?.let { ViewUtils2.getTextType(it) } ?: 25), context)
        val textTypeface = ResourcesCompat.getFont(context, R.font.okra_medium)
        // A null title is measured as an empty string, which sends it to the else branch.
        val textWidth = ImageUtils.measureText(data.title?.text ?: "", textSizePx.toFloat(), textTypeface).width()

        // For a wide title, the zero width and weight 1 make the title take whatever space the two
        // fixed separators leave, so it can wrap instead of pushing them off screen.
        if (textWidth > totalSidePadding) {
            val textParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
            textParams.weight = 1f
            textParams.gravity = Gravity.CENTER

            titleView.layoutParams = textParams
            // Each separator gets a fixed 20% of the screen; on 1080px that is 216px.
            val separatorWidth = (ViewUtils2.screenWidth(context) * .2).toInt()
            val separatorHeight = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_pico, context)

            val separatorParams1 = LinearLayout.LayoutParams(
                separatorWidth,
                separatorHeight
            )
            separatorParams1.gravity = Gravity.START or Gravity.CENTER_VERTICAL

            firstSeparator.layoutParams = separatorParams1
            val separatorParams2 = LinearLayout.LayoutParams(
                (ViewUtils2.screenWidth(context) * .2).toInt(),
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_pico, context)
            )
            separatorParams2.gravity = Gravity.START or Gravity.CENTER_VERTICAL

            secondSeparator.layoutParams = separatorParams2
        } else {

            // For a short title, the title keeps its natural width, and the two weight-1
            // separators share the leftover width equally on either side.
            val textParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            textParams.gravity = Gravity.CENTER

            titleView.layoutParams = textParams


            val separatorParams1 = LinearLayout.LayoutParams(
                0,
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_pico, context)
            )
            separatorParams1.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            separatorParams1.weight = 1f
            firstSeparator.layoutParams = separatorParams1
            val separatorParams2 = LinearLayout.LayoutParams(
                0,
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_pico, context)
            )
            separatorParams2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            separatorParams2.weight = 1f
            secondSeparator.layoutParams = separatorParams2
        }

        // The title is always bound as type 25 and the subtitle as type 12, whatever the data
        // carries.
        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(
                type = 25,
                data = data.title
            )
        )
        val updatedSubtitleZTextData = ZTextData.create(
            type = 12,
            data = data.subtitle
        )
        ViewUtils2.setTextData(subtitleView, updatedSubtitleZTextData)
    }
}
