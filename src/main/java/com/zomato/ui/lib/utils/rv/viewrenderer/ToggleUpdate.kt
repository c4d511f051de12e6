/*
 * Sealed update type whose one case, Toggled, carries a nullable checked state.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

sealed class ToggleUpdate {
    class Toggled(
        val isChecked: Boolean?
    ): ToggleUpdate()

}
