package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import okhttp3.Request

/**
 * Handed with a tap on the type-39 right toggle button (Type39ClickListener, kind 1), so the
 * listener can report the result of the button's action back to [snippet]: the toggle is disabled
 * while the call runs, flips its selected state on success and is enabled again either way.
 */
class ButtonActionCallback(private val snippet: ZImageTextSnippetType39) : ApiCallCallback {

    private val tappedToggle = snippet.snippetData?.rightToggleButton

    override fun onStarted() {
        snippet.setRightToggleEnabled(false)
    }

    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
        tappedToggle?.let { toggle ->
            toggle.isSelected = !toggle.isSelected
        }
        if (snippet.snippetData?.rightToggleButton === tappedToggle) snippet.bindRightToggle(animate = true)
        snippet.setRightToggleEnabled(true)
    }

    override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?) {
        snippet.setRightToggleEnabled(true)
    }
}
