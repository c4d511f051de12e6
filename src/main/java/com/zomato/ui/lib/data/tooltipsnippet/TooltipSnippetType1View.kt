/*
 * Renders a TooltipSnippetType1Data as a vertical tooltip: a triangle pointer plus a rounded text
 * container, both tinted with the same color. The init block inflates the layout and finds the
 * child views once. setData stores the item, styles the views and, when an item with shouldAnimate
 * is bound for the first time, shakes the whole view sideways. Taps go to the optional listener
 * with the item that was last bound.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class TooltipSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: OnTooltipSnippetType1ClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TooltipSnippetType1Data> {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Built on the first animated bind and reused after that; detaching drops it, so the next
     * animated bind builds a new one.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Holds the last item passed to setData, so a tap on an unbound view does nothing.
     */
    internal var data: TooltipSnippetType1Data? = null

    private val triangle: ZTriangle?
    private val titleView: ZTextView?
    private val container: View?

    init {
        inflate(context, R.layout.layout_tooltip_snippet_type_1, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        triangle = findViewById(R.id.tooltip)
        titleView = findViewById(R.id.title)
        container = findViewById(R.id.container)

        setOnClickListener {
            data?.let { listener?.onTooltipSnippetType1Clicked(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator = null
    }

    override fun setData(item: TooltipSnippetType1Data?) {
        data = item
        // The field is updated before the null check, so binding null clears the stored item and
        // stops click callbacks, but the views keep their old content.
        val data = item ?: return

        // Triangle and container both use snippetBgColor with the same grey fallback so the pointer
        // matches the body.
        val titleZTextData = ZTextData.create(23, data.titleData, textColor = R.color.sushi_grey_600)
        ViewUtils.setTextData(titleView, titleZTextData)


        triangle?.setColor(
            ViewUtils.resolveColor(context, data.snippetBgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_700)
        )

        container?.let {
            // Radius and stroke width convert dp values from the data to pixels, or else use
            // dimension resources. The stroke color falls back from the border's first color, to
            // the background color, to white. With no border and an unresolvable snippetBgColor,
            // the stroke is white on a grey_700 fill.
            ViewUtils.setRoundedBackground(
                view = it,
                bgColor = ViewUtils.resolveColor(context, data.snippetBgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_700
                ),
                radius = data.cornerRadius?.let { ViewUtils.dpToPxFloat(it) } ?: resources.getDimension(
                    R.dimen.sushi_spacing_macro
                ),
                strokeWidth = data.snippetBorder?.width?.let { ViewUtils.dpToPx(it) }
                    ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                strokeColor = data.snippetBorder?.colors?.firstOrNull()?.let { ViewUtils.resolveColor(context, it) }
                    ?: ViewUtils.resolveColor(context, data.snippetBgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
            )
        }

        // The flag is stored on the item, so the shake runs once per data instance: rebinding the
        // same item skips it.
        if (data.shouldAnimate == true) {
            if (!data.hasAnimatedView) {
                if (animator == null) {
                    // CycleInterpolator(2f) swings the view about 16px to either side of its
                    // position twice in 500 ms, and it ends where it started.
                    animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, -16f).apply {
                        duration = 500
                        interpolator = CycleInterpolator(2f)
                    }
                }
                // Cancelling first makes a run that is still in progress restart from the
                // beginning.
                animator?.cancel()
                animator?.start()
                data.hasAnimatedView = true
            }
        }
    }

    /**
     * The host implements this to handle taps; it always receives a non-null bound item.
     */
    interface OnTooltipSnippetType1ClickListener {
        fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data)
    }
}
