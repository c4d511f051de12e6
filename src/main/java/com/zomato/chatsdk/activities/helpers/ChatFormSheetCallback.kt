/*
 * Host hooks: a notice when the form sheet hides, and an expanded-state query.
 */
package com.zomato.chatsdk.activities.helpers

public interface ChatFormSheetCallback {
    fun onSheetHidden()
    fun isExpanded(): Boolean
}
