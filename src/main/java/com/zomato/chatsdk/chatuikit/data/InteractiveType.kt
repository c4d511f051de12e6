/*
 * Declares the closed set of interaction kinds; the shown subclasses default their type to one of
 * these constant strings.
 */
package com.zomato.chatsdk.chatuikit.data

sealed class InteractiveType(open val type: String) {
    companion object {
        const val generic = "generic"
        const val card = "card"
        const val radio = "radio"
        const val submit = "submit"
        const val stepper = "stepper"
        const val textBox = "textBox"
        const val normal = "normal"
    }
}
