/*
 * Renderer that builds an OtpFieldSnippetType1 view for OtpFieldSnippetType1Data items and hands
 * it the optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class OtpFieldSnippetType1VR(val listener: OtpFieldSnippetType1.OtpFieldSnippetInteraction? = null, viewType: Int = 1) :
    SnippetRenderer<OtpFieldSnippetType1Data>(OtpFieldSnippetType1Data::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<OtpFieldSnippetType1Data> {
        val view = OtpFieldSnippetType1(parent.context, interaction = listener)
        // One view acts as both the item view and the binder, so each holder gets its own
        // listener-wired view.
        return DataViewHolder(view, view)
    }
}
