package com.zomato.ui.atomiclib.data.config

import android.view.Gravity
import java.io.Serializable

/**
 * Margins and paddings of a view as dimension resource ids (0 = none), with its size and gravity,
 * built on the client to lay a view out. ViewUtils turns the resource ids into pixels.
 */
data class LayoutConfigData @JvmOverloads constructor(
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    var marginTop: Int = 0,
    val marginBottom: Int = 0,
    var paddingStart: Int = 0,
    var paddingEnd: Int = 0,
    var paddingTop: Int = 0,
    var paddingBottom: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val gravity: Int = Gravity.NO_GRAVITY,
    val layoutGravity: Int = Gravity.NO_GRAVITY,
    val itemSpacing: Int = 0,
    val seperatorSpacing: Int = 0,
    val seperatorHorizontalOffset: Int = 0,
    val cellHeight: Int = 0,
    val topSpacing: Int = 0,
    val bottomSpacing: Int = 0,
    val leftSpacing: Int = 0,
    val rightSpacing: Int = 0
) : Serializable {

    companion object {

        /** The shared config with nothing set; data that got no config of its own holds this one. */
        @JvmField
        val DEFAULT = LayoutConfigData()

        /**
         * A config given by the names some callers use for its margins and paddings: left and right
         * margins ([marginLeftId], [marginRightId]), the top margin ([topSpace]), one margin for both
         * sides ([horizontalSpace], which the left and right ones override), and the paddings by side
         * ([leftPadding], [rightPadding], [topPadding], [bottomPadding]) or by axis ([horizontalPadding],
         * [verticalPadding], which the side ones override); all dimension ids. The other parameters
         * are the constructor's own.
         */
        operator fun invoke(
            marginLeftId: Int = 0,
            marginRightId: Int = 0,
            topSpace: Int = 0,
            horizontalSpace: Int = 0,
            leftPadding: Int = 0,
            rightPadding: Int = 0,
            topPadding: Int = 0,
            bottomPadding: Int = 0,
            horizontalPadding: Int = 0,
            verticalPadding: Int = 0,
            marginStart: Int = 0,
            marginEnd: Int = 0,
            marginTop: Int = 0,
            marginBottom: Int = 0,
            paddingStart: Int = 0,
            paddingEnd: Int = 0,
            paddingTop: Int = 0,
            paddingBottom: Int = 0,
            width: Int = 0,
            height: Int = 0,
            gravity: Int = Gravity.NO_GRAVITY,
            layoutGravity: Int = Gravity.NO_GRAVITY
        ): LayoutConfigData = LayoutConfigData(
            marginStart = firstSet(marginLeftId, horizontalSpace, marginStart),
            marginEnd = firstSet(marginRightId, horizontalSpace, marginEnd),
            marginTop = firstSet(topSpace, marginTop),
            marginBottom = marginBottom,
            paddingStart = firstSet(leftPadding, horizontalPadding, paddingStart),
            paddingEnd = firstSet(rightPadding, horizontalPadding, paddingEnd),
            paddingTop = firstSet(topPadding, verticalPadding, paddingTop),
            paddingBottom = firstSet(bottomPadding, verticalPadding, paddingBottom),
            width = width,
            height = height,
            gravity = gravity,
            layoutGravity = layoutGravity
        )

        /** The first of [dimensionIds] that is set (not 0), or 0 when none is. */
        private fun firstSet(vararg dimensionIds: Int): Int = dimensionIds.firstOrNull { it != 0 } ?: 0
    }
}
