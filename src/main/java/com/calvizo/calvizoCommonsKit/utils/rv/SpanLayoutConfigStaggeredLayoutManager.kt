/*
 * Extends the staggered grid layout manager, defaulting to two vertical spans, and adds a
 * greatest-common-divisor helper.
 */
package com.calvizo.calvizoCommonsKit.utils.rv

import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class SpanLayoutConfigStaggeredLayoutManager : StaggeredGridLayoutManager {

    @JvmOverloads
    constructor(spanCount: Int = 2, orientation: Int = VERTICAL) : super(spanCount, orientation) {
    }

    /**
     * gcd(12, 8) recurses to gcd(8, 4), where 8 % 4 is 0, giving 4. A b of zero throws.
     */
    companion object {
        // Calculate GCD using Euclidean algorithm
        fun gcd(a: Int, b: Int): Int = if (a % b == 0) b else gcd(b, a % b)
    }
}
