/*
 * Button state: either a boolean toggle, or a nullable value with an enabled flag and a type.
 */
package com.zomato.ui.lib.data.button

sealed class ButtonState2 {
    class ToggleState(val flag: Boolean) : ButtonState2()

    class ValueState (val value:String?,
                      val enabled:Boolean,
                      val type: String): ButtonState2()

}
