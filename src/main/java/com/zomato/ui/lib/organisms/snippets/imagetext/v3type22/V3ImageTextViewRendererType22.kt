/*
 * Binds `V3ImageTextSnippetDataType22` items to `ZV3ImageTextSnippetType22` views and handles
 * partial rebinds through payloads. After the base `bindPayloads`, each payload is checked by
 * type. A `StyledText` payload rewrites the right subtitle and sets the stepper count in both the
 * view and its data. An `UpdateSubtitlePayLoad` replaces the subtitle, and other payload types get
 * no further handling here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.StyledText
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.lib.R

/**
 * The span defaults to 1 and goes to `SnippetRenderer`, while the interaction is handed to each
 * view this renderer creates.
 */
class V3ImageTextViewRendererType22(val snippetInteraction: ZV3ImageTextSnippetType22.Interaction? = null,  imageTextSnippetSpan: Int = 1) :
    SnippetRenderer<V3ImageTextSnippetDataType22>(V3ImageTextSnippetDataType22::class.java, imageTextSnippetSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType22> {
        val snippets = ZV3ImageTextSnippetType22(parent.context, interaction = snippetInteraction)
        // The same snippet view fills both `DataViewHolder` constructor arguments.
        return DataViewHolder(snippets, snippets)
    }

    override fun bindPayloads(item: V3ImageTextSnippetDataType22, holder: DataViewHolder<V3ImageTextSnippetDataType22>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            if(it is StyledText) {
                (holder?.itemView as? ZV3ImageTextSnippetType22)?.run {
                    // The text comes from the payload, the styling comes from the view's current
                    // `rightSubtitle` data, and the result is capped at two lines.
                    rightSubtitle.setData(ZTextData.create(
                        type = 21,
                        textData = data?.rightSubtitle,
                        text = it.text,
                        maxLines = 2
                    ))
                    // The spannable replaces the plain text only when it is non-null and
                    // non-empty; otherwise the `setData` result stays.
                    if (it.spannable?.isEmpty() == false) {
                        rightSubtitle?.text = it.spannable
                        rightSubtitle?.visibility = View.VISIBLE
                    }
                    // The position goes to both the stepper view and `stepperData`, so that, for
                    // example, position 3 leaves both showing 3.
                    val position = it.position
                    stepper?.count = position
                    data?.stepperData?.count = position
                }
            }else if(it is UpdateSubtitlePayLoad) {
                (holder?.itemView as? ZV3ImageTextSnippetType22)?.run {
                    // This uses the payload's subtitle with a fixed grey colour.
                    subtitle.setData(
                        ZTextData.create(
                            type = 22,
                            textData = it.subtitle,
                            colorRes = R.color.sushi_grey_500
                        ))
                }
            }
        }
    }
}
