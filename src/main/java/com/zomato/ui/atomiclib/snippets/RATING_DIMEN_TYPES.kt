/*
 * String constants in a companion object: four size names and eight weight codes, held as strings,
 * which keeps the leading zero of "050".
 */
package com.zomato.ui.atomiclib.snippets

class RATING_DIMEN_TYPES {

    companion object {
        const val SMALL = "small"
        const val MEDIUM = "medium"
        const val LARGE = "large"
        const val CUSTOM = "custom"

        const val WEIGHT_050 = "050"
        const val WEIGHT_100 = "100"
        const val WEIGHT_200 = "200"
        const val WEIGHT_300 = "300"
        const val WEIGHT_400 = "400"
        const val WEIGHT_500 = "500"
        const val WEIGHT_600 = "600"
        const val WEIGHT_700 = "700"
    }
}
