/*
 * One-shot listener: when the edit text attaches to a window, it unregisters itself, then requests
 * focus only if the snippet's currently bound data has text.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet

import android.view.View

class AttachFocusListener(
    private val view: View,
    private val snippet: AutoSizeEditTextVH
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(pView: View) {
        view.removeOnAttachStateChangeListener(this)
        snippet.data?.text?.text?.let {
            snippet.binding.editText.requestFocus()
        }
    }

    override fun onViewDetachedFromWindow(pView: View) {}
}
