/*
 * Defines the three display states a load-more row must support: loading, error with a payload and
 * tracking message, and content.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
    abstract fun showLoading()
    abstract fun showError(payload: Any?, trackingErrorMessage: String?)
    abstract fun showContent(payload: Any?)
}
