package com.zomato.ui.lib.organisms.snippets.calculation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.sushilib.atoms.views.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

/**
 * One calculation row built in code: title and subtitle stacked on the left, the amount on the
 * right. The whole row is clickable only when the data carries a click action; the tap is routed
 * through [ClickDispatchListener] branch 16, which reports [data] to [interaction].
 */
class CalculationSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CalculationSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZCalculationsSnippetDataType1> {

    var data: ZCalculationsSnippetDataType1? = null
        private set

    private val title: ZTextView = ZTextView(context)
    private val subtitle: ZTextView = ZTextView(context)
    private val rightTitle: ZTextView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding / 2, padding, padding / 2)

        val left = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }
        addView(left, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        rightTitle.gravity = Gravity.END
    }

    /** A null value leaves the previous binding in place. */
    override fun setData(data: ZCalculationsSnippetDataType1?) {
        data ?: return
        this.data = data
        setTextData(title, data.titleData)
        setTextData(subtitle, data.subtitleData)
        setTextData(rightTitle, data.rightTitleData)
        if (data.clickAction != null) {
            setOnClickListener(ClickDispatchListener(this, 16))
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }
}
