/*
 * Lists the directions a slide may take: forward, inverse or both.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.slider

enum class Direction {
    FORWARD, INVERSE, BOTH
}
