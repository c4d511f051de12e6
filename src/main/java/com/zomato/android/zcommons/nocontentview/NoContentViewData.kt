/*
 * Carries the state that NoContentView renders: by default type -1, the -2147483647 marker for no
 * image or icon, and empty texts; the one-argument constructor sets only the type.
 */
package com.zomato.android.zcommons.nocontentview

import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.init.ATResourceUtils

open class NoContentViewData(
    var viewType: Int = -1,
    var imageResId: Int = -2147483647,
    var iconFontResId: Int = -2147483647,
    var message: String = "",
    var title:String = "",
    var trackingErrorMessage: String = "",
    var refreshButtonText: String = "",
)
{
    val DEFAULT_TOP_PADDING =
        ATResourceUtils.getDimensionOffset(R.dimen.no_content_top_padding)

    constructor(
        noContentViewType: Int
    ) : this(viewType = noContentViewType)
}
