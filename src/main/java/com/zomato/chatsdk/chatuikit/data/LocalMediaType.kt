/*
 * Lists the five kinds of local media an item can be.
 */
package com.zomato.chatsdk.chatuikit.data

enum class LocalMediaType {
    IMAGE, VIDEO, PDF, FILE, AUDIO
}
