/*
 * Gives the same margins as the other resource spacing provider: base spacing on both sides, read
 * from resources on each call, and zero vertically for every position.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration.MarginConfig

class ResourceSpacingMarginProviderAlt : MarginConfig {
    /**
     * The position argument is never read, so every item gets the same horizontal margins.
     */
    override fun getLeftMargin(position: Int): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override fun getRightMargin(position: Int): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override fun getTopMargin(position: Int): Int {
        return 0
    }

    override fun getBottomMargin(position: Int): Int {
        return 0
    }
}
