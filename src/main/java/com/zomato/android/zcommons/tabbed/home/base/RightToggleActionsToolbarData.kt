/*
 * Serializable toolbar model with an optional left icon and an optional list of right toggle
 * buttons, both defaulting to null.
 */
package com.zomato.android.zcommons.tabbed.home.base

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

data class RightToggleActionsToolbarData(
    val leftIconData: IconData? = null,
    val rightToggleActions: List<ToggleButtonData>? = null
): Serializable
