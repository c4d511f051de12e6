/*
 * Inflates a vertical text snippet and binds a TextSnippetType13Data to its title, subtitle and
 * right tag. The constructor finds the child views once and sets one click listener that forwards
 * whatever data is current. setData must run before a click sends anything other than null, and it
 * stores the data first because the title's width rule reads it back from currentData.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toGravity
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class TextSnippetType13View : LinearLayout, DataBindable<TextSnippetType13Data> {
    /**
     * Stays null until the first non-null setData, so an early click reports null.
     */
    var currentData: TextSnippetType13Data? = null
    val interaction: TextSnippetType13Interaction?

    // Used when the data carries no layout config of its own
    private val defaultLayoutConfig = LayoutConfigData(
        paddingStart = R.dimen.sushi_spacing_base,
        paddingEnd = R.dimen.sushi_spacing_base,
        paddingTop = R.dimen.sushi_spacing_base,
        paddingBottom = R.dimen.sushi_spacing_base,
    )

    private val rightTagView: ZTag
    private val titleView: ZTextView
    private val subtitleView: ZTextView

    /**
     * Generates overloads that drop trailing defaulted parameters, but interaction has no default,
     * so every overload still takes it.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: TextSnippetType13Interaction?
    ) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction

        View.inflate(context, R.layout.layout_text_snippet_type_13, this)

        rightTagView = findViewById(R.id.right_tag)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

        // Reads currentData when clicked, not when registered, so it always reports the most
        // recently bound data.
        setOnClickListener {
            interaction?.onTextSnippetType13Clicked(currentData)
        }
    }

    override fun setData(data: TextSnippetType13Data?) {
        // A null bind keeps the previous data and view state unchanged.
        if (data == null) return
        currentData = data

        // The padding defaults apply only when the data's config is null, not field by field.
        val layoutConfigDataFinal = data.layoutConfigData ?: defaultLayoutConfig
        applyLayoutConfig(this, layoutConfigDataFinal)

        titleView.apply {
            setTextData(
                ZTextData.create(
                    type = 13,
                    text = data.title,
                    textColor = R.color.sushi_grey_700
                )
            )
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            // A title without alignment falls back to start alignment.
            gravity = data.title?.alignment?.toGravity() ?: Gravity.START
            // isWrap true gives a content-width title, while false or null stretches it to the
            // parent's width; CENTER here is the title's gravity inside the layout, which only
            // shows when it wraps.
            layoutParams = LinearLayout.LayoutParams(
                if(this@TextSnippetType13View.currentData?.isWrap == true)
                    LinearLayout.LayoutParams.WRAP_CONTENT
                else
                    LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }

        subtitleView.apply {
            setTextData(
                ZTextData.create(
                    type = 12,
                    text = data.subtitle,
                    textColor = R.color.sushi_grey_500
                )
            )
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            gravity = data.subtitle?.alignment?.toGravity() ?: Gravity.START
        }

        // The tag's binding and visibility are left to ZTag.bindIfTextPresent.
        ZTag.bindIfTextPresent(rightTagView, data.rightTag)
    }
}
