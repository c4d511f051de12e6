/*
 * Turns a nullable StarRatingData into display models for the rating value, the rating count and
 * the star icon, and copies its tag fields into the inherited RatingData state.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit

class ZStarRatingData(
    data: StarRatingData?,
    defaultIconString: String = AtomicLibInit.getString(R.string.icon_font_new_star_rating)
) : RatingData() {
    /**
     * Uses tagText when present, otherwise the value as text, so value 4.2 with no tagText gives
     * "4.2".
     */
    val ratingValue: ZTextData = ZTextData.create(
        type = 22,
        textData = data?.tagText ?: TextData(data?.value?.toString())
    )
    val ratingCount: ZTextData = ZTextData.create(
        type = 22,
        textData = data?.subtitle,
        textColor = R.color.sushi_grey_500
    )
    val iconData: ZIconData = ZIconData.create(
        iconData = data?.icon,
        textStyle = defaultIconString,
        colorStartKeyRes = R.color.sushi_yellow_700
    )

    init {
        tagSize = data?.tagSize
        value = data?.value
        tagText = data?.tagText
    }
}
