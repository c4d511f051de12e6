/*
 * Shows a title and subtitle from TextImageTagData on a card that setType sizes to a square and
 * rounds into a circle. The init block inflates the layout, looks up both text views and applies
 * SMALL styling. setData then fills the text and picks the background colour. setType can be
 * called again to restyle the card. Its resize only takes effect once layout params exist, and
 * they are usually still null during init.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.cardview.widget.CardView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.applyTextType
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.TextImageTagData

class CalorieInfoCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defRes: Int = 0
) : CardView(context, attrs, defStyle) {

    enum class Size {
        SMALL,
        MEDIUM
    }

    @JvmField
    val titleView: StaticTextView?
    @JvmField
    val subtitleView: StaticTextView?

    interface CalorieInfoCardListener {

    }

    // The listener is not stored; the getter always returns null.
    var listener: CalorieInfoCardListener?
        get() = null
        set(value) {}

    init {
        inflate(context, R.layout.calorie_info_card_layout, this)

        titleView = findViewById(R.id.imageTagTitle)
        subtitleView = findViewById(R.id.imageTagSubtitle)

        foregroundGravity = Gravity.CENTER
        cardElevation = ViewUtils.getDimension(R.dimen.sushi_spacing_pico, context).toFloat()

        setType(Size.SMALL)
    }

    fun setData(data: TextImageTagData?) {
        // Null data hides the card entirely; any non-null data makes it visible again.
        if (data == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        val title = data.title?.text
        val subtitle = data.subtitle?.text

        // When both texts are null, the views keep whatever text they showed before.
        if (title != null || subtitle != null) {
            titleView?.setText(title)
            subtitleView?.setText(subtitle)
        }

        val context = context
        // Falls back to the primary surface colour token when the tag colour data yields no
        // colour.
        val bgColor = ViewUtils.getColorFromData(context, data.tagColorData)
                ?: ViewUtils.getColorFromToken(getContext(), ColorToken.COLOR_SURFACE_PRIMARY)
        setCardBackgroundColor(bgColor)
    }

    fun setType(type: Size) {
        // Text type ids for the title
        titleView?.let {
            // The title text type id depends on the size; the subtitle always uses one fixed id.
            applyTextType(
                it,
                when (type) {
                    Size.SMALL -> 34
                    Size.MEDIUM -> 35
                }
            )
        }

        subtitleView?.run {
            applyTextType(this, 21)
            setTextSize(this@CalorieInfoCardView.resources.getDimensionPixelOffset(when (type) {
                Size.SMALL -> R.dimen.sushi_textsize_050
                Size.MEDIUM -> R.dimen.sushi_textsize_100
            }))
        }

        val height = when (type) {
            Size.SMALL -> 40
            Size.MEDIUM -> 46
        }

        // Converts the dp size to pixels with the system density, so density 3 gives SMALL 120 px;
        // that value sets both width and height.
        val width = (Resources.getSystem().displayMetrics.density * height).toInt()
        val layoutParams = layoutParams
        if (layoutParams != null) {
            layoutParams.height = width
            layoutParams.width = width
            this.layoutParams = layoutParams
            // A radius of half the side turns the square into a circle; for example, 120 px gives
            // 60.
            radius = (Math.max(width, width) / 2).toFloat()
        }
    }
}
