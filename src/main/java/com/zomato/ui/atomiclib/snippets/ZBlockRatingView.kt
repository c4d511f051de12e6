/*
 * Fills a horizontal rating row with a font star icon, a title and a subtitle from a
 * BlockRatingItemData. A null item hides the row.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.R

class ZBlockRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    interaction: BlockRatingInteraction? = null

) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // The interaction is not retained; reads always return null.
    val interaction: BlockRatingInteraction?
        get() = null

    /**
     * inflate with a non-null parent attaches the layout and returns the parent, so rootView is
     * this view. Toggling its visibility shows or hides the whole component. It must be declared
     * before the findViewById fields that read it.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.block_rating_view, this)
    private val fontIconView: ZIconFontTextView = rootView.findViewById(R.id.ratingStarItemFont)
    private val titleView: ZTextView = rootView.findViewById(R.id.ratingStarItemTitle)
    private val subtitleView: ZTextView = rootView.findViewById(R.id.ratingSubtitle)
    private val subtitleSeparator: ZSeparator = rootView.findViewById(R.id.ratingSubtitleSeparator)

    interface BlockRatingInteraction {}

    fun setRatingSnippetData(data: BlockRatingItemData?) {
        data?.run {
            rootView.visibility = View.VISIBLE
            // also mutates the caller's iconData in place: a non-null starBgColor overwrites its
            // color, which persists on the data object. When iconData is null, null is passed on
            // to setIconData.
            val icon = iconData?.also {
                it.color = starBgColor ?: it.color
            }
            ViewUtils2.setIconData(fontIconView, icon)

            // Fixed star icon size on screens up to 400 dpi
            if (context.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_400) {
                // For example, a 320 dpi screen gets the dimen_14 pixel size, while a 480 dpi
                // screen keeps whatever size setIconData or the layout gave the icon.
                fontIconView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.dimen_14)
                )
            }

            ViewUtils2.setTextData(
                titleView,
                ZTextData.create(
                    textType = 33,
                    text = titleData,
                    textColorRes = R.color.sushi_grey_900,
                ))

            // A fresh TextData is built from the subtitle's text, color and font, so a null
            // subtitleData yields a TextData with all three null.
            ViewUtils2.setTextData(
                subtitleView,
                ZTextData.create(
                        textType = 23,
                        text = TextData(subtitleData?.text, subtitleData?.color, subtitleData?.font),
                        textColorRes = R.color.sushi_grey_500,
                    ))
        } ?: run { rootView.visibility = View.GONE }
    }
}
