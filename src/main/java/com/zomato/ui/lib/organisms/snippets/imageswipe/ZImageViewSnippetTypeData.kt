/*
 * Data for one carousel page: the image to show and its position, which the adapter sets to the
 * page index.
 */
package com.zomato.ui.lib.organisms.snippets.imageswipe

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZImageViewSnippetTypeData(
    val mediaImage: ImageData? = null,
    var index: Int? = null
) : BaseSnippetData(), UniversalRvData
