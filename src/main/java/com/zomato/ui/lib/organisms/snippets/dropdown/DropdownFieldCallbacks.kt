package com.zomato.ui.lib.organisms.snippets.dropdown

import android.os.Handler

/**
 * Callbacks used by the dropdown controller to coordinate host state and delayed work.
 */
internal interface DropdownFieldCallbacks {
    /** Handler used to schedule delayed keyboard-related work. */
    fun getKeyboardHandler(): Handler

    /** Whether the host is currently loading. */
    fun isLoading(): Boolean?

    /** Asks the host to refresh. */
    fun onRefresh()
}
