/*
 * Functional interface, so a lambda can serve as a no-argument callback.
 */
package com.zomato.chatsdk.baseClasses

fun interface ChatCallback {
    fun execute()
}
