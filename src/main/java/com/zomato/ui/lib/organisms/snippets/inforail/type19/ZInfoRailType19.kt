/*
 * Renders a two-part info rail: an upper block that can hold a row of rating items and a
 * background image, and an optional lower strip with one line of text. setData stores the incoming
 * data and rebuilds the rating row from scratch. It then shows or hides the image and the bottom
 * strip, so a recycled view matches the newest data. Both upper branches call
 * applyTopContainerStyle, which reads the stored data, so data must be assigned first. Missing
 * colors fall back to theme color tokens resolved once at construction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.R

class ZInfoRailType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val config: Config? = null,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ZInfoRailType19Data> {

    interface Config

    /**
     * Holds the last non-null data passed to setData. applyTopContainerStyle reads its top
     * container instead of taking a parameter.
     */
    private var data: ZInfoRailType19Data? = null

    // Fallback colors used when the data carries no color of its own
    private val defaultBgColor = context.getColorInt(ColorToken.COLOR_SURFACE_PRIMARY)
    private val defaultBorderColor = context.getColorInt(ColorToken.COLOR_BORDER_MODERATE)
    /**
     * These are the fallbacks for the bottom strip, which uses the blue accent pair instead of the
     * defaults above.
     */
    private val accentSurfaceColor = context.getColorInt(ColorToken.COLOR_SURFACE_ACCENT_BLUE)
    private val accentBorderColor = context.getColorInt(ColorToken.COLOR_BORDER_ACCENT_BLUE_INTENSE)

    private val topContainer: FrameLayout
    private val ratingsContainer: LinearLayout
    private val bgImageView: ZRoundedImageView
    private val bottomContainer: LinearLayout
    private val bottomTextView: StaticTextView

    init {
        // Passing this as the root attaches the layout's children to this view, so the lookups
        // below search inside it.
        val view = View.inflate(context, R.layout.layout_info_rail_type_19, this)

        topContainer = view.findViewById(R.id.top_container)
        ratingsContainer = view.findViewById(R.id.ratings_container)
        bgImageView = view.findViewById(R.id.bg_image_view)
        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomTextView = view.findViewById(R.id.bottom_text_view)

        orientation = VERTICAL
    }

    private fun applyTopContainerStyle() {

        // The radius is 0f when the top container, its border or the radius is absent, which gives
        // square corners.
        val radius = data?.topContainer?.border?.radius?.let { it.toPixels().toFloat() } ?: 0f

        topContainer?.let { container ->

            val bgColor = context.resolveColor(data?.topContainer?.bgColor)
                ?: defaultBgColor

            // All eight entries hold the same radius, so every corner is rounded equally.
            val radii = floatArrayOf(
                radius, radius, radius, radius, radius, radius, radius, radius
            )

            // Only the first border color is used. An empty or missing list, or a color that fails
            // to resolve, falls back to defaultBorderColor.
            val borderColor = context.resolveColor(
                data?.topContainer?.border?.colors?.let { getListItemOrNull(0, it) }
            ) ?: defaultBorderColor

            // A missing width gives a stroke width of 0.
            val borderWidth = data?.topContainer?.border?.width?.toPixels()?.toInt() ?: 0

            ViewUtils2.setRoundedBackground(container,
                bgColor,
                radii,
                borderColor,
                borderWidth,
                null,
                null
            )
        }
    }

    override fun setData(newData: ZInfoRailType19Data?) {
        // A null bind is ignored, and the previous content stays on screen.
        if (newData == null) return
        data = newData

        // ---------------------------
        // RATINGS CONTAINER
        // ---------------------------
        ratingsContainer?.removeAllViews()

        // The row is emptied before this check, so a bind without ratings leaves no old items
        // behind.
        val hasRatings = (data?.topContainer?.ratingItems?.size ?: 0) > 0

        // Ratings are added on every bind that has rating items
        if (hasRatings) {
            // The views removed above are re-added on every bind, whatever the previous
            // visibility of the container.
            ratingsContainer?.visibility = VISIBLE

            // Each item gets zero width and weight 1, so in a horizontal row the items split the
            // width equally. With three items, each takes a third.
            data?.topContainer?.ratingItems?.forEachIndexed { index, ratingData ->
                val params = LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT,
                    1f
                )

                val ratingContainer = ZInfoRail19RatingContainer(context)
                ratingContainer.setData(ratingData)
                ratingsContainer?.addView(ratingContainer, params)
                // Only the last item hides its separator. With three items, index 2 equals size
                // minus one, so separators remain after items 0 and 1.
                if (index == (data?.topContainer?.ratingItems?.size ?: 0) - 1) {
                    ratingContainer.verticalSeparator?.visibility = GONE
                }
            }

            // When a background image is also present, the image branch below styles the container
            // again, and its macro padding replaces the padding set here.
            applyTopContainerStyle()

            // Padding
            topContainer?.setPaddingRes(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )

        } else {
            ratingsContainer?.visibility = GONE
        }

        // ---------------------------
        // BG IMAGE VIEW
        // ---------------------------
        data?.topContainer?.bgImage?.let { bgImageData ->
            bgImageView?.visibility = VISIBLE
            bgImageView?.setImageData(
                ZImageData.fromImageData(bgImageData),
                null
            )
            // This styles the top container even when there are no ratings, so an image-only rail
            // still gets its background and border.
            applyTopContainerStyle()
            // Padding
            topContainer?.setPaddingRes(
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro
            )
        } ?: run {
            // The image view is hidden here and set back to VISIBLE when a later bind has an
            // image.
            bgImageView?.visibility = GONE
        }

        // ---------------------------
        // BOTTOM CONTAINER
        // ---------------------------
        val bottomData = data?.bottomContainer

        // Without bottom data the whole strip is hidden, and its text is not rebound.
        if (bottomData != null) {

            val radius = bottomData.border?.radius
                ?.let { it.toPixels().toFloat() } ?: 0f

            bottomContainer?.visibility = VISIBLE

            bottomContainer?.let { container ->

                val bgColor = context.resolveColor(bottomData.bgColor)
                    ?: accentSurfaceColor

                // Only the last four entries carry the radius. For example, a radius of 12f gives
                // [0,0,0,0,12,12,12,12].
                val bottomOnlyRadius = floatArrayOf(
                    0f, 0f,       // top corners square
                    0f, 0f,
                    radius, radius,
                    radius, radius
                )

                // This uses the first border color, or else the intense blue accent border.
                val strokeColor = context.resolveColor(
                    bottomData.border?.colors?.let { getListItemOrNull(0, it) }
                ) ?: accentBorderColor

                val strokeWidth = bottomData.border?.width?.toPixels()?.toInt() ?: 0

                ViewUtils2.setRoundedBackground(container,
                    bgColor,
                    bottomOnlyRadius,
                    strokeColor,
                    strokeWidth,
                    null,
                    null
                )
            }

            // ---------------------------
            // BOTTOM TEXT VIEW
            // ---------------------------
            bottomTextView?.let {
                // The bottom text is rebound on every bind that has bottom data, so a recycled
                // view shows the new title.
                StaticViewBinder.bindTextData(
                    bottomTextView,
                    ZTextData.create(
                        14,
                        data?.bottomContainer?.titleData,
                    )
                )
            }

        } else {
            bottomContainer?.visibility = GONE
        }
    }
}
