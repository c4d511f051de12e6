/*
 * Horizontal row view for the type-3 accordion that inflates its layout, binds title, subtitle and
 * icon from ZAccordionSnippetDataType3 and reports taps to an optional Interaction. setData stores
 * the bound data that the click listener later passes on. rotateIcon keeps the icon turned 180
 * degrees while the accordion is expanded.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZAccordionSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZAccordionSnippetDataType3> {

    var snippetData: ZAccordionSnippetDataType3? = null

    val iconView: ZIconFontTextView
    private val subTitle: ZTextView
    private val title: ZTextView

    private val rotationAngle = 180f
    private val animationDuration = 200L
    val variant = "var5"

    /**
     * Null data is ignored, so the view keeps whatever it showed before.
     */
    override fun setData(data: ZAccordionSnippetDataType3?) {
        if (data == null) return
        snippetData = data
        ViewUtils2.setLayoutConfig(this, data.paddingLayoutConfig)
        ViewUtils2.setTextData(title, data.title)
        ViewUtils2.setTextData(subTitle, data.subtitle)
        ViewUtils2.setIconData(iconView, data.icon)
        // Skips the animation so a freshly bound or recycled view snaps straight to the stored
        // state.
        rotateIcon(data.expanded, true)
    }

    init {
        View.inflate(context, R.layout.layout_accordion_snippet_type_3, this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL

        iconView = findViewById(R.id.icon)
        subTitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)

        // interaction and snippetData are read at tap time, so both can be set after construction;
        // a tap before setData passes null.
        setOnClickListener {
            interaction?.handleAccordionSnippetType3Tap(snippetData)
        }
    }

    // Points the icon up when expanded and down when collapsed
    fun rotateIcon(isExpanded: Boolean, skipAnimation: Boolean) {
        // For example, isExpanded true gives 180f and false gives 0f; this is an absolute target
        // rather than a relative turn, so repeated calls never over-rotate.
        val targetRotation = if (isExpanded) rotationAngle else 0f

        if (skipAnimation) {
            iconView.rotation = targetRotation
        } else {
            iconView.animate()
                .rotation(targetRotation)
                .setDuration(animationDuration)
                .start()
        }
    }


    interface Interaction {
        fun handleAccordionSnippetType3Tap(snippetData: ZAccordionSnippetDataType3?)
    }
}
