/*
 * Shows a star rating bar with a header that follows the chosen rating. One header line slides
 * between texts in a TextSwitcher, a second line is rebound directly, and a Lottie animation can
 * be loaded from a URL. The constructor sets up the switcher and gives the bar a listener that
 * holds this view. setData stores the data, fills the header for the preselected rating and sets
 * the bar.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextSwitcher
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R

class AddRatingSnippetType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RatingChangedCallback? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<AddRatingSnippetType1Data> {

    val ratingTag = "rating"
    val maxRating = 5
    val maxRatingLottie: ZLottieAnimationView
    private val subtitle1Switcher: TextSwitcher
    private val subtitle2View: StaticTextView
    val ratingBar: FeedbackRatingBar

    var data: AddRatingSnippetType1Data? = null
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.add_rating_snippet_type_1, this, true)

        ratingBar = findViewById(R.id.rating_bar)
        maxRatingLottie  = findViewById(R.id.max_rating_lottie)
        subtitle1Switcher = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)

        // A ViewSwitcher accepts at most two children and setFactory adds two of its own, so any
        // children from the layout are removed first.
        subtitle1Switcher.removeAllViews()
        subtitle1Switcher.setFactory (RatingSnippetViewFactory(this, 0))
        subtitle1Switcher.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        subtitle1Switcher.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)

        ratingBar.setOnRatingChangeListener(RatingSelectionListener(this))
    }

    /**
     * currentRating is 1-based, so rating 3 reads entry 2. Ratings below 1, ratings past the end
     * of the list and a null list fail the range check and leave both lines unchanged. setText
     * moves the switcher to the new text using the slide animations.
     */
    fun updateHeaderState(headerStateListData: List<HeaderStateData>?, currentRating: Int) {

        if (currentRating-1 in 0 until (headerStateListData?.size ?: 0)) {
            subtitle1Switcher.setText(headerStateListData?.get(currentRating-1)?.subtitle1?.text ?:"")

            subtitle2View.bindTextData(ZTextData.create(
                sizeType = 24,
                textData = headerStateListData?.get(currentRating-1)?.subtitle2,
                colorResId = R.color.sushi_grey_700
            ))
        }
    }

    override fun setData(data: AddRatingSnippetType1Data?) {
        data ?: return

        this.data = data

        // The header defaults to rating 1 while the bar below defaults to 0. With no preselected
        // rating, the header shows the first entry but the bar is set to 0.
        val preSelectedRating = this.data?.starRating?.preSelectedRating ?: 1
        updateHeaderState(this.data?.headerStateData ,preSelectedRating)

        val preSelectedRating2 = this.data?.starRating?.preSelectedRating ?: 0
        ratingBar.updateRating(preSelectedRating2)

        //Initial state of subtitle1 text animation
        (subtitle1Switcher.currentView as? ZTextView).setZTextData(ZTextData.create(
            sizeType = 24,
            textData = data.headerStateData?.getOrNull(preSelectedRating-1)?.subtitle1,
            colorResId = R.color.sushi_grey_700
        ))

        (subtitle1Switcher.nextView as? ZTextView).setZTextData(ZTextData.create(
            sizeType = 24,
            textData = data.headerStateData?.getOrNull(preSelectedRating-1)?.subtitle1,
            colorResId = R.color.sushi_grey_700
        ))

        // Both switcher views carry the same text, but only the current one is shown. The next
        // view stays hidden until a setText brings it in.
        subtitle1Switcher.nextView.visibility = View.GONE

        // The animation loads only when a URL is present. repeatCount falls back to 1 when unset.
        data.starRating?.maxRatingLottie?.url?.let {
            maxRatingLottie.setAnimationFromUrl(data.starRating?.maxRatingLottie?.url)
            maxRatingLottie.repeatCount = data.starRating?.maxRatingLottie?.repeatCount ?: 1
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
