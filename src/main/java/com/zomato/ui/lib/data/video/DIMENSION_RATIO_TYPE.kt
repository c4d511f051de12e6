/*
 * Declares an enum with exactly two constants, lowercase width and height.
 */
package com.zomato.ui.lib.data.video

enum class DIMENSION_RATIO_TYPE {
    width,
    height
}
