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
) : Serializable
