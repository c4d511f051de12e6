/*
 * Supplies the add-media tile to the snippet-based recycler: for AddNewMediaData items it creates
 * an AddMediaVH with the shared listener and item size, then wraps it so the same view acts as
 * both item view and data binder.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.mediapicker.repo.AddNewMediaData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AddMediaVR(
    private val interaction: AddNewMediaListener? = null,
    private val itemSize: Int = 1
)
    :SnippetRenderer<AddNewMediaData>(AddNewMediaData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddNewMediaData> {
        val addMediaVH = AddMediaVH(
            context = parent.context, interaction = interaction,
            size = this.itemSize
        )
        return DataViewHolder(addMediaVH, addMediaVH)
    }
}
