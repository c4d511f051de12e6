package com.zomato.ui.lib.snippets.loaderVR

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A loading row that a page appends to its list while more content is fetched, and removes once
 * it has arrived. [loaderHeight] is the row's height in pixels.
 */
data class GenericLoaderData(
    val loaderHeight: Int
) : UniversalRvData
