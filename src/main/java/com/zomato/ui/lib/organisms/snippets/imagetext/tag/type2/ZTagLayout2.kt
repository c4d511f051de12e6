/*
 * Shows one tag as a clickable, padded row with a left image, a title and a subtitle, drawn over a
 * rounded background with a border. The constructor inflates the layout once, then caches the
 * child views, the corner radius and the stroke width. setData fills the views and redraws the
 * background each time new data is bound. A click passes the listener whichever item was last
 * bound, or null if setData has not been called yet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZTagLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: OnTagClickListener? = null
) : LinearLayout(context, attrs, defStyle), DataBindable<ZTagLayoutItemDataType2> {

    interface OnTagClickListener {
        fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?)
    }

    private val leftImageView: ImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    val radius: Float
    val strokeWidth: Int

    var itemData: ZTagLayoutItemDataType2? = null

    init {
        View.inflate(context, R.layout.layout_text_tag_type2_item, this)
        leftImageView = findViewById(R.id.leftImage)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        radius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        strokeWidth = ViewUtils2.getDimensionPixelOffset(R.dimen.border_stroke_width, context)
        // Padding uses the same dimension as the corner radius, so the content is inset by the
        // radius on every side.
        val padding = resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
        setPadding(padding, padding, padding, padding)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The lambda reads itemData when the click happens, not when the listener is set, so it
        // always reports the latest bound data.
        setOnClickListener { interaction?.onTagLayoutType2Clicked(itemData) }
    }

    override fun setData(data: ZTagLayoutItemDataType2?) {
        itemData = data
        ViewUtils2.setImageData(leftImageView, data?.imageData, null)
        ViewUtils2.setTextData(titleView, data?.titleData)
        ViewUtils2.setTextData(subtitleView, data?.subtitleData)
        // The theme's windowBackground is used when there is no data, no bgColorData, or getColor
        // returns null.
        val bg = data?.bgColorData?.getColor(context) ?: ViewUtils2.getColorFromAttr(android.R.attr.windowBackground, context)
        // The border falls back to a fixed grey in the same three cases.
        val outline = data?.borderColorData?.getColor(context) ?: resources.getColor(R.color.sushi_grey_300)

        // Rounded background with the same radius on all corners and a border
        ViewUtils2.setRoundedBackground(
            this,
            bg,
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            outline,
            strokeWidth,
            null,
            null
        )
    }
}
