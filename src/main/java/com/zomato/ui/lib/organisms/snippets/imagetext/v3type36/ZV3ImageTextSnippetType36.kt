/*
 * Right-aligned row that inflates a layout holding an image and a title. It fills both from
 * type-36 data on every non-null setData call and keeps the last bound object in currentData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type36

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZV3ImageTextSnippetType36 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V3ImageTextSnippetDataType36> {

    val imageView: ZRoundedImageView
    val titleView: ZTextView
    var currentData: V3ImageTextSnippetDataType36? = null

    init {
        // The inflate call attaches the layout to this view, so the findViewById lookups below
        // only succeed after it has run.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_36, this)
        // Gravity.RIGHT pushes the inflated children to the right edge of the row.
        gravity = Gravity.RIGHT
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
    }

    /**
     * A null argument returns early and keeps the previous content and currentData. Otherwise the
     * data is stored and both children are rebound.
     */
    override fun setData(data: V3ImageTextSnippetDataType36?) {
        data ?: return
        currentData = data
        ViewUtils2.loadImage(imageView, data.imageData)
        titleView.setZTextData(
            ZTextData.create(
                size = 1,
                textData = data.titleData,
                color = R.color.sushi_grey_500
            )
        )
    }
}
