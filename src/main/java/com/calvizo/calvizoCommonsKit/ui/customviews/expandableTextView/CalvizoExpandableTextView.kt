package com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.R

/**
 * A vertical text block that shows at most [maxCollapsedLines] lines until it is expanded. Its
 * layout holds the text (id expandable_text) and the expand/collapse button (id expand_collapse);
 * the button shows only when the text is longer than the collapsed height, and tapping it grows or
 * shrinks the block, rotating the button's arrow with it. The collapsed state survives [setText],
 * so a rebound answer keeps the state the user chose.
 */
class CalvizoExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var maxCollapsedLines: Int = DEFAULT_MAX_COLLAPSED_LINES
    var animationDuration: Long = DEFAULT_ANIMATION_DURATION

    private var textView: TextView? = null
    private var toggleButton: ImageButton? = null
    private var collapsed = true
    private var relayout = false
    private var animating = false
    private var collapsedHeight = 0
    private var textHeightWithMaxLines = 0
    private var marginBetweenTextAndBottom = 0

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        textView = findViewById(R.id.expandable_text)
        toggleButton = findViewById(R.id.expand_collapse)
        toggleButton?.setOnClickListener(this)
        updateToggleState()
    }

    /** The text now shown; an empty block hides itself. */
    fun getText(): CharSequence = textView?.text ?: ""

    fun setText(text: CharSequence?) {
        relayout = true
        textView?.text = text
        visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        requestLayout()
    }

    fun isCollapsed(): Boolean = collapsed

    override fun onClick(view: View?) {
        val button = toggleButton ?: return
        if (button.visibility != VISIBLE || animating) return
        collapsed = !collapsed
        updateToggleState()
        val startHeight = height
        val endHeight = if (collapsed) {
            collapsedHeight
        } else {
            height + textHeight() - (textView?.height ?: 0)
        }
        animating = true
        ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = animationDuration
            addUpdateListener { animator ->
                val newHeight = animator.animatedValue as Int
                textView?.maxHeight = newHeight - marginBetweenTextAndBottom
                layoutParams?.height = newHeight
                requestLayout()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    animating = false
                    // Gives the height back to the layout once the change has run.
                    layoutParams?.height = LayoutParams.WRAP_CONTENT
                    textView?.maxHeight = Int.MAX_VALUE
                    if (collapsed) textView?.maxLines = maxCollapsedLines
                    requestLayout()
                }
            })
            if (!collapsed) textView?.maxLines = Int.MAX_VALUE
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = textView
        if (!relayout || visibility == GONE || text == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        relayout = false
        // Measures the whole text first to learn whether it needs the button at all.
        toggleButton?.visibility = GONE
        text.maxLines = Int.MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (text.lineCount <= maxCollapsedLines) return

        textHeightWithMaxLines = textHeight()
        if (collapsed) text.maxLines = maxCollapsedLines
        toggleButton?.visibility = VISIBLE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (collapsed) {
            post {
                marginBetweenTextAndBottom = height - text.height
            }
            collapsedHeight = measuredHeight
        }
    }

    private fun textHeight(): Int {
        val text = textView ?: return 0
        val layout = text.layout ?: return text.measuredHeight
        return layout.getLineTop(text.lineCount) + text.compoundPaddingTop + text.compoundPaddingBottom
    }

    private fun updateToggleState() {
        toggleButton?.rotation = if (collapsed) 0f else 180f
    }

    companion object {
        const val DEFAULT_MAX_COLLAPSED_LINES = 3
        const val DEFAULT_ANIMATION_DURATION = 300L
    }
}
