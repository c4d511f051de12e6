/*
 * Keeps the bound TabSnippetType8Data's saved scroll position in step with the RecyclerView. When
 * scrolling goes idle, it stores the layout manager's instance state in scrollData and reports it
 * through the interaction. When a drag starts, it clears the stored state.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import androidx.recyclerview.widget.RecyclerView

class TabSnippetType8ScrollListener(private val snippet: ZTabSnippetType8) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Other states, such as settling, leave the stored state unchanged.
        when(newState) {

            RecyclerView.SCROLL_STATE_IDLE -> {
                (snippet.currentData as? TabSnippetType8Data)?.scrollData?.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                // The interaction is called even when the data is not TabSnippetType8Data, in
                // which case the scroll data it receives is null.
                snippet.interaction?.onTab8ScrollStateChanged(snippet.currentData, (snippet.currentData as? TabSnippetType8Data)?.scrollData)
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                (snippet.currentData as? TabSnippetType8Data)?.scrollData?.scrollState = null
            }

        }
    }
}
