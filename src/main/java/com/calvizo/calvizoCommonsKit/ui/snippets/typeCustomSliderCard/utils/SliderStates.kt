/*
 * Two states a custom slider card can be in: added or unlocked.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.utils

enum class SliderStates{
    ADDED,
    UNLOCKED
}
