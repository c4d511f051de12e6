/*
 * Wraps a non-null list of UniversalRvData items in a Serializable holder.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ChatDynamicFormViewData(
    val viewList: List<UniversalRvData>
) : Serializable
