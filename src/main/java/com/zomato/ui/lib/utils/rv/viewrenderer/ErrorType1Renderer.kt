/*
 * Renders error rows as ErrorType1View and passes the renderer's optional ErrorInteraction
 * straight to each view. Items are wrapped in the nested ErrorType1RVData, which carries the
 * ErrorType1Data plus an optional background color.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.utils.rv.ErrorType1View
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

class ErrorType1Renderer(
    private val interaction: ErrorInteraction? = null,
) : SnippetRenderer<ErrorType1Renderer.ErrorType1RVData>(ErrorType1RVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ErrorType1RVData> {
        val view = ErrorType1View(
            context = parent.context,
            interaction = interaction,
        )
        return DataViewHolder(view, view)
    }

    /**
     * Implements BgColorHolder with bgColor as a var that defaults to null, so the color can be
     * assigned after the item is built.
     */
    data class ErrorType1RVData(
        val errorData: ErrorType1Data,
        override var bgColor: ColorData? = null,
    ) : BaseSnippetData(), UniversalRvData, BgColorHolder
}
