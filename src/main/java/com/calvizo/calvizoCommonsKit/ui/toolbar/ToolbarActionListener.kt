/*
 * Declares five click callbacks, one for each toolbar control that ToolbarBindings wires.
 */
package com.calvizo.calvizoCommonsKit.ui.toolbar

interface ToolbarActionListener {
    fun onLeftIconClick()
    fun onRightIconClick()
    fun onRightTitleClick()
    fun onRightLottieClick()
    fun onRightIcon2Click()
}
