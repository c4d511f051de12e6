/*
 * Lists the scroll modes: none, smooth, or BETTER_SMOOTH.
 */
package com.zomato.chatsdk.chatuikit.helpers

enum class ScrollType {
    NONE,
    SMOOTH,
    BETTER_SMOOTH
}
