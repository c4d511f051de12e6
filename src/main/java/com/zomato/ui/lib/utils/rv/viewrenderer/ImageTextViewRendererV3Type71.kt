/*
 * Renders V3ImageTextSnippetDataType71 items as full-width, wrap-height ZV3ImageTextSnippetType71
 * views and supports a partial update that rewrites only the title. A caller sends an
 * UpdateTitlePayLoad, and bindPayloads reads the title from the view's current data. It then
 * substitutes the placeholder with the payload's text and sets the result on the title view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.ZV3ImageTextSnippetType71
import java.io.Serializable

class ImageTextViewRendererV3Type71 : SnippetRenderer<V3ImageTextSnippetDataType71> {

    /**
     * Non-null and passed to every snippet view this renderer creates.
     */
    private val interaction: ZV3ImageTextSnippetType71.V3ImageTextType71Interaction

    @JvmOverloads
    constructor(
        interaction: ZV3ImageTextSnippetType71.V3ImageTextType71Interaction,
        spanSize: Int = 1
    ) : super(V3ImageTextSnippetDataType71::class.java, spanSize) {
        this.interaction = interaction
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType71> {

        val context = parent.context
        val imageTextSnippetType71 = ZV3ImageTextSnippetType71(
            ctx = context,
            interaction = this.interaction
        )
        // The snippet fills the parent's width and sizes its height to its content.
        imageTextSnippetType71.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        return DataViewHolder(imageTextSnippetType71, imageTextSnippetType71)
    }

    override fun bindPayloads(
        data: V3ImageTextSnippetDataType71,
        holder: DataViewHolder<V3ImageTextSnippetDataType71>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // Title updates only apply when the holder's itemView is the snippet; otherwise nothing
        // beyond the superclass handling happens.
        val itemView = holder?.itemView
        val renderer: ZV3ImageTextSnippetType71? =
            if (itemView is ZV3ImageTextSnippetType71) itemView else null
        renderer?.let {
            for (payload in payloads) {
                if (payload is UpdateTitlePayLoad) {
                    // The title is copied from the view's current data into a new TextData, and
                    // only the copy's text is changed. The data's own title keeps its placeholder,
                    // so a later payload can fill it again.
                    val dataBean = it.data
                    val titleDataBean = dataBean?.titleData
                    val text = titleDataBean?.text
                    val titleData = TextData(
                        text,
                        titleDataBean?.color,
                        titleDataBean?.font
                    )

                    // Replaces the "${key}" placeholder in the title with the payload's fill text
                    val newText = payload.fillText ?: it.placeholderKey
                    val placeholders = mapOf(it.placeholderKey to newText)
                    // A null or blank title passes through unchanged. For example, with key count
                    // and fillText 3, "Add ${count} items" becomes "Add 3 items", and every
                    // occurrence is replaced case-sensitively.
                    if (titleData.text != null) {

                        titleData.text = titleData.text?.let { text ->
                            if (text.isNotBlank()) {
                                var output = text
                                placeholders.entries.forEach { entry ->
                                    output = output.replace("\${${entry.key}}", entry.value, false)
                                }
                                return@let output
                            }
                            return@let text
                        }
                    }

                    // Set directly on titleView, so only the title changes and the rest of the
                    // snippet keeps its earlier binding.
                    ViewUtils2.setTextData(
                        textView = it.titleView,
                        textData = ZTextData.create(
                            type = 14,
                            textData = titleData
                        )
                    )
                }
            }
        }
    }

    /**
     * Serializable carrier for the fill text; a null value falls back to the placeholder key as
     * above.
     */
    class UpdateTitlePayLoad(
        val fillText: String?
    ) : Serializable

}
