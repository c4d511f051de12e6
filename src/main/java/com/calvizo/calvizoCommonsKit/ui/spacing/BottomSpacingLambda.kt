package com.calvizo.calvizoCommonsKit.ui.spacing

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * Bottom spacing provider; none of its variants supplies a value.
 */
internal class BottomSpacingLambda(
    private val index: Int
): Function4<Int, Int, Int, Function1<Int, Int>, Int?> {
    /**
     * Every index, known or not, yields null, so none of the arguments are read and this provider
     * never supplies a bottom spacing.
     */
    override fun invoke(
        position: Int,
        sectionPosition: Int,
        numSectionItems: Int,
        bottomSpacingLambda: Function1<Int, Int>
    ): Int? = when (index) {
        0 -> null
        1 -> null
        2 -> null
        else -> null
    }
}
