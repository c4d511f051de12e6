package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.utils.ViewUtils2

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

/**
 * A size in dp as whole pixels on this device.
 */
fun Number.dpToPx(): Int = ViewUtils2.dpToPx(this)

/**
 * A size in dp as whole pixels on this device, the same as dpToPx.
 */
fun Number.convertDpToIntegerPx(): Int = ViewUtils2.dpToPx(this)
