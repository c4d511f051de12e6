/*
 * One key-value row of the card, with both texts required and non-null.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaCardItemContent(
    val key: TextData,
    val value: TextData,
) : Serializable
