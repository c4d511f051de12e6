/*
 * A DataViewHolder with an explicit binder that also carries the RvItemMarker interface for
 * callers that check for it.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker

class SimpleViewHolder<D>(
    v: View,
    d: DataBindable<D>,
) : DataViewHolder<D>(v, d), RvItemMarker
