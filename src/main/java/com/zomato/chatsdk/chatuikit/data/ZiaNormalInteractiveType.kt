/*
 * Marks an item as normal; as a data class, two instances are equal when their type strings match.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaNormalInteractiveType(override val type: String = normal) : InteractiveType(type), Serializable
