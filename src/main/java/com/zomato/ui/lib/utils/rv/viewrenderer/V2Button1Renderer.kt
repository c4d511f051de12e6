/*
 * Renders text button items with a view built in code rather than inflated: the renderer makes one
 * V2Button1View per holder, and each bind stores the item in that view before filling its texts
 * and button. Both tap handlers are set once at construction and read the stored item when tapped,
 * so they act on the item bound last; with no item or no interaction a tap does nothing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.ZTextButtonSnippetType3

/**
 * Renders a text button item: title, subtitle, the button and the line under it, stacked.
 */
class V2Button1Renderer(
    private val interaction: ZTextButtonSnippetType3.Interaction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<ZTextButton1Data>(ZTextButton1Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTextButton1Data> =
        DataViewHolder(V2Button1View(parent.context, interaction))

    /**
     * The stacked view of one text button item; a tap on the item hands its click action to the
     * interaction, a tap on the button hands on the button's own action.
     */
    class V2Button1View(
        context: Context,
        private val interaction: ZTextButtonSnippetType3.Interaction?,
    ) : LinearLayout(context), DataBindable<ZTextButton1Data> {

        private val title = ZTextView(context)
        private val subtitle = ZTextView(context)
        private val button = ZButton(context)
        private val buttonDescription = ZTextView(context)
        // The item last passed to setData; it is null before the first bind or after a null bind,
        // and then both taps pass null actions.
        private var currentData: ZTextButton1Data? = null

        init {
            orientation = VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Children are added in this order, which is their top-to-bottom order in the vertical
            // stack.
            addView(title)
            addView(subtitle)
            addView(button)
            addView(buttonDescription)
            setOnClickListener {
                interaction?.onTextButtonType3Clicked(currentData?.textButton1Data?.clickAction)
            }
            button.setOnClickListener {
                interaction?.onTextButtonType3ButtonClicked(
                    currentData?.textButton1Data?.buttonData?.clickAction,
                )
            }
        }

        override fun setData(t: ZTextButton1Data?) {
            // Stored first, so taps after this bind report this item's actions even when its
            // fields are null.
            currentData = t
            val data = t?.textButton1Data
            ViewUtils2.setTextDataOrHide(title, ZTextData.create(textData = data?.titleData))
            ViewUtils2.setTextDataOrHide(subtitle, ZTextData.create(textData = data?.subtitleData))
            ViewUtils2.setTextDataOrHide(
                buttonDescription,
                ZTextData.create(textData = data?.buttonDescription),
            )
            // A null item or a null textButton1Data passes null button data here, just as the
            // texts above get null text data.
            button.setButtonData(data?.buttonData)
        }
    }
}
