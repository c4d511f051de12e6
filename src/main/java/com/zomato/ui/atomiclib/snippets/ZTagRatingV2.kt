/*
 * Draws a rating tag: a title and a star icon-font glyph inside a rounded, coloured container.
 * setDimenConfig maps a size name to a text type and a set of dimension resource ids, held in the
 * private fields. setRatingData runs that mapping again on every bind, using the data's tagSize or
 * else the constructor's dimenConfig. It then turns those ids into pixels while it styles the
 * container, the title and the icon. The constructor inflates the layout and draws a transparent,
 * square, green-bordered container, which the first bind replaces.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.R

/**
 * Rating tag: the rating title and a star icon on a rounded, coloured container. The dimenConfig
 * passed at construction is the fallback size when bound data carries no tagSize; data with a
 * subtitle is drawn by [ZTagRatingV2WithSubtitle] instead.
 */
class ZTagRatingV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val dimenConfig: String? = RATING_DIMEN_TYPES.WEIGHT_100
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), RatingDataBindable {

    private val ratingContainer: LinearLayout
    private val ratingText: ZTextView
    private val ratingIcon: ZIconFontTextView
    /**
     * Text type in getTextType's code: the tens digit is the weight and the last digit is the
     * size, so 30 is semibold at size 050. Every setDimenConfig call overwrites it.
     */
    private var textType: Int = 30

    /**
     * This field and the ones below hold dimension resource ids, not pixels. setRatingData turns
     * them into pixels with getDimenPx, where 0 gives 0.
     */
    private var starIconSize: Int = R.dimen.sushi_textsize_050

    private var titlePaddingEnd: Int = R.dimen.sushi_spacing_micro
    private var horizontalPadding: Int = R.dimen.sushi_spacing_micro
    private var verticalPadding: Int   = R.dimen.sushi_spacing_micro

    private var cornerRadius: Int = R.dimen.sushi_spacing_micro
    private var minWidth: Int     = R.dimen.rating_100_min_width
    private var minHeight: Int    = R.dimen.rating_100_min_height


    init {
        View.inflate(context, R.layout.layout_rating_type_tag_v2, this)
        ratingContainer = findViewById(R.id.ratingContainer)
        ratingIcon = findViewById(R.id.ratingIcon)
        ratingText = findViewById(R.id.ratingText)
        // Runs before any bind so that the fields match dimenConfig; the first setRatingData runs
        // it again.
        setDimenConfig(dimenConfig)
        // A placeholder look until data is bound: transparent fill, square corners and a green
        // stroke. setContainerStyle in setRatingData replaces all of it.
        ViewUtils2.setContainerBorder(
            ContextCompat.getColor(context, R.color.sushi_green_500),
            ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context),
            ratingContainer
        )
    }


    /**
     * Each branch sets every style field, so nothing from an earlier size survives a later call.
     * An unknown or null name takes the same values as WEIGHT_050 and WEIGHT_100.
     */
    private fun setDimenConfig(tagSize: String?) {
        when (tagSize) {
            RATING_DIMEN_TYPES.WEIGHT_050 -> {
                textType = 30
                starIconSize = R.dimen.star_icon_100
                titlePaddingEnd = R.dimen.sushi_spacing_nano
                horizontalPadding = R.dimen.size_3
                verticalPadding = titlePaddingEnd
                cornerRadius = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
            }

            RATING_DIMEN_TYPES.WEIGHT_100 -> {
                textType = 30
                starIconSize = R.dimen.star_icon_100
                titlePaddingEnd = R.dimen.sushi_spacing_nano
                horizontalPadding = R.dimen.size_3
                verticalPadding = titlePaddingEnd
                cornerRadius = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
            }

            RATING_DIMEN_TYPES.WEIGHT_200 -> {
                textType = 32
                starIconSize = R.dimen.star_icon_200
                titlePaddingEnd = R.dimen.sushi_spacing_nano
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = titlePaddingEnd
                cornerRadius = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_200_min_width
                minHeight = R.dimen.rating_200_min_height
            }

            RATING_DIMEN_TYPES.WEIGHT_300 -> {
                textType = 33
                starIconSize = R.dimen.star_icon_300
                titlePaddingEnd = R.dimen.sushi_spacing_nano
                horizontalPadding = R.dimen.size_3
                // Unlike the other weights, the vertical padding here equals the horizontal size_3
                // rather than the nano title gap.
                verticalPadding = horizontalPadding
                cornerRadius = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_300_min_width
                minHeight = R.dimen.rating_300_min_height
            }

            RATING_DIMEN_TYPES.WEIGHT_400 -> {
                textType = 34
                starIconSize = R.dimen.star_icon_400
                titlePaddingEnd = R.dimen.sushi_spacing_micro
                horizontalPadding = titlePaddingEnd
                verticalPadding = titlePaddingEnd
                cornerRadius = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_400_min_width
                minHeight = R.dimen.rating_400_min_height
            }

            RATING_DIMEN_TYPES.WEIGHT_500 -> {
                textType = 34
                starIconSize = R.dimen.star_icon_400
                titlePaddingEnd = R.dimen.sushi_spacing_micro
                horizontalPadding = titlePaddingEnd
                verticalPadding = titlePaddingEnd
                cornerRadius = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_500_min_width
                minHeight = R.dimen.rating_500_min_height
            }

            // MEDIUM uses page-side horizontal padding and fixed size_44 by size_30 minimums in
            // place of the rating_* minimums.
            RATING_DIMEN_TYPES.MEDIUM -> {
                textType = 33
                starIconSize = R.dimen.star_icon_300
                titlePaddingEnd = R.dimen.sushi_spacing_nano
                horizontalPadding = R.dimen.sushi_spacing_page_side
                verticalPadding = R.dimen.sushi_spacing_micro
                cornerRadius = R.dimen.sushi_spacing_macro
                minWidth = R.dimen.size_44
                minHeight = R.dimen.size_30
            }

            else -> {
                textType = 30
                starIconSize = R.dimen.star_icon_100
                titlePaddingEnd = R.dimen.sushi_spacing_nano
                horizontalPadding = R.dimen.size_3
                verticalPadding = titlePaddingEnd
                cornerRadius = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
            }
        }
    }

    override fun setRatingData(data: V2TagRatingData?) {
        // The data's tagSize wins for this bind only; a null data or a null tagSize falls back to
        // dimenConfig.
        val tagSize = data?.tagSize ?: dimenConfig
        setDimenConfig(tagSize)
        // setTitleData binds with the default text type 13, in white unless the data gives a
        // colour, in at most two lines. The next line sets the type again; swapping the two calls
        // would leave every tag at type 13.
        ViewUtils2.setTitleData(ratingText, data?.titleData, R.color.sushi_white, 2)
        ratingText.setTextViewType(
            if (data?.titleData?.font == null) {
                textType
            } else {
                // A server font is encoded the same way; for example, weight semibold and size 300
                // give 33.
                ViewUtils2.getTextViewType(data.titleData?.font as TextSizeData)
            }
        )

        // With no bgColor the fill is sushi green 500. The border then defaults to the fill
        // colour, so a stroke shows only when borderColor is given.
        val bgColor = ViewUtils2.getColorInt(context, data?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_green_500)
        // Replaces the constructor's placeholder background: the corner radius comes from the size
        // config, the stroke is pico wide, and a null dash width draws a solid line.
        ViewUtils2.setContainerStyle(
            ratingContainer,
            bgColor,
            ViewUtils2.getDimenPx(cornerRadius, context).toFloat(),
            ViewUtils2.getColorInt(context, data?.borderColor) ?: bgColor,
            ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context),
            null
        )
        ratingContainer.apply {
            minimumHeight = ViewUtils2.getDimenPx(minHeight, context)
            minimumWidth = ViewUtils2.getDimenPx(minWidth, context)
            // Pads both sides of each axis by the same amount.
            setPadding(
                ViewUtils2.getDimenPx(horizontalPadding, context),
                ViewUtils2.getDimenPx(verticalPadding, context),
                ViewUtils2.getDimenPx(horizontalPadding, context),
                ViewUtils2.getDimenPx(verticalPadding, context)
            )
        }

        // Only an end gap, which spaces the title from the star icon within the container.
        ratingText.setPadding(
            0,
            0,
            ViewUtils2.getDimenPx(titlePaddingEnd, context),
            0
        )

        // Visibility 0 is View.VISIBLE, so a missing icon keeps the view shown. The icon is white
        // and gets a size of 2 px when the data gives none.
        ViewUtils2.setIconData(
            ratingIcon,
            data?.iconData,
            0,
            ContextCompat.getColor(context, R.color.sushi_white),
            2
        )

        // Must follow setIconData, because it overrides whatever size that call set with the
        // configured star size.
        ratingIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils2.getDimenPx(starIconSize, context).toFloat())
    }

}
