package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * View of the v3 image-text type-18 snippet, created by [V3ImageTextViewRendererType18]; it keeps
 * the bound [V3ImageTextSnippetDataType18] in [snippetData].
 */
class V3ImageTextSnippetType18 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType18> {

    var snippetData: V3ImageTextSnippetDataType18? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType18?) {
        snippetData = t
    }
}
