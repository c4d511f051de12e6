package com.zomato.ui.lib.organisms.snippets.filters.type8

import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1

/**
 * A filter section shown as a dropdown of radio options (FilterType8VH): everything a type 1
 * section carries, with separate radii for its top and bottom corners in pixels, which the filter
 * mapper sets from the section config.
 */
open class FilterDataType8 : FilterDataType1() {
    var topRadius: Float? = null
    var bottomRadius: Float? = null
}
