package com.calvizo.calvizoCommonsKit.base

/**
 * Both getters may return null, so callers must handle a dimension that is not known.
 */
interface Dimensions {
    fun getWidth(): Int?

    fun getHeight(): Int?
}
