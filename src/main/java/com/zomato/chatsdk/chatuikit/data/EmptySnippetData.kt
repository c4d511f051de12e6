/*
 * List item for a recycler view whose only data is an integer height.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EmptySnippetData(val height: Int) : UniversalRvData
