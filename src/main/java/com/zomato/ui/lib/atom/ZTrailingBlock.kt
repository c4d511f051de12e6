package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ZTrailingBlockData

/**
 * The small block at the end of a restaurant card (such as an offer or a rating): a background
 * image (id bg_image) under a title and a subtitle, on the block's background colour and border.
 * A tap runs nothing by itself; the card reads the block's data for its click.
 */
class ZTrailingBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZTrailingBlockData> {

    /** The data last bound, or null before the first bind. */
    var currentData: ZTrailingBlockData? = null
        private set

    private val bgImage = ZRoundedImageView(context).apply { id = R.id.bg_image }
    private val titleView = ZTextView(context).apply { id = R.id.title; gravity = Gravity.CENTER }
    private val subtitleView = ZTextView(context).apply { id = R.id.subtitle1; gravity = Gravity.CENTER }

    init {
        minimumWidth = resources.getDimensionPixelSize(R.dimen.trailing_block_min_width)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.trailing_block_min_height)
        addView(bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(titleView)
            addView(subtitleView)
        }
        addView(texts, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    override fun setData(t: ZTrailingBlockData?) {
        currentData = t
        if (t == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        ViewUtils2.setTextData(titleView, ZTextData.create(type = 24, textData = t.title))
        ViewUtils2.setTextData(subtitleView, ZTextData.create(type = 12, textData = t.subtitle1))
        if (t.bgImage != null) {
            bgImage.visibility = View.VISIBLE
            ViewUtils2.setImageData(bgImage, t.bgImage)
        } else {
            bgImage.visibility = View.GONE
        }
        val bgColor = ViewUtils2.getColorFromData(context, t.bgColor)
        val borderColor = ViewUtils2.getColorFromData(context, t.borderColor)
        if (bgColor != null || borderColor != null) {
            val drawable = android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
                bgColor?.let { setColor(it) }
                borderColor?.let { setStroke(resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), it) }
            }
            background = drawable
        } else {
            background = null
        }
    }
}
