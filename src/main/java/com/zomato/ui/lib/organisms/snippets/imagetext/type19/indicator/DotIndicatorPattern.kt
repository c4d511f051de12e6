/*
 * Holds the size settings for a row of indicator dots and builds a byte pattern that gives each
 * dot position a starting level, highest at the first position and falling toward the end.
 * previousIndex and selectedIndex are plain mutable fields that start at 0, and listener is an
 * optional callback for index changes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

class DotIndicatorPattern(
    patternLength: Int,
    dotSize: Int,
    dotSpacing: Int,
    dotCount: Int,
    dotSizes: Map<Byte, Int>,
    listener: DotSelectionListener? = null
) {
    val dotSize: Int
    val dotSpacing: Int
    val dotCount: Int
    val sizeByType: Map<Byte, Int>
    val listener: DotSelectionListener?
    @JvmField
    val dotPattern: ByteArray
    init {
        this.dotSize = dotSize
        this.dotSpacing = dotSpacing
        this.dotCount = dotCount
        this.sizeByType = dotSizes
        this.listener = listener
        // A patternLength of 0 gives an empty array, and the guard below skips every write.
        dotPattern = ByteArray(patternLength)
        // Initial level of each dot position
        if (patternLength > 0) {
            dotPattern[0] = 6
        }

        // For example, length 3 gives 6,5,5 and length 8 gives 6,5,5,5,4,2,0,0.
        if (patternLength <= 5) {
            for (i in 1 until patternLength) {
                dotPattern[i] = 5
            }
        } else {
            for (i in 1..3) {
                dotPattern[i] = 5
            }
            dotPattern[4] = 4
            if (patternLength > 5) dotPattern[5] = 2
            for (i in 6 until patternLength) {
                dotPattern[i] = 0
            }
        }
    }

    var previousIndex: Int = 0
    var selectedIndex: Int = 0

    companion object

    /**
     * As a fun interface, it can be passed as a lambda.
     */
    fun interface DotSelectionListener {
        fun onIndexChanged(position: Int)
    }
}
