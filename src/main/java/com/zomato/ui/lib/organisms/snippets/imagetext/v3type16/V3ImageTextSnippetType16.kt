package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider

/**
 * V3 image-text type-16 snippet: a single button. A tap on it tracks the button's data
 * (ZV2ImageTextSnippetType65ValueProvider, kind 3) and goes to [interaction] with the bound data
 * (ImageTextSnippetClickListener, kind 22); the host falls back to the data's click action when the
 * button has none.
 */
class V3ImageTextSnippetType16 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val interaction: ButtonClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType16> {

    @JvmField
    var snippetData: V3ImageTextSnippetDataType16? = null

    private val button: ZButton

    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_v3_image_text_snippet_type_16, this)
        button = findViewById(R.id.button)
        ViewUtils2.setClickListenerWithTracking(
            button,
            ZV2ImageTextSnippetType65ValueProvider(this, 3),
            ImageTextSnippetClickListener(this, 22)
        )
    }

    /** A null item is ignored: the button keeps the previous bind. */
    override fun setData(data: V3ImageTextSnippetDataType16?) {
        data ?: return
        snippetData = data
        // The button hides itself when the data has none.
        button.setButtonData(data.buttonData)
    }

    /** What the host of type-16 snippets hears: a tap on the button, with the bound data. */
    interface ButtonClickListener {
        fun onV3ImageTextSnippetType16ButtonClick(snippetData: V3ImageTextSnippetDataType16?)
    }
}
