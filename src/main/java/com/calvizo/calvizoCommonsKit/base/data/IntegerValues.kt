package com.calvizo.calvizoCommonsKit.base.data

/**
 * A server integer (an image's width or height, for example) as the views use it: converted the
 * way CalvizoUiHelpers.convertIntegerValue converts such values.
 */
val Int.integerParsedValue: Int
    get() = CalvizoUiHelpers.convertIntegerValue(this) ?: this
