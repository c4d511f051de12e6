/*
 * Provides UniversalAdapter's load-more footer. The view type 4 is final, and each footer is a
 * NitroOverlayViewHolder tied to this provider. By default hasMore returns false and data updates
 * are ignored.
 */
package com.zomato.android.zcommons.recyclerview

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

open class SimpleUniversalLoadMoreProvider: UniversalAdapter.LoadMoreViewHolderProvider {

    final override fun getViewType(): Int {
        return 4
    }

    override fun createViewHolder(context: Context): LoadMoreViewHolder {
        return NitroOverlayViewHolder(context, this)
    }

    override fun onDataUpdated(data: Any?) {

    }

    /**
     * Subclasses override this to report that more data can be loaded.
     */
    override fun hasMore(): Boolean {
        return false
    }
}
