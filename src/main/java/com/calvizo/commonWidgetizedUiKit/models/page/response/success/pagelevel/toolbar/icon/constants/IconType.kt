/*
 * Kinds of toolbar icon; Gson matches JSON strings to these names.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.icon.constants

enum class IconType {
    SEARCH, BACK_ARROW, CART_SHARE
}
