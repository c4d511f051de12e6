/*
 * Serializable shadow settings for a squircle: radius, colour and elevation.
 */
package com.zomato.ui.atomiclib.atom.squircle

import java.io.Serializable

data class SquircleShadowData(
    val radius: Float,
    val shadowColor: Int,
    val elevation: Float,
) : Serializable
