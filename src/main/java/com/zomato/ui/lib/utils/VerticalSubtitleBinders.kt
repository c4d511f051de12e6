package com.zomato.ui.lib.utils

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/*
 * The vertical subtitles of a card under the names its snippets call: each lays the rows out as
 * [populateVerticalSubtitles] does, in the compact subtitle view when the rows are simple and as
 * rows of text and tags in the container otherwise.
 */

/** [populateVerticalSubtitles] under the name the snippets call it by. */
fun setupVerticalSubtitles(
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>,
    linearLayout: LinearLayout,
    subtitleOrientationVertical: Int,
    subtitleOrientationHorizontal: Int,
    leftIcon: Int? = null,
    textViewRightAndLeftPadding: Int? = null,
    gap: Int = Int.MIN_VALUE,
    verticalSubtitleView: VerticalSubtitleView?,
    horizontalTagVerticalPadding: Int? = null,
    horizontalTagHorizontalPadding: Int? = null,
    prefixImageSizeOverride: Int? = null,
    isTagColorNull: Boolean? = null,
    isHorizontalSubtitleAtomicTextView: Boolean = false
) = populateVerticalSubtitles(
    context,
    verticalSubtitles,
    linearLayout,
    subtitleOrientationVertical,
    subtitleOrientationHorizontal,
    leftIcon,
    textViewRightAndLeftPadding,
    gap,
    verticalSubtitleView,
    horizontalTagVerticalPadding,
    horizontalTagHorizontalPadding,
    prefixImageSizeOverride,
    isTagColorNull,
    isHorizontalSubtitleAtomicTextView
)

/**
 * [populateVerticalSubtitles] with the text type, colour attribute and icon padding (a dimension
 * resource) of the rows, and [verticalSubtitleGap] as the most lines a row takes.
 */
fun bindVerticalSubtitles(
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>,
    linearLayout: LinearLayout,
    textType: Int,
    colorAttr: Int,
    iconPadding: Int? = null,
    verticalSubtitleGap: Int = Int.MIN_VALUE,
    verticalSubtitleView: VerticalSubtitleView?
) = populateVerticalSubtitles(
    context,
    verticalSubtitles,
    linearLayout,
    textType,
    colorAttr,
    leftIcon = iconPadding,
    gap = verticalSubtitleGap,
    verticalSubtitleView = verticalSubtitleView
)
