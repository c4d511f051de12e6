/*
 * Bundles what a squircle background needs: corner data, a solid colour, optional gradient colours
 * and type, optional border and optional shadow. IntArray compares by identity, so equals and
 * hashCode are written by hand to treat equal gradient contents as equal. This lets instances with
 * the same values match as map keys or in change checks.
 */
package com.zomato.ui.atomiclib.atom.squircle

import java.io.Serializable

data class SquircleData(
    val cornerData: SquircleCornerData,
    val bgColor: Int,
    val gradientColors: IntArray? = null,
    val gradientType: Int? = null,
    val borderWidth: Int?,
    val borderColor: Int?,
    val shadowData: SquircleShadowData? = null
) : Serializable {

    // Compares gradient colors by content instead of array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SquircleData

        if (cornerData != other.cornerData) return false
        if (bgColor != other.bgColor) return false
        // Null on both sides counts as equal, while null on one side only makes the instances
        // unequal.
        if (gradientColors != null) {
            if (other.gradientColors == null) return false
            if (!gradientColors.contentEquals(other.gradientColors)) return false
        } else if (other.gradientColors != null) return false
        if (gradientType != other.gradientType) return false
        if (borderWidth != other.borderWidth) return false
        if (borderColor != other.borderColor) return false
        if (shadowData != other.shadowData) return false

        return true
    }

    /**
     * Mirrors equals field by field, using contentHashCode so equal arrays hash the same; each
     * null field adds 0.
     */
    override fun hashCode(): Int {
        var result = cornerData.hashCode()
        result = 31 * result + bgColor
        result = 31 * result + (gradientColors?.contentHashCode() ?: 0)
        result = 31 * result + (gradientType ?: 0)
        result = 31 * result + (borderWidth ?: 0)
        result = 31 * result + (borderColor ?: 0)
        result = 31 * result + (shadowData?.hashCode() ?: 0)
        return result
    }
}
