/*
 * Serializable message metadata value; equality, hashing and copy come from the data class.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaBaseMetaData(
    val ttl: Long,
    val associatedParentInternalMessageId: String?,
    val isPrimaryZiaMessage: Boolean,
    val ziaOptionData: Any?
) : Serializable
