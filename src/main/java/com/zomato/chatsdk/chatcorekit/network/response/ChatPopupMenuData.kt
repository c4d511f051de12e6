/*
 * Carries the actions of a popup menu together with the view it should anchor to.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.ref.WeakReference

data class ChatPopupMenuData(
        @Expose
        @SerializedName("actions")
        val actions: List<ChatPopupMenuItem>? = null,
        var anchorView: WeakReference<View>? = null
) : Serializable
