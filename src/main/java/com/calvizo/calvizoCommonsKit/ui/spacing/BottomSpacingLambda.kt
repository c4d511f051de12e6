package com.calvizo.calvizoCommonsKit.ui.spacing


/**
 * Bottom spacing provider; none of its variants supplies a value.
 */
internal class BottomSpacingLambda(
    private val index: Int
): (Int, Int, Int, (Int) -> Int) -> Int? {
    /**
     * Every index, known or not, yields null, so none of the arguments are read and this provider
     * never supplies a bottom spacing.
     */
    override fun invoke(
        position: Int,
        sectionPosition: Int,
        numSectionItems: Int,
        bottomSpacingLambda: (Int) -> Int
    ): Int? = when (index) {
        0 -> null
        1 -> null
        2 -> null
        else -> null
    }
}
