/*
 * Inflates a snippet layout and binds a V4ImageTextSnippetDataType1 onto it. The init block finds
 * the child views and installs every listener once; each listener reads the current data when it
 * fires, so setData only replaces data and refreshes the views. setData chooses between the main
 * button and the rating container's bottom button, and shows at most one of the rating snippet or
 * the star bar. User actions go to the optional Interaction and are dropped when none is given.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class ZV4ImageTextSnippetType1VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle),
    DataBindable<V4ImageTextSnippetDataType1> {

    /**
     * Last item given to setData, including null; only setData writes it, and every listener reads
     * it at the moment it fires.
     */
    var data: V4ImageTextSnippetDataType1? = null
        private set
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val leftImageView: ZRoundedImageView?
    private val rightSubtitleView: StaticTextView?
    private val rightIconView: StaticIconView?
    val ratingStarBar: FeedbackRatingBar
    private val ratingSnippetItem: RatingSnippetItem
    val button: ZButton
    val maxRatingLottieView: ZLottieAnimationView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_1, this, true)

        titleView = findViewById(R.id.title_view)
        subtitleView = findViewById(R.id.subtitle_view)
        leftImageView = findViewById(R.id.left_image_view)
        rightSubtitleView = findViewById(R.id.right_subtitle_view)
        rightIconView = findViewById(R.id.right_icon_view)
        ratingStarBar = findViewById(R.id.rating_star_bar)
        ratingSnippetItem = findViewById(R.id.rating_snippet_item)
        button = findViewById(R.id.button)
        maxRatingLottieView = findViewById(R.id.max_rating_lottie)
        // A tap on the view sends the item's clickAction; with no data or no interaction nothing
        // is delivered.
        setOnClickListener {
            interaction?.onZV4ImageTextSnippetType1Click(data?.clickAction)
        }

        // Skipped entirely when the layout has no right icon view; the first lambda supplies the
        // icon data, the second forwards the click.
        rightIconView?.apply {
            ViewUtils.setClickListenerWithTracking(
                this,
                { data?.rightIcon },
                { interaction?.onRightIconClicked(data?.rightIcon) }
            )
        }

        // Resolves the same fallback as setData, main button data first and then the rating
        // container's bottom button, at click time; position is always passed as null here.
        ViewUtils.setClickListenerWithTracking(
            button,
            { data?.buttonData ?: data?.ratingContainer?.bottomButton },
            { interaction?.onZV4ImageTextSnippetType1ButtonClick(data?.buttonData ?: data?.ratingContainer?.bottomButton, null) }
        )

        // Each star change reports the new rating together with the item's clickAction, not a
        // separate rating action.
        ratingStarBar.setOnRatingChangeListener(object : FeedbackRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(rating: Int) {
                interaction?.onZV4ImageTextSnippetType1RatingChanged(rating, data?.clickAction)
            }
        })

    }

    override fun setData(item: V4ImageTextSnippetDataType1?) {
        data = item
        // A null item still replaces data, so later clicks carry null values, while the views keep
        // showing the previous item.
        if (item == null) return

        ViewUtils.applyLayoutConfig(this, data?.layoutConfigData)

        StaticViewBinder.bindTextData(
            textView = titleView,
            textData = ZTextData.create(
                11, data?.titleData
            )
        )

        StaticViewBinder.bindTextData(
            textView = subtitleView,
            textData = ZTextData.create(
                35, data?.subtitleData
            )
        )

        StaticViewBinder.bindTextData(
            textView = rightSubtitleView,
            textData = ZTextData.create(
                35, data?.rightSubtitle
            )
        )

        StaticViewBinder.bindIconData(
            rightIconView,
            data?.rightIcon,
        )

        if (leftImageView != null) {
            ViewUtils.setImageData(leftImageView, data?.leftImageData, null)
        }

        // falls back to the rating container's bottom button, otherwise the button is hidden
        val button = button
        val buttonData = data?.buttonData
        if (buttonData != null) {
            ZButton.applyButtonDataDefault(button, buttonData)
        } else {
            val bottomButton = data?.ratingContainer?.bottomButton
            if (bottomButton != null) {
                ZButton.applyButtonDataDefault(button, bottomButton)
            } else ViewVisibilityUtils.setGone(button)
        }

        if (leftImageView != null) {
            // cornerRadius is converted by ViewUtils.dpToPx; when the image or its radius is
            // missing the radius becomes 0f, which also clears rounding left from an earlier item.
            val radius = data?.leftImageData?.cornerRadius?.let {
                ViewUtils.dpToPx(
                    it
                )
            } ?: 0f
            leftImageView.setCornerRadius(radius)
        }

        // handle rating vs. star
        val localData = data
        val starRatingBar = ratingStarBar
        val ratingSnippet = ratingSnippetItem
        val ratingSnippetData = localData?.ratingContainer?.ratingSnippet

        // At most one rating view is shown: ratingSnippet takes priority, the star bar is used
        // only for a container without one, and with no container both are hidden.
        when {
            ratingSnippetData != null -> {
                ratingSnippet.updateRatingData(null, ratingSnippetData)
                ViewVisibilityUtils.setVisible(ratingSnippet)
                ViewVisibilityUtils.setGone(starRatingBar)
            }
            // For example, a container with rating 3 and no ratingSnippet gives a star bar with 3
            // selected; a null rating falls back to 0, for which zeroStarsSelectedColor is
            // supplied.
            localData?.ratingContainer != null -> {
                val rating = localData.ratingContainer?.rating ?: 0
                val ratingData = FeedbackRatingBarData(
                    rating = rating,
                    starSize = R.dimen.dimen_18,
                    spacing = R.dimen.size_8,
                    zeroStarsSelectedColor = R.color.sushi_grey_400
                )
                starRatingBar.setData(ratingData)
                starRatingBar.setRating(data?.ratingContainer?.rating ?: 0)
                ViewVisibilityUtils.setVisible(starRatingBar)
                ViewVisibilityUtils.setGone(ratingSnippet)
            }
            else -> {
                ViewVisibilityUtils.setGone(ratingSnippet)
                ViewVisibilityUtils.setGone(starRatingBar)
            }
        }

    }

    companion object

    /**
     * Callbacks for the host; every call in this class goes through the nullable interaction, so a
     * view created without one ignores all taps and rating changes.
     */
    interface Interaction {
        fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?)
        fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, data: ActionItemData?)
        fun onRightIconClicked(iconData: IconData?)
        fun onZV4ImageTextSnippetType1ButtonClick(buttonData: ButtonData?, position: Int?)
    }

}
