package com.calvizo.calvizoCommonsKit.utils.extensions

import kotlin.jvm.internal.Ref

/** Calls [onChanged] with the provided value and the first argument
 *  whenever the provided value differs from [lastValue].
 */
class ValueChangeCallback(private val valueProvider: () -> Number,
                          private val lastValue: Ref.IntRef,
                          private val onChanged: (Int, Int) -> Unit) : (Int, Int) -> Unit {

    /**
     * Reports only changes and records the last value reported, so a repeated value calls
     * onChanged once.
     */
    override fun invoke(startIndex: Int, count: Int) {
        val currentIndex = valueProvider().toInt()
        // Returns early when startIndex is 0 or the provided value is -1, and lastValue is then
        // left as it was.
        if (startIndex == 0x0 || currentIndex == -0x1) return

        if (currentIndex != lastValue.element) {
            val integer = currentIndex
            onChanged(integer, startIndex)
            lastValue.element = currentIndex
        }
    }
}
