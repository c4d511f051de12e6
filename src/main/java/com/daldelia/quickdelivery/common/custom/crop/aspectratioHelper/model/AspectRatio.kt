package com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.model

import java.io.Serializable

/**
 * A crop frame's width to height proportion; a side of 0 or less leaves the crop free.
 */
data class AspectRatio(val widthRatio: Float, val heightRatio: Float) : Serializable {

    val isFree: Boolean
        get() = widthRatio <= 0f || heightRatio <= 0f

    /** Width divided by height, or null for a free crop. */
    val ratio: Float?
        get() = if (isFree) null else widthRatio / heightRatio

    /** The proportion as it is shown, e.g. "4:6". */
    val label: String
        get() = "${widthRatio.toPlainString()}:${heightRatio.toPlainString()}"

    companion object {
        private val NUMBER = Regex("\\d+(\\.\\d+)?")

        /** A free crop: no fixed proportion. */
        val FREE = AspectRatio(0f, 0f)

        val SQUARE = AspectRatio(1f, 1f)

        /**
         * The proportion of a print size given as text such as "4 x 6": its first two numbers, or
         * null when it has fewer.
         */
        fun fromDimension(dimension: String?): AspectRatio? {
            val numbers = dimension?.let { NUMBER.findAll(it).map { match -> match.value.toFloat() }.take(2).toList() }
            return if (numbers != null && numbers.size == 2) AspectRatio(numbers[0], numbers[1]) else null
        }

        private fun Float.toPlainString(): String =
            if (this == toInt().toFloat()) toInt().toString() else toString()
    }
}
