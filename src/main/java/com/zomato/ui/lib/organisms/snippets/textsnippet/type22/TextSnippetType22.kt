/*
 * Displays a vertical snippet with a title and one subtitle on the primary surface color, and
 * forwards taps on the whole view to the interaction with the bound item's click action. setData
 * stores the item first, and the click listener reads it at tap time.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class TextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType22Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<TextSnippetType22Data> {
    private val title: StaticTextView
    private val subtitle1: StaticTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.text_snippet_type_22, this)
        // Wraps content in both directions; a parent that adds this view without its own params
        // uses these.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        setOnClickListener {
            interaction?.onTextSnippetType22Clicked(data?.clickAction)
        }
        setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
    }

    /**
     * The renamed JVM setter avoids a clash with setData from DataBindable.
     */
    @set:JvmName("setDataValue")
    var data: TextSnippetType22Data? = null

    override fun setData(data: TextSnippetType22Data?) {
        // Null input is ignored, which keeps the previous binding.
        data ?: return

        this.data = data

        // Alignment falls back to left when titleData or its alignment is null, and subtitle1
        // follows the same rule.
        title.bindTextData(
            data = ZTextData.create(
                24,
                data.titleData,
                color = R.attr.color_text_default,
                alignment = data.titleData?.alignment ?: "left",
            )
        )

        // this.data was just set to data, so this reads the same subtitle1Data.
        subtitle1.bindTextData(
            data = ZTextData.create(
                11,
                this.data?.subtitle1Data,
                color = R.attr.color_base_grey_400,
                alignment = data.subtitle1Data?.alignment ?: "left",
            )
        )
    }
}
