/*
 * Groups child items under one visibility flag, which can change in place.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaInteractiveChildOptions(
    var visibility: Boolean,
    val children: List<ZiaInteractiveChildData>
) : Serializable
