/*
 * Compact rating row that shows a title, a subtitle and an optional star image, inflated from
 * text_rating_view. Init sets the star drawable once. setRatingSnippetData fills the texts with
 * type codes 33 and 13, toggles the star from showStarDrawable, and hides the whole view when
 * given null.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.R

class ZTextRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val rootView: View
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val starImage: ZRoundedImageView

    init {
        // Inflating with this as the root attaches the layout and returns this view, so rootView
        // is the view itself and hiding it hides the whole component.
        rootView = LayoutInflater.from(context).inflate(R.layout.text_rating_view, this)
        titleView = rootView.findViewById(R.id.ratingStarItemTitle)
        subtitleView = rootView.findViewById(R.id.ratingStarItemSubtitle)
        starImage = rootView.findViewById(R.id.ratingStar)

        val image = resources.getDrawable(R.drawable.feedback_rating_star)
        starImage.setImageDrawable(image)
    }

    fun setRatingSnippetData(data: TextRatingItemData?) {
        if (data != null) {
            // The view is made visible again on every non-null bind because an earlier null bind
            // may have hidden it.
            rootView.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                titleView,
                ZTextData.create(
                    33,
                    data.title
                )
            )
            ViewUtils2.setTextData(
                subtitleView,
                ZTextData.create(
                    13,
                    data.subtitle
                )
            )
            // Only an explicit true shows the star; false or null hides it with GONE.
            if (data.showStarDrawable == true) starImage.visibility = View.VISIBLE else starImage.visibility = View.GONE
        } else {
            rootView.visibility = View.GONE
        }
    }

}
