package com.calvizo.calvizoCommonsKit.base.data

/**
 * A server size (dp) as pixels, the same as CalvizoUiHelpers.convertIntegerValue; null stays null.
 */
fun Int?.convertIntegerValue(): Int? = CalvizoUiHelpers.convertIntegerValue(this)

/**
 * The same as value.convertIntegerValue(), with the value passed in.
 */
@JvmName("convertIntegerValueOf")
fun convertIntegerValue(value: Int?): Int? = CalvizoUiHelpers.convertIntegerValue(value)

/**
 * A server size (dp, with a fraction) as whole pixels, the same as
 * CalvizoUiHelpers.convertFloatToInteger; null stays null.
 */
fun Float?.convertFloatToInteger(): Int? = CalvizoUiHelpers.convertFloatToInteger(this)

/**
 * The same as value.convertFloatToInteger(), with the value passed in.
 */
@JvmName("convertFloatToIntegerOf")
fun convertFloatToInteger(value: Float?): Int? = CalvizoUiHelpers.convertFloatToInteger(value)
