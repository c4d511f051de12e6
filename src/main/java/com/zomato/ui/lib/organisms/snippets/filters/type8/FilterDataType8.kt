package com.zomato.ui.lib.organisms.snippets.filters.type8

import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1

/**
 * A filter section shown as a dropdown of radio options (FilterType8VH): everything a type 1
 * section carries; the filter mapper sets the inherited top and bottom corner radii (pixels) from
 * the section config.
 */
open class FilterDataType8 : FilterDataType1()
