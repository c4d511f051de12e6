/*
 * Shows one item as a single-line title next to a star rating bar. The user's choice is written
 * into that item's starRating. The parent rebuilds rows from data on every redraw, so this
 * write-back is what lets setData restore the stars on a new row instance.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.AnimationHelper

class AddRatingSnippetType3Child @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataBindable<AddRatingSnippetType3ChildData> {
    private val dishTitle: StaticTextView
    private val ratingBar: FeedbackRatingBar
    private var data: AddRatingSnippetType3ChildData? = null
    private val ratingKey = "rating"

    init {
        LayoutInflater.from(context).inflate(R.layout.add_rating_snippet_type_3_child, this, true)
        dishTitle = findViewById(R.id.dish_title)
        ratingBar = findViewById(R.id.rating_bar)
        ratingBar.setOnRatingChangeListener(object : FeedbackRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(rating: Int) {
                // This local shadows the data field, which is why the write-back below has to
                // qualify it with this@AddRatingSnippetType3Child.
                val data = data?.starRating
                AtomicLibInit.createTrackingProvider()
                    ?.trackWithDataProvider(data)
                ratingBar.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                // The rating is stored on the shared item object so that a later rebuild of the
                // list shows the same number of stars.
                this@AddRatingSnippetType3Child.data?.starRating?.preSelectedRating = rating
                // Ratings are used as 1-based star positions, so a rating of 3 animates child
                // index 2 of the bar.
                AnimationHelper(null).playPressAnimation(ratingBar.getChildAt(rating - 1))
            }
        })
    }
    val JUMBO_KEY_RATING: String
        get() = ratingKey

    override fun setData(data: AddRatingSnippetType3ChildData?) {
        data ?: return
        this.data = data

        StaticViewBinder.setTextData(
            dishTitle,
            ZTextData.create(
                type = 24,
                text = data.childTitle,
                textColor = R.color.sushi_grey_700,
                maxLines = 1
            )
        )

        // A rating is applied only when one is present. Without one the bar is left as it was
        // inflated.
        val selectedRating = this.data?.starRating?.preSelectedRating?.toInt()
        if (selectedRating != null) {
            ratingBar.setRating(selectedRating)
        }
    }
}
