/*
 * Renders OTPSnippetTypeFieldsData items by building one OtpSnippetTypeFieldsVH per created holder
 * from the parent's context.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class OtpSnippetTypeFieldsVR @JvmOverloads constructor(
    viewType: Int = 1,
    val listener: OtpSnippetInteractionHandler? = null
) : SnippetRenderer<OTPSnippetTypeFieldsData>(
    OTPSnippetTypeFieldsData::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<OTPSnippetTypeFieldsData> {
        // The listener given at construction is handed to every view built here; with the default
        // null, views get no interaction handler.
        val viewHolder = OtpSnippetTypeFieldsVH(
            parent.context,
            interaction = listener
        )
        // The same instance is passed as both DataViewHolder arguments.
        return DataViewHolder(viewHolder, viewHolder)
    }
}
