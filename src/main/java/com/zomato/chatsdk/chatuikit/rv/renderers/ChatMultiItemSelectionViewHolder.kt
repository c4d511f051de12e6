package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.View
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder

/**
 * Holder of a multi item selection snippet: [itemView] is the snippet, and [presenter] (the same
 * snippet) receives the bound data.
 */
class ChatMultiItemSelectionViewHolder(
    itemView: View,
    presenter: DataBindable<ChatMultiItemSelectionSnippetData>
) : AbstractDataViewHolder<ChatMultiItemSelectionSnippetData>(itemView, presenter)
