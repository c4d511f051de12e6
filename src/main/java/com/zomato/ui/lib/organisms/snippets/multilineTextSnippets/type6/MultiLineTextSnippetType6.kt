package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applySeparatorConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultiLineTextSnippetType1

/**
 * Multiline text snippet of type 6: a top container (title, two subtitles, a button and a bottom
 * separator), a middle container whose rows of [MultiLineTextSnippetType1] open and close under a
 * header with a rotating end icon ([Type6ClickListener]), and a coloured bottom strip. The rows show
 * while the middle container's `isExpanded` is 1.
 */
class MultiLineTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultiLineTextSnippetDataType6> {

    companion object {
        /** Rotation of the middle container's end icon while its rows show. */
        const val EXPANDED_ROTATION = 180f

        /** Milliseconds of the open and close animation per dp of the rows' height. */
        const val DEFAULT_COUNT = 1L
    }

    private val topTitle = ZTextView(context)
    private val topSubtitle1 = ZTextView(context)
    private val topSubtitle2 = ZTextView(context)
    private val topButton = ZButton(context)
    private val topSeparator = ZSeparator(context)
    private val midTitle = ZTextView(context)
    private val midEndIcon = ZIconFontTextView(context)
    private val midHeader = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val midItems = LinearLayout(context).apply { orientation = VERTICAL }
    private val bottomTitle = ZTextView(context)

    private var currentData: MultiLineTextSnippetDataType6? = null
    private var expandAnimator: ValueAnimator? = null

    init {
        orientation = VERTICAL
        addView(topTitle)
        addView(topSubtitle1)
        addView(topSubtitle2)
        addView(topButton)
        addView(topSeparator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        midHeader.addView(midTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        midHeader.addView(midEndIcon)
        addView(midHeader, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(midItems, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(bottomTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(t: MultiLineTextSnippetDataType6?) {
        currentData = t
        t ?: return
        val top = t.topContainer
        ViewUtils2.setTextData(topTitle, top?.title)
        ViewUtils2.setTextData(topSubtitle1, top?.subtitle1)
        ViewUtils2.setTextData(topSubtitle2, top?.subtitle2)
        topButton.setButtonData(top?.bottomButton)
        topSeparator.visibility = if (top?.bottomSeparator != null) View.VISIBLE else View.GONE
        topSeparator.applySeparatorConfig(top?.bottomSeparator)

        val mid = t.midContainer
        midHeader.visibility = if (mid != null) View.VISIBLE else View.GONE
        ViewUtils2.setTextData(midTitle, mid?.title)
        ViewUtils2.setIconData(midEndIcon, mid?.endIcon)
        midItems.removeAllViews()
        mid?.textList?.forEach { item ->
            val row = MultiLineTextSnippetType1(context)
            row.setData(item)
            midItems.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        midEndIcon.setOnClickListener(Type6ClickListener(t, this, 0))
        midHeader.setOnClickListener(Type6ClickListener(t, this, 1))
        updateExpandState(t, false)

        val bottom = t.bottomContainer
        ViewUtils2.setTextData(bottomTitle, bottom?.title)
        ViewUtils2.getColorFromData(context, bottom?.bgColor)?.let { bottomTitle.setBackgroundColor(it) }
            ?: bottomTitle.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    /**
     * Shows the middle container's rows when its `isExpanded` is 1 and hides them otherwise, turning
     * the end icon to match. With [animate] the rows' height and the icon move over
     * [DEFAULT_COUNT] ms per dp of the rows' height.
     */
    fun updateExpandState(data: MultiLineTextSnippetDataType6, animate: Boolean) {
        val expanded = data.midContainer?.isExpanded == 1
        expandAnimator?.cancel()
        midEndIcon.animate().cancel()
        val rotation = if (expanded) EXPANDED_ROTATION else 0f
        if (!animate || !isLaidOut) {
            midItems.layoutParams = midItems.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            midItems.visibility = if (expanded) View.VISIBLE else View.GONE
            midEndIcon.rotation = rotation
            return
        }
        midItems.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val fullHeight = midItems.measuredHeight
        val from = if (expanded) 0 else midItems.height
        val to = if (expanded) fullHeight else 0
        val duration = Type6DensityConverter(midItems, if (expanded) 0 else 1).invoke(fullHeight) as Long
        midItems.visibility = View.VISIBLE
        midEndIcon.animate().rotation(rotation).setDuration(duration).start()
        expandAnimator = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener { animation ->
                midItems.layoutParams = midItems.layoutParams.apply { height = animation.animatedValue as Int }
            }
            doOnEnd(expanded)
            start()
        }
    }

    /** At the end of the animation the rows wrap their content again, or leave the layout. */
    private fun ValueAnimator.doOnEnd(expanded: Boolean) {
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                midItems.layoutParams = midItems.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                midItems.visibility = if (expanded) View.VISIBLE else View.GONE
            }
        })
    }
}
