/*
 * Two-state visibility value that implements Serializable like the surrounding data classes.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

enum class ZiaChildVisibility : Serializable {
    VISIBLE,
    GONE
}
