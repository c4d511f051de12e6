/*
 * Process-wide holder for the shared Config; null until some caller assigns it.
 */
package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.network.response.Config

object ConfigHolder {
    var config: Config? = null
}
