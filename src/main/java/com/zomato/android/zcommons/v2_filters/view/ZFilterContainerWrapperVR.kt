/*
 * Renders ZFilterContainerWrapperData rows as a fixed empty-space layout with no data binding, so
 * each wrapper item takes up only the space that layout defines.
 */
package com.zomato.android.zcommons.v2_filters.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.android.zcommons.v2_filters.data.ZFilterContainerWrapperData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.lib.R

class ZFilterContainerWrapperVR : BaseRenderer<ZFilterContainerWrapperData, BaseViewHolder>(ZFilterContainerWrapperData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view, because RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_space, parent, false)
        return BaseViewHolder(view!!)
    }
}
