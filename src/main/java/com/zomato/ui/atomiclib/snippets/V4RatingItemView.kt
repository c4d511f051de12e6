/*
 * Binds a rating snippet into a rounded card: a tinted top block with a title and an optional
 * star, over a bottom block. The constructor inflates the layout into this view, styles the
 * corners and border, and sets up the star's colours once. After that, setData or
 * setDataWithVisibility only change the top colour, the title and whether the star shows. The
 * click listener reads ratingData when it fires, so it sees the most recently bound item.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.StarView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.atomiclib.R as AtomicR

class V4RatingItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ZBlockRatingView.BlockRatingInteraction? = null,
    ): ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V4RatingData> {

    /**
     * Set only by setData, and only for non-null input. It keeps the last bound item when a later
     * call passes null.
     */
    var ratingData: V4RatingData? = null
        private set
    /**
     * These are nullable because findViewById can return null for a missing id. Each use goes
     * through ?. so a missing view is skipped rather than crashing.
     */
    private val topContainer: ViewGroup?
    private val titleView: StaticTextView?
    private val starView: StarView?

    // The interaction is not retained; reads always return null.
    var interaction: ZBlockRatingView.BlockRatingInteraction?
        get() = null
        set(value) {}

    init {
        LayoutInflater.from(context).inflate(R.layout.v4_rating_item, this, true)

        topContainer = findViewById(R.id.topContainer)
        titleView = findViewById(R.id.title)
        starView = findViewById(R.id.star_view)
        // This container is styled once here and is not kept as a field, since binding never
        // changes it.
        val bottomContainer: ViewGroup? = findViewById(R.id.bottomContainer)
        ViewUtils2.setTopCornerRadius(
            0,
            resources.getDimension(R.dimen.sushi_spacing_macro),
            topContainer
        )
        bottomContainer?.let {
            ViewUtils2.setBottomCornerRadius(
                it,
                resources.getDimension(R.dimen.sushi_spacing_macro)
            )
        }
        // The star gets all its colours and stroke width only at construction. Binding later
        // toggles only its visibility.
        starView?.setStarData(
            rating = 100.0,
            wrapColor = ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_WHITE),
            backgroundColor = ColorTokenResolver.getColor(
                context = context, token = ColorToken.COLOR_BASE_WHITE
            ),
            frontColor = ColorTokenResolver.getColor(
                context = context,
                token = ColorToken.COLOR_BASE_WHITE
            ),
            wrapWidth = resources.getDimension(AtomicR.dimen.corner_stroke_one),
            0.0f,
        )
        // The whole item gets a transparent fill with a rounded translucent-white stroke, using
        // the same corner radius as the top and bottom containers so the edges line up.
        ViewUtils2.setRoundedStrokeBackground(
            this,
            ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
            resources.getDimension(R.dimen.sushi_spacing_macro),
            resources.getColor(R.color.color_white_trans_forty),
            resources.getDimensionPixelSize(R.dimen.dimen_point_five))
        // The data lambda is evaluated lazily, so tracking uses the ratingData current at click
        // time, not the null value present during init.
        ViewUtils2.setLazyTrackedClickListener(
            this,
            { ratingData }
        ) {
            // The interaction interface declares no click callback.
        }
    }


    /**
     * Null hides the item entirely. Non-null shows it and binds, so recycled views that were
     * hidden become visible again.
     */
    fun setDataWithVisibility(data: V4RatingData?) {
        data ?: run {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setData(data)
    }

    override fun setData(data: V4RatingData?) {
         // A null here returns without touching views or visibility, so the previously bound
         // content stays on screen.
         data ?: return
        val safeData = data
        ratingData = safeData
        // An unresolvable or null color falls back to transparent, letting the card's own
        // background show through.
        topContainer?.setBackgroundColor(
            ViewUtils2.resolveColor(
                context,
                safeData.color
            ) ?: ViewUtils2.getColorForToken(
                context,
                ColorToken.COLOR_BASE_TRANSPARENT
            )
        )
        titleView?.run {
            StaticViewBinder.applyTextType(
                textView = this,
                type = 43
            )
            setText(safeData.title?.text)
            setTextColor(
                ViewUtils2.resolveColor(
                    context,
                    safeData.title?.color) ?: ViewUtils2.getColorForToken(
                    context = context,
                    colorToken = ColorToken.COLOR_BASE_WHITE
                )
            )
            // A missing title or maxLines gives one line, and any overflow is cut with a trailing
            // ellipsis.
            setMaxLines(safeData.title?.maxLines ?: 1)
            setEllipsize(TextUtils.TruncateAt.END)
        }
        // Only the presence of suffixIcon matters; its contents are never read. For example, a
        // title without suffixIcon hides the star with GONE, so it takes no layout space.
        if (safeData.title?.suffixIcon != null) {
            starView?.visibility = View.VISIBLE
        } else {
            starView?.visibility = View.GONE
        }

    }
}
