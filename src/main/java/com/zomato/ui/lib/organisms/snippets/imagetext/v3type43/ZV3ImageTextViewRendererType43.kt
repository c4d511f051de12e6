/*
 * Connects V3ImageTextSnippetDataType43 items to ZV3ImageTextSnippetType43 views inside the
 * RecyclerView renderer framework. It builds one view for each holder and applies partial updates
 * sent as payloads.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.view.ViewGroup

import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.init.UiLibBridge

class ZV3ImageTextViewRendererType43(
    val snippetCallback: ZV3ImageTextSnippetType43.ZV3ImageTextSnippetType43Interaction? = null,
    spanCount: Int = 1
) :
    SnippetRenderer<V3ImageTextSnippetDataType43>(
        V3ImageTextSnippetDataType43::class.java,
        spanCount
    ) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType43> {
        // IME actions are on only in debug builds. If no bridge delegate is set, the value is
        // false.
        val delegate = UiLibBridge.delegate?.isDebugBuild() ?: false
        val snippet = ZV3ImageTextSnippetType43(
            context = parent.context,
            imeActionEnabled = delegate,
            interaction = snippetCallback
        )
        return DataViewHolder(snippet, snippet)
    }

    override fun bindPayloads(
        item: V3ImageTextSnippetDataType43,
        holder: DataViewHolder<V3ImageTextSnippetDataType43>?,
        payloads: MutableList<Any>
    ) {
        // The base class handles payloads first. This method then handles the two payload types it
        // knows and skips any others.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            if (payload is KeyboardFooterPayload) {
                // The safe cast skips the payload when the holder is null or its view is another
                // type.
                val v = holder?.itemView as? ZV3ImageTextSnippetType43
                v?.onKeyboardFooterAction(payload)
            } else if (payload is LoadingStatePayload) {
                val snippet = holder?.itemView as? ZV3ImageTextSnippetType43
                // While a loader shows, the inputs are locked. For example, shouldShowLoader =
                // true gives isEnabled = false, which disables both the checkbox and the text
                // field.
                val isEnabled = !payload.shouldShowLoader
                snippet?.let {
                    it.checkBox.setEnabled(isEnabled)
                    it.textInputField.editText!!.isEnabled = isEnabled
                }
            }
        }
    }
}
