/*
 * Holds a mutable width and height, both starting at zero.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.slider

class Dimen {
    @JvmField
    var width: Int = 0
    @JvmField
    var height: Int = 0
}
