package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image-text type-18 snippet: holds the bound [ImageTextSnippetDataType18] and reports a tap on
 * the card to [interaction] through [ZImageTextType18ClickListener] (kind 0).
 */
class ZImageTextSnippetType18 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ImageTextType18Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType18> {

    @JvmField
    var interaction: ImageTextType18Interaction? = interaction

    @JvmField
    var snippetData: ImageTextSnippetDataType18? = null

    init {
        setOnClickListener(ZImageTextType18ClickListener(this, 0))
    }

    override fun setData(data: ImageTextSnippetDataType18?) {
        snippetData = data
    }
}
