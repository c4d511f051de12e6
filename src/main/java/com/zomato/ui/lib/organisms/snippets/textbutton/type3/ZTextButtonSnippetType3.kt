/*
 * Shows a vertical layout with a title, a subtitle and a button, all inflated once in init.
 * Tapping the button or the whole view forwards an action to an optional Interaction. setData
 * swaps in new TextButtonSnippetDataType3 and renders it. Both click listeners are registered once
 * and read currentData only when a click happens, so no listener is ever rebound.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZTextButtonSnippetType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null,
) : LinearLayout(ctx, attrs, defStyle),
    DataBindable<TextButtonSnippetDataType3> {

    private val button: ZButton
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    /**
     * Both click listeners read this at click time. Each setData call therefore changes what later
     * clicks report.
     */
    var currentData: TextButtonSnippetDataType3? = null

    init {
        orientation = VERTICAL
        inflate(ctx, R.layout.layout_text_button_type_3, this)
        button = findViewById(R.id.button)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)

        // A button tap reaches the interaction only while bound data has non-null buttonData. The
        // clickAction it passes may still be null.
        button.setOnClickListener {
            currentData?.buttonData?.let {
                interaction?.onTextButtonType3ButtonClicked(
                    actionItemData = it.clickAction,
                )
            }
        }

        // A tap on the whole view passes the snippet's own clickAction, or null if nothing has
        // been bound.
        setOnClickListener {
            interaction?.onTextButtonType3Clicked(actionItemData = currentData?.clickAction)
        }
    }

    override fun setData(data: TextButtonSnippetDataType3?) {
        currentData = data
        // currentData is assigned before this null check. A null bind therefore makes clicks
        // report nothing while the earlier text and button stay on screen.
        data ?: return

        titleView.setTextData(
            ZTextData.create(
                14,
                data = data.titleData,
                defaultColorAttr = R.attr.color_text_default,
            ),
        )

        subtitleView.setTextData(
            ZTextData.create(
                13,
                data = data.subtitleData,
                defaultColorAttr = R.attr.color_text_default,
            ),
        )

        button.updateVisibility(data.buttonData, R.dimen.sushi_spacing_macro)
    }

    interface Interaction {
        fun onTextButtonType3Clicked(actionItemData: ActionItemData?)

        fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)
    }
}
