/*
 * Renders one RatingItemData as a rating card: a heading strip drawn from the header container, an
 * optional rating snippet, a title and a subtitle. The constructor inflates the layout and keeps
 * each child view. setData then binds every part in order, using blue accent defaults for header
 * colors that are missing. Each child lookup is nullable, so a view absent from the layout is
 * skipped.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZInfoRail19RatingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    config: RatingContainerConfig? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<RatingItemData> {

    /**
     * Holds the last non-null item passed to setData. A null call leaves it unchanged.
     */
    private var ratingItemData: RatingItemData? = null
    private val headingTv: StaticTextView?
    private val defaultBgColor: Int
    private val defaultBorderColor: Int
    private val ratingSnippetView: RatingSnippetItem?

    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    val verticalSeparator: ZSeparator?

    init {
        // These two colors are resolved once here, so every setData call can fall back to them
        // when a header color does not resolve.
        defaultBgColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_ACCENT_BLUE)
        defaultBorderColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_ACCENT_BLUE_INTENSE)
        // Inflating with this view as root attaches the children to this ConstraintLayout, so the
        // findViewById calls below search them.
        val view = View.inflate(context, R.layout.layout_info_rail_19_rating_container, this)
        headingTv = view.findViewById(R.id.heading_tv)
        ratingSnippetView = view.findViewById(R.id.rating_snippet)
        titleView = view.findViewById(R.id.title_view)
        subtitleView = view.findViewById(R.id.subtitle_view)
        verticalSeparator = view.findViewById(R.id.vertical_separator)
    }

    override fun setData(data: RatingItemData?) {
        // A null item is ignored, and the previous binding stays on screen.
        data ?: return
        ratingItemData = data
        // The header border radius is converted with ViewUtils2.toPixels. If the header, border or
        // radius is missing, the radius is 0f and the corners stay square.
        val radius = data.headerContainer?.border?.radius?.let { ViewUtils2.toPixels(it).toFloat() } ?: 0f
        if (headingTv != null) {
            StaticViewBinder.bindTextData(
                headingTv,
                ZTextData.create(43, data.headerContainer?.titleData)
            )

            // The background falls back to the surface accent blue default when the header has no
            // color or its color does not resolve.
            val bgColor =
                ViewUtils2.resolveColor(headingTv.context, data.headerContainer?.bgColor) ?: defaultBgColor
            // Only the bottom corners are rounded
            val radii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            // Only the first border color is used. If the list is empty or missing, the intense
            // blue border default applies.
            val borderColor = ViewUtils2.resolveColor(
                headingTv.context,
                data.headerContainer?.border?.colors?.let { CommonUtilsKt.getListItemOrNull(0, it) }
            ) ?: defaultBorderColor
            // A missing width gives 0, so with no border data a width of 0 is passed on.
            val borderWidth = data.headerContainer?.border?.width?.let { ViewUtils2.toPixels(it).toInt() } ?: 0

            ViewUtils2.applyRoundedBackground(
                headingTv,
                bgColor,
                radii,
                borderColor,
                borderWidth,
                null,
                null
            )
        }

        // The snippet is shown only when rating data exists. Otherwise it is set to GONE, so it
        // takes no space.
        if (data.ratingSnippetData != null) {
            ratingSnippetView?.visibility = View.VISIBLE
            ratingSnippetView?.setRatingSnippetItem(data.ratingSnippetData)
            ratingSnippetView?.let {
                // The top margin depends on the subtitle: size_22 when a subtitle is present, and
                // sushi_spacing_loose when it is absent.
                ViewUtils2.applyMarginDimen(
                    it,
                    top = if (data.subtitleData != null) R.dimen.size_22 else R.dimen.sushi_spacing_loose
                )
            }
        } else {
            ratingSnippetView?.visibility = View.GONE
        }
        // The title and subtitle are bound on every call with whatever data the item holds,
        // including null, so they always reflect the current item.
        titleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(14, data.titleData)
            )
        }
        subtitleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(13, data.subtitleData)
            )
        }
    }

    /**
     * Types the constructor's config argument. It declares no members.
     */
    interface RatingContainerConfig
}
