package com.zomato.ui.lib.organisms.snippets.models

import java.io.Serializable

/**
 * Base of the background layout models drawn behind a rail (its header or footer). It keeps how
 * far the rail has scrolled (pixels) and the alpha that the layout fades to as it scrolls.
 */
open class HeaderFooterUtilsData : Serializable {

    var scrollOffset: Float = 0f

    var fadeAlpha: Float = 1f
}
