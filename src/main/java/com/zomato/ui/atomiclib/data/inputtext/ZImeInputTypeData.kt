package com.zomato.ui.atomiclib.data.inputtext

import android.view.inputmethod.EditorInfo

/**
 * The keyboard action key of a server-driven input field: the server names it ("done", "next",
 * ...) and the field sets the matching EditorInfo IME option.
 */
enum class ZImeInputTypeData(val value: String, val imeOption: Int) {
    IME_ACTION_DONE("done", EditorInfo.IME_ACTION_DONE),
    IME_ACTION_NEXT("next", EditorInfo.IME_ACTION_NEXT),
    IME_ACTION_SEARCH("search", EditorInfo.IME_ACTION_SEARCH),
    IME_ACTION_GO("go", EditorInfo.IME_ACTION_GO),
    IME_ACTION_SEND("send", EditorInfo.IME_ACTION_SEND);

    companion object {

        /**
         * The action the server named, ignoring case; null for an unknown or missing name.
         */
        @JvmStatic
        fun fromValue(value: String?): ZImeInputTypeData? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

        /** Same as [fromValue]. */
        @JvmStatic
        fun fromImeAction(imeAction: String?): ZImeInputTypeData? = fromValue(imeAction)
    }
}
