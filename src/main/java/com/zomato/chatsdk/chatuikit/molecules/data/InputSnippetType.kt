/*
 * Input snippet kinds, each paired with its lowercase string identifier.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

enum class InputSnippetType(val type: String) {
    CHAT("chat"),
    TICKETING("ticketing")
}
