package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The view holder of a snippet: [view] is the item view and [binder] receives the item's data
 * (often the same view).
 */
open class SnippetViewHolder<D>(view: View, binder: DataBindable<D>) : DataViewHolder<D>(view, binder)
