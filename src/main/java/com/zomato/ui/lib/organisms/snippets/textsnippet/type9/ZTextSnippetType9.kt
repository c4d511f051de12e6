/*
 * Shows a card with a title, two subtitles and an optional star rating bar, and reports star
 * changes to an optional RatingChangeListener. The constructor inflates the layout, caches the
 * child views and applies padding, a rounded white background, elevation and a pressed-state
 * animator. setData then writes the texts and either hides the rating bar or fills it from the
 * rating data. The rating callback reads the data property when it fires, so it always reports
 * whatever was bound most recently.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * interaction may be passed in or set later; until it is set, rating changes are dropped.
 */
class ZTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RatingChangeListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZTextSnippetType9Data> {

    private val ratingBar: ZStarRatingBar
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val titleView: ZTextView

    /**
     * The setter is renamed for the JVM because its default name, setData, would clash with the
     * DataBindable override below.
     */
    @set:JvmName("setDataValue")
    var data: ZTextSnippetType9Data? = null

    /**
     * spacingBase serves both as horizontal padding and as the background corner radius.
     */
    private val spacingBase: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) }
    private val spacingVertical: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) }
    private val spacingPico: Float by lazy { resources.getDimension(R.dimen.sushi_spacing_pico) }

    init {
        inflate(context, R.layout.layout_text_snippet_type_9, this)

        ratingBar = findViewById(R.id.ratingBar)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)

        // The animator reacts to view state such as pressed, so touches animate the card.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.anim_elevation_scale)

        // Padding is applied once here, so the card keeps these insets no matter what data is
        // bound later.
        setPadding(
            spacingBase.toInt(),
            spacingVertical.toInt(),
            spacingBase.toInt(),
            spacingVertical.toInt()
        )

        ViewUtils.setRoundedBackground(
            resources.getColor(R.color.sushi_white),
            spacingBase.toInt(),
            this
        )

        elevation = spacingPico.toFloat()
    }

    override fun setData(data: ZTextSnippetType9Data?) {
        // A null bind is ignored, so the views and the data property keep their previous contents.
        if (data == null) return
        this.data = data

        ViewUtils.setTextData(titleView, data.titleData)
        ViewUtils.setTextData(subtitle1View, data.subtitle1Data)
        ViewUtils.setTextData(subtitle2View, data.subtitle2Data)

        // The rating bar is hidden unless the bound rating snippet carries rating data.
        when (val ratingInfo = this.data?.rating?.ratingData) {
            null -> {
                ratingBar.visibility = View.GONE
            }
            is RatingData -> {
                ratingBar.visibility = View.VISIBLE
                // A null value falls back to DEFAULT_VALUE, so the bar shows 0 stars.
                ratingBar.setRating(ratingInfo.value?.toInt() ?: DEFAULT_VALUE)
                ratingBar.setFilledColor(
                    ViewUtils.getColorFromData(context, ratingInfo.starColor)
                        ?: resources.getColor(R.color.sushi_black)
                )

                // The listener is replaced on each bind. Because it reads this.data at callback
                // time, a star change reports the latest bound data along with the new rating.
                ratingBar.setOnRatingChangeListener { rating ->
                    this.data?.let { currentData ->
                        interaction?.onTextSnippetType9RatingChanged(currentData, rating)
                    }
                }
            }
            else -> {
                ratingBar.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface RatingChangeListener {
        fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)
    }
}
