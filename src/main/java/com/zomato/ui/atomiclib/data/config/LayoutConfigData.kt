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
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val gravity: Int = Gravity.NO_GRAVITY,
    val layoutGravity: Int = Gravity.NO_GRAVITY
) : Serializable {

    companion object {

        /**
         * A config given by the names some callers use for its margins: left and right margins
         * ([marginLeftId], [marginRightId]), the top margin ([topSpace]) and one margin for both
         * sides ([horizontalSpace], which the left and right ones override), all dimension ids.
         */
        operator fun invoke(
            marginLeftId: Int = 0,
            marginRightId: Int = 0,
            topSpace: Int = 0,
            horizontalSpace: Int = 0
        ): LayoutConfigData = LayoutConfigData(
            marginStart = if (marginLeftId != 0) marginLeftId else horizontalSpace,
            marginEnd = if (marginRightId != 0) marginRightId else horizontalSpace,
            marginTop = topSpace
        )
    }
}
