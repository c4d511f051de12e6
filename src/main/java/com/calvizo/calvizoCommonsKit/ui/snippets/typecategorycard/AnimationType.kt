/*
 * Three animation states for a category card; the card defaults to NONE.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

enum class AnimationType {
    SCALE_IN,
    SCALE_OUT,
    NONE
}
