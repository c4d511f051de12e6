/*
 * Shows a rating row of repeated star icons followed by rating text and a count, all sized by a
 * named size key. The init block inflates the layout into this LinearLayout and reads starCount,
 * spacing and the key from XML attributes. It then turns the key into icon size, text size and
 * spacing. setRating stores the data and hides the view when the data has neither a value nor tag
 * text. Otherwise it fills the two texts and re-applies the key, preferring the data's tagSize,
 * which rebuilds the icons through updateStars.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.R

class ZCircularStarRating @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    dimenConfig : String = RATING_DIMEN_TYPES.WEIGHT_400) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Replaced in init by the dimenConfig XML attribute, and again by every
     * setDimensionConfigControllers call.
     */
    private var dimensionConfig : String = dimenConfig
    private var starData: ZStarRatingData? = null
    /**
     * Holds what inflate returns when given this view as parent, which is this view itself, so the
     * LinearLayout cast in updateStars succeeds and hiding it hides the whole widget.
     */
    private val ratingContainer : View?
    private val ratingInfoView: ZTextView?
    private var iconSize: Float = 0f
    private var textSize: Int = 0
    private val ratingCountView: ZTextView?
    private var starCount : Int = 1
    private var starSpacing : Int = 0

    /**
     * Maps a size key to pixel values for icon size, text size and, for the WEIGHT_ keys only,
     * star spacing. SMALL, MEDIUM, LARGE and unmatched keys keep the earlier starSpacing, and
     * starCount is never changed here. The key is stored even when unmatched, so later setRating
     * calls reuse it.
     */
    private fun setDimensionConfigControllers(config: String){
        dimensionConfig = config
        when(config) {
            RATING_DIMEN_TYPES.SMALL -> {
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.size_8, context).toFloat()
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_050, context)
            }
            RATING_DIMEN_TYPES.MEDIUM -> {
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.size14, context).toFloat()
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_400, context)
            }
            RATING_DIMEN_TYPES.LARGE -> {
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.size_20, context).toFloat()
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_700, context)
            }
            RATING_DIMEN_TYPES.WEIGHT_050  -> {
                starSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_100, context).toFloat()
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_050, context)
            }
            RATING_DIMEN_TYPES.WEIGHT_100  -> {
                starSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_100, context).toFloat()
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_050, context)
            }
            RATING_DIMEN_TYPES.WEIGHT_200  -> {
                starSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.spacing_between_3dp, context)
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_200, context).toFloat()
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_100, context)
            }
            RATING_DIMEN_TYPES.WEIGHT_300  -> {
                starSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_300, context).toFloat()
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_200, context)}
            RATING_DIMEN_TYPES.WEIGHT_400  -> {
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_400, context).toFloat()
                starSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context)
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_300, context)
            }
            RATING_DIMEN_TYPES.WEIGHT_500 ->  {
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_500, context).toFloat()
                starSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context)
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_400, context)
            }
            RATING_DIMEN_TYPES.WEIGHT_600  -> {
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_600, context).toFloat()
                starSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context)
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_800, context)
            }
            RATING_DIMEN_TYPES.WEIGHT_700 ->  {
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_700, context).toFloat()
                starSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.size_20, context)}
            else -> {
                iconSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_large, context).toFloat()
                textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_500, context)
            }

        }
    }

    /**
     * Rebuilds the star icons from starData and applies the current text size. It returns without
     * touching anything until setRating has stored non-null data.
     */
    fun updateStars(){
        starData ?:return
        (this.ratingContainer as? LinearLayout)?.apply {
            // Remove all existing star icons
            for (i in 0..(childCount-2)) {
                removeViewAt(0)
            }
            // Populate view with icons from start of the container
            for (i in 0 until starCount) {
                val tv = ZIconFontTextView(context)
                // The guard at the top makes this non-null.
                ViewUtils2.setIconData(tv, starData!!.iconData)
                // iconSize already holds pixels, so COMPLEX_UNIT_PX stops a second density
                // scaling.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
                tv.includeFontPadding = false
                addView(tv, i)
                ViewUtils2.setMargins(tv, end = starSpacing)
            }
        }

        // Text sizes are applied here and not in the config method, so a size change only reaches
        // the texts once starData exists.
        ratingInfoView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        ratingCountView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    /**
     * Recomputes the sizes before rebuilding, because updateStars reads the fields the first call
     * writes.
     */
    fun setDimenConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        updateStars()
    }

    fun setRating(data: ZStarRatingData?) {
        starData = data
        val rating = data?.value
        // The data is stored before this check. With neither a value nor tag text, the whole view
        // is hidden and the texts keep their old contents.
        if (rating == null && starData?.tagText == null) {ratingContainer?.visibility = View.GONE; return}
        ratingContainer?.visibility = View.VISIBLE

        ratingInfoView?.let { ViewUtils2.setZTextData(it, data?.ratingValue) }
        ratingCountView?.let { ViewUtils2.setZTextData(it, data?.ratingCount) }

        // A tagSize in the data wins over the current key, and once applied it becomes the key
        // used by later calls whose data has none.
        val sizeType = starData?.tagSize ?: dimensionConfig
        setDimenConfig(sizeType)
    }

    init {
        // Passing this as root attaches the layout's views to this LinearLayout and returns this.
        val view : View = LayoutInflater.from(context).inflate(R.layout.solo_star_rating_view, this)
        ratingContainer = view
        ratingInfoView = view?.findViewById(R.id.rating_info)
        ratingCountView = view?.findViewById(R.id.rating_count)

        val theme = context.theme
        theme?.apply {
            val styleable = obtainStyledAttributes(attrs, R.styleable.ZCircularStarRating, defStyleAttr, defStyleRes)
            styleable?.apply {
                // The XML attribute takes precedence over the constructor's dimenConfig argument,
                // and a missing attribute gives WEIGHT_400.
                dimensionConfig =
                    getString(R.styleable.ZCircularStarRating_dimenConfig) ?: RATING_DIMEN_TYPES.WEIGHT_400
                starCount =
                    getInt(R.styleable.ZCircularStarRating_starCount, 1)
                // Read as a raw pixel int that defaults to the pico spacing. The call just below
                // replaces it for any WEIGHT_ key; for example, the default WEIGHT_400 turns it
                // into sushi_spacing_mini.
                starSpacing = getInt(R.styleable.ZCircularStarRating_betweenSpacing, ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context))
                setDimensionConfigControllers(dimensionConfig)
                updateStars()
            }
        }
    }

}
