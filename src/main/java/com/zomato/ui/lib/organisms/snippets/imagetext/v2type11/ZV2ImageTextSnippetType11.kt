/*
 * Shows a V2ImageTextSnippetDataType11 as an image and a white title inside a rounded, stroked
 * dark card. The init block inflates the layout into this FrameLayout, caches both child views and
 * draws the background once. After that, setData only pushes new image and title data into the
 * cached views, so it can run again each time the view is rebound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV2ImageTextSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<V2ImageTextSnippetDataType11> {

    /**
     * Set once in init from the inflated layout, and reused by every setData call.
     */
    val imageView: ImageView

    val titleView: ZTextView

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_11, this)
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // These are non-null properties, so the layout must contain the ids topImage and title or
        // construction fails.
        imageView = findViewById(R.id.topImage)
        titleView = findViewById(R.id.title)

        // Fill and stroke use grey_900 and grey_700. They are drawn here rather than in setData,
        // so they don't depend on the bound data.
        ViewUtils2.setRoundedStrokeBackground(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_900),
            ViewUtils2.getDimen(R.dimen.sushi_spacing_micro, context),
            ContextCompat.getColor(context, R.color.sushi_grey_700),
            ViewUtils2.getDimen(R.dimen.sushi_spacing_pico, context)
        )
    }

    /**
     * A null argument still runs both helper calls, passing null image data and null title data.
     */
    override fun setData(type: V2ImageTextSnippetDataType11?) {
        val rightImageData = type?.imageData
        ViewUtils2.setImageData(imageView, rightImageData, null)
        // The title is wrapped with a fixed type and a white colour resource, which shows against
        // the grey_900 card background.
        val renderableTextData = ZTextData.create(
            type = 23,
            data = type?.titleData,
            colorResId = R.color.sushi_white
        )
        ViewUtils2.setTextData(titleView, renderableTextData)
    }
}
