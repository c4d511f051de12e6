/*
 * Marks an item as a text box; equality compares only the type string.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaTextBoxInteractiveType(override val type: String = textBox) : InteractiveType(type), Serializable
