package com.zomato.ui.lib.utils

object RangeMapper {
    /**
     * Maps [inMin, inMax] → [outMin, outMax] for the given [value].
     */
    @JvmStatic
    fun mapRange(
        value: Float,
        inMin: Float, inMax: Float,
        outMin: Float, outMax: Float
    ): Float {
        // Linear map with no clamping, so values outside the input range extrapolate; e.g. 5 in
        // 0..10 to 100..200 gives 150. inMin equal to inMax divides by zero, giving NaN or
        // infinity.
        return (value - inMin) / (inMax - inMin) * (outMax - outMin) + outMin
    }
}

/**
 * [RangeMapper.mapRange] as a plain function: maps [value] from [inMin, inMax] onto
 * [outMin, outMax], without clamping.
 */
fun mapRange(value: Float, inMin: Float, inMax: Float, outMin: Float, outMax: Float): Float =
    RangeMapper.mapRange(value, inMin, inMax, outMin, outMax)
