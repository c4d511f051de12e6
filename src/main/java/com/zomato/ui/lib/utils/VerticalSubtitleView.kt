/*
 * Shows up to three stacked subtitle rows, one HorizontalSubtitleView each, inflated from
 * vertical_subtitles_view. bind takes the first horizontal subtitle of each of the first three
 * listing entries and passes it, with shared styles and colours, to
 * HorizontalSubtitleView.bindData. It then sets each row's top padding; entries past the third are
 * ignored.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

class VerticalSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    val firstSubtitleView: HorizontalSubtitleView
    val secondSubtitleView: HorizontalSubtitleView
    val thirdSubtitleView: HorizontalSubtitleView

    /**
     * The layout must be inflated into this view before the three rows can be looked up. The view
     * then fills the parent's width, wraps its height and stacks its rows vertically.
     */
    init {
        inflate(context, R.layout.vertical_subtitles_view, this)
        firstSubtitleView = findViewById(R.id.horizontalSubtitleView1)
        secondSubtitleView = findViewById(R.id.horizontalSubtitleView2)
        thirdSubtitleView = findViewById(R.id.horizontalSubtitleView3)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    /**
     * titleSpacingTop is a dimension resource id, not pixels, because it is passed to
     * getDimensionPixelSize. A missing entry, a null horizontalSubtitles list or an empty list
     * gives that row a null item. A row without its own maxLines uses defaultMaxLines.
     */
    fun bind(
        data: List<VerticalSubtitleListingData>,
        titleTextStyle: Int,
        subtitleTextStyle: Int,
        titleColor: Int?,
        titleSpacingTop: Int?,
        defaultMaxLines: Int,
        subtitleColor: Int?,
        shouldaddTopPadding: Boolean?,
        isCompactMode: Boolean) {
        val firstVerticalRowSubtitle = getListItemOrNull(0, data)?.horizontalSubtitles?.let { item1 ->
            getListItemOrNull(0, item1)
        }
        val firstRowMaxLines = firstVerticalRowSubtitle?.maxLines ?: defaultMaxLines
        HorizontalSubtitleView.bindData(
            firstSubtitleView,
            firstVerticalRowSubtitle,
            titleTextStyle,
            subtitleTextStyle,
            titleColor,
            firstRowMaxLines,
            subtitleColor,
            isCompactMode
        )

        // Only an explicit false selects the femto spacing. True or null falls back to
        // titleSpacingTop, or to nano when that is null. Left, right and bottom padding are all
        // reset to 0.
        firstSubtitleView.setPadding(0, context.resources.getDimensionPixelSize(
            if (shouldaddTopPadding == false){
                R.dimen.sushi_spacing_femto
            }else{
                titleSpacingTop ?: R.dimen.sushi_spacing_nano
            }),
            0, 0)

        val secondVerticalRowSubtitle =
            getListItemOrNull(1, data)?.horizontalSubtitles?.let { getListItemOrNull(0, it) }
        val secondRowMaxLines = secondVerticalRowSubtitle?.maxLines ?: defaultMaxLines
        HorizontalSubtitleView.bindData(
            secondSubtitleView,
            secondVerticalRowSubtitle,
            titleTextStyle,
            subtitleTextStyle,
            titleColor,
            secondRowMaxLines,
            subtitleColor,
            isCompactMode
        )

        // Rows two and three ignore shouldaddTopPadding and always use titleSpacingTop, or nano
        // when it is null.
        secondSubtitleView.setPadding(0, context.resources.getDimensionPixelSize(
            titleSpacingTop ?: R.dimen.sushi_spacing_nano),
            0,
            0)

        val thirdVerticalRowSubtitle =
            getListItemOrNull(2, data)?.horizontalSubtitles?.let { item1 ->
                getListItemOrNull(0, item1)
            }
        val thirdRowMaxLines = thirdVerticalRowSubtitle?.maxLines ?: defaultMaxLines
        HorizontalSubtitleView.bindData(
            thirdSubtitleView,
            thirdVerticalRowSubtitle,
            titleTextStyle,
            subtitleTextStyle,
            titleColor,
            thirdRowMaxLines,
            subtitleColor,
            isCompactMode
        )

        thirdSubtitleView.setPadding(0, context.resources.getDimensionPixelSize(
            titleSpacingTop ?: R.dimen.sushi_spacing_nano),
            0,
            0)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
