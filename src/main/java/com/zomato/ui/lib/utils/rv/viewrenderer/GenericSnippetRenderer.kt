/*
 * Turns ZMultiButtonSnippetType1Data into a row or column of ZButtons inside a list.
 * createViewHolder gives each holder its own MultiButtonView, which shares the renderer's
 * listener. Each setData rebuilds that view's buttons from the bound data, and every tap sends the
 * button's click action to the listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.recycler.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.snippets.Orientation
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

/**
 * Renders a row (or column) of buttons from ZMultiButtonSnippetType1Data; a tap on a button hands
 * its click action to the listener.
 */
class GenericSnippetRenderer(
    private val listener: ActionItemClickListener? = null,
) : SnippetRenderer<ZMultiButtonSnippetType1Data>(ZMultiButtonSnippetType1Data::class.java) {

    /**
     * Each holder gets a new MultiButtonView with the same listener, so every row reports to one
     * place.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZMultiButtonSnippetType1Data> =
        DataViewHolder(MultiButtonView(parent.context, listener))

    /**
     * One button per ButtonData, laid out along the data's orientation (horizontal when none is
     * given) and sharing the space evenly.
     */
    class MultiButtonView(
        context: Context,
        private val listener: ActionItemClickListener?,
    ) : LinearLayout(context), DataBindable<ZMultiButtonSnippetType1Data> {

        // The row fills its parent's width, and its height grows to fit its buttons.
        init {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        override fun setData(t: ZMultiButtonSnippetType1Data?) {
            // A recycled view still holds the buttons of its last bind, so they are cleared first;
            // without this, each rebind would add buttons. Null data leaves the view empty.
            removeAllViews()
            // Only Orientation.vertical stacks the buttons; a null or any other orientation lays
            // them side by side.
            val isVertical = t?.orientation == Orientation.vertical
            orientation = if (isVertical) VERTICAL else HORIZONTAL
            t?.buttons?.forEach { buttonData ->
                val button = ZButton(context)
                button.setButtonData(buttonData)
                button.setOnClickListener {
                    // A tap does nothing when the button has no click action. The flag passed
                    // along is true only when isActionDisabled equals 0, so a null or any other
                    // value gives false.
                    buttonData.clickAction?.let { action ->
                        listener?.onActionItemClicked(action, buttonData.isActionDisabled == 0)
                    }
                }
                val params = if (isVertical) {
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                } else {
                    // A zero width with weight 1 splits the row evenly: three buttons each get a
                    // third.
                    LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                }
                addView(button, params)
            }
        }
    }
}
