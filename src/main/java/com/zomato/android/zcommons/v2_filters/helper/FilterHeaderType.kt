/*
 * Names the two filter header styles, each tied to the string value held in type.
 */
package com.zomato.android.zcommons.v2_filters.helper

enum class FilterHeaderType(
    val type: String,
) {
    FILTER_HEADER_TYPE_1("filter_header_type_1"),
    FILTER_HEADER_TYPE_2("filter_header_type_2"),
}
