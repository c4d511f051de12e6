/*
 * Inflates item_res_image_generic into a ZImageViewHolder for ZImageViewItemRendererData items and
 * leaves binding to DataBindingRenderer. Unlike the button renderers, it takes no listener.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZImageViewHolder
import com.zomato.ui.lib.R

class ZImageViewItemVR : DataBindingRenderer(ZImageViewItemRendererData::class.java) {

    /**
     * Inflation uses attachToRoot false, so RecyclerView adds the view itself, while the parent
     * still supplies the layout params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ZImageViewHolder(
                    CalvizoUiHelpers.getLayoutInflater(parent, "parent")
                            .inflate(R.layout.item_res_image_generic, parent, false),
            )
}
