/*
 * Wraps the JSON reactions list as icons; the list stays null when that key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class ReactionData(
    @Expose
    @SerializedName("reactions") val reactionIcons: List<IconData>?
): Serializable
