/*
 * Base for factories that create view holders for one data class, held in type.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The internal constructor limits direct subclassing to this module.
 */
abstract class ViewHolderFactory<DATA : UniversalRvData, VH : RecyclerView.ViewHolder> internal constructor (open val type: Class<out DATA>) {

    abstract fun createViewHolder(parent: ViewGroup): VH
}
