/*
 * Holds a visible percentage as a nullable Float that defaults to 0f, with no JSON key mapping.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import java.io.Serializable

data class StickyVisiblePercentageUpdateData(
    val visiblePercentage: Float? = 0f
) : Serializable
