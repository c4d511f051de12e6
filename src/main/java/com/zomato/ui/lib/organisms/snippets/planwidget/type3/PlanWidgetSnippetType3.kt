/*
 * Shows a plan card as a vertical LinearLayout built from a fixed layout, with a header, a title,
 * three subtitles and a separator. Each setData call looks up the active PlanSnippetDataType3 by
 * data.state in data.stateConfig. It then sets the texts, the header background, the separator's
 * visibility and colour, and a rounded card background. The border colour and width of that
 * background depend on whether a border colour was supplied. Clicks go to the optional
 * PlanWidgetClickListener together with whatever data was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class PlanWidgetSnippetType3
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PlanWidgetClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<PlanWidgetSnippetDataType3> {

    // This is assigned before the null check in setData, so binding null makes later clicks report
    // null.
    var currentData: PlanWidgetSnippetDataType3? = null
    var header: ZTextView? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var subtitle2: ZTextView? = null
    var subtitle3: ZTextView? = null
    var separator: View? = null

    init {

        // Inflate view and obtain an reference to it
        val view: View = inflate(context, R.layout.layout_plan_widget_snippet_type_3, this)

        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Only the bottom edge gets padding, of page-side spacing; the other three edges stay at
        // zero.
        setPadding(
            getDimenPixelOffset(R.dimen.dimen_0, context),
            getDimenPixelOffset(R.dimen.dimen_0, context),
            getDimenPixelOffset(R.dimen.dimen_0, context),
            getDimenPixelOffset(R.dimen.sushi_spacing_page_side, context)
        )
        // This clips children to the outline of the background, so content stays inside the card's
        // shape.
        clipToOutline = true

        // Inflating with this as the root returns this layout, so the listener covers the whole
        // card.
        view.setOnClickListener {
            interaction?.onPlanWidgetSnippetType3Click(it, currentData)
        }

        // get references from inflated view
        header = view.findViewById(R.id.header)
        separator = view.findViewById(R.id.separator)
        subtitle = view.findViewById(R.id.subtitle)
        subtitle2 = view.findViewById(R.id.subtitle2)
        subtitle3 = view.findViewById(R.id.subtitle3)
        title = view.findViewById(R.id.title)
    }

    override fun setData(data: PlanWidgetSnippetDataType3?) {
        currentData = data
        // After a null bind the views keep showing the previous content.
        if (data == null) return

        val planSnippetDataType3: PlanSnippetDataType3? =
            data.stateConfig?.get(data.state)

        // If state is null or has no entry in stateConfig, the views are rebound with empty text
        // and the default colours.

        val headerData = planSnippetDataType3?.header

        header.setTextData(ZTextData.create(21, headerData?.title, colorResId = R.color.sushi_grey_700))
        title.setTextData(ZTextData.create(28, planSnippetDataType3?.titleData, colorAttr = R.attr.color_text_default))
        subtitle.setTextData(ZTextData.create(24, planSnippetDataType3?.subtitleData, colorResId = R.color.sushi_grey_600))
        subtitle2.setTextData(ZTextData.create(24, planSnippetDataType3?.subtitle2Data, colorResId = R.color.sushi_grey_800))
        subtitle3.setTextData(ZTextData.create(11, planSnippetDataType3?.subtitle3Data, colorAttr = R.attr.themeColor500))

        // When the header has no usable colour, its background falls back to transparent.
        val headerBgColor = getColorFromData(context, headerData?.bgColor) ?: ContextCompat.getColor(
            context,
            R.color.color_transparent
        )

        header?.setBackgroundColor(headerBgColor)
        // The separator is shown only when the header has a title.
        separator?.visibility = if (headerData != null && headerData.title != null) View.VISIBLE else View.GONE

        val borderColor = getColorFromData(context, planSnippetDataType3?.borderColor)
        // With a border colour the stroke is size_3 wide, otherwise sushi_spacing_pico wide. toInt
        // truncates the width, so 2.75px becomes 2.
        val borderWidth =
            (if (borderColor != null) resources.getDimension(R.dimen.size_3) else resources.getDimension(
                R.dimen.sushi_spacing_pico
            )).toInt()
        val bgColor = getColorFromData(context, planSnippetDataType3?.bgColor) ?: ContextCompat.getColor(
            context,
            R.color.sushi_grey_050
        )

        // The separator uses the same colour as the card border, defaulting to grey_300, so the
        // two always match.
        separator?.setBackgroundColor(borderColor ?: ContextCompat.getColor(context, R.color.sushi_grey_300))

        // A border is always drawn; without a border colour it is a thin grey_300 stroke.
        setRoundedBackground(
            bgColor,
            resources.getDimension(R.dimen.sushi_corner_radius),
            borderColor ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
            borderWidth
        )
    }

    // A fun interface, so callers can pass a lambda.
    fun interface PlanWidgetClickListener {
        fun onPlanWidgetSnippetType3Click(button: View, data: PlanWidgetSnippetDataType3?)
    }
}
