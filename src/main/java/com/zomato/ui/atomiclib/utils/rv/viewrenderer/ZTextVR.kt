/*
 * Renders ZTextRvData as a text strip whose holder inflates layout_ztext_strip and reads its
 * spacing dimensions once at creation. bind chooses letter spacing, padding and corner radii from
 * the optional top and bottom radius. It then draws an optional coloured left strip, sets the
 * text, and makes the whole row one accessibility heading. Every branch sets both outcomes because
 * holders are recycled, and a value left from an earlier item would otherwise stay.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.hide
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R

class ZTextVR : BaseRenderer<ZTextRvData, ZTextVR.ZTextViewHolder>(ZTextRvData::class.java) {
    override fun bind(
        data: ZTextRvData,
        holder: ZTextViewHolder?
    ) {
        super.bind(data, holder)


        holder?.run {
            // The else branch resets the spacing to 0, so a reused holder does not keep 0.2 from
            // an earlier item.
            if (data.shouldAddLetterSpacing) {
                titleView.letterSpacing = 0.2f
            } else {
                titleView.letterSpacing = 0f
            }
            // A missing radius falls back to spacingFemto. For example, topRadius = null gives a
            // spacingFemto top radius and spacingMicro top padding, while a set topRadius gives
            // that radius and spacingExtra padding.
            val startSpacing = data.topRadius ?: spacingFemto
            val endSpacing = data.bottomRadius ?: spacingFemto
            val topRadiusSpacing = if(data.topRadius != null) spacingExtra else spacingMicro
            val bottomRadiusSpacing = if(data.bottomRadius != null) spacingExtra else spacingMicro

            // The femto and nano values come from getDimension as Float, but setPadding needs
            // whole pixels, hence toInt(). The micro and extra values are already pixel offsets.
            rootView.setPadding(spacingFemto.toInt(), topRadiusSpacing, spacingFemto.toInt(), bottomRadiusSpacing)
            ViewUtils2.setRadiusBackground(
                rootView,
                startSpacing,
                endSpacing,
                ViewUtils2.getColorFromToken(rootView.context, ColorToken.COLOR_SURFACE_PRIMARY)
            )

            if (data.shouldShowHighlight) {
                // The item's highlight colour is used if it resolves; otherwise the theme's
                // themeColor500 is used.
                val colorToApply = ViewUtils2.resolveOptionalColor(
                    rootView.context,
                    data.highlightData?.highlightColor
                ) ?: ViewUtils2.resolveThemeColor(
                    R.attr.themeColor500,
                    rootView.context
                )
                // The corner array holds eight Float values, spacingFemto for the first two and
                // last two and spacingNano for the middle four.
                ViewUtils2.setRoundedBackground(
                    leftStrip,
                    colorToApply,
                    floatArrayOf(
                        spacingFemto,
                        spacingFemto,
                        spacingNano,
                        spacingNano,
                        spacingNano,
                        spacingNano,
                        spacingFemto,
                        spacingFemto
                    )
                )
                leftStrip?.visibility = View.VISIBLE
            } else {
                leftStrip.hide()
            }

            ViewUtils2.setZTextData(titleView, data.textData)

            // The description reads the content-description text when there is one; otherwise it
            // falls back to the shown text turned into a string.
            AccessibilityUtils.setAccessibilityDescription(
                rootView,
                data.textData?.contentDescription?.accessibilityTextToRead
                    ?: data.textData?.text.toString()
            )
            AccessibilityUtils.setAccessibilityHeading(rootView, true)
            AccessibilityUtils.setImportantForAccessibilityMode(
                View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                rootView
            )
            // The title is hidden from accessibility because the root already announces its text,
            // so the heading is read once, not twice.
            AccessibilityUtils.setImportantForAccessibilityMode(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO,
                titleView
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): ZTextViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_ztext_strip, parent, false)
        return ZTextViewHolder(view)
    }

    /**
     * The dimensions are resolved once per holder, not on every bind.
     */
    class ZTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val titleView = view.findViewById<ZTextView>(R.id.title)
        val leftStrip: View? = view.findViewById(R.id.left_strip)
        val spacingFemto = view.context.resources.getDimension(R.dimen.sushi_spacing_femto)
        val spacingNano = view.context.resources.getDimension(R.dimen.sushi_spacing_nano)
        val spacingMicro = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val spacingExtra = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }
}
