/*
 * Declares two constant kinds, REMOVE and LOCKED, which carry no extra data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models

enum class CartItemButtonType {
    REMOVE,
    LOCKED
}
