/*
 * Builds a horizontal row of TextCounterDigitView cells separated by placeholder dot texts and
 * animates digit changes. setData stores the data and rebuilds the row from noOfDigit. Each cell
 * is styled through a TextSwitcherCustomViewData that wraps the same data as its counterData, and
 * the row then shows currentTimeText. setUpdatedText can be called later on its own to push new
 * text; it writes the text into the stored data and animates only the cells whose text changed.
 */
package com.zomato.ui.lib.snippets.customtextswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.view.children
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TextSwitcherCustomContainerData
import com.zomato.ui.lib.data.TextSwitcherCustomViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.SnippetType79ViewFactory
import com.zomato.ui.lib.organisms.snippets.timer.type8.TextCounterWithDotsData

class TextCounterWithDotsView : LinearLayout, DataBindable<TextCounterWithDotsData> {

    /**
     * Passed straight to LayoutParams, so it is a width in pixels for each digit cell.
     */
    val defaultSwitcherWidth = 70
    val microSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    var dotsData: TextCounterWithDotsData? = null

    /**
     * One animation pair is shared by every digit switcher; each slide lasts 150 ms.
     */
    val inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom).apply {
        duration = 150
    }
    val outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top).apply {
        duration = 150
    }
    /**
     * Each lazy params object is built once and reused for every child across rebuilds; every
     * digit except the last gets a right margin, and each dot is spaced on both sides.
     */
    private val switcherViewLayoutParams by lazy {
        LayoutParams(defaultSwitcherWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            rightMargin = microSpacing
        }
    }
    private val switcherViewLastItemLayoutParams by lazy {
        LayoutParams(defaultSwitcherWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {}
    }
    private val dotViewLayoutParams by lazy {
        LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
                rightMargin = context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_pico
                )
                leftMargin = context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_pico
                )
            }
    }
    val rootLayout: LinearLayout?

    constructor(context: Context) : this(context, null)

    /**
     * DEFAULT_FLAG is 0, which matches passing no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAG)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val root: View =
            inflate(context, R.layout.layout_text_counter_with_dots, this)
        orientation = LinearLayout.HORIZONTAL
        // Children are added to this inflated container, not directly to the outer LinearLayout.
        rootLayout = root.findViewById(R.id.root_layout)
    }

    /**
     * Reads placeHolderText from dotsData, so dotsData must be assigned before the row is built.
     */
    private fun getDotsView(): StaticTextView {
        return StaticTextView(context).apply {
            StaticViewBinder.bindTextData(this, ZTextData.create(14, dotsData?.placeHolderText))
        }
    }

    override fun setData(data: TextCounterWithDotsData?) {
        // Null data is ignored, which leaves the current row and dotsData unchanged.
        if (data == null) return
        dotsData = data

        // Without noOfDigit, three cells are built; zero or less builds none, and setUpdatedText
        // then returns early.
        val noOfDigit = data.noOfDigit ?: 3
        rootLayout?.removeAllViews()
        for (i in 0 until noOfDigit) {
            val switcherViewData = TextSwitcherCustomViewData(
                bottomContainer = TextSwitcherCustomContainerData(
                    counterData = dotsData
                )
            )
            // The factory is set before setData so that the switcher has both children to style;
            // each cell is tagged "Counter:i".
            val switcherView = TextCounterDigitView(context).apply {
                textSwitcherView.tag = "Counter:$i"
                textSwitcherView.setFactory(SnippetType79ViewFactory(context, 2))
                textSwitcherView.outAnimation = outAnimation
                textSwitcherView.inAnimation = inAnimation
                setData(switcherViewData)
                val pico = ViewUtils2.toPixels(4)
                setPadding(pico, pico, pico, pico)
            }
            rootLayout?.addView(
                switcherView,
                if (i == noOfDigit - 1) switcherViewLastItemLayoutParams else switcherViewLayoutParams
            )

            // Dots go only between cells: for 3 digits the children are cell, dot, cell, dot,
            // cell.
            if (i != (noOfDigit - 1)) {
                rootLayout?.addView(getDotsView(), dotViewLayoutParams)
            }
        }

        setUpdatedText(dotsData?.currentTimeText)
    }

    fun setUpdatedText(currentTimeText: Array<String>?) {
        // Stored even when the counts below do not match, and it mutates the object that was
        // passed to setData.
        dotsData?.currentTimeText = currentTimeText

        // Counts digit cells only; with 3 cells a 3-entry array is applied, while 2 entries or a
        // null array (size taken as 0) leave the text unchanged.
        val textViewCount = rootLayout
            ?.children
            ?.count { it is TextCounterDigitView }

        // Digits are only updated when every digit view has a matching text entry
        if (textViewCount == null || textViewCount == 0
            || textViewCount != dotsData?.currentTimeText?.size ?: 0
        ) return

        // index counts only digit cells, so the dots between them do not shift it, and entry i
        // goes to the i-th cell from the left.
        var index = 0

        rootLayout?.let {
            for (childView in it.children) {
                if (childView is TextCounterDigitView) {
                    val update = childView.textSwitcherView.currentView as? ZTextView
                    val curText = update?.text
                    // A changed entry goes through setText, which shows it on the next child with
                    // the slide animations; an unchanged entry is set again on the current child
                    // with no animation.
                    if (dotsData?.currentTimeText?.get(index) != curText) {
                        childView.textSwitcherView.setText(dotsData?.currentTimeText?.get(index))
                    } else {
                        childView.textSwitcherView.setCurrentText(curText)
                    }
                    index++
                }
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }

}
