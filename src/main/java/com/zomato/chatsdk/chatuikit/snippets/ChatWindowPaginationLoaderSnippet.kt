/*
 * Provides a full-width row that shows the pagination loader from the
 * chat_window_pagination_loader layout. The layout is inflated once when the view is built, and
 * setData leaves the view unchanged for any data, so the row always looks the same.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChatWindowPaginationLoaderSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaginationLoaderInteraction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataBindable<ChatWindowPaginationLoaderData> {
    init {
        inflate(ctx, R.layout.chat_window_pagination_loader, this)
        // Match-parent width and wrap-content height let the loader stretch across its parent.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
    }

    interface PaginationLoaderInteraction
    override fun setData(data: ChatWindowPaginationLoaderData?) {
    }
}
